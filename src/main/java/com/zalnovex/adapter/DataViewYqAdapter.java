/*
 * Binds parallel lists of values and time strings into rows of the same layout, showing each value
 * as received rather than parsed. Row i reads index i of both lists, which the constructor keeps
 * by reference, so the times list must be at least as long as the values list. Row views are
 * inflated once and their TextViews are reused through a ViewHolder tag.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;

import java.util.ArrayList;
import java.util.List;

public class DataViewYqAdapter extends BaseAdapter {
	private Context activity;
	private LayoutInflater layoutInflater;
	
	private String unit = "";

	private List<String> datas = new ArrayList<String>();
	private List<String> times = new ArrayList<String>();

	public DataViewYqAdapter(Context context, List<String> datas2,
			List<String> times2, String unit2) {
		this.layoutInflater = LayoutInflater.from(context);
		this.datas = datas2;
		this.times = times2;
		this.unit = unit2;
	}

	@Override
	public int getCount() {
		if (datas != null && datas.size() > 0)
			return datas.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.lv_item_dataview,
					null);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvData1 = (TextView) convertView.findViewById(R.id.tv_data1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {

			if ((null != datas) && (datas.size() > 0)) {
				// A missing times entry throws here, and the outer catch then skips both setText
				// calls, so a reused row keeps the text it showed before.
				String times1 = times.get(position);
				String time = "";
				// Keeps the leading five characters, so "12:34:56" becomes "12:34".
				if (times1.length() > 5) {
					time = times1.substring(0, 5);
				} else {
					time = times1;
				}

				holder.tvTime.setText(time);
				if (datas.size() > 0) {
					// This is plain string concatenation, so a null entry shows as "null" followed
					// by the unit.
					holder.tvData1.setText("" + datas.get(position)+ unit);
				}
			}
		} catch (Exception e) {
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	class ViewHolder {
		private TextView tvTime;
		private TextView tvData1;

	}

}
