/*
 * Lets the user point the app at a server base address, saved through Tooles.saveServerIP. The
 * address can be either of two presets or a typed one, and each choice closes the screen. initview
 * shows the current address from Tooles.readServerIP, with a fixed label when it equals one of the
 * presets.
 */
package com.zalnovex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

public class IPSettingActivity extends AppCompatActivity {

	private EditText server;
	private String IP = "";
	private TextView tvPoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ipsetting);

		// 沉浸式状态栏
		StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

		initview();
	}

	private void initview(){
		server = (EditText)findViewById(R.id.server);
		tvPoint = (TextView)findViewById(R.id.tv_point);

		IP = Tooles.readServerIP(this);
		if(IP.equals("https://app.production.example")){
			tvPoint.setText("现在是指向生产服务器的");
		}else if(IP.equals("http://v3.test.example")){
			tvPoint.setText("现在是指向测试服务器的");
		}else{
			tvPoint.setText("服务器是指向"+IP);
		}
	}

	public void setServer(View view){
		// The input is lowercased before the check and before saving, so the whole stored address
		// is lowercase.
		String url = server.getText().toString().toLowerCase();
		L.i("server====>"+getUrl(url));
		if(!getUrl(url)) {
			ToastUtils.showTextToast(this,"网址必须加上http://或者https://");
			return;
		}

		if(url!=null && url.length()>3) {
			Tooles.saveServerIP(url, this);
			ToastUtils.showTextToast(this, "服务器指向" + url + "成功!");
			finish();
		}else{
			ToastUtils.showTextToast(this,"请输入要指向的服务器地址");
		}
	}

	public void setPointProduction(View view){
		// These strings equal the ones compared in initview, so the preset label is shown the next
		// time the screen opens.
		Tooles.saveServerIP("https://app.production.example",this);
		ToastUtils.showTextToast(this,"指向生产服务器成功");
		finish();
	}

	public void setPointTest(View view){
		Tooles.saveServerIP("http://v3.test.example",this);
		ToastUtils.showTextToast(this,"指向测试服务器成功");
		finish();
	}

	private boolean getUrl(String url){
		return url.toLowerCase().indexOf("http://") != -1 || url.toLowerCase().indexOf("https://") != -1;
	}

	public void backAction(View view) {
		finish();
	}

}
