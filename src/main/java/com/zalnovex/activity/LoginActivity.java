/*
 * Login screen that validates the input and then runs a two-step exchange through IntefaceManager,
 * both calls being given this activity's handler. saveAction shows a loading dialog and calls
 * sendGBLInfo. Message 4 delivers a key string, with which RSAUtils encrypts the typed password
 * before sendAccountLogin is called. Message 1 stores the credentials in StaticDatas.accountData,
 * saves them and opens MainActivity; messages 2 and 3, a missing key or a short key close the
 * dialog and show a toast. The screen also handles exit confirmation, password visibility, the
 * agreement links, a hotspot shortcut, and a rapid-tap gesture that opens the server address
 * settings.
 */
package com.zalnovex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.RSAUtils;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 登录页面
 */
public class LoginActivity extends AppCompatActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    /**
     * Loading dialog shared by saveAction and handlerMessage; it stays null until the first login
     * attempt, hence the null checks before each dismiss.
     */
    private Dialog dialog;
    private EditText userInputBox, passwordInputBox;
    private ImageButton btnPwd;
    private CheckBox cbAgree;

    /**
     * 局部刷新
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1: // 登录成功
                if (dialog != null)
                    dialog.dismiss();
                // Credentials are read back from the input boxes; the password is always
                // overwritten, but a non-empty user name already in accountData is kept.
                String user = userInputBox.getText().toString();
                String pass = passwordInputBox.getText().toString();
                StaticDatas.accountData.setPassword(pass);
                if (StaticDatas.accountData.getUserName() == null || StaticDatas.accountData.getUserName().length() == 0)
                    StaticDatas.accountData.setUserName(user);
                // Saved before MainActivity starts, so the stored login matches the account that
                // just signed in.
                Tooles.saveLoginData(StaticDatas.accountData, LoginActivity.this);
                Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
                ToastUtils.showCenterViewToast(this, getString(R.string.s_login_success), 0);
                break;
            case 2: // 登录失败
                if (dialog != null)
                    dialog.dismiss();
                ToastUtils.showCenterViewToast(this, getString(R.string.s_login_failure), 1);
            // Shows the text carried in msg.obj when present, otherwise the generic login-failure
            // toast.
            case 3:
                if (dialog != null)
                    dialog.dismiss();
                if (msg.obj != null)
                    ToastUtils.showTextToast(this, (String) msg.obj);
                else
                    ToastUtils.showCenterViewToast(this, getString(R.string.s_login_failure), 1);
                break;
            case 4: // 登录
                if (msg.obj != null) {
                    String keyes = (String) msg.obj;
                    String username = userInputBox.getText().toString();
                    String password = passwordInputBox.getText().toString();
                    // A key longer than 10 characters is used for encryption; a shorter one, for
                    // example "abc", only closes the dialog and shows the server error toast.
                    if (keyes.length() > 10) {
                        try {
                            String encryPassword = RSAUtils.getEncryptPublicKey(password, keyes);
                            // The same handler is passed on, so the login reply is delivered back
                            // to handlerMessage.
                            IntefaceManager.sendAccountLogin(this, username, encryPassword, handler);
                        } catch (Exception e) {
                        }
                    }else{
                        if (dialog != null)
                            dialog.dismiss();
                        ToastUtils.showTextToast(this, getString(R.string.http_server_error));
                    }
                } else {
                    if (dialog != null)
                        dialog.dismiss();
                    ToastUtils.showCenterViewToast(this, getString(R.string.s_login_failure), 1);
                }
                break;
        }
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Created first because every later request reports back through it.
        handler = new HandlerUtil.HandlerMessage(LoginActivity.this);
        StatusBarUtil.setStatusBarLightMode(LoginActivity.this, Color.WHITE);
        //热更新
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Storage permissions are requested at runtime only on M and above, and only when write
        // access is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        btnPwd = (ImageButton) findViewById(R.id.btnPwd);
        cbAgree = (CheckBox) findViewById(R.id.cbAgree);
        userInputBox = (EditText) findViewById(R.id.user);
        passwordInputBox = (EditText) findViewById(R.id.pw);
        // On M and below the agreement row is hidden and its box pre-checked, so check() never
        // blocks on it there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            LinearLayout llProtocol = (LinearLayout) findViewById(R.id.llProtocol);
            llProtocol.setVisibility(View.GONE);
            cbAgree.setChecked(true);
        }
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAction();
            }
        });

        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so an address changed in IPSettingActivity applies as soon as the
        // user returns.
        StaticDatas.ServerIP = Tooles.readServerIP(LoginActivity.this);
    }

    /**
     * 监听销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }


    /**
     * 监听退出事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is reported as handled, so back never closes the screen directly; only a
        // first, non-repeated back press opens the exit confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            dialog();
        }
        return true;
    }

    private void dialog() {
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.createBoxDialog(this, getString(R.string.dialog_exit));
        smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
            @Override
            public void qx() {

            }

            @Override
            public void qr() {
                // Confirming exits through SysApplication; cancelling does nothing.
                SysApplication.getInstance().exit();
            }
        });
    }

    /**
     * 查看密码
     */
    public void passwordAction(View v) {
        // The button's selected state drives the password mask: selected shows the plain text,
        // unselected masks it again.
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            passwordInputBox.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordInputBox.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 登录按钮
     */
    public void saveAction() {
        // The loading dialog is created for each attempt and closed by whichever message ends the
        // exchange.
        if (this.check()) {
            dialog = Tooles.createLoadingDialog(LoginActivity.this, getString(R.string.s_logging));
            dialog.show();
            IntefaceManager.sendGBLInfo(handler);
        }
    }

    /**
     * 校验数据
     */
    private boolean check() {
        String username = userInputBox.getText().toString();
        String password = passwordInputBox.getText().toString();
        // Checks run in order: agreement, then user name, then password; only the first failure is
        // shown.
        if (!cbAgree.isChecked()) {
            ToastUtils.showTextToast(this, getString(R.string.s_read_xy));
            return false;
        } else if (username.length() == 0) {
            ToastUtils.showTextToast(this, getString(R.string.s_login_username));
            return false;
        } else if (password.length() == 0) {
            ToastUtils.showTextToast(this, getString(R.string.s_login_password));
            return false;
        }
        return true;
    }

    public void hotspotAction(View view) {
        int state = Tooles.checkNetState(this);
        // The hotspot screen opens only when checkNetState returns 2; any other value offers to
        // open the Wi-Fi settings instead.
        if (state == 2) {
            startActivity(new Intent(this, HotDeviceActivity.class));
        } else {
            SmallDialog smallDialog = new SmallDialog();
            smallDialog.createBoxDialog(LoginActivity.this, getString(R.string.dialog_not_connected), getString(R.string.dialog_fh), getString(R.string.dialog_ljql));
            smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qx() {
                }

                @Override
                public void qr() {
                    Intent intent = new Intent();
                    // SDK 11 and above use the Settings activity class name; older versions use
                    // the Wi-Fi settings class.
                    if (Build.VERSION.SDK_INT >= 11) { // 3.0以上打开设置界面
                        intent.setClassName("com.android.settings", "com.android.settings.Settings$WifiSettingsActivity");
                    } else {
                        intent.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
                    }
                    startActivity(intent);
                }
            });
        }
    }

    public void yszcAction(View view) {
        Intent intent = new Intent(this, AboutAgreementActivity.class);
        // The "name" extra tells AboutAgreementActivity which agreement text to show.
        intent.putExtra("name", "yszc");
        startActivity(intent);
    }

    public void yhxyAction(View view) {
        Intent intent = new Intent(this, AboutAgreementActivity.class);
        intent.putExtra("name", "yhxy");
        startActivity(intent);
    }

    /**
     * mHits holds the times of the last six taps; time is the allowed span and grows by 500 ms
     * with each tap.
     */
    private long[] mHits = new long[6];
    private int time = 500;

    // 连续点击进入服务器地址设置
    public void serverPointing(View view) {
        // Shifts the tap history left and records the newest tap. On the sixth tap time is 3500,
        // so six taps within 3.5 s open the settings; each further tap widens the window by
        // another 500 ms.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        time = time + 500;
        if (mHits[0] >= mHits[mHits.length - 1] - time) {
            // Resetting both the window and the history means the next gesture needs a fresh run
            // of six taps.
            time = 500;
            mHits = new long[6];
            startActivity(new Intent(this, IPSettingActivity.class));
        }
    }
}
