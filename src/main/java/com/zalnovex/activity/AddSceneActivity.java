/*
 * Collects a scene name, a set of device channels and optional timers, then submits them as a new
 * scene under the current project. The device map and timer list are handed to ChannelActivity and
 * TimerActivity through those classes' static fields before the screens start, so both work on
 * these same collections. onDestroy clears and nulls those static fields. saveAction turns the
 * collections into JSON with Gson and posts them through IntefaceManager, and handlerMessage
 * closes the screen with result 500 on success.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zalnovex.adapter.PAddSceneAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.DeviceData;
import com.zalnovex.model.TimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;

public class AddSceneActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ListView listView;
    private PAddSceneAdapter adapter;
    private HandlerUtil.HandlerMessage handler;
    private Dialog dialog;

    /**
     * Stays empty until SceneNameActivity returns a name, and check refuses to save while it is
     * empty.
     */
    public String name = "";
    /**
     * The keys of each DeviceData's inner map are read as channel numbers when the scene is saved.
     */
    public HashMap<String, DeviceData> deviceDatas = new HashMap<String, DeviceData>();
    public List<TimeData> timeDatas = new ArrayList<TimeData>();

    @Override
    public void handlerMessage(Message msg) {
        // Closes the loading dialog for every reply, including the message 2 that saveAction sends
        // itself.
        if (dialog != null) dialog.dismiss();

        switch (msg.what) {
            case 1:
                ToastUtils.showCenterViewToast(this, getResources().getString(R.string.s_save_succes), 0);
                setResult(500, new Intent());
                finish();
                break;
            case 2: //失败信息
                if (msg.obj != null) ToastUtils.showTextToast(this, (String) msg.obj);
                else ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addscene);

        handler = new HandlerUtil.HandlerMessage(this);
        listView = (ListView) findViewById(R.id.list);
        adapter = new PAddSceneAdapter(this);

        listView.setAdapter(adapter);

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAction();
            }
        });
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these static collections also empties deviceDatas and timeDatas here once
        // itemAction has handed over the same objects.
        if (ChannelActivity.deviceDatas != null) {
            ChannelActivity.deviceDatas.clear();
            ChannelActivity.deviceDatas = null;
        }
        if (TimerActivity.timeDatas != null) {
            TimerActivity.timeDatas.clear();
            TimerActivity.timeDatas = null;
        }
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three child screens use request 800. Result 400 carries a new name, while 600 and
        // 700 bring no data, so the list is just redrawn from the shared collections.
        if (requestCode == 800 && resultCode == 400) {
            name = data.getStringExtra("name");
            if (name != null) adapter.notifyDataSetChanged();
        } else if (requestCode == 800 && resultCode == 600) adapter.notifyDataSetChanged();
        else if (requestCode == 800 && resultCode == 700) adapter.notifyDataSetChanged();
    }

    public void saveAction() {
        if (check()) {
            dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
            dialog.show();

            List<HashMap<String, Object>> devices = new ArrayList<>();
            Iterator<DeviceData> iterator_device = deviceDatas.values().iterator();
            while (iterator_device.hasNext()) {
                DeviceData deviceData = iterator_device.next();
                String mac = deviceData.getMac();
                // Devices with no mac or no selected channels are left out of the payload.
                if (mac != null && mac.length() > 0 && deviceData.getDatas().size() > 0) {
                    HashMap<String, Object> device = new HashMap<>();
                    device.put("mac", mac);

                    Set<String> keySet = deviceData.getDatas().keySet();
                    List<String> keys = new ArrayList<>(keySet);
                    // Orders keys by length, then by text, so numeric strings sort numerically:
                    // "10", "2", "1" become "1", "2", "10".
                    Collections.sort(keys, new Comparator<Object>() {
                        @Override
                        public int compare(Object obj1, Object obj2) {
                            String key1 = (String) obj1;
                            String key2 = (String) obj2;
                            int len1 = key1.length();
                            int len2 = key2.length();
                            if (len1 < len2) return -1;
                            else if (len1 == len2) return key1.compareTo(key2);
                            else return 1;
                        }
                    });

                    List<Integer> channels = new ArrayList<Integer>();
                    for (String key : keys) {
                        // Non-numeric keys are dropped, and the rest become integer channel
                        // addresses.
                        if (key != null && key.length() > 0 && Tooles.isNumber(key))
                            channels.add(Integer.parseInt(key));
                    }
                    device.put("addrs", channels);
                    devices.add(device);
                }
            }
            String form_devices = "";
            // Each entry serializes as an object with "mac" and an "addrs" array such as [1,2,10].
            if (devices.size() > 0) form_devices = new Gson().toJson(devices);

            String form_timers = "";
            if (timeDatas.size() > 0) {
                List<HashMap<String, Object>> timers = new ArrayList<>();
                Iterator<TimeData> iterator_timer = timeDatas.iterator();

                while (iterator_timer.hasNext()) {
                    TimeData timeData = iterator_timer.next();
                    String time_status = timeData.getStatus();
                    String time_s = timeData.getTime();
                    String time_repeat = timeData.getWeekday();
                    if (time_repeat == null) time_repeat = "";
                    //时间需精确到秒，缺少秒时补上:00

                    if (time_s != null && time_s.length() > 0 && time_s.split(":").length < 3) {
                        time_s = time_s + ":00";
                    }
                    // Timers without a time or status are skipped, and a null weekday is sent as
                    // empty.
                    if (time_s != null && time_s.length() > 0 && time_status != null && time_status.length() > 0) {
                        HashMap<String, Object> timer = new HashMap<>();
                        timer.put("status", time_status);
                        timer.put("time", time_s);//精确到秒
                        timer.put("weekday", time_repeat);
                        timers.add(timer);
                    }
                }
                if (timers.size() > 0) form_timers = new Gson().toJson(timers);
            }

            // With no usable device the request is not sent; message 2 with no obj makes
            // handlerMessage show the generic network-error toast.
            if (form_devices != null && form_devices.length() > 0) {
                FormBody.Builder parameter = new FormBody.Builder();
                parameter.add("projectCode", StaticDatas.ProjectCode);//当前工程code
                parameter.add("sceneName", name);
                parameter.add("devices", form_devices);

                // The timers field is optional and is only added when at least one timer survived
                // the filtering.
                if (form_timers != null && form_timers.length() > 0)
                    parameter.add("timers", form_timers);
                IntefaceManager.sendAddScene(parameter, handler);
            } else handler.sendEmptyMessage(2);
        }
    }

    public void itemAction(View v) {
        // Tag 1 edits the name, 2 the channels and 3 the timers; for 2 and 3 the shared collection
        // is set on the target's static field before that screen starts.
        int tag = (Integer) v.getTag();
        if (tag == 1) {
            Intent intent = new Intent(this, SceneNameActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("name", name);
            startActivityForResult(intent, 800);
        } else if (tag == 2) {
            Intent intent = new Intent(this, ChannelActivity.class);
            intent.putExtra("type", 1);
            ChannelActivity.deviceDatas = deviceDatas;
            startActivityForResult(intent, 800);
        } else if (tag == 3) {
            Intent intent = new Intent(this, TimerActivity.class);
            intent.putExtra("type", 1);
            TimerActivity.timeDatas = timeDatas;
            startActivityForResult(intent, 800);
        }
    }

    /**
     * Checks only the scene name, that at least one device entry exists, and the network state;
     * entries without channels are filtered out later in saveAction.
     */
    private boolean check() {
        if (name.length() == 0) {
            ToastUtils.showTextToast(this, getString(R.string.add_scene_name));
            return false;
        } else if (deviceDatas.size() == 0) {
            ToastUtils.showTextToast(this, getString(R.string.add_scene_select_route1));
            return false;
        } else if (Tooles.checkNetState(this) == 0) {
            ToastUtils.showTextToast(this, getString(R.string.http_no_network));
            return false;
        } else return true;
    }
}
