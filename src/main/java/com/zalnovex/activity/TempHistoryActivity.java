/*
 * Shows the temperature history of one device, named by the "mac" extra, as a scrollable chart in
 * either day mode (24 hourly columns) or month mode (one column per day). loadingDatas sends a
 * form request through sendDatas, and the reply comes back to handlerMessage. refreshLineChartView
 * then sizes the chart, the axis views and their scroll containers and hands them labels plus
 * three data series. Four scroll views are paired in onScrollChanged so the chart and its axes
 * move together. The shared selectPosition, changed by taps, the arrow actions or axis buttons,
 * drives movePosition: it highlights the column, moves the marker, scrolls vertically and fills
 * the three readouts.
 */
package com.zalnovex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ScrollViewListener;
import com.zalnovex.model.TempChartData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.HistoryChartView;
import com.zalnovex.view.HistoryXView;
import com.zalnovex.view.HistoryYView;
import com.zalnovex.view.MyHorizontalScrollView;
import com.zalnovex.view.MyScrollView;
import com.zalnovex.view.SmallDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.FormBody;

public class TempHistoryActivity extends BaseActivity implements ScrollViewListener, HandlerUtil.OnReceiveMessage {

	/**
	 * Sent as the "mac" form field; loadingDatas replaces a null value with an empty string.
	 */
	private String mac;

	private String address;
	private TextView addressView;
	private Button button1;
	private Button button2;
	private Button dateButton;
	private TextView timeView;
	/**
	 * Number of twenty-unit y intervals, set by refreshLineChartView; above six the chart is
	 * taller than its viewport and the y-axis scroll view claims vertical drags.
	 */
	private int row = 0;
	private TextView number1View;
	private TextView unit1View;
	private TextView state1View;
	private TextView number2View;
	private TextView unit2View;
	private TextView state2View;
	private TextView number3View;
	private TextView unit3View;
	private TextView state3View;
	private LinearLayout loadingView;
	private ScrollView parentScroll;
	private MyScrollView scrollView1;// 图表Y轴滚动控制
	private HistoryChartView chartView;

	private MyScrollView scrollView3;// 图表Y轴
	private HistoryYView yView;

	private MyHorizontalScrollView scrollView2;// 图表滚动控制
	private MyHorizontalScrollView scrollView4;// 图表X轴滚动控制
	private HistoryXView xView;
	private int avgType = 1;// 1:日，2：月
	private HandlerUtil.HandlerMessage handler;
	private SimpleDateFormat sDateFormat;
	private RelativeLayout markerView;
	private ImageView triangleView;
	/**
	 * Measured once in onCreate and used to center the triangle under the selected column.
	 */
	private int triangleWidth = 0;
	/**
	 * Column count used to map a tap's x position to a column: 24 in day mode, the month's day
	 * count in month mode.
	 */
	private int itemNumber = 24;
	private long currentMS = 0;
	/**
	 * DownX and moveX track horizontal travel since the last ACTION_DOWN, and currentMS holds that
	 * event's time, for tap detection.
	 */
	private double DownX = 0;
	private double moveX = 0;
	private Button selectButton;
	private int selectPosition = 0;
	/**
	 * Last column chosen by a tap; -10 means none, so the first tap after a refresh always counts
	 * as a change.
	 */
	private int selectPosition1 = -10;
	private RelativeLayout chartBgView;

	@Override
	public void handlerMessage(Message msg) {
		// Only what == 1 is handled; the loading overlay is hidden even when obj is null, leaving
		// the old chart in place.
		if (msg.what == 1) {
			if (msg.obj != null) {
				TempChartData result = (TempChartData) msg.obj;
				refreshLineChartView(result);
			}
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mac = getIntent().getStringExtra("mac");
		address = getIntent().getStringExtra("address");
		setContentView(R.layout.temperature_history);
		// Created before loadingDatas at the end of onCreate, because the request is handed this
		// handler for its reply.
		handler = new HandlerUtil.HandlerMessage(this);

		addressView = (TextView) findViewById(R.id.address);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		dateButton = (Button) findViewById(R.id.date_button);
		timeView = (TextView) findViewById(R.id.time);
		number1View = (TextView) findViewById(R.id.number1);
		unit1View = (TextView) findViewById(R.id.unit1);
		state1View = (TextView) findViewById(R.id.state1);
		number2View = (TextView) findViewById(R.id.number2);
		unit2View = (TextView) findViewById(R.id.unit2);
		state2View = (TextView) findViewById(R.id.state2);
		number3View = (TextView) findViewById(R.id.number3);
		unit3View = (TextView) findViewById(R.id.unit3);
		state3View = (TextView) findViewById(R.id.state3);

		if (address != null && address.length() > 0) {
			addressView.setText(address);
		}
		// Start in day mode, matching the initial avgType of 1 and itemNumber of 24.
		button1.setSelected(true);
		dateButton.setText(Tooles.getday());
		loadingView = (LinearLayout) findViewById(R.id.loadingbg);
		parentScroll = (ScrollView) findViewById(R.id.parentScroll);
		chartBgView = (RelativeLayout) findViewById(R.id.chartBg);
		scrollView1 = (MyScrollView) findViewById(R.id.scroll1);
		scrollView2 = (MyHorizontalScrollView) findViewById(R.id.scroll2);
		chartView = (HistoryChartView) findViewById(R.id.chart);
		chartView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				try {
					switch (event.getAction()) {
					// ACTION_DOWN has no break and falls into ACTION_MOVE; the distance added
					// there is 0 because DownX was just set.
					case MotionEvent.ACTION_DOWN:
						DownX = event.getX();
						moveX = 0;
						currentMS = System.currentTimeMillis();
					case MotionEvent.ACTION_MOVE:
						// moveX sums absolute horizontal travel across all move events, so
						// back-and-forth motion also counts.
						moveX += Math.abs(event.getX() - DownX);
						DownX = event.getX();
						break;
					case MotionEvent.ACTION_UP:
						long currentTime = System.currentTimeMillis();
						// a short tap without much movement selects the touched column
						if (currentTime - currentMS < 100) {
							if (moveX < 20) {
								if (itemNumber != 0) {
									// Column width uses integer division, e.g. a 2400 px chart
									// with 24 columns gives 100 px each, so a tap at x = 350
									// selects column 3; a chart narrower than itemNumber pixels
									// makes the divisor 0 and the exception is swallowed by the
									// catch below.
									selectPosition = (int) (event.getX() / (arg0.getWidth() / itemNumber));
									if (selectPosition1 != selectPosition) {
										selectPosition1 = selectPosition;
										movePosition();
									}
								}
							}
						}
						break;
					}
				} catch (Exception e) {
				}
				// Returning true consumes every event, so the chart view gets no default touch
				// handling.
				return true;
			}
		});
		scrollView3 = (MyScrollView) findViewById(R.id.scroll3);
		yView = (HistoryYView) findViewById(R.id.chart_y);
		scrollView4 = (MyHorizontalScrollView) findViewById(R.id.scroll4);
		xView = (HistoryXView) findViewById(R.id.chart_x);
		markerView = (RelativeLayout) findViewById(R.id.marker);
		triangleView = (ImageView) findViewById(R.id.triangle);
		// measure(0, 0) uses unspecified specs, giving the image's natural width before any layout
		// pass.
		triangleView.measure(0, 0);
		triangleWidth = triangleView.getMeasuredWidth();
		scrollView2.type = 1;
		// All four scroll views report to onScrollChanged, which mirrors each one onto its
		// partner.
		scrollView1.setScrollViewListener(this);
		scrollView2.setScrollViewListener(this);
		scrollView3.setScrollViewListener(this);
		scrollView4.setScrollViewListener(this);
		initScrollTouch();
		loadingDatas();
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SysApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
		// Pairs are 1↔3 (chart and y axis, vertical) and 2↔4 (chart and x axis, horizontal);
		// View.scrollTo fires no callback when the position is unchanged, so the mirrored call
		// does not bounce back endlessly.
		if (scrollView == scrollView1) {
			scrollView3.scrollTo(x, y);
		} else if (scrollView == scrollView2) {
			scrollView4.scrollTo(x, y);
		} else if (scrollView == scrollView3) {
			scrollView1.scrollTo(x, y);
		} else if (scrollView == scrollView4) {
			scrollView2.scrollTo(x, y);
		}
	}

	/**
	 * With more than six intervals, touching the y axis asks its parent not to intercept, so
	 * vertical drags scroll the axis (and through mirroring the chart) instead of the page; a
	 * touch on the outer scroll view gives interception back. Both listeners return false and
	 * leave normal handling in place.
	 */
	private void initScrollTouch() {
		parentScroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if (row > 6) {
					scrollView3.getParent().requestDisallowInterceptTouchEvent(false);
				}
				return false;
			}
		});
		scrollView3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if (row > 6) {
					arg0.getParent().requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
	}

	public void buttonAction(View view) {
		if (!view.isSelected()) {
			// The button's tag is a string; "1" means day mode, any other number month mode. A
			// selected button is ignored, so re-pressing the current mode does not reload.
			int type = Integer.parseInt((String) view.getTag());
			if (type == 1) {
				button1.setSelected(true);
				button2.setSelected(false);
				dateButton.setText(Tooles.getday());
				itemNumber = 24;
			} else {
				button1.setSelected(false);
				button2.setSelected(true);
				// Kept in a field because selectTimeAction parses month strings with it; avgType
				// only becomes 2 through this branch, so the field is set whenever month mode is
				// active.
				sDateFormat = new SimpleDateFormat("yyyy-MM");
				String time = sDateFormat.format(new Date());
				dateButton.setText(time);
				try {
					// On a parse failure itemNumber keeps its previous value.
					itemNumber = getDaysOfMonth(sDateFormat.parse(time));
				} catch (ParseException e) {
				}
			}
			avgType = type;
			loadingDatas();
		}
	}

	/**
	 * getActualMaximum follows the calendar, so leap-year February gives 29.
	 */
	public int getDaysOfMonth(Date time) {
		Calendar date = Calendar.getInstance();
		date.setTime(time);
		int days = date.getActualMaximum(Calendar.DAY_OF_MONTH);
		return days;
	}

	/**
	 * The dialog gets the current date text and mode; on confirm, month mode recomputes itemNumber
	 * for the chosen month before the text is replaced and data reloads.
	 */
	public void selectTimeAction(View view) {
		String time = dateButton.getText().toString();
		SmallDialog dialog = new SmallDialog();
		dialog.setActivityTimeChoose(TempHistoryActivity.this, time, avgType);
		dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
			@Override
			public void confirm(String StartDate) {
				try {
					if (avgType == 2) {
						itemNumber = getDaysOfMonth(sDateFormat.parse(StartDate));
					}
				} catch (Exception e) {
				}
				dateButton.setText(StartDate);
				loadingDatas();
			}
		});
	}

	public void lastAction(View view) {
		// Steps one column left; if the new column's left edge lies left of the visible start, the
		// x axis scrolls to it and the chart follows through onScrollChanged, e.g. XScale 100,
		// scroll 500, new column 3 gives 300 < 500, so it scrolls to 300.
		if (selectPosition > 0) {
			selectPosition -= 1;
			this.selectPosition1 = selectPosition;
			movePosition();
			float scrollOffset = scrollView4.getScrollX();
			int scrollOffset2 = xView.getLayoutParams().width;
			int offset = selectPosition * xView.XScale;
			if (scrollOffset2 > 0 && offset < scrollOffset2 && offset < scrollOffset) {
				scrollView4.scrollTo(offset, 0);
			}
		}
	}

	public void nextAction(View view) {
		if (xView.XLabel != null) {
			// Bounded by the label count.
			if (selectPosition < xView.XLabel.length - 1) {
				selectPosition += 1;
				this.selectPosition1 = selectPosition;
				movePosition();
				// scrollOffset is the visible right edge; when the new column's right edge passes
				// it, the scroll puts that column seventh from the left, e.g. XScale 100, viewport
				// 700, scroll 0, column 7 ends at 800 > 700, so it scrolls to 100 and shows
				// columns 1 to 7.
				float scrollOffset = scrollView4.getLayoutParams().width + scrollView4.getScrollX();
				int scrollOffset2 = xView.getLayoutParams().width;
				int offset = (selectPosition + 1) * xView.XScale;
				if (selectPosition > 6 && offset > scrollOffset && scrollOffset < scrollOffset2) {
					offset = (selectPosition - 6) * xView.XScale;
					scrollView4.scrollTo(offset, 0);
				}
			}
		}
	}

	public void chartItemAction(View view) {
		if (!view.isSelected()) {
			// X-axis buttons carry Integer tags of 100 plus their column index; subtracting 100
			// gives the column.
			int position = (Integer) view.getTag();
			position -= 100;
			this.selectPosition1 = selectPosition = position;
			movePosition();
		}
	}

	private void movePosition() {
		// Until a button has been remembered after a refresh, the column-0 button is looked up so
		// it can be cleared.
		Button nueButton = (Button) xView.findViewWithTag(100 + selectPosition);
		if (nueButton != null) {
			nueButton.setSelected(true);
			if (selectButton == null) {
				selectButton = (Button) xView.findViewWithTag(100);
			}
			if (selectButton != null) {
				selectButton.setSelected(false);
			}
			selectButton = nueButton;
		}
		if (markerView != null && xView != null) {
			RelativeLayout.LayoutParams markerLayout = (RelativeLayout.LayoutParams) markerView.getLayoutParams();
			// Marker left edge is the column center less 10, e.g. XScale 100 and column 2 give 50
			// - 10 + 200 = 240.
			markerLayout.leftMargin = xView.XScale / 2 - 10 + selectPosition * xView.XScale;
			markerView.setLayoutParams(markerLayout);
		}
		if (triangleView != null && xView != null) {
			RelativeLayout.LayoutParams markerLayout = (RelativeLayout.LayoutParams) triangleView.getLayoutParams();
			// Centers the triangle in the column, e.g. XScale 100, width 20, column 2 gives 40 +
			// 200 = 240.
			markerLayout.leftMargin = (xView.XScale - triangleWidth) / 2 + selectPosition * xView.XScale;
			triangleView.setLayoutParams(markerLayout);
		}

		moveToCurrentY();
		showCurrentContentView();
	}

	/**
	 * Scrolls the chart vertically so the selected series-1 point sits mid-viewport, clamped to
	 * the content, e.g. point at 900, viewport 500 and content 1000 give 650, but 1000 - 650 < 500
	 * so it becomes 500. Points for which YCoord returns -999.0 are skipped.
	 */
	private void moveToCurrentY() {
		if (chartView != null && chartView.Data1 != null) {
			if (selectPosition > -1 && selectPosition < chartView.Data1.length) {
				if (chartView.YCoord(chartView.Data1[selectPosition]) != -999.0F) {
					int height2 = chartView.getLayoutParams().height;
					int height = scrollView1.getLayoutParams().height;
					int offset = (int) (chartView.YCoord(chartView.Data1[selectPosition]) - height / 2);
					if (height2 - offset < height) {
						offset = height2 - height;
					}
					if (offset < 0) {
						offset = 0;
					}
					if (offset < height2) {
						scrollView1.scrollTo(0, offset);
					}
				}
			}
		}
	}

	private void showCurrentContentView() {
		String time = dateButton.getText().toString();
		if (time != null && time.length() > 0) {
			try {
				// Day mode reformats the date and adds the hour index; month mode adds
				// selectPosition + 1 as the day, since column 0 is the first day.
				if (avgType == 1) {
					Date today = new SimpleDateFormat("yyyy-MM-dd").parse(time);
					timeView.setText(new SimpleDateFormat("yyyy-M-d").format(today) + " "
							+ selectPosition + this.getString(R.string.s_spot));
				} else {
					Date today = new SimpleDateFormat("yyyy-MM").parse(time);
					timeView.setText(new SimpleDateFormat("yyyy-M-").format(today) + (selectPosition + 1));
				}
			} catch (Exception e) {
			}
		}
		// Three identical blocks follow, one per series; a value shows only when the index is in
		// range and the entry is non-empty and numeric, otherwise s_null appears and unit and
		// state are hidden.
		if (chartView != null && chartView.Data1 != null
				&& selectPosition > -1 && selectPosition < chartView.Data1.length
				&& chartView.Data1[selectPosition] != null && chartView.Data1[selectPosition].length() > 0
				&& (Tooles.isDouble(chartView.Data1[selectPosition]) || Tooles.isInteger(chartView.Data1[selectPosition]))) {
			float value = Float.parseFloat(chartView.Data1[selectPosition]);
			// Exact zero prints as "0" rather than "0.0".
			if (value == 0) {
				number1View.setText(0 + "");
			} else {
				// Rounds down to one decimal, e.g. 23.47 becomes 23.4 and -2.35 becomes -2.4.
				value = (float) Math.floor((value) * 10) / 10;
				number1View.setText(value + "");
			}

			// State bands use the rounded value: below 50, 50 up to 70, and 70 or more.
			if (value < 50) {
				state1View.setText(R.string.s_security);
			} else if (value < 70) {
				state1View.setText(R.string.s_pre_alarm);
			} else {
				state1View.setText(R.string.s_alarm);
			}
			unit1View.setVisibility(View.VISIBLE);
			state1View.setVisibility(View.VISIBLE);
		} else {
			number1View.setText(R.string.s_null);
			unit1View.setVisibility(View.GONE);
			state1View.setVisibility(View.GONE);
		}
		if (chartView != null && chartView.Data2 != null
				&& selectPosition > -1 && selectPosition < chartView.Data2.length
				&& chartView.Data2[selectPosition] != null && chartView.Data2[selectPosition].length() > 0
				&& (Tooles.isDouble(chartView.Data2[selectPosition]) || Tooles.isInteger(chartView.Data2[selectPosition]))) {
			float value = Float.parseFloat(chartView.Data2[selectPosition]);
			if (value == 0) {
				number2View.setText(0 + "");
			} else {
				value = (float) Math.floor((value) * 10) / 10;
				number2View.setText(value + "");
			}
			if (value < 50) {
				state2View.setText(R.string.s_security);
			} else if (value < 70) {
				state2View.setText(R.string.s_pre_alarm);
			} else {
				state2View.setText(R.string.s_alarm);
			}
			unit2View.setVisibility(View.VISIBLE);
			state2View.setVisibility(View.VISIBLE);
		} else {
			number2View.setText(R.string.s_null);
			unit2View.setVisibility(View.GONE);
			state2View.setVisibility(View.GONE);
		}
		if (chartView != null && chartView.Data3 != null
				&& selectPosition > -1 && selectPosition < chartView.Data3.length
				&& chartView.Data3[selectPosition] != null && chartView.Data3[selectPosition].length() > 0
				&& (Tooles.isDouble(chartView.Data3[selectPosition]) || Tooles.isInteger(chartView.Data3[selectPosition]))) {
			float value = Float.parseFloat(chartView.Data3[selectPosition]);
			if (value == 0) {
				number3View.setText(0 + "");
			} else {
				value = (float) Math.floor((value) * 10) / 10;
				number3View.setText(value + "");
			}
			if (value < 50) {
				state3View.setText(R.string.s_security);
			} else if (value < 70) {
				state3View.setText(R.string.s_pre_alarm);
			} else {
				state3View.setText(R.string.s_alarm);
			}
			unit3View.setVisibility(View.VISIBLE);
			state3View.setVisibility(View.VISIBLE);
		} else {
			number3View.setText(R.string.s_null);
			unit3View.setVisibility(View.GONE);
			state3View.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the overlay, sends the request and leaves hiding it to handlerMessage; null project
	 * code, date and mac go out as empty strings and dateType carries avgType.
	 */
	private void loadingDatas() {
		loadingView.setVisibility(View.VISIBLE);
		String projectCode = "";
		if (StaticDatas.ProjectCode != null) {
			projectCode = StaticDatas.ProjectCode;
		}
		String time = dateButton.getText().toString();
		if (time == null) {
			time = "";
		}
		if (mac == null) {
			mac = "";
		}

		FormBody.Builder builder = new FormBody.Builder();
		builder.add("projectCode", projectCode);
		builder.add("mac", mac);
		builder.add("dateType", avgType + "");
		builder.add("date", time);
		builder.add("Content-Type", "application/json");
		sendDatas(builder, handler, avgType + "");
	}

	// LeakHistoryActivity 用同一界面查询漏电流
	protected void sendDatas(FormBody.Builder builder, Handler handler, String type) {
		IntefaceManager.sendMacTemperature(builder, handler, type);
	}

	private void refreshLineChartView(TempChartData result) {
		String[] datas1 = null;
		// Each refresh clears the remembered button and selects column 0.
		selectButton = null;
		selectPosition = 0;
		selectPosition1 = -10;
		// Y range: max is at least 120 and rounds up to a multiple of 20, min is 0 or rounds down
		// to a multiple of 20, e.g. max 135 and min -7 give 140 and -20, so yNumber = 160 / 20 + 1
		// = 9 labels from -20 to 140 and row = 8.
		int max = 60 * 2;
		int min = 0;
		if (result != null) {
			datas1 = result.getDatas1();
			if (result.getMax() > max) {
				max = result.getMax();
				if (max % 20 != 0) {
					max = (max / 20 + 1) * 20;
				}
			}
			min = result.getMin();
			if (min < 0) {
				int absMin = -min;
				if (absMin % 20 != 0) {
					min = -((absMin / 20 + 1) * 20);
				}
			} else {
				min = 0;
			}
		}
		int yNumber = (max - min) / 20 + 1;
		String[] yLabel = new String[yNumber];
		for (int i = 0; i < yNumber; i++) {
			yLabel[i] = (i * 20 + min) + "";
		}
		row = yNumber - 1;
		String[] xLabel = null;
		if (avgType == 1) {
			xLabel = new String[24];
			for (int j = 0; j < xLabel.length; j++) {
				xLabel[j] = j + this.getString(R.string.s_spot);
			}
		} else {
			int maxDays = 31;
			String mm = dateButton.getText().toString();
			if (mm != null && mm.length() > 0) {
				try {
					Date date = new SimpleDateFormat("yyyy-MM").parse(mm);
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					int year = calendar.get(Calendar.YEAR);
					int month = calendar.get(Calendar.MONTH) + 1;
					maxDays = Tooles.getMaxDayByYearMonth(year, month);
				} catch (Exception e) {
				}
			}
			xLabel = new String[maxDays];
			for (int j = 0; j < xLabel.length; j++) {
				// Month labels pad the day to two digits, join it to the month text and pass it to
				// Tooles.getWeekWith.
				if (mm != null && mm.length() > 0) {
					String day = (j + 1) + "";
					if (day.length() == 1) {
						day = "0" + day;
					}
					day = mm + "-" + day;
					xLabel[j] = Tooles.getWeekWith(day, this);
				} else {
					xLabel[j] = (j + 1) + "号";
				}
			}
		}

		// 80 px is the y-axis width; xWidth is a seventh of the remaining width, so seven columns
		// show at once. The viewport height fits six intervals of 3/4 xWidth plus 70 px, e.g.
		// width 980 gives xWidth 140 and height 700.
		int width = StaticDatas.widthPixels - 20 - 80;
		int xWidth = width / 7;
		int height = xWidth * 18 / 4 + 20 * 3 + 10;

		// 非线性布局
		ViewGroup.LayoutParams layoutParams = chartBgView.getLayoutParams();
		layoutParams.height = height;
		chartBgView.setLayoutParams(layoutParams);
		layoutParams = scrollView1.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		scrollView1.setLayoutParams(layoutParams);
		layoutParams = scrollView2.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		scrollView2.setLayoutParams(layoutParams);

		// 图表表格
		width = xWidth * (xLabel.length);
		// Content height grows with the interval count, e.g. xWidth 140 and eight intervals give
		// 840 + 70 = 910, taller than the 700 viewport.
		height = xWidth * 3 * (yNumber - 1) / 4 + 20 * 3 + 10;
		layoutParams = chartView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		chartView.number = yNumber - 1;
		chartView.setLayoutParams(layoutParams);

		// 游标
		layoutParams = markerView.getLayoutParams();
		layoutParams.height = height;
		markerView.setLayoutParams(layoutParams);

		// 图表Y轴
		width = 80;
		height = xWidth * 18 / 4 + 20 * 3 + 10;
		layoutParams = scrollView3.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		scrollView3.setLayoutParams(layoutParams);
		width = 80;
		height = xWidth * 3 * (yNumber - 1) / 4 + 20 * 3 + 10;
		layoutParams = yView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		yView.number = yNumber - 1;
		yView.setLayoutParams(layoutParams);

		// 图表X轴
		width = StaticDatas.widthPixels - 20 - 80;
		layoutParams = scrollView4.getLayoutParams();
		layoutParams.width = width;
		scrollView4.setLayoutParams(layoutParams);
		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) scrollView4.getLayoutParams();
		layout.leftMargin = 80;
		scrollView4.setLayoutParams(layout);

		width = xWidth * (xLabel.length);
		layoutParams = xView.getLayoutParams();
		layoutParams.width = width;
		xView.setLayoutParams(layoutParams);

		chartView.min = min;
		chartView.Data1 = datas1;
		chartView.Data2 = result.getDatas2();
		chartView.Data3 = result.getDatas3();
		chartView.setInfo(yLabel, 0, xLabel.length, 2);
		yView.setInfo(yLabel);
		xView.setInfo(xLabel, xLabel.length);
		// Delayed 100 ms so the new sizes are laid out before scrolling: the y axis goes to the
		// bottom, and the chart follows, the x axis to the left, and the marker and triangle to
		// column 0.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollView3.fullScroll(ScrollView.FOCUS_DOWN);
				scrollView4.fullScroll(ScrollView.FOCUS_LEFT);

				RelativeLayout.LayoutParams markerLayout = (RelativeLayout.LayoutParams) markerView.getLayoutParams();
				markerLayout.leftMargin = xView.XScale / 2 - 10;
				markerView.setLayoutParams(markerLayout);

				markerLayout = (RelativeLayout.LayoutParams) triangleView.getLayoutParams();
				markerLayout.leftMargin = (xView.XScale - triangleWidth) / 2;
				triangleView.setLayoutParams(markerLayout);

				moveToCurrentY();
			}
		}, 100);
		// Fills the readouts for column 0 right away, without waiting for the delayed scroll.
		showCurrentContentView();
	}

}
