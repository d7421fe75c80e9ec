/*
 * Shows a line chart of daily warning and alarm counts for the current project inside a horizontal
 * scroll view. initData first looks up the loading, no-data and scroll views. It then configures
 * the chart axes in inCreate, which starts the first request, and registers for EventBus events;
 * an event with code 3 repeats the request. The request hands the handler to
 * IntefaceManager.sendAlarmTrend, and the handler turns either an AlarmTrend reply (what 5) or a
 * bundled list (what 1) into a three-part series. updateChartData parses that series into parallel
 * lists, builds entries and sizes the chart, then setChatData styles and attaches the two data
 * sets, while the x-axis formatter reads the same times list.
 */
package com.zalnovex.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalnovex.activity.R;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmTrend;
import com.zalnovex.model.EBusModel;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.MyMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chart state lives in fields shared by the handler, updateChartData, setChatData and the x-axis
 * formatter, so each reply overwrites what the formatter labels.
 */
public class FmAlarmTrend extends BaseFragment {
    private LineChart chartView;
    /**
     * Entry lists rebuilt on every reply, with x set to the list index; valsComp1 takes warning
     * values and valsComp2 alarm values.
     */
    private List<Entry> valsComp1 = new ArrayList<>();//预警
    private List<Entry> valsComp2 = new ArrayList<Entry>();//报警
    /**
     * Parallel lists where the same index is the same day; times also drives the x-axis labels.
     */
    private List<String> warns = new ArrayList<>();
    private List<String> alarms = new ArrayList<>();
    private List<String> times = new ArrayList<>();
    /**
     * Maxima of the current reply, reset in updateChartData; maxNumber, the larger of the two,
     * sets the y-axis floor.
     */
    private int maxAlarm = 0, maxWarn = 0;
    private int maxNumber = 0;
    /**
     * scrollView and scroll both bind R.id.scroll: one is scrolled back to the start, the other is
     * shown or hidden.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout loadingBgView;//loading界面
    private TextView tvNodata;
    private HorizontalScrollView scroll;

    public static FmAlarmTrend newInstance() {
        return new FmAlarmTrend();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBusModel ev) {
        // Only code 3 reloads, and it shows the loading overlay.
        if (ev.getCode()==3){
            getDatas(true);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fm_alarm_trend;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The views must be found before inCreate, because inCreate calls getDatas, which shows
        // loadingBgView, and the handler later toggles tvNodata and scroll.
        setRefresh();
        inCreate();
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setRefresh() {
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        tvNodata = (TextView) findViewById(R.id.tv_Nodata);
        scroll = (HorizontalScrollView) findViewById(R.id.scroll);
    }

    /**
     * IsHead only decides whether the loading overlay appears; the entry lists and times are
     * cleared either way.
     */
    private void getDatas(boolean IsHead) {
        if (IsHead)
            loadingBgView.setVisibility(View.VISIBLE);
        valsComp1.clear();
        valsComp2.clear();
        times.clear();
        String code = "";
        try {
            // A null or empty ProjectCode leaves code as the empty string, which is still sent.
            if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0) {
                code = StaticDatas.ProjectCode;
            }
        } catch (Exception ex) {
        }
        // The result arrives later through handler, as message what 5 or what 1.
        IntefaceManager.sendAlarmTrend(code, handler);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5://sendAlarmTrend回复的AlarmTrend
                // Case 5 falls through to case 1, so both reply shapes share one display path.
                case 1:
                    Bundle bundle = msg.getData();
                    // For what 5 the series is built from the AlarmTrend in msg.obj; for what 1 it
                    // is the "map" list from the bundle, and in both only the first element is
                    // used.
                    ArrayList alist = msg.what == 5 ? trendSeries((AlarmTrend) msg.obj) : bundle.getStringArrayList("map");
                    // A null or empty list shows the no-data text; the loading overlay is hidden
                    // on both branches.
                    if (alist != null && alist.size() > 0) {
                        List<Object> series = (List<Object>) alist.get(0);
                        tvNodata.setVisibility(View.GONE);
                        scroll.setVisibility(View.VISIBLE);
                        updateChartData(series);
                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                        scroll.setVisibility(View.GONE);
                    }
                    loadingBgView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * The AlarmTrend reply (oldest day first) as the one "map" entry: the warn, alarm and time
     * texts, newest first.
     */
    private ArrayList<Object> trendSeries(AlarmTrend trend) {
        // A null trend or any null array yields an empty list, which the handler treats as no
        // data.
        ArrayList<Object> map = new ArrayList<>();
        if (trend == null || trend.getxAxis() == null || trend.getAlarm() == null || trend.getWarn() == null) return map;
        List<Object> series = new ArrayList<>();
        // Order is warn, alarm, time, matching the indexes updateChartData reads; each array is
        // reversed and stored as its list text, e.g. warn {1, 2, 3} becomes "[3, 2, 1]".
        for (String[] values : new String[][]{trend.getWarn(), trend.getAlarm(), trend.getxAxis()}) {
            List<String> list = new ArrayList<>(Arrays.asList(values));
            Collections.reverse(list);
            series.add(list.toString());
        }
        map.add(series);
        return map;
    }

    public void inCreate() {

        scrollView = (HorizontalScrollView) findViewById(R.id.scroll);

        chartView = (LineChart) findViewById(R.id.chart);
        chartView.getLegend().setEnabled(false);
        chartView.getDescription().setEnabled(false);
        chartView.getAxisRight().setEnabled(false);
        chartView.setDrawGridBackground(false);
        chartView.setDragEnabled(false);
        chartView.setPinchZoom(false);
        chartView.setDoubleTapToZoomEnabled(false);
        // Shown by the chart itself when it holds no data.
        chartView.setNoDataText(getResources().getString(R.string.str_no_data));
        DisplayMetrics dm = new DisplayMetrics();
        getFragmentActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        // Initial width is the screen width minus twice each margin dimension; updateChartData
        // replaces it once data arrives.
        int contentWidth = mScreenWidth - (int) getResources().getDimension(R.dimen.alarmdetails_tabhost_mn) * 2;
        contentWidth = contentWidth - (int) getResources().getDimension(R.dimen.load_chart_mn) * 2;
        ViewGroup.LayoutParams layoutParams = chartView.getLayoutParams();
        layoutParams.width = contentWidth;
        XAxis xAxis = chartView.getXAxis();
        //X轴为显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //文字颜色
        xAxis.setTextColor(Color.BLACK);
        //x轴线宽
        xAxis.setAxisLineWidth(3f);
        //最小间距
        xAxis.setGranularity(1f);
        //x轴字体大小
        xAxis.setTextSize(8f);
        //x轴线为白色
        xAxis.setAxisLineColors(Color.WHITE, Color.WHITE);
        //显示网格线
        xAxis.setDrawGridLines(true);
        //网格线为虚线
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0));
        //X轴文字格式
        xAxis.setValueFormatter(new MyCustomXAxisValueFormatter());

        // On the first call times is normally empty, so the else branch sets zero labels;
        // updateChartData repeats this sizing with real data.
        if (times.size() > 0) {
            double wdh = 0.17;
            if (times.size() < 9) {
                wdh = (0.17 * (times.size() - 1) / 8);
            }
            xAxis.setAxisMaximum(times.size() - 1 + (float) wdh);
            xAxis.setLabelCount(times.size() - 1);
        } else {
            xAxis.setLabelCount(0);
        }

        YAxis leftYAxis = chartView.getAxisLeft();
        leftYAxis.setTextSize(11f);
        //字体颜色
        leftYAxis.setTextColor(Color.BLACK);
        // setChatData later replaces this floor with one scaled to the data.
        leftYAxis.setAxisMinimum(0f);
        //左侧y轴线宽
        leftYAxis.setAxisLineWidth(3f);
        //y轴线白色
        leftYAxis.setAxisLineColors(Color.WHITE, Color.WHITE);
        leftYAxis.setDrawZeroLine(false);

        leftYAxis.setDrawGridLines(false);
        //limit lines are drawn behind the data
        leftYAxis.setDrawLimitLinesBehindData(true);
        // The request starts only after the axes are configured.
        getDatas(true);
        MyMarkerView mv = new MyMarkerView(getFragmentActivity(), R.layout.custom_marker_view);
        mv.setChartView(chartView); // For bounds control
        chartView.setMarker(mv);
    }

    private void updateChartData(final List<Object> series) {
        valsComp1.clear();
        valsComp2.clear();
        times.clear();
        maxAlarm = 0;
        maxWarn = 0;
        maxNumber = 0;
        String alarmItem = "";
        String warnItem = "";
        String timeItem = "";
        if (series != null && series.size() > 0) {
            // Index 0 ends up in warns and index 1 in alarms despite the local names, so a
            // trendSeries reply feeds warn values into warns.
            alarmItem = series.get(0).toString();
            warnItem = series.get(1).toString();
            timeItem = series.get(2).toString();
        }

        // Texts of three characters or fewer, such as "[]" or "[7]", count as no data, and the
        // lists are not reparsed.
        if (alarmItem.length() > 3 && warnItem.length() > 3 && timeItem.length() > 3) {
            warns = Tooles.StringReplaceToList(alarmItem);
            alarms = Tooles.StringReplaceToList(warnItem);
            times = Tooles.StringReplaceToList(timeItem);
            if (times.size() > 0) {
                // SubstringToList runs only when times has items.
                times = Tooles.SubstringToList(times,getFragmentActivity());
            }
            try {
                // This second reversal undoes the one in trendSeries, so for an AlarmTrend reply
                // index 0 is again the oldest day.
                Collections.reverse(warns);
                Collections.reverse(alarms);
                Collections.reverse(times);
            } catch (Exception ex) {
            }
        }

        if (warns.size() > 0 && alarms.size() > 0 && times.size() > 0) {
            // The loop runs over alarms.size() and reads warns at each index, so warns must be at
            // least as long as alarms.
            for (int i = 0; i < alarms.size(); i++) {
                // getResources needs an attached fragment, so entries are skipped while detached.
                if (isAdded()) {
                    // When a new maximum is found, the value is parsed with Integer.parseInt, so
                    // the values must be integer text.
                    if (maxAlarm < Float.parseFloat(alarms.get(i))) {
                        maxAlarm = Integer.parseInt(alarms.get(i));
                    }
                    if (maxWarn < Float.parseFloat(warns.get(i))) {
                        maxWarn = Integer.parseInt(warns.get(i));
                    }
                    Entry c1e1 = new Entry(i, Float.parseFloat(warns.get(i).trim()));
                    c1e1.setData("" + getResources().getString(R.string.early_early_warning));
                    Entry c2e2 = new Entry(i, Float.parseFloat(alarms.get(i).trim()));
                    c2e2.setData("" + getResources().getString(R.string.early_call_police));
                    valsComp1.add(c1e1);
                    valsComp2.add(c2e2);
                }
            }
            maxNumber = maxAlarm > maxWarn ? maxAlarm : maxWarn;

            //获取屏幕宽度
            DisplayMetrics dm = new DisplayMetrics();
            getFragmentActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width holds about eight points per screen: with widthPixels 1080, sw is 1060, and 30
            // days give (1059.83 / 8) * 30 ≈ 3974 px.
            double sw = dm.widthPixels - 20;
            double sz = times.size();
            //保持图形一致性
            ViewGroup.LayoutParams layoutParams = chartView.getLayoutParams();
            layoutParams.width = (int) ((sw - 0.17) / 8 * sz);
            //动态计算图形宽度
            chartView.setLayoutParams(layoutParams);

            // Headroom after the last point: with 9 or more days it is 0.17, otherwise 0.17 * (n -
            // 1) / 8, so 5 days give an axis maximum of 4 + 0.085 = 4.085 with 4 labels.
            if (times.size() > 1) {
                double wdh = 0.17;
                if (times.size() < 9) {
                    wdh = (0.17 * (times.size() - 1) / 8);
                }
                chartView.getXAxis().setAxisMaximum(times.size() - 1 + (float) wdh);
                chartView.getXAxis().setLabelCount(times.size() - 1);
            } else {
                chartView.getXAxis().setLabelCount(0);
            }
        }

        // The same condition as the parsing step decides between drawing and the no-data state.
        if (alarmItem.length() > 3 && warnItem.length() > 3 && timeItem.length() > 3) {
            scrollView.scrollTo(0, 0);
            if (isAdded()) {
                setChatData();
            }
            // Runs a 1.4-second x-direction animation whenever the chart is redrawn.
            chartView.animateX(1400);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
        }
    }

    public void setChatData() {
        // Both sets use the left axis; set1 is blue for warnings and set2 red for alarms.
        LineDataSet set1 = new LineDataSet(valsComp1, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        LineDataSet set2 = new LineDataSet(valsComp2, "");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        //曲线模式
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColors(new int[]{Color.rgb(37, 137, 255)});
        //曲线弯曲程度
        set1.setCubicIntensity(0.05f);
        //不显示折线上的值
        set1.setDrawValues(false);
        set1.setDrawFilled(false);
        //是否显示圆点
        set1.setDrawCircles(true);
        set1.setDrawCircleHole(true);
        set1.setLineWidth(3f);
        //圆点半径
        set1.setCircleRadius(3f);
        //圆点内半径
        set1.setCircleHoleRadius(1.6f);
        //圆点颜色
        set1.setCircleColors(new int[]{Color.rgb(37, 137, 255)});
        //圆点内颜色
        set1.setCircleHoleColor(Color.BLUE);
        // The later call wins, so circle holes are white.
        set1.setCircleHoleColor(Color.WHITE);
        //被选中颜色
        set1.setHighLightColor(Color.rgb(95, 79, 237));

        set1.setDrawHorizontalHighlightIndicator(false);
        //填充基线位置
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chartView.getAxisLeft().getAxisMinimum();
            }
        });
        ////////////////////////////////////////////////////////////////////////////////
        //曲线模式
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //曲线弯曲程度
        set2.setCubicIntensity(0.05f);
        set2.setColors(new int[]{Color.rgb(254, 74, 71)});
        //不显示折线上的值
        set2.setDrawValues(false);
        set2.setDrawFilled(false);
        //是否显示圆点
        set2.setDrawCircles(true);
        set2.setDrawCircleHole(true);
        set2.setLineWidth(3f);
        //圆点半径
        set2.setCircleRadius(3f);
        //圆点内半径
        set2.setCircleHoleRadius(1.6f);
        //圆点颜色
        set2.setCircleColors(new int[]{Color.rgb(254, 74, 71)});
        //圆点内颜色
        set2.setCircleHoleColor(Color.RED);
        // As with set1, the later call leaves a white hole.
        set2.setCircleHoleColor(Color.WHITE);
        //被选中颜色
        set2.setHighLightColor(Color.rgb(255, 76, 75));
        set2.setDrawHorizontalHighlightIndicator(false);
        //填充基线位置
        set2.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chartView.getAxisLeft().getAxisMinimum();
            }
        });
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2);
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        YAxis leftYAxis = chartView.getAxisLeft();
        // The floor is -0.044 times maxNumber, e.g. -4.4 for a maximum of 100 and 0 when every
        // count is 0, so zero-valued points sit above the bottom edge.
        leftYAxis.setAxisMinimum((float) (maxNumber * -2.2 / 50.0));

        // set data
        chartView.setData(data);
        // do not forget to refresh the chart
        chartView.invalidate();
    }

    /**
     * Maps an x value to its day text in times.
     */
    private class MyCustomXAxisValueFormatter extends ValueFormatter {
        private DecimalFormat mFormat;

        public MyCustomXAxisValueFormatter() {
            mFormat = new DecimalFormat("#"); // no decimals
        }


        @Override
        public String getFormattedValue(float value) {
            String timstr= "";
            try {
                if(times.size()<1)return "";
                // The value is truncated to an index; "3月15日" or "3M15D" becomes "3-15", and any
                // exception, such as an index past the list, yields an empty label.
                timstr = times.get((int)value);
                timstr=timstr.replace("M","-");
                timstr=timstr.replace("D","");
                timstr=timstr.replace("月","-");
                timstr=timstr.replace("日","");
            }catch (Exception ex){}
            return timstr;
        }
    }
}
