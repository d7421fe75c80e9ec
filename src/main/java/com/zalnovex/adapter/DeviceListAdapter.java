/*
 * Shows each MactotalData in the caller's list as one row holding its name and mac. The list
 * passed to the constructor is kept by reference. The row's single TextView is cached in a
 * ViewHolder tag, so recycled rows skip findViewById.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.MactotalData;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;

    private List<MactotalData> datas = new ArrayList<MactotalData>();

    public DeviceListAdapter(Context context, List<MactotalData> datas2) {
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas2;
    }

    public int getCount() {
        // The list must be non-null because size() is called with no guard.
        return datas.size();
    }


    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.devicelist_cell,
                    null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            MactotalData allMactotalData = datas.get(position);
            String name = allMactotalData.getName();
            String mac = allMactotalData.getMac();
            // Example: name "Hall" and mac "A1" give "Hall(A1)", and a null part prints as "null".
            // An exception here is swallowed, which leaves a reused row's previous text in place.
            holder.tvName.setText(name + "(" + mac + ")");
        } catch (Exception e) {
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tvName;
    }


}
