/*
 * Shows a RecyclerView of switch channels, each bound through a data-binding layout.
 * onBindViewHolder reads one ChannelData and sets the open/closed label, the alarm badge, five
 * sensor readings and a click hook. The click hook forwards to the listener given to
 * setOnItemClickListener. Any exception during a bind or count is swallowed, which leaves that row
 * partly bound.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.HotSwitchActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemHotSwitchBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.ChannelData;
import com.zalnovex.toole.Tooles;

import java.util.List;

public class HotSwitchAdapter extends RecyclerView.Adapter<HotSwitchAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private HotSwitchActivity activity;
    private List<ChannelData> datas;

    private RvOnItemClickLitener onClick;

    public HotSwitchAdapter(HotSwitchActivity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        // Keeps the list object the activity held at construction, so later changes to that list
        // show here, but a new list assigned to activity.datas does not.
        datas = activity.datas;
    }

    @Override
    public HotSwitchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHotSwitchBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_hot_switch,
                parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Sets binding variable id 1 before the null check, so a null list throws here and the
            // catch skips the whole bind.
            holder.getBinding().setVariable(1, datas.get(position));

            if (datas != null && datas.size() > 0) {
                final ChannelData pbb = datas.get(position);

                boolean oc = pbb.isOc();   //得到开关状态
                int id = pbb.getTotalChannelId();    //得到回路ID
                holder.getBinding().tvLine.setText(pbb.getName());

                int ccolor = 0;
                if (oc) {
                    ccolor = activity.getResources().getColor(R.color.switch_on);
                } else {
                    ccolor = activity.getResources().getColor(R.color.switch_off);
                }

                // The label and its colours depend only on isOc: true gives the open text on
                // switch_he in green, false gives the other text on switch_fen in red.
                holder.getBinding().tvGate.setText(oc ? activity.getString(R.string.mac_line_yt) : activity.getString(R.string.mac_line_yd));
                if (oc) {
                    holder.getBinding().tvGate.setBackgroundResource(R.drawable.switch_he);
                    holder.getBinding().tvGate.setTextColor(0xFF0DD667);
                } else {
                    holder.getBinding().tvGate.setBackgroundResource(R.drawable.switch_fen);
                    holder.getBinding().tvGate.setTextColor(0xFFE03C3A);
                }

                // Any state other than 1 or 2 falls through to the normal badge.
                int stateId = Tooles.getAlarmState(pbb.getAlarm()); //告警状态    0=正常 1=告警 2=预警
                if (stateId == 1) {
                    holder.getBinding().tvState.setText(activity.getString(R.string.s_alarm));
                    holder.getBinding().tvState.setBackgroundResource(R.drawable.switch_alarm2);
                    holder.getBinding().tvState.setTextColor(0xFFE03C3A);
                } else if (stateId == 2) {
                    holder.getBinding().tvState.setText(activity.getString(R.string.s_pre_alarm));
                    holder.getBinding().tvState.setBackgroundResource(R.drawable.switch_alarm3);
                    holder.getBinding().tvState.setTextColor(0xFFEA903A);
                } else {
                    holder.getBinding().tvState.setText(activity.getString(R.string.s_normal));
                    holder.getBinding().tvState.setBackgroundResource(R.drawable.switch_alarm1);
                    holder.getBinding().tvState.setTextColor(0xFF0DD667);
                }

                /**
                 *获取传感器数值
                 */
                int v1 = 0, v2 = 0, v3 = 0, v5 = 0;
                // Each reading is parsed as a float and cast to int, which truncates toward zero:
                // "23.7" becomes 23 and "-1.5" becomes -1. Null or empty text leaves 0. Malformed
                // text throws NumberFormatException, and the catch then skips the rest of the
                // bind, so a recycled row keeps its old values.
                String s1 = pbb.getgLd();//光照值
                if (s1 != null && s1.length() > 0) {
                    v1 = (int) Float.parseFloat(s1);
                }
                String s2 = pbb.getgW();  //功率
                if (s2 != null && s2.length() > 0) {
                    v2 = (int) Float.parseFloat(s2);
                }
                String s3 = pbb.getgT(); //温度
                if (s3 != null && s3.length() > 0) {
                    v3 = (int) Float.parseFloat(s3);
                }

                String s4 = pbb.getgA();//电流值

                // The current reading is parsed only as a check and is shown below as its raw
                // text, so it keeps its decimals, unlike the truncated values.
                if (s4 != null && s4.length() > 0) {
                    Float.parseFloat(s4);
                }

                String s5 = pbb.getgV();//电压值
                if (s5 != null && s5.length() > 0) {
                    v5 = (int) Float.parseFloat(s5);
                }
                holder.getBinding().tvValueLdl.setText(v1 + "");//光照值
                holder.getBinding().tvValueGl.setText(v2 + "");//功率
                holder.getBinding().tvValueWd.setText(v3 + "");//温度
                holder.getBinding().tvValueDl.setText(s4);//电流
                holder.getBinding().tvValueDy.setText(v5 + "");  //电压

                // The listener captures the position from bind time. It reads onClick when the
                // click happens, so a listener set after binding still takes effect, and with no
                // listener set a click does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onClick!=null){
                            onClick.rvOnItemClick(v,position);
                        }
                    }
                });

                // Applies the pending binding now instead of on the next frame, so the row shows
                // the right item at once when it is recycled.
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero items.
        try {
            if (datas != null && datas.size() > 0) {
                return datas.size();
            }
        } catch (Exception ex) {
        }
        return 0;
    }

    /**
     * Wraps the generated binding so onBindViewHolder reaches the row's views through getBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemHotSwitchBinding _Binding;

        public ItemHotSwitchBinding getBinding() {
            return _Binding;
        }

        public ViewHolder(ItemHotSwitchBinding binding) {
            super(binding.getRoot());
            this._Binding = binding;
        }

    }

    public void setOnItemClickListener(RvOnItemClickLitener litener) {
        this.onClick = litener;
    }

}
