/*
 * Shows a device's channels, filtered by each ChannelData's visibility flag, and keeps one channel
 * selected. The first list comes from the "RealTimeData" intent extra. Each later "realChannel"
 * bus update replaces the list, and a "noRealChannel" event can show the no-device view. The
 * observers never touch views themselves: they post what=1 (refresh) or what=2 (no data) to a
 * HandlerUtil handler, and handlerMessage updates the views. onDestroy kills realTimeHttp if one
 * is set and drops pending messages.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnovex.activity.databinding.ActHotSwitchBinding;
import com.zalnovex.adapter.HotSwitchAdapter;
import com.zalnovex.common.RealTimeHttp;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSwitchActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

	private ActHotSwitchBinding _Binding;
	private HandlerUtil.HandlerMessage handler;// 创建消息处理器对象

	private String mac = "";
	private RealTimeHttp realTimeHttp = null;
	private HotSwitchAdapter adapter = null;
	/**
	 * The adapter is built with this activity rather than with this list.
	 */
	public List<ChannelData> datas = new ArrayList<>();
	/**
	 * The selected channel. updateView re-selects it by addr after each refresh.
	 */
	public ChannelData channelData = null;

	private Dialog loadingDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 通过DataBindingUtil绑定视图布局
		_Binding = DataBindingUtil.setContentView(this, R.layout.act_hot_switch);
		// 沉浸式状态栏
		StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

		handler = new HandlerUtil.HandlerMessage(this);

		mac = getIntent().getStringExtra("mac");

		init();
	}

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
			case 1://更新数据
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
				updateView();
				break;
			case 2://无网络数据
				// The no-device view appears only while no channel has been selected yet. Once
				// channels have been shown, a later no-network event leaves the list as it is.
				if(adapter==null || channelData==null){
					_Binding.llNoneMac.setVisibility(View.VISIBLE);
					_Binding.rlLoading.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (realTimeHttp != null) {
			realTimeHttp.kill();
			realTimeHttp = null;
		}
		// Clearing pending messages stops handlerMessage from touching the binding after destroy.
		handler.removeCallbacksAndMessages(null);

	}

	/**
	 * 初始化设备数据
	 */
	private void init() {
		adapter = new HotSwitchAdapter(this);
		_Binding.rvList.setLayoutManager(new LinearLayoutManager(this));

		_Binding.rvList.setAdapter(adapter);

		//通道信息
		RealTimeData realData = (RealTimeData) getIntent().getSerializableExtra("RealTimeData");
		if (realData != null && realData.getDatas() != null) {
			for (ChannelData channel:realData.getDatas()) {
				boolean visits = true;
				try{
					// If isVisibility throws, visits stays true and the channel is kept.
					visits = channel.isVisibility();
				}catch (Exception e){

				}
				if (visits) {
					datas.add(channel);
				}
			}
			// A refresh is posted only when the extra carried channels. Otherwise the loading view
			// stays until the bus delivers.
			handler.sendEmptyMessage(1);
		}

		//获取全部数据
		LiveDataBus.get().with("realChannel", RealTimeData.class).observe(this, new Observer<RealTimeData>() {
			@Override
			public void onChanged(@Nullable RealTimeData data) {
				if (datas != null) {
					// Each update replaces the whole list. A null update empties it and still
					// sends 1, so the screen is refreshed.
					datas.clear();
				}
				if (data != null && data.getDatas() != null) {
					for (ChannelData channel:data.getDatas()) {
						boolean visits = true;
						try{
							visits = channel.isVisibility();
						}catch (Exception e){

						}
						if (visits) {
							datas.add(channel);
						}
					}
				}
				handler.sendEmptyMessage(1);
			}
		});

		//无网络
		LiveDataBus.get().with("noRealChannel", String.class).observe(this, new Observer<String>() {
			@Override
			public void onChanged(@Nullable String value) {
				handler.sendEmptyMessage(2);
			}
		});
	}

	private void updateView() {
		// The loading and no-device views are hidden on the first refresh that reaches this
		// method.
		if (_Binding.rlLoading.getVisibility() == View.VISIBLE) {
			_Binding.rlLoading.setVisibility(View.GONE);
			_Binding.llNoneMac.setVisibility(View.GONE);
		}

		if(datas!=null && datas.size()>0){
			// The first non-empty list selects index 0. After that, the entry with the same addr
			// is picked: selected addr 3 and a new list with addrs 1 and 3 gives the new addr-3
			// object. With no match, the old object stays selected.
			if(channelData==null && datas.size()>0){//刷新数据
				channelData = datas.get(0);
			}else {
				int addr= channelData.getAddr();
				for (ChannelData sock : datas) {
					if(sock.getAddr()==addr){
						channelData = sock;
						break;
					}
				}
			}
			if(adapter!=null){
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void detailClickAction(View view) {

	}

}
