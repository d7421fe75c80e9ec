/*
 * Lists device MAC strings that HotDeviceActivity owns and marks the one matching activity.mac as
 * selected. The adapter holds no data of its own: every call reads activity.datas and activity.mac
 * again, so changes the activity makes show up on the next refresh.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.HotDeviceActivity;
import com.zalnovex.activity.R;

public class HotDeviceAdapter extends BaseAdapter {

    private  HotDeviceActivity activity;
    private  LayoutInflater inflater;

    public HotDeviceAdapter(HotDeviceActivity deviceActivity) {
        this.activity=deviceActivity;
        inflater=LayoutInflater.from(deviceActivity);
    }

    @Override
    public int getCount() {
        // A null or empty activity list counts as zero rows.
        if (activity.datas != null && activity.datas.size() > 0) {
            return this.activity.datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the activity's list directly, so a position outside it throws.
        return this.activity.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are inflated once and then reused, with their child views cached in a ViewHolder on
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_hot_device, null);
            holder.cbSelect = (CheckBox) convertView.findViewById(R.id.cbSelect);
            holder.tvMac = (TextView) convertView.findViewById(R.id.tvMac);
            holder.llItem = (LinearLayout) convertView.findViewById(R.id.llItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each bind sets the selection state again, true or false, so a recycled row never keeps
        // the highlight from its previous entry.
        if (activity.datas != null) {
            String mac = activity.datas.get(position);
            boolean checked = false;
            // With no selected MAC, no row is checked. Otherwise only rows whose text equals it
            // are, e.g. mac "AA:01" checks only the "AA:01" row.
            if (activity.mac != null) {
                checked = activity.mac.equals(mac) ? true : false;
            }
            holder.llItem.setSelected(checked);
            // Appending an empty string turns a null entry into the text "null".
            holder.tvMac.setText(mac + "");
            holder.cbSelect.setChecked(checked);
        }

        return convertView;
    }

    class ViewHolder {

        private CheckBox cbSelect;
        private TextView tvMac;
        private LinearLayout llItem;

    }
}
