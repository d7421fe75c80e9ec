/*
 * Shows line entries in a RecyclerView. Each row's gate label text, background and text color are
 * picked from the entry's isStats flag. Every bind attaches fresh listeners that forward checkbox
 * clicks to an ItemCheckListener and row clicks to a RvOnItemClickLitener. Both listeners are
 * optional and set after construction, and clicks before they are set are ignored.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemMaclineBinding;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.MaclineData;

import java.util.List;

public class MacLineAdapter extends RecyclerView.Adapter<MacLineAdapter.ViewHolder> {
    private RvOnItemClickLitener onClick;
    private ItemCheckListener onCheck;
    /**
     * Kept by reference exactly as passed in. A caller that changes it must notify the adapter
     * before rows refresh.
     */
    private List<MaclineData.Bean> datas;
    private Context context;
    private LayoutInflater inflater;

    public MacLineAdapter(Context context, List<MaclineData.Bean> data) {
        this.inflater = LayoutInflater.from(context);
        this.datas = data;
        this.context = context;
    }

    @Override
    public MacLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMaclineBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_macline, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MacLineAdapter.ViewHolder holder, final int position) {
        try {
            holder.getBinding().setVariable(1, datas.get(position));
            if (datas != null && datas.size() > 0) {
                // true picks mac_line_yt with switch_he, and false picks mac_line_yd with
                // switch_fen. Each case has its own fixed text color.
                boolean switchFlag = datas.get(position).isStats();
                String curStr;
                if (switchFlag) {
                    curStr = context.getString(R.string.mac_line_yt);
                } else {
                    curStr = context.getString(R.string.mac_line_yd);
                }
                holder.getBinding().tvGate.setText(curStr);
                if (switchFlag) {
                    holder.getBinding().tvGate.setBackgroundResource(R.drawable.switch_he);
                    holder.getBinding().tvGate.setTextColor(-15870361);
                } else {
                    holder.getBinding().tvGate.setBackgroundResource(R.drawable.switch_fen);
                    holder.getBinding().tvGate.setTextColor(-2081734);
                }
                //点击
                holder.getBinding().cbChoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click has already toggled the checkbox when this runs, so the
                        // listener gets the new checked state. The position is the one captured at
                        // bind time.
                        boolean checkFlag = holder.getBinding().cbChoice.isChecked();
                        if (onCheck != null) {
                            onCheck.itemCheck(checkFlag, position);
                        }
                    }
                });
                //点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position captured when this row was last bound.
                        if (onClick != null) {
                            onClick.rvOnItemClick(v, position);
                        }
                    }
                });
                // Pushes the bound variable to the views at once instead of waiting for the next
                // frame.
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /*写一个让点击响应的接口方法*/
    public void setOnItemClickListener(RvOnItemClickLitener onItemClickLitener) {
        this.onClick = onItemClickLitener;
    }

    /*追加点击时监听选中状态的变化*/
    public void setOnItemCheckListener(ItemCheckListener onItemCheckListener) {
        this.onCheck = onItemCheckListener;
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMaclineBinding _Binding;

        public ItemMaclineBinding getBinding() {
            return this._Binding;
        }

        public ViewHolder(ItemMaclineBinding Binding) {
            super(Binding.getRoot());
            this._Binding = Binding;
        }
    }
}
