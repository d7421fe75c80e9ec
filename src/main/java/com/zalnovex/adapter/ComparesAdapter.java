/*
 * Shows each CompareData in the public datas list as a row with its config name. The whole record
 * is stored on the row view and only its index on the delete view, so a touch on either can be
 * traced back to the record. Since getCount reads datas directly, changes to the list show after a
 * data-set change notification.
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
import com.zalnovex.model.CompareData;

import java.util.ArrayList;
import java.util.List;

public class ComparesAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Starts empty rather than null; getCount still returns 0 if the field is set to null.
     */
    public List<CompareData> datas= new ArrayList<CompareData>();

    public ComparesAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return (int)datas.size();
        }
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
        ViewHolder holder;
        View view;;
        if (convertView == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.compares_cell, null);
            holder.itemView = (RelativeLayout) view.findViewById(R.id.item);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.deleteView = (RelativeLayout) view.findViewById(R.id.delete);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // There is no null or range check here, so position must be below getCount.
        CompareData data= datas.get(position);
        String configName= data.getConfigName();
        holder.nameView.setText(configName);
        // The row view carries the whole record, while the delete view carries only its index.
        holder.itemView.setTag(data);
        holder.deleteView.setTag(data.getIndex());
        
        return view;
    }
    
    class ViewHolder {
        private RelativeLayout itemView;
        private TextView nameView;
        private RelativeLayout deleteView;
    }
    
}
