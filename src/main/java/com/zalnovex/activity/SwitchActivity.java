/*
 * Shows a paged, searchable list of devices of equipment type 1 and opens a detail screen for the
 * one tapped. Every reload path (search, clearing the search box, pull-to-refresh, status filter,
 * building or unit choice) clears queryBoxesData, resets page to 1 and calls getDatas. getDatas
 * passes the page, filters and search key, together with the shared list and the handler, to
 * IntefaceManager.sendQueryBoxes. The reply arrives in handlerMessage as message 3 or 4, which
 * ends the loading indicators and decides whether further pages may be requested. Scrolling to the
 * end raises page and requests again without clearing the list.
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
import android.widget.RelativeLayout;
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

/**
 * The activity is its own listener for building/unit popups, pull-to-refresh, load-more and
 * handler messages, so all of them share the paging fields below.
 */
public class SwitchActivity extends BaseActivity implements BuildUnitPopupWindow.PopupListener,SwipeRefreshLayout.OnRefreshListener,AutoListView.OnLoadListener, HandlerUtil.OnReceiveMessage{
	private AutoListView listView;
	private EquipmentListAdapter adapter;

	//设备上下行列表
	private List<QueryBoxesData> queryBoxesData=new ArrayList<QueryBoxesData>();
	public List<ChannelData> datas;
	//楼号显示文字
	private TextView buildView;
	//楼号图标显示
	private ImageView buildIcon;
	//单元显示文字
	private TextView unitView;
	//单元图标显示
	private ImageView unitIcon;

	//设备状态图标显示
	private ImageView stateIcon;
	//设备状态文字显示
	private TextView stateName;
	/**
	 * Label of the last status filter acted on; it starts empty, so the first pick from the status
	 * popup always triggers a reload.
	 */
	private String strStateName="";


	// 加载中背景
	private LinearLayout loadingBgView;
	private String mac;

    //是否可以加载更多
    private boolean isMore=true;
    //是否刷新
    private boolean isRefresh=false;

	//搜索框
	private ClearableEditText edSearch;
	//弹窗显示数据
	private List<String> popupDatas=new ArrayList<String>();

	/**
	 * Sent as the "status" parameter; empty means no status filter.
	 */
	private String online="";
	//页面页码索引
	private int page=1;

	//页面展示数据数量
	private int pageSize=10;
	//数据搜索关键字
	private String searchKey="";
	private HandlerUtil.HandlerMessage handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.switchview);
		// Created before the first getDatas call, because every request reports its result to this
		// handler.
		handler = new HandlerUtil.HandlerMessage(this);
		TextView bu1=findViewById(R.id.tv_switch_button1);
		TextView bu2=findViewById(R.id.tv_switch_button2);
		bu1.setSelected(true);
		bu2.setSelected(true);
		//初始化swipe相关
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		// 设置下拉进度的主题颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(this); // 设置下拉刷新监听器
		buildView =(TextView) findViewById(R.id.selectbuild);
		unitView =(TextView) findViewById(R.id.selectunit);
		buildIcon=(ImageView)findViewById(R.id.build_icon);
		unitIcon=(ImageView)findViewById(R.id.unit_icon);
		stateIcon=(ImageView)findViewById(R.id.stateIcon);
		stateName=(TextView)findViewById(R.id.stateName);
		stateName.setText(getString(R.string.mac_all));
		loadingBgView = (LinearLayout)findViewById(R.id.loadingbg);
		edSearch = (ClearableEditText) findViewById(R.id.ed_search);

		// A search submitted from the keyboard restarts paging from page 1 with the typed key and
		// no loading overlay.
		edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId== EditorInfo.IME_ACTION_SEARCH){
					searchKey=edSearch.getText().toString();
					queryBoxesData.clear();
					if(adapter!=null)	adapter.notifyDataSetChanged();
					page=1;
					// While isRefresh is true, item taps are ignored until message 3 or 4 resets
					// it.
					isRefresh=true;
					getDatas(false);
				}
				// Returning false leaves the event unconsumed, so the editor's default action
				// handling still runs.
				return false;
			}
		});

		edSearch.setClearText(new ClearableEditText.ClearTextListener() {
			@Override
			public void clearText() {
				searchKey="";
				queryBoxesData.clear();
				if(adapter!=null)	adapter.notifyDataSetChanged();
				page=1;
				isRefresh=true;
				// Unlike a submitted search, clearing the box reloads with the full-screen loading
				// overlay.
				getDatas(true);
			}
		});

		listView = (AutoListView) findViewById(R.id.listview);
		listView.setOnLoadListener(this);
		listView.setOnItemClickListener(itemClickListener);
		adapter=new EquipmentListAdapter(this, queryBoxesData);
		listView.setAdapter(adapter);

		// The limit section is hidden only when account data exists and isParameter() is false;
		// with no account data it stays visible.
		if(StaticDatas.accountData!=null&&!StaticDatas.accountData.isParameter()){
			((RelativeLayout)findViewById(R.id.rllimit)).setVisibility(View.GONE);
		}

		popupDatas.add(getString(R.string.mac_all));
		popupDatas.add(getString(R.string.mac_online));
		popupDatas.add(getString(R.string.mac_offline));
        popupDatas.add(getString(R.string.mac_tuoline));

		// First load shows the loading overlay; no filter or key is set yet, so it requests page 1
		// of all type-1 devices.
		getDatas(true);

		SysApplication.getInstance().addActivity(this);
	}
	private TextWatcher tw = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			//输入字符发生改变执行
			searchKey=s.toString();
			if(searchKey!=null&&searchKey.length()>0){
				queryBoxesData.clear();
				if(adapter!=null)	adapter.notifyDataSetChanged();
				page=1;
				getDatas(false);
			}else{
                if (before>0) {
                    queryBoxesData.clear();
					if(adapter!=null)	adapter.notifyDataSetChanged();
					page=1;
					getDatas(false);
                }
            }
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	@Override
	public void onResume() {
		super.onResume();
	}
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				if(!isRefresh){
					// The data index is position minus one. Types "1" and "2" open
					// SwitchOperationActivity with the whole record; any other type opens
					// RealLoopActivity with the mac and the type parsed as an int.
					if((queryBoxesData!=null&&queryBoxesData.size()>0&&
							queryBoxesData.get(position-1).getEquipmentType().equals("1"))||queryBoxesData.get(position-1).getEquipmentType().equals("2")){
						Intent intent=new Intent(SwitchActivity.this,SwitchOperationActivity.class);
						intent.putExtra("QueryBoxesData",queryBoxesData.get(position-1));
						startActivity(intent);
					}else{
						Intent intent=new Intent(SwitchActivity.this,RealLoopActivity.class);
						intent.putExtra("mac",queryBoxesData.get(position-1).getMac());
						// Any exception here, such as a non-numeric type or an index out of range,
						// is swallowed by the catch, and the tap then does nothing.
						intent.putExtra("equipmentType",Integer.parseInt(queryBoxesData.get(position-1).getEquipmentType()));
						startActivity(intent);
					}
				}

			} catch (Exception e) {
			}
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending handler messages so no reply is handled after the views are gone.
		handler.removeCallbacksAndMessages(null);
		SysApplication.getInstance().removeActivity(this);
	}
	@Override
	public void onPopupClick(TextView tv) {
		loadingBgView.setVisibility(View.VISIBLE);
		// Choosing a building resets the unit label to its prompt text before reloading; choosing
		// a unit only reloads.
		if(buildView==tv){
			String buildName=buildView.getText().toString();
			unitView.setText(getString(R.string.limit_mac_seleunit));
			setUnit(buildName);
		}else if(unitView==tv){
			setUnit(unitView.getText().toString());
		}
	}

	@Override
	public void onRefresh() { // 刷新监听
		queryBoxesData.clear();
		if(adapter!=null)	adapter.notifyDataSetChanged();
		page=1;
		isRefresh=true;
		getDatas(false);
	}
	@Override
	public void onLoad(View v) {// 加载更多监听
		// Load-more keeps the current list and filters and asks for the next page.
		page++;
		getDatas(false);
	}

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
			case 3:
					try {
						if (queryBoxesData != null) {
							// More pages are assumed only when the list holds at least
							// page*pageSize items; e.g. on page 2 with pageSize 10, 20 items
							// enable load-more and 15 disable it.
							if (queryBoxesData.size() > page * pageSize - 1) {
								isMore = true;
							} else {
								isMore = false;
							}
						}
					listView.onLoadComplete();
					listView.setLoadEnable(isMore,true);
					loadingBgView.setVisibility(View.GONE);
					swipeRefreshLayout.setRefreshing(false);
					// Re-enables item taps that a search or refresh had blocked.
					isRefresh = false;
					adapter.notifyDataSetChanged();
					// After a fresh first page, the list is scrolled back to the top.
					if (queryBoxesData != null && queryBoxesData.size() > 0 && page == 1)
						listView.setSelection(0);
					} catch (Exception e) {
					}


				break;
			// On error, load-more is switched off and every loading indicator is cleared, but the
			// list keeps whatever it already held.
			case 4:
				//错误
				listView.onLoadComplete();
				listView.setLoadEnable(false,true);
				loadingBgView.setVisibility(View.GONE);
				swipeRefreshLayout.setRefreshing(false);
				isRefresh=false;
				break;
			default:
				break;
		}
	}
	/**
	 * isClear only controls the loading overlay; callers clear the list and set page themselves
	 * before calling.
	 */
	private void getDatas(boolean isClear){
		if(isClear){
			loadingBgView.setVisibility(View.VISIBLE);
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("pageNo", page);
		requestParams.put("pageSize", pageSize);
		requestParams.put("projectCode", StaticDatas.ProjectCode);
		requestParams.put("key", searchKey);
		requestParams.put("status", online);
		// Only equipment type 1 is requested, so the type-2 branch of the item click is reached
		// only if the server returns such records anyway.
		requestParams.put("equipmentTypes", "1");// 1：断路器，2集中器
		requestParams.put("Content-Type", "application/json");
		IntefaceManager.sendQueryBoxes(SwitchActivity.this, requestParams, queryBoxesData, handler);
	}
	ListPopupWindow.ListPopupListener popupListener=new ListPopupWindow.ListPopupListener() {

		@Override
		public void onSecurityTypeClick(TextView tv, int position) {
			// Compares the status label with the last one acted on; an unchanged label means the
			// same filter, so no reload happens.
			if(stateName.getText().toString().equals(strStateName)) return;

			strStateName=stateName.getText().toString();
			// Popup rows map to status values: row 0 gives "" (all), row 1 gives "1", row 2 gives
			// "0", and the fourth row, or any other row, gives "-1".
			switch (position) {
				case 0:
					online="";
					break;
				case 1:
					online="1";
					break;
				case 2:
					online="0";
					break;
				default:
					online="-1";
					break;
			}
			queryBoxesData.clear();
			if(adapter!=null)	adapter.notifyDataSetChanged();
			page=1;
			getDatas(true);
		}
	};
	public void stateAction(View v){
		// Offset of 100dp, converted to pixels, for placing the popup next to the tapped view.
		int offSetX=(int) this.getResources().getDimension(R.dimen.dp_100);
		ListPopupWindow listPopupWindow=new ListPopupWindow(this, v, offSetX, stateName, stateIcon, popupDatas,1);
		listPopupWindow.setListPopupListener(popupListener);
		listPopupWindow.show();
	}
	//设置单元
	private void setUnit(String unitName){
		queryBoxesData.clear();
		if(adapter!=null)	adapter.notifyDataSetChanged();
		page=1;
		getDatas(true);;
	}
	//返回
	public void backAction(View v){
		this.finish();
	}
	//跳转权限管理
	public void limitAction(View v){
		Intent intent=new Intent(this,LimitActivity.class);
		this.startActivity(intent);
	}
	//弹窗选择楼号,必须在buildview数据获取完成后相应
	public void selectBuildAction(View v){
		// Builds come from the shared StaticDatas.builds, so the popup is only as complete as that
		// list at the time of the tap.
		BuildUnitPopupWindow buildSelectPopup=new BuildUnitPopupWindow(this,buildView, buildView, buildIcon,1);
		buildSelectPopup.setBuilds(StaticDatas.builds);
		buildSelectPopup.setPopupListener(this);
		buildSelectPopup.show();
	}
	//弹窗选择单元，必须在unitview数据获取完成后响应
	public void selectUnitAction(View v){
		String buildName=buildView.getText().toString();
		ArrayList<String> units=null;
		// Units are looked up by the building label's text; if the building is unknown or the
		// label is empty, the popup gets a null unit list.
		if(StaticDatas.datas!=null&&buildName!=null&&buildName.length()>0&&StaticDatas.datas.containsKey(buildName)){
			units=StaticDatas.datas.get(buildName).getKeys();
		}
		BuildUnitPopupWindow buildSelectPopup=new BuildUnitPopupWindow(this,unitView, unitView, unitIcon,5);
		buildSelectPopup.setUnits(units);
		buildSelectPopup.setPopupListener(this);
		buildSelectPopup.show();
	}
    private SwipeRefreshLayout swipeRefreshLayout;

}
