/*
 * Shows a paged list of device alarms and lets the user filter them, open one, or mark several as
 * handled in one batch. Every filter change, search, pull-to-refresh or return with the shared
 * refresh flag set clears the list and the paging cursor, then calls getDatas. getDatas posts a
 * request for 20 rows after the current lastId, appends the rows to datas, and sends message 1.
 * Message 1 stops the spinners and toggles the no-data view. A batch request runs through
 * IntefaceManager with this activity's handler, and the handler's 222 and 333 cases finish it.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.databinding.ActMacAlarmBinding;
import com.zalnovex.adapter.MacAlarmAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.ListPopupThreeListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.interfaces.TimePopupListener;
import com.zalnovex.model.AlarmData;
import com.zalnovex.model.AlarmTypeData;
import com.zalnovex.model.HttpAlarmData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AlarmPopupWindow;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.TimePopupWindow;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MacAlarmActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

	private ActMacAlarmBinding binding;
	private HandlerUtil.HandlerMessage handler;// 消息处理
	private MacAlarmAdapter adapter;// 列表适配器
	private HashMap<String, List<AlarmTypeData>> hashAlarms = new HashMap<String, List<AlarmTypeData>>(); // 报警类型数据
	private List<AlarmData.Bean> datas = new ArrayList<AlarmData.Bean>();// 报警数据

	/**
	 * True while another page may exist. It is set only when the last response held a full page of
	 * 20 rows, and onLoad checks it before requesting more.
	 */
	private boolean isLoad = true;
	private String searchMac = "";// 搜索条件
	private String stateName = "";// 状态用于显示
	private Dialog dialog = null;// 对话框
	/**
	 * Paging cursor taken from each response and sent with the next request. An empty value asks
	 * for the first page.
	 */
	private String lastId = "";// 最后id
	private String sTime = "";
	private String eTime = "";
	private String state = "";
	private String projectCode = "";
	private String typeNumbers = "";// 报警类型
	/**
	 * Number of days before today that the initial start date uses. It defaults to 30 when the
	 * intent has no value.
	 */
	private int interval = 0;
	/**
	 * Count of unprocessed rows that are currently selected. It is shown in tvProcessCode, and
	 * processingAction refuses to run while it is below 1.
	 */
	private int handlerCode = 0;
	private int label = 4;
	/**
	 * Index of the row last opened from the list. A batch request sets it to -1 so that a success
	 * message reloads the whole list instead of updating one row.
	 */
	private int position = -1;
	/**
	 * Tracks whether the select-all toggle is active. It drives the toggle's label and what
	 * allChooseAction does next.
	 */
	private boolean isSelect = false;
	/**
	 * Batch mode flag flipped by disposeAction. It shows or hides the counter and the processing
	 * bar.
	 */
	public boolean isDeal = false; // 是否批量处理

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.act_mac_alarm);
		StatusBarUtil.setStatusBarLightMode(this, 0xffffffff);
		handler = new HandlerUtil.HandlerMessage(this);
		projectCode = getIntent().getStringExtra("projectCode");
		interval = getIntent().getIntExtra("interval", 30);
		searchMac = getIntent().getStringExtra("mac");
		state = getIntent().getStringExtra("state");// 报警处理状态
		label = getIntent().getIntExtra("label", 4);
		if (getIntent().hasExtra("typeNumbers")) typeNumbers = getIntent().getStringExtra("typeNumbers");
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		// StaticDatas.isRefresh is a shared flag. It is cleared after use so that only one reload
		// happens per request. The reload starts again from the first page without the loading
		// overlay.
		if (StaticDatas.isRefresh) {
			datas.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			isLoad = false;
			lastId = "";
			getDatas(false);
			StaticDatas.isRefresh = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending messages and the 800 ms re-enable runnable posted by item clicks, so none
		// of them runs against a destroyed activity.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 接收handler发送的信息
	 */
	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
			case 1:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				binding.refreshLayout.setRefreshing(false);
				binding.refreshLayout.setLoading(false);
				binding.rlLoading.setVisibility(View.GONE);
				// datas is cleared when a request fails, so a null list shows the no-data view
				// the same as an empty one.
				if (datas == null || datas.size() < 1) {
					binding.tvNodata.setVisibility(View.VISIBLE);
				} else {
					binding.tvNodata.setVisibility(View.GONE);
				}
				break;
			case 222:// 处理正常
				if (dialog != null) {
					dialog.dismiss();
				}
				if (datas != null && datas.size() > 0) {
					// A positive index inside the list marks only that row as handled (status 2)
					// in place. Otherwise, including after a batch where position is -1, selection
					// and paging are reset and the list reloads from the start.
					if (datas.size() > position && position > 0) {
						AlarmData.Bean data = datas.get(position);
						data.setProcessStatus(2);
						datas.set(position, data);
						adapter.notifyDataSetChanged();
					} else {
						isLoad = true;
						lastId = "";
						isSelect = false;
						binding.tvAllSelect.setText(getString(R.string.s_allselect));
						if (datas != null) {
							datas.clear();
						}
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						handlerCode = 0;
						binding.tvProcessCode.setText("" + handlerCode);
						getDatas(false);
					}
				}
				ToastUtils.showCenterViewToast(MacAlarmActivity.this, getString(R.string.s_deal_succes), 0);
				break;
			case 333:// 处理不正常
				if (dialog != null) {
					dialog.dismiss();
				}
				ToastUtils.showCenterViewToast(MacAlarmActivity.this, getResources().getString(R.string.s_deal_fail), 1);
				break;
		}
	}

	/**
	 * 初始化控件
	 */
	private void init() {
		binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		binding.refreshLayout.setOnRefreshListener(onRefresh);
		binding.refreshLayout.setOnLoadListener(onLoad);
		binding.refreshLayout.setRefreshing(true);
		this.stateName = getString(R.string.mac_all);
		if (projectCode == null || projectCode.length() < 1) {
			projectCode = "";
		}
		// An intent state of "0" shows the second state label. Any other non-empty value shows the
		// third. An empty value keeps the default label and sends an empty filter.
		if (state == null || state.length() < 1) {
			state = "";
		} else {
			if (state.equals("0")) {
				binding.tvState.setText(R.string.s_state_tag2);
			} else {
				binding.tvState.setText(R.string.s_state_tag3);
			}
		}
		// When a MAC is passed in, the list is fixed to that device and the search bar is shown
		// only when no MAC was given.
		if (searchMac == null || searchMac.length() < 1) {
			searchMac = "";
			binding.rlSearch.setVisibility(View.VISIBLE);
		} else {
			binding.rlSearch.setVisibility(View.GONE);
		}
		// The default date range runs from interval days ago up to today. With the default of 30,
		// the range is the last 30 days.
		sTime = Tooles.getdaysBefore(interval);
		eTime = Tooles.getday();
		adapter = new MacAlarmAdapter(this, datas);
		binding.rvList.setLayoutManager(new LinearLayoutManager(this));
		binding.rvList.setAdapter(adapter);
		adapter.setOnItemClickListener(itemClickLitener);
		adapter.setOnItemCheckListener(itemSelectLitener);
		binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// A search resets the cursor and clears rows and selection before requesting, so
				// new results don't mix with old pages. Returning false lets the IME go on with
				// its own handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchMac = binding.edSearch.getText().toString();
					lastId = "";
					if (datas != null) {
						datas.clear();
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					isSelect = false;
					binding.tvAllSelect.setText(getString(R.string.s_allselect));
					isLoad = false;
					getDatas(true);
				}
				return false;
			}
		});
		binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {

			@Override
			public void clearText() {
				searchMac = "";
				lastId = "";
				if (datas != null) {
					datas.clear();
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				isSelect = false;
				binding.tvAllSelect.setText(getString(R.string.s_allselect));
				isLoad = false;
				getDatas(true);
			}
		});
		getDatas(true);
	}

	/**
	 * 访问网络获数据
	 */
	private void getDatas(boolean isShow) {
		if (isShow) {
			binding.rlLoading.setVisibility(View.VISIBLE);
		}
		try {
			// Ranges longer than 89 days, or with the end before the start, show a toast and send
			// message 1 so the spinners stop without a request. If the dates can't be parsed, the
			// ParseException is ignored and the request is still sent.
			if (Tooles.getdaysInterval(sTime, eTime) > 89) {
				ToastUtils.showTextToast(MacAlarmActivity.this, getString(R.string.s_alarm_interval));
				handler.sendEmptyMessage(1);
				return;
			} else if (Tooles.getdaysInterval(sTime, eTime) < 0) {
				ToastUtils.showTextToast(MacAlarmActivity.this, getString(R.string.s_alarm_start_end));
				handler.sendEmptyMessage(1);
				return;
			}
		} catch (ParseException e) {
		}
		// The request carries every current filter plus lastId and a page size of 20. oqp1 carries
		// the processing state: "" for all, "0" or "2".
		EasyHttp.post(MacAlarmActivity.this).api(new AlarmData().setStartTime(sTime).setEndTime(eTime).setMac(searchMac).setProjectCode(projectCode).setTypeNumbers(typeNumbers)
				.setOqp1(state).setLastId(lastId).setRows("20")).request(new HttpCallback<HttpAlarmData<AlarmData.Bean>>(this) {

					@Override
					public void onSucceed(HttpAlarmData<AlarmData.Bean> data) {
						if (data != null) {
							try {
								// The cursor is updated before rows are appended, so the next
								// onLoad continues after this page.
								lastId = data.getLastId();
								List<AlarmData.Bean> items = data.getData();
								isLoad = false;
								if (items != null && items.size() > 0) {
									isLoad = true;
									// A short page means the end of the data. For example, 20 rows
									// keep isLoad true, while 7 rows set it to false and onLoad
									// then only stops the loading indicator.
									if (items.size() < 20) {
										isLoad = false;
									}
									datas.addAll(items);
								}
							} catch (Exception e) {
							}
						}
						handler.sendEmptyMessage(1);
					}

					@Override
					public void onFail(Exception e) {
						super.onFail(e);
						isLoad = false;
						// A failed request empties the list, so message 1 then shows the no-data
						// view.
						datas.clear();
						handler.sendEmptyMessage(1);
					}
				});
	}

	/**
	 * 刷新
	 */
	SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
		public void onRefresh() {
			// A pull-to-refresh resets the cursor, the selection counter and the select-all label
			// before reloading. Without the reset, new rows would be appended after stale ones.
			isLoad = true;
			lastId = "";
			isSelect = false;
			handlerCode = 0;
			binding.tvProcessCode.setText("" + handlerCode);
			binding.tvAllSelect.setText(getString(R.string.s_allselect));
			if (datas != null) {
				datas.clear();
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			getDatas(false);
		}
	};

	/**
	 * 加载更多
	 */
	XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {
		public void onLoad() {
			// A load-more request keeps the existing rows and only fetches the next page after
			// lastId. The select-all state is dropped because the new rows come in unselected.
			if (isLoad) {
				isSelect = false;
				binding.tvAllSelect.setText(getString(R.string.s_allselect));
				getDatas(false);
			} else {
				binding.refreshLayout.setLoading(false);
			}
		}
	};

	/**
	 * 勾选列表项
	 */
	ItemCheckListener itemSelectLitener = new ItemCheckListener() {

		@Override
		public void itemCheck(boolean isCheck, int position) {
			try {
				AlarmData.Bean data = datas.get(position);
				// Only unprocessed rows (status 0) can be checked. Checking adds one to the
				// counter; unchecking subtracts one and turns select-all off, because the list is
				// no longer fully selected.
				if(data.getProcessStatus()==0) {
					data.setSelect(isCheck);
					datas.set(position, data);
					if (isCheck) {
						handlerCode++;
					} else {
						handlerCode--;
						isSelect = false;
						binding.tvAllSelect.setText(getString(R.string.s_allselect));
					}
					L.i(isCheck + "-----------" + position + "----" + handlerCode + "----" + isSelect);
					binding.tvProcessCode.setText("" + handlerCode);
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
			}
		}
	};

	/**
	 * 点击列表项
	 */
	RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {

		@Override
		public void rvOnItemClick(final View v, int position) {
			// The tapped view is disabled for 800 ms to ignore a quick second tap that would open
			// the screen twice.
			v.setClickable(false);
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					v.setClickable(true);
				}
			}, 800);
			// The index is kept so that a later success message can mark just this row as handled.
			MacAlarmActivity.this.position = position;
			AlarmData.Bean data = datas.get(position);
			// Unprocessed alarms open the detail screen with the whole bean. Other alarms open the
			// device edit screen with the MAC, the name and the alarm id as a string.
			if(data.getProcessStatus()==0) {
				Intent intent = new Intent(MacAlarmActivity.this, AlarmDetailsActivity.class);
				intent.putExtra("label", 3);
				intent.putExtra("AlarmData", data);
				startActivity(intent);
			}else{
				Intent intent = new Intent(MacAlarmActivity.this, MacMainEditActivity.class);
				intent.putExtra("label", 3);
				intent.putExtra("mac", data.getMac());
				intent.putExtra("macName", data.getName());
				intent.putExtra("alarmId", "" + data.getId());
				startActivity(intent);
			}
		}
	};

	/**
	 * Common reset used after a type, state or time filter changes. It clears paging, rows,
	 * selection and the counter, then reloads with the loading overlay shown.
	 */
	private void initdata() {
		isLoad = true;
		lastId = "";
		if(datas!=null){
			datas.clear();
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		isSelect = false;
		binding.tvAllSelect.setText(getString(R.string.s_allselect));
		handlerCode = 0;
		binding.tvProcessCode.setText("" + handlerCode);
		getDatas(true);
	}

	public void allChooseAction(View view) {
		if (isSelect) {
			isSelect = false;
			binding.tvAllSelect.setText(getString(R.string.s_allselect));
		} else {
			isSelect = true;
			binding.tvAllSelect.setText(getString(R.string.s_unallselect));
		}
		// The counter is rebuilt from zero over unprocessed rows only. For example, 5 loaded rows
		// with 3 at status 0 give a count of 3 when selecting, and 0 when deselecting.
		if (datas != null && datas.size() > 0) {
			handlerCode = 0;
			for (int i = 0; i < datas.size(); i++) {
				AlarmData.Bean data = datas.get(i);
				if(data.getProcessStatus()==0) {
					if (isSelect) {
						data.setSelect(true);
						handlerCode++;
					} else {
						data.setSelect(false);
						handlerCode = 0;
					}
					datas.set(i, data);
				}
			}
		}
		binding.tvProcessCode.setText("" + handlerCode);
		adapter.notifyDataSetChanged();
	}

	public void disposeAction(View view) {
		// Leaving batch mode hides the counter and bar and unchecks every unprocessed row.
		// Entering it only shows them. In both cases the counter goes back to 0.
		if (isDeal) {
			binding.tvProcessCode.setVisibility(View.GONE);
			binding.rlProcessing.setVisibility(View.GONE);
			isDeal = false;
			isSelect = false;
			binding.tvAllSelect.setText(getString(R.string.s_allselect));
			binding.tvDispose.setText(getString(R.string.s_plcl));
			for (int i = 0; i < datas.size(); i++) {
				AlarmData.Bean data = datas.get(i);
				if(data.getProcessStatus()==0) {
					data.setSelect(false);
				}
				datas.set(i, data);
			}
		} else {
			binding.tvProcessCode.setVisibility(View.VISIBLE);
			binding.rlProcessing.setVisibility(View.VISIBLE);
			isDeal = true;
			isSelect = false;
			binding.tvAllSelect.setText(getString(R.string.s_allselect));
			binding.tvDispose.setText(getString(R.string.s_qx));
		}
		handlerCode = 0;
		binding.tvProcessCode.setText("" + handlerCode);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shared buffer for getLocationOnScreen, reused by all three filter popups.
	 */
	private int[] location = new int[2];

	public void alarmAction(View view) {
		binding.llTag1.getLocationOnScreen(location);
		// Popup height is the space left below the anchor row. For example, a root height of 1800
		// with the tag at y 300 and a tag height of 100 gives 1800 - 300 - 10 - 100 = 1390.
		int height = binding.llAllView.getHeight() - location[1] - 10 - binding.llTag1.getHeight();
		// The alarm type table is fetched from IntefaceManager only when the map is still empty,
		// and reused after that.
		if (hashAlarms == null || hashAlarms.size() < 1) {
			hashAlarms = IntefaceManager.getAlarmNotify();
		}
		AlarmPopupWindow listPopupWindow = new AlarmPopupWindow(MacAlarmActivity.this, view, hashAlarms, height, typeNumbers, binding.tvType, binding.ivType);
		listPopupWindow.setListPopupListener(alarmListener);
		listPopupWindow.show();
	}

	ListPopupThreeListener alarmListener = new ListPopupThreeListener() {

		@Override
		public void onPopupListener(String numbers, String typeName, int pos) {
			// The chosen type numbers become the request filter, and the list restarts from the
			// first page.
			typeNumbers = numbers;
			initdata();
		}
	};

	public void stateAction(View view) {
		try {
			binding.llTag3.getLocationOnScreen(location);
			int height = binding.llAllView.getHeight() - location[1] - 10 - binding.llTag2.getHeight();
			CheckListPopupWindow listPopupWindow = new CheckListPopupWindow(MacAlarmActivity.this, view, height, binding.tvState, binding.ivState, stateName, getResources().getStringArray(R.array.alarmStatus));
			listPopupWindow.setListPopupListener(stateListener);
			listPopupWindow.show();
		} catch (Exception e) {
		}
	}

	ListPopupListener stateListener = new ListPopupListener() {

		@Override
		public void onPopupListener(String type, int position) {
			// Popup positions 0, 1 and 2 map to the state filters "", "0" and "2". Any other
			// position keeps the current filter but still reloads.
			switch (position) {
				case 0:
					state = "";
					stateName = getString(R.string.s_state_tag1);
					break;
				case 1:
					state = "0";
					stateName = getString(R.string.s_state_tag2);
					break;
				case 2:
					state = "2";
					stateName = getString(R.string.s_state_tag3);
					break;
			}
			initdata();
		}
	};

	public void timeAction(View view) {
		try {
			binding.llTag3.getLocationOnScreen(location);
			int height = binding.llAllView.getHeight() - location[1] - 10 - binding.llTag3.getHeight();
			TimePopupWindow listPopupWindow = new TimePopupWindow(MacAlarmActivity.this, view, height, binding.tvTime, binding.ivTime, sTime, eTime);
			listPopupWindow.setTimePopupListener(timeListener);
			listPopupWindow.show();
		} catch (Exception e) {
		}

	}

	TimePopupListener timeListener = new TimePopupListener() {

		@Override
		public void onPopupListener(String startTime, String endTime) {
			// The new range is checked in getDatas, so a span over 89 days or a reversed span
			// shows a toast instead of loading.
			sTime = startTime;
			eTime = endTime;
			initdata();
		}
	};
	private String alarmId = "";

	public void processingAction(View view) {
		// At least one selected row is needed; otherwise a tip dialog is shown and nothing is
		// sent.
		if(handlerCode<1){
			SmallDialog.createTipDialog(this, getString(R.string.s_bj_toast1));
			return;
		}
		alarmId = "";
		if(datas!=null && datas.size()>0){
			// Ids of selected rows are joined with commas. For example, rows 12 and 15 give
			// "12,15".
			for(AlarmData.Bean item : datas){
				if(item.isSelect()){
					if(alarmId!=null && alarmId.length()>=1){
						alarmId +=","+item.getId();
					}else{
						alarmId +=item.getId();
					}
				}
			}
		}
		SmallDialog dialog = new SmallDialog();
		dialog.createBoxDialog(this, getString(R.string.dialog_tip), getString(R.string.dialog_clbj));
		dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {

			@Override
			public void qx() {
			}

			@Override
			public void qr() {
				L.i("alarmId："+alarmId);
				// The request gets this activity's handler. Cases 222 and 333 of handlerMessage
				// dismiss the loading dialog created just below. position is set to -1 so that a
				// success message reloads the whole list.
				IntefaceManager.sendAlarmHandling(alarmId, handler);
				position = -1;
				MacAlarmActivity.this.dialog = Tooles.createLoadingDialog(MacAlarmActivity.this, getString(R.string.s_processing));
				MacAlarmActivity.this.dialog.show();
			}
		});
	}

}
