/*
 * ListView adapter for WorkList orders held in the public datas list, which callers fill directly.
 * getView builds a new data-bound row on every call. Each row shows the machine name with its MAC,
 * the order number, the handler, the time, a type label and a status label. Taps on llItem go to
 * the listener set through setOnItemClickListener, together with the row position.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemMaintainBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.WorkList;

import java.util.ArrayList;
import java.util.List;

public class MaintainAdapter extends BaseAdapter{
    /**
     * Starts empty and is public, so callers add or replace orders here and then call
     * notifyDataSetChanged for the ListView to redraw.
     */
    public List<WorkList> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private RvOnItemClickLitener onClick;

    public MaintainAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(datas!=null && datas.size()>0){
            return datas.size();
        }else{
            return 0;
        }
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
    public View getView(final int position, View view, ViewGroup parent) {
        // The recycled view argument is ignored, so every call inflates a fresh row instead of
        // reusing one.
        ItemMaintainBinding _Binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_maintain, parent, false);
        _Binding.tvMacName.setSelected(true);
        if(datas!=null && datas.size()>0){
            WorkList single = datas.get(position);
            // Uses full-width parentheses; for example, name "Pump" with MAC "A1" shows
            // "Pump（A1）".
            _Binding.tvMacName.setText(single.getMacName()+"（"+single.getMac()+"）");
            _Binding.tvWbId.setText("工单号："+single.getId());

            _Binding.tvHandler.setText("处理人："+single.getHandlerName());
            _Binding.tvProcessTime.setText("处理时间："+single.getCreateTime());

            // Only type 0 gets the inspection label with the unselected state; every other value
            // is treated as a maintenance order and selected.
            if(single.getWorkOrderType() == 0){
                _Binding.tvSingleType.setText("巡检工单");
                _Binding.tvSingleType.setSelected(false);
            }else{
                _Binding.tvSingleType.setText("维保工单");
                _Binding.tvSingleType.setSelected(true);
            }

            // Only status 1 shows home_total_tag2 unselected; every other status shows
            // s_state_tag4 selected.
            if(single.getStatus() == 1){
                _Binding.tvState.setText(context.getString(R.string.home_total_tag2));
                _Binding.tvState.setSelected(false);
            }else {
                _Binding.tvState.setText(context.getString(R.string.s_state_tag4));
                _Binding.tvState.setSelected(true);
            }
        }

        _Binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.rvOnItemClick(v, position);
                }
            }
        });

        _Binding.setVariable(1, datas.get(position));
        // Applies the bound variable immediately, so the view returned below already carries its
        // data.
        _Binding.executePendingBindings();
        return _Binding.getRoot();
    }

    //因为声明的监听接口是私有的，所以需要声明一个方法来为他赋值
    public void setOnItemClickListener(RvOnItemClickLitener onClick) {
        this.onClick = onClick;
    }
}
