/*
 * Hosts the root fragment and runs session-wide work after login: storing the screen size in
 * StaticDatas, push registration for the logged-in user, crash reporting setup, and a
 * RealTimeAlarm started two seconds after init. New alarms arrive on the "realNewAlarm"
 * LiveDataBus channel and, once that delay has passed, open NewAlarmActivity. A "logoutBus" event
 * ends the session and returns to LoginActivity. closeData undoes the alarm setup, and the back
 * key asks for confirmation before exiting.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.RealTimeAlarm;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.fragment.MainFragment;
import com.zalnovex.model.NewAlarmData;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import me.yokeyword.fragmentation.SupportActivity;

public class MainActivity extends SupportActivity {

    /**
     * Stays false until the delayed runnable runs, so alarms posted during the first two seconds
     * do not open NewAlarmActivity.
     */
    private boolean isRealAlarm = false;
    private RealTimeAlarm realAlarm = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        StatusBarUtil.setStatusBarLightMode(this, R.color.app_home_titlebar);
        Tooles.setWindowStatusBarColor(this, R.color.app_home_titlebar);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        init();
        SysApplication.getInstance().addActivity(this);
    }

    private void registerXGPush(){
        // Registers push only for a non-empty user name; logout and exit later re-register with an
        // empty name and mode 1.
        if (StaticDatas.accountData != null && StaticDatas.accountData.getUserName() != null
                && StaticDatas.accountData.getUserName().length() >0){
            Tooles.registerXGPush(StaticDatas.accountData.getUserName(), 0);
        }

    }
    private void init(){
        registerXGPush();
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Stored globally so other screens can size views without querying the display.
        StaticDatas.widthPixels = metric.widthPixels;
        StaticDatas.heightPixels = metric.heightPixels;

        Tooles.initializationData();
        IntefaceManager.sendAlarmPoPupConfig(); // the saved pop-up types, read by AlertsActivity
        L.i("widthPixels===》" + StaticDatas.widthPixels + "-----heightPixels===》" + StaticDatas.heightPixels
                + "--densityDpi==>" +metric.densityDpi);
        // Skips loading when the fragment is already restored, so a recreated activity does not
        // stack a second MainFragment.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.container, MainFragment.newInstance());
        }

        // The runnable is posted to the main thread's looper and runs 2000 ms after init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                L.i("-------------------postDelayed===");
                isRealAlarm = true;
                realAlarm = new RealTimeAlarm(MainActivity.this);
                realAlarm.start();
            }
        }, 2000);

        //实时报警信息
        LiveDataBus.get().with("realNewAlarm", NewAlarmData.class).observeForever(obServer);
        // This observer is tied to the activity's lifecycle; the "realNewAlarm" observer above
        // uses observeForever and has to be removed by hand in closeData.
        LiveDataBus.get().with("logoutBus", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //提交退出服务器
                IntefaceManager.sendLogout();

                // Push account removal, cleared data and the cleared saved login all happen before
                // closeData and the switch to LoginActivity.
                Tooles.deleteXGPushAccount(MainActivity.this);
                Tooles.clearData();
                Tooles.saveLoginData(null, MainActivity.this);
                Tooles.registerXGPush("", 1);

                closeData();
                Intent intent=new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);

                finish();
            }
        });
        Tooles.checkNetState(MainActivity.this); //检查网络状态
        // Clears device data cached from a previous session.
        if (StaticDatas.deviceDatas != null){StaticDatas.deviceDatas.clear();}
    }
    Observer<NewAlarmData> obServer = new Observer<NewAlarmData>() {
        @Override
        public void onChanged(NewAlarmData o) {
            // Alarms with a null id are ignored.
            if (o != null && o.getId() != null){
                if (isRealAlarm){
                    L.i("NewAlarmData：："+o.toString());
                    Intent intent = new Intent(MainActivity.this, NewAlarmActivity.class);
                    // NEW_TASK lets the alarm screen start even though the callback is not tied to
                    // this activity's lifecycle.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Removes the observeForever registration, which would otherwise keep this activity
     * referenced, and stops the alarm thread; called on both logout and confirmed exit.
     */
    private void closeData(){
        //登出LiveDataBus
        LiveDataBus.get().with("realNewAlarm", NewAlarmData.class).removeObserver(obServer);

        if (realAlarm != null){
            realAlarm.kill();
            realAlarm = null;
        }
    }

    /**
     * 拦截返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){

            case KeyEvent.KEYCODE_BACK:
                // Only the first back event opens the dialog, so holding the key does not stack
                // dialogs.
                if (event.getRepeatCount() == 0){
                   dialog();
                }
                break;
            default:
                break;
        }
        // Every key is consumed, so back never finishes the activity directly; leaving goes
        // through the dialog.
        return true;
    }


    private void dialog(){
        SmallDialog dialog=new SmallDialog();
        dialog.createBoxDialog(this, getString(R.string.dialog_tip), getString(R.string.dialog_exit));
        dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
            @Override
            public void qr() {
                //取消设备tag
                Tooles.registerXGPush("", 1);
                // Confirmed exit clears push registration, the server session, the selected
                // project and cached data, then closes all activities tracked by SysApplication.
                IntefaceManager.sendLogout();
                StaticDatas.ProjectCode = "";
                StaticDatas.ProjectName = "";
                closeData();
                Tooles.clearData();
                SysApplication.getInstance().exit();
            }

            @Override
            public void qx() {

            }
        });
    }
}
