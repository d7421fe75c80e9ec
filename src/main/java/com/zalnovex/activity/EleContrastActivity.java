/*
 * Shows last year's and this year's electricity use side by side in three charts: a grouped bar
 * chart per month, a line chart of each month's year-on-year ratio, and a horizontal bar chart of
 * the two yearly totals. onCreate styles all three charts and then sends a request whose reply
 * comes back through the handler into handlerMessage. For a reply with what == 1, updateChartData
 * rebuilds the shared entry lists and totals, then updateDatas pushes those lists into the charts
 * and writes the summary text. The X-axis formatters read the month labels that initDatas fills
 * before any chart is configured.
 */
package com.zalnovex.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.SerializableMap;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.MyMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class EleContrastActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

	/**
	 * Created in onCreate with this activity as receiver, passed along with the data request, and
	 * emptied in onDestroy.
	 */
	private HandlerUtil.HandlerMessage handler;
	
	private BarChart chartView1;
	private LineChart chartView2;
	private HorizontalBarChart chartView3;
	/**
	 * contrast is a fraction, not a percentage: 0.2 means this year used 20% more. All three are
	 * recomputed on every updateChartData call.
	 */
	private double electricity1,electricity2,contrast;//今年，去年，同比
	private LinearLayout loadingBgView;
	private TextView legend1View,legend2View,contrastView,proportionView;
	
	/**
	 * Twelve month labels; index i is month i + 1, matching the x value of every bar and line
	 * point.
	 */
	private final List<String> activities = new ArrayList<String>();
	/**
	 * Last-year bars, one per month index from 0; trailing months are trimmed in updateChartData.
	 */
	private final List<BarEntry> entries1 = new ArrayList<BarEntry>();
	/**
	 * This-year bars up to the last month with this-year data, zero-filled before that.
	 */
	private final List<BarEntry> entries2 = new ArrayList<BarEntry>();
	/**
	 * Ratio points only for months that have this-year data, so x values can skip months.
	 */
	private final List<Entry> entries3 = new ArrayList<Entry>();
	/**
	 * Exactly two bars once data arrives: x = 0 is the this-year total, x = 1 the last-year total.
	 */
	private final List<BarEntry> entries4 = new ArrayList<BarEntry>();
	
	/**
	 * Loaded before any axis or data set is styled, since all of them use it.
	 */
	private Typeface mTfLight;

	//处理消息
	@Override
	public void handlerMessage(Message msg) {
		// Only what == 1 is handled; any other message leaves the charts and the loading overlay
		// untouched.
		if(msg.what == 1) {
			Bundle bundle = msg.getData();
			SerializableMap serializableMap = (SerializableMap)bundle.get("map");
			
			Map<Object, Object> map = (Map<Object, Object>) msg.obj;
			// A SerializableMap in the bundle under "map" takes precedence over msg.obj.
			if(serializableMap != null) map = serializableMap.getMap();
			updateChartData(map);
			// The overlay is hidden only after the charts and text have been rebuilt.
			loadingBgView.setVisibility(View.GONE);			
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
		setContentView(R.layout.ele_contrast_years);
		handler = new HandlerUtil.HandlerMessage(this);
		
		// Must run before the X-axis setup below, which reads activities.size() for the label
		// count.
		initDatas();
		loadingBgView=(LinearLayout)findViewById(R.id.loadingbg);

		legend1View = (TextView)findViewById(R.id.legend1);
		legend2View = (TextView)findViewById(R.id.legend2);
		contrastView = (TextView)findViewById(R.id.contrast);
		proportionView = (TextView)findViewById(R.id.proportion);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The earlier year heads the first legend, matching the first bar data set (last year).
		legend1View.setText("" + (year - 1));
		legend2View.setText("" + year);
		
		//柱形分组图
		chartView1 = (BarChart)findViewById(R.id.chart1);
		Legend legend = chartView1.getLegend();
		legend.setEnabled(false); //隐藏图例		
		Description description = chartView1.getDescription();
		description.setEnabled(false); //是否显示图表描述
		YAxis yAxisRight = chartView1.getAxisRight();
		yAxisRight.setEnabled(false); //是否显示右侧刻度值
		chartView1.setDrawGridBackground(false);
		chartView1.setDragEnabled(false); //是否可以拖拽
		chartView1.setPinchZoom(false);
		chartView1.setDoubleTapToZoomEnabled(false);
		chartView1.setNoDataText(getString(R.string.str_no_data));
		chartView1.setExtraOffsets(0f, 0f, 0f, 3f);
		//决定其宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: on a 1080 px wide screen chartWidth is 1060, so the width set below is (1060 -
		// 0.17) / 8 * 24 ≈ 3179 px.
		double chartWidth = dm.widthPixels - 20;
		ViewGroup.LayoutParams layoutParams = chartView1.getLayoutParams();
		layoutParams.width = (int)((chartWidth - 0.17) / 8 * 24);
		chartView1.setLayoutParams(layoutParams);		
		//X轴
		XAxis xAxis = chartView1.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的显示位置
		xAxis.setTypeface(mTfLight);
		xAxis.setTextSize(12f);
		xAxis.setTextColor(-6644317);
		xAxis.setDrawGridLines(false);	//是否绘制网格线 
		xAxis.setDrawAxisLine(true); //绘制坐标轴线
		// Works with groupBars in setChartData1 so that each month label sits in the middle of
		// that month's pair of bars.
		xAxis.setCenterAxisLabels(true); //useful for grouped bar charts
		xAxis.setValueFormatter(new MyCustomXAxis1()); //设置自定义标签
		if(activities.size() > 1) {
			// activities always holds 12 labels here, so the label count is 11.
			xAxis.setLabelCount(activities.size() - 1);//设置X轴上坐标个数
		} else {
			xAxis.setLabelCount(0);//设置X轴上坐标个数
		}
		//Y轴
		YAxis yAxis = chartView1.getAxisLeft();
		yAxis.setTypeface(mTfLight);
		yAxis.setTextSize(12f);
		yAxis.setTextColor(-6644317);		
		yAxis.setAxisMinimum(0f);
		// The fixed 0 to 6 range holds until data arrives; updateChartData resets the maximum
		// unless both years are empty.
		yAxis.setAxisMaximum(6f);
		yAxis.setDrawZeroLine(false); //绘制0的线
		yAxis.setDrawLimitLinesBehindData(true); //限制线绘制在柱形之后
		yAxis.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 }, 0f));//设置虚线样式的网格线
		//可拖动的自定义提示框
		MyMarkerView mv1 = new MyMarkerView(EleContrastActivity.this, R.layout.custom_marker_view, false);
		mv1.setChartView(chartView1); // For bounds control
		chartView1.setMarker(mv1);
				
		//线形图
		chartView2 = (LineChart)findViewById(R.id.chart2);
		Legend legend2 = chartView2.getLegend();		
		legend2.setEnabled(false); //隐藏图例
	    Description description2 = chartView2.getDescription();
	    description2.setEnabled(false); //是否显示图表描述
		YAxis yAxisRight2 = chartView2.getAxisRight();
		yAxisRight2.setEnabled(false); //是否显示右侧刻度值
	    chartView2.setDrawGridBackground(false);
	    chartView2.setDragEnabled(false); //是否可以拖拽
	    chartView2.setPinchZoom(false);
	    chartView2.setDoubleTapToZoomEnabled(false);
	    chartView2.setNoDataText(getString(R.string.str_no_data));
	    chartView2.setExtraOffsets(0f, 0f, 0f, 10f);	  
	    //决定其宽度
	    DisplayMetrics dm2 = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm2);
	    // The line chart spans the screen width minus the load_chart_mn dimension on each side.
	    int chartWidth2 = dm2.widthPixels - (int)getResources().getDimension(R.dimen.load_chart_mn) * 2;		 
		ViewGroup.LayoutParams layoutParams2 = chartView2.getLayoutParams();
		layoutParams2.width = chartWidth2;
		chartView2.setLayoutParams(layoutParams2);		
		//X轴
		XAxis xAxis2 = chartView2.getXAxis();
		xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的显示位置
		xAxis2.setTypeface(mTfLight);
		xAxis2.setTextSize(12f);
		xAxis2.setTextColor(-6644317);
		xAxis2.setDrawGridLines(false);	//是否绘制网格线
		xAxis2.setDrawAxisLine(false); //绘制坐标轴线
		xAxis2.setValueFormatter(new MyCustomXAxis2()); //设置自定义标签
	    // entries3 is still empty when onCreate runs, so the label count starts at 0;
	    // updateChartData repeats this sizing once the points exist.
	    if(entries3.size() > 1) {
	    	float widthSpace = 0.17f;
		    if(entries3.size() < 9) {
		    	// Example: with 5 points widthSpace is 4 * 0.17 / 8 = 0.085, so the axis ends at
		    	// 4.085; from 9 points on it stays 0.17.
		    	widthSpace = (float)(((entries3.size() -1) * 0.17 / 8));
			} 
		    xAxis2.setAxisMaximum(entries3.size() - 1 + widthSpace);
		    xAxis2.setLabelCount(entries3.size() - 1);//设置X轴上坐标个数
	    } else {
	    	xAxis2.setLabelCount(0);//设置X轴上坐标个数
	    }
		//Y轴
		YAxis yAxis2 = chartView2.getAxisLeft();
		yAxis2.setTypeface(mTfLight);
		yAxis2.setTextSize(11f);
		yAxis2.setTextColor(-6644317);
		// The zero line is drawn because ratios are negative whenever a month used less than last
		// year.
		yAxis2.setDrawZeroLine(true); //绘制0的线
		yAxis2.setDrawLimitLinesBehindData(true); //限制线绘制在数据之后
		yAxis2.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 }, 0f));//设置虚线样式的网格线
		//可拖动的自定义提示框
		MyMarkerView mv2 = new MyMarkerView(EleContrastActivity.this, R.layout.custom_marker_view, false);
		mv2.setChartView(chartView2); // For bounds control
		chartView2.setMarker(mv2);

		//横向柱形图
		chartView3 = (HorizontalBarChart)findViewById(R.id.chart3);
		Legend legend3 = chartView3.getLegend();		
		legend3.setEnabled(false); //隐藏图例
	    Description description3 = chartView3.getDescription();
	    description3.setEnabled(false); //是否显示图表描述
		YAxis yAxisLeft3 = chartView3.getAxisLeft();
		// On this horizontal chart the left axis is hidden and the right axis carries the values.
		yAxisLeft3.setEnabled(false); //是否显示左侧刻度值
	    chartView3.setDrawGridBackground(false);
	    chartView3.setDragEnabled(false); //是否可以拖拽
	    chartView3.setPinchZoom(false);
	    chartView3.setDoubleTapToZoomEnabled(false);
	    chartView3.setNoDataText(getString(R.string.str_no_data));    
		//X轴
		XAxis xAxis3 = chartView3.getXAxis();
		xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的显示位置
		xAxis3.setTypeface(mTfLight);
		xAxis3.setTextSize(12f);
		xAxis3.setTextColor(-6644317);
		xAxis3.setDrawGridLines(false);	//是否绘制网格线
		xAxis3.setDrawAxisLine(true); //绘制坐标轴线
		xAxis3.setValueFormatter(new MyCustomXAxis3()); //设置自定义标签
		// entries4 is empty at this point; after data arrives it always holds two bars, giving a
		// label count of 1.
		if(entries4.size() > 1) {
			xAxis3.setLabelCount(entries4.size() - 1);//设置X轴上坐标个数
		} else {
			xAxis3.setLabelCount(0);//设置X轴上坐标个数
		}
		//Y轴
		YAxis yAxisLeft31 = chartView3.getAxisLeft();
		// Both value axes start at 0 so the total bars grow from zero.
		yAxisLeft31.setAxisMinimum(0f);
		YAxis yAxis3 = chartView3.getAxisRight();
		yAxis3.setTypeface(mTfLight);
		yAxis3.setTextSize(12f);
		yAxis3.setTextColor(-6644317);
		yAxis3.setAxisMinimum(0f);
		yAxis3.setDrawZeroLine(false); //绘制0的线
		yAxis3.setDrawLimitLinesBehindData(true); //限制线绘制在柱形之后
		yAxis3.setGridDashedLine(new DashPathEffect(new float[] { 5, 5 }, 0f));//设置虚线样式的网格线
		//可拖动的自定义提示框
		MyMarkerView mv3 = new MyMarkerView(EleContrastActivity.this, R.layout.custom_marker_view, false);
		mv3.setChartView(chartView3); // For bounds control
		chartView3.setMarker(mv3);
		
		// Shows the loading overlay and sends the request; the reply arrives later in
		// handlerMessage.
		loadingDatas();
		
		//将该活动加入SysApplication类当中
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The lists are emptied and the handler's queued messages removed so no pending reply
		// reaches the charts after teardown.
		activities.clear();
		entries1.clear();
		entries2.clear();
		entries3.clear();
		entries4.clear();
		handler.removeCallbacksAndMessages(null);
		
		//将该活动移出SysApplication类当中
		SysApplication.getInstance().removeActivity(this);	
	}
	
	private void initDatas() {
		// Labels are added in month order, January at index 0 through December at index 11.
		int NUM = 12;
		for (int i = 0; i < NUM; i++) {
			if(i == 0) {
				activities.add(this.getString(R.string.str_1month));//"1月"
			} else if(i == 1) {
				activities.add(this.getString(R.string.str_2month));//"2月"
			} else if(i == 2) {
				activities.add(this.getString(R.string.str_3month));//"3月"
			} else if(i == 3) {
				activities.add(this.getString(R.string.str_4month));//"4月"
			} else if(i == 4) {
				activities.add(this.getString(R.string.str_5month));//"5月"
			} else if(i == 5) {
				activities.add(this.getString(R.string.str_6month));//"6月"
			} else if(i == 6) {
				activities.add(this.getString(R.string.str_7month));//"7月"
			} else if(i == 7) {
				activities.add(this.getString(R.string.str_8month));//"8月"
			} else if(i == 8) {
				activities.add(this.getString(R.string.str_9month));//"9月"
			} else if(i == 9) {
				activities.add(this.getString(R.string.str_10month));//"10月"
			} else if(i == 10) {
				activities.add(this.getString(R.string.str_11month));//"11月"
			} else if(i == 11) {
				activities.add(this.getString(R.string.str_12month));//"12月"
			} else if(i == 12) {
				activities.add(this.getString(R.string.str_2month));//"2月"
			} 
		}
	}
	
	//加载数据
	private void loadingDatas() {
		//显示加载背景
    	loadingBgView.setVisibility(View.VISIBLE);
    	//发送指令
		IntefaceManager.sendLast2yPowerStats(new okhttp3.FormBody.Builder().add("projectCode", com.zalnovex.common.StaticDatas.ProjectCode), handler);		
	}
	
	//修改分析类型的底部标题
	private void updateDatas() {
		// Chart data is set before the summary text, which reads entries2 and contrast from the
		// same update.
		setChartData1();
    	setChartData2();
    	setChartData3();
    	
    	// entries2 holds one entry per month up to the last with this-year data, so 5 entries label
    	// the period as "1-5" plus the month string.
    	if(entries2.size() > 0) {
	    	String date = "1" + getString(R.string.str_month);
	    	if(entries2.size() > 1) {
	    		date = "1-" + entries2.size() + getString(R.string.str_month);
	    	}    		
	    	// This unit stays when contrast is 0 and the last-year total isn't
	    	// zero-with-this-year-use; value then stays empty and the ratio view is hidden below.
	    	String unit = getString(R.string.str_identical);
	    	String value = "";
	    	DecimalFormat df = new DecimalFormat(".00");
	    	if(contrast < 0) {
	    		// Example: contrast -0.15 formats to "15.00", becomes "15.00%", and the replace of
	    		// ".00" yields "15%" with the save unit.
	    		value = df.format(Math.abs(contrast) * 100);
	    		unit = getString(R.string.str_save);
	    		value += "%";
	    		proportionView.setTextColor(-14317057);
	    	} else if(contrast > 0) {
	    		value = df.format(contrast * 100);
	    		unit = getString(R.string.str_beyond);
	    		value += "%";
	    		proportionView.setTextColor(-112057);//红色
	    	} else if(contrast == 0 && electricity1 > 0 && electricity2 == 0) {
	    		value = df.format(electricity1);
	    		unit = getString(R.string.str_beyond);
	    		value += "°";
	    		proportionView.setTextColor(-112057);//红色
	    	}
	    	//去掉多余的“.00”
	    	String proportion = value.replace(".00", "");
	    	
	    	contrastView.setText(getString(R.string.str_compared_with_last_year)
	    			+ date + unit);
	    	// An empty proportion means no case above applied, so the view is hidden instead of
	    	// showing blank text.
	    	if(proportion != null && proportion.length() > 0) {
	    		proportionView.setText(proportion);
	    	} else {
	    		proportionView.setVisibility(View.GONE);
	    	}
    	} else {
    		// No month has this-year data, so neither the period nor a ratio can be stated.
    		contrastView.setText("");
    		proportionView.setVisibility(View.GONE);
    	}
	}
	
	/**
	 * 设置chartView1分组柱形图数据
	 */
	private void setChartData1() {
		// Second and later updates swap new values into the two existing sets (index 0 last year,
		// index 1 this year); notifying both data and chart makes the library recompute its
		// bounds.
		if (chartView1.getData() != null &&
				((BarData) chartView1.getData()).getDataSetCount() > 0) {
			BarDataSet dataSet1 = (BarDataSet) ((BarData) chartView1.getData()).getDataSetByIndex(0);//第一组
			BarDataSet dataSet2 = (BarDataSet) ((BarData) chartView1.getData()).getDataSetByIndex(1);//第二组
			dataSet1.setValues(entries1);
			dataSet2.setValues(entries2);
			
			((BarData) chartView1.getData()).notifyDataChanged();
			chartView1.notifyDataSetChanged();
		} else {
			// First update: the two sets are created in the order the reuse branch above relies
			// on.
			BarDataSet dataSet1 = new BarDataSet(entries1, "去年电量");
			dataSet1.setDrawIcons(false);
			dataSet1.setDrawValues(false);//不显示每个柱的值
			dataSet1.setColor(-14317057);
			
			BarDataSet dataSet2 = new BarDataSet(entries2, "今年电量");
			dataSet2.setDrawIcons(false);
			dataSet2.setDrawValues(false);//不显示每个柱的值
			dataSet2.setColor(-112057);
			
			//如果数据等于-1,去年和今年全部都是空数据,不显示柱的值
			if((entries1.size() != 1 || entries2.size() != 0 || entries1.get(0).getY() != -1f)) {
				dataSet1.setDrawValues(true);
				dataSet2.setDrawValues(true);
			}
						
			//先把数据集填进ArrayList列表，再把列表放进BarData里面
			ArrayList<IBarDataSet> dataSets = new ArrayList<>();
			dataSets.add(dataSet1);
			dataSets.add(dataSet2);
			BarData data = new BarData(dataSets);

			data.setValueTextSize(12f);
			data.setValueTextColor(-13487566);
			data.setValueTypeface(mTfLight);
			chartView1.setData(data);
		}		
		//设置柱宽
		chartView1.getBarData().setBarWidth(0.35f);	
		chartView1.getXAxis().setAxisMinimum(0f);
	    // With two sets the group width is 2 * (0.35 + 0.07) + 0.16 = 1.0, so the axis ends at 12
	    // and month i fills [i, i + 1]; the bar width must be set before this because it enters
	    // that sum.
	    chartView1.getXAxis().setAxisMaximum(12 * chartView1.getBarData().getGroupWidth(0.16f, 0.07f));
	    //注意组数据要在视图数据设置完后调用
	    chartView1.groupBars(0f, 0.16f, 0.07f);
	    // Clears any highlight left over from the previous data.
	    chartView1.highlightValues(null);
	    //如果数据等于-1,去年和今年全部都是空数据,不显示高亮和动画
	    if((entries1.size() == 1 && entries2.size() == 0 && entries1.get(0).getY() == -1f)) {
	    	((BarData) chartView1.getData()).setHighlightEnabled(false);
	    } else {
	    	((BarData) chartView1.getData()).setHighlightEnabled(true);
	    	// Animates only when there is real data to reveal.
	    	chartView1.animateXY(3000, 3000);//X轴和Y轴 
	    }
	}
	
	/**
	 * 设置chartView2线形图数据
	 */
	private void setChartData2() {
		// With no this-year data the line chart keeps whatever it already had, which on the first
		// load is the no-data text.
		if(entries3.size() == 0) return;
		
		// Later updates reuse the single existing line set and only swap its points.
		if (chartView2.getData() != null &&
                ((LineData) chartView2.getData()).getDataSetCount() > 0) {
			LineDataSet dataSet = (LineDataSet) ((LineData) chartView2.getData()).getDataSetByIndex(0);
			dataSet.setValues(entries3);
			((LineData) chartView2.getData()).notifyDataChanged();
			chartView2.notifyDataSetChanged();
		} else {
			// Smooth horizontal Bézier line with solid dots; per-point values are hidden and the
			// marker shows them instead.
			LineDataSet dataSet = new LineDataSet(entries3, "电量同比");
			dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);					
			dataSet.setColor(-14317057);
			dataSet.setCircleColor(-14317057);
			dataSet.setHighLightColor(Color.rgb(244, 117, 117));
			dataSet.setLineWidth(2f);
			dataSet.setCircleRadius(3f);
			dataSet.setDrawCircleHole(false);
			dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
			
			LineData lineData = new LineData(dataSet);
			lineData.setValueTextColor(Color.BLACK);
			lineData.setValueTextSize(9f);
			lineData.setValueTypeface(mTfLight);
			lineData.setDrawValues(false);
			
			chartView2.setData(lineData);
		}	
	    chartView2.highlightValues(null);
		// Runs on every update, for reused and new data alike.
		chartView2.animateX(1500);
	}
	
	/**
	 * 设置chartView3横向柱形图数据
	 */
	private void setChartData3() {
		if (chartView3.getData() != null &&
				((BarData) chartView3.getData()).getDataSetCount() > 0) {
			// Reuse path: the single set gets the two new totals.
			BarDataSet dataSet = (BarDataSet) ((BarData) chartView3.getData()).getDataSetByIndex(0);
			dataSet.setValues(entries4);
			
			((BarData) chartView3.getData()).notifyDataChanged();
			chartView3.notifyDataSetChanged();
		} else {
			BarDataSet dataSet = new BarDataSet(entries4, "今年和去年的用电量");
			dataSet.setDrawIcons(false);
			dataSet.setDrawValues(true);//显示每个柱的值
			
			//下标为0代表第一个柱形图
			List<Integer> colors = new ArrayList<Integer>();
			// Colors apply by entry index, so the this-year bar at x = 0 uses the same color as
			// this year's bars in the first chart.
			colors.add(-112057);
			colors.add(-14317057);
			dataSet.setColors(colors);
			
			//先把数据集填进ArrayList列表，再把列表放进BarData里面
			ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
			dataSets.add(dataSet);

			BarData data = new BarData(dataSets);
			data.setValueTextSize(12f);
			data.setValueTextColor(-13487566);
			data.setValueTypeface(mTfLight);
			chartView3.setData(data);
		}
		//允许高亮
		((BarData) chartView3.getData()).setHighlightEnabled(true);		
		// Highlighting is re-enabled on every update before any old highlight is cleared.
		chartView3.highlightValues(null);		
		chartView3.animateY(3000);
	}
	
	/** 更新图形 **/
	private void updateChartData(Map<Object, Object> map) {
		// temp1 is last year's value and temp2 this year's for the month being read.
		float temp1,temp2;
		//清空列表数据
		entries1.clear();
		// All four lists are rebuilt from scratch, so a new reply fully replaces the previous one.
		entries2.clear();
		entries3.clear();
		entries4.clear();		
		// Both totals are reset here because they accumulate across the month loop below.
		electricity1 = 0;//所有站今年用电量总和		
		electricity2 = 0;//所有站去年用电量总和
		// Map keys are months 1..12; value[0] is last year and value[1] is this year. A missing
		// key or missing value[0] counts as 0 for last year. A missing value[1] stays −1, so that
		// month gets a zero this-year bar, no ratio point and no share in the totals. Every month
		// up to the last one with data gets a bar, 0 when missing, because groupBars places bars by
		// list index.
		int last1 = -1, last2 = -1;
		// Runs over all 12 months whether or not the map has an entry for each.
		for (int i = 0; i < 12; i++) {
			temp1 = 0;
			temp2 = -1;//今年没有数据时为-1
			int month = i + 1;
			//取出Map数据
			if(map != null && map.containsKey(month)) {
				// Each value is read as a double array; a shorter array leaves the defaults set
				// above.
				double[] value = (double[])map.get(month);
				if(value.length > 0) temp1 = (float)value[0];
				if(value.length > 1) temp2 = (float)value[1];
			}			
			//去年的数据
			if(!(temp1 < 0)) last1 = i;
			// A negative last-year value is drawn as 0 and does not advance last1; because temp1
			// starts at 0, last1 advances for every month without such a value.
			BarEntry entry1 = new BarEntry(i, temp1 < 0 ? 0 : temp1);
			entries1.add(entry1);
			//今年的数据
			BarEntry entry2 = new BarEntry(i, temp2 < 0 ? 0 : temp2);
			entries2.add(entry2);
			// Only months with a this-year value get a ratio point and count toward the totals.
			if(!(temp2 < 0)) {
				last2 = i;
				
				float diff = 0f;
				if(temp1 > 0) {
					// Example: last year 200 and this year 250 give (250 - 200) / 200 = 0.25; with
					// last year 0 the point stays at 0.
					diff = (temp2 - temp1) / temp1;
				}
				Entry ent = new Entry(i, diff);
				entries3.add(ent);								
				// Both totals sum the same months, those with this-year data, so their ratio
				// compares like with like.
				electricity1 += temp2;
				electricity2 += temp1;				
			}
		}
		// Months after the last one with data are left out.
		while(entries1.size() > last1 + 1) entries1.remove(entries1.size() - 1);
		while(entries2.size() > last2 + 1) entries2.remove(entries2.size() - 1);

		//今年和去年的用电量
		for(int i = 0; i < 2; i++) {
			// Index 0 takes the this-year total and index 1 the last-year total, the order
			// MyCustomXAxis3 labels.
			float tmp = (float)(electricity1);//今年
			if(i == 1) {
				tmp = (float)(electricity2);//去年
			}
			BarEntry entrys = new BarEntry(i, tmp);
			entries4.add(entrys);
		}
		contrast = 0.0;
		if(electricity2 > 0) {
			// Example: totals 120 this year and 100 last year give (120 - 100) / 100 = 0.2; a zero
			// last-year total keeps contrast at 0.
			contrast = (electricity1 - electricity2) / electricity2;
		}
		
		// Example: with 12 points on a 1080 px screen the line chart widens to (1060 - 0.17) / 8 *
		// 12 ≈ 1589 px.
		if(entries3.size() > 9) {			
			//决定其宽度
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			double chartWidth = dm.widthPixels - 20;
			ViewGroup.LayoutParams layoutParams = chartView2.getLayoutParams();
			layoutParams.width = (int)((chartWidth - 0.17) / 8 * entries3.size());
			chartView2.setLayoutParams(layoutParams);
		}
		XAxis xAxis2 = chartView2.getXAxis();
		// Same axis sizing as in onCreate, now with the real point count.
		if(entries3.size() > 1) { 
			float widthSpace = 0.17f;
		    if(entries3.size() < 9) {
		    	widthSpace = (float)(((entries3.size() -1) * 0.17 / 8));
			}
		    xAxis2.setAxisMaximum(entries3.size() - 1 + widthSpace);
		    xAxis2.setLabelCount(entries3.size() - 1);//设置X轴上坐标个数
	    } else {
	    	xAxis2.setLabelCount(0);//设置X轴上坐标个数
	    }		
		
		XAxis xAxis3 = chartView3.getXAxis();
		// entries4 always has two bars at this point, so the label count is 1.
		if(entries4.size() > 1) {			
			xAxis3.setLabelCount(entries4.size() - 1);//设置X轴上坐标个数
		} else {
			xAxis3.setLabelCount(0);//设置X轴上坐标个数
		}
		//如果去年和今年全部都是空数据,加入-1的数据,显示全部X轴的值，不显示柱形
		if(entries1.size() == 0 && entries2.size() == 0) {
			// The -1 placeholder keeps the X axis labelled with no bar drawn; setChartData1
			// detects it to hide values, highlight and animation.
			chartView1.getAxisLeft().setAxisMaximum(6f);
			BarEntry entry = new BarEntry(0f, -1f);
			entries1.add(entry);
		} else {
			//重置绘制
			chartView1.getAxisLeft().resetAxisMaximum();
		}		
		//如果数据为空,绘制0线置于中间位置
		if(entries3.size() == 0) {
			// Pinning the axis to -3..3 keeps the zero line in the middle of the empty chart.
			chartView2.getAxisLeft().setAxisMinimum(-3f);
			chartView2.getAxisLeft().setAxisMaximum(3f);
		} else {
			//重置绘制
			chartView2.getAxisLeft().resetAxisMaximum();
		}
		//修改分析类型的底部标题
		updateDatas();
	}
	
	/** 显示各图X轴上的值 **/
	private class MyCustomXAxisValueFormatter extends ValueFormatter  { 
	    
	    //根据所属的坐标轴，显示在坐标轴上转换的值
	    @Override  
	    public String getFormattedValue(float value, AxisBase axis) {  
	    		//无效的X轴标签
	    		if(value < 0) {
	    			// Negative positions, such as those left of the first group, get no label.
	    			return "";
	    		} else if(chartView1.getXAxis() == axis) {
	    			if(activities.size() > 0) {
	    				// The modulo keeps the index inside the 12 labels; a position of 12 wraps
	    				// to January's label.
	    				return activities.get((int)value % activities.size());
	    			}
	    		} else if(chartView2.getXAxis() == axis) {
	    			if(activities.size() > 0) {
	    				return activities.get((int)value % activities.size());
	    			}
	    		} else if(chartView3.getXAxis() == axis) {
	    			// Position 0 is the this-year total bar; any other position is labelled last
	    			// year.
	    			if((int)value == 0) {
						return EleContrastActivity.this.getString(R.string.str_this_year);
					}
	    			return EleContrastActivity.this.getString(R.string.str_last_year);
	    		}
	    	  return "";  
	    } 
	} 
	
	/** 显示chartView1的X轴上的值 **/
	private class MyCustomXAxis1 extends ValueFormatter  { 
	  @Override  
	  public String getFormattedValue(float value) { 
		  //无效的X轴标签
		  if(value < 0) {
			  return "";
		  } else if(activities.size() > 0) {
			  // Example: a centered label at 4.5 truncates to 4 and shows the fifth month's label;
			  // 12 wraps back to index 0.
			  return activities.get((int)value % activities.size());
		  }
	      return "";
	  }  
	}
	
	/** 显示chartView2的X轴上的值 **/
	private class MyCustomXAxis2 extends ValueFormatter  { 
	  @Override  
	  public String getFormattedValue(float value) { 
		  //无效的X轴标签
		  if(value < 0) {
			  return "";
		  } else if(activities.size() > 0) {
			  // Line points sit at their month index, so a point at x = 4 shows the fifth month's
			  // label even when earlier months have no point.
			  return activities.get((int)value % activities.size());
		  }
	      return "";
	  }  
	}
	
	/** 显示chartView3的X轴上的值 **/
	private class MyCustomXAxis3 extends ValueFormatter  { 
	  @Override  
	  public String getFormattedValue(float value) { 
		  if(value < 0) {
			  return "";
		  } else if((int)value == 0) {
			  return EleContrastActivity.this.getString(R.string.str_this_year);
		  }
	      return EleContrastActivity.this.getString(R.string.str_last_year);
	  }  
	}
}
