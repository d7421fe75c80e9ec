/*
 * Shows a list of timers from the shared static timeDatas list and lets the user add, edit or
 * delete them. Adding and editing open AddTimerActivity with request code 800, and a 500 result
 * refreshes the list. Plain timers (type 1) are removed from the list at once. Scene timers (type
 * 2) are removed only after a confirm dialog and a server request whose reply arrives in
 * handlerMessage. Each completed change returns result code 700 to the calling screen.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalnovex.R;
import com.zalnovex.adapter.TimerAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.TimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;

import java.util.List;

public class TimerActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

	/**
	 * Nothing in this class assigns a list here; it is read by index throughout, and on
	 * scene-timer screens onDestroy clears it and sets it to null.
	 */
	public static List<TimeData> timeDatas= null;
	private ListView listView;
	private LinearLayout loadingBgView;
	private HandlerUtil.HandlerMessage handler;
	private TimerAdapter adapter;
	private int type=1; //1代表 定时器 2代表场景定时器
	private String sceneId;
	private Dialog _dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		type=intent.getIntExtra("type", 1);
		sceneId=intent.getStringExtra("sceneId");
		setContentView(R.layout.act_timer);
		handler=new HandlerUtil.HandlerMessage(this);
		loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
		listView = (ListView) findViewById(R.id.list);
		loadingBgView.setVisibility(View.GONE);
		adapter = new TimerAdapter(this);
		listView.setAdapter(adapter);
		SysApplication.getInstance().addActivity(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only scene-timer screens release the shared list; with type 1 it stays intact for other
		// screens.
		if (type==2&&timeDatas!=null) {
			timeDatas.clear();
			timeDatas=null; //回收内存
		}
		// Drops pending replies so handlerMessage cannot run against a destroyed screen.
		handler.removeCallbacksAndMessages(null);
		SysApplication.getInstance().removeActivity(this);
	}
	
	@Override
	public void handlerMessage(Message msg) {
		// Closes the loading dialog opened in qr, whatever the reply is.
		if (_dialog!=null) {
			_dialog.dismiss();
		}
		switch (msg.what) {
		case 1: //删除定时器 或场景定时器
			if (msg.obj!=null) {
				// The index arrives as text. A non-numeric or out-of-range value skips removal,
				// but the success toast and result 700 still follow.
				String position=(String)msg.obj;
				if (position!=null&&position.length()>0&&Tooles.isNumber(position)) {
					int pos=Integer.parseInt(position);
					if (pos<timeDatas.size()&&pos>-1) {
						timeDatas.remove(pos);
						adapter.notifyDataSetChanged();
					}
				}
			}
			ToastUtils.showCenterViewToast(this, this.getString(R.string.s_delete_succes), 0) ;
			setResult(700,new Intent());
			break;
		case 2: //删除定时器 或场景定时器失败
			ToastUtils.showCenterViewToast(this, this.getString(R.string.s_delete_fail), 1) ;
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 800 is the request code used by addAction and itemAction, and only a 500 result triggers
		// a refresh.
		if (requestCode==800&&resultCode==500) { //从添加界面返回过来的
			adapter.notifyDataSetChanged();
			setResult(700,new Intent());
		}
	}

	// 添加定时器
	public void addAction(View v) {
		Intent intent = new Intent(TimerActivity.this, AddTimerActivity.class);
		intent.putExtra("type", type);
		if (sceneId!=null) {
			intent.putExtra("sceneId", sceneId);
		}
		startActivityForResult(intent, 800);
	}
	
	//修改定时器
	public void itemAction(View v) {
		// The row button's tag must be an Integer list index; any other tag type makes this cast
		// throw.
		int position=(Integer) v.getTag();
		if (timeDatas!=null&&position<timeDatas.size()) {
			TimeData timer=timeDatas.get(position);
			Intent intent=new Intent(TimerActivity.this, AddTimerActivity.class);
			intent.putExtra("type", type);
			if (sceneId!=null) {
				intent.putExtra("sceneId", sceneId);
			}
			Bundle bd=new Bundle();
			bd.putSerializable("TimerData", timer);
			intent.putExtras(bd);
			startActivityForResult(intent, 800);
		}
	}
	
    //删除定时器
	public void deleteAction(View v) {
		final int position=(Integer) v.getTag();
		if (timeDatas!=null&&position<timeDatas.size()) {
			// Plain timers are removed locally, with no server call.
			if (type==1) {
				timeDatas.remove(position);
				adapter.notifyDataSetChanged();
				setResult(700,new Intent());
			}else if (sceneId!=null) {
				SmallDialog mSmallDialog = new SmallDialog();
				mSmallDialog.createBoxDialog(TimerActivity.this,
						TimerActivity.this.getString(R.string.dialog_tip), TimerActivity.this.getString(R.string.dialog_delete_road));
				mSmallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
					@Override
					public void qr() {
						_dialog = Tooles.createLoadingDialog(TimerActivity.this,TimerActivity.this.getString(R.string.s_waiting));
						_dialog.show();
						String timer_id=timeDatas.get(position).getTimeId();
						// A missing timer id is sent as empty text, so the request array never
						// holds null.
						if (timer_id==null) {
							timer_id="";
						}
						// The request holds the scene id, the timer id and the row index as text,
						// for example {sceneId, id, "2"} for the third row.
						String[] datas=new String[]{sceneId,timer_id,position+""};
						IntefaceManager.sendDeleteSceneTimer(datas, handler);
					}
					@Override
					public void qx() {
						
					}
				});
			}
		}
	}

}
