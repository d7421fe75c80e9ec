/*
 * Lists devices in a RecyclerView. Each device's status object becomes online and alarm badges, an
 * icon, a type name and, for two device types, an address count. The status object may be null. In
 * that case the badges are not touched, the icon is chosen as if the online value were 0, and the
 * count shows empty text. Row clicks go to an optional RvOnItemClickLitener set after
 * construction.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemMacListBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.QueryBoxes;
import com.zalnovex.toole.Tooles;

import java.util.List;

public class MacListAdapter extends RecyclerView.Adapter<MacListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context act;
    private RvOnItemClickLitener onClick;
    private List<QueryBoxes.Bean> datas;

    public MacListAdapter(Context context, List<QueryBoxes.Bean> data) {
        inflater = LayoutInflater.from(context);
        act = context;
        datas = data;
    }

    @Override
    public MacListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMacListBinding listBinding = DataBindingUtil.inflate(inflater, R.layout.item_mac_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(listBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MacListAdapter.ViewHolder holder, final int position) {
        try {
            // Hands the device to the layout as its data-binding variable; the views are then
            // filled in by hand below.
            holder.getBinding().setVariable(1, datas.get(position));
            if (datas != null && datas.size() > 0) {
                QueryBoxes.Bean bean = datas.get(position);
                // Both badges are set only when the status object exists. Online value 1 shows
                // mac_online, and -1 shows mac_tuoline. Any other value, 0 included, shows
                // mac_offline; the last two share one text color and background.
                if (bean.getOthers() != null) {
                    //设备在线状态
                    if (bean.getOthers().getOnline() == 1) {
                        holder.getBinding().tvOnline.setTextColor(-15870361);
                        holder.getBinding().tvOnline.setText(act.getString(R.string.mac_online));
                        holder.getBinding().tvOnline.setBackgroundResource(R.drawable.alarm_ycl);
                    } else if(bean.getOthers().getOnline()==-1){
                        holder.getBinding().tvOnline.setTextColor(-48639);
                        holder.getBinding().tvOnline.setText(act.getString(R.string.mac_tuoline));
                        holder.getBinding().tvOnline.setBackgroundResource(R.drawable.alarm_wcl);
                    }else{
                        holder.getBinding().tvOnline.setTextColor(-48639);
                        holder.getBinding().tvOnline.setText(act.getString(R.string.mac_offline));
                        holder.getBinding().tvOnline.setBackgroundResource(R.drawable.alarm_wcl);
                    }
                    //设备是否有报警
                    if (bean.getOthers().getAlarmInfo() != null && bean.getOthers().getAlarmInfo().length() > 1) {
                        // Alarm text longer than one character counts as an alarm. Null, empty or
                        // a single character such as "0" shows mac_normal instead.
                        holder.getBinding().tvAlarm.setTextColor(-48639);
                        holder.getBinding().tvAlarm.setText(act.getString(R.string.s_alarm));
                        holder.getBinding().tvAlarm.setBackgroundResource(R.drawable.alarm_wcl);
                    } else {
                        holder.getBinding().tvAlarm.setTextColor(-15870361);
                        holder.getBinding().tvAlarm.setText(act.getString(R.string.mac_normal));
                        holder.getBinding().tvAlarm.setBackgroundResource(R.drawable.alarm_ycl);
                    }
                }
                //设置图标
                holder.getBinding().ivDevices.setImageResource(Tooles.getDevicesImg(bean.getEquipmentType(), bean.getOthers() != null ? bean.getOthers().getOnline() : 0));
                //数量
                if (bean.getEquipmentType() == 1 || bean.getEquipmentType() == 2) {
                    // Only equipment types 1 and 2 show the address count row. Other types hide it
                    // with GONE, so it takes no space.
                    holder.getBinding().llMacAddr.setVisibility(View.VISIBLE);
                    holder.getBinding().tvMacAddr.setText(bean.getOthers() != null ? bean.getOthers().getCountAddr() + "" : "");
                } else {
                    holder.getBinding().llMacAddr.setVisibility(View.GONE);
                }
                //设备名称
                String typeName = Tooles.getType(act, bean.getEquipmentType() + "");
                // The type name comes from Tooles.getType, which takes the type number as a
                // string.
                holder.getBinding().tvMacType.setText(typeName);
                holder.getBinding().tvMac.setSelected(true);
                holder.getBinding().tvMacName.setSelected(true);
                holder.getBinding().tvMac.setText(bean.getMac());
                holder.getBinding().tvMacName.setText(bean.getName());
                // Each bind replaces the row's listener, so the reported position is the one from
                // the latest bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.rvOnItemClick(v, position);
                        }
                    }
                });
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Stays 0 for a null or empty list.
        int size = 0;
        try {
            if (datas != null && datas.size() > 0) {
                size = datas.size();
            }
        } catch (Exception e) {

        }
        return size;
    }

    /*写一个让点击响应的接口方法*/
    public void setOnItemClickListener(RvOnItemClickLitener onItemClickLitener) {
        this.onClick = onItemClickLitener;
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMacListBinding _Binding;

        public ItemMacListBinding getBinding() {
            return this._Binding;
        }

        public ViewHolder(ItemMacListBinding Binding) {
            super(Binding.getRoot());
            this._Binding = Binding;
        }
    }
}
