/*
 * RecyclerView adapter that lists ElectricityData devices with their electricity usage. Each bound
 * row shows the name, MAC and online state, plus this and last month's values. It also shows a
 * ratio with a color and arrow that depend on its sign. A click handler forwards the bound
 * position to the listener set through setOnItemClickListener. executePendingBindings runs after
 * the fields are set.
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
import com.zalnovex.activity.databinding.EleDetailsCellBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.ElectricityData;

import java.util.ArrayList;
import java.util.List;

public class PEleDetailsAdapter extends RecyclerView.Adapter<PEleDetailsAdapter.ViewHolder>{
    private LayoutInflater inflater;
    /**
     * Used only to look up the online and offline strings.
     */
    private Context act;
    /**
     * The empty initial list is replaced by the constructor argument, which may be null;
     * getItemCount then reports 0.
     */
    private List<ElectricityData> datas = new ArrayList<>();
    private RvOnItemClickLitener onClick;

    public PEleDetailsAdapter(Context act, List<ElectricityData> datas){
        this.inflater = LayoutInflater.from(act);
        this.act = act;
        this.datas = datas;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private EleDetailsCellBinding _Binding;
        public EleDetailsCellBinding getBinding(){
            return _Binding;
        }

        public ViewHolder(EleDetailsCellBinding binding){
            super(binding.getRoot());
            _Binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        EleDetailsCellBinding eleDetailsCellBinding = DataBindingUtil.inflate(inflater, R.layout.ele_details_cell, viewGroup, false);
        ViewHolder holder = new ViewHolder(eleDetailsCellBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Exceptions are swallowed. For example, if getOthers() returns null, the online check
        // throws and the rest of this row keeps whatever a recycled holder showed.
        try {
            holder.getBinding().setVariable(1, datas.get(position));

            if(datas!=null && datas.size()>0){
                ElectricityData data = datas.get(position);
                if(data!=null){
                    holder.getBinding().tvName.setText(data.getName());
                    // Only online value 1 shows the online string unselected; anything else shows
                    // offline and selected.
                    if(data.getOthers().getOnline() == 1){
                        holder.getBinding().tvState.setSelected(false);
                        holder.getBinding().tvState.setText(act.getString(R.string.mac_online));
                    }else{
                        holder.getBinding().tvState.setSelected(true);
                        holder.getBinding().tvState.setText(act.getString(R.string.mac_offline));
                    }
                    // A null or empty current-month value is shown as "0"; the same fallback
                    // applies to the previous month below.
                    String ele = "0";
                    if(data.getOthers().getElectricity() != null && data.getOthers().getElectricity().length() > 0){
                        ele = data.getOthers().getElectricity();
                    }
                    String lst = "0";
                    if(data.getOthers()!= null && data.getOthers().getPreElectricity() != null && data.getOthers().getPreElectricity().length() > 0){
                        lst = data.getOthers().getPreElectricity();
                    }

                    holder.getBinding().tvMac.setText(data.getMac());
                    holder.getBinding().tvThisMonth.setText(ele);
                    String ratio = "0%";
                    // A ratio counts as up only when it is non-empty and contains no "-". For
                    // example, "12%" gets the first color, the up arrow and "12%". "-5%" gets the
                    // second color, the down arrow and the default "0%", so a negative ratio's
                    // value is not displayed.
                    if(data.getOthers() != null && data.getOthers().getRatio() != null && data.getOthers().getRatio().length() >=1 && data.getOthers().getRatio().indexOf("-") == -1 ){
                        holder.getBinding().tvContrast.setTextColor(0xffe03c3a);
                        holder.getBinding().ivContrast.setBackgroundResource(R.mipmap.ic_ele_up);
                        ratio = data.getOthers().getRatio();
                    }else{
                        holder.getBinding().tvContrast.setTextColor(0xff0dd667);
                        holder.getBinding().ivContrast.setBackgroundResource(R.mipmap.ic_ele_down);
                    }
                    holder.getBinding().tvContrast.setText(ratio);
                    holder.getBinding().tvLastMonth.setText(lst);
                }

                //如果设置了回调，则设置点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            // Sends the position captured at bind time, not the holder's current
                            // adapter position.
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
            // Returns 0 for a null or empty list.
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
        // Takes effect for rows already bound too, since each click reads the field.
        this.onClick = onClick;
    }
}
