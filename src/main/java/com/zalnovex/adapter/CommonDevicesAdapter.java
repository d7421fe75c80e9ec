/*
 * Reuses ListSelectDevicesAdapter's device rows and data unchanged, and alters only the select
 * button's visibility.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalnovex.model.QueryBoxes;

import java.util.List;

/**
 * 设备单选列表：同 ListSelectDevicesAdapter 的设备行，不显示勾选按钮，点击行即选中
 */
public class CommonDevicesAdapter extends ListSelectDevicesAdapter {

    public CommonDevicesAdapter(Context context, List<QueryBoxes.Bean> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // Runs after super has bound the row, so this GONE overrides any visibility the parent
        // set, including on recycled holders.
        viewHolder.getBinding().btnSelect.setVisibility(View.GONE);
    }
}
