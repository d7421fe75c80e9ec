/*
 * Drives a home-screen safety dashboard with three charts: a ring pie of alarm counts by type with
 * a tap-to-inspect centre readout, a two-series trend chart of alarm and warning counts, and a
 * single-series chart of processed ratio per time point. getDatas clears the shared lists and
 * sends three requests through IntefaceManager, passing it those lists and the handler.
 * handlerMessage then dispatches on message codes 1, 5 and 3 to the matching update method. Each
 * update method rebuilds chart entries, resizes the chart from its point count, and binds the
 * data. Loads start from init when a project code is already set, and again on the "homeRefresh"
 * and "newProject" bus events. The axis formatters read times and alarmDatas by index at draw
 * time, so those lists must stay in step with the bound entries.
 */
package com.zalnovex.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zalnovex.activity.R;
import com.zalnovex.adapter.AlarmSpreadAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmChart;
import com.zalnovex.model.AlarmClassified;
import com.zalnovex.model.AlarmTrend;
import com.zalnovex.model.AlarmTypeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ChartMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

//首页安全页面
public class HomeSafety extends BaseFragment implements HandlerUtil.OnReceiveMessage {
    /**
     * Subtracted from the available width before dividing by 8 in the per-point width
     * computations; for example, a width of 1060 gives (1060 - 0.17) / 8 ≈ 132.48 pixels per
     * point.
     */
    private static final double ALARM_UINT = 0.17;//宽度计算中的间隔系数
    /**
     * Created at the start of init, before any of the requests that receive it are sent from
     * getDatas.
     */
    private HandlerUtil.HandlerMessage handler;

    /**
     * Hidden after every handled message and whenever getDatas finds no project code.
     */
    private LinearLayout loadingbg;

    /**
     * Receives the pie data set and total from setPieChartData, and is refreshed there so the list
     * shows the same breakdown as the ring.
     */
    private AlarmSpreadAdapter adapter = null;


    //第一张图数据相关
    private List<AlarmTypeData> oneDatas = new ArrayList<>();//未处理的报警总数集合
    /**
     * Ring chart configured in init and bound in setPieChartData.
     */
    private PieChart oneChart;
    /**
     * One slice per AlarmTypeData; each slice's X is overwritten with the numeric type number so
     * the selection listener can map a tapped slice back to its record.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * Read only by MyPercentFormatter's rotating label index, and cleared when a load returns no
     * pie data.
     */
    private List<String> alarmName = new ArrayList<>();
    /**
     * Centre readout: the total or the selected count, its label, and the selected slice's share.
     */
    private TextView tvValue,tvAlarm,tvRatio;

    //第二张图数据相关，报警趋势
    private List<String> times = new ArrayList<>();
    /**
     * Alarm-series points, where X is the position in times; entry2 holds the warning series on
     * the same X positions.
     */
    private List<Entry> entry1 = new ArrayList<>();
    private List<Entry> entry2 = new ArrayList<>();
    private LineChart twoChart;//报警趋势曲线图

    //第三张图数据相关，统计量
    private List<Entry> entry3 = new ArrayList<>();
    /**
     * Processed-ratio chart with one point per alarmDatas element; its X labels come from
     * AlarmProcessFormatter.
     */
    private LineChart threeChart;

    //报警类型集合
    private List<AlarmClassified.Bean.AlarmType> alarmType = new ArrayList<>();
    /**
     * Filled in init with one zero-count AlarmType per name in bj, keyed by that name.
     */
    private HashMap<String, AlarmClassified.Bean.AlarmType> bjHash = new HashMap<>();//报警列表封装总数
    /**
     * The same name literals also appear in the two colour chains below, so a renamed type here
     * must be renamed there to keep its colour.
     */
    private String[] bj = {
            "短路报警",
            "漏电报警",
            "过流过载",
            "过压报警",
            "欠压报警",
            "温度报警",
            "电弧报警",
            "三相报警",
            "浪涌报警",
            "离线报警"};

    /**
     * Sum of the raw slice counts, recomputed in setPieChartData; it is the divisor for a tapped
     * slice's percentage and the value shown when nothing is selected.
     */
    private float valueSum = 0;//未处理的分类总数
    /**
     * Filled by the process request and read by updateThreeChartData and AlarmProcessFormatter;
     * getDatas clears it before each load.
     */
    private List<AlarmChart> alarmDatas = new ArrayList<>();


    /**
     * Takes no arguments; all inputs come from StaticDatas and the requests sent in getDatas.
     */
    public static HomeSafety newInstance() {
        HomeSafety fragment = new HomeSafety();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.home_safety;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Message codes: 1 means pie data is ready in oneDatas, 5 carries an AlarmTrend in obj,
        // and 3 means process data is ready in alarmDatas. Other codes are ignored and leave the
        // loading view as it is.
        switch (msg.what) {
            case 1://未处理报警及各项比例，第一张
                // An empty or missing result still binds an empty data set, so the ring, the total
                // and the adapter drop to zero instead of keeping the previous slices.
                if (oneDatas != null && oneDatas.size() > 0) {
                    updateOneChartData();
                } else {
                    entries.clear();
                    alarmName.clear();
                    setPieChartData();
                }
                loadingbg.setVisibility(View.GONE);
                break;
            case 5:
                // A null payload skips the redraw and leaves whatever the trend chart already
                // shows.
                if (msg.obj != null) {
                    updateTwoChartData((AlarmTrend) msg.obj);
                }
                loadingbg.setVisibility(View.GONE);
                break;
            case 3://报警总数与处理率
                updateThreeChartData();
                loadingbg.setVisibility(View.GONE);
                break;
        }
    }



    //先显示报警总数，再显示报警趋势曲线图，再是处理率  折现对比
    private void getDatas(boolean isloading) {
        if (isloading) {
            loadingbg.setVisibility(View.GONE);
        }
        String ProjectCode = StaticDatas.ProjectCode;
        // With no project selected there is nothing to request, so the loading view is hidden and
        // the method returns.
        if (ProjectCode == null || ProjectCode.length() < 1) {
            loadingbg.setVisibility(View.GONE);
            return;
        }
        // Clearing first makes each load start from empty lists; the same list objects are passed
        // to the requests below and later read by the update methods.
        if (oneDatas != null)
            oneDatas.clear();
        if (alarmDatas != null)
            alarmDatas.clear();

        //报警总数
        FormBody.Builder f = new FormBody.Builder();
        // The pie request carries the project code, a fixed list of type numbers, a date type and
        // the month string from Tooles.getmonth.
        f.add("projectCode", ProjectCode);
        f.add("typeNumbers", "1,2,3,4,5,6,7,8,11,17,18,19,1002");
        f.add("dateType", "2");
        f.add("date", Tooles.getmonth());
        f.add("Content-Type", "application/json");
        // Each reply is dispatched by its own message code, so no update method reads another
        // request's lists.
        IntefaceManager.sendAlarmOfType(f, oneDatas, handler);
        //报警趋势
        IntefaceManager.sendAlarmTrend(ProjectCode, handler);
        //处理量与处理率
        IntefaceManager.sendAlarmTrendAndProcess(ProjectCode, alarmDatas, handler);


    }

    @Override
    protected void init() {
        // Must exist before getDatas runs, because every request is given this handler.
        handler = new HandlerUtil.HandlerMessage(this);
        loadingbg = (LinearLayout) findViewById(R.id.loadingbg);
        ListView lvList = (ListView) findViewById(R.id.lvList);
        adapter = new AlarmSpreadAdapter(getContext());

        lvList.setAdapter(adapter);
        // Seeds one zero-count entry per alarm name in bj.
        for (int i = 0; i < bj.length; i++) {
            AlarmClassified.Bean.AlarmType type = new AlarmClassified.Bean.AlarmType(0, bj[i]);
            bjHash.put(bj[i], type);
        }

        //未处理总量图
        tvValue = (TextView) findViewById(R.id.tvValue);
        tvAlarm = (TextView) findViewById(R.id.tvAlarm);
        tvRatio = (TextView) findViewById(R.id.tvRatio);
        oneChart = (PieChart) findViewById(R.id.oneChart);
        oneChart.getLegend().setEnabled(false);
        oneChart.getDescription().setEnabled(false);
        oneChart.setUsePercentValues(true);        //设置展示的内容是按照百分比的形式来展示的
        oneChart.setDrawSlicesUnderHole(true);     //设置展示的内容是否跟ring一样的效果，这个跟holetyp有本质的区别
        oneChart.setDrawCenterText(true);          //饼形图中间可以添加文字
        oneChart.setDrawHoleEnabled(true);         //设置饼形图是否是空心的。
        oneChart.setRotationEnabled(true);         //设置饼形图是否可以旋转
        oneChart.setHighlightPerTapEnabled(true);  //点击选中片区时，是否高亮，默认true
        oneChart.setDrawEntryLabels(false);        //绘制每个饼块上的标签字符串
        oneChart.setEntryLabelColor(Color.WHITE);  //内容文字的颜色
        oneChart.setEntryLabelTextSize(12f);       //内容文字的大小
        // The hole radius of 77 and the transparent circle of 82 leave a thin ring around the
        // centre readout.
        oneChart.setHoleRadius(77f);               //饼图中心孔的半径占比剩余空间，默认50%
        oneChart.setTransparentCircleRadius(82f); //设置空心圆的半径，默认55%
        oneChart.setExtraOffsets(5, 5, 5, 5);      //饼形图整体到饼图控件上下左右的距离
        oneChart.setDragDecelerationFrictionCoef(0.95f);  //旋转的时候快慢的程度
        oneChart.setNoDataText("");  //没有数据时显示的文字

        oneChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                //显示点击区域的信息
                try {
                    AlarmTypeData bean = null;
                    // Slices carry the type number as X (set in updateOneChartData); casting to
                    // int and prepending "" gives the string compared with getTypeNumber. For
                    // example, X 11.0 becomes "11".
                    String typeNumber = "" + (int) e.getX();
                    if (oneDatas != null && oneDatas.size() > 0) {
                        for (int i = 0; i < oneDatas.size(); i++) {
                            if (oneDatas.get(i).getTypeNumber().equals(typeNumber)) {
                                bean = oneDatas.get(i);
                                break;
                            }
                        }
                    }
                    // When no record matches, the readout is left unchanged.
                    if (bean != null) {
                        tvRatio.setVisibility(View.VISIBLE);
                        tvValue.setText("" + bean.getNumber());
                        tvAlarm.setText(bean.getInfo());
                        //报警比例
                        String rario = "0";
                        // Share is number / valueSum × 100, rounded to one decimal. For example, 3
                        // of 7 gives 42.857, which rounds to 42.9 and shows "42.9%". 1 of 4 gives
                        // 25.0, which shows "25%" once ".0" is removed.
                        if (bean.getNumber() <= 0 || valueSum <= 0) {
                            rario = "0%";
                        } else {
                            float ratio = bean.getNumber() / valueSum;
                            ratio *= 100;
                            ratio = Math.round(ratio * 10) / 10f;
                            rario = ratio + "%";
                            rario = rario.replace(".0", "");
                        }
                        tvRatio.setText(rario);
                        //设置颜色
                        int color = 0xFF2DE7E0;
                        if (bean.getInfo().equals("短路报警")) {
                            color = 0xFFC5314B;
                        } else if (bean.getInfo().equals("漏电报警")) {
                            color = 0xFF6AB55A;
                        } else if (bean.getInfo().equals("过流过载")) {
                            color = 0xFF4795D2;
                        } else if (bean.getInfo().equals("过压报警")) {
                            color = 0xFF60519B;
                        } else if (bean.getInfo().equals("欠压报警")) {
                            color = 0xFFAC4892;
                        } else if (bean.getInfo().equals("温度报警")) {
                            color = 0xFFF7D751;
                        } else if (bean.getInfo().equals("电弧报警")) {
                            color = 0xFFDC9798;
                        } else if (bean.getInfo().equals("三相报警")) {
                            color = 0xFFD65D5C;
                        }
                        else if (bean.getInfo().equals("浪涌报警")) {
                            color = 0xFFEEB24C;
                        }
                        else if (bean.getInfo().equals("离线报警")) {
                            color = 0xFFC75A89;
                        }
                        tvRatio.setTextColor(color);
                    }
                } catch (Exception e1) {
                }
            }

            @Override
            public void onNothingSelected() {
                //如果没有选择显示所有的标签
                tvRatio.setVisibility(View.GONE);
                tvValue.setText("" + (int) valueSum);
                tvAlarm.setText("报警总数");
                tvRatio.setText("");
            }
        });

        //第二张趋势曲线图
        twoChart = (LineChart) findViewById(R.id.twoChart);
        twoChart.getLegend().setEnabled(false);  //左下角的字
        twoChart.getDescription().setEnabled(false);  //右下角的字
        twoChart.getAxisRight().setEnabled(false);  //隐藏右边的y轴
        twoChart.setDrawGridBackground(false);  //是否展示网格背景
        twoChart.setDragEnabled(false);  //是否可以拖动
        twoChart.setPinchZoom(false);  //设置曲线关闭x轴y轴缩放
        twoChart.setDoubleTapToZoomEnabled(false); //设置双击放大
        twoChart.setNoDataText("");  //没有数据显示的文字

        // Initial width is the screen width minus twice (dp_15 + dp_10), written into the existing
        // layout params; updateTwoChartData replaces it with a per-point width once trend data
        // arrives.
        int width = StaticDatas.widthPixels - ((int) getResources().getDimension(R.dimen.dp_15)
                + (int) getResources().getDimension(R.dimen.dp_10)) * 2;
        ViewGroup.LayoutParams w = twoChart.getLayoutParams();
        w.width = width;
        XAxis xAxis = twoChart.getXAxis();  //x轴线

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);   //显示位置
        xAxis.setTextColor(Color.LTGRAY);   //底部Value字体颜色
        xAxis.setAxisLineWidth(3);   //X轴宽度
        // A granularity of 1 keeps labels on whole X values, which both formatters use as list
        // indexes.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(8f);  //value字体大小
        xAxis.setAxisLineColor(Color.WHITE);   //X轴颜色
        xAxis.setDrawGridLines(false);   //绘制网格线
        //画虚线
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{10f, 10f}, 0f));
        AlarmTrendFormatter formatter = new AlarmTrendFormatter();
        xAxis.setValueFormatter(formatter);
        // times is non-empty here only when this fragment instance already loaded a trend before
        // its view was rebuilt. The right padding is 0.17 for 9 or more points; for fewer it is
        // scaled down, so 5 points give 4 × 0.17 / 8 = 0.085 and an axis maximum of 4.085.
        if (times.size() > 0) {
            float x = 0.17f;
            if (times.size() < 9) {
                x = (float) ((times.size() - 1) * 0.17 / 8.0);
            }
            xAxis.setAxisMaximum(times.size() - 1 + x);  //x轴坐标最大值
            xAxis.setLabelCount(times.size() - 1);
        } else {
            xAxis.setLabelCount(0);
        }

        //y轴
        YAxis leftAxis = twoChart.getAxisLeft();
        leftAxis.setTextSize(8f);  //value字体大小
        leftAxis.setTextColor(Color.LTGRAY);   //左边Value字体颜色
        leftAxis.setAxisMinimum(0f);  //左边坐标起始值
        leftAxis.setAxisLineWidth(3);   //y轴宽度
        leftAxis.setAxisLineColor(Color.WHITE);   //y轴颜色
        // Forces exactly five evenly spaced labels from the minimum to the maximum.
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);   //绘制网格线
        //画虚线
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{10f, 10f}, 0f));
        leftAxis.setDrawLimitLinesBehindData(true);
        // Both line charts get a marker; their entries carry display text through setData.
        ChartMarkerView mv = new ChartMarkerView(getContext());
        mv.setChartView(twoChart);
        twoChart.setMarker(mv);


        //第三张趋势曲线图
        threeChart = (LineChart) findViewById(R.id.threeChart);
        threeChart.getLegend().setEnabled(false);  //左下角的字
        threeChart.getDescription().setEnabled(false);  //右下角的字
        threeChart.getAxisRight().setEnabled(false);  //隐藏右边的y轴
        threeChart.setDrawGridBackground(false);  //是否展示网格背景
        threeChart.setDragEnabled(false);  //是否可以拖动
        threeChart.setPinchZoom(false);  //设置曲线关闭x轴y轴缩放
        threeChart.setDoubleTapToZoomEnabled(false); //设置双击放大
        threeChart.setNoDataText("");  //没有数据显示的文字
        //宽
        width = StaticDatas.widthPixels - 20;
        double value = alarmDatas.size() * ((width - ALARM_UINT) / 8.0);
        w = threeChart.getLayoutParams();
        w.width = (int) value;
        threeChart.setLayoutParams(w);
        xAxis = threeChart.getXAxis();  //x轴线

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);   //显示位置
        xAxis.setTextColor(Color.LTGRAY);   //底部Value字体颜色
        xAxis.setAxisLineWidth(1);   //X轴宽度
        xAxis.setGranularity(1f);
        xAxis.setTextSize(8f);  //value字体大小
        xAxis.setAxisLineColor(Color.WHITE);   //X轴颜色
        xAxis.setDrawGridLines(false);   //绘制网格线
        AlarmProcessFormatter formatter3 = new AlarmProcessFormatter();
        xAxis.setValueFormatter(formatter3);
        if (alarmDatas.size() > 0) {
            float x = 0.17f;
            if (alarmDatas.size() < 9) {
                x = (float) ((alarmDatas.size() - 1) * 0.17 / 8.0);
            }
            xAxis.setAxisMaximum(alarmDatas.size() - 1 + x);  //x轴坐标最大值
            xAxis.setLabelCount(alarmDatas.size() - 1);
        } else {
            xAxis.setLabelCount(0);
        }

        //y轴
        YAxis leftAxis3 = threeChart.getAxisLeft();
        leftAxis3.setTextSize(8f);  //value字体大小
        leftAxis3.setTextColor(Color.LTGRAY);   //左边Value字体颜色
        leftAxis3.setAxisMinimum(0f);  //左边坐标起始值
        leftAxis3.setAxisLineWidth(3);   //y轴宽度
        leftAxis3.setAxisLineColor(Color.WHITE);   //y轴颜色
        leftAxis3.setLabelCount(5, true);
        leftAxis3.setDrawZeroLine(false);
        leftAxis3.setDrawGridLines(true);   //绘制网格线
        //画虚线
        leftAxis3.setGridDashedLine(new DashPathEffect(new float[]{10f, 10f}, 0f));
        leftAxis3.setDrawLimitLinesBehindData(true);
        ChartMarkerView mv3 = new ChartMarkerView(getContext());
        mv3.setChartView(threeChart);
        threeChart.setMarker(mv3);


        //主页刷新消息
        LiveDataBus.get().with("homeRefresh", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The observer is bound to the fragment view's lifecycle; isAdded keeps a refresh
                // from loading into a fragment that is no longer attached.
                if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0 &&
                        HomeSafety.this.isAdded()) {
                    // Passes false, so getDatas leaves the loading view's current state alone
                    // before requesting.
                    getDatas(false);
                }
            }
        });

        //新项目消息
        LiveDataBus.get().with("newProject", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0) {
                    // Passes true, the flag getDatas tests first.
                    getDatas(true);
                }
            }
        });
        //页面晚于项目数据创建时（项目已选）直接加载
        if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0) getDatas(true);
    }

    @Override
    public void onDestroyView() {
        // Only delegates; the bus observers end with the view lifecycle they were registered with.
        super.onDestroyView();
    }


    /**
     * Builds one slice per record, with the count as value and the info text as label.
     * Float.parseFloat throws NumberFormatException for a non-numeric type number, and that
     * exception propagates out of this method.
     */
    private void updateOneChartData() {
        //封装数据
        if (this.entries != null)
            this.entries.clear();
        for (int i = 0; i < oneDatas.size(); i++) {
            AlarmTypeData array = oneDatas.get(i);
            String value = oneDatas.get(i).getInfo();
            int iValue = array.getNumber();
            PieEntry pieEntry = new PieEntry(iValue, value);
            String number = array.getTypeNumber();
            // The selection listener relies on this X to find the record again.
            pieEntry.setX(Float.parseFloat(number));  //获取报警类型
            this.entries.add(pieEntry);
        }
        setPieChartData();
    }

    private void setPieChartData() {
        // entries may be empty; that produces an empty ring and a total of zero.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);   //是否绘制图标
        dataSet.setDrawValues(false);   //是否绘制标签数值
        dataSet.setSliceSpace(2f);   //相邻区块之间的距离
        dataSet.setSelectionShift(10f);   //选中区块时增宽的宽度

        //封装的颜色
        ArrayList<Integer> colors = new ArrayList<>();
        colors.clear();
        // Colours are added in the same order as entries, so index i colours slice i.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getLabel().equals("短路报警")) {
                colors.add(0XFFC5314B);
            } else if (entries.get(i).getLabel().equals("漏电报警")) {
                colors.add(0XFF6AB55A);
            } else if (entries.get(i).getLabel().equals("过流过载")) {
                colors.add(0XFF4795D2);
            } else if (entries.get(i).getLabel().equals("过压报警")) {
                colors.add(0XFF60519B);
            } else if (entries.get(i).getLabel().equals("欠压报警")) {
                colors.add(0XFFAC4892);
            } else if (entries.get(i).getLabel().equals("温度报警")) {
                colors.add(0XFFF7D751);
            } else if (entries.get(i).getLabel().equals("电弧报警")) {
                colors.add(0XFFDC9798);
            } else if (entries.get(i).getLabel().equals("三相报警")) {
                colors.add(0XFFD65D5C);
            } else if (entries.get(i).getLabel().equals("浪涌报警")) {
                colors.add(0XFFEEB24C);
            } else if (entries.get(i).getLabel().equals("离线报警")) {
                colors.add(0XFFC75A89);
            } else {
                colors.add(0XFF2DE7E0);
            }
        }
        dataSet.setColors(colors);
        //在饼状图中添加百分比
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new MyPercentFormatter());
        pieData.setDrawValues(false);  //关闭了百分比的显示
        oneChart.setData(pieData);
        // Clears any old selection, since it may point at a slice that no longer exists; this
        // matches the centre reset below.
        oneChart.highlightValues(null);   //清除选中状态
        oneChart.invalidate();
        // 点击旋转  其他动画：easeInOutQuad，easeOutCirc…………
        oneChart.animateY(1500, Easing.EaseInOutQuad);

        //计算总数
        valueSum = 0;
        List<PieEntry> values = dataSet.getValues();
        for (PieEntry o : values) {
            float v = o.getValue();
            valueSum += v;
        }
        // The adapter shares this exact data set and total, so the list and the ring agree.
        if (adapter != null) {
            adapter.valueSum = valueSum;
            adapter.dataSet = dataSet;
            adapter.notifyDataSetChanged();
        }
        // Resets the centre to the unselected state that onNothingSelected also shows.
        tvValue.setText("" + (int) valueSum);
        tvAlarm.setText("报警总数");
        tvRatio.setText("");
    }


    //更新折线图
    private void updateTwoChartData(AlarmTrend alarmTrend) {
        entry1.clear();
        entry2.clear();
        if (times != null)
            times.clear();
        if (alarmTrend == null)
            return;
        // A trend with no x axis returns here, before setChatData, so no new data is bound.
        if (alarmTrend.getxAxis() == null || alarmTrend.getxAxis().length <= 0)
            return;
        //封装数据
        times.addAll(new ArrayList<String>(Arrays.asList(alarmTrend.getxAxis())));

        // valueMax becomes the larger of the alarm and warning maxima. The loop indexes the alarm
        // and warning arrays with each x-axis index, so both need at least as many elements as
        // xAxis. A value is parsed with Integer.parseInt when it exceeds the running maximum, so
        // such values must be integer strings; "2.5" would throw there.
        int valueMax = 0;
        if (alarmTrend.getAlarm() != null && alarmTrend.getAlarm().length > 0
                && alarmTrend.getxAxis() != null && alarmTrend.getxAxis().length > 0) {
            int valueMax1 = 0, valueMax2 = 0;
            for (int i = 0; i < alarmTrend.getxAxis().length; i++) {
                if (valueMax1 < Float.parseFloat(alarmTrend.getAlarm()[i])) {
                    valueMax1 = Integer.parseInt(alarmTrend.getAlarm()[i]);
                }
                if (valueMax2 < Float.parseFloat(alarmTrend.getWarn()[i])) {
                    valueMax2 = Integer.parseInt(alarmTrend.getWarn()[i]);
                }
                valueMax = (valueMax1 > valueMax2) ? valueMax1 : valueMax2;

                //设值
                Entry entry = new Entry(i, Float.parseFloat(alarmTrend.getAlarm()[i]));
                entry.setData(getResources().getString(R.string.s_alarm) + "：" + alarmTrend.getAlarm()[i] +
                        "\n" + getResources().getString(R.string.s_pre_alarm) + "：" +
                        alarmTrend.getWarn()[i]);
                Entry entry_two = new Entry(i, Float.parseFloat(alarmTrend.getWarn()[i]));
                entry_two.setData(getResources().getString(R.string.s_alarm) + "：" + alarmTrend.getAlarm()[i] + "\n" + getResources().getString(R.string.s_pre_alarm) + "：" +
                        alarmTrend.getWarn()[i]);
                entry1.add(entry);
                entry2.add(entry_two);
            }

            //宽
            int width = StaticDatas.widthPixels - 20;
            double value = times.size() * ((width - ALARM_UINT) / 8.0);
            ViewGroup.LayoutParams w = twoChart.getLayoutParams();
            w.width = (int) value;
            twoChart.setLayoutParams(w);

            // Axis maximum is n - 1 plus padding: 12 points give 11.17, and 3 points give 2 + 2 ×
            // 0.17 / 8 = 2.0425. A single point gets no labels.
            if (times.size() > 1) {
                float x = 0.17f;
                if (times.size() < 9) {
                    x = (float) ((times.size() - 1) * 0.17 / 8.0);
                }
                twoChart.getXAxis().setAxisMaximum(times.size() - 1 + x);
                twoChart.getXAxis().setLabelCount(times.size() - 1);
            } else {
                twoChart.getXAxis().setLabelCount(0);
            }
        }
        // Also runs when the alarm array is missing; it then binds empty series with a floor of
        // zero.
        setChatData(valueMax);
    }

    /**
     * Builds the alarm (set1) and warning (set2) series from entry1 and entry2; set2 is listed
     * first in LineData, so the alarm series is drawn over it.
     */
    public void setChatData(int maxValue) {
        //导入数据
        LineDataSet set1 = new LineDataSet(entry1, "");
        LineDataSet set2 = new LineDataSet(entry2, "");

        //报警
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(0xFFE03C3A); //红
        set1.setCircleColor(0xFFE03C3A);
        set1.setFillColor(0xFFE03C3A);
        set1.setFillAlpha(70);  //透明度
        set1.setHighLightColor(Color.rgb(244, 117, 117));

        set1.setLineWidth(2f);  //线的粗细
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setDrawFilled(true);  //设置包括的范围区域填充颜色
        set1.setDrawValues(false); //是否在拐点处显示数据
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);  //设置成曲线（默认折线）
        //预警
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(0xFFEA903A);
        set2.setCircleColor(0xFFEA903A);
        set2.setFillAlpha(70);  //透明度
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        set2.setFillColor(0xFFEA903A);

        set2.setLineWidth(2f);  //线的粗细
        set2.setCircleRadius(3f);
        set2.setDrawCircleHole(false);
        set2.setDrawFilled(true);  //设置包括的范围区域填充颜色
        set2.setDrawValues(false); //是否在拐点处显示数据
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);  //设置成曲线（默认折线）

        LineData data = new LineData(set2, set1);

        //设置y轴负数
        YAxis leftAxis = twoChart.getAxisLeft();
        // The floor is maxValue × -2.2 / 50, so a maximum of 50 gives -2.2 and 100 gives -4.4.
        // This places zero slightly above the bottom axis; a maximum of 0 keeps the floor at 0.
        float value = (float) (maxValue * -2.2 / 50.0);
        leftAxis.setAxisMinimum(value);  //左边坐标起始值
        twoChart.setData(data);

        // The X-direction animation replays on every rebind.
        twoChart.animateX(1400);
        twoChart.invalidate();
    }

    //获取总量、处理量、处理率
    private void updateThreeChartData() {
        // Clears first, so an empty result returns with entry3 empty and the chart unbound.
        entry3.clear();
        if (alarmDatas == null)
            return;
        if (alarmDatas.size() <= 0)
            return;
        //封装数据
        int valueMax = 0;// 数据的最大值，为了控制y轴上下间距
        // Y is the processed ratio, while valueMax tracks getNumber, and only valueMax sets the
        // axis floor in setChatData3.
        for (int i = 0; i < alarmDatas.size(); i++) {
            //设置数据
            AlarmChart chart = alarmDatas.get(i);
            Entry entry = new Entry(i, chart.getProcessedRatio());
            entry.setData("处理率：" + chart.getProcessedRatio());
            if (valueMax < chart.getNumber()) {
                valueMax = chart.getNumber();
            }
            try {
                String s = alarmDatas.get(i).getTime();
                // Times shorter than five characters are treated as a day number and rewritten in
                // place with the Tooles.getMm value: "7" becomes getMm + "月07日", and "15" becomes
                // getMm + "月15日". A null time throws into the catch, and the point is still added.
                if (s.length() < 5) {  //只有日期时补全为"月日"格式，日期不足两位补0
                    if (s.length() == 1) {
                        s = Tooles.getMm() + "月0" + s + "日";
                    } else {
                        s = Tooles.getMm() + "月" + s + "日";
                    }
                    alarmDatas.get(i).setTime(s);
                }
            } catch (Exception e) {
            }
            entry3.add(entry);
        }
        //宽
        int width = StaticDatas.widthPixels - 20;
        // Same per-point width rule as the trend chart; the axis padding below is also identical.
        double value = alarmDatas.size() * ((width - ALARM_UINT) / 8.0);
        ViewGroup.LayoutParams w = threeChart.getLayoutParams();
        w.width = (int) value;
        threeChart.setLayoutParams(w);
        if (alarmDatas.size() > 1) {
            float x = 0.17f;
            if (alarmDatas.size() < 9) {
                x = (float) ((alarmDatas.size() - 1) * 0.17 / 8.0);
            }
            threeChart.getXAxis().setAxisMaximum(alarmDatas.size() - 1 + x);
            threeChart.getXAxis().setLabelCount(alarmDatas.size() - 1);
        } else {
            threeChart.getXAxis().setLabelCount(0);
        }
        setChatData3(valueMax);
    }


    /**
     * Binds the single processed-ratio series to threeChart; the floor formula is the same as in
     * setChatData, driven by the count maximum passed in.
     */
    public void setChatData3(int maxValue) {
        //导入数据
        LineDataSet set1 = new LineDataSet(entry3, "");

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(0xFF0DD667);
        set1.setCircleColor(0xFF0DD667);
        set1.setFillAlpha(70);  //透明度
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setFillColor(0xFF0DD667);

        set1.setLineWidth(2f);  //线的粗细
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setDrawFilled(true);  //设置包括的范围区域填充颜色
        set1.setDrawValues(false); //是否在拐点处显示数据
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);  //设置成曲线（默认折线）

        LineData data = new LineData(set1);

        //设置y轴负数
        YAxis leftAxis = threeChart.getAxisLeft();
        float value = (float) (maxValue * -2.2 / 50.0);
        leftAxis.setAxisMinimum(value);  //左边坐标起始值
        threeChart.setData(data);

        threeChart.animateX(1400);
        threeChart.invalidate();
    }

    //自定义样式
    public class MyPercentFormatter extends ValueFormatter {

        public DecimalFormat mFormat;  //保留一位小数
        private PieChart pieChart;
        /**
         * Starts at alarmName.size() - 1, so the first call advances to size, wraps to 0 and uses
         * the first name; later calls step 1, 2 and so on, wrapping again after the last. With
         * alarmName empty, the first call reaches get(0) and throws IndexOutOfBoundsException.
         */
        private int code = 0;

        public MyPercentFormatter() {
            mFormat = new DecimalFormat("###,###,##0.0");
            code = alarmName.size() - 1;
        }

        public MyPercentFormatter(PieChart pieChart) {
            this();
            this.pieChart = pieChart;
        }

        @Override
        public String getFormattedValue(float value) {

            String nameDec = "";
            code++;
            if (code < alarmName.size()) {
                nameDec = alarmName.get(code).intern();
            } else if (code == alarmName.size()) {
                code = 0;
                nameDec = alarmName.get(code).intern();
            }
            nameDec = Tooles.csHandover(nameDec, getContext());
            return nameDec + "\t\t" + mFormat.format(value) + " %";
        }
    }

    /**
     * Maps an X index to its times entry, drops the first five characters, turns the remaining '-'
     * into 月 and appends 日. A string shaped YYYY-MM-DD becomes MM月DD日. An out-of-range index or a
     * string shorter than five characters throws into the catch and yields an empty label.
     */
    private class AlarmTrendFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        public AlarmTrendFormatter() {
            mFormat = new DecimalFormat("#");  //要显示的坐标轴上值的格式
        }

        @Override
        public String getFormattedValue(float value) {
            String s = "";
            try {
                s = times.get((int) value);
                s = s.substring(5, s.length());
                s = s.replace("-", "月") + "日";
            } catch (Exception e) {
            }
            return s;
        }
    }

    /**
     * Maps an X index to that element's time, already rewritten to month-day form by
     * updateThreeChartData; an out-of-range index or a null element yields an empty label.
     */
    private class AlarmProcessFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        public AlarmProcessFormatter() {
            mFormat = new DecimalFormat("#");  //要显示的坐标轴上值的格式
        }

        @Override
        public String getFormattedValue(float value) {
            String s = "";
            try {
                s = alarmDatas.get((int) value).getTime();
            } catch (Exception e) {
            }
            return s;
        }
    }
}
