/*
 * Shows one day of history for the device named by the "mac" Intent extra, in four sections: 漏电
 * (mA), 温度 (℃), 电压 (V) and 电流 (A). Each section can switch between a line chart, a bar chart and a
 * horizontal list. Loading is a chain of four requests run through mHandler: getDatas sends one
 * request for the current loopType, and handlerMessage takes the reply, copies the matching curves
 * and times out of datas, redraws one section and requests the next step in the order "2", "4",
 * "1", "8". Each update method fills entry lists held in fields and then calls its bar builder,
 * which reads those lists and the last value list seen. Picking a new date restarts the chain, and
 * the fetching and reload flags keep a reply for the old date from advancing it.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.DataViewAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.Curves;
import com.zalnovex.model.HistoricalCurve;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CustomHorizontalListView;
import com.zalnovex.view.CustomXAxisRenderer;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.TJChartMarkerView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnReceiveMessage so that mHandler, built around this instance in onCreate, can hand
 * each message to handlerMessage. The progress of the request chain is kept in loopType, fetching
 * and reload, and the per-type curve data sits in the list fields below.
 */
public class HistoricalCurveDqhzActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Built in onCreate before any request is sent. getDatas passes it to sendNorChannelHistory,
     * the dialog in TimeChoose posts message 3 to it, and onDestroy removes whatever is still
     * queued on it.
     */
    private HandlerUtil.HandlerMessage mHandler;
    /**
     * Overlay raised by getDatas(true) and dropped after the first reply of type 1 or 2. The
     * per-section loading views below stay up until their own step finishes.
     */
    private LinearLayout ll_loading;
    private LineChart ldLineChart, dyLineChart, dlLineChart, wdLineChart;// 折线图
    private BarChart ld_BarChart, dy_BarChart, dl_BarChart, wd_BarChart;// 柱状图
    /**
     * Horizontal lists shown in list mode. Each update method attaches a fresh DataViewAdapter
     * built from that section's curves, time strings and unit, whichever mode is showing.
     */
    private CustomHorizontalListView ld_LvView, wd_LvView, dy_LvView, dl_LvView;
    /**
     * One loading view per section, numbered 1 漏电, 2 电流, 3 温度, 4 电压. This numbering differs from
     * the request order 2, 4, 1, 8, so handlerMessage names the view for each step explicitly.
     */
    private LinearLayout ll_loading1, ll_loading2, ll_loading3, ll_loading4;
    /**
     * Containers that the list radio option makes visible. The line and bar options hide them, and
     * each viewSbxl method hides them at start so the line chart is what shows first.
     */
    private LinearLayout ll_date1, ll_date2, ll_date3, ll_date4;
    /**
     * Each section's three mode buttons. The section's listener recolours them so the checked one
     * has white text and the other two 0xFF9A9DA3.
     */
    private RadioButton rb_ldbar, rb_ldline, rb_ldlv;
    private RadioButton rb_dlbar, rb_dlline, rb_dllv;
    private RadioButton rb_wdbar, rb_wdline, rb_wdlv;
    private RadioButton rb_dybar, rb_dyline, rb_dylv;
    /**
     * Line colours by curve index. Indexes 0 to 7 are the same literals the bar builders give set1
     * to set8, so a curve keeps its colour when the user switches between line and bar. Curves
     * from index 12 on all fall back to the first colour.
     */
    private final int[] colors = new int[]{0xFFFF6767, 0xFFB6A2DE, 0xFF5AB1EF, 0xFFFFB980,
            0xFFD87A80, 0xFF8D98B3, 0xFFE5CF0D, 0xFF2E14DE,
            0xFFEB0718, 0xFF80FF00, 0xFFFF00FF, 0xFF808040};
    /**
     * Name labels for the curve slots. The update methods write a name into slot i only while i is
     * below 8, and afterwards show just the first N labels, N being the curve count capped at 8.
     */
    private TextView tvdl1, tvdl2, tvdl3, tvdl4, tvdl5, tvdl6, tvdl7, tvdl8;
    private TextView tvwd1, tvwd2, tvwd3, tvwd4, tvwd5, tvwd6, tvwd7, tvwd8;
    private TextView tvdy1, tvdy2, tvdy3, tvdy4, tvdy5, tvdy6, tvdy7, tvdy8;
    /**
     * 漏电 has only four label slots, so a fifth or later 漏电 curve still gets a line but no label
     * and no bar.
     */
    private TextView tvld1, tvld2, tvld3, tvld4;
    /**
     * Scratch slots shared by all four bar builders. Each builder reassigns the slots it needs
     * before adding them to a new list, and a chart keeps the set objects it was given. A later
     * builder overwriting a slot therefore does not change a chart that has already been drawn.
     */
    private BarDataSet set1, set2, set3, set4, set5, set6, set7, set8;
    // 漏电
    private List<BarEntry> ldbarEntrie1 = new ArrayList<>();
    /**
     * Bar entries per 漏电 curve slot, filled in step with the line entries by updateSbxlldqx and
     * read by dateldBarzx. Curves past index 3 have no slot here.
     */
    private List<BarEntry> ldbarEntrie2 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie3 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie4 = new ArrayList<>();
    /**
     * Value strings of the last 漏电 curve that had values. dateldBarzx uses its size as the number
     * of bar groups when it sets the X axis maximum.
     */
    private List<String> listdataLD = new ArrayList<>();
    /**
     * Line sets for the 漏电 chart. They are cleared at the start of every update, so a redraw never
     * keeps sets from an earlier reply.
     */
    private ArrayList<ILineDataSet> ldLineDS = new ArrayList<>();
    private DataViewAdapter ldAdapter;
    // 电流
    private List<BarEntry> dlbarEntrie1 = new ArrayList<>();
    /**
     * Eight bar slots for 电流, one per curve index from 0 to 7, cleared and refilled by
     * updateSbxldlqx and read by datedlBarzx.
     */
    private List<BarEntry> dlbarEntrie2 = new ArrayList<>();
    private List<BarEntry> dlbarEntrie3 = new ArrayList<>();
    private List<BarEntry> dlbarEntrie4 = new ArrayList<>();
    private List<BarEntry> dlbarEntrie5 = new ArrayList<>();
    private List<BarEntry> dlbarEntrie6 = new ArrayList<>();
    private List<BarEntry> dlbarEntrie7 = new ArrayList<>();
    private List<BarEntry> dlbarEntrie8 = new ArrayList<>();
    /**
     * Value strings of the last 电流 curve with values. datedlBarzx multiplies its size by the group
     * width to get the bar axis maximum.
     */
    private List<String> listdataDL = new ArrayList<>();
    private ArrayList<IBarDataSet> dlBarDS = new ArrayList<>();
    private ArrayList<ILineDataSet> dlLineDS = new ArrayList<>();
    private List<String> dlnameList = new ArrayList<>();
    private DataViewAdapter dlAdapter = null;
    // 温度
    private List<BarEntry> wdbarEntrie1 = new ArrayList<>();
    /**
     * Eight bar slots for 温度, filled by updateSbxlwdqx and turned into sets by datewdBarzx.
     */
    private List<BarEntry> wdbarEntrie2 = new ArrayList<>();
    private List<BarEntry> wdbarEntrie3 = new ArrayList<>();
    private List<BarEntry> wdbarEntrie4 = new ArrayList<>();
    private List<BarEntry> wdbarEntrie5 = new ArrayList<>();
    private List<BarEntry> wdbarEntrie6 = new ArrayList<>();
    private List<BarEntry> wdbarEntrie7 = new ArrayList<>();
    private List<BarEntry> wdbarEntrie8 = new ArrayList<>();
    /**
     * Last 温度 value list seen. Its size sets how many bar groups the 温度 X axis spans.
     */
    private List<String> listdataWD = new ArrayList<>();
    private ArrayList<ILineDataSet> wdLineDS = new ArrayList<>();
    private DataViewAdapter wdAdapter = null;
    // 电压
    private List<BarEntry> dybarEntrie1 = new ArrayList<>();
    /**
     * Eight bar slots for 电压, filled by updateSbxldyqx and read by datedyBarzx.
     */
    private List<BarEntry> dybarEntrie2 = new ArrayList<>();
    private List<BarEntry> dybarEntrie3 = new ArrayList<>();
    private List<BarEntry> dybarEntrie4 = new ArrayList<>();
    private List<BarEntry> dybarEntrie5 = new ArrayList<>();
    private List<BarEntry> dybarEntrie6 = new ArrayList<>();
    private List<BarEntry> dybarEntrie7 = new ArrayList<>();
    private List<BarEntry> dybarEntrie8 = new ArrayList<>();
    private ArrayList<ILineDataSet> dyLineDS = new ArrayList<>();
    /**
     * Last 电压 value list seen. datedyBarzx multiplies its size by the group width to get the axis
     * maximum.
     */
    private List<String> listdataDY = new ArrayList<>();
    private DataViewAdapter dyAdapter;
    // 日期
    private TextView tvDateTime, tvDateLine;
    /**
     * Passed as the mode argument to the date dialog in itemAction.
     */
    private int dateType = 1;// 日期选择器类型 1 单天时间
    /**
     * Sent as both startTime and endTime, so each request covers the single day shown in
     * tvDateTime. initData sets it from Tooles.getday(), and it is replaced when a dialog choice
     * is confirmed.
     */
    private String dateTime = "";// 选择的日期 时间
    /**
     * Read from the Intent in onCreate, which replaces this default before the first request.
     * getStringExtra gives null when the extra is absent.
     */
    private String mac = "";// mac地址
    // 数据
    public List<HistoricalCurve> datas = new ArrayList<>();
    /**
     * Curve lists and time strings per type, copied out of datas by handlerMessage after a type-1
     * reply. A type absent from datas keeps its previous lists, and itemAction swaps in new empty
     * lists when a date is chosen. Entry k of a time list labels value k of every curve of that
     * type.
     */
    private List<Curves> dlDatas = new ArrayList<>();
    private List<String> dlsjDatas = new ArrayList<>();
    private List<Curves> dyDatas = new ArrayList<>();
    private List<String> dysjDatas = new ArrayList<>();
    private List<Curves> wdDatas = new ArrayList<>();
    private List<String> wdsjDatas = new ArrayList<>();
    private List<Curves> ldDatas = new ArrayList<>();
    private List<String> ldsjDatas = new ArrayList<>();
    private String dataCategory = "112";
    /**
     * Current request step: "2" 漏电, "4" 温度, "1" 电压, "8" 电流. It goes out as the loopType parameter
     * and to sendNorChannelHistory. handlerMessage moves it to the next step after each reply, and
     * it returns to "2" when the chain ends or a new date is confirmed.
     */
    private String loopType = "2";
    /**
     * fetching is true while a request is outstanding. reload is set when a new date is confirmed
     * during that time, so the chain restarts once the outstanding reply arrives.
     */
    private boolean fetching = false;
    private boolean reload = false;
    /**
     * Working values for TimeChoose. It zeroes all four each time it opens its dialog, then stores
     * the day interval from Tooles.getdaysInterval in startCode.
     */
    private int startCode = 0;
    private int startDate = 0;
    private int endCode = 0;
    private int endDate = 0;


    /**
     * 处理消息
     */
    @Override
    public void handlerMessage(Message msg) {
        // Drives the loading chain. Types 1 and 2 are taken as replies to the outstanding request:
        // type 1 redraws the current step's section before moving on, and type 2 moves on without
        // redrawing. Type 3 starts a request for the current loopType with all loading views
        // shown.
        if (msg.what == 1 || msg.what == 2) {
            // A reply ends the outstanding request.
            fetching = false;
            // A reply to a request sent before a new date was confirmed belongs to the old date.
            // It is dropped and the chain starts again from loopType "2" for the new date.
            if (reload) {
                reload = false;
                datas.clear();
                loopType = "2";
                // getDatas(true) raises every loading view and sets fetching again. A further
                // confirm that comes before this new reply is therefore deferred the same way.
                getDatas(true);
                return;
            }
        }
        switch (msg.what) {
            case 1:
                // Every recognised type present in datas is copied, not only the current step's,
                // and an unrecognised type string matches no case and is ignored. The section
                // redrawn below is chosen by loopType, not by which types were found.
                if (datas != null && datas.size() > 0) {
                    for (HistoricalCurve hc : datas) {
                        String type = hc.getType();
                        switch (type) {
                            case "电流":
                                dlDatas = hc.getCurves();
                                dlsjDatas = hc.getTimes();
                                break;
                            case "电压":
                                dyDatas = hc.getCurves();
                                dysjDatas = hc.getTimes();
                                break;
                            case "温度":
                                wdDatas = hc.getCurves();
                                wdsjDatas = hc.getTimes();
                                break;
                            case "漏电":
                                ldDatas = hc.getCurves();
                                ldsjDatas = hc.getTimes();
                                break;
                        }
                    }
                }
                // 依次请求 漏电(2) -> 温度(4) -> 电压(1) -> 电流(8)
                switch (loopType) {
                    // Trace from a fresh start. Step "2" redraws 漏电, hides ll_loading1 and
                    // requests "4". Step "4" redraws 温度 and requests "1". Step "1" redraws 电压 and
                    // requests "8". Step "8" redraws 电流, resets to "2" and sends nothing, which
                    // ends the chain after four replies.
                    case "2":
                        updateSbxlldqx();
                        ll_loading1.setVisibility(View.GONE);
                        loopType = "4";
                        getDatas(false);
                        break;
                    case "4":
                        updateSbxlwdqx();
                        // 温度 clears ll_loading3 and 电压 clears ll_loading4, following the view
                        // numbering rather than the step order.
                        ll_loading3.setVisibility(View.GONE);
                        loopType = "1";
                        getDatas(false);
                        break;
                    case "1":
                        updateSbxldyqx();
                        ll_loading4.setVisibility(View.GONE);
                        loopType = "8";
                        getDatas(false);
                        break;
                    case "8":
                        updateSbxldlqx();
                        ll_loading2.setVisibility(View.GONE);
                        // No further request follows this step, so fetching stays false and the
                        // next date confirm starts a chain at once.
                        loopType = "2";
                        break;
                }
                // The overall overlay comes down on the first reply, so later steps keep only
                // their own section views up.
                ll_loading.setVisibility(View.GONE);
                break;
            case 2:
                // Type 2 maps the step to an index and advances in the same order as type 1,
                // without reading datas or redrawing. The section keeps what it showed before, and
                // the chain still reaches its end. A loopType outside the four steps leaves i at
                // -1, so nothing is requested and the chain stops there.
                int i = -1;
                switch (loopType) {
                    case "2":
                        i = 0;
                        break;
                    case "4":
                        i = 1;
                        break;
                    case "1":
                        i = 2;
                        break;
                    case "8":
                        i = 3;
                        break;
                }
                switch (i) {
                    case 0:
                        ll_loading1.setVisibility(View.GONE);
                        loopType = "4";
                        getDatas(false);
                        break;
                    case 1:
                        ll_loading3.setVisibility(View.GONE);
                        loopType = "1";
                        getDatas(false);
                        break;
                    case 2:
                        ll_loading4.setVisibility(View.GONE);
                        loopType = "8";
                        getDatas(false);
                        break;
                    case 3:
                        ll_loading2.setVisibility(View.GONE);
                        loopType = "2";
                        break;
                }
                ll_loading.setVisibility(View.GONE);
                break;
            case 3:
                // Posted by the TimeChoose dialog after it stores a new date. It requests with the
                // current loopType and leaves datas, loopType and the per-type lists as they are.
                getDatas(true);
                break;

        }
    }

    /**
     * Sends one request for the current loopType and day, passing datas and mHandler so the reply
     * can reach handlerMessage. isload true raises the overall view and all four section loading
     * views; that is used when a chain starts. Steps inside a chain pass false, so sections
     * already drawn stay uncovered.
     */
    private void getDatas(boolean isload) {
        if (isload) {
            ll_loading.setVisibility(View.VISIBLE);
            ll_loading1.setVisibility(View.VISIBLE);
            ll_loading2.setVisibility(View.VISIBLE);
            ll_loading3.setVisibility(View.VISIBLE);
            ll_loading4.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        // Both ends of the range are the same day, the one shown in tvDateTime.
        params.put("startTime", dateTime);
        params.put("endTime", dateTime);
        params.put("loopType", loopType);
        params.put("Content-Type", "application/json");
        // Set before sending. A date confirmed from now until the reply is handled therefore
        // defers its restart through reload, rather than calling getDatas while this request is
        // still outstanding.
        fetching = true;
        // Nothing after this call waits for the reply. The next step happens in handlerMessage
        // when a type 1 or 2 message arrives, and fetching stays true until then.
        IntefaceManager.sendNorChannelHistory(params, loopType, datas, mHandler);
        L.i("params===>" + params);
    }

    /**
     * Setup order matters. The handler must exist before the first request, initView must bind the
     * loading views that getDatas shows, and initData must set dateTime before getDatas sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_historicalcurve);
        // Created before initView and getDatas, because the first request hands it over for the
        // reply.
        mHandler = new HandlerUtil.HandlerMessage(this);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that value is what goes into
        // the mac parameter.
        mac = intent.getStringExtra("mac");
        dataCategory = intent.getStringExtra("dataCategory");

        initView();
        initData();
        getDatas(true);
    }

    /**
     * Binds the shared views, then each section. Every viewSbxl method assigns its own loading
     * view, so all four must run before the first getDatas makes those views visible.
     */
    protected void initView() {
        ll_loading = findViewById(R.id.loadingbg);
        tvDateTime = findViewById(R.id.dateTime);
        tvDateLine = findViewById(R.id.dateLine);
        RelativeLayout rlLine = findViewById(R.id.rlLine);
        rlLine.setVisibility(View.GONE);
        ScrollView scroll = findViewById(R.id.scroll);
        //***回到顶部***
        scroll.smoothScrollTo(0, 0);
        // Sections are set up in the order 漏电, 电流, 温度, 电压. Each one only touches its own fields,
        // so this order does not matter.
        viewSbxlldqx();
        viewSbxldlqx();
        viewSbxlwdqx();
        viewSbxldyqx();
    }

    /**
     * Starts on the day Tooles.getday() returns and shows it. getDatas sends this value until a
     * confirmed dialog choice replaces it.
     */
    protected void initData() {
        dateTime = Tooles.getday();
        tvDateTime.setText(dateTime);
    }


    // 默认是折线图
    private void viewSbxlldqx() {
        // Binds the 漏电 section and configures both of its charts. The line chart starts visible,
        // and the bar chart and list container start hidden, which matches what the radio listener
        // does for the line option. These settings are made once; the update methods only supply
        // data.
        ll_loading1 = findViewById(R.id.ll_loading1);
        ldLineChart = findViewById(R.id.ld_LineChart);
        ld_BarChart = findViewById(R.id.ld_BarChart);
        ld_LvView = findViewById(R.id.ld_LvView);
        ll_date1 = findViewById(R.id.ll_date1);

        ldLineChart.setVisibility(View.VISIBLE);
        ll_date1.setVisibility(View.GONE);
        ld_BarChart.setVisibility(View.GONE);

        RadioGroup radioGroup = findViewById(R.id.rg_ld);
        rb_ldbar = findViewById(R.id.rb_ldbar);
        rb_ldline = findViewById(R.id.rb_ldline);
        rb_ldlv = findViewById(R.id.rb_ldlv);
        // The listener only swaps which of line chart, bar chart and list container is visible.
        // Data for all three is filled on every update, whichever is showing.
        radioGroup.setOnCheckedChangeListener(LDCheckedChangeListener);
        tvld1 = findViewById(R.id.tvld1);
        tvld2 = findViewById(R.id.tvld2);
        tvld3 = findViewById(R.id.tvld3);
        tvld4 = findViewById(R.id.tvld4);

        ldLineChart.getLegend().setEnabled(true);// 显示图例
        ldLineChart.getDescription().setEnabled(false);// 关闭描述文本
        ldLineChart.getAxisRight().setEnabled(false);// 关闭右边Y轴刻度
        ldLineChart.setDrawGridBackground(false);// 不绘制网格背景
        ldLineChart.setTouchEnabled(true);//点击事件开启
        ldLineChart.setDragEnabled(true);//可拖动
        ldLineChart.setScaleEnabled(true);//可缩放
        ldLineChart.setPinchZoom(true);//X,Y轴同时缩放
        ldLineChart.setScaleXEnabled(true);//X轴可缩放
        ldLineChart.setScaleYEnabled(false);//Y轴不能缩放
        ldLineChart.setDoubleTapToZoomEnabled(true);//双击放大
        // This text is shown while the chart has no data, including after itemAction clears it for
        // a new date.
        ldLineChart.setNoDataText(getResources().getString(R.string.str_no_data));
        // Extra padding around the plot, in the order left, top, right, bottom: 5, 0, 5, 6.
        ldLineChart.setExtraOffsets(5, 0, 5, 6);
// 获取并设置legend属性，图例
        Legend legend = ldLineChart.getLegend();// 图例
        // The legend draws a short line per set, wraps onto more rows when the names do not fit,
        // and sits centred below the plot rather than inside it.
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(10.f); // 设置图例中图形的大小
        legend.setFormToTextSpace(4f); // 设置图例中图形与文字之间的距离
        legend.setTextSize(8);//图字体大小
        legend.setXEntrySpace(22f);//x轴图例间距
        legend.setTextColor(Color.BLACK);
        legend.setStackSpace(5f);
        legend.setWordWrapEnabled(true);
        legend.setYOffset(5f);
// 图例居中显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);//是否只在图内显示
// 获取并设置X轴属性
        XAxis xAxis = ldLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置X轴“标签”显示位置，这里显示在底部
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2);//设置坐标图线宽度
        xAxis.setGranularity(1f); // 禁止放大后x轴标签重复
        xAxis.setTextSize(8);
        xAxis.setAxisLineColor(0xffbfbfbf);// 设置X轴线的颜色
        xAxis.setDrawGridLines(false);//XAxis 网格线
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0));
        // With the label count forced to 4 on the next line, labels spread evenly over the visible
        // span and need not fall on whole x values. ldTimeName truncates, so a label at 3.33 shows
        // the time at index 3.
        xAxis.setValueFormatter(new ldTimeName());
        xAxis.setLabelCount(4, true);
// 获取并设置Y轴属性
        YAxis leftYAxis = ldLineChart.getAxisLeft();
        leftYAxis.setTextSize(10);
        leftYAxis.setTextColor(Color.BLACK);
        // The Y axis always starts at 0 whatever the data, and its top is left to the chart.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisLineWidth(0);//设置坐标图线宽度
        leftYAxis.setAxisLineColor(0xFFFFFFFF);
        // The forced count gives exactly six evenly spaced Y labels from 0 to the top.
        leftYAxis.setLabelCount(6, true);  //Y轴标签数量
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));// 网格虚线
        leftYAxis.setDrawZeroLine(false);// 不绘制零线
        leftYAxis.setDrawLimitLinesBehindData(true);

        // #3: Display your data in a bar graph
        ld_BarChart.getLegend().setEnabled(true);// 显示图例
        // Bar chart setup mirrors the line chart: X scaling only, no right axis, no description,
        // and the legend below the plot.
        ld_BarChart.getDescription().setEnabled(false);// 关闭描述文本
        ld_BarChart.getAxisRight().setEnabled(false);// 关闭右边Y轴刻度
        ld_BarChart.setDrawGridBackground(false);//是否应该在绘图区后面绘制网格背景。
        ld_BarChart.setTouchEnabled(true);
        ld_BarChart.setDragEnabled(true);//是否启用拖动。
        ld_BarChart.setScaleEnabled(true);//可缩放
        ld_BarChart.setPinchZoom(true);//X,Y轴同时缩放
        ld_BarChart.setScaleXEnabled(true);//X轴可缩放
        ld_BarChart.setScaleYEnabled(false);//Y轴不能缩放
        ld_BarChart.setDoubleTapToZoomEnabled(true);//双击放大
        ld_BarChart.setNoDataText(getResources().getString(R.string.str_no_data));// 没有数据显示
        //设置画布偏移量
        ld_BarChart.setExtraOffsets(5, 0, 5, 6);
        // Square legend forms, with 15 between entries instead of the line chart's 22.
        Legend l1 = ld_BarChart.getLegend();// 图例
        l1.setForm(Legend.LegendForm.SQUARE);
        l1.setFormSize(10.f); // 设置图例中长方形的边长
        l1.setFormToTextSpace(4f); // 设置图例中长方形与文字之间的距离
        l1.setTextSize(8);//图字体大小
        l1.setTextColor(Color.BLACK);
        l1.setStackSpace(5f);
        l1.setXEntrySpace(15f);//x轴图例间距
        l1.setWordWrapEnabled(true);
        l1.setYOffset(5f);//图例的偏移量
        l1.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l1.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l1.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l1.setDrawInside(false);//是否只在图标内显示

        // The bar X axis uses the same time formatter. Once bars are grouped, group i covers [i,
        // i+1), so any label position inside it truncates to index i.
        XAxis xl1 = ld_BarChart.getXAxis();
        xl1.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴“标签”显示位置，这里显示在底部
        xl1.setDrawGridLines(false);//是否绘制网格线
        xl1.setAxisLineWidth(2);//设置坐标图线宽度
        xl1.setGranularity(1f); // 禁止放大后x轴标签重复
        xl1.setTextSize(8);//设置字体大小
        xl1.setAxisLineColor(0xffbfbfbf);//设置X轴线的颜色
        xl1.setLabelCount(4, true);
        xl1.setValueFormatter(new ldTimeName());

        xAxis.setGranularity(1f); // 禁止放大后x轴标签重复
        // Adds 16 to the bar chart's bottom offset, then installs CustomXAxisRenderer built from
        // this chart's viewport handler, X axis and left-axis transformer.
        ld_BarChart.setExtraBottomOffset(16);
        ld_BarChart.setXAxisRenderer(new CustomXAxisRenderer(ld_BarChart.getViewPortHandler(), ld_BarChart.getXAxis(), ld_BarChart.getTransformer(YAxis.AxisDependency.LEFT)));

        YAxis leftAxis1 = ld_BarChart.getAxisLeft();

        leftAxis1.enableGridDashedLine(5f, 5f, 0f);//Y轴网格虚线
        leftAxis1.setTextSize(10);           //设置字体大小
        leftAxis1.setTextColor(Color.BLACK);
        leftAxis1.setAxisLineColor(0xFFFFFFFF);
        leftAxis1.setAxisLineWidth(0);//设置坐标图线宽度
        leftAxis1.setAxisMinimum(0f);// Y轴最小值
        leftAxis1.setLabelCount(6, true);
        // Clears any fixed maximum so the top follows the data, while the minimum stays pinned at
        // 0.
        leftAxis1.resetAxisMaximum();

        leftAxis1.setDrawZeroLine(false);// 不绘制零线
        leftAxis1.setDrawLimitLinesBehindData(true);// 限制线画在数据下方
        leftAxis1.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));// 网格虚线

        // Each chart gets its own marker view instance, bound to the chart it is set on.
        TJChartMarkerView mv1 = new TJChartMarkerView(this);
        mv1.setChartView(ldLineChart); // For bounds control
        ldLineChart.setMarker(mv1); // Set the marker to the chart
        TJChartMarkerView mv2 = new TJChartMarkerView(this);
        mv2.setChartView(ld_BarChart); // For bounds control
        ld_BarChart.setMarker(mv2); // Set the marker to the chart
    }

    /**
     * 漏电X轴时间：the time part of ldsjDatas at the truncated index, "" when out of range.
     */
    private class ldTimeName extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            // Examples: a value of 3.7 truncates to index 3. A time string without a space splits
            // into one element, so index 1 throws and the label is empty. A value of -1 or below
            // passes the size check, get throws, and the label is again empty.
            String aa = "";
            try {
                if ((int) value < ldsjDatas.size()) {
                    aa = ldsjDatas.get((int) value).split(" ")[1];
                }
            } catch (Exception e) {
            }
            return aa;
        }
    }


    /**
     * Rebuilds the 漏电 section from ldDatas and ldsjDatas. Each curve with values becomes a line
     * set, and curves 0 to 3 also become bar entry lists. Labels, the list adapter and the bar
     * chart follow, in that order, because dateldBarzx reads the entry lists and listdataLD filled
     * here.
     */
    private void updateSbxlldqx() {
        // Entry lists and line sets are cleared first, so a redraw for a new day never mixes with
        // the previous one.
        ldbarEntrie1.clear();
        ldbarEntrie2.clear();
        ldbarEntrie3.clear();
        ldbarEntrie4.clear();
        ldLineDS.clear();
        // With no curves the line chart is left as it is. After a date change itemAction has
        // already cleared it, so it shows its no-data text.
        if (ldDatas != null && ldDatas.size() > 0) {
            for (int i = 0; i < ldDatas.size(); i++) {
                // A curve with null or empty values is skipped here, but its index still counts
                // for colour and slot. The next curve therefore keeps its own index.
                if (ldDatas.get(i).getValues() != null && ldDatas.get(i).getValues().size() > 0) {
                    listdataLD = ldDatas.get(i).getValues();
                    List<Entry> lineEntrie1 = new ArrayList<>();
                    // numbers only fixes the loop length at the value count; the parsed value
                    // itself lives in number.
                    float[] numbers = new float[listdataLD.size()];
                    for (int x = 0; x < numbers.length; x++) {
                        float number = 0;
                        try {
                            // Unparseable or null values count as 0, so every value still gets a
                            // point at its index. For example, " 12.5 " parses to 12.5 after trim,
                            // while "abc" becomes 0.
                            number = Float.parseFloat(listdataLD.get(x).trim());
                        } catch (Exception e) {
                        }
                        // hour-date
                        String timeName = "";
                        // The label is the part after the first space of the time string at the
                        // same index. If the time list is shorter or the string has no space, the
                        // label is empty.
                        try {
                            timeName = ldsjDatas.get(x).split(" ")[1];
                        } catch (Exception e) {
                        }

                        // Line and bar entries share x = value index and carry the same two-line
                        // caption: the time, then the curve name, the value and mA.
                        Entry linentrie1 = new Entry(x, number, timeName + "\n" + ldDatas.get(i).getName() + "：" + number + "mA");
                        BarEntry barentrie1 = new BarEntry(x, number, timeName + "\n" + ldDatas.get(i).getName() + "：" + number + "mA");
                        lineEntrie1.add(linentrie1);
                        // Bar slots exist only for indexes 0 to 3. A slot's name label is written
                        // again for every value, always with the same name.
                        switch (i) {
                            case 0:
                                ldbarEntrie1.add(barentrie1);
                                tvld1.setText(ldDatas.get(i).getName());
                                break;
                            case 1:
                                ldbarEntrie2.add(barentrie1);
                                tvld2.setText(ldDatas.get(i).getName());
                                break;
                            case 2:
                                ldbarEntrie3.add(barentrie1);
                                tvld3.setText(ldDatas.get(i).getName());
                                break;
                            case 3:
                                ldbarEntrie4.add(barentrie1);
                                tvld4.setText(ldDatas.get(i).getName());
                                break;
                        }
                    }
                    LineDataSet lineDataSet = new LineDataSet(lineEntrie1, ldDatas.get(i).getName());
                    lineDataSet.setLineWidth(2f);//设置线宽
                    lineDataSet.setCircleRadius(3f);//设置焦点圆心的大小
                    // The colour follows the curve index, so a skipped empty curve does not shift
                    // the colours of later curves. The bar builder uses the same four literals for
                    // set1 to set4.
                    if (i < 12) {
                        lineDataSet.setCircleColor(colors[i]);
                        lineDataSet.setColor(colors[i]);
                    } else {
                        lineDataSet.setCircleColor(0xFFFF6767);
                        lineDataSet.setColor(0xFFFF6767);
                    }
                    ldLineDS.add(lineDataSet);
                }
            }

            // setData replaces all sets. The visible range is set after it because it depends on
            // the data; at most 10 x units show at once, so 24 values need scrolling.
            LineData lineData = new LineData(ldLineDS);
            ldLineChart.setData(lineData);
            // 设置X轴最多可显示的范围
            ldLineChart.setVisibleXRangeMaximum(10);
            ldLineChart.invalidate();
            // A 1000 ms animation along X runs on every redraw, not only the first.
            ldLineChart.animateX(1000);
        }
        // The labels shown follow the raw curve count, capped at 4, and that count includes curves
        // skipped for empty values.
        tvld1.setVisibility(View.GONE);
        tvld2.setVisibility(View.GONE);
        tvld3.setVisibility(View.GONE);
        tvld4.setVisibility(View.GONE);
        if (ldDatas != null && ldDatas.size() > 0) {
            tvld1.setVisibility(View.VISIBLE);
            if (ldDatas.size() > 1) {
                tvld2.setVisibility(View.VISIBLE);
                if (ldDatas.size() > 2) {
                    tvld3.setVisibility(View.VISIBLE);
                    if (ldDatas.size() > 3) {
                        tvld4.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The adapter is rebuilt on every update with this section's curves, times and unit.
        ldAdapter = new DataViewAdapter(this, ldDatas, ldsjDatas, "mA");
        ld_LvView.setAdapter(ldAdapter);

        // This must run after the loop above, because the bar builder reads the entry lists and
        // listdataLD filled there.
        dateldBarzx();
    }

    // 柱状图
    private void dateldBarzx() {
        // Builds the 漏电 bar chart from the slot lists: one set per curve, up to four, each named
        // after its curve. With no curves setData is not called, and only the view settings at the
        // end run.
        if (ldDatas != null && ldDatas.size() > 0) {

            // A curve count above 4 still gives four sets, because no set beyond set4 is made for
            // this section.
            int codeLd = ldDatas.size();
            if (codeLd > 0) {
                set1 = new BarDataSet(ldbarEntrie1, ldDatas.get(0).getName());
                set1.setDrawIcons(false);
                // Per-bar value text is switched off for every set.
                set1.setDrawValues(false);
                set1.setColor(0xFFFF6767);
                if (codeLd > 1) {
                    set2 = new BarDataSet(ldbarEntrie2, ldDatas.get(1).getName());
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(0xFFB6A2DE);
                    if (codeLd > 2) {
                        set3 = new BarDataSet(ldbarEntrie3, ldDatas.get(2).getName());
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(0xFF5AB1EF);
                        if (codeLd > 3) {
                            set4 = new BarDataSet(ldbarEntrie4, ldDatas.get(3).getName());
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(0xFFFFB980);
                        }
                    }
                }
            }

            // Sets are added in index order, so set1 holds curve 0 and takes the first legend
            // entry.
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            if (codeLd > 0) {
                dataSets.add(set1); // add the datasets
                if (codeLd > 1) {
                    dataSets.add(set2); // add the datasets
                    if (codeLd > 2) {
                        dataSets.add(set3); // add the datasets
                        if (codeLd > 3) {
                            dataSets.add(set4); // add the datasets
                        }
                    }
                }

                // create a data object with the datasets
                BarData data = new BarData(dataSets);
                // A single set is not grouped. It keeps bar width 0.5 centred on each index, and
                // the grouping block below is skipped.
                if (codeLd < 2) {
                    data.setValueTextSize(10f);
                    data.setBarWidth(0.5f);
                }
                data.setValueFormatter(new StackedValueFormatter(false, "", 1));
                data.setValueTextColor(Color.WHITE);

                ld_BarChart.setData(data);
            }
            // Two or more series are grouped. With bar space 0.05 and group space 0.16, the bar
            // width is chosen so that one group, n·(bar+0.05)+0.16, is 1.00 wide for any n. The
            // axis runs from 0 to that width times the value count; 24 values give 24.
            if (codeLd > 1) {
                // With four sets: (1 − 0.16) / 4 − 0.05 = 0.16, and 4 × (0.16 + 0.05) + 0.16 =
                // 1.00.
                ld_BarChart.getBarData().setBarWidth((1f - 0.16f) / ld_BarChart.getBarData().getDataSetCount() - 0.05f);
                //设置bar宽度是多少
                ld_BarChart.getBarData().getGroupWidth(0.16f, 0.05f);
                ld_BarChart.getXAxis().setAxisMinimum(0f);
                //设置最小值
                ld_BarChart.getXAxis().setAxisMaximum(ld_BarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataLD.size());
                // groupBars places each set's bars side by side inside group i, starting from x =
                // 0, with the same spaces used in the width calculation. It needs the data to be
                // set and the width to be changed first.
                ld_BarChart.groupBars(0f, 0.16f, 0.05f);// 该方法用于设置组柱形图之间的空隙
                ld_BarChart.highlightValues(null);// 取消高亮
            }
        }
        // Fit-bars pads the X range so the edge bars are shown whole. The visible range and the
        // redraw come last, after the data, as with the line chart.
        ld_BarChart.setFitBars(true);
        ld_BarChart.setVisibleXRangeMaximum(10);
        ld_BarChart.invalidate();
        ld_BarChart.animateY(1000);
    }


    /**
     * Binds and configures the 电流 section the same way as 漏电: line chart visible, bar chart and
     * list hidden, dlTimeName on both X axes, and a bar X renderer with extra bottom room. It has
     * eight name labels instead of four.
     */
    private void viewSbxldlqx() {
        ll_loading2 = findViewById(R.id.ll_loading2);
        dlLineChart = findViewById(R.id.dl_LineChart);
        dl_BarChart = findViewById(R.id.dl_BarChart);
        dl_LvView = findViewById(R.id.dl_LvView);
        ll_date2 = findViewById(R.id.ll_date2);

        dlLineChart.setVisibility(View.VISIBLE);
        ll_date2.setVisibility(View.GONE);
        dl_BarChart.setVisibility(View.GONE);

        RadioGroup radioGroup = findViewById(R.id.rg_dl);
        rb_dlbar = findViewById(R.id.rb_dlbar);
        rb_dlline = findViewById(R.id.rb_dlline);
        rb_dllv = findViewById(R.id.rb_dllv);
        radioGroup.setOnCheckedChangeListener(DLCheckedChangeListener);

        // Eight label slots, written by updateSbxldlqx for curve indexes 0 to 7.
        tvdl1 = findViewById(R.id.tvdl1);
        tvdl2 = findViewById(R.id.tvdl2);
        tvdl3 = findViewById(R.id.tvdl3);
        tvdl4 = findViewById(R.id.tvdl4);
        tvdl5 = findViewById(R.id.tvdl5);
        tvdl6 = findViewById(R.id.tvdl6);
        tvdl7 = findViewById(R.id.tvdl7);
        tvdl8 = findViewById(R.id.tvdl8);
        dlLineChart.getLegend().setEnabled(true);// 显示图例
        dlLineChart.getDescription().setEnabled(false);// 关闭描述文本
        dlLineChart.getAxisRight().setEnabled(false);// 关闭右边Y轴刻度
        dlLineChart.setTouchEnabled(true);
        dlLineChart.setDrawGridBackground(false);
// enable scaling and dragging
        dlLineChart.setDragEnabled(true);
        dlLineChart.setScaleEnabled(true);
        dlLineChart.setPinchZoom(true);
        dlLineChart.setScaleXEnabled(true);
        dlLineChart.setScaleYEnabled(false);
        dlLineChart.setDoubleTapToZoomEnabled(true);
        dlLineChart.setNoDataText(getResources().getString(R.string.str_no_data));
        dlLineChart.setExtraOffsets(5, 0, 5, 6);
// 获取并设置legend属性，图例
        Legend legend = dlLineChart.getLegend();// 图例
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(10.f); // 设置图例中图形的大小
        legend.setFormToTextSpace(4f); // 设置图例中图形与文字之间的距离
        legend.setTextSize(8);//图字体大小
        legend.setXEntrySpace(22f);//x轴图例间距
        legend.setTextColor(Color.BLACK);
        legend.setStackSpace(5f);
        legend.setWordWrapEnabled(true);
        legend.setYOffset(5f);
// 图例居中显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);//是否只在图内显示
// 获取并设置X轴属性
        XAxis xAxis = dlLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置X轴“标签”显示位置，这里显示在底部
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2);//设置坐标图线宽度
        xAxis.setGranularity(1f); // 禁止放大后x轴标签重复
        xAxis.setTextSize(8);
        xAxis.setAxisLineColor(0xffbfbfbf);// 设置X轴线的颜色
        xAxis.setDrawGridLines(false);//XAxis 网格线
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0));
        // The 电流 line chart draws its X labels from dlsjDatas through dlTimeName.
        xAxis.setValueFormatter(new dlTimeName());
        xAxis.setLabelCount(4, true);
// 获取并设置Y轴属性
        YAxis leftYAxis = dlLineChart.getAxisLeft();
        leftYAxis.setTextSize(10);
        leftYAxis.setTextColor(Color.BLACK);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisLineWidth(0);//设置坐标图线宽度
        leftYAxis.setAxisLineColor(0xFFFFFFFF);
        leftYAxis.setLabelCount(6, true);  //Y轴标签数量
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));// 网格虚线
        leftYAxis.setDrawZeroLine(false);// 不绘制零线
        leftYAxis.setDrawLimitLinesBehindData(true);

        // #3: Display your data in a bar graph
        dl_BarChart.getLegend().setEnabled(true);// 显示图例
        dl_BarChart.getDescription().setEnabled(false);// 关闭描述文本
        dl_BarChart.getAxisRight().setEnabled(false);// 关闭右边Y轴刻度
        dl_BarChart.setDrawGridBackground(false);//是否应该在绘图区后面绘制网格背景。
        dl_BarChart.setTouchEnabled(true);
        dl_BarChart.setDragEnabled(true);//是否启用拖动。
        dl_BarChart.setScaleEnabled(true);//可缩放
        dl_BarChart.setPinchZoom(true);//X,Y轴同时缩放
        dl_BarChart.setScaleXEnabled(true);//X轴可缩放
        dl_BarChart.setScaleYEnabled(false);//Y轴不能缩放
        dl_BarChart.setDoubleTapToZoomEnabled(true);//双击放大
        dl_BarChart.setNoDataText(getResources().getString(R.string.str_no_data));// 没有数据显示
        //设置画布偏移量
        dl_BarChart.setExtraOffsets(5, 0, 5, 6);

        Legend dlLegend = dl_BarChart.getLegend();// 图例
        dlLegend.setForm(Legend.LegendForm.SQUARE);
        dlLegend.setFormSize(10.f); // 设置图例中长方形的边长
        dlLegend.setFormToTextSpace(4f); // 设置图例中长方形与文字之间的距离
        dlLegend.setTextSize(8);//图字体大小
        dlLegend.setTextColor(Color.BLACK);
        dlLegend.setStackSpace(5f);
        dlLegend.setXEntrySpace(15f);//x轴图例间距
        dlLegend.setWordWrapEnabled(true);
        dlLegend.setYOffset(5f);//图例的偏移量
        dlLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        dlLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        dlLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        dlLegend.setDrawInside(false);//是否只在图标内显示

        XAxis xl1 = dl_BarChart.getXAxis();
        xl1.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴“标签”显示位置，这里显示在底部
        xl1.setDrawGridLines(false);//是否绘制网格线
        xl1.setAxisLineWidth(2);//设置坐标图线宽度
        xl1.setGranularity(1f); // 禁止放大后x轴标签重复
        xl1.setTextSize(8);//设置字体大小
        xl1.setAxisLineColor(0xffbfbfbf);//设置X轴线的颜色
        xl1.setLabelCount(4, true);
        xl1.setValueFormatter(new dlTimeName());

        xAxis.setGranularity(1f); // 禁止放大后x轴标签重复
        dl_BarChart.setExtraBottomOffset(16);
        // Same custom renderer setup as the 漏电 bar chart, built from this chart's own viewport and
        // transformer.
        dl_BarChart.setXAxisRenderer(new CustomXAxisRenderer(dl_BarChart.getViewPortHandler(), dl_BarChart.getXAxis(), dl_BarChart.getTransformer(YAxis.AxisDependency.LEFT)));

        YAxis dyleftAxis = dl_BarChart.getAxisLeft();

        dyleftAxis.enableGridDashedLine(5f, 5f, 0f);//Y轴网格虚线
        dyleftAxis.setTextSize(10);           //设置字体大小
        dyleftAxis.setTextColor(Color.BLACK);
        dyleftAxis.setAxisLineColor(0xFFFFFFFF);
        dyleftAxis.setAxisLineWidth(0);//设置坐标图线宽度
        dyleftAxis.setAxisMinimum(0f);// Y轴最小值
        dyleftAxis.setLabelCount(6, true);
        dyleftAxis.resetAxisMaximum();

        dyleftAxis.setDrawZeroLine(false);// 不绘制零线
        dyleftAxis.setDrawLimitLinesBehindData(true);// 限制线画在数据下方
        dyleftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));// 网格虚线

        // Separate marker instances for the line and bar charts, each bound to its own chart.
        TJChartMarkerView mvdl_Line = new TJChartMarkerView(this);
        mvdl_Line.setChartView(dlLineChart); // For bounds control
        dlLineChart.setMarker(mvdl_Line); // Set the marker to the chart
        TJChartMarkerView mvdl_bar = new TJChartMarkerView(this);
        mvdl_bar.setChartView(dl_BarChart); // For bounds control
        dl_BarChart.setMarker(mvdl_bar); // Set the marker to the chart
    }

    /**
     * X labels for 电流: the part after the first space of the dlsjDatas entry at the truncated
     * value. The label is empty when the list is empty, the index is past the end, or the string
     * has no space.
     */
    private class dlTimeName extends ValueFormatter {

        private DecimalFormat mFormat;

        public dlTimeName() {

            mFormat = new DecimalFormat("#");// 格式化类
        }

        @Override
        public String getFormattedValue(float value) {
            String aa = "";
            try {
                // An empty list returns at once. The try still covers negative indexes and strings
                // without a space.
                if (dlsjDatas.size() < 1) {
                    return "";
                }
                int tryNum = (int) value;
                if (tryNum < dlsjDatas.size()) {
                    aa = dlsjDatas.get(tryNum).split(" ")[1];
                }
            } catch (Exception e) {
            }
            return aa;
        }
    }

    /**
     * 设置数据
     */
    private void updateSbxldlqx() {
        // Same pipeline as 漏电, for 电流, with eight slots and unit A: clear, one line set per curve
        // with values, labels, adapter, then datedlBarzx. handlerMessage calls it on step "8", the
        // last of the chain.
        dlbarEntrie1.clear();
        dlbarEntrie2.clear();
        dlbarEntrie3.clear();
        dlbarEntrie4.clear();
        dlbarEntrie5.clear();
        dlbarEntrie6.clear();
        dlbarEntrie7.clear();
        dlbarEntrie8.clear();
        dlLineDS.clear();
        if (dlDatas != null && dlDatas.size() > 0) {
            for (int i = 0; i < dlDatas.size(); i++) {
                if (dlDatas.get(i).getValues() != null && dlDatas.get(i).getValues().size() > 0) {
                    // Overwritten for each curve with values, so after the loop it holds the last
                    // such curve's values for the bar axis.
                    listdataDL = dlDatas.get(i).getValues();
                    dlnameList.add(dlDatas.get(i).getName());
                    List<Entry> lineEntrie1 = new ArrayList<>();
                    float[] numbers = new float[listdataDL.size()];
                    for (int x = 0; x < numbers.length; x++) {
                        float number = 0;
                        try {
                            // A parse failure gives 0, so the point is plotted at 0 A rather than
                            // left out.
                            number = Float.parseFloat(listdataDL.get(x).trim());
                        } catch (Exception e) {
                        }
                        // hour-date
                        String timeName = "";
                        try {
                            timeName = dlsjDatas.get(x).split(" ")[1];
                        } catch (Exception e) {
                        }

                        // The caption ends in A; otherwise it is built as for 漏电.
                        Entry linentrie1 = new Entry(x, number, timeName + "\n" + dlDatas.get(i).getName() + "：" + number + "A");
                        BarEntry barentrie1 = new BarEntry(x, number, timeName + "\n" + dlDatas.get(i).getName() + "：" + number + "A");
                        lineEntrie1.add(linentrie1);
                        // Curve indexes 0 to 7 have a bar slot and a label. From index 8 on,
                        // curves are drawn only as lines.
                        switch (i) {
                            case 0:
                                dlbarEntrie1.add(barentrie1);
                                tvdl1.setText(dlDatas.get(i).getName());
                                break;
                            case 1:
                                dlbarEntrie2.add(barentrie1);
                                tvdl2.setText(dlDatas.get(i).getName());
                                break;
                            case 2:
                                dlbarEntrie3.add(barentrie1);
                                tvdl3.setText(dlDatas.get(i).getName());
                                break;
                            case 3:
                                dlbarEntrie4.add(barentrie1);
                                tvdl4.setText(dlDatas.get(i).getName());
                                break;
                            case 4:
                                dlbarEntrie5.add(barentrie1);
                                tvdl5.setText(dlDatas.get(i).getName());
                                break;
                            case 5:
                                dlbarEntrie6.add(barentrie1);
                                tvdl6.setText(dlDatas.get(i).getName());
                                break;
                            case 6:
                                dlbarEntrie7.add(barentrie1);
                                tvdl7.setText(dlDatas.get(i).getName());
                                break;
                            case 7:
                                dlbarEntrie8.add(barentrie1);
                                tvdl8.setText(dlDatas.get(i).getName());
                                break;
                        }
                    }
                    LineDataSet lineDataSet = new LineDataSet(lineEntrie1, dlDatas.get(i).getName());
                    lineDataSet.setLineWidth(2f);//设置线宽
                    lineDataSet.setCircleRadius(3f);//设置焦点圆心的大小
                    // An index below 12 picks from colors; indexes 0 to 7 match the bar colours
                    // set in datedlBarzx.
                    if (i < 12) {
                        lineDataSet.setCircleColor(colors[i]);
                        lineDataSet.setColor(colors[i]);
                    } else {
                        lineDataSet.setCircleColor(0xFFFF6767);
                        lineDataSet.setColor(0xFFFF6767);
                    }
                    dlLineDS.add(lineDataSet);
                }
            }

            // The visible range is set after setData, so at most 10 points show at once.
            LineData dlLineData = new LineData(dlLineDS);
            dlLineChart.setData(dlLineData);
            // 设置X轴最多可显示的范围
            dlLineChart.setVisibleXRangeMaximum(10);
            dlLineChart.invalidate();
            dlLineChart.animateX(1000);
        }
        // All eight labels are hidden first, then the first N are shown, N being the raw 电流 curve
        // count capped at 8.
        tvdl1.setVisibility(View.GONE);
        tvdl2.setVisibility(View.GONE);
        tvdl3.setVisibility(View.GONE);
        tvdl4.setVisibility(View.GONE);
        tvdl5.setVisibility(View.GONE);
        tvdl6.setVisibility(View.GONE);
        tvdl7.setVisibility(View.GONE);
        tvdl8.setVisibility(View.GONE);
        if (dlDatas != null && dlDatas.size() > 0) {
            tvdl1.setVisibility(View.VISIBLE);
            if (dlDatas.size() > 1) {
                tvdl2.setVisibility(View.VISIBLE);
                if (dlDatas.size() > 2) {
                    tvdl3.setVisibility(View.VISIBLE);
                    if (dlDatas.size() > 3) {
                        tvdl4.setVisibility(View.VISIBLE);
                        if (dlDatas.size() > 4) {
                            tvdl5.setVisibility(View.VISIBLE);
                            if (dlDatas.size() > 5) {
                                tvdl6.setVisibility(View.VISIBLE);
                                if (dlDatas.size() > 6) {
                                    tvdl7.setVisibility(View.VISIBLE);
                                    if (dlDatas.size() > 7) {
                                        tvdl8.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The adapter gets unit A and the current 电流 curves and times.
        dlAdapter = new DataViewAdapter(this, dlDatas, dlsjDatas, "A");
        dl_LvView.setAdapter(dlAdapter);

        // This runs last because the bar builder reads the slot lists and listdataDL filled above.
        datedlBarzx();
    }

    // 柱状图
    private void datedlBarzx() {
        // Bar chart for 电流: up to eight sets, with colours matching the line colours by index.
        // setData runs only when there is at least one curve, and grouping only when there are two
        // or more.
        if (dlDatas != null && dlDatas.size() > 0) {
            int codeDl = dlDatas.size();
            L.i("codeDl===>" + dlDatas.size());
            if (codeDl > 0) {
                // set1 is rebuilt here even if another section's builder filled it before, so the
                // shared slot always holds this section's set while it is in use.
                set1 = new BarDataSet(dlbarEntrie1, dlDatas.get(0).getName());
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(0xFFFF6767);
                if (codeDl > 1) {
                    set2 = new BarDataSet(dlbarEntrie2, dlDatas.get(1).getName());
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(0xFFB6A2DE);
                    if (codeDl > 2) {
                        set3 = new BarDataSet(dlbarEntrie3, dlDatas.get(2).getName());
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(0xFF5AB1EF);
                        if (codeDl > 3) {
                            set4 = new BarDataSet(dlbarEntrie4, dlDatas.get(3).getName());
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(0xFFFFB980);
                            if (codeDl > 4) {
                                set5 = new BarDataSet(dlbarEntrie5, dlDatas.get(4).getName());
                                set5.setDrawIcons(false);
                                set5.setDrawValues(false);
                                set5.setColor(0xFFD87A80);
                                if (codeDl > 5) {
                                    set6 = new BarDataSet(dlbarEntrie6, dlDatas.get(5).getName());
                                    set6.setDrawIcons(false);
                                    set6.setDrawValues(false);
                                    set6.setColor(0xFF8D98B3);
                                    if (codeDl > 6) {
                                        set7 = new BarDataSet(dlbarEntrie7, dlDatas.get(6).getName());
                                        set7.setDrawIcons(false);
                                        set7.setDrawValues(false);
                                        set7.setColor(0xFFE5CF0D);
                                        if (codeDl > 7) {
                                            set8 = new BarDataSet(dlbarEntrie8, dlDatas.get(7).getName());
                                            set8.setDrawIcons(false);
                                            set8.setDrawValues(false);
                                            set8.setColor(0xFF2E14DE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Sets go in index order, so legend entry k names curve k − 1.
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            if (codeDl > 0) {
                dataSets.add(set1); // add the datasets
                if (codeDl > 1) {
                    dataSets.add(set2); // add the datasets
                    if (codeDl > 2) {
                        dataSets.add(set3); // add the datasets
                        if (codeDl > 3) {
                            dataSets.add(set4); // add the datasets
                            if (codeDl > 4) {
                                dataSets.add(set5); // add the datasets
                                if (codeDl > 5) {
                                    dataSets.add(set6); // add the datasets
                                    if (codeDl > 6) {
                                        dataSets.add(set7); // add the datasets
                                        if (codeDl > 7) {
                                            // add the datasets
                                            dataSets.add(set8);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // create a data object with the datasets
                BarData data = new BarData(dataSets);
                // With one set the width stays fixed at 0.5 and there is no grouping.
                if (codeDl < 2) {
                    data.setValueTextSize(10f);
                    data.setBarWidth(0.5f);
                }
                data.setValueFormatter(new StackedValueFormatter(false, "", 1));
                data.setValueTextColor(Color.WHITE);

                dl_BarChart.setData(data);
            }
            // The axis maximum is the group width (1.00) times listdataDL.size(). For example,
            // 24 values give 24.
            if (codeDl > 1) {
                // With eight sets: (1 − 0.16) / 8 − 0.05 = 0.055, and 8 × (0.055 + 0.05) + 0.16 =
                // 1.00.
                dl_BarChart.getBarData().setBarWidth((1f - 0.16f) / dl_BarChart.getBarData().getDataSetCount() - 0.05f);
                //设置bar宽度是多少
                dl_BarChart.getBarData().getGroupWidth(0.16f, 0.05f);
                dl_BarChart.getXAxis().setAxisMinimum(0f);
                //设置最小值
                dl_BarChart.getXAxis().setAxisMaximum(dl_BarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataDL.size());
                // Grouping starts at x = 0, matching the axis minimum set above. Group i then
                // spans [i, i+1), and dlTimeName's truncation lands on index i.
                dl_BarChart.groupBars(0f, 0.16f, 0.05f);// 该方法用于设置组柱形图之间的空隙
                dl_BarChart.highlightValues(null);// 取消高亮
            }
        }
        // These four calls run whether or not data was set.
        dl_BarChart.setFitBars(true);
        dl_BarChart.setVisibleXRangeMaximum(10);
        dl_BarChart.invalidate();
        dl_BarChart.animateY(1000);
    }


    /**
     * Binds and configures the 温度 section. It differs from 漏电 and 电流 in a few ways: the Y axes use
     * 5 forced labels at text size 11, and the line Y axis has line width 1. The bar chart gets no
     * setTouchEnabled call, no extra bottom offset and no custom X renderer.
     */
    private void viewSbxlwdqx() {
        ll_loading3 = findViewById(R.id.ll_loading3);
        wdLineChart = findViewById(R.id.wd_LineChart);
        wd_BarChart = findViewById(R.id.wd_BarChart);
        wd_LvView = findViewById(R.id.wd_LvView);
        ll_date3 = findViewById(R.id.ll_date3);

        wdLineChart.setVisibility(View.VISIBLE);
        wd_BarChart.setVisibility(View.GONE);
        ll_date3.setVisibility(View.GONE);

        RadioGroup radioGroup = findViewById(R.id.rg_wd);
        rb_wdbar = findViewById(R.id.rb_wdbar);
        rb_wdline = findViewById(R.id.rb_wdline);
        rb_wdlv = findViewById(R.id.rb_wdlv);
        // The listener for this group toggles the 温度 line chart, bar chart and ll_date3.
        radioGroup.setOnCheckedChangeListener(WDCheckedChangeListener);

        tvwd1 = findViewById(R.id.tvwd1);
        tvwd2 = findViewById(R.id.tvwd2);
        tvwd3 = findViewById(R.id.tvwd3);
        tvwd4 = findViewById(R.id.tvwd4);
        tvwd5 = findViewById(R.id.tvwd5);
        tvwd6 = findViewById(R.id.tvwd6);
        tvwd7 = findViewById(R.id.tvwd7);
        tvwd8 = findViewById(R.id.tvwd8);
        wdLineChart.getLegend().setEnabled(true);// 显示图例
        wdLineChart.getDescription().setEnabled(false);// 关闭描述文本
        wdLineChart.getAxisRight().setEnabled(false);// 关闭右边Y轴刻度

        wdLineChart.setDrawGridBackground(false);
        wdLineChart.setTouchEnabled(true);
// enable scaling and dragging
        wdLineChart.setDragEnabled(true);
        wdLineChart.setScaleEnabled(true);
        wdLineChart.setPinchZoom(true);
        wdLineChart.setScaleXEnabled(true);
        wdLineChart.setScaleYEnabled(false);
        wdLineChart.setDoubleTapToZoomEnabled(true);
        wdLineChart.setNoDataText(getResources().getString(R.string.str_no_data));
        wdLineChart.setExtraOffsets(5, 0, 5, 6);
        Legend legend = wdLineChart.getLegend();// 图例
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(10.f); // 设置图例中图形的大小
        legend.setFormToTextSpace(4f); // 设置图例中图形与文字之间的距离
        legend.setTextSize(8);//图字体大小
        legend.setXEntrySpace(22f);//x轴图例间距
        legend.setTextColor(Color.BLACK);
        legend.setStackSpace(5f);
        legend.setWordWrapEnabled(true);
        legend.setYOffset(5f);
// 图例居中显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
// 获取并设置X轴属性
        XAxis xAxis = wdLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置X轴“标签”显示位置，这里显示在底部
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2);//设置坐标图线宽度
        xAxis.setGranularity(1f); // 禁止放大后x轴标签重复
        xAxis.setTextSize(8);
        xAxis.setAxisLineColor(0xffbfbfbf);// 设置X轴线的颜色
        xAxis.setDrawGridLines(false);
        // X labels come from wdsjDatas through wdTimeName.
        xAxis.setValueFormatter(new wdTimeName());
        xAxis.setLabelCount(4, true);
// 获取并设置Y轴属性
        YAxis leftYAxis = wdLineChart.getAxisLeft();
        leftYAxis.setTextSize(11);
        leftYAxis.setTextColor(Color.BLACK);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisLineWidth(1);
        leftYAxis.setAxisLineColor(0xFFFFFFFF);
        // Five evenly spaced Y labels from 0 to the top.
        leftYAxis.setLabelCount(5, true);  //Y轴标签数量
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));// 网格虚线
        leftYAxis.setDrawZeroLine(false);// 不绘制零线
        leftYAxis.setDrawLimitLinesBehindData(true);

        // #3: Display your data in a bar graph
        wd_BarChart.getLegend().setEnabled(true);// 显示图例
        wd_BarChart.getDescription().setEnabled(false);// 关闭描述文本
        wd_BarChart.getAxisRight().setEnabled(false);// 关闭右边Y轴刻度
        wd_BarChart.setDrawGridBackground(false);//是否应该在绘图区后面绘制网格背景。
        wd_BarChart.setDragEnabled(true);//是否启用拖动。
        wd_BarChart.setScaleEnabled(true);//可缩放
        wd_BarChart.setPinchZoom(true);//X,Y轴同时缩放
        wd_BarChart.setScaleXEnabled(true);//X轴可缩放
        wd_BarChart.setScaleYEnabled(false);//Y轴不能缩放
        wd_BarChart.setDoubleTapToZoomEnabled(true);//双击放大
        wd_BarChart.setNoDataText(getResources().getString(R.string.str_no_data));// 没有数据显示
        //设置画布偏移量
        wd_BarChart.setExtraOffsets(5, 0, 5, 6);
        Legend wdLegend = wd_BarChart.getLegend();// 图例
        wdLegend.setForm(Legend.LegendForm.SQUARE);
        wdLegend.setFormSize(10.f); // 设置图例中长方形的边长
        wdLegend.setFormToTextSpace(4f); // 设置图例中长方形与文字之间的距离
        wdLegend.setTextSize(8);//图字体大小
        wdLegend.setTextColor(Color.BLACK);
        wdLegend.setStackSpace(5f);
        wdLegend.setXEntrySpace(15f);//x轴图例间距
        wdLegend.setWordWrapEnabled(true);
        wdLegend.setYOffset(5f);//图例的偏移量
        wdLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        wdLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        wdLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        wdLegend.setDrawInside(false);//是否只在图标内显示

        XAxis xl1 = wd_BarChart.getXAxis();
        xl1.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴“标签”显示位置，这里显示在底部
        xl1.setDrawGridLines(false);//是否绘制网格线
        xl1.setAxisLineWidth(2);//设置坐标图线宽度
        xl1.setGranularity(1f); // 禁止放大后x轴标签重复
        xl1.setTextSize(8);//设置字体大小
        xl1.setAxisLineColor(0xffbfbfbf);//设置X轴线的颜色
        xl1.setLabelCount(4, true);
        // The bar X axis uses the same formatter, so labels line up with groups once bars are
        // grouped from 0.
        xl1.setValueFormatter(new wdTimeName());

        YAxis wdleftAxis = wd_BarChart.getAxisLeft();

        wdleftAxis.enableGridDashedLine(5f, 5f, 0f);//Y轴网格虚线
        wdleftAxis.setTextSize(11);           //设置字体大小
        wdleftAxis.setTextColor(Color.BLACK);
        wdleftAxis.setAxisLineColor(0xFFFFFFFF);
        wdleftAxis.setAxisMinimum(0f);// Y轴最小值
        wdleftAxis.setLabelCount(5, true);
        // The maximum follows the data; the minimum stays at 0.
        wdleftAxis.resetAxisMaximum();

        wdleftAxis.setDrawZeroLine(false);// 不绘制零线
        wdleftAxis.setDrawLimitLinesBehindData(true);// 限制线画在数据下方
        wdleftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));// 网格虚线

        TJChartMarkerView mvwd_Line = new TJChartMarkerView(this);
        mvwd_Line.setChartView(wdLineChart); // For bounds control
        wdLineChart.setMarker(mvwd_Line); // Set the marker to the chart
        TJChartMarkerView mvwd_bar = new TJChartMarkerView(this);
        mvwd_bar.setChartView(wd_BarChart); // For bounds control
        wd_BarChart.setMarker(mvwd_bar); // Set the marker to the chart
    }

    /**
     * X labels for 温度. It uses the same rule as dlTimeName but reads wdsjDatas.
     */
    private class wdTimeName extends ValueFormatter {

        private DecimalFormat mFormat;

        public wdTimeName() {

            mFormat = new DecimalFormat("#");// 格式化类
        }

        @Override
        public String getFormattedValue(float value) {
            String aa = "";
            try {
                // An empty time list gives empty labels without indexing into it.
                if (wdsjDatas.size() < 1) {
                    return "";
                }
                int tryNum = (int) value;
                if (tryNum < wdsjDatas.size()) {
                    aa = wdsjDatas.get(tryNum).split(" ")[1];
                }
            } catch (Exception e) {
            }
            return aa;
        }
    }

    /**
     * Rebuilds 温度 from wdDatas and wdsjDatas, with captions in ℃ and eight bar slots, then labels,
     * adapter and datewdBarzx in that order. handlerMessage calls it on step "4".
     */
    private void updateSbxlwdqx() {
        wdbarEntrie1.clear();
        wdbarEntrie2.clear();
        wdbarEntrie3.clear();
        wdbarEntrie4.clear();
        wdbarEntrie5.clear();
        wdbarEntrie6.clear();
        wdbarEntrie7.clear();
        wdbarEntrie8.clear();
        wdLineDS.clear();
        if (wdDatas != null && wdDatas.size() > 0) {
            for (int i = 0; i < wdDatas.size(); i++) {
                if (wdDatas.get(i).getValues() != null && wdDatas.get(i).getValues().size() > 0) {
                    // Overwritten for each curve, so after the loop it holds the last curve with
                    // values. datewdBarzx takes its size as the group count.
                    listdataWD = wdDatas.get(i).getValues();
                    List<Entry> lineEntrie1 = new ArrayList<>();
                    float[] numbers = new float[listdataWD.size()];
                    for (int x = 0; x < numbers.length; x++) {
                        float number = 0;
                        try {
                            // Parse failures give 0, so a missing reading plots as 0 ℃ rather than
                            // leaving a gap.
                            number = Float.parseFloat(listdataWD.get(x).trim());
                        } catch (Exception e) {
                        }
                        // hour-date
                        String timeName = "";
                        try {
                            timeName = wdsjDatas.get(x).split(" ")[1];
                        } catch (Exception e) {
                        }

                        // Caption: the time, a newline, the curve name, the value and ℃. The same
                        // text goes on the line entry and the bar entry.
                        Entry linentrie1 = new Entry(x, number, timeName + "\n" + wdDatas.get(i).getName() + "：" + number + "℃");
                        BarEntry barentrie1 = new BarEntry(x, number, timeName + "\n" + wdDatas.get(i).getName() + "：" + number + "℃");
                        lineEntrie1.add(linentrie1);
                        // Only indexes 0 to 7 get a bar slot and a label; later curves appear in
                        // the line chart alone.
                        switch (i) {
                            case 0:
                                wdbarEntrie1.add(barentrie1);
                                tvwd1.setText(wdDatas.get(i).getName());
                                break;
                            case 1:
                                wdbarEntrie2.add(barentrie1);
                                tvwd2.setText(wdDatas.get(i).getName());
                                break;
                            case 2:
                                wdbarEntrie3.add(barentrie1);
                                tvwd3.setText(wdDatas.get(i).getName());
                                break;
                            case 3:
                                wdbarEntrie4.add(barentrie1);
                                tvwd4.setText(wdDatas.get(i).getName());
                                break;
                            case 4:
                                wdbarEntrie5.add(barentrie1);
                                tvwd5.setText(wdDatas.get(i).getName());
                                break;
                            case 5:
                                wdbarEntrie6.add(barentrie1);
                                tvwd6.setText(wdDatas.get(i).getName());
                                break;
                            case 6:
                                wdbarEntrie7.add(barentrie1);
                                tvwd7.setText(wdDatas.get(i).getName());
                                break;
                            case 7:
                                wdbarEntrie8.add(barentrie1);
                                tvwd8.setText(wdDatas.get(i).getName());
                                break;
                        }
                    }
                    LineDataSet lineDataSet = new LineDataSet(lineEntrie1, wdDatas.get(i).getName());
                    lineDataSet.setLineWidth(2f);//设置线宽
                    lineDataSet.setCircleRadius(3f);//设置焦点圆心的大小
                    // The colour is picked by the original index, so it matches set k + 1 in
                    // datewdBarzx.
                    if (i < 12) {
                        lineDataSet.setCircleColor(colors[i]);
                        lineDataSet.setColor(colors[i]);
                    } else {
                        lineDataSet.setCircleColor(0xFFFF6767);
                        lineDataSet.setColor(0xFFFF6767);
                    }
                    wdLineDS.add(lineDataSet);
                }
            }

            // The new line data replaces any previous sets, and the X range is capped at 10 after
            // the data is set.
            LineData lineData = new LineData(wdLineDS);
            wdLineChart.setData(lineData);
            // 设置X轴最多可显示的范围
            wdLineChart.setVisibleXRangeMaximum(10);
            wdLineChart.invalidate();
            wdLineChart.animateX(1000);
        }
        // The labels shown follow the raw 温度 curve count, capped at 8, including curves that had
        // no values.
        tvwd1.setVisibility(View.GONE);
        tvwd2.setVisibility(View.GONE);
        tvwd3.setVisibility(View.GONE);
        tvwd4.setVisibility(View.GONE);
        tvwd5.setVisibility(View.GONE);
        tvwd6.setVisibility(View.GONE);
        tvwd7.setVisibility(View.GONE);
        tvwd8.setVisibility(View.GONE);
        if (wdDatas != null && wdDatas.size() > 0) {
            tvwd1.setVisibility(View.VISIBLE);
            if (wdDatas.size() > 1) {
                tvwd2.setVisibility(View.VISIBLE);
                if (wdDatas.size() > 2) {
                    tvwd3.setVisibility(View.VISIBLE);
                    if (wdDatas.size() > 3) {
                        tvwd4.setVisibility(View.VISIBLE);
                        if (wdDatas.size() > 4) {
                            tvwd5.setVisibility(View.VISIBLE);
                            if (wdDatas.size() > 5) {
                                tvwd6.setVisibility(View.VISIBLE);
                                if (wdDatas.size() > 6) {
                                    tvwd7.setVisibility(View.VISIBLE);
                                    if (wdDatas.size() > 7) {
                                        tvwd8.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The adapter is rebuilt with unit ℃ and the current 温度 lists.
        wdAdapter = new DataViewAdapter(this, wdDatas, wdsjDatas, "℃");
        wd_LvView.setAdapter(wdAdapter);

        // The bar builder runs last, since it depends on the slot lists filled above.
        datewdBarzx();
    }

    // 柱状图
    private void datewdBarzx() {
        // Builds the 温度 bars. Unlike the 漏电 and 电流 builders, BarData is created outside the count
        // check, but the outer non-empty check still ensures set1 exists.
        if (wdDatas != null && wdDatas.size() > 0) {
            int codeWd = wdDatas.size();
            if (codeWd > 0) {
                set1 = new BarDataSet(wdbarEntrie1, wdDatas.get(0).getName());
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(0xFFFF6767);
                if (codeWd > 1) {
                    set2 = new BarDataSet(wdbarEntrie2, wdDatas.get(1).getName());
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(0xFFB6A2DE);
                    if (codeWd > 2) {
                        set3 = new BarDataSet(wdbarEntrie3, wdDatas.get(2).getName());
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(0xFF5AB1EF);
                        if (codeWd > 3) {
                            set4 = new BarDataSet(wdbarEntrie4, wdDatas.get(3).getName());
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(0xFFFFB980);

                            if (codeWd > 4) {
                                set5 = new BarDataSet(wdbarEntrie5, wdDatas.get(4).getName());
                                set5.setDrawIcons(false);
                                set5.setDrawValues(false);
                                set5.setColor(0xFFD87A80);
                                if (codeWd > 5) {
                                    set6 = new BarDataSet(wdbarEntrie6, wdDatas.get(5).getName());
                                    set6.setDrawIcons(false);
                                    set6.setDrawValues(false);
                                    set6.setColor(0xFF8D98B3);
                                    if (codeWd > 6) {
                                        set7 = new BarDataSet(wdbarEntrie7, wdDatas.get(6).getName());
                                        set7.setDrawIcons(false);
                                        set7.setDrawValues(false);
                                        set7.setColor(0xFFE5CF0D);

                                        if (codeWd > 7) {
                                            set8 = new BarDataSet(wdbarEntrie8, wdDatas.get(7).getName());
                                            set8.setDrawIcons(false);
                                            set8.setDrawValues(false);
                                            set8.setColor(0xFF2E14DE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Sets are added in index order, one per curve, up to eight.
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            if (codeWd > 0) {
                dataSets.add(set1); // add the datasets
                if (codeWd > 1) {
                    dataSets.add(set2); // add the datasets
                    if (codeWd > 2) {
                        dataSets.add(set3); // add the datasets
                        if (codeWd > 3) {
                            dataSets.add(set4); // add the datasets

                            if (codeWd > 4) {
                                dataSets.add(set5); // add the datasets
                                if (codeWd > 5) {
                                    dataSets.add(set6); // add the datasets
                                    if (codeWd > 6) {
                                        dataSets.add(set7); // add the datasets
                                        if (codeWd > 7) {
                                            // add the datasets
                                            dataSets.add(set8);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            // One set keeps width 0.5; two or more are regrouped below.
            if (codeWd < 2) {
                data.setValueTextSize(10f);
                data.setBarWidth(0.5f);
            }
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data.setValueTextColor(Color.WHITE);

            wd_BarChart.setData(data);

            if (codeWd > 1) {
                // With two sets: (1 − 0.16) / 2 − 0.05 = 0.37, and a group is 2 × 0.42 + 0.16 =
                // 1.00, so 24 values give an axis from 0 to 24.
                wd_BarChart.getBarData().setBarWidth((1f - 0.16f) / wd_BarChart.getBarData().getDataSetCount() - 0.05f);
                //设置bar宽度是多少
                wd_BarChart.getBarData().getGroupWidth(0.16f, 0.05f);
                wd_BarChart.getXAxis().setAxisMinimum(0f);
                //设置最小值
                wd_BarChart.getXAxis().setAxisMaximum(wd_BarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataWD.size());
                // Groups start at 0, so group i covers [i, i+1) and wdTimeName labels it with time
                // i.
                wd_BarChart.groupBars(0f, 0.16f, 0.05f);// 该方法用于设置组柱形图之间的空隙
                wd_BarChart.highlightValues(null);// 取消高亮
            }
        }
        // Fit-bars, the visible range and the redraw apply even when no data was set.
        wd_BarChart.setFitBars(true);
        wd_BarChart.setVisibleXRangeMaximum(10);
        wd_BarChart.invalidate();
        wd_BarChart.animateY(1000);
    }


    /**
     * Binds and configures the 电压 section with the same settings as 温度: five Y labels at size 11,
     * and a bar chart without the custom X renderer or extra bottom offset.
     */
    private void viewSbxldyqx() {
        ll_loading4 = findViewById(R.id.ll_loading4);
        dyLineChart = findViewById(R.id.dy_LineChart);
        dy_BarChart = findViewById(R.id.dy_BarChart);
        dy_LvView = findViewById(R.id.dy_LvView);
        ll_date4 = findViewById(R.id.ll_date4);

        dyLineChart.setVisibility(View.VISIBLE);
        dy_BarChart.setVisibility(View.GONE);
        ll_date4.setVisibility(View.GONE);

        RadioGroup radioGroup = findViewById(R.id.rg_dy);
        rb_dybar = findViewById(R.id.rb_dybar);
        rb_dyline = findViewById(R.id.rb_dyline);
        rb_dylv = findViewById(R.id.rb_dylv);
        // The listener for this group toggles the 电压 line chart, bar chart and ll_date4.
        radioGroup.setOnCheckedChangeListener(DYCheckedChangeListener);

        tvdy1 = findViewById(R.id.tvdy1);
        tvdy2 = findViewById(R.id.tvdy2);
        tvdy3 = findViewById(R.id.tvdy3);
        tvdy4 = findViewById(R.id.tvdy4);
        tvdy5 = findViewById(R.id.tvdy5);
        tvdy6 = findViewById(R.id.tvdy6);
        tvdy7 = findViewById(R.id.tvdy7);
        tvdy8 = findViewById(R.id.tvdy8);
        dyLineChart.getLegend().setEnabled(true);// 显示图例
        dyLineChart.getDescription().setEnabled(false);// 关闭描述文本
        dyLineChart.getAxisRight().setEnabled(false);// 关闭右边Y轴刻度

        dyLineChart.setDrawGridBackground(false);
        dyLineChart.setTouchEnabled(true);
// enable scaling and dragging
        dyLineChart.setDragEnabled(true);
        dyLineChart.setScaleEnabled(true);
        dyLineChart.setPinchZoom(true);
        dyLineChart.setScaleXEnabled(true);
        dyLineChart.setScaleYEnabled(false);
        dyLineChart.setDoubleTapToZoomEnabled(true);
        dyLineChart.setNoDataText(getResources().getString(R.string.str_no_data));
        dyLineChart.setExtraOffsets(5, 0, 5, 6);
        Legend legend = dyLineChart.getLegend();// 图例
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(10.f); // 设置图例中图形的大小
        legend.setFormToTextSpace(4f); // 设置图例中图形与文字之间的距离
        legend.setTextSize(8);//图字体大小
        legend.setXEntrySpace(22f);//x轴图例间距
        legend.setTextColor(Color.BLACK);
        legend.setStackSpace(5f);
        legend.setWordWrapEnabled(true);
        legend.setYOffset(5f);
// 图例居中显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
// 获取并设置X轴属性
        XAxis xAxis = dyLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置X轴“标签”显示位置，这里显示在底部
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2);//设置坐标图线宽度
        xAxis.setGranularity(1f); // 禁止放大后x轴标签重复
        xAxis.setTextSize(8);
        xAxis.setAxisLineColor(0xffbfbfbf);// 设置X轴线的颜色
        xAxis.setDrawGridLines(false);
        // X labels come from dysjDatas through dyTimeName.
        xAxis.setValueFormatter(new dyTimeName());
        xAxis.setLabelCount(4, true);
// 获取并设置Y轴属性
        YAxis leftYAxis = dyLineChart.getAxisLeft();
        leftYAxis.setTextSize(11);
        leftYAxis.setTextColor(Color.BLACK);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisLineWidth(1);
        leftYAxis.setAxisLineColor(0xFFFFFFFF);
        // Five forced Y labels from 0 upward.
        leftYAxis.setLabelCount(5, true);  //Y轴标签数量
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));// 网格虚线
        leftYAxis.setDrawZeroLine(false);// 不绘制零线
        leftYAxis.setDrawLimitLinesBehindData(true);

        // #3: Display your data in a bar graph
        dy_BarChart.getLegend().setEnabled(true);// 显示图例
        dy_BarChart.getDescription().setEnabled(false);// 关闭描述文本
        dy_BarChart.getAxisRight().setEnabled(false);// 关闭右边Y轴刻度
        dy_BarChart.setDrawGridBackground(false);//是否应该在绘图区后面绘制网格背景。
        dy_BarChart.setDragEnabled(true);//是否启用拖动。
        dy_BarChart.setScaleEnabled(true);//可缩放
        dy_BarChart.setPinchZoom(true);//X,Y轴同时缩放
        dy_BarChart.setScaleXEnabled(true);//X轴可缩放
        dy_BarChart.setScaleYEnabled(false);//Y轴不能缩放
        dy_BarChart.setDoubleTapToZoomEnabled(true);//双击放大
        dy_BarChart.setNoDataText(getResources().getString(R.string.str_no_data));// 没有数据显示
        //设置画布偏移量
        dy_BarChart.setExtraOffsets(5, 0, 5, 6);
        Legend dyLegend = dy_BarChart.getLegend();// 图例
        dyLegend.setForm(Legend.LegendForm.SQUARE);
        dyLegend.setFormSize(10.f); // 设置图例中长方形的边长
        dyLegend.setFormToTextSpace(4f); // 设置图例中长方形与文字之间的距离
        dyLegend.setTextSize(8);//图字体大小
        dyLegend.setTextColor(Color.BLACK);
        dyLegend.setStackSpace(5f);
        dyLegend.setXEntrySpace(15f);//x轴图例间距
        dyLegend.setWordWrapEnabled(true);
        dyLegend.setYOffset(5f);//图例的偏移量
        dyLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        dyLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        dyLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        dyLegend.setDrawInside(false);//是否只在图标内显示

        XAxis xl1 = dy_BarChart.getXAxis();
        xl1.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴“标签”显示位置，这里显示在底部
        xl1.setDrawGridLines(false);//是否绘制网格线
        xl1.setAxisLineWidth(2);//设置坐标图线宽度
        xl1.setGranularity(1f); // 禁止放大后x轴标签重复
        xl1.setTextSize(8);//设置字体大小
        xl1.setAxisLineColor(0xffbfbfbf);//设置X轴线的颜色
        xl1.setLabelCount(4, true);
        xl1.setValueFormatter(new dyTimeName());

        YAxis dyleftAxis = dy_BarChart.getAxisLeft();

        dyleftAxis.enableGridDashedLine(5f, 5f, 0f);//Y轴网格虚线
        dyleftAxis.setTextSize(11);           //设置字体大小
        dyleftAxis.setTextColor(Color.BLACK);
        dyleftAxis.setAxisLineColor(0xFFFFFFFF);
        dyleftAxis.setAxisMinimum(0f);// Y轴最小值
        dyleftAxis.setLabelCount(5, true);
        dyleftAxis.resetAxisMaximum();

        dyleftAxis.setDrawZeroLine(false);// 不绘制零线
        dyleftAxis.setDrawLimitLinesBehindData(true);// 限制线画在数据下方
        dyleftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));// 网格虚线

        TJChartMarkerView mvdy_Line = new TJChartMarkerView(this);
        mvdy_Line.setChartView(dyLineChart); // For bounds control
        dyLineChart.setMarker(mvdy_Line); // Set the marker to the chart
        TJChartMarkerView mvdy_bar = new TJChartMarkerView(this);
        mvdy_bar.setChartView(dy_BarChart); // For bounds control
        dy_BarChart.setMarker(mvdy_bar); // Set the marker to the chart
    }

    /**
     * X labels for 电压 from dysjDatas. The label is empty when the list is empty, the index is out
     * of range, or the string lacks a space.
     */
    private class dyTimeName extends ValueFormatter {

        private DecimalFormat mFormat;

        public dyTimeName() {

            mFormat = new DecimalFormat("#");// 格式化类
        }

        @Override
        public String getFormattedValue(float value) {
            String aa = "";
            try {
                if (dysjDatas.size() < 1) {
                    return "";
                }
                int tryNum = (int) value;
                if (tryNum < dysjDatas.size()) {
                    aa = dysjDatas.get(tryNum).split(" ")[1];
                }
            } catch (Exception e) {
            }
            return aa;
        }
    }

    /**
     * Rebuilds 电压 from dyDatas and dysjDatas with unit V, then labels, adapter and datedyBarzx.
     * handlerMessage calls it on step "1".
     */
    private void updateSbxldyqx() {
        dybarEntrie1.clear();
        dybarEntrie2.clear();
        dybarEntrie3.clear();
        dybarEntrie4.clear();
        dybarEntrie5.clear();
        dybarEntrie6.clear();
        dybarEntrie7.clear();
        dybarEntrie8.clear();
        dyLineDS.clear();
        if (dyDatas != null && dyDatas.size() > 0) {
            for (int i = 0; i < dyDatas.size(); i++) {
                if (dyDatas.get(i).getValues() != null && dyDatas.get(i).getValues().size() > 0) {
                    // Holds the last 电压 curve with values once the loop ends; datedyBarzx reads
                    // its size.
                    listdataDY = dyDatas.get(i).getValues();
                    List<Entry> lineEntrie1 = new ArrayList<>();
                    float[] numbers = new float[listdataDY.size()];
                    for (int x = 0; x < numbers.length; x++) {
                        float number = 0;
                        try {
                            // Unparseable values become 0 V, so indexes stay aligned with the time
                            // list.
                            number = Float.parseFloat(listdataDY.get(x).trim());
                        } catch (Exception e) {
                        }
                        // hour-date
                        String timeName = "";
                        try {
                            timeName = dysjDatas.get(x).split(" ")[1];
                        } catch (Exception e) {
                        }

                        // Caption ends in V; line and bar entries carry the same text.
                        Entry linentrie1 = new Entry(x, number, timeName + "\n" + dyDatas.get(i).getName() + "：" + number + "V");
                        BarEntry barentrie1 = new BarEntry(x, number, timeName + "\n" + dyDatas.get(i).getName() + "：" + number + "V");
                        lineEntrie1.add(linentrie1);
                        // Slots 0 to 7 only; a ninth or later curve has no bar and no label.
                        switch (i) {
                            case 0:
                                dybarEntrie1.add(barentrie1);
                                tvdy1.setText(dyDatas.get(i).getName());
                                break;
                            case 1:
                                dybarEntrie2.add(barentrie1);
                                tvdy2.setText(dyDatas.get(i).getName());
                                break;
                            case 2:
                                dybarEntrie3.add(barentrie1);
                                tvdy3.setText(dyDatas.get(i).getName());
                                break;
                            case 3:
                                dybarEntrie4.add(barentrie1);
                                tvdy4.setText(dyDatas.get(i).getName());
                                break;
                            case 4:
                                dybarEntrie5.add(barentrie1);
                                tvdy5.setText(dyDatas.get(i).getName());
                                break;
                            case 5:
                                dybarEntrie6.add(barentrie1);
                                tvdy6.setText(dyDatas.get(i).getName());
                                break;
                            case 6:
                                dybarEntrie7.add(barentrie1);
                                tvdy7.setText(dyDatas.get(i).getName());
                                break;
                            case 7:
                                dybarEntrie8.add(barentrie1);
                                tvdy8.setText(dyDatas.get(i).getName());
                                break;

                        }
                    }
                    LineDataSet lineDataSet = new LineDataSet(lineEntrie1, dyDatas.get(i).getName());
                    lineDataSet.setLineWidth(2f);//设置线宽
                    lineDataSet.setCircleRadius(3f);//设置焦点圆心的大小
                    // The colour is picked by curve index, matching the literal given to the bar
                    // set at the same position.
                    if (i < 12) {
                        lineDataSet.setCircleColor(colors[i]);
                        lineDataSet.setColor(colors[i]);
                    } else {
                        lineDataSet.setCircleColor(0xFFFF6767);
                        lineDataSet.setColor(0xFFFF6767);
                    }
                    dyLineDS.add(lineDataSet);
                }
            }

            // The new line data replaces the old, and the visible range of 10 is applied after it.
            LineData lineData1 = new LineData(dyLineDS);
            dyLineChart.setData(lineData1);
            // 设置X轴最多可显示的范围
            dyLineChart.setVisibleXRangeMaximum(10);
            dyLineChart.invalidate();
            dyLineChart.animateX(1000);
        }
        // The labels shown follow the raw 电压 curve count, capped at 8.
        tvdy1.setVisibility(View.GONE);
        tvdy2.setVisibility(View.GONE);
        tvdy3.setVisibility(View.GONE);
        tvdy4.setVisibility(View.GONE);
        tvdy5.setVisibility(View.GONE);
        tvdy6.setVisibility(View.GONE);
        tvdy7.setVisibility(View.GONE);
        tvdy8.setVisibility(View.GONE);
        if (dyDatas != null && dyDatas.size() > 0) {
            tvdy1.setVisibility(View.VISIBLE);
            if (dyDatas.size() > 1) {
                tvdy2.setVisibility(View.VISIBLE);
                if (dyDatas.size() > 2) {
                    tvdy3.setVisibility(View.VISIBLE);
                    if (dyDatas.size() > 3) {
                        tvdy4.setVisibility(View.VISIBLE);
                        if (dyDatas.size() > 4) {
                            tvdy5.setVisibility(View.VISIBLE);
                            if (dyDatas.size() > 5) {
                                tvdy6.setVisibility(View.VISIBLE);
                                if (dyDatas.size() > 6) {
                                    tvdy7.setVisibility(View.VISIBLE);
                                    if (dyDatas.size() > 7) {
                                        tvdy8.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The adapter is rebuilt with unit V.
        dyAdapter = new DataViewAdapter(this, dyDatas, dysjDatas, "V");
        dy_LvView.setAdapter(dyAdapter);

        // Called after the slot lists and listdataDY are filled.
        datedyBarzx();
    }

    /**
     * Builds the 电压 bars: one set per curve up to eight, grouped when there are two or more, with
     * the axis maximum taken from listdataDY's size.
     */
    private void datedyBarzx() {
        if (dyDatas != null && dyDatas.size() > 0) {
            int codeDy = dyDatas.size();
            if (codeDy > 0) {
                set1 = new BarDataSet(dybarEntrie1, dyDatas.get(0).getName());
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(0xFFFF6767);
                if (codeDy > 1) {
                    set2 = new BarDataSet(dybarEntrie2, dyDatas.get(1).getName());
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(0xFFB6A2DE);
                    if (codeDy > 2) {
                        set3 = new BarDataSet(dybarEntrie3, dyDatas.get(2).getName());
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(0xFF5AB1EF);
                        if (codeDy > 3) {
                            set4 = new BarDataSet(dybarEntrie4, dyDatas.get(3).getName());
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(0xFFFFB980);
                            if (codeDy > 4) {
                                set5 = new BarDataSet(dybarEntrie5, dyDatas.get(4).getName());
                                set5.setDrawIcons(false);
                                set5.setDrawValues(false);
                                set5.setColor(0xFFD87A80);

                                if (codeDy > 5) {
                                    set6 = new BarDataSet(dybarEntrie6, dyDatas.get(5).getName());
                                    set6.setDrawIcons(false);
                                    set6.setDrawValues(false);
                                    set6.setColor(0xFF8D98B3);
                                    if (codeDy > 6) {
                                        set7 = new BarDataSet(dybarEntrie7, dyDatas.get(6).getName());
                                        set7.setDrawIcons(false);
                                        set7.setDrawValues(false);
                                        set7.setColor(0xFFE5CF0D);
                                        if (codeDy > 7) {
                                            set8 = new BarDataSet(dybarEntrie8, dyDatas.get(7).getName());
                                            set8.setDrawIcons(false);
                                            set8.setDrawValues(false);
                                            set8.setColor(0xFF2E14DE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Sets are added in curve order; legend entry k names curve k − 1.
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            if (codeDy > 0) {
                dataSets.add(set1); // add the datasets
                if (codeDy > 1) {
                    dataSets.add(set2); // add the datasets
                    if (codeDy > 2) {
                        dataSets.add(set3); // add the datasets
                        if (codeDy > 3) {
                            dataSets.add(set4); // add the datasets
                            if (codeDy > 4) {
                                dataSets.add(set5); // add the datasets
                                if (codeDy > 5) {
                                    dataSets.add(set6); // add the datasets
                                    if (codeDy > 6) {
                                        dataSets.add(set7); // add the datasets
                                        if (codeDy > 7) {
                                            // add the datasets
                                            dataSets.add(set8);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            // A single set keeps width 0.5 and is not grouped.
            if (codeDy < 2) {
                data.setValueTextSize(10f);
                data.setBarWidth(0.5f);
            }
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data.setValueTextColor(Color.WHITE);

            dy_BarChart.setData(data);
            if (codeDy > 1) {
                // With five sets: (1 − 0.16) / 5 − 0.05 = 0.118, and 5 × 0.168 + 0.16 = 1.00.
                dy_BarChart.getBarData().setBarWidth((1f - 0.16f) / dy_BarChart.getBarData().getDataSetCount() - 0.05f);
                //设置bar宽度是多少
                dy_BarChart.getBarData().getGroupWidth(0.16f, 0.05f);
                dy_BarChart.getXAxis().setAxisMinimum(0f);
                //设置最小值
                dy_BarChart.getXAxis().setAxisMaximum(dy_BarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataDY.size());
                // Grouping from 0 keeps group i inside [i, i+1), so dyTimeName's truncation picks
                // time i.
                dy_BarChart.groupBars(0f, 0.16f, 0.05f);// 该方法用于设置组柱形图之间的空隙
                dy_BarChart.highlightValues(null);// 取消高亮
            }
        }
        // Applied whether or not data was set in this call.
        dy_BarChart.setFitBars(true);

        dy_BarChart.setVisibleXRangeMaximum(10);
        dy_BarChart.invalidate();
        dy_BarChart.animateY(1000);
    }


    /**
     * Clears the per-type curve lists and datas, then drops every message still queued on
     * mHandler, so a reply already posted is not handled after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ldDatas.clear();
        dlDatas.clear();
        dyDatas.clear();
        wdDatas.clear();
        datas.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Closes the screen; it takes a View so it matches the click-handler signature.
     */
    public void backAction(View view) {
        this.finish();
    }

    /**
     * Opens a date dialog seeded with dateTime in mode 1. On confirm with type 1, the interval
     * between the picked and the current date decides: -1 or below rejects the choice, anything
     * else stores the date, shows it and posts message 3. If parsing throws, startCode stays 0 and
     * the date is accepted. Any other type does nothing on confirm.
     */
    private void TimeChoose(int type) {
        startCode = 0;
        startDate = 0;
        endCode = 0;
        endDate = 0;
        String dataTime = dateTime;
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.setActivityTimeChoose(this, dataTime, 1);
        smallDialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                switch (type) {
                    case 1:
                        try {
                            startCode = Tooles.getdaysInterval(time, dateTime);
                        } catch (ParseException e) {
                        }
                        if (startCode > -1) {
                            dateTime = time;
                            tvDateTime.setText(dateTime);

                            // Message 3 reaches handlerMessage, which calls getDatas(true) without
                            // resetting loopType or datas.
                            mHandler.sendEmptyMessage(3);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Opens the date dialog with a title, the current date and dateType. Confirming clears all
     * eight charts, stores the new date and restarts loading from the first step. The restart
     * happens at once, or, while a request is outstanding, when its reply arrives.
     */
    public void itemAction(View view) {
        SmallDialog dd = new SmallDialog();
        dd.setActivityTimeChoose(this, getString(R.string.dialog_selection_date), dateTime, dateType);
        dd.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                // clear() drops each chart's data and invalidate() redraws it, so the no-data text
                // shows until the new replies arrive.
                ldLineChart.clear();
                ld_BarChart.clear();
                ldLineChart.invalidate();
                ld_BarChart.invalidate();
                wdLineChart.clear();
                wd_BarChart.clear();
                wdLineChart.invalidate();
                wd_BarChart.invalidate();
                dyLineChart.clear();
                dy_BarChart.clear();
                dyLineChart.invalidate();
                dy_BarChart.invalidate();
                dlLineChart.clear();
                dl_BarChart.clear();
                dlLineChart.invalidate();
                dl_BarChart.invalidate();

                dateTime = time;
                tvDateTime.setText(dateTime);

                // The chain must restart at the first step. A confirm during an unfinished chain
                // would otherwise continue from whatever step loopType had reached. While a
                // request is outstanding, the restart waits for its reply.
                loopType = "2";
                datas.clear();
                // New empty lists are assigned rather than clearing the old ones. Lists that came
                // from a HistoricalCurve are left untouched, and the new date starts from empty
                // per-type data.
                ldDatas = new ArrayList<>();
                ldsjDatas = new ArrayList<>();
                wdDatas = new ArrayList<>();
                wdsjDatas = new ArrayList<>();
                dyDatas = new ArrayList<>();
                dysjDatas = new ArrayList<>();
                dlDatas = new ArrayList<>();
                dlsjDatas = new ArrayList<>();
                // fetching is true between getDatas and the next type 1 or 2 reply. handlerMessage
                // then sees reload, drops that reply and restarts the chain for this date.
                if (fetching) {
                    reload = true;
                } else {
                    getDatas(true);
                }
            }
        });

    }


    //***图表类型切换监听***
    RadioGroup.OnCheckedChangeListener LDCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Shows exactly one of the 漏电 line chart, bar chart or list container, and marks the
        // chosen button with white text and the other two grey. Calling setChecked on the button
        // that is already checked does not change its state, so the listener is not called again.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_ldbar:/*柱状图*/
                    rb_ldbar.setChecked(true);
                    rb_ldbar.setTextColor(Color.WHITE);
                    rb_ldline.setTextColor(0xFF9A9DA3);
                    rb_ldlv.setTextColor(0xFF9A9DA3);
                    ldLineChart.setVisibility(View.GONE);
                    ld_BarChart.setVisibility(View.VISIBLE);
                    ll_date1.setVisibility(View.GONE);
                    break;
                case R.id.rb_ldline:/*折线图*/
                    rb_ldline.setChecked(true);
                    rb_ldline.setTextColor(Color.WHITE);
                    rb_ldbar.setTextColor(0xFF9A9DA3);
                    rb_ldlv.setTextColor(0xFF9A9DA3);
                    ldLineChart.setVisibility(View.VISIBLE);
                    ld_BarChart.setVisibility(View.GONE);
                    ll_date1.setVisibility(View.GONE);
                    break;
                case R.id.rb_ldlv:/*列表*/
                    rb_ldlv.setChecked(true);
                    rb_ldlv.setTextColor(Color.WHITE);
                    rb_ldline.setTextColor(0xFF9A9DA3);
                    rb_ldbar.setTextColor(0xFF9A9DA3);
                    ldLineChart.setVisibility(View.GONE);
                    ld_BarChart.setVisibility(View.GONE);
                    ll_date1.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    //***图表类型切换监听***
    RadioGroup.OnCheckedChangeListener DLCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Same switch for 电流: one of dlLineChart, dl_BarChart or ll_date2 is made visible and its
        // button turns white.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_dlbar:/*柱状图*/
                    rb_dlbar.setChecked(true);
                    rb_dlbar.setTextColor(Color.WHITE);
                    rb_dlline.setTextColor(0xFF9A9DA3);
                    rb_dllv.setTextColor(0xFF9A9DA3);
                    dlLineChart.setVisibility(View.GONE);
                    dl_BarChart.setVisibility(View.VISIBLE);
                    ll_date2.setVisibility(View.GONE);
                    break;
                case R.id.rb_dlline:/*折线图*/
                    rb_dlline.setChecked(true);
                    rb_dlline.setTextColor(Color.WHITE);
                    rb_dlbar.setTextColor(0xFF9A9DA3);
                    rb_dllv.setTextColor(0xFF9A9DA3);
                    dlLineChart.setVisibility(View.VISIBLE);
                    dl_BarChart.setVisibility(View.GONE);
                    ll_date2.setVisibility(View.GONE);
                    break;
                case R.id.rb_dllv:/*列表*/
                    rb_dllv.setChecked(true);
                    rb_dllv.setTextColor(Color.WHITE);
                    rb_dlline.setTextColor(0xFF9A9DA3);
                    rb_dlbar.setTextColor(0xFF9A9DA3);
                    dlLineChart.setVisibility(View.GONE);
                    dl_BarChart.setVisibility(View.GONE);
                    ll_date2.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    //***图表类型切换监听***
    RadioGroup.OnCheckedChangeListener WDCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Same switch for 温度: one of wdLineChart, wd_BarChart or ll_date3 is made visible and its
        // button turns white.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_wdbar:/*柱状图*/
                    rb_wdbar.setChecked(true);
                    rb_wdbar.setTextColor(Color.WHITE);
                    rb_wdline.setTextColor(0xFF9A9DA3);
                    rb_wdlv.setTextColor(0xFF9A9DA3);
                    wdLineChart.setVisibility(View.GONE);
                    wd_BarChart.setVisibility(View.VISIBLE);
                    ll_date3.setVisibility(View.GONE);
                    break;
                case R.id.rb_wdline:/*折线图*/
                    rb_wdline.setChecked(true);
                    rb_wdline.setTextColor(Color.WHITE);
                    rb_wdbar.setTextColor(0xFF9A9DA3);
                    rb_wdlv.setTextColor(0xFF9A9DA3);
                    wdLineChart.setVisibility(View.VISIBLE);
                    wd_BarChart.setVisibility(View.GONE);
                    ll_date3.setVisibility(View.GONE);
                    break;
                case R.id.rb_wdlv:/*列表*/
                    rb_wdlv.setChecked(true);
                    rb_wdlv.setTextColor(Color.WHITE);
                    rb_wdline.setTextColor(0xFF9A9DA3);
                    rb_wdbar.setTextColor(0xFF9A9DA3);
                    wdLineChart.setVisibility(View.GONE);
                    wd_BarChart.setVisibility(View.GONE);
                    ll_date3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    //***图表类型切换监听***
    RadioGroup.OnCheckedChangeListener DYCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Same switch for 电压: one of dyLineChart, dy_BarChart or ll_date4 is made visible and its
        // button turns white.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_dybar:/*柱状图*/
                    rb_dybar.setChecked(true);
                    rb_dybar.setTextColor(Color.WHITE);
                    rb_dyline.setTextColor(0xFF9A9DA3);
                    rb_dylv.setTextColor(0xFF9A9DA3);
                    dyLineChart.setVisibility(View.GONE);
                    dy_BarChart.setVisibility(View.VISIBLE);
                    ll_date4.setVisibility(View.GONE);
                    break;
                case R.id.rb_dyline:/*折线图*/
                    rb_dyline.setChecked(true);
                    rb_dyline.setTextColor(Color.WHITE);
                    rb_dybar.setTextColor(0xFF9A9DA3);
                    rb_dylv.setTextColor(0xFF9A9DA3);
                    dyLineChart.setVisibility(View.VISIBLE);
                    dy_BarChart.setVisibility(View.GONE);
                    ll_date4.setVisibility(View.GONE);
                    break;
                case R.id.rb_dylv:/*列表*/
                    rb_dylv.setChecked(true);
                    rb_dylv.setTextColor(Color.WHITE);
                    rb_dyline.setTextColor(0xFF9A9DA3);
                    rb_dybar.setTextColor(0xFF9A9DA3);
                    dyLineChart.setVisibility(View.GONE);
                    dy_BarChart.setVisibility(View.GONE);
                    ll_date4.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };
}
