/*
 * Fragment that draws a donut pie chart of alarm counts per industry. initView binds the chart,
 * and initData binds the loading overlay and no-data text. It then configures the chart in
 * inCreate, which makes the first request, and registers with EventBus.
 * IntefaceManager.sendAlarmRatioOfIndustry fills datas and signals the Handler. Message 1 builds
 * the slices and a parallel list of industry names, then setData styles the dataset and attaches a
 * formatter that turns each value into "name, tab, percent". EventBus events with code 3 reload
 * the chart.
 */
package com.zalnovex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.zalnovex.activity.R;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.EBusModel;
import com.zalnovex.model.RatioIndustryData;
import com.zalnovex.toole.Tooles;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FmAlarmIndustry extends BaseFragment {

	private PieChart chart;
	private TextView tvNodata;
	private LinearLayout loadingBgView;
	private Highlight highlight1, highlight2, highlight3, highlight4, highlight5;
	/**
	 * Passed to highlightValues in setData. It is rebuilt only when there are more than two
	 * slices; otherwise the earlier array, or null, is used.
	 */
	private Highlight[] highlights;

	private ArrayList<PieEntry> entries = new ArrayList<>();
	private List<RatioIndustryData> datas = new ArrayList<>();
	/**
	 * Kept in step with entries: strList.get(i) names entries.get(i).
	 */
	private List<String> strList = new ArrayList<>();

	public static FmAlarmIndustry newInstance() {
		FmAlarmIndustry fragment = new FmAlarmIndustry();
		return fragment;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EBusModel event) {
		if (event.getCode() == 3) {
			getDatas(true);
		}
	}

	@Override
	protected void initView() {
		chart = (PieChart) findViewById(R.id.piechart);
	}

	@Override
	protected void initData() {
		setRefresh();
		inCreate();
        EventBus.getDefault().register(this);
	}

	private void setRefresh() {
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        tvNodata = (TextView) findViewById(R.id.tv_nodata);
    }

	private void getData() {
        loadingBgView.setVisibility(View.VISIBLE);
        entries.clear();
        datas.clear();
    }

	private void getDatas(boolean t) {

		if (t) {
			loadingBgView.setVisibility(View.VISIBLE);
			entries.clear();
			datas.clear();
		}
		// datas is filled by IntefaceManager, and message 1 on handler triggers the redraw.
		IntefaceManager.sendAlarmRatioOfIndustry("1", datas, handler);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Only what == 1 redraws and hides the overlay.
				updateChartData();
                loadingBgView.setVisibility(View.GONE);
				break;
			case 0:
			default:
				break;
			}
		}
	};

	private void updateChartData() {

		 entries.clear();
		 // labels must stay aligned with the entries of this refresh
		 strList.clear();

		if (datas != null && datas.size() > 0) {
			int size = 0;

			for (int i = 0; i < datas.size(); i++) {
				RatioIndustryData data = datas.get(i);
				// Only positive counts become slices, and each name is added at the same index.
				// For example, counts "5", "0" and "3" give two slices, 5 and 3, with their two
				// names.
				size = Integer.parseInt(data.getNumber());
				if (size > 0) {
					entries.add(new PieEntry(Float.parseFloat(data.getNumber())));
					strList.add(data.getName());
				}
			}
			// If nothing is positive, the no-data text replaces the chart.
			if (entries != null && entries.size() > 0) {
				tvNodata.setVisibility(View.GONE);
				chart.setVisibility(View.VISIBLE);
				setData();
				chart.animateY(1000, Easing.EaseInOutQuad);
			} else {
				chart.setVisibility(View.GONE);
				tvNodata.setVisibility(View.VISIBLE);
			}
		} else {
			chart.setVisibility(View.GONE);
			tvNodata.setVisibility(View.VISIBLE);
		}

	}

	private void inCreate() {
		// Slice values become percentages of the total, so 5 and 3 are shown as 62.5 and 37.5.
		chart.setUsePercentValues(true);
		chart.getDescription().setEnabled(false);
		chart.setDragDecelerationFrictionCoef(0.8f);
		chart.setHoleColor(Color.WHITE);
		chart.setHoleRadius(58f);
		chart.setExtraOffsets(10, 5, 10, 5);
		chart.setDrawCenterText(true);
		chart.setRotationEnabled(true);
		// Tap highlighting is off, so the only highlighted slices are the ones set in setData.
		chart.setHighlightPerTapEnabled(false);
		chart.setNoDataTextColor(Color.BLACK);
		chart.setNoDataText(this.getResources().getString(R.string.str_no_data));

		Legend l = chart.getLegend();
		l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
		l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
		l.setOrientation(Legend.LegendOrientation.VERTICAL);
		l.setDrawInside(false);
		// The legend is off; slice names appear only through MyPercentFormatter's labels.
		l.setEnabled(false);

		// Runs after setRefresh, because getDatas uses loadingBgView.
		getDatas(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        EventBus.getDefault().unregister(this);
	}

	private void setData() {

		if (entries.size() > 2) {
			// Marks the slices at x 2, 5, 8, 11 and 14 of dataset 0.
			highlight1 = new Highlight(2, 0, 0);
			highlight2 = new Highlight(5, 0, 0);
			highlight3 = new Highlight(8, 0, 0);
			highlight4 = new Highlight(11, 0, 0);
			highlight5 = new Highlight(14, 0, 0);
			highlights = new Highlight[] { highlight1, highlight2, highlight3, highlight4, highlight5 };
		}

		PieDataSet dataSet = new PieDataSet(entries, "");
		// Highlighted slices are drawn 15 units outward.
		dataSet.setSelectionShift(15f);
		dataSet.setDrawValues(false);
		// add a lot of colors
		ArrayList<Integer> colors = new ArrayList<Integer>();
		// The list holds 20 colours in order: 9 fixed, 10 from two templates and holo blue. The
		// same list also colours the value texts.
		colors.add(0xFF43DAF9);
		colors.add(0xFF604D3F);
		colors.add(0xFFC99F63);
		colors.add(0xFF172A88);
		colors.add(0xFFD81A60);
		colors.add(0xFF99D37F);
		colors.add(0xFF9B51A0);
		colors.add(0xFFF39801);
		colors.add(0xFFEB4644);

		for (int i = 0; i < 5; i++) {
			colors.add(ColorTemplate.JOYFUL_COLORS[i]);
			colors.add(ColorTemplate.LIBERTY_COLORS[i]);
		}
		colors.add(ColorTemplate.getHoloBlue());
		dataSet.setColors(colors);
		dataSet.setValueLinePart1OffsetPercentage(80.f);
		dataSet.setValueLinePart1Length(0.4f);
		dataSet.setValueLinePart2Length(0.6f);
		dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
		PieData data = new PieData(dataSet);
		// The formatter is created here, so its name counter starts from the current strList size.
		data.setValueFormatter(new MyPercentFormatter());
		data.setValueTextSize(8.0f);
		data.setValueTextColors(colors);
		data.setDrawValues(true);
		chart.setData(data);

		if (entries != null && entries.size() > 0) {

			chart.setTransparentCircleRadius(70f);
			chart.setTransparentCircleColor(0xFFCACACC);
			chart.setTransparentCircleAlpha(255);

		}

		chart.highlightValues(highlights);
		chart.invalidate();
	}

	public class MyPercentFormatter extends ValueFormatter {
		public DecimalFormat mFormat;
		private PieChart pieChart;
		private RatioIndustryData ratioIndustryData;
		private int code = 0;

		public MyPercentFormatter() {
			mFormat = new DecimalFormat("###,###,##0.0");
			// Starting at size - 1 makes the first call wrap to index 0. With three names,
			// successive calls use indices 0, 1, 2, 0, and so on, assigned by call order rather
			// than by value.
			code = strList.size() - 1;
		}

		public MyPercentFormatter(PieChart pieChart) {
			this();
			this.pieChart = pieChart;
		}

		@Override
		public String getFormattedValue(float value) {
			String str = "";
			code++;
			if (code < strList.size()) {
				str = strList.get(code).trim();
			} else if (code == strList.size()) {
				code = 0;
				str = strList.get(code).trim();
			}
			// Example result: the name mapped through Tooles.csHandoverIndustry, then a tab, then
			// "62.5 %", since mFormat keeps one decimal.
			return Tooles.csHandoverIndustry(str, getContext()) + "\t" + mFormat.format(value) + " %";
		}

	}

	/**
	 *the layout id
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fm_alarm_industry;
	}

	/**
	 * 布局文件中标题对应的id，如xxx.xml里的@+id/titlebar
	 */
	@Override
	protected int getTitleBarId() {
		return 0;
	}

	private class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Any broadcast it receives triggers a full reload with the overlay shown.
			getDatas(true);
		}
	}
}
