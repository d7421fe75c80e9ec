/*
 * Lets the user view and toggle the alarm-enable flags of one device line and save them. The flags
 * arrive as the enableAlarm extra, a string of '0'/'1' characters read from the right against the
 * 32 labels in names. initData turns it into one row per position in datas and keeps the labelled
 * rows in newDatas for the list. saveAction rebuilds the string from datas in the same order,
 * postDatas sends it with the mac and node numbers, and handlerMessage closes the wait dialog and
 * reports the outcome.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.SwitchAlarmEnableAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.SwitchAlarmEnable;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

public class SwitchAlarmEnableActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{
	private ListView lvAlerts;
	/**
	 * Thirty-two labels; index k belongs to the k-th character counted from the right end of the
	 * flag string. An empty label marks a position that is never listed but is still kept and sent
	 * back unchanged.
	 */
	private String[] names=new String[]{"短路报警","浪涌报警","过载报警","温度预警","漏电报警","过流报警","过压报警",
				"","","缺相报警","电弧报警","欠压报警","过压预警","欠压预警","漏电预警","电流预警","","","","","",
            "温度报警","不平衡报警","错相报警","","","","","","","",""};
	private List<SwitchAlarmEnable> datas=new ArrayList<SwitchAlarmEnable>();

	/**
	 * Holds the very same objects as datas, minus the unlabelled ones, so a toggle on a list row
	 * also changes the matching entry in datas.
	 */
	private List<SwitchAlarmEnable> newDatas=new ArrayList<SwitchAlarmEnable>();
	private String enableAlarm="";
	private String nodeNos="";
	private String title="";
	private String mac="";
	private SwitchAlarmEnableAdapter adapter=null;
	private Dialog dialog=null;
	private HandlerUtil.HandlerMessage handler;

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
			// 1 means saved, so the screen closes. 2 shows the text carried in msg.obj. 3 shows a
			// generic data error, and the screen stays open so the user can retry.
			case 1:
				if(dialog!=null) dialog.dismiss();
				ToastUtils.showCenterViewToast(this,getString(R.string.toast_save_success), 0);
				finish();
				break;
			case 2:
				if(dialog!=null) dialog.dismiss();
				String message=(String) msg.obj;
				ToastUtils.showLeftBottomViewToast(this,message, 1);
				break;
			case 3:
				if(dialog!=null) dialog.dismiss();
				ToastUtils.showLeftBottomViewToast(this,getString(R.string.toast_data_error), 1);
				break;
			default:
				break;
		}
	}
	private void postDatas(String enable){
		RequestParams requestParams = new RequestParams();
		requestParams.put("macs", mac);
		requestParams.put("cmd", "SET_ENABLE_ALARM");
		requestParams.put("nodeNos", nodeNos);
		requestParams.put("alarmEnable", enable);
		requestParams.put("Content-Type", "application/json");
		IntefaceManager.sendModifyAlarmEbable(mac, nodeNos, enable, handler);
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_switchaenable);
		handler = new HandlerUtil.HandlerMessage(this);
		mac=getIntent().getStringExtra("mac");
		nodeNos=getIntent().getStringExtra("nodeNo");
		L.i("nodeNos==="+nodeNos);
		enableAlarm=getIntent().getStringExtra("enableAlarm");

		// With no flags supplied, the string becomes one '0' per label, i.e. 32 zeros, so every
		// alarm starts disabled.
		if(enableAlarm==null||enableAlarm.length()<1){
			enableAlarm="";
			for (String name : names) {
				enableAlarm=enableAlarm+"0";
			}
		}
		L.i("enableAlarm=="+enableAlarm);
		title=getIntent().getStringExtra("title");
		((TextView)findViewById(R.id.name)).setText(title);
		initView();
		initData();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		datas.clear();
		newDatas.clear();
		datas=null;
		newDatas=null;
		handler.removeCallbacksAndMessages(null);
	}

	private void initView() {
		lvAlerts = (ListView) findViewById(R.id.lv_alerts);
		adapter=new SwitchAlarmEnableAdapter(this, newDatas);
		lvAlerts.setAdapter(adapter);
		this.adapter.setOnItemClickSeeListener(new SwitchAlarmEnableAdapter.OnItemClickSeeListener() {
			@Override
			public void onSeeClick(int position,boolean isSee) {
				if(newDatas!=null&&newDatas.size()>0){
					SwitchAlarmEnable swithAlertEnable=newDatas.get(position);
					if(isSee){
						swithAlertEnable.setValue("1");
					}else{
						swithAlertEnable.setValue("0");
					}
					newDatas.set(position,swithAlertEnable);
				}
			}
		});
	}

	private LinearLayout loadingbg;

	private void initData() {
		if(enableAlarm.length()>0){
			// Walks from the rightmost character: with 32 characters, i=31 pairs with names[0] and
			// i=0 with names[31], so datas ends up in names order.
			for (int i = enableAlarm.length()-1; i >=0;--i) {
				SwitchAlarmEnable swithAlertEnable=new SwitchAlarmEnable();
				swithAlertEnable.setName(names[31 -i]);
				swithAlertEnable.setValue(enableAlarm.charAt(i)+"");
				datas.add(swithAlertEnable);
			}
			// Only labelled positions go to the visible list.
			for (SwitchAlarmEnable swithAlertEnable : datas) {
				if(swithAlertEnable.getName().length()>0){
					newDatas.add(swithAlertEnable);
				}
			}
			loadingbg=(LinearLayout) findViewById(R.id.loadingbg);
			loadingbg.setVisibility(View.GONE);
			if(adapter!=null)	adapter.notifyDataSetChanged();
		}
	}
	public void saveAction(View v){
		if(enableAlarm.length()<1){
			ToastUtils.showTextToast(this,"该线路无数据");
			return;
		}
		dialog=Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
		dialog.show();
		// Copies each visible row's value into the datas entry with the same label; unlabelled
		// positions keep their original values.
		for (SwitchAlarmEnable newSwithAlertEnable : newDatas) {
			String newAEnableName=newSwithAlertEnable.getName();
			for (SwitchAlarmEnable swithAlertEnable : datas) {
				if(newAEnableName.equals(swithAlertEnable.getName())){
					swithAlertEnable.setValue(newSwithAlertEnable.getValue());
				}
			}
		}
		String enable="";
		// Prepending reverses datas back into string order: values "1","0","0" for names[0..2]
		// become "001", so names[0] is again the rightmost character.
		for (SwitchAlarmEnable swithAlertEnable:datas) {
			enable=swithAlertEnable.getValue()+enable;
		}
		postDatas(enable);
	}
	public void backAction(View v){
		this.finish();
	}
}
