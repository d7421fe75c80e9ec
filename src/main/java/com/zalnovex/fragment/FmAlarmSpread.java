/*
 * Shows alarm counts per type as a donut pie chart plus a grid list, and a radio group switches
 * between an alarm (报警) view and a pre-alarm (预警) view. Loading starts in inCreate and again on
 * each EventBus EBusModel with code 3: getDatas clears the lists and hands alarmTypeData and the
 * handler to IntefaceManager.sendAlarmSpread, and the handler's message 1 runs updateChartData.
 * That method folds raw type-numbered counts into fixed per-type lists. updateChart then turns the
 * current mode's list into pie entries, and setPieChartData styles the chart and refills the
 * adapter. The fields type, entries, labels and valueSum carry state between these steps.
 */
package com.zalnovex.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.zalnovex.activity.R;
import com.zalnovex.adapter.ProjectAlarmAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmTypeData;
import com.zalnovex.model.EBusModel;
import com.zalnovex.toole.Tooles;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for slice selection on its own chart, but both callbacks are empty, so a tap only
 * highlights the slice through the chart's own behaviour.
 */
public class FmAlarmSpread extends BaseFragment implements OnChartValueSelectedListener
{
    private PieChart  chartView;
    private Typeface  mTfLight;
    private LinearLayout loadingBgView;
    private GridView  gvList;
    private LinearLayout llBh,llZj;
    private TextView tvBhNumber,tvZjNumber,tvPercentageBH,tvPercentageZJ,tvAlarmType;
    private ProjectAlarmAdapter adapter;
    /**
     * Sum of the values of the slices in the chart, recomputed on every setPieChartData call; it
     * drives the percentages of the two 漏电保护 rows and is handed to the adapter, and it stays 0
     * when there are no entries.
     */
    private float valueSum;

    public static FmAlarmSpread newInstance()
    {
        FmAlarmSpread f = new FmAlarmSpread();
        return f;
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.fm_alarm_spread;
    }

    @Override
    protected int getTitleBarId()
    {
        return 0;
    }

    /**
     * Only code 3 triggers a reload; getDatas(true) shows the loading overlay and clears the pie
     * entries before the new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBusModel s)
    {
        if (s.getCode()==3){
            getDatas(true);
        }
    }

    @Override
    protected void initView()
    {
        tvAlarmType=(TextView)findViewById(R.id.tvAlarmType);
        // A non-empty StaticDatas.ProjectCode selects the project-specific *_type1 title;
        // otherwise the general title is used.
        if (StaticDatas.ProjectName!=null && StaticDatas.ProjectCode.length()>0){
            tvAlarmType.setText(getString(R.string.home_alarm_type1));
        }else {
            tvAlarmType.setText(getString(R.string.home_alarm_type));
        }
        RadioGroup rgHomeType=(RadioGroup)findViewById(R.id.rgHomeType);
        RadioButton rbAlarm=(RadioButton)findViewById(R.id.rbAlarm);
        RadioButton rbPreAlarm=(RadioButton)findViewById(R.id.rbPreAlarm);
        rgHomeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Switching mode only changes type and re-renders from lists already built by
                // updateChartData; no new request is sent.
                switch (checkedId){
                    case R.id.rbAlarm:
                        if (StaticDatas.ProjectName!=null && StaticDatas.ProjectCode.length()>0){
                            tvAlarmType.setText(getString(R.string.home_alarm_type1));
                        }else {
                            tvAlarmType.setText(getString(R.string.home_alarm_type));
                        }
                        rbPreAlarm.setTextColor(0xff9a9da3);
                        rbAlarm.setTextColor(0xffffffff);
                        rbAlarm.setChecked(true);
                        type="报警";
                        // The two 漏电保护 summary rows belong only to the pre-alarm view, so alarm
                        // mode hides them.
                        llBh.setVisibility(View.GONE);
                        llZj.setVisibility(View.GONE);
                        updateChart();
                        break;
                    case R.id.rbPreAlarm:
                        if (StaticDatas.ProjectName!=null && StaticDatas.ProjectCode.length()>0){
                            tvAlarmType.setText(getString(R.string.home_prealarm_type1));
                        }else {
                            tvAlarmType.setText(getString(R.string.home_prealarm_type));
                        }
                        rbAlarm.setTextColor(0xff9a9da3);
                        rbPreAlarm.setTextColor(0xffffffff);
                        rbPreAlarm.setChecked(true);
                        // The rows appear only once prealarmList1 has been filled, which
                        // updateChartData does with all seven slots whenever a response is
                        // handled.
                        if (prealarmList1!=null && prealarmList1.size()>0){
                            llBh.setVisibility(View.VISIBLE);
                            llZj.setVisibility(View.VISIBLE);
                        }
                        type="预警";
                        updateChart();
                        break;
                }
            }
        });
    }
    @Override
    protected void initData()
    {
        inCreate();
        // Paired with the unregister in onDestroy; registration follows inCreate, so the views
        // that getDatas touches are already bound when an event arrives.
        EventBus.getDefault().register(this);
    }

    public void inCreate() {
        mTfLight = Typeface.createFromAsset(getFragmentActivity().getAssets(), "OpenSans-Light.ttf");
        loadingBgView=(LinearLayout)findViewById(R.id.loadingbg);
        gvList=(GridView)findViewById(R.id.gv_List);
        adapter=new ProjectAlarmAdapter(getFragmentActivity(),2);
        gvList.setAdapter(adapter);
        llBh=(LinearLayout)findViewById(R.id.llBh);
        tvPercentageBH=(TextView)findViewById(R.id.tvPercentageBH);
        tvBhNumber=(TextView)findViewById(R.id.tvBhNumber);
        llZj=(LinearLayout)findViewById(R.id.llZj);
        tvPercentageZJ=(TextView)findViewById(R.id.tvPercentageZJ);
        tvZjNumber=(TextView)findViewById(R.id.tvZjNumber);
        chartView= (PieChart) findViewById(R.id.chartview);
        chartView.setOnChartValueSelectedListener(this);
        chartView.getLegend().setEnabled(false);
        chartView.getDescription().setEnabled(false);
        // enable hole and configure
        chartView.setUsePercentValues(true);
        chartView.setDrawSlicesUnderHole(true);
        chartView.setDrawCenterText(true);
        chartView.setDrawHoleEnabled(true);
        chartView.setRotationEnabled(true);
        chartView.setHighlightPerTapEnabled(true);
        chartView.setDrawEntryLabels(false);
        chartView.setHoleRadius(73f);
        chartView.setTransparentCircleRadius(0);
        chartView.setEntryLabelColor(Color.WHITE);
        chartView.setEntryLabelTypeface(mTfLight);
        chartView.setEntryLabelTextSize(12f);
        // setup
        chartView.setExtraOffsets(10f, 10f, 10f, 10f);
        chartView.setDragDecelerationFrictionCoef(0.85f);
        titles.add(getString(R.string.str_call_police));
        titles.add(getString(R.string.str_early_warning));
        // First load runs at once with the overlay shown.
        getDatas(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the working lists and unregisters, so no later code 3 event reaches getDatas on
        // this destroyed fragment.
        if (alarmList!=null){
            alarmList.clear();
        }
        if (prealarmList!=null){
            prealarmList.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * entries and labels are parallel: labels.get(i) names entries.get(i), and MyPercentFormatter
     * depends on that order.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    /**
     * Builds a data set from entries, gives each slice a color by its label, hands it to the
     * chart, recomputes valueSum, and then refills the adapter for the current mode.
     */
    private void setPieChartData() {
        PieDataSet dataSet = new PieDataSet(entries, "今日报警");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(true);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.clear();
        // Colors are matched by keyword, and the first matching branch wins. The two exact 漏电保护
        // labels are tested before the plain 漏电 substring, so they get their own colors. A
        // pre-alarm label 电流 passes every earlier test and lands on the 电流 branch.
        for (int j = 0; j <entries.size(); j++) {
            Entry entry=entries.get(j);
            PieEntry pie= (PieEntry) entry;
            String typename=pie.getLabel();
            if (typename.indexOf("温度")!=-1){//温度
                colors.add(0xfffed724);//温度
            }else if (typename.equals("漏电保护自检未完成")){//漏电保护自检未完成
                colors.add(0xffff6600);//漏电保护自检未完成
            }else if (typename.equals("漏电保护功能正常")){//漏电保护功能正常
                colors.add(0xff95a57c);//漏电保护功能正常
            }else if (typename.indexOf("缺相")!=-1){
                colors.add(0xffea5257);//缺相
            }  else if (typename.indexOf("短路")!=-1){
                colors.add(0xffda1447);//短路
            } else if (typename.indexOf("欠压")!=-1){
                colors.add(0xffbc3d96);//欠压
            } else if (typename.indexOf("浪涌")!=-1){
                colors.add(0xfffab02d);//浪涌
            }else if (typename.indexOf("过流")!=-1){
                colors.add(0xff0896d8);//过流
            }else if (typename.indexOf("过载")!=-1){
                colors.add(0xff31bcb7);//过载
            }else if (typename.indexOf("过压")!=-1){
                colors.add(0xff644ea0);//过压
            }else if (typename.indexOf("电弧")!=-1){
                colors.add(0xffea9396);//电弧
            }else if (typename.indexOf("漏电")!=-1){
                colors.add(0xff44b84d);//漏电
            }else if (typename.indexOf("过流过载")!=-1){
                colors.add(0xff0896d8);//过流过载
            }else if (typename.indexOf("三相负载不平衡报警")!=-1){
                colors.add(0xff009acd);//负载
            }else if (typename.indexOf("三相相序")!=-1){
                colors.add(0xff218868);//相序
            }
            else if (typename.indexOf("通讯")!=-1){
                colors.add(0xff36648b);//通讯
            }else if (typename.indexOf("三相")!=-1){
                colors.add(0xffea5257);//三相
            }else if (typename.indexOf("漏电")!=-1){
                colors.add(0xff405980);//漏电
            }else if (typename.indexOf("通讯")!=-1){
                colors.add(0xffc0ff8c);//通讯
            }else if (typename.indexOf("电流")!=-1){
                colors.add(0xff288d6a);//电流
            }else if (typename.indexOf("过压")!=-1){
                colors.add(0xff405980);//过压
            }else if (typename.indexOf("欠压")!=-1){
                colors.add(0xffc12552);//欠压
            }
        }
        // Fifteen template colors follow the matched ones, taking five from each of the three
        // palettes in turn. The same list also colors the value texts below.
        for (int i = 0; i < 5; i++) {
            colors.add(ColorTemplate.PASTEL_COLORS[i]);
            colors.add(ColorTemplate.COLORFUL_COLORS[i]);
            colors.add(ColorTemplate.VORDIPLOM_COLORS[i]);
        }
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setUsingSliceColorAsValueLineColor(false);
        dataSet.setValueLineColor(0xffe0e0e0);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // A new formatter per call restarts its label counter, so the names line up with this data
        // set's slices.
        data.setValueFormatter(new MyPercentFormatter());
        data.setValueTextColors(colors);
        data.setValueTextSize(12f);
        data.setDrawValues(true);
        chartView.setData(data);
        // undo all highlights
        chartView.highlightValues(null);
        chartView.invalidate();
        // valueSum totals the counts of the slices in the data set. For example, slices of 3 and 5
        // give 8, and an empty set gives 0.
        valueSum=0;
        for (PieEntry pieEntry : dataSet.getValues()) {
            float value=pieEntry.getValue();
            valueSum=valueSum+value;
        }
        chartView.setCenterTextTypeface(mTfLight);
        if (adapter!=null){
            if (adapter.datas != null) {
                // Alarm mode fills the grid with all nine alarmList1 rows, zero counts included.
                if (type.equals("报警")){
                    adapter.datas.clear();
                    for (AlarmTypeData entry : alarmList1) {
                        adapter.datas.add(entry);
                    }
                }else {
                    adapter.datas.clear();
                    for (AlarmTypeData entry : prealarmList1) {
                        // The two 漏电保护 rows skip the grid and fill the dedicated number and
                        // percentage views. Every other pre-alarm row goes to the adapter.
                        if (entry.getInfo().equals("漏电保护自检未完成") || entry.getInfo().equals("漏电保护功能正常")){
                            int number = entry.getNumber();
                            String percentage = "0%";
                            // The percentage stays "0%" when either value is zero, which also
                            // avoids dividing by a zero sum.
                            if (number > 0 && valueSum > 0) {
                                // Rounds to one decimal place through an integer. Number 1 with
                                // valueSum 3 gives 333.33, rounded to 333, so "33.3%". Number 2
                                // with valueSum 4 gives 50.0, and the replace below turns it into
                                // "50%".
                                percentage = ((float) Math.round(((float) number / valueSum) * 100 * 10) / 10) + "%";
                                percentage = percentage.replace(".0", "");
                            }
                            if (entry.getInfo().equals("漏电保护自检未完成")) {
                                tvZjNumber.setText(number + "");
                                tvPercentageZJ.setText(percentage);
                            }else {
                                tvBhNumber.setText(number + "");
                                tvPercentageBH.setText(percentage);
                            }
                        }else {
                            adapter.datas.add(entry);
                        }
                    }
                }
            }
            // The adapter receives the same total as the percentages above.
            adapter.valueSum=valueSum;
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Returns the gray no-data text while valueSum is 0 and an empty string once any slice has a
     * value.
     */
    private SpannableString generateCenterSpannableText() {
        String s=getString(R.string.str_no_data);
        if (valueSum>0){
            s="";
        }
        SpannableString s1 = new SpannableString(s);
        s1.setSpan(new RelativeSizeSpan(1f), 0,s1. length(), 0);
        s1.setSpan(new StyleSpan(Typeface.NORMAL), 0, s1.length(), 0);
        s1.setSpan(new ForegroundColorSpan(Color.GRAY), 0, s1.length(), 0);
        return s1;
    }
    /**
     * Resets the source lists and starts the request. isLoading additionally shows the overlay and
     * clears the pie entries, so the old chart data is dropped before the new response arrives.
     */
    private void getDatas(boolean isLoading){
        if (isLoading){
            loadingBgView.setVisibility(View.VISIBLE);
            entries.clear();
        }
        //报警
        alarmTypeData.clear();
        alarmList.clear();
        //预警
        prealarmList.clear();
        String projectid="";
        try{
            // An empty projectid is sent when no project code is set; the catch swallows any
            // exception and leaves it empty.
            if (StaticDatas.ProjectCode!=null && StaticDatas.ProjectCode.length()>0){
                projectid=StaticDatas.ProjectCode;
            }
        }catch (Exception ex){}
        // alarmTypeData is the same list object that the handler later reads through
        // updateChartData.
        IntefaceManager.sendAlarmSpread("4",projectid,alarmTypeData,handler);
    }
    //报警
    private List<AlarmTypeData> alarmTypeData =new ArrayList<>();//报警类型数组中所有数据
    /**
     * Short alarmName labels with non-zero counts; the pie draws these.
     */
    private List<AlarmTypeData> alarmList = new ArrayList<>();//报警
    /**
     * All nine alarmTitle rows including zero counts; the grid shows these in alarm mode.
     */
    private List<AlarmTypeData> alarmList1 = new ArrayList<>();//报警
    /**
     * alarmName, alarmTitle and alarmNumber are parallel by index. An alarmNumber entry may list
     * several comma-separated type numbers whose counts are summed into one slot.
     */
    private String alarmName[]={"短路","漏电","电弧","温度","过流过载","过压","浪涌","欠压", "三相"};
    private String alarmTitle[]={"短路报警","漏电报警","电弧报警","温度报警","过流过载","过压报警","浪涌报警","欠压报警", "三相报警"};
    private String alarmNumber[]={"1","2","11","7","3,4","5","8","6","17,18,19"};
    //预警
    private List<AlarmTypeData> prealarmList=new ArrayList<>();;
    private List<AlarmTypeData> prealarmList1=new ArrayList<>();
    /**
     * prealarmName, prealarmTitle and prealarmNumber are parallel by index, and each holds exactly
     * one type number.
     */
    private String prealarmName[]={"漏电","电流","过压","欠压","通讯","漏电保护功能正常","漏电保护自检未完成"};//预警数据
    private String prealarmTitle[]={"漏电预警","电流预警","过压预警","欠压预警","通讯预警","漏电保护功能正常","漏电保护自检未完成"};//预警数据
    private String prealarmNumber[]={"12","13","14","15","16","9","10"};
    private List<String> titles=new ArrayList<>();
    /**
     * Rebuilds all four derived lists from alarmTypeData, one slot per array index, and then
     * redraws through updateChart.
     */
    private void updateChartData(){
        prealarmList.clear();
        alarmList.clear();
        prealarmList1.clear();
        alarmList1.clear();
        for (int i = 0; i < alarmNumber.length; i++) {
            int a=0;
            String anumber=alarmNumber[i];
            String alarmName1 = alarmName[i];
            String alarmName2 = alarmTitle[i];
            if (alarmTypeData!=null && alarmTypeData.size()>0){
                for (int z = 0; z < alarmTypeData.size(); z++) {
                    AlarmTypeData evTypenumber = alarmTypeData.get(z);
                    String bnumber = evTypenumber.getTypeNumber();
                    // The 3,4 slot sums both types. Rows 3 with 2 and 4 with 5 give a of 7 under
                    // 过流过载.
                    if (anumber.equals("3,4")) {
                        int number = evTypenumber.getNumber();
                        if (bnumber.equals("3")||bnumber.equals("4")) {
                            if (a==0){
                                a=number;
                            }else {
                                a=a+number;
                            }
                        }
                    }
                    // The 17,18,19 slot adds each matching row's count onto the running total.
                    // Counts of 1, 2 and 4 give 7 under 三相.
                    if (anumber.equals("17,18,19")) {
                        int number = evTypenumber.getNumber();
                        if (bnumber.equals("17")||bnumber.equals("18")||bnumber.equals("19")) {
                            if (a!=0){
                                number=number+a;
                            }
                            a=number;
                        }
                    }else {
                        // Single-number slots take the count of the matching row; if the type
                        // repeats, the last row wins.
                        if (bnumber.equals(anumber) || bnumber == anumber) {
                            a = evTypenumber.getNumber();
                        }
                    }
                }
            }
            // Only positive counts reach the pie list, so a type with no rows gets no slice.
            if (a > 0) {
                AlarmTypeData type = new AlarmTypeData();
                type.setInfo(alarmName1);
                type.setNumber(a);
                alarmList.add(type);
            }
            // The title list always gets one row per slot, even when a is 0, so the grid keeps a
            // fixed layout.
            AlarmTypeData d = new AlarmTypeData();
            d.setInfo(alarmName2);
            d.setNumber(a);
            alarmList1.add(d);
        }
        // Same folding for the seven pre-alarm slots, each matched against one type number.
        for (int i = 0; i < prealarmNumber.length; i++) {
            int a=0;
            String anumber=prealarmNumber[i];
            String alarmName1 = prealarmName[i];
            String alarmName2 = prealarmTitle[i];
            if (alarmTypeData!=null && alarmTypeData.size()>0){
                for (int z = 0; z < alarmTypeData.size(); z++) {
                    AlarmTypeData evTypenumber = alarmTypeData.get(z);
                    String bnumber = evTypenumber.getTypeNumber();
                    if (bnumber.equals(anumber) || bnumber == anumber) {
                        a = evTypenumber.getNumber();
                    }
                }
            }
            if (a > 0) {
                AlarmTypeData type = new AlarmTypeData();
                type.setInfo(alarmName1);
                type.setNumber(a);
                prealarmList.add(type);
            }
            AlarmTypeData d = new AlarmTypeData();
            d.setInfo(alarmName2);
            d.setNumber(a);
            prealarmList1.add(d);
        }
        updateChart();
    }
    private String type="报警";
    //更新图显式
    private void updateChart() {
        entries.clear();
        labels.clear();
        // When both lists are empty, the entries stay cleared and the chart is still reset through
        // setPieChartData.
        if (alarmList.size()>0 || prealarmList.size()>0) {//有报警
            if (type.equals("报警")) {
                for (int i = 0; i < alarmList.size(); i++) {
                    AlarmTypeData data = alarmList.get(i);
                    if (data.getNumber() > 0) {
                        PieEntry v1e1 = new PieEntry(data.getNumber(), data.getInfo());
                        entries.add(v1e1);
                        labels.add(data.getInfo());
                    }
                }
            }else if (type.equals("预警")) {
                for (int i = 0; i < prealarmList.size(); i++) {
                    AlarmTypeData data = prealarmList.get(i);
                    if (data.getNumber() > 0) {
                        PieEntry v1e1 = new PieEntry(data.getNumber(), data.getInfo());
                        entries.add(v1e1);
                        String info=data.getInfo();
                        // The label loses any 预警 text before the formatter reads it.
                        if (!info.equals("漏电保护自检未完成") || !info.equals("漏电保护功能正常")){
                            info=info.replace("预警","");
                        }
                        labels.add(info);
                    }
                }
            }
        }
        setPieChartData();
        chartView.animateY(1000, Easing.EaseInOutQuad);
    }
    /**
     * Only message 1 is handled; any other code leaves the loading overlay visible.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
            { //请求
                updateChartData();
                // updateChartData has already redrawn; this second pass with cleared entries
                // covers an empty or missing response.
                if (alarmTypeData == null || alarmTypeData.size()<=0){
                    entries.clear();
                    labels.clear();
                    setPieChartData();
                }
                loadingBgView.setVisibility(View.GONE);
            }
        }
    };
    //百分比，重写
    public class MyPercentFormatter extends ValueFormatter
    {
        public DecimalFormat mFormat;
        private PieChart pieChart;
        private int code=0;
        public MyPercentFormatter()
        {
            // The counter starts one below the label count, so the first call wraps to 0. With 3
            // labels, the calls yield the labels at 0, 1, 2 and then 0 again.
            code=labels.size()-1;
            // One decimal with thousands grouping, so a share of 37.46 becomes "37.5".
            mFormat = new DecimalFormat("###,###,##0.0");
        }
        public MyPercentFormatter(PieChart pieChart) {
            this();
            this.pieChart = pieChart;
        }
        @Override
        public String getFormattedValue(float value)
        {
            code++;
            String sss="";
            if (code<labels.size()){
                sss=labels.get(code).intern();
            }else if (code==labels.size()){
                code=0;
                sss=labels.get(code).intern();
            }
            // The label goes through Tooles.csHandover with the activity before it is shown.
            sss= Tooles.csHandover(sss,getFragmentActivity());
            // Produces the label, two tabs and the percentage, for example a label followed by
            // "37.5 %".
            return sss+"\t\t"+ mFormat.format(value) + " %";
        }
    }
    /**
     * Left empty, so selecting or clearing a slice changes nothing else in the fragment.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h)
    {
    }
    @Override
    public void onNothingSelected() {

    }
}
