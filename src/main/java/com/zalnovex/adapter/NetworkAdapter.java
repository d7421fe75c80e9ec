/*
 * Same row binding as MacAdapter, but fed from NetworkActivity's datas list. Each MactotalData
 * becomes a row labelled with its mac and name, with a check box mirroring isXz. No list is held
 * here; every call reads activity.datas, so count and rows follow that list once
 * notifyDataSetChanged is called.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.NetworkActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.MactotalData;

public class NetworkAdapter extends BaseAdapter {

	private NetworkActivity activity;
	private LayoutInflater layoutInflater;

	public NetworkAdapter(NetworkActivity a) {
		this.activity = a;
		layoutInflater = LayoutInflater.from(a);
	}

	@Override
	public int getCount() {
		if (activity.datas != null)
			return activity.datas.size();
		else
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
		View view = convertView;
		// A row is inflated only when there is no recycled view. The holder goes into the view's
		// tag so that later binds reuse the looked-up views.
		if (view == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.mac_cell, null);
			holder.itemView = (RelativeLayout) convertView
					.findViewById(R.id.build_item);
			holder.textView = (TextView) convertView.findViewById(R.id.tvMac);
			holder.checkView = (CheckBox) convertView
					.findViewById(R.id.btnCheck);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		MactotalData data = activity.datas.get(position);
		String macStr = "";
		String name = "";
		String k = data.getMac();
		String m = data.getName();
		// Name and mac each become an empty string when null, empty or the text "null". For
		// example, a null mac with name "B" shows "(B)".
		if (m != null) {
			if (m.length() < 1 || m.equals("null")) {
				name = "";
			} else
				name = m;
		} else {
			name = "";
		}
		if (k != null) {
			if (k.length() < 1 || k.equals("null")) {
				macStr = "";
			} else
				macStr = k;
		} else {
			macStr = "";
		}
		String macName = macStr + "(" + name + ")";
		holder.textView.setText(macName);
		boolean isXz = data.isXz();
		if (isXz) {
			holder.checkView.setChecked(true);
		} else {
			holder.checkView.setChecked(false);
		}
		return convertView;
	}

	class ViewHolder {
		private RelativeLayout itemView;
		private TextView textView;
		private CheckBox checkView;
	}

}
