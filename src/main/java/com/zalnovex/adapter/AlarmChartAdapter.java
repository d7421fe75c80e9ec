/*
 * Builds legend rows for a pie chart from a PieDataSet set on the public dataSet field. Each row
 * shows the slice color, a translated label, a count and a share of valueSum. When type is 1, one
 * extra row follows the entries with the default red color and the repair label. Callers must set
 * dataSet and valueSum before the list draws, because getView reads both directly.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.zalnovex.activity.R;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CircularView;

/**
 * @Description 饼图适配器
 */
public class AlarmChartAdapter extends BaseAdapter {

    /**
     * Total the percentages are taken against; while it is 0 or less every row shows "0%".
     */
    public float valueSum;

    // type 1 adds one extra row after the chart entries
    private int type =1;

    public Context aContext;
    private LayoutInflater layoutInflater;

    private Typeface mTfLight;
    public PieDataSet dataSet;

    /**
     * type 1 makes getCount add one row after the chart entries; any other value shows only the
     * entries.
     */
    public AlarmChartAdapter(Context context , Typeface typeface, int type) {
        this.aContext = context;
        this.mTfLight = typeface;
        this.type = type;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // With no dataSet the count is 0, so getView, which reads dataSet unchecked, is never
        // reached.
        if (dataSet!=null&&dataSet.getValues()!=null){
            return dataSet.getValues().size()+(type==1?1:0);
        }else{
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


    class ViewHolder {
        private CircularView colorView;
        private TextView nameView;
        private TextView numberView;
        private TextView percentageView;
        private View lineView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.alarmchart_cell, null);
            holder.colorView = (CircularView) convertView
                    .findViewById(R.id.cell_color);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.cell_name);
            holder.numberView = (TextView) convertView
                    .findViewById(R.id.cell_number);
            holder.percentageView = (TextView) convertView
                    .findViewById(R.id.cell_percentage);
            holder.lineView = (View) convertView
                    .findViewById(R.id.cell_line);

            holder.nameView.setTypeface(mTfLight);
            holder.numberView.setTypeface(mTfLight);
            holder.percentageView.setTypeface(mTfLight);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Defaults used for the extra row past the entries: red, the repair label, and empty
        // number and percentage.
        int color = 0xffdf1d1d;
        String name = aContext.getString(R.string.str_repair);
        String number = "";
        String percentage = "";

        String str_0_strip = aContext.getString(R.string.str_0_strip);
        String str_strip = aContext.getString(R.string.str_strip);

        if (position < dataSet.getValues().size()) {
            PieEntry entry = dataSet.getValues().get(position);
            // Colors repeat when there are fewer colors than entries, via the modulo.
            color = dataSet.getColor(position%dataSet.getColors().size());
            name = entry.getLabel();
            // The count is the truncated value plus the unit string, or the fixed zero text when
            // the value is not positive.
            number = entry.getValue()>0 ? (int) entry.getValue()+str_strip : str_0_strip;
             // Rounds to one decimal and then drops a trailing ".0". For example, 1 of 3 gives
             // round(333.3)/10 = 33.3 and shows "33.3%", while 2 of 4 gives 50.0, shown as "50%".
             percentage = entry.getValue()>0&&valueSum>0 ? (Math.round((entry.getValue()/valueSum)*100*10) / 10f+"%").replace(".0","") : "0%";
        }
        String nameNew = Tooles.csHandover(name,aContext);
        holder.colorView.setBackgroundColor(color);
        holder.nameView.setText(nameNew);
        holder.numberView.setText(number);
        holder.percentageView.setText(percentage);
        // The divider is visible on even positions only.
        if (position%2==0){
            holder.lineView.setVisibility(View.VISIBLE);
        }else{
            holder.lineView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
