/*
 * Shows the user's projects two ways, as a paged, searchable list and as a Baidu map of project
 * markers with alarm counts, both filtered by the area in StaticDatas.areaData. Each request hands
 * a list owned by this fragment, plus the shared handler, to IntefaceManager. handleMessage later
 * reads those same lists by message code and updates the views. Tapping a marker, or an EventBus
 * alarm push, builds an InfoWindow popup from mapDatas and alarmData; the popup can open
 * ProjectActivity or an installed navigation app. initData wires the list first, then the map, the
 * broadcast receiver and EventBus, and onDestroy unregisters the receiver and EventBus.
 */
package com.zalnovex.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.loopj.android.http.RequestParams;
import com.zalnovex.activity.AlarmListActivity;
import com.zalnovex.activity.MactotalActivity;
import com.zalnovex.activity.ProjectActivity;
import com.zalnovex.activity.R;
import com.zalnovex.adapter.ProjectFMAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.AlarmData;
import com.zalnovex.model.EBusModel;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.model.ProjectData;
import com.zalnovex.model.QueryProjectDetails;
import com.zalnovex.model.RatioIndustry1Data;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AreaPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目Fragment
 */

public class ProjectFragment extends BaseFragment implements View.OnClickListener {

    // 显示消息
    private Handler handler = new Handler() {
        // Handler() with no looper binds to the thread that constructs the fragment, so these view
        // updates run there. Each case reads a list or field that an earlier request handed over
        // together with this handler; the comments on the cases give their labels.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 23: // 项目列表
                    if (datas.size() > 0) {
                        // Pages hold 12 items, so more pages are assumed only when the list fills
                        // every page requested so far. On page 1, 12 items gives 12 > 11 and
                        // isLoad is true, while 11 items gives false; on page 2 at least 24 items
                        // are needed. An empty list leaves isLoad as it was, and every reset sets
                        // it to false.
                        if (datas.size() > pageNo * 12 - 1) {
                            isLoad = true;
                        } else {
                            isLoad = false;
                        }
                    }
                    // Both the pull-down and the load-more spinners stop whichever one started the
                    // request. The list is shown again here because onRefresh and the area
                    // broadcast hide it until fresh data arrives.
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setLoading(false);
                    listView.setVisibility(View.VISIBLE);

                    adapter.notifyDataSetChanged();
                    loadingBgView.setVisibility(View.GONE);
                    break;
                // Latest alarm for the tapped project, requested by showMapService when no
                // realtime alarm matched. It fills the views of the most recently inflated popup,
                // because showMapService rebinds those fields on each call.
                case 7: // 最新报警
                    try {
                        // get(0) throws on an empty newDatas, and any null text field throws on
                        // length(). Both land in the catch below, which shows the no-alarm text
                        // instead.
                        AlarmData alarmData1 = newDatas.get(0);
                        adress = alarmData1.getAddress();
                        linkmanTel = alarmData1.getLinkmanTel();
                        linkman = alarmData1.getLinkman();
                        info = alarmData1.getInfo();
                        channelTitle = alarmData1.getChannelTitle();

                        loadingbg.setVisibility(View.GONE);

                        if (adress.length() > 0) {
                            tvFloor.setText(adress);
                        } else {
                            tvFloor.setText("");
                        }
                        if (channelTitle.length() > 0) {
                            tvLine.setText(channelTitle);
                        } else {
                            tvLine.setText("");
                        }
                        if (info.length() > 0) {
                            tvAlarm.setText(info);
                        } else {
                            tvAlarm.setText("");
                        }
                        if (linkman.length() > 0) {
                            tvContacts.setText(getString(R.string.dialog_contacts) + linkman);
                        } else {
                            tvContacts.setText(getString(R.string.dialog_contacts));
                        }
                        if (linkmanTel.length() > 0) {
                            tvTel.setText(getString(R.string.dialog_contact_number) + linkmanTel);
                            // The listener reads the linkmanTel field when tapped, not when it was
                            // set. If a later showMapService call clears the field first, the tap
                            // dials whatever the field holds by then.
                            tvTel.setOnClickListener(new View.OnClickListener() {
                                @SuppressLint("MissingPermission")
                                public void onClick(View v) {
                                    try {
                                        // ACTION_CALL places the call directly rather than opening
                                        // the dialer. Any exception from startActivity is
                                        // swallowed, so a failed call leaves no visible trace.
                                        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + linkmanTel));
                                        startActivity(phoneIntent);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } else {
                            tvTel.setText(getString(R.string.dialog_contact_number));
                        }
                    } catch (Exception e) {
                        loadingbg.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(getString(R.string.str_no_police));
                    }
                    break;
                case 1: // 统计数量
                    // Only the first statistics entry is shown. A null or empty totals list shows
                    // zero in all five counters.
                    if (totals != null && totals.size() > 0) {
                        IsticallNumber isticallNumber = totals.get(0);
                        tvProjectnumber.setText(isticallNumber.getTotalProject());
                        tvDevicenumber.setText(isticallNumber.getTotalOnline());
                        tvAlarmnumber.setText(isticallNumber.getAllTotalAlarm());
                        tvTodayAlarm.setText(isticallNumber.getTotalAlarm());
                        tvDeviceTotal.setText(isticallNumber.getTotalMac());
                    } else {
                        tvProjectnumber.setText("0");
                        tvDevicenumber.setText("0");
                        tvAlarmnumber.setText("0");
                        tvDeviceTotal.setText("0");
                        tvTodayAlarm.setText("0");
                    }
                    break;
                // Marker rebuild; showMapAnnotations reads mapDatas and redraws every overlay.
                case 2: // 显示地图标记
                    showMapAnnotations();

                    break;
                // Stores the string from the message bundle. It reaches AreaPopupWindow only when
                // that window is first created, so later values are not passed to an existing
                // window.
                case 3:
                    localTo = msg.getData().getString("localTo");
                    break;
                // Shown when there is no alarm to display; hides the popup's spinner and shows the
                // no-alarm text.
                case 8:// 没有报警
                    loadingbg.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                    tv_nodata.setText(getString(R.string.str_no_police));
                    break;
            }
        }
    };
    /**
     * Tapping it recenters the map on latitude/longitude, and only when both are non-zero.
     */
    private RelativeLayout rlLocation;// 定位当前位置
    private MapView mMapView;// 地图
    private BaiduMap mBaiduMap;
    private TextView tvProjectnumber;// 项目数
    private TextView tvDevicenumber;// 设备数
    private TextView tvAlarmnumber;// 报警数
    private TextView tvTodayAlarm;// 今日报警
    private TextView tvDeviceTotal;// 设备总数
    private XSwipeRefreshLayout swipeRefreshLayout;// 下拉刷新
    private LinearLayout loadingBgView;
    private AreaPopupWindow areaPopupWindow = null;// 地区选择
    /**
     * true while the project list is shown and false while the map is shown; initView,
     * setUserVisibleHint and onClick all branch on it.
     */
    private boolean isListMap = true;// 是否显示列表
    private TextView tvSwitchName;// 视图切换名称
    private ProjectFMAdapter adapter = null;
    private RecyclerView listView;
    /**
     * Grows by one page per load-more request. Search, clearing the search, pull-down refresh, the
     * area broadcast and the visibility reset all clear it and return pageNo to 1 before
     * requesting again.
     */
    public List<QueryProjectDetails> datas = new ArrayList<QueryProjectDetails>();// 项目获取列表数据
    private String codeOrName = "";// 项目编号或是名称
    private String localTo = "";
    private ClearableEditText edSearch;// 搜索
    /**
     * Page number sent to the server, starting at 1; handler case 23 also uses it to decide
     * whether more pages exist.
     */
    private int pageNo = 1;// 项目获取列表页
    private boolean isLoad = false;// 数据是否到最后
    /**
     * Zoom level 8, applied at startup and again at the start of each marker rebuild.
     */
    private MapStatusUpdate msu;
    private MarkerOptions option = null;// 标记属性
    // 无报警
    private BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.n_icon);
    /**
     * Together with bdC, placed in giflist so that alarmed projects get an icon alternating
     * between the two.
     */
    private BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.w_icon);// 有报警
    private BitmapDescriptor bdC = BitmapDescriptorFactory.fromResource(R.drawable.w_icon1);
    /**
     * Project coordinates for the current area. The "index" stored in each marker's extra bundle
     * is a position in this list, so showMapService and the popup click look projects up here.
     */
    private List<ProjectData> mapDatas = new ArrayList<ProjectData>();// 获取项目坐标数据列表
    /**
     * Only the projects actually drawn by the last marker rebuild; used as the fallback for the
     * location-button target.
     */
    private List<ProjectData> markerDatas = new ArrayList<ProjectData>();// 显示项目列表
    /**
     * Realtime alarms for the area, matched against a tapped project by project code in
     * showMapService.
     */
    private List<ProjectData> alarmData = new ArrayList<ProjectData>();// mapDatas获取报警项目坐标数据列表
    private List<ProjectData> ratioData = new ArrayList<ProjectData>();
    private List<IsticallNumber> totals = new ArrayList<IsticallNumber>();
    private List<RatioIndustry1Data> industryDatas = new ArrayList<RatioIndustry1Data>();// 行业列表
    private List<RatioIndustry1Data> ri1d = new ArrayList<RatioIndustry1Data>();// 行业列表
    /**
     * Latest pushed alarm, copied from StaticDatas.alarmRealTime when an EventBus event with code
     * 5 arrives.
     */
    private AlarmData alarmRealTimes = new AlarmData();// 实时报警
    private List<ProjectData> projectModel = new ArrayList<ProjectData>();
    /**
     * Filled in response to the last-alarm query that showMapService issues, and read by handler
     * case 7.
     */
    private List<AlarmData> newDatas = new ArrayList<AlarmData>();
    private ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
    /**
     * Target of the location button. Zero means no target; otherwise it holds the last alarmed
     * project, or else the first drawn marker.
     */
    private double latitude = 0, longitude = 0;
    /**
     * Industry filter for markers. Values of one character or fewer disable filtering, and this
     * class never assigns anything but "".
     */
    private String industryCode = "";
    private Bitmap mBitmap;
    /**
     * Local folder for cached industry icons, one file per industry code, under external storage.
     */
    private String IMAGE_PATH = Environment.getExternalStorageDirectory() + "/iMCBPro/Map_Image/";
    private String IPAdress = StaticDatas.ServerIP + "/";
    private GeoCoder mSearch;// 搜索地图
    private int imageCode = 0;
    private String code = null;
    private String name = null;
    private MyBroadcastReciver myBroadcastRecive;
    /**
     * Last value passed to setUserVisibleHint. Pushed alarms open the popup only while this is
     * true and the map is shown.
     */
    private boolean isVisible;
    private String plinkmanTel = "";
    /**
     * Destination coordinates handed to the navigation apps. Set from the tapped or pushed project
     * before its popup is shown.
     */
    private double tzmLat = 0, tzmLong = 0;
    private TextView tv_nodata, nameView, tvFloor, tvLine, tvAlarm, tvContacts, tvTel;
    private LinearLayout loadingbg;
    private ImageButton ib_tzmap;
    /**
     * Popup text state. showMapService resets and fills it, handler case 7 overwrites it, and the
     * delayed runnable and the dial listeners read it later.
     */
    private String linkmanTel = "", ProjectCode = "", ProjectName = "", adress = "", info = "", channelTitle = "",
            linkman = "";
    private int number = 0;
    /**
     * Set when a realtime alarm in alarmData matches the tapped project, so no last-alarm request
     * is needed.
     */
    private boolean isEquals = false;
    private RelativeLayout rlProject, rlMap;
    private LinearLayout ll_map_popup;
    private View view = null;
    private ImageView iv_diss;

    public static ProjectFragment newInstance() {
        ProjectFragment fragment = new ProjectFragment();
        return fragment;
    }

    // 接收推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBusModel busModel) {
        if (busModel.getCode() == 5) {
            alarmRealTimes = StaticDatas.alarmRealTime;
            if (!isListMap) {
                if (isVisible) {
                    showMapService(false, 0, null);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_project;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        RelativeLayout rlCity = (RelativeLayout) findViewById(R.id.rl_city);

        TextView tvName = (TextView) findViewById(R.id.name);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView imageview = (ImageView) findViewById(R.id.icon);
        findViewById(R.id.ngRight).setOnClickListener(this);
        rlCity.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (areaPopupWindow != null) {
                    areaPopupWindow.show();
                } else {
                    areaPopupWindow = new AreaPopupWindow(getFragmentActivity(), v, localTo, tvName, title, imageview);
                    areaPopupWindow.show();
                }
            }
        });
        rlProject = (RelativeLayout) findViewById(R.id.rlProject);
        rlMap = (RelativeLayout) findViewById(R.id.rlMap);
        tvSwitchName = (TextView) findViewById(R.id.tvSwitchName);
        if (isListMap) {
            rlProject.setVisibility(View.VISIBLE);
            rlMap.setVisibility(View.GONE);
            tvSwitchName.setText(getString(R.string.project_map));
        } else {
            rlProject.setVisibility(View.GONE);
            rlMap.setVisibility(View.VISIBLE);
            tvSwitchName.setText(getString(R.string.project_list));
        }
    }

    @Override
    protected void initData() {
        initProject();
        initMap();

        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isListMap) {
            StaticDatas.showMapCode = 21;
            if (rlProject != null) {
                rlProject.setVisibility(View.VISIBLE);
            }
            if (rlMap != null) {
                rlMap.setVisibility(View.GONE);
                if (mMapView != null) {
                    mMapView.setVisibility(View.GONE);
                }
            }

            if (datas != null) {
                // After load-more has fetched more than one page, for example 24 items after page
                // 2, returning to the list trims it back to page 1 with the spinner. A list of
                // exactly 12 items is left alone.
                if (datas.size() > 12) {
                    datas.clear();
                    isLoad = false;
                    pageNo = 1;
                    getDatas(true);
                }
            }

        } else {
            rlMap.setVisibility(View.VISIBLE);
            if (mMapView != null) {
                if (isVisibleToUser) {
                    StaticDatas.showMapCode = 2;
                    mMapView.setVisibility(View.VISIBLE);
                    mMapView.onResume();
                    mMapView.invalidate();
                } else {
                    StaticDatas.showMapCode = 21;
                    mMapView.onPause();
                    mMapView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 初始化项目列表
     */
    private void initProject() {
        // 下拉刷新
        swipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // 设置1、2、3、4圈的颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 设置下拉监听
        swipeRefreshLayout.setOnRefreshListener(onRefresh);
        // Full-screen loading view for the list. getDatas shows it when called with
        // isShowProgress, and handler case 23 hides it.
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        listView = (RecyclerView) findViewById(R.id.list);
        edSearch = (ClearableEditText) findViewById(R.id.edSearch);
        // The search key resets paging and queries with the typed code or name, without the
        // loading view. Returning false lets the editor also run its default handling of the
        // action.
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    codeOrName = edSearch.getText().toString();
                    datas.clear();
                    isLoad = false;
                    pageNo = 1;
                    getDatas(false);
                }
                return false;
            }
        });
        // Clearing the field drops the filter and reloads page 1 with the loading view shown.
        edSearch.setClearText(new ClearableEditText.ClearTextListener() {

            @Override
            public void clearText() {
                codeOrName = "";
                datas.clear();
                isLoad = false;
                pageNo = 1;
                getDatas(true);
            }

        });
        listView.setLayoutManager(new LinearLayoutManager(getFragmentActivity()));

        adapter = new ProjectFMAdapter(getFragmentActivity(), this);
        listView.setAdapter(adapter);
        // The chosen project is passed to ProjectActivity through the shared
        // StaticDatas.accountData, not through intent extras. The activity still starts when
        // accountData is null or the list is empty, and any exception is swallowed.
        adapter.setOnItemSearchClick(new ItemCheckListener() {
            @Override
            public void itemCheck(int position) {
                try {
                    if (datas != null && datas.size() > 0 && StaticDatas.accountData != null) {
                        QueryProjectDetails projectModel = datas.get(position);
                        StaticDatas.accountData.setProjectCode(projectModel.getProjectCode());
                        StaticDatas.accountData.setProjectName(projectModel.getProjectName());
                    }
                    Intent intent = new Intent(getFragmentActivity(), ProjectActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        // pageNo advances only while isLoad says a further page may exist. Otherwise the load
        // spinner stops at once and no request is sent.
        swipeRefreshLayout.setOnLoadListener(new XSwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                if (isLoad) {
                    pageNo++;
                    getDatas(false);
                } else {
                    swipeRefreshLayout.setLoading(false);
                }
            }
        });

        // First list request, with the loading view shown.
        getDatas(true);
    }

    /**
     * 下拉刷新监听
     */
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            listView.setVisibility(View.GONE);
            datas.clear();
            isLoad = false;
            pageNo = 1;
            getDatas(false);
        }
    };


    /**
     * 初始化地图
     */
    @SuppressWarnings("deprecation")
    private void initMap() {
        // Finds the map views, shows cached statistics, sets up the map and its listeners,
        // registers for area broadcasts, then requests industries, markers and statistics.
        rlLocation = (RelativeLayout) findViewById(R.id.rl_location);

        tvProjectnumber = (TextView) findViewById(R.id.tvProjectNumber);
        tvDevicenumber = (TextView) findViewById(R.id.tvDeviceNumber);
        tvAlarmnumber = (TextView) findViewById(R.id.tvAlarmNumber);
        tvTodayAlarm = (TextView) findViewById(R.id.tvTodayAlarm);
        tvDeviceTotal = (TextView) findViewById(R.id.tvDeviceTotal);

        findViewById(R.id.rl_ratioindustry).setOnClickListener(this);
        findViewById(R.id.llProjectNumber).setOnClickListener(this);
        findViewById(R.id.llDeviceTotal).setOnClickListener(this);
        findViewById(R.id.llDeviceNumber).setOnClickListener(this);
        findViewById(R.id.llAlarmNumber).setOnClickListener(this);
        findViewById(R.id.llTodayAlarm).setOnClickListener(this);

        // -----------添加有报警标签
        giflist.add(bdB);
        // The giflist order is bdB then bdC; every alarmed marker cycles through this same shared
        // list.
        giflist.add(bdC);

        // ------------显示统计
        if (StaticDatas.totals != null && StaticDatas.totals.size() > 0) {
            // StaticDatas.totals fills the counters before this fragment's own statistics request
            // answers through handler case 1.
            IsticallNumber isticallNumber = StaticDatas.totals.get(0);
            tvProjectnumber.setText(isticallNumber.getTotalProject());
            tvDevicenumber.setText(isticallNumber.getTotalOnline());
            tvDeviceTotal.setText(isticallNumber.getTotalMac());
            tvAlarmnumber.setText(isticallNumber.getAllTotalAlarm());
            tvTodayAlarm.setText(isticallNumber.getTotalAlarm());
        } else {
            tvProjectnumber.setText("0");
            tvDevicenumber.setText("0");
            tvAlarmnumber.setText("0");
            tvDeviceTotal.setText("0");
            tvTodayAlarm.setText("0");
        }

        // Does nothing until a marker rebuild has set a non-zero latitude and longitude.
        rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latitude != 0 && longitude != 0) {
                    LatLng latlng = new LatLng(latitude, longitude);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latlng));
                }
            }
        });
        // ------------初始化地图选中菜单
        initMapMenu();
        // The MapView is fetched here, after the listeners above, and every map call below needs
        // mBaiduMap to be set.
        mMapView = (MapView) findViewById(R.id.mapView);
        mBaiduMap = mMapView.getMap();
        msu = MapStatusUpdateFactory.zoomTo(8);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        mBaiduMap.setOnMapClickListener(mapClickListener);
        // showMap requests statistics without clearing totals, and getAlarmStatisticall(true)
        // below sends a second request that does clear it.
        showMap();
        // Three actions are registered, but onReceive acts only on "con.update.area". The receiver
        // is registered on the activity and removed in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("con.show.map");
        filter.addAction("con.show.list");
        filter.addAction("con.update.area");
        myBroadcastRecive = new MyBroadcastReciver();
        getFragmentActivity().registerReceiver(myBroadcastRecive, filter);
        // 执行数据
        IntefaceManager.sendLoadMetadata(industryDatas, handler);// 获取行业
        // Clears mapDatas and alarmData, then requests both for the current area.
        getMapDatas(true);// 获取标记数据
        getAlarmStatisticall(true);
    }

    /**
     * Reacts to an area change by geocoding the new area and reloading the list, the markers and
     * the statistics.
     */
    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("con.update.area")) {

                if (StaticDatas.areaData != null) {
                    // Dashes are stripped before geocoding, so an id like "A-B-C" is searched as
                    // "ABC" with an empty city. A new GeoCoder is created per broadcast, and its
                    // own callback destroys it.
                    String DistrictName = StaticDatas.areaData.getAreaId();
                    if (DistrictName != null && DistrictName.length() > 0) {
                        DistrictName = DistrictName.replace("-", "");
                        mSearch = GeoCoder.newInstance();
                        mSearch.setOnGetGeoCodeResultListener(codeResultListener);

                        mSearch.geocode(new GeoCodeOption().city("").address(DistrictName));
                    }
                }

                // The list is reset with the spinner, and the marker and statistics lists are
                // cleared before they are re-requested.
                listView.setVisibility(View.GONE);
                datas.clear();
                isLoad = false;
                pageNo = 1;
                getDatas(true);
                getMapDatas(true);// 获取标记数据
                getAlarmStatisticall(true);
            }
        }
    }

    /**
     * 地区地址解析结果
     */
    private OnGetGeoCoderResultListener codeResultListener = new OnGetGeoCoderResultListener() {
        // The geocoder is destroyed before the result is used. The map recenters on the area only
        // while mapDatas is still empty, because once projects have arrived the marker rebuild
        // centres the map instead. A null or failed result is ignored.
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (mSearch != null) {
                mSearch.destroy();
                mSearch = null;
            }
            if (result == null) {
            } else {
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                } else {
                    if (mapDatas.size() == 0) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
                    }
                }
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (mSearch != null) {
                mSearch.destroy();
                mSearch = null;
            }
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myBroadcastRecive != null) {
            getActivity().unregisterReceiver(myBroadcastRecive);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 显示当前地图详细信息
    private void showMapService(boolean isPopup, int position, Marker marker) {
        // Each call inflates a fresh popup and rebinds every popup view field to it. When isPopup
        // is true, a tapped marker and its mapDatas position are used. When it is false, the
        // pushed alarm in alarmRealTimes is used and the marker argument is ignored.
        view = LayoutInflater.from(getFragmentActivity()).inflate(R.layout.map_popup, null);
        ll_map_popup = (LinearLayout) view.findViewById(R.id.ll_map_popup);
        iv_diss = (ImageView) view.findViewById(R.id.iv_diss);
        tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);

        nameView = (TextView) view.findViewById(R.id.name);
        tvFloor = (TextView) view.findViewById(R.id.tv_floor);
        tvLine = (TextView) view.findViewById(R.id.tv_line);
        tvAlarm = (TextView) view.findViewById(R.id.tv_alarm);
        tvContacts = (TextView) view.findViewById(R.id.tv_contacts);
        tvTel = (TextView) view.findViewById(R.id.tv_tel);
        ib_tzmap = (ImageButton) view.findViewById(R.id.ib_tzmap);
        loadingbg = (LinearLayout) view.findViewById(R.id.loadingbg);

        tvFloor.setSelected(true);
        nameView.setSelected(true);

        // 清空数据
        ProjectCode = "";
        // Clears the previous project's text, so nothing from an earlier popup is shown for the
        // new one.
        ProjectName = "";
        adress = "";
        info = "";
        channelTitle = "";
        linkman = "";
        number = 0;
        linkmanTel = "";
        isEquals = false;

        if (isPopup) {
            try {

                // An out-of-range position leaves every field empty. The popup still opens at the
                // marker, showing the no-alarm text.
                if (position > -1 && position < mapDatas.size()) {
                    ProjectData projectdata = mapDatas.get(position);
                    ProjectName = projectdata.getProjectName();
                    ProjectCode = projectdata.getProjectCode();
                    number = projectdata.getNumber();
                    tzmLat = projectdata.getLatitude();
                    tzmLong = projectdata.getLongitude();
                    // Every alarm entry is checked, so when several share the project code the
                    // last one's details win.
                    for (int i = 0; i < alarmData.size(); i++) {
                        ProjectData model = alarmData.get(i);
                        if (ProjectCode.equals(model.getProjectCode())) {
                            isEquals = true;
                            adress = model.getAddress();
                            info = model.getInfo();
                            channelTitle = model.getChannelTitle();
                            linkman = model.getLinkman();
                            linkmanTel = model.getLinkmanTel();
                        }
                    }
                }

                // 跳转到项目信息
                ll_map_popup.setOnClickListener(new View.OnClickListener() {
                    // The tag set below holds the mapDatas position. It is re-checked against the
                    // list size when tapped, because mapDatas may have been reloaded in the
                    // meantime.
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                        int indent = (int) v.getTag();
                        if (indent < mapDatas.size()) {
                            if (StaticDatas.accountData != null) {
                                ProjectData projectData = mapDatas.get(indent);
                                StaticDatas.accountData.setProjectCode(projectData.getProjectCode());
                                StaticDatas.accountData.setProjectName(projectData.getProjectName());
                            }
                        }
                        Intent it = new Intent(getFragmentActivity(), ProjectActivity.class);
                        startActivity(it);
                    }
                });

                // The server is queried only when no realtime alarm matched and the project
                // reports a number above zero. The answer lands in newDatas and is shown by
                // handler case 7.
                if (!isEquals) {
                    newDatas.clear();
                    if (number > 0) {
                        String aid = "";
                        if (StaticDatas.areaData != null) {
                            aid = StaticDatas.areaData.getAreaId();
                        }
                        IntefaceManager.sendQueryLastAlarmByProjectCode(ProjectCode, aid,
                                newDatas, handler);
                    }
                }
                nameView.setText(ProjectName);// 显示项目名称
                // For a title such as 线路3, newTitle is "3", and when InterceptName returns 线路 the
                // text becomes str_line followed by "3". The exact title 总路 becomes str_main_road.
                // Titles of two characters or fewer are otherwise left unchanged.
                info = Tooles.csHandover(info, getFragmentActivity());
                String newTitle = channelTitle.replace("线路", "");
                String qF = Tooles.InterceptName(channelTitle);
                if ((channelTitle.length() > 2) && (qF.equals("线路"))) {
                    channelTitle = getString(R.string.str_line) + newTitle;
                } else if (channelTitle.equals("总路")) {
                    channelTitle = getString(R.string.str_main_road);
                }
                // -------------------------------显示分类，报警信息

                if (adress.length() > 0 || channelTitle.length() > 0 || info.length() > 0
                        || linkman.length() > 0 || linkmanTel.length() > 0) {
                    // Empty fields are shown as blank text, so every row stays in place.
                    loadingbg.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.GONE);
                    if (adress.length() > 0) {
                        tvFloor.setText(adress);// 显示报警楼层
                    } else {
                        tvFloor.setText("");
                    }
                    if (channelTitle.length() > 0) {
                        tvLine.setText(channelTitle);// 显示报警线路
                    } else {
                        tvLine.setText("");
                    }
                    if (info.length() > 0) {
                        tvAlarm.setText(info);// 显示报警信息
                    } else {
                        tvAlarm.setText("");
                    }
                    if (linkman.length() > 0) {
                        tvContacts.setText(getString(R.string.dialog_contacts) + linkman);// 显示联系人
                    } else {
                        tvContacts.setText(getString(R.string.dialog_contacts));
                    }
                    if (linkmanTel.length() > 0) {
                        tvTel.setText(getString(R.string.dialog_contact_number) + linkmanTel);// 显示电话
                        tvTel.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("MissingPermission")
                            public void onClick(View v) {
                                try {
                                    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + linkmanTel));
                                    startActivity(phoneIntent);
                                } catch (Exception e) {
                                }
                            }
                        });
                    } else {
                        tvTel.setText(getString(R.string.dialog_contact_number));
                    }
                } else {
                    // 显示等待
                    if (number > 0) {
                        // Still waiting for the last-alarm query: after 1.5 seconds, whatever the
                        // fields hold by then is shown. Only non-empty values are written, so rows
                        // with no data keep their layout text.
                        final Runnable r = new Runnable() {
                            @SuppressLint("MissingPermission")
                            @SuppressWarnings("deprecation")
                            public void run() {
                                if (adress.length() > 0) {
                                    tvFloor.setText(adress);// 显示报警楼层
                                }
                                if (channelTitle.length() > 0) {
                                    tvLine.setText(channelTitle);// 显示报警线路
                                }
                                if (info.length() > 0) {
                                    tvAlarm.setText(info);// 显示报警信息
                                }
                                if (linkman.length() > 0) {
                                    tvContacts.setText(getString(R.string.dialog_contacts) + linkman);// 显示联系人
                                }
                                if (linkmanTel.length() > 0) {
                                    tvTel.setText(getString(R.string.dialog_contact_number) + linkmanTel);// 显示电话
                                    tvTel.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            try {
                                                Intent phoneIntent = new Intent("android.intent.action.CALL",
                                                        Uri.parse("tel:" + linkmanTel));
                                                startActivity(phoneIntent);
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                }
                            }
                        };
                        handler.postDelayed(r, 1500L);
                    } else {
                        // A project with no alarm count shows the no-alarm text at once instead of
                        // waiting.
                        loadingbg.setVisibility(View.GONE);
                        tv_nodata.setText(getString(R.string.str_no_police));
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }
                // Read by the popup click listener to find the project in mapDatas.
                ll_map_popup.setTag(position);
                // 隐藏提示
                iv_diss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                    }
                });

                ib_tzmap.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("MissingPermission")
                    public void onClick(View v) {
                        goMap();
                    }
                });
                // On this path the marker is the tapped one and is not null. The popup opens at
                // its position, offset upward by 68.
                LatLng latlng = marker.getPosition();
                // 定义InfoWindow（）View view, LatLng position, int yOffset,int minWidth
                // view : 需要转换成 BitmapDescriptor 的 view
                // position : 需要显示 InfoWindow 的位置点
                // yOffset : InfoWindow 从y轴方向的偏移量
                InfoWindow mInfoWindow = new InfoWindow(view, latlng, -68);
                mBaiduMap.showInfoWindow(mInfoWindow);
            } catch (Exception e) {
                // Any failure while filling the popup replaces it with the no-alarm text.
                loadingbg.setVisibility(View.GONE);
                tv_nodata.setText(getString(R.string.str_no_police));
                tv_nodata.setVisibility(View.VISIBLE);
            }

        } else {
            try {
                // A pushed alarm without an id is ignored, and so no popup appears.
                if (alarmRealTimes != null && alarmRealTimes.getId() != null) {
                    AlarmData alarmData = alarmRealTimes;
                    String AlarmProjectCode = alarmData.getProjectCode();
                    projectModel.clear();
                    // Every project in mapDatas with the alarm's code adds one entry to
                    // projectModel. The name and alarm text come from the alarm, while the
                    // coordinates come from the project. A project with a null code throws here
                    // and reaches the catch below.
                    for (int i = 0; i < mapDatas.size(); i++) {
                        ProjectData projectData = mapDatas.get(i);
                        if (projectData.getProjectCode().equals(AlarmProjectCode)) {

                            name = alarmData.getProjectName();
                            adress = alarmData.getAddress();
                            info = alarmData.getInfo();
                            channelTitle = alarmData.getChannelTitle();
                            linkman = alarmData.getLinkman();
                            linkmanTel = alarmData.getLinkmanTel();
                            tzmLat = projectData.getLatitude();
                            tzmLong = projectData.getLongitude();

                            ProjectData projectData1 = new ProjectData();
                            projectData1.setProjectName(name);
                            projectData1.setAddress(adress);
                            projectData1.setInfo(info);
                            projectData1.setChannelTitle(channelTitle);
                            projectData1.setLinkman(linkman);
                            projectData1.setLinkmanTel(linkmanTel);
                            projectData1.setLatitude(tzmLat);
                            projectData1.setLongitude(tzmLong);
                            projectModel.add(projectData1);
                        }
                    }

                    // If the alarmed project is not among the current area's projects, nothing is
                    // shown and the map is not moved.
                    if (projectModel.size() > 0) {
                        ProjectData model = projectModel.get(0);
                        // linkmanTel and plinkmanTel both hold the alarm's telephone here; the
                        // dial listener below uses plinkmanTel.
                        plinkmanTel = "";
                        adress = model.getAddress();
                        info = model.getInfo();
                        channelTitle = model.getChannelTitle();
                        linkman = model.getLinkman();
                        plinkmanTel = model.getLinkmanTel();
                        name = model.getProjectName();
                        tzmLat = model.getLatitude();
                        tzmLong = model.getLongitude();

                        info = Tooles.csHandover(info, getFragmentActivity());
                        String newTitle = channelTitle.replace("线路", "");
                        String qF = Tooles.InterceptName(channelTitle);
                        nameView.setText(name);// 显示项目名称
                        if ((channelTitle.length() > 2) && (qF.equals("线路"))) {
                            channelTitle = getString(R.string.str_line) + newTitle;
                        } else if (channelTitle.equals("总路")) {
                            channelTitle = getString(R.string.str_main_road);
                        }
                        // -------------------------------显示分类，报警信息

                        if (adress.length() > 0 || channelTitle.length() > 0 || info.length() > 0
                                || linkman.length() > 0 || linkmanTel.length() > 0) {
                            loadingbg.setVisibility(View.GONE);
                            // Unlike the marker path, empty fields hide their rows here. The
                            // no-data text is hidden only when an address is present.
                            if (adress.length() > 0) {
                                tvFloor.setText(adress);// 显示报警楼层
                                tv_nodata.setVisibility(View.GONE);
                            } else {
                                tvFloor.setVisibility(View.GONE);
                            }
                            if (channelTitle.length() > 0) {
                                tvLine.setText(channelTitle);// 显示报警线路
                            } else {
                                tvLine.setVisibility(View.GONE);
                            }
                            if (info.length() > 0) {
                                tvAlarm.setText(info);// 显示报警信息
                            } else {
                                tvAlarm.setVisibility(View.GONE);
                            }
                            if (linkman.length() > 0) {
                                tvContacts.setText(getString(R.string.dialog_contacts) + linkman);// 显示联系人
                            } else {
                                tvContacts.setText(getString(R.string.dialog_contacts));
                            }
                            if (linkmanTel.length() > 0) {
                                tvTel.setText(getString(R.string.dialog_contact_number) + plinkmanTel);// 显示电话
                                tvTel.setOnClickListener(new View.OnClickListener() {
                                    @SuppressLint("MissingPermission")
                                    public void onClick(View v) {
                                        try {
                                            Intent phoneIntent = new Intent("android.intent.action.CALL",
                                                    Uri.parse("tel:" + plinkmanTel));
                                            startActivity(phoneIntent);
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            } else {
                                tvTel.setText(getString(R.string.dialog_contact_number));
                            }
                        } else {
                            loadingbg.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText(getString(R.string.str_no_police));
                        }

                        // 隐藏提示
                        iv_diss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBaiduMap.hideInfoWindow();
                            }
                        });
                        // 跳转到项目信息
                        ll_map_popup.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("MissingPermission")
                            public void onClick(View v) {
                                mBaiduMap.hideInfoWindow();
                                // Reads the first entry of projectModel at tap time, which a later
                                // push may already have replaced.
                                ProjectData projectData = projectModel.get(0);
                                StaticDatas.accountData.setProjectCode(projectData.getProjectCode());
                                StaticDatas.accountData.setProjectName(projectData.getProjectName());
                                Intent it = new Intent(getFragmentActivity(), ProjectActivity.class);
                                startActivity(it);
                            }
                        });
                        ib_tzmap.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("MissingPermission")
                            public void onClick(View v) {
                                goMap();
                            }
                        });

                        // The map recenters on the alarmed project before the popup opens there.
                        LatLng latlng = new LatLng(tzmLat, tzmLong);
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latlng));
                        // 定义InfoWindow（）View view, LatLng position, int yOffset,int minWidth
                        // view : 需要转换成 BitmapDescriptor 的 view
                        // position : 需要显示 InfoWindow 的位置点
                        // yOffset : InfoWindow 从y轴方向的偏移量
                        InfoWindow mInfoWindow = new InfoWindow(view, latlng, -68);
                        mBaiduMap.showInfoWindow(mInfoWindow);
                    }
                }
            } catch (Exception e) {
                loadingbg.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText(getString(R.string.str_no_police));
            }
        }
    }

    /**
     * 点击监听实现
     */
    private BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        // The "index" extra is the mapDatas position that showMapAnnotations stored in the marker.
        public boolean onMarkerClick(Marker marker) {
            Bundle extraInfo = marker.getExtraInfo();
            int position = extraInfo.getInt("index");
            showMapService(true, position, marker);
            return false;
        }
    };

    /**
     * Requests statistics without clearing totals first.
     */
    private void showMap() {
        getAlarmStatisticall(false);
    }

    /**
     * 得到所有要显示的位置
     */
    private void showMapAnnotations() {
        // Clears every overlay and the location-button target, then draws markers on a separate
        // thread. Each exception inside that thread is swallowed, and nothing happens when
        // mapDatas is empty.
        mBaiduMap.clear();
        markerDatas.clear();
        option = null;
        latitude = 0;
        longitude = 0;
        if (mapDatas != null && mapDatas.size() > 0) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // The zoom is reset to level 8 before any recentering below.
                        mBaiduMap.setMapStatus(msu);
                        for (int i = 0; i < mapDatas.size(); i++) {
                            ProjectData mapData = mapDatas.get(i);
                            String code = mapData.getIndustryCode();
                            // When the filter or the project's industry code is null or at most
                            // one character long, the project is drawn. Otherwise it is drawn only
                            // if the codes are equal. With industryCode left at "", every project
                            // is drawn.
                            if (industryCode == null || industryCode.length() <= 1
                                    || code == null || code.length() <= 1) {
                                markerDatas.add(mapData);
                                int projectState = mapData.getNumber();
                                LatLng ll = new LatLng(mapData.getLatitude(), mapData.getLongitude());
                                // A number above zero means alarmed: the marker cycles between the
                                // two alarm icons, and its position becomes the location target,
                                // so the last alarmed project wins.
                                if (projectState > 0) {
                                    latitude = mapData.getLatitude();
                                    longitude = mapData.getLongitude();
                                    option = new MarkerOptions().position(ll).icons(giflist).period(20);
                                } else {
                                    option = new MarkerOptions().position(ll).icon(bdA);
                                }
                                Bundle bundle = new Bundle();
                                // i is the position in mapDatas, not in markerDatas, so the popup
                                // lookup stays correct even when the filter skips projects.
                                bundle.putInt("index", i);
                                option.extraInfo(bundle);
                                mBaiduMap.addOverlay(option);
                                // The map centres on the first project only when it is drawn;
                                // otherwise the zoom-8 status applied above stays.
                                if (i == 0) {
                                    mBaiduMap.setMapStatus(MapStatusUpdateFactory
                                            .newLatLng(ll));
                                }
                            } else {
                                if (code.equals(industryCode)) {
                                    markerDatas.add(mapData);
                                    int projectState = mapData.getNumber();
                                    LatLng ll = new LatLng(mapData.getLatitude(),
                                            mapData.getLongitude());
                                    if (projectState > 0) {
                                        latitude = mapData.getLatitude();
                                        longitude = mapData.getLongitude();
                                        option = new MarkerOptions().position(ll).icons(giflist).period(20);
                                    } else {
                                        option = new MarkerOptions().position(ll).icon(bdA);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("index", i);
                                    option.extraInfo(bundle);
                                    mBaiduMap.addOverlay(option);
                                    if (i == 0) {
                                        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                                                .newLatLng(ll));
                                    }
                                }
                            }
                        }
                        // With no alarmed project drawn, the location button falls back to the
                        // first drawn marker.
                        if (latitude == 0 && markerDatas != null && markerDatas.size() > 0) {
                            latitude = markerDatas.get(0).getLatitude();
                            longitude = markerDatas.get(0).getLongitude();
                        }
                    } catch (Exception e) {
                    }
                }
            }).start();
        }
    }

    /**
     * A tap on empty map closes any open popup; taps on POIs are not handled.
     */
    private BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {

        @Override
        public boolean onMapPoiClick(MapPoi poi) {
            return false;
        }

        @Override
        public void onMapClick(LatLng latLng) {
            mBaiduMap.hideInfoWindow();
        }
    };

    /**
     * 收集本地没有图标的行业
     */
    private void updateData() {
        // Collects each industry whose cached icon file is missing or empty into ri1d, then posts
        // message 4 if any were found. The loop also leaves the last industry's code and name in
        // the code and name fields.
        for (int i = 0; i < industryDatas.size(); i++) {
            RatioIndustry1Data mapData = industryDatas.get(i);
            code = mapData.getCode();
            name = mapData.getName();
            String image = IMAGE_PATH + code;
            File file = new File(image);
            if (!file.exists() || file.length() <= 0) {
                String mapCode = mapData.getCode();
                String mapImage = mapData.getImage();
                RatioIndustry1Data addressData = new RatioIndustry1Data();
                addressData.setCode(mapCode);
                addressData.setImage(mapImage);
                ri1d.add(addressData);
            }
        }

        if (ri1d.size() > 0) {
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * 项目统计信息
     *
     * @param isShowProgress
     */
    private void getAlarmStatisticall(boolean isShowProgress) {
        // totals is cleared only with isShowProgress, so the counters keep old entries until the
        // new ones replace them. With no area selected, an empty area id is sent.
        if (isShowProgress) {
            totals.clear();
        }
        String aid = "";
        if (StaticDatas.areaData != null) {
            aid = StaticDatas.areaData.getAreaId();
        }
        IntefaceManager.sendAlarmStatisticall(aid, "1", totals, handler);
    }

    /**
     * 得到坐标，最新报警两个信息
     *
     * @param isShowProgress
     */
    private void getMapDatas(boolean isShowProgress) {
        // Both requests share the same area id. Clearing both lists first keeps the markers and
        // the alarm matching of different areas apart.
        if (isShowProgress) {
            mapDatas.clear();
            alarmData.clear();
        }
        String aid = "";
        if (StaticDatas.areaData != null) {
            aid = StaticDatas.areaData.getAreaId();
        }
        IntefaceManager.sendProjects(aid, mapDatas, handler);// 取地图坐标
        IntefaceManager.sendQueryMapRealtimeAlarm(aid, alarmData, handler);// 报警地图坐标
    }

    /**
     * An area id such as "P-C-X" is split on dashes and sent as provinceId P, cityId C and
     * countyId X. Shorter ids send fewer levels, and empty parts are left out. pageNo and
     * codeOrName are always sent.
     */
    private void getDatas(boolean isShowProgress) {
        if (isShowProgress) {
            loadingBgView.setVisibility(View.VISIBLE);
        }
        // Refreshing the adapter here shows a just-cleared list as empty before the response
        // arrives.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        String mProvinceName = null;
        String mCityName = null;
        String mCountyName = null;
        String areaId = "";
        if (StaticDatas.areaData != null) {
            areaId = StaticDatas.areaData.getAreaId();
        }
        if (areaId != null && areaId.length() > 0) {
            String[] spliarea = areaId.split("-");
            if (spliarea.length > 0) {
                mProvinceName = spliarea[0];
            }
            if (spliarea.length > 1) {
                mCityName = spliarea[1];
            }
            if (spliarea.length > 2) {
                mCountyName = spliarea[2];
            }
        }
        RequestParams params = new RequestParams();
        if (mProvinceName != null && mProvinceName.length() > 0) {
            params.put("provinceId", mProvinceName);
        }
        if (mCityName != null && mCityName.length() > 0) {
            params.put("cityId", mCityName);
        }
        if (mCountyName != null && mCountyName.length() > 0) {
            params.put("countyId", mCountyName);
        }
        params.put("pageNo", pageNo);
        params.put("codeOrName", codeOrName);
        params.put("Content-Type", "application/json");
        IntefaceManager.sendQueryProjectDetails(params, datas, handler);
    }

    private void goMap() {
        // Exactly one installed navigation app opens directly. Two or three open the chooser in
        // selectMap, and none shows a toast. Each exception is swallowed, so a failure does
        // nothing.
        try {
            boolean isRit = Tooles.isInstalled(getFragmentActivity(), "com.baidu.BaiduMap");
            boolean isGO = Tooles.isInstalled(getFragmentActivity(), "com.autonavi.minimap");
            boolean isTx = Tooles.isInstalled(getFragmentActivity(), "com.tencent.map");
            if (!isRit && !isGO && !isTx) {
                Toast.makeText(getFragmentActivity(), getString(R.string.map_install_map), Toast.LENGTH_SHORT).show();
            } else {
                if (isRit && !isGO && !isTx) {// 百度地图
                    goToBaiduMap(tzmLat, tzmLong);
                } else if (!isRit && isGO && !isTx) {// 高德
                    goToGaodeMap(tzmLat, tzmLong);
                } else if (!isRit && !isGO && isTx) {// 腾讯
                    goToTencentMap(tzmLat, tzmLong);
                } else {
                    selectMap(isRit, isGO, isTx);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ngRight:
                if (isListMap) {
                    isListMap = false;
                    rlProject.setVisibility(View.GONE);
                    rlMap.setVisibility(View.VISIBLE);
                    tvSwitchName.setText(getString(R.string.project_list));// 切换项目
                    mMapView.setVisibility(View.VISIBLE);
                    mMapView.onResume();
                    StaticDatas.showMapCode = 2;
                } else {
                    isListMap = true;
                    rlProject.setVisibility(View.VISIBLE);
                    tvSwitchName.setText(getString(R.string.project_map));// 切换地图
                    mMapView.setVisibility(View.GONE);
                    rlMap.setVisibility(View.GONE);
                    mMapView.onPause();
                    StaticDatas.showMapCode = 21;
                }
                break;
            case R.id.llDeviceTotal:// 设备总数
                startActivity(new Intent(getFragmentActivity(), MactotalActivity.class));
                break;
            case R.id.llDeviceNumber:// 在线设备
                Intent intent1 = new Intent(getFragmentActivity(), MactotalActivity.class);
                intent1.putExtra("onlineStats", "1");
                startActivity(intent1);
                break;
            case R.id.llAlarmNumber:// 报警
                Intent intentAlarm = new Intent(getFragmentActivity(), AlarmListActivity.class);
                intentAlarm.putExtra("isProject", true);
                // The total-alarm and today-alarm entries start the same activity and differ only
                // in the interval extra, 31 versus 0.
                intentAlarm.putExtra("interval", 31);
                intentAlarm.putExtra("update", 3);
                startActivity(intentAlarm);
                break;
            case R.id.llTodayAlarm:// 今日报警
                Intent todayAlarm = new Intent(getFragmentActivity(), AlarmListActivity.class);
                todayAlarm.putExtra("isProject", true);
                todayAlarm.putExtra("interval", 0);
                todayAlarm.putExtra("update", 3);
                startActivity(todayAlarm);
                break;
            case R.id.llProjectNumber:// 跳转到项目列表
                isListMap = true;
                rlProject.setVisibility(View.VISIBLE);
                rlMap.setVisibility(View.GONE);
                tvSwitchName.setText(getString(R.string.project_map));// 切换地图
                break;
        }
    }

    private void getIconUrl(int position) {
        // An industry code longer than one character downloads its icon from the server address
        // plus the image path, and remembers the code as the file name for saveFileImage. Shorter
        // codes are skipped by advancing imageCode and posting message 6.
        RatioIndustry1Data addressData = ri1d.get(position);
        String imaageCode = addressData.getCode(); // 获取行业标记
        if (imaageCode.length() > 1) {
            mFileName = imaageCode;
            IntefaceManager.getDeviceImg(IPAdress + addressData.getImage(), handler);
        } else {
            imageCode++;
            handler.sendEmptyMessage(6);
        }
    }

    /**
     * Shared between getIconUrl and saveFileImage, so only one icon can be in progress at a time.
     */
    private String mFileName;

    /**
     * Saves mBitmap under mFileName, then advances imageCode and posts message 6 even when the
     * write failed.
     */
    private Runnable saveFileImage = new Runnable() {
        @Override
        public void run() {
            try {
                saveFile(mBitmap, mFileName);
            } catch (IOException e) {
            }
            imageCode++;
            handler.sendEmptyMessage(6);
        }
    };

    public void saveFile(Bitmap bm, String fileName) throws IOException {
        // mkdir creates only the final folder, so the parent of IMAGE_PATH must already exist for
        // the write to succeed.
        File dirFile = new File(IMAGE_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(IMAGE_PATH + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.PNG, 10, bos);
        bos.flush();
        bos.close();
    }

    /**
     * Checks again that the app is installed, because selectMap can call this directly. The
     * coordinates pass through Tooles.BD2GCJ before being placed in the route URI, and setPackage
     * restricts the intent to that one app.
     */
    private void goToGaodeMap(double des_latitude, double des_longitude) {
        boolean isGO = Tooles.isInstalled(getFragmentActivity(), "com.autonavi.minimap");
        if (!isGO) {
            L.i("请先安装高德地图客户端");
            return;
        }
        LatLng mLatLng = Tooles.BD2GCJ(new LatLng(des_latitude, des_longitude));
        Uri uri = Uri.parse("amapuri://route/plan/?sid=BGVIS1&did=BGVIS2"
                + "&dlat=" + mLatLng.latitude + "&dlon=" + mLatLng.longitude + "&dev=0&t=0");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * Checks again that the app is installed. The converted coordinates become the driving
     * destination in the route URI, and no package is set on the intent.
     */
    private void goToTencentMap(double des_latitude, double des_longitude) {
        boolean isTe = Tooles.isInstalled(getFragmentActivity(), "com.tencent.map");
        if (!isTe) {
            L.i("请先安装腾讯地图客户端");
            return;
        }
        LatLng mLatLng = Tooles.BD2GCJ(new LatLng(des_latitude, des_longitude));
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan")
                .append("?").append("type=drive")
                .append("&").append("tocoord=").append(mLatLng.latitude).append(",").append(mLatLng.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    /**
     * Unlike the other two apps, the stored coordinates are passed unconverted. The app's own
     * package name is sent as the source and the destination name is left empty.
     */
    private void goToBaiduMap(double des_latitude, double des_longitude) {
        // 打开百度地图客户端导航到终点
        boolean isRit = Tooles.isInstalled(getFragmentActivity(), "com.baidu.BaiduMap");
        if (!isRit) {
            L.i("请先安装百度地图客户端");
            return;
        }
        Intent intent2 = new Intent();
        intent2.setData(Uri
                .parse("baidumap://map/direction?destination=latlng:"
                        +
                        des_latitude
                        +
                        ","
                        +
                        des_longitude
                        + "|name:&mode=driving&src="
                        + getFragmentActivity().getPackageName()));
        startActivity(intent2);
    }

    /**
     * 选择地图
     */
    public void selectMap(boolean isRit, boolean isGO, boolean isTx) {
        // Shows a bottom-sheet chooser listing only the installed apps. Each row navigates to
        // tzmLat/tzmLong and closes the dialog.
        final Dialog dialog = new Dialog(getFragmentActivity(), R.style.BottomDialog);
        View dialogContent = LayoutInflater.from(getFragmentActivity()).inflate(R.layout.maptz_dialog, null);

        View view = dialogContent.findViewById(R.id.line3);

        TextView tv_baidumap = (TextView) dialogContent.findViewById(R.id.tv_baidumap);
        TextView tv_gaodemap = (TextView) dialogContent.findViewById(R.id.tv_gaodemap);
        TextView tv_tengxunmap = (TextView) dialogContent.findViewById(R.id.tv_tengxunmap);
        if (!isRit) {
            tv_baidumap.setVisibility(View.GONE);
        }
        if (!isGO) {
            tv_gaodemap.setVisibility(View.GONE);
        }
        if (!isTx) {
            tv_tengxunmap.setVisibility(View.GONE);
        }
        // The divider is hidden when exactly two apps are installed and stays visible when all
        // three are. goMap opens this dialog only when at least two are installed.
        if ((!isRit && isGO && isTx) || isRit && !isGO && isTx || isRit && isGO && !isTx) {
            view.setVisibility(View.GONE);
        }

        // 百度地图
        dialogContent.findViewById(R.id.tv_baidumap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBaiduMap(tzmLat, tzmLong);
                dialog.dismiss();
            }
        });
        // 高德地图
        dialogContent.findViewById(R.id.tv_gaodemap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGaodeMap(tzmLat, tzmLong);
                dialog.dismiss();
            }
        });
        // 腾讯地图
        dialogContent.findViewById(R.id.tv_tengxunmap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTencentMap(tzmLat, tzmLong);
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogContent);
        // The cast relies on setContentView having given the view layout params, since the view
        // was inflated without a parent. Width is the screen width minus 16dp, with an 8dp bottom
        // margin: on a 1080px screen at density 3 that is 1032px wide with a 24px margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogContent.getLayoutParams();
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        layoutParams.width = getResources().getDisplayMetrics().widthPixels -
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        dialogContent.setLayoutParams(layoutParams);

        // The dialog sits at the bottom of the window, animates with the bottom style, and closes
        // when the user taps outside it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    //创建地图菜单
    private void initMapMenu() {
    }
}
