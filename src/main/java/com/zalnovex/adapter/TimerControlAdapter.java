/*
 * Renders timer entries as RecyclerView rows through data binding and takes its display mode from
 * the owning TimerControlActivity. The activity's public isSelect flag decides whether each row's
 * checkbox shows. Its type field chooses between a plain time-and-weekday row (type 0) and a
 * sunrise/sunset offset row (any other value). The list given to the constructor is kept by
 * reference, so callers change it and then notify the adapter. Taps on a row or its checkbox go,
 * with the bound position, to the listener set through setOnItemClickListener; while none is set,
 * taps do nothing.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.TimerControlActivity;
import com.zalnovex.activity.databinding.ItemTimercontrolBinding;
import com.zalnovex.interfaces.TimerItemListener;
import com.zalnovex.model.TimingList;

import java.util.ArrayList;
import java.util.List;

public class TimerControlAdapter extends RecyclerView.Adapter<TimerControlAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private TimerControlActivity activity;
    private List<TimingList> datas = new ArrayList<TimingList>();
    /**
     * Optional: every click handler reads this field when tapped and skips the call while it is
     * null.
     */
    private TimerItemListener onClick;

    public TimerControlAdapter(TimerControlActivity act, List<TimingList> datas) {
        inflater = LayoutInflater.from(act);
        this.activity = act;
        // Keeps the caller's list, not a copy, so the initial empty list is always replaced; a
        // null list makes getItemCount report 0.
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here because RecyclerView attaches the row itself.
        ItemTimercontrolBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_timercontrol, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Sets layout variable id 1 to the row item first; the per-view setup below then
            // overrides individual views.
            holder.getBinding().setVariable(1, datas.get(position));
            if (datas!=null && datas.size() > 0) {
                TimingList bean = datas.get(position);
                // Status is compared as text: only the exact string "true" picks the first label
                // and colour, and any other value, including "TRUE", takes the second. A null
                // status throws, the catch below swallows it, and the rest of this row's setup is
                // skipped.
                if (bean.getStatus().equals("true")) {
                    holder.getBinding().tvAction.setText(activity.getString(R.string.mac_he));
                    // Both colours are opaque ARGB values (alpha 0xff).
                    holder.getBinding().tvAction.setTextColor(0xff0dd667);
                } else {
                    holder.getBinding().tvAction.setText(activity.getString(R.string.mac_fen));
                    holder.getBinding().tvAction.setTextColor(0xffe03c3a);
                }
                // isSelect is read on every bind, so toggling it in the activity only shows once
                // the adapter is notified.
                if (activity.isSelect) {
                    holder.getBinding().cbAction.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().cbAction.setVisibility(View.GONE);
                }
                // The checkbox's selected flag, not its checked state, mirrors bean.isChoose().
                // The click handler below reports isSelected() of this same view.
                holder.getBinding().cbAction.setSelected(bean.isChoose());
                if (activity.type == 0) { //0定时任务
                    holder.getBinding().ivJwIcon.setVisibility(View.GONE);
                    // The cycle line shows only for a non-empty weekday; null or "" hides it.
                    if (bean.getWeekday()!=null && bean.getWeekday().length() >= 1) {
                        holder.getBinding().tvCycle.setText(bean.getWeekday());
                        holder.getBinding().tvCycle.setVisibility(View.VISIBLE);
                    } else {
                        holder.getBinding().tvCycle.setVisibility(View.GONE);
                    }
                    holder.getBinding().tvTime.setText(bean.getTime());
                } else {
                    // Offset rows always show the icon and the cycle line, even when weekday is
                    // null.
                    holder.getBinding().ivJwIcon.setVisibility(View.VISIBLE);
                    holder.getBinding().tvCycle.setVisibility(View.VISIBLE);
                    holder.getBinding().tvCycle.setText(bean.getWeekday());
                    String crzd = activity.getString(R.string.mac_sunset_trigger);
                    // Only type 2 selects the sunrise label and icon; every other type falls back
                    // to sunset.
                    if (bean.getType() == 2) {
                        crzd = activity.getString(R.string.mac_sunrise_trigger);
                        holder.getBinding().ivJwIcon.setBackgroundResource(R.mipmap.ic_timer_sunrise);
                    } else {
                        holder.getBinding().ivJwIcon.setBackgroundResource(R.mipmap.ic_timer_sunset);
                    }
                    String time = bean.getTime();
                    String s="";
                    // The time holds a signed offset: a minus anywhere selects the advance text
                    // and every minus is removed. For example, "-30" becomes label + " | " +
                    // advance text + "30" + the fit_second string, while "15" uses the postpone
                    // text. A null or empty time leaves the line blank.
                    if (time!=null && time.length() > 0) {
                        if (time.indexOf("-") != -1) {
                            time = time.replace("-", "");
                            s=crzd+" | " + activity.getString(R.string.mac_advance)+ time + activity.getString(R.string.fit_second);
                        } else {
                            s=crzd+" | " + activity.getString(R.string.mac_postpone)+time + activity.getString(R.string.fit_second);
                        }
                    }
                    holder.getBinding().tvTime.setText(s);
                }
                // Selecting a TextView is what lets marquee scrolling run when its layout enables
                // marquee.
                holder.getBinding().tvMac.setSelected(true);
                holder.getBinding().tvMac.setText("所属设备：" + bean.getMac());
                holder.getBinding().tvLine.setText(bean.getTitles());

                // Listeners are replaced on every bind and capture this bind's position, which is
                // the index passed to the listener.
                holder.getBinding().cbAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.itemAction(holder.getBinding().cbAction.isSelected(), position);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.itemClick(v, position);
                        }
                    }
                });
                // Applies pending binding changes now, so the row is complete before RecyclerView
                // lays it out.
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        int count = 0;
        try {
            if (datas!=null && datas.size() > 0) {
                count = datas.size();
            }
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * Can be called at any time: handlers read the field when tapped, so rows that are already
     * bound use the new listener.
     */
    public void setOnItemClickListener(TimerItemListener listener) {
        this.onClick = listener;
    }

    /**
     * Wraps the generated row binding so bind code reaches views through its fields instead of
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTimercontrolBinding _Binding;

        public ItemTimercontrolBinding getBinding() {
            return _Binding;
        }

        public ViewHolder(ItemTimercontrolBinding _Binding) {
            super(_Binding.getRoot());
            this._Binding = _Binding;
        }
    }
}
