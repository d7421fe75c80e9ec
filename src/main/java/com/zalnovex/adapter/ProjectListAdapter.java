/*
 * Binds a list of project beans to RecyclerView cards inflated through data binding. Each card
 * gets its name, start time and code from the bean, and its address and four counters from the
 * bean's others object. The list passed to the constructor is held by reference, not copied. Item
 * clicks are passed on with the bound position to a listener set through setOnItemClickListener.
 * The handler reads that field only when a click happens, so the listener can be set before or
 * after binding.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemFmProjectBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.ProjectListData;

import java.util.List;

public class ProjectListAdapter
        extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> {

    private LayoutInflater inflater;    //得到一个LayoutInfalter对象用来导入布局
    private List<ProjectListData.Bean> datas;
    /**
     * Stays null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private RvOnItemClickLitener onClick;
    private Context context;

    public ProjectListAdapter(Context context, List<ProjectListData.Bean> datas) {
        inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the card itself.
        ItemFmProjectBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_fm_project, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception in this block is swallowed, including one from a null list on the next
        // call, so the row keeps whatever it showed before.
        try {
            // variable id 1 is the generated binding id of the item bean
            holder.getBinding().setVariable(1, this.datas.get(position));

            if(this.datas != null && this.datas.size() > 0 ){
                final ProjectListData.Bean bean = this.datas.get(position);
                holder.getBinding().tvPname.setText(bean.getName());
                // The localized label is joined to the raw getter value by string concatenation,
                // so a null value shows as the text "null".
                holder.getBinding().tvTime.setText(context.getString(R.string.s_jssj) + bean.getCreateTime());
                holder.getBinding().tvPid.setText("ID：" + bean.getpCode());

                // The address and counters are written only when others is non-null; otherwise a
                // recycled card keeps the values of the project it showed before.
                if(bean.getOthers() != null){
                    holder.getBinding().tvAddress.setText(context.getString(R.string.s_dd) + bean.getOthers().getAddress());
                    holder.getBinding().tvDeviceTotal.setText(bean.getOthers().getTotalBoxNum());
                    holder.getBinding().tvAlarmTotal.setText(bean.getOthers().getTotalAlarmNum());
                    holder.getBinding().tvTaskTotal.setText(bean.getOthers().getMaintainNum());
                    holder.getBinding().tvUserTotal.setText(bean.getOthers().getTodayTotalAlarmNum());
                }

                // The handler keeps the position from bind time, so if items are inserted or
                // removed without rebinding, clicks report the old position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onClick != null){
                            onClick.rvOnItemClick(v, position);
                        }
                    }
                });
                // Applies pending binding changes now, not on the next frame, so the card is
                // complete before it is measured.
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public int getItemCount() {
        int num;
        try {
            // A null or empty list gives zero items, and the catch also turns any failure into
            // zero.
            if (this.datas != null && this.datas.size() > 0) {
                num = this.datas.size();
            } else {
                num = 0;
            }
        } catch (Exception ex) {
            num = 0;
        }
        return num;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFmProjectBinding _Binding;

        /**
         * The holder keeps the generated binding so onBindViewHolder can reach the card's views
         * without findViewById.
         */
        public ItemFmProjectBinding getBinding() {
            return _Binding;
        }

        public ViewHolder(ItemFmProjectBinding binding) {
            super(binding.getRoot());
            _Binding = binding;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being passed on.
     */
    public void setOnItemClickListener(RvOnItemClickLitener litener) {
        onClick = litener;
    }
}
