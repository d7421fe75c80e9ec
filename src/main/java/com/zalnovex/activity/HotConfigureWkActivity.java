/*
 * Shows and edits a device's Ethernet settings: enable flag, DHCP flag, IP, subnet mask, gateway
 * and DNS. onCreate reads the target device from the intent, and init wires the controls and calls
 * getDatas to request the current settings through handler. handlerMessage fills the form from the
 * HotWkcs in message 1, and 500 ms later message 3 hides the loading view and sets isAllow. Save
 * runs check, which copies the form into csData, then sends csData as Gson JSON; message 5 closes
 * the screen and message 6 keeps it open. isUpdate marks unsaved edits, so leaving asks for
 * confirmation first.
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
import com.zalnovex.activity.databinding.HotWkBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.HotWkcs;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

/**
 * 以太网配置
 */
public class HotConfigureWkActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HotWkBinding _Binding;

    /**
     * Created in onCreate and set to null in onDestroy; the null checks in handlerMessage rely on
     * that to skip their steps after destruction.
     */
    private HandlerUtil.HandlerMessage handler; //处理消息类
    /**
     * Target device from the intent extra "EleBoxData"; it is passed to both the load request and
     * the save request.
     */
    private EleBoxData data = null;
    private String connect = "http";
    /**
     * Last loaded settings. check overwrites its fields from the form, and creates it if loading
     * gave nothing, so this is the object that gets serialized on save.
     */
    private HotWkcs csData = null;
    /**
     * Progress dialog shown during a save; dismissed and cleared by message 5 or 6.
     */
    private Dialog loadDialog = null;
    /**
     * Set by any checkbox click, or by a text edit once isAllow is true; decides whether leaving
     * asks for confirmation.
     */
    private boolean isUpdate = false;
    /**
     * Stays false while handlerMessage fills the fields with setText, so those programmatic
     * changes reach textWatcher without marking the form as edited.
     */
    private boolean isAllow = false;

    /**
     * 消息回调
     */
    @Override
    public void handlerMessage(Message msg) {
        // what 1 carries the loaded settings, 3 ends loading, and 5 and 6 report the save result;
        // other codes are ignored.
        switch (msg.what) {
            case 1://获取以太网配置
                L.i("===========handlerMessage=========");
                if (msg.obj != null) {
                    csData = (HotWkcs) msg.obj;
                    if (csData != null) {
                        // Enabled with DHCP checks the DHCP box and locks the four address fields;
                        // enabled without DHCP only unchecks DHCP and leaves the fields' enabled
                        // state unchanged.
                        if (csData.getEth_enable() == 1) {
                            _Binding.cbWk.setChecked(true);
                            if (csData.getEth_dhcp() == 1) {
                                _Binding.cbDhcp.setChecked(true);
                                _Binding.etWkIp.setEnabled(false);
                                _Binding.etWkZwym.setEnabled(false);
                                _Binding.etWkWgdz.setEnabled(false);
                                _Binding.etWkDnsfwg.setEnabled(false);
                            } else {
                                _Binding.cbDhcp.setChecked(false);
                            }
                        } else {
                            // Ethernet off: the DHCP box is made unclickable and dimmed to 0.7
                            // alpha, the same state the cbWk listener sets when unchecked, and all
                            // fields are locked; the DHCP box still shows the stored value.
                            _Binding.cbWk.setChecked(false);
                            _Binding.cbDhcp.setClickable(false);
                            _Binding.cbDhcp.setAlpha(0.7f);
                            _Binding.etWkIp.setEnabled(false);
                            _Binding.etWkZwym.setEnabled(false);
                            _Binding.etWkWgdz.setEnabled(false);
                            _Binding.etWkDnsfwg.setEnabled(false);
                            if (csData.getEth_dhcp() == 1) {
                                _Binding.cbDhcp.setChecked(true);
                            } else {
                                _Binding.cbDhcp.setChecked(false);
                            }
                        }
                        // Only non-empty values replace the text, so a blank value from the device
                        // keeps whatever the view already held.
                        if (csData.getEth_ip() != null && csData.getEth_ip().length() > 0) {
                            _Binding.etWkIp.setText(csData.getEth_ip());
                        }
                        if (csData.getEth_mask() != null && csData.getEth_mask().length() > 0) {
                            _Binding.etWkZwym.setText(csData.getEth_mask());
                        }
                        if (csData.getEth_gw() != null && csData.getEth_gw().length() > 0) {
                            _Binding.etWkWgdz.setText(csData.getEth_gw());
                        }
                        if (csData.getEth_dns() != null && csData.getEth_dns().length() > 0) {
                            _Binding.etWkDnsfwg.setText(csData.getEth_dns());
                        }
                    }
                } else {
                    // No toast once onDestroy has cleared handler.
                    if (handler != null) {
                        ToastUtils.showTextToast(HotConfigureWkActivity.this, "获取数据失败！");
                    }
                }
                // Both outcomes end loading 500 ms later while handler is set. The setText calls
                // above run before message 3, so textWatcher still sees isAllow false and isUpdate
                // stays false.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(3, 500);
                }
                break;
            case 3://加载完成
                _Binding.rlLoading.setVisibility(View.GONE);
                isAllow = true;
                break;
            case 5://配置成功
                // The dialog is dismissed and dropped on both save outcomes; success also closes
                // the screen, and failure leaves the form open for another try.
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotConfigureWkActivity.this, "保存成功");
                finish();
                break;
            case 6://配置失败
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotConfigureWkActivity.this, "保存失败");
                break;
            default:
                break;
        }
    }

    /**
     * b controls only whether the loading overlay is shown; the request is sent either way,
     * passing handler, whose messages handlerMessage processes.
     */
    private void getDatas(boolean b) {
        if (b) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        IntefaceManager.sendT30ECfgEth(data, handler);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.hot_wk);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Must exist before init runs, because init ends with getDatas, which passes handler on.
        handler = new HandlerUtil.HandlerMessage(this);
        data = (EleBoxData) getIntent().getSerializableExtra("EleBoxData");
        connect = getIntent().getStringExtra("connect");
        init();
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.i("======onDestroy========");

        if (handler != null) {
            // Drops pending messages such as the delayed 3. Nulling handler makes any later call
            // to handlerMessage skip its handler-guarded steps.
            handler.removeMessages(1, null);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        SysApplication.getInstance().removeActivity(this);
    }

    private void init() {

        // One shared watcher for all four fields; it only marks the form as edited.
        _Binding.etWkIp.addTextChangedListener(textWatcher);
        _Binding.etWkZwym.addTextChangedListener(textWatcher);
        _Binding.etWkWgdz.addTextChangedListener(textWatcher);
        _Binding.etWkDnsfwg.addTextChangedListener(textWatcher);

        // Ethernet toggle: DHCP can be changed only while Ethernet is on, and the address fields
        // are editable only when Ethernet is on and DHCP is off. For example, on with DHCP checked
        // leaves all four fields locked.
        findViewById(R.id.cbWk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUpdate = true;
                if (_Binding.cbWk.isChecked()) {
                    _Binding.cbDhcp.setClickable(true);
                    _Binding.cbDhcp.setAlpha(1f);
                } else {
                    _Binding.cbDhcp.setClickable(false);
                    _Binding.cbDhcp.setAlpha(0.7f);
                }
                if (_Binding.cbWk.isChecked() && !_Binding.cbDhcp.isChecked()) {
                    _Binding.etWkIp.setEnabled(true);
                    _Binding.etWkZwym.setEnabled(true);
                    _Binding.etWkWgdz.setEnabled(true);
                    _Binding.etWkDnsfwg.setEnabled(true);
                } else {
                    _Binding.etWkIp.setEnabled(false);
                    _Binding.etWkZwym.setEnabled(false);
                    _Binding.etWkWgdz.setEnabled(false);
                    _Binding.etWkDnsfwg.setEnabled(false);
                }
            }
        });
        // Enables the fields whenever DHCP is unchecked. This box is clickable only while Ethernet
        // is on, because the Ethernet handlers make it unclickable otherwise.
        findViewById(R.id.cbDhcp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUpdate = true;
                if (_Binding.cbDhcp.isChecked()) {
                    _Binding.etWkIp.setEnabled(false);
                    _Binding.etWkZwym.setEnabled(false);
                    _Binding.etWkWgdz.setEnabled(false);
                    _Binding.etWkDnsfwg.setEnabled(false);
                } else {
                    _Binding.etWkIp.setEnabled(true);
                    _Binding.etWkZwym.setEnabled(true);
                    _Binding.etWkWgdz.setEnabled(true);
                    _Binding.etWkDnsfwg.setEnabled(true);
                }
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // check validates the form and writes it into csData, creating csData if needed,
                // so csData is set whenever check returns true.
                if (check()) {
                    if (csData != null) {
                        String json = new Gson().toJson(csData);
                        L.i("json" + json);
                        loadDialog = Tooles.createLoadingDialog(HotConfigureWkActivity.this, getString(R.string.s_waiting));
                        loadDialog.show();
                        // Unlike the load call, this overload also carries the JSON;
                        // handlerMessage treats message 5 as success and 6 as failure.
                        IntefaceManager.sendT30ECfgEth(data, json, handler);
                    }
                }
            }
        });

        // Initial load with the overlay, run after all listeners are attached.
        getDatas(true);

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Ignores edits until loading has ended (isAllow), so only the user's typing marks the
            // form as edited.
            if (isAllow && !isUpdate) {
                isUpdate = true;
            }
        }
    };

    /**
     * All four fields must be non-empty whatever the checkbox states are. The first empty one, in
     * the order IP, mask, gateway, DNS, shows a toast and returns false without touching csData.
     * Otherwise each flag becomes 1 when its box is checked and 0 when not; for example, Ethernet
     * on with DHCP off gives enable 1 and dhcp 0.
     */
    private boolean check() {
        String ip = _Binding.etWkIp.getText().toString();
        String mask = _Binding.etWkZwym.getText().toString();
        String gw = _Binding.etWkWgdz.getText().toString();
        String dns = _Binding.etWkDnsfwg.getText().toString();
        if (ip == null || ip.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureWkActivity.this, "请输入IP地址");
            return false;
        } else if (mask == null || mask.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureWkActivity.this, "请输入子网掩码");
            return false;
        } else if (gw == null || gw.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureWkActivity.this, "请输入网关地址");
            return false;
        } else if (dns == null || dns.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureWkActivity.this, "请输入DNS服务器");
            return false;
        } else {
            int _d = 0;
            int _b = 0;
            if (_Binding.cbWk.isChecked()) {
                _d = 1;
            }
            if (_Binding.cbDhcp.isChecked()) {
                _b = 1;
            }
            if (csData == null) {
                csData = new HotWkcs();
            }
            csData.setEth_ip(ip);
            csData.setEth_mask(mask);
            csData.setEth_gw(gw);
            csData.setEth_dns(dns);
            csData.setEth_enable(_d);
            csData.setEth_dhcp(_b);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so all keys are consumed here. The first back press with
        // edits shows the discard dialog, and back without edits closes the screen; a repeated
        // back press while edited does nothing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && isUpdate) {
            dialog();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !isUpdate) {
            finish();
        }

        return true;
    }

    /**
     * Confirm closes the screen without saving; cancel does nothing here.
     */
    private void dialog() {
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.createBoxDialog(this, getString(R.string.dialog_nosave));
        smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {

            @Override
            public void qr() {
                finish();
            }

            @Override
            public void qx() {
            }
        });
    }

    /**
     * Same rule as the back key: confirm first only when isUpdate is set.
     */
    @Override
    public void backAction(View view) {
        if (isUpdate) {
            dialog();
        } else {
            finish();
        }
    }

}
