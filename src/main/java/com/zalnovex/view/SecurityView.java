/*
 * Base view for the security tiles. It holds the date type and date the screen last set and turns
 * them into chart slots: 24 hour slots for a day, or one per day of the month, each with a server
 * key. Subclasses read the screen's filters through getStatus and getAlarms and style a chart once
 * with initChart. They then turn a reply map into per-slot values with slotValues and draw them
 * with setBarData or setLineData, where -1 marks a slot with no reading. Both draw calls also size
 * the chart to the slot count.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zalnovex.activity.PSecurityDetailsActivity;
import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.Tooles;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Content of the security details screen for one hazard type. The screen calls updateData with
 * the date type (1 day, 2 month) and date whenever a filter changes; subclasses reload there.
 */
public class SecurityView extends LinearLayout {
    /**
     * Until the first updateData, this is a day view with an empty date.
     */
    protected int dateType = 1;
    protected String dateTime = "";

    public SecurityView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void updateData(int dateType, String dateTime, boolean showDialog) {
        this.dateType = dateType;
        // A null date is stored as empty, so chartTitle and the request forms can use it
        // unchecked.
        this.dateTime = dateTime == null ? "" : dateTime;
    }

    /**
     * Handled-state filter of the hosting screen: "" all, "0" untreated, otherwise handled.
     */
    protected String getStatus() {
        // PSecurityDetailsActivity keeps the filter on itself; any other host falls back to
        // StaticDatas.status.
        return getContext() instanceof PSecurityDetailsActivity ? ((PSecurityDetailsActivity) getContext()).status : StaticDatas.status;
    }

    /**
     * Alarm filter of the hosting screen as type numbers: "-100" alarms, "-200" pre-alarms.
     */
    protected String getAlarms() {
        if (getContext() instanceof PSecurityDetailsActivity) {
            return ((PSecurityDetailsActivity) getContext()).alarms;
        }
        // The older screen keeps "1" for alarms and "2" for pre-alarms.
        return "2".equals(StaticDatas.alarms) ? "-200" : "-100";
    }

    /**
     * Number of chart slots: 24 hours for a day, the days of the month for a month (31 when the
     * date does not parse).
     */
    protected int getSlotCount() {
        if (dateType != 2) {
            return 24;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM").parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Tooles gives the day count for the month; Calendar months start at 0, hence the +1.
            return Tooles.getMaxDayByYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        } catch (Exception e) {
            return 31;
        }
    }

    /**
     * Server time key of slot i: the hour from 0 for a day, the day from 1 for a month.
     */
    protected int getSlotKey(int i) {
        // For example, in month view slot 0 asks for key 1, and in day view slot 0 asks for key 0.
        return dateType != 1 ? i + 1 : i;
    }

    /**
     * Common look of the slot charts: no legend, description or right axis, no zooming, x labels
     * are the slot keys, and the left axis starts at 0. typeface, when given, is used for the
     * axis labels.
     */
    protected void initChart(BarLineChartBase chart, Typeface typeface) {
        // Called once per chart from the subclass constructor, before any data is set.
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setNoDataText(getContext().getString(R.string.s_no_data));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounding maps an axis value such as 3.4 to slot 3, labelled 3 in day view and 4
                // in month view; values past the slots get no label.
                int slot = Math.round(value);
                return slot >= 0 && slot < getSlotCount() ? getSlotKey(slot) + "" : "";
            }
        });
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));
        if (typeface != null) {
            xAxis.setTypeface(typeface);
            chart.getAxisLeft().setTypeface(typeface);
        }
    }

    /**
     * Widens the chart to about 30dp per slot (at least the screen width), for its scroll view.
     */
    private void fitWidth(BarLineChartBase chart) {
        ViewGroup.LayoutParams lp = chart.getLayoutParams();
        if (lp != null) {
            // For example, at density 3 a slot is 90 px, so 24 slots need 2160 px, and on a 1080
            // px screen the chart becomes 2160 px wide. A smaller need is raised to the screen
            // width.
            int perSlot = (int) (30 * getResources().getDisplayMetrics().density);
            lp.width = Math.max(getResources().getDisplayMetrics().widthPixels, perSlot * getSlotCount());
            chart.setLayoutParams(lp);
        }
        // One label per slot, so each hour or day is marked.
        chart.getXAxis().setLabelCount(getSlotCount());
    }

    /**
     * Draws values[set][slot] as bars, one colour per set and the sets side by side; a negative
     * value (no reading) draws no bar.
     */
    protected void setBarData(BarChart chart, float[][] values, int[] colors) {
        fitWidth(chart);
        List<IBarDataSet> sets = new ArrayList<>();
        for (int s = 0; s < values.length; s++) {
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < values[s].length; i++) {
                // With a single set, a negative slot is simply skipped, leaving a gap.
                if (values[s][i] >= 0) {
                    entries.add(new BarEntry(i, values[s][i]));
                } else if (values.length > 1) {
                    // groupBars places entries by index, so keep every slot with an empty bar.
                    entries.add(new BarEntry(i, 0f));
                }
            }
            BarDataSet set = new BarDataSet(entries, "");
            set.setColor(colors[s]);
            set.setDrawValues(false);
            sets.add(set);
        }
        BarData data = new BarData(sets);
        chart.setData(data);
        if (sets.size() > 1) {
            // Each slot holds one group of bars one x unit wide, starting at the slot's x.
            float groupSpace = 0.2f, barSpace = 0.02f;
            // For example, with two sets each bar is (1 - 0.2) / 2 - 0.02 = 0.38 wide. Then 2 ×
            // (0.38 + 0.02) + 0.2 = 1.0, so each group fills exactly one slot from 0 to the slot
            // count.
            data.setBarWidth((1f - groupSpace) / sets.size() - barSpace);
            chart.getXAxis().setAxisMinimum(0f);
            chart.getXAxis().setAxisMaximum(getSlotCount());
            chart.groupBars(0f, groupSpace, barSpace);
        } else {
            data.setBarWidth(0.6f);
            // A single bar is centred on its slot, so the axis runs half a slot past both ends.
            chart.getXAxis().setAxisMinimum(-0.5f);
            chart.getXAxis().setAxisMaximum(getSlotCount() - 0.5f);
        }
        chart.setFitBars(true);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Draws values[slot] as a line; a negative value (no reading) leaves the slot out.
     */
    protected void setLineData(LineChart chart, float[] values, int color) {
        fitWidth(chart);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            if (values[i] >= 0) {
                entries.add(new Entry(i, values[i]));
            }
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(1.5f);
        set.setDrawValues(false);
        chart.getXAxis().setAxisMinimum(0f);
        // Points sit at 0 to count minus 1; the floor of 1 keeps a non-empty range when only one
        // slot exists.
        chart.getXAxis().setAxisMaximum(Math.max(getSlotCount() - 1, 1));
        chart.setData(new LineData(set));
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Values of a reply map keyed by slot key, in slot order; missing slots are -1.
     */
    protected float[] slotValues(java.util.Map<?, ?> map, int index) {
        float[] values = new float[getSlotCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = -1;
            // The int key is boxed to Integer for the lookup, so the reply map must be keyed by
            // Integer slot keys to match.
            Object value = map == null ? null : map.get(getSlotKey(i));
            // A double array holds several figures per slot, and index picks one; an index past
            // its end gives -1. A plain number is used whatever the index.
            if (value instanceof double[]) {
                double[] array = (double[]) value;
                values[i] = index < array.length ? (float) array[index] : -1;
            } else if (value instanceof Number) {
                values[i] = ((Number) value).floatValue();
            }
        }
        return values;
    }

    /**
     * Chart caption: "24小时" or the month, then the hazard title at position of securityAlarm.
     */
    protected String chartTitle(int position) {
        String[] titles = getResources().getStringArray(R.array.securityAlarm);
        // A month view with a date shows the month; otherwise the 24-hour caption string is used.
        String time = dateType == 2 && dateTime.length() > 0 ? dateTime : getContext().getString(R.string.s_24s);
        // An out-of-range position adds nothing to the caption.
        return time + (position >= 0 && position < titles.length ? titles[position] : "");
    }
}
