/*
 * Shows one row per entry of the value list, with its matching time string beside it. The
 * constructor keeps the caller's two lists by reference, so both must stay index-aligned: row i
 * reads datas[i] and times[i]. getView inflates the row layout only for a new view and caches its
 * two TextViews in a ViewHolder tag. It then reformats the time and parses the value on every
 * bind.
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

public class DataViewSwAdapter extends BaseAdapter {
	private Context activity;
	private LayoutInflater layoutInflater;

	/**
	 * Appended after each value and set only by the constructor.
	 */
	private String unit = "";

	private List<String> datas = new ArrayList<String>();
	private List<String> times = new ArrayList<String>();

	public DataViewSwAdapter(Context context, List<String> datas2,
			List<String> times2, String unit2) {
		this.layoutInflater = LayoutInflater.from(context);
		this.datas = datas2;
		this.times = times2;
		this.unit = unit2;
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows, so getView is never asked for a row.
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
				String time = "";
				try {
					// Take the time part after the date, cut to at most 5 characters
					if (times.get(position).length() > 5) {
						// If the string has no space, index 1 is out of range and the inner catch
						// leaves the time empty. Example: a piece "12:34:56" after the space is
						// cut to "12:34".
						time = times.get(position).split(" ")[1];
						if (time.length() > 5) {
							time = time.substring(0, 5);
						}
					} else {
						time = times.get(position);
					}
				} catch (Exception e) {

				}

				holder.tvTime.setText(time);
				if (datas.size() > 0) {
					float dataP = 0F;
					try {

						// A value that fails to parse, or is null, leaves 0.0. A parsed value
						// prints in float form, so "12" with unit "V" shows "12.0V".
						dataP = Float.parseFloat(datas.get(position).trim());
					} catch (Exception e) {
					}
					holder.tvData1.setText(dataP + unit);
				}
			}
		} catch (Exception e) {
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	class ViewHolder {
		private TextView tvTime;
		private TextView tvData1;
	}

}
