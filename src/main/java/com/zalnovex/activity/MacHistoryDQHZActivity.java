/*
 * Shows one day of history for the device named by the "mac" intent extra, in four panels: leakage
 * (inCat1), temperature (inCat2), voltage (inCat3) and current (inCat4). Each panel can show a
 * line chart, a bar chart or a table. getDatas sends one request per loopType, and each reply
 * comes back to handlerMessage. handlerMessage routes the reply by its type string to one of the
 * four update methods, then sends the next request in the order 2, 4, 1, 8. The four per-kind
 * lists are shared state: the update methods rebuild them, and the table adapters and the x-axis
 * formatters read them. Confirming a new date in the picker clears the charts and starts the chain
 * again.
 */
package com.zalnovex.activity;

import android.annotation.SuppressLint;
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
import com.zalnovex.activity.databinding.ActHistorycurveBinding;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.adapter.MacHistoryAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.CurveData;
import com.zalnovex.model.CurveDqhzData;
import com.zalnovex.toole.ChartUtils;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Implements HandlerUtil.OnReceiveMessage so that every reply to a request sent through its own
 * handler is delivered to handlerMessage.
 */
public class MacHistoryDQHZActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Set in onCreate. The four panels are reached through its inCat1..inCat4 includes, which
     * share one layout and therefore the same child ids.
     */
    private ActHistorycurveBinding _Binding;//视图
    /**
     * Built in onCreate with this activity as its receiver. It is passed to every request and
     * emptied in onDestroy.
     */
    private HandlerUtil.HandlerMessage handler;

    /**
     * Series palette indexed by series position i in the current, temperature and voltage updates.
     * With twelve entries, those updates need at most twelve series per reply. Leakage uses only
     * entry 0.
     */
    private final int colors[] = new int[]{
            0xffff6767,//0
            0xffb6a2de,//1
            0xff5ab1ef,//2
            0xffffb980,//3

            0xffd87a80,//4
            0xff8d98b3,//5
            0xffe5cf0d,//6
            0xff2e14de,//7

            0xffeb0718,//8
            0xff80ff00,//9
            0xffff00ff,//10
            0xff808040//11
    };
    /**
     * Holds the reply object from the latest data message. It is only read within the same
     * handlerMessage call.
     */
    private CurveDqhzData curveData = null;

    /**
     * Leakage table columns: index 0 is the time column and each later entry is one series.
     * updateSbxlldqx rebuilds it, and the table adapters and ldTimeName read it. The two lists
     * below hold the datasets last handed to the inCat1 charts.
     */
    private List<CurveData> ldLists = new ArrayList();
    private ArrayList<ILineDataSet> ldLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> ldBarDS = new ArrayList<>();

    /**
     * Current columns in the same layout as ldLists, read by the inCat4 table and dlTimeName.
     */
    private List<CurveData> dlLists = new ArrayList();
    private ArrayList<ILineDataSet> dlLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> dlBarDS = new ArrayList<>();

    /**
     * Temperature columns in the same layout, read by the inCat2 table and wdTimeName.
     */
    private List<CurveData> wdLists = new ArrayList();
    private ArrayList<ILineDataSet> wdLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> wdBarDS = new ArrayList<>();

    /**
     * Voltage columns in the same layout, read by the inCat3 table and dyTimeName.
     */
    private List<CurveData> dyLists = new ArrayList();
    private ArrayList<ILineDataSet> dyLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> dyBarDS = new ArrayList<>();

    /**
     * The day shown, sent as both startTime and endTime so each request covers that single day. It
     * starts as Tooles.getday() and changes only through the date picker.
     */
    private String dateTime = "";
    /**
     * Read from the intent once and sent with every request.
     */
    private String mac = "";
    /**
     * onCreate overwrites this with the "deviceCategory" extra, which falls back to 104, so the
     * initial 112 is never sent.
     */
    private int dataCategory = 112;
    /**
     * Chooses which series the next request asks for. handlerMessage steps it 2 → 4 → 1 → 8 and
     * sets it back to 2 when the chain ends.
     */
    private int loopType = 2;
    /**
     * fetching is true while a request is outstanding. reload is set when a new date is confirmed
     * during that time, so the chain restarts once the outstanding reply arrives.
     */
    private boolean fetching = false;
    private boolean reload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_historycurve);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // The handler must exist before init, because init sends the first request with it.
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        dataCategory = getIntent().getIntExtra("deviceCategory", 104);
        // Runs last, after the binding, handler, mac and dataCategory are in place, because it
        // wires the charts and sends the first request.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        _Binding.scroll.smoothScrollTo(0, 0);
        // The page opens on the day that Tooles.getday() returns, and the same string is shown and
        // sent.
        dateTime = Tooles.getday();
        _Binding.tvDate.setText(dateTime);
        // Hidden at start; nothing in this class makes it visible again.
        _Binding.rlLine.setVisibility(View.GONE);
        // Panel titles with their units: inCat1 leakage mA, inCat2 temperature ℃, inCat3 voltage
        // V, inCat4 current A. The update methods draw into these same panels.
        _Binding.inCat1.tvType.setText(getString(R.string.s_ld)+"（mA）");
        _Binding.inCat2.tvType.setText(getString(R.string.s_wd)+"（℃）");
        _Binding.inCat3.tvType.setText(getString(R.string.s_dy)+"（V）");
        _Binding.inCat4.tvType.setText(getString(R.string.s_dl)+"（A）");

        //漏电折线图
        viewSbxlqx1();
        // viewSbxlqx2 sets up inCat2 for temperature, viewSbxlqx3 sets up inCat3 for voltage and
        // viewSbxlqx4 sets up inCat4 for current. All four run before the first request, so each
        // chart already has its formatter and listener when data arrives.
        viewSbxlqx2();
        viewSbxlqx3();
        viewSbxlqx4();
        // Starts the chain at loopType 2 with every loading view shown.
        getDatas(true);
    }

    /**
     * 请求数据
     */
    private void getDatas(boolean isshow) {
        // isshow is true only at the start of a chain. Follow-up requests pass false, so the
        // per-panel loading views that handlerMessage has not yet hidden stay as they are.
        if (isshow) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
            _Binding.llLoading1.setVisibility(View.VISIBLE);
            _Binding.llLoading2.setVisibility(View.VISIBLE);
            _Binding.llLoading3.setVisibility(View.VISIBLE);
            _Binding.llLoading4.setVisibility(View.VISIBLE);
        }
        FormBody.Builder builder = new FormBody.Builder();
        // The request carries mac, the one-day range, loopType and dataCategory as form fields.
        builder.add("mac", mac);
        builder.add("startTime", dateTime);
        builder.add("endTime", dateTime);
        builder.add("loopType", loopType + "");
        builder.add("dataCategory", dataCategory + "");
        builder.add("Content-Type", "application/json");
        // Set before sending. The next message on handler clears it, whichever request that
        // message answers.
        fetching = true;
        // loopType goes both into the form and as an argument, so handlerMessage's loopType still
        // names the step this reply belongs to.
        IntefaceManager.sendNorChannelHistory(builder, loopType, handler);
    }

    /**
     * 启动弹窗-时间日期选择
     */
    public void itemAction(View v) {
        // The date picker opens on the current dateTime. Confirming a new date restarts the fetch
        // from loopType 2 once no earlier request is outstanding.
        SmallDialog smallDialog = new SmallDialog();
        // The picker opens on the day currently shown.
        smallDialog.setActivityTimeChoose(this, dateTime, 1);
        smallDialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                // All eight charts are emptied and redrawn at once. The tables and the per-kind
                // lists keep the old day's rows until the replies for the new day rebuild them.
                _Binding.inCat3.lineChart.clear();
                _Binding.inCat3.barChart.clear();
                _Binding.inCat3.lineChart.invalidate();
                _Binding.inCat3.barChart.invalidate();
                _Binding.inCat4.lineChart.clear();
                _Binding.inCat4.barChart.clear();
                _Binding.inCat4.lineChart.invalidate();
                _Binding.inCat4.barChart.invalidate();
                _Binding.inCat2.lineChart.clear();
                _Binding.inCat2.barChart.clear();
                _Binding.inCat2.lineChart.invalidate();
                _Binding.inCat2.barChart.invalidate();
                _Binding.inCat1.lineChart.clear();
                _Binding.inCat1.barChart.clear();
                _Binding.inCat1.lineChart.invalidate();
                _Binding.inCat1.barChart.invalidate();
                // dateTime changes before either path sends, so both the immediate request and the
                // deferred restart in handlerMessage use the new day.
                dateTime = time;
                _Binding.tvDate.setText(dateTime);
                if (fetching) {
                    reload = true;
                } else {
                    // The reset is needed because a chain that stopped on a non-data message
                    // leaves loopType mid-sequence.
                    loopType = 2;
                    getDatas(true);
                }
            }
        });
    }

    /**
     * 收到消息
     **/
    @Override
    public void handlerMessage(Message msg) {
        // Every message on this handler ends the outstanding request.
        fetching = false;
        // A reply to a request sent before a new date was confirmed belongs to the old date. It is
        // dropped and the chain starts again from loopType 2 for the new date.
        if (reload) {
            reload = false;
            loopType = 2;
            getDatas(true);
            return;
        }
        // Only what == 1 carries data and advances the chain. Any other what ends the chain here:
        // no new request is sent, the loading views stay as they are and loopType is left
        // unchanged.
        if (msg.what == 1) {
            if (msg.obj != null) {
                // The reply object is cast to CurveDqhzData. A null obj skips drawing but still
                // advances the chain below.
                curveData = (CurveDqhzData) msg.obj;
                if (curveData != null) {
                    // The target panel comes from the type string the reply carries, not from
                    // loopType. A type matching none of the four cases draws nothing, and the
                    // chain still moves on.
                    switch (curveData.getType()) {
                        case "漏电":
                            updateSbxlldqx(curveData.getTimes(), curveData.getCurves());
                            break;
                        case "电流":
                            updateSbxldlqx(curveData.getTimes(), curveData.getCurves());
                            break;
                        case "温度":
                            updateSbxlwdqx(curveData.getTimes(), curveData.getCurves());
                            break;
                        case "电压":
                            updateSbxldyqx(curveData.getTimes(), curveData.getCurves());
                            break;
                    }
                }
            }
            // One step per reply. The reply to 2 hides llLoading1 and asks for 4. The reply to 4
            // hides llLoading3 and asks for 1. The reply to 1 hides llLoading4 and asks for 8. The
            // reply to 8 hides llLoading2 and stops. That makes four requests per day, each sent
            // only after the previous reply, so at most one is outstanding.
            switch (loopType) {
                case 1:
                    _Binding.llLoading4.setVisibility(View.GONE);
                    loopType = 8;
                    getDatas(false);
                    break;
                case 2:
                    _Binding.llLoading1.setVisibility(View.GONE);
                    loopType = 4;
                    getDatas(false);
                    break;
                case 4:
                    _Binding.llLoading3.setVisibility(View.GONE);
                    loopType = 1;
                    getDatas(false);
                    break;
                case 8:
                    _Binding.llLoading2.setVisibility(View.GONE);
                    // Setting loopType back to 2 without sending ends the chain with fetching
                    // false, so the next confirmed date sends at once.
                    loopType = 2;
                    break;
            }
            // The full overlay goes away after the first data reply, while the per-panel loading
            // views clear one step at a time.
            _Binding.rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending callback and message on handler, so queued replies
        // do not reach handlerMessage after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /*-----------------------------------------------------------------漏电折线图-----------------------------------------------------------------------*/

    /**
     * 初始化漏电折线图
     */
    private void viewSbxlqx1() {
        // The panel opens on the line chart, and the table and bar chart stay hidden until the
        // radio group switches.
        _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat1.llLists.setVisibility(View.GONE);
        _Binding.inCat1.barChart.setVisibility(View.GONE);
        // Binding ldChangeListener to this panel's group is what ties that listener's view changes
        // to inCat1.
        _Binding.inCat1.rg.setOnCheckedChangeListener(ldChangeListener);
        // Each chart gets its own ldTimeName. Both read ldLists at draw time, so the x labels
        // follow whatever data was loaded last.
        ChartUtils.initLineChart(this, _Binding.inCat1.lineChart, new ldTimeName());
        ChartUtils.initBarChart(this, _Binding.inCat1.barChart, new ldTimeName());
    }

    /**
     * 更新漏电折线图
     */
    private void updateSbxlldqx(String[] times, List<CurveData> lines) {
        // The lists are emptied before the guard. A reply with no times or no series therefore
        // hides the table below and leaves the charts untouched, since setData is not called.
        ldBarDS.clear();
        ldLineDS.clear();
        ldLists.clear();
        // Unlike the other three updates, this one also checks that lines is non-null and
        // non-empty before using it.
        if (times != null && times.length > 0 && lines != null && lines.size() > 0) {
            ldLists.add(new CurveData("时间", times));//第一列是时间
            for (int i = 0; i < lines.size(); i++) {
                //折线坐标集合
                ldLists.add(new CurveData(lines.get(i).getTitle(), lines.get(i).getLsts()));
                List<Entry> lineEntry = new ArrayList<>();
                List<BarEntry> barEntry = new ArrayList<>();
                // j indexes times and every series' values together. A series shorter than times
                // makes the lookup throw inside the parse try, and that point keeps its default.
                for (int j = 0; j < times.length; j++) {
                    //获取时间点
                    String time = "";
                    try {
                        // The label is the second space-separated token: an entry "X 08:30" gives
                        // "08:30". An entry without a space throws, is caught, and leaves the
                        // label empty.
                        String[] uses = times[j].split(" ");
                        time = uses[1];
                    } catch (Exception e) {
                    }
                    //漏电
                    float ld = 0;
                    // Only series 0 to 3 are parsed, and each case does the same parse. From the
                    // fifth series on, every point keeps the default 0.
                    switch (i) {
                        case 0:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 2:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 3:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;

                    }
                    // The Entry data is the tooltip text. For time "08:30", title T and 1.5, it is
                    // "08:30\nT：1.5mA". x stays j, so points line up with the time index that
                    // ldTimeName looks up.
                    Entry entry = new Entry(j, ld, time + "\n" + lines.get(i).getTitle() + "：" + ld + "mA");
                    lineEntry.add(entry);

                    BarEntry barentry = new BarEntry(j, ld, time + "\n" + lines.get(i).getTitle() + "：" + ld + "mA");
                    barEntry.add(barentry);
                }

                LineDataSet lineDataSet1 = new LineDataSet(lineEntry, lines.get(i).getTitle());
                lineDataSet1.setLineWidth(2f);
                lineDataSet1.setCircleRadius(3f);
                // Every leakage series is drawn with colors[0], whatever its position.
                lineDataSet1.setCircleColor(colors[0]);
                lineDataSet1.setColor(colors[0]);
                // Cubic Bezier mode draws a smooth curve through the points instead of straight
                // segments.
                lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                ldLineDS.add(lineDataSet1);

                BarDataSet barDataSet = new BarDataSet(barEntry, lines.get(i).getTitle());
                barDataSet.setDrawIcons(false);
                // Bar values are not drawn, so the formatter set on the BarData below has nothing
                // to print for these sets.
                barDataSet.setDrawValues(false);
                barDataSet.setColor(colors[0]);
                ldBarDS.add(barDataSet);
            }
            // All series go into one LineData, then the chart redraws and animates along x over
            // 1000 ms.
            LineData data = new LineData(ldLineDS);
            _Binding.inCat1.lineChart.setData(data);
            _Binding.inCat1.lineChart.invalidate();
            _Binding.inCat1.lineChart.animateX(1000);//执行动画

            BarData barData = new BarData(ldBarDS);
            barData.setValueFormatter(new StackedValueFormatter(false, "", 1));
            barData.setValueTextColor(Color.WHITE);
            _Binding.inCat1.barChart.setData(barData);
            // The leakage bars are not grouped, so bars of different series with the same j share
            // one x position.
            _Binding.inCat1.barChart.setFitBars(true);
            _Binding.inCat1.barChart.invalidate();
            _Binding.inCat1.barChart.animateY(1000);
        }
        /**----------------------------------------表格--------------------------*/
        if (ldLists != null && ldLists.size() > 1) {
            _Binding.inCat1.llListData.setVisibility(View.VISIBLE);
            //动态设置表格数据
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, ldLists, "mA");
            _Binding.inCat1.lvHlist.setAdapter(adapter);
            BaseListAdapter sAdapter = new BaseListAdapter(MacHistoryDQHZActivity.this, ldLists, R.layout.item_history_name, 1);
            _Binding.inCat1.lvSlist.setAdapter(sAdapter);
        } else {
            _Binding.inCat1.llListData.setVisibility(View.GONE);
        }
    }

    /**
     * 漏电折线图的监听
     */
    RadioGroup.OnCheckedChangeListener ldChangeListener = new RadioGroup.OnCheckedChangeListener() {


        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            // The ids are shared by the four panels' identical layouts, so the panel comes from
            // which group this listener was bound to. The chosen tab's indicator strip turns blue,
            // the other two turn white, and exactly one of line chart, bar chart and table list
            // stays visible.
            switch (id) {
                case R.id.rbLv://表格
                    _Binding.inCat1.rbLv.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.vList.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbLine://折线图
                    _Binding.inCat1.rbLine.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat1.vList.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar://柱形图
                    _Binding.inCat1.rbBar.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat1.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.vList.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 漏电折线图X轴时间
     */
    private class ldTimeName extends ValueFormatter {
        private DecimalFormat mFormat;

        public ldTimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float f) {
            String time = "";
            try {
                if (ldLists != null && ldLists.size() > 1) {
                    String[] names = ldLists.get(0).getLsts();
                    if (names != null && names.length < 1) {
                        return "";
                    }
                    if ((int) f < names.length) {
                        //获取时间点
                        String[] uses = names[(int) f].split(" ");
                        time = uses[1];
                    }
                }
            } catch (Exception e) {
            }
            return time;
        }
    }

    /*------------------------------------------------------------------------电流折线图--------------------------------------------------------------------------------*/
    /**
     * 初始化温度折线图
     */
    private void viewSbxlqx2() {
        // Binds inCat2 to wdChangeListener and wdTimeName, matching updateSbxlwdqx, which draws
        // temperature into inCat2.
        _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat2.llLists.setVisibility(View.GONE);
        _Binding.inCat2.barChart.setVisibility(View.GONE);
        _Binding.inCat2.rg.setOnCheckedChangeListener(wdChangeListener);
        ChartUtils.initLineChart(this, _Binding.inCat2.lineChart, new wdTimeName());
        ChartUtils.initBarChart(this, _Binding.inCat2.barChart, new wdTimeName());

    }

    /**
     * 更新电流折线图
     */
    private void updateSbxldlqx(String[] times, List<CurveData> lines) {
        // Only times is checked here. lines must be non-null once times is non-empty. An empty
        // lines list gives empty chart data and, with only the time column in dlLists, a hidden
        // table.
        dlLineDS.clear();
        dlBarDS.clear();
        dlLists.clear();
        if (times != null && times.length > 0) {
            dlLists.add(new CurveData("时间", times));//第一列是时间
            for (int i = 0; i < lines.size(); i++) {
                //折线坐标集合
                List<Entry> lineEntry = new ArrayList<>();
                List<BarEntry> barEntry = new ArrayList<>();
                // The raw strings go to the table, so a reading that fails to parse still appears
                // there although the chart leaves it out.
                dlLists.add(new CurveData(lines.get(i).getTitle(), lines.get(i).getLsts()));
                for (int j = 0; j < times.length; j++) {
                    //获取时间点
                    String time = "";
                    try {
                        String[] uses = times[j].split(" ");
                        time = uses[1];
                    } catch (Exception e) {
                    }
                    //电流，解析失败时为-1，不绘制
                    float ld = -1f;
                    // Only series 0 to 3 are parsed. From the fifth series on, every point stays
                    // −1, giving an empty line and a row of zero-height bars.
                    switch (i) {
                        case 0:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 2:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 3:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;

                    }
                    // Readings that did not parse stay at -1 and get no line point but an empty
                    // bar, so a gap leaves a hole in the line. A reported reading of -1 or lower is
                    // skipped too. The x value stays j, so later points keep their own time slot.
                    if (ld > -1) {
                        Entry entry = new Entry(j, ld, time + "\n" + lines.get(i).getTitle() + "：" + ld + "A");
                        lineEntry.add(entry);

                        BarEntry barentry = new BarEntry(j, ld, time + "\n" + lines.get(i).getTitle() + "：" + ld + "A");
                        barEntry.add(barentry);
                    } else {
                        // The placeholder keeps one bar entry per time slot, which the grouped
                        // layout relies on. Its label stops after "：" with no value.
                        barEntry.add(new BarEntry(j, 0f, time + "\n" + lines.get(i).getTitle() + "："));
                    }
                }
                LineDataSet lineDataSet1 = new LineDataSet(lineEntry, lines.get(i).getTitle());
                lineDataSet1.setLineWidth(2f);
                lineDataSet1.setCircleRadius(3f);
                // colors[i] needs i below 12, the palette length.
                lineDataSet1.setCircleColor(colors[i]);
                lineDataSet1.setColor(colors[i]);
                lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                dlLineDS.add(lineDataSet1);

                BarDataSet barDataSet = new BarDataSet(barEntry, lines.get(i).getTitle());
                barDataSet.setColor(colors[i]);
                barDataSet.setDrawIcons(false);
                barDataSet.setDrawValues(false);
                dlBarDS.add(barDataSet);
            }
            LineData data = new LineData(dlLineDS);
            // Current data is drawn into inCat4, the panel titled with A in init.
            _Binding.inCat4.lineChart.setData(data);
            _Binding.inCat4.lineChart.invalidate();
            _Binding.inCat4.lineChart.animateX(1000);//执行动画


            BarData barData = new BarData(dlBarDS);
            // With zero or one series there is no grouping, so the single set gets a fixed 0.5 bar
            // width and value text size 10.
            if (lines != null && lines.size() < 2) {
                barData.setValueTextSize(10f);
                barData.setBarWidth(0.5f);
            }
            barData.setValueFormatter(new StackedValueFormatter(false, "", 1));
            barData.setValueTextColor(Color.WHITE);
            _Binding.inCat4.barChart.setData(barData);
            // Grouping only happens with two or more lines. Group width is 0.16 + n × (bar +
            // 0.05), and the bar width is chosen so that this is 1.00 for any n, so each time slot
            // spans one x unit and the axis ends at times.length.
            if(lines!=null&&lines.size()>1) {
                float groupSpace = 0.16f;//组间距
                float barSpace = 0.05f;//柱子间的间隔
                // The data set count equals lines.size(). For 2 series: 0.84 / 2 − 0.05 = 0.37,
                // giving a group of 0.16 + 2 × 0.42 = 1.00. For 4 series: 0.16 per bar, giving
                // 0.16 + 4 × 0.21 = 1.00.
                float barWidth = (1f - groupSpace) / _Binding.inCat4.barChart.getBarData().getDataSetCount() - barSpace;//柱子宽度
                _Binding.inCat4.barChart.getBarData().setBarWidth(barWidth);
                _Binding.inCat4.barChart.getBarData().getGroupWidth(groupSpace, barSpace);
                _Binding.inCat4.barChart.getXAxis().setAxisMinimum(0f);
                // The axis spans group width × slot count. With 24 times that is 1.00 × 24 = 24,
                // and the minimum of 0 matches the groupBars start.
                _Binding.inCat4.barChart.getXAxis().setAxisMaximum(_Binding.inCat4.barChart.getBarData().getGroupWidth(groupSpace, barSpace) * times.length);
                // groupBars moves each set's bars from x = j into slot j of width 1.00 starting at
                // 0. It uses the bar width set just above, so setBarWidth must come first.
                _Binding.inCat4.barChart.groupBars(0f, groupSpace, barSpace);
                // Passing null clears any highlight left over from the previous data.
                _Binding.inCat4.barChart.highlightValues(null);
            }
            // Called for both the single and the grouped layout before the redraw and the 1000 ms
            // vertical animation.
            _Binding.inCat4.barChart.setFitBars(true);
            _Binding.inCat4.barChart.invalidate();
            _Binding.inCat4.barChart.animateY(1000);
        }
        /**----------------------------------------表格--------------------------*/
        if (dlLists != null && dlLists.size() > 1) {
            _Binding.inCat4.llListData.setVisibility(View.VISIBLE);
            //动态设置表格数据
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, dlLists, "A");
            _Binding.inCat4.lvHlist.setAdapter(adapter);

            BaseListAdapter sAdapter = new BaseListAdapter(MacHistoryDQHZActivity.this, dlLists, R.layout.item_history_name, 1);
            _Binding.inCat4.lvSlist.setAdapter(sAdapter);
        } else {
            _Binding.inCat4.llListData.setVisibility(View.GONE);
        }
    }

    /**
     * 电流折线图的监听
     */
    RadioGroup.OnCheckedChangeListener dlChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            // Same view switching as the leakage listener, applied to inCat4, which viewSbxlqx4
            // binds it to.
            switch (id) {
                case R.id.rbLv://表格
                    _Binding.inCat4.rbLv.setChecked(true);
                    _Binding.inCat4.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.vList.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat4.lineChart.setVisibility(View.GONE);
                    _Binding.inCat4.barChart.setVisibility(View.GONE);
                    _Binding.inCat4.llLists.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbLine://折线图
                    _Binding.inCat4.rbLine.setChecked(true);
                    _Binding.inCat4.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat4.vList.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat4.barChart.setVisibility(View.GONE);
                    _Binding.inCat4.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar://柱形图
                    _Binding.inCat4.rbBar.setChecked(true);
                    _Binding.inCat4.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat4.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.vList.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.lineChart.setVisibility(View.GONE);
                    _Binding.inCat4.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat4.llLists.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 电流折线图X轴时间
     */
    private class dlTimeName extends ValueFormatter {
        private DecimalFormat mFormat;

        public dlTimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float f) {
            String time = "";
            try {
                if (dlLists != null && dlLists.size() > 1) {
                    String[] names = dlLists.get(0).getLsts();
                    if (names != null && names.length < 1) {
                        return "";
                    }
                    if ((int) f < names.length) {
                        //获取时间点
                        String[] uses = names[(int) f].split(" ");
                        time = uses[1];
                    }
                }
            } catch (Exception e) {
            }
            return time;
        }
    }

    /*------------------------------------------------------------------------温度折线图--------------------------------------------------------------------------------*/
    /**
     * 初始化电压折线图
     */
    private void viewSbxlqx3() {
        // Binds inCat3 to dyChangeListener and dyTimeName, matching updateSbxldyqx, which draws
        // voltage into inCat3.
        _Binding.inCat3.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat3.llLists.setVisibility(View.GONE);
        _Binding.inCat3.barChart.setVisibility(View.GONE);
        _Binding.inCat3.rg.setOnCheckedChangeListener(dyChangeListener);
        ChartUtils.initLineChart(this, _Binding.inCat3.lineChart, new dyTimeName());
        ChartUtils.initBarChart(this, _Binding.inCat3.barChart, new dyTimeName());
    }

    /**
     * 更新温度折线图
     */
    private void updateSbxlwdqx(String[] times, List<CurveData> lines) {
        // Same flow as the current update, except that it writes to inCat2, uses ℃ and spaces bars
        // 0.06 apart. lines must again be non-null when times is non-empty.
        wdLineDS.clear();
        wdBarDS.clear();
        wdLists.clear();
        if (times != null && times.length > 0) {
            wdLists.add(new CurveData("时间", times));//第一列是时间
            for (int i = 0; i < lines.size(); i++) {
                //折线坐标集合
                List<Entry> lineEntry = new ArrayList<>();
                List<BarEntry> barEntry = new ArrayList<>();
                // The raw strings go into the table column unparsed.
                wdLists.add(new CurveData(lines.get(i).getTitle(), lines.get(i).getLsts()));
                for (int j = 0; j < times.length; j++) {
                    //获取时间点
                    String time = "";
                    try {
                        String[] uses = times[j].split(" ");
                        time = uses[1];
                    } catch (Exception e) {
                    }
                    //温度，解析失败时为-1，不绘制
                    float ld = -1f;
                    // Only series 0 to 3 are parsed, so from the fifth series on every point stays
                    // −1 and is left out of the line.
                    switch (i) {
                        case 0:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 2:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 3:
                            try {
                                ld = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;

                    }
                    // With the −1 threshold, a reported temperature of −1 ℃ or below, such as −5,
                    // gets the same treatment as a failed parse: no line point and a zero
                    // placeholder bar.
                    if (ld > -1) {
                        // The tooltip ends with ℃, for example "08:30\nT：36.5℃".
                        Entry entry = new Entry(j, ld, time + "\n" + lines.get(i).getTitle() + "：" + ld + "℃");
                        lineEntry.add(entry);

                        BarEntry barentry = new BarEntry(j, ld, time + "\n" + lines.get(i).getTitle() + "：" + ld + "℃");
                        barEntry.add(barentry);
                    } else {
                        barEntry.add(new BarEntry(j, 0f, time + "\n" + lines.get(i).getTitle() + "："));
                    }
                }
                LineDataSet lineDataSet1 = new LineDataSet(lineEntry, lines.get(i).getTitle());
                lineDataSet1.setLineWidth(2f);
                lineDataSet1.setCircleRadius(3f);
                // colors[i] needs i below 12.
                lineDataSet1.setCircleColor(colors[i]);
                lineDataSet1.setColor(colors[i]);
                lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                wdLineDS.add(lineDataSet1);

                BarDataSet barDataSet = new BarDataSet(barEntry, lines.get(i).getTitle());
                barDataSet.setColor(colors[i]);
                barDataSet.setDrawIcons(false);
                barDataSet.setDrawValues(false);
                wdBarDS.add(barDataSet);
            }
            LineData data = new LineData(wdLineDS);
            // Temperature data is drawn into inCat2, the panel titled with ℃ in init.
            _Binding.inCat2.lineChart.setData(data);
            _Binding.inCat2.lineChart.invalidate();
            _Binding.inCat2.lineChart.animateX(1000);//执行动画


            BarData barData = new BarData(wdBarDS);
            // Zero or one series: a fixed 0.5 bar width and text size 10, with no grouping.
            if (lines != null && lines.size() < 2) {
                barData.setValueTextSize(10f);
                barData.setBarWidth(0.5f);
            }
            barData.setValueFormatter(new StackedValueFormatter(false, "", 1));
            barData.setValueTextColor(Color.WHITE);
            _Binding.inCat2.barChart.setData(barData);
            // Here bars are 0.06 apart, and the bar width makes a group 0.16 + n × (bar + 0.06) =
            // 1.00 wide for any n.
            if(lines!=null&&lines.size()>1) {
                float groupSpace = 0.16f;//组间距
                float barSpace = 0.06f;//柱子间的间隔
                // For 3 series: 0.84 / 3 − 0.06 = 0.22, giving a group of 0.16 + 3 × 0.28 = 1.00.
                // For 2 series: 0.36, giving 0.16 + 2 × 0.42 = 1.00.
                float barWidth = (1f - groupSpace) / _Binding.inCat2.barChart.getBarData().getDataSetCount() - barSpace;//柱子宽度
                _Binding.inCat2.barChart.getBarData().setBarWidth(barWidth);
                _Binding.inCat2.barChart.getBarData().getGroupWidth(groupSpace, barSpace);
                _Binding.inCat2.barChart.getXAxis().setAxisMinimum(0f);
                // Grouping runs before the axis maximum is set here. The maximum depends only on
                // the group width and the slot count, so this order gives the same range as in the
                // current chart.
                _Binding.inCat2.barChart.groupBars(0f, groupSpace, barSpace);
                // With 24 times the axis runs from 0 to 24.
                _Binding.inCat2.barChart.getXAxis().setAxisMaximum(_Binding.inCat2.barChart.getBarData().getGroupWidth(groupSpace, barSpace) * times.length);
                _Binding.inCat2.barChart.highlightValues(null);
            }
            _Binding.inCat2.barChart.setFitBars(true);
            _Binding.inCat2.barChart.invalidate();
            _Binding.inCat2.barChart.animateY(1000);
        }
        /**----------------------------------------表格--------------------------*/
        if (wdLists != null && wdLists.size() > 1) {
            _Binding.inCat2.llListData.setVisibility(View.VISIBLE);
            //动态设置表格数据
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, wdLists, "℃");
            _Binding.inCat2.lvHlist.setAdapter(adapter);

            BaseListAdapter sAdapter = new BaseListAdapter(MacHistoryDQHZActivity.this, wdLists, R.layout.item_history_name, 1);
            _Binding.inCat2.lvSlist.setAdapter(sAdapter);
        } else {
            _Binding.inCat2.llListData.setVisibility(View.GONE);
        }
    }

    /**
     * 温度折线图的监听
     */
    RadioGroup.OnCheckedChangeListener wdChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            // Same view switching, applied to inCat2, which viewSbxlqx2 binds it to.
            switch (id) {
                case R.id.rbLv://表格
                    _Binding.inCat2.rbLv.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.vList.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbLine://折线图
                    _Binding.inCat2.rbLine.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat2.vList.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar://柱形图
                    _Binding.inCat2.rbBar.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat2.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.vList.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 温度折线图X轴时间
     */
    private class wdTimeName extends ValueFormatter {
        private DecimalFormat mFormat;

        public wdTimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float f) {
            String time = "";
            try {
                if (wdLists != null && wdLists.size() > 1) {
                    String[] names = wdLists.get(0).getLsts();
                    if (names != null && names.length < 1) {
                        return "";
                    }
                    if ((int) f < names.length) {
                        //获取时间点
                        String[] uses = names[(int) f].split(" ");
                        time = uses[1];
                    }
                }
            } catch (Exception e) {
            }
            return time;
        }
    }

    /*------------------------------------------------------------------------电压折线图--------------------------------------------------------------------------------*/
    /**
     * 初始化电流折线图
     */
    private void viewSbxlqx4() {
        // Binds inCat4 to dlChangeListener and dlTimeName, matching updateSbxldlqx, which draws
        // current into inCat4.
        _Binding.inCat4.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat4.llLists.setVisibility(View.GONE);
        _Binding.inCat4.barChart.setVisibility(View.GONE);
        _Binding.inCat4.rg.setOnCheckedChangeListener(dlChangeListener);
        ChartUtils.initLineChart(this, _Binding.inCat4.lineChart, new dlTimeName());
        ChartUtils.initBarChart(this, _Binding.inCat4.barChart, new dlTimeName());
    }

    /**
     * 更新电压折线图
     */
    private void updateSbxldyqx(String[] times, List<CurveData> lines) {
        // Voltage follows the leakage pattern of plotting every slot, but draws into inCat3 and
        // groups bars like current. Only times is checked, so lines must be non-null when times is
        // non-empty.
        dyLineDS.clear();
        dyBarDS.clear();
        dyLists.clear();
        if (times != null && times.length > 0) {
            dyLists.add(new CurveData("时间", times));//第一列是时间
            for (int i = 0; i < lines.size(); i++) {
                //折线坐标集合
                List<Entry> lineEntry = new ArrayList<>();
                List<BarEntry> barEntry = new ArrayList<>();
                // The raw strings go to the table, so a reading that fails to parse shows there as
                // received.
                dyLists.add(new CurveData(lines.get(i).getTitle(), lines.get(i).getLsts()));
                for (int j = 0; j < times.length; j++) {
                    //获取时间点
                    String time = "";
                    try {
                        String[] uses = times[j].split(" ");
                        time = uses[1];
                    } catch (Exception e) {
                    }
                    //电压
                    float dy = 0;
                    switch (i) {
                        case 0:
                            try {
                                dy = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                            try {
                                dy = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 2:
                            try {
                                dy = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;
                        case 3:
                            try {
                                dy = Float.parseFloat(lines.get(i).getLsts()[j]);
                            } catch (Exception e) {
                            }
                            break;

                    }
                    // Every time slot gets both a point and a bar. The tooltip ends with V, for
                    // example "08:30\nT：220.0V".
                    Entry entry = new Entry(j, dy, time + "\n" + lines.get(i).getTitle() + "：" + dy + "V");
                    lineEntry.add(entry);

                    BarEntry barentry = new BarEntry(j, dy, time + "\n" + lines.get(i).getTitle() + "：" + dy + "V");
                    barEntry.add(barentry);
                }
                LineDataSet lineDataSet1 = new LineDataSet(lineEntry, lines.get(i).getTitle());
                lineDataSet1.setLineWidth(2f);
                lineDataSet1.setCircleRadius(3f);
                // colors[i] needs i below 12.
                lineDataSet1.setCircleColor(colors[i]);
                lineDataSet1.setColor(colors[i]);
                lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                dyLineDS.add(lineDataSet1);

                BarDataSet barDataSet = new BarDataSet(barEntry, lines.get(i).getTitle());
                barDataSet.setColor(colors[i]);
                barDataSet.setDrawIcons(false);
                barDataSet.setDrawValues(false);
                dyBarDS.add(barDataSet);
            }
            LineData data = new LineData(dyLineDS);
            // Voltage data is drawn into inCat3, the panel titled with V in init.
            _Binding.inCat3.lineChart.setData(data);
            _Binding.inCat3.lineChart.invalidate();
            _Binding.inCat3.lineChart.animateX(1000);//执行动画

            BarData barData = new BarData(dyBarDS);
            // Zero or one series: a fixed 0.5 bar width and text size 10, with no grouping.
            if (lines != null && lines.size() < 2) {
                barData.setValueTextSize(10f);
                barData.setBarWidth(0.5f);
            }
            barData.setValueFormatter(new StackedValueFormatter(false, "", 1));
            barData.setValueTextColor(Color.WHITE);
            _Binding.inCat3.barChart.setData(barData);
            // Same grouping as current: the bar width makes the group width 0.16 + n × (bar +
            // 0.05) come to 1.00 per time slot for any n.
            if(lines!=null&&lines.size()>1) {
                float groupSpace = 0.16f;//组间距
                float barSpace = 0.05f;//柱子间的间隔
                // Same sizing as current. For 3 series: 0.84 / 3 − 0.05 = 0.23, giving a group of
                // 0.16 + 3 × 0.28 = 1.00.
                float barWidth = (1f - groupSpace) / _Binding.inCat3.barChart.getBarData().getDataSetCount() - barSpace;//柱子宽度
                _Binding.inCat3.barChart.getBarData().setBarWidth(barWidth);
                _Binding.inCat3.barChart.getBarData().getGroupWidth(groupSpace, barSpace);
                _Binding.inCat3.barChart.getXAxis().setAxisMinimum(0f);
                // The axis ends at 1.00 × times.length, so each group fills one unit from 0.
                _Binding.inCat3.barChart.getXAxis().setAxisMaximum(_Binding.inCat3.barChart.getBarData().getGroupWidth(groupSpace, barSpace) * times.length);
                // Placed after setBarWidth, because the grouped layout uses the current bar width.
                _Binding.inCat3.barChart.groupBars(0f, groupSpace, barSpace);
                _Binding.inCat3.barChart.highlightValues(null);
            }
            _Binding.inCat3.barChart.setFitBars(true);
            _Binding.inCat3.barChart.invalidate();
            _Binding.inCat3.barChart.animateY(1000);
        }
        /**----------------------------------------表格--------------------------*/
        if (dyLists != null && dyLists.size() > 1) {
            _Binding.inCat3.llListData.setVisibility(View.VISIBLE);
            //动态设置表格数据
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, dyLists, "V");
            _Binding.inCat3.lvHlist.setAdapter(adapter);
            BaseListAdapter sAdapter = new BaseListAdapter(MacHistoryDQHZActivity.this, dyLists, R.layout.item_history_name, 1);
            _Binding.inCat3.lvSlist.setAdapter(sAdapter);
        } else {
            _Binding.inCat3.llListData.setVisibility(View.GONE);
        }
    }

    /**
     * 电压折线图的监听
     */
    RadioGroup.OnCheckedChangeListener dyChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            // Same view switching, applied to inCat3, which viewSbxlqx3 binds it to.
            switch (id) {
                case R.id.rbLv://表格
                    _Binding.inCat3.rbLv.setChecked(true);
                    _Binding.inCat3.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.vList.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat3.lineChart.setVisibility(View.GONE);
                    _Binding.inCat3.barChart.setVisibility(View.GONE);
                    _Binding.inCat3.llLists.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbLine://折线图
                    _Binding.inCat3.rbLine.setChecked(true);
                    _Binding.inCat3.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat3.vList.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat3.barChart.setVisibility(View.GONE);
                    _Binding.inCat3.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar://柱形图
                    _Binding.inCat3.rbBar.setChecked(true);
                    _Binding.inCat3.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat3.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.vList.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.lineChart.setVisibility(View.GONE);
                    _Binding.inCat3.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat3.llLists.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 电压折线图X轴时间
     */
    private class dyTimeName extends ValueFormatter {
        private DecimalFormat mFormat;

        public dyTimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float f) {
            String time = "";
            try {
                if (dyLists != null && dyLists.size() > 1) {
                    String[] names = dyLists.get(0).getLsts();
                    if (names != null && names.length < 1) {
                        return "";
                    }
                    if ((int) f < names.length) {
                        //获取时间点
                        String[] uses = names[(int) f].split(" ");
                        time = uses[1];
                    }
                }
            } catch (Exception e) {
            }
            return time;
        }
    }

}
