/*
 * Feeds a plain list view from the activity's datas list, which mixes date headers
 * (AlarmHeaderData) and alarm rows (AlarmListData). getView picks the row kind with instanceof. It
 * reuses convertView only when its tag holds the matching holder type, and otherwise inflates
 * item_realtime_head or item_realtime_data. Alarm rows are filled with the same rules as the
 * grouped recycler adapter: cleaned text, a badge sized by count length, and backgrounds chosen
 * from status and region. The list is read from the activity on each call, so rows reflect its
 * contents at that moment.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.AlarmListActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmHeaderData;
import com.zalnovex.model.AlarmListData;

public class AlarmListAdapter1 extends BaseAdapter {

	/**
	 * Source of datas, isProject, macName and resources, all read at bind time rather than stored
	 * here.
	 */
	private AlarmListActivity activity;
	private LayoutInflater layoutInflater;

	private ItemCheckListener itemListener;
	public void setOnItemClickSeeListener(final ItemCheckListener listener) {
		this.itemListener = listener;
	}

	public AlarmListAdapter1(AlarmListActivity activity, Context context) {
		this.activity = activity;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// A null datas list shows as an empty list rather than failing.
		if (activity.datas != null) {
			return activity.datas.size();
		}
		return 0;
	}

	public Object getItem(int i) {
		return null;
	}

	/**
	 * The position doubles as the id.
	 */
	public long getItemId(int i) {
		return i;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View v = convertView;
		// Header rows and alarm rows share convertView recycling, so the tag check below decides
		// whether a recycled view fits this row.
		if (activity.datas.get(position) instanceof AlarmHeaderData) {

			HeaderViewHolder headHolder = null;
			// A recycled view tagged with an AlarmViewHolder cannot show a header, so a new header
			// layout is inflated instead of casting to the wrong holder.
			if (convertView == null
					|| (convertView != null && !(convertView.getTag() instanceof HeaderViewHolder))) {
				headHolder = new HeaderViewHolder();
				v = layoutInflater.inflate(R.layout.item_realtime_head, null);

				headHolder.tvDate = (TextView) v.findViewById(R.id.tvDate);

				v.setTag(headHolder);
			} else {
				v = convertView;
				headHolder = (HeaderViewHolder) v.getTag();
			}

			final AlarmHeaderData data = (AlarmHeaderData) activity.datas.get(position);
			if (data != null) {
				String showtoday = data.getDate();
				headHolder.tvDate.setText(showtoday);
			}

		} else if (activity.datas.get(position) instanceof AlarmListData) {

			AlarmViewHolder alarmHolder = null;
			// Same rule for alarm rows: a recycled view is reused only when its tag is an
			// AlarmViewHolder.
			if (convertView == null
					|| (convertView != null && !(convertView.getTag() instanceof AlarmViewHolder))) {
				alarmHolder = new AlarmViewHolder();
				v = layoutInflater.inflate(R.layout.item_realtime_data, null);

				alarmHolder.rlData = (RelativeLayout) v.findViewById(R.id.rlData);
				alarmHolder.rlAlarm = (RelativeLayout) v.findViewById(R.id.rlAlarm);
				alarmHolder.rlAlarmNumber = (RelativeLayout) v.findViewById(R.id.rlAlarmNumber);

				alarmHolder.cvAlarmType = (TextView) v.findViewById(R.id.cvAlarmType);
				alarmHolder.tvProjectName = (TextView) v.findViewById(R.id.tvProjectName);
				alarmHolder.tvAddress = (TextView) v.findViewById(R.id.tvAddress);
				alarmHolder.tvAlarmNumber = (TextView) v.findViewById(R.id.tvAlarmNumber);

				// Selection is set once, when the holder is created.
				alarmHolder.tvProjectName.setSelected(true);
				alarmHolder.tvAddress.setSelected(true);


				v.setTag(alarmHolder);
			} else {
				v = convertView;
				alarmHolder = (AlarmViewHolder) v.getTag();
			}

			final AlarmListData data = (AlarmListData) activity.datas.get(position);
			if (data != null) {
				// Null, empty or the literal "null" becomes an empty string for each shown text.
				String alarm_nums = data.getAlarm_nums();
				if (alarm_nums == null || alarm_nums.equals("null") || alarm_nums.length() < 1)
					alarm_nums = "";
				String alarm_name = data.getAlarm_name();
				if (alarm_name == null || alarm_name.equals("null") || alarm_name.length() < 1)
					alarm_name = "";

				// Project mode uses the row's project name and address. Device mode shows the
				// activity's single macName beside each row's addr_position.
				if (activity.isProject) {
					String project_name = data.getProject_name();
					if (project_name == null || project_name.equals("null") || project_name.length() < 1)
						project_name = "";
					String project_address = data.getProject_address();
					if (project_address == null || project_address.equals("null") || project_address.length() < 1)
						project_address = "";
					alarmHolder.tvProjectName.setText(project_name);
					alarmHolder.tvAddress.setText(project_address);
				} else {
					String macName = activity.macName;
					if (macName == null || macName.equals("null") || macName.length() < 1)
						macName = "";
					String addr_position = data.getAddr_position();
					if (addr_position == null || addr_position.equals("null") || addr_position.length() < 1)
						addr_position = "";
					alarmHolder.tvProjectName.setText(macName);
					alarmHolder.tvAddress.setText(addr_position);
				}

				Float height = activity.getResources().getDimension(R.dimen.dp_28);
				int rlAlarmNumberW;
				// One or two characters use the dp_28 width. Each character past two adds one
				// dp_11 to dp_22, so "123" gets dp_22 + dp_11.
				if (alarm_nums.length() == 1 || alarm_nums.length() == 2)
					rlAlarmNumberW = (int) activity.getResources().getDimension(R.dimen.dp_28);
				else
					rlAlarmNumberW = (int) activity.getResources().getDimension(R.dimen.dp_22) + (int) (activity.getResources().getDimension(R.dimen.dp_11) * (alarm_nums.length() - 2));
				alarmHolder.rlAlarmNumber.getLayoutParams().width = rlAlarmNumberW;
				alarmHolder.tvAlarmNumber.setText(alarm_nums);

				String alarm_status = data.getAlarm_status();
				// Over four characters gives one line at four ems, selected. Exactly four is split
				// into two lines of two, so "ABCD" shows as "AB\nCD". Fewer gives one line at
				// three ems. All three settings are set each time because views are recycled.
				if (alarm_name.length() > 4) {
					alarmHolder.cvAlarmType.setEms(4);
					alarmHolder.cvAlarmType.setMaxEms(4);
					alarmHolder.cvAlarmType.setSingleLine(true);
					alarmHolder.cvAlarmType.setSelected(true);
					alarmHolder.cvAlarmType.setText(alarm_name);
				} else {
					if (alarm_name.length() == 4) {
						alarm_name = alarm_name.substring(0, 2) + "\n" + alarm_name.substring(2, 4);
						alarmHolder.cvAlarmType.setEms(2);
						alarmHolder.cvAlarmType.setMaxEms(2);
						alarmHolder.cvAlarmType.setSingleLine(false);
						alarmHolder.cvAlarmType.setSelected(false);
						alarmHolder.cvAlarmType.setText(alarm_name);
					} else {
						alarmHolder.cvAlarmType.setEms(3);
						alarmHolder.cvAlarmType.setMaxEms(3);
						alarmHolder.cvAlarmType.setSingleLine(true);
						alarmHolder.cvAlarmType.setSelected(false);
						alarmHolder.cvAlarmType.setText(alarm_name);
					}
                }
				// Visibility is set to visible for every bound alarm row.
				alarmHolder.cvAlarmType.setVisibility(View.VISIBLE);
				// Only status "1" selects realtime_dot1; anything else, null included, gets
				// realtime_dot2.
				if (alarm_status != null && alarm_status.equals("1"))
					alarmHolder.rlAlarm.setBackgroundResource(R.drawable.realtime_dot1);
				else
					alarmHolder.rlAlarm.setBackgroundResource(R.drawable.realtime_dot2);

				int region = data.getRegion();
				// Regions outside 0 to 2 all share realtime_square_3.
				if (region == 0)
					alarmHolder.rlData.setBackgroundResource(R.drawable.realtime_square_0);
				else if (region == 1)
					alarmHolder.rlData.setBackgroundResource(R.drawable.realtime_square_1);
				else if (region == 2)
					alarmHolder.rlData.setBackgroundResource(R.drawable.realtime_square_2);
				else
					alarmHolder.rlData.setBackgroundResource(R.drawable.realtime_square_3);

			}

		}

		// An entry of neither type gets convertView back exactly as it was passed in.
		return v;
	}

	/**
	 * Holder for header rows; its class is what the tag checks above tell apart.
	 */
	class HeaderViewHolder {

		private TextView tvDate;

	}

	class AlarmViewHolder {

		private TextView cvAlarmType, tvProjectName, tvAddress, tvAlarmNumber;
		private RelativeLayout rlData, rlAlarm, rlAlarmNumber;

	}

	public interface ItemCheckListener {
		void itemCheck(int position, AlarmListData data);
	}

}
