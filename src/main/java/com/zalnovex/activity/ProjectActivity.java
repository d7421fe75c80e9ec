/*
 * Shows one project's dashboard: its name and address, a map marker at its location, device online
 * counts and rate, and alarm totals with a processed-rate ring. onCreate sets up the views and
 * map, then asks IntefaceManager for building data and project details, passing the shared
 * handler. Results come back into handlerMessage, which uses msg.what to choose what to fill in.
 * The datas list is handed to the details request, and case 23 reads its first entry. Touches on
 * the map pause scrolling and pull-to-refresh so the map can be dragged, and onDestroy clears the
 * map and static data in StaticDatas.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.HomeFmAnalysAdapter;
import com.zalnovex.adapter.HomeFmSpreadAdapter;
import com.zalnovex.adapter.HomeFmTrendAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.HandlingData;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.model.ProjectOthers;
import com.zalnovex.model.QueryProjectDetails;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CycleProgress;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        HandlerUtil.OnReceiveMessage {
    /**
     * Passes request results to handlerMessage. It is created in onCreate before any request that
     * takes it, and its pending messages are dropped in onDestroy.
     */
    private HandlerUtil.HandlerMessage handler;

    private ScrollView scrollView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout loadingBgView;

    private ViewPager vpPagerSpread, vpPagerAnalysis, vpPagerTrend;
    /**
     * Case 3 reads only the first entry. If the list is empty, the exception is swallowed and only
     * the loading views are reset.
     */
    private List<IsticallNumber> totals = new ArrayList<>();
    private TextView tvDevicenumber, tvDevicenumber1, tvCllNumbler, tvUnprocessed, tvProcessed, tvDeviceTotal, tvAddres,
            tvOnlineRate, tvAlarmTotal, tvDeviceTotal1, tvOnlineRate1;
    private CycleProgress cycleProgress;
    /**
     * Stays empty unless initView finds an account with a non-empty project name. getDatas sends
     * whatever value it holds.
     */
    private String projectCode = "";

    private BitmapDescriptor bdA = null;
    private double latitude = 0;// 纬度
    private double longitude = 0;// 经度
    private MarkerOptions option = null;
    /**
     * Holds the marker options passed to addOverlays. Each details response adds one entry, and
     * onDestroy clears the list.
     */
    private List<OverlayOptions> options = new ArrayList<OverlayOptions>();
    private LatLng latLng = null;
    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private MapStatusUpdate msu;
    /**
     * Given to the details request. Case 23 and mapProjectAction both read only its first element.
     */
    private List<QueryProjectDetails> datas = new ArrayList<>();
    private List<HandlingData> hdList = new ArrayList<>();

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:// 获取楼栋
                if (StaticDatas.accountData != null && StaticDatas.accountData.getProjectCode() != null) {
                    // Reads the cached building file only if it exists. An IOException is ignored,
                    // so an unreadable cache just leaves the buildings unparsed.
                    String path = StaticDatas.baseSaveUrl + "/Cache/builds_" + StaticDatas.accountData.getProjectCode();
                    File f = new File(path);
                    if (f.exists()) {
                        try {
                            AnalyticalTooles.analyticalBuilds(Tooles.readCacheFile(path));
                        } catch (IOException e) {
                        }
                    }
                }
                break;
            case 23:// 项目详情
                // With no details entry nothing is updated, and the loading overlay and spinner
                // stay as they are.
                if (datas != null && datas.size() > 0) {
                    QueryProjectDetails cp = datas.get(0);
                    ProjectOthers other = datas.get(0).getOther();

                    // The map step has its own try, so a failure there still lets the device and
                    // alarm counts below be filled in. The address is set before the marker is
                    // built.
                    try {
                        latitude = cp.getLatitude();
                        longitude = cp.getLongitude();

                        tvAddres.setText(cp.getAddress());

                        latLng = new LatLng(latitude, longitude);
                        // The icon is bdA, built in initData, so initData must run before any
                        // details response arrives.
                        option = new MarkerOptions().position(latLng).icon(bdA).draggable(true);

                        options.add(option);

                        // Centers on the project and keeps the zoom level of 13 set in initData.
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                        mBaiduMap.addOverlays(options);
                    } catch (Exception e) {
                    }

                    try {
                        String num = other.getTotalBoxOnlineNum();
                        String total = other.getTotalBoxNum();

                        // A "0" count or total shows 0% and avoids dividing by zero. A null value
                        // throws, is caught, and leaves these views unchanged. For example, 59
                        // online of 60 gives 98.333, shown as "98.3%".
                        if (num.equals("0") || total.equals("0")) {
                            tvOnlineRate.setText("0%");
                        } else {
                            double nu = Double.parseDouble(num);
                            double to = Double.parseDouble(total);
                            double ol = nu / to * 100;

                            // Ratios above 99.99 are shown as a plain "100%" instead of a
                            // formatted decimal.
                            if (ol > 99.99) {
                                tvOnlineRate.setText("100%");
                            } else {
                                // The ".0" pattern keeps one decimal and drops a leading zero, so
                                // 0.5 becomes ".5%".
                                DecimalFormat df = new DecimalFormat(".0");
                                String rate = df.format(ol);

                                tvOnlineRate.setText(rate + "%");
                            }
                        }

                        // The raw strings are shown, not the parsed numbers.
                        tvDevicenumber.setText(num);
                        tvDeviceTotal.setText(total);
                    } catch (Exception e) {
                    }

                    // A null or empty rate counts as 0, and one "%" sign is stripped, so "85.5%"
                    // becomes 85.5. A result that does not parse as a float also counts as 0.
                    String rate = other.getAlarmProcessedRate();
                    String rateValue = "0";

                    if (rate != null) {
                        try {
                            if (rate.length() > 0) {
                                rateValue = rate.replace("%", "");
                            }
                        } catch (Exception e) {

                        }
                    }

                    float ratef = 0;
                    try {
                        ratef = Float.parseFloat(rateValue);
                    } catch (NumberFormatException e) {
                    }

                    // Caps the value at 100 so the ring never passes a full turn. For example,
                    // "120%" shows as "100.0", while "85.5%" shows as "85.5" with no sign.
                    if (ratef > 100) {
                        ratef = 100;
                    }

                    tvCllNumbler.setText(ratef + "");

                    // cycleProgress is looked up in initData. The target is set before the
                    // animation starts.
                    if (cycleProgress != null) {
                        cycleProgress.setAnimator(ratef);
                        cycleProgress.startAnimator();
                    }

                    String processd = other.getAlarmProcessedNum();
                    String unprocessd = other.getAlarmUnprocessedNum();
                    String alarmTotal = other.getTotalAlarmNum();

                    tvAlarmTotal.setText(alarmTotal);

                    tvProcessed.setText(processd);
                    tvUnprocessed.setText(unprocessd);

                    loadingBgView.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }

                break;
            case 3:// 设备统计
                try {
                    // Uses the same rate rules as case 23, but takes its counts from the
                    // statistics entry.
                    IsticallNumber is = totals.get(0);

                    String num = is.getTotalOnline();
                    String tota = is.getTotalMac();

                    if (num.equals("0") || tota.equals("0")) {
                        tvOnlineRate.setText("0%");
                    } else {
                        double nu = Double.parseDouble(num);
                        double to = Double.parseDouble(tota);
                        double ol = nu / to * 100;

                        if (ol > 99.99) {
                            tvOnlineRate.setText("100%");
                        } else {
                            DecimalFormat df = new DecimalFormat(".0");
                            String rate = df.format(ol);

                            tvOnlineRate.setText(rate + "%");
                        }
                    }

                    tvDevicenumber.setText(num);
                    tvDeviceTotal.setText(tota);
                } catch (Exception e) {
                }

                loadingBgView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 4:// 请求失败
                // On failure the device figures go back to zero. The alarm views keep their last
                // values.
                tvDevicenumber.setText("0");
                tvDeviceTotal.setText("0");
                tvOnlineRate.setText("0%");

                loadingBgView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must exist before views are looked up. The handler must
        // exist before getBuilds and getDatas pass it on. initView sets projectCode and tvAddres,
        // which getDatas and initData then use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project);

        handler = new HandlerUtil.HandlerMessage(this);

        initView();
        initData();
        getBuilds();
        getDatas();
        SysApplication.getInstance().addActivity(this);
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refresh_Project);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);

        loadingBgView = (LinearLayout) this.findViewById(R.id.loadingbg);

        TextView tvProjectName = (TextView) this.findViewById(R.id.tvProjectName);
        tvProjectName.setSelected(true);

        // The project name, the static ProjectName and ProjectCode, and projectCode are set only
        // when the account has a non-empty name. Otherwise they keep their earlier values.
        if (StaticDatas.accountData != null && StaticDatas.accountData.getProjectName() != null
                && StaticDatas.accountData.getProjectName().length() > 0) {
            tvProjectName.setText(StaticDatas.accountData.getProjectName());
            StaticDatas.ProjectName = StaticDatas.accountData.getProjectName();
            StaticDatas.ProjectCode = StaticDatas.accountData.getProjectCode();
            projectCode = StaticDatas.accountData.getProjectCode();
        }

        scrollView = (ScrollView) this.findViewById(R.id.scrollView);

        tvOnlineRate = (TextView) this.findViewById(R.id.tv_online_rate);
        tvOnlineRate.setSelected(true);

        tvDevicenumber = (TextView) this.findViewById(R.id.tv_device_number);
        tvDevicenumber.setSelected(true);

        tvDeviceTotal = (TextView) this.findViewById(R.id.tv_device_total);
        tvDeviceTotal.setSelected(true);

        tvAlarmTotal = (TextView) this.findViewById(R.id.tvAlarmTotal);

        tvProcessed = (TextView) this.findViewById(R.id.tvProcessed);

        tvUnprocessed = (TextView) this.findViewById(R.id.tvUnprocessed);

        tvOnlineRate1 = (TextView) this.findViewById(R.id.tv_online_rate1);

        tvDevicenumber1 = (TextView) this.findViewById(R.id.tv_device_number1);

        tvDeviceTotal1 = (TextView) this.findViewById(R.id.tv_device_total1);

        tvAddres = (TextView) this.findViewById(R.id.tv_Addres);
        tvAddres.setSelected(true);

        vpPagerSpread = (ViewPager) this.findViewById(R.id.vpPagerSpread);

        vpPagerAnalysis = (ViewPager) this.findViewById(R.id.vpPagerAnalysis);

        vpPagerTrend = (ViewPager) this.findViewById(R.id.vpPagerTrend);
    }

    private void initData() {
        String languageType = StaticDatas.language;

        if (languageType != null && languageType.length() > 0) {

        }

        // These two views are looked up here rather than in initView, so case 23 relies on
        // initData having run.
        tvCllNumbler = (TextView) this.findViewById(R.id.tvCllNumbler);
        cycleProgress = (CycleProgress) this.findViewById(R.id.cycleProgress);
        tvAddres.setSelected(true);
        tvDevicenumber.setText("0");
        tvDeviceTotal.setText("0");
        // Starts at "0" with no percent sign until a response replaces it.
        tvOnlineRate.setText("0");

        HomeFmSpreadAdapter adapterSpread = new HomeFmSpreadAdapter(this);
        vpPagerSpread.setAdapter(adapterSpread);

        HomeFmAnalysAdapter adapterAnalysis = new HomeFmAnalysAdapter(this);
        vpPagerAnalysis.setAdapter(adapterAnalysis);

        HomeFmTrendAdapter adapterTrend = new HomeFmTrendAdapter(this);
        vpPagerTrend.setAdapter(adapterTrend);

        bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_project);
        mMapView = (MapView) this.findViewById(R.id.mapView);

        // Hides the map view's child at index 1, but only when that child is an ImageView or
        // ZoomControls.
        View child = mMapView.getChildAt(1);

        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        MapView.setMapCustomEnable(true);
        mMapView.showZoomControls(false);// 隐藏缩放控件
        mMapView.showScaleControl(false);// 隐藏比例尺
        mBaiduMap = mMapView.getMap();

        // Sets the starting zoom to 13. Later details responses re-center the map without changing
        // it.
        msu = MapStatusUpdateFactory.zoomTo(13.0f);
        mBaiduMap.setMapStatus(msu);

        // Only plain map taps open the project map. POI taps return false and do nothing here.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }

            @Override
            public void onMapClick(LatLng point) {
                mapProjectAction();
            }
        });
        // Touch down locks the page so the map can pan, and touch up releases it.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 按下事件
                        isMap(true);
                        break;
                    case MotionEvent.ACTION_UP: // 抬起事件
                        isMap(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 扫描告警二维码
     */
    public void scanAction(View v) {
        Intent in = new Intent(this, ScanActivity.class);
        startActivity(in);
    }

    private void getDatas() {
        // Content-Type is sent as an ordinary request parameter next to projectCode.
        RequestParams params = new RequestParams();
        params.put("projectCode", projectCode);
        params.put("Content-Type", "application/json");
        IntefaceManager.sendQueryProjectDetails(params, datas, handler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the project values set in initView, along with the shared building, data and
        // account lists. Other screens that read StaticDatas afterwards will find them empty.
        StaticDatas.ProjectName = null;
        StaticDatas.ProjectCode = null;

        if (bdA != null) {
            bdA.recycle();
            bdA = null;
        }

        if (options != null) {
            options.clear();
        }

        if (mMapView != null) {
            // mBaiduMap is set right after mMapView in initData, so checking mMapView also covers
            // it.
            mBaiduMap.clear();
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }

        if (StaticDatas.builds != null) {
            StaticDatas.builds.clear();
        }

        if (StaticDatas.datas != null) {
            StaticDatas.datas.clear();
        }

        if (StaticDatas.accountData != null) {
            StaticDatas.accountData.getDatas().clear();
        }

        // Drops queued results so handlerMessage does not touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     * 获取楼栋
     */
    private void getBuilds() {
        // Needs an account project code. sendSwitchOver runs before sendBuilds, and case 1 later
        // reads the builds cache file for that same code.
        if (StaticDatas.accountData != null && StaticDatas.accountData.getProjectCode() != null) {
            IntefaceManager.sendSwitchOver(StaticDatas.accountData.getProjectCode());
            IntefaceManager.sendBuilds(handler);
        }
    }

    /**
     * 返回
     */
    public void backAction(View v) {
        finish();
    }

    /**
     * 地图
     */
    private void mapProjectAction() {

        try {
            // With no details loaded, the IndexOutOfBounds exception is swallowed and nothing
            // opens. A zero latitude or longitude counts as no location.
            QueryProjectDetails data = datas.get(0);

            if (data.getLatitude() == 0 || data.getLongitude() == 0) {
                return;
            }

            Intent intent = new Intent(this, ProjectMapActivity.class);
            intent.putExtra("address", data.getAddress());
            intent.putExtra("latitude", data.getLatitude());
            intent.putExtra("longitude", data.getLongitude());
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void itemAction(View v) {
        // Each clickable view must carry a String tag. "1", "2" and "3" pick security, electricity
        // and load, and any other tag opens ControlActivity.
        String type = (String) v.getTag();
        if (type.equals("1")) {
            Intent intent = new Intent(this, PSecurityActivity.class);
            startActivity(intent);
        } else if (type.equals("2")) {
            Intent intent = new Intent(this, ElectricityActivity.class);
            startActivity(intent);
        } else if (type.equals("3")) {
            Intent intent = new Intent(this, LoadActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ControlActivity.class);
            startActivity(intent);
        }
    }

    public void macTotalClick(View v) {
        Intent intent = new Intent(this, EquipmentListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        getDatas();
    }

    /**
     * While true, the scroll view's parents may not intercept touches, pull-to-refresh is off, and
     * the scroll view's own listener consumes its touches so it cannot scroll. Each call replaces
     * that listener, so ACTION_UP passing false restores normal scrolling.
     */
    private void isMap(final boolean isType) {
        scrollView.requestDisallowInterceptTouchEvent(isType);
        swipeRefreshLayout.setEnabled(!isType);

        scrollView.setOnTouchListener(new ScrollView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isType;
            }
        });
    }
}
