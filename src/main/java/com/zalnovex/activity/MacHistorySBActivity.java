/*
 * Shows one day of water-volume history for the device whose "mac" intent extra starts the screen,
 * as a line chart, a bar chart or a two-row table. onCreate reads the mac, starts on today's date
 * and calls getDatas; both callbacks of that request send message 1, and handlerMessage passes the
 * time and value arrays to updateSbxlqx1 and hides the loading views. itemAction opens a date
 * dialog; confirming clears the charts, nulls channelHistory and fetches again. The radio group
 * listener chooses which of the three views is visible, and TimeName labels x positions from
 * sjDatas, which handlerMessage sets before drawing.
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
import com.zalnovex.model.ChannelHistorySB;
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

public class MacHistorySBActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActHistorycurveBinding _Binding;
    private HandlerUtil.HandlerMessage handler;
    private String dateTime="";
    private String mac="";
    /**
     * Time strings of the last day drawn; TimeName indexes into this array by x position, so it
     * must match the entries' x indices.
     */
    private String[] sjDatas=null;
    /**
     * Latest response payload: replaced on each successful non-empty response, and set to null
     * when a new date is confirmed.
     */
    public ChannelHistorySB.Bean channelHistory=null;


    @Override
    public void handlerMessage(Message msg) {
        // Message 1 arrives after both success and failure, so the loading views are hidden in
        // either case.
        if (msg.what == 1) {
            if (channelHistory!=null&&channelHistory.getTimeList()!=null){
                // Set before updateSbxlqx1 runs, so the axis labels formatted while the new data
                // is set use this day's times.
                sjDatas=channelHistory.getTimeList();
                //水表
                updateSbxlqx1(channelHistory.getTimeList(), channelHistory.getWaterVolumeList());


            } else {
                // With null arrays updateSbxlqx1 only empties its lists and hides the table; the
                // charts keep whatever they last showed, which after a date change is nothing.
                updateSbxlqx1(null, null);
            }

            _Binding.rlLoading.setVisibility(View.GONE);
            _Binding.llLoading1.setVisibility(View.GONE);
        }
    }


    /**
     * When isLoading is true the two loading views are shown first; every call here passes true.
     */
    private void getDatas(boolean isLoading) {
        if (isLoading) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
            _Binding.llLoading1.setVisibility(View.VISIBLE);
        }
        EasyHttp.post(this).api(
                new ChannelHistorySB()
                .setMac(mac)
                .setTime(dateTime)
        ).request(new HttpCallback<HttpData<ChannelHistorySB.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<ChannelHistorySB.Bean> result) {
                try {
                    if (result != null && result.getData() != null) {
                        // An empty or failed result leaves channelHistory as it was; a date change
                        // resets it first, so message 1 draws no older day's data.
                        channelHistory=result.getData();
                    }
                } catch (Exception ee) {

                }
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFail(Exception e) {
                // A failed request leaves channelHistory unchanged, so after a date change it is
                // null and message 1 takes the empty branch.
                super.onFail(e);
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(MacHistorySBActivity.this, R.layout.act_historycurve);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // The handler must exist before init, because init calls getDatas and its callbacks send
        // messages through this handler.
        handler = new HandlerUtil.HandlerMessage(this);
        // Read before init, since getDatas sends this mac with the request.
        mac = getIntent().getStringExtra("mac");
        init();
    }

    private void init() {
        _Binding.scroll.smoothScrollTo(0, 0);
        // The starting date string is both shown and sent as the request's time.
        dateTime=Tooles.getday();
        _Binding.tvDate.setText(dateTime);
        // Only the inCat1 section is drawn here, so the other chart sections are hidden.
        _Binding.rlLine.setVisibility(View.GONE);
        _Binding.rlChart2.setVisibility(View.GONE);
        _Binding.rlChart3.setVisibility(View.GONE);
        _Binding.rlChart4.setVisibility(View.GONE);
        _Binding.inCat1.tvType.setText(getString(R.string.s_ysl) +"（吨）");

        getDatas(true);
        viewSbxlqx1();
    }

    /**
     * Starts in line-chart mode, attaches the view switcher, and gives both charts a TimeName
     * formatter so their x labels come from sjDatas.
     */
    private void viewSbxlqx1(){
        _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
        _Binding.inCat1.llLists.setVisibility(View.GONE);
        _Binding.inCat1.barChart.setVisibility(View.GONE);
        _Binding.inCat1.rg.setOnCheckedChangeListener(yslChangeListener);

        ChartUtils.initLineChart(this, _Binding.inCat1.lineChart, new TimeName());
        ChartUtils.initBarChart(this,_Binding.inCat1.barChart,new TimeName());
    }

    /**
     * The single series drawn here is colored with colors[0].
     */
    private final int colors[] = {
            0xffFF6767, 0xffB6A2DE, 0xff5AB1EF, 0xffFFB980, 0xffD87A80,
            0xff8D98B3, 0xffE5CF0D, 0xff2E14DE, 0xffEB0718, 0xff80FF00, 0xffFF00FF, 0xff808040
    };
    /**
     * Table rows: a time row when times exist, then a volume row when values exist; the table
     * needs both rows.
     */
    private List<CurveData>  yslLists = new ArrayList<>();
    private ArrayList<ILineDataSet> yslLineDS = new ArrayList<>();
    private ArrayList<IBarDataSet> yslBarDS = new ArrayList<>();
    /**
     * Rebuilds all three lists from scratch, then builds matching line and bar entries keyed by
     * array index. Example: time "<day> 08:00" with value "1.5" at index 0 becomes x=0, y=1.5,
     * label "08:00". A value that fails to parse or is missing keeps the value -1 and is skipped.
     */
    private void  updateSbxlqx1(String[] timeList, String[] values){
        yslBarDS.clear();
        yslLineDS.clear();
        yslLists.clear();
        if (timeList != null && timeList.length > 0) yslLists.add(new CurveData("时间", timeList));
        if (values != null && values.length >= 1) yslLists.add(new CurveData(getString(R.string.s_ysl), values));

        if (timeList != null && timeList.length > 0) {
            List<Entry> values1 = new ArrayList<>();
            List<BarEntry> values2 = new ArrayList<>();
            for (int i1 = 0; i1 < timeList.length; i1++) {
                String name = "";
                try {
                    // Takes the part after the first space as the label; a time with no space
                    // throws, and the label stays empty.
                    name = timeList[i1].split(" ")[1];
                } catch (Exception ee) {

                }
                float value = -1;
                try {
                    // Null or shorter values arrays throw here too; the caught exception leaves
                    // value at -1.
                    value = Float.parseFloat(values[i1]);
                } catch (Exception ee) {

                }
                // Only values above -1 are plotted, and x stays at i1, so a skipped point leaves a
                // gap while TimeName still maps each x to timeList at the same index.
                if (value > -1) {
                    // Each entry carries a text with the time, the volume name, the value and the
                    // ton unit as its data object.
                    Entry barEntry = new Entry(i1, value, name + "\n" + getString(R.string.s_ysl) + "：" + value + getString(R.string.unit_dun));
                    BarEntry barEntry1 = new BarEntry(i1, value, name + "\n" + getString(R.string.s_ysl) + "：" + value + getString(R.string.unit_dun));
                    values1.add(barEntry);
                    values2.add(barEntry1);
                }

            }

            LineDataSet set1 = new LineDataSet(values1, getString(R.string.s_ysl));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setCircleColor(colors[0]);
            set1.setColor(colors[0]);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            yslLineDS.add(set1);

            BarDataSet set2 = new BarDataSet(values2, getString(R.string.s_ysl));
            set2.setColor(colors[0]);
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            yslBarDS.add(set2);

            LineData data1 = new LineData(yslLineDS);
            _Binding.inCat1.lineChart.setData(data1);
            _Binding.inCat1.lineChart.invalidate();
            // Drawing happens after setData and invalidate; animateX replays the line from left to
            // right over one second.
            _Binding.inCat1.lineChart.animateX(1000);

            BarData data2 = new BarData(yslBarDS);
            data2.setValueTextSize(10f);
            data2.setBarWidth(0.5f);
            data2.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data2.setValueTextColor(Color.WHITE);

            _Binding.inCat1.barChart.setData(data2);
            // setFitBars pads the x range so the 0.5-wide bars at the first and last index are not
            // cut off.
            _Binding.inCat1.barChart.setFitBars(true);
            _Binding.inCat1.barChart.invalidate();
            _Binding.inCat1.barChart.animateY(1000);
        }

        // More than one row means both times and values arrived; with either missing the table is
        // hidden.
        if (yslLists != null && yslLists.size() > 1) {
            _Binding.inCat1.llListData.setVisibility(View.VISIBLE);
            // Both list views take the same yslLists; this one gets the ton unit string along with
            // the rows.
            MacHistoryAdapter ocurveListAdapter = new MacHistoryAdapter(this, yslLists,  getString(R.string.unit_dun));
            _Binding.inCat1.lvHlist.setAdapter(ocurveListAdapter);

            BaseListAdapter titleListAdapter =new BaseListAdapter<CurveData>(this,yslLists,R.layout.item_history_name,1);
            _Binding.inCat1.lvSlist.setAdapter(titleListAdapter);

        }else {
            _Binding.inCat1.llListData.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so a message 1 queued by a late callback is not handled after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    public void itemAction(View v){
        SmallDialog mTimeDialog = new SmallDialog();
        // The dialog opens on the current dateTime.
        mTimeDialog.setActivityTimeChoose(this, dateTime, 1);
        mTimeDialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                // Both chart sections are cleared at once so the previous day's curves do not stay
                // on screen while the new day loads.
                _Binding.inCat2.lineChart.clear();
                _Binding.inCat2.barChart.clear();
                _Binding.inCat2.lineChart.invalidate();
                _Binding.inCat2.barChart.invalidate();
                _Binding.inCat1.lineChart.clear();
                _Binding.inCat1.barChart.clear();
                _Binding.inCat1.lineChart.invalidate();
                _Binding.inCat1.barChart.invalidate();
                dateTime = time;
                // Nulling the payload ensures that an empty or failed fetch for the new date draws
                // nothing from the old one.
                channelHistory = null;
                _Binding.tvDate.setText(dateTime);
                getDatas(true);
            }
        });
    }

    /**
     * Each case shows exactly one of line chart, bar chart or table, and colors its indicator
     * 0xff1C57FF while the other two go white.
     */
    RadioGroup.OnCheckedChangeListener  yslChangeListener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLv:
                    _Binding.inCat1.rbLv.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vList.setBackgroundColor(0xff1C57FF);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbLine:
                    _Binding.inCat1.rbLine.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vLine.setBackgroundColor(0xff1C57FF);
                    _Binding.inCat1.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.lineChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.barChart.setVisibility(View.GONE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
                case R.id.rbBar:
                    _Binding.inCat1.rbBar.setChecked(true);
                    _Binding.inCat1.vBar.setBackgroundColor(0xff1C57FF);
                    _Binding.inCat1.vLine.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.vList.setBackgroundColor(Color.WHITE);
                    _Binding.inCat1.lineChart.setVisibility(View.GONE);
                    _Binding.inCat1.barChart.setVisibility(View.VISIBLE);
                    _Binding.inCat1.llLists.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Turns an x-axis value into the clock part of sjDatas at that index. Example: 3.0 picks
     * sjDatas[3] "<day> 09:00" and shows "09:00". An index past the end, or a time with no space,
     * gives an empty label.
     */
    private class TimeName extends ValueFormatter {

        private DecimalFormat mFormat;

        public TimeName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {
            String time="";
            try {
                // A null sjDatas throws here, and the catch turns that into an empty label.
                if(sjDatas.length<1)return "";
                // The cast truncates, so a value such as 2.7 uses index 2; -1 gives a negative
                // index, which throws and yields an empty label.
                int i=(int)value;

                if(i<sjDatas.length){
                    time=sjDatas[i].split(" ")[1];
                }
            }catch (Exception ee){

            }
            return time;
        }
    }

}
