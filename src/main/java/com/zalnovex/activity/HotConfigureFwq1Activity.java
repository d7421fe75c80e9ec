/*
 * Edits a device's server and protocol settings. On create it sends a request through
 * IntefaceManager.sendT30Protocol1 with the EleBoxData passed in the intent. handlerMessage
 * receives the reply as message 1 carrying a HotProtocol, fills the form, and enables or hides
 * fields to suit the protocol. The protocol and interface are picked in SmallDialog lists, and the
 * save button runs check(), which copies the form into the HotProtocol. The save button then sends
 * that object as Gson JSON, and messages 5 and 6 close the wait dialog with a success or failure
 * toast. A shared TextWatcher marks unsaved edits only after loading has settled, so leaving the
 * screen then asks for confirmation.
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

public class HotConfigureFwq1Activity extends BaseActivity implements
        HandlerUtil.OnReceiveMessage {

    /**
     * Created in onCreate and nulled in onDestroy; handlerMessage checks it for null before
     * scheduling or toasting, so a reply that arrives after destruction schedules nothing further.
     */
    private HandlerUtil.HandlerMessage handler;
    /**
     * Device record read from the intent extra "EleBoxData" and passed unchanged to both the load
     * and the save requests.
     */
    private EleBoxData data = null;
    private String connect = "http";
    /**
     * Wait dialog shown during a save; messages 5 and 6 dismiss it and reset it to null, so it is
     * dismissed at most once.
     */
    private Dialog loadDialog  = null;
    /**
     * isUpdate means the form has unsaved edits; isAllow stays false until message 3 arrives, so
     * text set by code while loading does not count as an edit.
     */
    private boolean isUpdate = false,isAllow = false;
    private HotFwqsdBinding _Binding;
    /**
     * Settings last loaded from the device, or created by check() when none arrived; the save
     * serializes this same object.
     */
    private HotProtocol csData = null;
    /**
     * Defaults used when no settings were loaded; a loaded record or a dialog choice replaces
     * them, and check() writes both into csData on save.
     */
    private String protocol = "UDP协议",netif = "不绑定";
    /**
     * One watcher is shared by every edit field, so any text change, once isAllow is set, marks
     * the whole form as changed.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both flags only ever go from false to true here; nothing in this class clears
            // isUpdate, so it stays set after one edit for the life of the screen.
            if (isAllow){
                if (!isUpdate){
                    isUpdate = true;
                }
            }
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        // Message 1 carries the load result, 3 ends the loading overlay, 5 means the save
        // succeeded and 6 means it failed.
        switch (msg.what){
            case 1:
                // A null payload means the load failed; the toast still needs a live handler, and
                // message 3 is scheduled in both cases so the overlay always closes.
                if (msg.obj != null){
                    csData = (HotProtocol)msg.obj;
                    if (csData != null){
                        protocol = csData.getProtocol();
                        netif = csData.getNetif();
                        // An empty or missing protocol is treated as "不启用", which disables all
                        // edit fields.
                        if (protocol == null || protocol.length() < 1){
                            protocol = "不启用";
                        }
                        if (protocol.equals("不启用")){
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
                            // Full alpha on the interface label while it is not clickable, and 0.7
                            // while it is, matches what the protocol picker sets for the same
                            // states.
                            _Binding.tvFwqBdjk.setAlpha(1);

                            _Binding.llZcm.setVisibility(View.GONE);

                        }else{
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
                            // OneNET-MQTT shows the llUdp and llZcm sections. UDP and HTTP instead
                            // show the URL row, and only HTTP lets the user edit it. Any other
                            // protocol value leaves llUrlwz as it was.
                            if (protocol.equals("OneNET-MQTT协议")){
                                _Binding.llUdp.setVisibility(View.VISIBLE);
                                _Binding.llZcm.setVisibility(View.VISIBLE);
                            }else{
                                _Binding.llZcm.setVisibility(View.GONE);
                                _Binding.llUdp.setVisibility(View.GONE);

                                if (protocol.equals("UDP协议") || protocol.equals("HTTP协议")){
                                    _Binding.llUrlwz.setVisibility(View.VISIBLE);
                                    if (protocol.equals("UDP协议")){
                                        _Binding.etFwqUrlwz.setEnabled(false);
                                    }else{
                                        _Binding.etFwqUrlwz.setEnabled(true);
                                    }

                                }
                            }
                        }

                        // These setText calls fire the watcher, but isAllow is still false, so
                        // loading does not mark the form as changed.
                        _Binding.tvFwqTxxy.setText(protocol);
                        _Binding.tvFwqBdjk.setText(netif);
                        _Binding.etFwqYm.setText(csData.getDomain());
                        _Binding.etFwqIp.setText(csData.getIp());
                        // Numeric fields are turned into text with + "". For example, a port of
                        // 8080 shows as "8080", and check() parses it back.
                        _Binding.etFwqDk.setText(csData.getPort() + "");
                        _Binding.etFwqUrlwz.setText(csData.getUrltail());

                        _Binding.etFwqZcm.setText(csData.getReg_code());
                        _Binding.etFwqSsxx.setText(csData.getRtvi() + "");
                        _Binding.etFwqXtbc.setText(csData.getHb_enable() + "");
                        // A null API port, product id or device id is shown as an empty string
                        // rather than the text "null".
                        _Binding.etFwqApidk.setText(csData.getApi_port() == null ? "" : csData.getApi_port() );
                        _Binding.etFwqCpid.setText(csData.getProudct_id() == null ? "" : csData.getProudct_id());
                        _Binding.etFwqSbid.setText(csData.getDevice_id() == null ? "" : csData.getDevice_id());

                    }
                }else{
                    if (handler != null){
                        ToastUtils.showTextToast(HotConfigureFwq1Activity.this, "获取数据失败！");
                    }
                }
                if (handler != null){
                    // The 500 ms delay lets the loaded text settle before isAllow turns on, so the
                    // watcher only reacts to later typing.
                    handler.sendEmptyMessageDelayed(3,500);
                }
                break;
            case 3:
                // Hides the overlay that getDatas(true) showed, and from then on edits count as
                // unsaved changes.
                _Binding.rlLoading.setVisibility(View.GONE);
                isAllow = true;
                break;
            case 5:
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotConfigureFwq1Activity.this,"保存成功");
                // On success the screen closes without a confirmation prompt, even when isUpdate
                // is set.
                this.finish();
                break;
            case 6:
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotConfigureFwq1Activity.this,"保存失败");
                break;
        }
    }

    /**
     * Passing true covers the form with the loading overlay until message 3 arrives; the reply is
     * delivered to handler.
     */
    private void getDatas(boolean isLoad){
        if (isLoad){
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        IntefaceManager.sendT30Protocol1(data, handler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.hot_fwqsd);
        StatusBarUtil.setStatusBarLightMode(HotConfigureFwq1Activity.this,Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        data = (EleBoxData) getIntent().getSerializableExtra("EleBoxData");
        // Read here but not referred to again in this class.
        connect = getIntent().getStringExtra("connect");
        init();
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending load or overlay messages so none run against a destroyed activity,
            // then nulls the handler so late callbacks skip their follow-ups.
            handler.removeMessages(1, null);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        SysApplication.getInstance().removeActivity(this);
    }

    private void init() {
        _Binding.etFwqYm						.addTextChangedListener(textWatcher);
        _Binding.etFwqIp						.addTextChangedListener(textWatcher);
        _Binding.etFwqDk						.addTextChangedListener(textWatcher);
        _Binding.etFwqZcm						.addTextChangedListener(textWatcher);
        _Binding.etFwqSsxx						.addTextChangedListener(textWatcher);
        _Binding.etFwqXtbc						.addTextChangedListener(textWatcher);
        _Binding.etFwqApidk						.addTextChangedListener(textWatcher);
        _Binding.etFwqCpid						.addTextChangedListener(textWatcher);
        _Binding.etFwqSbid						.addTextChangedListener(textWatcher);
        _Binding.etFwqUrlwz						.addTextChangedListener(textWatcher);



        // Loading starts as soon as the listeners are attached, so the watcher is already in place
        // when message 1 fills the fields.
        getDatas(true);
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When check() returns true, csData is never null, because check() creates it if
                // no settings were loaded.
                if (check()){
                    if (csData != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(csData);
                        L.i("json" + json);
                        loadDialog = Tooles.createLoadingDialog(HotConfigureFwq1Activity.this, getString(R.string.s_waiting));
                        loadDialog.show();
                        // Uses the overload that also takes the JSON. Its result arrives as
                        // message 5 or 6, which dismiss loadDialog.
                        IntefaceManager.sendT30Protocol1(data, json , handler);
                    }
                }
            }
        });
    }
    /**
     * Checks the form and copies it into csData. It returns false after the first failed rule, and
     * its toast names the field. The domain, IP, port, real-time interval and heartbeat fields
     * must not be empty; the registration code, URL tail, API port, product id and device id may
     * be. Each call adds the watcher to every field again.
     */
    private boolean check(){
        _Binding.etFwqYm						.addTextChangedListener(textWatcher);
        _Binding.etFwqIp						.addTextChangedListener(textWatcher);
        _Binding.etFwqDk						.addTextChangedListener(textWatcher);
        _Binding.etFwqZcm						.addTextChangedListener(textWatcher);
        _Binding.etFwqSsxx						.addTextChangedListener(textWatcher);
        _Binding.etFwqXtbc						.addTextChangedListener(textWatcher);
        _Binding.etFwqApidk						.addTextChangedListener(textWatcher);
        _Binding.etFwqCpid						.addTextChangedListener(textWatcher);
        _Binding.etFwqSbid						.addTextChangedListener(textWatcher);
        _Binding.etFwqUrlwz						.addTextChangedListener(textWatcher);

        String Ym = _Binding.etFwqYm						.getText().toString();
        String ipdz = _Binding.etFwqIp						.getText().toString();
        String fwqdk = _Binding.etFwqDk						.getText().toString();

        String ssxx = _Binding.etFwqSsxx						.getText().toString();
        String xtbc = _Binding.etFwqXtbc						.getText().toString();
        String apidk = _Binding.etFwqApidk						.getText().toString();
        String cpid = _Binding.etFwqCpid						.getText().toString();
        String sbid = _Binding.etFwqSbid						.getText().toString();
        // The getText().toString() results are never null, so in practice only the isEmpty()
        // checks can fail.
        if (Ym == null || Ym.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureFwq1Activity.this,"请输入服务器域名");
            return false;
        }
        if (ipdz == null || ipdz.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureFwq1Activity.this,"请输入服务器IP");
            return false;
        }
        if (fwqdk == null || fwqdk.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureFwq1Activity.this,"请输入服务器端口");
            return false;
        }
        if (ssxx == null || ssxx.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureFwq1Activity.this,"请输入实时消息");
            return false;
        }
        if (xtbc == null || xtbc.isEmpty()) {
            ToastUtils.showTextToast(HotConfigureFwq1Activity.this,"请输入心跳保持");
            return false;
        }
        if (csData == null){
            csData = new HotProtocol();
        }
        // Protocol, interface, domain and IP are copied before the numbers are parsed, so a failed
        // parse below still leaves these four updated in csData.
        csData.setProtocol(protocol);
        csData.setNetif(netif);
        csData.setDomain(Ym);
        csData.setIp(ipdz);
        int rtvi, hb_enable, port;
        // For example, "8080" parses to 8080. A value such as "80a" or one beyond the int range
        // throws NumberFormatException, which shows the invalid-number toast and returns false.
        try {
            rtvi = Integer.parseInt(ssxx);
            hb_enable = Integer.parseInt(xtbc);
            port = Integer.parseInt(fwqdk);
        } catch (NumberFormatException e) {
            ToastUtils.showTextToast(HotConfigureFwq1Activity.this,"请输入有效数字");
            return false;
        }
        csData.setRtvi(rtvi);
        csData.setHb_enable(hb_enable);
        csData.setPort(port);
        csData.setReg_code(_Binding.etFwqZcm.getText().toString());
        csData.setUrltail(_Binding.etFwqUrlwz.getText().toString());
        csData.setApi_port(apidk);
        csData.setProudct_id(cpid);
        csData.setDevice_id(sbid);

        return true;
    }

    /**
     * 通信协议
     * @param v
     */
    public void txxyAcion(View v){
        SmallDialog smallDialog = new SmallDialog();
        // The list order fixes the positions tested below: 0 UDP, 1 HTTP, 2 OneNET-MQTT, 3 不启用.
        smallDialog.dialog(HotConfigureFwq1Activity.this,getString(R.string.hot_pz_txxy),new String[]{"UDP协议","HTTP协议","OneNET-MQTT协议","不启用"});
        smallDialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String strVal) {
                _Binding.tvFwqTxxy.setText(strVal);
                // Picking a protocol changes the stored value but does not set isUpdate, so
                // changing only the protocol does not trigger the unsaved-changes prompt.
                protocol = strVal;
                // Mirrors the layout rules of message 1, but by list position rather than by text.
                // Choosing 3 disables every field and hides the registration section.
                if (position == 3){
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
                    _Binding.tvFwqBdjk.setAlpha(1);
                }else{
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
                    if (position == 2){
                        _Binding.llUdp.setVisibility(View.VISIBLE);
                        _Binding.llZcm.setVisibility(View.VISIBLE);
                    }else{
                        _Binding.llUdp.setVisibility(View.GONE);
                        _Binding.llZcm.setVisibility(View.GONE);

                        // UDP shows the URL row but locks it, while HTTP shows it and allows
                        // editing.
                        if (position == 0){
                            _Binding.llUrlwz.setVisibility(View.VISIBLE);
                            _Binding.etFwqUrlwz.setEnabled(false);
                        }else if (position == 1){
                            _Binding.etFwqUrlwz.setEnabled(true);
                            _Binding.llUrlwz.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        });
    }

    /**
     * 绑定接口
     * @param v
     */
    public void bdjkAcion(View v){
        SmallDialog smallDialog = new SmallDialog();
        // The picked text is stored as-is in netif, and check() later copies it into csData.
        smallDialog.dialog(HotConfigureFwq1Activity.this,getString(R.string.hot_pz_bdjk),new String[]{"WIFI","网口","4G","不绑定"});
        smallDialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String strVal) {
                _Binding.tvFwqBdjk.setText(strVal);
                netif = strVal;
            }
        });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key opens the prompt; repeats return false without
        // closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isUpdate){
                dialog();
                return true;
            }
        }
        // With no unsaved edits, back closes the screen directly without calling super.
        if (!isUpdate && keyCode == KeyEvent.KEYCODE_BACK){
            this.finish();
        }
        return false;
    }

    private void dialog() {
        SmallDialog smallDialog = new SmallDialog();
        // Confirming closes the screen without saving; cancelling leaves the form and isUpdate as
        // they were.
        smallDialog.createBoxDialog(HotConfigureFwq1Activity.this,getString(R.string.dialog_nosave));
        smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
            @Override
            public void qr() {
                HotConfigureFwq1Activity.this.finish();
            }

            @Override
            public void qx() {

            }
        });
    }



    @Override
    public void backAction(View v) {
        if (isUpdate){
            dialog();
        }else{
            this.finish();
        }
    }
}
