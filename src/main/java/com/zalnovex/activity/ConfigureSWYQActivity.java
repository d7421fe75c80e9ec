/*
 * Loads and edits the settings of one device chosen by the mac, name and equipmentType extras.
 * Types "3" and "4" show five edit fields. Those fields are filled from a query into datas and
 * sent back on save after an empty check. Other types show an upload cycle, which is picked in a
 * dialog and sent at once. Every request gets the shared handler, and handlerMessage reacts to
 * codes 1 to 6 by filling fields, hiding the loading view or closing the progress dialog.
 */
package com.zalnovex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.QueryTlinkConfig;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.TimeCycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tlink温压配置
 */
public class ConfigureSWYQActivity extends BaseActivity implements
		HandlerUtil.OnReceiveMessage {
	/** 消息处理对象 ***/
	private HandlerUtil.HandlerMessage handler;
	/** 名称 ***/
	private TextView tvName;
	/** 上传周期 ***/
	private TextView tvCycle;
	/** 原压上限 **/
	private EditText etYYTvalue;
	/** 原压下限 **/
	private EditText etYYBvalue;
	/** 温度上限 **/
	private EditText etWdTvalue;
	/** 温度下限 **/
	private EditText etWdBvalue;
	/** 检测间隔 **/
	private EditText etTimeValue;
	/** 温压配置数据 **/
	public List<QueryTlinkConfig> datas = new ArrayList<QueryTlinkConfig>();
	/** 载入页面 **/
	private LinearLayout loadingView;
	// 选择的时间
	private int tig=0;
	private String ID = "";
	/** 设备mac地址 ***/
	private String mac = "";
	/** 设备名称 ***/
	private String name = "";
	/** 设备类型 ***/
	private String equipmentType = "";
	/** 提交的周期 ***/
	private String timeCycle = "0";
	/** 上传周期(小时) ***/
	private String period = "24";
	/** 进度条 ***/
	private Dialog dialog;

	@Override
	public void handlerMessage(Message msg) {
		// Code 1 copies the first entry of datas into the five fields. An empty list leaves the
		// fields as they were and only hides the loading view.
		switch (msg.what) {
		case 1:
			if (datas != null && datas.size() > 0) {
				QueryTlinkConfig config = datas.get(0);
				etTimeValue.setText(config.getAT());
				etYYTvalue.setText(config.getFH());
				etYYBvalue.setText(config.getFL());
				etWdTvalue.setText(config.getTH());
				etWdBvalue.setText(config.getTL());
			}
			loadingView.setVisibility(View.GONE);
			break;
		case 2:
			loadingView.setVisibility(View.GONE);
			break;
		case 3:
			if (dialog != null) {
				dialog.dismiss();
			}
			// Code 3 sets StaticDatas.isRefresh and shows the submitted toast. Code 4 only closes
			// the dialog and shows no message.
			StaticDatas.isRefresh = true;
			ToastUtils.showLeftBottomViewToast(ConfigureSWYQActivity.this,
					getString(R.string.toast_submitted), 0);
			break;
		case 4:
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		case 5:
			// Code 5 reads the cycle from the "period" key of the message bundle and shows it with
			// the hour suffix, so "12" shows as 12 followed by config_hour.
			Bundle b = msg.getData();
			period = b.getString("period");
			tvCycle.setText(period + getString(R.string.config_hour));
			loadingView.setVisibility(View.GONE);
			break;
		case 6:
			loadingView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_configureswyq);
		// The handler is built before initData runs, because every request started by getDatas is
		// given it.
		handler = new HandlerUtil.HandlerMessage(this);
		// The extras are read before initView, which shows name and picks the panels from
		// equipmentType.
		mac = getIntent().getStringExtra("mac");
		name = getIntent().getStringExtra("name");
		equipmentType = getIntent().getStringExtra("equipmentType");
		initView();
		initData();
	}

	protected void initView() {
		loadingView = (LinearLayout) findViewById(R.id.loadingbg);
		tvName = (TextView) findViewById(R.id.tvName);
		tvName.setText(name);
		LinearLayout ll_sc = (LinearLayout) findViewById(R.id.llData);
		LinearLayout ll_bz = (LinearLayout) findViewById(R.id.ll_Sbzq);
		TextView tvSave = (TextView) findViewById(R.id.tvSave);
		// Types "3" and "4" get the five-field panel and the save button. Every other type gets
		// the upload-cycle row instead.
		if (equipmentType.equals("3") || equipmentType.equals("4")) {
			ll_sc.setVisibility(View.VISIBLE);
			ll_bz.setVisibility(View.GONE);
			tvSave.setVisibility(View.VISIBLE);
		}else{
			ll_sc.setVisibility(View.GONE);
			ll_bz.setVisibility(View.VISIBLE);
			tvSave.setVisibility(View.GONE);
		}
		tvCycle = (TextView) findViewById(R.id.tvCycle);
		etYYTvalue = (EditText) findViewById(R.id.et_YYTvalue);
		etYYBvalue = (EditText) findViewById(R.id.et_YYBvalue);
		etWdTvalue = (EditText) findViewById(R.id.et_WdTvalue);
		etWdBvalue = (EditText) findViewById(R.id.et_WdBvalue);
		etTimeValue = (EditText) findViewById(R.id.et_TimeValue);
	}

	protected void initData() {
		getDatas(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued messages so handlerMessage cannot touch the views or the dialog of a
		// destroyed screen.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 获取配置数据
	 * 
	 * @param visibility
	 *            是否需要进度条显示
	 ***/
	private void getDatas(boolean visibility) {
		if (visibility) {
			loadingView.setVisibility(View.VISIBLE);
		}
		RequestParams params = new RequestParams();
		params.put("mac", mac);
		params.put("Content-Type", "application/json");
		if (equipmentType.equals("3") || equipmentType.equals("4")) {
			
			// The Tlink query is handed datas itself, which handlerMessage code 1 then reads.
			IntefaceManager.sendQueryTlinkConfigURL(params, datas, handler);
		}else {
			// Type "5" asks for DevInfo with devType FS3022. Any other non-Tlink type asks with
			// FS3031.
			if(equipmentType.equals("5")){
				params.put("msgType","DevInfo");
				params.put("devType","FS3022");
			}else{
				params.put("msgType","DevInfo");
				params.put("devType","FS3031");
			}
			IntefaceManager.sendQueryForsafeMsgTypeConfig(params,handler);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 is the rename started by editorAction. A match shows the returned name
		// and flags a refresh.
		if (resultCode == 100 && requestCode == 100) {
			StaticDatas.isRefresh = true;
			name = data.getStringExtra("name");
			tvName.setText(name);
		} else if (resultCode == 200 && requestCode == 200) {
			StaticDatas.isRefresh = true;
			period = data.getStringExtra("time");
			tvCycle.setText(period + getString(R.string.config_hour));
		}
	}

	/**
	 * 保存设置
	 **/
	public void saveAction(View view) {
		if (datas != null) {
			postDatas45();
		}

	}

	/** 编辑 **/
	public void editorAction(View view) {
		Intent intent = new Intent(ConfigureSWYQActivity.this,ConfigNameActivity.class);
		intent.putExtra("type", "name");
		intent.putExtra("name", name);
		intent.putExtra("mac", mac);
		intent.putExtra("equipmentType", equipmentType);
		// The result of ConfigNameActivity comes back through onActivityResult under request code
		// 100.
		startActivityForResult(intent, 100);

	}

	/** 提交045数据 **/
	private void postDatas45() {
		// Nothing is sent, and no dialog is shown, unless icCheck passes.
		if (icCheck()) {
			String FH = etYYTvalue.getText().toString();
			String FL = etYYBvalue.getText().toString();
			String TH = etWdTvalue.getText().toString();
			String TL = etWdBvalue.getText().toString();
			String AT = etTimeValue.getText().toString();
			// The dialog is kept in a field so handlerMessage codes 3 and 4 can close it when the
			// reply arrives.
			dialog = Tooles.createLoadingDialog(ConfigureSWYQActivity.this,
					this.getString(R.string.dialog_wait_moment));
			dialog.show();
			RequestParams params = new RequestParams();
			// Type 3 reads a level and takes TLINK_WATER; type 4 reads a pressure and takes
			// TLINK_PRESSURE.
			if (equipmentType.equals("3")) {
				params.put("cmd", "TLINK_WATER");
			}else{
				params.put("cmd", "TLINK_PRESSURE");
			}
			
			params.put("mac", mac);
			params.put("FH", FH);
			params.put("FL", FL);
			params.put("TH", TH);
			params.put("TL", TL);
			params.put("AT", AT);
			// FT is copied from the loaded config only when one exists. Before a load finishes, FT
			// is left out.
			if (datas != null && datas.size() > 0) {
				params.put("FT", datas.get(0).getFT());
			}
			params.put("Content-Type", "application/json");
			IntefaceManager.sendTlinkCommand(IntefaceManager.form(params), handler);
		}

	}
	
	/** 设备数据校验 **/
	private boolean icCheck() {
		// The fields are tested in order, and the first empty one shows its own toast and ends the
		// check. Only emptiness is tested, so any text passes.
		String yyT = etYYTvalue.getText().toString();
		String yyB = etYYBvalue.getText().toString();
		String wdT = etWdTvalue.getText().toString();
		String wdB = etWdBvalue.getText().toString();
		String timeV = etTimeValue.getText().toString();
		
		if (yyT.length() < 1) {
			Toast.makeText(ConfigureSWYQActivity.this,
					getString(R.string.config_toast_ylylsx),
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (yyB.length() < 1) {
			Toast.makeText(ConfigureSWYQActivity.this,
					getString(R.string.config_toast_ylylxx),
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (wdT.length() < 1) {
			Toast.makeText(ConfigureSWYQActivity.this,
					getString(R.string.config_toast_wdsx),
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (wdB.length() < 1) {
			Toast.makeText(ConfigureSWYQActivity.this,
					getString(R.string.config_toast_wdxx),
					Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if (timeV.length() < 1) {
			Toast.makeText(ConfigureSWYQActivity.this,
					getString(R.string.config_toast_sbzq),
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 显示上传周期选择
	 ***/
	public void showCycleAction(View view) {
		// tig holds the index picked last time, so the dialog opens on the earlier choice. Cancel
		// leaves tig and timeCycle unchanged.
		final TimeCycleView cycleView = new TimeCycleView(this,tig);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialog_time_cycle).setView(cycleView)
				.setPositiveButton(R.string.dialog_preservation,
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								tig=cycleView.getIndex();
								// Strips the hour suffix so only the number is sent. For example,
								// a name of "12" followed by config_hour gives a timeCycle of
								// "12".
								timeCycle = cycleView
										.getName()
										.replace(getString(R.string.config_hour), "");
								tvCycle.setText(cycleView.getName());
								// Saving in the dialog sends the cycle at once, since these types
								// have no save button.
								postDatas67();
							}
						})
				.setNegativeButton(R.string.dialog_cancel,
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
	}

	/** 提交067数据 **/
	private void postDatas67() {
		dialog = Tooles.createLoadingDialog(ConfigureSWYQActivity.this,
				this.getString(R.string.dialog_wait_moment));
		dialog.show();
		RequestParams params = new RequestParams();
		params.put("mac", mac);
		params.put("cmd", "FORSAFE_SET_PERIOD");
		params.put("equipmentType", equipmentType);
		// Sends timeCycle, not period. period changes only through handler code 5 or
		// onActivityResult.
		params.put("data", timeCycle);
		params.put("Content-Type", "application/json");
		IntefaceManager.sendForsafeCommand(IntefaceManager.form(params), handler);
		L.i("params===>"+params);
	}

	/** 返回按钮 ***/
	public void backAction(View view) {
		finish();
	}
	
}
