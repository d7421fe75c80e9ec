/*
 * Shows the circuits of one distribution box in a grid, lets the user select one, and displays its
 * alarm state, on/off state and readings in a header. The user can also send open/close, mute,
 * reset or trip commands, each after a confirmation dialog. onCreate reads the box from the
 * intent, seeds the grid from the shared StaticDatas.realTimeData, requests a login by mac,
 * registers a receiver and starts a RealTime session. Later "con.update.realtime" broadcasts
 * replace the shared data, and updateView re-filters the circuits, keeps the selection and redraws
 * the screen. onDestroy must undo all of this: it kills the session, clears the shared data,
 * unregisters the receiver and sends the rate-off request.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnovex.R;
import com.zalnovex.adapter.SwitchAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.RealTime;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.QueryBoxesData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.CustomDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SwitchOperationActivity extends BaseActivity  implements
HandlerUtil.OnReceiveMessage {
	private GridView listView;
	/**
	 * Filled only by getVisibilityDatas with circuits whose visibility is 1, and public, so other
	 * objects holding this activity can read it.
	 */
	public List<ChannelData> datas;						//回路开关数据
	private SwitchAdapter adapter;							//回路开关适配器
	/**
	 * The circuit shown in the header and targeted by switch and detail actions; null until the
	 * first data arrives or an item is clicked.
	 */
	public ChannelData channelData = null;
	private QueryBoxesData qbd = null;				//选取的设备
	/**
	 * Stays empty when the intent extra is missing, which makes openConnection, updateData and the
	 * destroy-time rate request do nothing.
	 */
	private String mac = "";							//设备编号
	private String failedMessage;
	private LinearLayout aldLayout,bottomView;
	private TextView nameView,aldView, apView, atView, aaView, avView,tvSwitch;
	private Button switchButton;
	private View lineView;
	private MyBroadcastReciver myBroadcastRecive;		//广播接收器
	private RealTime realTime;							//实时连接session
	private HandlerUtil.HandlerMessage handler;                  //静态handler处理
	private RelativeLayout loadingBgView;
	/**
	 * Defaults to "0", so if the box extra cannot be read, check() treats the box as offline and
	 * blocks switching.
	 */
	private String isOnline="0";                 //在线情况
	private Dialog loadingDialog = null;
	private ImageView btnRefresh;
	private LinearLayout llRefresh;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.switch_operation);
		handler = new HandlerUtil.HandlerMessage(this);

		// A missing or wrong extra throws here and is swallowed, leaving qbd null and mac empty
		// instead of crashing the screen.
		try {
			qbd = (QueryBoxesData)getIntent().getSerializableExtra("QueryBoxesData");
			mac = qbd.getMac();
			StaticDatas.macName=qbd.getName();
			isOnline=qbd.getOnline();//在线情况
		} catch (Exception e) {
		}
		
		loadingBgView = (RelativeLayout)findViewById(R.id.switchview_loadingbg);
		listView = (GridView)findViewById(R.id.switchview_list);
		bottomView = (LinearLayout)findViewById(R.id.switchview_bottom);
		aldLayout = (LinearLayout)findViewById(R.id.realtime_ald_layout);
		nameView = (TextView)findViewById(R.id.realtime_name);
		lineView =findViewById(R.id.line);
		aldView = (TextView)findViewById(R.id.realtime_ald);
		apView = (TextView)findViewById(R.id.realtime_ap);
		atView = (TextView)findViewById(R.id.realtime_at);
		aaView = (TextView)findViewById(R.id.realtime_aa);
		avView = (TextView)findViewById(R.id.realtime_av);
		switchButton = (Button)findViewById(R.id.switch_button);
		tvSwitch = (TextView)findViewById(R.id.tv_switch);
		ImageButton ibLimit = (ImageButton)findViewById(R.id.ibLimit);
		
		// The limit button is shown only for an account with parameter rights; without account
		// data it stays hidden.
		if (StaticDatas.accountData != null) {
			if (StaticDatas.accountData.isParameter()) {
				ibLimit.setVisibility(View.VISIBLE);
			} else {
				ibLimit.setVisibility(View.GONE);
			}
		} else {
			ibLimit.setVisibility(View.GONE);
		}
		
		btnRefresh = (ImageView)findViewById(R.id.btnRefresh);
		llRefresh = (LinearLayout)findViewById(R.id.llRefresh);
		
		// When shared real-time data already exists, the grid and header appear at once; otherwise
		// the loading background stays visible until updateView runs on the first broadcast.
		try {
			if (StaticDatas.realTimeData != null) {
				getVisibilityDatas();
				if(datas.size() > 0){
					channelData = datas.get(0);	
					showChannelData();
				}
				
				loadingBgView.setVisibility(View.GONE);
				adapter = new SwitchAdapter(this);
				listView.setAdapter(adapter);
			}
		} catch (NullPointerException e) {
		}
			
		// Runs even with an empty mac, so the login request is sent whether or not the extra was
		// read.
		getDatas();
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("con.update.realtime");
		intentFilter.addAction("con.open.realtime");
		intentFilter.addAction("con.close.realtime");
		
		myBroadcastRecive = new MyBroadcastReciver();
		registerReceiver(myBroadcastRecive, intentFilter);
		
		//打开实时session
		openConnection();
		SysApplication.getInstance().addActivity(this);
	}


	@Override
	public void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//关闭实时session
		closeConnection();
		// Clears the shared snapshot so the next box screen does not start from this box's
		// circuits.
		StaticDatas.realTimeData = null;
		//取消注册广播
        if (myBroadcastRecive != null) {
			unregisterReceiver(myBroadcastRecive);
		}
		// Pairs with the sendBoxesRate(true) in updateData, switching the rate request off for
		// this mac.
		if(mac != null && mac.length() > 0)IntefaceManager.sendBoxesRate(false,mac);
		//结束未执行的handler消息
		handler.removeCallbacksAndMessages(null);
		SysApplication.getInstance().removeActivity(this);
	}

	@Override
	public void handlerMessage(Message msg) {
		
		// Messages 7 and 8 both close the loading dialog opened by resetAction, but only 7
		// confirms to the user with a toast; 1001 reloads data from the cache file.
		switch (msg.what) {
		case 8:
			if(loadingDialog != null)loadingDialog.dismiss();
			break;
		case 7://远程消音成功
			if(loadingDialog != null)loadingDialog.dismiss();
			ToastUtils.showLeftBottomViewToast(this, getString(R.string.toast_submitted), Toast.LENGTH_SHORT);
			break;
		case 1001:
			
			updateData();
			break;
		}
	}
	
	/**设置顶部背景色，文字描述**/
	private void  showChannelData(){
		if(channelData == null) return;
		boolean oc = channelData.isOc();
		String type = channelData.getType();
		String suffix;
		
		// Types "120" and "180" get a read-only status label and a refresh control instead of the
		// switch button; all other types show the button only when the account allows control.
		if (type != null&&(type.equals("120")||type.equals("180"))) {
			switchButton.setVisibility(View.GONE);
			tvSwitch.setVisibility(View.VISIBLE);
			llRefresh.setVisibility(View.VISIBLE);
		} else {
			switchButton.setVisibility(View.VISIBLE);
			tvSwitch.setVisibility(View.GONE);
			llRefresh.setVisibility(View.GONE);
			
			try {
				if (StaticDatas.accountData != null) {
					if (StaticDatas.accountData.isEnableCtl()) {
						switchButton.setVisibility(View.VISIBLE);
						tvSwitch.setVisibility(View.GONE);
					} else {
						switchButton.setVisibility(View.GONE);
						tvSwitch.setVisibility(View.GONE);
					}
				} else {
					switchButton.setVisibility(View.GONE);	
				}
				
			} catch (Exception e) {
				switchButton.setVisibility(View.GONE);
			}
		}
		
		
		// Alarm state 1 shows the alarm style, 2 the pre-alarm style, and any other value the
		// normal style.
		int alarm = Tooles.getAlarmState(channelData.getAlarm());
		if(alarm == 1){//告警
			tvSwitch.setText(getString(R.string.security_legend7));
			tvSwitch.setTextColor(getResources().getColor(R.color.switch_alarm));
			tvSwitch.setBackgroundResource(R.drawable.switch_circular1);
		}else if(alarm == 2){//预警
			tvSwitch.setText(getString(R.string.security_legend6));
			tvSwitch.setTextColor(getResources().getColor(R.color.switch_pre_alarm));
			tvSwitch.setBackgroundResource(R.drawable.switch_circular2);
		}else{
			tvSwitch.setText(getString(R.string.mac_normal));
			tvSwitch.setTextColor(getResources().getColor(R.color.switch_normal));
			tvSwitch.setBackgroundResource(R.drawable.switch_circular0);
		}
		
		// When the circuit is connected (oc true), the button gets the "off" drawable, because
		// pressing it would open the circuit; the disconnected case is the reverse.
		if(oc){
			suffix = " · "+getString(R.string.str_connected);
			bottomView.setBackgroundColor(0xfff77c55);
			lineView.setBackgroundColor(0xfffbbda9);
			switchButton.setBackgroundResource(R.drawable.switch_but_off);
		}else{
			suffix = " · "+getString(R.string.str_break_off);
			bottomView.setBackgroundColor(0xff7ac058);
			lineView.setBackgroundColor(0xffbce0ab);
			switchButton.setBackgroundResource(R.drawable.switch_but_on);
		}

		//判断是否显示泄漏电流
		if(channelData.getLeakageFlag() == 0){
			aldLayout.setVisibility(View.GONE);
		}else{
			aldLayout.setVisibility(View.VISIBLE);
		}
		
		
		String name = channelData.getName();
		if(name != null && name.length() > 0) nameView.setText(name+suffix);
		String ald = channelData.getA_ld();
		String ap = channelData.getA_p();
		String at = channelData.getA_t();
		String aa = channelData.getA_a();
		String av = channelData.getA_v();
		
		int fald = 0;
		int fp = 0;
		int ft = 0;
		float fa = 0;
		int fv = 0;
		
		// Readings are parsed as floats and cast to int, which truncates toward zero: "12.7" shows
		// 12, "-3.9" shows -3. Null or empty strings show 0, and a non-numeric value throws
		// NumberFormatException, which is not caught here.
		if(ald != null && ald.length() > 0)fald = (int)Float.parseFloat(ald);
		if(ap != null && ap.length() > 0)fp = (int)Float.parseFloat(ap);
		if(at != null && at.length() > 0)ft = (int)Float.parseFloat(at);
		if(aa != null && aa.length() > 0)fa = Float.parseFloat(aa);;
		if(av != null && av.length() > 0)fv = (int)Float.parseFloat(av);
		
		aldView.setText(""+fald);
		apView.setText(""+fp);
		atView.setText(""+ft);
		// The current value is shown as the raw string, so its decimals are kept, unlike the other
		// readings.
		aaView.setText(aa);
		avView.setText(""+fv);
	}
	
	/**
	 * 返回键
	 * @param v
	 */
	public void backAction(View v){
		finish();
	}


	/**
	 * 限值设置
	 * @param v
	 */
	public void limitAction(View v){
		// Any failure while building or starting the intent is swallowed; the circuit extras are
		// added only when a circuit is selected.
		try {
			Intent intent = new Intent(this,SwitchDetailActivity.class);
			intent.putExtra("mac", mac);
			intent.putExtra("isOnline", isOnline);
			if(channelData != null) {
				intent.putExtra("linename", channelData.getName());
				intent.putExtra("totalChannelId", channelData.getTotalChannelId());
				intent.putExtra("addr", channelData.getAddr());
			}
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * 子项点击事件
	 * @param v
	 */
	public void itemClickAction(View v){
		// Relies on each grid item view carrying its ChannelData as its tag; a view without one
		// leaves channelData null and changes nothing on screen.
		channelData = (ChannelData)v.getTag();
		if(channelData != null){	
			showChannelData();
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Forwards the popup's chosen tag to resetAction; the position argument is ignored.
	 */
	ControlPopupWindow.PopupListener listener = new ControlPopupWindow.PopupListener() {
		
		@Override
		public void onPopupClick(String tag, int position) {
			resetAction(tag);
		}
	};
	
	/**
	 * 打开浮层
	 * @param v
	 */
	public void controlAction(View v){
		ControlPopupWindow cWindow = new ControlPopupWindow(this, v, btnRefresh,2);
		cWindow.setPopupListener(listener);
		cWindow.show();
	}
	
	
	public void resetAction(final String tag){
		String title = "";
		// Tags are matched against the exact command strings, so the popup must pass these same
		// strings.
		switch (tag) {
		case "消音":
			title = getString(R.string.dialog_title2)  +getString(R.string.str_equipment_control1)+"?";
			break;
		case "复位":
			title = getString(R.string.dialog_title2)  +getString(R.string.str_equipment_control2)+"?";
			break;
		case "分闸":
			title = getString(R.string.dialog_title2)  +getString(R.string.str_equipment_control5)+"?";
			break;
		}
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage(title);
		builder.setTitle(getString(R.string.dialog_message));
		builder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
					
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// A mac shorter than two characters aborts after the dialog has already
					// closed, without any message.
					if(mac == null || mac.length() < 2)return;
					loadingDialog=Tooles.createLoadingDialog(SwitchOperationActivity.this,getString(R.string.dialog_wait_moment));
					loadingDialog.show();
					switch (tag) {
					case "消音":
						// For mute and reset, the loading dialog stays open until handlerMessage
						// receives 7 or 8.
						IntefaceManager.sendBoxsChnlControl(tag,mac,"REMOTE_MUTE",handler);
						break;
					case "复位":
						IntefaceManager.sendBoxsChnlControl(tag,mac,"CLEAR_ALARM",handler);
						break;
					case "分闸":
						// Trip is sent with a fixed "1" in place of a circuit id and false as the
						// state; the loading dialog is dismissed right away rather than waiting
						// for a handler message.
						IntefaceManager.sendOpenClose(mac, "1",false ,handler);
						if(loadingDialog!=null){
							loadingDialog.dismiss();
						}
						break;
					}
				}
			});
		
		builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		builder.create().show();
	}

	
	
	
	
	/**
	 * 开关操作
	 * @param v
	 */
	public void switchAction(View v){
		// check() shows its own toast when it refuses, so no dialog appears in that case.
		if(check(channelData)){
			// Captures the selection, so clicking another item while the dialog is open does not
			// change which circuit receives the command.
			final ChannelData data = channelData;
			String name = data.getName();
			String title = getString(R.string.dialog_determine_open)+name+"？";
			failedMessage = name + getString(R.string.dialog_decide_openfailure);
			if(data.isOc()){
				title = getString(R.string.dialog_decide_shut_off)+name+"？";
				failedMessage = name + getString(R.string.dialog_decide_closefailure);
			}
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle(getString(R.string.dialog_message));
			builder.setMessage(title);
			builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setPositiveButton(getString(R.string.dialog_confirm),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Sends the opposite of the current state: a connected circuit (isOc
							// true) is sent false, a disconnected one true.
							boolean state = !data.isOc();
						    IntefaceManager.sendOpenClose(mac,data.getInfoId(),state,handler);
						}
					});

			builder.create().show();
		}
	}
	
	
	/**
	 * 回路详情
	 * @param v
	 */
	public void detailClickAction(View v){
		// Needs both shared data, for the timestamp, and a selected circuit; otherwise the click
		// does nothing.
		if(StaticDatas.realTimeData == null || channelData == null) return;
		String time = StaticDatas.realTimeData.getDateTime();
        Intent intent = new Intent(SwitchOperationActivity.this, SwitchDetailActivity.class);
		intent.putExtra("Time", time);
		Bundle bundle = new Bundle();
		bundle.putSerializable("Data", channelData); 
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	/**
	 * Rules are tested in order, and the first failure shows its toast and returns false: no
	 * network, box offline, no circuit selected, circuit with control disabled and not connected,
	 * and finally a control value of 0.
	 */
	private boolean  check(ChannelData info){
		if(Tooles.checkNetState(this)==0){
			Toast.makeText(this, getString(R.string.toast_connection_network), Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if(isOnline != null&& isOnline.equals("0")){
	 		Toast.makeText(this, getString(R.string.toast_not_online), Toast.LENGTH_SHORT).show();
	 		return false;
		 }
		
		if(info == null){
			Toast.makeText(this, getString(R.string.toast_line), Toast.LENGTH_SHORT).show();
			return false;
		}
		 		
		if(info != null && !info.isEnablectrl()&&info != null && !info.isOc()){
			String name = info.getName();
			// An empty or null circuit name falls back to a generic "this switch" label in the
			// message.
			if(name == null || name.length() == 0){
				name = getString(R.string.str_this_switch);
			}
			Toast.makeText(this, name+getString(R.string.str_field_shutdown_recovery), Toast.LENGTH_SHORT).show();
	 		return false;
		}
		
		if(info != null && info.getControl() == 0){
			String name = info.getName();
			if(name == null || name.length() == 0){
				name = getString(R.string.str_this_switch);
			}
			Toast.makeText(this, name+getString(R.string.str_remote_control), Toast.LENGTH_SHORT).show();
	 		return false;
		}
		return true;
	}
	
	
	  /**
     * 初始化数据
     */
    private void getDatas(){
	  	IntefaceManager.sendLoginbyMac(SwitchOperationActivity.this, mac, handler);
    }
	
	/**
	 * 筛选可见回路
	 */
	private void getVisibilityDatas(){
		// Clears the existing list, or creates one once, so repeated calls never duplicate entries
		// and the same list instance keeps being filled.
		if(datas == null){
			datas = new ArrayList<ChannelData>();
		}else{
			datas.clear();
		}

		if(StaticDatas.realTimeData != null){
			List<ChannelData> rDatas = StaticDatas.realTimeData.getDatas();
			for(ChannelData d:rDatas){
				if(d.getVisibility()==1){
					datas.add(d);
				}
			}
		}
	}
	
	/**
	 * 更新界面
	 */
	private void updateView(){
		// Hides the loading background on the first broadcast even when it carries no circuits.
		if(loadingBgView.getVisibility() == View.VISIBLE){
			loadingBgView.setVisibility(View.GONE);
		}
		
		// A snapshot with no circuits leaves the grid, header and selection unchanged.
		if(StaticDatas.realTimeData != null && StaticDatas.realTimeData.getDatas().size() > 0){
			getVisibilityDatas();
			
			// Keeps the selection across updates by matching infoId, so the header follows the new
			// reading of the same circuit; if no id matches, the old object stays selected.
			if(channelData == null && datas.size() > 0){
				channelData = datas.get(0);
			}else{
				for(ChannelData d:datas){
					String key1 = d.getInfoId();
					String key2 = channelData.getInfoId();
					if(key1 != null && key2 != null && key1.equals(key2)){
						channelData = d;
						break;
					}
				}
			}
			
			showChannelData();
			
			if(adapter == null){
				adapter = new SwitchAdapter(this);
				listView.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
		
			// Forwards the refreshed circuit and timestamp, so an open detail screen listening for
			// "con.update.channeldetail" can update too.
			String time = StaticDatas.realTimeData.getDateTime();
			Intent intent = new Intent();
			intent.setAction("con.update.channeldetail");
			intent.putExtra("Time", time);
	        Bundle bundle = new Bundle();
			bundle.putSerializable("Data", channelData); 
			intent.putExtras(bundle);
	        sendBroadcast(intent);
		}
	}

    /**
     * 打开实时session
     */
 	private void openConnection(){
 		if(mac == null || mac.length() <= 0) return;
 		
 		// The null check makes repeated "con.open.realtime" broadcasts reuse the running session
 		// instead of starting a second one.
 		if(realTime == null){
 			realTime = new RealTime(this,mac);
 			realTime.start();
 		}
 	}
 	
 	/**
 	 * 关闭实时session
 	 */
 	private void closeConnection(){
 		if(realTime != null){
	 		realTime.kill();
	 		// Resetting to null lets a later openConnection create a fresh session.
	 		realTime = null;
 		}
 	}
 	
 	/**
 	 * 更新数据
 	 */
 	private void updateData(){
 		if(mac == null || mac.length() <= 0) return;
 		// Requests the rate again on every 1001 message before reading the cache.
 		IntefaceManager.sendBoxesRate(true,mac);
 		// For mac "A1", the path is baseSaveUrl + "/Cache/realTime_A1"; if the file is missing,
 		// nothing is read.
 		String path = StaticDatas.baseSaveUrl+"/Cache/realTime"+"_"+mac;
 		File file = new File(path);
		if(!file.exists()) return;
		
		String json;
		try {
			json = Tooles.readCacheFile(path);
			if(json != null && json.length() > 0){
				RealTimeData realTimeData = AnalyticalTooles.analyticalRealTimeData(json,this);
				// Replaces datas with the full parsed list, without the visibility filter; read
				// errors are ignored.
				datas = realTimeData.getDatas();
			}
		} catch (IOException e) {
		}
 	}
 	
 	private class MyBroadcastReciver extends BroadcastReceiver{
 		
 		@Override
 		public void onReceive(Context context, Intent intent) {
 			String action = intent.getAction();
 			// Stores the new snapshot in the shared static before updateView, because updateView
 			// and getVisibilityDatas read it from there.
 			if (action.equals("con.update.realtime")) {
 				StaticDatas.realTimeData = (RealTimeData)intent.getSerializableExtra("Data"); 
 				updateView();
 			}else if (action.equals("con.open.realtime")) {
 				openConnection();
 			}else if (action.equals("con.close.realtime")) {
 				closeConnection();
 			}
 		}
 	}
 	
}
