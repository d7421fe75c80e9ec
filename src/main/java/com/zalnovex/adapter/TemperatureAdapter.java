/*
 * Binds AlarmOfTime records to data-bound temperature cells, each showing up to three readings and
 * a history button. The generated binding object is stored in the view's tag so it can be reused.
 * A reading that is null or empty is shown as "无" with its unit hidden. The history button opens
 * TempHistoryActivity with the record's mac and address as extras.
 */
package com.zalnovex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.R;
import com.zalnovex.activity.TempHistoryActivity;
import com.zalnovex.activity.databinding.TemperatureCellBinding;
import com.zalnovex.model.AlarmOfTime;

import java.util.ArrayList;
import java.util.List;

public class TemperatureAdapter extends BaseAdapter {
	private Activity context;
	private LayoutInflater layoutInflater;
	private List<AlarmOfTime> datas = new ArrayList<>();

	public TemperatureAdapter(Activity context, List<AlarmOfTime> datas) {
		this.context = context;
		this.datas = datas;
		layoutInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// A null or empty list gives zero rows.
		if (datas != null && datas.size() > 0){
			return datas.size();
		}
		return 0;
	}

	/**
	 * Unlike getCount, this reads the list with no null or range check, so the position must be
	 * valid.
	 */
	public Object getItem(int position) {
		return datas.get(position);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TemperatureCellBinding cellBinding;
		View view = convertView;
		if (convertView == null) {
			// Passing the parent with attachToRoot false lets the root get layout params from the
			// list without being added to it.
			cellBinding = DataBindingUtil.inflate(layoutInflater, R.layout.temperature_cell, parent, false);
			view = cellBinding.getRoot();
			view.setTag(cellBinding);
		} else {
			cellBinding = (TemperatureCellBinding) view.getTag();
		}
		try {
			if (datas != null && datas.size() > 0) {
				// The record is set as a layout variable, and the reading texts are then set by
				// hand below.
				cellBinding.setVariable(1, datas.get(position));
				AlarmOfTime data = datas.get(position);
				String no1 = data.getNumber1();
				String no2 = data.getNumber2();
				String no3 = data.getNumber3();
				// Each of the three readings is handled on its own. For example, number1 "23.5"
				// with number2 "" shows "23.5" with its unit and "无" without one.
				if (no1 == null || no1.length() == 0) {
					cellBinding.number1Unit.setVisibility(View.GONE);
					no1 = "无";
				} else {
					cellBinding.number1Unit.setVisibility(View.VISIBLE);
				}
				if (no2 == null || no2.length() == 0) {
					cellBinding.number2Unit.setVisibility(View.GONE);
					no2 = "无";
				} else {
					cellBinding.number2Unit.setVisibility(View.VISIBLE);
				}
				if (no3 == null || no3.length() == 0) {
					cellBinding.number3Unit.setVisibility(View.GONE);
					no3 = "无";
				} else {
					cellBinding.number3Unit.setVisibility(View.VISIBLE);
				}
				cellBinding.number1.setText(no1);
				cellBinding.number2.setText(no2);
				cellBinding.number3.setText(no3);
				// The listener captures this bind's record and is replaced on every rebind, so a
				// recycled cell opens the history for the record it shows now.
				cellBinding.history.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String mac = data.getMac();
						String address = data.getAddress();
						Intent intent = new Intent(context, TempHistoryActivity.class);
						intent.putExtra("mac", mac);
						intent.putExtra("address", address);
						context.startActivity(intent);
					}
				});
				// Flushes pending binding updates so the cell is up to date before it is returned.
				cellBinding.executePendingBindings();
			}
		} catch (Exception e) {
		}
		return view;
	}
}
