/*
 * Shows MaclineData.Bean lines to pick for a scene; each row has the line title, its device mac, a
 * state label and a selection button. The list is kept by reference from the constructor. Tapping
 * a row sends the flipped button state and the row position to the ItemCheckListener from
 * setOnItemCheckListener; with no listener set, a tap changes nothing.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemScenelineBinding;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.MaclineData;

import java.util.List;

public class SceneLineAdapter extends RecyclerView.Adapter<SceneLineAdapter.ViewHolder>   {
    private LayoutInflater inflater;
    private List<MaclineData.Bean> datas;
    private Context context;
    private RvOnItemClickLitener onClick;
    private ItemCheckListener onCheck;

    public SceneLineAdapter(Context context, List<MaclineData.Bean> datas) {
        inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemScenelineBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_sceneline, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            holder.getBinding().setVariable(1, datas.get(position));

            if (datas == null || datas.size() <= 0) return;

            MaclineData.Bean data = datas.get(position);

            holder.getBinding().tvLine.setText(data.getChnlTitle());
            holder.getBinding().tvMac.setText("所属设备：" + data.getMac());
            // isStats picks between the mac_he and mac_fen texts, each with its own colour and
            // background.
            if (data.isStats()) {
                holder.getBinding().tvAction.setText(context.getString(R.string.mac_he));
                holder.getBinding().tvAction.setTextColor(0xFF0DD667);
                holder.getBinding().tvAction.setBackgroundResource(R.drawable.alarm_ycl);
            } else {
                holder.getBinding().tvAction.setText(context.getString(R.string.mac_fen));
                holder.getBinding().tvAction.setTextColor(0xFFE03C3A);
                holder.getBinding().tvAction.setBackgroundResource(R.drawable.alarm_wcl);
            }

            // The button starts from the bean's select flag on every bind, which also clears any
            // state left by a recycled row.
            holder.getBinding().btnChoice.setSelected(data.isSelect());

            // A new listener replaces the old one on each bind, so the captured holder and
            // position belong to the row now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state comes from the button, not the bean, and the bean is not
                    // changed here, so a later rebind shows data.isSelect() again unless the
                    // listener updates it.
                    boolean bl = !holder.getBinding().btnChoice.isSelected();
                    if (onCheck != null) {
                        onCheck.itemCheck(bl, position);
                        // The button flips only after the listener has been told, and only when a
                        // listener exists.
                        holder.getBinding().btnChoice.setSelected(bl);
                    }
                }
            });

            holder.getBinding().executePendingBindings();

        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null or empty list gives zero rows.
            if (datas != null && datas.size() > 0) {
                return datas.size();
            } else {
                return 0;
            }
        }catch (Exception e){
            return 0;
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemScenelineBinding _Binding;
        public ItemScenelineBinding getBinding() {
            return _Binding;
        }
        public ViewHolder(ItemScenelineBinding Binding) {
            super(Binding.getRoot());
            this._Binding = Binding;
        }
    }


    //设置itemListener
    public void setOnItemClickListener(RvOnItemClickLitener onclick){
        this.onClick=onclick;
    }

    public void setOnItemCheckListener(ItemCheckListener oncheck){
        this.onCheck=oncheck;
    }
}
