/*
 * Shows LinkageActivity's scenes in a RecyclerView through a data-binding row layout. Each bind
 * reads activity.datas and activity.isDelete again. The bind sets the name, the on/off button
 * state, and which of the on/off button or the delete button is visible. It then puts the scene
 * object in the tag of the row and both buttons for whatever handles their clicks. Exceptions
 * during a bind are swallowed.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.LinkageActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemLinkageBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.CbSceneList;

public class LinkageAdapter extends RecyclerView.Adapter<LinkageAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private LinkageActivity activity;

    private RvOnItemClickLitener onClick;

    public LinkageAdapter(LinkageActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLinkageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_linkage,
                parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Binds variable id 1 before the null check, so a null list throws and the catch skips
            // the row.
            holder.getBinding().setVariable(1, activity.datas.get(position));

            if (activity.datas != null && activity.datas.size() > 0) {
                holder.getBinding().tvName.setSelected(true);

                final CbSceneList cb = activity.datas.get(position);
                holder.getBinding().tvName.setText(cb.getName());
                int status = cb.getStatus();
                // Only status 1 shows the button as on, and every other value shows it as off.
                if (status == 1) {
                    holder.getBinding().btnStatus.setSelected(true);   //开启
                } else {
                    holder.getBinding().btnStatus.setSelected(false);  //关闭
                }

                // Delete mode shows the delete button instead of the on/off button. Both
                // visibilities are set on every bind so recycled rows follow the current mode.
                if (activity.isDelete) {
                    holder.getBinding().ibDelete.setVisibility(View.VISIBLE);
                    holder.getBinding().btnStatus.setVisibility(View.GONE);
                } else {
                    holder.getBinding().btnStatus.setVisibility(View.VISIBLE);
                    holder.getBinding().ibDelete.setVisibility(View.GONE);
                }

                // Every clickable part of the row carries the same CbSceneList, so a click handler
                // can get the scene from the view it receives.
                holder.getBinding().rlItem.setTag(cb);
                holder.getBinding().btnStatus.setTag(cb);
                holder.getBinding().ibDelete.setTag(cb);

                // Forces the binding to apply now, so a recycled row does not briefly show its old
                // scene.
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        // Reads the activity's list on each call, so replacing activity.datas takes effect after
        // the next notify.
        if (activity.datas != null && activity.datas.size() > 0) {
            return activity.datas.size();
        }
        return 0;
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches the row's views through getBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemLinkageBinding _Binding;

        public ItemLinkageBinding getBinding() {
            return _Binding;
        }

        public ViewHolder(ItemLinkageBinding binding) {
            super(binding.getRoot());
            this._Binding = binding;
        }

    }

    public void setOnItemClickListener(RvOnItemClickLitener litener) {
        this.onClick = litener;
    }

}
