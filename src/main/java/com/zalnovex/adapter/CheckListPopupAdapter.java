/*
 * Backs a single-choice popup list. Each string in datas becomes one item_checklistpopup row, and
 * the check icon shows only on rows whose text equals check. getView reuses the recycled row when
 * the list offers one, so inflation happens once per visible row.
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
 * 下拉单选列表：与 check 相同的一行显示勾选标记
 */
public class CheckListPopupAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private String[] datas;
    /**
     * Matched with equals, so a null check marks no row, and every duplicate of the chosen text is
     * marked.
     */
    private String check;

    public CheckListPopupAdapter(Context context, String[] datas, String check) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.check = check;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with a null root, so the row's own layout_width and layout_height are not
            // applied; the list supplies default layout parameters.
            view = layoutInflater.inflate(R.layout.item_checklistpopup, null);
        }
        ((TextView) view.findViewById(R.id.tvText)).setText(datas[position]);
        view.findViewById(R.id.ivCheck).setVisibility(datas[position].equals(check) ? View.VISIBLE : View.GONE);
        return view;
    }
}
