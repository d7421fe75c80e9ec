/*
 * Shows a temperature history chart for one device, taken from the "mac" and "address" extras, as
 * hourly points for a chosen day or daily points for a chosen month. onCreate binds the views and
 * links four scroll containers so the chart and Y axis scroll together vertically and the grid and
 * X axis scroll together horizontally. It then calls loadingDatas, whose request result arrives in
 * the handler and is drawn by refreshLineChartView. Tapping the chart, the previous/next buttons
 * or an X label sets selectPosition and calls movePosition, which moves the marker and fills three
 * readouts. avgType, itemNumber, selectPosition and the date button text are state shared by all
 * these paths.
 */
package com.zalnovex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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
import com.zalnovex.model.DatePick;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.JudgeDate;
import com.zalnovex.interfaces.ScrollViewListener;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.MyChartData;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.HistoryChartView;
import com.zalnovex.view.HistoryXView;
import com.zalnovex.view.HistoryYView;
import com.zalnovex.view.MyHorizontalScrollView;
import com.zalnovex.view.MyScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Implements ScrollViewListener so that all four scroll containers report to onScrollChanged,
 * which mirrors each one's offset onto its partner.
 */
public class TemperatureHistoryActivity extends BaseActivity implements ScrollViewListener {
	private TextView addressView, timeView;
	private TextView number1View, unit1View, state1View;
	private TextView number2View, unit2View, state2View;
	private TextView number3View, unit3View, state3View;
	private Button button1, button2, dateButton;
	private LinearLayout loadingView;
	
	private ScrollView parentScroll;
	private RelativeLayout chartBgView, markerView;
	private ImageView triangleView;
	// 容器 容纳直线图
	private MyScrollView scrollView1;
	// 容器 容纳虚线网格
	private MyHorizontalScrollView scrollView2;
	// 容器 容纳Y轴数据
	private MyScrollView scrollView3;
	// 容器 容纳X轴数据
	private MyHorizontalScrollView scrollView4;
	// 直线图
	private HistoryChartView chartView;
	// Y轴数据
	private HistoryYView yView;
	// X轴数据
	private HistoryXView xView;
	// Y轴刻度数量
	private int row = 0;
	// 1 每天 2 每月
	private int avgType = 1;
	/**
	 * Device identifier sent as the "mac" request parameter; loadingDatas replaces null with an
	 * empty string.
	 */
	private String mac;
	private String address;
	// 标志窗口宽度
	private int triangleWidth = 0;
	// 标志窗口当前所在横坐标下标
	private int selectPosition = 0;
	// 备份selectPosition
	private int selectPosition1 = -10;
	// 横坐标点数量（当月天数 或者 24小时）
	private int itemNumber = 24;
	// 当前选中的X轴按钮
	private Button selectButton;
	// 时间格式
	private SimpleDateFormat sDateFormat;
	// 按下时间（100毫秒以内抬起视为点击）
	private long currentMS = 0;
	// 上一次触摸点横坐标
	private double DownX = 0;
	// 滚动距离
	private double moveX = 0;
	/**
	 * Lets the Y axis container scroll by itself only when the chart has more than six Y
	 * intervals. Touching scrollView3 asks the parents to stop intercepting, and touching
	 * parentScroll allows interception again. Both listeners return false so normal scrolling
	 * still runs.
	 */
	@SuppressWarnings("deprecation")
	private void initScrollTouch() {
		parentScroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (row > 6) {
					scrollView3.getParent().requestDisallowInterceptTouchEvent(false);

				}
				return false;
			}
		});
		scrollView3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (row > 6) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
	}
	/**
	 * 工作线程处理callback处理
	 */
	private Handler handler = new Handler() {
		// Only message 1 is handled. A missing "chartData" entry is passed on as null, so
		// refreshLineChartView draws empty 0–120 axes, and the loading view is hidden either way.
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Bundle b = msg.getData();
				MyChartData chartData;
				if (b.get("chartData") != null) {
					chartData = (MyChartData) b.get("chartData");
				} else {
					chartData = null;
				}
				refreshLineChartView(chartData);
				loadingView.setVisibility(View.GONE);
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取传递参数 mac address
		mac = getIntent().getStringExtra("mac");
		address = getIntent().getStringExtra("address");
		setContentView(R.layout.temperature_history);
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
		// 设置地址
		if (address != null && address.length() > 0) {
			addressView.setText(address);
		}
		// Starts in daily mode to match the defaults avgType 1 and itemNumber 24, and the date
		// button shows today as yyyy-MM-dd, the text loadingDatas sends.
		button1.setSelected(true);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String timeString = sdf.format(new Date());
		dateButton.setText(timeString);
		// 载入loading
		loadingView = (LinearLayout) findViewById(R.id.loadingbg);
		// 获取滚动容器
		parentScroll = (ScrollView) findViewById(R.id.parent_scroll);
		// 背景
		chartBgView = (RelativeLayout) findViewById(R.id.chart_bg);
		// 直线图滚动
		scrollView1 = (MyScrollView) findViewById(R.id.scroll1);
		scrollView2 = (MyHorizontalScrollView) findViewById(R.id.scroll2);
		// 直线图滚动
		chartView = (HistoryChartView) findViewById(R.id.chart);
		// Treats a touch as a tap on a chart column; any exception inside is ignored and the event
		// is still consumed by returning true.
		chartView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						DownX = event.getX();
						moveX = 0;
						currentMS = System.currentTimeMillis();
						break;
					case MotionEvent.ACTION_MOVE:
						// Adds up the absolute horizontal travel since ACTION_DOWN, so a drag back
						// and forth still counts as movement.
						moveX = moveX + (Math.abs(event.getX() - DownX));
						DownX = event.getX();
						break;
					case MotionEvent.ACTION_UP:
						// 100毫秒以内 && 滚动距离小于 20px
						if ((System.currentTimeMillis() - currentMS) < 100 && moveX < 20 && itemNumber != 0) {
							selectPosition = (int) (event.getX() / (v.getWidth() / itemNumber));
							// 防止一次操作触发多次执行
							if (selectPosition1 != selectPosition) {
								selectPosition1 = selectPosition;
								movePosition();
							}
						}
						break;
					default:
						break;
					}
				} catch (Exception e) {

				}
				return true;
			}
		});
		// Y轴
		scrollView3 = (MyScrollView) findViewById(R.id.scroll3);
		yView = (HistoryYView) findViewById(R.id.chart_y);
		// X轴
		scrollView4 = (MyHorizontalScrollView) findViewById(R.id.scroll4);
		xView = (HistoryXView) findViewById(R.id.chart_x);
		// 选择窗口
		markerView = (RelativeLayout) findViewById(R.id.marker);
		triangleView = (ImageView) findViewById(R.id.triangle);
		// Measures with unspecified specs so the triangle's width is known before layout;
		// movePosition uses it to center the triangle in a column.
		triangleView.measure(0, 0);
		triangleWidth = triangleView.getMeasuredWidth();
		scrollView2.type = 1;
		scrollView1.setScrollViewListener(this);
		scrollView2.setScrollViewListener(this);
		scrollView3.setScrollViewListener(this);
		scrollView4.setScrollViewListener(this);
		initScrollTouch();
		// 请求数据
		loadingDatas();
		// 管理者模式
		SysApplication.getInstance().addActivity(this);
	}
	/**
	 * 销毁
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		SysApplication.getInstance().removeActivity(this);
	}
	/**
	 * ScrollView 滚动监听
	 */
	public void onScrollChanged(View view, int x, int y, int oldx, int oldy) {
		// scrollView1 (chart) is paired with scrollView3 (Y axis) and scrollView2 (grid) with
		// scrollView4 (X axis). Setting the partner to the same offset makes no further change, so
		// the mirroring settles after one round.
		if (view == scrollView1) {
			scrollView3.scrollTo(x, y);
		} else if (view == scrollView2) {
			scrollView4.scrollTo(x, y);
		} else if (view == scrollView3) {
			scrollView1.scrollTo(x, y);
		} else if (view == scrollView4) {
			scrollView2.scrollTo(x, y);
		}
	}
	/**
	 * 返回
	 * 
	 * @param view
	 */
	public void backAction(View view) {
		finish();
	}
	/**
	 * 切换时间类型和刷新数据
	 * 
	 * @param view
	 */
	public void buttonAction(View view) {
		// Reselecting the active button does nothing. The tag text "1" or "2" picks the mode, and
		// the date text is reset to now in that mode's format before loadingDatas reads it.
		if (!view.isSelected()) {
			int avgType = Integer.parseInt((String) view.getTag());
			if (avgType == 1) {
				button1.setSelected(true);
				button2.setSelected(false);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String localTime = sdf.format(new Date());
				dateButton.setText(localTime);
				itemNumber = 24;
			} else {
				button1.setSelected(false);
				button2.setSelected(true);
				sDateFormat = new SimpleDateFormat("yyyy-MM");
				String localTime = sDateFormat.format(new Date());
				dateButton.setText(localTime);
				try {
					// For monthly mode itemNumber becomes the number of days in the current month,
					// e.g. 30 for a 30-day month. sDateFormat is kept for the date dialog's
					// confirm handler.
					itemNumber = getDaysOfMonth(sDateFormat.parse(localTime));
				} catch (ParseException e) {

				}
			}
			this.avgType = avgType;
			loadingDatas();
		}
	}
	/**
	 * 获取当前月的天数
	 * 
	 * @param date
	 * @return
	 */
	public int getDaysOfMonth(Date date) {
		// Returns the highest day in the given date's month according to Calendar, from 28 to 31.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	/**
	 * 选择时间
	 * 
	 * @param view
	 */
	@SuppressWarnings("deprecation")
	public void selectTimeAction(View view) {
		// Opens a day picker (count 1) or a month picker (count 2) set to the date shown. The
		// dialog only appears if the current text matches the mode's pattern, and any exception
		// while building it is ignored.
		String time = dateButton.getText().toString();
		String datePatter = "";
		int count = 1;
		SimpleDateFormat sdateFormat = null;
		if (avgType == 1) {
			count = 1;
			datePatter = "yyyy-MM-dd";
			sdateFormat = new SimpleDateFormat(datePatter);
		} else if (avgType == 2) {
			datePatter = "yyyy-MM";
			count = 2;
			sdateFormat = new SimpleDateFormat(datePatter);
		}
		if (JudgeDate.isDate(time, datePatter)) {
			SimpleDateFormat sdf;
			try {
				sdf = sdateFormat;
				Date date = sdf.parse(time);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
				final DatePick datePick = new DatePick(timepickerview, count, this);
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				int screenHeight = dm.heightPixels;
				datePick.screenheight = screenHeight;
				// Calendar months are zero-based, so the picker receives month values 0–11.
				datePick.initDateTimePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
				new AlertDialog.Builder(this).setTitle(R.string.dialog_selection_date).setView(timepickerview).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// On confirm, monthly mode recalculates itemNumber from the picked text
						// using sDateFormat, the yyyy-MM format saved by buttonAction. A parse
						// failure leaves itemNumber unchanged, and the new text is then loaded.
						String data = datePick.getTime();
						try {
							if (avgType == 2) {
								itemNumber = getDaysOfMonth(sDateFormat.parse(data));
							}
						} catch (ParseException e) {

						}
						dateButton.setText(data);
						loadingDatas();
					}
				}).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				}).show();
			} catch (Exception e) { }
		}
	}
	/**
	 * 测量数据上一个点
	 * 
	 * @param view
	 */
	public void lastAction(View view) {
		// After stepping back, the X axis scrolls so the selected column is at its left edge when
		// that column sits left of the visible area. With XScale 140, position 3 gives pointer
		// 420; at scrollX 560 the axis scrolls to 420, and the grid follows through
		// onScrollChanged.
		if (selectPosition > 0) {
			selectPosition--;
			selectPosition1 = selectPosition;
			movePosition();
			int scrollWidth = xView.getLayoutParams().width;
			float scrollCurrent = scrollView4.getScrollX();
			int pointer = selectPosition * xView.XScale;
			if (scrollWidth > 0 && pointer < scrollWidth && pointer < scrollCurrent) {
				scrollView4.scrollTo(pointer, 0);
			}
		}
	}
	/**
	 * 测量数据下一个点
	 * 
	 * @param view
	 */
	public void nextAction(View view) {
		// Stepping forward stops at the last X label. range is the visible right edge and pointer
		// is the right edge of the new column. When the column passes range, the axis scrolls so
		// the column is the seventh visible one: with XScale 140 and width 980 at scrollX 0,
		// position 7 gives pointer 1120 > 980, so it scrolls to 140.
		if (xView.XLabel != null && selectPosition < xView.XLabel.length - 1) {
			selectPosition++;
			selectPosition1 = selectPosition;
			movePosition();
			float range = scrollView4.getScrollX() + scrollView4.getLayoutParams().width;
			int width = xView.getLayoutParams().width;
			int pointer = (selectPosition + 1) * xView.XScale;
			if (selectPosition > 6 && pointer > range && range < width) {
				scrollView4.scrollTo((selectPosition - 6) * xView.XScale, 0);
			}
		}
	}
	/**
	 * 选择某一点
	 * 
	 * @param view
	 */
	public void chartItemAction(View view) {
		if (!view.isSelected()) {
			// X label buttons are tagged with their index plus 100, so the offset is removed here
			// and added back in movePosition.
			selectPosition = (Integer) view.getTag();
			selectPosition = selectPosition - 100;
			selectPosition1 = selectPosition;
			movePosition();
		}
	}
	/**
	 * 移动到指定点
	 */
	private void movePosition() {
		// Selects the label tagged selectPosition + 100 and clears the previous one. After a
		// refresh selectButton is null, and the label tagged 100 (column 0) is taken as the
		// previous one.
		Button button = (Button) xView.findViewWithTag(selectPosition + 100);
		if (button != null) {
			button.setSelected(true);
			if (selectButton == null) {
				selectButton = (Button) xView.findViewWithTag(100);
			}
			if (selectButton != null) {
				selectButton.setSelected(false);
			}
			selectButton = button;
		}
		if (markerView != null && xView != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) markerView.getLayoutParams();
			// Places the marker near the center of the column: XScale 140 and position 3 give 70 -
			// 10 + 420 = 480.
			layoutParams.leftMargin = xView.XScale / 2 - 10 + selectPosition * xView.XScale;
			markerView.setLayoutParams(layoutParams);
		}
		if (triangleView != null && xView != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) triangleView.getLayoutParams();
			// Centers the triangle in the column: with XScale 140, width 20 and position 3 the
			// margin is 60 + 420 = 480.
			layoutParams.leftMargin = (xView.XScale - triangleWidth) / 2 + selectPosition * xView.XScale;
			triangleView.setLayoutParams(layoutParams);
		}
		moveToCurrentY();
		showCurrentContentView();
	}
	/**
	 * 移动到指定位置
	 */
	private void moveToCurrentY() {
		// Scrolls the chart so the Data1 point of the selected column is centered vertically.
		// Nothing is done when YCoord yields -999.0f for it.
		if (chartView != null && chartView.Data1 != null && selectPosition > -1 && selectPosition < chartView.Data1.length) {
			if (chartView.YCoord(chartView.Data1[selectPosition]) != -999.0f) {
				int showheight = scrollView1.getLayoutParams().height;
				int allHeight = chartView.getLayoutParams().height;
				// Clamps the offset to 0 through allHeight - showheight. With allHeight 900,
				// showheight 700 and point y 800, pointer 450 is limited to 200.
				int pointer = (int) (chartView.YCoord(chartView.Data1[selectPosition]) - (showheight / 2));
				if ((allHeight - pointer) < showheight) {
					pointer = allHeight - showheight;
				}
				if (pointer < 0) {
					pointer = 0;
				}
				if (pointer < allHeight) {
					scrollView1.scrollTo(0, pointer);
				}
			}
		}
	}
	/**
	 * 显示当前点的数据
	 */
	private void showCurrentContentView() {
		// The time line shows the date and hour "yyyy-M-d N" plus the str_spot label in daily
		// mode, and "yyyy-M-" plus the day number (selectPosition + 1) in monthly mode.
		String searchString = dateButton.getText().toString();
		if (searchString != null && searchString.length() > 0) {
			try {
				if (avgType == 1) {
					String datePatter = "yyyy-MM-dd";
					SimpleDateFormat sdf = new SimpleDateFormat(datePatter);
					Date date = sdf.parse(searchString);
					SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-M-d");
					timeView.setText(sdf2.format(date) + " " + selectPosition + getString(R.string.str_spot));
				} else {
					String datePatter = "yyyy-MM";
					SimpleDateFormat sdf = new SimpleDateFormat(datePatter);
					Date date = sdf.parse(searchString);
					SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-M-");
					timeView.setText(sdf2.format(date) + (selectPosition + 1));
				}
			} catch (Exception e) {

			}
		}
		// Each of the three readouts fills only when its array has a numeric string at this index;
		// otherwise it shows str_nothing and hides its unit and state.
		if (chartView != null && chartView.Data1 != null && selectPosition > -1 && selectPosition < chartView.Data1.length && chartView.Data1[selectPosition] != null && chartView.Data1[selectPosition].length() > 0 && (Tooles.isDouble(chartView.Data1[selectPosition]) || Tooles.isInteger(chartView.Data1[selectPosition]))) {
			float temp = Float.parseFloat(chartView.Data1[selectPosition]);
			if (temp == 0) {
				number1View.setText("0");
			} else {
				// Rounds down to one decimal: 23.47 becomes 23.4, and -1.25 becomes -1.3 because
				// floor moves toward negative values.
				temp = (float) Math.floor(temp * 10) / 10;
				number1View.setText(temp + "");
			}
			// Below 50 shows str_security, 50 to below 70 shows str_early_warning, and 70 or more
			// shows str_call_police.
			if (temp < 50) {
				state1View.setText(R.string.str_security);
			} else if (temp < 70) {
				state1View.setText(R.string.str_early_warning);
			} else {
				state1View.setText(R.string.str_call_police);
			}
			unit1View.setVisibility(View.VISIBLE);
			state1View.setVisibility(View.VISIBLE);
		} else {
			number1View.setText(R.string.str_nothing);
			unit1View.setVisibility(View.GONE);
			state1View.setVisibility(View.GONE);
		}
		if (chartView != null && chartView.Data2 != null && selectPosition > -1 && selectPosition < chartView.Data2.length && chartView.Data2[selectPosition] != null && chartView.Data2[selectPosition].length() > 0
				&& (Tooles.isDouble(chartView.Data2[selectPosition]) || Tooles.isInteger(chartView.Data2[selectPosition]))) {
			float temp = Float.parseFloat(chartView.Data2[selectPosition]);
			if (temp == 0) {
				number2View.setText("0");
			} else {
				temp = (float) Math.floor(temp * 10) / 10;
				number2View.setText(temp + "");
			}
			if (temp < 50) {
				state2View.setText(R.string.str_security);
			} else if (temp < 70) {
				state2View.setText(R.string.str_early_warning);
			} else {
				state2View.setText(R.string.str_call_police);
			}
			unit2View.setVisibility(View.VISIBLE);
			state2View.setVisibility(View.VISIBLE);
		} else {
			number2View.setText(R.string.str_nothing);
			unit2View.setVisibility(View.GONE);
			state2View.setVisibility(View.GONE);
		}
		if (chartView != null && chartView.Data3 != null && selectPosition > -1 && selectPosition < chartView.Data3.length && chartView.Data3[selectPosition] != null && chartView.Data3[selectPosition].length() > 0
				&& (Tooles.isDouble(chartView.Data3[selectPosition]) || Tooles.isInteger(chartView.Data3[selectPosition]))) {
			float temp = Float.parseFloat(chartView.Data3[selectPosition]);
			if (temp == 0) {
				number3View.setText("0");
			} else {
				temp = (float) Math.floor(temp * 10) / 10;
				number3View.setText(temp + "");
			}
			if (temp < 50) {
				state3View.setText(R.string.str_security);
			} else if (temp < 70) {
				state3View.setText(R.string.str_early_warning);
			} else {
				state3View.setText(R.string.str_call_police);
			}
			unit3View.setVisibility(View.VISIBLE);
			state3View.setVisibility(View.VISIBLE);
		} else {
			number3View.setText(R.string.str_nothing);
			unit3View.setVisibility(View.GONE);
			state3View.setVisibility(View.GONE);
		}
	}
	/**
	 * 请求数据
	 */
	private void loadingDatas() {
		// The loading view stays visible until the handler gets message 1. The date text must
		// already be in the current mode's format, so each caller sets it before calling here.
		loadingView.setVisibility(View.VISIBLE);
		String projectCode = "";
		if (StaticDatas.accountData != null && StaticDatas.accountData.getProjectCode() != null) {
			projectCode = StaticDatas.accountData.getProjectCode();
		}
		String date = dateButton.getText().toString();
		if (date == null) {
			date = "";
		}
		if (mac == null) {
			mac = "";
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("projectCode", projectCode);
		params.put("mac", mac);
		params.put("dateType", avgType + "");
		params.put("date", date);
		IntefaceManager.sendTemperatureStats(params, handler, avgType + "");
	}
	/**
	 * 刷新数据
	 * 
	 * @param data
	 */
	@SuppressWarnings("deprecation")
	private void refreshLineChartView(MyChartData data) {
		String[] Data1 = null;
		String[] Data2 = null;
		String[] Data3 = null;
		int perY = 20;
		// A new data set resets the selection to column 0 and clears the tap guard.
		selectButton = null;
		selectPosition = 0;
		selectPosition1 = -10;
		// 默认最大120，最小0
		int max = 120, min = 0;
		if (data != null) {
			Data1 = data.getDatas1();
			Data2 = data.getDatas2();
			Data3 = data.getDatas3();
			// The Y range defaults to 0–120 in steps of 20. A larger max rounds up to a step, e.g.
			// 135 to 140, and a negative min rounds down, e.g. -15 to -20.
			if (data.getMax() > 120) {
				max = data.getMax();
				if (max % perY != 0) {
					max = (max / perY + 1) * perY;
				}
			}
			if (data.getMin() < 0) {
				min = data.getMin();
				int tempMin = -min;
				if (tempMin % perY != 0) {
					min = (tempMin / perY + 1) * perY;
					min = -min;
				}
			}
		}
		// For -20..140 there are 9 labels and 8 intervals. row keeps the interval count that
		// initScrollTouch compares with 6.
		int Y = (max - min) / perY + 1;
		String[] YLabel = new String[Y];
		for (int j = 0; j < YLabel.length; j++) {
			YLabel[j] = (perY * j + min) + "";
		}
		// 刻度线
		Y = Y - 1;
		row = Y;
		String[] XLabel;
		if (avgType == 1) {
			XLabel = new String[24];
			for (int i = 0; i < XLabel.length; i++) {
				XLabel[i] = i + "" + getString(R.string.str_spot);
			}
		} else {
			String searchString = dateButton.getText().toString();
			int days = 31;
			if (searchString != null && searchString.length() > 0) {
				try {
					String datePatter = "yyyy-MM";
					SimpleDateFormat sdf = new SimpleDateFormat(datePatter);
					Date date = sdf.parse(searchString);
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					int YEAR = calendar.get(Calendar.YEAR);
					int MONTH = calendar.get(Calendar.MONTH) + 1;
					// The month from Calendar is made one-based for getMaxDayByYearMonth, and 31
					// is kept if parsing fails.
					days = Tooles.getMaxDayByYearMonth(YEAR, MONTH);
				} catch (Exception e) {

				}
			}
			XLabel = new String[days];
			for (int i = 0; i < XLabel.length; i++) {
				if (searchString != null && searchString.length() > 0) {
					String tempString = (i + 1) + "";
					if (tempString.length() == 1) {
						tempString = "0" + tempString;
					}
					// Day labels are built from a full yyyy-MM-dd string, e.g. "-05" appended to
					// the month, and passed to getWeekWith.
					tempString = searchString + "-" + tempString;
					XLabel[i] = Tooles.getWeekWith(tempString, this);
				} else {
					XLabel[i] = (i + 1) + "号";
				}
			}
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int type = 2;
		// 滚动显示
		int allWidth = dm.widthPixels - 20;
		// An 80 px column on the left holds the Y axis, and seven X columns fill the rest. On a
		// 1080 px screen allWidth is 1060 and Xscale is 140.
		int Xscale = (allWidth - 80) / 7;
		// 周围的空隙距离和刻度对齐
		int bgHeight = Xscale * 18 / 4 + 40 + 30;
		int rHeight = Xscale * Y * 3 / 4 + 40 + 30;
		// 设置背景长款
		ViewGroup.LayoutParams cbPar = chartBgView.getLayoutParams();
		cbPar.height = bgHeight;
		chartBgView.setLayoutParams(cbPar);
		// 滚动容器宽度
		ViewGroup.LayoutParams mPar = scrollView1.getLayoutParams();
		mPar.width = allWidth - 80;
		mPar.height = bgHeight;
		scrollView1.setLayoutParams(mPar);
		// 滚动容器宽度
		ViewGroup.LayoutParams mPar2 = scrollView2.getLayoutParams();
		mPar2.width = allWidth - 80;
		mPar2.height = bgHeight;
		scrollView2.setLayoutParams(mPar2);
		// 设置直线图长款
		int width = XLabel.length * Xscale;
		ViewGroup.LayoutParams chPar = chartView.getLayoutParams();
		chPar.width = width;
		chPar.height = rHeight;
		chartView.number = Y;
		chartView.setLayoutParams(chPar);
		// 设置选择窗口
		ViewGroup.LayoutParams mkPar = markerView.getLayoutParams();
		mkPar.height = rHeight;
		markerView.setLayoutParams(mkPar);
		// 设置Y轴区域
		ViewGroup.LayoutParams paY = scrollView3.getLayoutParams();
		paY.width = 80;
		paY.height = bgHeight;
		scrollView3.setLayoutParams(paY);
		// 设置Y轴宽度和体验
		ViewGroup.LayoutParams yy = yView.getLayoutParams();
		yy.width = 80;
		yy.height = rHeight;
		yView.number = Y;
		yView.setLayoutParams(yy);
		// 设置X轴区域
		ViewGroup.LayoutParams pa = scrollView4.getLayoutParams();
		pa.width = allWidth - 80;
		scrollView4.setLayoutParams(pa);
		RelativeLayout.LayoutParams pax = (RelativeLayout.LayoutParams) scrollView4.getLayoutParams();
		pax.leftMargin = 80;
		scrollView4.setLayoutParams(pax);
		// 设置X轴偏移
		ViewGroup.LayoutParams xx = xView.getLayoutParams();
		xx.width = width;
		xView.setLayoutParams(xx);
		// 设置数据线
		chartView.min = min;
		chartView.Data1 = Data1;
		chartView.Data2 = Data2;
		chartView.Data3 = Data3;
		// Data arrays, min and labels must be set before setInfo so the chart maps values against
		// the new range.
		chartView.setInfo(YLabel, 0, XLabel.length, type);
		// 设置Y基线
		yView.setInfo(YLabel);
		// 设置X基线
		xView.setInfo(XLabel, XLabel.length);
		// handler延时执行是设置类似于onStart xml加载完成
		Handler handler = new Handler();
		// Runs after 100 ms so the new layout sizes are in place. It scrolls the Y axis to the
		// bottom (lowest values) and the X axis to its start, puts the marker and triangle on
		// column 0, and centers the chart on that point.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollView3.fullScroll(ScrollView.FOCUS_DOWN);
				scrollView4.fullScroll(ScrollView.FOCUS_LEFT);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) markerView.getLayoutParams();
				layoutParams.leftMargin = xView.XScale / 2 - 10;
				markerView.setLayoutParams(layoutParams);
				RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) triangleView.getLayoutParams();
				layoutParams2.leftMargin = (xView.XScale - triangleWidth) / 2;
				triangleView.setLayoutParams(layoutParams2);
				moveToCurrentY();
			}
		}, 100);
		// Fills the readouts for column 0 at once, without waiting for the delayed layout step.
		showCurrentContentView();
	}
}
