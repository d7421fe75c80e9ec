/*
 * Starts the app by publishing itself as the singleton, pointing EasyHttp at ReleaseServer and
 * installing CatchException for uncaught exceptions. It keeps two activity lists: every registered
 * screen, used by exit(), and the subset opened during a scan flow, used by
 * removeAllCaptureActivity(). removeActivity drops a screen from both lists. Both bulk closers
 * finish only activities that are not already finishing.
 */
package com.zalnovex.application;

import android.app.Activity;
import android.app.Application;

import com.hjq.http.EasyConfig;
import com.zalnovex.exception.CatchException;
import com.zalnovex.model.ReleaseServer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用：记录打开的界面以便一起退出，配置网络请求和崩溃处理
 */
public class SysApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance must not be relied on before that.
     */
    private static SysApplication instance;
    private final List<Activity> activityList = new LinkedList<>();
    /** 扫码流程中打开的界面，扫码完成后一起关闭 */
    private final List<Activity> captureActivityList = new LinkedList<>();

    public static SysApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // EasyHttp的请求地址取自服务器设置（StaticDatas.ServerIP）
        EasyConfig.getInstance().setServer(new ReleaseServer());
        CatchException.getInstance().init(this);
        // init runs first, so the handler is set up before it can receive a crash.
        Thread.setDefaultUncaughtExceptionHandler(CatchException.getInstance());
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each activity in the list at most once, so it is finished once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
        captureActivityList.remove(activity);
    }

    public void addCaptureActivity(Activity activity) {
        if (!captureActivityList.contains(activity)) {
            captureActivityList.add(activity);
        }
    }

    public void removeAllCaptureActivity() {
        // Iterates over a copy, so the loop is unaffected if the list changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(captureActivityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        captureActivityList.clear();
    }

    /** 关闭所有界面，退出程序 */
    public void exit() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
        captureActivityList.clear();
    }
}
