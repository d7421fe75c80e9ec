/*
 * Builds the legend rows for a pie chart from the public dataSet. Each row shows the entry's
 * color, its label passed through Tooles.csHandover, its count and its share of valueSum. Callers
 * set dataSet and valueSum before refreshing the list. Two private lookups translate numeric type
 * codes into other codes.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.zalnovex.activity.R;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CircularTextView;

public class AlarmSpreadAdapter extends BaseAdapter {
    /**
     * While this is null the list shows no rows.
     */
    public PieDataSet dataSet ;
    private LayoutInflater layoutInflater;
    public Context context;
    /**
     * The percentage denominator. A value of 0 or less makes every row show "0%".
     */
    public float valueSum;
    class ViewHolder {
        private CircularTextView colorView;
        private TextView nameView;
        private TextView percentageView;
        private TextView numberView;
    }

    public AlarmSpreadAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (dataSet != null && dataSet.getValues() != null) {
            return dataSet.getValues().size();

        } else {
            return 0;
        }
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
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.lv_alarm_spread, null);
            holder.colorView = (CircularTextView) view.findViewById(R.id.cellColor);
            holder.nameView = (TextView) view.findViewById(R.id.cellName);
            holder.numberView = (TextView) view.findViewById(R.id.cellNumber);
            holder.percentageView = (TextView) view.findViewById(R.id.cellPercentage);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // These defaults are used when position is outside the entry list.
        String name = "0";
        String number = "";
        String percentage = "";
        int color = 0xffDF1D1D;
        if (position < dataSet.getValues().size()) {
            PieEntry entry = dataSet.getValues().get(position);
            // The modulo cycles through the colors, for example with 3 colors position 4 uses
            // color 1.
            color = dataSet.getColor(position % dataSet.getColors().size());
            name = entry.getLabel();
            number = "0";
            if (entry.getValue() > 0) {
                // The cast truncates, so 2.7 shows as "2", and values of 0 or less stay "0".
                number = (int) entry.getValue() + "";
            }
            percentage = "0%";
            if (entry.getValue() > 0 && valueSum > 0) {
                // percentage rounded to one decimal place, a trailing ".0" is dropped
                percentage = Math.round(entry.getValue() / valueSum * 100 * 10) / 10f + "%";
                percentage = percentage.replace(".0", "");
            }
        }
        // Also applied to the default "0" label when no entry exists.
        name = Tooles.csHandover(name, context);
        holder.colorView.setBackgroundColor(color);
        holder.nameView.setText(name);
        holder.numberView.setText(number);
        holder.percentageView.setText(percentage);
        return view;
    }

    /**
     * Odd codes 1, 3, 5 map to 4, 5, 6 and even codes 2, 4, 6 map to 1, 2, 3. Any other code gives
     * 0, for example 3 gives 5.
     */
    private int getInfoYJ(int type) {
        int info = 0;
        switch (type) {
            case 1:
                info = 4;
                break;
            case 2:
                info = 1;
                break;
            case 3:
                info = 5;
                break;
            case 4:
                info = 2;
                break;
            case 5:
                info = 6;
                break;
            case 6:
                info = 3;
                break;
            default:

                break;
        }
        return info;
    }

    /**
     * Odd codes n from 1 to 7 map to (n + 1) / 2 + 4, and even codes map to n / 2. For example 5
     * gives 7 and 8 gives 4, and any code outside 1 to 8 gives 0.
     */
    private int getInfoBJ(int type) {
        int info = 0;
        switch (type) {
            case 1:
                info = 5;
                break;
            case 2:
                info = 1;
                break;
            case 3:
                info = 6;
                break;
            case 4:
                info = 2;
                break;
            case 5:
                info = 7;
                break;
            case 6:
                info = 3;
                break;
            case 7:
                info = 8;
                break;
            case 8:
                info = 4;
                break;
            default:

                break;
        }
        return info;
    }

}
