/*
 * Shows the channels of one box, chosen by the "mac" extra, as a three-column grid with the
 * selected channel's readings below it, and sends switch, unlock, mute, reset and trip commands
 * for it. Updates arrive as RealTimeData under the "realChannel" bus key. The observer refills
 * datas with the visible channels and posts message 1, whose handler re-selects the channel by
 * address and redraws. View changes from the bus and from command results go through
 * handlerMessage, keyed by message code. A command passes check(), then a SmallDialog
 * confirmation, then an IntefaceManager call that is also given the handler; codes 5 to 9 close
 * the loading dialog and toast the outcome.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnovex.activity.databinding.ActSwitchBinding;
import com.zalnovex.adapter.SwitchAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.RealTimeHttp;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.SmallDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 开关
 */
public class Switch1Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage{
	private ActSwitchBinding binding;
	/**
	 * Passes every message it receives to handlerMessage; both bus observers and all
	 * IntefaceManager calls route their results through it.
	 */
	private HandlerUtil.HandlerMessage handler;

	/**机箱号*/
	private String mac = "";
	/**
	 * Only the value 1 lets commands through in check() when the box has no LAN address; the
	 * default 0 counts as offline.
	 */
	private int online = 0;

	/**
	 * Started in init with mac, killed and cleared in onDestroy.
	 */
	private RealTimeHttp realTimeHttp = null;

	private SwitchAdapter adapter = null;
	/**通道数据队列*/
	public List<ChannelData> datas = new ArrayList<>();
	/**
	 * The selected channel, read by the detail, limit, switch and unlock actions. updateView
	 * replaces it with the fresh object that has the same address after each refresh.
	 */
	public ChannelData channelData = null;
	/**
	 * Holds the most recent loading dialog; the reply codes below null-check it before dismissing.
	 */
	private Dialog loadingDialog = null;

	@Override
	public void handlerMessage(Message msg) {
		// Codes 1 and 2 come from the bus observers in init; 5 to 9 are the outcome codes the
		// command requests report through the handler.
		switch (msg.what){
			case 1:
				if (adapter != null){
					adapter.notifyDataSetChanged();
				}
				updateView();
				break;
			case 2:
				// Shows the "no data" panel only while nothing has been drawn yet, so an already
				// displayed channel stays on screen.
				if (adapter == null || channelData == null){
					binding.llNoneMac.setVisibility(View.VISIBLE);
					binding.rlLoading.setVisibility(View.GONE);
				}
				break;
			case 5://解锁成功
				if (loadingDialog != null){
					loadingDialog.dismiss();
				}
				ToastUtils.showTextToast(this,getString(R.string.s_unlocked));
				break;
			case 6://解锁失败
				if (loadingDialog != null){
					loadingDialog.dismiss();
				}
				ToastUtils.showTextToast(this,getString(R.string.s_nounlocked));
				break;
			case 7:
				if (loadingDialog != null){
					loadingDialog.dismiss();
				}
				ToastUtils.showLeftBottomViewToast(this,getString(R.string.s_submitted),0);
				break;
			case 8:
				if (loadingDialog != null){
					loadingDialog.dismiss();
				}
				// A non-null obj is cast to String and shown as the error text; otherwise a
				// generic network-error toast is used.
				if (msg.obj != null){
					String m = (String) msg.obj;
					ToastUtils.showTextToast(this,m);
				}else {
					ToastUtils.showTextToast(this,getString(R.string.http_network_error));
				}
				break;
			case 9:
				ToastUtils.showTextToast(this,getString(R.string.http_network_error));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,R.layout.act_switch);
		handler = new HandlerUtil.HandlerMessage(this);

		// mac must be read before init(), because RealTimeHttp and every command use it.
		mac = getIntent().getStringExtra("mac");
		online = getIntent().getIntExtra("online",0);

		init();
	}

	@Override
	protected void onDestroy() {
		// Stopping the poller and purging queued messages keeps late updates from touching views
		// after the activity is gone.
		super.onDestroy();
		if (realTimeHttp != null){
			realTimeHttp.kill();
			realTimeHttp = null;
		}
		//删除消息队列
		handler.removeCallbacksAndMessages(null);
	}

	private void init(){
		adapter = new SwitchAdapter(this);
		binding.rvList.setLayoutManager(new GridLayoutManager(this, 3));
		binding.rvList.setAdapter(adapter);

		// The limit button is shown only when an account is loaded and its isParameter() is true.
		if (StaticDatas.accountData != null && StaticDatas.accountData.isParameter()){
			binding.ibLimit.setVisibility(View.VISIBLE);
		}else {
			binding.ibLimit.setVisibility(View.GONE);
		}

		//启动实时数据获取
		realTimeHttp = new RealTimeHttp(this,mac);
		realTimeHttp.start();

		//开关状态实时刷新
		LiveDataBus.get().with("realChannel", RealTimeData.class).observe(this, new Observer<RealTimeData>() {
			@Override
			public void onChanged(RealTimeData data) {
				// A null update, or one without a channel list, still empties datas; message 1
				// redraws the screen for it too.
				if (datas != null){
					datas.clear();
				}
				if (data != null && data.getDatas() != null){
					// The list is rebuilt from scratch on every update, so channels that vanish or
					// become hidden drop out of the grid.
					for (ChannelData cd : data.getDatas()){
						//判断通道是否被隐藏
						boolean isVis = true;
						// If isVisibility throws, the channel is kept rather than hidden.
						try {
							isVis = cd.isVisibility();
						}catch (Exception e){
							isVis = true;
						}
						if (isVis){
							datas.add(cd);
						}
					}
				}
				handler.sendEmptyMessage(1);
			}
		});

		//协议无开关数据时
		LiveDataBus.get().with("noRealChannel", String.class).observe(this, new Observer<String>() {
			@Override
			public void onChanged(String da) {
				// The String payload is ignored; message 2 is all that matters.
				handler.sendEmptyMessage(2);
			}
		});

		//通道选中
		adapter.setOnItemClickListener(new RvOnItemClickLitener() {
			@Override
			public void rvOnItemClick(View view, int position) {
				// If position is out of range, get throws before the assignment and the catch
				// leaves the previous selection unchanged. A malformed reading parsed in
				// showChannelData is swallowed here too.
				try{
					channelData = datas.get(position);
					showChannelData();//显示通道数据

					if (adapter != null){
						adapter.notifyDataSetChanged();
					}
				}catch (Exception e){

				}
			}
		});
	}

	public void detailClickAction(View v){
		if (channelData != null){
			// Does nothing until a channel is selected, unlike limitAction, which also opens
			// without one.
			Intent intent = new Intent(Switch1Activity.this,SwitchDetailActivity.class);
			intent.putExtra("addr",channelData.getAddr());
			intent.putExtra("Data",channelData);
			startActivity(intent);
		}
	}

	/**
	 * @Description 分合闸开关
	 */
	public void switchAction(View view) {
		if (check(channelData)){
			String line_name = channelData.getTitle();
			// If the channel is currently on (isOc true), the prompt asks to shut off; otherwise
			// it asks to turn on.
			String m = getString(R.string.dialog_open) + line_name + "？";
			if (channelData.isOc()){
				m = getString(R.string.dialog_shutoff) + line_name + "？";
			}

			//创建提示弹出框
			SmallDialog.qrqxOnClick listener = new SmallDialog.qrqxOnClick() {
				@Override
				public void qr() {
					loadingDialog = Tooles.createLoadingDialog(Switch1Activity.this,getString(R.string.s_waiting));
					loadingDialog.show();

					// Requests the opposite of the current state, so an on channel is sent false.
					IntefaceManager.sendOpenClose(mac,""+channelData.getAddr(),!channelData.isOc(),handler);
				}

				@Override
				public void qx() {

				}
			};
			SmallDialog dialog = new SmallDialog();
			dialog.createBoxDialog(this, getString(R.string.dialog_tip),m);
			dialog.setQrqxOnClickLitenter(listener);
		}
	}

	/**
	 * @Description 开关解锁
	 */
	public void switchLockAction(View view) {
		if (check(channelData)){
			String line_name = channelData.getTitle();
			// The lock button that leads here is shown only when network control is off and the
			// lock flag is set (see showChannelData); check() lets exactly that case through.
			String m = line_name + "可能由于现场人为手动分闸或短路、漏电保护等故障锁定，需要确认现场可以安全合闸后才能解锁。此解锁操作后远程合闸不受限制，解锁、合闸造成的风险自行承担。";

			//创建提示弹出框
			SmallDialog.qrqxOnClick listener = new SmallDialog.qrqxOnClick() {
				@Override
				public void qr() {
					loadingDialog = Tooles.createLoadingDialog(Switch1Activity.this,"请稍等...");
					loadingDialog.show();

					IntefaceManager.sendSwitchUnlock(mac,""+channelData.getAddr(),handler);
				}

				@Override
				public void qx() {

				}
			};
			SmallDialog dialog = new SmallDialog();
			dialog.createBoxDialog(this, getString(R.string.dialog_tip),m);
			dialog.setQrqxOnClickLitenter(listener);
		}
	}

	//校验箱子是否可用
	private boolean check(ChannelData data) {
		// The rules run in a fixed order and stop at the first failure, so the user sees a single
		// message.
		if(Tooles.checkNetState(Switch1Activity.this) == 0){
			ToastUtils.showTextToast(Switch1Activity.this,getString(R.string.http_no_network));
			return false;
		}

		EleBoxData box = StaticDatas.deviceDatas.get(mac);
		String net = "WAN";
		// A box with both a non-empty IP and a non-empty port counts as LAN and skips the online
		// test. For example, a null box or an empty port gives WAN, and then online 0 blocks the
		// command.
		if (box != null && box.getIp() != null && box.getIp().length() > 0 && box.getPort() != null && box.getPort().length() > 0){
			net = "LAN";
		}
		if (net.equals("WAN") && online != 1){
			ToastUtils.showTextToast(Switch1Activity.this,getString(R.string.s_mac_toast1));
			return false;
		}

		if (data == null){
			ToastUtils.showTextToast(Switch1Activity.this,getString(R.string.s_mac_toast2));
			return false;
		}

		if (data != null){
			String title = data.getTitle();

			// A local lock blocks everything, even when the other flags would allow control.
			if (data.isLocalLock()){
				SmallDialog.createTipDialog(Switch1Activity.this,title + getString(R.string.s_mac_lock2));
				return false;
			}

			// Network control off with the lock flag set is let through here, because that state
			// is handled by the unlock action.
			if (!data.isEnablenetctrl() && !data.isLockFlag()){
				if (title == null || title.length() == 0){
					title = getString(R.string.s_this_switch);
				}
				SmallDialog.createTipDialog(Switch1Activity.this,title + getString(R.string.s_mac_lock1));
				return false;
			}

			if (data != null && !data.isControl()){
				if (title == null || title.length() == 0){
					title = getString(R.string.s_this_switch);
				}
				ToastUtils.showTextToast(Switch1Activity.this,title + getString(R.string.s_mac_lock3));
				return false;
			}
			// Rejects a channel that is off and remotely locked, since switching it on is then
			// refused.
			if (!data.isOc() && data.isRemoteLock()){
				SmallDialog.createTipDialog(Switch1Activity.this,getString(R.string.s_mac_lock4));
				return false;
			}
		}
		return true;
	}

	/**
	 * @Description 限值按键
	 */
	public void limitAction(View view) {
		try {
			Intent intent = new Intent(Switch1Activity.this,SwitchDetailActivity.class);
			intent.putExtra("mac",mac);
			intent.putExtra("online",online);
			if (channelData != null){
				intent.putExtra("Data",channelData);
				intent.putExtra("addr",channelData.getAddr());
			}
			startActivity(intent);
		} catch (Exception e) {

		}
	}

	/**
	 * @Description 显示通道数据
	 */
	private void showChannelData() {
		if (channelData == null){
			return;
		}

		// Network lock and lock flag are read once; both the normal and the fallback branch below
		// use them to choose between the on/off and unlock buttons.
		boolean isOnOff = channelData.isOc();
		String line_type = channelData.getLineType();
		boolean netLock = channelData.isEnablenetctrl();
		boolean isLock = channelData.isLockFlag();

		// For line types "120" and "180" the switch buttons are hidden and only the status label
		// tvSwitch is shown. The refresh row appears only when the account allows control.
		if (line_type != null && (line_type.equals("120") || line_type.equals("180"))){
			//隐藏开关
			binding.btnOnOff.setVisibility(View.GONE);
			binding.btnLock.setVisibility(View.GONE);
			binding.tvSwitch.setVisibility(View.VISIBLE);
			//设置远程刷新按键
			try {
				if (StaticDatas.accountData != null && StaticDatas.accountData.isEnableCtl()){
					binding.llRefresh.setVisibility(View.VISIBLE);
				}else {
					binding.llRefresh.setVisibility(View.GONE);
				}
			}catch (Exception e){
				binding.llRefresh.setVisibility(View.GONE);
			}
		}else {
			binding.tvSwitch.setVisibility(View.GONE);
			binding.llRefresh.setVisibility(View.GONE);

			binding.btnOnOff.setVisibility(View.VISIBLE);
			binding.btnLock.setVisibility(View.GONE);
			try {
				// Without an account or without control rights, all control widgets stay hidden.
				// If the account check throws, the fallback decides from the lock flags alone.
				if (StaticDatas.accountData != null && StaticDatas.accountData.isEnableCtl()) {
					if (!netLock && isLock) {//开关解锁
						binding.btnOnOff.setVisibility(View.GONE);
						binding.btnLock.setVisibility(View.VISIBLE);
					} else {
						binding.btnOnOff.setVisibility(View.VISIBLE);
						binding.btnLock.setVisibility(View.GONE);
					}
				}else {
					binding.btnOnOff.setVisibility(View.GONE);
					binding.btnLock.setVisibility(View.GONE);
					binding.tvSwitch.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				if (!netLock && isLock) {//开关解锁
					binding.btnOnOff.setVisibility(View.GONE);
					binding.btnLock.setVisibility(View.VISIBLE);
				} else {
					binding.btnOnOff.setVisibility(View.VISIBLE);
					binding.btnLock.setVisibility(View.GONE);
				}
			}
		}

		int AlarmStatus = channelData.getAlarmState();
		// -100 selects the alarm style and -200 the pre-alarm style; any other value shows the
		// normal style.
		if (AlarmStatus == -100){
			binding.tvSwitch.setText(getString(R.string.s_alarm));
			binding.tvSwitch.setTextColor(getResources().getColor(R.color.switch_alarm));
			binding.tvSwitch.setBackgroundResource(R.drawable.switch_circular1);
		}else if (AlarmStatus == -200){
			binding.tvSwitch.setText(getString(R.string.s_pre_alarm));
			binding.tvSwitch.setTextColor(getResources().getColor(R.color.switch_pre_alarm));
			binding.tvSwitch.setBackgroundResource(R.drawable.switch_circular2);
		}else {
			binding.tvSwitch.setText(getString(R.string.s_normal));
			binding.tvSwitch.setTextColor(getResources().getColor(R.color.switch_normal));
			binding.tvSwitch.setBackgroundResource(R.drawable.switch_circular0);
		}

		String finalOnOff = null;
		if (isOnOff){
			finalOnOff = " · " + getString(R.string.mac_line_yt);
			// The bottom bar colours and the button drawable follow the on/off state; the suffix
			// appended to the line name says which.
			binding.llBottom.setBackgroundColor(0xfff77c55);
			binding.lineView.setBackgroundColor(0xfffbbda9);
			binding.btnOnOff.setBackgroundResource(R.drawable.switch_but_off);
		}else {
			finalOnOff = " · " + getString(R.string.mac_line_yd);
			binding.llBottom.setBackgroundColor(0xff7ac058);
			binding.lineView.setBackgroundColor(0xffbce0ab);
			binding.btnOnOff.setBackgroundResource(R.drawable.switch_but_on);
		}

		if (channelData.getLeakageFlag() == 0){
			binding.llAld.setVisibility(View.GONE);
		}else {
			binding.llAld.setVisibility(View.VISIBLE);
		}
		String lineName = channelData.getTitle();
		// An empty or null title leaves the previous line name text in place.
		if (lineName != null && lineName.length() > 0) {
			binding.tvLineName.setText(lineName + finalOnOff);
		}
		String aldStr = channelData.getgLd();
		int ald = 0;
		if (aldStr != null && aldStr.length() > 0){
			// Readings arrive as text and are truncated toward zero: "12.7" shows as 12, and
			// "-0.9" as 0. Empty or null text shows 0.
			ald = (int) Float.parseFloat(aldStr);
		}
		String apStr = channelData.getgW();
		int ap = 0;
		if (apStr != null && apStr.length() > 0) {
			ap = (int) Float.parseFloat(apStr);
		}
		String atStr = channelData.getgT();
		int at = 0;
		if (atStr != null && atStr.length() > 0) {
			at = (int) Float.parseFloat(atStr);
		}
		String aaStr = channelData.getgA();
		//电流值原样显示，仅校验其格式
		if (aaStr != null && aaStr.length() > 0) {
			// Text that is not a number throws NumberFormatException here, even though the raw
			// text is displayed unchanged.
			Float.parseFloat(aaStr);
		}
		String avStr = channelData.getgV();
		int av = 0;
		if (avStr != null && avStr.length() > 0) {
			av = (int) Float.parseFloat(avStr);
		}

		binding.tvAld.setText(""+ald);
		binding.tvAp.setText(""+ap);
		// A temperature below -60, for example "-65.0" giving -65, shows the s_wjtt text and hides
		// the unit.
		if (at < -60){
			binding.tvAt.setText(getString(R.string.s_wjtt));
			binding.tvAtUnit.setVisibility(View.GONE);
		}else {
			binding.tvAt.setText(""+at);
			binding.tvAtUnit.setVisibility(View.VISIBLE);
		}
		binding.tvAa.setText(aaStr);
		binding.tvAv.setText(""+av);
	}

	/**
	 * @Description 更新界面
	 */
	private void updateView(){
		// On the first update the loading and "no data" panels are hidden together.
		if (binding.rlLoading.getVisibility() == View.VISIBLE){
			binding.rlLoading.setVisibility(View.GONE);
			binding.llNoneMac.setVisibility(View.GONE);
		}

		if (datas != null && datas.size() > 0){
			// With no selection, the first channel is chosen. Otherwise the channel with the same
			// address is taken from the new list; if that address is gone, the old object stays
			// selected.
			if (channelData == null && datas.size() > 0){
				channelData = datas.get(0);
			}else {
				int li = channelData.getAddr();
				for (ChannelData cd : datas){
					if (cd.getAddr() == li){
						channelData = cd;
						break;
					}
				}
			}
			showChannelData();

			if (adapter != null){
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * @Description 复位、分闸
	 */
	public void controlAction(View view) {
		//弹出菜单
		ControlPopupWindow popupWindow = new ControlPopupWindow(this,view,2);
		popupWindow.setPopupListener(listener);
		popupWindow.show();
	}

	PopupListener listener = new PopupListener() {
		@Override
		public void onPopupClick(String tag, int position) {
			// Only the tag is used; position is ignored.
			resetAction(tag);
		}
	};

	/**
	 * @Description 复位
	 */
	public void resetAction(final String tag) {
		String txt = "";
		// An unrecognised tag leaves the prompt text empty, and confirming it only shows the
		// loading dialog.
		switch (tag){
			case "消音":
				txt = getString(R.string.dialog_title2) + getString(R.string.s_control1) + "?";
				break;
			case "复位":
				txt = getString(R.string.dialog_title2) + getString(R.string.s_control2) + "?";
				break;
			case "分闸":
				txt = getString(R.string.dialog_title2) + getString(R.string.s_control5) + "?";
				break;
		}

		//创建提示弹出框
		SmallDialog.qrqxOnClick listener = new SmallDialog.qrqxOnClick() {
			@Override
			public void qr() {
				// Nothing is sent when mac is null or shorter than two characters.
				if (mac != null && mac.length() >= 2){//发送开关控制命令
					loadingDialog = Tooles.createLoadingDialog(Switch1Activity.this,getString(R.string.s_waiting));
					loadingDialog.show();

					switch (tag){
						case "消音"://远程消音
							IntefaceManager.sendBoxsChnlControl(tag,mac,"REMOTE_MUTE",handler);
							break;
						case "复位"://复位
							IntefaceManager.sendBoxsChnlControl(tag,mac,"CLEAR_ALARM",handler);
							break;
						case "分闸"://分闸
							// Trips address "1" of the box and closes the loading dialog right
							// away, so only the toasts from the reply codes report the outcome.
							IntefaceManager.sendOpenClose(mac,"1",false,handler);
							if (loadingDialog != null){
								loadingDialog.dismiss();
							}
							break;
					}
				}
			}

			@Override
			public void qx() {

			}
		};
		SmallDialog dialog = new SmallDialog();
		dialog.createBoxDialog(this, getString(R.string.dialog_tip),txt);
		dialog.setQrqxOnClickLitenter(listener);
	}
}
