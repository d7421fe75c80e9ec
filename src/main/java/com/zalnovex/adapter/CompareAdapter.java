/*
 * Shows comparison alarm records, one row each, with two device labels, a result text, a time and
 * a delete button. Callers fill the public datas list directly and then refresh the list view.
 * Labels depend on the record type. Type "1" rewrites both underscore-separated device strings
 * into a name followed by the leading part in parentheses. Other types pair name1 with device1 and
 * the record title. The delete button carries the record's index as its tag.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.CompareAlarmData;

import java.util.ArrayList;
import java.util.List;

public class CompareAdapter extends BaseAdapter {
    public List<CompareAlarmData> datas = new ArrayList<CompareAlarmData>();
    private LayoutInflater layoutInflater;

    public CompareAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new CompareAdapter.ViewHolder();
            view = this.layoutInflater.inflate(R.layout.compare_cell, null);
            holder.device1View = ((TextView) view.findViewById(R.id.device1));
            holder.device2View = ((TextView) view.findViewById(R.id.device2));
            holder.iconView = ((ImageView) view.findViewById(R.id.icon));
            holder.infoView = ((TextView) view.findViewById(R.id.info));
            holder.timeView = ((TextView) view.findViewById(R.id.time));
            holder.deleteView = ((ImageButton) view.findViewById(R.id.delete));

            view.setTag(holder);
        } else {
            holder = (CompareAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }

        // The position must fall within datas, and getDateTime and getType must not return null,
        // since all three are used without guards.
        CompareAlarmData data = this.datas.get(position);

        holder.device1View.setSelected(true);
        holder.device2View.setSelected(true);

        String device1 = data.getDevice1();
        String device2 = data.getDevice2();
        String name1 = data.getName1();
        String name2 = data.getName2();
        String info = data.getResult();
        String time = data.getDateTime();
        String str = data.getTitle();
        // Spaces become line breaks, so a date and time separated by a space stack on two lines.
        time = time.replace(" ", "\n");

        if (data.getType().equals("1")) {
            String[] args;
            // Only strings with at least one underscore are rewritten. With an empty name1,
            // "A_B_C" becomes "C(A)"; with name1 "Pump" it becomes "Pump(A)". Strings without an
            // underscore are shown as they are.
            if ((device1.length() > 0) && (device1.split("_").length > 1)) {
                args = device1.split("_");
                device1 = (name1 == null) || (name1.length() == 0) ? args[(args.length - 1)] : name1;
                device1 = device1 + "(" + args[0] + ")";
            }

            if ((device2.length() > 0) && (device2.split("_").length > 1)) {
                args = device2.split("_");
                device2 = (name2 == null) || (name2.length() == 0) ? args[(args.length - 1)] : name2;
                device2 = device2 + "(" + args[0] + ")";
            }

            holder.device1View.setText(device1);
            holder.device2View.setText(device2);
        } else {
            holder.device1View.setText(name1);
            holder.device2View.setText(device1 + "(" + str + ")");
        }

        holder.infoView.setText(info);
        holder.timeView.setText(time);
        holder.iconView.setImageResource(R.drawable.alarm_icon1);
        holder.deleteView.setTag(data.getIndex());

        return view;
    }

    class ViewHolder {
        private ImageButton deleteView;
        private TextView device1View;
        private TextView device2View;
        private ImageView iconView;
        private TextView infoView;
        private TextView timeView;

        ViewHolder() {
        }
    }
}
