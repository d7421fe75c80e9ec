/*
 * Shows one RecyclerView row per channel, with its title, gate label, alarm badge, five readings
 * and lock or switch buttons. Each bind reads the ChannelData at the position and derives the
 * shown state from its flags and strings. It then attaches listeners that forward lock, switch and
 * row clicks, with the bound position, to one optional RvOnMultItemClickLitener. The switch button
 * never changes itself on click. Its selected state comes only from the channel's isOc value at
 * bind time, so a switch shows its new state only after the data is updated and rebound.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemMacrealSwitchBinding;
import com.zalnovex.interfaces.RvOnMultItemClickLitener;
import com.zalnovex.model.ChannelData;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

public class MacRealSwitchAdapter extends RecyclerView.Adapter<MacRealSwitchAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private RvOnMultItemClickLitener onClick;
    /**
     * Replaced by the constructor argument; rows read it by adapter position.
     */
    private List<ChannelData> switchDatas = new ArrayList<>();

    public MacRealSwitchAdapter(Context context, List<ChannelData> lists) {
        this.context = context;
        this.switchDatas = lists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MacRealSwitchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMacrealSwitchBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_macreal_switch, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MacRealSwitchAdapter.ViewHolder holder, final int position) {
        try {
            holder.getBinding().setVariable(1, switchDatas.get(position));
            if (switchDatas != null && switchDatas.size() > 0) {
                ChannelData switchData = switchDatas.get(position);
                //默认开关
                boolean switchBool = switchData.isOc();
                switchData.getTotalChannelId();
                holder.getBinding().tvLine.setText(switchData.getTitle());
                if (switchBool) {
                    context.getResources().getColor(R.color.switch_on);
                } else {
                    context.getResources().getColor(R.color.switch_off);
                }
                String curStr;
                // true picks mac_line_yt with switch_he, and false picks mac_line_yd with
                // switch_fen. Each case has its own fixed text color.
                if (switchBool) {
                    curStr = context.getString(R.string.mac_line_yt);
                } else {
                    curStr = context.getString(R.string.mac_line_yd);
                }
                holder.getBinding().tvGate.setText(curStr);
                if (switchBool) {
                    holder.getBinding().tvGate.setBackgroundResource(R.drawable.switch_he);
                    holder.getBinding().tvGate.setTextColor(-15870361);
                } else {
                    holder.getBinding().tvGate.setBackgroundResource(R.drawable.switch_fen);
                    holder.getBinding().tvGate.setTextColor(-2081734);
                }
                holder.getBinding().btnSwitch.setSelected(switchBool);
                boolean enablenetctrl = switchData.isEnablenetctrl();//默认联网控制
                boolean lockFlag = switchData.isLockFlag();//默认锁头
                // The lock button replaces the switch only when network control is off and the
                // lock flag is set. Network control off with the lock flag clear, or network
                // control on with either lock value, shows the switch.
                if (!enablenetctrl && lockFlag) {
                    holder.getBinding().btnLock.setVisibility(View.VISIBLE);
                    holder.getBinding().btnSwitch.setVisibility(View.GONE);
                } else {
                    //不锁定  显示开关
                    holder.getBinding().btnLock.setVisibility(View.GONE);
                    holder.getBinding().btnSwitch.setVisibility(View.VISIBLE);
                }
                //报警等级
                int alarm = Tooles.getAlarmState(switchData.getAlarm());
                if (alarm == 1) {
                    holder.getBinding().tvState.setText(context.getString(R.string.s_alarm));
                    holder.getBinding().tvState.setBackgroundResource(R.drawable.switch_alarm2);
                    holder.getBinding().tvState.setTextColor(-2081734);
                } else if (alarm == 2) {
                    holder.getBinding().tvState.setText(context.getString(R.string.s_pre_alarm));
                    holder.getBinding().tvState.setBackgroundResource(R.drawable.switch_alarm3);
                    holder.getBinding().tvState.setTextColor(-1404870);
                } else {
                    holder.getBinding().tvState.setText(context.getString(R.string.s_normal));
                    holder.getBinding().tvState.setBackgroundResource(R.drawable.switch_alarm1);
                    holder.getBinding().tvState.setTextColor(-15870361);
                }
                // Each reading is 0 when its string is null or empty. ld starts at 0 for that
                // reason, while the other readings set 0 in their else branches.
                int ld = 0;
                int gL;
                int wD;
                int dY;
                String ldt = switchData.getgLd();
                // A non-numeric reading gives 0, and a non-numeric current shows no text, so the
                // rest of the row, including its click listeners, is still set.
                if (ldt != null && ldt.length() > 0) {
                    ld = parseReading(ldt);
                }
                String gl = switchData.getgW();
                if (gl != null && gl.length() > 0) {
                    gL = parseReading(gl);
                } else {
                    gL = 0;
                }
                String wd = switchData.getgT();
                if (wd != null && wd.length() > 0) {
                    wD = parseReading(wd);
                } else {
                    wD = 0;
                }
                //电流按原文显示，只校验格式
                String dl = switchData.getgA();
                if (dl != null && dl.length() > 0) {
                    try {
                        Float.parseFloat(dl);
                    } catch (NumberFormatException e) {
                        dl = "";
                    }
                }
                String dy = switchData.getgV();
                if (dy != null && dy.length() > 0) {
                    dY = parseReading(dy);
                } else {
                    dY = 0;
                }
                // Each int is turned into text by concatenation. setText with a bare int would be
                // taken as a string resource id.
                holder.getBinding().tvValueLdl.setText(ld + "");
                holder.getBinding().tvValueGl.setText(gL + "");
                holder.getBinding().tvValueWd.setText(wD + "");
                holder.getBinding().tvValueDl.setText(dl);
                holder.getBinding().tvValueDy.setText(dY + "");

                //点击锁定
                holder.getBinding().btnLock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //交给activity处理提示
                        if (onClick != null) {
                            // The lock click passes the view and position on; any prompt is left
                            // to the listener.
                            onClick.rvOnLockClick(v, position);
                        }
                    }
                });
                //点击开关
                holder.getBinding().btnSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            // Sends the requested state, the opposite of the button's current
                            // selected flag, without toggling the button. For example, a selected
                            // button reports false.
                            boolean swi = !holder.getBinding().btnSwitch.isSelected();
                            onClick.rvOnSwitchClick(swi, position);
                        }
                    }
                });
                //点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            // Reports the position captured at this bind.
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
        // Stays 0 for a null or empty list.
        int size = 0;
        try {
            if (switchDatas != null && switchDatas.size() > 0) {
                size = switchDatas.size();
            }
        } catch (Exception e) {

        }
        return size;
    }

    /**
     * Converts a reading to int by truncating toward zero, after Float.parseFloat trims
     * surrounding whitespace: "12.7" gives 12, "-3.9" gives -3 and " 220 " gives 220. Text the
     * parser rejects gives 0. "NaN" parses but casts to 0, and values beyond the int range clamp
     * to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    private static int parseReading(String s) {
        try {
            return (int) Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /*写一个让点击响应的接口方法*/
    public void setOnItemClickListener(RvOnMultItemClickLitener onItemClickLitener) {
        // One listener receives lock, switch and row clicks. Until it is set, all three are
        // ignored.
        this.onClick = onItemClickLitener;
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMacrealSwitchBinding _Binding;

        public ItemMacrealSwitchBinding getBinding() {
            return this._Binding;
        }

        public ViewHolder(ItemMacrealSwitchBinding Binding) {
            super(Binding.getRoot());
            this._Binding = Binding;
        }
    }
}
