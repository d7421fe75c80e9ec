/*
 * Lets the user add or edit a comparison setting of one of two kinds: type "1" compares two
 * devices, each with a phase suffix, over day-based dates, and type "2" compares a device with a
 * channel over month-based dates. onCreate reads an optional CompareData from the "Data" extra,
 * and initDatas fills the views from it. The picker actions open other screens under request 800,
 * and onActivityResult stores what they return. saveAction runs check, builds the CompareData and
 * sends it. handlerMessage reacts to codes 1 to 4. The shared fields isQantityCurrent,
 * lineType1/lineType2, phase and dateFormat decide both what is shown and how the device ids are
 * encoded.
 */
package com.zalnovex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnovex.R;
import com.zalnovex.application.SysApplication;
import com.zalnovex.model.DatePick;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.JudgeDate;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.CompareData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 电量/电流对比配置信息添加/修改界面.
 * */
public class CompareSettingActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{

	/**消息对象*/
	private HandlerUtil.HandlerMessage handler;
	/**对比配置对象*/
	private CompareData compareData;
	/**设备、日期和类型显示控件*/
	private TextView mac1View,mac2View,date1View,date2View,mac3View,type;
	/**名称和阈值输入框*/
	private EditText nameView,currentView,quantity;
	/** 开始和结束日期*/
	private String dateTime1,dateTime2;
	/**时间格式化工具类*/
	private DateFormat dateFormat;
	/**
	 * Pattern string matching dateFormat, set in selectDateAction and passed to JudgeDate.isDate.
	 */
	private String format;
	/**自定义等待界面对象*/
	private Dialog dialog;

	/**是否是电量对比*/
	private boolean isQantityCurrent = true;
	/**对比相位 1--A,2--B,3--C*/
	private int phase = 1;
	/**线路类型*/
	private int lineType1 = 1,lineType2 = 1;
	/**设备名称*/
	private String address1="",address2="";
	/**设备相位*/
	private String phase1 = "a",phase2 = "a";
	/**相位选择按钮*/
	private Button button1,button2;
	/**对比类型选项*/
	private List<String> list = new ArrayList<String>();
	/**时间和日期设置布局*/
	private DatePick datePick;
	/**
	 * Device and channel of a type "2" setting, filled from result code 700 or from the stored
	 * data.
	 */
	private String mac3,ChannelName,ChannelId;

	/**电量/电流对比显示布局*/
	private LinearLayout llCurrent, llQuantity;
	@Override
	public void handlerMessage(Message msg) {
		// Any reply closes the loading dialog shown before a request, whatever its code.
		if(dialog != null){
			dialog.dismiss();
		}
		switch (msg.what) {
			case 1:///修改和添加对比配置
				Intent intent = new Intent();
				if(compareData != null){
					// For type "1" the ids already carry the suffixes set in saveAction; only the
					// display names address1/address2 are attached, and these stay "" unless they
					// came with the incoming data.
					if(isQantityCurrent){
						String ms1 = compareData.getDevice1();
						String ms2 =  compareData.getDevice2();
						compareData.setDevice1(ms1);
						compareData.setDevice2(ms2);
						compareData.setName1(address1);
						compareData.setName2(address2);
					}else{
						// For type "2" the stored ids are the raw mac3 and ChannelId, and
						// ChannelName becomes the title.
						String c1 = mac3;
						String c2 = ChannelId;
						compareData.setDevice1(c1);
						compareData.setDevice2(c2);
						compareData.setName1(address1);
						compareData.setName2(address2);
						compareData.setTitle(ChannelName);
					}
					Bundle b = new Bundle();
					b.putSerializable("Data", compareData);
					intent.putExtras(b);
				}
				// The broadcast carries the saved data under "Data" to whichever receivers listen
				// on this action; the screen then closes.
				intent.setAction("nupdate.compare.setting");
				this.sendBroadcast(intent);
				ToastUtils.showCenterViewToast(this, getString(R.string.toast_save_success),Toast.LENGTH_SHORT);
				finish();
				break;
			case 2:
				ToastUtils.showCenterViewToast(this, getString(R.string.toast_save_failure),Toast.LENGTH_LONG);
				break;
			case 3:///第一次加载判断设备线路类型
				// "type" says which device slot (1 or 2) the reply is about; lineType 380 maps
				// that slot to 2, any other value to 1.
				Bundle bundle = msg.getData();
				int mark = bundle.getInt("type");
				int line = bundle.getInt("lineType");

				if(mark == 1){
					lineType1 = line == 380?2:1;
				}else{
					lineType2 = line == 380?2:1;
				}
				// Phase resets to A whenever a device changes. Only a slot with lineType 2 facing
				// a slot with lineType 1 gets a visible phase button, e.g. lineType1=2 and
				// lineType2=1 shows button1 only.
				phase = 1;
				button1.setVisibility(View.GONE);
				button2.setVisibility(View.GONE);

				if(lineType1 != lineType2){
					if(lineType1==2){
						button1.setVisibility(View.VISIBLE);
					}
					else{
						button2.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 4:
				String message = msg.getData().getString("message");
				// A failure toast appears only when the message is missing or empty; a non-empty
				// message shows nothing.
				if(message == null||message.length()==0){
					ToastUtils.showCenterViewToast(this, getString(R.string.toast_save_failure),Toast.LENGTH_LONG);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// No "Data" extra means a new setting; with it, the screen edits the existing one.
		compareData = (CompareData) intent.getSerializableExtra("Data");
		if(compareData != null){
			address1 = compareData.getName1();
			address2 = compareData.getName2();

			// Only type "1" selects the two-device layout; any other value selects the
			// device-and-channel layout.
			if(compareData.getType().equals("1")){
				isQantityCurrent = true;
			}else{
				isQantityCurrent = false;
			}
		}
		// The layout must be set before findViewById; initDatas then writes into these views.
		this.setContentView(R.layout.compare_setting);
		this.handler = new HandlerUtil.HandlerMessage(this);
		mac1View = (TextView) this.findViewById(R.id.mac1);
		mac2View = (TextView) this.findViewById(R.id.mac2);
		date1View = (TextView) this.findViewById(R.id.date1);
		date2View = (TextView) this.findViewById(R.id.date2);
		nameView = (EditText)this.findViewById(R.id.name);
		currentView = (EditText)this.findViewById(R.id.current);

		button1 = (Button) this.findViewById(R.id.button1);
		button2 = (Button) this.findViewById(R.id.button2);

		llCurrent = (LinearLayout) this.findViewById(R.id.ll_current);
		llQuantity = (LinearLayout) this.findViewById(R.id.ll_quantity);
		mac3View = (TextView) this.findViewById(R.id.mac3);
		quantity = (EditText) this.findViewById(R.id.quantity);

		type = (TextView) this.findViewById(R.id.type);
		if(isQantityCurrent){
			llCurrent.setVisibility(View.VISIBLE);
			llQuantity.setVisibility(View.GONE);
			type.setText(R.string.compare_electric_quantity);
		}
		else{
			llCurrent.setVisibility(View.GONE);
			llQuantity.setVisibility(View.VISIBLE);
			type.setText(R.string.compare_electric_current);
		}
		// The order matters: index 0 in typeAction means type "1" and index 1 means type "2".
		list.add(getString(R.string.compare_electric_quantity));
		list.add(getString(R.string.compare_electric_current));

		initDatas();
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops queued messages so no late reply touches views after the screen is destroyed.
		handler.removeCallbacksAndMessages(null);
		SysApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// All pickers use request 800, so the result code tells them apart: 500 fills device slot
		// 1, 600 fills slot 2, and 700 is a channel. 500 and 600 also ask for the line type, which
		// comes back as message 3.
		if(requestCode == 800&&resultCode == 500){
			String name = data.getStringExtra("projectMac");
			mac1View.setText(name);
			dialog = Tooles.createLoadingDialog(this,getString(R.string.dialog_wait_moment));
			dialog.show();
			IntefaceManager.sendCompareDeviceType(1,name,handler);
		}
		else if(requestCode == 800&&resultCode == 600){
			String name = data.getStringExtra("projectMac");
			mac2View.setText(name);
			dialog = Tooles.createLoadingDialog(this,getString(R.string.dialog_wait_moment));
			dialog.show();
			IntefaceManager.sendCompareDeviceType(2,name,handler);
		}
		else if(requestCode == 800&&resultCode ==700){
			mac3 = data.getStringExtra("mac3");
			ChannelName = data.getStringExtra("name");
			ChannelId=data.getStringExtra("ChannelId");
			mac3View.setText(mac3+"("+ChannelName+")");
		}
	}

	/**
	 * 初始化信息.
	 *
	 */
	private void initDatas(){
		// Defaults are today and tomorrow in the current pattern; in yyyy-MM both can show the
		// same month, e.g. on the 10th and 11th.
		if(isQantityCurrent){
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}else{
			dateFormat = new SimpleDateFormat("yyyy-MM");
		}
		Date date = new Date();
		dateTime1 = dateFormat.format(date);

		Calendar c = new GregorianCalendar();
		c.setTime(date);
		c.add(Calendar.DATE, 1);
		Date time = c.getTime();
		dateTime2 = dateFormat.format(time);

		if(compareData != null){
			String configName = compareData.getConfigName();
			String effectDate = compareData.getEffectDate();
			String invalidDate = compareData.getInvalidDate();

			if(compareData.getType().equals("1")){
				String device1 = compareData.getDevice1();
				String device2 = compareData.getDevice2();
				String threshold = compareData.getThreshold();

				String ms1 = ""; String ms2 = "";

				// Stored ids look like "mac_suffix"; an id without "_" leaves the shown mac empty
				// and the phase at "a".
				if(device1.length() > 0&&device1.split("_").length>1){
					String[] deviceStr = device1.split("_");
					ms1 = deviceStr[0];
					phase1 = deviceStr[1];
				}

				if(device2.length() > 0&&device2.split("_").length>1){
					String[] deviceStr = device2.split("_");
					ms2 = deviceStr[0];
					phase2 = deviceStr[1];
				}

				// This reverses the encoding used by saveAction. "abc" on both sides means both
				// are 2. Differing single letters mean the side still on "a" is single-line and
				// the other is 2, with its letter giving the phase. E.g. "a" and "c" give
				// lineType2=2, phase=3 and show button2. Equal letters leave both at 1.
				if(phase1.length()==3&&phase2.length()==3){
					lineType1 = 2;
					lineType2 = 2;
				}else if(phase1.length()==1&&phase2.length()==1){
					if(!phase1.equals(phase2)){
						if(phase1.equals("a")){
							lineType2 = 2;
							if(phase2.equals("b")){
								phase = 2;
							}else{
								phase = 3;
							}
							button2.setVisibility(View.VISIBLE);
						}else{
							lineType1 = 2;
							if(phase1.equals("b")){
								phase = 2;
							}else{
								phase = 3;
							}
							button1.setVisibility(View.VISIBLE);
						}
					}
				}

				mac1View.setText(ms1);
				mac2View.setText(ms2);
				currentView.setText(threshold);
				if(effectDate != null && effectDate.length()>0){
					dateTime1 = effectDate;
				}

				if(invalidDate != null&& invalidDate.length()>0){
					dateTime2 = invalidDate;
				}
			}else{
				String device1 = compareData.getDevice1();
				String device2 = compareData.getDevice2();
				String title = compareData.getTitle();
				String threshold = compareData.getThreshold();

				mac3 = device1;
				ChannelId = device2;
				ChannelName=title;

				// The parentheses match the "mac(name)" form that onActivityResult shows for code
				// 700.
				if(title != null && title.length()>0)
					title = "(" + title + ")";
				
				mac3View.setText(device1+title);
				quantity.setText(threshold);
				if(effectDate != null && effectDate.length()>0){
					dateTime1 = effectDate;
				}
				// 电流对比只保留年月
				if(dateTime1.length() > 9){
					dateTime1 = dateTime1.substring(0, dateTime1.length()-3);
				}

				if(invalidDate != null&& invalidDate.length()>0){
					dateTime2 = invalidDate;
				}
				if(dateTime2.length() > 9){
					dateTime2 = dateTime2.substring(0, dateTime2.length()-3);
				}
			}
			nameView.setText(configName);
		}
		// Runs for both new and edited settings, so the date fields are never left blank here.
		date1View.setText(dateTime1);
		date2View.setText(dateTime2);
	}

	/**
	 * 返回.
	 *
	 * @param v
	 */
	public void backAction(View v) {
		finish();
	}

	/**
	 * 保存对比配置.
	 *
	 * @param v
	 */
	public void saveAction(View v) {
		// Nothing is built or sent unless every check passes; check shows its own toast on
		// failure.
		if(check()){
			String name = nameView.getText().toString();
			String mac1 = mac1View.getText().toString();
			String mac2 = mac2View.getText().toString();
			String current = currentView.getText().toString();
			String date1 = date1View.getText().toString();
			String date2 = date2View.getText().toString();
			String quantity1 = quantity.getText().toString();

			if(compareData == null){
				compareData = new CompareData();
			}

			// Each id gets a suffix. Both sides on 2 give "abc"/"abc", and both on 1 give "a"/"a".
			// Mixed sides put the chosen phase letter on the side with 2 and "a" on the other.
			// E.g. lineType1=2, lineType2=1, phase=2 gives "mac1_b" and "mac2_a".
			if(isQantityCurrent){
				// 设备编号后缀为相位：三相设备取所选相位，单相设备为 a
				String ms1 = "abc";
				String ms2 = "a";
				if(lineType1==2&&lineType2==2){
					ms1 = "abc";
					ms2 = "abc";
				}else{
					if(lineType1==lineType2){
						ms1 = "a";
					}else{
						if(lineType1==2){
							ms1  = "a";
							if(phase == 2){
								ms1  = "b";
							}
							else if(phase == 3){
								ms1  = "c";
							}
						}else{
							ms1 = "a";
							ms2 = "a";
							if(phase == 2){
								ms2  = "b";
							}
							else if(phase == 3){
								ms2  = "c";
							}

						}
					}
				}
				String deviceid1 = mac1+"_"+ms1;
				String deviceid2 = mac2+"_"+ms2;
				compareData.setType("1");
				compareData.setDevice1(deviceid1);
				compareData.setDevice2(deviceid2);
				compareData.setThreshold(current);
			}else{
				// Type "2" stores the raw device and channel id with no suffix.
				compareData.setType("2");
				compareData.setDevice1(mac3);
				compareData.setDevice2(ChannelId);
				compareData.setThreshold(quantity1);
			}
			
			// The dates are saved as shown, so a type "2" setting keeps month-only strings.
			compareData.setConfigName(name);
			compareData.setEffectDate(date1);
			compareData.setInvalidDate(date2);
			
			// The dialog is closed in handlerMessage when a reply arrives.
			dialog = Tooles.createLoadingDialog(this,getString(R.string.dialog_wait_moment));
			dialog.show();
			
			IntefaceManager.sendUpdateCompareConfig(this, compareData, handler);
		}
	}

	/**
	 * 选择设备和channel.
	 *
	 * @param v
	 */
	public void selectMacAction(View v) {
		// The view tag picks the slot. "type" 1 or 2 goes with the current macs, and the result
		// comes back to onActivityResult under request 800.
		String tag = (String)v.getTag();
		Intent intent = new Intent(this,DeviceListActivity.class);

		String mac1 = mac1View.getText().toString();
		String mac2 = mac2View.getText().toString();

		intent.putExtra("projectCode", StaticDatas.ProjectCode);
		if(tag.equals("1")){
			intent.putExtra("mac", mac1);
			intent.putExtra("mac1", mac2);
			intent.putExtra("type", 1);
		}
		else{
			intent.putExtra("mac", mac1);
			intent.putExtra("mac1", mac1);
			intent.putExtra("type", 2);
		}
		startActivityForResult(intent, 800);
	}
	
	/**
	 * 选择设备和channel.
	 * @param v
	 */
	public void selectMac3Action(View v) {
		// Passes the current device and channel to the picker; its result arrives with code 700.
		Intent intent = new Intent(this,CompareChannelActivity.class);			
		intent.putExtra("mac3", mac3);
		intent.putExtra("ChannelId",ChannelId);
		startActivityForResult(intent, 800);
	
	}

	/**
	 * 选择对比的类型.
	 *
	 * @param v
	 */
	public void typeAction(View v) {
		// Choosing a type swaps the layouts and resets both dates to today in the new pattern. The
		// inner if/else just repeats the branch already taken, and any exception is swallowed.
		SmallDialog sdialog=new SmallDialog();
		sdialog.dialog(this, getString(R.string.str_select), list);
		sdialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
			@Override
			public void ItemClick(int index) {
				try{
					if(index == 0){
						isQantityCurrent = true;
						llCurrent.setVisibility(View.VISIBLE);
						llQuantity.setVisibility(View.GONE);
						type.setText(R.string.compare_electric_quantity);
						
						if(isQantityCurrent){
							dateFormat = new SimpleDateFormat("yyyy-MM-dd");
						}else{
							dateFormat = new SimpleDateFormat("yyyy-MM");
						}
						Date date = new Date();
						dateTime1 = dateFormat.format(date);
						dateTime2 = dateFormat.format(date);
						date1View.setText(dateTime1);
						date2View.setText(dateTime2);
					}
					else{
						isQantityCurrent = false;
						llCurrent.setVisibility(View.GONE);
						llQuantity.setVisibility(View.VISIBLE);						
						type.setText(R.string.compare_electric_current);
						
						if(isQantityCurrent){
							dateFormat = new SimpleDateFormat("yyyy-MM-dd");
						}else{
							dateFormat = new SimpleDateFormat("yyyy-MM");
						}
						Date date = new Date();
						dateTime1 = dateFormat.format(date);
						dateTime2 = dateFormat.format(date);
						date1View.setText(dateTime1);
						date2View.setText(dateTime2);
					}
				}catch(Exception e){}
			}
		});		
	}
	
	/**
	 * 选择时间.
	 *
	 * @param v
	 */
	public void selectDateAction(View v) {
		// The field to read is date2View only for tag "4", while the confirm handler writes
		// date1View only for tag "3".
		String tag = (String)v.getTag();
		TextView view = date1View;
		if(tag.equals("4")){
			view = date2View;
		}

		if(isQantityCurrent){
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			format = "yyyy-MM-dd";
		}else{
			dateFormat = new SimpleDateFormat("yyyy-MM");
			format = "yyyy-MM";
		}

		String datetime1 = view.getText().toString();
		// An empty field falls back to today for the start, or tomorrow otherwise.
		if(datetime1 == null||datetime1.length() == 0){
			if(tag.equals("3")){
				Date date = new Date();
				datetime1 = dateFormat.format(date);
			}else{
				Date date = new Date();
				Calendar c = new GregorianCalendar();
				c.setTime(date);
				c.add(Calendar.DATE, 1);
				Date time = c.getTime();
				datetime1 = dateFormat.format(time);
			}
		}
		// Text that does not match the current pattern stops here with no dialog.
		if(!JudgeDate.isDate(datetime1, format))
			return;

		try{
			Calendar calendar=Calendar.getInstance();
			calendar.setTime(dateFormat.parse(datetime1));
			View setTimeView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
			// The picker gets mode 1 for type "1" and mode 2 for type "2", matching the pattern
			// chosen above.
			if(isQantityCurrent){
				datePick = new DatePick(setTimeView, 1,this);
			}
			else{
				datePick = new DatePick(setTimeView, 2,this);
			}

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			datePick.screenheight = dm.heightPixels;
			int year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based and is passed on unchanged to initDateTimePicker.
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			datePick.initDateTimePicker(year, month, day);
			new AlertDialog.Builder(this).setTitle(R.string.dialog_selection_date).setView(setTimeView)
					.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,int which) {
							// The chosen text is shown directly and is only checked when saved.
							String time = datePick.getTime();
							if(tag.equals("3")){
								date1View.setText(time);
							}else{
								date2View.setText(time);
							}
						}
					})
					.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int whichButton) {}
					}).show();

		}catch(Exception e){}
	}

	/**
	 * 选择相位.
	 *
	 * @param v
	 */
	public void selectPhaseAction(View v){
		String[] phases={getString(R.string.dialog_aphase),getString(R.string.dialog_bphase),getString(R.string.dialog_cphase)};
		// Maps phase 1 to 3 onto list index 0 to 2 so the current phase is preselected; the choice
		// only matters in saveAction when the two line types differ.
		int pos = 0;
		if(phase > 0)
			pos = phase -1;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialog_comparative_phase);
		builder.setSingleChoiceItems(phases, pos,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				phase=which+1;
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * 校验配置信息.
	 *
	 */
	private boolean check(){
		// Checks run in this order: name, then the fields of the current type, then that both
		// dates are present. The first failure shows a toast and returns false.
		String name = nameView.getText().toString();
		String mac1 = mac1View.getText().toString();
		String mac2 = mac2View.getText().toString();
		String current = currentView.getText().toString();
		String date1 = date1View.getText().toString();
		String date2 = date2View.getText().toString();
		String mac3=mac3View.getText().toString();
		String quantity1 = quantity.getText().toString();
		if(name == null||name.length() == 0){
			Toast.makeText(this, R.string.toast_name,Toast.LENGTH_SHORT).show();
			return false;
		}

		if(isQantityCurrent){
			int dayCount = 0;
			try{
				// If parsing throws, dayCount stays 0 and the order test passes; empty dates are
				// then caught by the final checks.
				dayCount = Tooles.getdaysInterval(date1,date2);
			}catch(ParseException e){}

			if(mac1 == null||mac1.length() == 0){
				Toast.makeText(this, R.string.toast_selection_device1,Toast.LENGTH_SHORT).show();
				return false;
			}

			if(mac2 == null||mac2.length() == 0){
				Toast.makeText(this, R.string.toast_selection_device2,Toast.LENGTH_SHORT).show();
				return false;
			}

			if(current == null||current.length() == 0){
				Toast.makeText(this, R.string.toast_current_difference,Toast.LENGTH_SHORT).show();
				return false;
			}else{
				// isNumber runs before parseFloat, so only text that passed it is parsed.
				if(!Tooles.isNumber(current)){
					Toast.makeText(this, R.string.toast_formatting_error,Toast.LENGTH_SHORT).show();
					return false;
				}
			}

			// The threshold must be strictly positive, e.g. "0" and "-1.5" are rejected.
			if(Float.parseFloat(current) < 0||Float.parseFloat(current) == 0){
				Toast.makeText(this, R.string.toast_difference_greater_than0,Toast.LENGTH_SHORT).show();
				return false;
			}

			// A negative interval means the end date comes before the start.
			if(dayCount < 0){
				Toast.makeText(this, R.string.toast_start_end_time,Toast.LENGTH_SHORT).show();
				return false;
			}
		}else{
			int dayCount = 0;
			try{
				// Type "2" dates are month-only, so a separate interval helper is used for them.
				dayCount = Tooles.getdaysInterval2(date1,date2);
			}catch(ParseException e){}

			if(mac3 == null||mac3.length() == 0){
				Toast.makeText(this, R.string.toast_selection_device3,Toast.LENGTH_SHORT).show();
				return false;
			}
			if(quantity1 == null||quantity1.length() == 0){
				Toast.makeText(this, R.string.toast_current_current,Toast.LENGTH_SHORT).show();
				return false;
			}else{
				if(!Tooles.isNumber(quantity1)){
					Toast.makeText(this, R.string.toast_formatting_error1,Toast.LENGTH_SHORT).show();
					return false;
				}
			}
			if(Float.parseFloat(quantity1) < 0||Float.parseFloat(quantity1) == 0){
				Toast.makeText(this, R.string.toast_difference_greater_than1,Toast.LENGTH_SHORT).show();
				return false;
			}	
			if(dayCount < 0){
				Toast.makeText(this, R.string.toast_start_end_time,Toast.LENGTH_SHORT).show();
				return false;
			}
		}
	
	
		
		// The date presence checks come last and apply to both types.
		if(date1 == null||date1.length() == 0){
			Toast.makeText(this, R.string.toast_start_date,Toast.LENGTH_SHORT).show();
			return false;
		}

		if(date2 == null||date2.length() == 0){
			Toast.makeText(this, R.string.toast_end_date,Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
