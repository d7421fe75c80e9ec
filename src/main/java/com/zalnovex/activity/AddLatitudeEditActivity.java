/*
 * Edits a delay in seconds for a latitude timer. The "delay" extra has its seconds unit text
 * stripped for editing, and saving appends it again and returns the value under result code 300.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zalnovex.toole.ToastUtils;

/**
 * 经纬度定时器添加/编辑
 */
public class AddLatitudeEditActivity extends BaseActivity  {
	private EditText etValue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_latitudetimer_edit);
		init();
	}

	private void init(){
		String delay = getIntent().getStringExtra("delay");
		etValue = (EditText) findViewById(R.id.etValue);
		String delayString = delay;
		if (delay != null && delay.length() > 0){
			// For example, a delay of "30" followed by the fit_second text is shown as just "30".
			delayString = delay.replace(getString(R.string.fit_second),"");
		}
		etValue.setText(delayString);
	}

	public void saveAction(View view){
		String value = etValue.getText().toString().trim();
		if (value != null && value.length() >= 1){
			// The unit is added back, so the caller receives the same format it sent.
			value += getString(R.string.fit_second);
			Intent intent = new Intent();
			intent.putExtra("delay",value);
			setResult(300,intent);
			finish();
		}else {
			ToastUtils.showTextToast(this,getString(R.string.timer_tip1));
		}
	}
}
