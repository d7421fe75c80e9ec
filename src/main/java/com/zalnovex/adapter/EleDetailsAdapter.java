/*
 * Renders each ElectricityData as a card showing address, online state, electricity figure,
 * contact name, phone and device. The public datas list is filled by the caller and read directly.
 * getView turns missing fields into display text and picks a background, a state label and a
 * number colour from the online state. Row views are inflated once, and their seven views are kept
 * in a ViewHolder tag.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.ElectricityData;

import java.util.ArrayList;
import java.util.List;

public class EleDetailsAdapter extends BaseAdapter {
    /**
     * Public so the caller can fill or replace it; it must not be null, because getCount reads its
     * size.
     */
    public List<ElectricityData> datas = new ArrayList<ElectricityData>();
    /**
     * Index 0 is the label for state true and index 1 is the label for state false.
     */
    private int[] OnandOff = new int[]{R.string.eledetails_on_line, R.string.eledetails_off_line};

    private LayoutInflater layoutInflater;

    public EleDetailsAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return datas.size();
    }


    public Object getItem(int position) {
        return datas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.ele_details_cell,
                    null);
            holder.topView = (RelativeLayout) convertView.findViewById(R.id.top);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.stateView = (TextView) convertView.findViewById(R.id.state);
            holder.numberView = (TextView) convertView.findViewById(R.id.number);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
            holder.deviceView = (TextView) convertView.findViewById(R.id.device);
            // Set once when the row is created, so reused rows keep it selected.
            holder.deviceView.setSelected(true);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ElectricityData electricityData = datas.get(position);
        String build = electricityData.getBuild();
        String unit = electricityData.getUnit();
        String room = electricityData.getRoom();
        String name = electricityData.getName();
        String device = electricityData.getDevice();
        String phone = electricityData.getPhone();
        String electricity = electricityData.getElectricity();

        // Only a state equal to the exact literal below gives true; null or any other text gives
        // false.
        boolean state = true;
        if (electricityData.getState() != null) {
            if (electricityData.getState().equals("在线")) {
                state = true;
            } else {
                state = false;
            }
        } else
            state = false;
        // Plain concatenation with no separators: build "B1", unit "U2" and room "301" give
        // "B1U2301", and a null part prints as "null".
        String address = build + unit + room;
        // Null or empty electricity shows "0" instead of a blank.
        if (electricity == null || electricity.length() == 0) {
            electricity = "0";
        }
        // Both branches set all three views, so a reused card never keeps the previous row's state
        // styling. The colours are opaque ARGB literals.
        if (state) {
            holder.topView.setBackgroundResource(R.drawable.ele_details_item_top1);
            holder.stateView.setText(OnandOff[0]);
            holder.numberView.setTextColor(0xff2589ff);
        } else {
            holder.topView.setBackgroundResource(R.drawable.ele_details_item_top2);
            holder.stateView.setText(OnandOff[1]);
            holder.numberView.setTextColor(0xfffe4a47);
        }

        // Null, empty or the literal text "null" all show as blank; device gets no such check.
        if (name == null || name.length() < 1 || name.equals("null"))
            name = "";
        if (phone == null || phone.length() < 1 || phone.equals("null"))
            phone = "";
        holder.addressView.setText(address);
        holder.numberView.setText(electricity);
        holder.nameView.setText(name);
        holder.phoneView.setText(phone);
        holder.deviceView.setText(device);
        return convertView;
    }

    class ViewHolder {
        private RelativeLayout topView;
        private TextView addressView;
        private TextView stateView;
        private TextView numberView;
        private TextView nameView;
        private TextView phoneView;
        private TextView deviceView;
    }

}
