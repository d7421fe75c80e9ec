/*
 * Shows a fixed menu of alarm categories, each row pairing an icon with a label taken from the
 * same index of two parallel resource arrays. No data is passed in. The row count comes from the
 * label array and getView uses the same position to index the icon array, so both arrays must keep
 * the same length and order. Each row container is tagged with its position so that code holding
 * the row view can read which entry it belongs to.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;

public class SecurityAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater layoutInflater;
	/**
	 * The order does not follow the numeric suffixes; entry i must stay paired with label i in
	 * namses, so reorder both arrays together.
	 */
	private int[] icons = new int[]{
			R.drawable.security_icon0,			
			R.drawable.security_icon1,
			R.drawable.security_icon4,
			R.drawable.security_icon3,
			R.drawable.security_icon5,
			R.drawable.security_icon2,
			R.drawable.security_icon6,
			R.drawable.security_icon7,
			R.drawable.security_icon8,
			R.drawable.security_icon9,
			R.drawable.security_icon10,
			R.drawable.security_icon11,
			R.drawable.security_icon12,
	};
	
	/**
	 * Drives getCount; it holds 13 entries, matching the 13 icons.
	 */
	private int[] namses = new int[]{
			R.string.alarm_all,
			R.string.alarm_leakage_current_monitor,
			R.string.alarm_leakage_ure,
			R.string.alarm_leakage_alarm,
			R.string.alarm_temperature_alarm,
			R.string.alarm_leakage_self_check,
			R.string.alarm_short_circuit_alarm,
			R.string.alarm_overvoltage,
			R.string.alarm_overcurrent_overload,
			R.string.alarm_fire_alarm,
			R.string.alarm_three_phase_alarm,
			R.string.alarm_electricity_fraud,
			R.string.alarm_open_close_warning,
	};

	public SecurityAdapter(Context context){
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// The count comes only from the labels, so an icon array shorter than this one would make
		// icons[position] go out of range.
		return namses.length;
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
	public View getView(int position, View convertView, ViewGroup viewGroup) {
    	ViewHolder viewHolder = null;
        if (convertView == null) {
        	viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.security_cell, null);
            
            viewHolder.itemView = (LinearLayout) convertView.findViewById(R.id.cell_item);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.cell_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.cell_name);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder ) convertView.getTag();
        }
        
        viewHolder.iconView.setImageResource(icons[position]);
        viewHolder.nameView.setText(namses[position]);
        
        // Tags the container, not the root view, because the root's tag already holds the
        // ViewHolder.
        viewHolder.itemView.setTag(position);
        
		return convertView;
	}
	
	class ViewHolder {
		private LinearLayout itemView;
		private ImageView iconView;
		private TextView nameView;
	}
}
