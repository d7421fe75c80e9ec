/*
 * Shows a list of option labels as rows of the option1_cell layout, each with its text and an icon
 * picked by getImg. getView reuses recycled rows through a ViewHolder kept in the row's tag, so
 * lookups and the small-screen font change happen once per inflated row. The context must be an
 * Activity, because the screen size is read through its window manager.
 */
package com.zalnovex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;

import java.util.List;

/**
 * 提示数据列表
 *
 */

public class Options1Adapter extends BaseAdapter {

    /** 所有的 */
    private List<String> datas;
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * The list is kept as given, not copied, so getCount and getView always read the caller's
     * current contents; datas must not be null.
     */
    public Options1Adapter(Context context, List<String> datas){
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids are stable only while the list order stays
        // fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views cached only when there is no recycled view;
        // otherwise the holder comes back from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(
                    R.layout.option1_cell, null);

            holder.itemView = (RelativeLayout) convertView
                    .findViewById(R.id.item_cell);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.item_text);
            holder.imgView = (ImageView) convertView
                    .findViewById(R.id.item_img);

            // Both screen dimensions must be under the limits: for example 480x854 pixels gives
            // 13sp text, while 480x960 or 720x1280 keeps the layout's size. Because this runs only
            // on inflation, recycled rows keep whatever size they were given.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 小屏幕使用较小字号
            if(dm.heightPixels < 900 && dm.widthPixels < 500){
                holder.textView.setTextSize(13F);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String zwsj = context.getString(R.string.str_equipment_control1);
        String data = datas.get(position);
        // A null entry skips both setters, so the row keeps the text and icon of whatever item it
        // showed before.
        if (data != null) {
            holder.textView.setText(data);
            holder.imgView.setImageResource(getImg(data));
        }
        return convertView;
    }

    class ViewHolder {
        private RelativeLayout itemView;
        private TextView textView;
        private ImageView imgView;
    }

    /**
     * Maps a label to a drawable in two steps, label to index and then index to icon. The String
     * switch uses exact equality, so "查询" gives index 2 and ic_query. Any unlisted label leaves
     * index -1 and falls back to ic_reset, the same icon "复位" gets.
     */
    private int getImg(String data) {
        int type = -1;
        switch (data) {
            case "消音":
                type = 0;
                break;
            case "脱扣":
                type = 1;
                break;
            case "查询":
                type = 2;
                break;
            case "复位":
                type = 3;
                break;
            case "分闸":
                type = 4;
                break;
            default:
                break;
        }
        int img = R.drawable.ic_reset;
        switch (type) {
            case 0:
                img = R.drawable.ic_erasure;
                break;
            case 1:
                img = R.drawable.ic_tuokou;
                break;
            case 2:
                img = R.drawable.ic_query;
                break;
            case 3:
                img = R.drawable.ic_reset;
                break;
            case 4:
                img = R.drawable.ic_opening;
                break;
            default:
                break;
        }
        return img;
    }
}
