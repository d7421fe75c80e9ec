/*
 * Binds MaintenanceRecord objects to rows showing project name, project address, handler name,
 * telephone, handling result and maintenance time. Each getView reuses a recycled row through the
 * ViewHolder in its tag, then copies each field into its text view. A null or empty field writes
 * an empty string, so a recycled row does not keep that field from the previous record. The
 * constructor's list is kept by reference and may be null, which gives no rows.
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

public class Maintenance1Adapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<MaintenanceRecord> datas;

    public Maintenance1Adapter(Context c, List<MaintenanceRecord> list) {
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

        // A row is inflated and its six views looked up only when nothing is recycled. Afterwards
        // the holder in the tag supplies them.
        if (view == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.lv_item_maintenance1, null);
            holder.tvPName = (TextView) convertView.findViewById(R.id.tvPName);
            holder.tvAddres = (TextView) convertView.findViewById(R.id.tvAddres);
            holder.tvStaff = (TextView) convertView.findViewById(R.id.tvStaff);
            holder.tvTel = (TextView) convertView.findViewById(R.id.tvTel);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // All six text views are set selected on each bind, which Android needs for marquee
        // ellipsizing to scroll.
        holder.tvPName.setSelected(true);
        holder.tvAddres.setSelected(true);
        holder.tvStaff.setSelected(true);
        holder.tvTel.setSelected(true);
        holder.tvContent.setSelected(true);
        holder.tvTime.setSelected(true);
        // With a null or empty list, binding is skipped and the row comes back unfilled.
        if (datas != null){
            if (datas.size() > 0) {
                // Exceptions from the lookup or any getter are caught here. Fields set before the
                // failure show the new record, and the rest keep their previous text.
                try {
                    MaintenanceRecord record = datas.get(position);
                    // Every field follows the same rule: show the text when it is non-null and at
                    // least one character long, otherwise clear it. Unlike MaintenanceAdapter, any
                    // non-empty time is shown.
                    if (record.getpName() != null && record.getpName().length() > 0) {
                        holder.tvPName.setText(record.getpName());
                    } else {
                        holder.tvPName.setText("");
                    }
                    if (record.getpAddress() != null && record.getpAddress().length() > 0) {
                        holder.tvAddres.setText(record.getpAddress());
                    } else {
                        holder.tvAddres.setText("");
                    }
                    if (record.getHandlerName() != null && record.getHandlerName().length() > 0) {
                        holder.tvStaff.setText(record.getHandlerName());
                    } else {
                        holder.tvStaff.setText("");
                    }
                    if (record.getTelephone() != null && record.getTelephone().length() > 0) {
                        holder.tvTel.setText(record.getTelephone());
                    } else {
                        holder.tvTel.setText("");
                    }
                    if (record.getHandledResult() != null && record.getHandledResult().length() > 0) {
                        holder.tvContent.setText(record.getHandledResult());
                    } else {
                        holder.tvContent.setText("");
                    }
                    if (record.getMaintenanceTime() != null && record.getMaintenanceTime().length() > 0) {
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
        private TextView tvPName;
        private TextView tvAddres;
        private TextView tvStaff;
        private TextView tvTel;
        private TextView tvContent;
        private TextView tvTime;
    }
}
