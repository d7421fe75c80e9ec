/*
 * Binds a list of timer entries to list rows, showing each entry's address, MAC, title, time and
 * weekday, plus a connected or disconnected label. Rows are inflated once and then recycled
 * through a ViewHolder kept in the view's tag. The owning activity's isDelete flag decides whether
 * the checkbox area is visible. A checkbox click is passed to the ItemCheckListener with the row
 * position.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.BuiltInTimerActivity;
import com.zalnovex.activity.R;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.TimingList;

import java.util.ArrayList;
import java.util.List;

public class BuiltInTimerAdapter extends BaseAdapter {
    private BuiltInTimerActivity activity;
    /**
     * Replaced by the caller's list in the constructor and read directly, so later changes to that
     * list show up once the list view refreshes.
     */
    private List<TimingList> datas = new ArrayList<TimingList>();
    private ItemCheckListener itemCheckListener;
    private LayoutInflater layoutInflater;

    public BuiltInTimerAdapter(BuiltInTimerActivity activity, List<TimingList> datas) {
        this.activity = activity;
        this.datas = datas;
        this.layoutInflater = LayoutInflater.from(this.activity);

        return;
    }

    /**
     * Must be set before any checkbox can be tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setItemCheckListener(ItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;

        return;
    }

    public int getCount() {
        if (this.datas != null) {
            return this.datas.size();
        } else {
            return 0;
        }
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        BuiltInTimerAdapter.ViewHolder holder;
        boolean ischecked;
        View view;

        // New rows cache their child views in a holder; recycled rows reuse the holder stored in
        // their tag, which avoids repeated findViewById lookups.
        if (convertView == null) {
            holder = new BuiltInTimerAdapter.ViewHolder();
            view = this.layoutInflater.inflate(R.layout.item_builintimer, null);
            holder.tv_address = ((TextView) view.findViewById(R.id.tv_address));
            holder.tv_mac = ((TextView) view.findViewById(R.id.tv_mac));
            holder.tv_line = ((TextView) view.findViewById(R.id.tv_line));
            holder.tv_action = (TextView) view.findViewById(R.id.tv_action);
            holder.tv_cycle = (TextView) view.findViewById(R.id.tv_cycle);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.cb_choice = (CheckBox) view.findViewById(R.id.cb_choice);
            holder.rl_choice = (RelativeLayout) view.findViewById(R.id.rl_choice);
            holder.tv_line.setSelected(true);
            view.setTag(holder);
        } else {
            holder = (BuiltInTimerAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.tv_address.setSelected(true);
        holder.tv_line.setSelected(true);

        // An exception while binding, such as a position past the end of the list or a null
        // status, stops binding and returns the view with only the fields already set.
        try {
            if (this.activity.isDelete)
                holder.rl_choice.setVisibility(View.VISIBLE);
            else
                holder.rl_choice.setVisibility(View.GONE);

            TimingList item = this.datas.get(position);

            ischecked = item.isChoose();
            holder.tv_address.setText(item.getAddress());
            holder.tv_mac.setText(item.getMac());
            holder.tv_line.setText(item.getTitles());
            holder.tv_time.setText(item.getTime());
            holder.tv_cycle.setText(item.getWeekday());
            holder.cb_choice.setChecked(ischecked);

            // Only a status whose text is "true" shows the connected label; any other status shows
            // the disconnected label.
            if ((item.getStatus().equals("true")) || (item.getStatus() == "true")) {
                holder.tv_action.setText(this.activity.getString(R.string.str_connected));
            } else {
                holder.tv_action.setText(this.activity.getString(R.string.str_break_off));
            }

            // A fresh handler is attached on every bind, so a recycled checkbox reports its
            // current position rather than the one it was created for.
            holder.cb_choice.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    BuiltInTimerAdapter.this.itemCheckListener.itemCheck(position);
                }
            });
        } catch (Exception e) {
            return view;
        }

        return view;
    }

    class ViewHolder {
        private CheckBox cb_choice;
        private RelativeLayout rl_choice;
        private TextView tv_action;
        private TextView tv_address;
        private TextView tv_cycle;
        private TextView tv_line;
        private TextView tv_mac;
        private TextView tv_time;
    }
}
