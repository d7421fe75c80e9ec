/*
 * A screen for a breaker with leakage protection. The user picks a device through
 * LinkageMacActivity, and the screen fetches that device's automatic self-test schedule. The user
 * can then switch the schedule on or off, change its day and time, or run an immediate leakage
 * self-test. Replies from IntefaceManager and UDPManager are posted to the shared handler, and
 * handlerMessage dispatches them by message code to update date, time, isAutoCheck and the loading
 * dialog. Discovery services started in init fill StaticDatas and raise a LiveDataBus event, and
 * the immediate self-test depends on the eleBoxData that event lets this screen resolve.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.zalnovex.activity.databinding.ActLeakBinding;
import com.zalnovex.common.DeviceDiscoveryHttp;
import com.zalnovex.common.DeviceDiscoveryUdp;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.common.UDPManager;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.LeakData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import okhttp3.FormBody;

/**
 * 带漏保开关
 */
public class LeakActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActLeakBinding _Binding;

    private HandlerUtil.HandlerMessage handler;

    /**
     * Stays empty until a device is picked; getDatas does nothing while it is empty.
     */
    private String mac = "";

    /**
     * Set from the picker result; only the value 1 lets the schedule actions send anything.
     */
    private int online = 0;

    // 2为自动自检
    private int label = 0;

    /**
     * Last fetched schedule; null means the defaults below are shown.
     */
    private LeakData data = null;

    private EleBoxData eleBoxData = null;

    /**
     * Defaults of day 3 at 13:33, used when no schedule is returned. time must keep the
     * hour:minute form because sendAuToLeak splits it on the colon.
     */
    private String date = "3";
    private String time = "13:33";

    /**
     * Loading dialog shared by every request; each reply case dismisses it and sets it back to
     * null so a later reply cannot dismiss it twice.
     */
    private Dialog dialog = null;

    /**
     * Changes only when a schedule is loaded, or after a successful toggle (code 3 with label 2),
     * so it never runs ahead of the device.
     */
    private boolean isAutoCheck = false;

    private DeviceDiscoveryHttp deviceHttp;

    private DeviceDiscoveryUdp deviceUdp;

    @Override
    public void handlerMessage(Message msg) {
        // Codes 1 to 4 and 1001/1002 are the only replies handled; any other code is ignored.
        switch (msg.what) {
            case 1:
                // getDatas cleared data before the request, so a reply without an object falls
                // back to the defaults.
                if (msg.obj != null)
                    data = (LeakData) msg.obj;
                if (data == null) {
                    date = "3";
                    time = "13:33";
                    isAutoCheck = false;
                } else {
                    date = data.getDate();
                    time = data.getHour() + ":" + data.getMinutes();
                    isAutoCheck = data.isState();
                }
                initViwe();
                L.i("isAutoCheck===>" + isAutoCheck);
                _Binding.tvDate.setText("每月" + date + "号");
                _Binding.tvTime.setText(time);
                _Binding.btnAutoCheck.setSelected(isAutoCheck);
                break;
            case 2:
                // Runs on every discovery event. The self-test row is shown only when the selected
                // mac is now in StaticDatas.deviceDatas with a non-empty mac.
                if (StaticDatas.deviceDatas != null && StaticDatas.deviceDatas.size() > 0) {
                    if (mac != null && mac.length() > 0 && StaticDatas.deviceDatas.get(mac) != null) {
                        eleBoxData = StaticDatas.deviceDatas.get(mac);
                        if (eleBoxData != null) {
                            if (eleBoxData.getMac() != null && eleBoxData.getMac().length() > 0) {
                                _Binding.rlSelfTest.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // label 2 marks a toggle sent from autoCheckAction. Day and time changes use the
                // same reply without flipping the state.
                if (label == 2) {
                    isAutoCheck = !isAutoCheck;
                    _Binding.btnAutoCheck.setSelected(isAutoCheck);
                }
                initViwe();
                // Reset so the next day or time change is not taken for a toggle.
                label = 0;
                ToastUtils.showTextToast(LeakActivity.this, "修改成功");
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // A failed toggle also clears label, so isAutoCheck keeps its old value.
                label = 0;
                // Generic no-network text, used when the failure carries no message.
                String mRespones = getString(R.string.http_no_network);
                if (msg.obj != null)
                    mRespones = (String) msg.obj;
                ToastUtils.showTextToast(LeakActivity.this, mRespones);
                break;
            // Replies from the immediate self-test started in checkAction.
            case 1001:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtils.showTextToast(LeakActivity.this, "漏电自检成功");
                break;
            case 1002:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtils.showTextToast(LeakActivity.this, "漏电自检失败");
                break;
        }
    }

    private void getDatas() {
        // Skips the fetch until a device has been chosen.
        if (mac != null && mac.length() >= 1) {
            data = null;
            IntefaceManager.sendLeakData(mac, handler);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_leak);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Must be created before init, because the LiveDataBus observer posts to it.
        handler = new HandlerUtil.HandlerMessage(this);
        init();
    }

    private void init() {
        final WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        deviceHttp = new DeviceDiscoveryHttp(wm);
        deviceHttp.start();
        deviceUdp = new DeviceDiscoveryUdp(LeakActivity.this);
        deviceUdp.start();

        // The observer is tied to this activity's lifecycle. It ignores the mac it receives; case
        // 2 reads the field mac instead.
        LiveDataBus.get().with("newEleBoxData", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String mac) {
                handler.sendEmptyMessage(2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the request code used in macAction; any other result leaves the current
        // device unchanged.
        if (requestCode == 200 && resultCode == 200) {
            mac = data.getStringExtra("mac");
            online = data.getIntExtra("online", 0);
            L.i("online===>" + online);
            _Binding.tvMac.setText(mac);
            _Binding.llTag.setVisibility(View.VISIBLE);
            // Hides the self-test row and drops the previous box, so a self-test cannot target the
            // old device before discovery reports the new one.
            _Binding.rlSelfTest.setVisibility(View.GONE);
            eleBoxData = null;
            getDatas();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued replies so they cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (deviceHttp != null)
            deviceHttp.kill();
        if (deviceUdp != null)
            deviceUdp.kill();
    }

    private void initViwe() {
        // Dims the day and time rows to 0.7 while auto-check is off, matching the early return in
        // dateAction and timeAction.
        if (isAutoCheck) {
            _Binding.llDate.setAlpha(1.0f);
            _Binding.llTime.setAlpha(1.0f);
        } else {
            _Binding.llDate.setAlpha(0.7f);
            _Binding.llTime.setAlpha(0.7f);
        }
    }

    public void macAction(View v) {
        startActivityForResult(new Intent(LeakActivity.this, LinkageMacActivity.class), 200);
    }

    public void autoCheckAction(View v) {
        if (online == 1) {
            // 自动漏电自检
            SmallDialog dialog = new SmallDialog();
            dialog.createBoxDialog(LeakActivity.this,
                    "使用自动自检，您的电箱内所有带漏保功能的智能空开将全部同时做漏保自检，请谨慎选择自检的日期和时间！");
            dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    // Set before sending so the code 3 reply knows to flip isAutoCheck.
                    label = 2;
                    // Sends the opposite of the current state; the local flag changes only after
                    // success.
                    sendAuToLeak(!isAutoCheck);
                }

                @Override
                public void qx() {

                }
            });
        } else {
            ToastUtils.showTextToast(this, "您选择的设备不在线");
        }
    }

    private void sendAuToLeak(boolean state) {
        String mHour;
        String mMins;
        if (time != null) {
            // For "13:33", times[0] is "13" and times[1] is "33"; the value needs a colon for
            // times[1] to exist.
            String[] times = time.split(":");
            mHour = times[0];
            mMins = times[1];
        } else {
            mHour = "13";
            mMins = "33";
        }
        //自动
        dialog = Tooles.createLoadingDialog(LeakActivity.this, "修改中，请稍等...");
        dialog.show();
        //状态  日期  小时  分钟
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cmd", "SETAUTOLEAK");
        builder.add("mac", mac);
        // Booleans are sent as the text "true" or "false".
        builder.add("value1", state + "");
        builder.add("value2", date);
        builder.add("value3", mHour);
        builder.add("value4", mMins);
        L.i("state===>" + state
                + "---isAutoCheck===>" + isAutoCheck
                + "----date===>" + date + "--" + mHour + "--min==>" + mMins);
        IntefaceManager.sendAuToLeak(builder, handler);
    }

    public void dateAction(View v) {
        if (!isAutoCheck)
            return;
        if (online == 1) {
            SmallDialog dialog = new SmallDialog();
            // The chooser starts from the current day; the selected value replaces date before the
            // schedule is resent.
            dialog.setActivityTimeChoose(LeakActivity.this, date, 7);
            dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                @Override
                public void confirm(String timeCode) {
                    date = timeCode;
                    _Binding.tvDate.setText("每月" + date + "号");
                    // Resends the current on/off state with the new day; label stays 0, so the
                    // success reply does not flip it.
                    sendAuToLeak(isAutoCheck);
                }
            });
        } else {
            ToastUtils.showTextToast(this, "您选择的设备不在线");
        }
    }

    public void timeAction(View v) {
        if (!isAutoCheck)
            return;
        if (online == 1) {
            SmallDialog dialog = new SmallDialog();
            // Same flow as dateAction, but for the hour:minute value.
            dialog.setActivityTimeChoose(LeakActivity.this, time, 4);
            dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                @Override
                public void confirm(String timeCode) {
                    time = timeCode;
                    _Binding.tvTime.setText(time);
                    sendAuToLeak(isAutoCheck);
                }
            });
        } else {
            ToastUtils.showTextToast(this, "您选择的设备不在线");
        }
    }

    /**
     * Unlike the schedule actions, this does not check online; it depends only on whether
     * eleBoxData was found.
     */
    public void checkAction(View v) {
        SmallDialog dialog = new SmallDialog();
        dialog.createBoxDialog(LeakActivity.this, "提示", "漏电检测期间需要断电几秒钟，是否立刻执行漏电检测！");
        dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
            @Override
            public void qr() {
                // Qualified with LeakActivity.this because the local SmallDialog named dialog
                // shadows the field.
                LeakActivity.this.dialog = Tooles.createLoadingDialog(LeakActivity.this, "自检中，请稍等...");
                LeakActivity.this.dialog.show();
                //设备自检
                if (eleBoxData != null && eleBoxData.getConnect().equals("UDP")) {
                    UDPManager.getInstance()
                            .sendLeak(eleBoxData, "1", handler);
                } else if (eleBoxData != null && eleBoxData.getConnect().equals("HTTP")) {
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("CMD", "SWITCHLEAK");
                    builder.add("mac", mac);
                    builder.add("channel", "1");
                    IntefaceManager.sendPostNetwork(builder, eleBoxData, handler);
                } else {
                    // No box has been discovered for this mac, so the loading dialog is closed
                    // here and failure is reported without sending anything.
                    LeakActivity.this.dialog.dismiss();
                    LeakActivity.this.dialog = null;
                    ToastUtils.showTextToast(LeakActivity.this, "漏电自检失败");
                }
            }

            @Override
            public void qx() {

            }
        });
    }

}
