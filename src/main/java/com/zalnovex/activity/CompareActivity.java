/*
 * Shows one comparison setup and a paged list of its alarms. onCreate reads the CompareData extra,
 * fills the two device labels through showDevices, and requests page 1. Replies come back on
 * handler as message 2, which adds rows to the adapter and decides whether more may be loaded.
 * Pull-to-refresh resets to page 1 and AutoListView's load callback asks for the next page. A
 * delete confirmed in a dialog reloads page 1 on success, and a non-exported receiver takes edited
 * settings, replacing compareData and redrawing the labels.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.R;
import com.zalnovex.adapter.CompareAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.CompareData;
import com.zalnovex.model.UptownCompareAlarmData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.CustomDialog;

/**
 * 区域对比
 */
public class CompareActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoListView.OnLoadListener, HandlerUtil.OnReceiveMessage {
    // 界面
    private SwipeRefreshLayout swipeRefreshLayout;
    private AutoListView listView;
    private CompareAdapter adapter;
    private TextView titleView;
    private TextView mac1View;
    private TextView mac2View;
    private LinearLayout loadingView;
    // 数据
    private Dialog dialog;
    /**
     * Page to request next. When it is 1, the reply replaces the list instead of extending it.
     */
    private int currentPage = 1;
    /**
     * The setup being shown. Its index selects the alarms, and it is passed on to the settings
     * screen.
     */
    private CompareData compareData;
    // 其他
    private HandlerUtil.HandlerMessage handler;
    private MyBroadcastReciver myBroadcastRecive;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 2: // 加载报警成功
                // Page 1 is a fresh load, so old rows are dropped and the list is scrolled to the
                // top before the reply is added.
                if (currentPage == 1) {
                    listView.smoothScrollToPosition(0);
                    adapter.datas.clear();
                }
                // 解析数据并加载显示
                boolean result = false;
                UptownCompareAlarmData data = (UptownCompareAlarmData) msg.getData().getSerializable("Data");
                if (data != null) {
                    if (data.getDatas().size() > 0) {
                        adapter.datas.addAll(data.getDatas());
                        // More pages are allowed only while the running count differs from the
                        // server total, and a total of 0 stops paging. E.g. with a total of 25, 10
                        // loaded rows keep paging on and 25 stop it. An empty page or a null reply
                        // leaves result false.
                        if (adapter.datas.size() == data.getTotal() || data.getTotal() == 0) {
                            result = false;
                        }else{
                            result = true;
                        }
                    } else{
                        result = false;
                    }
                }
                // These run even when no data came, so the load state, the loading view and the
                // refresh spinner are reset on every reply.
                listView.onLoadComplete();
                listView.setLoadEnable(result, true);
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 3: // 删除报警成功
                if (dialog != null) dialog.dismiss();
                ToastUtils.showCenterViewToast(this, getString(R.string.toast_delete_success), Toast.LENGTH_SHORT);
                // A successful delete reloads from page 1 with the loading view shown, instead of
                // removing the row locally.
                currentPage = 1;
                getAlarmDatas(true);
                break;
            case 4: // 删除报警失败
                if (dialog != null) dialog.dismiss();
                ToastUtils.showCenterViewToast(this, getString(R.string.toast_delete_failure), Toast.LENGTH_LONG);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compareData = (CompareData) getIntent().getSerializableExtra("Data");
        setContentView(R.layout.compare);
        handler = new HandlerUtil.HandlerMessage(this);
        titleView = (TextView) findViewById(R.id.title);
        mac1View = (TextView) findViewById(R.id.mac1);
        mac2View = (TextView) findViewById(R.id.mac2);
        // 相关界面初始化
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        listView = (AutoListView) findViewById(R.id.list);
        loadingView = (LinearLayout) findViewById(R.id.loadingbg);
        // 相关控件监听器
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        adapter = new CompareAdapter(this);
        listView.setAdapter(adapter);
        // 加载数据
        initData(true);
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("nupdate.compare.setting");
        myBroadcastRecive = new MyBroadcastReciver();
        ContextCompat.registerReceiver(this, myBroadcastRecive, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        SysApplication.getInstance().addActivity(this);//添加到销毁列表
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myBroadcastRecive != null)
            unregisterReceiver(myBroadcastRecive);
        // Dropping queued messages keeps late alarm or delete replies from touching the views
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this); //从销毁列表中移除
    }

    @Override
    public void onLoad(View v) {
        // The page is advanced before the request, so its reply is added to the end of the list.
        currentPage++;
        getAlarmDatas(false);
    }

    @Override
    public void onRefresh() {
        // Passes false so that only the swipe spinner shows, not the full loading view; case 2
        // stops the spinner.
        currentPage = 1;
        getAlarmDatas(false);
    }

    //*************************************业务方法***************************************
    private void initData(boolean isShowLoadingView) {
        // 加载设备
        showDevices(compareData);
        // 加载报警
        if (isShowLoadingView) getAlarmDatas(isShowLoadingView);
    }

    private void getAlarmDatas(boolean isShowLoadingView) {
        // The full loading view appears only for page 1 with the flag set, i.e. the first load and
        // the reload after a delete.
        if (currentPage == 1 && isShowLoadingView) {
            loadingView.setVisibility(View.VISIBLE);
        }
        String index = "";
        if (compareData != null) {
            index = compareData.getIndex();
        }
        // A missing setup sends an empty index; the page number is sent as text.
        IntefaceManager.sendCompareAlarms(index, "" + currentPage, handler);
    }

    //*************************************点击事件方法***************************************
    public void backAction(View view) {
        finish();
    }

    public void settingAction(View view) {
        Intent intent = new Intent(this, CompareSettingActivity.class);
        // Without a setup, the settings screen opens with no Data extra.
        if (compareData != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Data", compareData);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void deleteAction(View v) {
        // The row's delete control carries the alarm id as its tag. A missing or empty tag does
        // nothing.
        final String alarmId = (String) v.getTag();
        if (alarmId != null && alarmId.length() > 0) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(R.string.dialog_message);
            builder.setMessage(R.string.dialog_delete_alarm_message);
            builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Kept in the field so that handlerMessage can dismiss it when the result
                    // arrives.
                    CompareActivity.this.dialog = Tooles.createLoadingDialog(CompareActivity.this, getString(R.string.dialog_wait_moment));
                    CompareActivity.this.dialog.show();
                    // sendCompareDeleteAlarm 回 2 成功、3 失败，本页为 3、4
                    IntefaceManager.sendCompareDeleteAlarm(alarmId, new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message m) {
                            // Shifting by one keeps delete results apart from message 2, which
                            // this page uses for a loaded alarm page.
                            handler.sendEmptyMessage(m.what + 1);
                        }
                    });
                }
            });
            builder.create().show();
        }
    }

    private void showDevices(CompareData compareData) {
        String mac1String = getString(R.string.str_1device_choice);
        String mac2String = getString(R.string.str_2device_choice);
        if (compareData != null) {
            this.compareData = compareData;
            String name1 = compareData.getName1();
            String name2 = compareData.getName2();
            String addr = compareData.getTitle();
            // Type "1" shows two devices. Any other type shows name1 on the first label and one
            // device on the second, with the title in brackets, e.g. AB12(Hall).
            if (compareData.getType().equals("1")) {
                String mac1 = compareData.getDevice1();
                String mac2 = compareData.getDevice2();
                // A device string needs an underscore to be shown. The part before the first
                // underscore goes in brackets, and the last part stands in for a missing name,
                // e.g. "AB12_Hall" with no name1 gives "Hall(AB12)". Without an underscore the
                // default choice label stays.
                if (mac1.length() > 0 && mac1.split("_").length > 1) {
                    String[] mac1Strings = mac1.split("_");
                    if (name1 == null || name1.length() == 0) {
                        name1 = mac1Strings[mac1Strings.length - 1];
                    }
                    name1 = name1 + "(" + mac1Strings[0] + ")";
                    mac1String = getString(R.string.str_1device) + name1;
                }
                if (mac2.length() > 0 && mac2.split("_").length > 1) {
                    String[] mac2Strings = mac2.split("_");
                    if (name2 == null || name2.length() == 0) {
                        name2 = mac2Strings[mac2Strings.length - 1];
                    }
                    name2 = name2 + "(" + mac2Strings[0] + ")";
                    mac2String = getString(R.string.str_2device) + name2;
                }
                // The title changes only when a config name is set; otherwise the layout's title
                // stays.
                if (this.compareData.getConfigName().length() > 0) {
                    titleView.setText(this.compareData.getConfigName());
                }
                mac1View.setText(mac1String);
                mac2View.setText(mac2String);
            } else {
                String mac = compareData.getDevice1();
                String addrString = "";
                if (addr != null && addr.length() > 0) {
                    addrString = "(" + addr + ")";
                }
                mac1String = getString(R.string.str_3device) + name1;
                mac2String = getString(R.string.str_4device) + mac + addrString;
                mac1View.setText(mac1String);
                mac2View.setText(mac2String);
            }
        }
    }

    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("nupdate.compare.setting")) {
                // Only the labels are redrawn: initData(false) skips the alarm request, so the
                // list keeps the old rows until the next refresh or load uses the new index.
                compareData = (CompareData) intent.getSerializableExtra("Data");
                // 重新设置设备
                initData(false);
            }
        }
    }
}
