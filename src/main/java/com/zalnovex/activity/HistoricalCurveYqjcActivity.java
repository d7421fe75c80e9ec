/*
 * Shows one month of history for the device named by the mac intent extra, as two series (the vol
 * and gas panels), each shown as a line chart, a bar chart or a third view picked by radio
 * buttons. onCreate binds both panels and sets the current month, then calls getDatas, which shows
 * the loading views and passes mac, month, the datas list and the handler to the query.
 * handlerMessage then takes the value and time lists from the first HistoricalCurveSw and rebuilds
 * both series, charts and adapters. itemAction clears the charts, changes the month and queries
 * again. timeName labels the x axis by looking up the time lists, so values, times and entry x
 * positions must stay aligned by index.
 */
package com.zalnovex.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.loopj.android.http.RequestParams;
import com.zalnovex.R;
import com.zalnovex.adapter.DataViewYqAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.HistoricalCurveSw;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CustomHorizontalListView;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.TJChartMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 环境检测
 */
public class HistoricalCurveYqjcActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Built in onCreate with this activity as the receiver, so its messages arrive in
     * handlerMessage; getDatas passes it to the query, and onDestroy drops anything still queued
     * on it.
     */
    private HandlerUtil.HandlerMessage handler;
    // 加载动画
    private LinearLayout llLoading, llLoading3, llLoading4, llDate3, llDate4;
    private TextView tvDateTime, tvvol1, tvgas1;

    private final int[] colors = {0xFFFF6767, 0xFFB6A62E, 0xFF5AB1EF, 0xFFFFB980, 0xFFD87A80, 0xFF8D98B3, 0xFFE5CF0D, 0xFF2E14DE, 0xFFEB0718, 0xFF80FF00, 0xFFFF00FF, 0xFF808040};

    /**
     * 单温
     */
    private List<BarEntry> volbarEntrie = new ArrayList<>();
    /**
     * Replaced by a new data set on every refresh that has vol values; it wraps volbarEntrie.
     */
    private BarDataSet setVol;
    // 折线
    private List<Entry> vollineEntry = new ArrayList<>();
    private CustomHorizontalListView volLvView;
    /**
     * A new adapter is built on every refresh instead of notifying the old one.
     */
    private DataViewYqAdapter volAdapter = null;
    private RadioButton rbVolbar, rbVolline, rbVollv;
    private LineChart volLineChart;
    private BarChart volBarChart;

    /**
     * 单氧
     */
    private List<BarEntry> gasbarEntrie = new ArrayList<>();
    private BarDataSet setGas;
    // 折线
    private List<Entry> gaslineEntry = new ArrayList<>();
    private CustomHorizontalListView gasLvView;
    private DataViewYqAdapter gasAdapter = null;
    private RadioButton rbGasbar, rbGasline, rbGaslv;
    private LineChart gasLineChart;
    private BarChart gasBarChart;

    /**
     * Passed to the query in getDatas; handlerMessage reads only its first element, and itemAction
     * empties it before each new query.
     */
    public List<HistoricalCurveSw> datas = new ArrayList<>();// 数据集合

    /**
     * Index-aligned with volTimes: the value at index i is plotted at x = i and its label is
     * volTimes.get(i).
     */
    private List<String> volDatas = new ArrayList<>(); // 单体电压数据
    private List<String> volTimes = new ArrayList<>(); // 单体电压时间
    private List<String> gasDatas = new ArrayList<>(); // 单氧数据
    private List<String> gasTimes = new ArrayList<>(); // 单氧对应时间
    /**
     * Sent as yearMonth in getDatas and shown in tvDateTime; set by initData and replaced by each
     * month picked in itemAction.
     */
    private String dateTime = "";
    /**
     * Taken from the intent in onCreate and sent as the mac parameter of every query.
     */
    private String mac = "";
    private String equipmentType = "";// 设备类型

    @Override
    public void handlerMessage(Message msg) {
        // Message codes: 1 rebuilds both series from datas, 2 only hides the loading views, 3
        // queries again.
        switch (msg.what) {
            case 1:// 刷新数据
                // Only the first element is read; any later elements in datas are ignored.
                if (datas != null && datas.size() > 0) {
                    volDatas = datas.get(0).getCurves();
                    volTimes = datas.get(0).getTimes();
                    gasDatas = datas.get(0).getWds();
                    gasTimes = datas.get(0).getWdsTimes();

                } else {
                    // With no result, the lists are emptied in place so the update methods below
                    // build empty series.
                    volDatas.clear();
                    volTimes.clear();
                    gasDatas.clear();
                    gasTimes.clear();
                    volbarEntrie.clear();

                }
                // Both updates run in either branch, so charts, titles and adapters also reflect
                // an empty month.
                updateSbxlvolqx();
                updateSbxlgasqx();
                llLoading.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                break;
            // Ends loading without touching any data, leaving the charts as they were.
            case 2:// 停止刷新
                llLoading.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                break;
            case 3:
                // Repeats the query for the current mac and month, with the loading views shown.
                getDatas(true);
                break;
        }

    }

    /*
     * 获取数据
     */
    private void getDatas(boolean updateFlag) {
        // With false the query goes out silently; only true is passed by the callers here.
        if (updateFlag) {
            llLoading.setVisibility(View.VISIBLE);
            llLoading3.setVisibility(View.VISIBLE);
            llLoading4.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        params.put("yearMonth", dateTime);
        params.put("Content-Type", "application/json");
        // handlerMessage's case 1 reads its results from datas, the list handed over here.
        IntefaceManager.sendQueryForsafeChnllHistory(params, datas, handler);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up every view by id.
        setContentView(R.layout.act_historicalcurvesw);
        handler = new HandlerUtil.HandlerMessage(this);
        // Read before getDatas, since mac is its first query parameter.
        mac = getIntent().getStringExtra("mac");
        equipmentType = getIntent().getStringExtra("EquipmentType");
        // initView must come first: initData writes tvDateTime and getDatas shows llLoading3 and
        // llLoading4, all of which initView binds.
        initView();
        initData();
        getDatas(true);

    }

    protected void initView() {
        llLoading = (LinearLayout) findViewById(R.id.loadingbg);
        tvDateTime = (TextView) findViewById(R.id.dateTime);
        ScrollView mScrollView = (ScrollView) findViewById(R.id.scroll);
        // Starts the scroll view at its top.
        mScrollView.smoothScrollTo(0, 0);
        TextView kprName1 = (TextView) findViewById(R.id.tv_KprName1);
        TextView kprName2 = (TextView) findViewById(R.id.tv_KprName2);
        // Both panel headings get a percent unit appended to the series label.
        kprName1.setText(getString(R.string.curve_dl1line) + "（%）");
        kprName2.setText(getString(R.string.curve_ndline) + "（%）");
        viewSbxlvolqx();
        viewSbxlgasqx();

    }

    /*
     * 初始化数据
     */
    protected void initData() {
        // The month used until the user picks another in itemAction.
        dateTime = Tooles.getmonth();
        tvDateTime.setText(dateTime);
    }

    /*
     * 单体电压
     */
    private void viewSbxlvolqx() {
        // Bound here rather than in initView, so getDatas depends on this method having run.
        llLoading3 = (LinearLayout) findViewById(R.id.ll_loading3);
        volLineChart = (LineChart) findViewById(R.id.wd_LineChart);
        volBarChart = (BarChart) findViewById(R.id.wd_BarChart);
        volLvView = (CustomHorizontalListView) findViewById(R.id.wd_LvView);
        llDate3 = (LinearLayout) findViewById(R.id.ll_date3);
        // The line chart is the default view; bar chart and date row start hidden.
        volLineChart.setVisibility(View.VISIBLE);
        volBarChart.setVisibility(View.GONE);
        llDate3.setVisibility(View.GONE);
        RadioGroup mRadioGroup = (RadioGroup) findViewById(R.id.rg_wd);
        rbVolbar = (RadioButton) findViewById(R.id.rb_wdbar);
        rbVolline = (RadioButton) findViewById(R.id.rb_wdline);
        rbVollv = (RadioButton) findViewById(R.id.rb_wdlv);
        // Switches this panel between line, bar and the third view.
        mRadioGroup.setOnCheckedChangeListener(VOLCheckedChangeListener);

        tvvol1 = (TextView) findViewById(R.id.tvwd1);
        tvvol1.setText(getString(R.string.curve_dl1line));

        // 配置折线
        volLineChart.getLegend().setEnabled(true);
        volLineChart.getDescription().setEnabled(false);
        volLineChart.getAxisRight().setEnabled(false);
        volLineChart.setDrawGridBackground(false);
        volLineChart.setTouchEnabled(true);
        volLineChart.setDragEnabled(true);
        volLineChart.setScaleEnabled(true);
        volLineChart.setPinchZoom(true);
        volLineChart.setScaleXEnabled(true);
        // Zoom is horizontal only; the y range always starts at 0.
        volLineChart.setScaleYEnabled(false);
        volLineChart.setDoubleTapToZoomEnabled(true);
        volLineChart.setNoDataText(getResources().getString(R.string.str_no_data)); // 没有数据时显示
        volLineChart.setExtraOffsets(5f, 0f, 5f, 6f);
        // 配置图例
        Legend legend = volLineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);// 图例形状
        legend.setFormSize(10f);// 图例大小
        legend.setFormToTextSpace(4f);// 图例与文本的间距
        legend.setTextSize(8f);// 文字大小
        legend.setXEntrySpace(22f);
        legend.setTextColor(Color.BLACK);
        legend.setStackSpace(5);
        legend.setWordWrapEnabled(true);// 自动换行
        legend.setYOffset(5f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);// 图例水平排列
        legend.setDrawInside(false);
        // 配置坐标轴—-XAxis
        XAxis xAxis = volLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2f);
        // Keeps x steps at whole indices, matching entries placed at x = 0, 1, 2, and so on.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(8f);// 大小
        xAxis.setAxisLineColor(0xffbfbfbf);
        xAxis.setDrawGridLines(false);// 网格线不显示

        // Without an argument the formatter reads volTimes.
        xAxis.setValueFormatter(new timeName());// 格式化x轴标签显示字符
        // Forces exactly four labels spread evenly from the lowest to the highest x, so a label
        // can fall between indices; timeName truncates that x to an index. With ten points (x 0 to
        // 9) the labels sit at 0, 3, 6 and 9.
        xAxis.setLabelCount(4, true);
        // 配置坐标轴—-YAxis
        YAxis axisLeft = volLineChart.getAxisLeft();
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(Color.BLACK);
        // Fixed at 0, so values that failed to parse and were plotted as 0 lie on the axis.
        axisLeft.setAxisMinimum(0f);// 最小值
        axisLeft.setAxisLineWidth(1f);// 粗细
        axisLeft.setAxisLineColor(Color.WHITE);
        // Five evenly spaced labels from 0 to the data maximum, each with a dashed grid line.
        axisLeft.setLabelCount(5, true);/* 设置y轴中横线个数 */
        axisLeft.setDrawGridLines(true);// 网格线显示
        axisLeft.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));
        axisLeft.setDrawZeroLine(false);// 去除0刻度线样式
        axisLeft.setDrawLimitLinesBehindData(true);


        // 配置柱状
        volBarChart.getLegend().setEnabled(true);
        volBarChart.getDescription().setEnabled(false);
        volBarChart.getAxisRight().setEnabled(false);
        volBarChart.setDrawGridBackground(false);
        volBarChart.setDragEnabled(true);
        volBarChart.setScaleEnabled(true);
        volBarChart.setPinchZoom(true);
        volBarChart.setScaleXEnabled(true);
        volBarChart.setScaleYEnabled(false);
        volBarChart.setDoubleTapToZoomEnabled(true);
        volBarChart.setNoDataText(getResources().getString(R.string.str_no_data)); // 没有数据时显示
        volBarChart.setExtraOffsets(5f, 0f, 5f, 6f);
        // 配置图例
        Legend barlegend = volBarChart.getLegend();
        barlegend.setForm(Legend.LegendForm.SQUARE);// 图例形状
        barlegend.setFormSize(10f);// 图例大小
        barlegend.setFormToTextSpace(4f);// 图例与文本的间距
        barlegend.setTextSize(8f);// 文字大小
        barlegend.setTextColor(Color.BLACK);
        barlegend.setStackSpace(5);
        barlegend.setXEntrySpace(15f);
        barlegend.setWordWrapEnabled(true);// 自动换行
        barlegend.setYOffset(5f);
        barlegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        barlegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        barlegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);// 图例水平排列
        barlegend.setDrawInside(false);
        // 配置坐标轴—-XAxis
        XAxis barxAxis = volBarChart.getXAxis();
        barxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        barxAxis.setDrawGridLines(false);// 网格线不显示
        barxAxis.setAxisLineWidth(2f);
        barxAxis.setGranularity(1f);
        barxAxis.setTextSize(8f);// 大小
        barxAxis.setAxisLineColor(0xffbfbfbf);
        barxAxis.setValueFormatter(new timeName());// 格式化x轴标签显示字符
        barxAxis.setLabelCount(4, true);
        // 配置坐标轴—-YAxis
        YAxis baraxisLeft = volBarChart.getAxisLeft();
        baraxisLeft.enableGridDashedLine(5f, 5f, 0f);
        baraxisLeft.setTextSize(11f);
        baraxisLeft.setTextColor(Color.BLACK);
        baraxisLeft.setAxisLineColor(Color.WHITE);
        baraxisLeft.setAxisMinimum(0f);// 最小值
        baraxisLeft.setLabelCount(5, true);/* 设置y轴中横线个数 */
        // Lets the bar chart's top follow the largest bar.
        baraxisLeft.resetAxisMaximum();
        baraxisLeft.setDrawZeroLine(false);
        baraxisLeft.setDrawLimitLinesBehindData(true);
        baraxisLeft.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));

        // 自定义点击位置显示数字的view
        TJChartMarkerView mv = new TJChartMarkerView(this);
        // 设置图标的MarkerView
        mv.setChartView(volLineChart);
        // Each chart needs its own marker view bound to it.
        volLineChart.setMarker(mv);

        TJChartMarkerView bdv = new TJChartMarkerView(this);
        // 设置图标的MarkerView
        bdv.setChartView(volBarChart);
        volBarChart.setMarker(bdv);
    }

    /**
     * 更新单体电压
     */
    private void updateSbxlvolqx() {
        // Emptied first so a refresh replaces the previous month's points instead of appending to
        // them.
        volbarEntrie.clear();
        vollineEntry.clear();
        if (volDatas != null && volDatas.size() > 0) {
            for (int m = 0; m < volDatas.size(); m++) {
                // A null value is skipped with no entry, which leaves a gap at that x while later
                // points keep their own index.
                if (volDatas.get(m) != null && volDatas.size() > 0) {
                    float value = 0;
                    try {
                        // The text is trimmed and parsed; on failure the point stays 0. " 12.5 "
                        // gives 12.5, while "abc" gives 0.
                        value = Float.parseFloat(volDatas.get(m).trim());
                    } catch (Exception e) {
                    }
                    // Read at the same index as the value, so volTimes must hold at least as many
                    // items as volDatas.
                    String dd = volTimes.get(m);

                    // Each point carries a text made of its time, a line break, the series label,
                    // "：" and the value, for example time then "label：12.5".
                    Entry l = new Entry(m, value, dd + "\n" + getString(R.string.curve_dl1line) + "：" + value);
                    BarEntry barentry = new BarEntry(m, value, dd + "\n" + getString(R.string.curve_dl1line) + "：" + value);
                    vollineEntry.add(l);
                    volbarEntrie.add(barentry);
                }

            }
        }
        // The panel title shows only when there is at least one value.
        tvvol1.setVisibility(View.GONE);
        if (volDatas != null && volDatas.size() > 0) {
            tvvol1.setVisibility(View.VISIBLE);
        }
        // The adapter is given the raw string lists, including entries the charts skipped.
        volAdapter = new DataViewYqAdapter(this, volDatas, volTimes, "");
        volLvView.setAdapter(volAdapter);
        datevolBarzx();

    }

    /*
     * 更新图表
     */
    private void datevolBarzx() {
        // With no values neither chart gets new data; only the bar chart below is re-fit, redrawn
        // and animated.
        if (volDatas != null && volDatas.size() > 0) {
            LineDataSet setl = new LineDataSet(vollineEntry, getString(R.string.curve_dl1line));
            setl.setLineWidth(2f);
            setl.setCircleRadius(3f);
            setl.setCircleColor(0xFFFF6767);
            setl.setColor(0xFFFF6767);
            // 构建一个LineData 将之前构建的 LineDataSet 放入到 LineData 中。
            LineData lineData = new LineData(setl);
            // invalidate redraws with the new data and animateX replays the left-to-right
            // animation.
            volLineChart.setData(lineData);
            volLineChart.invalidate();
            volLineChart.animateX(1000);

            setVol = new BarDataSet(volbarEntrie, getString(R.string.curve_dl1line));
            setVol.setDrawIcons(false);
            setVol.setDrawValues(false);
            setVol.setColor(0xFFFF6767);
            // 添加一组数据
            ArrayList<IBarDataSet> setv = new ArrayList<>();
            setv.add(setVol);
            BarData data = new BarData(setv);
            data.setValueTextSize(10f);
            // Bars are half an x unit wide, so neighbouring bars, one unit apart, leave a
            // half-unit gap.
            data.setBarWidth(0.5f); // 设置柱子的宽度
            // Formats values with one decimal, but setDrawValues(false) above keeps them from
            // being drawn.
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data.setValueTextColor(Color.WHITE);
            volBarChart.setData(data);
        }
        // Pads the x range by half a bar on each side so the first and last bars are not cut off.
        volBarChart.setFitBars(true);
        volBarChart.invalidate();
        volBarChart.animateY(1000);
    }

    /*
     * 单氧
     */
    private void viewSbxlgasqx() {
        // Bound here, so getDatas also depends on this method having run before it.
        llLoading4 = (LinearLayout) findViewById(R.id.ll_loading4);
        gasLineChart = (LineChart) findViewById(R.id.dy_LineChart);
        gasBarChart = (BarChart) findViewById(R.id.dy_BarChart);
        gasLvView = (CustomHorizontalListView) findViewById(R.id.dy_LvView);
        llDate4 = (LinearLayout) findViewById(R.id.ll_date4);
        gasLineChart.setVisibility(View.VISIBLE);
        // Unlike the vol panel, the list view here is hidden explicitly until its radio button is
        // picked.
        gasLvView.setVisibility(View.GONE);
        gasBarChart.setVisibility(View.GONE);
        llDate4.setVisibility(View.GONE);
        RadioGroup mRadioGroup = (RadioGroup) findViewById(R.id.rg_dy);
        rbGasbar = (RadioButton) findViewById(R.id.rb_dybar);
        rbGasline = (RadioButton) findViewById(R.id.rb_dyline);
        rbGaslv = (RadioButton) findViewById(R.id.rb_dylv);
        mRadioGroup.setOnCheckedChangeListener(gasCheckedChangeListener);

        tvgas1 = (TextView) findViewById(R.id.tvdy1);

        tvgas1.setText(getString(R.string.curve_ndline));
        // 配置折线
        gasLineChart.getLegend().setEnabled(true);
        gasLineChart.getDescription().setEnabled(false);
        gasLineChart.getAxisRight().setEnabled(false);
        gasLineChart.setDrawGridBackground(false);
        gasLineChart.setTouchEnabled(true);
        gasLineChart.setDragEnabled(true);
        gasLineChart.setScaleEnabled(true);
        gasLineChart.setPinchZoom(true);
        gasLineChart.setScaleXEnabled(true);
        gasLineChart.setScaleYEnabled(false);
        gasLineChart.setDoubleTapToZoomEnabled(true);
        gasLineChart.setNoDataText(getResources().getString(R.string.str_no_data)); // 没有数据时显示
        gasLineChart.setExtraOffsets(5f, 0f, 5f, 6f);
        // 配置图例
        Legend legend = gasLineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);// 图例形状
        legend.setFormSize(10f);// 图例大小
        legend.setFormToTextSpace(4f);// 图例与文本的间距
        legend.setTextSize(8f);// 文字大小
        legend.setXEntrySpace(22f);
        legend.setTextColor(Color.BLACK);
        legend.setStackSpace(5);
        legend.setWordWrapEnabled(true);// 自动换行
        legend.setYOffset(5f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);// 图例水平排列
        legend.setDrawInside(false);
        // 配置坐标轴—-XAxis
        XAxis xAxis = gasLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2f);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(8f);// 大小
        xAxis.setAxisLineColor(0xffbfbfbf);
        xAxis.setDrawGridLines(false);// 网格线不显示
        // The true flag makes the formatter read gasTimes, so these labels follow the gas series.
        xAxis.setValueFormatter(new timeName(true));// 格式化x轴标签显示字符
        xAxis.setLabelCount(4, true);
        // 配置坐标轴—-YAxis
        YAxis axisLeft = gasLineChart.getAxisLeft();
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setAxisMinimum(0f);// 最小值
        axisLeft.setAxisLineWidth(1f);// 粗细
        axisLeft.setAxisLineColor(Color.WHITE);
        axisLeft.setLabelCount(5, true);/* 设置y轴中横线个数 */
        axisLeft.setDrawGridLines(true);// 网格线显示
        axisLeft.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));
        axisLeft.setDrawZeroLine(false);// 去除0刻度线样式
        axisLeft.setDrawLimitLinesBehindData(true);

        gasBarChart.getLegend().setEnabled(true);
        gasBarChart.getDescription().setEnabled(false);
        gasBarChart.getAxisRight().setEnabled(false);
        gasBarChart.setDrawGridBackground(false);
        gasBarChart.setDragEnabled(true);
        gasBarChart.setScaleEnabled(true);
        gasBarChart.setPinchZoom(true);
        gasBarChart.setScaleXEnabled(true);
        gasBarChart.setScaleYEnabled(false);
        gasBarChart.setDoubleTapToZoomEnabled(true);
        gasBarChart.setNoDataText(getResources().getString(R.string.str_no_data)); // 没有数据时显示
        gasBarChart.setExtraOffsets(5f, 0f, 5f, 6f);
        // 配置图例
        Legend barlegend = gasBarChart.getLegend();
        barlegend.setForm(Legend.LegendForm.SQUARE);// 图例形状
        barlegend.setFormSize(10f);// 图例大小
        barlegend.setFormToTextSpace(4f);// 图例与文本的间距
        barlegend.setTextSize(8f);// 文字大小
        barlegend.setTextColor(Color.BLACK);
        barlegend.setStackSpace(5);
        barlegend.setXEntrySpace(15f);
        barlegend.setWordWrapEnabled(true);// 自动换行
        barlegend.setYOffset(5f);
        barlegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        barlegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        barlegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);// 图例水平排列
        barlegend.setDrawInside(false);
        // 配置坐标轴—-XAxis
        XAxis barxAxis = gasBarChart.getXAxis();
        barxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        barxAxis.setDrawGridLines(false);// 网格线不显示
        barxAxis.setAxisLineWidth(2f);
        barxAxis.setGranularity(1f);
        barxAxis.setTextSize(8f);// 大小
        barxAxis.setAxisLineColor(0xffbfbfbf);
        barxAxis.setValueFormatter(new timeName(true));// 格式化x轴标签显示字符
        barxAxis.setLabelCount(4, true);
        // 配置坐标轴—-YAxis
        YAxis baraxisLeft = gasBarChart.getAxisLeft();
        baraxisLeft.enableGridDashedLine(5f, 5f, 0f);
        baraxisLeft.setTextSize(11f);
        baraxisLeft.setTextColor(Color.BLACK);
        baraxisLeft.setAxisLineColor(Color.WHITE);
        baraxisLeft.setAxisMinimum(0f);// 最小值
        baraxisLeft.setLabelCount(5, true);/* 设置y轴中横线个数 */
        baraxisLeft.resetAxisMaximum();
        baraxisLeft.setDrawZeroLine(false);
        baraxisLeft.setDrawLimitLinesBehindData(true);
        baraxisLeft.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));


        // 自定义点击位置显示数字的view
        TJChartMarkerView mv = new TJChartMarkerView(this);
        // 设置图标的MarkerView
        mv.setChartView(gasLineChart);
        gasLineChart.setMarker(mv);

        TJChartMarkerView bdv = new TJChartMarkerView(this);
        // 设置图标的MarkerView
        bdv.setChartView(gasBarChart);
        gasBarChart.setMarker(bdv);
    }

    /**
     * 更新单压
     */
    private void updateSbxlgasqx() {
        gasbarEntrie.clear();
        gaslineEntry.clear();
        if (gasDatas != null && gasDatas.size() > 0) {
            for (int m = 0; m < gasDatas.size(); m++) {
                // Same rule as the vol series: a null value gets no entry and leaves a gap at its
                // index.
                if (gasDatas.get(m) != null && gasDatas.size() > 0) {
                    float value = 0;
                    try {
                        // Parsing works as in the vol series; " 40 " gives 40.0 and bad text
                        // leaves 0.
                        value = Float.parseFloat(gasDatas.get(m).trim());
                    } catch (Exception e) {
                    }
                    // gasTimes must be at least as long as gasDatas, as the same index is read
                    // from both.
                    String dd = gasTimes.get(m);
                    Entry l = new Entry(m, value, dd + "\n" + getString(R.string.curve_ndline) + "：" + value);
                    BarEntry bd = new BarEntry(m, value, dd + "\n" + getString(R.string.curve_ndline) + "：" + value);
                    gaslineEntry.add(l);
                    gasbarEntrie.add(bd);
                }
            }
        }
        tvgas1.setVisibility(View.GONE);
        if (gasDatas != null && gasDatas.size() > 0) {
            tvgas1.setVisibility(View.VISIBLE);
        }

        // The gas list view gets a new adapter on each refresh, built from the raw gas lists.
        gasAdapter = new DataViewYqAdapter(this, gasDatas, gasTimes, "");
        gasLvView.setAdapter(gasAdapter);
        dategasBarzx();

    }

    private void dategasBarzx() {
        // With no gas values the charts get no new data, and only the bar chart is re-fit and
        // redrawn.
        if (gasDatas != null && gasDatas.size() > 0) {
            LineDataSet setl = new LineDataSet(gaslineEntry, getString(R.string.curve_ndline));
            setl.setLineWidth(2f);
            setl.setCircleRadius(3f);
            setl.setCircleColor(0xFFFF6767);
            setl.setColor(0xFFFF6767);
            // 构建一个LineData 将之前构建的 LineDataSet 放入到 LineData 中。
            LineData lineData = new LineData(setl);
            gasLineChart.setData(lineData);
            gasLineChart.invalidate();
            gasLineChart.animateX(1000);
            setGas = new BarDataSet(gasbarEntrie, getString(R.string.curve_ndline));
            setGas.setDrawIcons(false);
            setGas.setDrawValues(false);
            setGas.setColor(0xFFFF6767);
            // 添加一组数据
            ArrayList<IBarDataSet> setd = new ArrayList<>();
            setd.add(setGas);
            BarData data = new BarData(setd);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f); // 设置柱子的宽度
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data.setValueTextColor(Color.WHITE);
            gasBarChart.setData(data);

        }
        // Half-bar padding at both ends, as for the vol bar chart.
        gasBarChart.setFitBars(true);
        gasBarChart.invalidate();
        gasBarChart.animateY(1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so handlerMessage does not run
        // on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Emptying the lists also empties whatever lists handlerMessage took from the model, since
        // these fields refer to them directly.
        volTimes.clear();
        volDatas.clear();
        gasTimes.clear();
        gasDatas.clear();
        datas.clear();
    }

    public void backAction(View view) {
        finish();
    }

    public void itemAction(View view) {
        // Opens a month picker preset to the current dateTime.
        SmallDialog picker = new SmallDialog();
        picker.setActivityTimeChoose(this, getString(R.string.dialog_selection_date), dateTime, 2);
        picker.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                // The old month's curves are cleared and redrawn empty so they are not shown while
                // the new month loads.
                volLineChart.clear();
                volBarChart.clear();
                volLineChart.invalidate();
                volBarChart.invalidate();
                gasLineChart.clear();
                gasBarChart.clear();
                gasLineChart.invalidate();
                gasBarChart.invalidate();
                // The new month goes to both the label and the next query.
                dateTime = time;
                tvDateTime.setText(dateTime);
                // Emptied before the query so a failed or empty reply leads handlerMessage to its
                // empty branch rather than to old data.
                datas.clear();
                getDatas(true);
            }
        });

    }

    /**
     * Maps an x value to an entry of volTimes, cut to its first five characters. The oxygen charts
     * install it with gas set, so their labels come from gasTimes instead.
     */
    private class timeName extends ValueFormatter {
        private DecimalFormat mFormat;
        /**
         * Left false by the no-argument constructor, which selects volTimes.
         */
        private boolean gas;

        public timeName() {
            mFormat = new DecimalFormat("#");
        }

        public timeName(boolean gas) {
            this();
            this.gas = gas;
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                // The list is read at format time, so labels follow whichever times the last
                // refresh stored.
                List<String> times = gas ? gasTimes : volTimes;
                if (times.size() < 1)
                    return "";
                // Casting truncates, so x = 2.7 maps to index 2.
                int t = (int) value;
                // An x past the last time gets an empty label rather than an exception.
                if (t >= times.size())
                    return "";
                String time = times.get(t);
                // Example: "05-14 08:30" becomes "05-14"; strings of five or fewer characters are
                // kept whole.
                if (time.length() > 5) {
                    time = time.substring(0, 5);
                }
                return time;
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * 单体电压切换事件
     */
    RadioGroup.OnCheckedChangeListener VOLCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Each case highlights the picked button in white, greys the other two and shows only
            // the matching view.
            switch (arg1) {
                case R.id.rb_wdbar:
                    rbVolbar.setChecked(true);
                    rbVolbar.setTextColor(Color.WHITE);
                    rbVolline.setTextColor(0xFF9A9D93);
                    rbVollv.setTextColor(0xFF9A9D93);
                    volLineChart.setVisibility(View.GONE);
                    volBarChart.setVisibility(View.VISIBLE);
                    llDate3.setVisibility(View.GONE);
                    break;
                case R.id.rb_wdline:
                    rbVolline.setChecked(true);
                    rbVolline.setTextColor(Color.WHITE);
                    rbVolbar.setTextColor(0xFF9A9D93);
                    rbVollv.setTextColor(0xFF9A9D93);
                    volLineChart.setVisibility(View.VISIBLE);
                    volBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.GONE);
                    break;
                // This choice hides both charts and shows only llDate3.
                case R.id.rb_wdlv:
                    rbVollv.setChecked(true);
                    rbVollv.setTextColor(Color.WHITE);
                    rbVolline.setTextColor(0xFF9A9D93);
                    rbVolbar.setTextColor(0xFF9A9D93);
                    volLineChart.setVisibility(View.GONE);
                    volBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.VISIBLE);
                    break;
                // Other ids are ignored and the views stay as they are.
                default:
                    break;
            }
        }

    };

    /*
     * 单氧的切换事件
     */
    RadioGroup.OnCheckedChangeListener gasCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Same pattern as the vol panel, except that the list view's visibility is also
            // switched.
            switch (arg1) {
                case R.id.rb_dybar:
                    rbGasbar.setChecked(true);
                    rbGasbar.setTextColor(Color.WHITE);
                    rbGasline.setTextColor(0xFF9A9D93);
                    rbGaslv.setTextColor(0xFF9A9D93);
                    gasLineChart.setVisibility(View.GONE);
                    gasBarChart.setVisibility(View.VISIBLE);
                    gasLvView.setVisibility(View.GONE);
                    llDate4.setVisibility(View.GONE);
                    break;
                case R.id.rb_dyline:
                    rbGasline.setChecked(true);
                    rbGasline.setTextColor(Color.WHITE);
                    rbGasbar.setTextColor(0xFF9A9D93);
                    rbGaslv.setTextColor(0xFF9A9D93);
                    gasLineChart.setVisibility(View.VISIBLE);
                    gasBarChart.setVisibility(View.GONE);
                    gasLvView.setVisibility(View.GONE);
                    llDate4.setVisibility(View.GONE);
                    break;
                // Shows the list view and llDate4 and hides both charts.
                case R.id.rb_dylv:
                    rbGaslv.setChecked(true);
                    rbGaslv.setTextColor(Color.WHITE);
                    rbGasline.setTextColor(0xFF9A9D93);
                    rbGasbar.setTextColor(0xFF9A9D93);
                    gasLineChart.setVisibility(View.GONE);
                    gasBarChart.setVisibility(View.GONE);
                    gasLvView.setVisibility(View.VISIBLE);
                    llDate4.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };
}
