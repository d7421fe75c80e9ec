/*
 * Shows a success animation once the dialog is displayed, then closes itself. onCreate inflates
 * the layout, finds the two mask views and the tick view, and loads a rotation animation and an
 * animation set. show() starts the animations on those views and schedules dismiss 800 ms later,
 * without waiting for the animations to finish.
 */
package com.zalnovex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.zalnovex.activity.R;
import com.zalnovex.animation.OptAnimationLoader;

public class HSuccessDialog extends Dialog {
	private Context context;
	private View contentView;
	//对勾
	private SuccessTickView mSuccessTick;
	//播放对勾之前的黑色块
	private View mSuccessRightMask;
	private View mSuccessLeftMask;
	//欢呼和隐藏的动画
	private Animation mSuccessBowAnim;
	private AnimationSet mSuccessLayoutAnimSet;
	//构造函数
	public HSuccessDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}	
	
	//初始化此之前所使用的数据
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dialog_hsuccess, null);
		mSuccessRightMask = contentView.findViewById(R.id.mask_right);
		mSuccessLeftMask = contentView.findViewById(R.id.mask_left);
		mSuccessRightMask = contentView.findViewById(R.id.mask_right);
		mSuccessTick = (SuccessTickView) contentView.findViewById(R.id.success_tick);
		
		//获取动画
		mSuccessBowAnim =  OptAnimationLoader.loadAnimation(context, R.anim.success_bow_roate);
		mSuccessLayoutAnimSet = (AnimationSet) OptAnimationLoader.loadAnimation(context, R.anim.success_mask_layout);
			
		android.view.WindowManager.LayoutParams param = new android.view.WindowManager.LayoutParams(
				android.view.WindowManager.LayoutParams.FILL_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);  //通过WindowManager.LayoutParams设置布局属性
		// These fixed sizes in pixels replace the FILL_PARENT and WRAP_CONTENT values passed to
		// the constructor just above, so the dialog window is 300 by 300 pixels.
		param.width = 300;//固定对话框尺寸
		param.height = 300;
		setContentView(contentView, param);
	}
	
	@Override
	public void show() {
		// Dialog.show() runs onCreate on the first call, so super.show() must come first or the
		// mask and tick fields would still be null below.
		super.show();
		
		// The set must hold at least two child animations: the first goes to the left mask and the
		// second to the right mask.
		mSuccessLeftMask.startAnimation(mSuccessLayoutAnimSet.getAnimations().get(0));
		mSuccessRightMask.startAnimation(mSuccessLayoutAnimSet.getAnimations().get(1));
		mSuccessTick.startTickAnim();
		mSuccessRightMask.startAnimation(mSuccessBowAnim);
		// The Handler is bound to the looper of the calling thread, which is expected to be the UI
		// thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				HSuccessDialog.this.dismiss();
			}
		}, 800);
		
	}
	
}
