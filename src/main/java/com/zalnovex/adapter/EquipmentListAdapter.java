/*
 * Renders each QueryBoxesData as a device card showing online state, an optional line count, mac,
 * name, address, alarm text and a device-type image. The caller's list is kept by reference and
 * read by position. getView fills every field inside one try block and then calls setDevicesImg,
 * which picks the device image from the equipment type and the online flag. The constructor's
 * Context is kept for resource lookups. Row views are inflated once, and their ten views are held
 * in a ViewHolder tag.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.QueryBoxesData;

import java.util.ArrayList;
import java.util.List;

public class EquipmentListAdapter extends BaseAdapter {
	private Context activity;
	private LayoutInflater layoutInflater;

	/**
	 * Shared with the caller; getCount calls size() on it, so it must not be null.
	 */
	private List<QueryBoxesData> queryBoxesData = new ArrayList<QueryBoxesData>();

	public EquipmentListAdapter(Context activity, List<QueryBoxesData> queryBoxesData) {
		super();
		this.activity = activity;
		this.layoutInflater = LayoutInflater.from(activity);
		this.queryBoxesData = queryBoxesData;
	}

	public int getCount() {
		return queryBoxesData.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = layoutInflater.inflate(R.layout.item_switch, null);
			holder.iv_onoff = (ImageView) convertView.findViewById(R.id.iv_onoff);
			holder.tv_onoff = (TextView) convertView.findViewById(R.id.tv_onoff);
			holder.tv_line_name = (TextView) convertView.findViewById(R.id.tv_line_name);
			holder.tv_line_number = (TextView) convertView.findViewById(R.id.tv_line_number);
			holder.tv_mac = (TextView) convertView.findViewById(R.id.tv_mac);
			holder.tv_mac_name = (TextView) convertView.findViewById(R.id.tv_mac_name);
			holder.tv_mac_address = (TextView) convertView.findViewById(R.id.tv_mac_address);
			holder.iv_mac_alarm = (ImageView) convertView.findViewById(R.id.iv_mac_alarm);
			holder.tv_mac_offlinetime = (TextView) convertView.findViewById(R.id.tv_mac_offlinetime);
			holder.iv_devices = (ImageView) convertView.findViewById(R.id.iv_devices);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// One catch covers the whole binding. An exception in one step stops the remaining steps for
		// that row, so part of a recycled view can keep another row's values.
		try {

			QueryBoxesData listData = queryBoxesData.get(position);
			// Online "1" and "0" each get their own label. Any other value, including null, shows
			// the offline icon and colour with the mac_tuoline text.
			if ("1".equals(listData.getOnline())) {
				holder.iv_onoff.setImageResource(R.drawable.ic_eq_online);
				holder.tv_onoff.setTextColor(0xff2589ff);
				holder.tv_onoff.setText(activity.getResources().getString(R.string.mac_online));
			} else if ("0".equals(listData.getOnline())) {
				holder.iv_onoff.setImageResource(R.drawable.ic_eq_offline);
				holder.tv_onoff.setTextColor(0xfffe4a47);
				holder.tv_onoff.setText(activity.getResources().getString(R.string.mac_offline));
			} else {
				holder.iv_onoff.setImageResource(R.drawable.ic_eq_offline);
				holder.tv_onoff.setTextColor(0xfffe4a47);
				holder.tv_onoff.setText(activity.getResources().getString(R.string.mac_tuoline));
			}

			// Only equipment types "1" and "2" show the line count. Other types hide both the
			// label and the number with GONE, so they take no space.
			if ("1".equals(listData.getEquipmentType()) || "2".equals(listData.getEquipmentType())) {
				// Concatenating with "" makes a String, so setText shows the count as text instead
				// of looking it up as a resource id.
				holder.tv_line_number.setText(listData.getCountAddr() + "");
				holder.tv_line_number.setVisibility(View.VISIBLE);
				holder.tv_line_name.setVisibility(View.VISIBLE);
			} else {
				holder.tv_line_number.setVisibility(View.GONE);
				holder.tv_line_name.setVisibility(View.GONE);
			}

			holder.tv_mac.setText(listData.getMac());
			holder.tv_mac_name.setText(listData.getName());

			// Build, unit and room are joined with no separator, and a null part prints as "null".
			holder.tv_mac_address.setText(listData.getBuild() + listData.getUnit() + listData.getRoom());
			// Alarm text that is null or shorter than three characters counts as no alarm and
			// shows the normal label. Longer text is shown as it is, in the alarm colour and with
			// the alarm icon.
			if (listData.getAlarmInfo() == null || listData.getAlarmInfo().length() < 3) {
				holder.tv_mac_offlinetime.setText(activity.getResources().getString(R.string.mac_normal));
				holder.tv_mac_offlinetime.setTextColor(0xff191919);
				holder.iv_mac_alarm.setImageResource(R.drawable.ic_mac_noalarm);
			} else {
				holder.tv_mac_offlinetime.setText(listData.getAlarmInfo());
				holder.tv_mac_offlinetime.setTextColor(0xfffe4a47);
				holder.iv_mac_alarm.setImageResource(R.drawable.ic_mac_alarm);
			}
			// String.valueOf turns a null into the text "null", so the switch never sees null and
			// such a row falls to the default case.
			setDevicesImg(holder, String.valueOf(listData.getEquipmentType()), String.valueOf(listData.getOnline()));

		} catch (Exception e) {

		}

		return convertView;
	}

	/**
	 * Picks the online drawable only when online is "1". Types "3" and "4" share ic_devices_4, "5"
	 * uses ic_devices_10, and any other type uses the type "1" images. The image is set as the
	 * view's background.
	 */
	private void setDevicesImg(ViewHolder holder, String equipmentType, String online) {
		switch (equipmentType) {
		case "1":
			if (online.equals("1")) {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_1);
			} else {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_1_off);
			}
			break;
		case "2":
			if (online.equals("1")) {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_2);
			} else {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_2_off);
			}
			break;
		case "3":
			if (online.equals("1")) {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_4);
			} else {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_4_off);
			}
			break;
		case "4":
			if (online.equals("1")) {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_4);
			} else {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_4_off);
			}
			break;
		case "5":
			if (online.equals("1")) {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_10);
			} else {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_10_off);
			}
			break;
		default:
			if (online.equals("1")) {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_1);
			} else {
				holder.iv_devices.setBackgroundResource(R.drawable.ic_devices_1_off);
			}
			break;

		}

	}

	/**
	 * Holds the views found once at inflation, so binding skips findViewById.
	 */
	class ViewHolder {
		private ImageView iv_onoff,iv_devices, iv_mac_alarm;
		private TextView tv_onoff, tv_line_name, tv_line_number, tv_mac, tv_mac_name,tv_mac_address,tv_mac_offlinetime;


	}

}
