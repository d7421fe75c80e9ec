/*
 * Single-select list of plain strings: the row whose text equals defaultTxt shows the filled radio
 * icon and every other row shows the empty one. A row tap tells the ItemScanListener its position,
 * makes that row's text the new defaultTxt and redraws the list, so the mark moves to the tapped
 * text. Because matching is by text, duplicate entries equal to defaultTxt are all marked
 * together.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义扫码功能（单选框）
 */
public class ScanRadioAdapter extends BaseAdapter {
    private ItemScanListener listener;

    private LayoutInflater layoutInflater;
    private List<String> datas = new ArrayList<String>();
    /**
     * getView calls equals on this value, so it has to be non-null before any row is bound.
     */
    private String defaultTxt = "";
    private Context context;  // 上下文

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param datas       数据源
     * @param defaultTxt  默认选中项
     */
    public ScanRadioAdapter(Context context, List<String> datas, String defaultTxt) {
        this.context = context;
        this.datas = datas;
        this.defaultTxt = defaultTxt;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_scanradio, null);

            viewHolder.llItem = (LinearLayout) view.findViewById(R.id.llItem);
            viewHolder.ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
            // A TextView has to be selected for marquee scrolling when its layout asks for it.
            viewHolder.tvName.setSelected(true);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        String data = datas.get(position);
        viewHolder.tvName.setText(data);
        // Every row sets one of the two icons, so a recycled view never keeps the previous row's
        // mark.
        if (defaultTxt.equals(data) || defaultTxt == data) {
            viewHolder.ivIcon.setBackgroundResource(R.drawable.ic_single_on);
        } else {
            viewHolder.ivIcon.setBackgroundResource(R.drawable.ic_single_off);
        }

        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.itemClick(position);
                    // The selection moves only when a listener is registered; with none, taps
                    // leave defaultTxt unchanged.
                    defaultTxt = datas.get(position);  // 默认发生修改

                    // Redraws all rows so the old row loses the mark and the tapped row gains it.
                    notifyDataSetChanged();
                }
            }
        });

        return view;
    }

    class ViewHolder {
        private LinearLayout llItem;
        private ImageView ivIcon;
        private TextView tvName;
    }

    /**
     * 设置item点击监听
     *
     * @param listener
     */
    public void setItemScanListener(ItemScanListener listener) {
        this.listener = listener;
    }

    // item点击接口
    public interface ItemScanListener {
        public void itemClick(int scanType);
    }
}
