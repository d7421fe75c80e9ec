/*
 * Edits one timer as a small form: tigs holds the ordered row labels (three rows for a single
 * timer, four once a repeat row is added) and datas maps each label to the text shown for it, and
 * the AddTimerAdapter is given this activity to display them. initData fills both from the
 * "TimerData" extra or from defaults, itemAction changes them through dialogs or CycleActivity,
 * and saveAction turns the shown text back into stored values. When type is 1 the result is
 * written straight into the shared TimerActivity.timeDatas list; for other types an add or modify
 * request goes through IntefaceManager and handlerMessage applies the reply, in both cases
 * finishing with result code 500.
 */
package com.zalnovex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zalnovex.adapter.AddTimerAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.TimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 定时器添加/修改
 */
public class AddTimerActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

	/**
	 * Read from the "type" extra; 1 means the timer is saved locally, and any other value sends it
	 * to the server for sceneId.
	 */
	private int type = 1;
	private String sceneId;
	public List<String> tigs = new ArrayList<>();
	public HashMap<String, Object> datas = new HashMap<>();
	private ListView listView;
	private AddTimerAdapter adapter;
	/**
	 * Null means a new timer is being created; otherwise it is the timer being edited, and
	 * saveAction and handlerMessage branch on this.
	 */
	private TimeData timeData;

	private Dialog dialog;
	private HandlerUtil.HandlerMessage handler;

	@Override
	public void handlerMessage(Message msg) {

		// The loading dialog is closed for every reply, including failures and unknown codes.
		if (dialog != null) {
			dialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			String statusOne = msg.getData().getString("status");
			String timeOne = msg.getData().getString("time");
			String weekdayOne = msg.getData().getString("weekday");

			// A new entry takes the current list size as its position, which is the index it gets
			// once appended just below.
			timeData = new TimeData();
			timeData.setPosition(TimerActivity.timeDatas.size());
			timeData.setTime(timeOne);
			timeData.setWeekday(weekdayOne);
			timeData.setStatus(statusOne);
			ToastUtils.showCenterViewToast(this, getString(R.string.s_save_succes), Toast.LENGTH_SHORT);
			TimerActivity.timeDatas.add(timeData);
			setResult(500, new Intent());
			finish();

			break;
		case 2:
			String status = msg.getData().getString("status");
			String time = msg.getData().getString("time");
			String weekday = msg.getData().getString("weekday");
			// Looks up the stored position in the shared list so the change lands on the list's
			// own element; if the position is out of range, only this instance is updated.
			int position = timeData.getPosition();
			if (position > -1 && position < TimerActivity.timeDatas.size()) {
				timeData = TimerActivity.timeDatas.get(position);
			}
			timeData.setTime(time);
			timeData.setWeekday(weekday);
			timeData.setStatus(status);

			ToastUtils.showCenterViewToast(this, getString(R.string.s_save_succes), Toast.LENGTH_SHORT);
			setResult(500, new Intent());
			finish();

			break;
		case 3:
			// On failure the activity stays open so the user can try again.
			ToastUtils.showCenterViewToast(this, getString(R.string.s_save_fail), Toast.LENGTH_LONG);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_scene_timer);
		findViewById(R.id.llFenhe).setVisibility(View.GONE); // the state is a row of the list here

		handler = new HandlerUtil.HandlerMessage(this);

		// initData must run before the adapter is created so that tigs and datas already hold the
		// rows when the list first draws.
		initData();
		listView = (ListView) findViewById(R.id.list);
		adapter = new AddTimerAdapter(this);
		listView.setAdapter(adapter);
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		tigs.clear();
		datas.clear();
		// Drops pending handler messages so a late server reply cannot reach handlerMessage after
		// the activity is gone.
		handler.removeCallbacksAndMessages(null);
		SysApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the CycleActivity launched with request code 800 that returns 500 carries a
		// "cycles" string; it replaces the shown repeat text.
		if (requestCode == 800 && resultCode == 500) {
			L.i("onActivityResult");
			String cycles = data.getStringExtra("cycles");
			datas.put(getString(R.string.timer_repeat), cycles);

			adapter.notifyDataSetChanged();
		}
	}

	private void initData() {
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 1);
		sceneId = intent.getStringExtra("sceneId");
		timeData = (TimeData) intent.getSerializableExtra("TimerData");

		// With no timer passed in, the form defaults to a single timer at the current date and
		// minute, with the state set to closed.
		if (timeData == null) {
			SimpleDateFormat formatter_time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date curDate_time = new Date(System.currentTimeMillis());
			String start_time = formatter_time.format(curDate_time);

			tigs.clear();
			tigs.add(getString(R.string.timer_type));
			tigs.add(getString(R.string.timer_time));
			tigs.add(getString(R.string.timer_state));

			datas.put(getString(R.string.timer_type), getString(R.string.timer_single_timing));
			datas.put(getString(R.string.timer_time), start_time);
			datas.put(getString(R.string.timer_state), getString(R.string.timer_close));
		} else {
			String type = getString(R.string.timer_cycle_timing);
			String weekdays = timeData.getWeekday();
			if(weekdays != null && weekdays.length() > 0) {
				// Commas are removed so that each remaining character is one weekday, e.g. "1,3,5"
				// becomes "135".
				weekdays = weekdays.replace(",", "");
			}
			String cycle = "";
			// An empty weekday string, "-1" or the single-timer marker means no repeat, so only
			// three rows are shown.
			if(weekdays == null || weekdays.length() == 0 || weekdays.equals("-1") || weekdays.equals("单次")) {
				type = getString(R.string.timer_single_timing);// "单次"
				tigs.clear();
				tigs.add(getString(R.string.timer_type));
				tigs.add(getString(R.string.timer_time));
				tigs.add(getString(R.string.timer_state));
			}else {
				tigs.clear();
				tigs.add(getString(R.string.timer_type));
				tigs.add(getString(R.string.timer_time));
				tigs.add(getString(R.string.timer_repeat));
				tigs.add(getString(R.string.timer_state));
				// Fewer than seven days are listed one by one: "135" gives "周1,周3,周5"; seven or
				// more characters are shown as the every-day text.
				if(weekdays.length() < 7) {
					for(int i=0;i<weekdays.length();i++) {
						char c = weekdays.charAt(i);
						if(cycle.length() == 0) {
							cycle = "周" + c;
						}else {
							cycle = cycle + ",周" + c;
						}
					}
					datas.put(getString(R.string.timer_repeat), cycle);
				}else {
					datas.put(getString(R.string.timer_repeat), getString(R.string.timer_every_day));// 每天
				}
			}

			String time = timeData.getTime();
			if(time != null && time.length() > 0) {
				String[] arr = time.split(":");
				// Seconds are dropped from a three-part time, e.g. "08:30:00" becomes "08:30";
				// other formats are shown unchanged.
				if(arr.length == 3) {
					time = arr[0] + ":" + arr[1];
				}
			}
			String status = timeData.getStatus();
			// The stored "true"/"false" status is shown as the open/closed label; any other value
			// is displayed as it is.
			if (status.equals("true")) {
				status = getString(R.string.timer_open);
			} else if(status.equals("false")) {
				status = getString(R.string.timer_close);
			}

			datas.put(getString(R.string.timer_type), type);
			datas.put(getString(R.string.timer_time), time);
			datas.put(getString(R.string.timer_state), status);
		}
	}

	/**
	 * Reverses the display mapping from initData before saving: the repeat text "周1,周3,周5" becomes
	 * "1,3,5", the every-day label becomes the timer_weeks string, and no repeat row gives "".
	 */
	public void saveAction(View v) {
		if (check()) {
			String time = (String)datas.get(getString(R.string.timer_time));
			String status = (String)datas.get(getString(R.string.timer_state));
			String s = (String)datas.get(getString(R.string.timer_repeat));
			if(s != null) {
				s = s.replace("周", "");
				if(s.equals(getString(R.string.timer_every_day))) {
					s = getString(R.string.timer_weeks);
				}
			}else {
				s = "";
			}
			// The open/closed labels become "true"/"false", matching what initData expects to read
			// back.
			if(status.equals(getString(R.string.timer_open))) {
				status = "true";
			} else if(status.equals(getString(R.string.timer_close))) {
				status = "false";
			}
			if (type == 1) {
				if (TimerActivity.timeDatas == null) {
					return;
				}

				// A new timer is appended at the end of the shared list, while an existing one is
				// updated in place at its stored position.
				if (timeData == null) {
					timeData = new TimeData();
					timeData.setPosition(TimerActivity.timeDatas.size());
					timeData.setTime(time);
					timeData.setWeekday(s);
					timeData.setStatus(status);
					TimerActivity.timeDatas.add(timeData);
				} else {
					int position = timeData.getPosition();
					if (position > -1 && position < TimerActivity.timeDatas.size()) {
						timeData = TimerActivity.timeDatas.get(position);
					}
					timeData.setTime(time);
					timeData.setWeekday(s);
					timeData.setStatus(status);
				}
				setResult(500, new Intent());
				finish();
			} else {
				if (sceneId == null || TimerActivity.timeDatas == null) {
					return;
				}
				// The dialog stays open until handlerMessage gets the server's reply.
				dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
				dialog.show();

				if (timeData == null) {// 新增定时器
					IntefaceManager.sendAddSceneTimer(new String[]{sceneId, status,time,s}, handler);
				} else {// 修改定时器
					// A timer with no id is sent with an empty id instead of null.
					String timeId = timeData.getTimeId();
					if (timeId == null) {
						timeId = "";
					}
					IntefaceManager.sendModSceneTimer(new String[]{sceneId, status,time,s,timeId}, handler);
				}
			}
		}
	}

	public void itemAction(View view) {
		// The view tag is the row index, and its meaning depends on how many rows tigs holds.
		Integer position = (Integer) view.getTag();
		if (position == 0) {
			SmallDialog dialog = new SmallDialog();
			String[] strings = new String[] { getString(R.string.timer_single_timing), getString(R.string.timer_cycle_timing) };
			dialog.dialog(this,getString(R.string.timer_selection_type), strings);
			dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {

				@Override
				public void ItemClick(int positioni, String string) {
					datas.put(getString(R.string.timer_type), string);
					// Choosing single resets the time to the full current date and minute and
					// removes the repeat value, so check no longer requires it.
					if(positioni == 0) {//单次
						tigs.clear();
						tigs.add(getString(R.string.timer_type));
						tigs.add(getString(R.string.timer_time));
						tigs.add(getString(R.string.timer_state));

						SimpleDateFormat formatter_time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						Date curDate_time = new Date(System.currentTimeMillis());
						String start_time = formatter_time.format(curDate_time);
						datas.put(getString(R.string.timer_time), start_time);
						datas.remove(getString(R.string.timer_repeat));
					}else {//周期
						// Choosing cycle adds the repeat row, defaults it to every day, and resets
						// the time to hours and minutes only.
						tigs.clear();
						tigs.add(getString(R.string.timer_type));
						tigs.add(getString(R.string.timer_time));
						tigs.add(getString(R.string.timer_repeat));
						tigs.add(getString(R.string.timer_state));
						
						SimpleDateFormat formatter_time = new SimpleDateFormat("HH:mm");
						Date curDate_time = new Date(System.currentTimeMillis());
						String start_time = formatter_time.format(curDate_time);
						datas.put(getString(R.string.timer_time), start_time);
						datas.put(getString(R.string.timer_repeat), getString(R.string.timer_every_day));//每天
					}

					adapter.notifyDataSetChanged();
				}
			});
		} else if(position == 1) {// Time
			String type = (String)datas.get(getString(R.string.timer_type));
			String time = (String)datas.get(getString(R.string.timer_time));
			int timeFormat;
			// The time picker format follows the current type, so a cycle timer picks only hours
			// and minutes.
			if(type != null && type.equals(getString(R.string.timer_cycle_timing))) {// 周期（时分）
				timeFormat = 4;
			}else {// 单次（年月日时分）
				timeFormat = 10;
			}
			SmallDialog dialog = new SmallDialog();
			dialog.setActivityTimeChoose(this, time, timeFormat);
			dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
				@Override
				public void confirm(String time) {
					datas.put(getString(R.string.timer_time), time);
					adapter.notifyDataSetChanged();
				}
			});
		}else if((position == 2 && tigs.size() == 3) || position == 3) {// State
			String status = (String)datas.get(getString(R.string.timer_state));
			// The pre-selected choice is 1 (closed) only when the current value is the closed
			// label; anything else pre-selects open.
			int checked = 0;
			if(status != null && status.equals(getString(R.string.timer_close))) {
				checked = 1;
			}
			final String[] stateItems = {getString(R.string.timer_open), getString(R.string.timer_close)};
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.timer_state));
			builder.setSingleChoiceItems(stateItems, checked, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int position) {
					String strin = stateItems[position];
					datas.put(getString(R.string.timer_state), strin);
					adapter.notifyDataSetChanged();
					
					//dismiss对话框
					arg0.dismiss();
				}
			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}else if(position == 2 && tigs.size() == 4) {// Repeat
			String cycles = (String)datas.get(getString(R.string.timer_repeat));
			Intent intent = new Intent(this, CycleActivity.class);
			intent.putExtra("cycles", cycles);
			startActivityForResult(intent, 800);
		}
	}

	/**
	 * 检测是否符合添加条件
	 */
	private boolean check() {
		// Checks the time, then the state, then the repeat value, and finally the network, showing
		// a toast and stopping at the first failure.
		String time = (String)datas.get(getString(R.string.timer_time));
		String status = (String)datas.get(getString(R.string.timer_state));
		if (time == null || time.length() == 0) {
			ToastUtils.showTextToast(this, getString(R.string.timer_select_time));
			return false;
		} else if (status == null || status.length() == 0) {
			ToastUtils.showTextToast(this, getString(R.string.timer_select_state));
			return false;
		} else if (datas.size() > 3) {
			String repeat = (String)datas.get(getString(R.string.timer_repeat));
			if(repeat == null || repeat.length() == 0) {
				ToastUtils.showTextToast(this, getString(R.string.timer_select_repeat));
				return false;
			}
		}
		if (Tooles.checkNetState(AddTimerActivity.this) == 0) {
			ToastUtils.showTextToast(AddTimerActivity.this,getString(R.string.http_no_network));
			return false;
		}
		return true;
	}

}
