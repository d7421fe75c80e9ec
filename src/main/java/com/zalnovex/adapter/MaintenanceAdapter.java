/*
 * Binds MaintenanceRecord objects to rows showing the getMac value as the device, plus handler
 * name, telephone, maintenance content and maintenance time. Rows are recycled through a
 * ViewHolder kept in the view tag. The constructor's list is kept by reference and may be null, in
 * which case no rows are shown.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.MaintenanceRecord;

import java.util.List;

public class MaintenanceAdapter extends BaseAdapter {
    private List<MaintenanceRecord> datas;

    private LayoutInflater layoutInflater;

    public MaintenanceAdapter(Context c, List<MaintenanceRecord> list) {
        this.datas = list;
        layoutInflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        } else
            return 0;
    }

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
        View view = convertView;
        ViewHolder holder;

        // A row is inflated and its five views looked up only when no recycled view is given. The
        // holder is then kept in the tag for reuse.
        if (view == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.lv_item_maintenance,
                    null);

            holder.tvDevice = (TextView) convertView.findViewById(R.id.tvDevice);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tvContent = (TextView) convertView
                    .findViewById(R.id.tvContent);
            holder.handlerName = (TextView) convertView.findViewById(R.id.tvHandler);
            holder.tvTel = (TextView) convertView.findViewById(R.id.tvTel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (datas != null){
            if (datas.size() > 0) {
                // Any exception from the lookup or a getter is caught, so fields after the failing
                // one keep what the recycled row showed before.
                try {
                    MaintenanceRecord record = datas.get(position);
                    // Mac, handler name and telephone are cleared when null or empty, so a
                    // recycled row shows nothing instead of the previous record's value.
                    if (record.getMac() != null && record.getMac().length() > 0) {

                        holder.tvDevice.setText(record.getMac());
                    } else {
                        holder.tvDevice.setText("");
                    }
                    if (record.getHandlerName() != null && record.getHandlerName().length() > 0) {

                        holder.handlerName.setText(record.getHandlerName());
                    } else {
                        holder.handlerName.setText("");
                    }
                    if (record.getTelephone() != null && record.getTelephone().length() > 0) {
                        holder.tvTel.setText(record.getTelephone());
                    } else {
                        holder.tvTel.setText("");
                    }
                    // Content is set with no null or length check and goes to setText as it is.
                    holder.tvContent.setText(record.getMaintenanceContent());
                    // The time is shown only when it is longer than 10 characters. An 11-character
                    // value appears, but a 10-character one is cleared. Maintenance1Adapter
                    // accepts any non-empty time.
                    if (record.getMaintenanceTime() != null && record.getMaintenanceTime().length() > 10) {
                        holder.tvTime.setText(record.getMaintenanceTime());
                    } else {
                        holder.tvTime.setText("");
                    }
                } catch (Exception e) {

                }
            }
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tvDevice;
        private TextView tvTime;
        private TextView tvContent;
        private TextView handlerName;
        private TextView tvTel;
    }
}
