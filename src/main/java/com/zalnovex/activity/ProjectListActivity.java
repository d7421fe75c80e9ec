/*
 * Shows a project dashboard that switches between a paged, searchable project list (with a
 * statistics header and an alarm bar chart) and a map of project markers. Network callbacks and
 * IntefaceManager requests post numbered messages to a HandlerUtil handler, and handlerMessage
 * applies them to the views: 1 finishes a list load, 2 redraws the map markers, 3 fills the
 * project detail card, 4 measures the pinned search offset and 5 rebuilds the trend chart. The
 * list, map and statistics requests all read the region from StaticDatas.areaData, and a region
 * change posted on the MapArea bus reloads all of them. searchProject is the shared filter for
 * both the list request and the marker loop. Two search boxes, one pinned at the top and one in
 * the list header, are kept in step by copying text between them. Map state such as the last
 * focused coordinate feeds the locate button and the external navigation picker.
 */
package com.zalnovex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.databinding.ActProjectListBinding;
import com.zalnovex.activity.databinding.HeadProjectlistBinding;
import com.zalnovex.activity.databinding.MapPopupBinding;
import com.zalnovex.adapter.HomeTopAdapter;
import com.zalnovex.adapter.ProjectListViewAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmTrend;
import com.zalnovex.model.HttpAlarmData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.model.NewAlarmData;
import com.zalnovex.model.ProjectAllData;
import com.zalnovex.model.ProjectListData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AreaPopupWindow;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.ChartMarkerView;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

/**
 * @ClassName: ProjectListActivity.java
 * @Description: 项目列表
 */
public class ProjectListActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, View.OnClickListener {

    /**
     * Root layout binding, set in onCreate before init runs; every other method reads views
     * through it.
     */
    private ActProjectListBinding _Binding;
    /**
     * Receives messages 1 to 5 from the request callbacks and IntefaceManager; it is created first
     * in init because initProject and initMap start requests that reply through it.
     */
    private HandlerUtil.HandlerMessage handler;
    /**
     * Holds the project rows collected across pages in its datas list; each search, refresh or
     * region change clears that list before page 1 is requested.
     */
    private ProjectListViewAdapter adapter = null;
    /**
     * Page number sent with each list request, starting at 1; it is reset to 1 whenever the filter
     * or region changes, and both the scroll listener and the footer load listener increment it.
     */
    private int pageNo = 1; //页码
    /**
     * Project name filter shared by the list request and the map marker loop; an empty string
     * means no filtering.
     */
    private String searchProject = "";
    /**
     * True only when the last list response held more than 19 rows, a full page of 20, so another
     * page may exist; it gates scroll paging and the list footer.
     */
    private boolean isLoad = false;
    /**
     * True while the list is shown; the ngRight button flips it when switching to the map and
     * back.
     */
    private boolean isProjectMap = true;

    private EditText edSearch1;
    /**
     * Selects which series setChatData draws: alarm bars from entry1 when true, pre-alarm bars
     * from entry2 when false.
     */
    private boolean isAlarm = true;
    /**
     * X-axis date strings from the last trend response; AlarmTrendFormatter indexes into it by bar
     * position, so it must stay in step with entry1 and entry2.
     */
    private List<String> times = new ArrayList<>();
    private List<BarEntry> entry1 = new ArrayList<>();
    private List<BarEntry> entry2 = new ArrayList<>();
    /**
     * Scratch array reused for every getLocationOnScreen call; index 1 holds the on-screen y
     * coordinate.
     */
    private int[] location = new int[2];
    /**
     * On-screen y of the vHeight marker view plus 5 pixels, measured by message 4; the scroll
     * listener compares the header search box against it.
     */
    private int topHeight = 0;
    private BarChart barChart;

    private AreaPopupWindow areaPopupWindow;

    private HeadProjectlistBinding _HeadBinding;
    private MapPopupBinding _MapBind;
    /**
     * True while the header search box is at or above topHeight and the pinned bar is showing;
     * text is copied between the two boxes only when this state changes.
     */
    private boolean isTop = false;


    /**
     * Applies each request result to the views according to the message code; codes without a case
     * are ignored.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                // Case 1 closes out a list load, whether it succeeded or failed: the refresh and
                // loading indicators are cleared and the chart replays its animation.
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.rlLoading.setVisibility(View.GONE);

                if (barChart != null) {
                    barChart.animateY(1000);
                }

                _Binding.lvList.onLoadComplete();
                // The auto-load footer is enabled only when isLoad says the last page was full.
                _Binding.lvList.setLoadEnable(isLoad, true);
                _Binding.lvList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                // The no-data text appears when the adapter holds zero rows, for example after a
                // search that matched nothing.
                if (adapter.datas != null && adapter.datas.size() >= 1) {
                    _Binding.tvNodata.setVisibility(View.GONE);
                } else {
                    _Binding.tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                showMapMarkers();
                break;
            case 3:
                // Case 3 carries the detail bean from sendProjectListDetails; a null object leaves
                // both the card and its loading overlay unchanged.
                ProjectListData.Bean data = null;
                if (msg.obj != null) {
                    data = (ProjectListData.Bean) msg.obj;
                }

                if (data != null) {
                    _Binding.tvPid.setText("ID：" + data.getpCode());
                    _Binding.tvPname.setText(data.getName());

                    // The address, time and four counters come only from the nested others object;
                    // without it, only the ID and name are updated.
                    if (data.getOthers() != null) {
                        _Binding.tvAddress.setText(getString(R.string.s_dd) + data.getOthers().getAddress());
                        _Binding.tvTime.setText(getString(R.string.s_jssj) + data.getCreateTime());
                        _Binding.tvDeviceTotal.setText(data.getOthers().getTotalBoxNum());
                        _Binding.tvAlarmTotal.setText(data.getOthers().getTotalAlarmNum());
                        _Binding.tvTaskTotal.setText(data.getOthers().getMaintainNum());
                        _Binding.tvUserTotal.setText(data.getOthers().getTodayTotalAlarmNum());
                    }
                    _Binding.rlItemLoading.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Case 4 records where vHeight sits on screen; initProject posts it 200 ms after
                // setup so the layout has been measured.
                if (_Binding.vHeight != null) {
                    _Binding.vHeight.getLocationOnScreen(location);
                    if (location.length > 1)
                        topHeight = location[1] + 5;
                }
                break;

            case 5:
                // Case 5 rebuilds the chart from an AlarmTrend; a null object leaves the chart as
                // it is.
                if (msg.obj != null) {
                    AlarmTrend alarmTrend = (AlarmTrend) msg.obj;
                    updatebarChartData(alarmTrend);
                }
                break;
        }
    }


    /**
     * Loads the header statistics and also requests the alarm trend; tip shows the full-screen
     * loading view first. Parsed totals are published on the FmHomeTop bus, and a null value there
     * means the request failed or returned no payload.
     */
    private void getPdatas(boolean tip) {
        if (tip)
            _Binding.rlLoading.setVisibility(View.VISIBLE);

        // The trend request goes through IntefaceManager with the handler, separately from the
        // statistics call below.
        IntefaceManager.sendAlarmTrend("", handler);

        EasyHttp.post(this)
                .api(new IsticallNumber())

                .request(new HttpCallback<HttpData<IsticallNumber.Bean>>(this) {


                    @Override
                    public void onSucceed(HttpData<IsticallNumber.Bean> hData) {
                        IsticallNumber.Bean data = null;
                        if (hData != null && hData.getData() != null) {
                            data = hData.getData();
                            int totalOnlineAddr = 0;
                            int totalAddr = 0;
                            // A null or empty total counts as 0 and is not parsed.
                            if (data.getTotalOnlineAddr() != null && data.getTotalOnlineAddr().length() > 0)
                                totalOnlineAddr = Integer.parseInt(data.getTotalOnlineAddr());

                            if (data.getTotalAddr() != null && data.getTotalAddr().length() > 0)
                                totalAddr = Integer.parseInt(data.getTotalAddr());
                            // Offline addresses are total minus online, but only when both are
                            // positive and the total is larger. For example, total 10 and online 7
                            // give 3, while online 0 gives 0 rather than 10.
                            data.setTotalOfflineAddr("" + (totalAddr > 0 && totalOnlineAddr > 0 ? (totalAddr > totalOnlineAddr ? totalAddr - totalOnlineAddr : 0) : 0));

                            // Offline devices are totalMac minus totalOnline, floored at 0; for
                            // example, 5 and 8 give 0. If either value is missing, the result is
                            // 0.
                            if (data.getTotalOnline() != null && data.getTotalMac() != null) {
                                int totalOnline = Integer.parseInt(data.getTotalOnline());
                                int totalMac = Integer.parseInt(data.getTotalMac());
                                data.setTotalOffline("" + (totalMac > totalOnline ? totalMac - totalOnline : 0));
                            } else {
                                data.setTotalOffline("" + 0);
                            }
                        }

                        // data stays null when the response or its payload was null, so observers
                        // receive null in that case as well.
                        LiveDataBus.get().with("FmHomeTop").setValue(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LiveDataBus.get().with("FmHomeTop").setValue(null);
                    }
                });

    }

    /**
     * Requests one page of 20 projects for the current region, search text and pageNo, and appends
     * the rows to the adapter. Success and failure both post message 1, so the list always leaves
     * its loading state.
     */
    private void getPListdatas() {
        String areaId = "";
        if (StaticDatas.areaData != null)
            areaId = StaticDatas.areaData.getAreaId();
        String provinceId = "";
        String cityId = "";
        String countyId = "";

        // areaId is split on dashes into up to three ids. For example, a-b-c gives province a,
        // city b and county c, while a single part leaves city and county empty.
        if (areaId != null && areaId.length() > 0) {
            String[] areas = areaId.split("-");
            provinceId = areas.length > 0 ? areas[0] : "";
            cityId = areas.length > 1 ? areas[1] : "";
            countyId = areas.length > 2 ? areas[2] : "";
        }
        // The page size sent is 20, which is what the 19-row threshold below relies on.
        EasyHttp.post(this)
                .api(new ProjectListData().setProvinceId(provinceId).setCityId(cityId).setCountyId(countyId)
                        .setProjectName(searchProject)
                        .setPageNo("" + pageNo)
                        .setPageSize("20"))
                .request(new HttpCallback<HttpData<ProjectListData.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<ProjectListData.Bean> hData) {
                        try {
                            // isLoad is cleared before the check so an empty or failed page stops
                            // further paging.
                            isLoad = false;
                            if (hData != null && hData.getDatas() != null && hData.getDatas().size() > 0) {
                                // Rows are appended, so callers must clear adapter.datas
                                // themselves before asking for page 1.
                                adapter.datas.addAll(hData.getDatas());
                                isLoad = false;

                                // A full page of 20 means more rows may follow; any shorter page,
                                // such as 15 rows, ends paging.
                                if (hData.getDatas().size() > 19) {
                                    isLoad = true;
                                }
                            }
                        } catch (Exception e) {

                        }

                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isLoad = false;
                        handler.sendEmptyMessage(1);
                    }

                });
    }

    /**
     * Sends the region ids to IntefaceManager.sendAlarmsNumber as form fields, using the same dash
     * split of areaId as the list request; the result comes back through the handler.
     */
    private void getAlarmStatisticall() {

        String areaId = "";
        if (StaticDatas.areaData != null)
            areaId = StaticDatas.areaData.getAreaId();
        String provinceId = "";
        String cityId = "";
        String countyId = "";

        if (areaId != null && areaId.length() > 0) {
            String[] areas = areaId.split("-");
            provinceId = areas.length > 0 ? areas[0] : "";
            cityId = areas.length > 1 ? areas[1] : "";
            countyId = areas.length > 2 ? areas[2] : "";
        }

        // Four form fields are added: the three region ids plus a Content-Type entry.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("provinceId", provinceId);
        builder.add("cityId", cityId);
        builder.add("countyId", countyId);
        builder.add("Content-Type", "application/json");

        IntefaceManager.sendAlarmsNumber(builder, handler);
    }

    /**
     * Map handle taken from mapView in initMap; it is null before that.
     */
    private BaiduMap mBaiduMap;
    private MapView mapView;
    /**
     * Every project returned by the map request; marker extras store indexes into this list.
     */
    private List<ProjectAllData.Bean> mapDatas = new ArrayList<>();
    /**
     * Projects that passed the search filter in the most recent marker draw.
     */
    private List<ProjectAllData.Bean> markerDatas = new ArrayList<>();

    //获取地图所有点
    private void getMdatas(final boolean first) {

        // Fetches all projects with alarm statistics for the region, appends them to mapDatas and
        // posts message 2 to draw markers. When first is true, both lists are cleared so points
        // from an earlier region are not kept.
        if (first) {
            mapDatas.clear();
            markerDatas.clear();
        }

        String areaId = "";
        if (StaticDatas.areaData != null)
            areaId = StaticDatas.areaData.getAreaId();
        String provinceId = "";
        String cityId = "";
        String countyId = "";

        if (areaId != null && areaId.length() > 0) {
            String[] areas = areaId.split("-");
            provinceId = areas.length > 0 ? areas[0] : "";
            cityId = areas.length > 1 ? areas[1] : "";
            countyId = areas.length > 2 ? areas[2] : "";
        }

        EasyHttp.post(this)
                .api(new ProjectAllData().setProvinceId(provinceId).setCityId(cityId).setCountyId(countyId).setStatsAlarm("1"))

                .request(new HttpCallback<HttpAlarmData<ProjectAllData.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpAlarmData<ProjectAllData.Bean> hData) {
                        try {
                            // A failed request still posts message 2, which redraws from whatever
                            // mapDatas already holds.
                            if (hData != null && hData.getData() != null && hData.getData().size() > 0) {
                                mapDatas.addAll(hData.getData());
                            }
                        } catch (Exception e) {

                        }

                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isLoad = false;
                        handler.sendEmptyMessage(2);
                    }

                });

    }

    //获取项目的详情数据
    private void getProjectDetails(String pid) {
        // The details come back through the handler as message 3, which fills the card under the
        // map.
        IntefaceManager.sendProjectListDetails(pid, handler);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the layout and sets a light status bar before init, because init reads views
        // through _Binding.
        super.onCreate(savedInstanceState);

        _Binding = DataBindingUtil.setContentView(this, R.layout.act_project_list);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        init();

    }

    private void init() {

        // The handler must exist before initProject and initMap, which send messages and start
        // requests that reply through it.
        handler = new HandlerUtil.HandlerMessage(this);
        // The map view is needed by initMap, which runs right after initProject.
        mapView = (MapView) findViewById(R.id.mapView);

        _Binding.ngRight.setOnClickListener(this);

        initProject();
        initMap();

    }


    @Override
    protected void onDestroy() {
        // Pending and delayed messages are removed so no handler case touches views after
        // destruction; the map view is then released as the map SDK lifecycle requires.
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
    }

    /**
     * 项目列表
     */
    private void initProject() {

        // Sets up pull-to-refresh, the header with its search box, chart and statistics pager, the
        // list listeners and the MapArea observer, then loads the first page.
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        // The spinner starts visible, and message 1 turns it off once the first list page
        // finishes.
        _Binding.refreshLayout.setRefreshing(true);
        // 设置滑动监听
        _Binding.lvList.setOnLoadListener(onLoad);

        // Delayed so that vHeight has a laid-out position when message 4 measures it.
        handler.sendEmptyMessageDelayed(4, 200);

        _Binding.llArea.setOnClickListener(this);

        adapter = new ProjectListViewAdapter(this);
        _Binding.lvList.setAdapter(adapter);

        _HeadBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.head_projectlist, null, false);
        // The header is added as a non-selectable list header, so it scrolls with the rows; its
        // search box is edSearch1.
        _Binding.lvList.addHeaderView(_HeadBinding.getRoot(), null, false);

        edSearch1 = _HeadBinding.getRoot().findViewById(R.id.edSearch1);
        // A touch forces the keyboard open, and returning false lets the normal focus and cursor
        // handling still run.
        edSearch1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(edSearch1, 0);
                return false;
            }
        });

        // Every change in the header box is mirrored to the pinned search box.
        edSearch1.addTextChangedListener(tw);

        // The alarm series is selected by default, matching isAlarm's initial value of true.
        _HeadBinding.btnAlarm.setSelected(true);
        _HeadBinding.btnPreAlarm.setSelected(false);
        _HeadBinding.btnAlarm.setOnClickListener(this);
        _HeadBinding.btnPreAlarm.setOnClickListener(this);

        _HeadBinding.llArea1.setOnClickListener(this);


        barChart = _HeadBinding.getRoot().findViewById(R.id.barChart);
        // initChart must run after barChart is found; it reads times, which is still empty at this
        // point.
        initChart();

        HomeTopAdapter mHomeTopAdapter = new HomeTopAdapter(this);
        _HeadBinding.mViewPager.setAdapter(mHomeTopAdapter);
        // Page changes switch which of the two dots is highlighted.
        _HeadBinding.mViewPager.addOnPageChangeListener(pageTopChangeListener);

        //设置软件盘键事件
        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pinned bar search copies the text to the header box, resets paging and reloads
                // page 1. It then posts message 2 so the markers are redrawn with the new filter
                // from the already loaded mapDatas, without a new map request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchProject = _Binding.edSearch.getText().toString();
                    edSearch1.setText(searchProject);
                    hintKeyBoard();
                    if (adapter.datas != null)
                        adapter.datas.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    isLoad = false;
                    pageNo = 1;
                    getPListdatas();
                    handler.sendEmptyMessage(2);
                }
                return false;
            }
        });

        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                // Clearing the pinned box removes the filter and reloads the list and markers in
                // the same way as a search.
                searchProject = "";
                edSearch1.setText(searchProject);
                hintKeyBoard();
                if (adapter.datas != null)
                    adapter.datas.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                isLoad = false;
                pageNo = 1;
                getPListdatas();
                handler.sendEmptyMessage(2);
            }
        });


        _HeadBinding.rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.i("=====edSearch1=setOnClickListener========");
                // A click anywhere on the header search row moves focus into the text box.
                edSearch1.requestFocus();
            }
        });
        //设置软件盘键事件
        edSearch1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Header search works like the pinned handler, with the copy direction
                    // reversed.
                    searchProject = _HeadBinding.edSearch1.getText().toString();
                    _Binding.edSearch.setText(searchProject);
                    hintKeyBoard();
                    if (adapter.datas != null)
                        adapter.datas.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    isLoad = false;
                    pageNo = 1;
                    getPListdatas();
                    handler.sendEmptyMessage(2);
                }
                return false;
            }
        });
        _HeadBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                L.i("======clearText=========");
                // The delete icon hides itself and clears both boxes before reloading the
                // unfiltered list and markers.
                _HeadBinding.ivDelete.setVisibility(View.GONE);
                searchProject = "";
                edSearch1.setText(searchProject);
                _Binding.edSearch.setText(searchProject);
                hintKeyBoard();
                if (adapter.datas != null)
                    adapter.datas.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                isLoad = false;
                pageNo = 1;
                getPListdatas();
                handler.sendEmptyMessage(2);
            }

        });

        // A region change from the area popup geocodes the region name, with its dashes removed,
        // to move the map. It then reloads the list, header statistics, markers and alarm counts
        // for the new region.
        LiveDataBus.get().with("MapArea", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    if (StaticDatas.areaData != null) {
                        String strAddress = StaticDatas.areaData.getAreaName();
                        if (strAddress != null && strAddress.length() > 0) {
                            strAddress=strAddress.replace("-","");
                            // A new GeoCoder is created for each change and destroyed in
                            // geoCoderListener once a result arrives.
                            mSearch = GeoCoder.newInstance();
                            //搜索监听
                            mSearch.setOnGetGeoCodeResultListener(geoCoderListener);
                            //编码参数字段
                            GeoCodeOption mGeocoderOption = new GeoCodeOption()
                                    .city("")
                                    .address(strAddress);

                            //搜索地理编码
                            mSearch.geocode(mGeocoderOption);

                        }
                    }

                    // getPdatas(true) shows the full-screen loader while the region reloads, and
                    // getMdatas(true) clears the old map points.
                    if (adapter.datas != null)
                        adapter.datas.clear();
                    isLoad = false;
                    pageNo = 1;
                    getPdatas(true);
                    getPListdatas();
                    getMdatas(true);

                    getAlarmStatisticall();
                } catch (Exception e) {

                }

            }
        });

        // The initial load skips the full-screen loader because the refresh spinner is already
        // showing.
        pageNo = 1;
        if (adapter.datas != null)
            adapter.datas.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        getPdatas(false);
        getPListdatas();
        getAlarmStatisticall();


        _Binding.lvList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //滑到最后一个item
                if (isLoad && (firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
                    // Paging fires when the last row is visible and isLoad is set; the nonzero
                    // total keeps it from firing on an empty list.
                    pageNo++;
                    getPListdatas();
                }

                String top = _Binding.edSearch.getText().toString();
                String center = edSearch1.getText().toString();

                // The header search box's position decides whether the pinned bar is shown, which
                // gives the effect of a sticky search bar.
                _HeadBinding.rlSearch.getLocationOnScreen(location);
                int top1 = location[1];

                //判断列表中的搜索框是不是滑到了顶部
                if (topHeight < top1) {
                    // Header box below topHeight: the pinned bar hides, and on the change from the
                    // pinned state the pinned text is copied down into the header box.
                    if (isTop == true) {
                        edSearch1.setText(top);
                        hintKeyBoard();
                    }
                    isTop = false;

                    _Binding.rlSearch.setVisibility(View.GONE);
                    _Binding.vTopLine.setVisibility(View.GONE);
                } else {
                    // Header box at or above topHeight: the pinned bar shows, and on the first
                    // scroll into this state the header text is copied up.
                    if (!isTop) {
                        _Binding.edSearch.setText(center);
                        hintKeyBoard();
                    }
                    isTop = true;

                    _Binding.rlSearch.setVisibility(View.VISIBLE);
                    _Binding.vTopLine.setVisibility(View.VISIBLE);
                }

            }
        });

        // Row clicks are only logged.
        _Binding.lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                L.i("========onItemClick======" + position);
            }
        });

    }


    /**
     * GeoCoder for the pending region lookup; null when no lookup is pending.
     */
    private GeoCoder mSearch;
    /**
     * Zoom-level-8 status, applied at startup and again at the start of each marker draw.
     */
    private MapStatusUpdate msu;

    /**
     * Two frames that alarm markers cycle through to animate.
     */
    private ArrayList<BitmapDescriptor> giflist = new ArrayList<>();

    private void initMap() {

        // Loads the marker frames, sets the zoom and listeners, starts the map data request and
        // forwards MapNewAlarm events to the handler.
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.w_icon1));
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.w_icon2));

        mBaiduMap = mapView.getMap();
        msu = MapStatusUpdateFactory.zoomTo(8);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setOnMarkerClickListener(markerListener);
        mBaiduMap.setOnMapClickListener(mapListener);
        mBaiduMap.setOnMapTouchListener(mapTouchListener);

        _Binding.rlLocation.setOnClickListener(this);
        // First map load; the markers appear when message 2 arrives.
        getMdatas(true);

        LiveDataBus.get().with("MapNewAlarm", NewAlarmData.class).observe(this, new Observer<NewAlarmData>() {
            @Override
            public void onChanged(NewAlarmData newAlarmData) {
                try {
                    // New-alarm events are posted as message 4, which in handlerMessage remeasures
                    // the top offset.
                    Message message = handler.obtainMessage();
                    message.what = 4;
                    message.obj = newAlarmData;
                    handler.sendMessage(message);
                } catch (Exception e) {

                }

            }
        });

    }


    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit in the header box is copied to the pinned box; the delete icon shows only
            // for non-empty text in a focusable box.
            _Binding.edSearch.setText(s.toString());
            if (s.toString().length() > 0 && edSearch1.isFocusable())
                _HeadBinding.ivDelete.setVisibility(View.VISIBLE);
            else
                _HeadBinding.ivDelete.setVisibility(View.GONE);
            L.i("tw===>" + s.toString());
        }
    };

    TextWatcher topTw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Copies text from the pinned box into the header box.
            edSearch1.setText(s.toString());

            L.i("topTw===>" + s.toString());

        }
    };

    // 刷新监听
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {

            // Pull-to-refresh resets to page 1 and reloads the header statistics and the list; map
            // markers are not refetched.
            isLoad = false;
            pageNo = 1;
            if (adapter.datas != null)
                adapter.datas.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();

            getPdatas(false);
            getPListdatas();

        }
    };

    // 加载更多监听
    AutoListView.OnLoadListener onLoad = new AutoListView.OnLoadListener() {

        @Override
        public void onLoad(View v) {

            // The footer's load-more requests the next page, and getPListdatas appends its rows.
            pageNo++;
            getPListdatas();
        }
    };

    //隐藏软键盘
    private void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both search boxes drop focus first; the keyboard is then hidden against whichever view
        // holds focus. If there is no focused view or window token, nothing is hidden.
        edSearch1.clearFocus();
        _Binding.edSearch.clearFocus();
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非是开始就弹出
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            }
        }
    }

    //百度地理编码接口
    private OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        //地理编码查询结果回调函数
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

            // The one-shot GeoCoder is destroyed before the result is read.
            if (mSearch != null) {
                mSearch.destroy();
                mSearch = null;
            }

            // The map recenters on the region only when no project points are loaded; otherwise
            // marker drawing decides the center.
            if (result != null && (result.error == SearchResult.ERRORNO.NO_ERROR)) {
                if (mapDatas.size() == 0)
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));

            }

        }

        //反地理编码查询结果回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Reverse results only release the GeoCoder; the result is not used in any other way.
            if (mSearch != null) {
                mSearch.destroy();
                mSearch = null;
            }

            if (result != null) {
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                }
            }
        }

    };


    /**
     * Target of the locate button and the navigation picker: the last alarmed project from the
     * marker draw, otherwise the first shown project, or the last clicked marker.
     */
    private double latitude = 0;
    private double longitude = 0;
    private MarkerOptions option = null;

    private void showMapMarkers() {
        // Clears the overlays and coordinate state on the calling thread, then builds markers on a
        // new thread from mapDatas filtered by searchProject. An empty mapDatas leaves the map
        // cleared.
        mBaiduMap.clear();
        option = null;
        latitude = 0;
        longitude = 0;
        markerDatas.clear();
        if (mapDatas != null && mapDatas.size() > 0) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        LatLng point;
                        mBaiduMap.setMapStatus(msu);

                        for (int i = 0; i < mapDatas.size(); i++) {

                            ProjectAllData.Bean d = mapDatas.get(i);
                            boolean isget = true;
                            String pname = "";
                            if (d.getIndustryCode() == null)//行业编号
                            {
                                isget = true;
                            }
                            pname = d.getProjectName();
                            // Projects whose name does not contain searchProject are skipped; an
                            // empty filter keeps every project.
                            if (searchProject != null && searchProject.length() > 0) {
                                if (pname.indexOf(searchProject) == -1) {
                                    isget = false;
                                }
                            }

                            if (!isget)
                                continue;

                            markerDatas.add(d);
                            // Alarmed projects get the animated two-frame icon and update latitude
                            // and longitude, so the last alarmed project in the list becomes the
                            // target.
                            int alarm = d.getNumber();//项目下告警的数量
                            point = new LatLng(d.getLatitude(), d.getLongitude());

                            if (alarm > 0) {//如果有告警，用自定义点
                                latitude = d.getLatitude();
                                longitude = d.getLongitude();
                                option = new MarkerOptions().position(point).icons(giflist).period(20);//定义Maker坐标点
                            } else {//没有告警
                                option = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.w_icon));
                            }
                            Bundle bundle = new Bundle();
                            // The stored index is the position in mapDatas, not markerDatas, which
                            // is why markerListener looks the project up in mapDatas.
                            bundle.putInt("index", i);
                            option.extraInfo(bundle);
                            // 在地图上添加Marker，并显示
                            mBaiduMap.addOverlay(option);

                            // The map centers on the first project only if that project passed the
                            // filter, since skipped rows never reach this line.
                            if (i == 0) {
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
                            }

                        }

                        // With no alarmed project, the first shown marker becomes the locate
                        // target; with no markers shown, latitude stays 0 and the locate button
                        // does nothing.
                        if (latitude == 0) {
                            if (markerDatas != null && markerDatas.size() > 0) {
                                latitude = markerDatas.get(0).getLatitude();
                                longitude = markerDatas.get(0).getLongitude();
                            }
                        }
                    } catch (Exception e) {

                    }

                }
            }).start();
        }

    }

    //覆盖物点击事件监听::检索数据
    private BaiduMap.OnMarkerClickListener markerListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Reads the mapDatas index saved in the marker and shows the detail loader, which
            // message 3 later hides. It then requests details, opens the info window and makes
            // this project the locate and navigation target.
            int index = marker.getExtraInfo().getInt("index");
            _Binding.rlItemLoading.setVisibility(View.VISIBLE);

            // The index is checked against mapDatas before it is used.
            if (index > -1 && mapDatas != null && index < mapDatas.size()) {
                ProjectAllData.Bean data = mapDatas.get(index);

                getProjectDetails(data.getProjectCode());
                showMapWindow(true, mapDatas.get(index), marker);

                latitude = data.getLatitude();
                longitude = data.getLongitude();

                _Binding.llItem.setVisibility(View.VISIBLE);
                _Binding.llBottom.setVisibility(View.VISIBLE);

            }


            // Returning false lets the map run its default marker click handling.
            return false;
        }
    };

    private BaiduMap.OnMapClickListener mapListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {

            // Tapping the map hides the detail card and bottom bar and closes the info window; POI
            // taps are not consumed.
            _Binding.llItem.setVisibility(View.GONE);
            _Binding.llBottom.setVisibility(View.GONE);
            mBaiduMap.hideInfoWindow();

        }

        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    };

    private BaiduMap.OnMapTouchListener mapTouchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            // Any touch on the map hides the card and bottom bar but leaves the info window open.
            _Binding.llItem.setVisibility(View.GONE);
            _Binding.llBottom.setVisibility(View.GONE);

        }
    };

    //弹出地图窗口
    private void showMapWindow(final boolean marker, ProjectAllData.Bean data, Marker mMarker) {
        // A fresh popup view is inflated on each call and labelled with the project name and code.
        _MapBind = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.map_popup, null, false);
        _MapBind.tvPName.setText("项目：" + data.getProjectName());
        _MapBind.tvPCode.setText("ID：" + data.getProjectCode());
        // With a marker, the window anchors at the marker's position; otherwise the map first
        // recenters on the project's coordinate. -68 is the vertical pixel offset passed to
        // InfoWindow.
        if (marker) {
            mBaiduMap.showInfoWindow(new InfoWindow(_MapBind.getRoot(), mMarker.getPosition(), -68));
        } else {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(data.getLatitude(), data.getLongitude())));
            mBaiduMap.showInfoWindow(new InfoWindow(_MapBind.getRoot(), new LatLng(data.getLatitude(), data.getLongitude()), -68));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks for the area selectors, the list/map toggle, the locate button and the
        // two chart series buttons.
        switch (v.getId()) {
            case R.id.llArea:
            case R.id.llArea1:
                v.getLocationOnScreen(location);
                // The popup's bottom offset is the space below the anchor inside rlAllView, minus
                // 20. For example, a root height of 2000, anchor top of 300 and anchor height of
                // 100 give 1580.
                int bottom = _Binding.rlAllView.getHeight() - 20 - location[1] - v.getHeight();
                // On a 1080 by 2135 screen, only half the anchor height is subtracted, which gives
                // 1630 in the same example.
                if (StaticDatas.widthPixels == 1080 && StaticDatas.heightPixels == 2135)
                    bottom = _Binding.rlAllView.getHeight() - 20 - location[1] - v.getHeight() / 2;
                // Each click creates a new popup bound to the label and arrow of whichever area
                // selector was tapped.
                areaPopupWindow = new AreaPopupWindow(this, v, bottom, v.getId() == R.id.llArea ? _Binding.tvArea : _HeadBinding.tvArea1, v.getId() == R.id.llArea ? _Binding.ivArea : _HeadBinding.ivArea1);
                areaPopupWindow.show();
                break;
            case R.id.ngRight:


                // List to map: the list is hidden, the map view is resumed, and the pinned search
                // bar is shown with the header text carried over.
                if (isProjectMap) {

                    _Binding.refreshLayout.setVisibility(View.GONE);
                    _Binding.llMap.setVisibility(View.VISIBLE);

                    isProjectMap = false;
                    _Binding.ngRight.setSelected(true);

                    if (mapView != null) {
                        mapView.setVisibility(View.VISIBLE);
                        mapView.onResume();
                        mapView.invalidate();
                    }

                    _Binding.tvNodata.setVisibility(View.GONE);


                    if (_HeadBinding.edSearch1.getText() != null && _HeadBinding.edSearch1.getText().length() > 0 && !_HeadBinding.edSearch1.getText().equals(_Binding.edSearch.getText().toString())) {
                        _Binding.edSearch.setText(_HeadBinding.edSearch1.getText());
                    }

                    _Binding.rlSearch.setVisibility(View.VISIBLE);
                    StaticDatas.showMapCode = 18;
                } else {
                    // Map to list: the list is shown, the header box takes the pinned text, the
                    // no-data state is recomputed and the map view is paused.
                    _Binding.refreshLayout.setVisibility(View.VISIBLE);
                    _Binding.llMap.setVisibility(View.GONE);


                    if (_Binding.edSearch.getText() != null && _Binding.edSearch.getText().length() > 0 && !_Binding.edSearch.getText().equals(_HeadBinding.edSearch1.getText().toString())) {
                        _HeadBinding.edSearch1.setText(_Binding.edSearch.getText());
                    }

                    if (adapter.datas != null && adapter.datas.size() >= 1) {
                        _Binding.tvNodata.setVisibility(View.GONE);
                    } else {
                        _Binding.tvNodata.setVisibility(View.VISIBLE);
                    }

                    // The pinned bar stays visible only if the header box is still scrolled to the
                    // top.
                    if (!isTop) {
                        _Binding.rlSearch.setVisibility(View.GONE);
                    }


                    isProjectMap = true;

                    if (mapView != null) {
                        mapView.onPause();
                    }
                    _Binding.ngRight.setSelected(false);
                    StaticDatas.showMapCode = 19;
                }
                break;

            case R.id.rlLocation:

                // Locate does nothing until a coordinate is known, because both values at 0 means
                // unset.
                if (latitude != 0 && longitude != 0)
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));

                break;

            case R.id.btnAlarm:
                // Switches the chart to the alarm series; entries are redrawn from memory, not
                // refetched.
                _HeadBinding.btnAlarm.setSelected(true);
                _HeadBinding.btnPreAlarm.setSelected(false);
                isAlarm = true;
                setChatData();
                break;
            case R.id.btnPreAlarm:
                // Switches the chart to the pre-alarm series built from the warn values.
                _HeadBinding.btnAlarm.setSelected(false);
                _HeadBinding.btnPreAlarm.setSelected(true);
                isAlarm = false;
                setChatData();
                break;

        }

    }


    /**
     * Turns an x value into a date label by using its integer part as an index into times.
     */
    private class AlarmTrendFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        public AlarmTrendFormatter() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {


            String strDate = "";
            try {
                // A yyyy-MM-dd string keeps the part from index 5 (MM-dd), which becomes MM月dd日. A
                // missing index or a short string yields an empty label.
                strDate = times.get((int) value);
                strDate = strDate.substring(5, strDate.length());
                strDate = strDate.replace("-", "月") + "日";
            } catch (Exception e) {
            }
            return strDate;

        }
    }

    /**
     * 初始化柱状图
     */
    private void initChart() {
        // 不显示图例
        barChart.getLegend().setEnabled(false);

        // 不显示描述
        barChart.getDescription().setEnabled(false);

        // 不启用右y轴
        barChart.getAxisRight().setEnabled(false);

        //不绘制网格背景
        barChart.setDrawGridBackground(false);

        //禁用拖拽图表
        barChart.setDragEnabled(false);

        //禁用双指缩放图表
        barChart.setPinchZoom(false);

        //禁用双击缩放
        barChart.setDoubleTapToZoomEnabled(false);
        // An empty no-data text keeps the chart blank while no data is set.
        barChart.setNoDataText("");//图表无数据


        // The width grows with the number of days so that about 8 bars fit in the screen width;
        // with times empty, as it is here, the width is 0 until updatebarChartData recomputes it.
        double right = StaticDatas.widthPixels - 20;
        // 设置图表长度大小
        ViewGroup.LayoutParams layoutParams = barChart.getLayoutParams();
        // For example, with widthPixels 1080, (1060 - 0.17) / 8 gives about 132.48 per day, so 7
        // days give 927 pixels.
        layoutParams.width = (int) ((right - 0.17) / 8.0 * times.size());
        barChart.setLayoutParams(layoutParams);


        // 获得X轴的一些属性
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setAxisLineWidth(3);

        // 只有1天的时候 间隔应该为1
        xAxis.setGranularity(1);

        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(Color.WHITE);

        //不绘制x轴网格线
        xAxis.setDrawGridLines(false);

        //X轴数据转换
        xAxis.setValueFormatter(new AlarmTrendFormatter());
        // The axis maximum adds a small right margin after the last bar: 0.17 for 9 or more days,
        // scaled down below that. With 7 days, 6 × 0.17 / 8 = 0.1275, so the maximum is 6.1275.
        if (times.size() > 0) {
            double long1 = times.size() - 1;
            float max = 0.17f;
            if (times.size() < 9) {
                max = (float) (long1 * 0.17 / 8.0);
            }

            xAxis.setAxisMaximum(times.size() - 1 + max);
        } else {
            // With no days, the label count is set to 0.
            xAxis.setLabelCount(0);
        }


        // 左y轴
        YAxis leftAxis = barChart.getAxisLeft();

        leftAxis.setTextSize(8f);
        leftAxis.setTextColor(Color.LTGRAY);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setAxisLineWidth(3);
        leftAxis.setAxisLineColor(Color.WHITE);

        // Five evenly spaced labels are forced on the left axis.
        leftAxis.setLabelCount(5, true);

        // 不显示零基线
        leftAxis.setDrawZeroLine(false);

        // 显示网格线
        leftAxis.setDrawGridLines(true);

        // 限制线绘制在数据后面
        leftAxis.setDrawLimitLinesBehindData(true);

        // Grid lines are drawn as 10-pixel dashes with 10-pixel gaps.
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{10f, 10f}, 0f));

        ChartMarkerView markerView = new ChartMarkerView(this);
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);

    }


    /**
     * Replaces times and both bar series from an AlarmTrend, resizes the chart for the new day
     * count and redraws through setChatData.
     */
    private void updatebarChartData(AlarmTrend alarmTrend) {
        entry1.clear();
        entry2.clear();
        if (times != null)
            times.clear();

        // With no x-axis values, times and both series stay cleared, and setChatData draws an
        // empty chart scaled to 6.
        if (alarmTrend != null && alarmTrend.getxAxis() != null && alarmTrend.getxAxis().length > 0) {
            times.addAll(new ArrayList(Arrays.asList(alarmTrend.getxAxis())));

            if (alarmTrend.getAlarm() != null && alarmTrend.getAlarm().length > 0 && alarmTrend.getxAxis() != null && alarmTrend.getxAxis().length > 0) {

                int maxAlarm = 0;
                int maxPreAlarm = 0;
                // Each day i gives one alarm bar and one pre-alarm bar at x = i, each carrying a
                // label and the raw count text as data. The loop runs over the x-axis length, so
                // the alarm and warn arrays need at least that many entries.
                for (int i = 0; i < alarmTrend.getxAxis().length; i++) {
                    if (maxAlarm < Float.parseFloat(alarmTrend.getAlarm()[i])) {
                        maxAlarm = Integer.parseInt(alarmTrend.getAlarm()[i]);
                    }
                    if (maxPreAlarm < Float.parseFloat(alarmTrend.getWarn()[i])) {
                        maxPreAlarm = Integer.parseInt(alarmTrend.getWarn()[i]);
                    }
                    BarEntry e1 = new BarEntry(i, Float.parseFloat(alarmTrend.getAlarm()[i]));
                    BarEntry e2 = new BarEntry(i, Float.parseFloat(alarmTrend.getWarn()[i]));
                    e1.setData(getResources().getString(R.string.s_alarm) + "：" + alarmTrend.getAlarm()[i]);
                    e2.setData(getResources().getString(R.string.s_pre_alarm) + "：" + alarmTrend.getWarn()[i]);
                    entry1.add(e1);
                    entry2.add(e2);
                }

            }


            double right = StaticDatas.widthPixels - 20;
            // 设置图表长度大小
            ViewGroup.LayoutParams layoutParams = barChart.getLayoutParams();
            // Same width rule as initChart, now with the real day count.
            layoutParams.width = (int) ((right - 0.17) / 8.0 * times.size());
            barChart.setLayoutParams(layoutParams);

            // With two or more days, the margin rule from initChart applies and times.size() - 1
            // labels are set; a single day gets a label count of 0.
            if (times.size() > 1) {

                double long1 = times.size() - 1;
                float max = 0.17f;
                if (times.size() < 9) {
                    max = (float) (long1 * 0.17 / 8.0);
                }


                barChart.getXAxis().setAxisMaximum(times.size() - 1 + max);
                barChart.getXAxis().setLabelCount(times.size() - 1);
            } else {
                barChart.getXAxis().setLabelCount(0);

            }

        }
        // Runs even when the trend was empty, so the old bars are cleared.
        setChatData();
    }

    /**
     * Builds a single-series bar data set from entry1 or entry2, chosen by isAlarm, using a
     * white-to-red or white-to-orange gradient, then redraws the chart with a Y animation.
     */
    public void setChatData() {

        List<GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(Color.WHITE,0xFFE03C3A));

        List<GradientColor> gradientPreColors = new ArrayList<>();
        gradientPreColors.add(new GradientColor(Color.WHITE,0xFFEA903A));

        List<BarEntry> entries = new ArrayList<>();

        String barName="";

        entries.clear();
        if (isAlarm) {
            entries.addAll(entry1);
            barName="报警";
        } else {
            entries.addAll(entry2);
            barName="预警";
        }

        // An empty series pins the left axis at 6 so the five labels still show a scale; otherwise
        // the maximum follows the data.
        if (entries.size()==0){
            barChart.getAxisLeft().setAxisMaximum(6);
        }else{
            barChart.getAxisLeft().resetAxisMaximum();
        }


        BarDataSet barDataSet = new BarDataSet(entries, barName);

        barDataSet.setDrawIcons(false);

        // Values are not drawn above the bars.
        barDataSet.setDrawValues(false);
        if (isAlarm) {
            barDataSet.setGradientColors(gradientColors);
        } else {
            barDataSet.setGradientColors(gradientPreColors);
        }
        BarData barData = new BarData(barDataSet);
        // Bars take 0.3 of each x unit, leaving wide gaps between days.
        barData.setBarWidth(0.3f);
        barData.setValueFormatter(new StackedValueFormatter(false, "", 1));
        //设置数值字体颜色
        barData.setValueTextColor(Color.WHITE);
        barChart.setData(barData);
        barChart.setFitBars(true);
        barChart.invalidate();
        barChart.animateY(1000);


    }

    ViewPager.OnPageChangeListener pageTopChangeListener = new ViewPager.OnPageChangeListener() {
        //当滑动状态改变时调用
        @Override
        public void onPageScrollStateChanged(int state) {
            // state的状态有三个，0表示什么都没做，1正在滑动，2滑动完毕

        }

        //当页面正在滑动的时候
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        //当页面选定状态改变后调用
        @Override
        public void onPageSelected(int position) {
            // Highlights the dot that matches the selected page.
            switch (position) {
                case 0:
                    _HeadBinding.mViewPager.setCurrentItem(0);
                    _HeadBinding.tvDot1.setImageResource(R.drawable.dot_5);
                    _HeadBinding.tvDot2.setImageResource(R.drawable.dot_2);
                    break;
                case 1:
                    _HeadBinding.mViewPager.setCurrentItem(1);
                    _HeadBinding.tvDot1.setImageResource(R.drawable.dot_2);
                    _HeadBinding.tvDot2.setImageResource(R.drawable.dot_5);
                    break;
            }

        }
    };

    /**
     * 弹出地图
     *
     * @param v
     */
    public void jumpMapAction(View v) {

        // Lists which of three navigation app packages are installed and opens a driving route to
        // the current latitude and longitude in the chosen one; if none is installed, a toast says
        // so.
        List<String> maps = new ArrayList<>();
        if (Tooles.isInstalled(this, "com.baidu.BaiduMap")) {
            maps.add(getString(R.string.s_map_baidu));
        }

        if (Tooles.isInstalled(this, "com.tencent.map")) {
            maps.add(getString(R.string.s_map_tengxun));
        }
        if (Tooles.isInstalled(this, "com.autonavi.minimap")) {
            maps.add(getString(R.string.s_map_gaode));
        }

        if (maps.size() > 0) {
            String[] mapNames = new String[maps.size()];
            maps.toArray(mapNames);
            SmallDialog mSmallDialog = new SmallDialog();
            // The dialog items are the display strings, so the click handler matches content
            // against the same string resources.
            mSmallDialog.dialog(ProjectListActivity.this, "选择地图", mapNames); // 弹出地图
            mSmallDialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
                @Override
                public void ItemClick(int position, String content) {
                    try {
                        // The Baidu URI uses the coordinate as stored, while the other two apps
                        // get it after conversion with Tooles.BD2GCJ.
                        if (content.equals(getString(R.string.s_map_baidu))) {//百度
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" +
                                    latitude + "," +
                                    longitude + "|name:&mode=driving&src=" +
                                    getPackageName()));
                            startActivity(intent);
                        }

                        if (content.equals(getString(R.string.s_map_gaode))) {//高德
                            LatLng desLatLng = Tooles.BD2GCJ(new LatLng(latitude, longitude));

                            Uri uri = Uri.parse("amapuri://route/plan/?" +
                                    "sid=BGVIS1&did=BGVIS2&dlat=" + desLatLng.latitude + "&dlon=" +
                                    desLatLng.longitude + "&dev=0&t=0");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setPackage("com.autonavi.minimap");
                            startActivity(intent);
                        }

                        if (content.equals(getString(R.string.s_map_tengxun))) {//腾讯
                            LatLng desLatLng = Tooles.BD2GCJ(new LatLng(latitude, longitude));
                            StringBuffer stringBuffer = new StringBuffer()
                                    .append("qqmap://map/routeplan?type=drive")
                                    .append("&tocoord=" + desLatLng.latitude + "," + desLatLng.longitude);
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
                            startActivity(i);
                        }
                    } catch (Exception e) {

                    }

                }

            });
        } else {
            // Shown when none of the three packages is installed.
            ToastUtils.showTextToast(ProjectListActivity.this, getString(R.string.s_map_install));
        }

    }
}
