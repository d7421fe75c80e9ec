/*
 * RecyclerView adapter that shows a list of MactotalData.Bean rows through data binding.
 * onCreateViewHolder inflates one ItemMactotalBinding per holder. onBindViewHolder fills the row:
 * the binding variable, a status icon, a device image, and the name and MAC text. It also attaches
 * a click handler that forwards the bound position to the listener given through
 * setOnItemClickListener. The list passed to the constructor is kept by reference, so later
 * changes to that list object are what getItemCount and binding read.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemMactotalBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.MactotalData;
import com.zalnovex.toole.Tooles;

import java.util.List;

public class MactotalAdapter extends RecyclerView.Adapter<MactotalAdapter.ViewHolder>{
    private LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports 0 rows, so binding never runs.
     */
    private List<MactotalData.Bean> datas;
    /**
     * Stays null until setOnItemClickListener is called; the click handler reads it at click time,
     * so a listener set after rows are bound still receives clicks.
     */
    private RvOnItemClickLitener onClick;

    public MactotalAdapter(Context context, List<MactotalData.Bean> datas){
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMactotalBinding _Binding;
        public ItemMactotalBinding getBinding(){
            return _Binding;
        }

        public ViewHolder(ItemMactotalBinding binding){
            super(binding.getRoot());
            _Binding = binding;
        }
    }

    @NonNull
    @Override
    public MactotalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the returned row itself; attaching
        // here as well would add the view twice.
        ItemMactotalBinding itemMactotalBinding = DataBindingUtil.inflate(inflater, R.layout.item_mactotal, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemMactotalBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MactotalAdapter.ViewHolder holder, final int position) {
        // Any exception while binding is swallowed, so a failing row keeps whatever a recycled
        // holder last showed.
        try {
            // This runs before the null check below; with a null list it throws at once and the
            // catch skips the whole row.
            holder.getBinding().setVariable(1, datas.get(position));

            if(datas!=null && datas.size()>0){
                // A stats value of 1 selects the online icon and -1 selects ic_tuoline; every
                // other value, including 0, falls to the offline icon.
                if (datas.get(position).getStats() == 1) {
                    holder.getBinding().ivOnline.setImageResource(R.mipmap.ic_online);
                } else if (datas.get(position).getStats() == -1) {
                    holder.getBinding().ivOnline.setImageResource(R.mipmap.ic_tuoline);
                } else {
                    holder.getBinding().ivOnline.setImageResource(R.mipmap.ic_offline);
                }
                // The image depends on both equipment type and stats, so the same device type can
                // look different when online and offline.
                holder.getBinding().ivImg.setBackgroundResource(Tooles.getDevicesImg(datas.get(position).getEquipmentType(),datas.get(position).getStats()));
                holder.getBinding().tvName.setSelected(true);
                holder.getBinding().tvMac.setSelected(true);
                holder.getBinding().tvName.setText(datas.get(position).getName());
                holder.getBinding().tvMac.setText(datas.get(position).getMac());

                //如果设置了回调，则设置点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            // Sends the position captured when this row was bound, not the
                            // holder's current adapter position.
                            onClick.rvOnItemClick(v, position);
                        }
                    }
                });
                //这个方法可在onBindViewHolder()填充数据之后,系统会立刻进行视图绑定,有了这句代码,则设置填充的数据立刻显示在界面上.而不需要用户进行界面滑动操作。
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        try{
            if(datas!=null && datas.size()>0){
                return datas.size();
            }else{
                return 0;
            }
        }catch (Exception e){
            return 0;
        }
    }

    //因为声明的监听接口是私有的，所以需要声明一个方法来为他赋值
    public void setOnItemClickListener(RvOnItemClickLitener onClick) {
        // Replacing the listener also affects rows that are already bound, because each click
        // reads this field.
        this.onClick = onClick;
    }
}
