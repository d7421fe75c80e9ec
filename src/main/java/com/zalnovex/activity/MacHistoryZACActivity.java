/*
 * Shows one device's history for a chosen day in two panels: signal strength, and either voltage
 * or concentration depending on the equipmentType extra. onCreate reads the mac and type extras,
 * and init sets the day, starts the request and sets up both panels' charts. getDatas posts the
 * mac and day; its callback stores the returned bean in channelHistory and sends message 1 to the
 * handler, and handlerMessage then rebuilds both panels through updateSbxlqx1 and updateSbxlqx2.
 * Each panel switches between a line chart, a bar chart and a list through its radio group, and
 * itemAction changes the day and fetches again.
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
import com.zalnovex.model.ChannelHistoryZAC;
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

public class MacHistoryZACActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Set in onCreate by setContentView; every view access goes through it, so nothing here may
     * run before onCreate assigns it.
     */
    private ActHistorycurveBinding _Binding;
    /**
     * Created in onCreate; both HTTP callbacks send message 1 to it, and onDestroy drops whatever
     * is still queued.
     */
    private HandlerUtil.HandlerMessage handler;

    /**
     * Palette for the data sets; both panels use only colors[0] for their line, circles and bars.
     */
    private final int[] colors = new int[]{
            0xFFFF6767,
            0xFFB6A2DE,
            0xFF5AB1EF,
            0xFFFFB980,
            0xFFD87A80,
            0xFF8D98B3,
            0xFFE5CF0D,
            0xFF2E14DE,
            0xFFEB0718,
            0xFF80FF00,
            0xFFFF00FF,
            0xFF808040,
    };

    /**
     * Columns for the signal panel's list view, time first and values second, plus the single line
     * and bar data sets for its charts; updateSbxlqx1 clears and refills all three on each redraw.
     */
    private List<CurveData> xhqdLists = new ArrayList<>();
    private ArrayList<ILineDataSet> xhqdLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> xhqdBarDS = new ArrayList<>();

    /**
     * Same three holders for the second panel (voltage or concentration), refilled by
     * updateSbxlqx2.
     */
    private List<CurveData> twoLists = new ArrayList<>();
    private ArrayList<ILineDataSet> twoLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> twoBarDS = new ArrayList<>();

    /**
     * Day sent with each request and shown in tvDate; init sets it from Tooles.getday() and the
     * date dialog replaces it.
     */
    private String dateTime = "";
    private String mac = "";
    /**
     * 10 selects voltage in V for the second panel; any other value selects concentration in %. It
     * is also the default when the extra is missing.
     */
    private int equipmentType = 10;

    /**
     * Time strings of the last drawn response, read by TimeName for x-axis labels. It stays null
     * until a response with a time list arrives, and TimeName returns an empty label in that case.
     */
    private String[] sjDatas = null;
    private String title2 = "";
    private String unit = "V";

    /**
     * Runs after every request, whether it succeeded or failed. A failed or empty response leaves
     * channelHistory as it was, which is null after a date change, so nothing is redrawn.
     */
    @Override
    public void handlerMessage(Message msg) {
        // Only message 1 is ever sent, from both the success and the failure callback.
        switch (msg.what) {
            case 1:
                ChannelHistoryZAC.Bean channelHistory = null;
                if (this.channelHistory != null) {
                    channelHistory = this.channelHistory;
                }
                // A bean without a time list draws nothing. A null signal or value list still
                // passes, and each parse below then fails, so that panel gets no points.
                if (channelHistory != null && channelHistory.getTimeList() != null) {
                    sjDatas = this.channelHistory.getTimeList();
                    updateSbxlqx1(this.channelHistory.getTimeList(),
                            this.channelHistory.getSignalList());
                    // unit must be set before updateSbxlqx2, because that method puts it into
                    // every point label and hands it to the list adapter.
                    if (equipmentType == 10) {
                        unit = "V";
                        updateSbxlqx2(this.channelHistory.getTimeList(), this.channelHistory.getVoltageList());
                    } else {
                        unit = "%";
                        updateSbxlqx2(this.channelHistory.getTimeList(), this.channelHistory.getConcentrationList());
                    }

                }
                // Reached on success and on failure, so the loading overlays shown by getDatas are
                // always hidden again.
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.llLoading1.setVisibility(View.GONE);
                _Binding.llLoading2.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * isFull only controls the three loading overlays; both callers pass true.
     */
    private void getDatas(boolean isFull) {
        if (isFull) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
            _Binding.llLoading1.setVisibility(View.VISIBLE);
            _Binding.llLoading2.setVisibility(View.VISIBLE);
        }
        EasyHttp.post(this)
                .api(new ChannelHistoryZAC().setMac(mac).setTime(dateTime))
                .request(new HttpCallback<HttpData<ChannelHistoryZAC.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ChannelHistoryZAC.Bean> data) {
                        try {
                            // channelHistory is replaced only by non-null data, so a failed or
                            // empty reply keeps the bean from the previous request.
                            if (data != null && data.getData() != null) {
                                channelHistory = data.getData();
                            }
                        } catch (Exception ignored) {
                        }
                        // Sent outside the try, so the handler runs and hides the loading views
                        // even if storing the bean throws.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Failure takes the same path as success; handlerMessage then redraws from
                        // whatever channelHistory still holds.
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_historycurve);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        // Sent to the server unchanged, including null when the extra is absent.
        mac = getIntent().getStringExtra("mac");
        equipmentType = getIntent().getIntExtra("equipmentType", 10);
        init();
    }

    private void init() {
        _Binding.scroll.smoothScrollTo(0, 0);
        // The first request covers the day returned by Tooles.getday().
        dateTime = Tooles.getday();
        _Binding.tvDate.setText(dateTime);
        _Binding.rlLine.setVisibility(View.GONE);
        _Binding.rlChart3.setVisibility(View.GONE);
        _Binding.rlChart4.setVisibility(View.GONE);
        // Chooses the second panel's title with the same rule handlerMessage uses for the unit, so
        // the title and the unit always agree.
        if (equipmentType == 10) {
            title2 = getString(R.string.s_dy) + "（V）";
        } else {
            title2 = getString(R.string.s_nd) + "（%）";
        }
        _Binding.inCat1.tvType.setText(getString(R.string.s_xhqd) + "（%）");
        _Binding.inCat2.tvType.setText(title2);

        // The request starts before the charts are configured; its data is only drawn later, from
        // handlerMessage.
        getDatas(true);
        viewSbxlqx1();
        viewSbxlqx2();
    }

    /**
     * Both panels' radio buttons share the ids rbBar, rbLine and rbLv. Each case marks its
     * indicator with 0xFF1C57FF, turns the other two white, and shows only one of the line chart,
     * the bar chart or the list.
     */
    RadioGroup.OnCheckedChangeListener xhqdChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup arg0, int checkedId) {
            switch (checkedId) {
                case R.id.rbBar:
                    _Binding.inCat1.rbBar.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat1.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vList.setBackgroundColor(Color.WHITE);

                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLine:
                    _Binding.inCat1.rbLine.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vLine.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat1.vList.setBackgroundColor(Color.WHITE);

                    _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLv:
                    _Binding.inCat1.rbLv.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vList.setBackgroundColor(0xFF1C57FF);

                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * The panel starts on the line chart. Both charts get a TimeName formatter, so their x labels
     * come from sjDatas rather than the raw indices.
     */
    private void viewSbxlqx1() {
        _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat1.llLists.setVisibility(View.GONE);
        _Binding.inCat1.barChart.setVisibility(View.GONE);
        _Binding.inCat1.rg.setOnCheckedChangeListener(xhqdChangeListener);

        ChartUtils.initLineChart(this, _Binding.inCat1.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat1.barChart, new TimeName());
    }

    /**
     * Rebuilds the signal panel from parallel arrays. For time[i] "X 08:30" and datas[i] "45.5",
     * point i gets y 45.5 and label "08:30\n" + signal title + "：45.5%".
     */
    private void updateSbxlqx1(String[] time, String[] datas) {
        xhqdBarDS.clear();
        xhqdLineDS.clear();
        xhqdLists.clear();
        // With a null or empty time array, only the lists stay cleared, which hides the list view
        // below; the charts keep what they last showed.
        if (time != null && time.length > 0) {

            // The first column holds the raw time strings under a literal header; the second holds
            // the unparsed values under the signal title.
            xhqdLists.add(new CurveData("时间", time));
            xhqdLists.add(new CurveData(getString(R.string.s_xhqd), datas));

            List<Entry> values = new ArrayList<>();
            List<BarEntry> yVals1 = new ArrayList<>();
            String t0;
            float v0;
            for (int i = 0; i < time.length; i++) {
                t0 = "";
                try {
                    // A time with no space, or a null element, throws inside the try and leaves an
                    // empty time label.
                    t0 = time[i].split(" ")[1];
                } catch (Exception ignored) {
                }
                v0 = -1;
                try {
                    // A null or short datas array, or text that is not a number, leaves v0 at -1.
                    v0 = Float.parseFloat(datas[i]);
                } catch (Exception ignored) {
                }
                // Values at or below -1 are skipped, but later points keep their own index i, so
                // the x positions still line up with the time array and with TimeName.
                if (v0 > -1) {
                    values.add(new Entry(i, v0, t0 + "\n" + getString(R.string.s_xhqd) + "：" + v0 + "%"));
                    yVals1.add(new BarEntry(i, v0, t0 + "\n" + getString(R.string.s_xhqd) + "：" + v0 + "%"));
                }
            }

            LineDataSet set1 = new LineDataSet(values, getString(R.string.s_xhqd));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setCircleColor(colors[0]);
            set1.setColor(colors[0]);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            xhqdLineDS.add(set1);
            BarDataSet set2 = new BarDataSet(yVals1, getString(R.string.s_xhqd));
            set2.setColor(colors[0]);
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            xhqdBarDS.add(set2);

            // Setting new data replaces the chart's earlier content; invalidate and animateX then
            // redraw it.
            LineData data = new LineData(xhqdLineDS);
            _Binding.inCat1.lineChart.setData(data);
            _Binding.inCat1.lineChart.invalidate();
            //设置动画效果
            _Binding.inCat1.lineChart.animateX(1000);

            BarData data2 = new BarData(xhqdBarDS);
            data2.setValueTextSize(10f);
            // A bar width of 0.5 together with setFitBars leaves a gap between bars at consecutive
            // indices.
            data2.setBarWidth(.5f);
            data2.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data2.setValueTextColor(Color.WHITE);
            _Binding.inCat1.barChart.setData(data2);
            _Binding.inCat1.barChart.setFitBars(true);
            _Binding.inCat1.barChart.invalidate();
            _Binding.inCat1.barChart.animateY(1000);
        }

        // The list is shown only after the two columns above were added, which happens only when
        // the time array is non-empty.
        if (xhqdLists != null && xhqdLists.size() > 1) {
            _Binding.inCat1.llListData.setVisibility(View.VISIBLE);
            // The header list gets the fixed "%" unit; the side list shows the same two columns
            // with the item_history_name row layout.
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, xhqdLists, "%");
            _Binding.inCat1.lvHlist.setAdapter(adapter);
            BaseListAdapter adapter2 = new BaseListAdapter<CurveData>(this, xhqdLists, R.layout.item_history_name, 1);
            _Binding.inCat1.lvSlist.setAdapter(adapter2);
        } else {
            _Binding.inCat1.llListData.setVisibility(View.GONE);
        }
    }

    /**
     * Same behaviour as xhqdChangeListener, applied to the second panel's views.
     */
    RadioGroup.OnCheckedChangeListener twoChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup arg0, int checkedId) {
            switch (checkedId) {
                case R.id.rbBar:
                    _Binding.inCat2.rbBar.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat2.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vList.setBackgroundColor(Color.WHITE);

                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLine:
                    _Binding.inCat2.rbLine.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vLine.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat2.vList.setBackgroundColor(Color.WHITE);

                    _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbLv:
                    _Binding.inCat2.rbLv.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vList.setBackgroundColor(0xFF1C57FF);

                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Sets up the second panel like viewSbxlqx1, with the same default view and TimeName labels.
     */
    private void viewSbxlqx2() {
        _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat2.llLists.setVisibility(View.GONE);
        _Binding.inCat2.barChart.setVisibility(View.GONE);
        _Binding.inCat2.rg.setOnCheckedChangeListener(twoChangeListener);

        ChartUtils.initLineChart(this, _Binding.inCat2.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat2.barChart, new TimeName());
    }

    /**
     * Same build as updateSbxlqx1, but labels use title2 and the current unit. With unit "V" and
     * value "3.2", a point reads "08:30\n" + title2 + "：3.2V".
     */
    private void updateSbxlqx2(String[] time, String[] datas) {
        twoLineDS.clear();
        twoBarDS.clear();
        twoLists.clear();
        // Here too an empty time array leaves the charts untouched and hides only the list.
        if (time != null && time.length > 0) {

            twoLists.add(new CurveData("时间", time));
            twoLists.add(new CurveData(title2, datas));


            List<Entry> values = new ArrayList<>();
            List<BarEntry> bar = new ArrayList<>();
            String t0;
            float v0;
            for (int i = 0; i < time.length; i++) {
                t0 = "";
                try {
                    t0 = time[i].split(" ")[1];
                } catch (Exception ignored) {
                }
                v0 = -1;
                try {
                    v0 = Float.parseFloat(datas[i]);
                } catch (Exception ignored) {
                }
                if (v0 > -1) {
                    values.add(new Entry(i, v0, t0 + "\n" + title2 + "：" + v0 + unit));
                    bar.add(new BarEntry(i, v0, t0 + "\n" + title2 + "：" + v0 + unit));
                }
            }


            LineDataSet set1 = new LineDataSet(values, title2);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setCircleColor(colors[0]);
            set1.setColor(colors[0]);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            twoLineDS.add(set1);
            BarDataSet set2 = new BarDataSet(bar, title2);
            set2.setColor(colors[0]);
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            twoBarDS.add(set2);

            LineData data = new LineData(twoLineDS);
            _Binding.inCat2.lineChart.setData(data);
            _Binding.inCat2.lineChart.invalidate();
            //设置动画效果
            _Binding.inCat2.lineChart.animateX(1000);

            BarData data2 = new BarData(twoBarDS);
            data2.setValueTextSize(10f);
            data2.setBarWidth(.5f);
            data2.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data2.setValueTextColor(Color.WHITE);
            _Binding.inCat2.barChart.setData(data2);
            _Binding.inCat2.barChart.setFitBars(true);
            _Binding.inCat2.barChart.invalidate();
            _Binding.inCat2.barChart.animateY(1000);
        }
        // The unit passed to the adapter is the one handlerMessage chose for this response.
        if (twoLists != null && twoLists.size() > 1) {
            _Binding.inCat2.llListData.setVisibility(View.VISIBLE);
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, twoLists, unit);
            _Binding.inCat2.lvHlist.setAdapter(adapter);
            BaseListAdapter adapter2 = new BaseListAdapter<CurveData>(this, twoLists, R.layout.item_history_name, 1);
            _Binding.inCat2.lvSlist.setAdapter(adapter2);
        } else {
            _Binding.inCat2.llListData.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that a request finishing after destroy cannot reach
        // handlerMessage and touch the views.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Opens the date dialog preset to the current day; nothing changes unless confirm is called.
     */
    public void itemAction(View v) {
        SmallDialog sd = new SmallDialog();
        sd.setActivityTimeChoose(this, dateTime, 1);
        sd.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String newDate) {
                // Both panels are cleared first, so a failed request for the new day leaves the
                // charts empty instead of showing the old day.
                _Binding.inCat2.lineChart.clear();
                _Binding.inCat2.barChart.clear();
                _Binding.inCat2.lineChart.invalidate();
                _Binding.inCat2.barChart.invalidate();

                _Binding.inCat1.lineChart.clear();
                _Binding.inCat1.barChart.clear();
                _Binding.inCat1.lineChart.invalidate();
                _Binding.inCat1.barChart.invalidate();

                dateTime = newDate;
                _Binding.tvDate.setText(dateTime);
                // Resetting the bean means handlerMessage finds null after a failure and draws
                // nothing from the previous day.
                channelHistory = null;
                getDatas(true);
            }
        });

    }

    // x轴名称
    private class TimeName extends ValueFormatter {

        private DecimalFormat mFormat;

        public TimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {
            String name = "";
            try {
                // With sjDatas still null this throws, and the catch returns the empty name.
                if (sjDatas.length < 1) {
                    return "";
                }
                // The cast truncates, so 2.7 reads entry 2. A negative index throws and is caught,
                // and an index past the end gives an empty label.
                int index = (int) value;
                if (index < sjDatas.length) {
                    name = sjDatas[index].split(" ")[1];
                }
            } catch (Exception ignore) {
            }
            return name;
        }
    }

    private int[] location = new int[2];
    /**
     * This is written by the HTTP callback and read in handlerMessage. It keeps the last non-null
     * bean across requests for the same date, and is reset when a new date is confirmed.
     */
    public ChannelHistoryZAC.Bean channelHistory = null;

}
