/*
 * Renders the group list owned by GroupActivity. The adapter keeps no list of its own; it reads
 * activity.datas and activity.isDelete on every count and bind. So the activity's state decides
 * both which rows exist and whether each row shows its status toggle or its delete button. Each
 * row's container, toggle and delete button are tagged with the row's GroupList, so code handling
 * clicks on those views can read the item from the tag.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.GroupActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemLinkageBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.GroupList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private RvOnItemClickLitener onClick;
    private GroupActivity activity;

    public GroupAdapter(GroupActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLinkageBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.item_linkage, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // This runs before the null and empty guard. With a null list the lookup throws, and
            // the catch leaves the recycled row as it was last bound.
            holder.getBinding().setVariable(1, activity.datas.get(position));
            if (activity.datas != null && activity.datas.size() > 0) {
                holder.getBinding().tvName.setSelected(true);
                GroupList data = activity.datas.get(position);
                holder.getBinding().tvName.setText(data.getType());
                // Status 1 selects the toggle and every other value deselects it. Setting both
                // cases clears state left over from a recycled row.
                if(data.getStatus() == 1 ){
                    holder.getBinding().btnStatus.setSelected(true);
                }else {
                    holder.getBinding().btnStatus.setSelected(false);
                }
                // Delete mode swaps the toggle for the delete button. Both branches set both
                // views, so a recycled row never keeps the other mode's visibility.
                if(activity.isDelete){
                    holder.getBinding().ibDelete.setVisibility(View.VISIBLE);
                    holder.getBinding().btnStatus.setVisibility(View.GONE);
                }else {
                    holder.getBinding().btnStatus.setVisibility(View.VISIBLE);
                    holder.getBinding().ibDelete.setVisibility(View.GONE);
                }

                // All three views carry the same GroupList, so any of them identifies the item on
                // click.
                holder.getBinding().rlItem.setTag(data);
                holder.getBinding().btnStatus.setTag(data);
                holder.getBinding().ibDelete.setTag(data);
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, there is no try block here; a null list yields 0 rows.
        if (activity.datas != null && activity.datas.size() > 0) {
            return activity.datas.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(RvOnItemClickLitener onClick) {
        this.onClick = onClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemLinkageBinding _Binding;

        public ItemLinkageBinding getBinding() {
            return _Binding;
        }

        public ViewHolder(ItemLinkageBinding mBinding) {
            super(mBinding.getRoot());
            this._Binding = mBinding;

        }
    }


}
