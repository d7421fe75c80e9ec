/*
 * Applies one shared look to the history charts. initLineChart and initBarChart set the same
 * touch, zoom, no-data text and offset options, then hand the legend, X axis and left Y axis to
 * the private helpers and attach a marker view. The two differ only in the legend symbol and in
 * the bar chart's Y maximum being reset. The caller supplies the formatter that turns X values
 * into labels.
 */
package com.zalnovex.toole;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zalnovex.activity.R;
import com.zalnovex.view.TJChartMarkerView;

/**
 * 历史曲线图表的公共设置：折线图和柱状图共用同样的图例、坐标轴和标记
 */
public class ChartUtils {

    public static void initLineChart(Context context, LineChart chart, ValueFormatter formatter) {
        chart.getDescription().setEnabled(false);// 关闭描述文本
        chart.getAxisRight().setEnabled(false);// 关闭右边Y轴刻度
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.setScaleXEnabled(true);
        // Zooming stretches only the X axis, so the Y scale stays fixed while the time range is
        // narrowed.
        chart.setScaleYEnabled(false);
        chart.setDoubleTapToZoomEnabled(true);
        chart.setNoDataText(context.getString(R.string.str_no_data));
        // Adds padding on the left, right and bottom of the plot area; the top gets none.
        chart.setExtraOffsets(5, 0, 5, 6);
        initLegend(chart.getLegend(), Legend.LegendForm.LINE);
        initXAxis(chart.getXAxis(), formatter);
        initYAxis(chart.getAxisLeft());
        // The marker must know its chart so that it can place itself within the chart's bounds
        // when a value is tapped.
        TJChartMarkerView marker = new TJChartMarkerView(context);
        marker.setChartView(chart);
        chart.setMarker(marker);
    }

    public static void initBarChart(Context context, BarChart chart, ValueFormatter formatter) {
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDoubleTapToZoomEnabled(true);
        chart.setNoDataText(context.getString(R.string.str_no_data));
        chart.setExtraOffsets(5, 0, 5, 6);
        // Bars use square legend symbols and lines use line symbols; all other legend settings are
        // shared.
        initLegend(chart.getLegend(), Legend.LegendForm.SQUARE);
        initXAxis(chart.getXAxis(), formatter);
        YAxis leftAxis = chart.getAxisLeft();
        initYAxis(leftAxis);
        // The top of Y follows the data on every setData.
        leftAxis.resetAxisMaximum();
        TJChartMarkerView marker = new TJChartMarkerView(context);
        marker.setChartView(chart);
        chart.setMarker(marker);
    }

    private static void initLegend(Legend legend, Legend.LegendForm form) {
        legend.setEnabled(true);
        legend.setForm(form);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(4f);
        legend.setTextSize(8);
        legend.setXEntrySpace(15f);
        legend.setTextColor(Color.BLACK);
        legend.setStackSpace(5f);
        legend.setWordWrapEnabled(true);
        legend.setYOffset(5f);
        // The legend is drawn outside the plot, centred below it, and wraps to more rows when the
        // entries do not fit on one.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    private static void initXAxis(XAxis xAxis, ValueFormatter formatter) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2);
        xAxis.setGranularity(1f); // 禁止放大后x轴标签重复
        xAxis.setTextSize(8);
        xAxis.setAxisLineColor(0xffbfbfbf);
        xAxis.setDrawGridLines(false);
        // The caller's formatter turns each X value into the text shown under the axis.
        xAxis.setValueFormatter(formatter);
        // Forces exactly four evenly spaced labels whatever the number of entries, so labels may
        // fall between data points.
        xAxis.setLabelCount(4, true);
    }

    private static void initYAxis(YAxis yAxis) {
        yAxis.setTextSize(10);
        yAxis.setTextColor(Color.BLACK);
        // The Y axis always starts at 0, so negative values fall below the visible range.
        yAxis.setAxisMinimum(0f);
        // Zero width and a white colour hide the axis line itself, leaving only the labels and the
        // dashed grid lines.
        yAxis.setAxisLineWidth(0);
        yAxis.setAxisLineColor(0xFFFFFFFF);
        // Forces six labels spread evenly from 0 to the maximum.
        yAxis.setLabelCount(6, true);
        yAxis.setDrawGridLines(true);
        yAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));// 网格虚线
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawLimitLinesBehindData(true);
    }
}
