/*
 * Hosts two tabs in a TabHost: the first runs EleDetailsActivity and the second
 * EleContrastActivity, each with an indicator inflated from the same item layout. initTabs builds
 * the tabs and selects the first. updateTab then restyles every indicator after each change,
 * coloring the selected title and showing the underline view for its index.
 */
package com.zalnovex.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.zalnovex.application.SysApplication;
import com.zalnovex.toole.Tooles;

public class ElectricityActivity extends TabActivity {

	private TabHost tabHost;
	private Intent intent0;
	private Intent intent1;
	/**
	 * The array starts with two null slots; initTabs fills them with the real intents.
	 */
	private Intent[] intents = new Intent[] { intent0, intent1 };
	private View tabView1;
	private View tabView2;
	private View line1View;
	private View line2View;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.electricity);
		Tooles.setWindowTabStatusBarColor(this, R.color.app_theme);
		
		line1View = findViewById(R.id.line1);
		line2View = findViewById(R.id.line2);
		
		initTabs();

		SysApplication.getInstance().addActivity(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		SysApplication.getInstance().removeActivity(this);
	}

	public void backAction(View v) {
		finish();
	}

	private class OnTabChangedListener implements TabHost.OnTabChangeListener {
		@Override
		public void onTabChanged(String tabId) {
			// The tab is selected by the tag it reports, and then every indicator is restyled.
			tabHost.setCurrentTabByTag(tabId);
			updateTab(tabHost);
		}
	}

	/**
	 * 初始化tab切换器
	 */
	private void initTabs() {
		tabHost = this.getTabHost();
		String[] arrays = new String[] { getString(R.string.str_electricity_consumption),getString(R.string.str_recent_two_years) };
		LayoutInflater inflate = getLayoutInflater();
		tabView1 = inflate.inflate(R.layout.electricity_item, null);
		((TextView) tabView1.findViewById(R.id.title)).setText(arrays[0]);
		tabView2 = inflate.inflate(R.layout.electricity_item, null);
		((TextView) tabView2.findViewById(R.id.title)).setText(arrays[1]);

		for (int i = 0; i < arrays.length; i++) {
			// Index 0 opens the details screen and index 1 the two-year comparison screen.
			intents[i] = new Intent();
			if (i == 0) {
				intents[i].setClass(this, EleDetailsActivity.class);
			} else if (i == 1) {
				intents[i].setClass(this, EleContrastActivity.class);
			}
		}
		// The localized titles also serve as tab tags, so the selection calls use these same
		// strings.
		tabHost.addTab(tabHost.newTabSpec(arrays[0]).setIndicator(tabView1).setContent(intents[0]));
		tabHost.addTab(tabHost.newTabSpec(arrays[1]).setIndicator(tabView2).setContent(intents[1]));

		tabHost.setCurrentTabByTag(arrays[0]);
		// Styling is applied once here, before the listener is attached, so the first tab is
		// styled without it.
		updateTab(tabHost);
		tabHost.setOnTabChangedListener(new OnTabChangedListener());
	}

	/**
	 * 更新tab信息样式
	 */
	private void updateTab(final TabHost tabHost) {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.WHITE);
			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.title);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_size));
			// line1View goes with index 0 and line2View with every other index; with two tabs,
			// each underline matches exactly one tab.
			if (tabHost.getCurrentTab() == i) {
				tv.setTextColor(Color.parseColor("#2589FF"));
				if(i==0){
					line1View.setVisibility(View.VISIBLE);
				}else{
					line2View.setVisibility(View.VISIBLE);
				}
			} else {
				tv.setTextColor(Color.parseColor("#9A9DA3"));
				if(i==0){
					line1View.setVisibility(View.INVISIBLE);
				}else{
					line2View.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
}
