/*
 * Lists leak alarm records, each row showing an address and a count. Each row has a button that
 * opens LeakHistoryActivity for that record's MAC and address. The list passed to the constructor
 * is shared, not copied, and rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.zalnovex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnovex.activity.LeakHistoryActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmOfTime;

import java.util.ArrayList;
import java.util.List;

public class LeakAdapter extends BaseAdapter {

    private List<AlarmOfTime> datas = new ArrayList<AlarmOfTime>();
    private LayoutInflater layoutInflater;
    private Activity context;

    /**
     * context is an Activity because the row buttons start a new activity from it.
     */
    public LeakAdapter(Activity context, List<AlarmOfTime> datas) {
        this.context = context;
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.leak_cell, null);

            holder.buttonView = (ImageButton) convertView.findViewById(R.id.history);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.numberView = (TextView) convertView.findViewById(R.id.number);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips all binding, so a recycled row keeps showing the previous record.
        final AlarmOfTime data = datas.get(position);
        if (data != null) {
            String address = data.getAddress();
            String number = data.getNumber1();
            // A missing or empty count is shown as "0".
            if (number == null || number.length() == 0) {
                number = "0";
            }

            holder.addressView.setText(address);
            holder.numberView.setText(number);

            // The button's tag holds the record it opens, for code that reads the tag from the
            // view.
            holder.buttonView.setTag(data);
            holder.buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MAC and address are read when the button is tapped, from the record bound at
                    // that moment, and passed under the "mac" and "address" extras.
                    String mac = data.getMac();
                    String address = data.getAddress();


                        Intent intent = new Intent(context, LeakHistoryActivity.class);
                        intent.putExtra("mac", mac);
                        intent.putExtra("address", address);
                        context.startActivity(intent);

                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        private TextView addressView;
        private TextView numberView;
        private ImageButton buttonView;
    }

}
