/*
 * Shows one device's history for a single day on one screen: an online-rate line chart, then four
 * sections (leakage, current, temperature, voltage), each with a line chart, a bar chart and a
 * table that a radio group switches between. Start-up asks for the device's line list, and message
 * 4 in handlerMessage picks the first line and calls getDatas. getDatas requests channel history
 * into datas and online status into onlineDatas for the chosen day and line. Message 1 splits
 * datas by type into four curve lists plus the shared timeline sjDatas and rebuilds the four
 * sections; message 5 rebuilds the online chart. The date dialog and the line popup both end in
 * getDatas, so every reload refills the same shared lists, entry buffers and chart fields.
 */
package com.zalnovex.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.DataOnlineAdapter;
import com.zalnovex.adapter.DataViewAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.Curves;
import com.zalnovex.model.EffectAddr;
import com.zalnovex.model.HistoricalCurve;
import com.zalnovex.model.HistoricalOnlineRate;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CustomHorizontalListView;
import com.zalnovex.view.CustomXAxisRenderer;
import com.zalnovex.view.ListPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.TJChartMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * ListPopupListener supplies onSecurityTypeClick for the line popup, and OnReceiveMessage supplies
 * handlerMessage, the single place where results passed to the handler are turned into charts and
 * tables.
 */
public class HistoricalCurveActivity extends BaseActivity implements ListPopupWindow.ListPopupListener, HandlerUtil.OnReceiveMessage {


    //设备在线率
    private LineChart zxLineChart;//数据视图
    /**
     * Container for the online-rate table; ZXCheckedChange shows it in place of zxLineChart.
     */
    private LinearLayout llDateZx;//日期
    private RadioButton rbZxline, rbZxlv;
    private CustomHorizontalListView zxLvView;//在线率
    private DataOnlineAdapter zxAdapter;

    //16进制
    private final int[] colors = {
            0xffff6767,0xffb6a2de,0xff5ab1ef,0xffffb980,0xffd87a80,0xff8d98b3,
            0xffe5cf0d,0xff2e14de,0xffeb0718,0xff80ff00,0xffff00ff,0xff808040
    };

    //漏电、电流历史曲线
    private TextView tvdl1, tvdl2, tvdl3, tvdl4;//曲线颜色说明
    /**
     * Table containers for the leakage and current sections; each radio listener shows one of line
     * chart, bar chart or this table and hides the other two.
     */
    private LinearLayout llDate1, llDate2;//日期
    private LineChart ldLineChart, dlLineChart;//数据视图
    private RadioButton rbLdline, rbLdbar, rbLdlv;
    private RadioButton rbDLline, rbDLbar, rbDLlv;
    private CustomHorizontalListView ldLvView, dlLvView;//历史曲线列表
    private DataViewAdapter ldAdapter, dlAdapter;
    private BarChart ldBarChart, dlBarChart;

    //漏电历史曲线
    private TextView tvld1, tvld2, tvld3, tvld4;

    //温度历史曲线
    private TextView tvwd1, tvwd2, tvwd3, tvwd4;
    private LinearLayout llDate3;//日期
    private LineChart wdLineChart;
    private BarChart wdBarChart;
    private RadioButton rbWDline, rbWDbar, rbWDlv;
    private CustomHorizontalListView wdLvView;

    //电压历史曲线
    private TextView tvdy1, tvdy2, tvdy3, tvdy4, tvdy5;
    private LinearLayout llDate4;//日期
    private LineChart dyLineChart;
    private BarChart dyBarChart;
    private RadioButton rbDYline, rbDYbar, rbDYlv;
    private CustomHorizontalListView dyLvView;
    private DataViewAdapter dyAdapter;

    private ImageView ivDataLine;//选择线路按钮
    private TextView tvDateLine;//选择线路
    private TextView tvDateTime;//选择时间
    /**
     * llLoading is the page-wide overlay, llLoading0 belongs to the online chart and llLoading1 to
     * llLoading4 to the four curve sections; getDatas shows all six and handlerMessage hides them.
     */
    private LinearLayout llLoading, llLoading0, llLoading1, llLoading2, llLoading3, llLoading4;
    /**
     * Created in onCreate before any request is sent, and handed to every IntefaceManager call so
     * their results arrive in handlerMessage.
     */
    private HandlerUtil.HandlerMessage handler;


    /**
     * Passed unchanged to the date dialog in itemAction; nothing in this class changes it.
     */
    private int dateType = 1;
    /**
     * Day sent as both start and end of each query, so every request covers exactly one day; set
     * to today in initData and replaced by the date dialog.
     */
    private String dateTime = "";
    /**
     * Device identifier from the launching intent; getStringExtra yields null when the extra is
     * missing, and that value is sent as-is in every request.
     */
    private String mac = "";
    /**
     * Address of the selected line; empty until message 4 picks the first line or the user picks
     * one in the popup.
     */
    private String addr = "";
    /**
     * Popup titles built in message 4 in the same order as eaDatas, so a popup position doubles as
     * an index into eaDatas in onSecurityTypeClick.
     */
    private List<String> popupDatas = new ArrayList<>();
    /**
     * Handed to sendEffectAddr; message 4 reads it to build popupDatas and to choose the first
     * addr.
     */
    private List<EffectAddr> eaDatas = new ArrayList<>();


    /**
     * Runs the set-up in a fixed order: handler, intent extra, views, default date, then the first
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_historicalcurve);
        // Must exist before getAddr so the request has a handler to report to.
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        // initView has to come before initData because initData writes into tvDateTime, which
        // initView looks up; getAddr comes last so every chart is configured before any result can
        // arrive.
        initView();
        initData();
        getAddr();
    }


    /**
     * Handed to sendChannelHistory; message 1 reads it and routes each item by its type string.
     */
    public List<HistoricalCurve> datas = new ArrayList<>();
    /**
     * Shared by three readers: updateSbxlzxqx builds the chart from it, zxTimeName labels the x
     * axis from it and DataOnlineAdapter shows it as a table.
     */
    public List<HistoricalOnlineRate> onlineDatas = new ArrayList<>();
    /**
     * After message 1 these four fields point at the curve lists of the latest response rather
     * than holding copies of them, and they stay empty for any type the response lacks.
     */
    private List<Curves> dlDatas = new ArrayList<>();
    private List<Curves> dyDatas = new ArrayList<>();
    private List<Curves> wdDatas = new ArrayList<>();
    private List<Curves> ldDatas = new ArrayList<>();
    /**
     * Timeline of the latest response; index j here lines up with value index j in every curve,
     * which is how both the entry labels and TimeName find the time of a point.
     */
    private List<String> sjDatas = new ArrayList<>();

    /**
     * Dispatches on msg.what: 1 rebuilds the four curve sections, 2 only hides the section
     * overlays, 3 reloads, 4 takes the line list and loads data, 5 rebuilds the online chart.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Channel history for the chosen day and line is in datas: split it, rebuild all four
            // sections, then hide their overlays.
            case 1:
                // Emptied first so a type missing from the new response leaves its section with no
                // series instead of the previous day's.
                dlDatas.clear();
                wdDatas.clear();
                dyDatas.clear();
                ldDatas.clear();
                if (datas != null && datas.size() > 0) {
                    for (HistoricalCurve item : datas) {
                        // Each known type string assigns one list; a type not listed is ignored,
                        // and if the same type comes twice the later item wins.
                        switch (item.getType()) {
                            case "温度":
                                wdDatas = item.getCurves();
                                break;
                            case "电流":
                                dlDatas = item.getCurves();
                                break;
                            case "电压":
                                dyDatas = item.getCurves();
                                break;
                            case "漏电":
                                ldDatas = item.getCurves();
                                break;
                            // The time type supplies the shared timeline from its first curve; a
                            // time item with an empty curve list makes get(0) throw here.
                            case "时间":
                                sjDatas = item.getCurves().get(0).getValues();
                                break;
                        }
                    }
                }
                // These run only after the loop, so sjDatas and all four lists are final before
                // any entry label or table is built.
                updateSbxlldqx();
                updateSbxldlqx();
                updateSbxlwdqx();
                updateSbxldyqx();
                // llLoading0 is not hidden here; it is left for message 5, which belongs to the
                // online chart.
                llLoading.setVisibility(View.GONE);
                llLoading1.setVisibility(View.GONE);
                llLoading2.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                break;
            // Hides the page overlay and the four section overlays without touching any data;
            // llLoading0 stays as it is.
            case 2:
                llLoading1.setVisibility(View.GONE);
                llLoading2.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
                break;
            // Reloads with the current addr and dateTime and shows all overlays again.
            case 3:
                getDatas(true);
                break;
            case 4:
                // Cleared before refilling so a repeated message 4 does not append the titles
                // twice.
                popupDatas.clear();
                L.i("eaDatas===" + eaDatas.size());
                if (eaDatas != null && eaDatas.size() > 0) {
                    for (EffectAddr item : eaDatas) {
                        popupDatas.add(item.getTitle());
                    }
                    // The first line becomes the default selection, both in the label and in addr
                    // for the request below.
                    tvDateLine.setText(eaDatas.get(0).getTitle());
                    addr = eaDatas.get(0).getAddr();
                } else {
                    // With no lines the label is blanked and addr keeps its earlier value, which
                    // is still empty on the first load.
                    tvDateLine.setText("");
                }
                // Data loading starts here after the line list has arrived, so the first charts
                // depend on this message and not on onCreate.
                getDatas(true);
                break;
            case 5:
                updateSbxlzxqx();
                llLoading0.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Sends two independent requests for the current addr and dateTime: channel history into
     * datas, answered through message 1, and online status into onlineDatas, answered through
     * message 5.
     */
    private void getDatas(boolean isLoading) {
        // Every caller in this class passes true, so each reload shows all six overlays until the
        // matching messages hide them.
        if (isLoading) {
            llLoading.setVisibility(View.VISIBLE);
            llLoading0.setVisibility(View.VISIBLE);
            llLoading1.setVisibility(View.VISIBLE);
            llLoading2.setVisibility(View.VISIBLE);
            llLoading3.setVisibility(View.VISIBLE);
            llLoading4.setVisibility(View.VISIBLE);
        }
        if (addr.length() < 0) {
            return;
        }


        // Channel history query: device, line address, and one day given as both start and end.
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        params.put("addr", addr);
        params.put("startTime", dateTime);
        params.put("endTime", dateTime);
        // Added as an ordinary request parameter alongside the others, not as an HTTP header.
        params.put("Content-Type", "application/json");
        IntefaceManager.sendChannelHistory(params, datas, handler);
        // Emptied before the online request so stale rows are gone; until message 5 arrives,
        // zxTimeName finds no rows and returns blank x labels.
        if (onlineDatas != null) {
            onlineDatas.clear();
        }

        // The online query is per device only (no addr) and uses start_date and end_date where the
        // history query uses startTime and endTime.
        RequestParams params2 = new RequestParams();
        params2.put("mac", mac);
        params2.put("start_date", dateTime);
        params2.put("end_date", dateTime);
        params2.put("Content-Type", "application/json");

        L.i("设备在线参数===" + params2);
        IntefaceManager.sendOnlineStatus(params2, onlineDatas, handler);
    }

    /**
     * Asks for the device's lines; only mac reaches sendEffectAddr, and the answer is handled by
     * message 4, which then triggers the first data load.
     */
    private void getAddr() {
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        params.put("type", "MAINLINE");
        params.put("Content-Type", "application/json");
        IntefaceManager.sendEffectAddr(mac, eaDatas, handler);
        L.i("mac===" + mac);
    }

    /**
     * Looks up shared views and configures each section once; the update methods later only swap
     * data into the charts configured here.
     */
    protected void initView() {
        llLoading = (LinearLayout) findViewById(R.id.loadingbg);
        tvDateTime = (TextView) findViewById(R.id.dateTime);
        tvDateLine = (TextView) findViewById(R.id.dateLine);
        ivDataLine = (ImageView) findViewById(R.id.ivDataLine);


        ScrollView scroll = (ScrollView) findViewById(R.id.scroll);
        // Puts the scroll view back at the top.
        scroll.smoothScrollTo(0, 0);

        // Each view method assigns its section's chart, table, radio and overlay fields, which the
        // update methods and handlerMessage use, so all five must run before any message is
        // handled.
        viewSbxlzxqx();
        viewSbxlldqx();
        viewSbxldlqx();
        viewSbxlwdqx();
        viewSbxldyqx();
    }

    /**
     * Defaults the query day to the value of Tooles.getday and shows it.
     */
    protected void initData() {
        dateTime = Tooles.getday();
        tvDateTime.setText(dateTime);
    }

    /**
     * 在线率
     */
    private void viewSbxlzxqx() {
        // Online-rate section: one line chart and a table, toggled by the rg_zx radio group.
        llLoading0 = (LinearLayout) findViewById(R.id.ll_loading0);
        zxLineChart = (LineChart) findViewById(R.id.zx_LineChart);
        zxLvView = (CustomHorizontalListView) findViewById(R.id.zx_LvView);
        llDateZx = (LinearLayout) findViewById(R.id.llDateZx);//日期
        // Starts on the chart with the table hidden.
        zxLineChart.setVisibility(View.VISIBLE);
        llDateZx.setVisibility(View.GONE);
        //选择视图切换
        RadioGroup rgzx = (RadioGroup) findViewById(R.id.rg_zx);
        rbZxline = (RadioButton) findViewById(R.id.rb_zxline);
        rbZxlv = (RadioButton) findViewById(R.id.rb_zxlv);
        rgzx.setOnCheckedChangeListener(ZXCheckedChange);


        // no legend and no description text
        zxLineChart.getLegend().setEnabled(false);
        // Legend, description and right axis are off, so only the left axis is drawn; the legend
        // styling below stays hidden while the legend is disabled.
        zxLineChart.getDescription().setEnabled(false);
        zxLineChart.getAxisRight().setEnabled(false);

        zxLineChart.setTouchEnabled(true);
        zxLineChart.setDrawGridBackground(false);


        // enable scaling and dragging
        zxLineChart.setDragEnabled(true);
        zxLineChart.setScaleEnabled(true);
        zxLineChart.setPinchZoom(true);
        zxLineChart.setScaleXEnabled(true);
        // Zoom works on the x axis only, so the three fixed y labels keep their positions.
        zxLineChart.setScaleYEnabled(false);
        zxLineChart.setDoubleTapToZoomEnabled(true);
        // Text drawn while the chart has no data, for example before message 5 or when onlineDatas
        // is empty.
        zxLineChart.setNoDataText(getResources().getString(R.string.str_no_data));


        // Extra space around the chart: 5 on the left, 0 on top, 5 on the right and 6 at the
        // bottom.
        zxLineChart.setExtraOffsets(5.f, 0, 5.0f, 6.0f);
        Legend l = zxLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(10f); //设置Form的大小
        l.setFormToTextSpace(4f); //设置值和Form之间的距离
        l.setTextSize(8.0f); //设置字体大小
        l.setXEntrySpace(22f); //设置X轴的距离
        l.setTextColor(Color.BLACK);
        l.setStackSpace(5f);
        l.setWordWrapEnabled(true);
        l.setYOffset(5);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);


        XAxis xAxis = zxLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2f);
        // Granularity 1 keeps x labels on whole indices, which zxTimeName turns into row labels of
        // onlineDatas.
        xAxis.setGranularity(1);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(8f);
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0f));
        xAxis.setValueFormatter(new zxTimeName());
        //x轴最大数量
        xAxis.setLabelCount(4, true);


        YAxis leftAxis = zxLineChart.getAxisLeft();
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisLineWidth(0f);//y坐标轴线宽
        // Starting the axis at -1 gives room below zero; zxYAxisName maps a -1 label to the same
        // name as 0.
        leftAxis.setAxisMinimum(-1f);//y坐标轴最小值
        leftAxis.setAxisLineColor(Color.WHITE);//Y坐标轴横线颜色
        //y轴最大数量
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawGridLines(true);

        leftAxis.setValueFormatter(new zxYAxisName());
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));//虚线
        leftAxis.setDrawZeroLine(false);//坐标轴零线
        leftAxis.setDrawLimitLinesBehindData(true);
        // Marker view shown on touch, bound to this chart.
        TJChartMarkerView mv = new TJChartMarkerView(this);
        mv.setChartView(zxLineChart);
        zxLineChart.setMarker(mv);

    }

    /**
     * Rebuilds the online chart from onlineDatas: one entry per row at x = row index, y = row
     * value, with the row's label and remark as the entry's data.
     */
    private void updateSbxlzxqx() {
        // zxLineDS is a field reused on every call, so it is emptied before the new set goes in.
        zxLineDS.clear();
        if (onlineDatas != null && onlineDatas.size() > 0) {
            List<Entry> values2 = new ArrayList<>();
            Entry entry;
            for (int j = 0; j < onlineDatas.size(); j++) {
                if (onlineDatas != null && onlineDatas.size() > 0) {
                    int value = onlineDatas.get(j).getValue();
                    String label = onlineDatas.get(j).getLabel();
                    // Example: row 3 with value 1, label "08:00" and remark "ok" becomes Entry(3,
                    // 1) carrying "08:00\nok" as its data.
                    entry = new Entry((float) j, (float) value, label + "\n" + onlineDatas.get(j).getRemark());
                    values2.add(entry);
                }
            }

            // Single unnamed set drawn in the first palette color with no point circles.
            LineDataSet wdset = new LineDataSet(values2, "");
            wdset.setLineWidth(2f);
            wdset.setColor(0xffff6767);
            wdset.setDrawCircles(false);
            // Value text size 0 keeps point numbers from showing; the formatter below would print
            // them as whole numbers.
            wdset.setValueTextSize(0f);
            wdset.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "" + (int) value;
                }
            });
            zxLineDS.add(wdset);

            LineData data;
            data = new LineData(zxLineDS);
            // set data
            zxLineChart.setData(data);
            // Limits the view to ten x units at a time, so longer days scroll; it works on the
            // data just set, so it has to follow setData.
            zxLineChart.setVisibleXRangeMaximum(10f);
            zxLineChart.invalidate();
            // One-second reveal along x after each rebuild.
            zxLineChart.animateX(1000);
        }

        // A new adapter is set even when onlineDatas is empty, so the table follows the latest
        // response.
        zxAdapter = new DataOnlineAdapter(this, onlineDatas);
        zxLvView.setAdapter(zxAdapter);

    }

    /**
     * Shows the chart or the table, gives the chosen button white text and the other grey.
     */
    RadioGroup.OnCheckedChangeListener ZXCheckedChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_zxline:
                    // Re-checking the already checked button keeps the group state and the colors
                    // in step.
                    rbZxline.setChecked(true);
                    rbZxline.setTextColor(0xffffffff);
                    rbZxlv.setTextColor(0xff9a9da3);
                    zxLineChart.setVisibility(View.VISIBLE);
                    llDateZx.setVisibility(View.GONE);
                    break;
                case R.id.rb_zxlv:
                    rbZxlv.setChecked(true);
                    rbZxlv.setTextColor(0xffffffff);
                    rbZxline.setTextColor(0xff9a9da3);
                    zxLineChart.setVisibility(View.GONE);
                    llDateZx.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    private List<String> listdataZX = new ArrayList<>();
    /**
     * Line data sets of the online chart; rebuilt from scratch on each update.
     */
    private ArrayList<ILineDataSet> zxLineDS = new ArrayList<>();

    /**
     * 漏电历史曲线
     */
    private List<BarEntry> ldbarEntrie1 = new ArrayList<>();
    /**
     * Bar entries of the first four leakage series, one list per series index; series five and
     * later get a line but no bars.
     */
    private List<BarEntry> ldbarEntrie2 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie3 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie4 = new ArrayList<>();

    /**
     * After updateSbxlldqx this holds the values of the last non-empty series, and dateldBarzx
     * sizes the grouped x axis from it.
     */
    private List<String> listdataLD = new ArrayList<>();
    private ArrayList<ILineDataSet> ldLineDS = new ArrayList<>();

    /**
     * Leakage section: line chart, bar chart and table, toggled by rg_ld, plus four text views
     * naming the first four series.
     */
    private void viewSbxlldqx() {
        llLoading1 = (LinearLayout) findViewById(R.id.ll_loading1);
        ldLineChart = (LineChart) findViewById(R.id.ld_LineChart);
        ldBarChart = (BarChart) findViewById(R.id.ld_BarChart);
        ldLvView = (CustomHorizontalListView) findViewById(R.id.ld_LvView);
        llDate1 = (LinearLayout) findViewById(R.id.ll_date1);//日期
        // Starts on the line chart; bar chart and table are hidden until a radio button is picked.
        ldLineChart.setVisibility(View.VISIBLE);
        llDate1.setVisibility(View.GONE);
        ldBarChart.setVisibility(View.GONE);
        //选择视图切换
        RadioGroup rgld = (RadioGroup) findViewById(R.id.rg_ld);
        rbLdbar = (RadioButton) findViewById(R.id.rb_ldbar);
        rbLdline = (RadioButton) findViewById(R.id.rb_ldline);
        rbLdlv = (RadioButton) findViewById(R.id.rb_ldlv);
        rgld.setOnCheckedChangeListener(LDCheckedChangeListener);

        // Text views filled with the names of series 0 to 3 by updateSbxlldqx, which also decides
        // which of them are visible.
        tvld1 = (TextView) findViewById(R.id.tvld1);
        tvld2 = (TextView) findViewById(R.id.tvld2);
        tvld3 = (TextView) findViewById(R.id.tvld3);
        tvld4 = (TextView) findViewById(R.id.tvld4);


        // Unlike the online chart, the legend is on here, showing one line form per series name.
        ldLineChart.getLegend().setEnabled(true);
        ldLineChart.getDescription().setEnabled(false);
        ldLineChart.getAxisRight().setEnabled(false);

        // enable touch gestures
        ldLineChart.setTouchEnabled(true);
        ldLineChart.setDrawGridBackground(false);


        // enable scaling and dragging
        ldLineChart.setDragEnabled(true);
        ldLineChart.setScaleEnabled(true);
        ldLineChart.setPinchZoom(true);
        ldLineChart.setScaleXEnabled(true);
        ldLineChart.setScaleYEnabled(false);
        ldLineChart.setDoubleTapToZoomEnabled(true);
        ldLineChart.setNoDataText(getResources().getString(R.string.str_no_data));


        ldLineChart.setExtraOffsets(5.f, 0, 5.0f, 6.0f);
        Legend ld = ldLineChart.getLegend();
        ld.setForm(Legend.LegendForm.LINE);
        ld.setFormSize(10f); //设置Form的大小
        ld.setFormToTextSpace(4f); //设置值和Form之间的距离
        ld.setTextSize(8.0f); //设置字体大小
        ld.setXEntrySpace(22f); //设置X轴的距离
        ld.setTextColor(Color.BLACK);
        ld.setStackSpace(5f);
        ld.setWordWrapEnabled(true);
        ld.setYOffset(5);
        ld.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        ld.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        ld.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        ld.setDrawInside(false);


        XAxis ldxAxis = ldLineChart.getXAxis();
        ldxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        ldxAxis.setTextColor(Color.BLACK);
        ldxAxis.setAxisLineWidth(2f);
        ldxAxis.setGranularity(1);
        ldxAxis.setAxisLineColor(0xffbfbfbf);
        ldxAxis.setDrawGridLines(false);
        ldxAxis.setTextSize(8f);
        ldxAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0f));
        // TimeName turns an x index into the time part of sjDatas at that index.
        ldxAxis.setValueFormatter(new TimeName());
        //x轴最大数量
        ldxAxis.setLabelCount(4, true);


        YAxis ldleftAxis = ldLineChart.getAxisLeft();
        ldleftAxis.setTextSize(10f);
        ldleftAxis.setTextColor(Color.BLACK);
        // Leakage values start at zero on the axis; anything below zero falls outside the drawn
        // range.
        ldleftAxis.setAxisMinimum(0f);
        ldleftAxis.setAxisLineWidth(0f);
        ldleftAxis.setAxisLineColor(Color.WHITE);
        //y轴最大数量
        ldleftAxis.setLabelCount(6, true);


        ldleftAxis.setDrawGridLines(true);
        ldleftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));
        ldleftAxis.setDrawZeroLine(false);
        ldleftAxis.setDrawLimitLinesBehindData(true);


        // Bar chart gets the same touch and zoom behaviour as the line chart so switching views
        // feels the same.
        ldBarChart.getLegend().setEnabled(true);
        ldBarChart.getDescription().setEnabled(false);
        ldBarChart.getAxisRight().setEnabled(false);
        ldBarChart.setDrawGridBackground(false);
        // enable touch gestures
        ldBarChart.setTouchEnabled(true);
        // enable scaling and dragging
        ldBarChart.setDragEnabled(true);
        ldBarChart.setScaleEnabled(true);
        ldBarChart.setPinchZoom(true);
        ldBarChart.setScaleXEnabled(true);
        ldBarChart.setScaleYEnabled(false);
        ldBarChart.setDoubleTapToZoomEnabled(true);
        ldBarChart.setNoDataText(getResources().getString(R.string.str_no_data));
        ldBarChart.setExtraOffsets(5.f, 0, 5.0f, 6.0f);

        Legend ldlBarCharta = ldBarChart.getLegend();
        // Square legend forms suit the bars, where the line chart uses line forms.
        ldlBarCharta.setForm(Legend.LegendForm.SQUARE);
        ldlBarCharta.setFormSize(10f); //设置Form的大小
        ldlBarCharta.setFormToTextSpace(4f); //设置值和Form之间的距离
        ldlBarCharta.setTextSize(8.0f); //设置字体大小
        ldlBarCharta.setTextColor(Color.BLACK);
        ldlBarCharta.setStackSpace(5f);
        ldlBarCharta.setXEntrySpace(15f);
        ldlBarCharta.setWordWrapEnabled(true);
        ldlBarCharta.setYOffset(5);
        ldlBarCharta.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        ldlBarCharta.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        ldlBarCharta.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        ldlBarCharta.setDrawInside(false);


        XAxis barldxAxis = ldBarChart.getXAxis();
        barldxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        barldxAxis.setDrawGridLines(false);
        barldxAxis.setAxisLineWidth(2f);
        barldxAxis.setGranularity(1);
        barldxAxis.setTextSize(8f);
        barldxAxis.setAxisLineColor(0xffbfbfbf);
        // Four evenly spread x labels; with grouped bars each group spans one x unit, so
        // TimeName's index reading lands on a group.
        barldxAxis.setLabelCount(4, true);
        barldxAxis.setValueFormatter(new TimeName());
        ldxAxis.setGranularity(1f);//消除重复
        // Extra 16 of bottom space under the bar chart, on top of the offsets set above.
        ldBarChart.setExtraBottomOffset(16f);
        // Replaces the default x label renderer with one built from this chart's view port, x axis
        // and left-axis transformer.
        ldBarChart.setXAxisRenderer(new CustomXAxisRenderer(ldBarChart.getViewPortHandler(), ldBarChart.getXAxis(),
                ldBarChart.getTransformer(YAxis.AxisDependency.LEFT)));

        YAxis ldBarChartAxisLeft = ldBarChart.getAxisLeft();
        ldBarChartAxisLeft.enableGridDashedLine(5, 5, 0);//虚线
        ldBarChartAxisLeft.setTextSize(10f);
        ldBarChartAxisLeft.setTextColor(Color.BLACK);
        ldBarChartAxisLeft.setAxisLineColor(Color.WHITE);
        ldBarChartAxisLeft.setAxisLineWidth(0f);//y坐标轴线宽
        ldBarChartAxisLeft.setAxisMinimum(0);//y坐标轴最小值
        ldBarChartAxisLeft.setLabelCount(6, true);//y轴最大数量
        // Clears any fixed maximum so the top of the axis is computed from the data.
        ldBarChartAxisLeft.resetAxisMaximum();
        ldBarChartAxisLeft.setDrawZeroLine(false);//坐标轴零线
        ldBarChartAxisLeft.setDrawLimitLinesBehindData(true);
        ldBarChartAxisLeft.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));//虚线

        // Each chart gets its own marker instance bound to it by setChartView.
        TJChartMarkerView ldmv = new TJChartMarkerView(this);
        ldmv.setChartView(ldLineChart);
        ldLineChart.setMarker(ldmv);
        TJChartMarkerView ldbrmv = new TJChartMarkerView(this);
        ldbrmv.setChartView(ldBarChart);
        ldBarChart.setMarker(ldbrmv);
    }

    /**
     * Three-way switch for the leakage section: exactly one of line chart, bar chart and table is
     * visible after each change.
     */
    RadioGroup.OnCheckedChangeListener LDCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_ldline:
                    rbLdline.setChecked(true);
                    rbLdline.setTextColor(0xffffffff);
                    rbLdbar.setTextColor(0xff9a9da3);
                    rbLdlv.setTextColor(0xff9a9da3);
                    ldLineChart.setVisibility(View.VISIBLE);
                    ldBarChart.setVisibility(View.GONE);
                    llDate1.setVisibility(View.GONE);
                    break;
                case R.id.rb_ldbar:
                    rbLdbar.setChecked(true);
                    rbLdbar.setTextColor(0xffffffff);
                    rbLdline.setTextColor(0xff9a9da3);
                    rbLdlv.setTextColor(0xff9a9da3);
                    ldLineChart.setVisibility(View.GONE);
                    ldBarChart.setVisibility(View.VISIBLE);
                    llDate1.setVisibility(View.GONE);
                    break;
                case R.id.rb_ldlv:
                    rbLdlv.setChecked(true);
                    rbLdlv.setTextColor(0xffffffff);
                    rbLdline.setTextColor(0xff9a9da3);
                    rbLdbar.setTextColor(0xff9a9da3);
                    ldLineChart.setVisibility(View.GONE);
                    ldBarChart.setVisibility(View.GONE);
                    llDate1.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Turns ldDatas and sjDatas into line sets, bar entry lists, legend texts and a table; bar
     * data sets are then built by dateldBarzx from the entry lists filled here.
     */
    private void updateSbxlldqx() {
        // The entry lists and line set list are fields kept between calls, so they are emptied
        // first to avoid mixing two responses.
        ldbarEntrie1.clear();
        ldbarEntrie2.clear();
        ldbarEntrie3.clear();
        ldbarEntrie4.clear();
        ldLineDS.clear();
        // With no leakage series the line chart keeps whatever data it last held; only the legend
        // texts, bars and table below are refreshed.
        if (ldDatas != null && ldDatas.size() > 0) {
            for (int i = 0; i < ldDatas.size(); i++) {
                BarEntry ldbarEntrie;
                // A series without values gets no line set and its bar list stays empty, but it
                // still counts toward the legend texts and bar sets, which go by ldDatas.size().
                if (ldDatas.get(i).getValues() != null && ldDatas.get(i).getValues().size() > 0) {
                    listdataLD = ldDatas.get(i).getValues();
                    List<Entry> values2 = new ArrayList<>();
                    Entry entry;
                    for (int j = 0; j < listdataLD.size(); j++) {
                        // A value that fails to parse, or is null so trim throws, is plotted as 0
                        // because the exception leaves dy unchanged.
                        float dy = 0;
                        try {
                            dy = Float.parseFloat(listdataLD.get(j).trim());
                        } catch (Exception e) {
                        }
                        String sjStr = "";
                        try {
                            // Takes the part after the first space and keeps at most five
                            // characters; "x 12:30:45" gives "12:30", and a value with no space or
                            // a missing index leaves the label empty.
                            sjStr = sjDatas.get(j).split(" ")[1];
                            if (sjStr.length() > 5) {
                                //截取字符串中的字符，左边包含，右边不包含 xxx:xx
                                sjStr = sjStr.substring(0, 5);
                            }
                        } catch (Exception e) {

                        }
                        // Both entries share x = j, y = dy and a data string such as
                        // "12:30\nLine1：1.5mA" for time 12:30, series Line1 and value 1.5.
                        entry = new Entry((float) j, dy, sjStr + "\n" + ldDatas.get(i).getName() + "：" + dy + "mA");
                        ldbarEntrie = new BarEntry(j, dy, sjStr + "\n" + ldDatas.get(i).getName() + "：" + dy + "mA");
                        values2.add(entry);
                        // Only series indexes 0 to 3 have bar lists and legend text views; higher
                        // indexes fall through the switch.
                        switch (i) {
                            case 0:
                                ldbarEntrie1.add(ldbarEntrie);
                                tvld1.setText(ldDatas.get(i).getName());
                                break;
                            case 1:
                                ldbarEntrie2.add(ldbarEntrie);
                                tvld2.setText(ldDatas.get(i).getName());
                                break;
                            case 2:
                                ldbarEntrie3.add(ldbarEntrie);
                                tvld3.setText(ldDatas.get(i).getName());
                                break;
                            case 3:
                                ldbarEntrie4.add(ldbarEntrie);
                                tvld4.setText(ldDatas.get(i).getName());
                                break;
                        }
                    }
                    LineDataSet wdset = new LineDataSet(values2, ldDatas.get(i).getName());
                    wdset.setLineWidth(2f);
                    wdset.setCircleRadius(3f);
                    // The first twelve series take their color from the palette by index; any
                    // later series reuses the first palette color.
                    if (i < 12) {
                        wdset.setCircleColor(colors[i]);
                        wdset.setColor(colors[i]);
                    } else {
                        wdset.setCircleColor(0xffff6767);
                        wdset.setColor(0xffff6767);
                    }
                    ldLineDS.add(wdset);

                }

            }

            // Built from whatever sets survived the loop; if every series was empty the chart gets
            // data with no sets.
            LineData data;
            data = new LineData(ldLineDS);
            // set data
            ldLineChart.setData(data);
            ldLineChart.setVisibleXRangeMaximum(10f);
            ldLineChart.invalidate();
            ldLineChart.animateX(1000);
        }

        // All four legend texts are hidden first, then the first min(size, 4) are shown; with
        // three series, tvld1 to tvld3 are visible and tvld4 is hidden.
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


        // Runs after the loop because dateldBarzx wraps the bar entry lists filled above.
        dateldBarzx();
        // The table gets the raw series, the shared timeline and the unit appended to values.
        ldAdapter = new DataViewAdapter(this, ldDatas, sjDatas, "mA");
        ldLvView.setAdapter(ldAdapter);

    }

    /**
     * Shared by all four bar builders; each builder overwrites the sets it needs and adds only as
     * many as its series count, so a stale set from another section is never added.
     */
    private BarDataSet set1, set2, set3, set4;

    /**
     * Wraps the leakage bar entry lists into up to four bar sets, sets the data on ldBarChart, and
     * groups the bars side by side when there are two or more series.
     */
    private void dateldBarzx() {

        if (ldDatas != null && ldDatas.size() > 0) {
            // Counts all series, including ones without values, so a set may wrap an empty entry
            // list.
            int codeDl = ldDatas.size();
            if (codeDl > 0) {
                // Bar colors repeat the first four palette colors, so a series has the same color
                // in line and bar views.
                set1 = new BarDataSet(ldbarEntrie1, ldDatas.get(0).getName());
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(0xffff6767);
                if (codeDl > 1) {
                    set2 = new BarDataSet(ldbarEntrie2, ldDatas.get(1).getName());
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(0xffb6a2de);
                    if (codeDl > 2) {
                        set3 = new BarDataSet(ldbarEntrie3, ldDatas.get(2).getName());
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(0xff5ab1ef);
                        if (codeDl > 3) {
                            set4 = new BarDataSet(ldbarEntrie4, ldDatas.get(3).getName());
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(0xffffb980);
                        }
                    }
                }

            }

            // Sets are added in series order, which fixes the left-to-right order of bars inside
            // each group.
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            if (codeDl > 0) {
                dataSets.add(set1);
                if (codeDl > 1) {
                    dataSets.add(set2);
                    if (codeDl > 2) {
                        dataSets.add(set3);
                        if (codeDl > 3) {
                            dataSets.add(set4);
                        }
                    }
                }
                BarData data = new BarData(dataSets);

                // A single series is not grouped; its bars are half an x unit wide and centred on
                // their index.
                if (codeDl < 2) {
                    data.setValueTextSize(10f);
                    data.setBarWidth(0.5f);
                }
                // One decimal and no suffix for bar values; each set already turns value drawing
                // off with setDrawValues(false).
                data.setValueFormatter(new StackedValueFormatter(false, "", 1));
                data.setValueTextColor(Color.WHITE);
                ldBarChart.setData(data);
            }
            //设置条形数据
            if (codeDl > 1) {
                // Bar width is (1 - 0.16) / n - 0.05, so two series give 0.37 and four give 0.16;
                // this must be set before groupBars, which lays bars out using the current width.
                ldBarChart.getBarData().setBarWidth((1f - 0.16f) / ldBarChart.getBarData().getDataSetCount() - 0.05f);
                ldBarChart.getBarData().getGroupWidth(0.16f, 0.05f);
                // Grouped bars start at x = 0 so group i occupies x from i to i + 1.
                ldBarChart.getXAxis().setAxisMinimum(0);
                // The axis length is the group width times the point count of listdataLD. After
                // the loop in updateSbxlldqx, listdataLD holds the values of the last non-empty
                // series. Group width is the series count × (bar + 0.05 space) + 0.16 gap, and
                // the bar width is chosen so that this comes to 1.00 for any series count, so 24
                // points span x 0 to 24.
                ldBarChart.getXAxis().setAxisMaximum(ldBarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataLD.size());
                // Moves every bar into its group: group i starts at 0 + i × group width, with 0.16
                // between groups and 0.05 between bars.
                ldBarChart.groupBars(0f, 0.16f, 0.05f);
                // Clears any highlight left from the previous data, whose entries no longer exist.
                ldBarChart.highlightValues(null);
            }

        }

        // Pads the x range by half a bar on each side so the outer bars are not cut off.
        ldBarChart.setFitBars(true);
        // At most ten x units visible at once; for grouped bars that is ten points of the day.
        ldBarChart.setVisibleXRangeMaximum(10f);
        ldBarChart.invalidate();
        // Bars grow upward over one second after each rebuild.
        ldBarChart.animateY(1000);

    }

    /**
     * 电流历史曲线
     */
    private List<BarEntry> dlbarEntrie1 = new ArrayList<>();
    /**
     * Bar entries of the first four current series, indexed like the leakage lists.
     */
    private List<BarEntry> dlbarEntrie2 = new ArrayList<>();
    private List<BarEntry> dlbarEntrie3 = new ArrayList<>();
    private List<BarEntry> dlbarEntrie4 = new ArrayList<>();

    /**
     * Holds the values of the last non-empty current series after an update; datedlBarzx
     * multiplies its size by the group width.
     */
    private List<String> listdataDL = new ArrayList<>();
    private ArrayList<ILineDataSet> dlLineDS = new ArrayList<>();
    private List<String> dlnameList = new ArrayList<>();


    /**
     * Current section, set up the same way as the leakage section but bound to the dl views and
     * rg_dl.
     */
    private void viewSbxldlqx() {
        llLoading2 = (LinearLayout) findViewById(R.id.ll_loading2);
        dlLineChart = (LineChart) findViewById(R.id.dl_LineChart);
        dlBarChart = (BarChart) findViewById(R.id.dl_BarChart);
        dlLvView = (CustomHorizontalListView) findViewById(R.id.dl_LvView);
        llDate2 = (LinearLayout) findViewById(R.id.ll_date2);//日期
        // Line chart first; bar chart and table hidden.
        dlLineChart.setVisibility(View.VISIBLE);
        llDate2.setVisibility(View.GONE);
        dlBarChart.setVisibility(View.GONE);
        //选择视图切换
        RadioGroup rgdl = (RadioGroup) findViewById(R.id.rg_dl);
        rbDLbar = (RadioButton) findViewById(R.id.rb_dlbar);
        rbDLline = (RadioButton) findViewById(R.id.rb_dlline);
        rbDLlv = (RadioButton) findViewById(R.id.rb_dllv);
        rgdl.setOnCheckedChangeListener(DLCheckedChangeListener);

        tvdl1 = (TextView) findViewById(R.id.tvdl1);
        tvdl2 = (TextView) findViewById(R.id.tvdl2);
        tvdl3 = (TextView) findViewById(R.id.tvdl3);
        tvdl4 = (TextView) findViewById(R.id.tvdl4);


        // Legend on with line forms, one entry per current series.
        dlLineChart.getLegend().setEnabled(true);
        dlLineChart.getDescription().setEnabled(false);
        dlLineChart.getAxisRight().setEnabled(false);

        // enable touch gestures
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


        dlLineChart.setExtraOffsets(5.f, 0, 5.0f, 6.0f);
        Legend yl = dlLineChart.getLegend();
        yl.setForm(Legend.LegendForm.LINE);
        yl.setFormSize(10f); //设置Form的大小
        yl.setFormToTextSpace(4f); //设置值和Form之间的距离
        yl.setTextSize(8.0f); //设置字体大小
        yl.setXEntrySpace(22f); //设置X轴的距离
        yl.setTextColor(Color.BLACK);
        yl.setStackSpace(5f);
        yl.setWordWrapEnabled(true);
        yl.setYOffset(5);
        yl.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        yl.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        yl.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        yl.setDrawInside(false);


        // Same x layout as the leakage chart: bottom axis, grey line, labels from TimeName.
        XAxis dlxAxis = dlLineChart.getXAxis();
        dlxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        dlxAxis.setTextColor(Color.BLACK);
        dlxAxis.setAxisLineWidth(2f);
        dlxAxis.setGranularity(1);
        dlxAxis.setAxisLineColor(0xffbfbfbf);
        dlxAxis.setDrawGridLines(false);
        dlxAxis.setTextSize(8f);
        dlxAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0f));
        dlxAxis.setValueFormatter(new TimeName());
        //x轴最大数量
        dlxAxis.setLabelCount(4, true);


        // Zero-based y axis with six evenly spaced labels.
        YAxis dylleftAxis = dlLineChart.getAxisLeft();
        dylleftAxis.setTextSize(10f);
        dylleftAxis.setTextColor(Color.BLACK);
        dylleftAxis.setAxisMinimum(0f);
        dylleftAxis.setAxisLineWidth(0f);
        dylleftAxis.setAxisLineColor(Color.WHITE);
        //y轴最大数量
        dylleftAxis.setLabelCount(6, true);


        dylleftAxis.setDrawGridLines(true);
        dylleftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));
        dylleftAxis.setDrawZeroLine(false);
        dylleftAxis.setDrawLimitLinesBehindData(true);


        // Bar chart with the same gestures, square legend forms and left axis styling as the
        // leakage bars.
        dlBarChart.getLegend().setEnabled(true);
        dlBarChart.getDescription().setEnabled(false);
        dlBarChart.getAxisRight().setEnabled(false);
        dlBarChart.setDrawGridBackground(false);
        // enable touch gestures
        dlBarChart.setTouchEnabled(true);
        // enable scaling and dragging
        dlBarChart.setDragEnabled(true);
        dlBarChart.setScaleEnabled(true);
        dlBarChart.setPinchZoom(true);
        dlBarChart.setScaleXEnabled(true);
        dlBarChart.setScaleYEnabled(false);
        dlBarChart.setDoubleTapToZoomEnabled(true);
        dlBarChart.setNoDataText(getResources().getString(R.string.str_no_data));
        dlBarChart.setExtraOffsets(5.f, 0, 5.0f, 6.0f);

        Legend dyBarxaxis = dlBarChart.getLegend();
        dyBarxaxis.setForm(Legend.LegendForm.SQUARE);
        dyBarxaxis.setFormSize(10f); //设置Form的大小
        dyBarxaxis.setFormToTextSpace(4f); //设置值和Form之间的距离
        dyBarxaxis.setTextSize(8.0f); //设置字体大小
        dyBarxaxis.setTextColor(Color.BLACK);
        dyBarxaxis.setStackSpace(5f);
        dyBarxaxis.setXEntrySpace(15f);
        dyBarxaxis.setWordWrapEnabled(true);
        dyBarxaxis.setYOffset(5);
        dyBarxaxis.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        dyBarxaxis.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        dyBarxaxis.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        dyBarxaxis.setDrawInside(false);


        XAxis dybarxAxis = dlBarChart.getXAxis();
        dybarxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        dybarxAxis.setDrawGridLines(false);
        dybarxAxis.setAxisLineWidth(2f);
        dybarxAxis.setGranularity(1);
        dybarxAxis.setTextSize(8f);
        dybarxAxis.setAxisLineColor(0xffbfbfbf);
        dybarxAxis.setLabelCount(4, true);
        dybarxAxis.setValueFormatter(new TimeName());
        dlxAxis.setGranularity(1f);//消除重复
        // Same extra bottom space and custom x renderer as the leakage bar chart.
        dlBarChart.setExtraBottomOffset(16f);
        dlBarChart.setXAxisRenderer(new CustomXAxisRenderer(dlBarChart.getViewPortHandler(), dlBarChart.getXAxis(),
                dlBarChart.getTransformer(YAxis.AxisDependency.LEFT)));

        YAxis dybarleftAxis = dlBarChart.getAxisLeft();
        dybarleftAxis.enableGridDashedLine(5, 5, 0);//虚线
        dybarleftAxis.setTextSize(10f);
        dybarleftAxis.setTextColor(Color.BLACK);
        dybarleftAxis.setAxisLineColor(Color.WHITE);
        dybarleftAxis.setAxisLineWidth(0f);//y坐标轴线宽
        dybarleftAxis.setAxisMinimum(0);//y坐标轴最小值
        dybarleftAxis.setLabelCount(6, true);//y轴最大数量
        // Maximum left to the data, so each day's bars are scaled to that day's peak.
        dybarleftAxis.resetAxisMaximum();
        dybarleftAxis.setDrawZeroLine(false);//坐标轴零线
        dybarleftAxis.setDrawLimitLinesBehindData(true);
        dybarleftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));//虚线

        // Separate markers for line and bar chart, each bound to its own chart.
        TJChartMarkerView dymv = new TJChartMarkerView(this);
        dymv.setChartView(dlLineChart);
        dlLineChart.setMarker(dymv);
        TJChartMarkerView mvbr = new TJChartMarkerView(this);
        mvbr.setChartView(dlBarChart);
        dlBarChart.setMarker(mvbr);
    }

    /**
     * Keeps exactly one of the current line chart, bar chart and table visible.
     */
    RadioGroup.OnCheckedChangeListener DLCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_dlline:
                    rbDLline.setChecked(true);
                    rbDLline.setTextColor(0xffffffff);
                    rbDLbar.setTextColor(0xff9a9da3);
                    rbDLlv.setTextColor(0xff9a9da3);
                    dlLineChart.setVisibility(View.VISIBLE);
                    dlBarChart.setVisibility(View.GONE);
                    llDate2.setVisibility(View.GONE);
                    break;
                case R.id.rb_dlbar:
                    rbDLbar.setChecked(true);
                    rbDLbar.setTextColor(0xffffffff);
                    rbDLline.setTextColor(0xff9a9da3);
                    rbDLlv.setTextColor(0xff9a9da3);
                    dlLineChart.setVisibility(View.GONE);
                    dlBarChart.setVisibility(View.VISIBLE);
                    llDate2.setVisibility(View.GONE);
                    break;
                case R.id.rb_dllv:
                    rbDLlv.setChecked(true);
                    rbDLlv.setTextColor(0xffffffff);
                    rbDLline.setTextColor(0xff9a9da3);
                    rbDLbar.setTextColor(0xff9a9da3);
                    dlLineChart.setVisibility(View.GONE);
                    dlBarChart.setVisibility(View.GONE);
                    llDate2.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Same steps as updateSbxlldqx for the current series, with "A" as the unit in entry labels
     * and the table.
     */
    private void updateSbxldlqx() {
        // Cleared first because the entry lists and line set list are fields reused across
        // responses.
        dlbarEntrie1.clear();
        dlbarEntrie2.clear();
        dlbarEntrie3.clear();
        dlbarEntrie4.clear();
        dlLineDS.clear();

        // An empty current list skips the line chart update, so it keeps its previous data.
        if (dlDatas != null && dlDatas.size() > 0) {
            for (int i = 0; i < dlDatas.size(); i++) {
                BarEntry dlbarEntrie;
                // Empty series are skipped for line sets but still counted for the legend texts
                // and bar sets below.
                if (dlDatas.get(i).getValues() != null && dlDatas.get(i).getValues().size() > 0) {
                    listdataDL = dlDatas.get(i).getValues();
                    // Names are appended here on each update of a non-empty series.
                    dlnameList.add(dlDatas.get(i).getName());
                    List<Entry> values2 = new ArrayList<>();
                    Entry entry;
                    for (int j = 0; j < listdataDL.size(); j++) {
                        float dy = 0;
                        try {
                            // Unparsable or null values plot as 0.
                            dy = Float.parseFloat(listdataDL.get(j).trim());
                        } catch (Exception e) {
                        }
                        String sjStr = "";
                        try {
                            // Same time extraction as the leakage section: part after the first
                            // space, cut to five characters, empty on any failure.
                            sjStr = sjDatas.get(j).split(" ")[1];
                            if (sjStr.length() > 5) {
                                //截取字符串中的字符，左边包含，右边不包含 xxx:xx
                                sjStr = sjStr.substring(0, 5);
                            }
                        } catch (Exception e) {

                        }
                        // Example data string: "12:30\nLine1：3.2A" for time 12:30, series Line1
                        // and 3.2.
                        entry = new Entry((float) j, dy, sjStr + "\n" + dlDatas.get(i).getName() + "：" + dy + "A");
                        dlbarEntrie = new BarEntry(j, dy, sjStr + "\n" + dlDatas.get(i).getName() + "：" + dy + "A");
                        values2.add(entry);
                        // Bars exist only for series 0 to 3.
                        switch (i) {
                            case 0:
                                dlbarEntrie1.add(dlbarEntrie);
                                tvdl1.setText(dlDatas.get(i).getName());
                                break;
                            case 1:
                                dlbarEntrie2.add(dlbarEntrie);
                                tvdl2.setText(dlDatas.get(i).getName());
                                break;
                            case 2:
                                dlbarEntrie3.add(dlbarEntrie);
                                tvdl3.setText(dlDatas.get(i).getName());
                                break;
                            case 3:
                                dlbarEntrie4.add(dlbarEntrie);
                                tvdl4.setText(dlDatas.get(i).getName());
                                break;
                        }
                    }
                    LineDataSet wdset = new LineDataSet(values2, dlDatas.get(i).getName());
                    wdset.setLineWidth(2f);
                    wdset.setCircleRadius(3f);
                    // Palette color by series index for the first twelve, first color after that.
                    if (i < 12) {
                        wdset.setCircleColor(colors[i]);
                        wdset.setColor(colors[i]);
                    } else {
                        wdset.setCircleColor(0xffff6767);
                        wdset.setColor(0xffff6767);
                    }
                    dlLineDS.add(wdset);

                }

            }

            LineData datayl;
            datayl = new LineData(dlLineDS);
            // set data
            dlLineChart.setData(datayl);
            // Ten-unit window applied after setData so it measures the new data.
            dlLineChart.setVisibleXRangeMaximum(10f);
            dlLineChart.invalidate();
            dlLineChart.animateX(1000);
        }

        // Hide all four name labels, then show one per series up to four.
        tvdl1.setVisibility(View.GONE);
        tvdl2.setVisibility(View.GONE);
        tvdl3.setVisibility(View.GONE);
        tvdl4.setVisibility(View.GONE);
        if (dlDatas != null && dlDatas.size() > 0) {
            tvdl1.setVisibility(View.VISIBLE);
            if (dlDatas.size() > 1) {
                tvdl2.setVisibility(View.VISIBLE);
                if (dlDatas.size() > 2) {
                    tvdl3.setVisibility(View.VISIBLE);
                    if (dlDatas.size() > 3) {
                        tvdl4.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Bars are built after the loop has filled dlbarEntrie1 to dlbarEntrie4.
        datedlBarzx();
        // Table of current series with the shared timeline and unit "A".
        dlAdapter = new DataViewAdapter(this, dlDatas, sjDatas, "A");
        dlLvView.setAdapter(dlAdapter);


    }

    /**
     * Builds up to four current bar sets into dlBarChart and groups them when there are at least
     * two.
     */
    private void datedlBarzx() {

        if (dlDatas != null && dlDatas.size() > 0) {
            // Series count, including series without values.
            int codeDl = dlDatas.size();
            L.i("codeDl===>" + dlDatas.size());
            if (codeDl > 0) {
                // Overwrites the shared set1 to set4 fields; sets beyond the series count keep
                // their old values but are not added.
                set1 = new BarDataSet(dlbarEntrie1, dlDatas.get(0).getName());
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(0xffff6767);
                if (codeDl > 1) {
                    set2 = new BarDataSet(dlbarEntrie2, dlDatas.get(1).getName());
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(0xffb6a2de);
                    if (codeDl > 2) {
                        set3 = new BarDataSet(dlbarEntrie3, dlDatas.get(2).getName());
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(0xff5ab1ef);
                        if (codeDl > 3) {
                            set4 = new BarDataSet(dlbarEntrie4, dlDatas.get(3).getName());
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(0xffffb980);
                        }
                    }
                }

            }

            // Adds set1 to setN in order for N = min(series count, 4).
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            if (codeDl > 0) {
                dataSets.add(set1);
                if (codeDl > 1) {
                    dataSets.add(set2);
                    if (codeDl > 2) {
                        dataSets.add(set3);
                        if (codeDl > 3) {
                            dataSets.add(set4);
                        }
                    }
                }
                BarData data = new BarData(dataSets);

                // One series keeps ungrouped bars half a unit wide.
                if (codeDl < 2) {
                    data.setValueTextSize(10f);
                    data.setBarWidth(0.5f);
                }
                data.setValueFormatter(new StackedValueFormatter(false, "", 1));
                data.setValueTextColor(Color.WHITE);
                dlBarChart.setData(data);

            }
            //设置条形数据
            if (codeDl > 1) {
                // With three series the bar width is 0.28 - 0.05 = 0.23, and 3 × (0.23 + 0.05) +
                // 0.16 = 1.00.
                dlBarChart.getBarData().setBarWidth((1f - 0.16f) / dlBarChart.getBarData().getDataSetCount() - 0.05f);
                dlBarChart.getBarData().getGroupWidth(0.16f, 0.05f);
                // Grouping starts at zero so the first group sits at index 0 of the timeline.
                dlBarChart.getXAxis().setAxisMinimum(0);
                // The bar width makes the group width 1.00 per point for any series count, so
                // TimeName's index reading matches each group.
                dlBarChart.getXAxis().setAxisMaximum(dlBarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataDL.size());
                // Lays the bars out in groups of N starting at x = 0, using 0.16 group space and
                // 0.05 bar space.
                dlBarChart.groupBars(0f, 0.16f, 0.05f);
                // Drops highlights that pointed at the previous entries.
                dlBarChart.highlightValues(null);
            }

        }

        // Half-bar padding at both x ends, ten visible units, redraw, then a one-second vertical
        // animation.
        dlBarChart.setFitBars(true);
        dlBarChart.setVisibleXRangeMaximum(10f);
        dlBarChart.invalidate();
        dlBarChart.animateY(1000);
    }


    /**
     * 温度历史曲线
     */
    private List<BarEntry> wdbarEntrie1 = new ArrayList<>();
    /**
     * Bar entries of the first four temperature series, one list per index.
     */
    private List<BarEntry> wdbarEntrie2 = new ArrayList<>();
    private List<BarEntry> wdbarEntrie3 = new ArrayList<>();
    private List<BarEntry> wdbarEntrie4 = new ArrayList<>();
    /**
     * Values of the last non-empty temperature series after an update; datewdBarzx sizes the x
     * axis from it.
     */
    private List<String> listdataWD = new ArrayList<>();
    private ArrayList<ILineDataSet> wdLineDS = new ArrayList<>();
    /**
     * Temperature table adapter, replaced on each update.
     */
    private DataViewAdapter wdAdapter;
    /**
     * Names of non-empty temperature series; cleared at the start of each update.
     */
    private List<String> wdnameList = new ArrayList<>();

    /**
     * Temperature section; like the leakage section but with larger y labels, five y labels, a
     * 1-wide y axis line and no custom x renderer on the bar chart.
     */
    private void viewSbxlwdqx() {
        llLoading3 = (LinearLayout) findViewById(R.id.ll_loading3);
        wdLineChart = (LineChart) findViewById(R.id.wd_LineChart);
        wdBarChart = (BarChart) findViewById(R.id.wd_BarChart);
        wdLvView = (CustomHorizontalListView) findViewById(R.id.wd_LvView);
        llDate3 = (LinearLayout) findViewById(R.id.ll_date3);//日期
        wdLineChart.setVisibility(View.VISIBLE);
        wdBarChart.setVisibility(View.GONE);
        llDate3.setVisibility(View.GONE);
        //选择视图切换
        RadioGroup rgwd = (RadioGroup) findViewById(R.id.rg_wd);
        rbWDbar = (RadioButton) findViewById(R.id.rb_wdbar);
        rbWDline = (RadioButton) findViewById(R.id.rb_wdline);
        rbWDlv = (RadioButton) findViewById(R.id.rb_wdlv);
        rgwd.setOnCheckedChangeListener(WDCheckedChangeListener);

        tvwd1 = (TextView) findViewById(R.id.tvwd1);
        tvwd2 = (TextView) findViewById(R.id.tvwd2);
        tvwd3 = (TextView) findViewById(R.id.tvwd3);
        tvwd4 = (TextView) findViewById(R.id.tvwd4);


        // Legend on, one line form per temperature series.
        wdLineChart.getLegend().setEnabled(true);
        wdLineChart.getDescription().setEnabled(false);
        wdLineChart.getAxisRight().setEnabled(false);
        wdLineChart.setDrawGridBackground(false);
        // enable touch gestures
        wdLineChart.setTouchEnabled(true);


        // enable scaling and dragging
        wdLineChart.setDragEnabled(true);
        wdLineChart.setScaleEnabled(true);
        wdLineChart.setPinchZoom(true);
        wdLineChart.setScaleXEnabled(true);
        wdLineChart.setScaleYEnabled(false);
        wdLineChart.setDoubleTapToZoomEnabled(true);
        wdLineChart.setNoDataText(getResources().getString(R.string.str_no_data));


        wdLineChart.setExtraOffsets(5.f, 0, 5.0f, 6.0f);
        Legend wdl = wdLineChart.getLegend();
        wdl.setForm(Legend.LegendForm.LINE);
        wdl.setFormSize(10f); //设置Form的大小
        wdl.setFormToTextSpace(4f); //设置值和Form之间的距离
        wdl.setTextSize(8.0f); //设置字体大小
        wdl.setXEntrySpace(22f); //设置X轴的距离
        wdl.setTextColor(Color.BLACK);
        wdl.setStackSpace(5f);
        wdl.setWordWrapEnabled(true);
        wdl.setYOffset(5);
        wdl.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        wdl.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        wdl.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        wdl.setDrawInside(false);


        XAxis wdxAxis = wdLineChart.getXAxis();
        wdxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        wdxAxis.setTextColor(Color.BLACK);
        wdxAxis.setAxisLineWidth(2f);
        wdxAxis.setGranularity(1);
        wdxAxis.setAxisLineColor(0xffbfbfbf);
        wdxAxis.setDrawGridLines(false);
        wdxAxis.setTextSize(8f);
        // Labels come from sjDatas through TimeName.
        wdxAxis.setValueFormatter(new TimeName());
        //x轴最大数量
        wdxAxis.setLabelCount(4, true);


        YAxis wdyl = wdLineChart.getAxisLeft();
        // Y text size 11 and five labels, where leakage and current use 10 and six.
        wdyl.setTextSize(11f);
        wdyl.setTextColor(Color.BLACK);
        // Axis starts at zero, so values below zero are outside the drawn range.
        wdyl.setAxisMinimum(0f);
        wdyl.setAxisLineWidth(1f);
        wdyl.setAxisLineColor(Color.WHITE);
        //y轴最大数量
        wdyl.setLabelCount(5, true);


        wdyl.setDrawGridLines(true);
        wdyl.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));
        wdyl.setDrawZeroLine(false);
        wdyl.setDrawLimitLinesBehindData(true);


        // Temperature bar chart: same zoom rules as the line chart, with square legend forms.
        wdBarChart.getLegend().setEnabled(true);
        wdBarChart.getDescription().setEnabled(false);
        wdBarChart.getAxisRight().setEnabled(false);
        wdBarChart.setDrawGridBackground(false);
        // enable scaling and dragging
        wdBarChart.setDragEnabled(true);
        wdBarChart.setScaleEnabled(true);
        wdBarChart.setPinchZoom(true);
        wdBarChart.setScaleXEnabled(true);
        wdBarChart.setScaleYEnabled(false);
        wdBarChart.setDoubleTapToZoomEnabled(true);
        wdBarChart.setNoDataText(getResources().getString(R.string.str_no_data));
        wdBarChart.setExtraOffsets(5.f, 0, 5.0f, 6.0f);

        Legend wdaxis = wdBarChart.getLegend();
        wdaxis.setForm(Legend.LegendForm.SQUARE);
        wdaxis.setFormSize(10f); //设置Form的大小
        wdaxis.setFormToTextSpace(4f); //设置值和Form之间的距离
        wdaxis.setTextSize(8.0f); //设置字体大小
        wdaxis.setTextColor(Color.BLACK);
        wdaxis.setStackSpace(5f);
        wdaxis.setXEntrySpace(15f);
        wdaxis.setWordWrapEnabled(true);
        wdaxis.setYOffset(5);
        wdaxis.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        wdaxis.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        wdaxis.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        wdaxis.setDrawInside(false);


        XAxis wdbarxAxis = wdBarChart.getXAxis();
        wdbarxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        wdbarxAxis.setDrawGridLines(false);
        wdbarxAxis.setAxisLineWidth(2f);
        wdbarxAxis.setGranularity(1);
        wdbarxAxis.setTextSize(8f);
        wdbarxAxis.setAxisLineColor(0xffbfbfbf);
        // Same time labels as the line chart; grouped bars keep one group per x unit.
        wdbarxAxis.setValueFormatter(new TimeName());
        wdbarxAxis.setLabelCount(4, true);

        // Dashed grid, zero minimum, five labels and an auto maximum.
        YAxis wdbar = wdBarChart.getAxisLeft();
        wdbar.enableGridDashedLine(5, 5, 0);//虚线
        wdbar.setTextSize(11f);
        wdbar.setTextColor(Color.BLACK);
        wdbar.setAxisLineColor(Color.WHITE);
        wdbar.setAxisMinimum(0);//y坐标轴最小值
        wdbar.setLabelCount(5, true);//y轴最大数量
        wdbar.resetAxisMaximum();
        wdbar.setDrawZeroLine(false);//坐标轴零线
        wdbar.setDrawLimitLinesBehindData(true);
        wdbar.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));//虚线

        // Each chart gets its own marker bound to it.
        TJChartMarkerView wdmv = new TJChartMarkerView(this);
        wdmv.setChartView(wdLineChart);
        wdLineChart.setMarker(wdmv);
        TJChartMarkerView wdmv2 = new TJChartMarkerView(this);
        wdmv2.setChartView(wdBarChart);
        wdBarChart.setMarker(wdmv2);

    }

    /**
     * Keeps exactly one of the temperature line chart, bar chart and table visible.
     */
    RadioGroup.OnCheckedChangeListener WDCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_wdline:
                    rbWDline.setChecked(true);
                    rbWDline.setTextColor(0xffffffff);
                    rbWDbar.setTextColor(0xff9a9da3);
                    rbWDlv.setTextColor(0xff9a9da3);
                    wdLineChart.setVisibility(View.VISIBLE);
                    wdBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.GONE);
                    break;
                case R.id.rb_wdbar:
                    rbWDbar.setChecked(true);
                    rbWDbar.setTextColor(0xffffffff);
                    rbWDline.setTextColor(0xff9a9da3);
                    rbWDlv.setTextColor(0xff9a9da3);
                    wdLineChart.setVisibility(View.GONE);
                    wdBarChart.setVisibility(View.VISIBLE);
                    llDate3.setVisibility(View.GONE);
                    break;
                case R.id.rb_wdlv:
                    rbWDlv.setChecked(true);
                    rbWDlv.setTextColor(0xffffffff);
                    rbWDline.setTextColor(0xff9a9da3);
                    rbWDbar.setTextColor(0xff9a9da3);
                    wdLineChart.setVisibility(View.GONE);
                    wdBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Same steps as the leakage update, with "℃" as unit, except that the table is rebuilt before
     * the bar chart here.
     */
    private void updateSbxlwdqx() {
        wdbarEntrie1.clear();
        wdbarEntrie2.clear();
        wdbarEntrie3.clear();
        wdbarEntrie4.clear();
        // The name list is reset here, so it only ever holds the current response's names.
        wdnameList.clear();
        wdLineDS.clear();
        // With no temperature series the line chart keeps its previous data.
        if (wdDatas != null && wdDatas.size() > 0) {
            for (int i = 0; i < wdDatas.size(); i++) {
                BarEntry wdbarEntrie;
                // Series without values are skipped for lines and names, yet still count in the
                // legend texts and bar sets below.
                if (wdDatas.get(i).getValues() != null && wdDatas.get(i).getValues().size() > 0) {
                    listdataWD = wdDatas.get(i).getValues();
                    wdnameList.add(wdDatas.get(i).getName());
                    List<Entry> values2 = new ArrayList<>();
                    Entry entry;
                    for (int j = 0; j < listdataWD.size(); j++) {
                        float dy = 0;
                        try {
                            // Unparsable or null values plot as 0.
                            dy = Float.parseFloat(listdataWD.get(j).trim());
                        } catch (Exception e) {
                        }
                        String sjStr = "";
                        try {
                            // Time label from the part after the first space, at most five
                            // characters, empty on failure.
                            sjStr = sjDatas.get(j).split(" ")[1];
                            if (sjStr.length() > 5) {
                                //截取字符串中的字符，左边包含，右边不包含 xxx:xx
                                sjStr = sjStr.substring(0, 5);
                            }
                        } catch (Exception e) {

                        }
                        // Example data string: "12:30\nLine1：36.5℃".
                        entry = new Entry((float) j, dy, sjStr + "\n" + wdDatas.get(i).getName() + "：" + dy + "℃");
                        wdbarEntrie = new BarEntry(j, dy, sjStr + "\n" + wdDatas.get(i).getName() + "：" + dy + "℃");
                        values2.add(entry);
                        // Only indexes 0 to 3 get bar entries and name labels.
                        switch (i) {
                            case 0:
                                wdbarEntrie1.add(wdbarEntrie);
                                tvwd1.setText(wdDatas.get(i).getName());
                                break;
                            case 1:
                                wdbarEntrie2.add(wdbarEntrie);
                                tvwd2.setText(wdDatas.get(i).getName());
                                break;
                            case 2:
                                wdbarEntrie3.add(wdbarEntrie);
                                tvwd3.setText(wdDatas.get(i).getName());
                                break;
                            case 3:
                                wdbarEntrie4.add(wdbarEntrie);
                                tvwd4.setText(wdDatas.get(i).getName());
                                break;
                        }
                    }
                    LineDataSet wdset = new LineDataSet(values2, wdDatas.get(i).getName());
                    wdset.setLineWidth(2f);
                    wdset.setCircleRadius(3f);
                    // Palette color for series 0 to 11; any later series uses the first color.
                    if (i < 12) {
                        wdset.setCircleColor(colors[i]);
                        wdset.setColor(colors[i]);
                    } else {
                        wdset.setCircleColor(0xffff6767);
                        wdset.setColor(0xffff6767);
                    }
                    wdLineDS.add(wdset);
                }

            }

            LineData datawd;
            datawd = new LineData(wdLineDS);
            // set data
            wdLineChart.setData(datawd);
            // Ten-unit visible window on the new data, then redraw and one-second animation.
            wdLineChart.setVisibleXRangeMaximum(10f);
            wdLineChart.invalidate();
            wdLineChart.animateX(1000);
        }

        // Show one name label per series, up to four.
        tvwd1.setVisibility(View.GONE);
        tvwd2.setVisibility(View.GONE);
        tvwd3.setVisibility(View.GONE);
        tvwd4.setVisibility(View.GONE);
        if (wdDatas != null && wdDatas.size() > 0) {
            tvwd1.setVisibility(View.VISIBLE);
            if (wdDatas.size() > 1) {
                tvwd2.setVisibility(View.VISIBLE);
                if (wdDatas.size() > 2) {
                    tvwd3.setVisibility(View.VISIBLE);
                    if (wdDatas.size() > 3) {
                        tvwd4.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        // The adapter reads wdDatas and sjDatas directly, so it reflects the lists as they stand
        // after message 1.
        wdAdapter = new DataViewAdapter(this, wdDatas, sjDatas, "℃");
        wdLvView.setAdapter(wdAdapter);

        // Bar entries were filled by the loop above, so the bar build can run after the table
        // here.
        datewdBarzx();

    }

    /**
     * Builds up to four temperature bar sets into wdBarChart and groups them for two or more
     * series.
     */
    private void datewdBarzx() {

        if (wdDatas != null && wdDatas.size() > 0) {
            // Counts every temperature series, including empty ones.
            int codewd = wdDatas.size();
            if (codewd > 0) {
                // Refills the shared set1 to set4 fields with temperature entries; leftovers from
                // other sections beyond the count are not added.
                set1 = new BarDataSet(wdbarEntrie1, wdDatas.get(0).getName());
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(0xffff6767);
                if (codewd > 1) {
                    set2 = new BarDataSet(wdbarEntrie2, wdDatas.get(1).getName());
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(0xffb6a2de);
                    if (codewd > 2) {
                        set3 = new BarDataSet(wdbarEntrie3, wdDatas.get(2).getName());
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(0xff5ab1ef);
                        if (codewd > 3) {
                            set4 = new BarDataSet(wdbarEntrie4, wdDatas.get(3).getName());
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(0xffffb980);
                        }
                    }
                }

            }

            // Sets go in series order, which fixes bar order inside each group.
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            if (codewd > 0) {
                dataSets.add(set1);
                if (codewd > 1) {
                    dataSets.add(set2);
                    if (codewd > 2) {
                        dataSets.add(set3);
                        if (codewd > 3) {
                            dataSets.add(set4);
                        }
                    }
                }
            }
            // Created for any non-empty series list, since codewd is at least 1 inside this
            // branch.
            BarData data = new BarData(dataSets);

            // Single series: no grouping, half-unit bars centred on each index.
            if (codewd < 2) {
                data.setValueTextSize(10f);
                data.setBarWidth(0.5f);
            }
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data.setValueTextColor(Color.WHITE);
            wdBarChart.setData(data);
            //设置条形数据
            if (codewd > 1) {
                // With two series the bar width is 0.42 - 0.05 = 0.37, which brings the group
                // width to 1.00.
                wdBarChart.getBarData().setBarWidth((1f - 0.16f) / wdBarChart.getBarData().getDataSetCount() - 0.05f);
                wdBarChart.getBarData().getGroupWidth(0.16f, 0.05f);
                wdBarChart.getXAxis().setAxisMinimum(0);
                // The group width is 1.00 for any series count, so 24 points span x 0 to 24.
                wdBarChart.getXAxis().setAxisMaximum(wdBarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataWD.size());
                // Groups start at x = 0 with 0.16 between groups and 0.05 between bars.
                wdBarChart.groupBars(0f, 0.16f, 0.05f);
                // Clears highlights that referred to the previous entries.
                wdBarChart.highlightValues(null);
            }

        }

        // Pads half a bar at each end, limits the view to ten units, redraws and animates upward.
        wdBarChart.setFitBars(true);
        wdBarChart.setVisibleXRangeMaximum(10f);
        wdBarChart.invalidate();
        wdBarChart.animateY(1000);
    }


    /**
     * 电压历史曲线
     */
    private List<BarEntry> dybarEntrie1 = new ArrayList<>();
    /**
     * Bar entries of the first four voltage series, one list per index.
     */
    private List<BarEntry> dybarEntrie2 = new ArrayList<>();
    private List<BarEntry> dybarEntrie3 = new ArrayList<>();
    private List<BarEntry> dybarEntrie4 = new ArrayList<>();

    /**
     * Values of the last non-empty voltage series after an update; datedyBarzx sizes the x axis
     * from it.
     */
    private List<String> listdataDY = new ArrayList<>();
    private ArrayList<ILineDataSet> dyLineDS = new ArrayList<>();

    /**
     * Voltage section; same layout as the temperature section, bound to the dy views and rg_dy,
     * with five name text views looked up.
     */
    private void viewSbxldyqx() {
        llLoading4 = (LinearLayout) findViewById(R.id.ll_loading4);
        dyLineChart = (LineChart) findViewById(R.id.dy_LineChart);
        dyBarChart = (BarChart) findViewById(R.id.dy_BarChart);
        dyLvView = (CustomHorizontalListView) findViewById(R.id.dy_LvView);
        llDate4 = (LinearLayout) findViewById(R.id.ll_date4);//日期
        // Line chart first, bar chart and table hidden.
        dyLineChart.setVisibility(View.VISIBLE);
        dyBarChart.setVisibility(View.GONE);
        llDate4.setVisibility(View.GONE);
        //选择视图切换
        RadioGroup rgdy = (RadioGroup) findViewById(R.id.rg_dy);
        rbDYbar = (RadioButton) findViewById(R.id.rb_dybar);
        rbDYline = (RadioButton) findViewById(R.id.rb_dyline);
        rbDYlv = (RadioButton) findViewById(R.id.rb_dylv);
        rgdy.setOnCheckedChangeListener(DYCheckedChangeListener);

        tvdy1 = (TextView) findViewById(R.id.tvdy1);
        tvdy2 = (TextView) findViewById(R.id.tvdy2);
        tvdy3 = (TextView) findViewById(R.id.tvdy3);
        tvdy4 = (TextView) findViewById(R.id.tvdy4);
        tvdy5 = (TextView) findViewById(R.id.tvdy5);

        // Legend on with line forms, one per voltage series.
        dyLineChart.getLegend().setEnabled(true);
        dyLineChart.getDescription().setEnabled(false);
        dyLineChart.getAxisRight().setEnabled(false);
        dyLineChart.setDrawGridBackground(false);
        // enable touch gestures
        dyLineChart.setTouchEnabled(true);
        // enable scaling and dragging
        dyLineChart.setDragEnabled(true);
        dyLineChart.setScaleEnabled(true);
        dyLineChart.setPinchZoom(true);
        dyLineChart.setScaleXEnabled(true);
        dyLineChart.setScaleYEnabled(false);
        dyLineChart.setDoubleTapToZoomEnabled(true);
        dyLineChart.setNoDataText(getResources().getString(R.string.str_no_data));


        dyLineChart.setExtraOffsets(5.f, 0, 5.0f, 6.0f);
        Legend dyl = dyLineChart.getLegend();
        dyl.setForm(Legend.LegendForm.LINE);
        dyl.setFormSize(10f); //设置Form的大小
        dyl.setFormToTextSpace(4f); //设置值和Form之间的距离
        dyl.setTextSize(8.0f); //设置字体大小
        dyl.setXEntrySpace(22f); //设置X轴的距离
        dyl.setTextColor(Color.BLACK);
        dyl.setStackSpace(5f);
        dyl.setWordWrapEnabled(true);
        dyl.setYOffset(5);
        dyl.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        dyl.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        dyl.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        dyl.setDrawInside(false);


        // Bottom x axis labelled through TimeName with four evenly spread labels.
        XAxis dylxAxis = dyLineChart.getXAxis();
        dylxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        dylxAxis.setTextColor(Color.BLACK);
        dylxAxis.setAxisLineWidth(2f);
        dylxAxis.setGranularity(1);
        dylxAxis.setAxisLineColor(0xffbfbfbf);
        dylxAxis.setDrawGridLines(false);
        dylxAxis.setTextSize(8f);
        dylxAxis.setValueFormatter(new TimeName());
        //x轴最大数量
        dylxAxis.setLabelCount(4, true);


        // Zero-based y axis with size-11 text and five evenly spaced labels.
        YAxis dylleftAxis = dyLineChart.getAxisLeft();
        dylleftAxis.setTextSize(11f);
        dylleftAxis.setTextColor(Color.BLACK);
        dylleftAxis.setAxisMinimum(0f);
        dylleftAxis.setAxisLineWidth(1f);
        dylleftAxis.setAxisLineColor(Color.WHITE);
        //y轴最大数量
        dylleftAxis.setLabelCount(5, true);


        dylleftAxis.setDrawGridLines(true);
        dylleftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));
        dylleftAxis.setDrawZeroLine(false);
        dylleftAxis.setDrawLimitLinesBehindData(true);


        // Voltage bar chart with the same gestures and square legend forms as the other bar
        // charts.
        dyBarChart.getLegend().setEnabled(true);
        dyBarChart.getDescription().setEnabled(false);
        dyBarChart.getAxisRight().setEnabled(false);
        dyBarChart.setDrawGridBackground(false);
        // enable scaling and dragging
        dyBarChart.setDragEnabled(true);
        dyBarChart.setScaleEnabled(true);
        dyBarChart.setPinchZoom(true);
        dyBarChart.setScaleXEnabled(true);
        dyBarChart.setScaleYEnabled(false);
        dyBarChart.setDoubleTapToZoomEnabled(true);
        dyBarChart.setNoDataText(getResources().getString(R.string.str_no_data));
        dyBarChart.setExtraOffsets(5.f, 0, 5.0f, 6.0f);

        Legend dyBarxaxis = dyBarChart.getLegend();
        dyBarxaxis.setForm(Legend.LegendForm.SQUARE);
        dyBarxaxis.setFormSize(10f); //设置Form的大小
        dyBarxaxis.setFormToTextSpace(4f); //设置值和Form之间的距离
        dyBarxaxis.setTextSize(8.0f); //设置字体大小
        dyBarxaxis.setTextColor(Color.BLACK);
        dyBarxaxis.setStackSpace(5f);
        dyBarxaxis.setXEntrySpace(15f);
        dyBarxaxis.setWordWrapEnabled(true);
        dyBarxaxis.setYOffset(5);
        dyBarxaxis.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        dyBarxaxis.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        dyBarxaxis.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        dyBarxaxis.setDrawInside(false);


        XAxis dybarxAxis = dyBarChart.getXAxis();
        dybarxAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        dybarxAxis.setDrawGridLines(false);
        dybarxAxis.setAxisLineWidth(2f);
        dybarxAxis.setGranularity(1);
        dybarxAxis.setTextSize(8f);
        dybarxAxis.setAxisLineColor(0xffbfbfbf);
        dybarxAxis.setValueFormatter(new TimeName());
        dybarxAxis.setLabelCount(4, true);

        // Dashed grid, zero minimum, five labels and an auto maximum, matching the line chart.
        YAxis dybarleftAxis = dyBarChart.getAxisLeft();
        dybarleftAxis.enableGridDashedLine(5, 5, 0);//虚线
        dybarleftAxis.setTextSize(11f);
        dybarleftAxis.setTextColor(Color.BLACK);
        dybarleftAxis.setAxisLineColor(Color.WHITE);
        dybarleftAxis.setAxisMinimum(0);//y坐标轴最小值
        dybarleftAxis.setLabelCount(5, true);//y轴最大数量
        dybarleftAxis.resetAxisMaximum();
        dybarleftAxis.setDrawZeroLine(false);//坐标轴零线
        dybarleftAxis.setDrawLimitLinesBehindData(true);
        dybarleftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));//虚线

        // Separate markers for the voltage line and bar charts.
        TJChartMarkerView dymv = new TJChartMarkerView(this);
        dymv.setChartView(dyLineChart);
        dyLineChart.setMarker(dymv);
        TJChartMarkerView mvbr = new TJChartMarkerView(this);
        mvbr.setChartView(dyBarChart);
        dyBarChart.setMarker(mvbr);
    }

    /**
     * Keeps exactly one of the voltage line chart, bar chart and table visible.
     */
    RadioGroup.OnCheckedChangeListener DYCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_dyline:
                    rbDYline.setChecked(true);
                    rbDYline.setTextColor(0xffffffff);
                    rbDYbar.setTextColor(0xff9a9da3);
                    rbDYlv.setTextColor(0xff9a9da3);
                    dyLineChart.setVisibility(View.VISIBLE);
                    dyBarChart.setVisibility(View.GONE);
                    llDate4.setVisibility(View.GONE);
                    break;
                case R.id.rb_dybar:
                    rbDYbar.setChecked(true);
                    rbDYbar.setTextColor(0xffffffff);
                    rbDYline.setTextColor(0xff9a9da3);
                    rbDYlv.setTextColor(0xff9a9da3);
                    dyLineChart.setVisibility(View.GONE);
                    dyBarChart.setVisibility(View.VISIBLE);
                    llDate4.setVisibility(View.GONE);
                    break;
                case R.id.rb_dylv:
                    rbDYlv.setChecked(true);
                    rbDYlv.setTextColor(0xffffffff);
                    rbDYline.setTextColor(0xff9a9da3);
                    rbDYbar.setTextColor(0xff9a9da3);
                    dyLineChart.setVisibility(View.GONE);
                    dyBarChart.setVisibility(View.GONE);
                    llDate4.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Same steps as the leakage update for voltage series, with "V" as unit; the table is rebuilt
     * before the bars, as in the temperature section.
     */
    private void updateSbxldyqx() {
        // Cleared first because these lists are fields shared between responses.
        dybarEntrie1.clear();
        dybarEntrie2.clear();
        dybarEntrie3.clear();
        dybarEntrie4.clear();
        dyLineDS.clear();

        // With no voltage series the line chart keeps its earlier data.
        if (dyDatas != null && dyDatas.size() > 0) {
            for (int i = 0; i < dyDatas.size(); i++) {
                BarEntry dybarEntrie;
                // Series without values add no line set but still count in the legend texts and
                // bar sets.
                if (dyDatas.get(i).getValues() != null && dyDatas.get(i).getValues().size() > 0) {
                    listdataDY = dyDatas.get(i).getValues();
                    List<Entry> values2 = new ArrayList<>();
                    Entry entry;

                    for (int j = 0; j < listdataDY.size(); j++) {
                        float dy = 0;
                        try {
                            // Unparsable or null values plot as 0.
                            dy = Float.parseFloat(listdataDY.get(j).trim());
                        } catch (Exception e) {
                        }

                        String sjStr = "";
                        try {
                            // Time label: part after the first space, at most five characters,
                            // empty on any failure.
                            sjStr = sjDatas.get(j).split(" ")[1];
                            if (sjStr.length() > 5) {
                                //截取字符串中的字符，左边包含，右边不包含 xxx:xx
                                sjStr = sjStr.substring(0, 5);
                            }
                        } catch (Exception e) {

                        }
                        // Example data string: "12:30\nLine1：220.0V".
                        entry = new Entry((float) j, dy, sjStr + "\n" + dyDatas.get(i).getName() + "：" + dy + "V");
                        dybarEntrie = new BarEntry(j, dy, sjStr + "\n" + dyDatas.get(i).getName() + "：" + dy + "V");
                        values2.add(entry);
                        // Only indexes 0 to 3 fill bar lists and name labels.
                        switch (i) {
                            case 0:
                                dybarEntrie1.add(dybarEntrie);
                                tvdy1.setText(dyDatas.get(i).getName());
                                break;
                            case 1:
                                dybarEntrie2.add(dybarEntrie);
                                tvdy2.setText(dyDatas.get(i).getName());
                                break;
                            case 2:
                                dybarEntrie3.add(dybarEntrie);
                                tvdy3.setText(dyDatas.get(i).getName());
                                break;
                            case 3:
                                dybarEntrie4.add(dybarEntrie);
                                tvdy4.setText(dyDatas.get(i).getName());
                                break;
                        }
                    }
                    LineDataSet wdset = new LineDataSet(values2, dyDatas.get(i).getName());
                    wdset.setLineWidth(2f);
                    wdset.setCircleRadius(3f);
                    // Palette color for the first twelve series, first color after that.
                    if (i < 12) {
                        wdset.setCircleColor(colors[i]);
                        wdset.setColor(colors[i]);
                    } else {
                        wdset.setCircleColor(0xffff6767);
                        wdset.setColor(0xffff6767);
                    }
                    dyLineDS.add(wdset);

                }

            }

            LineData datayl;
            datayl = new LineData(dyLineDS);
            // set data
            dyLineChart.setData(datayl);
            // Ten-unit window on the new data, then redraw and one-second animation.
            dyLineChart.setVisibleXRangeMaximum(10f);
            dyLineChart.invalidate();
            dyLineChart.animateX(1000);
        }

        // Show one name label per series, up to four.
        tvdy1.setVisibility(View.GONE);
        tvdy2.setVisibility(View.GONE);
        tvdy3.setVisibility(View.GONE);
        tvdy4.setVisibility(View.GONE);
        if (dyDatas != null && dyDatas.size() > 0) {
            tvdy1.setVisibility(View.VISIBLE);
            if (dyDatas.size() > 1) {
                tvdy2.setVisibility(View.VISIBLE);
                if (dyDatas.size() > 2) {
                    tvdy3.setVisibility(View.VISIBLE);
                    if (dyDatas.size() > 3) {
                        tvdy4.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Table of voltage series with the shared timeline and unit "V".
        dyAdapter = new DataViewAdapter(this, dyDatas, sjDatas, "V");
        dyLvView.setAdapter(dyAdapter);

        // Runs after the loop so the bar entry lists are already filled.
        datedyBarzx();

    }

    /**
     * Builds up to four voltage bar sets into dyBarChart and groups them for two or more series.
     */
    private void datedyBarzx() {

        if (dyDatas != null && dyDatas.size() > 0) {
            // Counts every voltage series, including empty ones.
            int codeyl = dyDatas.size();
            if (codeyl > 0) {
                // Refills the shared set fields with voltage entries; only the first codeyl of
                // them are added below.
                set1 = new BarDataSet(dybarEntrie1, dyDatas.get(0).getName());
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(0xffff6767);
                if (codeyl > 1) {
                    set2 = new BarDataSet(dybarEntrie2, dyDatas.get(1).getName());
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(0xffb6a2de);
                    if (codeyl > 2) {
                        set3 = new BarDataSet(dybarEntrie3, dyDatas.get(2).getName());
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(0xff5ab1ef);
                        if (codeyl > 3) {
                            set4 = new BarDataSet(dybarEntrie4, dyDatas.get(3).getName());
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(0xffffb980);
                        }
                    }
                }

            }

            // Sets go in series order, which fixes bar order inside each group.
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            if (codeyl > 0) {
                dataSets.add(set1);
                if (codeyl > 1) {
                    dataSets.add(set2);
                    if (codeyl > 2) {
                        dataSets.add(set3);
                        if (codeyl > 3) {
                            dataSets.add(set4);
                        }
                    }
                }
            }
            // Created for any non-empty series list, since codeyl is at least 1 here.
            BarData data = new BarData(dataSets);

            // A single series stays ungrouped with half-unit bars.
            if (codeyl < 2) {
                data.setValueTextSize(10f);
                data.setBarWidth(0.5f);
            }
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data.setValueTextColor(Color.WHITE);
            dyBarChart.setData(data);
            //设置条形数据
            if (codeyl > 1) {
                // Four series give a bar width of 0.21 - 0.05 = 0.16, and 4 × (0.16 + 0.05) + 0.16
                // = 1.00.
                dyBarChart.getBarData().setBarWidth((1f - 0.16f) / dyBarChart.getBarData().getDataSetCount() - 0.05f);
                dyBarChart.getBarData().getGroupWidth(0.16f, 0.05f);
                dyBarChart.getXAxis().setAxisMinimum(0);
                // The group width is 1.00 for any series count, so 24 points span x 0 to 24.
                dyBarChart.getXAxis().setAxisMaximum(dyBarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataDY.size());
                // Groups start at x = 0 with 0.16 between groups and 0.05 between bars.
                dyBarChart.groupBars(0f, 0.16f, 0.05f);
                // Clears highlights from the previous entries.
                dyBarChart.highlightValues(null);
            }

        }

        // Pads half a bar at each end, ten visible units, redraw and one-second upward animation.
        dyBarChart.setFitBars(true);
        dyBarChart.setVisibleXRangeMaximum(10f);
        dyBarChart.invalidate();
        dyBarChart.animateY(1000);

    }


    /**
     * Empties the shared data lists and drops queued handler work once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These four fields alias the curve lists of the last response, so clearing them empties
        // those lists.
        ldDatas.clear();
        dlDatas.clear();
        dyDatas.clear();
        wdDatas.clear();
        datas.clear();
        // Passing null to removeCallbacksAndMessages drops all pending messages and callbacks on
        // this handler, so none reach handlerMessage after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Closes the screen.
     */
    public void backAction(View view) {
        finish();
    }

    /**
     * The tapped view's tag picks the action: 2 opens the date dialog, anything else opens the
     * line popup.
     */
    public void itemAction(View view) {
        // The tag must be a numeric string; Integer.parseInt throws NumberFormatException
        // otherwise, and a missing tag fails as well.
        int type = Integer.parseInt((String) view.getTag());
        if (type == 2) {
            SmallDialog sd = new SmallDialog();
            // Dialog starts on the current dateTime, with dateType passed through unchanged.
            sd.setActivityTimeChoose(this, getString(R.string.dialog_selection_date), dateTime, dateType);
            sd.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                @Override
                public void confirm(String time) {
                    // All eight curve charts are emptied so the previous day's data is not shown
                    // while the new request runs; the online chart is refreshed only by message 5.
                    ldLineChart.clear();
                    ldBarChart.clear();
                    ldLineChart.invalidate();
                    ldBarChart.invalidate();
                    wdLineChart.clear();
                    wdBarChart.clear();
                    wdLineChart.invalidate();
                    wdBarChart.invalidate();
                    dyLineChart.clear();
                    dyBarChart.clear();
                    dyLineChart.invalidate();
                    dyBarChart.invalidate();
                    dlLineChart.clear();
                    dlBarChart.clear();
                    dlLineChart.invalidate();
                    dlBarChart.invalidate();
                    // The new day is stored before getDatas, which reads dateTime for both
                    // requests.
                    dateTime = time;
                    tvDateTime.setText(dateTime);
                    getDatas(true);
                }
            });

        } else {
            // The popup needs at least one line title; titles only exist after message 4 has run
            // with a non-empty eaDatas.
            if (popupDatas != null && popupDatas.size() > 0) {
                // Vertical offset of the popup from a dimension resource; the last argument is
                // passed to ListPopupWindow unchanged.
                int y = (int) getResources().getDimension(R.dimen.dp_93);
                int h = 2;
                ListPopupWindow lpw = new ListPopupWindow(this, view, y, tvDateLine, ivDataLine, popupDatas, h);
                lpw.setListPopupListener(this);
                lpw.show();
            } else {
                // No lines for this device, so only a toast is shown.
                ToastUtils.showTextToast(this, "该设备无线路！");
            }
        }
    }

    /**
     * Popup choice: position indexes eaDatas because popupDatas was built from it in the same
     * order, then all data is reloaded for that line.
     */
    @Override
    public void onSecurityTypeClick(TextView textView, int position) {
        addr = eaDatas.get(position).getAddr();
        getDatas(true);
    }


    /**
     * X axis formatter for the four curve sections, reading the shared timeline sjDatas each time
     * a label is drawn.
     */
    private class TimeName extends ValueFormatter {

        private DecimalFormat mFormat;

        public TimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                // Before the first response sjDatas is empty and every label is blank.
                if (sjDatas.size() < 1) {
                    return "";
                }
                // The float is truncated toward zero, so 3.7 reads index 3; indexes at or beyond
                // the end give a blank label.
                if ((int) value < sjDatas.size()) {
                    // Takes the part after the first space and keeps at most five characters; a
                    // timeline value without a space throws and the catch returns a blank label.
                    String sjStr = sjDatas.get((int) value).split(" ")[1];
                    if (sjStr.length() > 5) {
                        //截取字符串中的字符，左边包含，右边不包含 xx:xx
                        sjStr = sjStr.substring(0, 5);
                    }
                    return sjStr;
                }
            } catch (Exception e) {

            }
            return "";

        }
    }

    /**
     * X axis formatter for the online chart: index i shows the label of row i in onlineDatas.
     */
    private class zxTimeName extends ValueFormatter {


        private DecimalFormat mFormat;

        public zxTimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                // onlineDatas is emptied by getDatas, so labels stay blank until message 5 brings
                // new rows.
                if (onlineDatas.size() < 1) {
                    return "";
                }
                if ((int) value < onlineDatas.size()) {
                    // Truncates the axis value to an index; 2.9 reads row 2.
                    return onlineDatas.get((int) value).getLabel();
                }
            } catch (Exception e) {

            }
            return "";

        }
    }

    /**
     * Y axis formatter for the online chart that maps the rounded-up axis value to one of three
     * status names.
     */
    private class zxYAxisName extends ValueFormatter {

        /**
         * Index 0, 1 and 2 are the three status names returned for values 0, 1 and 2.
         */
        private String[] names = new String[]{"脱线", "离线", "在线"};

        @Override
        public String getFormattedValue(float value) {
            String name = "";
            // Rounds up before indexing: 0.5 becomes 1 and -0.5 becomes 0.
            int v = (int) Math.ceil(value);
            L.i("v==" + v);
            L.i("value==" + value);
            // The axis minimum is -1, so a label at -1 gets the same name as 0.
            if (v == -1) {
                v = 0;
            }
            try {
                // The bounds test uses the truncated value while the index uses the rounded-up
                // one; 2.5 passes the test with v = 3, the lookup throws and the catch yields an
                // empty label.
                if ((int) value < names.length) {
                    return names[v];
                }
            } catch (Exception e) {

            }
            return name;

        }
    }
}
