/*
 * Shows a day's history for one device, picked by the mac in the intent, as two series:
 * temperature, and a second series that is level in metres when EquipmentType is "3" and pressure
 * in MPa otherwise. Each series can be shown as a line chart, a bar chart or a list, and its own
 * radio group switches between them. onCreate builds the charts, sets dateTime to Tooles.getday()
 * and calls getDatas, which sends mac and dateTime to IntefaceManager together with the shared
 * datas list and the handler. When message 1 arrives, handlerMessage copies the first record's
 * curves, wds and times into ylDatas, wdDatas and timeDatas and rebuilds both series. Because
 * timeDatas is read by index from both series, both list adapters and every x-axis formatter, a
 * reading and its time stamp must sit at the same position. Picking a date in itemAction clears
 * the entries and datas, then runs the same fetch again.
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
import com.github.mikephil.charting.components.Description;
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
import com.zalnovex.adapter.DataViewSwAdapter;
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
 * 设备-设备数据-历史曲线：温度、压力（液位）
 */
public class HistoricalCurveSwjcActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * llLoading is the page-wide loading overlay, and llLoading3 and llLoading4 cover the
     * temperature and second-series panels. llDate3 and llDate4 are made visible only when the
     * list choice of their group is picked.
     */
    private LinearLayout llLoading, llLoading3, llLoading4, llDate3, llDate4;
    private TextView tvDateTime, tvwd1, tvyl1;
    /**
     * Created in onCreate before the first fetch, so it exists before any reply can be handled.
     * Its messages reach handlerMessage, and onDestroy drops any that are still queued.
     */
    private HandlerUtil.HandlerMessage handler; //多线程
    private LineChart wdLineChart, ylLineChart;
    private BarChart wdBarChart, ylBarChart;
    private CustomHorizontalListView wdLvView, ylLvView;//列表
    private RadioButton rbWDbar, rbWDline, rbWDlv;
    private RadioButton rbYLbar, rbYLline, rbYLlv;
    private final int[] colors = new int[]{0xFFFF6767, 0xFFB6A2DE, 0xFF5AB1EF, 0xFFFFB980, 0xFFD87A80,
            0xFF8D98B3, 0xFFE5CF0D, 0xFF2E14DE, 0xFFEB0718, 0xFF80FF00, 0xFFFF00FF, 0xFF808040};//颜色组

    /**
     * A new bar set replaces the old one on each update that has data.
     */
    private BarDataSet setWd, setYl;
    /**
     * Entries of the temperature series. Each entry's x is its index in wdDatas, and the x-axis
     * formatter uses that same number as an index into timeDatas.
     */
    private List<BarEntry> wdbarEntrie = new ArrayList<BarEntry>();
    private List<Entry> wdlineEntry = new ArrayList<Entry>();
    private DataViewSwAdapter wdAdapter = null;

    /**
     * Entries of the second series, indexed in the same way by position in ylDatas.
     */
    private List<BarEntry> ylbarEntrie = new ArrayList<BarEntry>();
    private List<Entry> yllineEntry = new ArrayList<Entry>();
    private DataViewSwAdapter ylAdapter = null;

    /**
     * Passed unchanged to the date dialog in itemAction; nothing in this class changes it.
     */
    private int dateType = 1;//时间选择样式
    /**
     * mac and equipmentType come from the intent in onCreate. dateTime starts as Tooles.getday()
     * and is replaced by the date confirmed in itemAction; every query sends both mac and
     * dateTime.
     */
    private String dateTime = "", mac = "", equipmentType = ""; //时间日期，MAC地址
    /**
     * Handed to the request in getDatas. Only the element at index 0 is ever read.
     */
    public List<HistoricalCurveSw> datas = new ArrayList<>();//历史曲线
    /**
     * Readings are held as strings and parsed when the charts are built. After message 1, these
     * fields are the lists returned by the first record's getters, not copies made here.
     */
    private List<String> ylDatas = new ArrayList<>();//曲线数据
    private List<String> wdDatas = new ArrayList<>();//曲线数据
    private List<String> timeDatas = new ArrayList<>();//时间数据
    /**
     * Title of the second series, set in initView from equipmentType. It must be set before
     * viewSbxlylqx copies it into tvyl1 and before any data set is named with it.
     */
    private String typeName = "";

    /**
     * Reacts to handler messages. what 1 means the query finished, 2 means it failed, and 3 asks
     * for a fresh query with the overlays shown.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // With at least one record, the first record's three lists replace the current
                // ones. With none, the current lists are emptied, so both updates below build no
                // entries and hide the series titles.
                if (datas != null && datas.size() > 0) {
                    ylDatas = datas.get(0).getCurves();
                    wdDatas = datas.get(0).getWds();
                    timeDatas = datas.get(0).getTimes();
                } else {
                    ylDatas.clear();
                    wdDatas.clear();
                    timeDatas.clear();
                    wdbarEntrie.clear();
                }
                // Both updates run even when nothing came back, so the list adapters are also
                // reset to the now empty lists.
                updateSbxlwdqx();
                updateSbxlylqx();
                // The three overlays are hidden only after both series have been rebuilt.
                llLoading.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                break;
            // Hides only the page overlay; the panel overlays keep whatever visibility they had.
            case 2://查询数据失败
                llLoading.setVisibility(View.GONE);
                break;
            case 3://复查数据
                getDatas(true);
                break;
            default:
                break;
        }
    }

    /**
     * 获取数据
     *
     * @param isLoading 是否加载页面
     */
    private void getDatas(boolean isLoading) {
        // Passing false refreshes without showing any overlay.
        if (isLoading) {
            llLoading.setVisibility(View.VISIBLE);
            llLoading3.setVisibility(View.VISIBLE);
            llLoading4.setVisibility(View.VISIBLE);
        }
        // The date string goes out as time, so the query is for the day shown in tvDateTime.
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        params.put("time", dateTime);
        params.put("Content-Type", "application/json");
        // handlerMessage reads this same datas list when message 1 arrives on the handler passed
        // here.
        IntefaceManager.sendQueryTlinkChnlHistory(params, datas, handler);
    }

    /**
     * Order matters here. The handler must exist before getDatas, equipmentType must be read
     * before initView tests it, and initView must find tvDateTime before initData writes into it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_historicalcurvesw);
        handler = new HandlerUtil.HandlerMessage(this);
        // Without an EquipmentType extra, equipmentType is null and the equals call in initView
        // throws, so callers must supply it.
        mac = getIntent().getStringExtra("mac");
        equipmentType = getIntent().getStringExtra("EquipmentType");

        initView();
        initData();

        getDatas(true);//获取数据
    }

    /** 界面初始化 */
    protected void initView() {
        llLoading = (LinearLayout) findViewById(R.id.loadingbg);
        tvDateTime = (TextView) findViewById(R.id.dateTime);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
        // Starts the page scrolled to its top.
        scrollView.smoothScrollTo(0, 0);
        ((TextView) findViewById(R.id.tv_KprName1)).setText(getString(R.string.curve_wdline));
        // "3" selects the level title with metres; any other value selects pressure with MPa.
        // updateSbxlylqx makes the same test to pick the unit.
        if (equipmentType.equals("3")) {
            typeName = getString(R.string.loop_yw1);
            ((TextView) findViewById(R.id.tv_KprName2)).setText(getString(R.string.loop_yw1) + "（M）");
        } else {
            typeName = getString(R.string.loop_yl);
            ((TextView) findViewById(R.id.tv_KprName2)).setText(getString(R.string.loop_yl) + "（MPa）");
        }
        // Runs after typeName is fixed, because the second panel's title is read from it.
        viewSbxlwdqx();//设备实时-温度曲线-初始化
        viewSbxlylqx();//设备实时-压力曲线-初始化
    }

    /** 数据初始化 */
    protected void initData() {
        // Both the first query and the picker in itemAction start from this value.
        dateTime = Tooles.getday();
        tvDateTime.setText(dateTime);
    }

    /** 温度曲线-初始化 */
    private void viewSbxlwdqx() {
        llLoading3 = (LinearLayout) findViewById(R.id.ll_loading3);
        wdLineChart = (LineChart) findViewById(R.id.wd_LineChart);
        wdBarChart = (BarChart) findViewById(R.id.wd_BarChart);//柱状图
        wdLvView = (CustomHorizontalListView) findViewById(R.id.wd_LvView);
        llDate3 = (LinearLayout) findViewById(R.id.ll_date3);
        // The line chart is the view shown at start; the bar chart and the list area stay hidden
        // until a radio button picks them.
        wdLineChart.setVisibility(View.VISIBLE);
        wdBarChart.setVisibility(View.GONE);
        llDate3.setVisibility(View.GONE);

        //按钮
        RadioGroup rg_wd = (RadioGroup) findViewById(R.id.rg_wd);
        rbWDbar = (RadioButton) findViewById(R.id.rb_wdbar);
        rbWDline = (RadioButton) findViewById(R.id.rb_wdline);
        rbWDlv = (RadioButton) findViewById(R.id.rb_wdlv);
        // Switching views only changes visibility. The data in each view is set by updateSbxlwdqx.
        rg_wd.setOnCheckedChangeListener(WDCheckedChangeListener);
        tvwd1 = (TextView) findViewById(R.id.tvwd1);
        // Stays hidden until updateSbxlwdqx finds temperature data.
        tvwd1.setText(getString(R.string.curve_wdline1));

        {// >>> 温度-线图
            //表格描述
            wdLineChart.getLegend().setEnabled(true);//图例
            Description description = wdLineChart.getDescription();
            description.setEnabled(false);
            //右侧轴
            wdLineChart.getAxisRight().setEnabled(false);//右侧Y轴
            // enable / disable grid background
            wdLineChart.setDrawGridBackground(false);//不显示背景颜色
            // 设置可以触摸
            wdLineChart.setTouchEnabled(true);
            // 设置是否可以拖拽
            wdLineChart.setDragEnabled(true);
            // 设置是否可以缩放
            wdLineChart.setScaleEnabled(true);
            // 设置双指缩放
            wdLineChart.setPinchZoom(true);
            // 设置X轴是否可以缩放
            wdLineChart.setScaleXEnabled(true);
            // 设置Y轴是否可以缩放
            wdLineChart.setScaleYEnabled(false);
            // 设置是否可以双击缩放
            wdLineChart.setDoubleTapToZoomEnabled(true);
            wdLineChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据
            // Extra padding around the plot, in the order left, top, right, bottom.
            wdLineChart.setExtraOffsets(5f, 0f, 5f, 6f);//外补偿

            //图例
            {// >>> 设置图例-类似“备注”
                // Legend sits centered below the plot, outside it, and wraps when too wide.
                Legend mLegend = wdLineChart.getLegend();
                // 设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
                mLegend.setForm(Legend.LegendForm.LINE);   //样式
                mLegend.setFormSize(10.f);   //图形大小
                mLegend.setFormToTextSpace(4f);   //距离
                mLegend.setTextSize(8f);   //字体
                mLegend.setXEntrySpace(22f);//设置图例实体之间延X轴的间距（setOrientation = HORIZONTAL有效）
                mLegend.setTextColor(Color.BLACK);   //颜色

                mLegend.setStackSpace(5f);//设置图例标签堆叠之间的间距
                mLegend.setWordWrapEnabled(true);//设置图例标签文本的折行方式
                mLegend.setYOffset(5f);//图例在Y轴方向的位移
                mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//底部
                mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//居中
                mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//水平摆方式
                mLegend.setDrawInside(false);//不显示在里面
            }

            //X坐标轴
            {
                XAxis xAxis = wdLineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//把x坐标轴放于下侧（默认上侧）
                xAxis.setTextColor(Color.BLACK);
                xAxis.setAxisLineWidth(2f);//轴线宽度
                // x values are whole indexes, so a granularity of 1 keeps zoomed-in labels at
                // least one step apart.
                xAxis.setGranularity(1f);//设置图表中X轴上最小值的间隔
                xAxis.setTextSize(8f);//字体
                xAxis.setAxisLineColor(0xffbfbfbf);//X轴颜色
                xAxis.setDrawGridLines(false);//是否绘制X轴上的网格线
                // Each label is the time of day at that index; see timeName.
                xAxis.setValueFormatter(new timeName());
                // Forcing four labels spaces them evenly over the axis rather than on whole steps.
                // For a range from 0 to 10 they fall at 0, 3.33, 6.67 and 10, and the formatter
                // truncates these to indexes 0, 3, 6 and 10.
                xAxis.setLabelCount(4, true);

                //左侧轴
                YAxis AxisLeft = wdLineChart.getAxisLeft();
                AxisLeft.setTextSize(11f);//字体
                AxisLeft.setTextColor(Color.BLACK);//颜色
                // The axis starts at zero, and its top is left to follow the data.
                AxisLeft.setAxisMinimum(0);//最小值
                AxisLeft.setAxisLineWidth(1f);//线宽度
                AxisLeft.setAxisLineColor(Color.WHITE);  //设置Y轴颜色
                // Forces five labels, spaced evenly from zero up to the axis maximum.
                AxisLeft.setLabelCount(5, true);  //设置Y轴标签的个数
                AxisLeft.setDrawGridLines(true);//显示横线条
                // Grid lines are dashed: 5 drawn, then 5 skipped.
                AxisLeft.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));
                AxisLeft.setDrawZeroLine(false);//不显示零线
                AxisLeft.setDrawLimitLinesBehindData(true);
            }
        }// <<< 温度-线图

        {// >>> 温度-柱状图
            //表格描述
            wdBarChart.getLegend().setEnabled(true);//图例
            Description description = wdBarChart.getDescription();
            description.setEnabled(false);
            //右侧轴
            wdBarChart.getAxisRight().setEnabled(false);//右侧不显示Y值
            wdBarChart.setDrawGridBackground(false);//不显示背景颜色
            // 设置是否可以拖拽
            wdBarChart.setDragEnabled(true);
            // 设置是否可以缩放
            wdBarChart.setScaleEnabled(true);
            // 设置双指缩放
            wdBarChart.setPinchZoom(true);
            // 设置X轴是否可以缩放
            wdBarChart.setScaleXEnabled(true);
            // 设置Y轴是否可以缩放
            wdBarChart.setScaleYEnabled(false);
            // 设置是否可以双击缩放
            wdBarChart.setDoubleTapToZoomEnabled(true);
            wdBarChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据
            wdBarChart.setExtraOffsets(5f, 0f, 5f, 6f);//外补偿

            //图例
            {// >>> 设置图例-类似“备注”
                Legend mLegend = wdBarChart.getLegend();
                // The bar legend uses a square swatch, where the line legend uses a line.
                mLegend.setForm(Legend.LegendForm.SQUARE);   //样式
                mLegend.setFormSize(10f);   //图形大小
                mLegend.setFormToTextSpace(4f);   //距离
                mLegend.setTextSize(8f);   //字体
                mLegend.setTextColor(Color.BLACK);   //颜色
                mLegend.setStackSpace(5f);//设置图例标签堆叠之间的间距
                mLegend.setXEntrySpace(15f);//设置图例实体之间延X轴的间距（setOrientation = HORIZONTAL有效）
                mLegend.setWordWrapEnabled(true);//设置图例标签文本的折行方式
                mLegend.setYOffset(5f);//图例在Y轴方向的位移
                mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                mLegend.setDrawInside(false);//是否绘制在图表里面
            }

            //X坐标轴
            {
                XAxis xAxis = wdBarChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);//不绘制网格线
                xAxis.setAxisLineWidth(2f);//轴线宽度
                xAxis.setGranularity(1f);//设置图表中X轴上最小值的间隔
                xAxis.setTextSize(8f);//字体
                xAxis.setAxisLineColor(0xffbfbfbf);//设置X轴颜色
                xAxis.setValueFormatter(new timeName());
                xAxis.setLabelCount(4, true);//设置绘制X轴标签数量

                //左侧Y轴
                YAxis AxisLeft = wdBarChart.getAxisLeft();
                // This dash, and the one set by setGridDashedLine below, are both 5 on and 5 off.
                AxisLeft.enableGridDashedLine(5f, 5f, 0f);
                AxisLeft.setTextSize(11f);  //设置字体
                AxisLeft.setTextColor(Color.BLACK);  //设置Y轴字体颜色
                AxisLeft.setAxisLineColor(Color.WHITE);  //设置Y轴颜色
                AxisLeft.setAxisMinimum(0);
                AxisLeft.setLabelCount(5, true);  //设置Y轴标签的个数
                // Clears any fixed maximum, so the top follows the tallest bar.
                AxisLeft.resetAxisMaximum();
                AxisLeft.setDrawZeroLine(false);
                AxisLeft.setDrawLimitLinesBehindData(true);
                AxisLeft.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));
            }
        }// <<< 温度-柱状图

        //标点
        TJChartMarkerView mvwd1 = new TJChartMarkerView(this);
        // Each chart gets its own marker view. The marker is bound to its chart so it can keep
        // within that chart's bounds.
        mvwd1.setChartView(wdLineChart); // For bounds control
        wdLineChart.setMarker(mvwd1); // Set the marker to the chart
        TJChartMarkerView mvwd2 = new TJChartMarkerView(this);
        mvwd2.setChartView(wdBarChart); // For bounds control
        wdBarChart.setMarker(mvwd2); // Set the marker to the chart
    }

    // 温度单选选中事件
    RadioGroup.OnCheckedChangeListener WDCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Each choice shows one of the line chart, the bar chart or the list area and hides the
        // other two. The chosen button's text turns white and the others turn grey.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_wdbar:
                    rbWDbar.setChecked(true);
                    rbWDbar.setTextColor(0xFFFFFFFF);
                    rbWDline.setTextColor(0xFF9A9DA3);
                    rbWDlv.setTextColor(0xFF9A9DA3);
                    wdLineChart.setVisibility(View.GONE);
                    wdBarChart.setVisibility(View.VISIBLE);
                    llDate3.setVisibility(View.GONE);
                    break;
                case R.id.rb_wdline:
                    rbWDline.setChecked(true);
                    rbWDline.setTextColor(0xFFFFFFFF);
                    rbWDbar.setTextColor(0xFF9A9DA3);
                    rbWDlv.setTextColor(0xFF9A9DA3);
                    wdLineChart.setVisibility(View.VISIBLE);
                    wdBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.GONE);
                    break;
                case R.id.rb_wdlv:
                    rbWDlv.setChecked(true);
                    rbWDlv.setTextColor(0xFFFFFFFF);
                    rbWDline.setTextColor(0xFF9A9DA3);
                    rbWDbar.setTextColor(0xFF9A9DA3);
                    wdLineChart.setVisibility(View.GONE);
                    wdBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /** 更新-温度曲线-数据 */
    private void updateSbxlwdqx() {
        // Both entry lists are cleared first, so neither a refresh nor an empty result keeps
        // points from an earlier day.
        wdbarEntrie.clear();
        wdlineEntry.clear();
        if (wdDatas != null && wdDatas.size() > 0) {
            for (int i = 0; i < wdDatas.size(); i++) {
                // A null reading is skipped. Because x is the list index rather than a running
                // count, this leaves a gap at that x.
                if (wdDatas.get(i) == null || wdDatas.size() <= 0) {
                    continue;
                }
                // A reading that cannot be parsed is plotted as 0. For example "23.5 " trims and
                // parses to 23.5f, while "--" becomes 0.
                float wd = 0;
                try {
                    wd = Float.parseFloat(wdDatas.get(i).trim());
                } catch (Exception e) {
                    wd = 0;
                }
                String timeName = "";
                try {
                    // Keeps the text after the first space, cut to five characters, so a stamp
                    // ending in " 14:05:30" gives "14:05". A missing index, or a stamp with no
                    // space, throws here and leaves the label empty.
                    timeName = timeDatas.get(i).split(" ")[1];
                    if (timeName.length() > 5) {
                        timeName = timeName.substring(0, 5);
                    }
                } catch (Exception e) {
                    timeName = "";
                }
                //更新折线图
                Entry eLine = new Entry(i, wd, timeName + "\n" + getString(R.string.curve_wdline1) + "：" + wd + "℃");
                //更新柱状图
                BarEntry entry = new BarEntry(i, wd, timeName + "\n" + getString(R.string.curve_wdline1) + "：" + wd + "℃");
                // Line and bar charts get an entry at the same x. Each entry carries a text such
                // as "14:05\n<title>：23.5℃" as its data, built from the cut time, the series title
                // and the value.
                wdlineEntry.add(eLine);
                wdbarEntrie.add(entry);
            }
        }
        // The title is shown only when there is at least one reading.
        tvwd1.setVisibility(View.GONE);
        if (wdDatas != null && wdDatas.size() > 0) {
            tvwd1.setVisibility(View.VISIBLE);
        }
        // The list view gets a fresh adapter on every update. It is built over the current wdDatas
        // and timeDatas with ℃ as the unit.
        wdAdapter = new DataViewSwAdapter(this, wdDatas, timeDatas, "℃");
        wdLvView.setAdapter(wdAdapter);  //为ListView调用setAdapter方法
        // The data sets are built only after both entry lists are complete.
        datewdBarzx();
    }

    /**
     * Hands the temperature entries to both charts. When wdDatas is empty no new data set is made,
     * and only the bar chart is refreshed and animated.
     */
    @SuppressWarnings("unchecked")
    private void datewdBarzx() {
        if (wdDatas != null && wdDatas.size() > 0) {// >>> 显示折线图
            // The line and its point circles use the same colour as the bars.
            LineDataSet sett1 = new LineDataSet(wdlineEntry, getString(R.string.curve_wdline1));
            sett1.setLineWidth(2f);
            sett1.setCircleRadius(3f);
            sett1.setCircleColor(0xFFFF6767);
            sett1.setColor(0xFFFF6767);
            LineData lDatawd = new LineData(sett1);

            wdLineChart.setData(lDatawd);
            // Called after setData so the limit applies to the new data. With 48 points, about ten
            // are visible at once, and the user drags or zooms to reach the rest.
            wdLineChart.setVisibleXRangeMaximum(10.f); // 设置X轴上可显示的数据量
            wdLineChart.invalidate();//刷新图形
            // Draws the line in from left to right over 1000 ms.
            wdLineChart.animateX(1000);//动画（从左到右）

            // >>> 显示柱状图
            setWd = new BarDataSet(wdbarEntrie, getString(R.string.curve_wdline1));
            // Neither icons nor values are drawn, so the readings appear only through the bar
            // heights and the marker.
            setWd.setDrawIcons(false); // 设置是否显示每条数据上的图标

            // 不显示每条数据上的数值
            setWd.setDrawValues(false);
            setWd.setColor(0xFFFF6767);

            ArrayList<IBarDataSet> setWdA = new ArrayList<IBarDataSet>();
            setWdA.add(setWd);

            BarData datawd = new BarData(setWdA);
            datawd.setValueTextSize(10f);//数字大小
            // Since x values are one unit apart, a width of 0.5 leaves a gap as wide as each bar.
            datawd.setBarWidth(0.5f);//设置条形宽度
            datawd.setValueFormatter(new StackedValueFormatter(false, "", 1)); // 设置数值格式
            datawd.setValueTextColor(Color.WHITE);
            wdBarChart.setData(datawd);
        }
        // Pads the x axis by half a bar width at each end so the first and last bars show whole.
        // With bars of width 0.5 at x 0 to 9, the axis runs from -0.25 to 9.25.
        wdBarChart.setFitBars(true); //两端柱子完整显示

        wdBarChart.setVisibleXRangeMaximum(10.f); // 设置X轴上可显示的数据量
        wdBarChart.invalidate();//刷新图形
        // Grows the bars upward over 1000 ms.
        wdBarChart.animateY(1000);//动画（从下到上）
    }

    /** 压力曲线-初始化 */
    private void viewSbxlylqx() {
        // Mirrors viewSbxlwdqx for the second series, using the dy_ views and
        // YLCheckedChangeListener.
        llLoading4 = (LinearLayout) findViewById(R.id.ll_loading4);
        ylLineChart = (LineChart) findViewById(R.id.dy_LineChart);
        ylBarChart = (BarChart) findViewById(R.id.dy_BarChart);//柱状图
        ylLvView = (CustomHorizontalListView) findViewById(R.id.dy_LvView);
        llDate4 = (LinearLayout) findViewById(R.id.ll_date4);
        ylLineChart.setVisibility(View.VISIBLE);
        ylBarChart.setVisibility(View.GONE);
        llDate4.setVisibility(View.GONE);
        //按钮
        RadioGroup rg_dy = (RadioGroup) findViewById(R.id.rg_dy);
        rbYLbar = (RadioButton) findViewById(R.id.rb_dybar);
        rbYLline = (RadioButton) findViewById(R.id.rb_dyline);
        rbYLlv = (RadioButton) findViewById(R.id.rb_dylv);
        rg_dy.setOnCheckedChangeListener(YLCheckedChangeListener);
        tvyl1 = (TextView) findViewById(R.id.tvdy1);
        // typeName was set in initView before this runs.
        tvyl1.setText(typeName);

        {// >>> 压力-线图
            //表格描述
            ylLineChart.getLegend().setEnabled(true);//图例
            Description description = ylLineChart.getDescription();
            description.setEnabled(false);
            //右侧轴
            ylLineChart.getAxisRight().setEnabled(false);//右侧Y轴
            // enable / disable grid background
            ylLineChart.setDrawGridBackground(false);//不显示背景颜色
            // 设置可以触摸
            ylLineChart.setTouchEnabled(true);
            // 设置是否可以拖拽
            ylLineChart.setDragEnabled(true);
            // 设置是否可以缩放
            ylLineChart.setScaleEnabled(true);
            // 设置双指缩放
            ylLineChart.setPinchZoom(true);
            // 设置X轴是否可以缩放
            ylLineChart.setScaleXEnabled(true);
            // 设置Y轴是否可以缩放
            ylLineChart.setScaleYEnabled(false);
            // 设置是否可以双击缩放
            ylLineChart.setDoubleTapToZoomEnabled(true);
            ylLineChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据
            ylLineChart.setExtraOffsets(5f, 0f, 5f, 6f);//外补偿

            //图例
            {// >>> 设置图例-类似“备注”
                Legend mLegend = ylLineChart.getLegend();
                // 设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
                mLegend.setForm(Legend.LegendForm.LINE);   //样式
                mLegend.setFormSize(10.f);   //图形大小
                mLegend.setFormToTextSpace(4f);   //距离
                mLegend.setTextSize(8f);   //字体
                mLegend.setXEntrySpace(22f);//设置图例实体之间延X轴的间距（setOrientation = HORIZONTAL有效）
                mLegend.setTextColor(Color.BLACK);   //颜色
                mLegend.setStackSpace(5f);//设置图例标签堆叠之间的间距
                mLegend.setWordWrapEnabled(true);//设置图例标签文本的折行方式
                mLegend.setYOffset(5f);//图例在Y轴方向的位移
                mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//底部
                mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//居中
                mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//水平摆方式
                mLegend.setDrawInside(false);//不显示在里面
            }

            //X坐标轴
            {
                XAxis xAxis = ylLineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//把x坐标轴放于下侧（默认上侧）
                xAxis.setTextColor(Color.BLACK);
                xAxis.setAxisLineWidth(2f);//轴线宽度
                xAxis.setGranularity(1f);//设置图表中X轴上最小值的间隔
                xAxis.setTextSize(8f);//字体
                xAxis.setAxisLineColor(0xffbfbfbf);//X轴颜色
                xAxis.setDrawGridLines(false);//是否绘制X轴上的网格线
                xAxis.setValueFormatter(new timeName());
                xAxis.setLabelCount(4, true);//设置绘制X轴标签数量

                //左侧Y轴
                YAxis AxisLeft = ylLineChart.getAxisLeft();
                AxisLeft.setTextSize(11f);//字体
                AxisLeft.setTextColor(Color.BLACK);//颜色
                // As on the temperature chart, the axis starts at zero and its top follows the
                // data.
                AxisLeft.setAxisMinimum(0);//最小值
                AxisLeft.setAxisLineWidth(1f);//线宽度
                AxisLeft.setAxisLineColor(Color.WHITE);  //设置Y轴颜色
                AxisLeft.setLabelCount(5, true);  //设置Y轴标签的个数
                AxisLeft.setDrawGridLines(true);//显示横线条
                AxisLeft.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));
                AxisLeft.setDrawZeroLine(false);//不显示零线
                AxisLeft.setDrawLimitLinesBehindData(true);
            }
        }// <<< 压力-线图

        { // >>> 压力-柱状图
            //表格描述
            ylBarChart.getLegend().setEnabled(true);//图例
            Description description = ylBarChart.getDescription();
            description.setEnabled(false);
            //右侧轴
            ylBarChart.getAxisRight().setEnabled(false);//右侧不显示Y值
            ylBarChart.setDrawGridBackground(false);//不显示背景颜色
            // 设置是否可以拖拽
            ylBarChart.setDragEnabled(true);
            // 设置是否可以缩放
            ylBarChart.setScaleEnabled(true);
            // 设置双指缩放
            ylBarChart.setPinchZoom(true);
            // 设置X轴是否可以缩放
            ylBarChart.setScaleXEnabled(true);
            // 设置Y轴是否可以缩放
            ylBarChart.setScaleYEnabled(false);
            // 设置是否可以双击缩放
            ylBarChart.setDoubleTapToZoomEnabled(true);
            ylBarChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据
            ylBarChart.setExtraOffsets(5f, 0f, 5f, 6f);//外补偿

            {// >>> 设置图例-类似“备注”
                Legend mLegend = ylBarChart.getLegend();
                mLegend.setForm(Legend.LegendForm.SQUARE);   //样式
                mLegend.setFormSize(10f);   //图形大小
                mLegend.setFormToTextSpace(4f);   //距离
                mLegend.setTextSize(8f);   //字体
                mLegend.setTextColor(Color.BLACK);   //颜色
                mLegend.setStackSpace(5f);//设置图例标签堆叠之间的间距
                mLegend.setXEntrySpace(15f);//设置图例实体之间延X轴的间距（setOrientation = HORIZONTAL有效）
                mLegend.setWordWrapEnabled(true);//设置图例标签文本的折行方式
                mLegend.setYOffset(5f);//图例在Y轴方向的位移
                mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                mLegend.setDrawInside(false);//是否绘制在图表里面
            }

            //X坐标轴
            {
                XAxis xAxis = ylBarChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);//不绘制网格线
                xAxis.setAxisLineWidth(2f);//轴线宽度
                xAxis.setGranularity(1f);//设置图表中X轴上最小值的间隔
                xAxis.setTextSize(8f);//字体
                xAxis.setAxisLineColor(0xffbfbfbf);//设置X轴颜色
                xAxis.setValueFormatter(new timeName());
                xAxis.setLabelCount(4, true);//设置绘制X轴标签数量

                //左侧Y轴
                YAxis AxisLeft = ylBarChart.getAxisLeft();
                // Same dashed grid as the temperature bar chart.
                AxisLeft.enableGridDashedLine(5f, 5f, 0f);
                AxisLeft.setTextSize(11f);  //设置字体
                AxisLeft.setTextColor(Color.BLACK);  //设置Y轴字体颜色
                AxisLeft.setAxisLineColor(Color.WHITE);  //设置Y轴颜色
                AxisLeft.setAxisMinimum(0);
                AxisLeft.setLabelCount(5, true);  //设置Y轴标签的个数
                AxisLeft.resetAxisMaximum();
                AxisLeft.setDrawZeroLine(false);
                AxisLeft.setDrawLimitLinesBehindData(true);
                AxisLeft.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));
            }
        }// <<< 压力-柱状图

        //标点
        TJChartMarkerView mvdy1 = new TJChartMarkerView(this);
        // Same per-chart marker setup as the temperature panel.
        mvdy1.setChartView(ylLineChart); // For bounds control
        ylLineChart.setMarker(mvdy1); // Set the marker to the chart
        TJChartMarkerView mvdy2 = new TJChartMarkerView(this);
        mvdy2.setChartView(ylBarChart); // For bounds control
        ylBarChart.setMarker(mvdy2); // Set the marker to the chart
    }

    // 压力单选选中事件
    RadioGroup.OnCheckedChangeListener YLCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Same view switching as the temperature group, applied to the second series.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_dybar:
                    rbYLbar.setChecked(true);
                    rbYLbar.setTextColor(0xFFFFFFFF);
                    rbYLline.setTextColor(0xFF9A9DA3);
                    rbYLlv.setTextColor(0xFF9A9DA3);
                    ylLineChart.setVisibility(View.GONE);
                    ylBarChart.setVisibility(View.VISIBLE);
                    llDate4.setVisibility(View.GONE);
                    break;
                case R.id.rb_dyline:
                    rbYLline.setChecked(true);
                    rbYLline.setTextColor(0xFFFFFFFF);
                    rbYLbar.setTextColor(0xFF9A9DA3);
                    rbYLlv.setTextColor(0xFF9A9DA3);
                    ylLineChart.setVisibility(View.VISIBLE);
                    ylBarChart.setVisibility(View.GONE);
                    llDate4.setVisibility(View.GONE);
                    break;
                case R.id.rb_dylv:
                    rbYLlv.setChecked(true);
                    rbYLlv.setTextColor(0xFFFFFFFF);
                    rbYLline.setTextColor(0xFF9A9DA3);
                    rbYLbar.setTextColor(0xFF9A9DA3);
                    ylLineChart.setVisibility(View.GONE);
                    ylBarChart.setVisibility(View.GONE);
                    llDate4.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /** 更新-压力曲线-数据 */
    private void updateSbxlylqx() {
        // Cleared first for the same reason as in updateSbxlwdqx.
        ylbarEntrie.clear();
        yllineEntry.clear();
        // Unit follows the same equipmentType test as initView: "3" gives M and anything else
        // gives MPa. It is used in each point's text and is passed to the list adapter.
        String unit = "MPa";
        if (equipmentType.equals("3")) {
            unit = "M";
        }
        // Same rules as for temperature: null readings are skipped, unparsable ones become 0, and
        // each x is the reading's index in ylDatas, with its time taken from timeDatas at that
        // index.
        if (ylDatas != null && ylDatas.size() > 0) {
            for (int i = 0; i < ylDatas.size(); i++) {
                if (ylDatas.get(i) == null || ylDatas.size() <= 0) {
                    continue;
                }
                float yl = 0;
                try {
                    yl = Float.parseFloat(ylDatas.get(i).trim());
                } catch (Exception e) {
                    yl = 0;
                }
                String timeName = "";
                try {
                    // For a reading "1.25" stamped " 08:30:00" with equipmentType "3", the point
                    // text becomes "08:30\n<typeName>：1.25M".
                    timeName = timeDatas.get(i).split(" ")[1];
                    if (timeName.length() > 5) {
                        timeName = timeName.substring(0, 5);
                    }
                } catch (Exception e) {
                    timeName = "";
                }
                //更新折线图
                Entry eLine = new Entry(i, yl, timeName + "\n" + typeName + "：" + yl + unit);
                //更新柱状图
                BarEntry entry = new BarEntry(i, yl, timeName + "\n" + typeName + "：" + yl + unit);
                // Both charts receive an entry at the same x.
                yllineEntry.add(eLine);
                ylbarEntrie.add(entry);
            }
        }
        // The title is shown only when there is at least one reading.
        tvyl1.setVisibility(View.GONE);
        if (ylDatas != null && ylDatas.size() > 0) {
            tvyl1.setVisibility(View.VISIBLE);
        }
        // A new adapter is built over the current ylDatas and timeDatas with the unit chosen
        // above.
        ylAdapter = new DataViewSwAdapter(this, ylDatas, timeDatas, unit);
        ylLvView.setAdapter(ylAdapter);  //为ListView调用setAdapter方法
        dateylBarzx();
    }

    /**
     * Hands the second series to both charts, named by typeName. When ylDatas is empty no new data
     * set is made, and only the bar chart is refreshed and animated.
     */
    @SuppressWarnings("unchecked")
    private void dateylBarzx() {
        if (ylDatas != null && ylDatas.size() > 0) {// >>> 显示折线图
            // The legend label is typeName, so it reads as level or pressure to match
            // equipmentType.
            LineDataSet sett1 = new LineDataSet(yllineEntry, typeName);
            sett1.setLineWidth(2f);
            sett1.setCircleRadius(3f);
            sett1.setCircleColor(0xFFFF6767);
            sett1.setColor(0xFFFF6767);
            LineData lDatawd = new LineData(sett1);
            // The visible-range limit follows setData, as in datewdBarzx.
            ylLineChart.setData(lDatawd);
            ylLineChart.setVisibleXRangeMaximum(10.f); // 设置X轴上可显示的数据量
            ylLineChart.invalidate();//刷新图形
            ylLineChart.animateX(1000);//动画（从左到右）

            // >>> 显示柱状图
            setYl = new BarDataSet(ylbarEntrie, typeName);
            // Icons and values are not drawn on the bars.
            setYl.setDrawIcons(false); // 设置是否显示每条数据上的图标
            // 不显示每条数据上的数值
            setYl.setDrawValues(false);
            setYl.setColor(0xFFFF6767);

            ArrayList<IBarDataSet> setYlA = new ArrayList<IBarDataSet>();
            setYlA.add(setYl);

            // Bar width 0.5 on a one-unit x step, as in datewdBarzx.
            BarData datawd = new BarData(setYlA);
            datawd.setValueTextSize(10f);//数字大小
            datawd.setBarWidth(0.5f);//设置条形宽度
            datawd.setValueFormatter(new StackedValueFormatter(false, "", 1)); // 设置数值格式
            datawd.setValueTextColor(Color.WHITE);
            ylBarChart.setData(datawd);
        }

        // Pads half a bar width at each end so the end bars show whole.
        ylBarChart.setFitBars(true); //两端柱子完整显示
        ylBarChart.setVisibleXRangeMaximum(10.f); // 设置X轴上可显示的数据量
        ylBarChart.invalidate();//刷新图形
        ylBarChart.animateY(1000);//动画（从下到上）
    }

    /** X轴时间格式化 */
    private class timeName extends ValueFormatter {
        private DecimalFormat mFormat;

        public timeName() {
            mFormat = new DecimalFormat("#");//强制转int
        }

        @Override
        public String getFormattedValue(float value) {
            // Reads timeDatas each time a label is drawn, so the labels follow whatever list
            // handlerMessage assigned most recently.
            try {
                // No time stamps means every label is empty.
                if (timeDatas.size() < 1) {
                    return "";
                }
                // The axis value is cast toward zero. 3.9 gives 3 and -0.25 gives 0, while -1.2
                // gives -1, which throws in get and is caught, so that label is empty.
                int i = (int) value;
                // Indexes at or past the end of timeDatas fall through to an empty label.
                if (i < timeDatas.size()) {
                    // Same cut as in the point texts: the text after the first space, at most five
                    // characters.
                    String time = timeDatas.get(i).split(" ")[1];
                    if (time.length() > 5) {
                        time = time.substring(0, 5);
                    }
                    return time;
                }
            } catch (Exception e) {
            }
            return "";
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Removes queued messages first, so a late reply already in the queue is not handled by
        // the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        ylDatas.clear();
        timeDatas.clear();
        wdDatas.clear();
        // The shared lists are emptied after the handler is cleared.
        datas.clear();
    }

    /** 顶部栏按钮 */
    public void backAction(View view) {// 返回按键
        // Closes this screen and returns to the previous one.
        HistoricalCurveSwjcActivity.this.finish();
    }

    /** 选择时间 */
    public void itemAction(View view) {// 选择时间
        final SmallDialog mSDialog = new SmallDialog();
        // The dialog opens on the current dateTime, using dateType.
        mSDialog.setActivityTimeChoose(this, getString(R.string.dialog_selection_date), dateTime, dateType);
        // confirm receives the chosen date as a string in the form the query's time parameter
        // takes.
        mSDialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String datetime) {
                // The old entries of both series are dropped and all four charts are redrawn
                // before the new query starts.
                wdlineEntry.clear();
                wdbarEntrie.clear();
                wdLineChart.invalidate();
                wdBarChart.invalidate();
                yllineEntry.clear();
                ylbarEntrie.clear();
                ylLineChart.invalidate();
                ylBarChart.invalidate();
                // The new date is both shown and sent by the next getDatas call.
                dateTime = datetime;
                tvDateTime.setText(dateTime);
                // datas is emptied so the reply for the new date starts from an empty list.
                datas.clear();
                // Shows all three overlays until message 1 arrives, or message 2 hides the page
                // overlay.
                getDatas(true);//获取数据
            }
        });
    }
}
