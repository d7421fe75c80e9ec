/*
 * Shows a switchable list of alarm types and keeps the set of enabled alarms sent to the server in
 * step with it. initData builds one AlertsData per entry of AlarmNumber and gives each a type
 * number. It switches a row on when that number appears in StaticDatas.alarmDatas. Toggling a row
 * flips its switch, shows a loading dialog and posts the comma-joined numbers of all enabled rows.
 * Replies come back through handlerMessage, and pull-to-refresh queries again and rebuilds the
 * list.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.adapter.AlertsAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlertsData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AlertsActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView lvAlerts;
    private AlertsAdapter adapter;
    private HandlerUtil.HandlerMessage handler;
    /**
     * Display order of the alarm rows. An entry's index decides its default type number (index
     * plus one) in initData, so inserting or reordering entries changes the number of every entry
     * that falls through to the default case.
     */
    private String[] AlarmNumber = {"短路报警","漏电报警","过载报警","过流报警","过压报警","欠压报警",
            "温度报警","浪涌报警","漏电保护功能正常","漏电保护自检未完成","电弧报警","漏电预警",
            "电流预警","过压预警","欠压预警","通讯预警","缺相报警","三相负载不平衡报警","三相相序报警",
            "掉电报警","组态报警","离线报警","分闸警示","合闸警示","联动报警","烟气报警","压强报警",
            "液位报警","异常分闸"};
    /**
     * Backing list shared with AlertsAdapter. It is edited in place and the adapter is then
     * notified, so it must not be replaced by a new list object.
     */
    private List<AlertsData> aDList = new ArrayList<>();
    private Dialog dialog = null;
    /**
     * alarmCode and alarmState remember the last toggle so that message 2 can roll the row back.
     */
    private int alarmCode = -1;
    private boolean alarmState = false;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 only closes the loading dialog and redraws; the row already shows the
                // new state.
                if (dialog != null) {
                    dialog.dismiss();
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Message 2 sets the row's switch to the opposite of what was chosen, so it shows
                // its state from before the tap, then tells the user the change failed.
                AlertsData mData = aDList.get(alarmCode);
                mData.setSwitch(!alarmState);
                aDList.set(alarmCode,mData);
                adapter.notifyDataSetChanged();
                ToastUtils.showTextToast(this, getString(R.string.s_modify_fail));
                break;

            case 3:
                // Clearing first is required because initData appends; without it every refresh
                // would duplicate all rows.
                aDList.clear();
                initData();
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        public void onRefresh() {
            getDatas();
        }

    };
    //查询报警事件集合
    private void getDatas() {
        // Gives initData's loop over alarmDatas a list to read when the refresh result is handled
        // as message 3.
        if(StaticDatas.alarmDatas == null) {
            StaticDatas.alarmDatas = new ArrayList<>();
        }
        IntefaceManager.sendAlarmPoPupConfig(handler);
    }
    //增加报警事件集合
    private void postDatas(String str){
        IntefaceManager.sendUpdateAlarmPoPup(str,handler);
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_alerts);
        StatusBarUtil.setStatusBarLightMode(AlertsActivity.this, 0XFFFFFFFF);
        // The handler is created before initData and initView because every request in this screen
        // reports back through it.
        handler = new HandlerUtil.HandlerMessage(this);
        initData();
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queries the alarm configuration again while leaving, before pending handler messages and
        // callbacks are removed.
        getDatas();
        handler.removeCallbacksAndMessages(null);
    }
    private void initView() {
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(onRefresh);
        lvAlerts = findViewById(R.id.lv_alerts);
        adapter = new AlertsAdapter(this,aDList);
        lvAlerts.setAdapter(adapter);
        adapter.setOnItemClickSeeListener(new AlertsAdapter.OnItemClickSeeListener() {
            @Override
            public void onSeeClick(int alarmCode, boolean alarmStatus) {
                AlertsActivity.this.alarmCode = alarmCode;
                AlertsActivity.this.alarmState = alarmStatus;
                AlertsData mData = aDList.get(alarmCode);
                mData.setSwitch(alarmStatus);
                aDList.set(alarmCode,mData);
                addData();
            }
        });
    }

    private void initData(){
        for (int i = 0; i < AlarmNumber.length; i++) {
            String alarmTitle = AlarmNumber[i];
            AlertsData alertsData = new AlertsData();
            alertsData.setAlarmName(AlarmNumber[i]);
            // Named entries get fixed numbers. The rest default to position plus one; for example,
            // index 0 becomes 1 and index 6 becomes 7.
            switch (alarmTitle){
                case "组态报警":
                    alertsData.setTypeNumber(1001);
                    break;
                case "离线报警":
                    alertsData.setTypeNumber(1002);
                    break;
                case "分闸警示":
                    alertsData.setTypeNumber(1003);
                    break;
                case "合闸警示":
                    alertsData.setTypeNumber(1004);
                    break;
                case "异常分闸":
                    alertsData.setTypeNumber(1005);
                    break;
                case "掉电报警":
                    alertsData.setTypeNumber(53);
                    break;
                case "开箱报警":
                    alertsData.setTypeNumber(54);
                    break;
                case "联动报警":
                    alertsData.setTypeNumber(2001);
                    break;
                case "烟气报警":
                    alertsData.setTypeNumber(2002);
                    break;
                case "压强报警":
                    alertsData.setTypeNumber(2003);
                    break;
                case "液位报警":
                    alertsData.setTypeNumber(2004);
                    break;
                default:
                    alertsData.setTypeNumber(i+1);
                    break;
            }
            // Switches the row on when any entry of StaticDatas.alarmDatas parses to this type
            // number. Each entry must be a decimal integer string, or parseInt throws. For
            // example, ["1","1001"] turns on the row at index 0 and the row numbered 1001. With an
            // empty alarmDatas the loop never runs and the switch keeps AlertsData's default.
            for (int j = 0; j < StaticDatas.alarmDatas.size(); j++) {
                if(alertsData.getTypeNumber() == Integer.parseInt(StaticDatas.alarmDatas.get(j))){
                    alertsData.setSwitch(true);
                    break;
                } else {
                    alertsData.setSwitch(false);
                }
            }
            aDList.add(alertsData);
        }
    }
    //添加数据
    private void addData(){
        // The dialog stays up until message 1 or 2 dismisses it.
        dialog = Tooles.createLoadingDialog(AlertsActivity.this,
                this.getString(R.string.s_waiting));
        dialog.show();
        String mData = "";
        // Builds a comma-separated list of enabled type numbers, adding the comma only once
        // something has been written. For example, enabled rows 1 and 1001 give "1,1001", and no
        // enabled rows give an empty string.
        for (int i = 0; i < aDList.size(); i++) {
            AlertsData data = aDList.get(i);
            if(data.isSwitch()) {
                if (mData != null && mData.length() >= 1) {
                    mData = mData + "," + data.getTypeNumber();
                } else {
                    mData = mData + data.getTypeNumber();
                }
            }
        }
        postDatas(mData);
    }

}
