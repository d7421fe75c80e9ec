/*
 * An Android screen where the user picks a device MAC and then one of that device's real-time
 * channels, and the choice is sent back to the caller. onCreate reads the "mac3" and "ChannelId"
 * extras and, when a MAC is present, passes it and the handler to IntefaceManager.sendLoginbyMac.
 * A handler message 1001 triggers updateData, which stops any RealTime connection, loads the
 * cached channel list, shows the loading overlay if the list is empty and opens a new RealTime.
 * The broadcast receiver replaces datas when an update's device id matches settingMac, and
 * switchAction returns the picked channel with result code 700.
 */
package com.zalnovex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.R;
import com.zalnovex.adapter.CompareChannelAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.RealTime;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.BuildData;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.model.RoomData;
import com.zalnovex.model.UnitData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SelectPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompareChannelActivity extends BaseActivity implements SelectPopupWindow.PopupListener,HandlerUtil.OnReceiveMessage {
    private TextView buildView, unitView, roomView, tvMac;
    private LinearLayout loadingBgView;
    private GridView listView;
    /**
     * Replaced as a whole by the cache load in updateData or by an accepted update broadcast.
     * Cleared in place by getDatas and closeConnection.
     */
    public List<ChannelData> datas;
    private RealTime realTime;
    private CompareChannelAdapter adapter;
    public String channelId1 = "";//关联通道ID
    public String settingMac = "";//当前监控MAC
    /**
     * Index into datas of the last channel chosen in switchAction.
     */
    public int position = 0;//点击的通道位置
    private HandlerUtil.HandlerMessage handler;
    private MyBroadcastReciver myBroadcastRecive;

    @Override
    public void handlerMessage(Message msg) {
        // Only message 1001 is handled. It reloads the cache and restarts the real-time connection
        // for the current settingMac.
        if (msg.what == 1001) {
            updateData();
        }
    }

    private void getDatas(){
        // Clears the list in place, so whatever list object datas refers to at that moment is
        // emptied too.
        if (datas != null && datas.size() > 0)
            datas.clear();
        IntefaceManager.sendLoginbyMac(this,settingMac,handler);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        settingMac = intent.getStringExtra("mac3");
        channelId1 = intent.getStringExtra("ChannelId");
        handler = new HandlerUtil.HandlerMessage(this);

        // Normalises a missing extra to "", so later code never sees null here.
        if (channelId1 == null || channelId1.length() <= 0) {
            channelId1 = "";
        }
        setContentView(R.layout.channel);

        tvMac = findViewById(R.id.tvMac);
        buildView = findViewById(R.id.selectbuild);
        // Shows the project's first building until another is picked: switchAction reads the
        // shown building from StaticDatas.datas.
        buildView.setText(StaticDatas.builds.get(0));
        unitView = findViewById(R.id.selectunit);
        roomView = findViewById(R.id.selectroom);
        loadingBgView = findViewById(R.id.loadingbg);
        listView = findViewById(R.id.list);

        // With no MAC, settingMac becomes "". updateData and openConnection then do nothing until
        // a device is chosen through macAction.
        if (settingMac != null && settingMac.length() > 0) {
            getDatas();
            tvMac.setText(settingMac);
        } else {
            settingMac = "";
        }

        adapter = new CompareChannelAdapter(this);


        listView.setAdapter(adapter);

        // The three actions map to updating the channel list, opening the connection and closing
        // it, as handled in MyBroadcastReciver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("con.update.realtime");
        filter.addAction("con.open.realtime");
        filter.addAction("con.close.realtime");
        myBroadcastRecive=new MyBroadcastReciver();
        // From API 33 a receiver must state its export mode. RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(myBroadcastRecive, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myBroadcastRecive, filter);
        }
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops a late "con.open.realtime" from starting a new connection
        // after closeConnection has run.
        if (myBroadcastRecive != null) {
            unregisterReceiver(myBroadcastRecive);
        }
        closeConnection();
        // Drops any pending 1001 message so updateData cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    private void initData() {
        updateData();
    }

    private void updateData() {
        // Setting realTime to null here lets openConnection below build a connection for the
        // possibly changed MAC.
        closeConnection();
        if (settingMac != null && settingMac.length() > 0) {

            // For example, MAC "A1B2" reads baseSaveUrl + "/Cache/realTime_A1B2". An empty or
            // unreadable file leaves datas unchanged.
            String filepath = StaticDatas.baseSaveUrl + "/Cache/realTime_"
                    + settingMac;
            File file = new File(filepath);
            if (file.exists()) {
                try {
                    String content = Tooles.readCacheFile(filepath);
                    if (content != null && content.length() > 0) {
                        datas = AnalyticalTooles.analyticalRealTimeData(content,
                                this).getDatas();
                    }
                } catch (IOException e) {
                }

            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // The overlay stays up until the first "con.update.realtime" broadcast hides it.
            if (datas == null || datas.size() == 0) {
                loadingBgView.setVisibility(View.VISIBLE);

            }
            openConnection();

        }
    }

    public void macAction(View v) {
        Intent intent = new Intent(this, DeviceListActivity.class);
        intent.putExtra("projectCode", StaticDatas.ProjectCode);
        // Request code 800 is matched in onActivityResult.
        startActivityForResult(intent, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 200 from the device list is accepted. Any other result keeps the
        // current MAC.
        if (requestCode == 800 && resultCode == 200) {
            String mac = data.getStringExtra("projectMac");
            tvMac.setText(mac);
            // A running connection for the old MAC is not stopped here. It is replaced when a 1001
            // message leads to updateData.
            settingMac = mac;
            getDatas();
        }
    }

    private void openConnection() {
        // The null check on realTime prevents a second RealTime thread while one is running.
        if (settingMac != null && settingMac.length() > 0 && realTime == null) {
            realTime = new RealTime(this, settingMac);
            realTime.start();
        }

    }

    private void closeConnection() {
        if (realTime != null) {
            realTime.kill();
            realTime = null;
            // The list is cleared only when a connection was active, so cached data loaded before
            // the first connection is kept.
            if (datas != null && datas.size() > 0) {
                datas.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Picks the first key from build.getKeys() as the unit, then fills the room from that unit.
     */
    private void setUnit(String buildName) {
        BuildData build = StaticDatas.datas.get(buildName);
        HashMap<String, UnitData> units = build.getDatas();
        if (units != null && units.size() > 0) {
            List<String> unitKeys = new ArrayList<String>(build.getKeys());
            String unitKey = unitKeys.get(0);
            unitView.setText(unitKey);
            setRoom(units.get(unitKey));
        }

    }

    private void setRoom(UnitData unit) {
        if (unit == null)
            return;
        HashMap<String, RoomData> rooms = unit.getDatas();
        if (rooms != null && rooms.size() > 0) {
            List<String> roomKeys = new ArrayList<String>(unit.getKeys());
            String roomKey = roomKeys.get(0);
            roomView.setText(roomKey);
            RoomData room = rooms.get(roomKey);
            // The first room's MAC becomes settingMac, but no connection is opened for it here.
            settingMac = room.getMac();
        }
    }

    public void backAction(View v) {
        finish();
    }

    public void selectBuildAction(View v) {
        SelectPopupWindow menuWindow = new SelectPopupWindow(
                this, v, buildView, 1);
        menuWindow.setBuilds(StaticDatas.builds);
        menuWindow.setPopupListener(this);
        menuWindow.show();
    }

    public void selectUnitAction(View v) {
        String build = buildView.getText().toString();
        ArrayList<String> units = null;
        // units stays null when the shown building is not in StaticDatas.datas, and the popup
        // receives null.
        if (StaticDatas.datas != null && build != null && build.length() > 0
                && StaticDatas.datas.containsKey(build)) {
            units = StaticDatas.datas.get(build).getKeys();
        }
        SelectPopupWindow menuWindow = new SelectPopupWindow(this, v, unitView, 5);
        menuWindow.setUnits(units);
        menuWindow.setPopupListener(this);
        menuWindow.show();
    }

    public void selectRoomAction(View v) {
        try {
            String build = buildView.getText().toString();
            String unit = unitView.getText().toString();
            ArrayList<String> roomValues = new ArrayList<String>();
            roomValues.clear();
            if (StaticDatas.datas != null && build != null && build.length() > 0
                    && StaticDatas.datas.containsKey(build) && unit != null && unit.length() > 0) {
                BuildData buildData = StaticDatas.datas.get(build);
                HashMap<String, UnitData> units = buildData.getDatas();
                if (units != null && units.containsKey(unit)) {
                    UnitData unitData = units.get(unit);
                    List<String> roomKeys = unitData.getKeys();
                    HashMap<String, RoomData> rooms = unitData.getDatas();
                    RoomData roomData = null;
                    for (int j = 0; j < roomKeys.size(); j++) {
                        roomData = rooms.get(roomKeys.get(j));
                        // Each entry reads as room key plus MAC, for example "101(A1B2)".
                        roomValues.add(roomKeys.get(j) + "(" + roomData.getMac() + ")");

                    }
                }
            }
            SelectPopupWindow menuWindow = new SelectPopupWindow(
                    this, v, roomView, 6);
            menuWindow.setRooms(roomValues);
            menuWindow.setPopupListener(this);
            menuWindow.show();
        } catch (Exception e) {
        }
    }

    public void switchAction(View v) {
        // The view's tag must hold the Integer index of the channel in datas.
        int pos = (Integer) v.getTag();
        ChannelData data = datas.get(pos);
        position = pos;
        // This local variable hides the field until it is copied into it below.
        String channelId1 = data.getInfoId();
        String buildName = buildView.getText().toString();
        String unitName = unitView.getText().toString();
        String roomName = roomView.getText().toString();
        BuildData buildData = StaticDatas.datas.get(buildName);
        HashMap<String, UnitData> units = buildData.getDatas();
        // settingMac is overridden only when the shown building, unit and room all resolve.
        // Otherwise the current MAC is returned.
        if (units != null && units.size() > 0 && units.get(unitName) != null) {
            HashMap<String, RoomData> rooms = units.get(unitName).getDatas();
            if (rooms != null && rooms.size() > 0 && rooms.get(roomName) != null) {
                settingMac = rooms.get(roomName).getMac();
            }
        }
        this.channelId1 = channelId1;
        adapter.notifyDataSetChanged();
        // The extras use the same keys that onCreate reads, so the caller can reopen this screen
        // with the returned values.
        Intent intent = new Intent();
        intent.putExtra("mac3", settingMac);
        intent.putExtra("name", datas.get(pos).getName());
        intent.putExtra("ChannelId", channelId1);
        this.setResult(700, intent);//返回页面

        finish();
    }

    public void saveAction(View v) {
    }

    @Override
    public void onPopupClick(TextView tv) {

    }

    private class MyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("con.update.realtime")) {
                if (loadingBgView.getVisibility() == View.VISIBLE) {
                    loadingBgView.setVisibility(View.GONE);
                }
                RealTimeData realTimeData = (RealTimeData) intent
                        .getSerializableExtra("Data");
                // Comparison ignores case. For example, settingMac "a1b2" matches device id
                // "A1B2".
                String tempMac = "";
                if (settingMac != null && settingMac.length() > 0) {
                    tempMac = settingMac.toUpperCase();
                }
                String mac = "";
                if (realTimeData != null && realTimeData.getDeviceId() != null) {
                    mac = realTimeData.getDeviceId();
                }

                boolean isSame = true;
                // An update with no device id counts as a match and is accepted, as long as a MAC
                // is set.
                if (mac.length() != 0) {
                    isSame = tempMac.equals(mac.toUpperCase());
                }// mac为空则返回数据
                // An update is ignored while settingMac is empty, so data never arrives before a
                // device is chosen.
                if (realTimeData != null && isSame && tempMac.length() > 0) {
                    datas = realTimeData.getDatas();
                    // Covers an update arriving when no adapter exists yet. In the usual case the
                    // existing adapter is refreshed.
                    if (adapter == null && listView != null) {
                        adapter = new CompareChannelAdapter(
                                CompareChannelActivity.this);
                        listView.setAdapter(adapter);

                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }

            } else if (action.equals("con.open.realtime")) {
                // Both branches keep their own guards: openConnection needs a MAC and no running
                // connection, and closeConnection does nothing when none exists.
                openConnection();
            } else if (action.equals("con.close.realtime")) {
                closeConnection();
            }
        }

    }

}
