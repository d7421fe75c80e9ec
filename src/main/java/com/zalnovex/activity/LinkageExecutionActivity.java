/*
 * Edits a single linkage action for a scene and hands it back to the caller. The caller passes the
 * action being edited with its position, the device address, the alarm type table and the device
 * category as intent extras, and init copies these into the form. The user picks a device, a line
 * on that device and optionally an alarm type through three child screens, whose results arrive in
 * onActivityResult under request codes 200, 300 and 100. Click handlers set the open/close choice
 * and the alarm switch. saveAction checks the device and line, writes the form into the action and
 * returns it under result code 300.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.ActLinkageExecutionBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.model.AlarmType;
import com.zalnovex.model.CbSceneDetail;
import com.zalnovex.model.ChannelData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LinkageExecutionActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private HandlerUtil.HandlerMessage handler;
    private ActLinkageExecutionBinding _Binding;
    public List<ChannelData> channelDatas = new ArrayList<>();
    public ChannelData channelData = null;
    public HashMap<String, Object> datas = new HashMap<>();
    public HashMap<String, ChannelData> curSelectDatas = new HashMap<>();
    private HashMap<String, List<CbSceneDetail.Action>> hashActions = new HashMap<>();
    private CbSceneDetail.Action data = null;
    private AlarmType alarmData = null;
    private int position=-1;
    private boolean isEdit = false;
    private String addrs = "";
    private String addrsName = "";
    private String mac = "";
    private String macName = "";
    /**
     * Open/close choice that becomes the first part of the stored action type: "1", "2", or "" for
     * no action. It defaults to "2", matching the button preselected for a new action.
     */
    private String action = "2";
    /**
     * Alarm type number, where 0 means no alarm. saveAction forces it back to 0 whenever the alarm
     * switch is off.
     */
    private int alarmTypeNo = 0;
    private String alarmTypeName = "";
    /**
     * Device category from the caller. Only "1" and "2" show the alarm row, and a null or empty
     * extra falls back to "3".
     */
    private  String equipmentType="3";


    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Posted by init once the edited action's alarm number is known. It looks up the
            // display name in the alarm table using the number as a string key, so 5 looks up "5".
            // A missing key or a missing table throws, and the exception is ignored, leaving the
            // label unchanged.
            case 4:
                try {
                    if (alarmTypeNo > 0) {
                        AlarmType.AlarmList data = alarmData.getHashAlarm().get("" + alarmTypeNo);
                        alarmTypeName = data.getInfo();
                        _Binding.tvAlarmType.setText(alarmTypeName);
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_linkage_execution);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        alarmData = (AlarmType) getIntent().getSerializableExtra("AlarmType");
        data = (CbSceneDetail.Action) getIntent().getSerializableExtra("Action");
        // -1 means a new action. Any non-negative value means an existing action was passed, and
        // init loads it into the form.
        position = getIntent().getIntExtra("position",-1);
        mac = getIntent().getStringExtra("mac");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        macName = getIntent().getStringExtra("macName");
        equipmentType=getIntent().getStringExtra("equipmentType");
        if (equipmentType==null||equipmentType.length()<1){
            equipmentType="3";
        }
        CbSceneDetail sceneDetail = (CbSceneDetail) getIntent().getSerializableExtra("CbSceneDetail");
        if (sceneDetail != null) {
            hashActions = sceneDetail.getHashActions();
        }
        init();
        SysApplication.getInstance().addActivity(this);
    }

    private void init() {
        if (mac != null && mac.length() >= 1) {
            _Binding.tvMac.setText(mac);
        } else {
            _Binding.tvMac.setText(getString(R.string.timer_select_mac1));
        }
        // Categories "1" and "2" show the alarm switch set to No with the type row hidden. The
        // edit branch below reopens the type row if the stored action already has an alarm.
        if (equipmentType.equals("1")||equipmentType.equals("2")){
            _Binding.btnYes.setSelected(false);
            _Binding.btnNo.setSelected(true);
            _Binding.rlAlarm.setVisibility(View.VISIBLE);
            _Binding.rlAlarmType.setVisibility(View.GONE);
        }else {
            _Binding.rlAlarm.setVisibility(View.GONE);
            _Binding.rlAlarmType.setVisibility(View.GONE);
        }
        if (isEdit){
            _Binding.tvTitle.setText(getString(R.string.linkage_execution_edit));
        }

        if (position>-1) {
            if (data != null) {
                // Records the device the action had before editing, because the user may choose
                // another device before saving.
                data.setOldMac(mac);
                alarmTypeNo = data.getAlarmTypeNo();
                if (alarmTypeNo > 0) {
                    _Binding.btnYes.setSelected(true);
                    _Binding.btnNo.setSelected(false);
                    _Binding.rlAlarm.setVisibility(View.VISIBLE);
                    _Binding.rlAlarmType.setVisibility(View.VISIBLE);
                }
                String actionType = data.getActionType();
                L.i("actionType====>" + actionType);
                // The stored type is a comma list such as "1,3". "1" is checked before "2", so
                // "1,3" gives "1" and "2,3" gives "2", while "3" alone leaves no open/close choice
                // selected.
                if (actionType !=null && action.length() > 0) {
                    if (actionType.indexOf("1") != -1) {
                        action = "1";
                        _Binding.btnMacFen.setSelected(true);
                        _Binding.btnMacHe.setSelected(false);
                        _Binding.btnMacNo.setSelected(false);
                    } else if (actionType.indexOf("2") != -1) {
                        action = "2";
                        _Binding.btnMacFen.setSelected(false);
                        _Binding.btnMacHe.setSelected(true);
                        _Binding.btnMacNo.setSelected(false);
                    } else {
                        action = "";
                        _Binding.btnMacFen.setSelected(false);
                        _Binding.btnMacHe.setSelected(false);
                        _Binding.btnMacNo.setSelected(true);
                    }
                }else {
                    action = "";
                    _Binding.btnMacFen.setSelected(false);
                    _Binding.btnMacHe.setSelected(false);
                    _Binding.btnMacNo.setSelected(true);
                }
                addrs = data.getAddrs();
                addrsName = data.getTitle();
                _Binding.tvAddr.setText(addrsName);
                // The name lookup is posted rather than done inline. Because it needs the alarm
                // table, nothing is posted when no table was passed.
                if (alarmData != null) {
                    handler.sendEmptyMessage(4);
                }
            }
        } else {
            // A new action starts with the alarm switch on No and open/close set to "2".
            _Binding.btnNo.setSelected(true);
            _Binding.btnMacHe.setSelected(true);
            action = "2";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (datas != null) {
            datas.clear();
        }
        if (curSelectDatas != null) {
            curSelectDatas.clear();
        }
        // Drops any pending message so that handlerMessage cannot touch the views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 200) {
            // Result from the device list. A different device makes the chosen line meaningless,
            // so the line name and addresses are cleared, while picking the same device keeps
            // them. The device name is taken in either case.
            String mac = data.getStringExtra("mac");
            macName = data.getStringExtra("macName");
            if (!mac.equals(this.mac)) {
                this.mac = mac;
                if (channelDatas != null) {
                    channelDatas.clear();
                }
                _Binding.tvMac.setText(mac);
                _Binding.tvAddr.setText("");
                addrs = "";
                addrsName = "";
            }
        } else if (requestCode == 300 && resultCode == 300) {
            addrsName = data.getStringExtra("addrsName");
            addrs = data.getStringExtra("addrs");
            _Binding.tvAddr.setText(addrsName);
        } else if (requestCode == 100 && resultCode == 100) {
            // Result from the alarm picker. If typeNumber is not a valid integer, the previous
            // alarmTypeNo is kept, yet the label still shows the new name.
            String alarmName = data.getStringExtra("alarmName");
            String typeNumber = data.getStringExtra("typeNumber");
            try {
                alarmTypeNo = Integer.parseInt(typeNumber);
            } catch (Exception e) {
            }
            _Binding.tvAlarmType.setText(alarmName);
        }
    }

    public void openCloseAction(View v) {
        // The clicked button's tag decides the choice. "0" clears the action, "1" sets "1", and
        // any other tag sets "2".
        String action = (String) v.getTag();
        if (action.equals("0")) {
            this.action = "";
            _Binding.btnMacFen.setSelected(false);
            _Binding.btnMacHe.setSelected(false);
            _Binding.btnMacNo.setSelected(true);
        } else if (action.equals("1")) {
            this.action = "1";
            _Binding.btnMacFen.setSelected(true);
            _Binding.btnMacHe.setSelected(false);
            _Binding.btnMacNo.setSelected(false);
        } else {
            this.action = "2";
            _Binding.btnMacFen.setSelected(false);
            _Binding.btnMacHe.setSelected(true);
            _Binding.btnMacNo.setSelected(false);
        }
    }

    public void alarmAction(View v) {
        String tag = (String) v.getTag();
        // Tag "1" turns the alarm on and shows the type row, and any other tag hides it.
        // saveAction reads only the Yes button's selection.
        if (tag.equals("1")) {
            _Binding.btnYes.setSelected(true);
            _Binding.btnNo.setSelected(false);
            _Binding.rlAlarmType.setVisibility(View.VISIBLE);
        } else {
            _Binding.btnYes.setSelected(false);
            _Binding.btnNo.setSelected(true);
            _Binding.rlAlarmType.setVisibility(View.GONE);
        }

    }

    public void alarmTypeAction(View v) {
        // Passes the alarm table and the current number to the picker. Its answer comes back as
        // request 100.
        Intent mIntent = new Intent(this, LinkageAlarmActivity.class);
        if (alarmData != null) {
            mIntent.putExtra("alarmData", alarmData);
        }
        mIntent.putExtra("alarmTypeNo", alarmTypeNo);
        startActivityForResult(mIntent, 100);
    }

    public void selectAction(View v) {
        Intent mIntent = new Intent(this, LinkageMacActivity.class);
        // The device list is limited to categories "1,2", and isAllDevice false hides its category
        // selector.
        mIntent.putExtra("equipmentType", "1,2");
        mIntent.putExtra("isAllDevice", false);
        startActivityForResult(mIntent, 200);
    }

    public void selectLineAction(View v) {
        // Choosing a line needs a device, so this stops with a prompt when none is chosen. The
        // current addresses are sent along with the device.
        if (mac == null || mac.length() < 1) {
            ToastUtils.showTextToast(this, getString(R.string.timer_select_mac));
            return;
        }
        Intent mIntent = new Intent(this, LinkageChannelActivity.class);
        mIntent.putExtra("mac", mac);
        mIntent.putExtra("addrs", addrs);
        startActivityForResult(mIntent, 300);
    }

    public void saveAction(View v) {
        if (mac == null || mac.length() < 1) {
            ToastUtils.showTextToast(this, getString(R.string.linkage_toast5));
            return;
        }
        // A device and at least one line are both required before anything is written back.
        if (addrs == null || addrs.length() < 1) {
            ToastUtils.showTextToast(this, "请选择设备线路！");
            return;
        }
        // When no action was passed in, a new one is created, so the same path serves both adding
        // and editing.
        if (data == null) {
            data = new CbSceneDetail.Action();
        }
        if (!_Binding.btnYes.isSelected()) {
            alarmTypeNo = 0;
        }
        data.setAddrs(addrs);
        data.setMac(mac);
        data.setAlarmTypeNo(alarmTypeNo);
        data.setTitle(addrsName);
        // Builds the stored type from the open/close choice, adding "3" when an alarm is set. For
        // example, action "1" with alarm 5 gives "1,3", action "" with alarm 5 gives "3", and
        // action "" with no alarm gives an empty string.
        String actionType = "";
        if (action != null && action.length() >= 1) {
            if (alarmTypeNo > 0) {
                actionType = action +",3";
            } else {
                actionType = action;
            }
        } else {
            if (alarmTypeNo > 0) {
                actionType = "3";
            }
        }
        data.setActionType(actionType);
        // An empty name leaves any name already on the action in place.
        if(macName!=null&&macName.length()>0){
            data.setMacName(macName);
        }
        Intent intent = new Intent();
        intent.putExtra("Action", data);
        // The caller receives the action under key "Action" with result code 300.
        setResult(300, intent);
        finish();
    }
}
