/*
 * Shows a fixed six-row alarm summary. Each row's label comes from the namses array by position.
 * Only the last row shows a figure: today's total from the ProjectOthers passed to the
 * constructor.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.ProjectOthers;

public class AlarmOverviewAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater layoutInflater;

	/**
	 * Labels in display order. The position indexes this array directly, so it must keep six
	 * entries to match getCount.
	 */
	private int[] namses = { R.string.str_fmalarm1,
			R.string.str_fmalarm3,
			R.string.str_fmalarm5,
			R.string.str_fmalarm2,
			R.string.str_fmalarm4,
			R.string.str_fmalarm6 };

	private ProjectOthers pOthers = new ProjectOthers();

	public AlarmOverviewAdapter(Context context, ProjectOthers pOthers) {
		this.context = context;
		this.pOthers = pOthers;
		layoutInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return 6;
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		View v = null;
		if (convertView == null) {
			holder = new ViewHolder();
			v = layoutInflater.inflate(R.layout.alarmoverview_cell, null);

			holder.tvName = (TextView) v.findViewById(R.id.tvName);
			holder.tvTotal = (TextView) v.findViewById(R.id.tvTotal);

			v.setTag(holder);

		} else {
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}

		holder.tvName.setText(namses[position]);
		// Only position 5 writes tvTotal; other rows leave whatever the layout or the recycled
		// view already holds.
		if (position == 5){
			holder.tvTotal.setText(pOthers.getTodayTotalAlarmNum());
		}

		return v;
	}

	class ViewHolder {

		private TextView tvName, tvTotal;
	}

}
