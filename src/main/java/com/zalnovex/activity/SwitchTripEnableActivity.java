/*
 * Lets the user choose which alarm types trip one switch line, and sends the choice back as a
 * string of 0/1 digits. onCreate reads the mac, node number, current trip string and title from
 * the intent. initView then binds the list to newDatas, and initData splits the string into one
 * entry per digit. Checkbox changes edit only newDatas, and saveAction copies them into datas and
 * rebuilds the string for postDatas. The reply lands in handlerMessage, which closes the loading
 * dialog and either finishes the screen or shows an error.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.SwitchAlarmEnableAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.SwitchAlarmEnable;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 开关脱扣
 */
public class SwitchTripEnableActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private HandlerUtil.HandlerMessage handler;
    private LinearLayout loadingbg;
    private ListView lvAlerts;
    /**
     * Entry k labels the digit k places from the right end of the trip string. Blank labels mark
     * positions that are kept in datas but never shown.
     */
    private String[] names = new String[]{"短路报警脱扣","浪涌报警脱扣","过载报警脱扣","温度预警脱扣",
            "漏电报警脱扣","过流报警脱扣","过压报警脱扣","","","缺相报警脱扣",
            "电弧报警脱扣","欠压报警脱扣","过压预警脱扣","欠压预警脱扣","漏电预警脱扣",
            "电流预警脱扣","","","","","","温度报警脱扣","不平衡报警脱扣","错相报警脱扣","","","","","","","",""};
    /**
     * datas holds one entry per digit in names order, including the blank ones, so saveAction can
     * rebuild a string of the same length.
     */
    private List<SwitchAlarmEnable> datas = new ArrayList<>();
    /**
     * Only the entries with a non-blank name, in the same order; this is the list the adapter
     * shows and edits.
     */
    private List<SwitchAlarmEnable> newDatas = new ArrayList<>();
    private String mac = "";
    private String nodeNos = "";
    private String title = "";
    private String enableTrip = "";


    @Override
    public void handlerMessage(Message msg) {
        // Result codes: 1 is a successful save and closes the screen, 2 carries a message text in
        // obj, and 3 is a generic data error.
        switch (msg.what) {
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showCenterViewToast(this, getString(R.string.toast_save_success), 0);
                finish();
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(this, (String) msg.obj, 1);
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.toast_data_error), 1);
                break;
        }
    }

    //提交数据
    private void postDatas(String CutEnable) {
        RequestParams params = new RequestParams();
        params.put("macs", mac);
        params.put("cmd", "SET_ENABLE_TRIP");
        params.put("nodeNos", nodeNos);
        params.put("cutEnable", CutEnable);
        params.put("Content-Type", "application/json");
        // The handler passed here is the one bound to this activity, so the outcome comes back
        // through handlerMessage.
        IntefaceManager.sendModifyTripEbable(mac, nodeNos, CutEnable, handler);
    }


    private SwitchAlarmEnableAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_switchaenable);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        nodeNos = getIntent().getStringExtra("nodeNo");
        enableTrip = getIntent().getStringExtra("enableTrip");
        // With no trip string from the intent, one '0' per names entry (32 digits) is used, so
        // every switch starts off.
        if (enableTrip == null || enableTrip.length() < 1) {
            enableTrip = "";
            for (String name : names) {
                enableTrip += "0";
            }
        }
        L.i("enableTrip=="+enableTrip);
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.name)).setText(title);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        datas.clear();
        newDatas.clear();
        datas = null;
        newDatas = null;
        // Drops pending messages so handlerMessage cannot run toasts or finish() after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        lvAlerts = (ListView) findViewById(R.id.lv_alerts);
        adapter = new SwitchAlarmEnableAdapter(this, newDatas);
        lvAlerts.setAdapter(adapter);
        adapter.setOnItemClickSeeListener(new SwitchAlarmEnableAdapter.OnItemClickSeeListener() {
            @Override
            public void onSeeClick(int position, boolean isChecked) {
                // newDatas is set to null in onDestroy, so a late click is ignored rather than
                // dereferencing it.
                if (newDatas != null && newDatas.size() > 0) {
                    SwitchAlarmEnable switchAlarmEnable = newDatas.get(position);
                    if (isChecked) {
                        switchAlarmEnable.setValue("1");
                    } else {
                        switchAlarmEnable.setValue("0");
                    }
                    newDatas.set(position, switchAlarmEnable);
                }
            }
        });
    }

    private void initData() {
        if (enableTrip.length() > 0) {
            // Walking from the last digit to the first pairs digit i with names[31 - i]. For 32
            // digits, the last char goes to names[0] and the first to names[31], so datas ends up
            // in names order. A string longer than 32 would produce a negative index.
            for (int i = enableTrip.length() - 1; i >= 0; i--) {
                SwitchAlarmEnable switchAlarmEnable = new SwitchAlarmEnable();
                switchAlarmEnable.setName(names[31 - i]);
                switchAlarmEnable.setValue(enableTrip.charAt(i) + "");
                datas.add(switchAlarmEnable);
            }
            // Hides the blank positions. Their digits stay in datas unchanged and are written back
            // as they were.
            for (SwitchAlarmEnable switchAlarmEnable : datas) {
                if (switchAlarmEnable.getName().length() > 0) {
                    newDatas.add(switchAlarmEnable);
                }
            }
            loadingbg = (LinearLayout) findViewById(R.id.loadingbg);
            loadingbg.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    private Dialog dialog = null;

    public void saveAction(View view) {
        if(enableTrip.length()<1){
            ToastUtils.showTextToast(this,"该线路无数据");
            return;
        }
        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        // Named entries are unique in names, so each visible entry updates exactly one datas
        // entry.
        for (SwitchAlarmEnable switchAlarmEnable : newDatas) {
            String name = switchAlarmEnable.getName();
            for (SwitchAlarmEnable switchAlarmEnable1 : datas) {
                if (name.equals(switchAlarmEnable1.getName())) {
                    switchAlarmEnable1.setValue(switchAlarmEnable.getValue());
                }
            }
        }
        String newTripEnable = "";
        for (SwitchAlarmEnable switchAlarmEnable : datas) {
            L.i("getName===>" + switchAlarmEnable.getName() + "----getValue===>" + switchAlarmEnable.getValue());
            // Prepending reverses datas back into string order: names[0]'s value becomes the last
            // char, matching the layout initData read.
            newTripEnable = switchAlarmEnable.getValue() + newTripEnable;
        }
        postDatas(newTripEnable);
        L.i("newTripEnable===>" + newTripEnable);
    }

    public void backAction(View view) {
        finish();
    }
}
