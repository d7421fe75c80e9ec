/*
 * Shows one device's phase-by-phase voltage and current history for one day, each as a line chart,
 * a grouped bar chart or a table, switched by radio buttons. onCreate reads the device's "mac"
 * extra and calls init, which posts a history request for that mac and today's date. The HTTP
 * callback stores the response in channelHistory and sends message 1, and handlerMessage then
 * rebuilds both chart groups through updateSbxlqx1 (voltage, inCat1) and updateSbxlqx2 (current,
 * inCat2). sjDatas holds the time strings that the TimeName axis formatter reads, and picking a
 * new date in itemAction clears everything and requests again.
 */
package com.zalnovex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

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
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.databinding.ActHistorycurveBinding;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.adapter.MacHistoryAdapter;
import com.zalnovex.model.ChannelHistoryDB;
import com.zalnovex.model.CurveData;
import com.zalnovex.model.HttpData;
import com.zalnovex.toole.ChartUtils;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes this activity to the handler as its receiver, so messages sent on handler arrive in
 * handlerMessage.
 */
public class MacHistoryDBActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActHistorycurveBinding _Binding;
    /**
     * The request callbacks only send message 1 here and do not draw; all chart updates and hiding
     * of the loading views happen in handlerMessage.
     */
    private HandlerUtil.HandlerMessage handler;
    //图表颜色设置
    private final int[] colors = {-39065, -4807970, -10833425, -18048, -2590080, -7497549, -1716467, -13757218,
            -1374440, -8323328, -65281, -8355776};
    /**
     * Columns for the voltage table: the time column first, then one column per phase that has
     * data. Cleared and refilled by every updateSbxlqx1 call, together with dyLineDS and dyBarDS.
     */
    private List<CurveData> dyLists = new ArrayList<>();
    /**
     * Line series for the voltage chart, one per present phase. It is passed to LineData, so it
     * must be cleared before each rebuild or old series would stay on the chart.
     */
    private ArrayList<ILineDataSet> dyLineDS = new ArrayList<>();
    /**
     * Bar series for the voltage chart, one per present phase; its size is the data set count that
     * the grouping math in updateSbxlqx1 divides by.
     */
    private ArrayList<IBarDataSet> dyBarDS = new ArrayList<>();

    /**
     * Same roles as dyLists, dyLineDS and dyBarDS, but for the current chart group (inCat2),
     * rebuilt by updateSbxlqx2.
     */
    private List<CurveData> dlLists = new ArrayList<>();
    private ArrayList<ILineDataSet> dlLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> dlBarDS = new ArrayList<>();
    /**
     * Day sent with each request and shown in tvDate; set to today in init and replaced by the
     * date picked in itemAction.
     */
    private String dateTime = "";
    /**
     * Read once from the "mac" intent extra in onCreate and sent with every request.
     */
    private String mac = "";
    /**
     * Time strings of the last drawn response, read by TimeName to label x positions; stays null
     * until a response with a time list arrives.
     */
    private String[] sjDatas = null;


    /**
     * Replaced only when a response carries data, and cleared when a new date is picked, so
     * message 1 never redraws another day's result.
     */
    public ChannelHistoryDB.Bean channelHistory = null;//历史数据实体
    private int[] location = new int[2];

    /**
     * Only message 1 is handled. It draws both chart groups from channelHistory when that response
     * has a time list, and it always hides the three loading views, so a failed or empty request
     * still ends the loading state.
     */
    @Override
    public void handlerMessage(Message msg) {
        //线路据历史数据
        String[] sbTime;//数据时间
        String[] sbDa;//第一路数据
        String[] sbDb;//第二路数据
        String[] sbDc;//第三路数据
        String[] sbIa;//第四路数据
        String[] sbIb;//第五路数据
        String[] sbIc;//第六路数据

        switch (msg.what) {
            case 1:
                // Both checks skip drawing, so after a date change with no usable response the
                // charts stay cleared instead of showing the previous day.
                if (channelHistory != null) {
                    if (channelHistory.getTimeList() != null) {
                        // Set before the update calls so TimeName labels the new charts with this
                        // response's times.
                        sjDatas = channelHistory.getTimeList();
                        sbTime = channelHistory.getTimeList();
                        sbDa = channelHistory.getVolA();
                        sbDb = channelHistory.getVolB();
                        sbDc = channelHistory.getVolC();
                        sbIa = channelHistory.getCurA();
                        sbIb = channelHistory.getCurB();
                        sbIc = channelHistory.getCurC();
                        //电压曲线
                        updateSbxlqx1(sbTime, sbDa, sbDb, sbDc);
                        //电流曲线
                        updateSbxlqx2(sbTime, sbIa, sbIb, sbIc);
                    }
                }
                // Runs whether or not anything was drawn; both success and failure paths end here.
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.llLoading1.setVisibility(View.GONE);
                _Binding.llLoading2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Posts one history request for the current mac and dateTime. With isDialog true the loading
     * views are shown first and are hidden again by message 1. Both callbacks send message 1, so
     * every request ends in one handlerMessage call.
     */
    private void getDatas(boolean isDialog) {
        if (isDialog) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
            _Binding.llLoading1.setVisibility(View.VISIBLE);
            _Binding.llLoading2.setVisibility(View.VISIBLE);
        }
        //请求通道历史数据
        EasyHttp.post(MacHistoryDBActivity.this).api(new ChannelHistoryDB().setMac(mac).setTime(dateTime))
                .request(new HttpCallback<HttpData<ChannelHistoryDB.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ChannelHistoryDB.Bean> result) {
                        // If result or its data is null, channelHistory keeps its value from
                        // before the request (null after a date change).
                        try {
                            if (result != null) {
                                if (result.getData() != null) {
                                    channelHistory = result.getData();
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Sent even when the response has no data, so the loading views are always
                        // hidden.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure leaves channelHistory unchanged; message 1 still runs to hide
                        // the loading views.
                        super.onFail(e);
                        handler.sendEmptyMessage(1);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because every later step reads views through
        // _Binding.
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_historycurve);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);//设置view顶部文字颜色
        // Created before init, because init starts the request whose callbacks send messages to
        // this handler.
        handler = new HandlerUtil.HandlerMessage(this);
        // Read before init, since the first request in init sends this value.
        mac = getIntent().getStringExtra("mac");

        init();
    }

    private void init() {
        // Scrolls the page back to its top before the content loads.
        _Binding.scroll.smoothScrollTo(0, 0);
        // The first request uses the day returned by Tooles.getday, which is also shown in tvDate.
        dateTime = Tooles.getday();
        _Binding.tvDate.setText(dateTime);
        // These three sections are hidden for the whole life of the screen; no code here shows
        // them again.
        _Binding.rlLine.setVisibility(View.GONE);
        _Binding.rlChart3.setVisibility(View.GONE);
        _Binding.rlChart4.setVisibility(View.GONE);

        _Binding.inCat1.tvType.setText(getString(R.string.s_dy) + "（V）");
        _Binding.inCat2.tvType.setText(getString(R.string.s_dl) + "（A）");
        //加载接口数据
        getDatas(true);

        //电压曲线
        viewSbxlqx1();
        //电流曲线
        viewSbxlqx2();
    }

    //电压曲线
    private void viewSbxlqx1() {
        // Starts each group in line-chart mode: the line chart is visible and the bar chart and
        // table are hidden until a radio button is changed.
        _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat1.llLists.setVisibility(View.GONE);
        _Binding.inCat1.barChart.setVisibility(View.GONE);

        // The radio group decides which of the three views is shown; see dyChangeListener.
        _Binding.inCat1.rg.setOnCheckedChangeListener(dyChangeListener);
        // Both charts get a TimeName formatter, so their x-axis labels come from sjDatas and are
        // blank until a response with times has been drawn.
        ChartUtils.initLineChart(this, _Binding.inCat1.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat1.barChart, new TimeName());
    }

    /**
     * Rebuilds the voltage table columns, line series and bar series from the arrays of one
     * response. Each series has one point per entry of sbTime, and a phase whose array is null or
     * empty gets no series and no column. Charts are drawn only when sbTime has entries, and the
     * table is shown only when more than one column was collected.
     */
    private void updateSbxlqx1(String[] sbTime, String[] sbDa, String[] sbDb, String[] sbDc) {
        // The three lists are reused across calls, so they are emptied first; otherwise a second
        // response would add its series next to the old ones.
        dyBarDS.clear();
        dyLineDS.clear();
        dyLists.clear();
        // Supplies the series labels, indexed by phase 0, 1 and 2.
        String ceshiTY[] = getResources().getStringArray(R.array.curveDy1);
        int maxCount = 0;
        float fTSet = 10f;//统一设置数值字号
        int CircleRadius = 3;//统一设置点半径大小
        float fHW = 0.5f;//柱宽

        if (sbTime != null && sbTime.length > 0) {
            dyLists.add(new CurveData("时间", sbTime));
        }
        // maxCount ends equal to the number of phases present. Example: A missing gives 2; B
        // present keeps 2; C missing gives 1, so one series is drawn without grouping. All three
        // present gives 3.
        if (sbDa != null && sbDa.length >= 1) { //0
            maxCount = 3;
            dyLists.add(new CurveData("A相电压", sbDa));
        } else {
            maxCount = 2;
        }
        if (sbDb != null && sbDb.length >= 1) {//1
            dyLists.add(new CurveData("B相电压", sbDb));
        } else {
            maxCount -= 1;
        }
        if (sbDc != null && sbDc.length >= 1) {//2
            dyLists.add(new CurveData("C相电压", sbDc));
        } else {
            maxCount -= 1;
        }
        //********************数据刷新开始*********************************************
        if (sbTime != null && sbTime.length > 0) {

            // Series j always reads phase j (0 = A, 1 = B, 2 = C) and uses colors[j] and
            // ceshiTY[j]; a missing phase is skipped. ceshiTY must therefore hold three labels.
            for (int j = 0; j < 3; j++) {//0,1,2
                // Picks phase j's array, so the skip test below matches the array parsed in the
                // switch.
                String[] phase = j == 0 ? sbDa : (j == 1 ? sbDb : sbDc);
                // A skipped phase adds no data set, so dyBarDS holds exactly maxCount sets.
                if (phase == null || phase.length < 1) continue;
                List<Entry> entries = new ArrayList<Entry>();//曲线数据点
                List<BarEntry> values = new ArrayList<BarEntry>();//柱状数据点
                for (int i = 0; i < sbTime.length; i++) {//0,1,2,3,4,5…
                    // -1 means "no point". A null array, an array shorter than sbTime or an
                    // unparsable string leaves it at -1, and the point gets no line point and
                    // only a zero bar. Any reading at or below -1 is treated the same way.
                    float val = -1;
                    // Tooltip time defaults to empty text when the time string has no second part.
                    String sjToolSub = "";
                    try {
                        // Keeps the text after the first space. Example: "d 08:00" gives "08:00";
                        // a string without a space makes index 1 throw, and a null entry throws
                        // too; both are caught and leave the empty text.
                        sjToolSub = sbTime[i].split(" ")[1];
                    } catch (Exception ex) {
                    }//xy轴的刻记的时间段
                    switch (j) {
                        case 0:
                            try {
                                val = Float.parseFloat(sbDa[i]);//0
                            } catch (Exception ex) {
                            }
                            break;
                        case 1:
                            try {
                                val = Float.parseFloat(sbDb[i]);//1
                            } catch (Exception ex) {
                            }
                            break;
                        case 2:
                            try {
                                val = Float.parseFloat(sbDc[i]);//2
                            } catch (Exception ex) {
                            }
                            break;
                        default:
                            break;
                    }
                    // Example: "220.5" for phase A at i = 3 adds a line point and a bar at x = 3,
                    // each carrying "<time>\n<label>：220.5V" as the entry's data.
                    if (val > -1) {
                        entries.add(new Entry(i, val, sjToolSub + "\n" + ceshiTY[j] + "：" + val + "V"));
                        values.add(new BarEntry(i, val, sjToolSub + "\n" + ceshiTY[j] + "：" + val + "V"));
                    } else {
                        // Keeps one bar per x index, because groupBars places bars by their index.
                        values.add(new BarEntry(i, 0, sjToolSub));
                    }
                }
                //曲线设置
                LineDataSet linepoint1 = new LineDataSet(entries, ceshiTY[j]);
                // Each phase j uses colors[j] for both its line and its points, so a phase keeps
                // the same color in the line and bar views.
                linepoint1.setLineWidth(2f);//设置线粗度
                linepoint1.setCircleRadius(CircleRadius);//设置点的大小
                linepoint1.setCircleColor(colors[j]);//曲线点颜色
                linepoint1.setColor(colors[j]);//设置曲线的颜色
                linepoint1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                // All present phases go into one LineData, so they are drawn together on one
                // chart.
                dyLineDS.add(linepoint1);//所有曲线合成一条

                //柱状图设置
                BarDataSet set1 = new BarDataSet(values, ceshiTY[j]);
                set1.setColor(colors[j]);
                set1.setDrawIcons(false);
                set1.setDrawValues(false);//值不在上面显示
                // Values are not drawn on the bars because setDrawValues is false on each set; the
                // formatter and text settings below apply to the BarData as a whole.
                dyBarDS.add(set1);
            }
            //********************数据刷新完毕*********************************************
            //绘制曲线开始
            LineData data1 = new LineData(dyLineDS);
            // The line chart is refreshed and animated even while hidden, so switching to it shows
            // current data.
            _Binding.inCat1.lineChart.setData(data1);
            _Binding.inCat1.lineChart.invalidate();
            _Binding.inCat1.lineChart.animateX(1000);
            //绘制直方图开始
            BarData data2 = new BarData(dyBarDS);
            // With at most one series, bars are not grouped; they get a fixed width of 0.5 and a
            // 10-point value text size.
            if (maxCount < 2) {//单组数据时设置字号和柱宽
                data2.setValueTextSize(fTSet);
                data2.setBarWidth(fHW);
            }
            // Arguments ask for no whole-stack drawing, an empty suffix and one decimal.
            data2.setValueFormatter(new StackedValueFormatter(false, "", 1));//数值保留1位小数
            data2.setValueTextColor(Color.WHITE);
            // Data is set before grouping, because the grouping code below reads it back through
            // getBarData.
            _Binding.inCat1.barChart.setData(data2);
            //开始分组
            if (maxCount > 1) {
                // The bar width must be set before getGroupWidth, which derives the group width
                // from it: (bar + 0.05) * series + 0.16 = 1.0 for any series count.
                float groupSpace = 0.16f, barSpace = 0.05f;
                // Example with three series: (1 - 0.16) / 3 - 0.05 = 0.23 per bar; with two
                // series: 0.42 - 0.05 = 0.37.
                _Binding.inCat1.barChart.getBarData().setBarWidth((1f - groupSpace) / _Binding.inCat1.barChart.getBarData().getDataSetCount() - barSpace);
                float start = 0;//起始位置
                // Width of one group of bars; by the setting above it works out to 1.0.
                float gg = _Binding.inCat1.barChart.getBarData().getGroupWidth(groupSpace, barSpace);
                _Binding.inCat1.barChart.getXAxis().setAxisMinimum(start);
                // The axis spans one group per time point. For example, 24 times give 0 to 24.
                _Binding.inCat1.barChart.getXAxis().setAxisMaximum(start + gg * sbTime.length);
                // Moves each series' bar at index i into the group starting at start + i *
                // groupWidth, which is why every series needs an entry for every index.
                _Binding.inCat1.barChart.groupBars(start, groupSpace, barSpace);
                _Binding.inCat1.barChart.highlightValues(null);
            }
            // Set for both grouped and single-series data before the refresh and the vertical
            // animation.
            _Binding.inCat1.barChart.setFitBars(true);
            _Binding.inCat1.barChart.invalidate();
            _Binding.inCat1.barChart.animateY(1000);

            //********************列表数据刷新设置**********************************
        }
        // More than one column is needed to show the table. This is normally the time column plus
        // at least one phase; with no times but two phases the table still shows.
        if (dyLists != null && dyLists.size() > 1) {
            _Binding.inCat1.llListData.setVisibility(View.VISIBLE);
            // Both list views get the same dyLists; this adapter is also given the unit "V".
            MacHistoryAdapter Hadapter = new MacHistoryAdapter(this, dyLists, "V");
            _Binding.inCat1.lvHlist.setAdapter(Hadapter);

            // The second list view is fed the same columns through BaseListAdapter with the
            // item_history_name row layout.
            BaseListAdapter Sadapter = new BaseListAdapter<CurveData>(this, dyLists, R.layout.item_history_name, 1);
            _Binding.inCat1.lvSlist.setAdapter(Sadapter);
        } else {
            _Binding.inCat1.llListData.setVisibility(View.GONE);
        }

    }


    //设备电流曲线
    private void viewSbxlqx2() {
        // Same setup as viewSbxlqx1, applied to the current group inCat2.
        _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat2.llLists.setVisibility(View.GONE);
        _Binding.inCat2.barChart.setVisibility(View.GONE);

        // Switches views only within inCat2; see dlChangeListener.
        _Binding.inCat2.rg.setOnCheckedChangeListener(dlChangeListener);
        ChartUtils.initLineChart(this, _Binding.inCat2.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat2.barChart, new TimeName());
    }

    /**
     * Mirrors updateSbxlqx1 for the current group: it fills dlLists, dlLineDS and dlBarDS, draws
     * into inCat2, and uses the unit "A" and the labels from curveDl1. The same rules hold for
     * missing phases, the -1 sentinel, grouping and when the table is shown.
     */
    private void updateSbxlqx2(String[] sbTime, String[] sbIa, String[] sbIb, String[] sbIc) {
        dlLineDS.clear();
        dlBarDS.clear();
        dlLists.clear();
        // Must hold at least three labels, since series j reads ceshiTY[j] for j up to 2.
        String ceshiTY[] = getResources().getStringArray(R.array.curveDl1);
        int maxCount = 0;
        float fTSet = 10f;//统一设置数值字号
        int CircleRadius = 3;//统一设置点半径大小
        float fHW = 0.5f;

        if (sbTime != null && sbTime.length > 0) {
            dlLists.add(new CurveData("时间", sbTime));
        }
        // maxCount ends as the count of present current phases, the same way as for voltage.
        if (sbIa != null && sbIa.length >= 1) {//0
            maxCount = 3;
            dlLists.add(new CurveData("A相电流", sbIa));
        } else {
            maxCount = 2;
        }
        if (sbIb != null && sbIb.length >= 1) {//1
            dlLists.add(new CurveData("B相电流", sbIb));
        } else {
            maxCount -= 1;
        }
        if (sbIc != null && sbIc.length >= 1) {//2
            dlLists.add(new CurveData("C相电流", sbIc));
        } else {
            maxCount -= 1;
        }
        //********************数据刷新开始*********************************************
        if (sbTime != null && sbTime.length > 0) {

            // Series j reads phase j and uses colors[j] and ceshiTY[j]; a missing phase is
            // skipped, so dlBarDS holds exactly maxCount sets.
            for (int j = 0; j < 3; j++) {//0,1,2
                String[] phase = j == 0 ? sbIa : (j == 1 ? sbIb : sbIc);
                if (phase == null || phase.length < 1) continue;
                List<Entry> entries = new ArrayList<Entry>();//曲线数据点
                List<BarEntry> values = new ArrayList<BarEntry>();//柱状数据点
                for (int i = 0; i < sbTime.length; i++) {//0,1,2,3,4,5…
                    // -1 marks no reading; a null, short or unparsable entry keeps it, and that
                    // index gets only a zero bar.
                    float val = -1;
                    String sjToolSub = "";
                    try {
                        // Text after the first space of the time string; it stays empty on a
                        // missing space or a null entry.
                        sjToolSub = sbTime[i].split(" ")[1];
                    } catch (Exception ex) {
                    }//xy轴的刻记的时间段
                    switch (j) {
                        case 0:
                            try {
                                val = Float.parseFloat(sbIa[i]);//0
                            } catch (Exception ex) {
                            }
                            break;
                        case 1:
                            try {
                                val = Float.parseFloat(sbIb[i]);//1
                            } catch (Exception ex) {
                            }
                            break;
                        case 2:
                            try {
                                val = Float.parseFloat(sbIc[i]);//2
                            } catch (Exception ex) {
                            }
                            break;
                        default:
                            break;
                    }
                    // Example: "5.2" at i = 0 gives a point and a bar at x = 0 with data
                    // "<time>\n<label>：5.2A".
                    if (val > -1) {
                        entries.add(new Entry(i, val, sjToolSub + "\n" + ceshiTY[j] + "：" + val + "A"));
                        values.add(new BarEntry(i, val, sjToolSub + "\n" + ceshiTY[j] + "：" + val + "A"));
                    } else {
                        // Keeps one bar per x index, because groupBars places bars by their index.
                        values.add(new BarEntry(i, 0, sjToolSub));
                    }
                }
                //曲线设置
                LineDataSet linepoint1 = new LineDataSet(entries, ceshiTY[j]);
                linepoint1.setLineWidth(2f);//设置线粗度
                linepoint1.setCircleRadius(CircleRadius);//设置点的大小
                linepoint1.setCircleColor(colors[j]);//曲线点颜色
                linepoint1.setColor(colors[j]);//设置曲线的颜色
                linepoint1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                dlLineDS.add(linepoint1);//所有曲线合成一条

                //柱状图设置
                BarDataSet set1 = new BarDataSet(values, ceshiTY[j]);
                set1.setColor(colors[j]);
                set1.setDrawIcons(false);
                set1.setDrawValues(false);//值不在上面显示
                dlBarDS.add(set1);
            }
            //********************数据刷新完毕*********************************************
            //绘制曲线
            LineData data1 = new LineData(dlLineDS);
            _Binding.inCat2.lineChart.setData(data1);
            _Binding.inCat2.lineChart.invalidate();
            _Binding.inCat2.lineChart.animateX(1000);
            //绘制直方图
            BarData data2 = new BarData(dlBarDS);
            if (maxCount < 2) {//单组数据时设置字号和柱宽
                data2.setValueTextSize(fTSet);
                data2.setBarWidth(fHW);
            }
            data2.setValueFormatter(new StackedValueFormatter(false, "", 1));//数值保留1位小数
            data2.setValueTextColor(Color.WHITE);
            _Binding.inCat2.barChart.setData(data2);
            //开始分组
            if (maxCount > 1) {
                float groupSpace = 0.16f, barSpace = 0.05f;
                // Same sizing as for voltage, so the group width (bar + 0.05) * count + 0.16 comes
                // to 1.0.
                _Binding.inCat2.barChart.getBarData().setBarWidth((1f - groupSpace) / _Binding.inCat2.barChart.getBarData().getDataSetCount() - barSpace);
                float start = 0;//起始位置
                float gg = _Binding.inCat2.barChart.getBarData().getGroupWidth(groupSpace, barSpace);
                _Binding.inCat2.barChart.getXAxis().setAxisMinimum(start);
                // Example: 24 time points span the x axis from 0 to 24, one unit per group.
                _Binding.inCat2.barChart.getXAxis().setAxisMaximum(start + gg * sbTime.length);
                _Binding.inCat2.barChart.groupBars(start, groupSpace, barSpace);
                _Binding.inCat2.barChart.highlightValues(null);
            }
            _Binding.inCat2.barChart.setFitBars(true);
            _Binding.inCat2.barChart.invalidate();
            _Binding.inCat2.barChart.animateY(1000);

            //********************列表数据刷新设置**********************************
        }
        // Shown only with more than one column; otherwise the table area for inCat2 is hidden.
        if (dlLists != null && dlLists.size() > 1) {
            _Binding.inCat2.llListData.setVisibility(View.VISIBLE);
            // The current table gets the same columns through both adapters, with the unit "A"
            // passed here.
            MacHistoryAdapter Hadapter = new MacHistoryAdapter(this, dlLists, "A");
            _Binding.inCat2.lvHlist.setAdapter(Hadapter);

            BaseListAdapter Sadapter = new BaseListAdapter<CurveData>(this, dlLists, R.layout.item_history_name, 1);
            _Binding.inCat2.lvSlist.setAdapter(Sadapter);
        } else {
            _Binding.inCat2.llListData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all pending messages, so a message 1 already queued is not handled after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 单击事件
     */
    public void itemAction(View v) {
        // Opens a date chooser that starts at the current dateTime; only confirm starts a new
        // request.
        SmallDialog dialog = new SmallDialog();
        dialog.setActivityTimeChoose(this, dateTime, 1);
        // confirm empties both chart groups and their tables, resets channelHistory, stores the
        // new date and requests again with the loading views shown.
        dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String date) {
                // Charts are cleared before the request, so the previous day's curves and bars are
                // not visible while loading or after a failed request.
                _Binding.inCat2.lineChart.clear();
                _Binding.inCat2.barChart.clear();
                _Binding.inCat2.lineChart.invalidate();
                _Binding.inCat2.barChart.invalidate();
                _Binding.inCat1.lineChart.clear();
                _Binding.inCat1.barChart.clear();
                _Binding.inCat1.lineChart.invalidate();
                _Binding.inCat1.barChart.invalidate();
                _Binding.inCat1.llListData.setVisibility(View.GONE);
                _Binding.inCat2.llListData.setVisibility(View.GONE);
                // Reset before the request, so a response without data leaves nothing for message
                // 1 to draw.
                channelHistory = null;
                dateTime = date;
                _Binding.tvDate.setText(dateTime);
                // Uses the new dateTime set just above; the response redraws both groups through
                // message 1.
                getDatas(true);
            }
        });
    }
    //****************************************监听************************************************
    //选择查看内容
    RadioGroup.OnCheckedChangeListener dyChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Shows exactly one of the list, bar chart and line chart of inCat1. The chosen tab's
        // indicator gets 0xff1c57ff and the other two white.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLv:
                    // The list tab shows llLists and hides both charts.
                    _Binding.inCat1.rbLv.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vList.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbBar:
                    // The bar tab shows only barChart.
                    _Binding.inCat1.rbBar.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat1.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLine:
                    // The line tab shows only lineChart, the same state viewSbxlqx1 sets at start.
                    _Binding.inCat1.rbLine.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat1.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Same three-way switch as dyChangeListener, applied to inCat2's views. Both groups use the
     * same ids rbLv, rbBar and rbLine.
     */
    RadioGroup.OnCheckedChangeListener dlChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLv:
                    _Binding.inCat2.rbLv.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vList.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbBar:
                    _Binding.inCat2.rbBar.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat2.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLine:
                    _Binding.inCat2.rbLine.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat2.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;
            }
        }
    };

    //****************************************格式器**********************************************
    //xy 轴的格式类
    private class TimeName extends ValueFormatter {

        private DecimalFormat mFormat;

        public TimeName() {
            mFormat = new DecimalFormat("#");
        }

        /**
         * Turns an x value into the time text of sjDatas at its integer part. Example: 2.6 reads
         * sjDatas[2], and "d 08:00" gives "08:00". Null sjDatas, an index past the end, a negative
         * index or a string with no space all end as empty text, either by the checks or through
         * the caught exception.
         */
        @Override
        public String getFormattedValue(float value) {
            String sjToolSub = "";
            try {
                // An empty sjDatas gives empty labels; a null one throws here, and the exception
                // is caught with the same result.
                if (sjDatas.length < 1) return "";
                if ((int) value < sjDatas.length) {
                    // Truncates toward zero, so every x position inside a bar group gets the label
                    // of that group's time point.
                    sjToolSub = sjDatas[(int) value].split(" ")[1];
                }
            } catch (Exception ex) {
            }
            return sjToolSub;
        }
    }

}
