/*
 * Shows a paged, searchable list of one project's devices and returns the tapped one to the
 * caller. getDatas asks for page number page with pagecode rows, filtered by searchMac, and hands
 * datas to the request. handlerMessage then decides whether more pages exist and stops the loading
 * views. Search and pull-to-refresh clear datas and restart at page 1, while load-more only
 * increments page. A tap puts the project code, name and mac into a result intent whose result
 * code depends on type.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.DeviceListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.MactotalData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表页面
 * 
 **/
public class DeviceListActivity extends BaseActivity implements
		HandlerUtil.OnReceiveMessage {

	private HandlerUtil.HandlerMessage handler;
	private AutoListView listView;

	private DeviceListAdapter adapter;
	private List<MactotalData> datas = new ArrayList<MactotalData>();
	// 搜索框
	private EditText edSearch;
	private LinearLayout loadingBgView;
	// 项目Code
	private String projectCode = "";
	private int page = 1;
	/**
	 * Page size, which handlerMessage also uses to judge whether a full page came back.
	 */
	private int pagecode = 15;
	// 搜索内容
	private String searchMac = "";
	// 是否有更多数据
	private boolean isMore = true;
	private SwipeRefreshLayout swipeRefreshLayout;

	// 类型标记
	private int type = 0;

	// mac地址
	private String mac = "";
	/**
	 * The mac that types 1 and 2 refuse to return.
	 */
	private String mac1 = "";

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case 1:
			try {
				// More pages are assumed when datas holds at least page*pagecode entries. For
				// example, page 2 with 30 entries gives 30 > 29, so more pages; with 27 entries,
				// loading ends.
				if (datas.size() > (page * pagecode) - 1) {
					isMore = true;
				} else {
					isMore = false;
				}
				listView.onLoadComplete();
				listView.setLoadEnable(isMore, true);
				loadingBgView.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				swipeRefreshLayout.setRefreshing(false);
			} catch (Exception e) {
			}
			break;
		case 2:
			listView.onLoadComplete();
			// Code 2 turns load-more off and stops every loading indicator.
			listView.setLoadEnable(false, true);
			loadingBgView.setVisibility(View.GONE);
			swipeRefreshLayout.setRefreshing(false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_projectname);
		handler = new HandlerUtil.HandlerMessage(this);
		projectCode = getIntent().getStringExtra("projectCode");
		mac = getIntent().getStringExtra("mac");
		mac1 = getIntent().getStringExtra("mac1");
		type = getIntent().getIntExtra("type", 0);
		initview();
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		SysApplication.getInstance().removeActivity(this);
	}

	private void initview() {
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		swipeRefreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(onRefresh);

		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(getString(R.string.compare_devices_title));

		loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
		listView = (AutoListView) findViewById(R.id.list);
		listView.setOnLoadListener(onLoad);
		adapter = new DeviceListAdapter(DeviceListActivity.this, datas);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		edSearch = (EditText) findViewById(R.id.edSearch);
		edSearch.setHint(getString(R.string.mac_device_search));
		edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// A search starts over by emptying the list and resetting page before asking,
					// with no loading overlay. Returning false lets the keyboard handle the action
					// as usual.
					searchMac = v.getText().toString();
					datas.clear();
					page = 1;
					getDatas(false);
				}
				return false;
			}
		});

		// 获取数据
		getDatas(true);
	}

	/** 请求数据 **/
	private void getDatas(boolean visibility) {
		if (visibility) {
			loadingBgView.setVisibility(View.VISIBLE);
		}
		if (adapter != null) {
			// Refreshing before the reply makes a cleared list show as empty while it waits.
			adapter.notifyDataSetChanged();
		}
		RequestParams params = new RequestParams();
		params.put("projectCode", projectCode);
		params.put("pageNo", page);
		params.put("pageSize", pagecode);
		params.put("mac", searchMac);
		params.put("onlineStats", "");
		params.put("Content-Type", "application/json");
		IntefaceManager.sendQueryProjectMacDetail(params, handler, datas);
	}

	SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// Refresh also drops the search text, so the reload covers the whole project.
			datas.clear();
			page = 1;
			searchMac = "";
			if (edSearch != null) {
				edSearch.setText("");
			}
			getDatas(false);
		}
	};

	/**
	 * 返回点击
	 * */
	public void backAction(View view) {
		finish();
	}

	/** 加载更多 **/
	AutoListView.OnLoadListener onLoad = new AutoListView.OnLoadListener() {
		@Override
		public void onLoad(View view) {
			// Requests the next page, and its rows are added to datas.
			page++;
			getDatas(false);
		}
	};

	/** item点击 **/
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
			try {
				if (datas != null && datas.size() > 0) {
					Intent it = new Intent();
					// The click position is one ahead of datas, so position 1 is the first device.
					// A position of 0 throws, and the catch drops the click.
					MactotalData map = datas.get(index - 1);
					String projectCode = map.getProjectCode();
					String projectName = map.getProjectName();
					String mac = map.getMac();
					it.putExtra("projectCode", projectCode);
					it.putExtra("projectName", projectName);
					it.putExtra("projectMac", mac);
					// The incoming mac extra is overwritten with the chosen device's mac.
					DeviceListActivity.this.mac = map.getMac();
					if (type == 1 || type == 2) {
						// For types 1 and 2, picking the device equal to mac1 shows a toast, with
						// a different text for each type, and keeps the screen open.
						if (mac1 != null && mac1.length() != 0 && DeviceListActivity.this.mac != null) {
							if (mac1.equals(DeviceListActivity.this.mac)) {
								if (type == 2) {
									Toast.makeText(DeviceListActivity.this,R.string.toast_1selected_equipment, Toast.LENGTH_SHORT).show();
								}else{
									Toast.makeText(DeviceListActivity.this,R.string.toast_2selected_equipment, Toast.LENGTH_SHORT).show();
								}
								return;
							}
						}
						adapter.notifyDataSetChanged();
						// Type 2 returns result code 600, type 1 returns 500, and any other type
						// returns 200, each with the same extras.
						if (type == 2) {
							setResult(600, it);
						} else {
							setResult(500, it);
						}

					} else {
						setResult(200, it);
					}
					finish();
				}
			} catch (Exception e) {
			}
		}
	};

}
