/*
 * Shows three load charts: two line charts keyed by hour (0 to 23) and by weekday, and a grouped
 * bar chart keyed by month. onCreate builds the axis label lists, sizes and styles each chart,
 * shows each loading overlay and sends one request per chart type with the shared handler. Each
 * reply comes back through handlerMessage, which picks the chart from the bundle's statsType and
 * passes the map to updateChartData. updateChartData refills that chart's two entry lists, adds
 * placeholder entries when there is no data, sets the Y-axis maximum and calls the matching
 * setChartData method. The label lists filled by initDatas are read later by the axis formatters,
 * so they must be filled before any chart is drawn.
 */
package com.zalnovex.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.SerializableMap;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.MyMarkerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements HandlerUtil.OnReceiveMessage so that the HandlerMessage built in onCreate can call
 * handlerMessage. The activity adds itself to SysApplication at the end of onCreate and removes
 * itself in onDestroy.
 */
public class LoadActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{

    /**
     * Background layouts are used only for measuring, so that each loading overlay can be given
     * the same height as its chart area.
     */
    private RelativeLayout chart1BgView;
    private RelativeLayout chart2BgView;
    private RelativeLayout chart3BgView;
    private LineChart chartView1;
    private LineChart chartView2;
    private BarChart chartView3;
    /**
     * Loading overlays, one per chart: made visible in loadingDatas and set to GONE in
     * handlerMessage once that chart's reply has been applied.
     */
    private RelativeLayout loading1View;
    private RelativeLayout loading2View;
    private RelativeLayout loading3View;
    /**
     * Axis label lists filled once by initDatas: 24 hour strings, 7 weekday strings and 12 month
     * strings. The formatters and the X-axis sizing in onCreate read their sizes and contents.
     */
    private List<String> activities1 = new ArrayList<>();
    private List<String> activities2 = new ArrayList<>();
    private List<String> activities3 = new ArrayList<>();
    /**
     * Chart series: entries1/entries2 feed chart 1, entries3/entries4 feed chart 2, and
     * entries5/entries6 feed the bars of chart 3. updateChartData clears and refills the pair for
     * one chart per reply.
     */
    private List<Entry> entries1 = new ArrayList<>();
    private List<Entry> entries2 = new ArrayList<>();
    private List<Entry> entries3 = new ArrayList<>();
    private List<Entry> entries4 = new ArrayList<>();
    private List<BarEntry> entries5 = new ArrayList<>();
    private List<BarEntry> entries6 = new ArrayList<>();

    /**
     * Loaded once from assets in onCreate and applied to every axis and to the value text of all
     * three charts.
     */
    private Typeface mTfLight;
    /**
     * Passed with every request so that replies reach handlerMessage; its queue is emptied in
     * onDestroy.
     */
    private HandlerUtil.HandlerMessage handler;

    /**
     * Handles replies to the load-stats requests; only messages with what == 2 are processed, and
     * all others are ignored.
     */
    public void handlerMessage(Message msg) {
        // The reply map first comes from msg.obj through an unchecked cast, and is replaced by the
        // bundle's "map" entry when one is present.
        if (msg.what == 2) {
            Map<Object, Object> returnDict = (Map<Object, Object>) msg.obj;
            // Chart 1 is the default when statsType is missing or Tooles.isInteger rejects it.
            int type = 1;
            Bundle b = msg.getData();
            String typeStr = (String) b.getString("statsType");
            SerializableMap serializableMap = (SerializableMap) b.get("map");
            if (serializableMap != null){
                returnDict = serializableMap.getMap();
            }
            if(typeStr != null && Tooles.isInteger(typeStr)){
                type = Integer.parseInt(typeStr);
            }
            // The chart is refilled before its overlay is hidden, so the overlay stays up while
            // the data is being set.
            updateChartData(type, returnDict);
            // Any type other than 1 or 2, for example 5, hides overlay 3, matching the else branch
            // that updateChartData uses for the bar chart.
            if(type == 1) {
                loading1View.setVisibility(View.GONE);
            }else if(type == 2){
                loading2View.setVisibility(View.GONE);
            }else{
                loading3View.setVisibility(View.GONE);
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the charts are styled below, because every axis and data set reads
        // mTfLight.
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        setContentView(R.layout.load_line);
        // Created before the three requests at the end of onCreate. initDatas, just below, must
        // run before the width and axis code, which reads activities1.size() and
        // activities2.size().
        handler = new HandlerUtil.HandlerMessage(this);

        //基础数据初始化
        initDatas();

        //图表1初始化
        //创建并获取图表相关元素
        chart1BgView = (RelativeLayout)findViewById(R.id.chart1_bg);
        loading1View = (RelativeLayout)findViewById(R.id.chart1_loadingbg);
        //加载背景高度与图表背景高度一致
        int w1 = 0;
        int h1 = 0;
        // Both arguments are 0, which as a MeasureSpec means UNSPECIFIED with size 0, so the
        // background reports its wanted height. That height is then copied to the overlay.
        chart1BgView.measure(w1, h1);
        ViewGroup.LayoutParams loading1Params = loading1View.getLayoutParams();
        // The params object is changed in place before the first layout pass, so the new height is
        // used when the overlay is first laid out.
        loading1Params.height = chart1BgView.getMeasuredHeight();
        //创建图表控件
        chartView1 = (LineChart) findViewById(R.id.chart1);
        //隐藏图例
        chartView1.getLegend().setEnabled(false);
        //隐藏描述
        chartView1.getDescription().setEnabled(false);
        //隐藏右侧坐标轴
        chartView1.getAxisRight().setEnabled(false);
        //不绘制网格背景
        chartView1.setDrawGridBackground(false);
        //不可拖动
        chartView1.setDragEnabled(false);
        //禁止双指缩放
        chartView1.setPinchZoom(false);
        //不可双击
        chartView1.setDoubleTapToZoomEnabled(false);
        //无数据显示文字内容
        chartView1.setNoDataText(getString(R.string.str_no_data));
        //边距偏移
        chartView1.setExtraOffsets(0,0,0,3);

        //设置图表的真正宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Eight hour slots fit across the screen width. For a 1080 px screen: (1080 − 35 − 0.17) /
        // 8 = 130.60, and × 24 hours = 3134 px, about three screens wide.
        double chartItemWidth = (screenWidth - 35);
        chartItemWidth = (chartItemWidth - 0.17) / 8;
        double realWidth = chartItemWidth * (activities1.size());
        ViewGroup.LayoutParams layoutParams = chartView1.getLayoutParams();
        layoutParams.width = (int)realWidth;
        chartView1.setLayoutParams(layoutParams);
        //X轴
        XAxis xAxis = chartView1.getXAxis();
        //X轴在图表底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴字体
        xAxis.setTypeface(mTfLight);
        //X轴字体大小
        xAxis.setTextSize(12f);
        //X轴字体颜色
        xAxis.setTextColor(0xff9a9da3);
        //隐藏X轴网格线
        xAxis.setDrawGridLines(false);
        //是否绘制轴线
        xAxis.setDrawAxisLine(true);
        //自定义值格式化
        xAxis.setValueFormatter(new MyCustomXAxisValue1());
        //自定义X轴显示元素间隔
        if(activities1.size() > 1) {
            // The extra 0.17 past the last index leaves room after the final point. Below 9 labels
            // it shrinks in proportion: 5 labels give 4 × 0.17 / 8 = 0.085. With the 24 hour
            // labels the maximum is 23.17 and there are 23 labels.
            float offset = 0.17f;
            if(activities1.size() < 9) {
                offset = (float) ((Double.valueOf(activities1.size() - 1) * 0.17) / 8);
            }
            xAxis.setAxisMaximum(activities1.size() - 1 + offset);
            xAxis.setLabelCount(activities1.size() - 1);
        }else{
            xAxis.setLabelCount(0);
        }
        //Y轴
        YAxis leftAxis = chartView1.getAxisLeft();
        //Y轴字体
        leftAxis.setTypeface(mTfLight);
        //Y轴字体大小
        leftAxis.setTextSize(12f);
        //Y轴字体颜色
        leftAxis.setTextColor(0xff9a9da3);
        //Y轴范围
        leftAxis.setAxisMinimum(0);
        // Fixed 0 to 6 range until data arrives; updateChartData keeps 6 for the no-data case and
        // otherwise resets the maximum to follow the data.
        leftAxis.setAxisMaximum(6);
        //隐藏零线
        leftAxis.setDrawZeroLine(false);
        //限制线绘制在数据下面
        leftAxis.setDrawLimitLinesBehindData(true);
        //网格线设置为虚线
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0f));
        //标记提示
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, false);
        mv.setChartView(chartView1); // For bounds control
        chartView1.setMarker(mv); // Set the marker to the chart

        //图表2初始化
        //创建并获取图表相关元素
        chart2BgView = (RelativeLayout)findViewById(R.id.chart2_bg);
        loading2View = (RelativeLayout)findViewById(R.id.chart2_loadingbg);
        //加载背景高度与图表背景高度一致
        int w2 = 0;
        int h2 = 0;
        chart2BgView.measure(w2, h2);
        ViewGroup.LayoutParams loading2Params = loading2View.getLayoutParams();
        loading2Params.height = chart2BgView.getMeasuredHeight();
        //创建图表控件
        chartView2 = (LineChart) findViewById(R.id.chart2);
        //隐藏图例
        chartView2.getLegend().setEnabled(false);
        //隐藏描述
        chartView2.getDescription().setEnabled(false);
        //隐藏右侧坐标轴
        chartView2.getAxisRight().setEnabled(false);
        //不绘制网格背景
        chartView2.setDrawGridBackground(false);
        //不可拖动
        chartView2.setDragEnabled(false);
        //禁止双指缩放
        chartView2.setPinchZoom(false);
        //不可双击
        chartView2.setDoubleTapToZoomEnabled(false);
        //无数据显示文字内容
        chartView2.setNoDataText(getString(R.string.str_no_data));
        //边距偏移
        chartView2.setExtraOffsets(0,0,0,3);

        //设置图表的真正宽度
        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        int screenWidth2 = dm2.widthPixels;
        // Chart 2 fits inside the screen rather than scaling per item. For example, 1080 − 2 × a
        // 40 px margin dimension gives 1000 px.
        int chartShowWidth = screenWidth2 - ((int)getResources().getDimension(R.dimen.load_chart_mn) * 2);
        ViewGroup.LayoutParams layoutParams2 = chartView2.getLayoutParams();
        layoutParams2.width = (int)chartShowWidth;
        chartView2.setLayoutParams(layoutParams2);
        //X轴
        XAxis xAxis2 = chartView2.getXAxis();
        //X轴在图表底部
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴字体
        xAxis2.setTypeface(mTfLight);
        //X轴字体大小
        xAxis2.setTextSize(12f);
        //X轴字体颜色
        xAxis2.setTextColor(0xff9a9da3);
        //隐藏X轴网格线
        xAxis2.setDrawGridLines(false);
        //是否绘制轴线
        xAxis2.setDrawAxisLine(true);
        //自定义值格式化
        xAxis2.setValueFormatter(new MyCustomXAxisValue2());
        //自定义X轴显示元素间隔
        if(activities2.size() > 1) {
            // Seven weekday labels, which is under 9, so offset = 6 × 0.17 / 8 = 0.1275 and the
            // axis ends at 6.1275 with 6 labels.
            float offset = 0.17f;
            if(activities2.size() < 9) {
                offset = (float) ((Double.valueOf(activities2.size() - 1) * 0.17) / 8);
            }
            xAxis2.setAxisMaximum(activities2.size() - 1 + offset);
            xAxis2.setLabelCount(activities2.size() - 1);
        }else{
            xAxis2.setLabelCount(0);
        }

        //Y轴
        YAxis leftAxis2 = chartView2.getAxisLeft();
        //Y轴字体
        leftAxis2.setTypeface(mTfLight);
        //Y轴字体大小
        leftAxis2.setTextSize(12f);
        //Y轴字体颜色
        leftAxis2.setTextColor(0xff9a9da3);
        //Y轴范围
        leftAxis2.setAxisMinimum(0);
        leftAxis2.setAxisMaximum(6);
        //隐藏零线
        leftAxis2.setDrawZeroLine(false);
        //限制线绘制在数据下面
        leftAxis2.setDrawLimitLinesBehindData(true);
        //网格线设置为虚线
        leftAxis2.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0f));

        //标记提示
        MyMarkerView mv2 = new MyMarkerView(this, R.layout.custom_marker_view, false);
        mv2.setChartView(chartView2); // For bounds control
        chartView2.setMarker(mv2); // Set the marker to the chart

        //图表3初始化
        //创建并获取图表相关元素
        chart3BgView = (RelativeLayout)findViewById(R.id.chart3_bg);
        loading3View = (RelativeLayout)findViewById(R.id.chart3_loadingbg);
        //加载背景高度与图表背景高度一致
        int w3 = 0;
        int h3 = 0;
        chart3BgView.measure(w3, h3);
        ViewGroup.LayoutParams loading3Params = loading3View.getLayoutParams();
        loading3Params.height = chart3BgView.getMeasuredHeight();
        //创建图表控件
        chartView3 = (BarChart) findViewById(R.id.chart3);
        //隐藏图例
        chartView3.getLegend().setEnabled(false);
        //隐藏描述
        chartView3.getDescription().setEnabled(false);
        //隐藏右侧坐标轴
        chartView3.getAxisRight().setEnabled(false);
        //不绘制网格背景
        chartView3.setDrawGridBackground(false);
        //不可拖动
        chartView3.setDragEnabled(false);
        //禁止双指缩放
        chartView3.setPinchZoom(false);
        //不可双击
        chartView3.setDoubleTapToZoomEnabled(false);
        //无数据显示文字内容
        chartView3.setNoDataText(getString(R.string.str_no_data));
        //边距偏移
        chartView3.setExtraOffsets(0,0,0,3);

        //设置图表的真正宽度
        DisplayMetrics dm3 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm3);
        int screenWidth3 = dm3.widthPixels;
        // Sized like chart 1 but with a 20 px inset and 24 slots, two bars for each of the 12
        // months. At 1080 px: (1060 − 0.17) / 8 × 24 ≈ 3179 px.
        double chartItemWidth3 = (screenWidth3 - 20);
        chartItemWidth3 = (chartItemWidth3 - 0.17) / 8;
        double realWidth3 = chartItemWidth3 * 24;
        ViewGroup.LayoutParams layoutParams3 = chartView3.getLayoutParams();
        layoutParams3.width = (int)realWidth3;
        chartView3.setLayoutParams(layoutParams3);

        //X轴
        XAxis xAxis3 = chartView3.getXAxis();
        //X轴在图表底部
        xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴字体
        xAxis3.setTypeface(mTfLight);
        //X轴字体大小
        xAxis3.setTextSize(12f);
        //X轴字体颜色
        xAxis3.setTextColor(0xff9a9da3);
        //隐藏X轴网格线
        xAxis3.setDrawGridLines(false);
        //是否绘制轴线
        xAxis3.setDrawAxisLine(true);
        // Centered labels sit in the middle of each bar group. With the group width of 1.0 set in
        // setChartData3, month i is labelled at about i + 0.5, which MyCustomXAxisValue3 truncates
        // back to i.
        xAxis3.setCenterAxisLabels(true);
        //自定义值格式化
        xAxis3.setValueFormatter(new MyCustomXAxisValue3());
        //自定义X轴显示元素间隔
        if(activities3.size() > 1) {
            // Twelve months give 11 labels here; setChartData3 later fixes the axis range to 0 to
            // 12.
            xAxis3.setLabelCount(activities3.size() - 1);
        }else{
            xAxis3.setLabelCount(0);
        }
        //Y轴
        YAxis leftAxis3 = chartView3.getAxisLeft();
        //Y轴字体
        leftAxis3.setTypeface(mTfLight);
        //Y轴字体大小
        leftAxis3.setTextSize(12f);
        //Y轴字体颜色
        leftAxis3.setTextColor(0xff9a9da3);
        //Y轴范围
        leftAxis3.setAxisMinimum(0);
        leftAxis3.setAxisMaximum(6);
        //隐藏零线
        leftAxis3.setDrawZeroLine(false);
        //限制线绘制在数据下面
        leftAxis3.setDrawLimitLinesBehindData(true);
        //网格线设置为虚线
        leftAxis3.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0f));
        //标记提示
        MyMarkerView mv3 = new MyMarkerView(this, R.layout.custom_marker_view, false);
        mv3.setChartView(chartView3); // For bounds control
        chartView3.setMarker(mv3); // Set the marker to the chart

        //初始化数据
        loadingDatas("1");
        loadingDatas("2");
        loadingDatas("3");

        // Registered with the application object here and removed again in onDestroy.
        SysApplication.getInstance().addActivity(this);
    }

    public void onDestroy(){
        super.onDestroy();
        activities1.clear();
        activities2.clear();
        activities3.clear();
        entries1.clear();
        entries2.clear();
        entries3.clear();
        entries4.clear();
        entries5.clear();
        entries6.clear();
        // Drops any messages still queued for this handler, so a reply already waiting is not
        // delivered to handlerMessage after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     * Closes the screen; the view argument is not read.
     */
    public void backAction(View view){
        finish();
    }

    /**
     * 基础数据初始化(不包括图表数据)
     */
    private void initDatas(){
        //24小时
        for(int i = 0; i < 24; i++){
            // Hour labels "0" to "23", so a label's index equals its hour and matches the x value
            // of each chart 1 entry.
            activities1.add(i+"");
        }
        //7天
        String[] weekdays = {getString(R.string.str_week1), getString(R.string.str_week2), getString(R.string.str_week3),
                getString(R.string.str_week4), getString(R.string.str_week5), getString(R.string.str_week6),
                getString(R.string.str_week7)};
        // Index 0 is the first weekday string. Chart 2 reads reply keys 1 to 7 but plots them at x
        // 0 to 6, so key 1 is shown under this first label.
        for(int i = 0; i < weekdays.length; i++){
            activities2.add(weekdays[i]);
        }
        //12个月
        for(int i = 0; i < 12; i++){
            // Month string resources are added in order, so index 0 is the first month and index
            // 11 the twelfth.
            if(i == 0){
                activities3.add(getString(R.string.str_1month));
            }else if(i == 1){
                activities3.add(getString(R.string.str_2month));
            }else if(i == 2){
                activities3.add(getString(R.string.str_3month));
            }else if(i == 3){
                activities3.add(getString(R.string.str_4month));
            }else if(i == 4){
                activities3.add(getString(R.string.str_5month));
            }else if(i == 5){
                activities3.add(getString(R.string.str_6month));
            }else if(i == 6){
                activities3.add(getString(R.string.str_7month));
            }else if(i == 7){
                activities3.add(getString(R.string.str_8month));
            }else if(i == 8){
                activities3.add(getString(R.string.str_9month));
            }else if(i == 9){
                activities3.add(getString(R.string.str_10month));
            }else if(i == 10){
                activities3.add(getString(R.string.str_11month));
            }else if(i == 11){
                activities3.add(getString(R.string.str_12month));
            }else if(i == 12){
                activities3.add(getString(R.string.str_2month));
            }
        }
    }

    /**
     * 初始化数据加载
     */
    private void loadingDatas(String type){
        //显示加载中视图
        if(type.equals("1")){
            // Any type other than "1", "2" or "3" still sends the request but shows no overlay.
            // handlerMessage later uses the reply's statsType to choose which overlay to hide.
            loading1View.setVisibility(View.VISIBLE);
        }else if(type.equals("2")){
            loading2View.setVisibility(View.VISIBLE);
        }else if(type.equals("3")){
            loading3View.setVisibility(View.VISIBLE);
        }
        //数据请求
        IntefaceManager.sendLast2xLoadStats(type, handler);
    }

    /**
     * 设置图表1数据
     */
    private void setChartData1() {
        // After the first reply the two existing data sets are kept and only their values are
        // replaced. Data is notified before the chart so that minimum and maximum values are
        // recomputed before the chart recalculates its axes.
        if (chartView1.getData() != null && chartView1.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartView1.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) chartView1.getData().getDataSetByIndex(1);
            set1.setValues(entries1);
            set2.setValues(entries2);
            chartView1.getData().notifyDataChanged();
            chartView1.notifyDataSetChanged();
        } else {
            // Built only on the first call, while the chart has no data; dataset 0 takes entries1
            // and dataset 1 takes entries2, the order the reuse branch above relies on.
            LineDataSet set1 = new LineDataSet(entries1, "昨日负载");
            //设置线属于哪个坐标轴
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置线的颜色
            set1.setColor(0xff2589ff);
            set1.setCircleColor(0xff2589ff);
            //点击后高亮线的颜色
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            //设置线宽
            set1.setLineWidth(2f);
            //设置圆圈半径大小
            set1.setCircleRadius(3f);
            //不绘制圆圈空洞
            set1.setDrawCircleHole(false);
            //曲线模式
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // 创建第二条线
            LineDataSet set2 = new LineDataSet(entries2, "今日负载");
            //设置线属于哪个坐标轴
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置线的颜色
            set2.setColor(0xfffe4a47);
            set2.setCircleColor(0xfffe4a47);
            //点击后高亮线的颜色
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            //设置线宽
            set2.setLineWidth(2f);
            //设置圆圈半径大小
            set2.setCircleRadius(3f);
            //不绘制圆圈空洞
            set2.setDrawCircleHole(false);
            //曲线模式
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //将数据包装在一起
            LineData data = new LineData(set1, set2);
            //设置数值字体颜色
            data.setValueTextColor(0xff9a9da3);
            //大小
            data.setValueTextSize(9f);
            data.setValueTypeface(mTfLight);
            //隐藏值
            data.setDrawValues(false);
            //设置数据
            chartView1.setData(data);
        }
        //清除高亮
        chartView1.highlightValues(null);
        //为空的时候不显示点击提示
        if (entries1.size() == 1 && entries1.size() == 1 && entries1.get(0).getY() == -1 && entries2.get(0).getY() == -1) {
            // Both series holding only the (0, −1) placeholder from updateChartData means there is
            // no data, so taps show no marker and the chart is not animated.
            chartView1.getData().setHighlightEnabled(false);
        } else {
            chartView1.getData().setHighlightEnabled(true);
            // With real data the points are revealed left to right over 1500 ms on every update.
            chartView1.animateX(1500);
        }

    }

    /**
     * 设置图表2数据
     */
    private void setChartData2() {
        // Same reuse-or-build pattern as chart 1, with entries3 as dataset 0 and entries4 as
        // dataset 1.
        if (chartView2.getData() != null && chartView2.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartView2.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) chartView2.getData().getDataSetByIndex(1);
            set1.setValues(entries3);
            set2.setValues(entries4);
            chartView2.getData().notifyDataChanged();
            chartView2.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(entries3, "上周负载");
            //设置线属于哪个坐标轴
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置线的颜色
            set1.setColor(0xff2589ff);
            set1.setCircleColor(0xff2589ff);
            //点击后高亮线的颜色
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            //设置线宽
            set1.setLineWidth(2f);
            //设置圆圈半径大小
            set1.setCircleRadius(3f);
            //不绘制圆圈空洞
            set1.setDrawCircleHole(false);
            //曲线模式
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // 创建第二条线
            LineDataSet set2 = new LineDataSet(entries4, "本周负载");
            //设置线属于哪个坐标轴
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置线的颜色
            set2.setColor(0xfffe4a47);
            set2.setCircleColor(0xfffe4a47);
            //点击后高亮线的颜色
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            //设置线宽
            set2.setLineWidth(2f);
            //设置圆圈半径大小
            set2.setCircleRadius(3f);
            //不绘制圆圈空洞
            set2.setDrawCircleHole(false);
            //曲线模式
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //将数据包装在一起
            LineData data = new LineData(set1, set2);
            //设置数值字体颜色
            data.setValueTextColor(0xff9a9da3);
            //大小
            data.setValueTextSize(9f);
            data.setValueTypeface(mTfLight);
            //隐藏值
            data.setDrawValues(false);
            //设置数据
            chartView2.setData(data);
        }
        //清除高亮
        chartView2.highlightValues(null);

        // The no-data case is a single (0, −1) placeholder in each weekday series, the shape
        // updateChartData produces when no weekday had values.
        if (entries3.size() == 1 && entries4.size() == 1 && entries3.get(0).getY() == -1 && entries4.get(0).getY() == -1) {
            chartView2.getData().setHighlightEnabled(false);
        } else {
            chartView2.getData().setHighlightEnabled(true);
            chartView2.animateX(1500);
        }


    }

    /**
     * 设置图表3数据
     */
    private void setChartData3() {
        // Bar data sets are reused the same way as the line charts: index 0 holds entries5 and
        // index 1 holds entries6.
        if (chartView3.getData() != null && chartView3.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chartView3.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) chartView3.getData().getDataSetByIndex(1);
            set1.setValues(entries5);
            set2.setValues(entries6);
            chartView3.getData().notifyDataChanged();
            chartView3.notifyDataSetChanged();
        } else {
            // Values are hidden at first and turned on below unless this is the no-data
            // placeholder. The choice is made only when the data is first built; the reuse branch
            // above leaves it unchanged.
            BarDataSet set1 = new BarDataSet(entries5, "去年负载");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(0xff2589ff);
            BarDataSet set2 = new BarDataSet(entries6, "今年负载");
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            set2.setColor(0xfffe4a47);
            // The no-data shape is one bar with y −1 in entries5 and an empty entries6, which is
            // exactly what updateChartData adds after trimming both lists to nothing.
            if (!(entries5.size() == 1 && entries6.size() == 0 && entries5.get(0).getY() == -1)) {
                set1.setDrawValues(true);
                set2.setDrawValues(true);
            }

            BarData data = new BarData(set1, set2);
            //设置字体大小
            data.setValueTextSize(11f);
            //设置数值字体颜色
            data.setValueTextColor(0xff323232);
            data.setValueTypeface(mTfLight);
            //设置数据
            chartView3.setData(data);
        }
        // Group width = 2 × (0.35 + 0.07) + 0.16 = 1.0, so month i spans x from i to i + 1 and
        // twelve groups end at x = 12.
        float barWidth = 0.35f;
        float barSpace = 0.07f;
        float groupSpace = 0.16f;
        chartView3.getBarData().setBarWidth(barWidth);
        chartView3.getXAxis().setAxisMinimum(0);
        // The axis must span all 12 groups before groupBars moves the bars, and this runs on every
        // update because the refilled entries need grouping again.
        chartView3.getXAxis().setAxisMaximum(0 + chartView3.getBarData().getGroupWidth(groupSpace, barSpace) * 12);
        // Starts grouping at x 0 to match the axis minimum above. Bar width has to be set first
        // because the group width and positions depend on it.
        chartView3.groupBars(0, groupSpace, barSpace);

        //清除高亮
        chartView3.highlightValues(null);
        //为空的时候不显示点击提示
        if (entries5.size() == 1 && entries6.size() == 0 && entries5.get(0).getY() == -1) {
            // Placeholder case: tapping shows no marker and no animation runs.
            chartView3.getData().setHighlightEnabled(false);
        } else {
            chartView3.getData().setHighlightEnabled(true);
            // With data, bars grow on both axes over 3000 ms each.
            chartView3.animateXY(3000, 3000);
        }

    }

    private class MyCustomXAxisValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            L.i("----------------------------------");
            return "";
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if(value < 0){
                return "";
            }
            if(chartView1.getXAxis() == axis){
                if(activities1.size() > 0){
                    return activities1.get((int)value % activities1.size()) ;
                }else{
                    return "";
                }
            }else if(chartView2.getXAxis() == axis){
                if(activities2.size() > 0){
                    return activities2.get((int)value % activities2.size());
                }else{
                    return "";
                }
            }else if(chartView3.getXAxis() == axis){
                if(activities3.size() > 0){
                    return activities3.get((int)value % activities3.size());
                }else{
                    return "";
                }
            }
            return "";
        }
    }

    /**
     * Maps an x value to an hour label by truncating to an int and wrapping with the list size.
     * For example, 5.0 gives "5" and 25.0 would give "1".
     */
    private class MyCustomXAxisValue1 extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            // An empty list gives an empty label instead of a modulo by zero.
            if(activities1.size() > 0){
                return activities1.get((int)value % activities1.size()) ;
            }else{
                return "";
            }
        }
    }

    /**
     * Weekday labels for chart 2. Entry x i maps to activities2[i % 7], so x 0 shows the label for
     * reply key 1.
     */
    private class MyCustomXAxisValue2 extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            if(activities2.size() > 0){
                return activities2.get((int)value % activities2.size()) ;
            }else{
                return "";
            }
        }
    }

    /**
     * Labels for the centered bar groups. Month i is labelled near i + 0.5, and truncation gives
     * index i.
     */
    private class MyCustomXAxisValue3 extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            // Truncation toward zero means any value from 0 up to just under 1 gives the first
            // month; values outside 0 to 11 also fall through to the first month below.
            int index = (int)value;
            if(index == 0){
                return getString(R.string.str_1month);
            }else if(index == 1){
                return getString(R.string.str_2month);
            }else if(index == 2){
                return getString(R.string.str_3month);
            }else if(index == 3){
                return getString(R.string.str_4month);
            }else if(index == 4){
                return getString(R.string.str_5month);
            }else if(index == 5){
                return getString(R.string.str_6month);
            }else if(index == 6){
                return getString(R.string.str_7month);
            }else if(index == 7){
                return getString(R.string.str_8month);
            }else if(index == 8){
                return getString(R.string.str_9month);
            }else if(index == 9){
                return getString(R.string.str_10month);
            }else if(index == 10){
                return getString(R.string.str_11month);
            }else if(index == 11){
                return getString(R.string.str_12month);
            }else{
                return getString(R.string.str_1month);
            }
        }
    }

    /**
     * Reply map keys are looked up as boxed Integer values: 0 to 23 for type 1, 1 to 7 for type 2,
     * and 1 to 12 for any other type. Entries are always placed at x = i, starting from 0.
     */
    private void updateChartData(int type, Map<Object, Object> dicts){
        // start shifts the lookup key only: type 1 reads keys from 0, while the other types read
        // from 1 but still plot from x 0.
        int start = 1;
        int loop = 0;
        if(type == 1){
            loop = 24;
            start = 0;
            entries1.clear();
            entries2.clear();
        }else if(type == 2){
            loop = 7;
            entries3.clear();
            entries4.clear();
        }else{
            loop = 12;
            entries5.clear();
            entries6.clear();
        }

        // Index of the last month with a value in each bar series; −1 means that series had none,
        // and the list is trimmed to empty further down.
        int last5 = -1, last6 = -1;
        for (int i = 0; i < loop; i++) {
            int key = i+start;
            float val1 = -1;
            float val2 = -1;
            // containsKey receives an autoboxed Integer, so a map keyed by Long or String values
            // would find nothing and every value would stay −1.
            if(dicts != null && dicts.containsKey(key)){
                // Each value must be a double[]: element 0 feeds the first series and element 1
                // the second. A shorter array leaves the missing value at −1.
                double[] ds = (double[])dicts.get(key);
                if(ds.length > 0){
                    val1 = (float)ds[0];
                }
                if(ds.length > 1){
                    val2 = (float)ds[1];
                }
            }
            if(type == 1){
                // A missing or negative value adds no point, so the line joins its neighbours
                // across the gap. Entries still go in ascending x because i only grows.
                if(!(val1 < 0)) {
                    Entry entry = new Entry(i, val1);
                    entries1.add(entry);
                }
                if(!(val2 < 0)) {
                    Entry entry2 = new Entry(i, val2);
                    entries2.add(entry2);
                }
            }else if(type == 2){
                if(!(val1 < 0)) {
                    Entry entry = new Entry(i, val1);
                    entries3.add(entry);
                }
                if(!(val2 < 0)) {
                    Entry entry2 = new Entry(i, val2);
                    entries4.add(entry2);
                }
            }else{
                // Every month up to the last one with data gets a bar, 0 when missing, because
                // groupBars places bars by list index.
                if(!(val1 < 0)) last5 = i;
                if(!(val2 < 0)) last6 = i;
                // Missing months become 0-height bars here; only the months after last5/last6 are
                // removed further down.
                BarEntry entry = new BarEntry(i, val1 < 0 ? 0 : val1);
                entries5.add(entry);
                BarEntry entry2 = new BarEntry(i, val2 < 0 ? 0 : val2);
                entries6.add(entry2);
            }
        }
        // An empty series gets one (0, −1) entry so the data set is not empty. −1 is below the
        // axis minimum of 0, and setChartData1 checks for it to turn highlighting off.
        if(type == 1){
            if(entries1.size() == 0){
                Entry entry = new Entry(0, -1);
                entries1.add(entry);
            }
            if(entries2.size() == 0){
                Entry entry2 = new Entry(0, -1);
                entries2.add(entry2);
            }
            // A fixed maximum of 6 keeps grid lines showing with no data; otherwise
            // resetAxisMaximum lets the chart fit its range to the values.
            if(entries1.size() == 1 && entries2.size() == 1 && entries1.get(0).getY() == -1 && entries2.get(0).getY() == -1){
                chartView1.getAxisLeft().setAxisMaximum(6);
            }else{
                chartView1.getAxisLeft().resetAxisMaximum();
            }
            setChartData1();
        }else if(type == 2){
            if(entries3.size() == 0){
                Entry entry = new Entry(0, -1);
                entries3.add(entry);
            }
            if(entries4.size() == 0){
                Entry entry2 = new Entry(0, -1);
                entries4.add(entry2);
            }
            if(entries3.size() == 1 && entries4.size() == 1 && entries3.get(0).getY() == -1 && entries4.get(0).getY() == -1){
                chartView2.getAxisLeft().setAxisMaximum(6);
            }else{
                chartView2.getAxisLeft().resetAxisMaximum();
            }
            setChartData2();
        }else{
            // Months after the last one with data are left out.
            while(entries5.size() > last5 + 1) entries5.remove(entries5.size() - 1);
            while(entries6.size() > last6 + 1) entries6.remove(entries6.size() - 1);
            // Example: values for months 1 to 3 in the first series and only month 1 in the second
            // give last5 = 2 and last6 = 0, so 3 and 1 bars remain. Only when both lists are empty
            // is the placeholder added.
            if(entries5.size() == 0 && entries6.size() == 0){
                chartView3.getAxisLeft().setAxisMaximum(6);
                // Added to entries5 only, leaving entries6 empty; setChartData3 tests for exactly
                // this shape.
                BarEntry entry = new BarEntry(0, -1);
                entries5.add(entry);
            }else{
                chartView3.getAxisLeft().resetAxisMaximum();
            }
            setChartData3();
        }
    }
}
