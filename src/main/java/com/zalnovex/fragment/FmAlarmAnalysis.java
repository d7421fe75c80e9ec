/*
 * Fragment comparing two pairs of counts, alarms and the "warn" figures, each as a first value
 * against a second. getDatas hands the shared early list and a Handler to
 * IntefaceManager.sendAlarmlEarly. Message 1 then runs updateChartData, which parses the first
 * record's comma-separated strings into code1 to code4. It then fills the number labels, the
 * percentage-change labels and arrows, and four progress bars. Loading happens once in initData
 * and again on every EventBus event with code 3. The subscription is registered in initData and
 * dropped in onDestroy.
 */
package com.zalnovex.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.EBusModel;
import com.zalnovex.model.EarlyData;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FmAlarmAnalysis extends BaseFragment {

	private TextView tvTAlarmNumber, tvYAlarmNumber, tvPercentageAlarm, tvYAlarmNumberPre, tvTAlarmNumberPre,
			tvPercentageAlarmPre;
	private ImageView ivFromTop, ivFromTopPre;
	private ProgressBar barToday, barYesterday, barTodayPre, barYesterdayPre;
	private LinearLayout loadingBgView;

	/**
	 * Passed to IntefaceManager to fill; only element 0 is read.
	 */
	private List<EarlyData> early = new ArrayList<>();
	/**
	 * code1 and code2 are the first and second fields of the alarm string, shown as the "T" and
	 * "Y" views. code3 and code4 are the same fields of the warn string.
	 */
	private int code1 = 0, code2 = 0, code3 = 0, code4 = 0;


	public static FmAlarmAnalysis newInstance() {
		FmAlarmAnalysis fragment = new FmAlarmAnalysis();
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
		initview();
	}

	@Override
	protected void initData() {
		getDatas(true);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void initview() {
		loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);


		barYesterday = (ProgressBar) findViewById(R.id.barYesterday);
		tvYAlarmNumber = (TextView) findViewById(R.id.tvYAlarmNumber);
		barToday = (ProgressBar) findViewById(R.id.barToday);
		tvTAlarmNumber = (TextView) findViewById(R.id.tvTAlarmNumber);
		tvPercentageAlarm = (TextView) findViewById(R.id.tvPercentageAlarm);
		ivFromTop = (ImageView) findViewById(R.id.ivFromTop);

		barYesterdayPre = (ProgressBar) findViewById(R.id.barYesterdayPre);
		tvYAlarmNumberPre = (TextView) findViewById(R.id.tvYAlarmNumberPre);
		barTodayPre = (ProgressBar) findViewById(R.id.barTodayPre);
		tvTAlarmNumberPre = (TextView) findViewById(R.id.tvTAlarmNumberPre);
		tvPercentageAlarmPre = (TextView) findViewById(R.id.tvPercentageAlarmPre);
		ivFromTopPre = (ImageView) findViewById(R.id.ivFromTopPre);
		

	}

	private void getDatas(boolean t) {

		if (t) {
			// A full reload shows the overlay and zeroes the counts. The overlay stays until
			// message 1 arrives.
			loadingBgView.setVisibility(View.VISIBLE);
			code1 =0;
			code2 =0;
			code3 =0;
			code4 =0;
		}
		// Cleared on every request so rows from an earlier load are never parsed.
		early.clear();
		String code = "";
		try {
			if (StaticDatas.ProjectCode !=null &&StaticDatas.ProjectCode.length() >0) code = StaticDatas.ProjectCode;
		} catch (Exception e) {
		}
		IntefaceManager.sendAlarmlEarly("2", code, early, handler);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what == 1 redraws and hides the overlay. Any other value leaves the overlay
			// shown.
			switch (msg.what) {
			case 1:
				updateChartData();
				loadingBgView.setVisibility(View.GONE);
				break;
			case 0:
			default:
				break;
			}
		}
	};

	/**
	 * Percent change of the first value against the second. Example: 150 against 100 gives
	 * floor(50/100*100) = 50%, red with an up arrow. 60 against 80 gives floor(20/80*100) = 25%,
	 * blue with a down arrow. When the second value is 0, the result is 0% if the first is also 0,
	 * otherwise 100%. The else branch only runs when the second value is larger, so it is always
	 * above 0 there and the division is defined.
	 */
	private void initfrom() {
		double number1 = Double.valueOf(code1);
		double code = Double.valueOf(code2);
		tvTAlarmNumber.setText(code1 + "");
		tvYAlarmNumber.setText(code2 + "");
		if (number1 >= code) {
			if (code > 0) {
				int number = (int) (Math.floor(((number1 - code) / code) * 100) );
				tvPercentageAlarm.setText(number + "%");
			} else {
				if (number1 == code) {
					tvPercentageAlarm.setText("0%");
				} else {
					tvPercentageAlarm.setText("100%");
				}
			}
			tvPercentageAlarm.setTextColor(0xFFFE4A47);
			ivFromTop.setImageResource(R.drawable.ic_from_top);
		} else {
			if (number1 > 0) {
				int number = (int) (Math.floor(((code - number1) / code) * 100));
				tvPercentageAlarm.setText(number + "%");
			} else {
				tvPercentageAlarm.setText("100%");
			}
			tvPercentageAlarm.setTextColor(0xFF2589FF);
			ivFromTop.setImageResource(R.drawable.ic_from_bottom);
		}

		// The same rule, applied to the warn pair.
		number1 = Double.valueOf(code3);
		code = Double.valueOf(code4);
		tvTAlarmNumberPre.setText(code3 + "");
		tvYAlarmNumberPre.setText(code4 + "");
		if (number1 >= code) {
			if (code > 0) {
				int number = (int) (Math.floor(((number1 - code) / code) * 100));
				tvPercentageAlarmPre.setText(number + "%");
			} else {
				if (number1 == code) {
					tvPercentageAlarmPre.setText("0%");
				} else {
					tvPercentageAlarmPre.setText("100%");
				}
			}
			tvPercentageAlarmPre.setTextColor(0xFFFE4A47);
			ivFromTopPre.setImageResource(R.drawable.ic_from_top);
		} else {
			if (number1 > 0) {
				int number = (int) (Math.floor(((code - number1) / code) * 100));
				tvPercentageAlarmPre.setText(number + "%");
			} else {
				tvPercentageAlarmPre.setText("100%");
			}
			tvPercentageAlarmPre.setTextColor(0xFF2589FF);
			ivFromTopPre.setImageResource(R.drawable.ic_from_bottom);
		}

	}

	/**
	 * Counts are reset first so that a missing or empty record shows zeros. Both strings must be
	 * non-empty, and each is split on a literal comma. For example, alarm "12,30" gives code1 = 12
	 * and code2 = 30. Labels are filled before the bars.
	 */
	private void updateChartData() {

			code1 =0;
			code2 =0;
			code3 =0;
			code4 =0;
		
		if (early !=null && early.size()>0){
			EarlyData data = early.get(0);
			String warn = data.getWarn();
			String alarm=data.getAlarm();
			if (warn.length() >0 && alarm.length() > 0){
			    String[] alarmn=alarm.split(Pattern.quote(","));
			    String[] warnn=warn.split(Pattern.quote(","));
				code1 = (Integer.parseInt(alarmn[0]));
				code2 = (Integer.parseInt(alarmn[1]));
				code3 = (Integer.parseInt(warnn[0]));
				code4 = (Integer.parseInt(warnn[1]));
		}
		
		}else{
			code1 =0;
			code2 =0;
			code3 =0;
			code4 =0;		
		}
		initfrom();
		setPieData1();
		setPieData2();
		setPieData3();
		setPieData4();
	}

	//今日报警数
	private void setPieData1() {
		// Picks the bar's maximum. Under 100 gives 100, and 101 to 999 give 1000. 1000 and above
		// go to Tooles.earlyMaximum with the leading digit and the digit count, so 2345 passes (2,
		// 4). Exactly 100 matches no branch and keeps 1000.
		int maxs=1000;
		if (code1 < 100 ) maxs=100;
		else if (code1 > 100 && code1 < 1000) maxs=1000;
		else if (code1 > 999 ) maxs= Tooles.earlyMaximum(Integer.parseInt((code1 + "").substring(0, 1)),(code1 + "").length());
		
		barToday.setMax(maxs);
		barToday.setProgress(code1);
	}

	private void setPieData2() {
		// Same scale rule for code2 on barYesterday.
		int maxs=1000;
		if (code2 < 100 ) maxs=100;
		else if (code2 > 100 && code2 < 1000) maxs=1000;
		else if (code2 > 999 ) maxs= Tooles.earlyMaximum(Integer.parseInt((code2 + "").substring(0, 1)),(code2 + "").length());
		
		barYesterday.setMax(maxs);
		barYesterday.setProgress(code2);
	}

	// 今日隐患数
	private void setPieData3() {
		// Same scale rule for code3 on barTodayPre.
		int maxs=1000;
		if (code3 < 100 ) maxs=100;
		else if (code3 > 100 && code3 < 1000) maxs=1000;
		else if (code3 > 999 ) maxs= Tooles.earlyMaximum(Integer.parseInt((code3 + "").substring(0, 1)),(code3 + "").length());
		
		barTodayPre.setMax(maxs);
		barTodayPre.setProgress(code3);
	}

	private void setPieData4() {
		// Same scale rule for code4 on barYesterdayPre.
		int maxs=1000;
		if (code4 < 100 ) maxs=100;
		else if (code4 > 100 && code4 < 1000) maxs=1000;
		else if (code4 > 999 ) maxs= Tooles.earlyMaximum(Integer.parseInt((code4 + "").substring(0, 1)),(code4 + "").length());
		
		barYesterdayPre.setMax(maxs);
		barYesterdayPre.setProgress(code4);
	}

	public void pieChat() {
	}

	/**
	 *the layout id
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fm_alarm_analysis;
	}
	
	/**
	 * 布局文件中标题对应的id，如xxx.xml里的@+id/titlebar
	 */
	@Override
	protected int getTitleBarId() {
		// 0 means this layout has no title bar id.
		return 0;
	}



}
