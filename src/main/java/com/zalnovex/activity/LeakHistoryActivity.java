/*
 * Reuses the temperature history screen and swaps only its title, its three unit labels and the
 * request that loads the series.
 */
package com.zalnovex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.zalnovex.common.IntefaceManager;

import okhttp3.FormBody;

/**
 * 漏电流历史曲线：与温度历史同一界面（mac、address），数据改为漏电流，单位mA。
 */
public class LeakHistoryActivity extends TempHistoryActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.title)).setText("漏电流历史");
		// All three unit labels the parent layout shows are overwritten with the leakage unit.
		for (int id : new int[]{R.id.unit1, R.id.unit2, R.id.unit3}) {
			((TextView) findViewById(id)).setText("mA");
		}
	}

	@Override
	protected void sendDatas(FormBody.Builder builder, Handler handler, String type) {
		// The parent calls this hook to load its series, so this one override redirects the whole
		// chart to leakage current.
		IntefaceManager.sendMacLeakageCurrent(builder, handler, type);
	}
}
