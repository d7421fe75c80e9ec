/*
 * Builds a menu of configuration entries for the device passed in the intent under "EleBoxData",
 * and opens the matching configuration screen when a row is tapped. An HTTP connection gets one
 * entry. Otherwise the device gets five entries when model and type are set and Tooles.getT30E
 * returns true, and one entry in every other case. A LiveDataBus observer on "realChannel" keeps
 * the latest non-null RealTimeData, and each launch forwards it along with the device. The
 * activity registers with SysApplication in onCreate and removes itself in onDestroy.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.model.CommonData;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSetupActivity extends BaseActivity {

	/**
	 * Filled only once, in onCreate, before it is handed to the adapter. The click listener reads
	 * labels from it by position, so its order is the row order.
	 */
	private List<CommonData> datas = new ArrayList<CommonData>();
	/**
	 * When this is null, nothing is added to datas and the list shows no rows.
	 */
	private EleBoxData data = null;
	private RealTimeData realData = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_control);
		// 沉浸式状态栏
		StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

		data = (EleBoxData) getIntent().getSerializableExtra("EleBoxData");
		((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.hot_mode_tig2));

		if (data != null) {
			// The check uses equals, so it is case-sensitive: "http" falls through to the
			// model/type branch.
			if (data.getConnect() != null && data.getConnect().equals("HTTP")) {
				datas.add(new CommonData(getString(R.string.hot_setup_tig2), ""));
			} else {
				// An empty model or a type of 0 gives only the single hot_setup_tig2 entry.
				if (data.getModel() != null && data.getModel().length() > 0 && data.getType() > 0) {
					if (Tooles.getT30E(data.getType(), data.getModel())) {
						datas.add(new CommonData(getString(R.string.hot_setup_tig1), ""));
						datas.add(new CommonData(getString(R.string.hot_setup_tig2), ""));
						datas.add(new CommonData(getString(R.string.hot_setup_tig3), ""));
						datas.add(new CommonData(getString(R.string.hot_setup_tig4), ""));
						datas.add(new CommonData(getString(R.string.hot_setup_tig5), ""));
					} else {
						datas.add(new CommonData(getString(R.string.hot_setup_tig2), ""));
					}
				} else {
					datas.add(new CommonData(getString(R.string.hot_setup_tig2), ""));
				}
			}

		}
		// 获取全部数据
		LiveDataBus.get().with("realChannel", RealTimeData.class).observe(this, new Observer<RealTimeData>() {
			@Override
			public void onChanged(@Nullable RealTimeData value) {
				if (value != null) {
					// Null updates are ignored, so the last value received is kept for the next
					// launch.
					realData = value;
				}
			}
		});

		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new BaseListAdapter(this, datas, R.layout.item_hot_mode, 1));
		list.setOnItemClickListener(itemListener);

		// 将此类添加到application页面管理集合中
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 将此类从application页面管理集合中删除
		SysApplication.getInstance().removeActivity(this);
	}

	AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (datas != null && datas.size() > 0) {
				// The target is chosen by comparing the row label with the same string resources
				// used to build the list, so each label has to stay distinct.
				String name = datas.get(position).getName();
				Intent intent = null;
				if (name.equals(getString(R.string.hot_setup_tig1))) {
					intent = new Intent(HotSetupActivity.this, HotConfigureWkActivity.class);
				} else if (name.equals(getString(R.string.hot_setup_tig2))) {
					// For the hot_setup_tig2 row with no device, intent stays null and nothing is
					// started.
					if (data != null) {
						// This is the same getT30E test as in onCreate and selects the T30 variant
						// of the screen.
						if (data.getModel() != null && Tooles.getT30E(data.getType(), data.getModel())) {
							intent = new Intent(HotSetupActivity.this, HotConfigureWificsT30Activity.class);
						} else {
							intent = new Intent(HotSetupActivity.this, HotConfigureWificsActivity.class);
						}
					}
				} else if (name.equals(getString(R.string.hot_setup_tig3))) {
					intent = new Intent(HotSetupActivity.this, HotConfigureFwq1Activity.class);
				} else if (name.equals(getString(R.string.hot_setup_tig4))) {
					intent = new Intent(HotSetupActivity.this, HotConfigureFwq2sdActivity.class);
				} else if (name.equals(getString(R.string.hot_setup_tig5))) {
					intent = new Intent(HotSetupActivity.this, HotConfigureFwsdActivity.class);
				}
				if (intent != null) {
					if (data != null) {
						intent.putExtra("EleBoxData", data);
					}
					intent.putExtra("connect", data.getConnect());
					intent.putExtra("title", name);
					// Only present if the bus delivered a value before the tap.
					if (realData != null) {// 传走的数据
						intent.putExtra("RealTimeData", realData);
					}
					startActivity(intent);
				}
			}
		}
	};
}
