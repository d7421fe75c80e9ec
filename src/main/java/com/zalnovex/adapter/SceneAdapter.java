/*
 * Shows SceneActivity's scene list in a RecyclerView, reading the list and the delete-mode flag
 * straight from the activity's fields rather than keeping a copy. Each row shows the scene name
 * and an on/off box from its status. In delete mode a delete button replaces the box. The row, box
 * and button each carry the row position as their tag.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.SceneActivity;
import com.zalnovex.activity.databinding.ItemSceneBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.SceneData;

public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.ViewHolder>   {
    private LayoutInflater inflater;
    private RvOnItemClickLitener onClick;
    private SceneActivity activity;


    public SceneAdapter(SceneActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemSceneBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_scene, parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            holder.getBinding().setVariable(1, activity.datas.get(position));

            if(activity.datas==null||activity.datas.size()<=0)return;

            holder.getBinding().tvName.setSelected(true);
            SceneData data=activity.datas.get(position);
            holder.getBinding().tvName.setText(data.getSceneName());

            // Only status 1 counts as on; any other value shows the box unselected.
            if(data.getStatus()==1){
                holder.getBinding().cbStatus.setSelected(true);
            }else {
                holder.getBinding().cbStatus.setSelected(false);
            }
            // A change to activity.isDelete reaches a row only when it is rebound, so the activity
            // has to notify the adapter after toggling it.
            if(activity.isDelete){
                holder.getBinding().ibDelete.setVisibility(View.VISIBLE);
                holder.getBinding().cbStatus.setVisibility(View.GONE);
            }else {
                holder.getBinding().cbStatus.setVisibility(View.VISIBLE);
                holder.getBinding().ibDelete.setVisibility(View.GONE);
            }

            // Tags are rewritten on every bind, so a recycled view never keeps the position of the
            // row it showed before.
            holder.getBinding().rlItem.setTag(position);
            holder.getBinding().cbStatus.setTag(position);
            holder.getBinding().ibDelete.setTag(position);

            holder.getBinding().executePendingBindings();

        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if(activity.datas!= null&&activity.datas.size()>0){
            return activity.datas.size();
        }else {
            return 0;
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSceneBinding _Binding;
        public ItemSceneBinding getBinding() {
            return _Binding;
        }
        public ViewHolder(ItemSceneBinding Binding) {
            super(Binding.getRoot());
            this._Binding = Binding;
        }
    }


    //设置itemListener
    public void setOnItemClickListener(RvOnItemClickLitener onclick){
        this.onClick=onclick;
    }

}
