/*
 * Binds a RecyclerView of alarm records through data binding. Each row gets its AlarmData.Bean as
 * binding variable 1, then its status badge and action button are styled by whether the record's
 * process status is 0. The id line is built from a label plus the record id. Clicks on the action
 * button go, with the bound position, to the listener stored by setOnItemClickListener. That
 * listener is read when the click happens, so it may be set after rows are bound. The list is kept
 * by reference as passed in.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemAlarmBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.AlarmData;

import java.util.List;

public class FmAlarmAdapter extends RecyclerView.Adapter<FmAlarmAdapter.ViewHolder> {

    private List<AlarmData.Bean> datas;
    private LayoutInflater inflater;
    private Context context;
    private RvOnItemClickLitener onClick;

    public FmAlarmAdapter(Context context, List<AlarmData.Bean> datas) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is passed
        // so the root's layout params resolve against it.
        ItemAlarmBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.item_alarm, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // This runs before the null and empty check below. With a null list it throws, and the
            // catch leaves the recycled row showing whatever it was last bound to.
            holder.getBinding().setVariable(1, datas.get(position));
            if (datas != null && datas.size() > 0) {
                // Status 0 gets the alarm_wcl badge with red text and the btn_alarm_ljcl button.
                // Any other value, not only 1, gets the alarm_ycl badge with green text and the
                // grey btn_alarm_txwb style.
                if (datas.get(position).getProcessStatus() == 0) {
                    holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_wcl);
                    holder.getBinding().tvState.setTextColor(0xffe03c3a);
                    holder.getBinding().tvState.setText(context.getString(R.string.s_state_tag2));

                    holder.getBinding().btnDeal.setBackgroundResource(R.drawable.btn_alarm_ljcl);
                    holder.getBinding().btnDeal.setTextColor(0xff1c57ff);
                    holder.getBinding().btnDeal.setText(context.getString(R.string.s_ljcl));
                } else {
                    holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_ycl);
                    holder.getBinding().tvState.setTextColor(0xff0dd667);
                    holder.getBinding().tvState.setText(context.getString(R.string.s_state_tag3));

                    holder.getBinding().btnDeal.setBackgroundResource(R.drawable.btn_alarm_txwb);
                    holder.getBinding().btnDeal.setTextColor(0xff999999);
                    holder.getBinding().btnDeal.setText(context.getString(R.string.s_ckwb));
                }
                // The label and id are joined with a full-width colon, so id 42 reads as the label
                // followed by "：42".
                holder.getBinding().tvId.setText(context.getString(R.string.alarm_gdh) + "："+datas.get(position).getId());
                // A new listener replaces the recycled holder's old one on every bind. The
                // position it reports is the one captured at bind time.
                holder.getBinding().btnDeal.setOnClickListener(new View.OnClickListener() {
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
        private ItemAlarmBinding _Binding;

        public ItemAlarmBinding getBinding() {
            return _Binding;
        }

        public ViewHolder(ItemAlarmBinding mBinding) {
            super(mBinding.getRoot());
            this._Binding = mBinding;
        }

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report 0 rows, and so does any exception while sizing.
        try {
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
     * Replaces any earlier listener; with null, button clicks do nothing.
     */
    public void setOnItemClickListener(RvOnItemClickLitener onClick) {
        this.onClick = onClick;
    }


}
