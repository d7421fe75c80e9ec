/*
 * Shows a paged list of devices for the current project, filtered by device type, online state,
 * building/unit choice and a search keyword. Each filter change, pull-down refresh or search
 * clears the shared list in place, resets to page 1 and calls getDatas, which sends a query that
 * receives the same list and the handler. The handler's message 3 decides whether more pages exist
 * and refreshes the adapter; message 4 stops loading. Upward scroll increments the page and
 * appends, and tapping a row opens EquipmentActivity for that device.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.EquipmentListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.QueryBoxesData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.BuildUnitPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class EquipmentListActivity extends BaseActivity implements
	ListPopupWindow.ListPopupListener, BuildUnitPopupWindow.PopupListener, SwipeRefreshLayout.OnRefreshListener,
	AutoListView.OnLoadListener, HandlerUtil.OnReceiveMessage {

	private AutoListView listView;
	private EquipmentListAdapter adapter;
	/**
	 * The adapter and every query are given this same instance, so it is cleared in place rather
	 * than replaced; a new list would detach the adapter from later results.
	 */
	private List<QueryBoxesData> queryBoxesData = new ArrayList<QueryBoxesData>();
    public List<ChannelData> datas;

    private ImageView buildIcon, iconView, stateIcon;// 箭头

    private TextView buildView,unitView, stateName, nameView;//楼号单元号，设备状态名/类型名;
    private ClearableEditText edSearch;//搜索关键字；
	private String strNameView = "", strStateName = "";
	private LinearLayout loadingBgView;// 进度条

	/**
	 * Updated only in handlerMessage; it drives whether the list keeps offering upward loading.
	 */
	private boolean isMore = true;// 上拉下拉
	/**
	 * True from a search, clear or pull-down refresh until message 3 or 4 arrives; row taps are
	 * ignored meanwhile.
	 */
	private boolean isRefresh = false;
	private List<String> popupDatas = new ArrayList<String>();
	private List<String> deviceDatas = new ArrayList<String>();
	private SwipeRefreshLayout swipeRefreshLayout;// 下拉刷新;
	/**
	 * Kept in step with the fixed page size of 10 in getDatas, which handlerMessage also assumes.
	 */
	private int page = 1;// 页数;
	private String searchKey = "";//关键字为空，条件筛选；
    private String online = "";//设备在线状态，默认空为全部；
    /**
     * The default "1" matches the first type entry and the initial type label set in onCreate.
     */
    private String type = "1";//设备类型；
    private ImageView unitIcon;//箭头；


    private HandlerUtil.HandlerMessage handler;

	@Override
	public void handlerMessage(Message msg) {
		// Message 3 follows a completed query and message 4 ends loading without results; both
		// hide the overlay and stop the refresh spinner.
		switch (msg.what) {
		case 3:
			 try {
                if(queryBoxesData != null) {
                    // More pages are assumed when the list holds at least a full set of 10 per
                    // page loaded. Example: on page 2, 20 items gives 20 > 19, so loading stays
                    // on; 15 items turns it off.
                    if(queryBoxesData.size() > 10 * page - 1) {
                        isMore = true;
                    }
                    else {
                        isMore = false;
                    }
                }
                listView.onLoadComplete();
                listView.setLoadEnable(isMore, true);
                loadingBgView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                isRefresh = false;

                adapter.notifyDataSetChanged();
                if(queryBoxesData != null && queryBoxesData.size() > 0) {
                    // Only the first page scrolls back to the top, so appended pages keep the
                    // current scroll position.
                    if(page == 1) {
                        listView.setSelection(0);//将listview移到第一个；
                    }
                }
			 } catch (Exception e) {
			 }
			break;
            case 4:
                listView.onLoadComplete();
                listView.setLoadEnable(false, true);
                loadingBgView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                isRefresh = false;
                break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_equipmentlist);
		// Created before any fetch so the handler exists when onCreate's first getDatas call
		// passes it on.
		handler = new HandlerUtil.HandlerMessage(this);
		
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        buildView = (TextView) findViewById(R.id.selectbuild);//楼号;
        unitView = (TextView) findViewById(R.id.selectunit);//单元号;

		buildIcon = (ImageView) findViewById(R.id.build_icon);
        unitIcon = (ImageView) findViewById(R.id.unit_icon);
        //设备类型
		iconView = (ImageView) findViewById(R.id.icon);
		nameView = (TextView) findViewById(R.id.name);
		nameView.setText(getString(R.string.sblb_device1));
		
		//设备状态状态
		stateIcon = (ImageView) findViewById(R.id.stateIcon);
		stateName = (TextView) findViewById(R.id.stateName);
		stateName.setText(getString(R.string.mac_all));

		loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);// loading进度条；
		edSearch = (ClearableEditText) findViewById(R.id.ed_search);
		//当点击输入法中的搜索键，进行搜索操作；
		edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				switch (actionId) {
					case EditorInfo.IME_ACTION_SEARCH:
						// The keyword is read only when the search key is pressed; typing alone
						// does not start a query.
						searchKey = edSearch.getText().toString();
						queryBoxesData.clear();
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						page = 1;
						isRefresh = true;
						// Passing false skips the overlay during a keyword search; the clear
						// button below passes true.
						getDatas(false);
						break;
				}
				return false;
			}
		});
		//点击输入框右边按钮触发该事件；
		edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
            	//清空输入信息；
            	searchKey = "";
				queryBoxesData.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				page = 1;
				isRefresh = true;
				getDatas(true);
            }
   });

		listView = (AutoListView) findViewById(R.id.listview);
		listView.setOnLoadListener(this);
		listView.setOnItemClickListener(itemClickListener);
		adapter = new EquipmentListAdapter(this, queryBoxesData);
		listView.setAdapter(adapter);
		//设备状态；
        popupDatas.add(getString(R.string.mac_all));
        popupDatas.add(getString(R.string.mac_online));
        popupDatas.add(getString(R.string.mac_offline));
        popupDatas.add(getString(R.string.mac_tuoline));

        //设备类型；
        deviceDatas.add(getString(R.string.sblb_device1));
        deviceDatas.add(getString(R.string.sblb_device2));
        deviceDatas.add(getString(R.string.sblb_device3));
        deviceDatas.add(getString(R.string.sblb_device4));
        deviceDatas.add(getString(R.string.sblb_device5));

		// The first load uses the defaults: type "1", all states, no keyword, page 1, with the
		// overlay shown.
		getDatas(true);
		//应用加入栈；
		SysApplication.getInstance().addActivity(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	      
    }
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops a late query result from reaching views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        //应用退出栈；
        SysApplication.getInstance().removeActivity(this);
    }
	
	@Override
	public void onPopupClick(TextView textView) {
		// The overlay is shown even if neither label matches; every matching branch reloads
		// through setUnit.
		loadingBgView.setVisibility(View.VISIBLE);
		if (buildView == textView) {//楼号；
			String build = buildView.getText().toString();
			 // A new building resets the unit label, since the earlier unit may not belong to it.
			 unitView.setText(getString(R.string.limit_mac_seleunit));
			 setUnit(build);
		} else if (unitView == textView) {//楼号--》单元；
			String unit = unitView.getText().toString();
         	setUnit(unit);  
		}  
	}
	//设备类型、设备状态（全部、在线、断线、脱机）筛选；
	@Override
	public void onSecurityTypeClick(TextView view, int position) {
		//1：点击的是设备类型；
		if(isType) {
			// Returns early when the type label equals the last choice, so picking the same entry
			// again does not refetch. strNameView starts empty, so the first pick always reloads.
			if(nameView.getText().toString().equals(strNameView)) {
				return;
			}
			strNameView = nameView.getText().toString();
			// Clearing the stored state label lets the next state pick reload even if it repeats
			// the earlier one.
			strStateName = "";
			//按选中项设置设备类型；
			switch (position) {
                // Positions 0 to 4 map to type codes "1" to "5"; any other position also yields
                // "5".
                case 0:
                    type = "1";
                    break;
                case 1:
                    type = "2";
                    break;
                case 2:
                    type = "3";
                    break;
                case 3:
                    type = "4";
                    break;
                case 4:
                    type = "5";
                    break;
                default:
                    type = "5";
            }
			// Changing type drops the keyword and empties the search box, while the online filter
			// is kept.
			searchKey = "";
			edSearch.setText("");
		} else {//2：点击的是设备状态；
			if(stateName.getText().toString().equals(strStateName)) {
				return;
			}
			strStateName = stateName.getText().toString();
			// Position 0 sends an empty status for all devices; other positions follow the order
			// of popupDatas built in onCreate.
			switch (position) {
                case 0:
                    online = "";//全部；
                    break;
                case 1:
                    online = "1";//在线
                    break;
                case 2:
                    online = "0";//断线
                    break;
                case 3:
                    online = "-1";//脱机
                    break;
                default:
                    online = "-1";
            }
		}
		queryBoxesData.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		page = 1;
		getDatas(true);
	}
	//下拉刷新；
	@Override
	public void onRefresh() {
		queryBoxesData.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		page = 1;
		isRefresh = true;
		getDatas(false);
	}
	//上拉加载；
	@Override
	public void onLoad(View lv) {
		// The page is advanced before the request, so the query fetches the next 10 entries and
		// appends to the list.
		page++;
		getDatas(false);
	}

	/**
	 * 获取列表数据
	 */
	private void getDatas(boolean show) {
		// Only the overlay depends on show; the request is sent either way.
		if (show) {
			loadingBgView.setVisibility(View.VISIBLE);
		}
		RequestParams params = new RequestParams();
		// These values come from fields the callers reset before calling, so the order of those
		// resets matters: page must be 1 before a fresh load.
		params.put("pageNo", page);
		params.put("pageSize", 10);
		params.put("projectCode", StaticDatas.ProjectCode);//项目编号；
		params.put("status", this.online);//设备在线状态，在线，断线，脱机；
        params.put("key", searchKey);//搜索关键字；
        params.put("equipmentTypes", this.type);//设备类型；
		params.put("Content-Type","application/json");
		IntefaceManager.sendQueryBoxes(this,params, queryBoxesData, handler);
	}

	/**
	 * 列表点击事件，设备控制
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				if(isRefresh) {
					return;
				}
				if(queryBoxesData != null && queryBoxesData.size() > 0) {
                    Intent it = new Intent(EquipmentListActivity.this, EquipmentActivity.class);
					// The list entry is read at position - 1, so it is offset by one from the
					// clicked position.
					it.putExtra("mac", queryBoxesData.get(position - 1).getMac());//mac参数；
					it.putExtra("equipmentType", queryBoxesData.get(position - 1).getEquipmentType());//设备类型；
					startActivity(it);
				}
			}
			catch (Exception ex) {

			}
		}
	};

	// 设备返回键；
	public void backAction(View view) {
		finish();
	}

	//设置楼栋按钮；
	public void selectBuildAction(View view) {
		BuildUnitPopupWindow pop = new BuildUnitPopupWindow(this, buildView, buildView, buildIcon, 1);
		pop.setBuilds(StaticDatas.builds);
		pop.setPopupListener(this);
		pop.show();
	}

	//设置单元按钮；
	public void selectUnitAction(View view) {
		String build = buildView.getText().toString();
		ArrayList<String> datas = null;
		// Units are looked up only when a building is chosen and present in StaticDatas.datas;
		// otherwise the popup gets null.
		if(StaticDatas.datas != null && build != null && build.length() > 0 && StaticDatas.datas.containsKey(build)) {
			datas = StaticDatas.datas.get(build).getKeys();
		}
		// Both popups are built with this activity as listener, so a choice comes back through
		// onPopupClick.
		BuildUnitPopupWindow pop = new BuildUnitPopupWindow(this, unitView, unitView, unitIcon, 5);
		pop.setUnits(datas);
		pop.setPopupListener(this);
		pop.show();
	}

	private boolean isType = true;//true：设备类型，false：设备状态；

	// 设备类型选择按钮
	public void typeAction(View view) {
		// Set before the popup opens so the shared onSecurityTypeClick callback knows which list
		// the position belongs to.
		isType = true;
		int width = (int)getResources().getDimension(R.dimen.dp_53);
		ListPopupWindow pop = new ListPopupWindow(this, view, width, nameView, iconView, deviceDatas);
		pop.setListPopupListener(this);
		pop.show();
	}

	//	设备状态选择按钮
	public void stateAction(View view) {
		// Uses the wider popup and the state list; the chosen position is read against popupDatas.
		isType = false;
		int width = (int)getResources().getDimension(R.dimen.dp_100);
		ListPopupWindow pop = new ListPopupWindow(this, view, width, stateName, stateIcon, popupDatas, 1);
		pop.setListPopupListener(this);
		pop.show();
	}

	private TextWatcher tw = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
		}

	};

    /**
     * Empties the list, returns to page 1 and reloads with the overlay shown.
     */
    private void setUnit(String unit) {
        queryBoxesData.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        getDatas(true);
    }
}
