/*
 * Lists devices found on the local network and lets the user pick one to configure. HTTP and UDP
 * discovery run only while the screen is in the foreground. Each "newEleBoxData" event on
 * LiveDataBus posts message 1, which rebuilds datas from the keys of the shared
 * StaticDatas.deviceDatas map and refreshes the list. A row tap stores its key in mac. The confirm
 * button looks that key up and, for a device Tooles.getT30E accepts, sends a login and waits for
 * message 1001 or 1002; other devices go straight to HotModeActivity.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.zalnovex.adapter.HotDeviceAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.DeviceDiscoveryHttp;
import com.zalnovex.common.DeviceDiscoveryUdp;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备选择
 */
public class HotDeviceActivity extends AppCompatActivity implements HandlerUtil.OnReceiveMessage {

    private DeviceDiscoveryHttp deviceHttp;// HTTP方式搜索设备
    private DeviceDiscoveryUdp deviceUdp;//UDP方式搜索设备

    private HandlerUtil.HandlerMessage handler;//处理消息类
    private ListView lvList;
    private HotDeviceAdapter adapter;
    private Dialog loadDialog = null;
    private EleBoxData data = null;//设备基本信息

    /**
     * Key of the selected row in StaticDatas.deviceDatas; empty means nothing is picked, and
     * confirm then shows a toast.
     */
    public String mac = "";
    /**
     * Keys of deviceDatas in the map's iteration order; the position of a tapped row indexes this
     * list.
     */
    public List<String> datas = new ArrayList<>();

    @Override
    public void handlerMessage(Message msg) {
        // 1 refreshes the list, and 1001 and 1002 are the login results.
        switch (msg.what) {
            case 1://增加发现设备
                if(datas!=null){
                    datas.clear();
                }
                if (StaticDatas.deviceDatas != null && StaticDatas.deviceDatas.size()>0) {
                    datas.addAll(StaticDatas.deviceDatas.keySet());
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1001://连接成功
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                // Login succeeded: the chosen device goes on to mode selection and this screen
                // closes.
                Intent intent = new Intent(HotDeviceActivity.this, HotModeActivity.class);
                intent.putExtra("EleBoxData", data);
                startActivity(intent);
                finish();

                break;
            case 1002://连接失败
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotDeviceActivity.this, "设备连接失败！");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hotdevice);
        handler = new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Results from an earlier visit are dropped before discovery starts.
        if (StaticDatas.deviceDatas != null) {
            StaticDatas.deviceDatas.clear();
        }

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Discovery runs while the screen is in the foreground: started here, stopped in onPause.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // A fresh pair of discovery objects is made on each resume, because onPause kills them and
        // drops both references.
        deviceHttp = new DeviceDiscoveryHttp(wifiManager);
        deviceHttp.start();

        deviceUdp = new DeviceDiscoveryUdp(this);
        deviceUdp.start();
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (deviceHttp != null) {
            deviceHttp.kill();
            deviceHttp = null;
        }
        if (deviceUdp != null) {
            deviceUdp.kill();
            deviceUdp = null;
        }

        // handler itself is kept, so it still works after a later onResume; only queued messages
        // are discarded.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deviceHttp != null) {
            deviceHttp.kill();
        }
        if (deviceUdp != null) {
            deviceUdp.kill();
        }
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    private void init() {
        lvList = (ListView) findViewById(R.id.lvList);
        adapter = new HotDeviceAdapter(HotDeviceActivity.this);
        lvList.setAdapter(adapter);
        // Selecting a row only records its key and refreshes the adapter; nothing connects until
        // confirm.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (datas != null) {
                    if (datas.size() > 0) {
                        mac = datas.get(position);

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
        // Tied to this activity's lifecycle. The message text is ignored, and a refresh is posted
        // through handler instead of updating the list here.
        LiveDataBus.get()
                .with("newEleBoxData", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String message) {
                        handler.sendEmptyMessage(1);
                    }
                });

        findViewById(R.id.btnSure).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // With no selection a toast appears; with a selection but an empty map,
                        // nothing happens.
                        if (mac != null && mac.length() > 0) {
                            if (StaticDatas.deviceDatas != null && StaticDatas.deviceDatas.size() > 0) {
                                data = StaticDatas.deviceDatas.get(mac);
                                // getT30E decides the path: true means a login comes first, with
                                // the loading dialog closed by 1001 or 1002. Any other result,
                                // including a key missing from the map, opens HotModeActivity at
                                // once with the looked-up data.
                                if(data!=null&&data.getModel()!=null&&Tooles.getT30E(data.getType(), data.getModel())) {
                                    loadDialog = Tooles.createLoadingDialog(HotDeviceActivity.this, getString(R.string.s_conning));
                                    loadDialog.show();
                                    connectDatas(data);
                                }else{
                                    Intent intent =new Intent(HotDeviceActivity.this, HotModeActivity.class);
                                    intent.putExtra("EleBoxData", data);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }else{
                            ToastUtils.showTextToast(HotDeviceActivity.this,"请选择设备");
                        }
                    }
                }
        );

    }

    /**
     * 连接设备
     */
    private void connectDatas(EleBoxData data) {
        // Passes handler so that the login result can be handled as 1001 or 1002 in
        // handlerMessage.
        IntefaceManager.sendT30EDeviceLogin(data, handler);

    }

    /**
     * Both buttons only close this screen.
     */
    public void loginAction(View v) {
        finish();
    }

    public void backAction(View v) {
        finish();
    }
}
