/*
 * Shows three grouped bar charts: hourly, daily and monthly. Each chart compares a previous period
 * (left bar of each pair) with the current one (right bar). onCreate fills the fixed x-axis label
 * lists, configures each chart, shows its loading overlay and requests its data through
 * IntefaceManager with the shared handler. Each reply reaches handlerMessage, which picks the
 * chart from the statsType string in the message bundle. updateChartData then rebuilds that
 * chart's two entry lists and hands them to the matching setChartData method, and the overlay is
 * hidden. All three charts share the two single-colour gradient lists, while each chart owns its
 * label list, entry pair and loading view.
 */
package com.zalnovex.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ChartMarkerView;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PLoadActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private BarChart chartView1;
    private BarChart chartView2;
    private BarChart chartView3;
    /**
     * One gradient each: every chart paints its left series with lastGradient and its right series
     * with thisGradient.
     */
    private List<GradientColor> lastGradient = new ArrayList<GradientColor>();
    private List<GradientColor> thisGradient = new ArrayList<GradientColor>();
    /**
     * X-axis labels looked up by integer x value: 24 hour labels, 7 weekday labels and 12 month
     * labels. They are filled once by initDatas before the axes are configured.
     */
    private List<String> activities1 = new ArrayList<String>();
    private List<String> activities2 = new ArrayList<String>();
    private List<String> activities3 = new ArrayList<String>();
    /**
     * Entries come in left/right pairs per chart: entries1/2 for chartView1, entries3/4 for
     * chartView2 and entries5/6 for chartView3. updateChartData clears and refills a pair on every
     * reply.
     */
    private List<BarEntry> entries1 = new ArrayList<BarEntry>(); // 昨日负载数值
    private List<BarEntry> entries2 = new ArrayList<BarEntry>(); // 今日负载数值
    private List<BarEntry> entries3 = new ArrayList<BarEntry>(); // 上周负载数值
    private List<BarEntry> entries4 = new ArrayList<BarEntry>(); // 本周负载数值
    private List<BarEntry> entries5 = new ArrayList<BarEntry>(); // 去年负载数值
    private List<BarEntry> entries6 = new ArrayList<BarEntry>(); // 今年负载数值
    /**
     * Passed to every data request so that replies come back through handlerMessage; onDestroy
     * empties its queue.
     */
    private HandlerUtil.HandlerMessage handler;
    /**
     * Overlays shown by loadingDatas while a request is pending and hidden by handlerMessage when
     * its reply arrives.
     */
    private RelativeLayout loading1View;
    private RelativeLayout loading2View;
    private RelativeLayout loading3View;

    @Override

    public void handlerMessage(Message msg) {
        // Only what == 2 is handled; any other message is ignored.
        if (msg.what == 2) {
            // 作用于load视图
            Map<Object, Object> datasMap = null;
            if (msg.obj != null) {
                // The payload must map Integer keys to double[] values. updateChartData casts each
                // value without checking, so any other value type throws ClassCastException there.
                datasMap = (Map<Object, Object>) msg.obj;
            }

            // 解析报表类型
            String statsType = msg.getData().getString("statsType");
            // A missing or non-numeric statsType falls back to 1, so the reply is drawn on the
            // hourly chart.
            int type = 1;
            if(statsType != null && Tooles.isInteger(statsType)){
                type = Integer.parseInt(statsType);
            }

            // 刷新UI
            updateChartData(type, datasMap);

            // 隐藏正在加载
            if (type == 1) {
                loading1View.setVisibility(View.GONE);
            }
            else if (type == 2) {
                loading2View.setVisibility(View.GONE);
            }
            else {
                loading3View.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.load);
        // Created before the loadingDatas calls at the end of this method, which pass it on as the
        // reply target.
        handler = new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        // Must run before the axes are configured, because the label counts below are read from
        // the sizes of the activities lists.
        initDatas();// 初始化数据

        loading1View = (RelativeLayout) findViewById(R.id.chart1_loadingbg);
        chartView1 = (BarChart) findViewById(R.id.chart1);
        chartView1.getLegend().setEnabled(false); // 标签说明
        chartView1.getDescription().setEnabled(false); // 文本描述
        chartView1.getAxisRight().setEnabled(false); // 不显示右边轴
        chartView1.setDrawGridBackground(false); // 背景不绘制网格
        chartView1.setDragEnabled(false); // 关闭拖动手势
        chartView1.setPinchZoom(false); // 关闭捏合手势缩放的手势
        chartView1.setDoubleTapToZoomEnabled(false); // 关闭双击缩放
        chartView1.setNoDataText(""); // 关闭数据为空的文字描述

        // Sizes the chart wider than the screen. For example, with widthPixels = 1080: (1060 −
        // 0.17) / 8 × 48 = 1059.83 × 6 ≈ 6358.98, which truncates to 6358 px for 24 hourly groups.
        double width1 = StaticDatas.widthPixels - 20;
        ViewGroup.LayoutParams params = chartView1.getLayoutParams();
        params.width = (int) ((width1 - 0.17) / 8 * 48);
        chartView1.setLayoutParams(params);


        XAxis xAxis1 = chartView1.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置X轴标签的位置
        xAxis1.setTextSize(8f); // 设置标签字体的大小和颜色
        xAxis1.setTextColor(Color.LTGRAY);
        xAxis1.setDrawGridLines(false); // 不绘制网格线
        xAxis1.setDrawAxisLine(false); // 不绘制坐标轴线
        xAxis1.setCenterAxisLabels(true); // 使标签居中
        xAxis1.setValueFormatter(new MyCustomXAxisValue1());
        // With 24 hour labels this asks for 23 axis labels; an empty or single-item list gives 0.
        if (activities1.size() > 1) {
            xAxis1.setLabelCount(activities1.size() - 1);
        } else {
            xAxis1.setLabelCount(0);
        }

        YAxis yAxis1 = chartView1.getAxisLeft();
        yAxis1.setTextSize(8f);
        yAxis1.setTextColor(Color.LTGRAY);
        // The fixed 0–6 range with 5 forced labels puts ticks at 0, 1.5, 3, 4.5 and 6.
        // updateChartData keeps this maximum when there is no data and switches to automatic
        // scaling otherwise.
        yAxis1.setAxisMinimum(0f);
        yAxis1.setAxisMaximum(6f);
        yAxis1.setLabelCount(5, true); // 固定显示5个刻度
        yAxis1.setDrawAxisLine(false);
        yAxis1.setDrawZeroLine(false);
        yAxis1.setDrawLimitLinesBehindData(true); // 将限制线绘制在数据后方
        yAxis1.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 }, 0)); // 设置虚线网格

        // The marker shows the text stored in each BarEntry's data by updateChartData when a bar
        // is tapped.
        ChartMarkerView mv1 = new ChartMarkerView(this);
        mv1.setChartView(chartView1); // For bounds control
        chartView1.setMarker(mv1); // Set the marker to the chart

        loading2View = (RelativeLayout) findViewById(R.id.chart2_loadingbg);
        chartView2 = (BarChart) findViewById(R.id.chart2);
        chartView2.getLegend().setEnabled(false); // 标签说明
        chartView2.getDescription().setEnabled(false); // 文本描述
        chartView2.getAxisRight().setEnabled(false); // 不显示右边轴
        chartView2.setDrawGridBackground(false); // 背景不绘制网格
        chartView2.setDragEnabled(false); // 关闭拖动手势
        chartView2.setPinchZoom(false); // 关闭捏合手势缩放的手势
        chartView2.setDoubleTapToZoomEnabled(false); // 关闭双击缩放
        chartView2.setNoDataText(""); // 关闭数据为空的文字描述

        double width2 = StaticDatas.widthPixels - 20;
        ViewGroup.LayoutParams params2 = chartView2.getLayoutParams();
        // The weekly chart is 14/8 = 1.75 screen widths. For a 1080 px screen: 1059.83 × 1.75 ≈
        // 1854 px for 7 groups.
        params2.width = (int) ((width2 - 0.17) / 8 * 14);
        chartView2.setLayoutParams(params2);

        XAxis xAxis2 = chartView2.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置X轴标签的位置
        xAxis2.setTextSize(8f); // 设置标签字体的大小和颜色
        xAxis2.setTextColor(Color.LTGRAY);
        xAxis2.setDrawGridLines(false); // 不绘制网格线
        xAxis2.setDrawAxisLine(false); // 不绘制坐标轴线
        xAxis2.setCenterAxisLabels(true); // 使标签居中
        xAxis2.setValueFormatter(new MyCustomXAxisValue2());
        if (activities2.size() > 1) {
            xAxis2.setLabelCount(activities2.size() - 1);
        } else {
            xAxis2.setLabelCount(0);
        }

        YAxis yAxis2 = chartView2.getAxisLeft();
        yAxis2.setTextSize(8f);
        yAxis2.setTextColor(Color.LTGRAY);
        yAxis2.setAxisMinimum(0f);
        yAxis2.setAxisMaximum(6f);
        yAxis2.setLabelCount(5, true); // 固定显示5个刻度
        yAxis2.setDrawAxisLine(false);
        yAxis2.setDrawZeroLine(false);
        yAxis2.setDrawLimitLinesBehindData(true); // 将限制线绘制在数据后方
        yAxis2.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 }, 0)); // 设置虚线网格

        ChartMarkerView mv2 = new ChartMarkerView(this);
        mv2.setChartView(chartView2); // For bounds control
        chartView2.setMarker(mv2); // Set the marker to the chart

        loading3View = (RelativeLayout) findViewById(R.id.chart3_loadingbg);
        chartView3 = (BarChart) findViewById(R.id.chart3);
        chartView3.getLegend().setEnabled(false); // 标签说明
        chartView3.getDescription().setEnabled(false); // 文本描述
        chartView3.getAxisRight().setEnabled(false); // 不显示右边轴
        chartView3.setDrawGridBackground(false); // 背景不绘制网格
        chartView3.setDragEnabled(false); // 关闭拖动手势
        chartView3.setPinchZoom(false); // 关闭捏合手势缩放的手势
        chartView3.setDoubleTapToZoomEnabled(false); // 关闭双击缩放
        chartView3.setNoDataText(""); // 关闭数据为空的文字描述

        double width3 = StaticDatas.widthPixels - 20;
        ViewGroup.LayoutParams params3 = chartView3.getLayoutParams();
        // The monthly chart is 24/8 = 3 screen widths. For a 1080 px screen: 1059.83 × 3 ≈ 3179 px
        // for 12 groups.
        params3.width = (int) ((width3 - 0.17) / 8 * 24);
        chartView3.setLayoutParams(params3);

        XAxis xAxis3 = chartView3.getXAxis();
        xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置X轴标签的位置
        xAxis3.setTextSize(8f); // 设置标签字体的大小和颜色
        xAxis3.setTextColor(Color.LTGRAY);
        xAxis3.setDrawGridLines(false); // 不绘制网格线
        xAxis3.setDrawAxisLine(false); // 不绘制坐标轴线
        xAxis3.setCenterAxisLabels(true); // 使标签居中
        xAxis3.setValueFormatter(new MyCustomXAxisValue3());
        if (activities3.size() > 1) {
            xAxis3.setLabelCount(activities3.size() - 1);
        } else {
            xAxis3.setLabelCount(0);
        }

        YAxis yAxis3 = chartView3.getAxisLeft();
        yAxis3.setTextSize(8f);
        yAxis3.setDrawAxisLine(false);
        yAxis3.setTextColor(Color.LTGRAY);
        yAxis3.setAxisMinimum(0f);
        yAxis3.setAxisMaximum(6f);
        yAxis3.setLabelCount(5, true); // 固定显示5个刻度
        yAxis3.setDrawZeroLine(false);
        yAxis3.setDrawLimitLinesBehindData(true); // 将限制线绘制在数据后方
        yAxis3.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 }, 0)); // 设置虚线网格

        ChartMarkerView mv3 = new ChartMarkerView(this);
        mv3.setChartView(chartView3); // For bounds control
        chartView3.setMarker(mv3); // Set the marker to the chart

        // 加载日、周、年三个报表
        loadingDatas("1");
        // The three requests are sent back to back, and their replies may arrive in any order;
        // each reply carries its own statsType, so order doesn't matter.
        loadingDatas("2");
        loadingDatas("3");

        // Registered with the application-wide list here and removed again in onDestroy.
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the label and entry lists once the charts no longer need them.
        activities1.clear();
        activities2.clear();
        activities3.clear();
        entries1.clear();
        entries2.clear();
        entries3.clear();
        entries4.clear();
        entries5.clear();
        entries6.clear();
        // Drops anything still queued on the handler, so a reply that arrives after destruction is
        // not processed against views that are gone.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     * Maps an x value on the hourly axis to its hour label by truncating the float to an index.
     */
    private class MyCustomXAxisValue1 extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            String value1 = "";
            try{
                // Centred labels can fall on fractional or out-of-range x values. The cast
                // truncates, for example 23.5 becomes 23, and an index outside 0–23 throws, which
                // the catch turns into an empty label.
                value1 = activities1.get((int) value);
            }
            catch (Exception e){
            }
            return value1;
        }
    }

    private class MyCustomXAxisValue2 extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            // Same lookup as the hourly formatter, over the 7 weekday labels; out-of-range
            // positions return "".
            String value2 = "";
            try{
                value2 = activities2.get((int) value);
            }
            catch (Exception e){
            }
            return value2;
        }
    }

    private class MyCustomXAxisValue3 extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            // Uses a fixed month string resource for each index instead of the activities3 list.
            // Index 0 is the first month and index 11 the twelfth.
            int intValue = (int) value;
            if (intValue == 0) {
                return getString(R.string.s_1month);
            }
            if (intValue == 1) {
                return getString(R.string.s_2month);
            }
            if (intValue == 2) {
                return getString(R.string.s_3month);
            }
            if (intValue == 3) {
                return getString(R.string.s_4month);
            }
            if (intValue == 4) {
                return getString(R.string.s_5month);
            }
            if (intValue == 5) {
                return getString(R.string.s_6month);
            }
            if (intValue == 6) {
                return getString(R.string.s_7month);
            }
            if (intValue == 7) {
                return getString(R.string.s_8month);
            }
            if (intValue == 8) {
                return getString(R.string.s_9month);
            }
            if (intValue == 9) {
                return getString(R.string.s_10month);
            }
            if (intValue == 10) {
                return getString(R.string.s_11month);
            }
            if (intValue == 11) {
                return getString(R.string.s_12month);
            }
            // Any index outside 0–11, including negative ones, shows the first month's label
            // instead of being left blank.
            return getString(R.string.s_1month);
        }
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // Each GradientColor takes a start and an end colour; the left series uses one pair, the
        // right series the other.
        GradientColor gdcolor1 = new GradientColor(-1, 0xFF1C57FF);
        lastGradient.add(gdcolor1); // 上期负载的颜色范围
        GradientColor gdcolor2 = new GradientColor(-1, 0xFF0DD667);
        thisGradient.add(gdcolor2); // 本期负载的颜色范围

        // 通过x轴的值映射到标签，用于显示
        // 1天按每小时一个数据点，共24个点
        for (int i = 0; i < 24; i++) {
            // Hour labels are the plain numbers "0" to "23"; updateChartData also uses them as the
            // first line of each hourly tooltip.
            activities1.add("" + i);
        }

        // 通过x轴的值映射到标签，用于显示
        // 周一到周日7天
        String[] weekinfos = new String[]{getString(R.string.s_week1),
                getString(R.string.s_week2), getString(R.string.s_week3),
                getString(R.string.s_week4), getString(R.string.s_week5),
                getString(R.string.s_week6), getString(R.string.s_week7)};
        // Monday-to-Sunday labels, in the order of the keys 1 to 7 that updateChartData reads for
        // the weekly chart.
        for (int i = 0; i < 7; i++) {
            activities2.add(weekinfos[i]);
        }

        // 通过x轴的值映射到标签，用于显示
        // 1年12个月
        for (int i = 0; i < 12; i++) {
            // Loop indices 0–11 each get their month's string.
            if (i == 0) {
                activities3.add(getString(R.string.s_1month));
            }
            else if (i == 1) {
                activities3.add(getString(R.string.s_2month));
            }
            else if (i == 2) {
                activities3.add(getString(R.string.s_3month));
            }
            else if (i == 3) {
                activities3.add(getString(R.string.s_4month));
            }
            else if (i == 4) {
                activities3.add(getString(R.string.s_5month));
            }
            else if (i == 5) {
                activities3.add(getString(R.string.s_6month));
            }
            else if (i == 6) {
                activities3.add(getString(R.string.s_7month));
            }
            else if (i == 7) {
                activities3.add(getString(R.string.s_8month));
            }
            else if (i == 8) {
                activities3.add(getString(R.string.s_9month));
            }
            else if (i == 9) {
                activities3.add(getString(R.string.s_10month));
            }
            else if (i == 10) {
                activities3.add(getString(R.string.s_11month));
            }
            else if (i == 11) {
                activities3.add(getString(R.string.s_12month));
            }
            else if (i == 12) {
                activities3.add(getString(R.string.s_2month));
            }
        }
    }

    /**
     * Shows the overlay that matches stats_type and then sends the request. For a string other
     * than "1", "2" or "3", no overlay is shown, but the request is still sent.
     */
    private void loadingDatas(String stats_type) {
        if (stats_type.equals("1")) {
            loading1View.setVisibility(View.VISIBLE);
        }
        else if (stats_type.equals("2")) {
            loading2View.setVisibility(View.VISIBLE);
        }
        else if (stats_type.equals("3")) {
            loading3View.setVisibility(View.VISIBLE);
        }
        // 发起下载规定的报表数据，在Main主线程中回调处理UI变更
        IntefaceManager.sendLast2xLoadStats(stats_type, handler);
    }

    /**
     * Puts entries1 (left) and entries2 (right) into the hourly chart, lays the bars out in 24
     * groups, and then sets highlighting and animation.
     */
    private void setChartData1() {
        // Later replies reuse the two existing data sets and only swap in the new value lists.
        // This relies on the else branch having built exactly two sets, read back by index 0 and
        // 1.
        if (chartView1.getData() != null &&
                ((BarData) chartView1.getData()).getDataSetCount() > 0) {
            // 1 set左
            BarDataSet set1 = (BarDataSet) ((BarData) chartView1.getData()).getDataSetByIndex(0);
            // 2 set右
            BarDataSet set2 = (BarDataSet) ((BarData) chartView1.getData()).getDataSetByIndex(1);

            // 1 set左
            set1.setValues(entries1);
            // 2 set右
            set2.setValues(entries2);

            ((BarData) chartView1.getData()).notifyDataChanged();
            // Both the data object and the chart must be notified, so the chart recomputes its
            // value ranges and redraws with the new entries.
            chartView1.notifyDataSetChanged();
        } else {
            // 1 set左
            BarDataSet set1 = new BarDataSet(entries1, "昨日负载");
            // Per-bar value labels and icons are turned off; the values are shown only through the
            // marker.
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setGradientColors(lastGradient);
            // 2 set右
            BarDataSet set2 = new BarDataSet(entries2, "今日负载");
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            set2.setGradientColors(thisGradient);

            // 组合
            BarData data = new BarData(set1, set2);
            data.setValueTextColor(Color.DKGRAY);
            data.setValueTextSize(8f);
            // This width is overwritten a few lines below by the 0.35 width applied on both paths.
            data.setBarWidth(0.2f);
            chartView1.setData(data);
        }

        // The bar width is applied on both paths, because the group width below depends on it.
        chartView1.getBarData().setBarWidth(0.35f);
        chartView1.getXAxis().setAxisMinimum(0f);
        // The group width is sets × (barWidth + barSpace) + groupSpace = 2 × (0.35 + 0.07) + 0.16
        // = 1.0. That gives an axis maximum of 24, one unit per hour.
        chartView1.getXAxis().setAxisMaximum(chartView1.getBarData().getGroupWidth(0.16f, 0.07f) * 24f);
        // Lays out the bar pairs from x = 0. Group i spans i to i + 1, so the centred axis labels
        // sit under each pair.
        chartView1.groupBars(0f, 0.16f, 0.07f);

        // Clears any marker left on screen from the previous data before the new values appear.
        chartView1.highlightValues(null); //fire a cancel highlight action
        // Highlighting and the 3-second animation are skipped only when the left series is a
        // single −1 placeholder and the right series is empty. Every other case enables taps and
        // animates.
        if (this.entries1.size() == 1 && this.entries2.size() == 0) {
            if (entries1.get(0).getY() == -1f) {
                chartView1.getData().setHighlightEnabled(false);
            } else {
                chartView1.getData().setHighlightEnabled(true);
                chartView1.animateXY(3000, 3000);
            }
        } else {
            chartView1.getData().setHighlightEnabled(true);
            chartView1.animateXY(3000, 3000);
        }
    }

    /**
     * Same sequence as setChartData1, using entries3 (previous week) and entries4 (current week)
     * on the weekly chart.
     */
    private void setChartData2() {
        if (chartView2.getData() != null &&
                ((BarData) chartView2.getData()).getDataSetCount() > 0) {
            // 1 set左
            BarDataSet set1 = (BarDataSet) ((BarData) chartView2.getData()).getDataSetByIndex(0);
            // 2 set右
            BarDataSet set2 = (BarDataSet) ((BarData) chartView2.getData()).getDataSetByIndex(1);

            // 1 set左
            set1.setValues(entries3);
            // 2 set右
            set2.setValues(entries4);

            ((BarData) chartView2.getData()).notifyDataChanged();
            chartView2.notifyDataSetChanged();
        } else {
            // 1 set左
            BarDataSet set1 = new BarDataSet(entries3, "上周负载");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setGradientColors(lastGradient);
            // 2 set右
            BarDataSet set2 = new BarDataSet(entries4, "本周负载");
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            set2.setGradientColors(thisGradient);

            // 组合
            BarData data = new BarData(set1, set2);
            data.setValueTextColor(Color.DKGRAY);
            data.setValueTextSize(8f);
            data.setBarWidth(0.2f);
            chartView2.setData(data);
        }

        chartView2.getBarData().setBarWidth(0.35f);
        chartView2.getXAxis().setAxisMinimum(0f);
        // With the same 1.0 group width, the axis covers 0 to 7, one unit per weekday.
        chartView2.getXAxis().setAxisMaximum(chartView2.getBarData().getGroupWidth(0.16f, 0.07f) * 7f);
        chartView2.groupBars(0f, 0.16f, 0.07f);

        chartView2.highlightValues(null); //fire a cancel highlight action
        if (this.entries3.size() == 1 && this.entries4.size() == 0) {
            // The placeholder test reads only the first left entry; it is reached only when
            // entries3 holds a single item and entries4 is empty.
            if (entries3.get(0).getY() == -1f) {
                chartView2.getData().setHighlightEnabled(false);
            } else {
                chartView2.getData().setHighlightEnabled(true);
                chartView2.animateXY(3000, 3000);
            }
        } else {
            chartView2.getData().setHighlightEnabled(true);
            chartView2.animateXY(3000, 3000);
        }
    }

    /**
     * Same sequence as setChartData1, using entries5 (previous year) and entries6 (current year)
     * on the monthly chart.
     */
    private void setChartData3() {
        if (chartView3.getData() != null &&
                ((BarData) chartView3.getData()).getDataSetCount() > 0) {
            // 1 set左
            BarDataSet set1 = (BarDataSet) ((BarData) chartView3.getData()).getDataSetByIndex(0);
            // 2 set右
            BarDataSet set2 = (BarDataSet) ((BarData) chartView3.getData()).getDataSetByIndex(1);

            // 1 set左
            set1.setValues(entries5);
            // 2 set右
            set2.setValues(entries6);

            ((BarData) chartView3.getData()).notifyDataChanged();
            chartView3.notifyDataSetChanged();
        } else {
            // 1 set左
            BarDataSet set1 = new BarDataSet(entries5, "去年负载");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setGradientColors(lastGradient);
            // 2 set右
            BarDataSet set2 = new BarDataSet(entries6, "今年负载");
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            set2.setGradientColors(thisGradient);

            // 组合
            BarData data = new BarData(set1, set2);
            data.setValueTextSize(8f);
            data.setValueTextColor(Color.DKGRAY);
            data.setBarWidth(0.2f);
            chartView3.setData(data);
        }

        chartView3.getBarData().setBarWidth(0.35f);
        chartView3.getXAxis().setAxisMinimum(0f);
        // The axis covers 0 to 12, one unit per month.
        chartView3.getXAxis().setAxisMaximum(chartView3.getBarData().getGroupWidth(0.16f, 0.07f) * 12f);
        chartView3.groupBars(0f, 0.16f, 0.07f);

        chartView3.highlightValues(null); //fire a cancel highlight action
        // This matches the state updateChartData leaves when neither yearly series has data: one
        // −1 placeholder in entries5 and nothing in entries6. The chart then stays static and
        // cannot be tapped.
        if (this.entries5.size() == 1 && this.entries6.size() == 0) {
            if (entries5.get(0).getY() == -1f) {
                chartView3.getData().setHighlightEnabled(false);
            } else {
                chartView3.getData().setHighlightEnabled(true);
                chartView3.animateXY(3000, 3000);
            }
        } else {
            chartView3.getData().setHighlightEnabled(true);
            chartView3.animateXY(3000, 3000);
        }
    }

    /**
     * Rebuilds one chart's entry pair from the reply map and redraws that chart. maxEntries sets
     * how many slots are read, and indexValue shifts slot i to map key i + indexValue.
     */
    private void updateChartData(int stats_type, Map<Object, Object> datasMap) {
        int maxEntries = 1, indexValue = 0; // 数据点个数及数据键的起始偏移
        if (stats_type == 1) {
            // 清空数据
            entries1.clear();
            entries2.clear();
            // Hourly keys start at 0, so slot i reads key i (0 to 23).
            maxEntries = 24; // 一天24小时
            indexValue = 0;
        }
        else if (stats_type == 2) {
            // 清空数据
            entries3.clear();
            entries4.clear();
            maxEntries = 7; // 一周7天
            // Weekly keys start at 1. For example, slot 0 reads key 1, the first weekday, and is
            // drawn at x = 0.
            indexValue = 1;
        }
        else {
            // 清空数据
            entries5.clear();
            entries6.clear();
            maxEntries = 12; // 一年12个月
            // Monthly keys run from 1 to 12, so slot 0 holds the first month.
            indexValue = 1;
        }
        double[] value;
        for (int i = 0; i < maxEntries; i++) {
            // -1 marks "no data". A negative value inside a series becomes a -1 placeholder below
            // the visible range, so later slots keep their positions; trailing ones are dropped below.
            float tLValue = -1f, tRValue = -1f; // 默认数据对象为空值
            // The key is an autoboxed Integer, so a map keyed by Long or String never matches.
            // Every slot then stays −1, and the series is later emptied and replaced by
            // placeholders.
            if (datasMap != null && datasMap.containsKey(i + indexValue)) {
                // value[0] is the previous-period figure and value[1] the current one. Either
                // element can be missing from the array, and that side stays −1.
                value = (double[]) datasMap.get(i + indexValue);
                if (value.length > 0) {
                    tLValue = (float) value[0];
                }
                if (value.length > 1) {
                    tRValue = (float) value[1];
                }
            }

            // Each slot adds exactly one entry to each list, real or placeholder, so entry index
            // and x value stay equal until trailing placeholders are removed.
            if (stats_type == 1) {
                if (!(tLValue < 0)) {
                    BarEntry itemEntry = new BarEntry(i, tLValue);
                    // Both bars of a slot carry the same tooltip, so tapping either one shows both
                    // figures, truncated to int. For example, at hour 5 with values 3.7 and −1 the
                    // text is "5", "昨日负载：3" and "今日负载：-".
                    itemEntry.setData(activities1.get(i) +
                            "\n昨日负载：" + (tLValue < 0 ? "-" : (int)tLValue) +
                            "\n今日负载：" + (tRValue < 0 ? "-" : (int)tRValue));
                    entries1.add(itemEntry);
                } else {
                    // The −1 entry keeps position i occupied, and the tooltip on the other bar
                    // still shows "-" for this side.
                    entries1.add(new BarEntry(i, -1f));
                }
                if (!(tRValue < 0)) {
                    BarEntry itemEntry = new BarEntry(i, tRValue);
                    itemEntry.setData(activities1.get(i) +
                            "\n昨日负载：" + (tLValue < 0 ? "-" : (int)tLValue) +
                            "\n今日负载：" + (tRValue < 0 ? "-" : (int)tRValue));
                    entries2.add(itemEntry);
                } else {
                    entries2.add(new BarEntry(i, -1f));
                }
            }
            else if (stats_type == 2) {
                if (!(tLValue < 0)) {
                    BarEntry itemEntry = new BarEntry(i, tLValue);
                    itemEntry.setData(activities2.get(i) +
                            "\n上周负载：" + (tLValue < 0 ? "-" : (int)tLValue) +
                            "\n本周负载：" + (tRValue < 0 ? "-" : (int)tRValue));
                    entries3.add(itemEntry);
                } else {
                    entries3.add(new BarEntry(i, -1f));
                }
                if (!(tRValue < 0)) {
                    BarEntry itemEntry = new BarEntry(i, tRValue);
                    itemEntry.setData(activities2.get(i) +
                            "\n上周负载：" + (tLValue < 0 ? "-" : (int)tLValue) +
                            "\n本周负载：" + (tRValue < 0 ? "-" : (int)tRValue));
                    entries4.add(itemEntry);
                } else {
                    entries4.add(new BarEntry(i, -1f));
                }
            }
            else {
                if (!(tLValue < 0)) {
                    BarEntry itemEntry = new BarEntry(i, tLValue);
                    // Monthly tooltips build their first line from the number i + 1 and "月"
                    // instead of the activities3 labels.
                    itemEntry.setData((i + 1) + "月" +
                            "\n去年负载：" + (tLValue < 0 ? "-" : (int)tLValue) +
                            "\n今年负载：" + (tRValue < 0 ? "-" : (int)tRValue));
                    entries5.add(itemEntry);
                } else {
                    entries5.add(new BarEntry(i, -1f));
                }
                if (!(tRValue < 0)) {
                    BarEntry itemEntry = new BarEntry(i, tRValue);
                    itemEntry.setData((i + 1) + "月" +
                            "\n去年负载：" + (tLValue < 0 ? "-" : (int)tLValue) +
                            "\n今年负载：" + (tRValue < 0 ? "-" : (int)tRValue));
                    entries6.add(itemEntry);
                } else {
                    entries6.add(new BarEntry(i, -1f));
                }
            }
        }

        // Trailing placeholders are removed first, so the empty-data checks below look only at
        // real values.
        if (stats_type == 1) {
            dropTrailingPlaceholders(entries1);
            dropTrailingPlaceholders(entries2);
            // With no real value on either side, the axis is fixed at 0–6 so the empty chart keeps
            // its ticks. Otherwise the maximum returns to automatic scaling from the data.
            if (entries1.size() == 0 && entries2.size() == 0) {
                chartView1.getAxisLeft().setAxisMaximum(6f);
            } else {
                chartView1.getAxisLeft().resetAxisMaximum();
            }
            // An emptied series gets a single −1 entry at x = 0, so each data set passed to
            // setChartData1 holds at least one entry.
            if(entries1.size() == 0){
                BarEntry itemEntry = new BarEntry(0f, -1f);
                entries1.add(itemEntry);
            }
            if(entries2.size() == 0){
                BarEntry itemEntry = new BarEntry(0f, -1f);
                entries2.add(itemEntry);
            }
            setChartData1();
        }
        else if (stats_type == 2) {
            dropTrailingPlaceholders(entries3);
            dropTrailingPlaceholders(entries4);
            if (entries3.size() == 0 && entries4.size() == 0) {
                chartView2.getAxisLeft().setAxisMaximum(6f);
            } else {
                chartView2.getAxisLeft().resetAxisMaximum();
            }
            if(entries3.size() == 0){
                BarEntry itemEntry = new BarEntry(0f, -1f);
                entries3.add(itemEntry);
            }
            if(entries4.size() == 0){
                BarEntry itemEntry = new BarEntry(0f, -1f);
                entries4.add(itemEntry);
            }
            setChartData2();
        }
        else {
            // The monthly chart handles empty data differently: a placeholder is added only to
            // entries5, and only when both series are empty, so entries6 can reach setChartData3
            // as an empty list.
            dropTrailingPlaceholders(entries5);
            dropTrailingPlaceholders(entries6);
            if(entries5.size() == 0 && entries6.size() == 0){
                chartView3.getAxisLeft().setAxisMaximum(6f);

                BarEntry itemEntry = new BarEntry(0f, -1f);
                entries5.add(itemEntry);
            }
            else{
                chartView3.getAxisLeft().resetAxisMaximum();
            }
            setChartData3();
        }
    }

    // A series ends at its last real value: the current period stops at the present hour, day or month.
    private static void dropTrailingPlaceholders(List<BarEntry> entries) {
        // Removes entries only from the end while their y is negative. For example, y values −1,
        // 2, −1, −1 become −1, 2, so leading and interior placeholders keep their x positions.
        while (entries.size() > 0 && entries.get(entries.size() - 1).getY() < 0) {
            entries.remove(entries.size() - 1);
        }
    }
}
