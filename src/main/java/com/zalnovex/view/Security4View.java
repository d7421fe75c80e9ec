/*
 * Shows a temperature screen: a pull-to-refresh list of AlarmOfTime rows under a header that holds
 * a grouped bar chart with three bar sets (A, B, C) per time slot. getTemperatureStats requests
 * the chart statistics, and the reply arrives as message 1. updateChartData turns that reply into
 * bar entries and colours, and setChartData hands them to the chart. getTemperatureDatas requests
 * the list 20 rows at a time, and message 2 merges the newest page into datas and decides whether
 * more pages may load. Pull-to-refresh restarts at page 1, AutoListView's load callback asks for
 * the next page, and updateData relabels the header and reloads the statistics for the dateType
 * and dateTime fields.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.Security3HeaderBinding;
import com.zalnovex.adapter.TemperatureAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 功能描述：温度统计柱状图及温度列表
 */
public class Security4View extends SecurityView implements HandlerUtil.OnReceiveMessage {
    /**
     * Host activity, used to inflate layouts, look up strings and build the adapter.
     */
    private Activity activity;
    /**
     * Delivers statistics replies (message 1) to handlerMessage; list pages go through a separate
     * handler created for each request.
     */
    private HandlerUtil.HandlerMessage handler;

    private SwipeRefreshLayout refreshLayout;
    private AutoListView alvList;
    private LinearLayout loadingbg;

    /**
     * Bound to datas, so datas is changed in place and followed by notifyDataSetChanged rather
     * than replaced.
     */
    private TemperatureAdapter adapter;
    private Security3HeaderBinding _Binding;
    private BarChart chartView;
    /**
     * One x-axis label per time slot; its size is the slot count that drives the chart width, the
     * label count and the axis maximum.
     */
    private List<String> activities = new ArrayList<String>();

    /**
     * Each colour list pairs by index with the entry list below it, so both lists of a pair must
     * always have the same length; updateChartData rebuilds all three pairs.
     */
    private List<Integer> colors1 = new ArrayList<Integer>();
    private List<BarEntry> entries1 = new ArrayList<BarEntry>();

    private List<Integer> colors2 = new ArrayList<Integer>();
    private List<BarEntry> entries2 = new ArrayList<BarEntry>();

    private List<Integer> colors3 = new ArrayList<Integer>();
    private List<BarEntry> entries3 = new ArrayList<BarEntry>();

    /**
     * Every row shown in the list so far, across all loaded pages.
     */
    private List<AlarmOfTime> datas = new ArrayList<>();
    /**
     * List handed to the newest page request; a reply whose list is not this one belongs to an
     * older request.
     */
    private List<AlarmOfTime> pageDatas = new ArrayList<>();
    private HandlerUtil.OnReceiveMessage pageReceiver;
    /**
     * 1-based page number sent to the server; hasMore compares datas.size() against currentPage *
     * 20.
     */
    private int currentPage = 1;

    /**
     * Delegates to the one-argument constructor first, so chartView already exists when the
     * typeface is applied to both axes.
     */
    public Security4View(Activity activity, Typeface typeface) {
        this(activity);
        chartView.getXAxis().setTypeface(typeface);
        chartView.getAxisLeft().setTypeface(typeface);
    }

    public Security4View(Activity activity) {
        super(activity);
        this.activity = activity;
        handler = new HandlerUtil.HandlerMessage(this);

        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View view = inflater.inflate(R.layout.security_view, null);
        addView(view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        alvList = (AutoListView) view.findViewById(R.id.alvList);
        loadingbg = (LinearLayout) view.findViewById(R.id.loadingbg);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(onRefresh);
        adapter = new TemperatureAdapter(this.activity, datas);
        alvList.setAdapter(adapter);
        alvList.setOnLoadListener(onLoad);

        // The header is inflated through data binding and added as a non-selectable list header,
        // so the chart scrolls together with the rows.
        _Binding = DataBindingUtil.inflate(inflater, R.layout.security3_header, null, false);
        alvList.addHeaderView(_Binding.getRoot(), null, false);
        chartView = (BarChart) _Binding.getRoot().findViewById(R.id.chart);

        chartView.getLegend().setEnabled(false);
        chartView.getDescription().setEnabled(false);
        chartView.getAxisRight().setEnabled(false);

        chartView.setDrawGridBackground(false);

        chartView.setDragEnabled(false);
        chartView.setPinchZoom(false);
        chartView.setDoubleTapToZoomEnabled(false);

        chartView.setNoDataText(activity.getString(R.string.s_no_data));

        // Initial chart width is the screen width minus a 15dp and a 10dp margin on each side;
        // updateChartData later replaces it with a width based on the slot count.
        int chartAlarmBtnWidth = (StaticDatas.widthPixels
                - ((int) getResources().getDimension(R.dimen.dp_15) + (int) getResources().getDimension(R.dimen.dp_10)) * 2);
        chartView.getLayoutParams().width = chartAlarmBtnWidth;

        XAxis xAxis = chartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new MyCustomXAxisValueFormatter());
        // activities is still empty here, so the else branch runs; the label count is set properly
        // only when updateChartData fills the list and repeats this check.
        if (activities.size() > 1) {
            xAxis.setAxisMaximum(activities.size() - 0.5f);
            xAxis.setLabelCount(activities.size() - 1);    //设置显示的点的个数
        } else {
            xAxis.setLabelCount(0);
        }

        YAxis leftAxis = chartView.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        // Left-axis grid lines are drawn dashed, with 5-pixel dashes and 5-pixel gaps.
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));

        /**
         * 美化柱状灰图之新增线条标签数字背景框
         */
        ChartMarkerView mv = new ChartMarkerView(getContext());
        mv.setChartView(chartView);
        chartView.setMarker(mv);

        // Only the first list page is requested here, with the full-screen loading view;
        // statistics are requested when updateData is called.
        this.currentPage = 1;
        getTemperatureDatas(true);
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //温度统计信息
                L.i("=========1=======");
                // When obj is null the chart keeps its previous data, but the header spinner is
                // hidden either way.
                if (msg.obj != null) {
                    updateChartData((Map<Object, Object>) msg.obj);
                }
                _Binding.rlLoading.setVisibility(View.GONE);
                break;
            case 2:
                L.i("=========2=======");
                //温度信息列表
                this.datas.addAll(pageDatas);
                if (this.currentPage == 1) {
                    alvList.smoothScrollToPosition(0);
                }
                // More pages are offered only while datas holds at least currentPage * 20 rows, so
                // a page shorter than 20 rows ends paging. Example: on page 2, 40 rows gives 40 >
                // 39 and loading stays enabled, while 35 rows disables it.
                boolean hasMore = this.datas != null && this.datas.size() > 0 && this.datas.size() > this.currentPage * 20 - 1;
                // Both the swipe indicator and the full-screen loading view are hidden, whichever
                // of them started the request.
                refreshLayout.setRefreshing(false);
                loadingbg.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                alvList.onLoadComplete();
                alvList.setLoadEnable(hasMore, true);
                break;
            default:
                break;
        }
    }

    /**
     * The reply comes back as message 1 on handler; showDialog only controls the header spinner.
     */
    private void getTemperatureStats(boolean showDialog) {
        if (showDialog) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }

        //请求参数
        String cid = StaticDatas.ProjectCode != null ? StaticDatas.ProjectCode : "";
        if (this.dateTime == null) {
            this.dateTime = "";
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("projectCode", cid);
        builder.add("dateType", this.dateType + "");
        builder.add("date", this.dateTime);
        // Added through FormBody.Builder, so Content-Type travels as a form field, not as an HTTP
        // header.
        builder.add("Content-Type", "application/json");
        IntefaceManager.sendRangeTemperature(builder, handler);
    }

    private void getTemperatureDatas(boolean showDialog) {
        // The full-screen loading view appears only when page 1 is requested with showDialog set.
        if (this.currentPage == 1 && showDialog) {
            loadingbg.setVisibility(View.VISIBLE);
        }

        //请求参数
        String cid = StaticDatas.ProjectCode != null ? StaticDatas.ProjectCode : "";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("projectCode", cid);
        builder.add("page", this.currentPage + "");
        builder.add("rows", "20");
        builder.add("Content-Type", "application/json");
        // Each page is collected apart and merged on the main thread when message 2 arrives.
        final List<AlarmOfTime> page = new ArrayList<>();
        // Replacing pageDatas marks any request still in flight as stale.
        pageDatas = page;
        pageReceiver = new HandlerUtil.OnReceiveMessage() {
            @Override
            public void handlerMessage(Message msg) {
                // Identity check: only the receiver from the latest call forwards. For example, a
                // late page-2 reply that arrives after a refresh has asked for page 1 again is
                // dropped, so its rows are not merged into the cleared list.
                if (page == pageDatas) {
                    Security4View.this.handlerMessage(msg);
                }
            }
        };
        // A fresh HandlerMessage wired to pageReceiver is created for each request, so the filter
        // above sees each reply before handlerMessage does.
        IntefaceManager.sendTemperatureRealtime(builder, page, new HandlerUtil.HandlerMessage(pageReceiver));
    }

    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Pages are merged into this.datas, so the list is cleared before page 1 is fetched
            // again.
            currentPage = 1;
            if (datas != null) {
                datas.clear();
            }
            // Refresh reloads both the chart and the list without loading views; the swipe
            // indicator stays visible until message 2 arrives.
            getTemperatureStats(false);
            getTemperatureDatas(false);
        }
    };

    AutoListView.OnLoadListener onLoad = new AutoListView.OnLoadListener() {

        @Override
        public void onLoad(View view) {
            // The page number is incremented before the request, so getTemperatureDatas sends the
            // next page, and only this newest request's reply is merged.
            currentPage++;
            getTemperatureDatas(false);
        }
    };

    @Override
    public void updateData(int dataType, String dateTime, boolean showDialog) {
        super.updateData(dataType, dateTime, showDialog);
        String searchTime = activity.getString(R.string.s_24s);
        if (dataType == 2 && dateTime != null && dateTime.length() > 0) {
            searchTime = getTime(dateTime);
        }
        searchTime += activity.getString(R.string.s_state_wdqk);
        _Binding.tigView.setText(searchTime);
        getTemperatureStats(true);
    }

    /**
     * Normalizes a year-month string by parsing and reformatting it: a one-digit month comes back
     * with two digits, and parse stops after the month, so a longer date string is cut to year and
     * month. If parsing fails, the input is returned unchanged.
     */
    private String getTime(String dateTime) {
        if (dateTime == null || dateTime.length() == 0) {
            return "";
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            Date date = simpleDateFormat.parse(dateTime);

            dateTime = new SimpleDateFormat("yyyy-MM").format(date);

        } catch (Exception e) {
        }
        return dateTime;
    }

    /**
     * 功能描述：更新图表
     */
    private void updateChartData(Map<Object, Object> map) {
        this.activities.clear();

        this.colors1.clear();
        this.entries1.clear();

        this.colors2.clear();
        this.entries2.clear();

        this.colors3.clear();
        this.entries3.clear();

        // The slot count is 24 by default. For dateType 2 it is the value
        // Tooles.getMaxDayByYearMonth gives for the year and month in dateTime, or 31 when
        // dateTime is empty or fails to parse.
        int count = 24;
        if (this.dateType == 2) {
            count = 31;
            if (this.dateTime != null && this.dateTime.length() > 0) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                    Date date = simpleDateFormat.parse(this.dateTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar months count from 0, hence the +1.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    count = Tooles.getMaxDayByYearMonth(year, month);
                } catch (Exception e) {
                }
            }
        }

        int last1 = -1, last2 = -1, last3 = -1;
        for (int i = 0; i < count; i++) {
            // Map keys run from 0 to count-1 when dateType is 1 and from 1 to count otherwise. key
            // is autoboxed to Integer, so containsKey matches only Integer keys; the labels below
            // use the same numbering.
            int key = this.dateType != 1 ? i + 1 : i;
            // -1 means no reading; a negative value from the server is treated the same way, and
            // an empty bar is drawn, because groupBars places bars by list index. Slots after the
            // last reading of a set are left out below.
            float foundd1 = -1f;
            float foundd2 = -1f;

            float foundd3 = -1f;
            if (map != null && map.containsKey(key)) {
                //value={A,B,C}
                double[] doubles = (double[]) map.get(key);
                if (doubles.length > 0) {
                    foundd1 = (float) doubles[0];
                }
                if (doubles.length > 1) {
                    foundd2 = (float) doubles[1];
                }
                if (doubles.length > 2) {
                    foundd3 = (float) doubles[2];
                }
            }

            this.activities.add((this.dateType != 1 ? (i + 1) : i) + "");
            //小于0则显示为空

            if (foundd1 < 0) {
                // A slot without a reading gets a zero-height bar that still carries the set
                // label, so later real readings keep their index positions.
                entries1.add(new BarEntry(i, 0f, activity.getString(R.string.s_wd) + " A"));
                colors1.add(Color.rgb(89, 193, 65));
            } else {
                last1 = i;
                BarEntry barEntry = new BarEntry(i, foundd1);
                barEntry.setData(activity.getString(R.string.s_wd) + " A");
                entries1.add(barEntry);
                // Colour thresholds are below 50, 50 up to but not including 70, and 70 or more.
                // Example: 65.5 takes the middle colour and 70 takes the last one; sets B and C
                // follow the same rule.
                if (foundd1 < 50) {
                    int color = Color.rgb(89, 193, 65);
                    colors1.add(color);
                } else if (foundd1 < 70) {
                    int color = Color.rgb(254, 206, 78);
                    colors1.add(color);
                } else {
                    int color = Color.rgb(244, 57, 81);
                    colors1.add(color);
                }
            }

            if (foundd2 < 0) {
                entries2.add(new BarEntry(i, 0f, activity.getString(R.string.s_wd) + " B"));
                colors2.add(Color.rgb(89, 193, 65));
            } else {
                last2 = i;
                BarEntry barEntry = new BarEntry(i, foundd2);
                barEntry.setData(activity.getString(R.string.s_wd) + " B");
                entries2.add(barEntry);
                if (foundd2 < 50) {
                    int color = Color.rgb(89, 193, 65);
                    colors2.add(color);
                } else if (foundd2 < 70) {
                    int color = Color.rgb(254, 206, 78);
                    colors2.add(color);
                } else {
                    int color = Color.rgb(244, 57, 81);
                    colors2.add(color);
                }
            }

            if (foundd3 < 0) {
                entries3.add(new BarEntry(i, 0f, activity.getString(R.string.s_wd) + " C"));
                colors3.add(Color.rgb(89, 193, 65));
            } else {
                last3 = i;
                BarEntry barEntry = new BarEntry(i, foundd3);
                barEntry.setData(activity.getString(R.string.s_wd) + " C");
                entries3.add(barEntry);
                if (foundd3 < 50) {
                    int color = Color.rgb(89, 193, 65);
                    colors3.add(color);
                } else if (foundd3 < 70) {
                    int color = Color.rgb(254, 206, 78);
                    colors3.add(color);
                } else {
                    int color = Color.rgb(244, 57, 81);
                    colors3.add(color);
                }
            }
        }
        // Trims trailing empty slots. last1 is the index of the final real reading, so readings at
        // slots 0 to 9 leave 10 entries; with no readings last1 stays -1 and the list is emptied.
        // Colours are removed in step so the pairs stay aligned.
        while (entries1.size() > last1 + 1) {
            entries1.remove(entries1.size() - 1);
            colors1.remove(colors1.size() - 1);
        }
        while (entries2.size() > last2 + 1) {
            entries2.remove(entries2.size() - 1);
            colors2.remove(colors2.size() - 1);
        }
        while (entries3.size() > last3 + 1) {
            entries3.remove(entries3.size() - 1);
            colors3.remove(colors3.size() - 1);
        }

        // Chart width grows with the slot count: (widthPixels - 20 - 0.17) / 8 * slots * 2,
        // roughly a quarter of the screen per slot. Example: a 1080-pixel screen with 24 slots
        // gives 1059.83 / 8 * 48, which truncates to 6358 pixels.
        double chartAlarmBtnWidth = StaticDatas.widthPixels - 20;
        double chartAlarmBtnbDataCh = this.activities.size();
        ViewGroup.LayoutParams lp = chartView.getLayoutParams();
        lp.width = (int) ((chartAlarmBtnWidth - 0.17) / 8 * chartAlarmBtnbDataCh * 2);
        chartView.setLayoutParams(lp);

        // The axis maximum set here is replaced by setChartData, which derives it from the group
        // width.
        if (activities.size() > 1) {
            chartView.getXAxis().setAxisMaximum(activities.size() - 0.5f);
            chartView.getXAxis().setLabelCount(activities.size() - 1);    //设置显示的点的个数
        } else {
            chartView.getXAxis().setLabelCount(0);
        }

        // With no real reading in any set, the left axis is fixed at 0 to 6 and a single entry at
        // y -1 is added to entries1; setChartData recognizes exactly this entry and turns off
        // highlighting.
        if (entries1.size() == 0 && entries2.size() == 0 && entries3.size() == 0) {
            chartView.getAxisLeft().setAxisMaximum(6f);
            entries1.add(new BarEntry(0f, -1f));
        } else {
            chartView.getAxisLeft().resetAxisMaximum();
        }
        // Scrolls the header's scroll container back to the start, so new data shows from the
        // first slot.
        _Binding.scroll.scrollTo(0, 0);
        setChartData();
    }

    /**
     * Maps x positions to slot labels. After groupBars, each group is 1.0 wide and starts at 0, so
     * the centred label at i + 0.5 truncates to slot i; the modulo wraps an index past the end
     * instead of throwing.
     */
    private class MyCustomXAxisValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            if (value < 0) {
                return "";
            }
            if (activities.size() > 0) {
                return activities.get((int) value % activities.size());
            } else {
                return "";
            }
        }
    }

    /**
     * After the first call the three existing data sets are reused; otherwise they are built. Both
     * paths then apply the group layout and the highlight setting.
     */
    private void setChartData() {
        BarDataSet set1, set2, set3;

        // Reading indices 0 to 2 relies on the else branch, which always creates all three sets
        // together.
        if (chartView.getData() != null &&
                ((BarData) chartView.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) chartView.getData()).getDataSetByIndex(0);
            set2 = (BarDataSet) ((BarData) chartView.getData()).getDataSetByIndex(1);
            set3 = (BarDataSet) ((BarData) chartView.getData()).getDataSetByIndex(2);
            set1.setValues(entries1);
            set2.setValues(entries2);
            set3.setValues(entries3);
            // An emptied set is given one fallback colour, so its colour list is never empty.
            if (colors1.size() > 0) {
                set1.setColors(colors1);
            } else {
                List<Integer> colors = new ArrayList<Integer>();
                int color = Color.rgb(89, 193, 65);
                colors.add(color);

                set1.setColors(colors);
            }
            if (colors2.size() > 0) {
                set2.setColors(colors2);
            } else {
                List<Integer> colors = new ArrayList<Integer>();
                int color = Color.rgb(89, 193, 65);
                colors.add(color);

                set2.setColors(colors);
            }
            if (colors3.size() > 0) {
                set3.setColors(colors3);
            } else {
                List<Integer> colors = new ArrayList<Integer>();
                int color = Color.rgb(89, 193, 65);
                colors.add(color);

                set3.setColors(colors);
            }
            ((BarData) chartView.getData()).notifyDataChanged();
            chartView.notifyDataSetChanged();

        } else {
            //初始化
            set1 = new BarDataSet(entries1, activity.getString(R.string.s_wd) + " A");
            set1.setDrawIcons(false);
            // 是否在柱形图上面显示数值
            set1.setDrawValues(false);

            if (colors1.size() > 0) {
                set1.setColors(colors1);
            } else {
                List<Integer> colors = new ArrayList<Integer>();
                int color = Color.rgb(89, 193, 65);
                colors.add(color);

                set1.setColors(colors);
            }

            set2 = new BarDataSet(entries2, activity.getString(R.string.s_wd) + " B");
            set2.setDrawIcons(false);
            // 是否在柱形图上面显示数值
            set2.setDrawValues(false);
            if (colors2.size() > 0) {
                set2.setColors(colors2);
            } else {
                List<Integer> colors = new ArrayList<Integer>();
                int color = Color.rgb(89, 193, 65);
                colors.add(color);

                set2.setColors(colors);
            }

            set3 = new BarDataSet(entries3, activity.getString(R.string.s_wd) + " C");
            set3.setDrawIcons(false);
            // 是否在柱形图上面显示数值
            set3.setDrawValues(false);
            if (colors3.size() > 0) {
                set3.setColors(colors3);
            } else {
                List<Integer> colors = new ArrayList<Integer>();
                int color = Color.rgb(89, 193, 65);
                colors.add(color);

                set3.setColors(colors);
            }

            List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(11f);
            data.setValueTextColor(0xff323232);

            chartView.setData(data);
            chartView.setFitBars(true);
        }
        // The group width is 3 * (0.23 + 0.05) + 0.16 = 1.0, so each slot takes one x unit and the
        // axis maximum equals the slot count. Changing any of these three values moves the labels
        // off the group centres.
        float groupSpace = 0.16f;
        float barSpace = 0.05f;
        chartView.getBarData().setBarWidth(0.23f);
        chartView.getBarData().getGroupWidth(groupSpace, barSpace);
        chartView.getXAxis().setAxisMinimum(0);
        chartView.getXAxis().setAxisMaximum(chartView.getBarData().getGroupWidth(groupSpace, barSpace) * activities.size());
        // Repositions the bars from x = 0 so that group i spans i to i + 1; bars are placed in
        // list order, not by their stored x.
        chartView.groupBars(0, groupSpace, barSpace);
        // Clears any highlight left over from earlier data.
        chartView.highlightValues(null);
        // Matches the placeholder from updateChartData, which disables highlighting and skips the
        // animation; real data animates on both axes for 3000 ms.
        if (entries1.size() == 1 && entries2.size() == 0 && entries3.size() == 0 && entries1.get(0).getY() == -1f) {
            chartView.getBarData().setHighlightEnabled(false);
        } else {
            chartView.getBarData().setHighlightEnabled(true);
            chartView.animateXY(3000, 3000);
        }

        chartView.invalidate();
    }
}
