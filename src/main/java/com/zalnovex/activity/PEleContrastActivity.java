/*
 * Shows electricity-use figures for the current project: a ring and signed change percentage
 * comparing periods, totals for this year, this week and the previous day, and a grouped bar chart
 * of last year's against this year's monthly use. getDatas starts three requests that all report
 * to the same handler: message 1 carries a month-keyed map for the chart, 2 a PowerStatistics for
 * the totals, and 3 an AlarmOfTime for the ring. Each case updates its own views, so the responses
 * can arrive in any order. The loading overlay is hidden only when message 1 arrives.
 */
package com.zalnovex.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.model.PowerStatistics;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.ChartMarkerView;
import com.zalnovex.view.CircleProgress;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class PEleContrastActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private HandlerUtil.HandlerMessage handler;
    private LinearLayout loadingbg;
    private CircleProgress circleProgress;
    private TextView tvDlValue;
    private TextView tag1,tvTb;
    private TextView tvThisDayEle,tvThisWeekEle,tvThisYearEle;
    private BarChart barChart;


    private List<BarEntry> entries1 = new ArrayList<>();
    private List<BarEntry> entries2 = new ArrayList<>();
    /**
     * Month labels from R.array.allMonth, loaded in init and indexed by the X-axis formatter.
     */
    private String[] allMonth = null;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 1://获取平台回来时间区间下的今年同比电量结果
                // The map is read with Integer keys 1 to 12, each mapped to a double[] of {last
                // year, this year}.
                Map<Object, Object> map = null;
                if(msg.obj != null) {
                    map = (Map<Object, Object>)msg.obj;
                }
                if(map != null){
                    updateChartData(map);
                }
                // The overlay is hidden even when no map came back.
                loadingbg.setVisibility(View.GONE);
                break;
            case 2://获取平台回来的电量统计结果
                PowerStatistics powerStatistics = null;
                if(msg.obj != null) {
                    powerStatistics = (PowerStatistics) msg.obj;
                }
                if(powerStatistics != null){
                    tvThisYearEle.setText(powerStatistics.getCurYearPower());
                    tvThisWeekEle.setText(powerStatistics.getCurWeekPower());
                    tvThisDayEle.setText(powerStatistics.getYesterdayPower());
                }

                break;
            case 3://获取用电量对比结果
                AlarmOfTime alarmOfTime = null;
                // Any cast or update failure is swallowed, leaving the ring and labels as they
                // were.
                try{
                    if(msg.obj != null) {
                        alarmOfTime = (AlarmOfTime) msg.obj;
                    }
                    if(alarmOfTime != null){
                        updatePowerData(alarmOfTime);
                    }
                }catch (Exception e){}

                break;
        }
    }

    /** 获取电量数据*/
    private void getDatas(boolean isShowLoading){
        if(isShowLoading) {
            loadingbg.setVisibility(View.VISIBLE);
        }
        String projectCode = StaticDatas.ProjectCode;
        // No request is sent when the project code is null or empty.
        if(projectCode != null && projectCode.length() >= 1) {
            IntefaceManager.sendLast2mPowerStats(handler);
            IntefaceManager.sendPowerStats(handler);
            // Only the yearly comparison is sent a form body with the project code; the other two
            // requests take only the handler.
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("projectCode", projectCode);
            builder.add("Content-Type", "application/json");
            IntefaceManager.sendLast2yPowerStats(builder, handler);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ele_contrast);
        handler = new HandlerUtil.HandlerMessage(this);
        init();
    }

    private void init() {
        allMonth = getResources().getStringArray(R.array.allMonth);
        loadingbg = findViewById(R.id.loadingbg);
        circleProgress = findViewById(R.id.circleProgress);
        tvDlValue = findViewById(R.id.tvDlValue);
        tag1 = findViewById(R.id.tag1);
        tvTb = findViewById(R.id.tvTb);
        tvThisYearEle = findViewById(R.id.tvThisYearEle);
        tvThisWeekEle = findViewById(R.id.tvThisWeekEle);
        tvThisDayEle = findViewById(R.id.tvThisDayEle);
        barChart = findViewById(R.id.barChart);

        Legend l = barChart.getLegend();
        l.setEnabled(false);
        Description desc = barChart.getDescription();
        desc.setEnabled(false);

        //初始化右边Y轴
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);

        barChart.setDrawGridBackground(false);//是否显示表格颜色
        barChart.setDragEnabled(false);// 是否可以拖动
        barChart.setPinchZoom(false);//设置x轴和y轴能否同时缩放
        barChart.setDoubleTapToZoomEnabled(false);//设置是否可以通过双击屏幕放大图表
        barChart.setNoDataText("");
        barChart.setExtraOffsets(0,0,0,5);

        // Makes the chart three times the screen width less 20 px: for widthPixels 1080,
        // (1060-0.17)/8*24 gives 3179.49, cast to 3179 px.
        double w = StaticDatas.widthPixels-20;
        w=(w-0.17)/8.0*24;
        ViewGroup.LayoutParams lp = barChart.getLayoutParams();
        lp.width=(int) w;
        barChart.setLayoutParams(lp);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis.setAxisLineColor(Color.WHITE);//x轴颜色
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setDrawGridLines(false);// 是否绘制竖向网格线

        xAxis.setDrawAxisLine(false);
        // Centred labels sit in the middle of each month's bar group once groupBars has laid them
        // out.
        xAxis.setCenterAxisLabels(true);

        xAxis.setValueFormatter(new MyCustomXAxisValue3());//X轴文本
        xAxis.setLabelCount(11);


        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextSize(8f);
        leftAxis.setTextColor(Color.LTGRAY);
        leftAxis.setAxisLineColor(Color.WHITE);
        // The Y range starts fixed at 0 to 6; updateChartData drops the maximum once any month has
        // data, so an empty chart keeps this scale.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(6f);
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawZeroLine(false);//Y轴与X相交的那一条线
        // 限制线绘制在柱形图后面
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{5,5},0));//网格线为虚线

        ChartMarkerView mv = new ChartMarkerView(this);
        mv.setChartView(barChart);
        barChart.setMarker(mv);


        getDatas(true);
    }

    // 根据用电量对比结果刷新页面数据
    private void updatePowerData(AlarmOfTime alarmOfTime) {
        if(alarmOfTime == null){
            return;
        }
        // Missing or unparseable strings stay 0, which sends the ratios below into their zero
        // branches.
        double number1 = 0;
        double number2 = 0;
        double number3 = 0;
        if(alarmOfTime.getNumber1() != null && alarmOfTime.getNumber1().length() >0){
            try{
                number1= Double.parseDouble(alarmOfTime.getNumber1());
            }catch (Exception e){}
        }
        if(alarmOfTime.getNumber2() != null && alarmOfTime.getNumber2().length() >0){
            try{
                number2= Double.parseDouble(alarmOfTime.getNumber2());
            }catch (Exception e){}
        }
        if(alarmOfTime.getNumber3() != null && alarmOfTime.getNumber3().length() >0){
            try{
                number3= Double.parseDouble(alarmOfTime.getNumber3());
            }catch (Exception e){}
        }

        // number2/number1，取绝对值，最大为1
        double tongbiBL = 0;
        // Ring ratio number2/number1, made positive and capped at 1; e.g. 80/200 gives 0.4, a ring
        // value of 40. A number1 of 0 or less leaves 0.
        if(number1 > 0){
            double bl = number2/number1;
            if(bl < 0) {
                bl = Math.abs(bl);
            }
            if(bl > 1){
                bl = 1;
            }
            tongbiBL = bl;
        }

        // (number2-number3)/number3
        double tbjdBL = 0;
        // Relative change of number2 against number3, not capped; e.g. 120 against 100 gives 0.2.
        // A number3 of 0 or less leaves 0.
        if(number3 > 0){
            double bl = (number2-number3)/number3;
            tbjdBL = bl;
        }


        float progress = 0;
        if(tongbiBL > 0){
            progress = (float)(100*tongbiBL);
            DecimalFormat percentformat = new DecimalFormat("0.00");
            String strt = percentformat.format(progress);
            strt = strt.replace(".00","");
        }

        String ele = "0";
        if(number2 > 0){
            // One decimal, then ".0" is removed: 125.04 formats as "125.0" and shows "125", while
            // 125.36 stays "125.4".
            DecimalFormat eleformat = new DecimalFormat("0.0");
            String strt = eleformat.format(number2);
            strt = strt.replace(".0","");
            ele = strt;
        }
        String eleTig = "0";
        if(number3 > 0){
            DecimalFormat eleformat = new DecimalFormat("0.0");
            String strt = eleformat.format(number3);
            strt = strt.replace(".0","");
            eleTig = strt;
        }


        circleProgress.setValue(progress);
        tvDlValue.setText(""+ele);

        String hb = getString(R.string.ele_identical);
        // Pattern ".00" keeps two decimals and drops a leading zero: 0.2 shows "+20.00%", and a
        // 0.005 change shows "+.50%". With a base of 0 and positive usage, number2 itself is
        // printed with a percent sign; otherwise the "identical" string stays.
        if(tbjdBL < 0){
            double a = Math.abs(tbjdBL)*100;
            hb = "-"+new DecimalFormat( ".00").format(a)+"%";
        }else if(tbjdBL > 0){
            hb = "+"+new DecimalFormat( ".00").format(tbjdBL*100)+"%";
        }else if(tbjdBL == 0 && number2 > 0 && number3 == 0){
            hb = "+"+new DecimalFormat( ".00").format(number2)+"%";
        }
        tvTb.setText(hb);
    }

    //更新图表数据
    private void updateChartData(Map<Object, Object> dataMap) {
        // The entry lists are fields reused on every call, so they are emptied first.
        entries1.clear();
        entries2.clear();
        boolean hasData = false;
        for(int i=0;i<12;i++) {
            int month = i + 1;
            float lastYearEle = -1;
            // A month absent from the map still gets a zero this-year bar. Values of -1 or below
            // get a zero bar and show "-" in the tooltip.
            float thisYearEle = 0;
            if(dataMap != null && dataMap.containsKey(month)){
                // The value is cast as a double[]; an empty array leaves last year missing (-1)
                // and this year 0.
                double[] eles = (double[])dataMap.get(month);
                if(eles.length > 0) {
                    lastYearEle = (float)eles[0];
                }else{
                    lastYearEle = -1;
                }
                if(eles.length > 1) {
                    thisYearEle = (float)eles[1];
                }
            }
            // Because this year starts at 0, any absent month makes this true; it stays false only
            // when all 12 months are present with both values at -1 or below.
            hasData = hasData || lastYearEle > -1 || thisYearEle > -1;
            // Every month gets one entry in each series so grouping by index stays aligned.
            // Tooltip text is attached to the entry, and the cast truncates, so 123.9 shows as
            // 123.
            String tip = month+"月\n去年用电量："+(lastYearEle<0?"-":(""+(int)lastYearEle))+"\n今年用电量："+(thisYearEle<0?"-":(""+(int)thisYearEle));
            BarEntry e1 = new BarEntry(i,lastYearEle > -1 ? lastYearEle : 0);
            e1.setData(tip);
            entries1.add(e1);
            BarEntry e2 = new BarEntry(i,thisYearEle > -1 ? thisYearEle : 0);
            e2.setData(tip);
            entries2.add(e2);
        }
        // With no data, a single entry at -1 stands in and the second series is left empty; the
        // check near the end looks for exactly this shape.
        if(!hasData){//无数据、添加一个空数据
            entries1.clear();
            entries2.clear();
            BarEntry e1 = new BarEntry(0,-1);
            entries1.add(e1);
        }else{
            // Lets the chart size the Y maximum from the data; without data the 0 to 6 range from
            // init stays.
            barChart.getAxisLeft().resetAxisMaximum();
        }

        //双色
        List<GradientColor> gradientColors1 = new ArrayList<>();
        gradientColors1.add(new GradientColor(0xFFFFFFFF, 0xFF1C57FF));
        //一组柱状图
        List<GradientColor> gradientColors2 = new ArrayList<>();
        gradientColors2.add(new GradientColor(0xFFFFFFFF, 0xFF0DD667));
        //判断数据对象是否为空
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(entries1);
            set2.setValues(entries2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            BarDataSet set2;
            //创建
            set1 = new BarDataSet(entries1, "去年电量");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setGradientColors(gradientColors1);


            set2 = new BarDataSet(entries2, "今年电量");
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            set2.setGradientColors(gradientColors2);

            //创建BarData并将其设置为图表
            BarData data = new BarData(set1,set2);
            data.setValueTextSize(8f);
            data.setValueTextColor(Color.DKGRAY);
            data.setBarWidth(0.3f);
            barChart.setData(data);
        }

        // Width 0.35 overrides the 0.3 set on creation, and applies on every update.
        barChart.getBarData().setBarWidth(0.35f);

        barChart.getXAxis().setAxisMinimum(0);
        // Group width is 2*(0.35+0.07)+0.16 = 1.0, so the X axis spans 0 to 12 and month i
        // occupies [i, i+1), with its centred label at i+0.5.
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.16f, 0.07f) * 12 );

        barChart.groupBars(0, 0.16f, 0.07f);
        // Clears any highlight left over from the previous data.
        barChart.highlightValues(null);


        // 没任何数据的时候，关闭点击功能
        if(entries1.size() == 1 && entries2.size() == 0 && entries1.get(0).getY() == -1){
            barChart.getData().setHighlightEnabled(false);
        }else{
            barChart.getData().setHighlightEnabled(true);
            //执行动画
            barChart.animateXY(3000, 3000);
        }



    }


    /**
     * Converts an X value to a month name by truncating it to an index, so a centred label at 3.5
     * reads allMonth[3]; an index outside the array gives an empty label.
     */
    private class MyCustomXAxisValue3 extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            String str = "";
            try {
                str = allMonth[(int) value];
            }catch (Exception e){}
            return str;
        }
    }

}
