/*
 * Shows one device's recorded readings for a chosen day as a line chart, a bar chart and a table,
 * in two panels. The first panel is temperature for equipmentType 11 and light intensity for any
 * other type; the second is humidity. onCreate reads the device mac and type from the intent. init
 * sets today's date and passes addrsDatas and the handler to IntefaceManager.sendEffectAddr; when
 * message 4 arrives, handlerMessage selects the first node in addrsDatas and calls getDatas.
 * getDatas posts a ChannelHistoryWSD request, and its callback sends message 1, which copies the
 * time list into sjDatas and redraws both panels. Choosing another node in the popup or another
 * date in the dialog runs getDatas again, and TimeName maps chart x indexes back to times through
 * sjDatas.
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
import com.hjq.http.request.PostRequest;
import com.zalnovex.activity.databinding.ActHistorycurveBinding;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.adapter.MacHistoryAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.model.ChannelHistoryWSD;
import com.zalnovex.model.CurveData;
import com.zalnovex.model.EffectAddr;
import com.zalnovex.model.HttpData;
import com.zalnovex.toole.ChartUtils;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//设备历史温湿度曲线
public class MacHistoryWSDActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActHistorycurveBinding _Binding;
    /**
     * All work that finishes after a network call returns to handlerMessage through this handler,
     * as message 1, 3 or 4.
     */
    private HandlerUtil.HandlerMessage handler;

    /**
     * Palette of packed color ints; both panels draw their single series in colors[0].
     */
    private final int[] colors = new int[]{
            -39065, -4807970, -10833425, -18048, -2590080, -7497549,
            -1716467, -13757218, -1374440, -8323328, -65281, -8355776
    };
    /**
     * State for the first panel. wdLists feeds the table as a time column plus a value column, and
     * the two data set lists are cleared and refilled on each update.
     */
    private List<CurveData> wdLists = new ArrayList<>();
    private ArrayList<ILineDataSet> wdLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> wdBarDS = new ArrayList<>();

    /**
     * Humidity panel state, built the same way as the first panel's.
     */
    private List<CurveData> sdLists = new ArrayList<>();
    private ArrayList<ILineDataSet> sdLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> sdBarDS = new ArrayList<>();

    /**
     * Day sent as the request's time and shown in tvDate; starts as Tooles.getday() and is
     * replaced when the date dialog is confirmed.
     */
    private String dateTime = "";
    /**
     * mac comes from the intent. addr is the selected node id, and getDatas sends no request while
     * it is empty.
     */
    private String mac = "";
    private String addr = "";
    private String addrName = "";
    private String unit = ""; //单位
    private String textName = "";//显示的名称
    /**
     * Defaults to 11, which labels the first panel temperature; 14 stops message 1 from updating
     * the humidity panel.
     */
    private int equipmentType = 11;

    /**
     * Node names in the same order as addrsDatas, so a popup index picks the addrsDatas entry at
     * the same position; stays null until message 4 finds nodes.
     */
    private String[] popupDatas = null;
    private List<EffectAddr> addrsDatas = new ArrayList<>();

    /**
     * Holds the result of the latest history request, and is reset to null when a request starts.
     */
    public ChannelHistoryWSD.Bean channelHistory = null;
    /**
     * Time strings of the current history. TimeName reads them for the axis labels, and message 1
     * replaces them together with the charts.
     */
    private String[] sjDatas = null;


    @Override
    public void handlerMessage(Message msg) {
        // Message 1 ends a history request, 3 reloads with the loading views shown, and 4 handles
        // the node list in addrsDatas.
        switch (msg.what) {
            case 1:
                // If there is no result or no time list, all four charts are cleared instead; in
                // both branches the three loading views are then hidden.
                if (channelHistory != null && channelHistory.getTimeList() != null) {
                    sjDatas = channelHistory.getTimeList();
                    updateSbxlwdqx(channelHistory.getTimeList(), channelHistory.getTemList());
                    // Type 14 leaves the humidity panel as it was.
                    if (equipmentType != 14) {
                        updateSbxlsdqx(channelHistory.getTimeList(), channelHistory.getHumList());
                    }
                } else {
                    _Binding.inCat1.lineChart.clear();
                    _Binding.inCat1.barChart.clear();
                    _Binding.inCat2.lineChart.clear();
                    _Binding.inCat2.barChart.clear();
                }
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.llLoading1.setVisibility(View.GONE);
                _Binding.llLoading2.setVisibility(View.GONE);
                break;
            case 3:
                getDatas(true);
                break;
            case 4:
                // The first node becomes the selection and is requested at once; with no nodes,
                // the label is emptied and loading is hidden without any request.
                if (addrsDatas != null && addrsDatas.size() > 0) {
                    popupDatas = new String[addrsDatas.size()];
                    for (int i = 0; i < addrsDatas.size(); i++) {
                        popupDatas[i] = addrsDatas.get(i).getNodeName();
                    }
                    _Binding.tvLine.setText(addrsDatas.get(0).getNodeName());
                    addr = addrsDatas.get(0).getNodeId();
                    addrName = addrsDatas.get(0).getNodeName();
                    getDatas(true);
                } else {
                    _Binding.tvLine.setText("");
                    _Binding.rlLoading.setVisibility(View.GONE);
                    _Binding.llLoading1.setVisibility(View.GONE);
                    _Binding.llLoading2.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * xz shows the three loading views, and message 1 hides them again. With no node selected, no
     * request is sent.
     */
    private void getDatas(boolean xz) {
        if (xz) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
            _Binding.llLoading1.setVisibility(View.VISIBLE);
            _Binding.llLoading2.setVisibility(View.VISIBLE);

        }
        if (addr != null && addr.length() >= 1) {
            // Reset before the request so that message 1 never redraws the previous node's or
            // date's result.
            channelHistory = null;
            ((PostRequest) EasyHttp.post(this)
                    .api(new ChannelHistoryWSD()
                            .setMac(mac)
                            .setNodeId(addr)
                            .setTime(dateTime)))
                    .request(new HttpCallback<HttpData<ChannelHistoryWSD.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<ChannelHistoryWSD.Bean> result) {
                            try {
                                // On a null result or a failure, channelHistory stays null, so
                                // message 1 clears the charts.
                                if (result != null && result.getData() != null) {
                                    channelHistory = result.getData();
                                }
                            } catch (Exception e) {

                            }
                            // Message 1 is sent on success, on a caught exception and on failure
                            // alike, so the loading views are hidden once the request ends.
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            handler.sendEmptyMessage(1);
                        }
                    });
        }
    }


    private void getAddr() {
        // Hands over addrsDatas and the handler; message 4 later reads addrsDatas to build the
        // popup names.
        IntefaceManager.sendEffectAddr(mac, addrsDatas, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this._Binding = DataBindingUtil.setContentView(this, R.layout.act_historycurve);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Created before init, because getAddr passes it on right away.
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        // Falls back to 11, the temperature layout, when the extra is missing.
        equipmentType = getIntent().getIntExtra("equipmentType", 11);

        init();
    }

    private void init() {

        //滚动到顶部
        _Binding.scroll.smoothScrollTo(0, 0);
        dateTime = Tooles.getday();
        _Binding.tvDate.setText(dateTime);

        // The third and fourth chart containers are hidden for every equipment type.
        _Binding.rlChart3.setVisibility(View.GONE);
        _Binding.rlChart4.setVisibility(View.GONE);
        // Type 11 labels the first panel temperature in ℃. Any other type labels it light
        // intensity in Lux and hides rlChart2. unit and textName go into every point label.
        if (equipmentType == 11) {
            _Binding.inCat1.tvType.setText(getString(R.string.s_wd) + "（℃）");
            unit = "℃";
            textName = getString(R.string.s_wd);
        } else {
            _Binding.inCat1.tvType.setText(getString(R.string.s_gzd) + "（Lux）");
            unit = "Lux";
            textName = getString(R.string.s_gzd);
            _Binding.rlChart2.setVisibility(View.GONE);
        }
        _Binding.inCat2.tvType.setText(getString(R.string.s_sd) + "（%RH）");


        getAddr();

        // Each panel gets its radio listener and chart setup, with TimeName formatting the x axis.
        viewSbxlqx1();
        viewSbxlqx2();
    }

    //温度曲线
    private void viewSbxlqx1() {
        // The line chart is shown first, matching the rbLine tab.
        _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat1.llLists.setVisibility(View.GONE);
        _Binding.inCat1.barChart.setVisibility(View.GONE);

        _Binding.inCat1.rg.setOnCheckedChangeListener(wdChangeListener);
        ChartUtils.initLineChart(this, _Binding.inCat1.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat1.barChart, new TimeName());
    }

    /**
     * Each tab shows one of the line chart, bar chart or table, hides the other two, and moves the
     * blue underline to its own view.
     */
    private RadioGroup.OnCheckedChangeListener wdChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Both panels use the same IDs; this listener is registered only on inCat1.rg, so it
            // acts only on inCat1 views.
            switch (checkedId) {
                case R.id.rbLine:
                    _Binding.inCat1.rbLine.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat1.vLine.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat1.vList.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar:
                    _Binding.inCat1.rbBar.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat1.vLine.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat1.vList.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLv:
                    _Binding.inCat1.rbLv.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat1.vLine.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat1.vList.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Rebuilds the first panel from parallel arrays, where sjDatas[i] is the time and wdDatas[i]
     * the reading for point i.
     */
    private void updateSbxlwdqx(String[] sjDatas, String[] wdDatas) {
        int i;
        Entry entry;
        float w;
        BarEntry entry1;
        // Clearing first means an empty or null wdDatas leaves wdLists empty, which hides the
        // table below.
        wdBarDS.clear();
        wdLineDS.clear();
        wdLists.clear();

        List<Entry> datas1 = new ArrayList<>();
        List<BarEntry> datas2 = new ArrayList<>();
        if (wdDatas != null && wdDatas.length > 0) {
            wdLists.add(new CurveData("时间", sjDatas));
            wdLists.add(new CurveData(textName, wdDatas));
            // The loop runs over wdDatas. A missing sjDatas entry throws inside the second try,
            // and that point keeps an empty time.
            for (i = 0; i < wdDatas.length; i++) {
                // -1 marks an unreadable value, so a parse failure drops the point from both
                // charts.
                w = -1;
                try {
                    w = Float.parseFloat(wdDatas[i]);
                } catch (Exception e) {

                }
                String sj = "";
                try {
                    // Keeps the part after the first space, e.g. "day 08:30" gives "08:30"; a
                    // string with no space leaves the time empty.
                    sj = sjDatas[i].split(" ")[1];
                } catch (Exception e) {

                }

                // Readings at or below -1 are left out of both charts but still appear in the
                // table. x stays the array index, so a skipped point leaves a gap. For "23.5" at i
                // = 4, the entry is (4, 23.5), labelled with the time, a newline, then textName,
                // "：23.5" and the unit.
                if (w > -1) {
                    entry = new Entry(i, w, sj + "\n" + textName + "：" + w + unit);
                    entry1 = new BarEntry(i, w, sj + "\n" + textName + "：" + w + unit);
                    datas1.add(entry);
                    datas2.add(entry1);
                }
            }
            LineDataSet data1 = new LineDataSet(datas1, textName);//展示的名称
            data1.setLineWidth(2f);
            data1.setCircleRadius(3f);
            data1.setCircleColor(colors[0]);
            data1.setColor(colors[0]);
            // A smoothed curve of width 2 with radius-3 point circles, in colors[0].
            data1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            wdLineDS.add(data1);
            LineData lineData = new LineData(wdLineDS);
            _Binding.inCat1.lineChart.setData(lineData);
            _Binding.inCat1.lineChart.invalidate();
            _Binding.inCat1.lineChart.animateX(1000);

            BarDataSet set1;
            set1 = new BarDataSet(datas2, textName);
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(colors[0]);
            wdBarDS.add(set1);
            BarData data = new BarData(wdBarDS);
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data.setValueTextColor(0xffffffff);
            _Binding.inCat1.barChart.setData(data);
            // setFitBars pads the x range by half a bar width on each side, so the first and last
            // bars are not cut off.
            _Binding.inCat1.barChart.setFitBars(true);
            _Binding.inCat1.barChart.invalidate();
            _Binding.inCat1.barChart.animateY(1000);

        }
        // wdLists holds two entries only when readings existed. The table then gets
        // MacHistoryAdapter with the unit for lvHlist and a BaseListAdapter for lvSlist.
        if (wdLists != null && wdLists.size() > 1) {
            _Binding.inCat1.llListData.setVisibility(View.VISIBLE);
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, wdLists, unit);
            _Binding.inCat1.lvHlist.setAdapter(adapter);
            BaseListAdapter adapter1 = new BaseListAdapter(this, wdLists, R.layout.item_history_name, 1);
            _Binding.inCat1.lvSlist.setAdapter(adapter1);
        } else {
            _Binding.inCat1.llListData.setVisibility(View.GONE);
        }
    }

    //湿度曲线
    private void viewSbxlqx2() {
        // Same starting view as the first panel.
        _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat2.llLists.setVisibility(View.GONE);
        _Binding.inCat2.barChart.setVisibility(View.GONE);

        _Binding.inCat2.rg.setOnCheckedChangeListener(sdChangeListener);
        ChartUtils.initLineChart(this, _Binding.inCat2.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat2.barChart, new TimeName());
    }

    /**
     * Mirror of wdChangeListener, acting on the inCat2 views.
     */
    private RadioGroup.OnCheckedChangeListener sdChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLine:
                    _Binding.inCat2.rbLine.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat2.vLine.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat2.vList.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar:
                    _Binding.inCat2.rbBar.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat2.vLine.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat2.vList.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLv:
                    _Binding.inCat2.rbLv.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat2.vLine.setBackgroundColor(0xFFFFFFFF);
                    _Binding.inCat2.vList.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Works like the first-panel update, with humidity always shown in %RH. Here the loop runs
     * over sjDatas, and the table rows are added before any check.
     */
    private void updateSbxlsdqx(String[] sjDatas, String[] sdDatas) {
        int i;
        Entry entry;
        BarEntry entry1;
        float w;
        sdLineDS.clear();
        sdBarDS.clear();
        sdLists.clear();

        // Added without a check, so sdLists always has two entries and the table is shown even
        // when sdDatas is null.
        sdLists.add(new CurveData("时间", sjDatas));
        sdLists.add(new CurveData(getString(R.string.s_sd), sdDatas));

        if (sjDatas != null && sjDatas.length > 0) {
            List<Entry> datas1 = new ArrayList<>();
            List<BarEntry> datas2 = new ArrayList<>();
            LineData lineData = null;
            BarData barData = null;
            for (i = 0; i < sjDatas.length; i++) {
                w = -1;
                String sj = "";
                try {
                    sj = sjDatas[i].split(" ")[1];
                } catch (Exception e) {

                }
                // A null sdDatas, or one shorter than sjDatas, throws here and leaves w at -1, so
                // the point is skipped.
                try {
                    w = Float.parseFloat(sdDatas[i]);
                } catch (Exception e) {
                }
                if (w > -1) {
                    entry = new Entry(i, w, sj + "\n" + getString(R.string.s_sd) + "：" + w + "%RH");
                    entry1 = new BarEntry(i, w, sj + "\n" + getString(R.string.s_sd) + "：" + w + "%RH");
                    datas1.add(entry);
                    datas2.add(entry1);
                }
            }

            LineDataSet data1 = new LineDataSet(datas1, getString(R.string.s_sd));
            data1.setLineWidth(2f);
            data1.setCircleRadius(3f);
            data1.setCircleColor(colors[0]);
            data1.setColor(colors[0]);
            data1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            sdLineDS.add(data1);

            BarDataSet set1 = new BarDataSet(datas2, getString(R.string.s_sd));
            set1.setColor(colors[0]);
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            sdBarDS.add(set1);

            lineData = new LineData(sdLineDS);
            _Binding.inCat2.lineChart.setData(lineData);
            _Binding.inCat2.lineChart.invalidate();
            _Binding.inCat2.lineChart.animateX(1000);

            barData = new BarData(sdBarDS);
            barData.setValueTextSize(10f);
            // Bars take half of each x slot; the first panel keeps the library's default width.
            barData.setBarWidth(0.5f);
            barData.setValueFormatter(new StackedValueFormatter(false, "", 1));
            barData.setValueTextColor(0xffffffff);
            _Binding.inCat2.barChart.setData(barData);
            _Binding.inCat2.barChart.setFitBars(true);
            _Binding.inCat2.barChart.invalidate();
            _Binding.inCat2.barChart.animateY(1000);
        }
        if (sdLists != null && sdLists.size() > 1) {
            _Binding.inCat2.llListData.setVisibility(View.VISIBLE);
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, sdLists, "%RH");
            _Binding.inCat2.lvHlist.setAdapter(adapter);
            BaseListAdapter adapter1 = new BaseListAdapter(this, sdLists, R.layout.item_history_name, 1);
            _Binding.inCat2.lvSlist.setAdapter(adapter1);
        } else {
            _Binding.inCat2.llListData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so handlerMessage is not run on pending ones after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Dispatches on the tapped view's tag, which must be an integer string or parseInt throws. Tag
     * 2 opens the date dialog; any other number opens the node popup.
     */
    public void itemAction(View view) {
        switch (Integer.parseInt((String) view.getTag())) {
            case 2:
                SmallDialog smallDialog = new SmallDialog();
                smallDialog.setActivityTimeChoose(this, dateTime, 1);
                //设置时间选择器监听器
                smallDialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                    @Override
                    public void confirm(String dateStr) {
                        // All four charts are cleared and redrawn empty before the new date's data
                        // is requested.
                        _Binding.inCat2.lineChart.clear();
                        _Binding.inCat2.barChart.clear();
                        _Binding.inCat2.lineChart.invalidate();
                        _Binding.inCat2.barChart.invalidate();
                        _Binding.inCat1.lineChart.clear();
                        _Binding.inCat1.barChart.clear();
                        _Binding.inCat1.lineChart.invalidate();
                        _Binding.inCat1.barChart.invalidate();

                        dateTime = dateStr;
                        _Binding.tvDate.setText(dateTime);

                        getDatas(true);
                    }
                });
                break;
            default:
                if (popupDatas != null && popupDatas.length > 0) {
                    // xzd is the name of the current node, passed along with all node names.
                    String xzd = addrName;
                    // Fills location with rlLine's on-screen x and y.
                    _Binding.rlLine.getLocationOnScreen(location);
                    // Space from the bottom of rlLine to the bottom of llAllView, minus a 10 px
                    // margin, passed to the popup. For example, a height of 2000, rlLine at screen
                    // y 300 and an rlLine height of 100 give 2000 − 300 − 10 − 100 = 1590.
                    int dif = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.rlLine.getHeight();
                    CheckListPopupWindow checkListPopupWindow =
                            new CheckListPopupWindow(this, view,
                                    dif,
                                    _Binding.tvLine,
                                    _Binding.ivLine, xzd, popupDatas);
                    checkListPopupWindow.setListPopupListener(popupListener);
                    checkListPopupWindow.show();
                } else {
                    // Shown when message 4 found no nodes.
                    ToastUtils.showTextToast(MacHistoryWSDActivity.this, "该设备无线路!");
                }

                break;
        }
    }

    ListPopupListener popupListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String s, int i) {
            // i indexes addrsDatas directly, which matches because popupDatas was built from
            // addrsDatas in the same order. The new node is fetched for the current dateTime.
            addr = addrsDatas.get(i).getNodeId();
            addrName = addrsDatas.get(i).getNodeName();
            getDatas(true);
        }
    };

    /**
     * Reused buffer for getLocationOnScreen: [0] is x and [1] is y.
     */
    private final int[] location = new int[2];

    /**
     * x-axis formatter for all four charts. It turns a point index back into the time part of
     * sjDatas at that index.
     */
    private class TimeName extends ValueFormatter {
        private DecimalFormat mFormat;

        public TimeName() {
            this.mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {
            String str = "";
            try {
                if (sjDatas.length < 1) {
                    return "";
                }
                int v = (int) value;
                if (v < sjDatas.length) {
                    str = sjDatas[(int) v].split(" ")[1];
                }
            } catch (Exception e) {

            }
            return str;
        }
    }

}
