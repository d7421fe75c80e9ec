/*
 * Feeds a list view with name/value rows read straight from the owning ProjectDetailsActivity's
 * commonDatas list, which the adapter holds through the activity and never copies. Each row reuses
 * a recycled cell through a ViewHolder kept in the view's tag, and its two text views are filled
 * from the element at that position.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.ProjectDetailsActivity;
import com.zalnovex.activity.R;

public class ProjectDeviceAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private ProjectDetailsActivity activity;

    public ProjectDeviceAdapter(ProjectDetailsActivity activity) {
        this.layoutInflater = LayoutInflater.from(activity);
        this.activity = activity;
    }


    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so the list view asks for no cells
        // until the activity fills commonDatas.
        if (activity.commonDatas != null && activity.commonDatas.size() > 0){
            return activity.commonDatas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns no item; code that needs the row's data must read activity.commonDatas at that
        // position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is only the position, so ids move whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first use inflates the cell and caches its two TextViews in a holder set as the
        // view's tag; a recycled view gets its holder back without calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.project_device_cell, null);
            holder.tvValue = convertView.findViewById(R.id.tvValue);
            holder.tvName = convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Repeats the getCount guard; the position is in range because the list view only asks for
        // positions below getCount.
        if (activity.commonDatas != null && activity.commonDatas.size() > 0){
            holder.tvName.setText(activity.commonDatas.get(position).getName());
            holder.tvValue.setText(activity.commonDatas.get(position).getValue());
        }
        return convertView;
    }


    class ViewHolder {
        private TextView tvName;
        private TextView tvValue;
    }

}
