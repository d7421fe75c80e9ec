/*
 * Shows one device's history for a single day in two panels, each switchable between a line chart,
 * a bar chart and a table. onCreate reads the device mac and equipmentType from the intent. init
 * then sets today's date, picks the second panel's label and unit, wires the panel switches and
 * starts the request. getDatas posts the mac and date, and both success and failure send message
 * 1. handlerMessage then fills the inCat1 panel from tyAxis and the inCat2 panel from fyAxis, all
 * indexed by the shared time axis, and hides the loading views; choosing a new date clears both
 * panels and repeats the request.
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
import com.zalnovex.model.ChannelHistorySWYL;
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
 * Implements the handler callback so that the refresh after each request runs through
 * handlerMessage.
 */
public class MacHistorySWSYActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Series palette; both panels draw their line and bar sets in colors[0].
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
            0xFF808040
    };
    private ActHistorycurveBinding _Binding;
    /**
     * The ywyl* fields hold the inCat2 panel's table columns and chart data sets; updateSbxlqx2
     * clears them first, so each chart holds a single data set after a refresh.
     */
    private List<CurveData> ywylLists = new ArrayList<>();
    private ArrayList<ILineDataSet> ywylLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> ywylBarDS = new ArrayList<>();
    /**
     * The wd* fields are the inCat1 counterparts, rebuilt by updateSbxlqx1.
     */
    private List<CurveData> wdLists = new ArrayList<>();
    private ArrayList<ILineDataSet> wdLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> wdBarDS = new ArrayList<>();
    private HandlerUtil.HandlerMessage handler;
    /**
     * Day being shown, from Tooles.getday() or the date dialog; it is sent with the request and
     * displayed in tvDate.
     */
    private String dateTime = "";
    /**
     * The default unit "m" is replaced in init by "M" or "MPa" before any data is drawn.
     */
    private String mac = "", title2 = "", unit = "m";
    /**
     * Time labels of the data on screen, read by TimeName. Until the first response with a time
     * axis this is null; the formatter's exception is then caught and labels stay empty.
     */
    private String[] sjDatas = null;
    /**
     * Last response body; reset to null on a date change so stale data is never redrawn for the
     * new day.
     */
    public ChannelHistorySWYL.Bean channelHistory = null;
    private int[] location = new int[2];
    /**
     * Read from the intent with default 10; only the value 4 switches the second panel to unit M,
     * any other value gives MPa.
     */
    private int equipmentType = 10;

    @Override
    public void handlerMessage(Message msg) {
        // Message 1 is sent after every request, whether it succeeded or failed.
        switch (msg.what) {
            case 1:
                // Charts are rebuilt only when a time axis exists, but the loading views are
                // hidden either way, so a failed request still ends the loading state.
                if (channelHistory != null && channelHistory.getTimeAxis() != null) {
                    // Set before the charts get new data so that TimeName can map the new x
                    // indices to times.
                    sjDatas = channelHistory.getTimeAxis();
                    updateSbxlqx1(channelHistory.getTimeAxis(), channelHistory.getTyAxis());
                    updateSbxlqx2(channelHistory.getTimeAxis(), channelHistory.getFyAxis());
                }
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.llLoading1.setVisibility(View.GONE);
                _Binding.llLoading2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * With showloading true the three loading views appear; only handlerMessage hides them again.
     */
    private void getDatas(boolean showloading) {
        if (showloading) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
            _Binding.llLoading1.setVisibility(View.VISIBLE);
            _Binding.llLoading2.setVisibility(View.VISIBLE);
        }
        EasyHttp.post(this).api(new ChannelHistorySWYL().setMac(mac).setTime(dateTime)).request(new HttpCallback<HttpData<ChannelHistorySWYL.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<ChannelHistorySWYL.Bean> data) {
                try {
                    // channelHistory is only replaced when the response carries data. Otherwise
                    // it stays null, as it is reset when a new date is picked.
                    if (data != null && data.getData() != null) {
                        channelHistory = data.getData();
                    }
                } catch (Exception e) {
                }
                // Sent even when reading the body threw, so the loading views are always cleared.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // getDatas runs only while channelHistory is null, so a failure leaves both panels
                // empty and just hides the loading views.
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which touches its views throughout.
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_historycurve);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Created before init because init starts the request whose callbacks post to this
        // handler.
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        equipmentType = getIntent().getIntExtra("equipmentType", 10);
        init();
    }

    private void init() {
        _Binding.scroll.smoothScrollTo(0, 0);
        dateTime = Tooles.getday();
        _Binding.tvDate.setText(dateTime);
        _Binding.rlLine.setVisibility(View.GONE);
        _Binding.rlChart3.setVisibility(View.GONE);
        _Binding.rlChart4.setVisibility(View.GONE);

        // Example: equipmentType 4 gives the title s_yl1 with "（M）" and unit "M"; 10 gives s_yl2
        // with "（MPa）" and unit "MPa".
        if (equipmentType == 4) {
            title2 = getString(R.string.s_yl1) + "（M）";
            unit = "M";
        } else {
            title2 = getString(R.string.s_yl2) + "（MPa）";
            unit = "MPa";
        }
        _Binding.inCat1.tvType.setText(getString(R.string.s_wd) + "（℃）");
        _Binding.inCat2.tvType.setText(title2);

        // The result reaches the charts later through message 1, after both panels have been
        // configured below.
        getDatas(true);
        viewSbxlqx1();
        viewSbxlqx2();
    }

    /**
     * 温度曲线图
     */
    private void viewSbxlqx1() {
        // The line chart is the default view of this panel.
        _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat1.llLists.setVisibility(View.GONE);
        _Binding.inCat1.barChart.setVisibility(View.GONE);
        // ywylChangeListener switches the views of this inCat1 panel.
        _Binding.inCat1.rg.setOnCheckedChangeListener(ywylChangeListener);
        // Both charts use TimeName so their x axes show times instead of indices.
        ChartUtils.initLineChart(this, _Binding.inCat1.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat1.barChart, new TimeName());
    }

    /**
     * Builds the inCat2 panel from the time axis sj and the values ywyl, pairing them by index and
     * using the index as the x value.
     */
    private void updateSbxlqx2(String[] sj, String[] ywyl) {
        ywylBarDS.clear();
        ywylLineDS.clear();
        ywylLists.clear();
        // With a null or empty time axis the charts keep their contents, while the lists stay
        // cleared and the adapters below show an empty table.
        if (sj != null && sj.length > 0) {
            // Table columns: the time column first, then the value column.
            ywylLists.add(new CurveData("时间", sj));
            ywylLists.add(new CurveData(title2, ywyl));
            List<Entry> lineEntries = new ArrayList<Entry>();
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < sj.length; i++) {
                String time = "";
                try {
                    // Keeps the part after the first space, e.g. "<day> 12:30" gives "12:30"; with
                    // no space the index throws and the label stays empty.
                    time = sj[i].split(" ")[1];
                } catch (Exception e) {
                }
                // -1 marks a missing value: a value that fails to parse, a null array or a shorter
                // ywyl leave it at -1. The check below drops it along with any value at or below
                // -1.
                float value = -1;
                try {
                    value = Float.parseFloat(ywyl[i]);
                } catch (Exception e) {
                }
                if (value > -1) {
                    // x stays the original index, so skipped points leave gaps. Example: values
                    // "1.2", "x", "3" give entries at x 0 and x 2.
                    float xtime = i;
                    // The entry data holds the popup text, e.g. "12:30\n" + title2 + "：1.5MPa".
                    Entry lineEntry = new Entry(xtime, value, time + "\n" + title2 + "：" + value + unit);
                    BarEntry barEntry = new BarEntry(xtime, value, time + "\n" + title2 + "：" + value + unit);
                    lineEntries.add(lineEntry);
                    barEntries.add(barEntry);
                }
            }
            //处理line
            LineDataSet dataSet = new LineDataSet(lineEntries, title2);
            dataSet.setLineWidth(2f); //设置折线宽度
            dataSet.setCircleRadius(3f); //设置焦点圆心的大小
            dataSet.setCircleColor(colors[0]);
            dataSet.setColor(colors[0]);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            ywylLineDS.add(dataSet);
            //处理bar
            BarDataSet barSet = new BarDataSet(barEntries, title2);
            barSet.setColor(colors[0]);
            barSet.setDrawIcons(false);
            barSet.setDrawValues(false);
            ywylBarDS.add(barSet);
            //line
            LineData mLineData = new LineData(ywylLineDS);
            _Binding.inCat2.lineChart.setData(mLineData);
            _Binding.inCat2.lineChart.invalidate();
            _Binding.inCat2.lineChart.animateX(1000);
            //Bar
            BarData barData = new BarData(ywylBarDS);
            barData.setValueTextSize(10f);
            // x values are one apart, so a width of 0.5 leaves half a step between bars.
            barData.setBarWidth(0.5f);
            // Formats values with one decimal and no suffix.
            barData.setValueFormatter(new StackedValueFormatter(false, "", 1));
            barData.setValueTextColor(Color.WHITE);
            _Binding.inCat2.barChart.setData(barData);
            // Widens the x range by half a bar so the first and last bars are not cut off.
            _Binding.inCat2.barChart.setFitBars(true);
            _Binding.inCat2.barChart.invalidate();
            _Binding.inCat2.barChart.animateY(1000);
        }
        // Both adapters are set even when the lists are empty, so a refresh with no data empties
        // the table.
        MacHistoryAdapter adapter = new MacHistoryAdapter(this, ywylLists, unit);
        _Binding.inCat2.lvHlist.setAdapter(adapter);
        BaseListAdapter adapter1 = new BaseListAdapter(this, ywylLists, R.layout.item_history_name, 1);
        _Binding.inCat2.lvSlist.setAdapter(adapter1);
    }

    /**
     * 压力曲线图
     */
    private void viewSbxlqx2() {
        _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat2.llLists.setVisibility(View.GONE);
        _Binding.inCat2.barChart.setVisibility(View.GONE);
        // wdChangeListener switches the views of this inCat2 panel.
        _Binding.inCat2.rg.setOnCheckedChangeListener(wdChangeListener);
        ChartUtils.initLineChart(this, _Binding.inCat2.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat2.barChart, new TimeName());
    }

    /**
     * Mirrors updateSbxlqx2 for the inCat1 panel, with the s_wd label and ℃, but also hides the
     * table area when there is no data.
     */
    private void updateSbxlqx1(String[] sj, String[] wd) {
        wdLineDS.clear();
        wdBarDS.clear();
        wdLists.clear();
        if (sj != null && sj.length > 0) {
            wdLists.add(new CurveData("时间", sj));
            wdLists.add(new CurveData(getString(R.string.s_wd), wd));
            List<Entry> lineEntries = new ArrayList<Entry>();
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < sj.length; i++) {
                String time = "";
                try {
                    time = sj[i].split(" ")[1];
                } catch (Exception e) {
                }
                float value = -1;
                try {
                    value = Float.parseFloat(wd[i]);
                } catch (Exception e) {
                }
                if (value > -1) {
                    float xtime = i;
                    Entry lineEntry = new Entry(xtime, value, time + "\n" + getString(R.string.s_wd) + "：" + value + "℃");
                    BarEntry barEntry = new BarEntry(xtime, value, time + "\n" + getString(R.string.s_wd) + "：" + value + "℃");
                    lineEntries.add(lineEntry);
                    barEntries.add(barEntry);
                }
            }
            //处理line
            LineDataSet dataSet = new LineDataSet(lineEntries, getString(R.string.s_wd));
            dataSet.setLineWidth(2f); //设置折线宽度
            dataSet.setCircleRadius(3f); //设置焦点圆心的大小
            dataSet.setCircleColor(colors[0]);
            dataSet.setColor(colors[0]);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            wdLineDS.add(dataSet);
            //处理bar
            BarDataSet barSet = new BarDataSet(barEntries, getString(R.string.s_wd));
            barSet.setColor(colors[0]);
            barSet.setDrawIcons(false);
            barSet.setDrawValues(false);
            wdBarDS.add(barSet);
            //line
            LineData mLineData = new LineData(wdLineDS);
            _Binding.inCat1.lineChart.setData(mLineData);
            _Binding.inCat1.lineChart.invalidate();
            _Binding.inCat1.lineChart.animateX(1000);
            //Bar
            BarData barData = new BarData(wdBarDS);
            barData.setValueTextSize(10f);
            barData.setBarWidth(0.5f);
            barData.setValueFormatter(new StackedValueFormatter(false, "", 1));
            barData.setValueTextColor(Color.WHITE);
            _Binding.inCat1.barChart.setData(barData);
            _Binding.inCat1.barChart.setFitBars(true);
            _Binding.inCat1.barChart.invalidate();
            _Binding.inCat1.barChart.animateY(1000);
        }
        // More than one entry means both columns were added, i.e. the time axis was non-empty.
        if (wdLists != null && wdLists.size() > 1) {
            _Binding.inCat1.llListData.setVisibility(View.VISIBLE);
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, wdLists, "℃");
            _Binding.inCat1.lvHlist.setAdapter(adapter);
            BaseListAdapter adapter1 = new BaseListAdapter(this, wdLists, R.layout.item_history_name, 1);
            _Binding.inCat1.lvSlist.setAdapter(adapter1);
        } else {
            _Binding.inCat1.llListData.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the line chart, bar chart or table of inCat1 for the checked button and highlights its
     * indicator strip. Both panels use the same button ids, so each listener is bound to one
     * panel's views.
     */
    RadioGroup.OnCheckedChangeListener ywylChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rbLine:
                    _Binding.inCat1.rbLine.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(Color.WHITE);
                    // 0xFF1C57FF marks the active tab; the other two strips turn white.
                    _Binding.inCat1.vLine.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat1.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar:
                    _Binding.inCat1.rbBar.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat1.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.VISIBLE);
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
     * Same switching as ywylChangeListener, but for the inCat2 panel.
     */
    RadioGroup.OnCheckedChangeListener wdChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rbLine:
                    _Binding.inCat2.rbLine.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vLine.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat2.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat2.barChart.setVisibility(View.GONE);
                    _Binding.inCat2.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar:
                    _Binding.inCat2.rbBar.setChecked(true);
                    _Binding.inCat2.vBar.setBackgroundColor(0xFF1C57FF);
                    _Binding.inCat2.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat2.lineChart.setVisibility(View.GONE);
                    _Binding.inCat2.barChart.setVisibility(View.VISIBLE);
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
     * 按键事件（时间选择）
     */
    public void itemAction(View view) {
        // The dialog opens on the day currently shown.
        SmallDialog dialog = new SmallDialog();
        dialog.setActivityTimeChoose(this, dateTime, 1);
        dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                // Both panels are emptied before the request so the old day's curves are not shown
                // while the new one loads.
                _Binding.inCat2.lineChart.clear();
                _Binding.inCat2.barChart.clear();
                _Binding.inCat2.lineChart.invalidate();
                _Binding.inCat2.barChart.invalidate();
                _Binding.inCat1.lineChart.clear();
                _Binding.inCat1.barChart.clear();
                _Binding.inCat1.lineChart.invalidate();
                _Binding.inCat1.barChart.invalidate();
                dateTime = time;
                // Reset so that if the request fails or returns no body, handlerMessage skips the
                // redraw and the panels stay empty.
                channelHistory = null;
                _Binding.tvDate.setText(dateTime);
                getDatas(true);
            }
        });
    }

    /**
     * Turns an x index back into the time of the matching sjDatas entry. Example: with sjDatas
     * {"<day> 08:00", "<day> 09:00"}, 1.0 gives "09:00" and 5.0 gives "".
     */
    private class TimeName extends ValueFormatter {
        private DecimalFormat mFormat;

        public TimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {
            String result = "";
            try {
                // An empty time axis gives empty labels; a null one throws here, and the exception
                // is caught below.
                if (sjDatas.length < 1)
                    return "";
                // Truncates toward zero, so 1.9 maps to 1 and -0.5 maps to 0; indices below -1
                // throw and return "".
                int position = (int) value;
                if (position < sjDatas.length) {
                    String[] strings = sjDatas[position].split(" ");
                    result = strings[1];
                }
            } catch (Exception e) {
            }
            return result;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued message 1 so handlerMessage does not run against the destroyed activity's
        // views.
        handler.removeCallbacksAndMessages(null);
    }
}
