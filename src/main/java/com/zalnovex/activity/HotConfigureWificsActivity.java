/*
 * Sets the Wi-Fi network (SSID and password) that a device, passed in as EleBoxData, should join.
 * On start it fills the SSID from the device data and, over HTTP with a known IP, asks the device
 * for its current SSID, which arrives as message 1. Message 3 then hides the loading overlay and
 * sets isAllow, so later text edits mark the page as changed. Saving validates both fields and
 * sends them through IntefaceManager over HTTP or through UDPManager otherwise, then waits for
 * message 1001 (success, closes the page) or 1002 (failure). Leaving with unsaved edits goes
 * through a confirm dialog.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.HotWificsBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.UDPManager;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HotConfigureWificsActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private EleBoxData data = null;
    /**
     * onCreate always replaces this with the intent's connect extra, which is null when absent.
     * Only an exact, case-sensitive "HTTP" selects the HTTP paths, so "http", null and any other
     * value take the UDP save path.
     */
    private String connect = "http";
    private HotWificsBinding _Binding;
    /**
     * Set only by text edits after isAllow, and never reset, so reverting a field by hand still
     * triggers the leave prompt.
     */
    private boolean isUpdate = false;
    /**
     * Becomes true only through message 3. If data is null or has no IP, message 3 is still
     * scheduled, so text edits set isUpdate once it arrives.
     */
    private boolean isAllow = false;
    /**
     * Shown by either save path and dismissed only by message 1001 or 1002.
     */
    private Dialog loadDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.hot_wifics);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);//设置白底黑字
        L.i("wifi参数");
        // Created before init() because init() may post message 3 or send a request straight away.
        handler = new HandlerUtil.HandlerMessage(this);
        data = (EleBoxData) this.getIntent().getSerializableExtra("EleBoxData");
        connect = this.getIntent().getStringExtra("connect");
        init();
        SysApplication.getInstance().addActivity(this);
    }

    /**
     * Queries the device only when connect is "HTTP" and ip is non-empty. Otherwise there is no
     * reply to wait for, so message 3 is scheduled directly after 500 ms to clear the overlay.
     */
    private void getDatas(String ip, String port) {
        if (connect != null && connect.equals("HTTP") && ip != null && ip.length() > 0) {
            IntefaceManager.sendWifis(ip, port, handler);
        } else {
            handler.sendEmptyMessageDelayed(3, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler stays non-null here; removing its queued messages keeps a pending message 3
        // from reaching destroyed views.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    private void init() {
        // The HTTP field group is shown regardless of connect, because both save paths read the
        // same two fields.
        _Binding.llHttp.setVisibility(View.VISIBLE);
        _Binding.etHttpMm.addTextChangedListener(textWatcher);
        _Binding.etHttpSsid.addTextChangedListener(textWatcher);
        if (data != null) {
            if (data.getSSID() != null && data.getSSID().length() > 0) {
                // This setText runs while isAllow is still false, so prefilling the SSID is not
                // counted as an edit.
                _Binding.etHttpSsid.setText("" + data.getSSID());
            }
            getDatas(data.getIp(), data.getPort());
        } else {
            // Without device data no request is made, but message 3 is still needed to clear the
            // loading overlay and start change tracking.
            handler.sendEmptyMessageDelayed(3, 500);
        }


        //保存
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed values are sent, matching what checkHttp and checkUdp validate.
                String ssid = _Binding.etHttpSsid.getText().toString().trim();
                String mm = _Binding.etHttpMm.getText().toString().trim();
                if (connect != null && connect.equals("HTTP")) {
                    if (checkHttp()) {
                        //正常http通讯下http连接
                        if (data != null && data.getIp() != null && data.getIp().length() > 0) {
                            HotConfigureWificsActivity.this.loadDialog = Tooles.createLoadingDialog(HotConfigureWificsActivity.this,
                                    HotConfigureWificsActivity.this.getString(R.string.s_waiting));
                            loadDialog.show();
                            L.i("http---ssid==>"+ssid+"---mm==>"+mm);
                            IntefaceManager.sendConnectWifi(data, ssid, mm, handler);
                        }
                    }
                } else {
                    // The UDP path checks neither data nor its IP before sending.
                    if (checkUdp()) {
                        //udp连接
                        L.i("udp---ssid==>"+ssid+"---mm==>"+mm);
                        HotConfigureWificsActivity.this.loadDialog = Tooles.createLoadingDialog(HotConfigureWificsActivity.this,
                                HotConfigureWificsActivity.this.getString(R.string.s_waiting));
                        loadDialog.show();
                        UDPManager.getInstance().sendNetWork(data, ssid, mm, handler);
                    }
                }
            }
        });
    }

    /**
     * Checks run in order: empty SSID, SSID format, then empty password, and each failure shows
     * one toast. For example, SSID "Home" with an empty password fails only on the password and
     * returns false.
     */
    private boolean checkHttp() {
        boolean result = true;
        String ssid = _Binding.etHttpSsid.getText().toString().trim();
        if (ssid.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureWificsActivity.this, "请输入SSID!");
            return false;
        } else {
            //检测wifi名称是否符合规范
            if (!checkWifiName(ssid)) {
                ToastUtils.showTextToast(HotConfigureWificsActivity.this, "连接的WiFi最多支持19个英文字符，不支持中文，支持字符包含0~9，a~z，A~Z,!@#$%^&*()_+-,.=！");
                return false;
            }
        }
        String mm = _Binding.etHttpMm.getText().toString().trim();
        if (mm.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureWificsActivity.this, "请输入密码!");
            result = false;
        }
        return result;
    }

    /**
     * Applies exactly the same checks and messages as checkHttp, for the UDP save path.
     */
    private boolean checkUdp() {
        boolean result = true;
        String ssid = _Binding.etHttpSsid.getText().toString().trim();
        if (ssid.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureWificsActivity.this, "请输入SSID!");
            return false;
        } else {
            //检测wifi名称是否符合规范
            if (!checkWifiName(ssid)) {
                ToastUtils.showTextToast(HotConfigureWificsActivity.this, "连接的WiFi最多支持19个英文字符，不支持中文，支持字符包含0~9，a~z，A~Z,!@#$%^&*()_+-,.=！");
                return false;
            }
        }
        String mm = _Binding.etHttpMm.getText().toString().trim();
        if (mm.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureWificsActivity.this, "请输入密码!");
            result = false;
        }
        return result;

    }

    /**
     * 检测wifi名称格式是否正确
     */
    private boolean checkWifiName(String str) {
        //限制输入英文半角字母、数字及部分符号，长度1~19
        String regex = "^[A-Za-z0-9!@#$%^&*()-_+-,.=/]{1,19}$";
        // The pattern is compiled on every call, and matches() must cover the whole string. A
        // 20-character SSID fails the {1,19} bound, and any non-ASCII character, such as a Chinese
        // one, falls outside the class.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // 1 carries the device's current SSID, 3 ends loading, and 1001 and 1002 are the save
        // outcomes.
        switch (msg.what) {
            case 1:
                //获取到的当前wifi名称
                if (msg.obj != null) {
                    String ssid = (String) msg.obj;
                    // Arrives before message 3, so replacing the SSID here is not counted as a
                    // user edit.
                    _Binding.etHttpSsid.setText("" + ssid);
                }
                if (handler != null) {
                    // Message 3 follows 500 ms later whether or not an SSID came back, so the
                    // overlay always clears.
                    handler.sendEmptyMessageDelayed(3, 500);
                }
                break;
            case 3:
                _Binding.rlLoading.setVisibility(View.GONE);
                isAllow = true;
                break;
            case 1002:
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotConfigureWificsActivity.this, getString(R.string.s_save_fail));
                break;
            case 1001:
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                // On success the page closes without asking, even if isUpdate is set.
                ToastUtils.showTextToast(HotConfigureWificsActivity.this, getString(R.string.s_save_succes));
                finish();
                break;
            default:
                break;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits count only after message 3 has set isAllow.
            if (isAllow) {
                if (!isUpdate) {
                    isUpdate = true;
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With changes, only the first back event of a press opens the dialog and consumes it; a
        // repeated event returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isUpdate) {
            dialog();
            return true;
        } else {
            // A back press that reaches here finishes the page when nothing has changed.
            if (keyCode == KeyEvent.KEYCODE_BACK && !isUpdate) {
                finish();
            }

        }
        return false;
    }

    /**
     * 保存提示框
     */
    private void dialog() {
        // Confirming closes the page and discards the edits; cancelling leaves the page open and
        // isUpdate set.
        SmallDialog dialog = new SmallDialog();
        Context mContext = HotConfigureWificsActivity.this;
        dialog.createBoxDialog(mContext, mContext.getString(R.string.dialog_nosave));
        dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
            @Override
            public void qr() {
                finish();
            }

            @Override
            public void qx() {
            }
        });
    }

    @Override
    public void backAction(View v) {
        if (isUpdate) {
            dialog();
        } else {
            finish();
        }
    }

}
