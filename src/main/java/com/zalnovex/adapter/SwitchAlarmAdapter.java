/*
 * Binds a list of CommonData name/value pairs to rows that hold a label and a checkbox. Each row
 * is inflated once and then reused through a ViewHolder kept in the view's tag. Names pass through
 * Tooles.csHandoverTrip before they are shown, and only a value of exactly "1" checks the box. A
 * click on a checkbox reports its new state and the row position to the ItemCheckListener given to
 * setOnItemClickSeeListener.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.CommonData;
import com.zalnovex.toole.Tooles;

import java.util.List;

public class SwitchAlarmAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater layoutInflater;
	private List<CommonData> datas;
	private ItemCheckListener itemListener;

	public SwitchAlarmAdapter(Context _context, List<CommonData> _lists) {
		context = _context;
		datas = _lists;
		layoutInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return this.datas.size();
	}

	public Object getItem(int item) {
		return datas.get(item);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = convertView;
		if (convertView == null) {
			holder = new ViewHolder();
			view = layoutInflater.inflate(R.layout.item_switch_alarm, null);
			holder.tvName = (TextView) view.findViewById(R.id.tvName);
			holder.tbSwitch = (CheckBox) view.findViewById(R.id.tbSwitch);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		CommonData commonData = datas.get(position);
		String name = commonData.getName();
		String value = commonData.getValue();
		name = Tooles.csHandoverTrip(name,context);
		holder.tvName.setText(name);
		// Any value other than "1", such as "0" or "", leaves the box unchecked, and value must be
		// non-null because equals is called on it.
		boolean checked = false;
		if (value.equals("1")) {
			checked = true;
		}
		holder.tbSwitch.setChecked(checked);
		final ViewHolder finalHolder = holder;
		// A new listener is attached on every bind and replaces the one from the row's previous
		// position, so a recycled checkbox reports the position it now shows.
		holder.tbSwitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The CheckBox toggles itself before onClick runs, so isChecked gives the new
				// state.
				boolean check = finalHolder.tbSwitch.isChecked();
				itemListener.itemCheck(check,position);
			}
		});

		return view;
	}

	/**
	 * Must be called before the first checkbox click, because the click handler calls the listener
	 * without checking it.
	 */
	public void setOnItemClickSeeListener(ItemCheckListener itemSeedListener) {
		itemListener = itemSeedListener;
	}

	public class ViewHolder {
		public TextView tvName;
		public CheckBox tbSwitch;
	}
}
