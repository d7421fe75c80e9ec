/*
 * Shows a device's MAC, taken from the "mac" extra, and lets the user fetch and submit its
 * latitude and longitude through IntefaceManager. Each request is given the activity's handler,
 * and replies arrive in handlerMessage, switched on msg.what. A loading dialog is opened before
 * each request and closed when a result message (1, 3 or 4) arrives. Message 2 starts a refresh
 * request with the same handler and leaves the dialog open.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnovex.common.IntefaceManager;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

/**
 * 经纬度采集
 */
public class AddLatitudeActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{
	/**
	 * Passed to every IntefaceManager call so that replies come back to handlerMessage on this
	 * activity.
	 */
	private HandlerUtil.HandlerMessage handler;
	private EditText etLongitude,etLatitude;
	String mac = "";
	private Dialog dialog = null;

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what){
			case 1://获取定位成功
				if (dialog != null){
					dialog.dismiss();
					dialog = null;
				}
				if (msg.obj != null){
					String str = (String) msg.obj;
					if (str != null && str.length() > 0){
						// The reply text holds latitude, then "--", then longitude. For example,
						// "30.5--114.3" fills latitude with 30.5 and longitude with 114.3.
						String[] strs = str.split("--");
						etLatitude.setText(strs[0]);
						etLongitude.setText(strs[1]);
					}
				}
				ToastUtils.showTextToast(this,getString(R.string.s_refresh));
				break;
			case 2://提取
				// Uses the same handler, so the refresh reply is handled by this switch as well.
				IntefaceManager.sendLatitudeRefresh(mac,handler);
				break;
			case 3://提交
				if (dialog != null){
					dialog.dismiss();
					dialog = null;
				}
				// Shows the reply's own text if there is one, otherwise the generic submitted
				// message.
				if (msg.obj != null){
					ToastUtils.showTextToast(this,(String)msg.obj);
				}else {
					ToastUtils.showTextToast(this,getString(R.string.s_submitted));
				}
				break;
			case 4://失败
				if (dialog != null){
					dialog.dismiss();
				}
				if (msg.obj != null){
					ToastUtils.showTextToast(this,(String)msg.obj);
				}else {
					ToastUtils.showTextToast(this,getString(R.string.http_network_error));
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_latitude_edit);
		StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
		handler = new HandlerUtil.HandlerMessage(this);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears pending replies so none are handled after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	private void init(){
		mac = getIntent().getStringExtra("mac");
		etLongitude = (EditText) findViewById(R.id.etLongitude);
		etLatitude = (EditText) findViewById(R.id.etLatitude);
		TextView tvMac = (TextView)findViewById(R.id.tvMac);
		tvMac.setText(mac);
	}

	private void getDatas(){
		IntefaceManager.sendLatitudeGet(mac,handler);
	}

	public void extractAction(View view) {
		// The dialog is stored in a field so that handlerMessage can dismiss it when the reply
		// arrives.
		dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
		dialog.show();
		getDatas();
	}

	public void saveAction(View view){
		String longitude = etLongitude.getText().toString().trim();
		// Both fields are trimmed, so text made only of spaces counts as empty. Longitude is
		// checked first, and each missing field shows its own tip.
		if (longitude != null &&longitude.length() >= 1){
			String latitude = etLatitude.getText().toString().trim();
			if (latitude !=null && latitude.length() >= 1){
				dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
				dialog.show();
				// The request takes latitude before longitude, which is the reverse of the order
				// the fields were read.
				IntefaceManager.sendLatitudeSet(mac,latitude,longitude,handler);
			}else {
				ToastUtils.showTextToast(this,getString(R.string.timer_tip3));
			}
		}else {
			ToastUtils.showTextToast(this,getString(R.string.timer_tip2));
		}
	}

}
