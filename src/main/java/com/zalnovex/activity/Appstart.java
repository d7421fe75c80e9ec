/*
 * Runs the launch screen. It prepares shared settings, then either routes to login, showing the
 * privacy-policy dialog first if it was never accepted, or logs in silently with the saved
 * password. Automatic login is a chain through the shared handler. After a 2-second delay,
 * loadingBGView checks the network and requests a key. Message 4 encrypts the password with that
 * key and sends the login, and messages 1, 2 or 3 end in removeLoadingBgView, which opens the main
 * screen on success and otherwise clears saved login data and opens the login screen.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.RSAUtils;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;

import java.io.File;
import java.util.Locale;

public class Appstart extends AppCompatActivity implements HandlerUtil.OnReceiveMessage {
    private int currNetworkNetState;
    private HandlerUtil.HandlerMessage handler;
    private RelativeLayout progressBar;
    /**
     * Saved password, held between initData and the key reply so it can be encrypted and, on
     * success, written back.
     */
    private String password;
    /**
     * Policy flag read from storage and compared against the text "true".
     */
    private String isPolicy = "false";

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 3:
                removeLoadingBgView(2);
                break;

            case 4:
                // A non-null reply is the key. An empty key sends the password unencrypted. An
                // exception during encryption leaves an empty ciphertext, which is sent as is.
                if (msg.obj != null) {
                    String sKey = (String) msg.obj;
                    String ciphertext;
                    if (sKey.length() > 0) {
                        ciphertext = "";
                        try {
                            ciphertext = RSAUtils.getEncryptPublicKey(password, sKey);
                        } catch (Exception e) {
                            // 加密失败时发送空密码
                        }
                    } else {
                        ciphertext = password;
                    }
                    IntefaceManager.sendAccountLogin(this, StaticDatas.accountData.getUserName(),
                            ciphertext, handler);
                } else {
                    ToastUtils.showTextToast(this,
                            this.getString(R.string.http_no_secret_key));
                    // 移除loading界面
                    removeLoadingBgView(2);
                }
                break;

            case 1:

                // Puts the password back on StaticDatas.accountData before saving, so the stored
                // login data includes it for the next launch.
                StaticDatas.accountData.setPassword(password);
                Tooles.saveLoginData(StaticDatas.accountData, this);
                removeLoadingBgView(1);
                break;
            case 2:
                ToastUtils.showTextToast(this, this.getString(R.string.s_login_failure));
                removeLoadingBgView(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tooles.setWindowStatusBarColor(this, R.color.app_start);
        setContentView(R.layout.appstart);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
        initData();
    }

    private void initData(){
        handler = new HandlerUtil.HandlerMessage(this);
        // 获取语言
        StaticDatas.language = Locale.getDefault().getLanguage();
        progressBar = findViewById(R.id.progressBar);
        StaticDatas.baseSaveUrl = Tooles.getBaseSaveUrl(this);
        // Makes sure the Cache folder exists under the base save path; mkdirs also creates any
        // missing parent folders.
        File file = new File(StaticDatas.baseSaveUrl + "/Cache/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // 读取储存的服务器地址
        StaticDatas.ServerIP = Tooles.readServerIP(this);
        // 读取储存的隐私政策
        isPolicy = Tooles.readPolicy(this);
        //判斷版本
        if(Build.VERSION.SDK_INT < 23.1) {
            isPolicy = "true";
        }
        L.i("SDK_INT：："+Build.VERSION.SDK_INT);
        // 读取本地登录数据
        StaticDatas.accountData = Tooles.readLoginData(this);
        // A missing account or an empty password leads to manual login; any non-empty saved
        // password starts automatic login.
        if (StaticDatas.accountData == null
                || StaticDatas.accountData.getPassword() == null
                || StaticDatas.accountData.getPassword().length() <= 0) {
            if(isPolicy.equals("true") || isPolicy == "true" ){
                // If the policy was accepted, LoginActivity opens after 1 second; otherwise the
                // policy dialog appears after 1.5 seconds.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Appstart.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            }else{
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogPolicy();
                    }
                }, 1500);
            }
        } else {
            password = StaticDatas.accountData.getPassword();
            progressBar.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingBGView();
                }
            }, 2000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delayed runnables so none of them starts an activity or opens a dialog after
        // this screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void loadingBGView(){
        // A network state of 0 skips automatic login and goes straight to LoginActivity. Any other
        // state starts the key request, whose reply arrives as message 4.
        currNetworkNetState = Tooles.checkNetState(this);
        if (currNetworkNetState == 0) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }else {
            IntefaceManager.sendGBLInfo(handler);
        }
    }

    /**
     * A value of 1 opens MainActivity. Any other value first wipes the saved login data and clears
     * the push registration through Tooles, then opens LoginActivity. Both paths finish this
     * screen.
     */
    private void removeLoadingBgView(int accountState) {
        if (accountState == 1) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else {
            Tooles.saveLoginData(null, this);
            Tooles.deleteXGPushAccount(Appstart.this);
            Tooles.registerXGPush("", 1);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
    /**
     * 隐私政策Dialog
     */
    private void dialogPolicy(){
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_policy, null);
        String szPolicy = this.getString(R.string.s_xy_policy);

        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(szPolicy);
        int szNumber;
        // Link length in characters: 6 when the language is Chinese or unknown, 16 otherwise. Each
        // link starts at a "《", so the resource string must contain that character or setSpan
        // fails with index -1. For example, a first "《" at index 10 makes the Chinese span cover
        // 10 to 16.
        if (StaticDatas.language == null || StaticDatas.language.equals("zh")) {
            szNumber = 6;
        } else {
            szNumber = 16;
        }
        // The first link opens AboutAgreementActivity with name "yhxy". Both links are drawn in
        // the same blue without underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //在这里进行点击事件的处理
                Intent intent = new Intent(Appstart.this, AboutAgreementActivity.class);
                intent.putExtra("name","yhxy");
                Appstart.this.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF389FEA);
                ds.setUnderlineText(false);
            }
        };
        int setataSpan = szPolicy.indexOf("《");
        style.setSpan(clickableSpan, setataSpan, setataSpan+szNumber, 0);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //在这里进行点击事件的处理
                Intent intent = new Intent(Appstart.this, AboutAgreementActivity.class);
                intent.putExtra("name","yszc");
                Appstart.this.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF389FEA);
                ds.setUnderlineText(false);//去除下划线
            }
        };
        // The second link starts at the last "《", so if there is only one such mark, both spans
        // cover the same text.
        int setataSpan2 = szPolicy.lastIndexOf("《");
        style.setSpan(clickableSpan2, setataSpan2, setataSpan2+szNumber, 0);

        TextView tvData = view.findViewById(R.id.tvData);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tvData.setMovementMethod(LinkMovementMethod.getInstance());
        tvData.setText(style, TextView.BufferType.SPANNABLE);
        view.findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the launch screen itself, not just the dialog.
                Appstart.this.finish();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting stores the flag so later launches skip the dialog, then opens
                // LoginActivity after 1 second.
                Tooles.savePolicy("true",Appstart.this);
                dialog.dismiss();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Appstart.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key so it cannot close the dialog. Together with
                // setCancelable(false), this means the user must choose one of the two buttons.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    L.i("KEYCODE_BACK");
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.setContentView(view);

        // The layout params are only available after setContentView. Width is the screen width
        // minus 80dp; for example, a 1080-pixel screen at density 3 gives 1080 − 240 = 840 pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        view.setLayoutParams(layoutParams);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }
}
