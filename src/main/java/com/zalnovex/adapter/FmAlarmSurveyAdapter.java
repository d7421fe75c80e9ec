/*
 * Shows six fixed summary rows of one project's alarm figures. Each row pairs a label from namses
 * with one getter of the ProjectListData.Bean.Other passed in, and getView's switch picks the
 * getter by position. getItem returns null, so callers work with positions only.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.ProjectListData;

public class FmAlarmSurveyAdapter extends BaseAdapter {
    private ProjectListData.Bean.Other data = null;
    /**
     * The order matters: index i labels the value chosen by case i of the switch in getView.
     */
    private int[] namses = {R.string.s_bjzs, R.string.s_ycls1, R.string.s_ycll1, R.string.s_wcls1, R.string.s_wbjls, R.string.s_jrbj};
    private LayoutInflater layoutInflater;
    private Context context;

    public FmAlarmSurveyAdapter(Context context, ProjectListData.Bean.Other data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Fixed at 6 regardless of data. It has to stay equal to namses.length, since getView
        // indexes that array by position.
        return 6;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_alarm_survey, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvTotal = (TextView) convertView.findViewById(R.id.tvTotal);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        holder.tvName.setText(namses[position]);
            // data is used without a null check, so an adapter built with null data throws on the
            // first bind.
            switch (position) {
                case 0:
                    holder.tvTotal.setText(data.getTotalAlarmNum());
                    break;
                case 1:
                    holder.tvTotal.setText(data.getAlarmProcessedNum());
                    break;
                case 2:
                    holder.tvTotal.setText(data.getAlarmProcessedRate());
                    break;
                case 3:
                    holder.tvTotal.setText(data.getAlarmUnprocessedNum());
                    break;
                case 4:
                    holder.tvTotal.setText(data.getMaintainNum());
                    break;
                case 5:
                    holder.tvTotal.setText(data.getTodayTotalAlarmNum());
                    break;
            }

        return convertView;
    }

    class ViewHolder {
        private TextView tvName;
        private TextView tvTotal;
    }

}
