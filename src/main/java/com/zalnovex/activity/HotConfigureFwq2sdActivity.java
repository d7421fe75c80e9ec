/*
 * Shows and edits the settings of a device's second server (protocol, bound interface, domain, IP,
 * port and more), loaded as a HotProtocol and saved back as JSON. onCreate reads the EleBoxData
 * extra, then init attaches the shared text watcher, shows the loading overlay and asks
 * IntefaceManager.sendT30Protocol2 for the current values. Replies arrive on the handler as what
 * codes: 1 fills the form, 3 hides the overlay and starts counting edits, and 5 and 6 end a save.
 * Save runs check(), which validates the fields and copies them into csData, then sends csData
 * through Gson. Back asks for confirmation once isUpdate is set.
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
import com.zalnovex.activity.databinding.HotFwqsdBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.HotProtocol;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

/**
 * Implementing HandlerUtil.OnReceiveMessage lets the HandlerMessage built in onCreate pass each
 * queued Message to handlerMessage.
 */
public class HotConfigureFwq2sdActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    //数据
    private EleBoxData data = null;
    /**
     * Replaced in onCreate by the "connect" intent extra, which is null when the extra is absent.
     */
    private String connect = "http";
    /**
     * Set only while a save request is pending; cases 5 and 6 dismiss it and clear it so it is not
     * dismissed twice.
     */
    private Dialog loadDialog = null;
    //消息处理
    private HandlerUtil.HandlerMessage handler;
    //是否更新
    private boolean isUpdate = false;
    /**
     * Stays false until case 3 runs, so the setText calls in case 1 fire the watcher without
     * marking the form as edited.
     */
    private boolean isAllow = false;
    /**
     * Holds the last settings received, or a new HotProtocol that check() creates when loading
     * failed; save serialises this object.
     */
    private HotProtocol csData = null;
    /**
     * Defaults until case 1 or a pick list replaces them; check() writes both into csData.
     */
    private String protocol = "UDP协议";
    private String netif = "不绑定";
    private HotFwqsdBinding _Binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init(), because init and every handler case go through
        // _Binding.
        _Binding = DataBindingUtil.setContentView(this, R.layout.hot_fwqsd);
        //设置状态栏
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        _Binding.tvTitle.setText("服务器2设定");
        //消息处理
        handler = new HandlerUtil.HandlerMessage(this);
        // Passed unchanged to every sendT30Protocol2 call, both the load and the save.
        data = (EleBoxData) getIntent().getSerializableExtra("EleBoxData");
        connect = getIntent().getStringExtra("connect");
        init();
        // Paired with removeActivity in onDestroy.
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the queue drops the delayed case 3 and any other pending message; nulling the
        // field makes the handler != null checks in case 1 skip their work.
        if (this.handler != null) {
            this.handler.removeMessages(1, null);
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Unknown what codes are ignored.
        switch (msg.what) {
            case 1://传协议
                // With no payload a toast reports the failure, but case 3 is still scheduled below
                // so the overlay always goes away.
                if (msg.obj != null) {
                    csData = (HotProtocol) msg.obj;
                    if (csData != null) {
                        protocol = csData.getProtocol();
                        netif = csData.getNetif();
                        // A null or empty protocol is shown and handled as "不启用", the same as
                        // choosing the last pick-list entry.
                        if (protocol == null ||
                                protocol.length() < 1) {
                            protocol = "不启用";
                        }
                        // "不启用" disables all ten edit fields and the interface picker; the
                        // picker's alpha is 1 when it is not clickable and 0.7 when it is.
                        if (protocol.equals("不启用")) {
                            _Binding.etFwqYm.setEnabled(false);
                            _Binding.etFwqIp.setEnabled(false);
                            _Binding.etFwqDk.setEnabled(false);
                            _Binding.etFwqZcm.setEnabled(false);
                            _Binding.etFwqSsxx.setEnabled(false);
                            _Binding.etFwqXtbc.setEnabled(false);
                            _Binding.etFwqApidk.setEnabled(false);
                            _Binding.etFwqCpid.setEnabled(false);
                            _Binding.etFwqSbid.setEnabled(false);
                            _Binding.etFwqUrlwz.setEnabled(false);
                            _Binding.tvFwqBdjk.setClickable(false);
                            _Binding.tvFwqBdjk.setAlpha(1f);
                            _Binding.llZcm.setVisibility(View.GONE);
                        } else {
                            _Binding.tvFwqBdjk.setClickable(true);
                            _Binding.tvFwqBdjk.setAlpha(0.7f);
                            _Binding.etFwqYm.setEnabled(true);
                            _Binding.etFwqIp.setEnabled(true);
                            _Binding.etFwqDk.setEnabled(true);
                            _Binding.etFwqZcm.setEnabled(true);
                            _Binding.etFwqSsxx.setEnabled(true);
                            _Binding.etFwqXtbc.setEnabled(true);
                            _Binding.etFwqApidk.setEnabled(true);
                            _Binding.etFwqCpid.setEnabled(true);
                            _Binding.etFwqSbid.setEnabled(true);
                            _Binding.etFwqUrlwz.setEnabled(true);
                            // Only "OneNET-MQTT协议" shows llUdp and llZcm. UDP and HTTP show
                            // llUrlwz, and the URL field stays editable only for HTTP. This
                            // mirrors the position logic in txxyAcion.
                            if (protocol.equals("OneNET-MQTT协议")) {
                                _Binding.llUdp.setVisibility(View.VISIBLE);
                                _Binding.llZcm.setVisibility(View.VISIBLE);
                            } else {
                                _Binding.llZcm.setVisibility(View.GONE);
                                _Binding.llUdp.setVisibility(View.GONE);
                                if (protocol.equals("UDP协议") || protocol.equals("HTTP协议")) {
                                    _Binding.llUrlwz.setVisibility(View.VISIBLE);
                                    if (protocol.equals("UDP协议")) {
                                        _Binding.etFwqUrlwz.setEnabled(false);
                                    } else {
                                        _Binding.etFwqUrlwz.setEnabled(true);
                                    }
                                }
                            }
                        }

                        // These setText calls trigger the watcher, but isAllow is still false, so
                        // isUpdate does not change.
                        _Binding.tvFwqTxxy.setText(protocol);//协议
                        _Binding.tvFwqBdjk.setText(netif);//绑定接口
                        _Binding.etFwqYm.setText(csData.getDomain());//域名
                        _Binding.etFwqIp.setText(csData.getIp());//IP
                        // Concatenating with "" turns the numeric value into text, so a port of
                        // 8080 shows as "8080".
                        _Binding.etFwqDk.setText(csData.getPort() + "");//端口
                        _Binding.etFwqUrlwz.setText(csData.getUrltail());//URL位置
                        _Binding.etFwqZcm.setText(csData.getReg_code());//注册码
                        _Binding.etFwqSsxx.setText(csData.getRtvi() + "");//实时消息
                        _Binding.etFwqXtbc.setText(csData.getHb_enable() + "");//心跳保持
                        // Null optional values become empty strings here, so check() later reads
                        // them back as "".
                        _Binding.etFwqApidk.setText((csData.getApi_port() == null) ? "" : csData.getApi_port());//API端口
                        _Binding.etFwqCpid.setText((csData.getProudct_id() == null) ? "" : csData.getProudct_id());//产品ID
                        _Binding.etFwqSbid.setText((csData.getDevice_id() != null) ? csData.getDevice_id() : "");//设备ID
                    }
                } else {
                    if (handler != null) {
                        ToastUtils.showTextToast(this, "获取数据失败！");
                    }
                }
                if (handler != null) {
                    // Case 3 runs half a second after the form is filled, so only changes made
                    // after that count as edits.
                    handler.sendEmptyMessageDelayed(3, 500);
                }
                break;

            case 3://关闭加载动画
                // Reached after each case 1; from this point any change to a watched field sets
                // isUpdate.
                _Binding.rlLoading.setVisibility(View.GONE);
                isAllow = true;
                break;
            case 5://更新成功
                // Case 5 closes the screen after a successful save. Case 6 keeps it open with the
                // entered values so the user can save again.
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(this, "保存成功");
                finish();
                break;
            case 6://更新失败
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(this, "保存失败");
                break;
        }
    }

    /**
     * The overload without JSON is the one used for loading. dj decides whether the loading
     * overlay is shown first.
     */
    private void getDatas(boolean dj) {
        if (dj) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        IntefaceManager.sendT30Protocol2(data, handler);
    }

    private void init() {
        // Watchers are attached before the load request, and isAllow keeps them from marking edits
        // until case 3.
        _Binding.etFwqYm.addTextChangedListener(textWatcher);
        _Binding.etFwqIp.addTextChangedListener(textWatcher);
        _Binding.etFwqDk.addTextChangedListener(textWatcher);
        _Binding.etFwqZcm.addTextChangedListener(textWatcher);
        _Binding.etFwqSsxx.addTextChangedListener(textWatcher);
        _Binding.etFwqXtbc.addTextChangedListener(textWatcher);
        _Binding.etFwqApidk.addTextChangedListener(textWatcher);
        _Binding.etFwqCpid.addTextChangedListener(textWatcher);
        _Binding.etFwqSbid.addTextChangedListener(textWatcher);
        _Binding.etFwqUrlwz.addTextChangedListener(textWatcher);
        getDatas(true);
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() returns true only after it has filled csData and made sure it is
                // non-null, so the null test passes whenever check succeeds.
                if (check()) {
                    if (csData != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(csData);
                        L.i("json" + json);
                        // Kept in the field so case 5 or 6 can dismiss it when the reply arrives.
                        loadDialog = Tooles.createLoadingDialog(HotConfigureFwq2sdActivity.this, getString(R.string.s_waiting));
                        loadDialog.show();
                        IntefaceManager.sendT30Protocol2(data, json, handler);
                    }
                }
            }
        });
    }

    /**
     * One shared watcher for all ten fields. Only afterTextChanged acts, and it changes isUpdate
     * from false to true at most once.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isAllow) {
                if (!isUpdate) {
                    isUpdate = true;
                }
            }
        }
    };

    /**
     * Domain, IP, port, real-time message and heartbeat are required, in that order, and the first
     * empty one stops the save with its toast. For example, domain "a" with IP "" shows the IP
     * prompt and returns false. Registration code, URL tail, API port, product ID and device ID
     * may be empty. The check runs even when the protocol is "不启用" and the fields are disabled.
     */
    private boolean check() {
        _Binding.etFwqYm.addTextChangedListener(textWatcher);
        _Binding.etFwqIp.addTextChangedListener(textWatcher);
        _Binding.etFwqDk.addTextChangedListener(textWatcher);
        _Binding.etFwqZcm.addTextChangedListener(textWatcher);
        _Binding.etFwqSsxx.addTextChangedListener(textWatcher);
        _Binding.etFwqXtbc.addTextChangedListener(textWatcher);
        _Binding.etFwqApidk.addTextChangedListener(textWatcher);
        _Binding.etFwqCpid.addTextChangedListener(textWatcher);
        _Binding.etFwqSbid.addTextChangedListener(textWatcher);
        _Binding.etFwqUrlwz.addTextChangedListener(textWatcher);
        String ym = _Binding.etFwqYm.getText().toString();
        String ip = _Binding.etFwqIp.getText().toString();
        String dk = _Binding.etFwqDk.getText().toString();
        String ssxx = _Binding.etFwqSsxx.getText().toString();
        String xtbc = _Binding.etFwqXtbc.getText().toString();
        String apidk = _Binding.etFwqApidk.getText().toString();
        String cpid = _Binding.etFwqCpid.getText().toString();
        String sbid = _Binding.etFwqSbid.getText().toString();
        if (ym == null || ym.isEmpty()) {
            ToastUtils.showTextToast(this, "请输入服务器域名");
            return false;
        } else if (ip == null || ip.isEmpty()) {
            ToastUtils.showTextToast(this, "请输入服务器IP");
            return false;
        } else if (dk == null || dk.isEmpty()) {
            ToastUtils.showTextToast(this, "请输入服务器端口");
            return false;
        } else if (ssxx == null || ssxx.isEmpty()) {
            ToastUtils.showTextToast(this, "请输入实时消息");
            return false;
        } else if (xtbc == null || xtbc.isEmpty()) {
            ToastUtils.showTextToast(this, "请输入心跳保持");
            return false;
        } else {
            // csData is still null when the load gave no payload, so a fresh object is filled
            // instead.
            if (csData == null) {
                csData = new HotProtocol();
            }
            // protocol and netif come from the fields that case 1 or the pick lists last set, not
            // from the text views.
            csData.setProtocol(protocol);
            csData.setNetif(netif);
            csData.setDomain(ym);
            csData.setIp(ip);
            // Integer.parseInt throws NumberFormatException for text that is not an int, such as
            // "12a" or "99999999999"; check() then shows a message and returns false.
            try {
                // Port text "8080" becomes 8080. A value that is not a number stops the save
                // before any optional fields are copied.
                csData.setRtvi(Integer.parseInt(ssxx));
                csData.setHb_enable(Integer.parseInt(xtbc));
                csData.setPort(Integer.parseInt(dk));
            } catch (NumberFormatException e) {
                ToastUtils.showTextToast(this, "请输入有效的数字");
                return false;
            }
            // Optional fields are copied as entered, so empty text is saved as an empty string.
            csData.setReg_code(_Binding.etFwqZcm.getText().toString());
            csData.setUrltail(_Binding.etFwqUrlwz.getText().toString());
            csData.setApi_port(apidk);
            csData.setProudct_id(cpid);
            csData.setDevice_id(sbid);
            return true;
        }
    }

    // 弹出提示更改对话框
    private void dialog() {
        // Confirming (qr) closes the screen and drops the edits. Cancelling (qx) does nothing and
        // leaves the form open.
        SmallDialog dialog = new SmallDialog();
        dialog.createBoxDialog(this, getString(R.string.dialog_nosave));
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

    /**
     * Because it takes a View, it can serve as a click handler. tvFwqTxxy has no watcher, so
     * choosing a protocol by itself does not set isUpdate.
     */
    public void txxyAcion(View view) {
        SmallDialog dialog = new SmallDialog();
        // Positions 0 to 3 follow this array, and the branches below depend on that order.
        dialog.dialog(this, getString(R.string.hot_pz_txxy), new String[]{"UDP协议", "HTTP协议", "OneNET-MQTT协议", "不启用"});
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String s) {
                _Binding.tvFwqTxxy.setText(s);
                protocol = s;
                // Position 3 disables the same fields as "不启用" does in case 1.
                if (position == 3) {//不启用
                    _Binding.llZcm.setVisibility(View.GONE);
                    _Binding.etFwqYm.setEnabled(false);
                    _Binding.etFwqIp.setEnabled(false);
                    _Binding.etFwqDk.setEnabled(false);
                    _Binding.etFwqZcm.setEnabled(false);
                    _Binding.etFwqSsxx.setEnabled(false);
                    _Binding.etFwqXtbc.setEnabled(false);
                    _Binding.etFwqApidk.setEnabled(false);
                    _Binding.etFwqCpid.setEnabled(false);
                    _Binding.etFwqSbid.setEnabled(false);
                    _Binding.etFwqUrlwz.setEnabled(false);
                    _Binding.tvFwqBdjk.setClickable(false);
                    _Binding.tvFwqBdjk.setAlpha(1f);
                } else {
                    _Binding.tvFwqBdjk.setClickable(true);
                    _Binding.tvFwqBdjk.setAlpha(0.7f);
                    _Binding.etFwqYm.setEnabled(true);
                    _Binding.etFwqIp.setEnabled(true);
                    _Binding.etFwqDk.setEnabled(true);
                    _Binding.etFwqZcm.setEnabled(true);
                    _Binding.etFwqSsxx.setEnabled(true);
                    _Binding.etFwqXtbc.setEnabled(true);
                    _Binding.etFwqApidk.setEnabled(true);
                    _Binding.etFwqCpid.setEnabled(true);
                    _Binding.etFwqSbid.setEnabled(true);
                    _Binding.etFwqUrlwz.setEnabled(true);
                    if (position == 2) {
                        _Binding.llUdp.setVisibility(View.VISIBLE);
                        _Binding.llZcm.setVisibility(View.VISIBLE);
                    } else {
                        _Binding.llUdp.setVisibility(View.GONE);
                        _Binding.llZcm.setVisibility(View.GONE);
                        // Position 0 (UDP) shows the URL row but locks the field. Position 1
                        // (HTTP) shows it and makes it editable.
                        if (position == 0) {
                            _Binding.llUrlwz.setVisibility(View.VISIBLE);
                            _Binding.etFwqUrlwz.setEnabled(false);
                        } else if (position == 1) {
                            _Binding.etFwqUrlwz.setEnabled(true);
                            _Binding.llUrlwz.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores the chosen interface in netif, which check() copies into csData. tvFwqBdjk has no
     * watcher, so this choice alone does not set isUpdate.
     */
    public void bdjkAcion(View view) {
        SmallDialog dialog = new SmallDialog();
        dialog.dialog(this, getString(R.string.hot_pz_bdjk), new String[]{"WIFI", "网口", "4G", "不绑定"});
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String s) {
                _Binding.tvFwqBdjk.setText(s);
                netif = s;

            }

        });
    }

    /**
     * Asks for confirmation only when a watched field changed after loading; otherwise it closes
     * the screen at once.
     */
    @Override
    public void backAction(View v) {
        if (isUpdate) {
            dialog();
        } else {
            finish();
        }
    }

    // 返回键的处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With unsaved edits, only the first Back event (repeat count 0) shows the dialog and
        // consumes the key. Repeated events skip both branches and return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isUpdate) {
            dialog();
            return true;
        }
        // Without edits, Back closes the screen directly, whatever the repeat count.
        if (!isUpdate && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
