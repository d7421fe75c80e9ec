/*
 * Lists text rows with a multi-select check icon, where each entry may carry a selection flag
 * after the "@#@" separator. getView splits each entry into a display name and a flag, and draws
 * the on icon only when the flag is "1". A row tap first reports the position to the registered
 * ItemScanListener, then moves the shared maxCode count within the max limit and redraws the whole
 * list. Without a listener a tap does nothing.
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
 * 自定义扫码功能（多选框）
 */
public class ScanCheckboxAdapter extends BaseAdapter {
    /**
     * The only route out for taps; while it is null, clicks neither report a position nor change
     * maxCode.
     */
    private ItemScanListener listener;

    private LayoutInflater layoutInflater;
    private List<String> datas = new ArrayList<String>();
    private Context context;  // 上下文

    /**
     * Upper bound for selections; a row that is not yet selected turns on only while max is
     * greater than maxCode, so with max 3 and maxCode 3 a tap leaves it off.
     */
    private int max = 1;  // 最大选择数
    /**
     * Running count of selections, given by the caller and moved by one on each effective tap.
     */
    private int maxCode = 0;

    /**
     * 构造函数
     * @param context 上下文
     * @param datas   数据源
     * @param max     最大选择数
     * @param maxCode 当前选择数
     */
    public ScanCheckboxAdapter(Context context, List<String> datas, int max, int maxCode) {
        this.context = context;
        this.datas = datas;
        this.max = max;
        this.maxCode = maxCode;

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
            view = layoutInflater.inflate(R.layout.item_scancheckbox, null);

            viewHolder.llItem = (LinearLayout) view.findViewById(R.id.llItem);
            viewHolder.ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
            // A TextView has to be selected for marquee scrolling to run when its layout asks for
            // marquee ellipsizing.
            viewHolder.tvName.setSelected(true);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        String data = datas.get(position);
        // "Meter@#@1" splits into ["Meter", "1"] and shows as checked, while "Meter" alone gives
        // one element and falls to the plain branch.
        final String[] names = data.split("@#@");
        if (names.length > 1) {
            // name with selection flag
            viewHolder.tvName.setText(names[0]);
            if (names[1] == "1" || names[1].equals("1")) {
                viewHolder.ivIcon.setBackgroundResource(R.drawable.ic_select_onblue);
            } else {
                viewHolder.ivIcon.setBackgroundResource(R.drawable.ic_select_off);
            }
        } else {
            // plain name, shown as not selected
            viewHolder.tvName.setText(data);
            viewHolder.ivIcon.setBackgroundResource(R.drawable.ic_select_off);
        }

        // Final copy so the click listener can reach this row's icon.
        final ViewHolder holder = viewHolder;
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener hears the position before maxCode changes.
                    listener.itemClick(position);
                    if (names != null && names.length > 1) {
                        // Reads the flag captured when this row was bound, not the icon currently
                        // shown.
                        if (names[1].equals("1") || names[1] == "1") {
                            // (已选择)则改为为未选择
                            maxCode--;
                            holder.ivIcon.setBackgroundResource(R.drawable.ic_select_off);
                        } else {
                            // (未选择)则改为为已选择
                            if (max > maxCode) {
                                maxCode++;
                                holder.ivIcon.setBackgroundResource(R.drawable.ic_select_onblue);
                            }
                        }
                    }
                    // Rebinds every visible row from datas, so each icon again follows the flag in
                    // its list string.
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
