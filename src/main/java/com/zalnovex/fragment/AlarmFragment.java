/*
 * Shows a project's alarms as a paged list under a scrolling header that holds counters, four
 * filter tabs, a search box and a bar chart. Changes to type, device, state or time range go
 * through initdata, which resets the page cursor and calls getListDatas. Each response appends to
 * adapter.datas and posts message 2 to refresh the list views. For the chart, the aggregate type
 * codes call getAlarmType (message 3, one bar per type); any other code calls getAlarmTime
 * (message 4, one bar per hour or day). Both chart paths end in setChatData. The fields isLoad,
 * lastId, isTop and the location array are shared by the scroll, click and handler code, and init
 * must run after the binding is inflated.
 */
package com.zalnovex.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.zalnovex.activity.AlarmDetailsActivity;
import com.zalnovex.activity.MacMainEditActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.FmAlarmBinding;
import com.zalnovex.activity.databinding.HeadFmalarmBinding;
import com.zalnovex.adapter.AlarmFmAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.ListPopupThreeListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.interfaces.TimePopupListener;
import com.zalnovex.model.AlarmData;
import com.zalnovex.model.AlarmTypeData;
import com.zalnovex.model.HttpAlarmData;
import com.zalnovex.model.ProjectListData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AlarmPopupWindow;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.ChartMarkerView;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.DevicesPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.TimePopupWindow;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Receives its own handler messages and is the one click listener for both copies of the filter
 * tabs, the day and month buttons and the chart date row.
 */
public class AlarmFragment extends BaseMainFragment implements HandlerUtil.OnReceiveMessage, View.OnClickListener {

    private FmAlarmBinding _Binding;
    private HeadFmalarmBinding _HeadBinding;
    private HandlerUtil.HandlerMessage handler;
    /**
     * Alarm types for the type popup, loaded from IntefaceManager.getAlarmNotify on a type-tab
     * click while the map is empty, then reused.
     */
    private HashMap<String, List<AlarmTypeData>> hashAlarms = new HashMap<String, List<AlarmTypeData>>();
    /**
     * Current project when StaticDatas.staticProject has a non-empty pCode, otherwise null;
     * message 1 reads the header counters from its getOthers().
     */
    private ProjectListData.Bean pldBean = null;
    /**
     * Selected alarm type codes, sent as a list filter. Empty, "-100" or "-200" route the chart to
     * getAlarmType; any other value routes it to getAlarmTime for that one type.
     */
    private String typeNumbers = "";
    private String typeName = "";
    private String mac = "";
    /**
     * Status filter sent as oqp1: stateListener sets "" for position 0, "0" for position 1 and "2"
     * for position 2.
     */
    private String state = "";
    private String stateName = "";
    private String lastTime = "";
    /**
     * Paging cursor: empty asks for the first page, and after each response it holds the server's
     * last id for the next request.
     */
    private String lastId = "";
    /**
     * Start and end of the list's time range, set in init and replaced by the time popup.
     */
    private String sTime = "";
    private String eTime = "";
    /**
     * True only after a page came back with 20 rows, so another page may exist. Each load path
     * sets it false before requesting, so the scroll listener and the load listener cannot fetch
     * the same page twice.
     */
    private boolean isLoad = false;
    private int position = 0;
    private AlarmFmAdapter adapter;
    private Dialog dialog = null;
    /**
     * True while the header's tabs have scrolled up to topHeight and the pinned llTop copy is
     * shown; onClick uses it to pick which tab views anchor and label the popups.
     */
    private boolean isTop = false;
    /**
     * Screen y of vHeight plus 5, measured by message 5 about 200 ms after init; onScroll compares
     * the header tab's y against it.
     */
    private int topHeight = 0;
    /**
     * Also sets the bar count: day mode draws 24 hourly bars, month mode one bar per day of the
     * month in dateTime.
     */
    private int dateType = 1;//1日；2月
    /**
     * Chart date: Tooles.getday() in day mode, Tooles.getmonth() in month mode, or the dialog's
     * choice; month mode parses it as yyyy-MM.
     */
    private String dateTime = "";
    /**
     * X-axis labels indexed by bar x; the formatter reads them, and setChatData sizes the chart
     * width and axis from their count.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Reused by both chart builders, which clear it first.
     */
    private List<BarEntry> entry1 = new ArrayList<>();//一维数据  直方图
    private BarChart barChart;
    /**
     * Passed to IntefaceManager.sendAlarmType to be filled; cleared before each request so message
     * 3 sees only the latest result.
     */
    private List<AlarmTypeData> alarmTypeData = new ArrayList<>();
    /**
     * The fragment takes no arguments; the bundle is empty.
     */
    public static AlarmFragment newInstance() {
        Bundle args = new Bundle();
        AlarmFragment fragment = new AlarmFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A project without a pCode counts as none, so the counters are blanked instead of
                // showing stale numbers.
                if (StaticDatas.staticProject!=null&&StaticDatas.staticProject.getpCode()!=null&&StaticDatas.staticProject.getpCode().length()>0){
                    pldBean = StaticDatas.staticProject;
                }else {
                    pldBean = null;
                }
                if (pldBean != null && pldBean.getOthers() != null) {
                    _HeadBinding.tvUnprocessed.setText(pldBean.getOthers().getAlarmUnprocessedNum());
                    _HeadBinding.tvAlarmTotal.setText(pldBean.getOthers().getTotalAlarmNum());
                    _HeadBinding.tvProcessed.setText(pldBean.getOthers().getAlarmProcessedNum());
                    _HeadBinding.tvWbTotal.setText(pldBean.getOthers().getMaintainNum());
                } else {
                    _HeadBinding.tvUnprocessed.setText("");
                    _HeadBinding.tvAlarmTotal.setText("");
                    _HeadBinding.tvProcessed.setText("");
                    _HeadBinding.tvWbTotal.setText("");
                }
                break;
            case 2:
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.lvList.onLoadComplete();
                _Binding.lvList.setLoadEnable(isLoad, true);
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.lvList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                // The no-data text appears whenever the list is empty after a load, including
                // after a failed request.
                if (this.adapter.datas != null && this.adapter.datas.size() >= 1) {
                    _Binding.tvNodata.setVisibility(View.GONE);
                } else {
                    _Binding.tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            case 3://获取全部报警类型
                if (alarmTypeData!=null&&alarmTypeData.size()>0){
                    // Each bar slot is (screen width − 20 − 0.17) / 8 px wide, so about eight bars
                    // fill the screen and the rest scroll. For example, 1080 px and 10 types give
                    // 1059.83 / 8 × 10 = 1324.7, stored as 1324.
                    double dpi=StaticDatas.widthPixels-20;
                    ViewGroup.LayoutParams linearParams =barChart.getLayoutParams();
                    linearParams.width = (int)((dpi-0.17)/8*alarmTypeData.size());
                    barChart.setLayoutParams(linearParams);
                    // setChatData recomputes the same width from titles, which here has one label
                    // per entry in alarmTypeData.
                    updateChartTypeData();
                }
                break;
            case 4://获取指定报警类型时间信息
                if (msg.obj!=null){
                    // The map's keys are hour indexes from 0 in day mode or day numbers from 1 in
                    // month mode, and its values are alarm counts.
                    updateChartData((Map<Object,Object>)msg.obj);
                }
                break;
            case 5:
                if(_Binding.vHeight!=null){
                    _Binding.vHeight.getLocationOnScreen(location);
                    if(location.length>1){
                        // The 5 px margin makes the pinned bar show slightly before the header tab
                        // reaches the measured line.
                        topHeight = location[1]+5;
                    }
                }
                break;
        }
    }
    /**
     * Does not call the network: it only posts message 1, which reads the cached project counters.
     * The parameter hides the isLoad field and only decides whether the loading overlay is shown.
     */
    private void getDatas(boolean isLoad) {
        if (!isAdded())
            return;
        if (isLoad&&_Binding.rlLoading!=null)
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        final String projectCode = StaticDatas.ProjectCode;
        // Nothing is posted when no project code is set.
        if (projectCode == null || projectCode.length() < 1)
            return;
        handler.sendEmptyMessage(1);
    }

    private void getListDatas() {
        if (!isAdded())
            return;
        final String projectCode = StaticDatas.ProjectCode;
        if (projectCode == null || projectCode.length() < 1)
            return;
        // Asks for one page of 20 alarms filtered by time range, device mac, type codes and state
        // (oqp1), continuing after lastId.
        EasyHttp.post(this).api(new AlarmData().setStartTime(sTime).setEndTime(eTime).setMac(mac)
                .setProjectCode(projectCode).setTypeNumbers(typeNumbers).setOqp1(state).setLastId(lastId).setRows("20")
        ).request(new HttpCallback<HttpAlarmData<AlarmData.Bean>>(this) {
            @Override
            public void onSucceed(HttpAlarmData<AlarmData.Bean> info) {
                if (info != null) {
                    try {
                        // The cursor is taken from every response, even one with no rows.
                        lastId = info.getLastId();
                        List<AlarmData.Bean> datas = info.getData();
                        isLoad = false;
                        if (datas != null && datas.size() > 0) {
                            // Only a full page of 20 rows enables further loading. For example, 20
                            // rows set isLoad true, while 7 rows leave it false and loading stops.
                            if (datas.size() > 19) {
                                isLoad = true;
                            }
                            // Rows are appended to the list. Every first-page path clears
                            // adapter.datas before calling here, so pages do not repeat.
                            adapter.datas.addAll(datas);
                        }
                    } catch (Exception ex) {
                    }
                }
                // Posted even when info is null or parsing threw, so the refresh spinner and
                // loading overlay always stop.
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                isLoad = false;
                // A failure empties the whole list, so message 2 then shows the no-data text.
                adapter.datas.clear();
                handler.sendEmptyMessage(2);
            }
        });
    }
    /**
     * 获取各个报警类型的数量
     */
    private void getAlarmType(boolean isLoad){
        if (!isAdded())
            return;
        if (isLoad&&_Binding.rlLoading!=null)
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        final String projectCode = StaticDatas.ProjectCode;
        if (projectCode == null || projectCode.length() < 1)
            return;
        if (alarmTypeData!=null)
            alarmTypeData.clear();
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        body.add("projectCode", projectCode);
        body.add("typeNumbers",typeNumbers);
        body.add("dateType",""+dateType);
        body.add("date",dateTime);
        body.add("Content-Type","application/json");
        L.i("typeNumbers===>"+typeNumbers+"---dateType====>"+dateType+"---dateTime====>"+dateTime);
        IntefaceManager.sendAlarmType(body,alarmTypeData,handler);

    }

    /**
     * 获取不同报警的时间类型报警数量
     */
    private void getAlarmTime(boolean isLoad){
        // Sends the same form fields as getAlarmType; the per-slot counts come back to the handler
        // as the map that message 4 passes to updateChartData.
        if (!isAdded())
            return;
        if (isLoad&&_Binding.rlLoading!=null)
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        final String projectCode = StaticDatas.ProjectCode;
        if (projectCode == null || projectCode.length() < 1)
            return;
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        body.add("projectCode", projectCode);
        body.add("typeNumbers",typeNumbers);
        body.add("dateType",""+dateType);
        body.add("date",dateTime);
        body.add("Content-Type","application/json");
        L.i("报警数量参数：dateType："+dateType+"\n dateType："+dateType+"\n dateTime："+dateTime+"\n typeNumbers："+typeNumbers);
        IntefaceManager.sendAlarmTime(body,handler);
    }

    TextWatcher tw = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon shows only while the search box has text.
            if (s.toString().length() > 0) {
                _HeadBinding.ivDelete.setVisibility(View.VISIBLE);
            } else {
                _HeadBinding.ivDelete.setVisibility(View.GONE);
            }
            L.i("tw===>"+s.toString());
        }
    };

    /**
     * Pull-to-refresh reloads the header counters and the first page with a reset cursor; the
     * chart is left unchanged.
     */
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            isLoad = false;
            lastTime = "";
            lastId = "";
            if (adapter.datas != null)
                adapter.datas.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            _Binding.lvList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            getDatas(false);
            getListDatas();
        }
    };
    AutoListView.OnLoadListener onLoad = new AutoListView.OnLoadListener() {
        @Override
        public void onLoad(View v) {
            // The scroll listener below may already have asked for this page in the same scroll.
            if (isLoad) {
                // Clearing the flag first makes a second trigger do nothing until the response
                // decides again whether more pages exist.
                isLoad = false;
                getListDatas();
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
    // init uses _Binding, so the binding has to be inflated first.
    _Binding = DataBindingUtil.inflate(inflater, R.layout.fm_alarm, container, false);
      init();
        return _Binding.getRoot();
    }

    ListPopupListener stateListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String text, int position) {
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
    ListPopupListener macListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String text, int position) {
            // The chosen device becomes both the mac filter and the search box text.
            mac = text;
            _HeadBinding.edSearch.setText(mac);
            initdata();
        }
    };
    ListPopupThreeListener alarmListener = new ListPopupThreeListener() {

        @Override
        public void onPopupListener(String codes, String name, int itemPosition) {
            typeNumbers = codes;
            typeName = name;
            // Empty, "-100" and "-200" are the aggregate selections. "-200" and the other
            // non-empty code get their own tip texts, empty gets a third, and all three load the
            // per-type chart; any other code titles the chart with typeName and loads the per-time
            // chart. The list is reloaded in every case.
            if (typeNumbers==null||typeNumbers.length()<1||typeNumbers.equals("-100")||typeNumbers.equals("-200")){
                if (typeNumbers!=null&&typeNumbers.length()>=1){
                    if (typeNumbers.equals("-200")){
                        _HeadBinding.tvTip.setText("预警趋势");
                    }else {
                        _HeadBinding.tvTip.setText("报警趋势");
                    }
                }else {
                    _HeadBinding.tvTip.setText("报警预警趋势");
                }
                getAlarmType(false);
            }else {
                _HeadBinding.tvTip.setText(typeName + "趋势");
                getAlarmTime(false);
            }
            initdata();
        }
    };
    TimePopupListener timeListener = new TimePopupListener() {
        @Override
        public void onPopupListener(String stime, String etime) {
            // A new range restarts the list from its first page.
            sTime = stime;
            eTime = etime;
            initdata();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // When the shared isRefresh flag is set, the list restarts from page one and the flag is
        // cleared, so each setting causes one reload.
        if (StaticDatas.isRefresh&&isAdded()) {
            adapter.datas.clear();
            if (adapter!=null)
                adapter.notifyDataSetChanged();
            isLoad=false;
            lastId="";
            lastTime = "";
            getListDatas();
            StaticDatas.isRefresh =false;
        }
    }

    /**
     * isVisibleToUser  是fragment是否可见的状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.i("isVisibleToUser：：："+isVisibleToUser);
        // StaticDatas.showMapCode is 20 while this fragment is visible and 0 otherwise.
        if (isVisibleToUser) {
            StaticDatas.showMapCode = 20;
        }else{
            StaticDatas.showMapCode = 0;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    private void init() {
        // The handler has to exist before the delayed message 5 and every later request that posts
        // to it.
        handler = new HandlerUtil.HandlerMessage(this);
        sTime = Tooles.getdaysBefore(Integer.parseInt(Tooles.getDayTime())-1);
        eTime = Tooles.getday();
    dateTime = Tooles.getday();
        stateName = getString(R.string.s_state_tag1);
        // The 200 ms delay lets the first layout pass finish, so vHeight has a real screen
        // position when message 5 measures it.
        handler.sendEmptyMessageDelayed(5, 200);
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        // The spinner starts on and is turned off by message 2 when the first list load ends.
        _Binding.refreshLayout.setRefreshing(true);
        _Binding.lvList.setOnLoadListener(onLoad);

        _HeadBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.head_fmalarm, null, false);
        // The header is added before setAdapter, as ListView requires on older platform versions,
        // and it is marked not selectable.
        _Binding.lvList.addHeaderView(_HeadBinding.getRoot(), null, false);
        adapter = new AlarmFmAdapter(getContext());
        _Binding.lvList.setAdapter(adapter);

        // The chart is part of the list header, so it scrolls away with the header.
        barChart = (BarChart) _HeadBinding.getRoot().findViewById(R.id.barChart);
        initChart();
        _HeadBinding.tvChartTime.setText(dateTime);
        _HeadBinding.btnDay.setSelected(true);
        _HeadBinding.btnMonth.setSelected(false);

        _Binding.llTag1.setOnClickListener(this);
        _Binding.llTag2.setOnClickListener(this);
        _Binding.llTag3.setOnClickListener(this);
        _Binding.llTag4.setOnClickListener(this);
        _HeadBinding.llTag1.setOnClickListener(this);
        _HeadBinding.llTag2.setOnClickListener(this);
        _HeadBinding.llTag3.setOnClickListener(this);
        _HeadBinding.llTag4.setOnClickListener(this);
        _HeadBinding.btnDay.setOnClickListener(this);
        _HeadBinding.btnMonth.setOnClickListener(this);
        _HeadBinding.llChartTime.setOnClickListener(this);
        adapter.setOnItemClickListener(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View v, int position) {
                // The row stays unclickable for 800 ms, so a fast double tap opens only one
                // screen.
                v.setClickable(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 800);
                try {

                    AlarmFragment.this.position = position;
                    AlarmData.Bean info = adapter.datas.get(position);
                    // An item with processStatus 0 opens the detail screen with the whole item.
                    // Any other item opens the edit screen with label 4 and the item's mac, name
                    // and id (as a string). Any exception here is ignored.
                    if (info != null && info.getProcessStatus() == 0) {
                        Intent it = new Intent(getActivity(), AlarmDetailsActivity.class);
                        it.putExtra("AlarmData", info);
                        startActivity(it);
                    } else {
                        Intent intent = new Intent(getActivity(), MacMainEditActivity.class);
                        intent.putExtra("label", 4);
                        intent.putExtra("mac", info.getMac());
                        intent.putExtra("macName", info.getName());
                        intent.putExtra("alarmId", info.getId() + "");
                        startActivity(intent);
                    }
                } catch (Exception ex) {
                }
            }
        });
        _Binding.lvList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page loads when the last item becomes visible and isLoad says more
                // exist; totalItemCount != 0 skips the empty state.
                if (isLoad && (firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount != 0) {
                    isLoad = false;
                    getListDatas();
                }
                // Once the header's tab row reaches topHeight or above, the pinned copy is shown.
                // The keyboard is hidden only on the first switch, tracked by isTop.
                _HeadBinding.llTag1.getLocationOnScreen(location);
                int height = location[1];
                if (topHeight < height) {
                    isTop = false;
                    _Binding.llTop.setVisibility(View.GONE);
                    _Binding.vTopLine.setVisibility(View.GONE);
                } else {
                    if (!isTop) {
                        hintKeyBoard();
                    }
                    isTop = true;
                    _Binding.llTop.setVisibility(View.VISIBLE);
                    _Binding.vTopLine.setVisibility(View.VISIBLE);
                }
            }
        });
        _HeadBinding.edSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false after showing the keyboard lets the EditText still handle the
                // touch normally.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(_HeadBinding.edSearch, 0);
                return false;
            }
        });
        _HeadBinding.edSearch.addTextChangedListener(tw);
        _HeadBinding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action applies the typed text as the mac filter and
                // restarts the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mac = _HeadBinding.edSearch.getText().toString();
                    isLoad = false;
                    lastTime = "";
                    lastId = "";
                    if (adapter.datas != null)
                        adapter.datas.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    _Binding.lvList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    getListDatas();
                }
                return false;
            }
        });

        _HeadBinding.ivDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the search removes the mac filter and reloads the list from its first
                // page.
                mac = "";
                _HeadBinding.edSearch.setText(mac);
                isLoad = false;
                lastTime = "";
                lastId = "";
                if (adapter.datas != null)
                    adapter.datas.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                _Binding.lvList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                getListDatas();
            }
        });
        // Observed with the fragment view's lifecycle. On a project switch the list, the header
        // counters and the per-type chart are all reloaded, but only when a project code is set.
        LiveDataBus.get().with("newProject", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                if (StaticDatas.ProjectCode!=null&&StaticDatas.ProjectCode.length()>0){
                    isLoad = false;
                    lastTime = "";
                    lastId = "";
                    if (adapter.datas != null)
                        adapter.datas.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    _Binding.lvList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    // Passing true shows the loading overlay for the counter and chart reloads.
                    getDatas(true);
                    getListDatas();
                    getAlarmType(true);
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hintKeyBoard() {
        // 拿到InputMethodManager
        _HeadBinding.edSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            // 拿到view的token 不为空
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                // 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Shared reset for filter changes: drops the cursor and the rows, then requests the first
     * page. It leaves the chart and counters alone.
     */
    private void initdata() {
        isLoad = false;
        lastId = "";
        if (adapter.datas != null)
            adapter.datas.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        _Binding.lvList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        getListDatas();
    }

    /**
     * One buffer shared by onClick, onScroll and message 5; each getLocationOnScreen call
     * overwrites it, so read it right after the call.
     */
    private int[] location = new int[2];

    @Override
    public void onClick(View v) {
        int popupHeight = 0;
        if (isTop) {
            _Binding.llTag1.getLocationOnScreen(location);
        } else {
            _HeadBinding.llTag1.getLocationOnScreen(location);
        }
        // The popup gets the height from the tab's screen y to the bottom of llAllView, less 20,
        // plus dp_100. For example, 1800 − 400 − 20 = 1380, plus 300 if dp_100 resolves to 300 px,
        // gives 1680.
        popupHeight = _Binding.llAllView.getHeight() - location[1] - 20;
        popupHeight += (int) getResources().getDimension(R.dimen.dp_100);
        switch (v.getId()) {
            case R.id.llTag1: //报警类型
                // The type list is fetched only while the map is empty, then reused on later
                // clicks.
                if (hashAlarms==null||hashAlarms.size()<1){
                    hashAlarms = IntefaceManager.getAlarmNotify();
                }
                // The pinned or header views are passed so the popup updates the label and arrow
                // of the tab row the user sees.
                if (isTop) {
                    AlarmPopupWindow ap = new AlarmPopupWindow(getContext(), v, hashAlarms, popupHeight,typeNumbers, _Binding.tvType, _Binding.ivType);
                    ap.setListPopupListener(alarmListener);
                    ap.show();
                } else {
                    AlarmPopupWindow ap = new AlarmPopupWindow(getContext(), v, hashAlarms, popupHeight,typeNumbers, _HeadBinding.tvType, _HeadBinding.ivType);
                    ap.setListPopupListener(alarmListener);
                    ap.show();
                }
                break;
            case R.id.llTag2://mac
                if (isTop) {
                    DevicesPopupWindow pp = new DevicesPopupWindow(getContext(), v, popupHeight, mac, "", _Binding.tvMac, _Binding.ivMac);
                    pp.setListPopupListener(macListener);
                    pp.show();
                } else {
                    DevicesPopupWindow pp = new DevicesPopupWindow(getContext(), v, popupHeight, mac, "", _HeadBinding.tvMac, _HeadBinding.ivMac);
                    pp.setListPopupListener(macListener);
                    pp.show();
                }
                break;
            case R.id.llTag3://状态
                if (isTop) {
                    CheckListPopupWindow cp = new CheckListPopupWindow(getContext(), v, popupHeight,
                            _Binding.tvState, _Binding.ivState, stateName,
                            getResources().getStringArray(R.array.alarmStatus));
                    cp.setListPopupListener(stateListener);
                    cp.show();
                } else {
                    CheckListPopupWindow cp = new CheckListPopupWindow(getContext(), v, popupHeight,
                            _HeadBinding.tvState, _HeadBinding.ivState, stateName,
                            getResources().getStringArray(R.array.alarmStatus));
                    cp.setListPopupListener(stateListener);
                    cp.show();
                }
                break;
            case R.id.llTag4://时间
                if (isTop) {
                    TimePopupWindow tp = new TimePopupWindow(getContext(), v, popupHeight,
                            _Binding.tvTime, _Binding.ivTime, sTime, eTime);
                    tp.setTimePopupListener(timeListener);
                    tp.show();
                } else {
                    TimePopupWindow tp = new TimePopupWindow(getContext(), v, popupHeight,
                            _HeadBinding.tvTime, _HeadBinding.ivTime, sTime, eTime);
                    tp.setTimePopupListener(timeListener);
                    tp.show();
                }
                break;
            case R.id.btnDay://设置图表类型
                _HeadBinding.btnDay.setSelected(true);
                _HeadBinding.btnMonth.setSelected(false);
                // Day mode resets the chart date to today and reloads whichever chart fits the
                // current type selection.
                dateType = 1;
                dateTime = Tooles.getday();
                _HeadBinding.tvChartTime.setText(dateTime);
                if (typeNumbers==null||typeNumbers.length()<1||typeNumbers.equals("-100")||typeNumbers.equals("-200")){
                    getAlarmType(false);
                }else {
                    getAlarmTime(false);
                }
                break;
            case R.id.btnMonth://设置图表类型
                _HeadBinding.btnDay.setSelected(false);
                _HeadBinding.btnMonth.setSelected(true);
                // Month mode resets the chart date to the current month and reloads whichever
                // chart fits the current type selection.
                dateType = 2;
                dateTime = Tooles.getmonth();
                _HeadBinding.tvChartTime.setText(dateTime);
                if (typeNumbers==null||typeNumbers.length()<1||typeNumbers.equals("-100")||typeNumbers.equals("-200")){
                    getAlarmType(false);
                }else {
                    getAlarmTime(false);
                }
                break;
            case R.id.llChartTime:
                  // The picker opens with the current date and mode; confirming replaces dateTime
                  // and reloads the chart only, not the list.
                  SmallDialog sdTime = new SmallDialog();
                  sdTime.setActivityTimeChoose(getActivity(), dateTime, dateType);
                  sdTime.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                     @Override
                     public void confirm(String sTime) {
                         dateTime = sTime;
                         _HeadBinding.tvChartTime.setText(sTime);
                         if (typeNumbers==null||typeNumbers.length()<1||typeNumbers.equals("-100")||typeNumbers.equals("-200")){
                             getAlarmType(false);
                         }else {
                             getAlarmTime(false);
                         }
                     }
                  });
                break;
        }
    }

    /**
     * Maps an x value to its titles entry. Labels longer than 4 characters keep the first 3 plus
     * "..", so "Smoke alarm" becomes "Smo..". An index outside titles gives an empty label.
     */
    private class AlarmTrendFormatter extends ValueFormatter {
        private DecimalFormat mFormat;
        public AlarmTrendFormatter() {
            mFormat = new DecimalFormat("#");
        }
        @Override
        public String getFormattedValue(float value) {
            String itme ="";
            try{
                itme = titles.get((int) (value));
                if (itme!=null&&itme.length()>4){
                    itme = itme.substring(0,(4-1))+"..";
                }
            }catch (Exception e){}
            return itme;
        }
    }
    private void initChart(){
        // Fixed styling: no legend, description, right axis or zoom, and an empty no-data text so
        // a chart without bars shows nothing.
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.getAxisRight().setEnabled(false); //隐藏右边的坐标轴
        barChart.setDrawGridBackground(false);
        barChart.setDragEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setNoDataText("");
        double dpi = StaticDatas.widthPixels-20;
        ViewGroup.LayoutParams linearParams = barChart.getLayoutParams();
        // The first width reserves room for 12 bar slots until data arrives and setChatData
        // resizes the chart.
        linearParams.width = (int) ((dpi - 0.17) / 8 * 12);
        barChart.setLayoutParams(linearParams);

        // 图标在X轴的表现
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setAxisLineWidth(3f);
        // Granularity 1 keeps one label per integer x, which is the index the formatter looks up.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setDrawGridLines(false); //设置x轴的大体网格线
        xAxis.setValueFormatter(new AlarmTrendFormatter());
        xAxis.setLabelCount(12);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextSize(8f);
        leftAxis.setTextColor(Color.LTGRAY);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(3f);
        leftAxis.setAxisLineColor(Color.WHITE);
        // Five evenly spaced left-axis labels starting at 0.
        leftAxis.setLabelCount(5,true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);
        // Horizontal grid lines are dashed, 10 px on and 10 px off.
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0f));
        leftAxis.setDrawLimitLinesBehindData(true);
        ChartMarkerView mv = new ChartMarkerView(getActivity());
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the barChart
    }

    //添加数据
    private void updateChartTypeData(){
        // One bar per type at x = i, labelled by getInfo(). The marker data reads "info：count",
        // and the highest count goes to setChatData for the y-axis rule.
        entry1.clear();
        titles.clear();
        int maxValue =0;
        for (int i = 0; i < alarmTypeData.size(); i++) {
            AlarmTypeData aTypeData = alarmTypeData.get(i);
            String itme =alarmTypeData.get(i).getInfo();
            titles.add(itme);
            int size = aTypeData.getNumber();
            if (maxValue<size){
                maxValue = size;
            }
            BarEntry barEntry = new BarEntry(i, size);
            barEntry.setData(itme+"："+size);
            entry1.add(barEntry);
        }
        setChatData(maxValue);
    }

    /**
     * 指定报警类型的图表数据
     * @param map  key :index   value : 报警数量
     */
    private void updateChartData(Map<Object,Object> map) {
        entry1.clear();
        titles.clear();
        // Defaults to 24 hourly slots. Month mode starts at 31 and takes the real length of the
        // parsed month, so a 30-day month gives 30 bars; if parsing fails, 31 slots stay.
        int chartCount = 24;
        if (dateType==2){//按月
            chartCount = 31;
            if (dateTime!=null&&dateTime.length()>0){
                try{
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//设置日期格式
                    Date d = sdf.parse(dateTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(d);
                    int longDays = Tooles.getMaxDayByYearMonth(calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1));
                    chartCount = longDays;
                }catch (Exception ex){}
            }
        }
        int maxValue =0;
        for (int i = 0; i < chartCount; i++) {
            int index = i;
            // Day mode looks up keys 0–23; month mode looks up keys 1–n, so bar i shows day i+1.
            if (dateType!=1){
                index = i+1;
            }
            // −1 marks a slot with no count in the map: it still gets an axis label but no bar.
            int size = -1;
            if (map!=null&&map.containsKey(index)){
                size = (int)map.get(index);
            }
            if (maxValue<size){
                maxValue = size;
            }
            titles.add(dateType!=1?(i+1)+"":i+"");
            if (size>=0){
                BarEntry barEntry = new BarEntry(i, size);
                // More than 24 slots can only be month mode, so the marker text names a day
                // instead of an hour.
                if (chartCount>24){
                    barEntry.setData(((i+1)+"号\n"+typeName+"："+size));
                }else {
                    barEntry.setData((i+"点\n"+typeName+"："+size));
                }
                entry1.add(barEntry);
            }
        }
        setChatData(maxValue);
    }

    /**
     * Sizes the chart from titles, fits the x-axis, sets the y-axis ceiling and loads entry1 as
     * one gradient dataset with an animated redraw.
     */
    public void setChatData(int maxValue) {
        double dpi = StaticDatas.widthPixels-20;
        ViewGroup.LayoutParams linearParams = barChart.getLayoutParams();
        linearParams.width = (int)((dpi-0.17)/8*titles.size());
        barChart.setLayoutParams(linearParams);
        if (titles.size()>1){
            // The right padding is 0.17 for 9 or more labels and (n−1)×0.17/8 for fewer. For
            // example, 5 labels give a maximum of 4 + 0.085 = 4.085, and 24 labels give 23.17.
            float titemPix = 0.17f;
            if (titles.size()<9){
                titemPix = (float) ((titles.size()-1)*0.17/8);
            }
            barChart.getXAxis().setAxisMaximum((titles.size()-1)+titemPix);
            barChart.getXAxis().setLabelCount((titles.size()-1));
        }else {
            barChart.getXAxis().setLabelCount(0);
        }
        // Small counts get a fixed top of 6, so with the five forced labels the axis reads 0, 1.5,
        // 3, 4.5 and 6; larger counts use the automatic maximum.
        if (maxValue<6){
            barChart.getAxisLeft().setAxisMaximum(6);
        }else {
            barChart.getAxisLeft().resetAxisMaximum();
        }
        // When there are no bars, a single entry at (0, −1) keeps the dataset non-empty; it falls
        // below the axis minimum of 0.
        if (entry1.size()==0){
            BarEntry barEntry = new BarEntry(0, -1);
            entry1.add(barEntry);
        }

        List<GradientColor> gradientColors = new ArrayList<>();
        // Each bar is filled with a gradient from white to the chart's blue.
        gradientColors.add(new GradientColor( 0xFFFFFFFF, 0xFF1C57FF));
        BarDataSet set1 = new BarDataSet(entry1, typeName);
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setGradientColors(gradientColors);

        BarData data = new BarData(set1);
        // A bar width of 0.3 x-units leaves gaps between the one-unit slots.
        data.setBarWidth(0.3f);
        data.setValueFormatter(new StackedValueFormatter(false, "",1));
        data.setValueTextColor(Color.WHITE);
        barChart.setData(data);
        barChart.setFitBars(true);//使两侧的柱图完全显示
        barChart.invalidate();//将图表重新绘制
        barChart.animateY(1000);
    }

}
