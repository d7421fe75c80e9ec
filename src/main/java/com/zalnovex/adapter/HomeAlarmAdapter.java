/*
 * Binds a RecyclerView of WorkList orders through data binding. Each row gets its item as binding
 * variable 1, then two badges: one from the order's status, the other from its work-order type. A
 * tap anywhere on the row goes, with the bound position, to the listener stored by
 * setOnItemClickListener, looked up when the tap happens. Each bind ends with
 * executePendingBindings, so the bound values reach the views before the row is drawn.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemHomeWorkBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.WorkList;

import java.util.List;

public class HomeAlarmAdapter extends RecyclerView.Adapter<HomeAlarmAdapter.ViewHolder> {

    private List<WorkList> datas;
    private LayoutInflater inflater;
    private Context context;
    private RvOnItemClickLitener onClick;

    public HomeAlarmAdapter(Context context, List<WorkList> datas) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeWorkBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.item_home_work, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // This runs before the null and empty guard. With a null list it throws, and the catch
            // leaves the recycled row as last bound.
            holder.getBinding().setVariable(1, datas.get(position));
            holder.getBinding().tvName.setSelected(true);
            holder.getBinding().tvTime.setSelected(true);
            if (datas != null && datas.size() > 0) {
                WorkList data = datas.get(position);
                // Status 1 shows home_total_tag2 with the badge deselected. Any other status shows
                // s_state_tag4 with it selected, so the badge's selected state flips with the
                // status.
                if(data.getStatus() == 1 ){
                    holder.getBinding().tvState.setText(context.getString(R.string.home_total_tag2));
                    holder.getBinding().tvState.setSelected(false);
                }else {
                    holder.getBinding().tvState.setText(context.getString(R.string.s_state_tag4));
                    holder.getBinding().tvState.setSelected(true);
                }
                // Type 0 is labelled 巡检工单 and any other value 维保工单. The selected state again marks
                // the non-zero case.
                if(data.getWorkOrderType() == 0 ){
                    holder.getBinding().tvSingleType.setText("巡检工单");
                    holder.getBinding().tvSingleType.setSelected(false);
                }else {
                    holder.getBinding().tvSingleType.setText("维保工单");
                    holder.getBinding().tvSingleType.setSelected(true);
                }


                // The whole row is clickable here, unlike FmAlarmAdapter, where only the action
                // button is. The reported position is the one captured at bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClick != null) {
                            onClick.rvOnItemClick(view, position);
                        }
                    }
                });
                // 通知属性立即更新---必须ing
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemHomeWorkBinding _Binding;

        public ItemHomeWorkBinding getBinding() {
            return _Binding;
        }

        public ViewHolder(ItemHomeWorkBinding mBinding) {
            super(mBinding.getRoot());
            this._Binding = mBinding;
        }

    }

    @Override
    public int getItemCount() {
        try {
            // Null and empty lists both report 0 rows, and so does any exception while sizing.
            if (datas != null && datas.size() > 0) {
                return datas.size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Replaces any earlier listener; with null, row taps do nothing.
     */
    public void setOnItemClickListener(RvOnItemClickLitener onClick) {
        this.onClick = onClick;
    }


}
