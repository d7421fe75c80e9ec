/*
 * Shows and edits the station Wi-Fi settings of a T30 device, which is identified by an EleBoxData
 * passed in the intent. onCreate sets up the binding and the handler, and init attaches the
 * listeners and calls getDatas, which asks IntefaceManager for the current settings with this
 * activity's handler. handlerMessage fills the form from a HotWifilist in message 1, hides the
 * loading overlay on message 3, and handles save results on messages 5 and 6. Saving runs check,
 * which copies the form into csData and then sends it as JSON. isUpdate and isAllow decide whether
 * leaving asks to confirm discarding edits.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zalnovex.activity.databinding.HotWificsBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.HotWifilist;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//T30热点配置参数
public class HotConfigureWificsT30Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HotWificsBinding _Binding;
    private HandlerUtil.HandlerMessage handler;
    private EleBoxData data = null;
    private String connect = "http";
    /**
     * Becomes true on any checkbox click or any field edit after loading; while true, back asks
     * before closing.
     */
    private boolean isUpdate = false;
    /**
     * Stays false until message 3, so the setText calls made while filling the form from message 1
     * do not count as user edits.
     */
    private boolean isAllow = false;
    /**
     * Holds the last loaded settings; check overwrites its fields from the form before each save.
     */
    private HotWifilist csData = null;
    /**
     * Shown only while a save is pending; messages 5 and 6 dismiss it and clear the reference.
     */
    private Dialog loadDialog = null;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                if (msg.obj != null) {
                    csData = (HotWifilist) msg.obj;
                    if (csData != null) {
                        // Only sta_enable 1 checks the Wi-Fi box; any other value is treated as
                        // off and disables every field.
                        if (csData.getSta_enable() == 1) {
                            _Binding.cbWifiWf.setChecked(true);
                            // With DHCP 0 the static fields keep their current enabled state; any
                            // other DHCP value disables the four address fields because the
                            // address comes from DHCP.
                            if (csData.getSta_dhcp() == 0) {
                                _Binding.cbWifiDhcp.setChecked(false);
                            } else {
                                _Binding.cbWifiDhcp.setChecked(true);
                                _Binding.etWifiIp.setEnabled(false);
                                _Binding.etWifiZwym.setEnabled(false);
                                _Binding.etWifiWgdz.setEnabled(false);
                                _Binding.etWifiDnsfwg.setEnabled(false);
                            }
                        } else {
                            _Binding.cbWifiWf.setChecked(false);
                            _Binding.cbWifiDhcp.setClickable(false);
                            _Binding.cbWifiDhcp.setAlpha((float) 0.7);
                            _Binding.etWifiSsid.setEnabled(false);
                            _Binding.etWififMm.setEnabled(false);
                            _Binding.etWifiIp.setEnabled(false);
                            _Binding.etWifiZwym.setEnabled(false);
                            _Binding.etWifiWgdz.setEnabled(false);
                            _Binding.etWifiDnsfwg.setEnabled(false);
                        }
                        // The text is set after the enable states; because isAllow is still false,
                        // the watcher does not mark these changes as edits.
                        _Binding.etWifiSsid.setText(csData.getSta_ssid());
                        _Binding.etWififMm.setText(csData.getSta_pwd());
                        _Binding.etWifiIp.setText(csData.getSta_ip());
                        _Binding.etWifiZwym.setText(csData.getSta_mask());
                        _Binding.etWifiWgdz.setText(csData.getSta_gw());
                        _Binding.etWifiDnsfwg.setText(csData.getSta_dns());
                    }
                } else {
                    // handler is null only after onDestroy, so a late reply shows no toast.
                    if (handler != null)
                        ToastUtils.showTextToast(HotConfigureWificsT30Activity.this, "获取数据失败！");
                }
                // Sent after both success and failure, so the overlay always clears 500 ms later
                // and editing starts to count from then on.
                if (handler != null)
                    handler.sendEmptyMessageDelayed(3, 500);
            }
            break;
            case 3: {
                _Binding.rlLoading.setVisibility(View.GONE);
                isAllow = true;
            }
            break;
            case 5: {
                // Save succeeded: close the wait dialog, toast, and leave without the discard
                // prompt.
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotConfigureWificsT30Activity.this, "保存成功");
                finish();
            }
            break;
            case 6: {
                // Save failed: the page stays open with the user's values so they can retry.
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotConfigureWificsT30Activity.this, "保存失败");
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding and the handler must exist before init, which uses both and starts the load.
        _Binding = DataBindingUtil.setContentView(this, R.layout.hot_wifics);
        StatusBarUtil.setStatusBarLightMode(HotConfigureWificsT30Activity.this, Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        // data may be null when the extra is absent; it is passed on unchanged to every request.
        data = (EleBoxData) getIntent().getSerializableExtra("EleBoxData");
        // This replaces the "http" default, with null if the intent has no "connect" extra.
        connect = getIntent().getStringExtra("connect");
        init();

        // Registered here and removed in onDestroy, so the application list only holds live
        // activities.
        SysApplication.getInstance().addActivity(this);
    }

    /**
     * isshow only controls the overlay; the only caller passes true.
     */
    private void getDatas(boolean isshow) {
        if (isshow)
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        IntefaceManager.sendT30CfgWifi(data, handler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped and handler is nulled, which handlerMessage checks before
        // its toast and its delayed send.
        if (handler != null) {
            handler.removeMessages(1, null);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        SysApplication.getInstance().removeActivity(this);
    }

    private void init() {
        // All six fields share one watcher, so an edit in any of them marks the form as changed.
        _Binding.etWifiSsid.addTextChangedListener(textWatcher);
        _Binding.etWififMm.addTextChangedListener(textWatcher);
        _Binding.etWifiIp.addTextChangedListener(textWatcher);
        _Binding.etWifiZwym.addTextChangedListener(textWatcher);
        _Binding.etWifiWgdz.addTextChangedListener(textWatcher);
        _Binding.etWifiDnsfwg.addTextChangedListener(textWatcher);

        _Binding.llWifics.setVisibility(View.VISIBLE);
        _Binding.llWifics2.setVisibility(View.VISIBLE);

        // The click listener sees the already-toggled state, so isChecked is the new value;
        // toggling off and back on still sets isUpdate.
        findViewById(R.id.cbWifiWf).setOnClickListener(new View.OnClickListener() {//连接Wifi
            public void onClick(View v) {
                isUpdate = true;
                if (_Binding.cbWifiWf.isChecked()) {
                    _Binding.cbWifiDhcp.setClickable(true);
                    _Binding.cbWifiDhcp.setAlpha((float) 1.0);
                    _Binding.etWifiSsid.setEnabled(true);
                    _Binding.etWififMm.setEnabled(true);
                    // When re-enabled, the address fields follow the DHCP box, matching what
                    // message 1 sets.
                    if (_Binding.cbWifiDhcp.isChecked()) {
                        _Binding.etWifiIp.setEnabled(false);
                        _Binding.etWifiZwym.setEnabled(false);
                        _Binding.etWifiWgdz.setEnabled(false);
                        _Binding.etWifiDnsfwg.setEnabled(false);
                    } else {
                        _Binding.etWifiIp.setEnabled(true);
                        _Binding.etWifiZwym.setEnabled(true);
                        _Binding.etWifiWgdz.setEnabled(true);
                        _Binding.etWifiDnsfwg.setEnabled(true);
                    }
                } else {
                    _Binding.cbWifiDhcp.setClickable(false);
                    _Binding.cbWifiDhcp.setAlpha((float) 0.7);
                    _Binding.etWifiSsid.setEnabled(false);
                    _Binding.etWififMm.setEnabled(false);
                    _Binding.etWifiIp.setEnabled(false);
                    _Binding.etWifiZwym.setEnabled(false);
                    _Binding.etWifiWgdz.setEnabled(false);
                    _Binding.etWifiDnsfwg.setEnabled(false);
                }
            }
        });
        // Disabled by setClickable(false) while Wi-Fi is off, so this runs only while Wi-Fi is
        // checked.
        findViewById(R.id.cbWifiDhcp).setOnClickListener(new View.OnClickListener() {//Wifi DHCP
            public void onClick(View v) {
                isUpdate = true;
                if (_Binding.cbWifiDhcp.isChecked()) {
                    _Binding.etWifiIp.setEnabled(false);
                    _Binding.etWifiZwym.setEnabled(false);
                    _Binding.etWifiWgdz.setEnabled(false);
                    _Binding.etWifiDnsfwg.setEnabled(false);
                } else {
                    _Binding.etWifiIp.setEnabled(true);
                    _Binding.etWifiZwym.setEnabled(true);
                    _Binding.etWifiWgdz.setEnabled(true);
                    _Binding.etWifiDnsfwg.setEnabled(true);
                }
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {//保存wifi参数
            public void onClick(View v) {
                // check fills csData from the form first, so the JSON reflects the screen, not the
                // last loaded values.
                if (check() && csData != null) {
                    String json = new Gson().toJson(csData);
                    L.i("json" + json);
                    loadDialog = Tooles.createLoadingDialog(HotConfigureWificsT30Activity.this, getString(R.string.s_waiting));
                    loadDialog.show();
                    // This overload carries the JSON; the wait dialog stays until message 5 or 6
                    // is handled.
                    IntefaceManager.sendT30CfgWifi(data, json, handler);
                }
            }
        });
        getDatas(true);
    }

    /**
     * Turns the checkboxes into 0/1 flags. SSID and password are required only when Wi-Fi is on,
     * and the address fields are copied without validation whatever the DHCP state. Example: Wi-Fi
     * on, SSID "lab", empty password gives the toast and false, and csData is left unchanged.
     */
    private boolean check() {
        int sta_enable = 0;
        if (_Binding.cbWifiWf.isChecked()) {
            sta_enable = 1;
        }
        int sta_dhcp = 0;
        if (_Binding.cbWifiDhcp.isChecked()) {
            sta_dhcp = 1;
        }
        String ssid = _Binding.etWifiSsid.getText().toString();
        String pwd = _Binding.etWififMm.getText().toString();
        if (sta_enable != 0) { //连接网络
            if(ssid == null || ssid.isEmpty()) {
                ToastUtils.showTextToast(this, "请输入SSID");
                return false;
            }
            if(pwd == null || pwd.isEmpty()) {
                ToastUtils.showTextToast(this, "请输入密码");
                return false;
            }
        }
        // If nothing was loaded, a new HotWifilist is made, so any fields the form does not set
        // keep that class's defaults.
        if (csData == null) {
            csData = new HotWifilist();
        }
        csData.setSta_ssid(ssid);
        csData.setSta_pwd(pwd);
        csData.setSta_ip(_Binding.etWifiIp.getText().toString());
        csData.setSta_mask(_Binding.etWifiZwym.getText().toString());
        csData.setSta_gw(_Binding.etWifiWgdz.getText().toString());
        csData.setSta_dns(_Binding.etWifiDnsfwg.getText().toString());
        csData.setSta_enable(sta_enable);
        csData.setSta_dhcp(sta_dhcp);

        return true;
    }

    /**
     * Matches 1 to 19 characters; inside the class ")-_" is a range from ')' to '_' and "+-," a
     * range from '+' to ',', so many punctuation marks, digits and capitals pass.
     */
    private boolean checkWifiName(String name) {
        Pattern regex2 = Pattern.compile("^[A-Za-z0-9!@#$%^&*()-_+-,.=/]{1,19}$");
        Matcher matcher = regex2.matcher(name);
        return matcher.matches();
    }

    /**
     * Only afterTextChanged does anything; the other two callbacks are empty.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits before message 3, such as form filling from message 1, are ignored because
            // isAllow is still false.
            if (isAllow && !isUpdate) {
                isUpdate = true;
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press shows the prompt and consumes the key; repeat events fall
        // through and return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (isUpdate) {
                dialog();
                return true;
            }
        }
        // With no changes, back finishes here and still returns false.
        if (!isUpdate && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Confirming closes without saving; cancelling keeps the page and its edits.
     */
    private void dialog() {
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.createBoxDialog(this, getString(R.string.dialog_nosave));
        smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
            @Override
            public void qx() {
            }

            @Override
            public void qr() {
                finish();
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
