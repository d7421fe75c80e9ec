/*
 * Builds a home energy analysis page with three parts: a circular gauge with two value texts, a
 * bar chart of monthly consumption and a line chart of monthly load. init configures both charts,
 * registers LiveData observers and calls getDatas. getDatas fires three IntefaceManager requests
 * that all report back through the same handler. handlerMessage routes each reply by message code
 * to updateChartData, updateThreeChartData or updatePowerData, and each of these rebuilds its view
 * from scratch. The month label array and the two entry lists are shared state: the labels feed
 * the axis formatter and the entry data strings, and the lists are cleared and refilled on every
 * update.
 */
package com.zalnovex.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.zalnovex.activity.R;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmClassified;
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.view.CircleProgress;
import com.zalnovex.view.MyMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/*
 * 能效数据分析
 * 同比上月用电量是 对比上一个月用电量的波动 正为升，负为降，否则为持平
 * */
public class HomeEnergy extends BaseFragment implements HandlerUtil.OnReceiveMessage {

    /**
     * Dispatches request replies back to handlerMessage. It is created in init before any request
     * is sent, so getDatas cannot run earlier.
     */
    private HandlerUtil.HandlerMessage handler;

    private AlarmClassified.Bean.AlarmAnalysis  datas = null;

    private LinearLayout loadingbg;

    private CircleProgress circleProgress;
    private TextView tvDlValue;
    private TextView tag1;
    private TextView tvTb;

    /**
     * Bar entries for twoChart. The list is reused across updates, so the dataset built in
     * setChartData1 holds this same list until the next updateChartData clears it.
     */
    private List<BarEntry> entries1 = new ArrayList<>();

    /**
     * Month labels loaded in init. They are indexed by month minus one when building entries and
     * by x value in dateName, so any month with data needs a label at that index.
     */
    private String[] allMonth = null;

    /**
     * Line entries for threeChart, reused the same way by updateThreeChartData and setChartData3.
     */
    private List<Entry> entries2 = new ArrayList<>();

    private BarChart twoChart;
    private LineChart threeChart;


    public static HomeEnergy newInstance() {
        return new HomeEnergy();
    }

    @Override
    public void handlerMessage(Message message) {
        // Code 1 fills the bar chart and is the only case that hides the loading overlay, 2 fills
        // the line chart and 3 fills the gauge and texts. A null obj is passed on: both chart
        // updates then draw empty charts, while updatePowerData returns and keeps the old values.
        switch (message.what) {
            case 1:
                updateChartData(message.obj!=null ? (Map<Object, Object>) message.obj:null);
                loadingbg.setVisibility(View.GONE);
                break;
            case 2:
                updateThreeChartData(message.obj!=null ? (Map<Object, Object>) message.obj:null);
                break;
            case 3:
                updatePowerData(message.obj!=null ? (AlarmOfTime) message.obj:null);
                break;
        }
    }

    private void getDatas(boolean isProgress) {
        // The overlay is shown only on request; homeRefresh reloads pass false so the page does
        // not flash.
        if (isProgress) loadingbg.setVisibility(View.VISIBLE);
        // Without a project code nothing is sent.
        if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() >= 1){
            IntefaceManager.sendLast2mPowerStats(handler);
            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("projectCode",StaticDatas.ProjectCode);
            formBody.add("Content-Type", "application/json");
            // Only this request carries the project code, as a form field; the others take only
            // the handler and, for the last, the argument "3".
            IntefaceManager.sendLast2yPowerStats(formBody,handler);
            IntefaceManager.sendLast2xLoadStats("3",handler);
        }
    }

    @Override
    protected void init() {
        // Must come first, since getDatas at the end of init passes this handler to every request.
        handler = new HandlerUtil.HandlerMessage(this);
        allMonth = getResources().getStringArray(R.array.allMonth);
        loadingbg = findViewById(R.id.loadingbg);
        circleProgress = findViewById(R.id.circleProgress);
        tvDlValue = findViewById(R.id.tvDlValue);
        tag1 = findViewById(R.id.tag1);
        tvTb = findViewById(R.id.tvTb);

        twoChart = findViewById(R.id.twoChart);
        Legend l = twoChart.getLegend();
        l.setEnabled(false);
        Description description = twoChart.getDescription();
        description.setEnabled(false);
        YAxis rightAxis = twoChart.getAxisRight();
        rightAxis.setEnabled(false);
        twoChart.setDrawGridBackground(false);
        twoChart.setDragEnabled(false);
        twoChart.setPinchZoom(false);
        twoChart.setDoubleTapToZoomEnabled(false);
        twoChart.setNoDataText("");
        twoChart.setExtraOffsets(0, 0, 0, 5);

        // Widens the bar chart to twelve eighths of the screen width, e.g. 1080 px gives (1080 -
        // 20 - 0.17) / 8 * 12 ≈ 1589 px, so about eight of the twelve month slots fit in one
        // screen width.
        double crline = (StaticDatas.widthPixels - 20-0.17)/8d*12d;
        ViewGroup.LayoutParams cp = twoChart.getLayoutParams();
        cp.width = (int)crline;
        twoChart.setLayoutParams(cp);

        XAxis xAxis = twoChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new dateName());
        // Pads the x axis past the last month so the last bar is not cut off. Twelve labels give
        // 11 + 0.17 = 11.17, while five labels give 4 + 0.17 * 4 / 8 = 4.085, so the padding
        // shrinks for short arrays.
        float axisMaximum =allMonth.length <9 ? (float) (0.17 * (allMonth.length-1)/8d):0.17f;
        xAxis.setAxisMaximum(allMonth.length-1+axisMaximum);

        YAxis leftAxis = twoChart.getAxisLeft();
        leftAxis.setTextColor(Color.LTGRAY);
        leftAxis.setTextSize(8f);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisMinimum(0F);
        // This fixed range holds until updateChartData resets the maximum. With five forced labels
        // it shows 0, 1.5, 3, 4.5 and 6.
        leftAxis.setAxisMaximum(6F);
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{5f, 5f}, 0f));
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.chart_marker);
        mv.setChartView(twoChart); // For bounds control
        twoChart.setMarker(mv);

        threeChart = findViewById(R.id.threeChart);
        Legend threeChartLegend = threeChart.getLegend();
        threeChartLegend.setEnabled(false);
        Description description_c2 = threeChart.getDescription();
        description_c2.setEnabled(false);

        YAxis rightAxis_c2 = threeChart.getAxisRight();
        rightAxis_c2.setEnabled(false);
        threeChart.setDrawGridBackground(false);
        threeChart.setDragEnabled(false);
        threeChart.setPinchZoom(false);
        threeChart.setDoubleTapToZoomEnabled(false);
        threeChart.setNoDataText("");

        int dp_10 = (int) getResources().getDimension(R.dimen.dp_10);
        int dp_15 = (int) getResources().getDimension(R.dimen.dp_15);

        // Screen width less twice the sum of the two dimension resources. updateThreeChartData
        // later sets the width from the bar chart's formula instead.
        int  cline = StaticDatas.widthPixels-((dp_15+dp_10)*2);
        ViewGroup.LayoutParams oh= threeChart.getLayoutParams();
        oh.width = cline;

        XAxis xAxis1 = threeChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setTextColor(Color.LTGRAY);
        xAxis1.setAxisLineWidth(3f);// 设置X轴线宽度
        xAxis1.setGranularity(1f);// 设置最小间隔
        xAxis1.setTextSize(8f);
        xAxis1.setAxisLineColor(Color.WHITE);
        xAxis1.setDrawGridLines(false);
        xAxis1.setGridDashedLine(new DashPathEffect(new float[]{10f, 10f}, 0f));
        xAxis1.setValueFormatter(new dateName());
        // An empty label array gets no axis maximum here, since length - 1 would be -1.
        if (allMonth.length>0){
            float line = allMonth.length <9 ? (float) (0.17 * (allMonth.length-1)/8d):0.17f;
            xAxis1.setAxisMaximum(allMonth.length-1+line);
            xAxis1.setLabelCount(allMonth.length-1);
        }else {
            xAxis1.setLabelCount(0);
        }

        YAxis leftAxis1 = threeChart.getAxisLeft();
        leftAxis1.setTextSize(8f);
        leftAxis1.setTextColor(Color.LTGRAY);
        leftAxis1.setAxisMinimum(0F);
        leftAxis1.setAxisLineWidth(3f);
        leftAxis1.setAxisLineColor(Color.WHITE);
        leftAxis1.setLabelCount(5, true);
        leftAxis1.setDrawZeroLine(false);
        leftAxis1.setDrawGridLines(true);
        leftAxis1.setGridDashedLine(new DashPathEffect(new float[]{10f, 10f}, 0f));
        leftAxis1.setDrawLimitLinesBehindData(true);

        MyMarkerView mv1 = new MyMarkerView(getContext(), R.layout.chart_marker);
        mv1.setChartView(threeChart); // For bounds control
        threeChart.setMarker(mv1);

        // Both observers are bound to the view lifecycle, so they stop receiving once the view is
        // destroyed. A project change reloads with the overlay shown.
        LiveDataBus.get().with("newProject", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0) {
                    getDatas(true);
                }
            }
        });

        LiveDataBus.get().with("homeRefresh", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A general refresh reloads silently and only while the fragment is attached.
                if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0 && isAdded()) getDatas(false);
            }
        });
        //页面晚于项目数据创建时（项目已选）直接加载
        if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0) getDatas(true);

    }

    /**
     * Maps an x value to its label by truncating to an int index, e.g. 3.0 gives allMonth[3] and
     * 11.17 gives allMonth[11]. An index past either end throws, and the swallowed exception
     * yields an empty label.
     */
    private class dateName extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            String name = "";
            try {
                name = allMonth[(int)value];
            } catch (Exception e) {
            }
            return name;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_energy;
    }

    @Override
    public void  onDestroyView(){
        super.onDestroyView();
    }

    /**
     * Parses number1, number2 and number3 as doubles, with null, empty or unparsable text counted
     * as 0. From them it derives the gauge value, the displayed number2 and the change text.
     */
    private void updatePowerData(AlarmOfTime alarmOfTime){
        if (alarmOfTime == null) return;
        String month_nogoal = "0";
        String mm = "0";
        DecimalFormat decimalFormat;
        double s177nall = 0.0;
        if (alarmOfTime.getNumber1() != null && alarmOfTime.getNumber1().length()  > 0){
            try {
                s177nall =  Double.parseDouble(alarmOfTime.getNumber1());
            }catch (Exception exception){
                s177nall = 0;
            }
        }
        double s955nall = 0.0;
        if (alarmOfTime.getNumber2() != null && alarmOfTime.getNumber2().length()  > 0){
            try {
                s955nall =  Double.parseDouble(alarmOfTime.getNumber2());
            }catch (Exception exception){
                s955nall = 0;
            }
        }

        double sysall = 0.0;
        if (alarmOfTime.getNumber3() != null && alarmOfTime.getNumber3().length()  > 0){
            try {
                sysall =  Double.parseDouble(alarmOfTime.getNumber3());
            }catch (Exception exception){
                sysall = 0;
            }
        }
        double s955ncont = 0.0;
        // The gauge ratio is number2 / number1, made positive and capped at 1. For example, 50 of
        // 200 gives 0.25 and a gauge value of 25; when number1 is zero or below, the gauge shows
        // 0.
        if (s177nall>0) {
            s955ncont = (s955nall/s177nall);
            if (s955ncont<0) s955ncont = Math.abs(s955ncont);
            if (s955ncont>1){
                s955ncont = 1;
            }
        }
        //同比上月用电量，正数则是增加的百分比
        double s177ncont = 0;
        // Computed only for a positive number3, e.g. 120 against 100 gives 0.2. A zero or negative
        // number3 leaves it at 0.
        if (sysall > 0){
            s177ncont = (s955nall-sysall)/sysall;
        }
        float percentage = 0;
        if (s955ncont > 0){
            percentage = (float) (s955ncont*100);
            decimalFormat=new DecimalFormat("0.00");
            decimalFormat.format(percentage).replace(".00","");
        }
        // Pattern "0.0" followed by dropping ".0" shows 123.0 as "123" and 123.4 as "123.4". Zero
        // or negative values stay "0".
        if (s955nall > 0){
            decimalFormat=new DecimalFormat("0.0");
            month_nogoal = decimalFormat.format(s955nall).replace(".0","");
        }
        if (sysall > 0) {
            decimalFormat = new DecimalFormat("0.0");
            mm = decimalFormat.format(sysall).replace(".0", "");
        }
        circleProgress.setValue(percentage);
        tvDlValue.setText(""+month_nogoal);
        //同比上月
        month_nogoal = getString(R.string.ele_identical);
        if (s177ncont<0){
            double s17ncontd = Math.abs(s177ncont)*100;
            // The absolute change is shown as a percentage with a minus sign, e.g. 80 against 100
            // gives -0.2 and "-20.00%".
            decimalFormat=new DecimalFormat(".00");
            month_nogoal = "-"+decimalFormat.format(s17ncontd)+"%";
        }else if (s177ncont>0){
            double s17ncontd = s177ncont*100;
            decimalFormat=new DecimalFormat(".00");
            month_nogoal ="+"+decimalFormat.format(s17ncontd)+"%";
        }else if (s177ncont == 0 && s955nall>0 && sysall==0){
            double s17ncontd = s955nall;
            decimalFormat=new DecimalFormat(".00");
            month_nogoal ="+"+decimalFormat.format(s17ncontd)+"%";
        }
        tvTb.setText(month_nogoal);
    }

    /**
     * Builds one bar per month from index 1 of that month's double array. Map keys are looked up
     * as boxed Integer months 1 to 12. Months that are missing, have fewer than two values or hold
     * a negative value stay at -1 and get no bar.
     */
    private void updateChartData(Map<Object,Object> map) {
        entries1.clear();
        for (int i = 0; i < 12; i++) {
            int mronth = i+1;
            double kw0=-1;
            float kw1=-1;
            if (map != null && map.containsKey(mronth)){
                double[] doubles = (double[]) map.get(mronth);
                if (doubles.length >0){
                    kw0 = doubles[0];
                }
                if (doubles.length >1) kw1=(float) doubles[1];
            }
            if (!(kw1 < 0)) {
                BarEntry barEntry = new BarEntry(i, kw1);
                barEntry.setData(allMonth[i] + "\n用电量");
                entries1.add(barEntry);
            }
        }
        // A fixed 0 to 6 range is kept only when the single entry sits at -1. Otherwise the
        // maximum is reset so the axis scales to the bar heights.
        if (entries1.size() ==1 && entries1.get(0).getY() == -1){
            twoChart.getAxisLeft().setAxisMaximum(6F);
        }else {
            twoChart.getAxisLeft().resetAxisMaximum();
        }

        // Reapplies the widened width from init, e.g. about 1589 px on a 1080 px screen.
        double crline = (StaticDatas.widthPixels - 20 -0.17)/8d*12d;
        ViewGroup.LayoutParams cp = twoChart.getLayoutParams();
        cp.width = (int) crline;
        twoChart.setLayoutParams(cp);

        // With one label or none, the padding is skipped and no labels are forced. Otherwise the
        // label count is length - 1, e.g. 11 for twelve months.
        if (allMonth.length >1 ){
            float axisMaximum =allMonth.length <9 ? (float) (0.17 * (allMonth.length-1)/8d):0.17f;
            twoChart.getXAxis().setAxisMaximum(allMonth.length-1+axisMaximum);
            twoChart.getXAxis().setLabelCount(allMonth.length-1);
        }else {
            twoChart.getXAxis().setLabelCount(0);
        }
        setChartData1();
    }

    private void setChartData1() {
        BarDataSet set1;
        // A new dataset is built on every update, and each bar gets a white-to-green gradient.
        set1 = new BarDataSet(entries1, "今年电量");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        List<GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(Color.WHITE,0xFF0DD667));
        set1.setGradientColors(gradientColors);
        BarData data = new BarData(set1);
        // Bars take 0.3 of each one-unit month slot, and setFitBars pads the x range by half a bar
        // so the edge bars show whole.
        data.setBarWidth(0.3f);
        twoChart.setData(data);
        twoChart.setFitBars(true);
        twoChart.invalidate();
        twoChart.animateY(1000);
    }

    /**
     * Walks the months as updateChartData does, here over load values. It also tracks the largest
     * value, truncated to an int, for setChartData3.
     */
    private  void updateThreeChartData(Map<Object,Object> map){
        entries2.clear();
        int max = 0;
        for (int i=0;i<12;i++){
            int month = i + 1;
            double av0 = -1;
            float av1 = -1;
            if (map != null && map.containsKey(month)){
                double[] doubles = (double[]) map.get(month);
                if (doubles.length >0){
                    av0 = doubles[0];
                }
                if (doubles.length >1){
                    av1 = (float) doubles[1];
                }
            }

            // max starts at 0, so all-negative or empty data leaves it at 0; a peak of 12.7
            // becomes 12.
            if (av1  >max){
                max = (int) av1;
            }
            if (!(av1 < 0)){
                Entry entry = new Entry(i, av1);
                entry.setData(allMonth[i]+"\n负载");
                entries2.add(entry);
            }
        }
        double crline = (StaticDatas.widthPixels - 20-0.17)/8d*12d;
        ViewGroup.LayoutParams cp = threeChart.getLayoutParams();
        cp.width = (int)crline;
        threeChart.setLayoutParams(cp);
        if (allMonth.length >1 ){
            float axisMaximum =allMonth.length <9 ? (float) (0.17 * (allMonth.length-1)/8d):0.17f;
            threeChart.getXAxis().setAxisMaximum(allMonth.length-1+axisMaximum);
            threeChart.getXAxis().setLabelCount(allMonth.length-1);
        }else {
            threeChart.getXAxis().setLabelCount(0);
        }
        setChartData3(max);

    }

    private void setChartData3(int max) {
        LineDataSet set1;
        set1 = new LineDataSet(entries2, "今年负载");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);
        set1.setColor(0xFF1C57FF);
        set1.setCircleColor(0xFF1C57FF);
        set1.setFillColor(0xFF1C57FF);// 区域填充颜色
        set1.setFillAlpha(70);// 区域填充透明度
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setDrawFilled(true);// 是否填充区域
        // Draws the line as a horizontal Bezier curve through the points rather than straight
        // segments.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData data3 = new LineData(set1);
        // Lowers the axis floor below zero by 4.4 percent of the peak, e.g. a peak of 500 gives
        // -22, so the fill and point circles at zero clear the axis line. A peak of 0 keeps the
        // floor at 0.
        double cm =0-(max*2.2)/50d;
        YAxis leftAxis = threeChart.getAxisLeft();
        leftAxis.setAxisMinimum((float) cm);
        threeChart.setData(data3);
        threeChart.animateX(1400);
        threeChart.invalidate();
    }
}
