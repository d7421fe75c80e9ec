/*
 * Gives activities a shared lifecycle hook that records in StaticDatas.isActive whether the app is
 * in the foreground. It also supplies a finish action and empty HTTP listener callbacks for
 * subclasses to override. onStop asks the system whether this process still has foreground
 * importance, so stopping one activity while another of the app takes its place does not count as
 * leaving. onResume sets the flag back to true.
 */
package com.zalnovex.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.http.listener.OnHttpListener;
import com.zalnovex.common.StaticDatas;

import java.util.List;

public class BaseActivity extends AppCompatActivity implements OnHttpListener<Object> {
    /**
     * Each activity keeps its own copy of this flag, changed only by its own onStop and onResume,
     * but every change is copied to the shared StaticDatas.isActive.
     */
    private boolean isActive = true;//记录当前应用到前后台状态

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (!isAppOnForeground()) {
            isActive =false;
        }
        StaticDatas.isActive =isActive;
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (!isActive) {
            isActive = true;
        }
        StaticDatas.isActive =isActive;
    }
    public boolean isAppOnForeground() {
        ActivityManager activityManager =  (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as being in the background.
        if (appProcesses == null) {
            return false;
        }
        for ( ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a View so it can be bound from a layout's onClick attribute.
     */
    public void backAction(View view){
        finish();
    }

    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {

    }
}
