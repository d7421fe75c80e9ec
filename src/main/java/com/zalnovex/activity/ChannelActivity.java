/*
 * Shows the channels of one device, chosen by mac, as a grid fed by live data, and lets the user
 * switch each channel into or out of a selection kept in the static deviceDatas map. A mac arrives
 * through the intent, the device picker result or the build/unit/room popups. updateData then
 * shows any cached snapshot for that mac and restarts the RealTime connection, whose updates come
 * back as con.update.realtime broadcasts. With type 1, switching edits deviceDatas directly and
 * sets result 600; otherwise, given a sceneId, switching sends add or delete requests whose
 * replies (messages 3 and 2) update deviceDatas.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnovex.adapter.ChannelAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.RealTime;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.BuildData;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.DeviceData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.model.RoomData;
import com.zalnovex.model.UnitData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SelectPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通道信息界面
 */
public class ChannelActivity extends BaseActivity implements SelectPopupWindow.PopupListener, HandlerUtil.OnReceiveMessage {

    /**
     * Kept so onDestroy can unregister the receiver registered in onCreate.
     */
    private MyBroadcastReciver myBroadcastRecive;
    /**
     * At most one live connection; null whenever none is running, which openConnection relies on.
     */
    private RealTime realTime;
    private HandlerUtil.HandlerMessage handler;
    //实时数据
    public List<ChannelData> datas;
    private Dialog dialog;
    private LinearLayout loadingBgView;
    private GridView listView;
    private ChannelAdapter adapter;
    /**
     * Static, so every instance shares it: maps a device mac to its DeviceData, whose own map keys
     * each chosen ChannelData by infoId. switchAction returns early while it is null, and for type
     * 2 onDestroy clears it and sets it back to null.
     */
    public static HashMap<String, DeviceData> deviceDatas;
    /**
     * 1 edits deviceDatas locally; any other value goes through scene requests when sceneId is
     * set, and only type 2 clears deviceDatas on destroy.
     */
    private int type = 1;

    private TextView buildView, unitView, roomView;
    /**
     * Device currently shown; set to an empty string rather than null when the intent carries
     * none, and replaced later by the picker or the popups.
     */
    public String mac;
    private String sceneId;

    private TextView tvMac;

    /**
     * 消息处理
     */
    @Override
    public void handlerMessage(Message msg) {
        // Every reply closes the wait dialog first, whichever request it answers.
        if (dialog != null)
            dialog.dismiss();
        String str;
        switch (msg.what) {
            // Message 3 files the channel at the reported position under the current mac, creating
            // its DeviceData on first use; the position string is parsed only if numeric and
            // inside datas.
            case 3:
                str = msg.getData().getString("position");
                if (str != null && str.length() > 0 && Tooles.isNumber(str)) {
                    int position = Integer.parseInt(str);
                    if (position < datas.size() && position > -1) {
                        ChannelData data = datas.get(position);
                        String infoId = data.getInfoId();
                        String zpmac = mac;
                        DeviceData tempdata = deviceDatas.get(zpmac);
                        if (tempdata == null) {
                            tempdata = new DeviceData();
                            tempdata.setMac(zpmac);
                            deviceDatas.put(zpmac, tempdata);
                        }
                        L.i("toString====" + data.toString());
                        tempdata.getDatas().put(infoId, data);//关联通道数据
                    }
                }
                // Result 600 tells the caller that the selection changed.
                setResult(600, new Intent());
                adapter.notifyDataSetChanged();
                break;
            // Message 2 removes that channel's entry; a device left with no channels is dropped
            // from deviceDatas, so an emptied device does not linger.
            case 2:
                str = msg.getData().getString("position");
                if (str != null && str.length() > 0 && Tooles.isNumber(str)) {
                    int position = Integer.parseInt(str);
                    if (position < datas.size() && position > -1) {
                        ChannelData data = datas.get(position);
                        String infoId = data.getInfoId();
                        DeviceData tempdata = deviceDatas.get(mac);
                        if (tempdata != null && infoId != null && tempdata.getDatas().containsKey(infoId)) {
                            tempdata.getDatas().remove(infoId);
                        }
                        if (tempdata != null && tempdata.getDatas().size() == 0) {
                            deviceDatas.remove(mac);
                        }
                    }
                }
                setResult(600, new Intent());
                adapter.notifyDataSetChanged();
                break;
            // 222 and 333 both show the save-failure toast.
            case 222:
            case 333:
                Toast.makeText(this, R.string.toast_save_failure, Toast.LENGTH_SHORT).show();
                break;
            // 1001 reloads the view for the current mac through updateData.
            case 1001: {
                updateData();
                break;
            }
        }
    }

    /**
     * Empties the list before calling sendLoginbyMac for the current mac with this activity's
     * handler.
     */
    private void getDatas() {
        if (datas != null && datas.size() > 0)
            datas.clear();
        IntefaceManager.sendLoginbyMac(this, mac, handler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // type falls back to 1 when the intent does not carry it.
        type = intent.getIntExtra("type", 1);
        sceneId = intent.getStringExtra("sceneId");
        mac = intent.getStringExtra("mac");
        setContentView(R.layout.channel);

        handler = new HandlerUtil.HandlerMessage(this);
        buildView = (TextView) findViewById(R.id.selectbuild);
        unitView = (TextView) findViewById(R.id.selectunit);
        roomView = (TextView) findViewById(R.id.selectroom);
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);

        listView = (GridView) findViewById(R.id.list);

        tvMac = (TextView) findViewById(R.id.tvMac);
        // Only a non-empty mac triggers the first request; otherwise it becomes an empty string.
        if (mac != null && mac.length() > 0) {
            getDatas();
            tvMac.setText(mac);
        } else {
            mac = "";
        }

        adapter = new ChannelAdapter(this);
        listView.setAdapter(adapter);

        // The three actions are the live update, start and stop signals handled by
        // MyBroadcastReciver.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("con.update.realtime");
        mFilter.addAction("con.open.realtime");
        mFilter.addAction("con.close.realtime");
        MyBroadcastReciver myBroadcastRevicer = new MyBroadcastReciver();
        this.myBroadcastRecive = myBroadcastRevicer;
        registerReceiver(myBroadcastRevicer, mFilter);

        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only type 2 wipes the shared deviceDatas; with any other type the map outlives this
        // activity.
        if (type == 2) {
            if (deviceDatas != null) {
                deviceDatas.clear();
                deviceDatas = null;
            }
        }
        if (myBroadcastRecive != null) {
            unregisterReceiver(myBroadcastRecive);
        }
        // The connection is stopped and pending messages dropped so no thread or late reply keeps
        // working after destroy.
        closeConnection();
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     * Resolves a new mac from the popup that changed. A new building cascades to its first unit
     * and first room, a new unit to its first room, and a room name is looked up directly. The
     * overlay is shown, and updateData then reloads for whatever mac results, unchanged if the
     * lookup found nothing.
     */
    @Override
    public void onPopupClick(TextView textView) {
        loadingBgView.setVisibility(View.VISIBLE);
        if (buildView == textView) {
            setUnit(buildView.getText().toString());
        } else if (unitView == textView) {
            String build = buildView.getText().toString();
            String unit = unitView.getText().toString();
            HashMap<String, UnitData> units = StaticDatas.datas.get(build).getDatas();
            UnitData data;
            if (units != null && units.size() > 0) {
                data = units.get(unit);
                setRoom(data);
            }
        } else if (roomView == textView) {
            String build = buildView.getText().toString();
            String unit = unitView.getText().toString();
            String roomName = roomView.getText().toString();
            HashMap<String, UnitData> units = StaticDatas.datas.get(build).getDatas();
            UnitData unitData;
            HashMap<String, RoomData> rooms;
            RoomData data;
            if (units != null && units.size() > 0) {
                unitData = units.get(unit);
                if (unitData != null) {
                    rooms = unitData.getDatas();
                    if (rooms != null && rooms.size() > 0) {
                        data = rooms.get(roomName);
                        if (data != null) {
                            mac = data.getMac();
                        }
                    }
                }
            }
        }
        updateData();
    }

    /**
     * Closes any running connection first, because openConnection only starts one while realTime
     * is null and would otherwise keep serving the previous mac. A cached snapshot at
     * baseSaveUrl/Cache/realTime_<mac> is parsed to fill the grid at once. If nothing is shown
     * yet, the loading overlay stays until the first live update hides it.
     */
    private void updateData() {
        if (mac != null && mac.length() > 0) {
            closeConnection();
            String savePath = StaticDatas.baseSaveUrl + "/Cache/realTime_" + this.mac;
            File file = new File(savePath);
            if (file.exists()) {
                try {
                    String result = Tooles.readCacheFile(savePath);
                    if (result != null && result.length() > 0) {
                        RealTimeData data = AnalyticalTooles.analyticalRealTimeData(result, this);
                        datas = data.getDatas();
                    }
                } catch (IOException e) {}
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (datas == null || datas.size() == 0) {
                loadingBgView.setVisibility(View.VISIBLE);
            }
            openConnection();
        }
    }

    /**
     * Starts a RealTime for the current mac unless one already runs, so repeated start broadcasts
     * do not open extra connections.
     */
    private void openConnection() {
        if (mac != null && mac.length() > 0) {
            if (realTime == null) {
                realTime = new RealTime(this, mac);
                realTime.start();
            }
        }
    }

    /**
     * The field is nulled after kill so that openConnection may start a fresh connection later.
     */
    private void closeConnection() {
        if (realTime != null) {
            realTime.kill();
            realTime = null;
        }
    }

    //选择MAC地址
    public void macAction(View view) {
        // Request code 800 is matched in onActivityResult.
        Intent it = new Intent(this, DeviceListActivity.class);
        it.putExtra("projectCode", StaticDatas.ProjectCode);
        startActivityForResult(it, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 200 from the device picker is accepted; its projectMac extra replaces the
        // shown mac, and the channel list is requested again.
        if (requestCode == 800 && resultCode == 200) {
            String mac = data.getStringExtra("projectMac");
            this.mac = mac;
            tvMac.setText(mac);
            getDatas();
        }
    }

    /**
     * Picks the first unit in BuildData.getKeys order rather than HashMap order, shows it and
     * cascades to that unit's first room.
     */
    private void setUnit(String build) {
        BuildData builds = StaticDatas.datas.get(build);
        HashMap<String, UnitData> units = builds.getDatas();
        String unit;
        UnitData data;
        if (units != null && units.size() > 0) {
            List<String> list = new ArrayList<>(builds.getKeys());
            unit = list.get(0);
            unitView.setText(unit);
            data = units.get(unit);
            setRoom(data);
        }
    }

    /**
     * The first key in UnitData.getKeys becomes the shown room and its mac the current mac; a null
     * unit or one without rooms leaves mac unchanged.
     */
    private void setRoom(UnitData data) {
        if (data == null)
            return;
        HashMap<String, RoomData> rooms = data.getDatas();
        if (rooms != null && rooms.size() > 0) {
            List<String> list = new ArrayList<>(data.getKeys());
            String room = list.get(0);
            roomView.setText(room);
            RoomData roomData = rooms.get(room);
            mac = roomData.getMac();
        }
    }

    /**
     * 返回
     *
     * @param view view
     */
    public void backAction(View view) {
        finish();
    }

    public void selectBuildAction(View view) {
        SelectPopupWindow menuWindow = new SelectPopupWindow(this, view, buildView, 1);
        menuWindow.setBuilds(StaticDatas.builds);
        menuWindow.setPopupListener(this);
        menuWindow.show();
    }

    public void selectUnitAction(View view) {
        String build = buildView.getText().toString();
        ArrayList<String> list = null;
        // The unit list stays null when no building is chosen or the building is unknown, and is
        // handed to the popup as is.
        if (StaticDatas.datas != null && build != null && build.length() > 0 && StaticDatas.datas.containsKey(build)) {
            BuildData buildData = StaticDatas.datas.get(build);
            list = buildData.getKeys();
        }
        SelectPopupWindow menuWindow = new SelectPopupWindow(this, view, unitView, 5);
        menuWindow.setUnits(list);
        menuWindow.setPopupListener(this);
        menuWindow.show();
    }

    public void selectRoomAction(View view) {
        String build = null, unit = null;
        try {
            build = buildView.getText().toString();
            unit = unitView.getText().toString();
            ArrayList<String> roomKeys = new ArrayList<>();
            if (StaticDatas.datas != null && build != null && build.length() > 0 && StaticDatas.datas.containsKey(build) && unit != null && unit.length() > 0) {
                HashMap<String, UnitData> units = StaticDatas.datas.get(build).getDatas();
                if (units != null) {
                    if (units.containsKey(unit)) {
                        UnitData unitData = units.get(unit);
                        List<String> list = unitData.getKeys();
                        HashMap<String, RoomData> rooms = unitData.getDatas();
                        RoomData room;
                        // Each entry reads as the room name followed by its mac in parentheses, in
                        // UnitData.getKeys order; with no valid building and unit the popup gets
                        // an empty list.
                        for (int i = 0; i < list.size(); i++) {
                            room = rooms.get(list.get(i));
                            roomKeys.add(list.get(i) + "(" + room.getMac() + ")");
                        }
                    }
                }
            }
            SelectPopupWindow menuWindow = new SelectPopupWindow(this, view, roomView, 6);
            menuWindow.setRooms(roomKeys);
            menuWindow.setPopupListener(this);
            menuWindow.show();
        } catch (Exception e) {}
    }

    public void saveAction(View view) {
    }

    /**
     * 开关功能
     *
     * @param view
     */
    public void switchAction(View view) {
        // The grid cell's tag holds its position in datas.
        int position = (Integer) view.getTag();
        // Switching does nothing without loaded channels, without the shared map or without a mac.
        if (datas == null || position >= datas.size()) {
            return;
        }
        if (deviceDatas == null) {
            return;
        }
        if (mac == null || mac.length() == 0) {
            return;
        }
        ChannelData data = datas.get(position);
        String infoId = data.getInfoId();
        // A selected switch counts as on, so clicking it removes the channel; clicking an
        // unselected one adds it.
        boolean isSelect = view.isSelected();
        if (isSelect) {//关闭操作
            // Type 1 edits deviceDatas at once, dropping the device when its last channel goes.
            if (type == 1) {
                DeviceData tempdata = deviceDatas.get(mac);
                if (tempdata != null && infoId != null && tempdata.getDatas().containsKey(infoId)) {
                    tempdata.getDatas().remove(infoId);
                }
                if (tempdata != null && tempdata.getDatas().size() == 0) {
                    deviceDatas.remove(mac);
                }
            } else if (sceneId != null) {
                if (infoId == null) {
                    return;
                }
                dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
                dialog.show();
                IntefaceManager.sendDeleteSceneChannel(new String[]{sceneId, mac, infoId, "" + position}, handler);
            }
        } else {
            if (type == 1) {
                DeviceData tempdata = deviceDatas.get(mac);
                if (tempdata == null) {
                    tempdata = new DeviceData();
                    tempdata.setMac(mac);
                    deviceDatas.put(mac, tempdata);
                }
                tempdata.getDatas().put(infoId, data);//关联通道数据
            } else if (sceneId != null) {
                if (infoId == null) {
                    return;
                }
                dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
                dialog.show();
                IntefaceManager.sendAddSceneChannel(new String[]{sceneId, mac, infoId, "" + position}, handler);
            }
        }
        // Only type 1 refreshes and sets the result here; scene mode does both in handlerMessage.
        if (type == 1) {
            setResult(600, new Intent());
            adapter.notifyDataSetChanged();
        }
    }

    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("con.update.realtime")) {
                // Any update hides the loading overlay, even one for another device.
                if (loadingBgView.getVisibility() == View.VISIBLE) {
                    loadingBgView.setVisibility(View.GONE);
                }
                RealTimeData data = (RealTimeData) intent.getSerializableExtra("Data");
                String mac = ChannelActivity.this.mac;
                String mac1 = "";
                if (mac != null && ChannelActivity.this.mac.length() > 0) {
                    mac1 = ChannelActivity.this.mac.toUpperCase();
                }
                String deviceId = "";
                if (data != null && data.getDeviceId() != null)
                    deviceId = data.getDeviceId();
                // An update without a deviceId is accepted for any mac; otherwise the ids must
                // match ignoring case, so ab12 and AB12 count as the same device.
                boolean isSameMac = true;
                if (deviceId.length() == 0) {
                    isSameMac = true;
                } else if (!mac1.equals(deviceId.toUpperCase())) {
                    isSameMac = false;
                }
                if (data != null && isSameMac) {
                    // The grid data is replaced only while a mac is set; the adapter is created
                    // here if none exists yet.
                    if (mac1.length() > 0) {
                        datas = data.getDatas();
                        if (adapter == null && listView != null) {
                            adapter = new ChannelAdapter(ChannelActivity.this);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (action.equals("con.open.realtime")) {
                // Start and stop broadcasts drive the same single connection that updateData
                // restarts.
                openConnection();
            } else if (action.equals("con.close.realtime")) {
                closeConnection();
            }
        }

    }
}
