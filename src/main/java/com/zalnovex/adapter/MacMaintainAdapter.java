/*
 * Lists work orders in a RecyclerView. Each order's device name and mac, id, handler and creation
 * time are written as labelled text. The order's type and status are each mapped to a label plus a
 * selected flag. Row clicks go to an optional RvOnItemClickLitener set after construction.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.MacMaintainActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemMaintainBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.WorkList;

import java.util.List;

public class MacMaintainAdapter extends RecyclerView.Adapter<MacMaintainAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Used only to look up string resources for the status label.
     */
    private MacMaintainActivity activity;
    private RvOnItemClickLitener onClick;
    private List<WorkList> datas;

    public MacMaintainAdapter(MacMaintainActivity context, List<WorkList> data) {
        inflater = LayoutInflater.from(context);
        activity = context;
        datas = data;
    }

    @Override
    public MacMaintainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMaintainBinding listBinding = DataBindingUtil.inflate(inflater, R.layout.item_maintain, parent, false);
        ViewHolder viewHolder = new ViewHolder(listBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MacMaintainAdapter.ViewHolder holder, final int position) {
        try {
            holder.getBinding().setVariable(1, datas.get(position));
            holder.getBinding().tvMacName.setSelected(true);
            if (datas != null && datas.size() > 0) {
                WorkList workList = datas.get(position);
                //设备名称
                holder.getBinding().tvMacName.setText(workList.getMacName()+"（"+workList.getMac()+"）");
                holder.getBinding().tvWbId.setText("工单号："+workList.getId());
                holder.getBinding().tvHandler.setText("处理人："+workList.getHandlerName());
                holder.getBinding().tvProcessTime.setText("处理时间："+workList.getCreateTime());
                //工单类型 0：巡检工单 ；其他：维保工单
                if(workList.getWorkOrderType()==0){
                    // Type 0 shows the inspection label with selected false. Any other type shows
                    // the maintenance label with selected true; the selected flag is the only
                    // non-text difference between the two.
                    holder.getBinding().tvSingleType.setText("巡检工单");
                    holder.getBinding().tvSingleType.setSelected(false);
                }else{
                    holder.getBinding().tvSingleType.setText("维保工单");
                    holder.getBinding().tvSingleType.setSelected(true);
                }
                //状态
                if(workList.getStatus()==1){
                    // Status 1 shows home_total_tag2, unselected. Every other status, including 0,
                    // shows s_state_tag4, selected.
                    holder.getBinding().tvState.setText(activity.getString(R.string.home_total_tag2));
                    holder.getBinding().tvState.setSelected(false);
                }else{
                    holder.getBinding().tvState.setText(activity.getString(R.string.s_state_tag4));
                    holder.getBinding().tvState.setSelected(true);
                }
                // The listener reports the position captured at this bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.rvOnItemClick(v, position);
                        }
                    }
                });
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0.
        int size = 0;
        try {
            if (datas != null && datas.size() > 0) {
                size = datas.size();
            }
        } catch (Exception e) {

        }
        return size;
    }

    /*写一个让点击响应的接口方法*/
    public void setOnItemClickListener(RvOnItemClickLitener onItemClickLitener) {
        this.onClick = onItemClickLitener;
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMaintainBinding _Binding;

        public ItemMaintainBinding getBinding() {
            return this._Binding;
        }

        public ViewHolder(ItemMaintainBinding Binding) {
            super(Binding.getRoot());
            this._Binding = Binding;
        }
    }
}
