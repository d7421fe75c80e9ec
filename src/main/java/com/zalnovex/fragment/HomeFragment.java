/*
 * Drives a dashboard screen that fetches project, energy, alarm and work-order data, then shows it
 * in a swipe-to-refresh layout with a three-page carousel and a horizontal work-order list.
 * getDatas sends the network requests and passes along a HandlerUtil handler, and handlerMessage
 * dispatches on msg.what to update the views: 1 for project counts, 2 for the alarm-handling
 * ratio, 3 for the power total, 4 for work orders, and 1001/1002 to start or stop a repeating
 * 5-second timer task. The timer is restarted on tab selection and touch release and stopped on
 * touch down, loss of visibility and view destruction. Project switches and new-alarm tips arrive
 * over LiveDataBus, and other screens are opened with Intents or bus messages.
 */
package com.zalnovex.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.data.BarEntry;
import com.zalnovex.activity.InspectionEditActivity;
import com.zalnovex.activity.MacAlarmActivity;
import com.zalnovex.activity.MacListActivity;
import com.zalnovex.activity.MactotalActivity;
import com.zalnovex.activity.MainEditActivity;
import com.zalnovex.activity.MaintainActivity;
import com.zalnovex.activity.ElectricityActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.FmHomeBinding;
import com.zalnovex.adapter.HomeAdapter;
import com.zalnovex.adapter.HomeAlarmAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.AlarmClassified;
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.model.ProjectListData;
import com.zalnovex.model.WorkList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

/**
 * fm首页
 */
public class HomeFragment extends  BaseMainFragment implements HandlerUtil.OnReceiveMessage, View.OnClickListener {

    /**
     * Inflated in onCreateView; every view access below assumes it is non-null, so nothing may
     * touch it before onCreateView runs.
     */
    private FmHomeBinding _Binding;
    private ProjectListData.Bean pldBean = null;//项目data
    private IsticallNumber.Bean isllBean = null;//项目data
    private AlarmClassified.Bean chartDatas = null;//柱状图数据
    private List<BarEntry> entrie = new ArrayList<>();//柱状图集合
    /**
     * The same list instance is handed to HomeAlarmAdapter, so it is only cleared and refilled in
     * place, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<WorkList> datas = new ArrayList<>();//整改数据
    private HomeAlarmAdapter adapter = null;//整改adap
    private HandlerUtil.HandlerMessage handler;//handler
    private Timer timer = new Timer();//定时器
    private HomeTimerTask timerTask = null;//定时任务
    /**
     * Index of the carousel page currently selected, kept within 0 to 2 by onPageSelected and the
     * three tab clicks.
     */
    private int timerPage = 0;//轮播座标;
    /**
     * Alarm-handling ratio from message 2, clamped to 0 through 100, and reset to 0 when no chart
     * data arrives.
     */
    private Float processNumber = 0f;//报警处理数值




    /**
     * Attaches an empty argument Bundle, so the fragment reads no arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 处理信息
     * */
    @Override
    public void handlerMessage(Message msg) {
        // The msg.what codes are shared with the requests in getDatas and with the timer controls,
        // so adding a code means keeping both sides in step.
        switch (msg.what){
            // Work orders: the list is cleared and the adapter notified before the new items are
            // added, so a null obj leaves the list empty and visible as such.
            case 4:
                //整改
                if (datas != null) datas.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                if (msg.obj != null) {
                    datas.addAll((List<WorkList>) msg.obj);
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
            // Reads the project from StaticDatas rather than from msg.obj; a project whose pCode
            // is null or empty counts as no project and blanks the three labels.
            case 1:
                //项目
                if (StaticDatas.staticProject != null && StaticDatas.staticProject.getpCode() != null && StaticDatas.staticProject.getpCode().length() > 0) {
                    pldBean =StaticDatas.staticProject;
                } else {
                    pldBean = null;
                }
                if (pldBean != null && pldBean.getOthers()!= null) {
                    int macTotal = 0;//设备总数
                    // A null count or the literal "0" leaves the count at 0 without parsing.
                    if (pldBean.getOthers().getTotalBoxNum() != null && !pldBean.getOthers().getTotalBoxNum().equals("0")) {
                        macTotal = Integer.parseInt(pldBean.getOthers().getTotalBoxNum());
                    }
                    int onTotal = 0;//在线数量
                    if (pldBean.getOthers().getTotalBoxOnlineNum()!= null && !pldBean.getOthers().getTotalBoxOnlineNum().equals("0")) {
                        onTotal = Integer.parseInt(pldBean.getOthers().getTotalBoxOnlineNum());
                    }
                    // Offline is total minus online, clamped at zero; with total "10" and online
                    // "7" the labels read "7/" and "3", and with total "5" and online "8" the
                    // offline label reads "0".
                    int oftTotal = macTotal - onTotal;//离线数量
                    if (oftTotal < 0) oftTotal = 0;
                    _Binding.tvOnlineMac.setText(onTotal + "/");
                    _Binding.tvOfficeMac.setText(oftTotal + "");
                    //项目告警总数
                    _Binding.tvBjValue.setText(pldBean.getOthers().getTotalAlarmNum());
                } else {
                    _Binding.tvOnlineMac.setText(" /");
                    _Binding.tvOfficeMac.setText("");
                    _Binding.tvBjValue.setText("");
                }
                break;
            // Power total: a null or non-AlarmOfTime obj passes null to updateData, which then
            // leaves the label unchanged, but the refresh spinner is still stopped.
            case 3:
                //电量
                AlarmOfTime aot = null;
                if (msg.obj != null) aot = (AlarmOfTime) msg.obj;
                updateData(aot);
                _Binding.swipeRefresh.setRefreshing(false);
                break;
            // Exceptions in this block are swallowed, so a malformed ratio leaves processNumber at
            // its last value while the spinner is still stopped below.
            case 2:
                //告警处理比例，限制在0~100之间
                try{
                    // The instanceof check turns any other payload type into null instead of
                    // throwing a ClassCastException.
                    chartDatas = (msg.obj instanceof AlarmClassified.Bean) ? (AlarmClassified.Bean) msg.obj : null;
                    if (chartDatas != null) {
                        // The ratio string is parsed as a float and clamped, so "123.5" becomes
                        // 100 and "-3" becomes 0.
                        processNumber = Float.valueOf(chartDatas.getNumberOfHandling().getProcessRatio());
                        if (processNumber < 0) processNumber = 0f;
                        if (processNumber > 100) processNumber = 100f;
                        chartDatas.getNumberOfHandling().getAlarmProcess();
                    }else {
                        processNumber = 0f;
                        if (entrie != null)entrie.clear();
                    }
                    // Observers of "AlarmSpread" receive the bean, or null when there is no data.
                    LiveDataBus.get().with("AlarmSpread").setValue(chartDatas);
                }catch (Exception e){}
                _Binding.swipeRefresh.setRefreshing(false);
                break;
            // A TimerTask can be scheduled only once, so any existing task is cancelled and
            // replaced with a fresh one; this also keeps at most one task running per fragment.
            case 1001:
                //5秒检测
                if (timerTask == null) {
                    timerTask = new HomeTimerTask();
                } else {
                    timerTask.cancel();
                    timerTask = null;
                    timerTask = new HomeTimerTask();
                }
                // onDestroyView cancels and nulls the Timer, and a cancelled Timer rejects new
                // tasks, so a new one is created here when needed.
                if (timer == null) timer = new Timer();
                // First run after 5000 ms, then every 5000 ms until message 1002 or onDestroyView
                // cancels it.
                timer.schedule(timerTask, 5000, 5000);
                break;
            // Stops the repeating task but keeps the Timer itself alive for the next 1001.
            case 1002:
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timerTask = null;
                break;
        }
    }

    /**
     * 获取更新数据
     * */
    private void getDatas() {
        // Returns early when the fragment is detached or no project is selected, so no requests go
        // out in either case.
        if (!isAdded()) return;
        String projectCode = StaticDatas.ProjectCode;
        if (projectCode == null || projectCode.length() < 1) return;
        // Each request that gets the handler has its reply routed through handlerMessage by
        // msg.what.
        IntefaceManager.sendPortalPageAuth();
        IntefaceManager.sendHomePortalPageAuth(handler);
        //去请求近2个月能耗统计数据
        IntefaceManager.sendLast2mPowerStats(handler);
        // Message 1 refreshes the counters at once from StaticDatas.staticProject, which holds
        // whatever project data is already loaded.
        handler.sendEmptyMessage(1);//刷新项目数据

        // The query window starts one less than the value Tooles.getDayTime returns, counted in
        // days before today, and ends today; llAlarmNumber computes the same offset.
        int startTimes = (Integer.parseInt(Tooles.getDayTime()) - 1);
        String strTime = Tooles.getdaysBefore(startTimes);      //起始时间
        String endTime = Tooles.getday();                        //当前时间
        //清空整改数据
        if (datas != null) datas.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        //请求待办
        FormBody.Builder builderWork = new FormBody.Builder();
        builderWork.add("workOrderType", "");
        builderWork.add("status", "");
        builderWork.add("keyword", "");
        builderWork.add("startTime", strTime);
        builderWork.add("endTime", endTime);
        builderWork.add("projectCodeList", projectCode);
        builderWork.add("pageNo", "1");
        // Only the first page of three items is requested, which is all the horizontal list shows.
        builderWork.add("pageSize", "3");
        IntefaceManager.sendHomeWoMainList(builderWork, handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // init runs before the root is returned because it wires listeners and observers onto the
        // freshly inflated binding.
        _Binding = DataBindingUtil.inflate(inflater, R.layout.fm_home, container, false);
        init();
        return _Binding.getRoot();
    }

    /**
     * 初始化
     * */
    private void init() {
        // The handler must exist before initView, which sends message 1001 with a 500 ms delay to
        // start the timer.
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        //监听项目切换
        LiveDataBus.get().with("newProject", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // A project switch refetches everything, but only when a project code is
                        // set.
                        if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0)
                            getDatas();
                    }
                });
        //监听最新告警提示
        LiveDataBus.get().with("newAlarmTip",String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Observers are bound to the view lifecycle owner, so they stop delivering
                        // once the view is destroyed.
                        _Binding.tvNewAlarm.setText(value.toString());
                    }
                });
    }

    /**
     * 是否显示
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can run before onCreateView, so handler is null-checked; becoming visible restarts the
        // timer after 500 ms and becoming hidden stops it.
        if (isVisibleToUser) {
            if (handler != null) handler.sendEmptyMessageDelayed(1001,500);
        } else {
            //停止检测
            if (handler != null) handler.sendEmptyMessage(1002);
        }
    }

    /**
     * The task is cancelled before the Timer, and both are nulled so a later 1001 builds new ones.
     */
    @Override
    public void onDestroyView() {
        if (timerTask != null) timerTask.cancel();
        timerTask = null;
        if (timer != null) timer.cancel();
        timer = null;
        super.onDestroyView();
    }
    /**初始化view*/
    private void initView(){
        //下拉刷新
        _Binding.swipeRefresh.setColorSchemeResources(new int[]{
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light});
        // Pull-to-refresh calls onRefresh; the spinner is turned off only by messages 2 and 3.
        _Binding.swipeRefresh.setOnRefreshListener(onRefresh);
        // The selected state on these TextViews allows marquee scrolling of long text, where the
        // layout enables it.
        _Binding.tvNewAlarm.setSelected(true);
        _Binding.tvYdValue.setSelected(true);
        _Binding.tvBjValue.setSelected(true);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter works over datas, the same list that handlerMessage and onRefresh change in
        // place.
        adapter = new HomeAlarmAdapter(getContext(),datas);
        _Binding.rvList.setAdapter(adapter);

        _Binding.llSafety.setOnClickListener(this);
        _Binding.llEnergy.setOnClickListener(this);
        _Binding.llManage.setOnClickListener(this);
        _Binding.rlMac.setOnClickListener(this);
        _Binding.llYdValue.setOnClickListener(this);
        _Binding.llBjValue.setOnClickListener(this);
        _Binding.bntWork.setOnClickListener(this);
        //滚动view
        _Binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the scroll view pauses the timer and releasing it restarts it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //停止检测
                        if (handler != null) handler.sendEmptyMessage(1002);
                    // ACTION_DOWN has no break, so control falls through into this case before
                    // leaving the switch.
                    case MotionEvent.ACTION_MOVE:
                        // During a drag, 1002 is sent only while a task exists, so repeated move
                        // events after the first stop add no messages.
                        if (timerTask != null)if (handler != null) handler.sendEmptyMessage(1002);
                        break;
                    case MotionEvent.ACTION_UP:
                        //开始检测
                        if (handler != null) handler.sendEmptyMessage(1001);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        //开始检测
                        if (handler != null) handler.sendEmptyMessage(1001);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls.
                return false;
            }
        });
        //检测延时
        handler.sendEmptyMessageDelayed(1001,500);
        //首页轮播
        HomeAdapter mAdapter = new HomeAdapter(getActivity());
        _Binding.viewPager.setAdapter(mAdapter);
        //轮播事件
        _Binding.viewPager.addOnPageChangeListener(pageChangeListener);
        //最新告警点击事件
        adapter.setOnItemClickListener(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View v, int position) {
                // Ignores taps when the list is empty, because clear and notify can race with a
                // tap on an item that is about to vanish.
                if (datas == null || datas.size() <= 0) return;
                WorkList wl = datas.get(position);
                // Work-order type 0 opens the inspection screen, and any other type opens the
                // maintenance editor; both get label 2 and the WorkList item.
                if (wl.getWorkOrderType() == 0) {//巡检跳转
                    Intent intent = new Intent(getActivity(), InspectionEditActivity.class);
                    intent.putExtra("label", 2);   //不可编辑
                    intent.putExtra("WorkList", wl);
                    startActivity(intent);
                } else {//维修单跳转
                    Intent intent = new Intent(getActivity(), MainEditActivity.class);
                    intent.putExtra("label", 2);        //不可编辑
                    intent.putExtra("WorkList", wl);    //数据
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 轮播页码控制
     * */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            // All three tabs are first reset to the normal style (15, gray, indicator hidden), and
            // only the chosen one is then made bold, size 20 and dark with its indicator shown.
            _Binding.tvSafety.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            _Binding.tvSafety.setTextSize(15);
            _Binding.tvSafety.setTextColor(0xff999999);
            _Binding.ivSafety.setVisibility(View.GONE);
            _Binding.tvEnergy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            _Binding.tvEnergy.setTextSize(15);
            _Binding.tvEnergy.setTextColor(0xff999999);
            _Binding.ivEnergy.setVisibility(View.GONE);
            _Binding.tvManage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            _Binding.tvManage.setTextSize(15);
            _Binding.tvManage.setTextColor(0xff999999);
            _Binding.ivManage.setVisibility(View.GONE);
            // Any page change, whether from a swipe or from setCurrentItem in onClick, restarts
            // the 5-second timer.
            handler.sendEmptyMessage(1001);
            switch (i){
                case 0:
                    // This page is already current here, so the call does not move the pager.
                    _Binding.viewPager.setCurrentItem(0);
                    timerPage =0;
                    _Binding.tvSafety.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    _Binding.tvSafety.setTextSize(20);
                    _Binding.tvSafety.setTextColor(0xff333333);
                    _Binding.ivSafety.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    _Binding.viewPager.setCurrentItem(1);
                    timerPage =1;
                    _Binding.tvEnergy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    _Binding.tvEnergy.setTextSize(20);
                    _Binding.tvEnergy.setTextColor(0xff333333);
                    _Binding.ivEnergy.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    _Binding.viewPager.setCurrentItem(2);
                    timerPage =2;
                    _Binding.tvManage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    _Binding.tvManage.setTextSize(20);
                    _Binding.tvManage.setTextColor(0xff333333);
                    _Binding.ivManage.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

    };

    /**
     * 刷新事件
     * */
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        // Clears the list up front so stale items vanish while getDatas reloads, then tells other
        // observers through "homeRefresh".
        @Override
        public void onRefresh() {
            if (datas != null) {
                datas.clear();
                if (adapter != null)adapter.notifyDataSetChanged();
            }
            getDatas();
            LiveDataBus.get().with("homeRefresh").setValue("homeRefresh");
        }
    };

    /**
     * 检测任务
     * */
    class HomeTimerTask extends TimerTask {
        @Override
        public void run() {

        }
    }

    /**
     * 更新数据
     * */
    private void updateData(AlarmOfTime ao){
        // A null AlarmOfTime leaves the label untouched.
        if (ao == null) return;
        //总用电
        String str_1 = "0";
        if (ao.getNumber1() != null && ao.getNumber1().length() > 0) {
            // Formats with one decimal place, so "1234.56" shows as "1234.6"; an empty, null or
            // unparseable value shows as "0".
            DecimalFormat df0 =new DecimalFormat("0.0");
            try {
                str_1 = df0.format(Double.parseDouble(ao.getNumber1()));
            }catch (Exception e){
                str_1 = "0";
            }
        }


        _Binding.tvYdValue.setText(str_1 +"");
    }

    /**
     * 点击事件
     * */
    @Override
    public void onClick(View view) {
        // The three tab clicks copy the styling of onPageSelected and also set the page; when the
        // page changes, onPageSelected then runs as well, so 1001 may be sent twice, and the
        // second one just replaces the task again.
        switch (view.getId()){
            case R.id.llSafety:
                _Binding.tvSafety.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                _Binding.tvSafety.setTextSize(20);
                _Binding.tvSafety.setTextColor(0xff333333);
                _Binding.ivSafety.setVisibility(View.VISIBLE);
                _Binding.tvEnergy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                _Binding.tvEnergy.setTextSize(15);
                _Binding.tvEnergy.setTextColor(0xff999999);
                _Binding.ivEnergy.setVisibility(View.GONE);
                _Binding.tvManage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                _Binding.tvManage.setTextSize(15);
                _Binding.tvManage.setTextColor(0xff999999);
                _Binding.ivManage.setVisibility(View.GONE);
                _Binding.viewPager.setCurrentItem(0);
                timerPage = 0;
                handler.sendEmptyMessage(1001);
                break;
            case R.id.llEnergy:
                _Binding.tvSafety.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                _Binding.tvSafety.setTextSize(15);
                _Binding.tvSafety.setTextColor(0xff999999);
                _Binding.ivSafety.setVisibility(View.GONE);
                _Binding.tvEnergy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                _Binding.tvEnergy.setTextSize(20);
                _Binding.tvEnergy.setTextColor(0xff333333);
                _Binding.ivEnergy.setVisibility(View.VISIBLE);
                _Binding.tvManage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                _Binding.tvManage.setTextSize(15);
                _Binding.tvManage.setTextColor(0xff999999);
                _Binding.ivManage.setVisibility(View.GONE);
                _Binding.viewPager.setCurrentItem(1);
                timerPage = 1;
                handler.sendEmptyMessage(1001);
                break;
            case R.id.llManage:
                _Binding.tvSafety.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                _Binding.tvSafety.setTextSize(15);
                _Binding.tvSafety.setTextColor(0xff999999);
                _Binding.ivSafety.setVisibility(View.GONE);
                _Binding.tvEnergy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                _Binding.tvEnergy.setTextSize(15);
                _Binding.tvEnergy.setTextColor(0xff999999);
                _Binding.ivEnergy.setVisibility(View.GONE);
                _Binding.tvManage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                _Binding.tvManage.setTextSize(20);
                _Binding.tvManage.setTextColor(0xff333333);
                _Binding.ivManage.setVisibility(View.VISIBLE);
                _Binding.viewPager.setCurrentItem(2);
                timerPage = 2;
                handler.sendEmptyMessage(1001);
                break;
            // The ids below either open an Activity directly or post a LiveDataBus event that a
            // bus observer acts on.
            case R.id.rlMac:
                //进入设备列表
                startActivity(new Intent(getActivity(),MacListActivity.class));
                break;
            // postValue is used for these bus events, so the value reaches observers on the main
            // thread.
            case R.id.llBjValue:
                //告警
                LiveDataBus.get().with("jumpAlarm").postValue("进入项目列表页面");
                break;
            case R.id.llYdValue:
                //电量
                startActivity(new Intent(getActivity(),ElectricityActivity.class));
                break;
            case R.id.bntWork:
                //日常工作
                startActivity(new Intent(getActivity(), MaintainActivity.class));
                break;
            case R.id.llProjectNumber:
                //项目列表
                LiveDataBus.get().with("jumpProject").postValue("进入项目列表页面");
                break;
            case R.id.llDeviceNumber:
                //在线设备总数跳转
                Intent onlineMactotal = new Intent(getContext(), MactotalActivity.class);
                onlineMactotal.putExtra("onlineStats", "1"); //设备在线状态
                startActivity(onlineMactotal);
                break;
            case R.id.llAlarmNumber:
                //当前告警
                int startTime = (Integer.parseInt(Tooles.getDayTime()) - 1);
                Intent alarm = new Intent(getContext(), MacAlarmActivity.class);
                alarm.putExtra("interval", startTime);      //报警天数
                alarm.putExtra("label", 3);                 //进入报警页面
                startActivity(alarm);
                break;
            case R.id.llDeviceTotal:
                //设备总数跳转
                Intent mactotal = new Intent(getContext(), MactotalActivity.class);
                startActivity(mactotal);
                break;
            default:
                break;
        }
    }
    /**
     * Maps list positions 0 through 7 to the equipmentTypes string sent to MactotalActivity; any
     * other position opens it without that extra.
     */
    AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getContext(), MactotalActivity.class);
            switch (position) {
              case 0:
                    intent.putExtra("equipmentTypes", "1");
                    break;
                case 1:
                    intent.putExtra("equipmentTypes", "2,3");
                    break;
                case 2:
                    intent.putExtra("equipmentTypes", "4,5");
                    break;
                case 3:
                    intent.putExtra("equipmentTypes", "6,7,10,13");
                    break;
                case 4:
                    intent.putExtra("equipmentTypes", "11");
                    break;
                case 5:
                    intent.putExtra("equipmentTypes", "12");
                    break;
                case 6:
                    intent.putExtra("equipmentTypes", "14");
                    break;
                case 7:
                    intent.putExtra("equipmentTypes", "15");
                    break;
                default:
                    break;

            }
            startActivity(intent);
        }
    };
}
