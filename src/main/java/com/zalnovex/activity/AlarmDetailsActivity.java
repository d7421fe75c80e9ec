/*
 * Shows one alarm record passed in as the "AlarmData" extra and offers two actions on it: opening
 * MacMainEditActivity to fill in a maintenance form, or sending an alarm-handling request through
 * IntefaceManager. The reply arrives in handlerMessage, where code 222 closes the loading dialog,
 * sets StaticDatas.isRefresh and finishes, and code 333 shows a failure toast and keeps the screen
 * open.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.ActAlarmDetailsBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

public class AlarmDetailsActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{

	/**
	 * Null when the extra is missing, in which case init binds nothing and both action methods do
	 * nothing.
	 */
	private AlarmData.Bean data = null;
	private Dialog dialog = null;

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case 222:
			if (dialog != null) {
				dialog.dismiss();
			}

			ToastUtils.showCenterViewToast(AlarmDetailsActivity.this,
					getResources().getString(R.string.s_deal_succes),Toast.LENGTH_SHORT);

			// Sets the shared refresh flag so other code reading StaticDatas.isRefresh can reload
			// after this alarm is handled.
			StaticDatas.isRefresh = true;
			finish();

			break;
		case 333:
			if (dialog != null) {
				dialog.dismiss();
			}
			ToastUtils.showCenterViewToast(AlarmDetailsActivity.this,
					getResources().getString(R.string.s_deal_fail),Toast.LENGTH_LONG);

			break;

		default:
			break;
		}
	}

	private HandlerUtil.HandlerMessage handler;
	private ActAlarmDetailsBinding _Binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		_Binding = DataBindingUtil.setContentView(this, R.layout.act_alarm_details);
		data = (AlarmData.Bean) getIntent().getSerializableExtra("AlarmData");
		handler = new HandlerUtil.HandlerMessage(this);
		SysApplication.getInstance().addCaptureActivity(this);
		StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

		init();
	}

	private void init() {
		if (data != null) {
			if (data.getValueDescribe() != null) {
				if (data.getValueDescribe().getElecType() != null) {
					String type = data.getValueDescribe().getElecType();
					if (type != null && type.length() > 0) {
						data.getValueDescribe().getThreshold();
						data.getValueDescribe().getUnit();
						data.getValueDescribe().getValue();
						if(type.equals("8")) {
							String groundWire = data.getValueDescribe().getGroundWire();
							String occurTime = data.getValueDescribe().getOccurTime();
							String spd = data.getValueDescribe().getSpd();

							if (groundWire != null) {
								groundWire.equals("0");
							}
							if (spd != null) {
								spd.equals("0");
							}
							if (occurTime != null) {
								occurTime.length();
							}
						} else {
							Tooles.getAlarmType(type);
						}
					}
				}
			}

			// A process status of 0 keeps the handle button visible; any other status hides it and
			// gives the form button the s_ckwb label instead.
			if (data.getProcessStatus() == 0) {
				_Binding.btnLjcl.setVisibility(View.VISIBLE);
			} else {
				_Binding.btnLjcl.setVisibility(View.INVISIBLE);
				_Binding.btnTxwb.setText(getString(R.string.s_ckwb));
			}

			// Numeric and possibly null fields are joined with "" so setText receives a String.
			_Binding.tvGdh.setText(data.getId() + "");
			_Binding.tvMac.setText(data.getMac());
			_Binding.tvMacName.setText(data.getName());
			_Binding.tvProject.setText(data.getProjectName());
			_Binding.tvLocation.setText(data.getAddress() + "");
			_Binding.tvAddr.setText(data.getChannel()+"");
			_Binding.tvAlarmType.setText(data.getInfo());
			_Binding.tvAlarmTime.setText(data.getTime() + "");
			// The contact name and phone fields are always cleared here, since the record supplies
			// no value for them.
			_Binding.tvLxr.setText("");
			_Binding.tvLxrTel.setText("");
		}
	}

	/**
	 * 填写维保单
	 */
	public void txwbAction(View view) {

		if (data != null) {
			// Label 4 together with the alarm's mac, name and id as a string is what this screen
			// passes to the maintenance form.
			Intent intent = new Intent(this, MacMainEditActivity.class);
			intent.putExtra("label", 4);
			intent.putExtra("mac", data.getMac());
			intent.putExtra("macName", data.getName());
			intent.putExtra("alarmId", data.getId() + "");
			startActivity(intent);
		}
	}


	public void ljclAction(View view) {

		if (data != null) {
			// The processing dialog is shown before the request and closed in handlerMessage
			// whichever of the two reply codes arrives.
			dialog = Tooles.createLoadingDialog(this, getResources().getString(R.string.s_processing));
			dialog.show();

			IntefaceManager.sendAlarmHandling(data.getId() + "", handler);
		}

	}


	@Override
	public void backAction(View view) {
		finish();
	}


}
