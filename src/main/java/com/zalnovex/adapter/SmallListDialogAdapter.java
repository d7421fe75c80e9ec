/*
 * Binds rows straight from the selectList field of the owning ScanDialog, reading it on every call
 * instead of keeping its own list. Each ExtFieldMulitList item shows its name, and its isSelect
 * flag switches both the name and the mark to a shared highlight colour. Changes the dialog makes
 * to selectList appear when the list is next redrawn, for example after notifyDataSetChanged.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.ExtFieldMulitList;
import com.zalnovex.view.ScanDialog;

@SuppressWarnings("all")
public class SmallListDialogAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private ScanDialog activity;

    public SmallListDialogAdapter(ScanDialog activity, Context context) {
        this.activity = activity;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Unlike getView, this does not check for null, so selectList must exist before the list
        // is shown.
        return activity.selectList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.lv_item_smalllistdialog, null);

            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);  // 名称
            viewHolder.tvGou = (TextView) view.findViewById(R.id.tvGou);  // 标记

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if (activity.selectList != null && activity.selectList.size() > 0) {
            ExtFieldMulitList listRange = activity.selectList.get(position);
            // Selected rows draw the name and mark in the same highlight colour; unselected rows
            // draw the name in dark grey and the mark in opaque white. Both branches set both
            // colours, so recycled rows never keep the old state.
            if (listRange.isSelect()) {
                viewHolder.tvName.setTextColor(0xFFFC3B04);    // 文本颜色
                viewHolder.tvGou.setTextColor(0xFFFC3B04);    // 标记颜色
            } else {
                viewHolder.tvName.setTextColor(0xFF191919);  // 文本颜色
                viewHolder.tvGou.setTextColor(0xFFFFFFFF);  // 标记颜色
            }

            viewHolder.tvName.setText(listRange.getName());
        }

        return view;
    }

    class ViewHolder {
        private TextView tvName;
        private TextView tvGou;  // 勾勾
    }
}
