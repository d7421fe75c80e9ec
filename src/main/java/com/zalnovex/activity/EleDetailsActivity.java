/*
 * Shows the current month's electricity figures in a circular gauge and a paged, pull-to-refresh
 * list of per-device rows for the chosen building and month. onCreate sizes the gauge and the
 * sliding panel from screen metrics, then sends two requests through IntefaceManager with the
 * shared handler. Replies come back to handlerMessage, where codes 1 and 3 feed updateData and
 * code 2 fills the list adapter. currentPage is shared state: every list reload sets it to 1
 * first, so the next reply clears the list, while onLoad increments it so the reply is appended.
 * Tapping a row opens EleDetailsDataActivity for that row's device.
 */
package com.zalnovex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.adapter.EleDetailsAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.model.DatePick;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.JudgeDate;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.SerializableMap;
import com.zalnovex.model.UptownPowerData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.CircleProgressBar;
import com.zalnovex.view.CycleProgress;
import com.zalnovex.view.SelectPopupWindow;
import com.zalnovex.view.slidinguppanel.SlidingUpPanelLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class EleDetailsActivity extends BaseActivity implements SelectPopupWindow.PopupListener,
		SwipeRefreshLayout.OnRefreshListener, AutoListView.OnLoadListener, HandlerUtil.OnReceiveMessage{

	private RelativeLayout loading1View;
	private ImageView arrowView;
	private TextView timeView;
	private TextView buildView;
	private AutoListView listView;
	private RelativeLayout loading2View;
	private SwipeRefreshLayout swipeRefreshLayout;
	private EleDetailsAdapter adapter;
	private String dateTime = "";
	private int currentPage = 1;
	private TextView number1View;
	private TextView number2View;
	private TextView number3View;
	private TextView number4View;
	private SlidingUpPanelLayout mLayout;
	private CircleProgressBar circleView;
	private CycleProgress cycleProgress;
	private HandlerUtil.HandlerMessage handler;

	@Override
	public void handlerMessage(Message msg) {
		// Message codes: 1 carries a SerializableMap under "map", 3 carries an AlarmOfTime in obj,
		// 2 carries an UptownPowerData page under "Data".
		switch (msg.what) {
		case 1:
			SerializableMap serializableMap = (SerializableMap) msg.getData().get("map");
			Map<Object, Object> map = null;
			if (serializableMap != null)
				map = serializableMap.getMap();
			updateData(map);
			loading1View.setVisibility(View.GONE);
			break;
		case 3:
			// sendLast2mPowerStats 回复 AlarmOfTime
			Map<Object, Object> m = new java.util.HashMap<>();
			AlarmOfTime aot = (AlarmOfTime) msg.obj;
			// A null reply yields an empty array, so updateData gets an empty map and shows zeros
			// everywhere.
			String[] ns = aot == null ? new String[0] : new String[] { aot.getNumber1(), aot.getNumber2(), aot.getNumber3() };
			for (int i = 0; i < ns.length; i++) {
				// A value that fails to parse as a double is left out of the map, and updateData
				// then treats it as 0; if getNumber2() gave "abc", only number1 and number3 would
				// be stored.
				try { m.put("number" + (i + 1), Double.parseDouble(ns[i])); } catch (Exception e) {}
			}
			updateData(m);
			loading1View.setVisibility(View.GONE);
			break;
		case 2:
			// Page 1 means a fresh query, so old rows are dropped and the list scrolls to the top
			// before the new page is added.
			if (currentPage == 1) {
				listView.smoothScrollToPosition(0);
				adapter.datas.clear();
			}
			boolean ismore = false;
			UptownPowerData uptownPowerData = (UptownPowerData) msg.getData().getSerializable("Data");
			if (uptownPowerData != null) {
				try {
					if (uptownPowerData.getDatas().size() > 0) {
						adapter.datas.addAll(uptownPowerData.getDatas());
						// A page with fewer than 20 rows turns load-more off; 20 or more leaves it
						// on. A null or empty page also leaves ismore false.
						if (uptownPowerData.getDatas().size() < 20) {
							ismore = false;
						} else {
							ismore = true;
						}
					}
				} catch (Exception e) {
					// If reading the rows throws, load-more stays enabled so another page can
					// still be requested.
					ismore = true;
				}
			}
			listView.onLoadComplete();
			listView.setLoadEnable(ismore,true);
			adapter.notifyDataSetChanged();
			loading2View.setVisibility(View.GONE);
			swipeRefreshLayout.setRefreshing(false);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ele_details);
		handler = new HandlerUtil.HandlerMessage(this);

		loading1View = (RelativeLayout) findViewById(R.id.loading1bg);
		circleView = (CircleProgressBar) findViewById(R.id.circle);
		cycleProgress = (CycleProgress) findViewById(R.id.cycleProgress);
		number1View = (TextView) findViewById(R.id.number1);
		number2View = (TextView) findViewById(R.id.number2);
		number3View = (TextView) findViewById(R.id.number3);
		number4View = (TextView) findViewById(R.id.number4);
		TextView tigView = (TextView) findViewById(R.id.tv_tig);
		TextView tig3View = (TextView) findViewById(R.id.ele_tig3);
		TextView tig4View = (TextView) findViewById(R.id.ele_tig4);
		tig3View.setSelected(true);
		tig4View.setSelected(true);
		tigView.setSelected(true);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;
		int height = dm.heightPixels;

		ViewGroup.LayoutParams lp = circleView.getLayoutParams();
		// The gauge is a square half the screen width; the same half-width is reused in realPhoneH
		// below.
		lp.width = width / 2;
		lp.height = width / 2;
		circleView.setLayoutParams(lp);

		mLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
		arrowView = (ImageView) findViewById(R.id.arrow);
		buildView = (TextView) findViewById(R.id.build);
		timeView = (TextView) findViewById(R.id.time);
		loading2View = (RelativeLayout) findViewById(R.id.loading2bg);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		listView = (AutoListView) findViewById(R.id.list);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(this);
		listView.setOnLoadListener(this);

		// The first entry of the account's data list becomes the building name, and
		// getResultDatasView reads it back from this TextView as the query parameter.
		if(StaticDatas.accountData!=null&&StaticDatas.accountData.getDatas().size()>0)
			buildView.setText((CharSequence) StaticDatas.accountData.getDatas().get(0));
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		// dateTime starts as the current month in yyyy-MM form, which getResultDatasView later
		// splits into year and month.
		dateTime = format.format(new Date());
		timeView.setText(dateTime);

		mLayout.addPanelSlideListener(panelSlideListener);
		
		// The status bar height comes from the platform's "status_bar_height" dimen; if that
		// resource is not found it stays 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarH= 0;
        if(resourceId>0){
        	statusBarH = getResources().getDimensionPixelSize(resourceId);
        }
        float navbarH = getResources().getDimension(R.dimen.navbar_height);
        float tabH = getResources().getDimension(R.dimen.tab_height);
        float contentMt = getResources().getDimension(R.dimen.electricity_content_mt);
		// panelH starts as the screen height left after the status bar, nav bar, tab bar and
		// content margin.
		int panelH = height-statusBarH-(int)navbarH-(int)tabH-(int)contentMt;
		float elecMt = getResources().getDimension(R.dimen.electricity_details_mt);
		float elecTig = getResources().getDimension(R.dimen.electricity_details_tig);
		float elecTigMt = getResources().getDimension(R.dimen.electricity_details_tig_mt);
		// realPhoneH estimates the gauge area's height: half the width for the circle, plus its
		// top margin, two tip margins, the tip text and 50 px.
		int realPhoneH = width/2+(int)elecMt+(int)elecTigMt*2+(int)elecTig+50;
		
		// The space left below the gauge becomes the collapsed panel height. If that is under the
		// minimum panel height, the panel keeps its default and number4View gets bottom padding
		// instead. Both inner branches give the minimum plus 50; a minimum of 200 px gives 250 px
		// of padding.
		panelH = panelH-realPhoneH;
		int minH = (int)getResources().getDimension(R.dimen.sliding_panel_height);
		if(panelH<minH){
			if(panelH<0){
				minH+=50;
			}else{
				minH = minH-panelH+panelH+50;
			}
			number4View.setPadding(0, 0, 0, minH);
		}else{
			mLayout.setPanelHeight(panelH);
		}
		
		// loading1View is shortened to the gauge area's height only when that height is less than
		// the screen height.
		if(realPhoneH<height){
			ViewGroup.LayoutParams params = loading1View.getLayoutParams();
			params.height = realPhoneH;
		}
		
		adapter = new EleDetailsAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		// Gauge figures and the first list page are requested together; their replies may reach
		// handlerMessage in either order.
		loadingDatas();
		getResultDatasView(true);
		
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (cycleProgress != null) {
			cycleProgress.startAnimator();
		}
		// Queued replies for this handler are dropped so none arrive after the activity is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		SysApplication.getInstance().removeActivity(this);
	}

	private void loadingDatas() {
		loading1View.setVisibility(View.VISIBLE);
		IntefaceManager.sendLast2mPowerStats(handler);
	}
	
	public void getResultDatasView(boolean isLoading) {
		// The loading cover appears only for a first-page request that asks for it; onLoad passes
		// false, so appending a page shows no cover.
		if (currentPage == 1 && isLoading) {
			loading2View.setVisibility(View.VISIBLE);
		}

		String building = buildView.getText().toString();
		
		String currYear = "";
		String currMonth = "";
		if (dateTime != null && dateTime.length() > 0) {
			// A "yyyy-MM" value splits into year and month, and the month loses a leading zero, so
			// "07" is sent as "7". An empty dateTime sends an empty year and month.
			String[] array = dateTime.split("-");
			currYear = array.length > 0 ? array[0] : "";
			currMonth = array.length > 1 ? array[1] : "";
			if (currMonth.length() == 2 && String.valueOf(currMonth.charAt(0)).equals("0")) {
				currMonth = String.valueOf(currMonth.charAt(1));
			}
		}
		String[] param = new String[] { building, currYear, currMonth };
		// The reply arrives as message 2 on the same handler.
		IntefaceManager.sendPower(currentPage, param, handler);
	}

	private void updateData(Map<Object, Object> map){
		double number1 = 0;
		if(map!=null&&map.containsKey("number1")){
			// The cast requires each present value to be a Double.
			number1 = (Double) map.get("number1");
		}
		double number2 = 0;
		if(map!=null&&map.containsKey("number2")){
			number2 = (Double) map.get("number2");
		}
		double number3 = 0;
		if(map!=null&&map.containsKey("number3")){
			number3 = (Double) map.get("number3");
		}
		
		double percent = 0;
		// percent is number2 over number1, made positive and capped at 1; number1 of 200 and
		// number2 of 150 give 0.75. If number1 is 0 or less, percent stays 0.
		if (number1 > 0) {
			percent = number2 / number1;
			if(percent < 0){
				percent = Math.abs(percent);
			}
			if(percent>1){
				percent = 1;
			}
		}
		double proportion = 0;
		if (number3 > 0) {
			// proportion is number2's relative change against number3: 150 against 100 gives 0.5,
			// and 80 against 100 gives -0.2. A number3 of 0 or less leaves it at 0.
			proportion = (number2 - number3) / number3;
		}

		String percentStr = "0";
		float percent1 = 0;
		if (percent > 0) {
			percent1 = (float) (percent * 100);
			DecimalFormat df = new DecimalFormat("0.00");
			String percentStr1 = df.format(percent1);
			// Two decimals, with a whole-number ".00" tail removed: 75.00 shows as "75", while
			// 66.67 stays as it is.
			percentStr = percentStr1.replace(".00", "");
		}

		DecimalFormat df = new DecimalFormat("0.0");

		String number2Str = "0";
		if (number2 > 0) {
			number2Str = df.format(number2);
			// With one decimal, only an "x.0" result loses its tail, so 12.0 shows as "12" and
			// 12.5 stays.
			number2Str = number2Str.replace(".0", "");
		}
		String number3tr = "0";
		if (number3 > 0) {
			number3tr = df.format(number3);
			number3tr = number3tr.replace(".0", "");
		}

		// 更新电量进度条
		circleView.setTargetPercent(percent1);
		// 更新电量
		if (cycleProgress != null) {
			// The ring animation takes the percentage clamped at 100, a second bound on top of
			// percent's cap at 1.
			cycleProgress.setAnimator(percent1>100?100:percent1);
			cycleProgress.startAnimator();
		}
		// 本月电量
		number1View.setText(percentStr + "%");
		number2View.setText(number2Str);
		number3View.setText(number3tr);

		// 与上月对比
		String showText = getString(R.string.str_identical);
		String text = "";
		// A negative change is shown as a saving and a positive one as an excess, each with two
		// decimals and a ".00" tail removed; -0.2 becomes the save text plus "20%".
		if (proportion < 0) {
			proportion = Math.abs(proportion);
			proportion = proportion*100;
			DecimalFormat df1 = new DecimalFormat("0.00");
			String proportionText = df1.format(proportion);
			showText = getString(R.string.str_save) + proportionText + "%";
		} else if (proportion > 0) {
			proportion = proportion*100;
			DecimalFormat df1 = new DecimalFormat("0.00");
			String proportionText = df1.format(proportion);
			showText = getString(R.string.str_go_beyond) + proportionText + "%";
		} else if (proportion == 0) {
			// When number3 is 0 but number2 is positive, number2 itself is shown with the degree
			// unit instead of a percentage; otherwise the identical text stays.
			if (number2 > 0 && number3 == 0) {
				DecimalFormat df1 = new DecimalFormat("0.00");
				String proportionText = df1.format(number2);
				showText = getString(R.string.str_go_beyond) + proportionText + getString(R.string.str_degree);
			}
		}
		text = showText.replace(".00", "");
		number4View.setText(getString(R.string.str_month_contrast_last_month) + text);
	}

	public void optionAction(View v) {
		// The view's tag string chooses the action: tag 1 does nothing here, and any other tag
		// opens the month picker.
		int tag = Integer.parseInt((String) v.getTag());
		if (tag != 1) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
			// The picker opens only when dateTime parses as yyyy-MM, and it is seeded with that
			// year and month.
			if (JudgeDate.isDate(dateTime, "yyyy-MM")) {
				try {
					Calendar ca = Calendar.getInstance();
					ca.setTime(format.parse(dateTime));
					View dtpickerView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
					final DatePick dateTimePicKDialog = new DatePick(dtpickerView, 2, this);
					DisplayMetrics dm = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(dm);
					dateTimePicKDialog.screenheight = dm.heightPixels;
					dateTimePicKDialog.initDateTimePicker(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
					new AlertDialog.Builder(this).setTitle(R.string.dialog_selection_date).setView(dtpickerView)
							.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Confirming a month restarts paging at 1, so the reply
									// replaces the list rather than appending to it.
									dateTime = dateTimePicKDialog.getTime();
									timeView.setText(dateTime);
									currentPage = 1;
									getResultDatasView(true);
								}
							}).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
				} catch (Exception e) {
				}
			}
		}
	}
	
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				if(adapter.datas!=null&&adapter.datas.size()>0){
					Intent intent = new Intent(EleDetailsActivity.this,EleDetailsDataActivity.class);
					// The row position is shifted down by one before indexing adapter.datas, so
					// row 1 maps to data index 0.
					intent.putExtra("mac", adapter.datas.get(position-1).getDevice());
					startActivity(intent);
				}
			} catch (Exception e) {
			}
		}
	};
	
	private SlidingUpPanelLayout.PanelSlideListener panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
		@Override
		public void onPanelSlide(View panel, float slideOffset) {
			
		}

		@Override
		public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
				SlidingUpPanelLayout.PanelState newState) {
			// The arrow points up when the panel is collapsed and down when expanded; other states
			// leave it as it is.
			if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
				arrowView.setImageResource(R.drawable.arrow_up);
			} else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
				arrowView.setImageResource(R.drawable.arrow_down);
			}
		}
	};

	@Override
	public void onPopupClick(TextView item) {
		currentPage = 1;
		getResultDatasView(true);
	}

	@Override
	public void onLoad(View view) {
		// The next page's reply is appended, because currentPage is no longer 1.
		currentPage += 1;
		getResultDatasView(false);
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		getResultDatasView(true);
	}

}
