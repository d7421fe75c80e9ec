/*
 * Shows each list item through a row inflated from a data binding layout, passing the item in as
 * the variable variableId. A recycled row reuses the binding created when it was first inflated.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * 通用ListView适配器：每行由 layoutId 的data binding布局显示，列表项设为变量 variableId
 */
public class BaseListAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;
    private List<T> datas;
    private int layoutId;
    private int variableId;

    public BaseListAdapter(Context context, List<T> datas, int layoutId, int variableId) {
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = convertView == null
                ? DataBindingUtil.inflate(inflater, layoutId, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setVariable(variableId, datas.get(position));
        // Applies the new item at once instead of on the next frame. This keeps a recycled row
        // from briefly showing the previous item and lets ListView measure the row with its real
        // content.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
