/*
 * Dialog that shows the first alarm of a list and lets the user act on it: onCreate inflates the
 * layout and sizes the window, then each show binds the alarm's text and wires the buttons. The
 * action button's label and effect depend on the alarm's stage, and actions are broadcast through
 * EventBus rather than returned.
 */
package com.zalnovex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmData;
import com.zalnovex.model.EBusModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlertListDialog extends Dialog {
	private Context context;
	private View view;
	private List<AlarmData> datas = new ArrayList<>();
	private String stage = "";

	public AlertListDialog(Context context, int theme, List<AlarmData> datas) {
		super(context, theme);
		this.context = context;
		this.datas = datas;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = (View) inflater.inflate(R.layout.alertlist_dialog, null);
	 // ****************************************自定义对话框******************************************
		// 定义对话框布局的参数
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// 获取屏幕尺寸
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		int windowsWidth = wm.getDefaultDisplay().getWidth();
		int windowsHeight = wm.getDefaultDisplay().getHeight();
		// 定义 对话框的宽高为屏幕宽度的3/4，高度为屏幕高度的3/8
		lp.width = windowsWidth - windowsWidth / 2 / 2;
		lp.height = windowsHeight - windowsHeight / 2 / 4 - windowsHeight / 2;
		setContentView(view, lp);
	}
	private void initview() {
		TextView project = (TextView) view.findViewById(R.id.dialog_project);
		TextView address = (TextView) view.findViewById(R.id.dialog_address);
		TextView line = (TextView) view.findViewById(R.id.dialog_line);
		TextView type = (TextView) view.findViewById(R.id.dialog_type);
		TextView time = (TextView) view.findViewById(R.id.dialog_time);
		Button btn = (Button) view.findViewById(R.id.confirm_button);
		btn.setText("立即处理");
		// Only datas.get(0) is shown; with an empty list the text views keep their layout contents
		// and stage stays "", so the button keeps its default label and its click does nothing.
		if (datas.size() > 0) {
			AlarmData data = datas.get(0);
			String projectStr = "项目: " + data.getProjectName();
			String addressStr = "地址:" + data.getAddress();
			String lineStr = "线路: " + data.getChannelTitle();
			String typeStr = "报警类型: " + data.getInfo();
			String timeStr = "报警时间: "  + data.getTime();
			// Concatenating with "" turns whatever getStage returns into the string compared
			// below.
			stage = "" + data.getStage();

			project.setText(projectStr);
			address.setText(addressStr);
			line.setText(lineStr);
			type.setText(typeStr);
			time.setText(timeStr);
			
			if (stage.length() > 0) {
				if (stage.equals("0")) {
					btn.setText("立即处理");
				} else if (stage.equals("1")) {
					btn.setText("处理完成");
				} else if (stage.equals("2")) {
					btn.setText("处理完成");
				} else if (stage.equals("3")) {
					btn.setText("处理延时");
				}
			}
		}

		view.findViewById(R.id.dialog_cancel).setOnClickListener(
				new android.view.View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				});

		btn.setOnClickListener(
				new android.view.View.OnClickListener() {
					public void onClick(View v) {
						// Stage "0" posts EBusModel(1) and "1" posts EBusModel(2) before
						// dismissing; "2" and "3" only dismiss, and any other stage leaves the
						// dialog open.
						if (stage.equals("0")) {
							EventBus.getDefault().post(new EBusModel<>(1));
							dismiss();
						} else if (stage.equals("1")) {
							EventBus.getDefault().post(new EBusModel<>(2));
							dismiss();
						} else if (stage.equals("2")) {
							dismiss();
						} else if (stage.equals("3")) {
							dismiss();
						}
					}
				});
	}

	/**
	 * super.show runs onCreate on the first call, so view exists only after it and initview must
	 * come second; each show rebinds the texts and replaces the click listeners.
	 */
	@Override
	public void show() {
		super.show();
		initview();
	}
}
