/*
 * Binds the alarm record list of an AlarmRecordActivity from the list of AlarmNewData given at
 * construction. Each row's look depends on two activity flags read at bind time: isState hides
 * every selection checkbox, and isProject switches between a device block and a plain time line.
 * The record's status then picks which buttons and which maintenance label appear. Checkbox and
 * button taps are forwarded with the row position to the OnAlarmItemClickListener set through
 * setOnAlarmItemListener.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.AlarmRecordActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmNewData;

import java.util.List;

public class AlarmRecordAdapter extends BaseAdapter {

	private AlarmRecordActivity context;
	private LayoutInflater layoutInflater;
	/**
	 * Held by reference, so getView reads whatever the list holds at the time it runs.
	 */
	private List<AlarmNewData> datas;

	private OnAlarmItemClickListener itemListener;

	public AlarmRecordAdapter(AlarmRecordActivity context, List<AlarmNewData> data) {
		this.context = context;
		this.datas = data;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		if (datas != null)
			return datas.size();
		return 0;
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return i;
	}

	public void setOnAlarmItemListener(
			OnAlarmItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		View v = null;
		// A new holder is built only for a new view; a recycled view brings its holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			v = layoutInflater.inflate(R.layout.item_alarmrecord, null);
			holder.llitem = (LinearLayout) v.findViewById(R.id.llitem);
			holder.tvTime = (TextView) v.findViewById(R.id.tvTime);
			holder.btnLjcl = (Button) v.findViewById(R.id.btnLjcl);
			holder.btnClwc = (Button) v.findViewById(R.id.btnClwc);
			holder.btnCkwb = (Button) v.findViewById(R.id.btnCkwb);

			holder.rlTag1 = (RelativeLayout) v.findViewById(R.id.rlTag1);
			holder.tvMacName = (TextView) v.findViewById(R.id.tvMacName);
			holder.tvMacLine = (TextView) v.findViewById(R.id.tvMacLine);
			holder.tvTime1 = (TextView) v.findViewById(R.id.tvTime1);
			holder.cbSelect = (CheckBox) v.findViewById(R.id.cbSelect);

			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}

		// Any exception while binding stops filling that row, and the view is still returned.
		try {

			final AlarmNewData data = datas.get(position);

			// With isState set, no row can be selected. Otherwise only status "0" records offer a
			// checkbox, showing their stored isSelect, and all other records are dimmed to half
			// opacity.
			if (context.isState) {
				holder.cbSelect.setVisibility(View.GONE);
				holder.llitem.setAlpha(1);
			} else {
				if (data.getStatus().equals("0")) {
					holder.cbSelect.setVisibility(View.VISIBLE);
					holder.cbSelect.setChecked(data.isSelect());
					holder.llitem.setAlpha(1);
				} else {
					holder.cbSelect.setVisibility(View.GONE);
					holder.llitem.setAlpha((float) 0.5);
				}
			}

			// Project mode shows device, line and time in rlTag1 and hides the single time line;
			// otherwise only the time line is shown.
			if (context.isProject) {
				holder.rlTag1.setVisibility(View.VISIBLE);
				holder.tvTime.setVisibility(View.GONE);
				holder.tvMacName.setText(data.getDevice_name());
				holder.tvMacLine.setText(data.getLine_name());
				holder.tvTime1.setText(data.getAlarm_time());
			} else {
				holder.rlTag1.setVisibility(View.GONE);
				holder.tvTime.setVisibility(View.VISIBLE);
				holder.tvTime.setText(data.getAlarm_time());
			}

			// Status "1" shows btnClwc, hides btnLjcl and uses the first maintenance label. Any
			// other status reverses this and uses the second label.
			if (data.getStatus().equals("1")) {

				holder.btnClwc.setVisibility(View.VISIBLE);
				holder.btnLjcl.setVisibility(View.GONE);
				holder.btnCkwb.setText("查看维保");

			} else {

				holder.btnClwc.setVisibility(View.GONE);
				holder.btnLjcl.setVisibility(View.VISIBLE);
				holder.btnCkwb.setText("填写维保");
			}
			// A final copy lets the click handler read the checkbox's state after the tap.
			final ViewHolder holder1 = holder;
			// Handlers are set on every bind, so the captured position matches the row now shown.
			// setOnAlarmItemListener must be called before any tap, because itemListener is called
			// without a null check.
			holder.cbSelect.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					itemListener.onSelectClick(position, holder1.cbSelect.isChecked());
				}
			});

			holder.btnCkwb.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					itemListener.onItemCkwbClick(position);
				}
			});

			holder.btnLjcl.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					itemListener.onItemLjclClick(position);
				}
			});
		} catch (Exception e) {
		}

		return v;
	}

	class ViewHolder {
		private Button btnLjcl, btnClwc, btnCkwb;
		private LinearLayout llitem;
		private TextView tvTime;
		private RelativeLayout rlTag1;
		private TextView tvMacName, tvMacLine, tvTime1;
		private CheckBox cbSelect;
	}

	/**
	 * onSelectClick gets the checkbox state after the tap; the other two callbacks get only the
	 * position.
	 */
	public interface OnAlarmItemClickListener {
		void onSelectClick(int position, boolean check);

		void onItemCkwbClick(int position);

		void onItemLjclClick(int position);
	}

}
