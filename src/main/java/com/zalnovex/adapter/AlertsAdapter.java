/*
 * Shows one row per AlertsData, with the alarm name and a CheckBox set from isSwitch. A tap on a
 * box is reported to a single listener with the row position and the box's new checked state. The
 * adapter never writes that state back into the AlertsData. Unless the listener updates the item,
 * the next getView for that row resets the box to the old value.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlertsData;
import com.zalnovex.toole.Tooles;

import java.util.List;

/**
 * 报警弹窗设置列表：每行报警名称和开关，点击开关回调 (位置, 新状态)
 */
public class AlertsAdapter extends BaseAdapter {
    private OnItemClickSeeListener onItemClickSeeListener;
    private Context context;
    private List<AlertsData> datas;
    private LayoutInflater layoutInflater;

    public AlertsAdapter(Context context, List<AlertsData> datas) {
        this.context = context;
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // With a null parent, layout parameters declared on the root of alerts_item are not
            // applied to the row.
            convertView = layoutInflater.inflate(R.layout.alerts_item, null);
        }
        // datas is read directly, so the list must be non-null. getCount also calls size on it.
        AlertsData data = datas.get(position);
        TextView alarmName = (TextView) convertView.findViewById(R.id.alarm_name);
        final CheckBox tbSwitch = (CheckBox) convertView.findViewById(R.id.tb_switch);
        alarmName.setSelected(true);
        alarmName.setText(Tooles.csHandover(data.getAlarmName(), context));
        tbSwitch.setChecked(data.isSwitch());
        // A recycled row gets a new listener on every call, so the position captured here always
        // matches the data currently shown in that row.
        tbSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap only toggles the box on screen.
                if (onItemClickSeeListener != null)
                    onItemClickSeeListener.onSeeClick(position, tbSwitch.isChecked());
            }
        });
        return convertView;
    }

    public void setOnItemClickSeeListener(OnItemClickSeeListener listener) {
        this.onItemClickSeeListener = listener;
    }

    public interface OnItemClickSeeListener {
        void onSeeClick(int position, boolean isChecked);
    }
}
