/*
 * Shows a list of five control entries and opens the screen that matches a tapped entry. onCreate
 * fills icons and names in parallel, so an index in one list matches the other, and hands both
 * lists to ControlAdapter. The activity registers with SysApplication in onCreate and is removed
 * in onDestroy.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zalnovex.adapter.ControlAdapter;
import com.zalnovex.application.SysApplication;

import java.util.ArrayList;
import java.util.List;

public class ControlActivity extends BaseActivity {

	private List<Integer> icons = new ArrayList<Integer>();
	private List<String> names = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.control);
		icons.add(R.drawable.control_icon1);
		names.add("智能空开");
		// Any exception while adding is swallowed, and the list then shows whatever entries were
		// added before it.
		try {
			icons.add(R.drawable.control_icon2);
			names.add("场景控制");
						
			 icons.add(R.drawable.control_icon3);
			names.add("修改电箱密码");
			 
			icons.add(R.drawable.control_icon4);
			names.add("修改电箱网络");

			 icons.add(R.drawable.control_icon5);
			 names.add("内置定时");

		} catch (Exception e) {
		}
		ListView listview = (ListView) findViewById(R.id.list);
		ControlAdapter adapter = new ControlAdapter(this, icons, names);
		listview.setAdapter(adapter);

		SysApplication.getInstance().addActivity(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SysApplication.getInstance().removeActivity(this);
	}

	/**
	 * 返回点击
	 * */
	public void backAction(View view) {
		finish();
	}

	/** item点击 *********/
	public void itemClickAction(View view) {
		// The tag of the tapped row is read as its index into names.
		int index = (Integer) view.getTag();
		int text = -1;
		String st = names.get(index);
		// The label maps to a code from 0 to 4 and then to a screen. A label not listed keeps the
		// code at -1, leaves intent null, and nothing starts.
		switch (st) {
		
		case "智能空开":
			text = 0;
			break;
		case "场景控制":
			text = 1;
			break;
		case "修改电箱密码":
			text = 2;
			break;
		case "修改电箱网络":
			text = 3;
			break;
		case "内置定时":
			text = 4;
			break;

		}
		Intent intent = null;
		switch (text) {
		case 0:
			//智能空开
			intent = new Intent(ControlActivity.this,
					SwitchActivity.class);
			break;
		case 1:
			//场景控制
			intent = new Intent(ControlActivity.this,
					SceneActivity.class);
			break;
		case 2:
			// 修改电箱密码
			intent = new Intent(ControlActivity.this,
					ChangePasswordActivity.class);
			break;
		case 3:
			// 修改电箱网络
			intent = new Intent(ControlActivity.this,
					NetworkActivity.class);
			break;
		case 4:
			//内置定时
			intent = new Intent(ControlActivity.this,
					BuiltInTimerActivity.class);
			break;

		}
		if (intent != null) {
			startActivity(intent);
		}

	}

}
