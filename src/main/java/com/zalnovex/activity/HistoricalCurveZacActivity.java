/*
 * Shows one device's history of signal strength and voltage for a chosen day, each as a line
 * chart, a bar chart or a table, picked by its own radio group. onCreate reads the device mac from
 * the intent, builds both panels, sets the date to Tooles.getday() and fires the first query.
 * getDatas sends mac and date to IntefaceManager together with the shared datas list and the
 * handler, and handlerMessage reacts to the codes that come back. On code 1 it takes the first
 * record's voltage, signal and time lists, then updateSbxlwdqx and updateSbxlylqx turn them into
 * chart entries and table adapters. The three lists are read in step by index, and the axis
 * formatter timeName looks labels up in timeDatas by that same index.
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
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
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
 * 历史曲线-信号强度、电压
 * */
public class HistoricalCurveZacActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Created in onCreate with this activity as receiver; passed to every query so results arrive
     * in handlerMessage, and emptied of queued messages in onDestroy.
     */
    private HandlerUtil.HandlerMessage handler;
    private TextView tvDateTime;//当前选择时间
    private TextView tvwd1,  tvyl1;//曲线名称
    /**
     * In each radio group the button whose view is shown gets white text and the other two grey;
     * the check listeners set this.
     */
    private RadioButton rbYLbar, rbYLline,    rbYLlv,   //电压
            rbWDbar, rbWDline,   rbWDlv;//信号强度
    /**
     * llLoading is the screen-wide loader, hidden on message 1 or 2; llDate3 and llDate4 hold the
     * signal and voltage tables and are visible only while the list button of their group is
     * checked.
     */
    private LinearLayout llLoading,llDate3, llDate4;//加载中、数据列表区域
    private LineChart wdLineChart, ylLineChart;//折线图容器
    private CustomHorizontalListView  wdLvView,  ylLvView;//表格
    /**
     * Shown together with llLoading in getDatas but hidden only on message 1, so a message 2
     * leaves these visible.
     */
    private LinearLayout llLoading3,  llLoading4;//加载中
    private BarChart wdBarChart, ylBarChart;//柱状图容器
    /**
     * Assigned only when a response has readings, so each stays null until the first non-empty
     * update.
     */
    private BarDataSet setYl, setWd;//数据

    private final int[]  colors = new int[] {
            0xFFFF6767, 0xFFB6A2DE, 0xFF5AB1EF, 0xFFFFB980, 0xFFD87A80, 0xFF8D98B3, 0xFFE5CF0D, 0xFF2E14DE,
            0xFFEB0718, 0xFF80FF00, 0xFFFF00FF, 0xFF808040
    };
    /**
     * Cleared and refilled on every update and cleared again when a new date is confirmed; each
     * entry's x value is the index of its reading in the source string list.
     */
    private List<BarEntry> wdbarEntrie = new ArrayList<BarEntry>();	//信号强度柱状数据
    private List<Entry> wdlineEntry = new ArrayList<Entry>();
    private DataViewSwAdapter wdAdapter = null; //表格…信号强度 时间，列表
    private List<BarEntry> ylbarEntrie = new ArrayList<BarEntry>();	//电压柱状数据
    private List<Entry> yllineEntry = new ArrayList<Entry>();
    private DataViewSwAdapter ylAdapter = null; //表格…电压 时间，列表
    /**
     * Passed unchanged to SmallDialog as its display mode; nothing in this class changes it from
     * 1.
     */
    private int dateType = 1;//日历选择显示模式
    /**
     * Sent as the "time" query parameter and shown in tvDateTime; starts as Tooles.getday() and is
     * replaced by the dialog's returned date.
     */
    private String dateTime = "";//日历时选择的时间
    /**
     * Read from the "mac" intent extra; if the extra is missing, getStringExtra leaves this null
     * and that null is sent.
     */
    private String mac = "";//设备mac
    /**
     * Handed to sendQueryZacChnlHistory as the list to fill; only element 0 is read, and the list
     * is cleared before a date-change query and on destroy.
     */
    public List<HistoricalCurveSw> datas = new ArrayList<>();//接口回传数据
    /**
     * Readings are kept as strings and parsed when entries are built; voltage, signal and time
     * lists are paired by index, so timeDatas must be at least as long as each reading list or
     * timeDatas.get(i) throws.
     */
    private List<String> ylDatas = new ArrayList<>();//电压数据
    private List<String>  wdDatas = new ArrayList<>();//信号强度数据
    private List<String>  timeDatas = new ArrayList<>();//采集时间数据
    /**
     * Read from the "EquipmentType" extra; nothing else in this class reads it.
     */
    private String equipmentType = "";//设备类型
    /**
     * Set in initView before viewSbxlylqx runs, because that method puts it on tvyl1 and the
     * voltage data sets use it as their label.
     */
    private String typeName = "";//曲线名称

    /**
     * 消息传递机制处理事件
     * */
    @Override
    public void handlerMessage(Message msg) {
        // Codes: 1 means the query has filled datas, 2 only hides the main loader, 3 runs the
        // query again with loaders shown.
        switch (msg.what) {
            case 1:
                // Only the first record is used; the fields are set to whatever lists its getters
                // return.
                if(null!=datas&&datas.size()>0){
                    ylDatas = datas.get(0).getCurves();
                    wdDatas = datas.get(0).getWds();
                    timeDatas = datas.get(0).getTimes();
                }else{
                    // With no records the lists are emptied, so both updates draw empty panels and
                    // empty tables.
                    ylDatas.clear();
                    wdDatas.clear();
                    timeDatas.clear();
                    wdbarEntrie.clear();
                }
                // Both updates read timeDatas as well as their own readings, so all three fields
                // must be assigned above before these calls.
                updateSbxlwdqx();//信号强度曲线
                updateSbxlylqx();//电压曲线
                llLoading.setVisibility(View.GONE);
                //加载中隐藏
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                break;
            case 2:
                llLoading.setVisibility(View.GONE);
                break;
            case 3:
                // Same request as the first load, including showing all three loaders.
                getDatas(true);
                break;
        }
    }

    /**
     * 显示加载中，获取数据
     * @param show true 显示加载中，false 不显示加载中
     * sendQueryZacChnlHistory 根据mac和时间查询历史曲线
     * */
    private void getDatas(boolean show){
        // With show false the request still goes out, just without any loader.
        if(show){
            llLoading.setVisibility(View.VISIBLE);
            //显示加载中
            llLoading3.setVisibility(View.VISIBLE);
            llLoading4.setVisibility(View.VISIBLE);
        }
        // The "Content-Type" pair is added with put like the other two, so it travels as an
        // ordinary request parameter rather than as a header.
        RequestParams params = new RequestParams();
        params.put("mac",mac);
        params.put("time",dateTime);
        params.put("Content-Type", "application/json");
        // The result is not returned here; the datas list and the handler passed in are how this
        // activity receives it.
        IntefaceManager.sendQueryZacChnlHistory(params, datas, handler);
    }

    /**
     * 初始化界面
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up in initView, viewSbxlwdqx and viewSbxlylqx,
        // or the casts and setter calls fail.
        setContentView(R.layout.act_historicalcurvesw);
        // Must exist before getDatas runs, since the request carries it.
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        equipmentType = getIntent().getStringExtra("EquipmentType");
        // Order matters: initView creates the views that initData writes to and getDatas shows,
        // and initData sets dateTime before getDatas sends it.
        initView();//初始化控件
        initData();
        getDatas(true);
    }

    /**
     * 初始化控件
     * */
    protected void initView(){
        llLoading = (LinearLayout) findViewById(R.id.loadingbg);
        tvDateTime = (TextView) findViewById(R.id.dateTime);
        ScrollView scroll = (ScrollView) findViewById(R.id.scroll);
        // Brings the scroll container to the top when the screen opens.
        scroll.smoothScrollTo(0, 0);
        ((TextView)findViewById(R.id.tv_KprName1)).setText(getString(R.string.curve_xhqdline1));
        // Must be set here, before viewSbxlylqx reads it for the voltage panel title.
        typeName = getString(R.string.curve_dyline);
        ((TextView)findViewById(R.id.tv_KprName2)).setText(getString(R.string.curve_dyline)+"（V）");
        viewSbxlwdqx();//信号强度曲线 初始化
        viewSbxlylqx();//电压曲线 初始化
    }
    /**初始化数据*/
    protected void initData() {
        // Today's date is both the default query date and the text shown in tvDateTime.
        dateTime = Tooles.getday();
        tvDateTime.setText(dateTime);
    }
    /**
     * 初始化 信号曲线
     */
    private void viewSbxlwdqx() {
        // Builds the signal panel: finds its views, starts on the line chart with bar chart and
        // table hidden, and styles both charts; data is attached later by datewdBarzx.
        llLoading3 = (LinearLayout) findViewById(R.id.ll_loading3);
        // region 初始化控件实例
        // 新建Linechart
        wdLineChart = (LineChart) findViewById(R.id.wd_LineChart);
        wdBarChart = (BarChart) findViewById(R.id.wd_BarChart);

        wdLvView = (CustomHorizontalListView) findViewById(R.id.wd_LvView);
        llDate3 = (LinearLayout) findViewById(R.id.ll_date3);
        // The line chart is the starting view; the listener changes this only when the checked
        // button changes.
        wdLineChart.setVisibility(View.VISIBLE);
        wdBarChart.setVisibility(View.GONE);
        llDate3.setVisibility(View.GONE);
        RadioGroup radioG = (RadioGroup) findViewById(R.id.rg_wd);//折线、柱状、列表
        rbWDbar = (RadioButton) findViewById(R.id.rb_wdbar);
        rbWDline = (RadioButton) findViewById(R.id.rb_wdline);
        rbWDlv = (RadioButton) findViewById(R.id.rb_wdlv);
        radioG.setOnCheckedChangeListener(WDCheckedChangeListener);
        tvwd1 = (TextView) findViewById(R.id.tvwd1);
        tvwd1.setText(getString(R.string.curve_xhqdline));
        // endregion

        // region 对Linechart的一些基本设置
        // 是否启动图例
        Legend legend = wdLineChart.getLegend();
        legend.setEnabled(true);
        // 隐藏Description
        Description description = wdLineChart.getDescription();
        description.setEnabled(false);
        YAxis yLabels = wdLineChart.getAxisRight();
        // 是否显示右边的Y轴
        yLabels.setEnabled(false);

        // region 设置触摸、拖动、缩放相关属性
        wdLineChart.setDrawGridBackground(false);//隐藏表格背景
        wdLineChart.setTouchEnabled(true);//显示点击效果
        wdLineChart.setDragEnabled(true);//启动拖动事件
        wdLineChart.setScaleEnabled(true);// 设置X\Y缩放的可支持
        wdLineChart.setPinchZoom(true); // 设置X、Y轴同时缩放
        wdLineChart.setScaleXEnabled(true);// 设置X轴缩放可支持
        wdLineChart.setScaleYEnabled(false);//禁止Y轴缩放
        wdLineChart.setDoubleTapToZoomEnabled(true);//双击缩放事件
        // Text drawn while the chart has no data set, such as before the first response or when
        // the day has no readings.
        wdLineChart.setNoDataText(getResources().getString(
                R.string.str_no_data));//无数据
        // endregion
        //数据内容距离底端零点距离
        wdLineChart.setExtraOffsets(5f, 0f, 5f, 6f);
        // region 对图例的简单设置
        legend = wdLineChart.getLegend();//对图例的基本设置相关属性
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(4f);
        legend.setTextSize(8f);// 字体大小
        // set the space between the legend entries on the x-axis
        legend.setXEntrySpace(22f);
        legend.setTextColor(Color.BLACK);
        //图例堆叠间距
        legend.setStackSpace(5f);
        legend.setWordWrapEnabled(true);
        //图例相对于图表的垂直偏移
        legend.setYOffset(5f);
        //图例相对于图表的位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);//图例的位置。
        // endregion

        // region 设置X轴相关属性
        XAxis xAxis = wdLineChart.getXAxis();
        xAxis.setPosition(XAxisPosition.BOTTOM);//X轴位置显示在底部
        xAxis.setTextColor(Color.BLACK);//数轴文字颜色
        xAxis.setAxisLineWidth(2f);//轴线宽
        // Granularity 1 keeps labels on whole x positions, which are indexes into timeDatas.
        xAxis.setGranularity(1f);// 设置间隔区间
        xAxis.setTextSize(8);// 字体大小
        xAxis.setAxisLineColor(0xffbfbfbf);//轴线颜色
        xAxis.setDrawGridLines(false);//隐藏背景网格线
        // Labels come from timeName; with 4 forced labels on 10 points (x 0 to 9) they fall at 0,
        // 3, 6 and 9, showing times 0, 3, 6 and 9.
        xAxis.setValueFormatter(new timeName());
        xAxis.setLabelCount(4, true);//4个标签
        // endregion

        // region 设置Y轴相关属性
        YAxis axisLeft = wdLineChart.getAxisLeft();
        axisLeft.setTextSize(11);//字号大小
        axisLeft.setTextColor(Color.BLACK);//数轴文字颜色
        // Floor fixed at 0, so negative readings would fall below the visible area; the top still
        // follows the data.
        axisLeft.setAxisMinimum(0);//最小值，防止不显示线性图表
        axisLeft.setAxisLineWidth(1f);//轴线宽
        axisLeft.setAxisLineColor(0xffffffff);//轴线颜色
        axisLeft.setLabelCount(5, true);//5个标签
        axisLeft.setDrawGridLines(true);//启用/禁用此轴的网格线。
        // 时间轴-表格（虚线）,--- ---
        axisLeft.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 },
                0));
        // Zero line off; with the axis starting at 0 the bottom edge already marks zero.
        axisLeft.setDrawZeroLine(false);// 禁止显示零限制数据线
        axisLeft.setDrawLimitLinesBehindData(true);//图表限值线显示在背景
        // endregion

        // region wdBarChart相关
        // 是否启动图例
        Legend ylLegendB = wdBarChart.getLegend();
        ylLegendB.setEnabled(true);

        // 隐藏Description
        Description ylDesB = wdBarChart.getDescription();
        ylDesB.setEnabled(false);
        YAxis ylLabelsB = wdBarChart.getAxisRight();
        // 隐藏右边的Y轴
        ylLabelsB.setEnabled(false);

        // region 设置触摸、拖动、缩放相关属性
        wdBarChart.setDrawGridBackground(false);//隐藏表格背景
        wdBarChart.setDragEnabled(true);//启动拖动事件
        wdBarChart.setScaleEnabled(true);// 设置X\Y缩放的可支持
        wdBarChart.setPinchZoom(true); // 设置X\Y轴同时缩放
        wdBarChart.setScaleXEnabled(true);// 设置X轴缩放可支持
        wdBarChart.setScaleYEnabled(false);
        wdBarChart.setDoubleTapToZoomEnabled(true);//双击缩放事件
        wdBarChart.setNoDataText(getResources().getString(
                R.string.str_no_data));//无数据
        // endregion
        //数据内容距离底端零点距离
        wdBarChart.setExtraOffsets(5f, 0f, 5f, 6f);
        // region 对图例的简单设置
        ylLegendB = wdBarChart.getLegend();//对图例的基本设置相关属性
        ylLegendB.setForm(Legend.LegendForm.SQUARE);
        ylLegendB.setFormSize(10f);
        ylLegendB.setFormToTextSpace(4f);
        ylLegendB.setTextSize(8f);// 字体大小
        ylLegendB.setTextColor(Color.BLACK);
        //图例堆叠间距
        ylLegendB.setStackSpace(5f);
        ylLegendB.setXEntrySpace(15f);
        ylLegendB.setWordWrapEnabled(true);
        ylLegendB.setYOffset(5f);//图例相对于图表的垂直偏移
        //图例相对于图表的位置
        ylLegendB.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        ylLegendB.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        ylLegendB.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        ylLegendB.setDrawInside(false);//图例的位置。
        // endregion

        // region 设置X轴相关属性
        XAxis ylXAxisB = wdBarChart.getXAxis();
        ylXAxisB.setPosition(XAxisPosition.BOTTOM);//X轴位置显示在底部
        ylXAxisB.setDrawGridLines(false);//启用/禁用此轴上的网格线。
        ylXAxisB.setAxisLineWidth(2f);//轴线宽
        ylXAxisB.setGranularity(1f);// 设置间隔区间
        ylXAxisB.setTextSize(8);// 字体大小
        ylXAxisB.setAxisLineColor(0xffbfbfbf);
        // Separate timeName instance with the same lookup, so bar i is labelled with timeDatas
        // entry i.
        ylXAxisB.setValueFormatter(new timeName());
        ylXAxisB.setLabelCount(4, true);//4个标签

        // endregion

        // region 设置Y轴相关属性
        YAxis ylAxisLeftB = wdBarChart.getAxisLeft();
        // This and setGridDashedLine below both set the same 5/5 dash pattern.
        ylAxisLeftB.enableGridDashedLine(5, 5, 0);
        ylAxisLeftB.setTextSize(11);//字号大小
        ylAxisLeftB.setTextColor(Color.BLACK);//数轴文字颜色
        ylAxisLeftB.setAxisLineColor(0xffffffff);
        ylAxisLeftB.setAxisMinimum(0);//最小值，防止不显示柱状图表
        ylAxisLeftB.setLabelCount(5, true);//5个标签
        //根据数据重置最大值
        ylAxisLeftB.resetAxisMaximum();
        ylAxisLeftB.setDrawZeroLine(false);// 禁止显示零限制数据线
        ylAxisLeftB.setDrawLimitLinesBehindData(true);
        // 时间轴-表格（虚线）,--- ---
        ylAxisLeftB.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 },
                0));
        // endregion
        // MARKER：基本markerview
        TJChartMarkerView mvWd2 = new TJChartMarkerView(this);
        mvWd2.setChartView(wdLineChart);
        wdLineChart.setMarker(mvWd2);
        TJChartMarkerView mvWd3 = new TJChartMarkerView(this);
        mvWd3.setChartView(wdBarChart);
        wdBarChart.setMarker(mvWd3);
    }

    /**信号*/
    private void updateSbxlwdqx() {
        // 重置数据，避免重复添加数据
        wdbarEntrie.clear();
        wdlineEntry.clear();
        if (wdDatas!=null&&wdDatas.size()>0) {
            for (int i = 0; i < wdDatas.size(); i++) {
                if(wdDatas.get(i)!=null&&wdDatas.size()>0){
                    float mcount =0;
                    try {
                        // A blank or non-numeric reading stays 0 and is drawn as a zero point; a
                        // null item is skipped, leaving a gap at that x since later entries keep
                        // their own index.
                        mcount =Float.parseFloat(wdDatas.get(i).trim());
                    }catch (Exception e){

                    }
                    // x表示x轴上的值（必须是数字类型的，如果你要显示字符串，
                    // 你可以采用一个x轴label list（如xAxis.setValueFormatter(formatter);），
                    // mcount表示y轴上的值
                    String mtimeDatas =timeDatas.get(i);
                    Entry line = new Entry(i, mcount, mtimeDatas + "\n" + getString(R.string.curve_xhqdline)
                            + "：" + mcount + "%");
                    BarEntry bar = new BarEntry(i, mcount, mtimeDatas + "\n" + getString(R.string.curve_xhqdline)
                            + "：" + mcount + "%");
                    wdlineEntry.add(line);
                    wdbarEntrie.add(bar);
                }
            }
        }
        // Curve title shows only when there are readings.
        tvwd1.setVisibility(View.GONE);
        if (wdDatas!=null&&wdDatas.size()>0) {
            tvwd1.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each update with "%" as the unit and the same index pairing of
        // readings and times.
        wdAdapter = new DataViewSwAdapter(this, wdDatas, timeDatas, "%");
        wdLvView.setAdapter(wdAdapter);
        // Must run after the entry lists are filled, since the data sets are built from them.
        datewdBarzx();

    }

    /**
     * Pushes the filled entry lists into both signal charts; with no readings neither chart gets a
     * new data set, though both are still redrawn.
     */
    private void datewdBarzx() {
        //折线图
        if (wdDatas!=null&&wdDatas.size()>0) {
            final LineDataSet set = new LineDataSet(wdlineEntry,
                    getString(R.string.curve_xhqdline));
            set.setLineWidth(2f);//线宽
            set.setCircleRadius(3f);//数据圆点大小
            int[] colors = {0xFFFF6767};
            // The index expression resolves to 0 in both branches, so points and line use the
            // single red colour.
            set.setCircleColor(colors[0<colors.length?0:0]);
            set.setColor(colors[0<colors.length?0:0]);//折线图颜色
            LineData data = new LineData(set);
            wdLineChart.setData(data);
            // Set after setData so the limit is applied to the x range of the data just loaded; at
            // most 10 x units are visible at once, so longer days are dragged through.
            wdLineChart.setVisibleXRangeMaximum(10);// 横向显示几个
            wdLineChart.invalidate();
            wdLineChart.animateX(1000);// 左右闪动
        }
        //柱状图
        // create a dataset and give it a type
        if (wdDatas!=null&&wdDatas.size()>0) {
            setWd = new BarDataSet(wdbarEntrie,
                    getString(R.string.curve_xhqdline));
            setWd.setDrawIcons(false);
            // Values are hidden, so the value text size, formatter and colour set on the BarData
            // below have no visible effect unless this is turned on.
            setWd.setDrawValues(false);//不显示数值
            setWd.setColor(0xFFFF6767);//柱状图颜色
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(setWd);//柱状图配置
            BarData ylBarDataB = new BarData(dataSets);
            ylBarDataB.setValueTextSize(10f);// 数值字号
            //宽度
            ylBarDataB.setBarWidth(0.5f);
            ylBarDataB.setValueFormatter(new StackedValueFormatter(false, "", 1));
            ylBarDataB.setValueTextColor(Color.WHITE);
            wdBarChart.setData(ylBarDataB);
        }
        // Keeps the first and last bars whole at the chart edges; applied even when no data set
        // was given above.
        wdBarChart.setFitBars(true);// 使两侧的柱图完全显示
        // 横向显示几个
        wdBarChart.setVisibleXRangeMaximum(10);
        // 刷新显示
        wdBarChart.invalidate();
        wdBarChart.animateY(1000);// 上下波动

    }

    /**事件监听*/
    RadioGroup.OnCheckedChangeListener WDCheckedChangeListener =
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int
                        checkedId) {
                    // Each case shows one of the three views and hides the other two, so one view
                    // is shown at a time.
                    switch (checkedId) {
                        case R.id.rb_wdbar:
                            // Checking a button that is already checked does not raise another
                            // change event, so this call does not loop.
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
                        default:
                            break;
                    }
                }
            };
    /**
     * 初始化电压曲线
     */
    private void viewSbxlylqx() {
        // Builds the voltage panel the same way as the signal panel; it reads typeName, so
        // initView must set that first.
        llLoading4 = (LinearLayout) findViewById(R.id.ll_loading4);
        // region 初始化控件实例
        // 新建Linechart
        ylLineChart = (LineChart) findViewById(R.id.dy_LineChart);
        ylBarChart = (BarChart) findViewById(R.id.dy_BarChart);

        ylLvView = (CustomHorizontalListView) findViewById(R.id.dy_LvView);
        llDate4 = (LinearLayout) findViewById(R.id.ll_date4);
        ylLineChart.setVisibility(View.VISIBLE);//折线图显示
        ylBarChart.setVisibility(View.GONE);
        llDate4.setVisibility(View.GONE);
        RadioGroup radioG = (RadioGroup) findViewById(R.id.rg_dy);//电压切换
        rbYLbar = (RadioButton) findViewById(R.id.rb_dybar);
        rbYLline = (RadioButton) findViewById(R.id.rb_dyline);
        rbYLlv = (RadioButton) findViewById(R.id.rb_dylv);
        radioG.setOnCheckedChangeListener(YLCheckedChangeListener);
        tvyl1 = (TextView) findViewById(R.id.tvdy1);
        tvyl1.setText(typeName);
        // endregion

        // region 对Linechart的一些基本设置
        // 是否启动图例
        Legend legend = ylLineChart.getLegend();
        legend.setEnabled(true);
        // 隐藏Description
        Description description = ylLineChart.getDescription();
        description.setEnabled(false);
        YAxis yLabels = ylLineChart.getAxisRight();
        // 是否显示右边的Y轴
        yLabels.setEnabled(false);
        // region 设置触摸、拖动、缩放相关属性
        ylLineChart.setDrawGridBackground(false);
        ylLineChart.setTouchEnabled(true);//显示点击效果
        ylLineChart.setDragEnabled(true);//启动拖动事件
        ylLineChart.setScaleEnabled(true);// 设置X\Y缩放的可支持
        // Unlike the signal line chart, Y scaling is left on here, so a pinch can stretch the
        // voltage axis too.
        ylLineChart.setPinchZoom(true);//设置X\Y轴同时缩放
        ylLineChart.setDoubleTapToZoomEnabled(true);//双击缩放事件
        ylLineChart.setNoDataText(getResources().getString(
                R.string.str_no_data));//无数据
        // endregion
        //数据内容距离底端零点距离
        ylLineChart.setExtraOffsets(5f, 0f, 5f, 6f);
        // region 对图例的简单设置
        legend = ylLineChart.getLegend();//对图例的基本设置相关属性
        legend.setForm(Legend.LegendForm.LINE);//图例样式
        legend.setFormSize(10f);//图例形状大小
        legend.setFormToTextSpace(4f);
        legend.setTextSize(8f);// 字体大小
        // set the space between the legend entries on the x-axis
        legend.setXEntrySpace(22f);//图例区间距离
        legend.setTextColor(Color.BLACK);//字体颜色
        legend.setStackSpace(5f);//图例堆叠间距
        legend.setWordWrapEnabled(true);
        legend.setYOffset(5f);//图例相对于图表的垂直偏移
        //图例相对于图表的位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);//图例的位置。
        // endregion

        // region 设置X轴相关属性
        XAxis xAxis = ylLineChart.getXAxis();
        xAxis.setPosition(XAxisPosition.BOTTOM);//X轴位置显示在底部
        xAxis.setTextColor(Color.BLACK);//数轴文字颜色
        xAxis.setAxisLineWidth(2f);//轴线宽
        xAxis.setGranularity(1f);// 设置间隔区间
        xAxis.setTextSize(8);// 字体大小
        xAxis.setAxisLineColor(0xffbfbfbf);
        xAxis.setDrawGridLines(false);//不显示网格线
        xAxis.setValueFormatter(new timeName());
        xAxis.setLabelCount(4, true);
        // endregion

        // region 设置Y轴相关属性
        YAxis axisLeft = ylLineChart.getAxisLeft();
        axisLeft.setTextSize(11);//字号大小
        axisLeft.setTextColor(Color.BLACK);//数轴文字颜色
        // Floor fixed at 0, as on the signal charts.
        axisLeft.setAxisMinimum(0);//最小值，防止不显示线性图表
        axisLeft.setAxisLineWidth(1f);//轴线宽
        axisLeft.setAxisLineColor(0xffffffff);
        axisLeft.setLabelCount(5, true);//5个标签
        axisLeft.setDrawGridLines(true);//显示网格线
        axisLeft.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 }, 0));
        axisLeft.setDrawZeroLine(false);// 禁止显示零限制数据线
        axisLeft.setDrawLimitLinesBehindData(true);//图表限值线显示在背景
        // endregion

        // region ylBarChart相关
        // 是否启动图例
        Legend ylLegendB = ylBarChart.getLegend();
        ylLegendB.setEnabled(true);
        // 隐藏Description
        Description ylDesB = ylBarChart.getDescription();
        ylDesB.setEnabled(false);
        YAxis ylLabelsB = ylBarChart.getAxisRight();
        // 隐藏右边的Y轴
        ylLabelsB.setEnabled(false);
        // region 设置触摸、拖动、缩放相关属性
        ylBarChart.setDrawGridBackground(false);//隐藏表格背景
        ylBarChart.setDragEnabled(true);//启动拖动事件
        ylBarChart.setScaleEnabled(true);// 设置X\Y缩放的可支持
        ylBarChart.setPinchZoom(true); // 设置X\Y轴同时缩放
        ylBarChart.setDoubleTapToZoomEnabled(true);//双击缩放事件
        ylBarChart.setNoDataText(getResources().getString(
                R.string.str_no_data));
        // endregion
        //数据内容距离底端零点距离
        ylBarChart.setExtraOffsets(5f, 0f, 5f, 6f);
        // region 对图例的简单设置
        ylLegendB = ylBarChart.getLegend();//对图例的基本设置相关属性
        ylLegendB.setForm(Legend.LegendForm.SQUARE);
        ylLegendB.setFormSize(10f);
        ylLegendB.setFormToTextSpace(4f);
        ylLegendB.setTextSize(8f);// 字体大小
        ylLegendB.setTextColor(Color.BLACK);
        ylLegendB.setStackSpace(5f);//图例堆叠间距
        ylLegendB.setXEntrySpace(15f);
        ylLegendB.setWordWrapEnabled(true);
        ylLegendB.setYOffset(5f);//图例相对于图表的垂直偏移
        //图例相对于图表的位置
        ylLegendB.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        ylLegendB.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        ylLegendB.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        ylLegendB.setDrawInside(false);//图例的位置。
        // endregion

        // region 设置X轴相关属性
        XAxis ylXAxisB = ylBarChart.getXAxis();
        ylXAxisB.setPosition(XAxisPosition.BOTTOM);//X轴位置显示在底部
        ylXAxisB.setDrawGridLines(false);
        ylXAxisB.setAxisLineWidth(2f);//轴线宽
        ylXAxisB.setGranularity(1f);// 设置间隔区间
        ylXAxisB.setTextSize(8);// 字体大小
        ylXAxisB.setAxisLineColor(0xffbfbfbf);
        ylXAxisB.setValueFormatter(new timeName());
        ylXAxisB.setLabelCount(4, true);//4个标签
        // endregion

        // region 设置Y轴相关属性
        YAxis ylAxisLeftB = ylBarChart.getAxisLeft();
        // This and setGridDashedLine below both set the same 5/5 dash pattern.
        ylAxisLeftB.enableGridDashedLine(5, 5, 0);
        ylAxisLeftB.setTextSize(11);//字号大小
        ylAxisLeftB.setTextColor(Color.BLACK);//数轴文字颜色
        ylAxisLeftB.setAxisLineColor(0xffffffff);//轴线颜色
        ylAxisLeftB.setAxisMinimum(0);//最小值，防止不显示柱状图表
        ylAxisLeftB.setLabelCount(5, true);//5个标签
        //根据数据重置最大值
        ylAxisLeftB.resetAxisMaximum();
        ylAxisLeftB.setDrawZeroLine(false);// 禁止显示零限制数据线
        ylAxisLeftB.setDrawLimitLinesBehindData(true);//图表限值线显示在背景
        ylAxisLeftB.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 },
                0));
        // endregion

        // MARKER：基本markerview
        TJChartMarkerView mvYL2 = new TJChartMarkerView(this);
        mvYL2.setChartView(ylLineChart);
        ylLineChart.setMarker(mvYL2);
        TJChartMarkerView mvYL3 = new TJChartMarkerView(this);
        mvYL3.setChartView(ylBarChart);
        ylBarChart.setMarker(mvYL3);

    }
    /**电压*/
    private void updateSbxlylqx() {
        // 重置数据，避免重复添加数据
        ylbarEntrie.clear();
        yllineEntry.clear();
        if (ylDatas!=null&&ylDatas.size()>0) {
            for (int i = 0; i < ylDatas.size(); i++) {
                if(ylDatas.get(i)!=null&&ylDatas.size()>0){
                    float mcount =0;
                    try {
                        // A blank or non-numeric reading stays 0; a null item is skipped.
                        mcount =Float.parseFloat(ylDatas.get(i).trim());
                    }catch (Exception e){

                    }
                    // x表示x轴上的值（必须是数字类型的，如果你要显示字符串，
                    // 你可以采用一个x轴label list（如xAxis.setValueFormatter(formatter);），
                    // mcount表示y轴上的值
                    String mtimeDatas =timeDatas.get(i);
                    Entry line = new Entry(i, mcount, mtimeDatas + "\n" + typeName
                            + "：" + mcount + "V");
                    BarEntry bar = new BarEntry(i, mcount, mtimeDatas + "\n" + typeName
                            + "：" + mcount + "V");
                    yllineEntry.add(line);
                    ylbarEntrie.add(bar);
                }
            }
        }
        tvyl1.setVisibility(View.GONE);
        if (ylDatas!=null&&ylDatas.size()>0) {
            tvyl1.setVisibility(View.VISIBLE);
        }
        // Table adapter for voltage, using "V" as the unit.
        ylAdapter = new DataViewSwAdapter(this, ylDatas, timeDatas, "V");
        ylLvView.setAdapter(ylAdapter);
        dateylBarzx();

    }

    /**
     * Voltage counterpart of datewdBarzx: data sets are attached only when readings exist, and
     * both charts are redrawn either way.
     */
    private void dateylBarzx() {
        //折线图
        if (ylDatas!=null&&ylDatas.size()>0) {
            final LineDataSet set = new LineDataSet(yllineEntry, typeName);
            set.setLineWidth(2f);//线宽
            set.setCircleRadius(3f);//数据圆点大小
            int[] colors = {0xFFFF6767};
            set.setCircleColor(colors[0<colors.length?0:0]);
            set.setColor(colors[0<colors.length?0:0]);//折线图颜色
            LineData data = new LineData(set);
            ylLineChart.setData(data);
            ylLineChart.setVisibleXRangeMaximum(10);// 横向显示几个
            ylLineChart.invalidate();
            ylLineChart.animateX(1000);// 左右闪动
        }
        //柱状图
        if (ylDatas!=null&&ylDatas.size()>0) {
            // Voltage bars use the same red as the line and the signal charts.
            setYl = new BarDataSet(ylbarEntrie, typeName);
            setYl.setDrawIcons(false);
            setYl.setDrawValues(false);//不显示数值
            setYl.setColor(0xffff6767);//柱状图颜色

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(setYl);//柱状图配置
            BarData timuBarData = new BarData(dataSets);
            //宽度
            timuBarData.setBarWidth(0.5f);
            timuBarData.setValueTextSize(10f);// 数值字号
            timuBarData.setValueFormatter(new StackedValueFormatter(false, "", 1));
            timuBarData.setValueTextColor(Color.WHITE);
            ylBarChart.setData(timuBarData);
        }
        ylBarChart.setFitBars(true);// 使两侧的柱图完全显示
        // 横向显示几个
        ylBarChart.setVisibleXRangeMaximum(10);
        // 刷新显示
        ylBarChart.invalidate();
        ylBarChart.animateY(1000);// 上下波动

    }

    /**
     * Each of the four charts gets its own instance; all read the activity's timeDatas at draw
     * time, so labels follow whichever time list is current.
     */
    private class timeName extends ValueFormatter{
        private DecimalFormat mFormat;
        public timeName() {
            mFormat = new DecimalFormat("#");
        }
        @Override
        public String getFormattedValue(float value) {
            String time="";
            // Any exception from the lookup, such as from a negative index, is swallowed and
            // yields an empty label.
            try {
                // With no times every label is empty.
                if (timeDatas.size() < 1) {//无时间数据时不显示
                    return "";
                } else {
                    // The cast truncates toward zero: 3.7 gives index 3 and -0.4 gives 0, while
                    // -1.2 gives -1, whose lookup throws; an index past the end leaves the label
                    // empty.
                    int key = (int) value;
                    if (key < timeDatas.size()) {
                        time = timeDatas.get(key);
                    }
                }
            } catch (Exception e) {
            }
            return time;
        }
    }

    RadioGroup.OnCheckedChangeListener YLCheckedChangeListener =
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int
                        checkedId) {
                    // Same switching rule as the signal listener, here for the voltage charts and
                    // llDate4.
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
                        default:
                            break;
                    }
                }
            };
    /**
     * 销毁时候调用
     * */
    @Override
    protected void onDestroy() {
        // Empties the shared lists and drops handler messages still queued, so they are not
        // handled after the screen is destroyed.
        super.onDestroy();
        ylDatas.clear();
        timeDatas.clear();
        wdDatas.clear();
        datas.clear();
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * 返回按钮
     * */
    public void backAction(View v){
        finish();
    }
    /**
     * 日历选择
     * */
    public void itemAction(View v){
        SmallDialog dialog=new SmallDialog();
        dialog.setActivityTimeChoose(this, getString(R.string.dialog_selection_date),//日历选择
                dateTime,
                dateType);
        dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String returnTime) {
                // Entry lists are emptied and all four charts asked to redraw before the new query
                // goes out.
                wdlineEntry.clear();
                wdbarEntrie.clear();
                wdLineChart.invalidate();
                wdBarChart.invalidate();
                yllineEntry.clear();
                ylbarEntrie.clear();
                ylLineChart.invalidate();
                ylBarChart.invalidate();
                // The returned date becomes both the query date and the shown label.
                dateTime =returnTime;
                tvDateTime.setText(dateTime);
                // Emptied so the list handed to the request starts empty for the new day.
                datas.clear();
                getDatas(true);
            }
        });
    }


}
