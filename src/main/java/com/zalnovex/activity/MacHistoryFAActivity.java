/*
 * Shows one month of history for the device named by the "mac" intent extra, as a line chart, a
 * bar chart or a two-column list, switched by a radio group. init picks the title and message type
 * from equipmentType and calls getDatas, which posts the request. Success and failure both store
 * the outcome in channelHistory and send message 1, which handlerMessage turns into an
 * updateCharts call before hiding the loading views. updateCharts rebuilds the datasets and list
 * adapters, while TimeName labels x positions from sjDatas, set just before drawing. Picking a new
 * month in itemAction clears the charts and repeats the request.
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
import com.zalnovex.model.ChannelHistoryFA;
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

public class MacHistoryFAActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActHistorycurveBinding _Binding;
    private HandlerUtil.HandlerMessage handler;

    // 颜色数组
    private final int[] colors = new int[]{
            -39065, -4807970, -10833425, -18048, -2590080, -7497549, -1716467, -13757218,
            -1374440, -8323328, -65281, -8355776
    };

    /**
     * Holds two CurveData rows when data exists, times first and values second, and is empty
     * otherwise; the list view is shown only when it has more than one row.
     */
    private List<CurveData> lddlLists = new ArrayList<>();
    /**
     * Rebuilt on each update and holds one dataset; lddlBarDS below follows the same pattern.
     */
    private ArrayList<ILineDataSet> lddlLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> lddlBarDS = new ArrayList<>();

    /**
     * Sent as the request's year-month; it starts from Tooles.getmonth and is replaced by the
     * month picked in the dialog.
     */
    private String dateTime = "";
    private String mac = "";
    /**
     * onCreate overwrites this default with the intent extra, whose own default is 0; 6 selects
     * BatVol, any other value selects GasConcn.
     */
    private int equipmentType = 6;
    /**
     * Time labels read by TimeName; null until a response with a time axis arrives, and kept from
     * the last such response when a later one has none.
     */
    private String[] sjDatas = null;
    private String title = "";
    private String msgType = "BatVol";

    //-----获取消息后处理(集中处理)-----
    @Override
    public void handlerMessage(Message msg) {
        // Message 1 is the only case; a missing response or time axis still reaches updateCharts
        // with nulls, which empties the list and hides it.
        switch (msg.what) {
            case 1:
                if (channelHistory != null && channelHistory.getTimeAxis() != null) {
                    sjDatas = channelHistory.getTimeAxis();
                    updateCharts(channelHistory.getTimeAxis(), channelHistory.getyAxis());
                } else {
                    updateCharts(null, null);
                }
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.llLoading1.setVisibility(View.GONE);
                _Binding.llLoading2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Written by the request callbacks and read in handlerMessage after message 1 arrives.
     */
    public ChannelHistoryFA.Bean channelHistory = null;

    /*
     * 获取历史曲线数据
     */
    private void getDatas(boolean isActivity) {

        // Both calls in this class pass true, so the three loading views always show until message
        // 1 hides them.
        if (isActivity) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
            _Binding.llLoading1.setVisibility(View.VISIBLE);
            _Binding.llLoading2.setVisibility(View.VISIBLE);
        }

        ((PostRequest) EasyHttp.post(this)
                .api(new ChannelHistoryFA().setMac(mac).setYearMonth(dateTime).setMsgType(msgType)))
                .request(new HttpCallback<HttpData<ChannelHistoryFA.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ChannelHistoryFA.Bean> result) {

                        try {
                            // channelHistory holds the response data, or null when none arrived.
                            channelHistory = null;
                            if (result != null && result.getData() != null) {
                                channelHistory = result.getData();
                            }
                        } catch (Exception e) {

                        }

                        // Sent even when no data arrived, so the loading views always hide.
                        // channelHistory is null in that case, and the charts and list are cleared.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Same message as on success, so a failed request also ends the loading
                        // state and clears the charts and list.
                        channelHistory = null;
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
        mac = getIntent().getStringExtra("mac");
        // With no extra, equipmentType becomes 0 and the screen asks for GasConcn.
        equipmentType = getIntent().getIntExtra("equipmentType", 0);
        init();
    }

    private void init() {
        _Binding.scroll.smoothScrollTo(0, 0);
        dateTime = Tooles.getmonth();
        _Binding.tvDate.setText(dateTime);
        _Binding.rlLine.setVisibility(View.GONE);
        _Binding.rlChart2.setVisibility(View.GONE);
        _Binding.rlChart3.setVisibility(View.GONE);
        _Binding.rlChart4.setVisibility(View.GONE);
        // title feeds the header, the dataset labels, the entry labels and the list's value row.
        if (equipmentType == 6) {
            title = getString(R.string.s_dl1) + "（%）";
            msgType = "BatVol";
        } else {
            title = getString(R.string.s_nd) + "（%）";
            msgType = "GasConcn";
        }

        _Binding.inCat1.tvType.setText(title);

        getDatas(true);
        initCharts();
    }

    private void initCharts() {
        _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat1.llLists.setVisibility(View.GONE);
        _Binding.inCat1.barChart.setVisibility(View.GONE);
        _Binding.inCat1.rg.setOnCheckedChangeListener(lddlChangeListener);
        // 初始化图表
        ChartUtils.initLineChart(this, _Binding.inCat1.lineChart, new TimeName());
        ChartUtils.initBarChart(this, _Binding.inCat1.barChart, new TimeName());
    }

    RadioGroup.OnCheckedChangeListener lddlChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each case marks its own indicator view and shows only its matching view, hiding the
            // other two.
            switch (checkedId) {
                case R.id.rbBar://柱状图
                    _Binding.inCat1.rbBar.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xff1c57ff);
                    _Binding.inCat1.vLine.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.vList.setBackgroundColor(0xffffffff);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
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
                case R.id.rbLv://列表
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
     * Clearing the three lists first means a null or empty timeAxis leaves no rows, so the list
     * section is hidden at the end.
     */
    private void updateCharts(String[] timeAxis, String yAxis[]) {
        lddlBarDS.clear();
        lddlLineDS.clear();
        lddlLists.clear();
        if (timeAxis != null && timeAxis.length > 0) {
            List<Entry> lineValues = new ArrayList<>();
            List<BarEntry> values = new ArrayList<>();
            lddlLists.add(new CurveData("时间", timeAxis));
            lddlLists.add(new CurveData(title, yAxis));

            for (int i = 0; i < timeAxis.length; i++) {
                String time = "";
                try {
                    // Keeps the part after the first space, e.g. "01 08:30" gives "08:30"; with no
                    // space the index fails and time stays empty.
                    time = timeAxis[i].split(" ")[1];
                } catch (Exception e) {
                }
                // The -1 start makes missing, short or unparseable yAxis entries fail the v > -1
                // test, so they are skipped; values of -1 or lower are skipped too.
                float v = -1;
                try {
                    v = Float.parseFloat(yAxis[i]);
                } catch (Exception e) {
                }
                // x stays the array index i even when points are skipped, so each entry still
                // lines up with sjDatas[i] for TimeName.
                if (v > -1) {
                    // 曲线
                    Entry value = new Entry(i, v, time + "\n" + title + "：" + v + "%");
                    //柱状图
                    BarEntry bEntry = new BarEntry(i, v, time + "\n" + title + "：" + v + "%");
                    lineValues.add(value);
                    values.add(bEntry);
                }
            }

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(lineValues, title);
            set1.setLineWidth(2.0f);
            set1.setCircleRadius(3.0f);
            int color = colors[0];
            set1.setCircleColor(color);
            set1.setColor(color);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // create a data object with the datasets
            lddlLineDS.add(set1);
            // lddlLineDS holds only set1 here, since it was cleared at the start of this method.
            LineData data = new LineData(lddlLineDS);
            _Binding.inCat1.lineChart.setData(data);
            _Binding.inCat1.lineChart.invalidate();
            // 设置动画效果
            _Binding.inCat1.lineChart.animateX(1000);


            // create a dataset and give it a type
            BarDataSet dataSet = new BarDataSet(values, title);
            dataSet.setColor(colors[0]);
            dataSet.setDrawIcons(false);
            dataSet.setDrawValues(false);
            lddlBarDS.add(dataSet);
            BarData barData = new BarData(lddlBarDS);
            barData.setValueTextSize(10f);
            // Bars take half of each unit x step; setFitBars below pads the axis so the first and
            // last bars are not cut off.
            barData.setBarWidth(0.5f);
            barData.setValueFormatter(new StackedValueFormatter(false, "", 1));
            barData.setValueTextColor(Color.WHITE);
            _Binding.inCat1.barChart.setData(barData);
            _Binding.inCat1.barChart.setFitBars(true);
            _Binding.inCat1.barChart.invalidate();
            // 设置动画效果
            _Binding.inCat1.barChart.animateY(1000);
        }
        // lddlLists is never null, and its size is above 1 only when timeAxis was non-empty.
        if (lddlLists != null && lddlLists.size() > 1) {
            _Binding.inCat1.llListData.setVisibility(View.VISIBLE);
            // Both adapters share lddlLists; the horizontal list gets the "%" unit, and the side
            // list uses the item_history_name layout.
            MacHistoryAdapter adapter = new MacHistoryAdapter(this, lddlLists, "%");
            _Binding.inCat1.lvHlist.setAdapter(adapter);
            BaseListAdapter<CurveData> adapter2 = new BaseListAdapter<>(this, lddlLists, R.layout.item_history_name, 1);
            _Binding.inCat1.lvSlist.setAdapter(adapter2);
        } else {
            _Binding.inCat1.llListData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 1 so handlerMessage does not touch views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    public void itemAction(View view) {
        SmallDialog sDialog = new SmallDialog();
        // The picker opens on the current dateTime; confirm receives the chosen value.
        sDialog.setActivityTimeChoose(this, dateTime, 2);
        //处理委托
        sDialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String date) {
                // Clearing both included chart blocks before the request keeps the old month off
                // screen while the new data loads.
                _Binding.inCat2.lineChart.clear();
                _Binding.inCat2.barChart.clear();
                _Binding.inCat2.lineChart.invalidate();
                _Binding.inCat2.barChart.invalidate();
                _Binding.inCat1.lineChart.clear();
                _Binding.inCat1.barChart.clear();
                _Binding.inCat1.lineChart.invalidate();
                _Binding.inCat1.barChart.invalidate();
                dateTime = date;
                _Binding.tvDate.setText(dateTime);
                getDatas(true);
            }
        });
    }

    private class TimeName extends ValueFormatter {
        private DecimalFormat mFormat = new DecimalFormat("#");

        public TimeName() {
        }

        @Override
        public String getFormattedValue(float value) {
            String name = "";
            try {
                if (sjDatas.length < 1) return "";
                int index = (int) value;
                if (index < sjDatas.length) {
                    name = sjDatas[index].split(" ")[1];
                }
            } catch (Exception e) {
            }
            return name;
        }

    }

}
