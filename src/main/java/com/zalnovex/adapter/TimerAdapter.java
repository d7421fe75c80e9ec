/*
 * Lists the timers held in the static TimerActivity.timeDatas list, showing each one's time,
 * weekday cycle and on/off status, plus a delete button. Weekday text depends on
 * StaticDatas.language: a compact form for Chinese and the raw comma-separated form otherwise.
 * Each bind writes the row position into the tags of the delete button and the item, and into the
 * TimeData itself, so code that reads them can map a click back to its entry.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.TimerActivity;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.TimeData;

public class TimerAdapter extends BaseAdapter {
	private TimerActivity activity;
	private LayoutInflater layoutInflater;

	class ViewHolder {
		private RelativeLayout itemView;
		private TextView timeView;
		private TextView weekdayView;
		private TextView statusView;
		private Button deleteView;
	}

	/**
	 * The cast throws ClassCastException for any context that is not a TimerActivity.
	 */
	public TimerAdapter(Context context) {
		activity = (TimerActivity) context;
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Reads the shared static list on each call, so changes made to it show after
	 * notifyDataSetChanged.
	 */
	public int getCount() {
		if (TimerActivity.timeDatas != null) {
			return TimerActivity.timeDatas.size();
		}
		return 0;
	}

	public Object getItem(int item) {
		return null;
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view = convertView;
		if (convertView == null) {
			holder = new ViewHolder();
			view = layoutInflater.inflate(R.layout.timer_cell, null);
			holder.itemView = (RelativeLayout) view.findViewById(R.id.item);
			holder.timeView = (TextView) view.findViewById(R.id.time);
			holder.weekdayView = (TextView) view.findViewById(R.id.weekday);
			holder.statusView = (TextView) view.findViewById(R.id.status);
			holder.deleteView = (Button) view.findViewById(R.id.delete);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		TimeData timeData = TimerActivity.timeDatas.get(position);
		String time = timeData.getTime();
		String weekStr = timeData.getWeekday();
		String status = timeData.getStatus();
		if (time == null) {
			time = "";
		}
		// Seconds are dropped only from three-part times: "08:30:00" becomes "08:30", and "08:30"
		// stays as it is.
		if (time.length()>0){
            String[] times = time.split(":");
            if (times.length == 3){
                time = times[0]+":"+times[1];
            }
        }
		String weekday = weekStr;
		// Commas are removed before the length checks, for example "1,3,5" becomes "135".
		if (weekday != null && weekday.length() > 0) {
			weekday = weekday.replace(",", "");
		}
		// A null or empty weekday, or "-1", means the timer runs once.
		if (weekday == null || weekday.length() == 0 || weekday.equals("-1")) {
			weekday = activity.getString(R.string.timer_single);
		}else {
            // In Chinese, more than six characters after comma removal means every day. In other
            // languages the limit is 18 characters. Otherwise Chinese joins the characters after
            // the timer_week prefix with "、", so "135" becomes timer_week + "1、3、5".
            if (weekday.length() > 6 && StaticDatas.language.equals("zh")){
                weekday = activity.getString(R.string.timer_every_day);
            }else if (weekday.length() > 18 && !StaticDatas.language.equals("zh")){
                weekday = activity.getString(R.string.timer_every_day);
            }else if (weekday.length() > 0 && StaticDatas.language.equals("zh")){
                String str = null;
                for (int i=0;i<weekday.length();i++){
                    if (str == null) {
                        str = activity.getString(R.string.timer_week) + weekday.charAt(i);
                    } else {
                        str = str + "、" + weekday.charAt(i);
                    }
                }
                if (str != null){
                    weekday = str;
                }
            }else if (weekday.length() > 0 && !StaticDatas.language.equals("zh")){
                // 非中文时按原始格式（保留逗号）显示
                weekday = weekStr;
            }
        }
		// A null status becomes empty. Only the exact texts "true" and "false" are localized; any
		// other text is shown unchanged.
		if (status == null) {
			status = "";
		}
		if (status.equals("true")) {
			status = activity.getString(R.string.timer_open);
		} else if (status.equals("false")) {
			status = activity.getString(R.string.timer_close);
		}

		holder.timeView.setText(time);
		holder.weekdayView.setText(weekday);
		holder.statusView.setText(status);
		// Tags are rewritten on every bind because recycled views carry the previous row's
		// position.
		holder.deleteView.setTag(position);
		holder.itemView.setTag(position);
		timeData.setPosition(position);
		return view;
	}
}
