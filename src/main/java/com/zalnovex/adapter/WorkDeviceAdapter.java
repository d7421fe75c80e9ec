/*
 * Shows work devices through BaseRecyclerAdapter with the single item_work_device layout, and
 * exposes the parent's click setter under the name setOnItemClickListener.
 */
package com.zalnovex.adapter;

import android.content.Context;

import com.zalnovex.activity.R;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.QueryBoxes;

import java.util.Collections;
import java.util.List;

/**
 * 工作台设备横向列表：每台设备由 item_work_device 布局显示
 */
public class WorkDeviceAdapter extends BaseRecyclerAdapter {

    public WorkDeviceAdapter(Context context, List<QueryBoxes.Bean> datas) {
        // Passes a one-entry map from item_work_device to 1, the only layout this adapter uses.
        super(context, datas, Collections.singletonMap(R.layout.item_work_device, 1));
    }

    public void setOnItemClickListener(RvOnItemClickLitener onClick) {
        // Only forwards the listener; the parent stores it.
        setOnItemClickLitenter(onClick);
    }
}
