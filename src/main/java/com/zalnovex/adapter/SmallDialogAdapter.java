/*
 * Backs a bottom chooser with one lv_item_smalldialog row per string, showing the text in tv_name.
 * Recycled rows are reused.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;

/**
 * 底部选择框列表：每行一个文字
 */
public class SmallDialogAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private String[] datas;

    public SmallDialogAdapter(Context context, String[] datas) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null array yields zero rows, so the list renders empty instead of failing.
        return datas != null ? datas.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas[position];
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the array is unchanged.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.lv_item_smalldialog, null);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(datas[position]);
        return view;
    }
}
