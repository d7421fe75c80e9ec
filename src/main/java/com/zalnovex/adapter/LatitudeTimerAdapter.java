/*
 * Fills a list of sunrise/sunset timers from a TimingList list given at construction. getView
 * caches row views in a ViewHolder and writes address, MAC, title, weekday, trigger offset, on/off
 * action and a checkbox. Checkbox taps go to the ItemCheckListener set through
 * setItemCheckListener. Delete mode is read from the activity's isDelete on each bind.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.LatitudeTimerActivity;
import com.zalnovex.activity.R;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.TimingList;

import java.util.ArrayList;
import java.util.List;

public class LatitudeTimerAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the constructor argument, so the adapter shares the caller's
     * list rather than a copy of it.
     */
    private List<TimingList> datas = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private LatitudeTimerActivity activity;
    private ItemCheckListener itemCheckListener;

    public LatitudeTimerAdapter(LatitudeTimerActivity timerControlActivity, List<TimingList> subDatas) {
        this.activity = timerControlActivity;
        this.datas = subDatas;
        layoutInflater = LayoutInflater.from(timerControlActivity);
    }

    public void setItemCheckListener(ItemCheckListener itemCheckListener){
        this.itemCheckListener=itemCheckListener;
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * getItem gives no object, so callers index the list they passed in.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.item_timercontrol, null);

            holder.tv_address = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.tv_mac = (TextView) convertView.findViewById(R.id.tvMac);
            holder.tv_line = (TextView) convertView.findViewById(R.id.tvLine);
            holder.tv_action = (TextView) convertView.findViewById(R.id.tvAction);
            holder.tv_cycle = (TextView) convertView.findViewById(R.id.tvCycle);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tvTime);
            holder.cb_choice = (CheckBox) convertView.findViewById(R.id.cbChoice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Marks the three text views as selected, which a TextView needs for marquee scrolling if
        // its layout asks for that.
        holder.tv_address.setSelected(true);
        holder.tv_line.setSelected(true);
        holder.tv_time.setSelected(true);

        try {
            // rl_choice is never bound from the layout, so it may be null
            if (holder.rl_choice != null) {
                if (activity.isDelete) {
                    holder.rl_choice.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_choice.setVisibility(View.GONE);
                }
            }

            // A position outside the list throws here, and the catch leaves the row with its
            // recycled contents.
            TimingList pbb = datas.get(position);
            boolean isDelete = pbb.isChoose();
            holder.tv_address.setText(pbb.getAddress());
            holder.tv_mac.setText(pbb.getMac());
            holder.tv_line.setText(pbb.getTitles());

                // Type 2 is labelled as a sunrise trigger and any other type as a sunset trigger.
                String sunset = activity.getString(R.string.mac_sunset_trigger);//日落触发
                if (pbb.getType() == 2) {
                    sunset = activity.getString(R.string.mac_sunrise_trigger);//日出触发
                }
                // A hyphen in the time marks an offset before the event: "-30" becomes the advance
                // text with "30" seconds, while "15" becomes the postpone text with "15" seconds.
                // A null or empty time shows an empty text. replace strips every hyphen, not only
                // the first one.
                String time = pbb.getTime();
                String numTime = "";
                if (time != null && time.length() > 0) {
                    int a = time.indexOf("-");
                    if (a != -1) {
                        String bj = time.replace("-", "");
                        numTime = sunset + " " + activity.getString(R.string.mac_advance) + bj + activity.getString(R.string.fit_second);
                    } else {
                        numTime = sunset + " " + activity.getString(R.string.mac_postpone) + time + activity.getString(R.string.fit_second);
                    }
                }

                holder.tv_time.setText(numTime);
            holder.tv_cycle.setText(pbb.getWeekday());
            holder.cb_choice.setChecked(isDelete);
            // A null status throws here, and the catch then skips the checkbox listener below for
            // this row.
            if (pbb.getStatus().equals("true")) {
                holder.tv_action.setText(activity.getString(R.string.mac_line_yt));
            } else {
                holder.tv_action.setText(activity.getString(R.string.mac_line_yd));
            }

            // Reports the checkbox state after the tap together with this row's position.
            // itemCheckListener has to be set before the first tap, because the click runs outside
            // the bind's catch.
            holder.cb_choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCheckListener.itemCheck(holder.cb_choice.isChecked(),position);
                }
            });

        } catch (Exception ex) {
        }

        return convertView;
    }

    /**
     * rl_choice is declared here but never looked up in getView.
     */
    class ViewHolder {

        private TextView tv_mac;
        private TextView tv_address;
        private TextView tv_line;
        private TextView tv_action;
        private TextView tv_cycle;
        private TextView tv_time;
        private CheckBox cb_choice;
        private RelativeLayout rl_choice;

    }

}
