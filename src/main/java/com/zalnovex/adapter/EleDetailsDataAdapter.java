/*
 * Lists channel power statistics, one row per ChnlPowerStats, showing its title, its electricity
 * text and an icon chosen from the title. The context must be an EleDetailsDataActivity, whose
 * window manager supplies the screen width used to size the icon. The icon size is computed once
 * per inflated row and stays with the view when it is recycled. Each bind only sets the text and
 * the image.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.EleDetailsDataActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.ChnlPowerStats;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

public class EleDetailsDataAdapter extends BaseAdapter {


    private LayoutInflater layoutInflater;

    private EleDetailsDataActivity activity;

    private List<ChnlPowerStats> datas = new ArrayList<ChnlPowerStats>();

    public EleDetailsDataAdapter(Context context, List<ChnlPowerStats> datas2) {
        // Any other Context type makes this cast throw ClassCastException.
        activity = (EleDetailsDataActivity) context;
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas2;
    }

    public int getCount() {
        return datas.size();
    }


    public Object getItem(int position) {
        return datas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.eledetailsdata_cell,
                    null);
            holder.ivLine = (ImageView) convertView.findViewById(R.id.ivline);
            holder.tvName = (TextView) convertView.findViewById(R.id.cell_name);
            holder.tvEle = (TextView) convertView.findViewById(R.id.cell_ele);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // All of this is integer arithmetic. Example at widthPixels 1080: wd = 15*1080/480 =
            // 33, pad = 1080 - 198 = 882, width = 294, icon side = 2940/27 = 108 pixels.
            int wd = 15 * dm.widthPixels / 480;
            int pad = dm.widthPixels - wd * 6;
            int width = pad / 3;
            // Width and height take the same value, so the icon is square.
            holder.ivLine.getLayoutParams().width = width * 10 / 27;
            holder.ivLine.getLayoutParams().height = width * 10 / 27;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            ChnlPowerStats chnlPowerStats = datas.get(position);
            holder.tvName.setText(chnlPowerStats.getTitle());
            holder.tvEle.setText(chnlPowerStats.getElectricity());
            // The resource id comes from Tooles.getChannelIcon, keyed on the title. Any exception
            // in this block is swallowed, which leaves a reused row's earlier values in place.
            int resId = Tooles.getChannelIcon(chnlPowerStats.getTitle());
            holder.ivLine.setImageResource(resId);
        } catch (Exception e) {
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView ivLine;
        private TextView tvName;
        private TextView tvEle;
    }

}
