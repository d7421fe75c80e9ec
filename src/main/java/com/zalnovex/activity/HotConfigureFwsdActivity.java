/*
 * Edits a device's cellular settings, with the device passed in as EleBoxData. On start it
 * requests the current HotCfgCellar through IntefaceManager, and the reply arrives on the handler
 * as message 1, which fills the checkbox and the ICCID, APN, user and password fields. Message 3
 * follows 500 ms later: it hides the loading overlay and sets isAllow, and after that any text
 * edit marks the page as changed in isUpdate. Saving copies the form into csData, sends it as Gson
 * JSON and waits for message 5 (success, closes the page) or 6 (failure). While isUpdate is set,
 * leaving by back key or back action goes through a confirm dialog.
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

import com.google.gson.Gson;
import com.zalnovex.activity.databinding.HotFwsdBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.HotCfgCellar;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

public class HotConfigureFwsdActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private EleBoxData data = null;
    private String connect = "http";
    private HotFwsdBinding _Binding;
    private Dialog loadDialog = null;
    /**
     * Set by every checkbox click, and by text edits once isAllow is true; it decides whether
     * leaving asks for confirmation. Nothing here resets it, so a change reverted by hand still
     * prompts.
     */
    private boolean isUpdate = false;
    /**
     * Stays false until message 3, so the setText calls made while filling the form from message 1
     * do not count as user edits.
     */
    private boolean isAllow = false;
    /**
     * Holds the last loaded configuration. check() overwrites only its APN, user, password and
     * enable flag, so the ICCID and any other loaded values go back unchanged in the saved JSON.
     */
    private HotCfgCellar csData = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.hot_fwsd);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);//设置白底黑字
        // Created before init() because init() immediately sends a request whose reply is posted
        // to this handler.
        handler = new HandlerUtil.HandlerMessage(this);
        data = (EleBoxData) this.getIntent().getSerializableExtra("EleBoxData");
        connect = this.getIntent().getStringExtra("connect");
        init();
        SysApplication.getInstance().addActivity(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the queue keeps a delayed message 3 from touching the views after destruction;
        // the null handler is also what handlerMessage checks before showing the load-failure
        // toast or scheduling message 3.
        if (handler != null) {
            handler.removeMessages(1, null);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        SysApplication.getInstance().removeActivity(this);
    }
    private void init(){
        //输入内容监听，页面内容保存提示用
        _Binding.etFwIccid.addTextChangedListener(textWatcher);
        _Binding.etFwImei.addTextChangedListener(textWatcher);
        _Binding.etFwImsi.addTextChangedListener(textWatcher);
        _Binding.etFwApn.addTextChangedListener(textWatcher);
        _Binding.etFwYhm.addTextChangedListener(textWatcher);
        _Binding.etFwMm.addTextChangedListener(textWatcher);

        // A CheckBox toggles itself before its click listener runs, so this reads the new state:
        // checked enables APN, user and password, and unchecked disables them. Every click marks
        // the page as changed, even before isAllow is set.
        findViewById(R.id.cbFwtx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_Binding.cbFwtx.isChecked()) {
                    _Binding.etFwApn.setEnabled(true);
                    _Binding.etFwYhm.setEnabled(true);
                    _Binding.etFwMm.setEnabled(true);
                }else{
                    _Binding.etFwApn.setEnabled(false);
                    _Binding.etFwYhm.setEnabled(false);
                    _Binding.etFwMm.setEnabled(false);
                }
                isUpdate = true;
            }
        });

        //保存
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() returns true in every path and always leaves csData non-null, so each
                // press sends a save; the loading dialog stays up until message 5 or 6 dismisses
                // it.
                if (check()) {
                    if (csData != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(csData);
                        L.i("json"+json);
                        loadDialog = Tooles.createLoadingDialog(HotConfigureFwsdActivity.this,
                                HotConfigureFwsdActivity.this.getString(R.string.s_waiting));
                        loadDialog.show();
                        IntefaceManager.sendT30CfgCellar(data, json, handler);
                    }
                }
            }
        });
        //获取基本数据
        getDatas(true);
    }
    /**
     * state only controls showing the loading overlay; the reply comes back as message 1, where a
     * null obj is treated as a failed load.
     */
    private void getDatas(boolean state){
        if (state) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        IntefaceManager.sendT30CfgCellar(data, handler);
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
            // Before message 3 arrives, edits, including the form's own setText calls, are
            // ignored.
            if (isAllow) {
                if (!isUpdate) {
                    isUpdate = true;
                }
            }
        }
    };

    /**
     * Copies the three editable fields and the checkbox into csData, creating an empty
     * HotCfgCellar when loading had failed; no field is validated and the result is always true.
     */
    private boolean check(){
        boolean result = true;
        String apn = _Binding.etFwApn.getText().toString();
        String user = _Binding.etFwYhm.getText().toString();
        String pwd = _Binding.etFwMm.getText().toString();
        boolean isEnable = _Binding.cbFwtx.isChecked();
        if (csData == null) {
            csData = new HotCfgCellar();
        }
        csData.setCell_apn(apn);
        csData.setCell_user(user);
        csData.setCell_pwd(pwd);
        csData.setCell_enable(isEnable);
        return result;
    }

    @Override
    public void handlerMessage(Message msg) {
        // 1 carries the loaded configuration, 3 ends loading and enables change tracking, 5 and 6
        // are the save outcomes.
        switch (msg.what) {
            case 1:
                if (msg.obj != null){
                    csData = (HotCfgCellar) msg.obj;
                    if (csData != null) {
                        L.i("isCell_enable==》"+csData.isCell_enable());
                        if (csData.isCell_enable()) {
                            _Binding.etFwApn.setEnabled(true);
                            _Binding.etFwYhm.setEnabled(true);
                            _Binding.etFwMm.setEnabled(true);
                        }else{
                            _Binding.etFwApn.setEnabled(false);
                            _Binding.etFwYhm.setEnabled(false);
                            _Binding.etFwMm.setEnabled(false);
                        }
                        // setChecked does not fire the click listener, so loading the value does
                        // not set isUpdate.
                        _Binding.cbFwtx.setChecked(csData.isCell_enable());
                        // Null strings become empty text so the fields never show "null".
                        _Binding.etFwIccid.setText(csData.getCell_iccid() == null ? "" : csData.getCell_iccid());
                        _Binding.etFwApn.setText(csData.getCell_apn() == null ? "" : csData.getCell_apn());
                        _Binding.etFwYhm.setText(csData.getCell_user() == null ? "" : csData.getCell_user());
                        _Binding.etFwMm.setText(csData.getCell_pwd() == null ? "" : csData.getCell_pwd());
                    }
                }else{
                    if (handler != null) {
                        ToastUtils.showTextToast(HotConfigureFwsdActivity.this, "获取数据失败！");
                    }
                }
                if (handler != null) {
                    // Scheduled whether loading succeeded or failed, so the overlay always clears
                    // and tracking starts 500 ms after the reply.
                    handler.sendEmptyMessageDelayed(3, 500);
                }
                break;
            case 6:
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotConfigureFwsdActivity.this, "保存失败");
                break;
            // On success the page closes at once, without checking isUpdate.
            case 5:
                if (loadDialog != null) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
                ToastUtils.showTextToast(HotConfigureFwsdActivity.this, "保存成功");
                finish();
                break;
            case 3:
                _Binding.rlLoading.setVisibility(View.GONE);
                isAllow = true;
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press opens the dialog when there are changes; a repeated
        // back event with changes falls through and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isUpdate) {
            dialog();
            return true;
        }else {
            // The back key finishes the page when nothing has changed.
            if (keyCode == KeyEvent.KEYCODE_BACK && !isUpdate) {
                finish();
            }
        }
        return false;
    }
    /**
     * 内容已更改未保存时的提示框
     */
    private void dialog() {
        // Confirming closes the page and drops the edits; cancelling keeps the page open with
        // isUpdate still set.
        SmallDialog dialog = new SmallDialog();
        Context mContext = HotConfigureFwsdActivity.this;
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
		}else{
			finish();
		}
	}
}
