/*
 * Shows one device's readings for one day in four panels: inCat1 in mA, inCat2 in ℃, inCat3 in V
 * and inCat4 in A. Each panel can switch between a line chart, a bar chart and a table. At
 * start-up, getAddr hands addrsDatas and the handler to IntefaceManager; the handler's case 4 then
 * picks the first line, and getDatas posts a ChannelHistory request for the mac, line and day.
 * Both outcomes of that request post message 1, whose case passes the response arrays to the four
 * update methods; each one rebuilds its panel's data sets and adapters from scratch. Picking
 * another line in the popup or another day in the dialog clears the charts and repeats the
 * request. Shared state is the selected addr, dateTime, the last response in channelHistory and
 * the x labels in sjDatas, which the TimeName axis formatters read.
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
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.model.ChannelHistory;
import com.zalnovex.model.CurveData;
import com.zalnovex.model.EffectAddr;
import com.zalnovex.model.HttpData;
import com.zalnovex.toole.ChartUtils;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 当日曲线
 */
public class MacHistoryActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Binding for act_historycurve; inCat1 to inCat4 are the four panels, each with its own rg,
     * lineChart, barChart, llLists, llListData and list views. It is set first in onCreate and
     * every other method reaches the views through it.
     */
    private ActHistorycurveBinding _Binding;

    /**
     * Series colours as signed ARGB ints. A series takes the colour at its fixed position (0
     * total, 1 to 3 phases A to C), so only the first four entries are read in this class, and the
     * single inCat1 series always uses entry 0.
     */
    private final int[] colors = new int[] {-39065, -4807970, -10833425, -18048, -2590080, -7497549, -1716467,
            -13757218, -1374440, -8323328, -65281, -8355776};

    /**
     * Created in onCreate with this activity as receiver; the network callbacks post codes to it
     * instead of touching views, and handlerMessage does the drawing.
     */
    private HandlerUtil.HandlerMessage handler;

    /**
     * State for the inCat1 panel (mA): ldLists feeds its table, and ldLineDS and ldBarDS hold its
     * chart data sets. All three are cleared at the start of each update, so two responses never
     * mix.
     */
    private List<CurveData> ldLists = new ArrayList<>();
    private ArrayList<ILineDataSet> ldLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> ldBarDS = new ArrayList<>();

    /**
     * Same three holders for the inCat4 panel (A), filled by updateSbxldlqx.
     */
    private List<CurveData> dlLists = new ArrayList<>();
    private ArrayList<ILineDataSet> dlLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> dlBarDS = new ArrayList<>();

    /**
     * Same three holders for the inCat2 panel (℃), filled by updateSbxlwdqx.
     */
    private List<CurveData> wdLists = new ArrayList<>();
    private ArrayList<ILineDataSet> wdLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> wdBarDS = new ArrayList<>();

    /**
     * Same three holders for the inCat3 panel (V), filled by updateSbxldyqx.
     */
    private List<CurveData> dyLists = new ArrayList<>();
    private ArrayList<ILineDataSet> dyLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> dyBarDS = new ArrayList<>();

    /**
     * Day sent as both start and end time of the request. init sets it from Tooles.getday(), and
     * the date dialog replaces it.
     */
    private String dateTime = "";
    /**
     * Device key from the "mac" intent extra, used both for the line lookup and for every history
     * request.
     */
    private String mac = "";
    /**
     * Key of the selected line. getDatas sends nothing while it is null or empty, so no history
     * request goes out until case 4 or the popup sets it.
     */
    private String addr = "";
    /**
     * Title of the selected line; it is handed to the popup together with popupDatas.
     */
    private String addrName = "";

    /**
     * Line titles for the popup, built in case 4 in the same order as addrsDatas, so popup index i
     * also indexes addrsDatas. It stays null until then, and in that case itemAction shows a toast
     * instead of the popup.
     */
    private String[] popupDatas = null;
    /**
     * Passed to IntefaceManager.sendEffectAddr by getAddr and read later by case 4 and the popup
     * listener, so this list instance is the one both sides share.
     */
    private List<EffectAddr> addrsDatas = new ArrayList<>();
    /**
     * Last response body. getDatas sets it to null when a request starts, and it stays null if
     * that request fails or brings no data.
     */
    public ChannelHistory.Bean channelHistory = null;
    //数据！
    private String[] sjDatas = null;
    /**
     * Reused buffer for getLocationOnScreen in itemAction: x goes in slot 0 and y in slot 1.
     */
    private int[] location = new int[2];

    /**
     * Runs when a line is picked in the popup. All eight charts are cleared first so the old
     * line's curves are not shown while the new request is pending; the redraw comes from message
     * 1.
     */
    ListPopupListener popupListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String name, int i) {
            // i is the popup position. It matches addrsDatas because case 4 built popupDatas from
            // that list in the same order.
            addr = addrsDatas.get(i).getAddr();
            addrName = name;
            _Binding.inCat1.lineChart.clear();
            _Binding.inCat1.barChart.clear();
            _Binding.inCat2.lineChart.clear();
            _Binding.inCat2.barChart.clear();
            _Binding.inCat3.lineChart.clear();
            _Binding.inCat3.barChart.clear();
            _Binding.inCat4.lineChart.clear();
            _Binding.inCat4.barChart.clear();
            getDatas(true);
        }
    };

    /**
     * Switches the inCat1 panel between its three views. R.id.rbLine, rbBar and rbLv are matched
     * in all four listeners, so every panel's buttons share these ids, and each listener only acts
     * on the panel whose rg it is bound to. The selected tab's indicator turns blue (0xff1c57ff),
     * the other two turn white, and exactly one of lineChart, barChart and llLists stays visible.
     */
    RadioGroup.OnCheckedChangeListener ldChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLine:
                    _Binding.inCat1.rbLine.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat1.vList.setBackgroundColor(0xffffffff);

                    _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar:
                    _Binding.inCat1.rbBar.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat1.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.vList.setBackgroundColor(0xffffffff);

                    _Binding.inCat1.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLv:
                    _Binding.inCat1.rbLv.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.vList.setBackgroundColor(0xff1c57ff);

                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.VISIBLE);
                    break;

            }

        }
    };

    /**
     * Same switching for the inCat2 panel. The four listeners differ only in the panel they touch,
     * so a change to one usually needs the same change in the other three.
     */
    RadioGroup.OnCheckedChangeListener wdChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLine:
                    _Binding.inCat2.rbLine.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat2.vList.setBackgroundColor(0xffffffff);

                    _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;

                case R.id.rbBar:
                    _Binding.inCat2.rbBar.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat2.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.vList.setBackgroundColor(0xffffffff);

                    _Binding.inCat2.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;

                case R.id.rbLv:
                    _Binding.inCat2.rbLv.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat2.vList.setBackgroundColor(0xff1c57ff);

                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.VISIBLE);
                    break;

            }

        }
    };

    /**
     * Same switching for the inCat3 panel.
     */
    RadioGroup.OnCheckedChangeListener dyChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLine:
                    _Binding.inCat3.rbLine.setChecked(true);
                    _Binding.inCat3.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat3.vList.setBackgroundColor(0xffffffff);

                    _Binding.inCat3.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat3.barChart.setVisibility(View.GONE);
                    _Binding.inCat3.llLists.setVisibility(View.GONE);
                    break;

                case R.id.rbBar:
                    _Binding.inCat3.rbBar.setChecked(true);
                    _Binding.inCat3.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat3.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.vList.setBackgroundColor(0xffffffff);

                    _Binding.inCat3.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat3.lineChart.setVisibility(View.GONE);
                    _Binding.inCat3.llLists.setVisibility(View.GONE);
                    break;

                case R.id.rbLv:
                    _Binding.inCat3.rbLv.setChecked(true);
                    _Binding.inCat3.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat3.vList.setBackgroundColor(0xff1c57ff);

                    _Binding.inCat3.lineChart.setVisibility(View.GONE);
                    _Binding.inCat3.barChart.setVisibility(View.GONE);
                    _Binding.inCat3.llLists.setVisibility(View.VISIBLE);
                    break;

            }

        }
    };

    /**
     * Same switching for the inCat4 panel.
     */
    RadioGroup.OnCheckedChangeListener dlChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLine:
                    _Binding.inCat4.rbLine.setChecked(true);
                    _Binding.inCat4.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.vLine.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat4.vList.setBackgroundColor(0xffffffff);

                    _Binding.inCat4.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat4.barChart.setVisibility(View.GONE);
                    _Binding.inCat4.llLists.setVisibility(View.GONE);
                    break;

                case R.id.rbBar:
                    _Binding.inCat4.rbBar.setChecked(true);
                    _Binding.inCat4.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat4.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.vList.setBackgroundColor(0xffffffff);

                    _Binding.inCat4.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat4.lineChart.setVisibility(View.GONE);
                    _Binding.inCat4.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLv:
                    _Binding.inCat4.rbLv.setChecked(true);
                    _Binding.inCat4.vBar.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat4.vList.setBackgroundColor(0xff1c57ff);

                    _Binding.inCat4.lineChart.setVisibility(View.GONE);
                    _Binding.inCat4.barChart.setVisibility(View.GONE);
                    _Binding.inCat4.llLists.setVisibility(View.VISIBLE);
                    break;

            }

        }
    };

    /**
     * Handles three codes: 1 after each history request ends, 3 to request again, and 4 to turn
     * addrsDatas into the line choices. Any other code is ignored.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Draws only when the response has an x axis, because every series is indexed by
            // position in xAxis. sjDatas is set first so the TimeName formatters read the new
            // labels.
            case 1:
                if (channelHistory != null) {
                    if (channelHistory.getxAxis() != null) {
                        sjDatas = channelHistory.getxAxis();
                        updateSbxlldqx(channelHistory.getxAxis(), channelHistory.getLstGLd());
                        updateSbxlwdqx(channelHistory.getxAxis(), channelHistory.getLstGT(), channelHistory.getLstAT(),
                                channelHistory.getLstBT(), channelHistory.getLstCT());
                        updateSbxldyqx(channelHistory.getxAxis(), channelHistory.getLstGV(), channelHistory.getLstAV(),
                                channelHistory.getLstBV(), channelHistory.getLstCV());
                        updateSbxldlqx(channelHistory.getxAxis(), channelHistory.getLstGA(), channelHistory.getLstAA(),
                                channelHistory.getLstBA(), channelHistory.getLstCA());
                    }
                }

                // The loaders are hidden whether or not anything was drawn, so a failed or empty
                // response still ends the loading state.
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.llLoading1.setVisibility(View.GONE);
                _Binding.llLoading2.setVisibility(View.GONE);
                _Binding.llLoading3.setVisibility(View.GONE);
                _Binding.llLoading4.setVisibility(View.GONE);

                break;
            // Requests again for the current line and day without clearing the charts first.
            case 3:
                getDatas(true);
                break;
            // With a null or empty line list, popupDatas stays null, the line title is cleared and
            // the loaders are hidden without sending any request.
            case 4:
                if (addrsDatas != null && addrsDatas.size() > 0) {
                    popupDatas = new String[addrsDatas.size()];
                    for (int i = 0; i < addrsDatas.size(); i++) {
                        popupDatas[i] = addrsDatas.get(i).getTitle();
                    }
                    // The first line becomes the selection, so the page opens on addrsDatas index
                    // 0.
                    _Binding.tvLine.setText(addrsDatas.get(0).getTitle());
                    addr = addrsDatas.get(0).getAddr();
                    addrName = addrsDatas.get(0).getTitle();
                    getDatas(true);
                } else {
                    _Binding.tvLine.setText("");
                    _Binding.rlLoading.setVisibility(View.GONE);
                    _Binding.llLoading1.setVisibility(View.GONE);
                    _Binding.llLoading2.setVisibility(View.GONE);
                    _Binding.llLoading3.setVisibility(View.GONE);
                    _Binding.llLoading4.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * Posts one history request for mac, addr and dateTime, and every completed request ends in
     * message 1, from onSucceed or onFail. show only decides whether the loaders appear first;
     * every caller here passes true.
     */
    private void getDatas(boolean show) {
        if (show) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
            _Binding.llLoading1.setVisibility(View.VISIBLE);
            _Binding.llLoading2.setVisibility(View.VISIBLE);
            _Binding.llLoading3.setVisibility(View.VISIBLE);
            _Binding.llLoading4.setVisibility(View.VISIBLE);
        }

        // With no line selected there is nothing to ask for.
        if (addr == null || addr.length() < 1)
            return;
        // Cleared before the request so that a failure, which also posts 1, does not redraw the
        // previous response.
        channelHistory = null;
        // The same day is sent as both start and end, so the result covers dateTime only.
        EasyHttp.post(this)
                .api(new ChannelHistory().setMac(mac)
                        .setAddr(addr)
                        .setStartTime(dateTime)
                        .setEndTime(dateTime))
                .request(new HttpCallback<HttpData<ChannelHistory.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ChannelHistory.Bean> data) {
                        try {
                            if (data != null) {
                                if (data.getData() != null) {
                                    // A response without data leaves channelHistory null, so
                                    // message 1 draws nothing.
                                    channelHistory = data.getData();
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Posted even when reading the body threw, so the loaders are hidden in
                        // every case.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed request still posts 1, which hides the loaders and draws
                        // nothing because channelHistory is null.
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Hands over the handler along with addrsDatas; the handler's case 4 turns that list into the
     * line choices and starts the first request.
     */
    private void getAddr() {
        IntefaceManager.sendEffectAddr(mac, addrsDatas, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since every other method reaches the views through _Binding.
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_historycurve);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Created before init runs, because getAddr passes it on.
        handler = new HandlerUtil.HandlerMessage(this);
        // getStringExtra gives null when the extra is missing; the value is passed on unchanged.
        mac = getIntent().getStringExtra("mac");

        init();
    }

    /**
     * Sets the page to the current day, labels the four panels with their units, asks for the line
     * list and configures the charts of all four panels.
     */
    private void init() {
        // Starts the page scrolled to the top.
        _Binding.scroll.smoothScrollTo(0, 0);

        dateTime = Tooles.getday();
        _Binding.tvDate.setText(dateTime);

        _Binding.inCat1.tvType.setText(getString(R.string.s_ld) + "（mA）");
        _Binding.inCat2.tvType.setText(getString(R.string.s_wd) + "（℃）");
        _Binding.inCat3.tvType.setText(getString(R.string.s_dy) + "（V）");
        _Binding.inCat4.tvType.setText(getString(R.string.s_dl) + "（A）");

        // Only the line list is requested here; the history request is sent once a line is
        // selected, in case 4 or from the popup.
        getAddr();

        viewSbxlqx1();
        viewSbxlqx2();
        viewSbxlqx3();
        viewSbxlqx4();
    }

    /**
     * Sets up the inCat1 panel: the line chart is shown first, the radio group is bound to
     * ldChangeListener, and both charts get their own TimeName instance so x positions read as
     * times. viewSbxlqx2 to 4 do the same for the other panels.
     */
    private void viewSbxlqx1() {
        _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat1.llLists.setVisibility(View.GONE);
        _Binding.inCat1.barChart.setVisibility(View.GONE);
        _Binding.inCat1.rg.setOnCheckedChangeListener(ldChangeListener);

        ChartUtils.initLineChart(this, _Binding.inCat1.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat1.barChart, new TimeName());
    }

    /**
     * Rebuilds the inCat1 panel from one series. Each value that parses and is above -1 becomes a
     * line point and a bar at its x index; other points are skipped, which leaves a gap in the
     * bars while the line joins its neighbours. Example: data[i] "1.5" with an xData item whose
     * text after the first space is "08:30" gives a point at x = i carrying "08:30\n漏电：1.5mA".
     */
    private void updateSbxlldqx(String[] xData, String[] data) {
        ldBarDS.clear();
        ldLineDS.clear();
        ldLists.clear();

        ArrayList<Entry> lineEntrys = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();

        // A null or empty series skips the charts, so they keep whatever data they had; only the
        // table is hidden further down.
        if (data != null && data.length > 0) {

            ldLists.add(new CurveData("时间", xData));
            ldLists.add(new CurveData("漏电", data));

            for (int i = 0; i < data.length; i++) {
                // -1 marks a value that failed to parse, and the check below drops a reading of -1
                // or lower in the same way.
                float val = -1;
                try {
                    val = Float.parseFloat(data[i]);
                } catch (Exception e) {
                }

                // Only the text after the first space is shown; a label with no space, or a
                // missing one, leaves it empty.
                String sj = "";
                try {
                    sj = xData[i].split(" ")[1];
                } catch (Exception e) {
                }

                if (val > -1) {
                    entries.add(new BarEntry(i, val, sj + "\n漏电：" + val + "mA"));
                    lineEntrys.add(new Entry(i, val, sj + "\n漏电：" + val + "mA"));
                }

            }

            // One line set and one bar set, both in colours[0]; this panel has a single series, so
            // its bars are never grouped.
            LineDataSet set1 = new LineDataSet(lineEntrys, "漏电");
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setCircleColor(colors[0]);
            set1.setColor(colors[0]);

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            ldLineDS.add(set1);

            LineData lineData = new LineData(ldLineDS);
            _Binding.inCat1.lineChart.setData(lineData);
            _Binding.inCat1.lineChart.invalidate();

            _Binding.inCat1.lineChart.animateX(1000);

            BarDataSet barSet1 = new BarDataSet(entries, "漏电");
            barSet1.setDrawIcons(false);
            barSet1.setDrawValues(false);
            barSet1.setColor(colors[0]);
            ldBarDS.add(barSet1);

            BarData dataBar = new BarData(ldBarDS);
            dataBar.setValueFormatter(new StackedValueFormatter(false, "", 1));
            dataBar.setValueTextColor(Color.WHITE);

            _Binding.inCat1.barChart.setData(dataBar);
            _Binding.inCat1.barChart.setFitBars(true);
            _Binding.inCat1.barChart.invalidate();

            _Binding.inCat1.barChart.animateY(1000);

        }

        // More than one item means the time column plus the series, so the table appears only when
        // data arrived; both adapters share ldLists.
        if (ldLists != null && ldLists.size() > 1) {
            _Binding.inCat1.llListData.setVisibility(View.VISIBLE);
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, ldLists, "mA");
            _Binding.inCat1.lvHlist.setAdapter(adapter);

            BaseListAdapter<CurveData> sListAdapter = new BaseListAdapter<CurveData>(this, ldLists,
                    R.layout.item_history_name, 1);
            _Binding.inCat1.lvSlist.setAdapter(sListAdapter);
        } else {
            _Binding.inCat1.llListData.setVisibility(View.GONE);
        }
    }

    /**
     * Same setup for inCat2, which updateSbxlwdqx fills; it is bound to wdChangeListener.
     */
    private void viewSbxlqx2() {
        _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat2.llLists.setVisibility(View.GONE);
        _Binding.inCat2.barChart.setVisibility(View.GONE);
        _Binding.inCat2.rg.setOnCheckedChangeListener(wdChangeListener);

        ChartUtils.initLineChart(this, _Binding.inCat2.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat2.barChart, new TimeName());
    }

    /**
     * Rebuilds the inCat4 panel (A) from the shared x axis and up to four series: the total at
     * position 0 and phases A to C at positions 1 to 3. Each non-empty series gives one line set
     * and one bar set with one bar per x index, so all bar sets are the same length and can be
     * grouped side by side. updateSbxlwdqx and updateSbxldyqx follow the same steps for inCat2 and
     * inCat3.
     */
    private void updateSbxldlqx(String[] xData, String[] _gData, String[] _aData, String[] _bData, String[] _cData) {
        dlLineDS.clear();
        dlBarDS.clear();
        dlLists.clear();

        // len ends as the number of non-empty series: 3, raised to 4 if the total is present, then
        // one less per missing phase. Example: total and phase A only gives 4 - 2 = 2; phase B
        // alone gives 3 - 2 = 1; nothing gives 0. Whenever xData is non-empty, it equals the
        // number of bar data sets.
        int len = 3;
        // Legend names by series position. The table titles added below are hard-coded and
        // separate from these.
        String[] names = getResources().getStringArray(R.array.curveDl);

        // The time column comes first in the table, followed by the present series in total, A, B,
        // C order.
        if (xData != null && xData.length > 0) {
            dlLists.add(new CurveData("时间", xData));
        }

        if (_gData != null && _gData.length >= 1) {
            dlLists.add(new CurveData("电流", _gData));
            len = 4;
        }
        if (_aData != null && _aData.length >= 1) {
            dlLists.add(new CurveData("A相电流", _aData));
        } else {
            len -= 1;
        }
        if (_bData != null && _bData.length >= 1) {
            dlLists.add(new CurveData("B相电流", _bData));
        } else {
            len -= 1;
        }
        if (_cData != null && _cData.length >= 1) {
            dlLists.add(new CurveData("C相电流", _cData));
        } else {
            len -= 1;
        }

        if (xData != null && xData.length > 0) {
            for (int l = 0; l < 4; l++) {
                // Picks the series at position l. Empty ones are skipped, so their names and
                // colours are never read.
                String[] series = l == 0 ? _gData : l == 1 ? _aData : l == 2 ? _bData : _cData;
                if (series == null || series.length < 1)
                    continue;
                List<Entry> lineEntrys = new ArrayList<>();
                List<BarEntry> entries = new ArrayList<>();

                // Walks xData rather than the series, so every bar set has one entry per time
                // point even when a series is shorter.
                for (int i = 0; i < xData.length; i++) {
                    String sj = "";
                    try {
                        sj = xData[i].split(" ")[1];
                    } catch (Exception e) {
                    }

                    float val = -1;

                    // l picks a series by fixed position: 0 total, 1 phase A, 2 phase B, 3 phase
                    // C. names[l] and colors[l] use the same position, so the curveDl array needs
                    // an entry at every position drawn.
                    switch (l) {
                        case 0:
                            try {
                                // A null series, or one shorter than xData, throws here. The catch
                                // leaves val at -1, so that point gets no line point and only a
                                // zero bar.
                                val = Float.parseFloat(_gData[i]);
                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                            try {
                                val = Float.parseFloat(_aData[i]);
                            } catch (Exception e) {
                            }
                            break;
                        case 2:
                            try {
                                val = Float.parseFloat(_bData[i]);
                            } catch (Exception e) {
                            }
                            break;
                        case 3:
                            try {
                                val = Float.parseFloat(_cData[i]);
                            } catch (Exception e) {
                            }
                            break;
                    }

                    if (val > -1) {
                        entries.add(new BarEntry(i, val, sj + "\n" + names[l] + "：" + val + "A"));
                        lineEntrys.add(new Entry(i, val, sj + "\n" + names[l] + "：" + val + "A"));
                    } else {
                        // Keeps one bar per x index, because groupBars places bars by their index.
                        entries.add(new BarEntry(i, 0, sj));
                    }

                }

                // Line sets hold only the parsed points, so a missing value becomes a gap that the
                // curve bridges.
                LineDataSet set1 = new LineDataSet(lineEntrys, names[l]);
                set1.setLineWidth(2f);
                set1.setCircleRadius(3f);
                set1.setCircleColor(colors[l]);
                set1.setColor(colors[l]);

                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                dlLineDS.add(set1);

                BarDataSet barSet1 = new BarDataSet(entries, names[l]);
                barSet1.setColor(colors[l]);
                barSet1.setDrawIcons(false);
                barSet1.setDrawValues(false);
                dlBarDS.add(barSet1);

            }

            LineData lineData = new LineData(dlLineDS);
            _Binding.inCat4.lineChart.setData(lineData);
            _Binding.inCat4.lineChart.invalidate();

            _Binding.inCat4.lineChart.animateX(1000);

            // A single set (len 1) is not grouped: its bars sit at x = i with width 0.5.
            BarData dataBar = new BarData(dlBarDS);
            if (len < 2) {
                dataBar.setValueTextSize(10f);
                dataBar.setBarWidth(0.5f);
            }
            dataBar.setValueFormatter(new StackedValueFormatter(false, "", 1));
            dataBar.setValueTextColor(Color.WHITE);
            _Binding.inCat4.barChart.setData(dataBar);

            // groupBars needs at least two bar data sets, which is why it only runs when len > 1.
            // A group spans (barWidth + barSpace) × sets + groupSpace, and the bar width is chosen
            // so that this is 1.0 for any number of sets. The x axis then runs from 0 to
            // xData.length group widths, e.g. 24 points × 1.0 = 24.
            if (len > 1) {
                //设置多组数据显示
                float groupSpace = 0.16f;
                float barSpace = 0.05f;
                // Example with four sets: 0.84 / 4 - 0.05 = 0.16, so each bar plus its space takes
                // 0.21, and 4 × 0.21 + 0.16 = 1.0. With two sets the width is 0.42 - 0.05 = 0.37.
                float barWidth = (1f - groupSpace) / _Binding.inCat4.barChart.getBarData().getDataSetCount() - barSpace;

                _Binding.inCat4.barChart.getBarData().setBarWidth(barWidth);
                _Binding.inCat4.barChart.getBarData().getGroupWidth(groupSpace, barSpace);
                // Starting at 0 means group k covers k to k + 1, so TimeName maps x = k back to
                // sjDatas[k].
                _Binding.inCat4.barChart.getXAxis().setAxisMinimum(0);
                _Binding.inCat4.barChart.getXAxis().setAxisMaximum(
                        xData.length * _Binding.inCat4.barChart.getBarData().getGroupWidth(groupSpace, barSpace));
                // Moves each set's bars into its slot in the groups starting at x = 0. It follows
                // setBarWidth because the slot positions use the current bar width.
                _Binding.inCat4.barChart.groupBars(0, groupSpace, barSpace);
                // Clears any highlight left from the previous data.
                _Binding.inCat4.barChart.highlightValues(null);
            }

            _Binding.inCat4.barChart.setFitBars(true);
            _Binding.inCat4.barChart.invalidate();

            _Binding.inCat4.barChart.animateY(1000);

        }

        // The table is shown only when there is a time column plus at least one series.
        if (dlLists != null && dlLists.size() > 1) {
            _Binding.inCat4.llListData.setVisibility(View.VISIBLE);
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, dlLists, "A");
            _Binding.inCat4.lvHlist.setAdapter(adapter);

            BaseListAdapter<CurveData> sListAdapter = new BaseListAdapter<CurveData>(this, dlLists,
                    R.layout.item_history_name, 1);
            _Binding.inCat4.lvSlist.setAdapter(sListAdapter);
        } else {
            _Binding.inCat4.llListData.setVisibility(View.GONE);
        }
    }

    /**
     * Same setup for inCat3, which updateSbxldyqx fills; it is bound to dyChangeListener.
     */
    private void viewSbxlqx3() {
        _Binding.inCat3.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat3.llLists.setVisibility(View.GONE);
        _Binding.inCat3.barChart.setVisibility(View.GONE);
        _Binding.inCat3.rg.setOnCheckedChangeListener(dyChangeListener);

        ChartUtils.initLineChart(this, _Binding.inCat3.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat3.barChart, new TimeName());
    }

    /**
     * Same steps as updateSbxldlqx, for the inCat2 panel with ℃ values and the curveWd names; only
     * the bar spacing differs.
     */
    private void updateSbxlwdqx(String[] xData, String[] _gData, String[] _aData, String[] _bData, String[] _cData) {
        wdLineDS.clear();
        wdBarDS.clear();
        wdLists.clear();

        // len counts the non-empty series exactly as in updateSbxldlqx.
        int len = 3;
        String[] names = getResources().getStringArray(R.array.curveWd);

        if (xData != null && xData.length > 0) {
            wdLists.add(new CurveData("时间", xData));
        }

        if (_gData != null && _gData.length >= 1) {
            wdLists.add(new CurveData("温度", _gData));
            len = 4;
        }
        if (_aData != null && _aData.length >= 1) {
            wdLists.add(new CurveData("A相温度", _aData));
        } else {
            len -= 1;
        }
        if (_bData != null && _bData.length >= 1) {
            wdLists.add(new CurveData("B相温度", _bData));
        } else {
            len -= 1;
        }
        if (_cData != null && _cData.length >= 1) {
            wdLists.add(new CurveData("C相温度", _cData));
        } else {
            len -= 1;
        }

        if (xData != null && xData.length > 0) {
            for (int l = 0; l < 4; l++) {
                String[] series = l == 0 ? _gData : l == 1 ? _aData : l == 2 ? _bData : _cData;
                if (series == null || series.length < 1)
                    continue;
                List<Entry> lineEntrys = new ArrayList<>();
                List<BarEntry> entries = new ArrayList<>();

                for (int i = 0; i < xData.length; i++) {
                    String sj = "";
                    try {
                        sj = xData[i].split(" ")[1];
                    } catch (Exception e) {
                    }

                    float val = -1;

                    switch (l) {
                        case 0:
                            try {
                                val = Float.parseFloat(_gData[i]);
                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                            try {
                                val = Float.parseFloat(_aData[i]);
                            } catch (Exception e) {
                            }
                            break;
                        case 2:
                            try {
                                val = Float.parseFloat(_bData[i]);
                            } catch (Exception e) {
                            }
                            break;
                        case 3:
                            try {
                                val = Float.parseFloat(_cData[i]);
                            } catch (Exception e) {
                            }
                            break;
                    }

                    if (val > -1) {
                        entries.add(new BarEntry(i, val, sj + "\n" + names[l] + "：" + val + "℃"));
                        lineEntrys.add(new Entry(i, val, sj + "\n" + names[l] + "：" + val + "℃"));
                    } else {
                        // Keeps one bar per x index, because groupBars places bars by their index.
                        entries.add(new BarEntry(i, 0, sj));
                    }

                }

                LineDataSet set1 = new LineDataSet(lineEntrys, names[l]);
                set1.setLineWidth(2f);
                set1.setCircleRadius(3f);
                set1.setCircleColor(colors[l]);
                set1.setColor(colors[l]);

                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                wdLineDS.add(set1);

                BarDataSet barSet1 = new BarDataSet(entries, names[l]);
                barSet1.setColor(colors[l]);
                barSet1.setDrawIcons(false);
                barSet1.setDrawValues(false);
                wdBarDS.add(barSet1);

            }

            LineData lineData = new LineData(wdLineDS);
            _Binding.inCat2.lineChart.setData(lineData);
            _Binding.inCat2.lineChart.invalidate();

            _Binding.inCat2.lineChart.animateX(1000);

            BarData dataBar = new BarData(wdBarDS);
            if (len < 2) {
                dataBar.setValueTextSize(10f);
                dataBar.setBarWidth(0.5f);
            }
            dataBar.setValueFormatter(new StackedValueFormatter(false, "", 1));
            dataBar.setValueTextColor(Color.WHITE);

            _Binding.inCat2.barChart.setData(dataBar);
            // Here bars are 0.06 apart, and the bar width makes a group span 1.0 for any number of
            // sets. The axis maximum below uses the same bar space, giving 1.0 per point.
            if (len > 1) {
                //设置多组数据显示
                float groupSpace = 0.16f;
                float barSpace = 0.06f;
                // Example with three sets: 0.84 / 3 - 0.06 = 0.22, and 3 × (0.22 + 0.06) + 0.16 =
                // 1.0.
                float barWidth = (1f - groupSpace) / _Binding.inCat2.barChart.getBarData().getDataSetCount() - barSpace;

                _Binding.inCat2.barChart.getBarData().setBarWidth(barWidth);
                _Binding.inCat2.barChart.getBarData().getGroupWidth(groupSpace, barSpace);
                _Binding.inCat2.barChart.getXAxis().setAxisMinimum(0);
                // Here grouping runs before the axis maximum is set; the group width used for the
                // maximum is 1.0 either way.
                _Binding.inCat2.barChart.groupBars(0, groupSpace, barSpace);
                _Binding.inCat2.barChart.getXAxis().setAxisMaximum(
                        xData.length * _Binding.inCat2.barChart.getBarData().getGroupWidth(groupSpace, barSpace));//设置多组数据显示一共占了建个柱子X轴的宽度
                _Binding.inCat2.barChart.highlightValues(null);
            }

            _Binding.inCat2.barChart.setFitBars(true);
            _Binding.inCat2.barChart.invalidate();

            _Binding.inCat2.barChart.animateY(1000);

        }

        // Shown only with a time column plus at least one series; the ℃ unit goes to the row
        // adapter.
        if (wdLists != null && wdLists.size() > 1) {
            _Binding.inCat2.llListData.setVisibility(View.VISIBLE);
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, wdLists, "℃");
            _Binding.inCat2.lvHlist.setAdapter(adapter);

            BaseListAdapter<CurveData> sListAdapter = new BaseListAdapter<CurveData>(this, wdLists,
                    R.layout.item_history_name, 1);
            _Binding.inCat2.lvSlist.setAdapter(sListAdapter);
        } else {
            _Binding.inCat2.llListData.setVisibility(View.GONE);
        }
    }

    /**
     * Same setup for inCat4, which updateSbxldlqx fills; it is bound to dlChangeListener.
     */
    private void viewSbxlqx4() {
        _Binding.inCat4.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat4.llLists.setVisibility(View.GONE);
        _Binding.inCat4.barChart.setVisibility(View.GONE);
        _Binding.inCat4.rg.setOnCheckedChangeListener(dlChangeListener);

        ChartUtils.initLineChart(this, _Binding.inCat4.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat4.barChart, new TimeName());
    }

    /**
     * Same steps as updateSbxldlqx, for the inCat3 panel with V values and the curveDy names,
     * using the same 0.05 bar space.
     */
    private void updateSbxldyqx(String[] xData, String[] _gData, String[] _aData, String[] _bData, String[] _cData) {
        dyLineDS.clear();
        dyBarDS.clear();
        dyLists.clear();

        int len = 3;
        String[] names = getResources().getStringArray(R.array.curveDy);

        if (xData != null && xData.length > 0) {
            dyLists.add(new CurveData("时间", xData));
        }

        if (_gData != null && _gData.length >= 1) {
            dyLists.add(new CurveData("电压", _gData));
            len = 4;
        }
        if (_aData != null && _aData.length >= 1) {
            dyLists.add(new CurveData("A相电压", _aData));
        } else {
            len -= 1;
        }
        if (_bData != null && _bData.length >= 1) {
            dyLists.add(new CurveData("B相电压", _bData));
        } else {
            len -= 1;
        }
        if (_cData != null && _cData.length >= 1) {
            dyLists.add(new CurveData("C相电压", _cData));
        } else {
            len -= 1;
        }

        if (xData != null && xData.length > 0) {
            for (int l = 0; l < 4; l++) {
                String[] series = l == 0 ? _gData : l == 1 ? _aData : l == 2 ? _bData : _cData;
                if (series == null || series.length < 1)
                    continue;
                List<Entry> lineEntrys = new ArrayList<>();
                List<BarEntry> entries = new ArrayList<>();

                for (int i = 0; i < xData.length; i++) {
                    String sj = "";
                    try {
                        sj = xData[i].split(" ")[1];
                    } catch (Exception e) {
                    }

                    float val = -1;

                    switch (l) {
                        case 0:
                            try {
                                val = Float.parseFloat(_gData[i]);
                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                            try {
                                val = Float.parseFloat(_aData[i]);
                            } catch (Exception e) {
                            }
                            break;
                        case 2:
                            try {
                                val = Float.parseFloat(_bData[i]);
                            } catch (Exception e) {
                            }
                            break;
                        case 3:
                            try {
                                val = Float.parseFloat(_cData[i]);
                            } catch (Exception e) {
                            }
                            break;
                    }

                    if (val > -1) {
                        entries.add(new BarEntry(i, val, sj + "\n" + names[l] + "：" + val + "V"));
                        lineEntrys.add(new Entry(i, val, sj + "\n" + names[l] + "：" + val + "V"));
                    } else {
                        // Keeps one bar per x index, because groupBars places bars by their index.
                        entries.add(new BarEntry(i, 0, sj));
                    }

                }

                LineDataSet set1 = new LineDataSet(lineEntrys, names[l]);
                set1.setLineWidth(2f);
                set1.setCircleRadius(3f);
                set1.setCircleColor(colors[l]);
                set1.setColor(colors[l]);

                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                dyLineDS.add(set1);

                BarDataSet barSet1 = new BarDataSet(entries, names[l]);
                barSet1.setColor(colors[l]);
                barSet1.setDrawIcons(false);
                barSet1.setDrawValues(false);
                dyBarDS.add(barSet1);

            }

            LineData lineData = new LineData(dyLineDS);
            _Binding.inCat3.lineChart.setData(lineData);
            _Binding.inCat3.lineChart.invalidate();

            _Binding.inCat3.lineChart.animateX(1000);

            BarData dataBar = new BarData(dyBarDS);
            if (len < 2) {
                dataBar.setValueTextSize(10f);
                dataBar.setBarWidth(0.5f);
            }
            dataBar.setValueFormatter(new StackedValueFormatter(false, "", 1));
            dataBar.setValueTextColor(Color.WHITE);
            _Binding.inCat3.barChart.setData(dataBar);

            if (len > 1) {
                //设置多组数据显示
                float groupSpace = 0.16f;
                float barSpace = 0.05f;
                // Example with two sets: 0.84 / 2 - 0.05 = 0.37, and 2 × (0.37 + 0.05) + 0.16 =
                // 1.0, so 48 time points give an axis maximum of 48.
                float barWidth = (1f - groupSpace) / _Binding.inCat3.barChart.getBarData().getDataSetCount() - barSpace;

                _Binding.inCat3.barChart.getBarData().setBarWidth(barWidth);
                _Binding.inCat3.barChart.getBarData().getGroupWidth(groupSpace, barSpace);
                _Binding.inCat3.barChart.getXAxis().setAxisMinimum(0);
                _Binding.inCat3.barChart.getXAxis().setAxisMaximum(
                        xData.length * _Binding.inCat3.barChart.getBarData().getGroupWidth(groupSpace, barSpace));
                _Binding.inCat3.barChart.groupBars(0, groupSpace, barSpace);
                _Binding.inCat3.barChart.highlightValues(null);
            }

            _Binding.inCat3.barChart.setFitBars(true);
            _Binding.inCat3.barChart.invalidate();

            _Binding.inCat3.barChart.animateY(1000);

        }

        // Shown only with a time column plus at least one series; the V unit goes to the row
        // adapter.
        if (dyLists != null && dyLists.size() > 1) {
            _Binding.inCat3.llListData.setVisibility(View.VISIBLE);
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, dyLists, "V");
            _Binding.inCat3.lvHlist.setAdapter(adapter);

            BaseListAdapter<CurveData> sListAdapter = new BaseListAdapter<CurveData>(this, dyLists,
                    R.layout.item_history_name, 1);
            _Binding.inCat3.lvSlist.setAdapter(sListAdapter);
        } else {
            _Binding.inCat3.llListData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the messages queued so far, so handlerMessage does not run for them after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Axis formatter, with one instance per chart, that turns an x position into the time part of
     * sjDatas at that index. Example: x = 3.0, where sjDatas[3] is a day and "08:30" separated by
     * a space, gives "08:30".
     */
    private class TimeName extends ValueFormatter {

        private DecimalFormat mFormat;

        public TimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {
            String ret = "";
            try {
                // Before the first response sjDatas is null; the exception this raises is caught
                // and the label stays empty.
                if (sjDatas.length < 1)
                    return "";
                // Truncates toward zero, so 2.9 and 2.0 both read index 2. Positions past the last
                // label give an empty string, and negative ones throw and are caught.
                int val = (int) value;
                if (val < sjDatas.length) {
                    ret = sjDatas[val].split(" ")[1];
                }
            } catch (Exception e) {
            }
            return ret;
        }

    }

    /**
     * Click handler for views whose tag is a numeric string: tag 2 opens the day dialog and any
     * other number opens the line popup. A missing tag, a tag that is not a String, or one that is
     * not a number throws here.
     */
    public void itemAction(View v) {
        switch (Integer.parseInt((String) v.getTag())) {
            case 2:
                SmallDialog timeChoose = new SmallDialog();
                timeChoose.setActivityTimeChoose(this, dateTime, 1);
                timeChoose.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                    @Override
                    public void confirm(String time) {

                        // On a new day, every chart is cleared and redrawn empty before the
                        // request, so the old day's curves do not stay on screen.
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

                        // dateTime changes before getDatas, which reads it for the request.
                        dateTime = time;
                        _Binding.tvDate.setText(dateTime);
                        getDatas(true);
                    }
                });
                break;

            default:

                // No lines have been loaded yet, or the device has none.
                if (popupDatas == null || popupDatas.length <= 0) {
                    ToastUtils.showTextToast(this, "该设备无线路!");
                } else {
                    // The popup is sized from the space below the line row: the page height minus
                    // the row's top on screen, a 10 px margin and the row's height. Example: 1800
                    // - 300 - 10 - 120 = 1370.
                    _Binding.rlLine.getLocationOnScreen(location);
                    int w_h = _Binding.llAllView.getHeight();
                    int bottom = w_h - location[1] - 10 - _Binding.rlLine.getHeight() ;
                    L.i("addrName==>" + addrName);
                    CheckListPopupWindow popup = new CheckListPopupWindow(this, v,
                            bottom, _Binding.tvLine, _Binding.ivLine, addrName, popupDatas);
                    // A choice goes through popupListener, which switches addr and requests again.
                    popup.setListPopupListener(popupListener);
                    popup.show();
                }
                break;
        }
    }

}
