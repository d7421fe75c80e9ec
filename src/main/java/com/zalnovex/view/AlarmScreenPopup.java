/*
 * Builds a near-full-screen popup for filtering alarms: two independent checkboxes, cbPreAlarm and
 * cbOffLine, and three status checkboxes that act as a single choice. The constructor preselects
 * boxes from the incoming type and status codes, show toggles the popup, and confirm reports the
 * choice to the PopupListener and closes it.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.toole.Tooles;

/**
 * 弹出菜单
 */
public class AlarmScreenPopup implements View.OnClickListener{
	private Context context;
	private View parent, view;
	/**
	 * Must be set through setPopupListener before confirm is tapped, since onClick calls it
	 * without a null check.
	 */
	private PopupListener popupListener;
	private String processStatus = "";
	private String typeNumbers = "";

	private PopupWindow muenpopup;
	private CheckBox cbPreAlarm, cbOffLine, cbQb, cbWcl, cbYcl;

	/**
	 * context must be an Activity, because initMuenPopupMenu casts it to read the display size;
	 * the popup is fully built here, before show is called.
	 */
	public AlarmScreenPopup(Context context, View parent, String typeNumbers, String processStatus) {
		this.context = context;
		this.parent = parent;
		this.typeNumbers = typeNumbers;
		this.processStatus = processStatus;
		initMuenPopupMenu();
	}

	public void setPopupListener(PopupListener popupListener) {
		this.popupListener = popupListener;
	}

	private void initMuenPopupMenu() {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = layoutInflater.inflate(R.layout.alarm_screen, null);
		view.findViewById(R.id.btnConfirm).setOnClickListener(this);
		view.findViewById(R.id.btnCancel).setOnClickListener(this);
		cbPreAlarm = (CheckBox) view.findViewById(R.id.cbPreAlarm);
		cbOffLine = (CheckBox) view.findViewById(R.id.cbOffLine);
		cbQb = (CheckBox) view.findViewById(R.id.cbQb);
		cbWcl = (CheckBox) view.findViewById(R.id.cbWcl);
		cbYcl = (CheckBox) view.findViewById(R.id.cbYcl);
		cbQb.setOnClickListener(this);
		cbWcl.setOnClickListener(this);
		cbYcl.setOnClickListener(this);
		view.findViewById(R.id.llPreAlarm).setOnClickListener(this);
		view.findViewById(R.id.llOffLine).setOnClickListener(this);
		view.findViewById(R.id.llQb).setOnClickListener(this);
		view.findViewById(R.id.llWcl).setOnClickListener(this);
		view.findViewById(R.id.llYcl).setOnClickListener(this);
		// typeNumbers "0" checks only cbPreAlarm, "1002" checks both boxes, and any other value,
		// including "", checks neither; null is not accepted.
		if (typeNumbers.equals("0")) {
			cbPreAlarm.setChecked(true);
			cbOffLine.setChecked(false);
		} else if (typeNumbers.equals("1002")) {
			cbPreAlarm.setChecked(true);
			cbOffLine.setChecked(true);
		} else {
			cbPreAlarm.setChecked(false);
			cbOffLine.setChecked(false);
		}
		
		// processStatus "0" selects cbWcl and "2" selects cbYcl; anything else falls back to cbQb,
		// so exactly one status box starts checked.
		if (processStatus.equals("0")) {
			cbQb.setChecked(false);
			cbWcl.setChecked(true);
			cbYcl.setChecked(false);
		} else if (processStatus.equals("2")) {
			cbQb.setChecked(false);
			cbWcl.setChecked(false);
			cbYcl.setChecked(true);
		} else {
			cbQb.setChecked(true);
			cbWcl.setChecked(false);
			cbYcl.setChecked(false);
		}
		
		// lenth becomes the system status bar height in pixels, or stays 0 when the platform does
		// not define that dimension.
		int lenth = 0, resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
		    //根据资源ID获取响应的尺寸值
		    lenth = context.getResources().getDimensionPixelSize(resourceId);
		}
		
		int otherHeight = 0;
		// The subtracted height is dp_53 with a navigation bar and dp_50 without; the status bar
		// height is added to it only when StaticDatas.heightPixels is at most 1920.
		if (Tooles.deviceHasNavigationBar()) {
			if (StaticDatas.heightPixels <= 1920) {
				otherHeight += lenth + (int) context.getResources().getDimension(R.dimen.dp_53);
			} else {
				otherHeight += (int) context.getResources().getDimension(R.dimen.dp_53);
			}
		} else {
			if (StaticDatas.heightPixels <= 1920) {
				otherHeight += lenth + (int) context.getResources().getDimension(R.dimen.dp_50);
			} else {
				otherHeight += (int) context.getResources().getDimension(R.dimen.dp_50);
			}
		}
		
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		// The popup spans the full display width and the display height minus otherHeight; with a
		// 2000-pixel display height and otherHeight 150 it is 1850 pixels tall.
		int height = dm.heightPixels - otherHeight;
		muenpopup = new PopupWindow(view, width, height, true);
		muenpopup.setOutsideTouchable(true);
		Drawable drawable = context.getResources().getDrawable(R.drawable.area_bg);
		muenpopup.setBackgroundDrawable(drawable);
		muenpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	/**
	 * Acts as a toggle: a call while the popup is showing dismisses it instead of reopening.
	 */
	public void show() {
		// 如果菜单成展开状态，则让菜单收起来
		if (muenpopup != null) {
			if (muenpopup.isShowing()) {
				muenpopup.dismiss();
			} else {
				muenpopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER, 0, 10);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		int status = 1;
		switch (v.getId()) {
		case R.id.llPreAlarm:
			if (cbPreAlarm.isChecked()) {
				cbPreAlarm.setChecked(false);
			} else {
				cbPreAlarm.setChecked(true);
			}
			break;
		case R.id.llOffLine:
			if (cbOffLine.isChecked()) {
				cbOffLine.setChecked(false);
			} else {
				cbOffLine.setChecked(true);
			}
			break;
		// Taps on the three status rows always leave the tapped option checked and the other two
		// cleared, whatever the prior state, giving radio-button behavior.
		case R.id.llQb:
			if (cbQb.isChecked()) {
				cbQb.setChecked(true);
				cbWcl.setChecked(false);
				cbYcl.setChecked(false);
			} else {
				cbQb.setChecked(true);
				cbWcl.setChecked(false);
				cbYcl.setChecked(false);
			}
			break;
		case R.id.llWcl:
			if (cbWcl.isChecked()) {
				cbWcl.setChecked(true);
				cbQb.setChecked(false);
				cbYcl.setChecked(false);
			} else {
				cbWcl.setChecked(true);
				cbQb.setChecked(false);
				cbYcl.setChecked(false);
			}
			break;
		case R.id.llYcl:
			if (cbYcl.isChecked()) {
				cbYcl.setChecked(true);
				cbQb.setChecked(false);
				cbWcl.setChecked(false);
			} else {
				cbYcl.setChecked(true);
				cbQb.setChecked(false);
				cbWcl.setChecked(false);
			}
			break;
		// A CheckBox has already toggled itself when this runs, so forcing it back to checked
		// keeps a tapped status box from being cleared.
		case R.id.cbQb:
			if (cbQb.isChecked()) {
				cbQb.setChecked(true);
				cbWcl.setChecked(false);
				cbYcl.setChecked(false);
			} else {
				cbQb.setChecked(true);
				cbWcl.setChecked(false);
				cbYcl.setChecked(false);
			}
			break;
		case R.id.cbWcl:
			if (cbWcl.isChecked()) {
				cbWcl.setChecked(true);
				cbQb.setChecked(false);
				cbYcl.setChecked(false);
			} else {
				cbWcl.setChecked(true);
				cbQb.setChecked(false);
				cbYcl.setChecked(false);
			}
			break;
		case R.id.cbYcl:
			if (cbYcl.isChecked()) {
				cbYcl.setChecked(true);
				cbQb.setChecked(false);
				cbWcl.setChecked(false);
			} else {
				cbYcl.setChecked(true);
				cbQb.setChecked(false);
				cbWcl.setChecked(false);
			}
			break;
		// Sends status 2 for cbWcl, 3 for cbYcl, else the default 1; these differ from the "0"/"2"
		// processStatus codes read by the constructor, so the caller must map between the two.
		case R.id.btnConfirm:
			if (cbWcl.isChecked()) {
				status = 2;
			} else if (cbYcl.isChecked()) {
				status = 3;
			}
			popupListener.alarmScreen(cbPreAlarm.isChecked(), cbOffLine.isChecked(), status);
			// 如果菜单成展开状态，则让菜单收起来
			if (muenpopup != null && muenpopup.isShowing()) {
				muenpopup.dismiss();
			}
			break;
		// Cancel closes without notifying the listener, so checkbox changes stay only in this
		// popup's views.
		case R.id.btnCancel:
			// 如果菜单成展开状态，则让菜单收起来
			if (muenpopup != null && muenpopup.isShowing()) {
				muenpopup.dismiss();
			}
			break;
		default:
			break;
		}
	}
	
}
