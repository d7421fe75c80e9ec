/*
 * Lists a device's channels so the user can pick several of them and hands the choice back to the
 * caller. onCreate reads mac and channelAddr from the intent, and initview sends a login request
 * by mac with the handler. Message 1001 runs updateData, which shows rows from a cache file and
 * starts a RealTime reader. A broadcast whose device id matches mac replaces the shared datas
 * list, pre-marks the channels named in channelAddr, and stops the reader. Each row click toggles
 * that row and sets the activity result again; onDestroy unregisters the receiver, stops the
 * reader and drops pending messages.
 */
package com.zalnovex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.R;
import com.zalnovex.adapter.ChannelListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.RealTime;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;

import java.io.File;
import java.io.IOException;
import java.util.List;

/*
 * 
 * 通道选择界面
 */
public class ChannelListActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{
	private ListView listView;
	/**
	 * Shared list of channels. updateData fills it from the cache, each accepted broadcast
	 * replaces it, clicks toggle its rows and closeConnection may clear it. The adapter is built
	 * from the activity alone, so every change is followed by notifyDataSetChanged.
	 */
	public List<ChannelData> datas;
	private ChannelListAdapter adapter = null;
	private HandlerUtil.HandlerMessage handler;

	/**
	 * Device id from the launching intent. When it is null or empty, updateData does nothing and
	 * no broadcast is accepted.
	 */
	private String mac = "";
	/**
	 * Ids chosen earlier, passed in by the caller; they are used only to pre-mark rows when live
	 * data arrives.
	 */
	private String channelAddr = "";

	private LinearLayout loadingBgView;
	/**
	 * The running reader, or null. openConnection starts one only while this is null, so every
	 * kill is followed by nulling it.
	 */
	private RealTime realTime;
	private MyBroadcastReciver myBroadcastRecive;
	@Override
	public void handlerMessage(Message msg) {
		int type = msg.what;
		switch (type) {
			// The handler is handed only to sendLoginbyMac, so 1001 arrives as its reply and moves
			// on to cached and live data.
			case 1001: // 试图渲染界面
				updateData();
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_channellist);
		handler = new HandlerUtil.HandlerMessage(this);
		mac = getIntent().getStringExtra("mac");
		channelAddr = getIntent().getStringExtra("channelAddr");
		initview();
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("con.update.realtime");
		intentFilter.addAction("con.open.realtime");
		intentFilter.addAction("con.close.realtime");
		myBroadcastRecive = new MyBroadcastReciver();
        // Not exported, so only this app's broadcasts reach it. Only the update action is acted on
        // in onReceive.
        ContextCompat.registerReceiver(this, myBroadcastRecive, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);	
        SysApplication.getInstance().addActivity(this); //添加到销毁列表
	}
	
	private void initview() { 
		loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(itemClickListener);		
		getLonginDatas();
	}
	private void getLonginDatas(){
		if (datas != null && datas.size() > 0) datas.clear();
		IntefaceManager.sendLoginbyMac(ChannelListActivity.this, mac, handler);
	}
	public void backAction(View v) {
		finish();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (myBroadcastRecive != null) unregisterReceiver(myBroadcastRecive);	
		closeConnection();
		// Dropping queued messages keeps a late 1001 from starting a new reader after the activity
		// is gone.
		handler.removeCallbacksAndMessages(null);
		SysApplication.getInstance().removeActivity(this); //从销毁列表中移除
	}
	private class MyBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			 if (intent.getAction().equals("con.update.realtime")) {
			   // A live packet hides the loading view that updateData shows when the cache gave no
			   // rows.
			   if (loadingBgView.getVisibility() == View.VISIBLE) loadingBgView.setVisibility(View.GONE);
			   RealTimeData readTime = (RealTimeData) intent.getSerializableExtra("Data");
			   String macText = "";			
			   if(mac != null && mac.length() > 0) macText = mac.toUpperCase();
			   String intentReceviceMac = "";
			   if (readTime != null) {
				   if(readTime.getDeviceId() != null) intentReceviceMac = readTime.getDeviceId();	
			   }
			   // A packet with no device id counts as this device. One with an id must equal mac
			   // ignoring case, e.g. ab12 matches AB12.
			   boolean isSameDevice = true;//是不是相同的设备
			   if(intentReceviceMac.length() != 0){
				   if(!macText.equals(intentReceviceMac.toUpperCase())){
					 isSameDevice = false;
				   }
			   }
			   if (readTime != null && isSameDevice && macText.length() > 0) {
				   datas = readTime.getDatas();
				   if(datas != null && datas.size() > 0){
					   // Each accepted packet rebuilds the selection from channelAddr rather than
					   // from earlier clicks. A row is marked when its id, as text, equals any
					   // list entry, e.g. entries 3 and 7 mark the rows with ids 3 and 7 and clear
					   // all others.
					   List<String> channelAddrStrList = Tooles.StringToList(channelAddr);
					   for(int i=0; i<datas.size(); i++){
						   ChannelData channelData = datas.get(i);
						   channelData.setSelect(false);
						   if(channelAddr != null && channelAddr.length() > 0){
						    	String channelChoiceStr = channelData.getInfoId() + "";
						    	for(int j=0; j<channelAddrStrList.size(); j++){
						    		if(channelChoiceStr.equals(channelAddrStrList.get(j))) {
						    			channelData.setSelect(true);
						    		}
						    	}
					     }
						   datas.set(i, channelData);
					   }
				   }	
				   
				   if (adapter == null && listView != null) {
					  adapter = new ChannelListAdapter(ChannelListActivity.this);
		              listView.setAdapter(adapter);
				   }
				   else adapter.notifyDataSetChanged();
				   // The reader is stopped and nulled once a matching packet has given a list, so
				   // a later updateData can start a fresh one.
				   if (datas != null && realTime != null) {
				       	  realTime.kill();
				       	  realTime = null;
				   }
			   }
			 }
		 }
	 }
	private void updateData() {
		// If a reader is running, closeConnection also clears datas before the cache is read.
		closeConnection();
		if(mac != null && mac.length() > 0){
			 // The path uses mac as given, without the upper-casing applied when matching
			 // broadcasts.
			 String fileUrl = StaticDatas.baseSaveUrl + "/Cache/realTime_"+mac;
			 File file = new File(fileUrl);
			 if (file.exists()) {
				 try {
					// An IOException is swallowed, which leaves datas as it was; if the list is
					// still empty, the loading view is shown below.
					String dataString = Tooles.readCacheFile(fileUrl);
					if (dataString != null && dataString.length() > 0)
						datas = AnalyticalTooles.analyticalRealTimeData(dataString, this).getDatas();
				 } catch (IOException e) {}		
			 }
			if (adapter == null && listView != null) {
				adapter = new ChannelListAdapter(ChannelListActivity.this);
				listView.setAdapter(adapter);
			}
			else if (adapter != null) adapter.notifyDataSetChanged();	
			if (datas == null || datas.size() == 0) loadingBgView.setVisibility(View.VISIBLE);
			openConnection();
		}
	}	
	private void openConnection() {
		// The null check means repeated calls start at most one reader.
		if (mac != null && mac.length() > 0 && realTime == null) {
			   realTime = new RealTime(ChannelListActivity.this,mac); //开启读取实时数据线程
			   realTime.start();
		  }
	}
	private void closeConnection() {
		if (realTime != null) {
			 realTime.kill();
			 realTime = null;
			 if (datas != null && datas.size() > 0) datas.clear();
		}	
		
	}

	/**
	 * Toggles the tapped row, then joins every selected row in list order: ids with commas into
	 * channelAddr and names likewise. For example, rows with id 3 named A and id 7 named B give
	 * "3,7" and "A,B". The result is set with code 100 on each click, so the last tap before
	 * leaving decides what the caller gets. Any exception, such as a position past the list end,
	 * is swallowed.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			try {
				if(datas != null && datas.size() > 0){
					ChannelData data = datas.get(position);
					if(data.isSelect()) {
						data.setSelect(false);
						datas.set(position, data);
					}
					else {   
						data.setSelect(true);
						datas.set(position, data);
					}
					adapter.notifyDataSetChanged();
					String channelAddrStr = "";
					String channelName = "";
					if (datas != null && datas.size() > 0) {
						for (ChannelData channelDatas : datas) {
							if (channelDatas.isSelect()) {//选中状态
								ChannelData data1 = channelDatas;
								// The first match starts both strings without a leading comma.
								if (channelAddrStr.length() < 1) {
									channelAddrStr = channelAddrStr + data1.getInfoId();
									channelName = channelName +  data1.getName();
								} else {
									channelAddrStr = channelAddrStr + "," + data1.getInfoId();
									channelName = channelName + "," + data1.getName();
								}
							}
						}
						Intent intent = new Intent();
						intent.putExtra("channelAddr", channelAddrStr);
						intent.putExtra("channelName", channelName);
						setResult(100, intent); 
					}
				}
			} catch (Exception e) {}
		
			}
	};
	
	/**
	 * Clears the shared list in place without notifying the adapter.
	 */
	SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			datas.clear();
		}
	};

	
}
