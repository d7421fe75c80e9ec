/*
 * Lists a project's devices of equipment types 1 and 2 in pages of 20. The user can tick devices
 * one by one or all at once, then send one SETWIRELESS command with a new SSID and password to
 * every ticked device. Loading goes through getDatas, which passes the shared datas list and
 * handler to IntefaceManager.sendQueryProjectMacDetail. Handler messages 1 and 2 end a load, and
 * messages 3 and 4 end a save. The ticked state lives on each MactotalData as its xz flag.
 * saveAction collects the ticked macs from that flag, validates the input with check, and posts
 * the command behind a waiting dialog.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.R;
import com.zalnovex.adapter.NetworkAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.MactotalData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetworkActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private EditText newSSIDInputBox, newPasswordInputBox;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout loadingBgView;
    private AutoListView listView;
    private NetworkAdapter adapter;
    private boolean isMore = true;
    private Dialog dialog;
    private CheckBox allCheckView;
    private HandlerUtil.HandlerMessage handler;

    /**
     * Filled in place by each request and kept across pages; only a refresh clears it.
     */
    public List<MactotalData> datas = new ArrayList<MactotalData>();
    public HashMap<String, MactotalData> selectDatas;
    /**
     * One-based page number; each page holds 20 rows, matching pageSize.
     */
    private int page = 1;

    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            datas.clear();
            page = 1;
            // The select-all box is cleared because it would no longer describe the reloaded list.
            allCheckView.setChecked(false);
            getDatas(false);
        }
    };

    AutoListView.OnLoadListener onLoad = new AutoListView.OnLoadListener() {

        @Override
        public void onLoad(View v) {//加载更多
            page = page + 1;
            // Newly loaded rows are not covered by a previous select-all, so the box is cleared.
            allCheckView.setChecked(false);
            getDatas(false);
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                if (datas != null && datas.size() > 0) {
                    // The clicked position less the list's header rows is the index in datas.
                    MactotalData data = datas.get(position - listView.getHeaderViewsCount());
                    // Toggles the row. Unticking any row also clears select-all, but ticking every
                    // row by hand does not set it.
                    if (data.isXz()) {
                        allCheckView.setChecked(false);
                        data.setXz(false);
                    } else {
                        data.setXz(true);
                    }
                    datas.set(position - listView.getHeaderViewsCount(), data);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1://列表
                try {
                    // Full pages lift datas to page*20 rows. For example, on page 1 the threshold
                    // is 19: 20 rows leave more to load, while 12 rows end paging.
                    if (datas.size() > (page * 20 - 1)) {
                        isMore = true;
                    } else {
                        isMore = false;
                    }
                    listView.onLoadComplete();
                    listView.setLoadEnable(isMore, true);
                    loadingBgView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                }
                break;
            case 2://列表加载失败
                // A failed load disables load-more, and the user has to pull to refresh to try
                // again.
                listView.onLoadComplete();
                listView.setLoadEnable(false, true);
                loadingBgView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 3:
                // This dialog was created by saveAction; messages 3 and 4 close it.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showCenterViewToast(NetworkActivity.this, getString(R.string.toast_save_success), Toast.LENGTH_SHORT);
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showCenterViewToast(NetworkActivity.this, getString(R.string.toast_save_failure), Toast.LENGTH_LONG);
                break;
        }
    }

    /**
     * isload is true only for the first load from initData; refresh and load-more rely on their
     * own indicators.
     */
    private void getDatas(boolean isload) {//获取列表
        if (isload) {
            loadingBgView.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("projectCode", StaticDatas.ProjectCode);
        params.put("pageNo", page);
        params.put("pageSize", 20);
        params.put("equipmentTypes", "1,2");
        params.put("Content-Type", "application/json");
        IntefaceManager.sendQueryProjectMacDetail(params, handler, datas);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectDatas = new HashMap<String, MactotalData>();
        setContentView(R.layout.network);
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
        // Registration with SysApplication, paired with removeActivity in onDestroy.
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectDatas.clear();
        // Drops pending replies so none reach views after destruction.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    private void initView() {
        newSSIDInputBox = (EditText) findViewById(R.id.network_newssid);
        newPasswordInputBox = (EditText) findViewById(R.id.network_newpwd);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(onRefresh);
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        listView = (AutoListView) findViewById(R.id.list);
        listView.setOnLoadListener(onLoad);
        listView.setOnItemClickListener(onItemClickListener);
        allCheckView = (CheckBox) findViewById(R.id.allCheck);
        allCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the state after the click has toggled it, then applies it to every loaded
                // row.
                boolean isCheck = allCheckView.isChecked();//选中状态
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        MactotalData data = datas.get(i);
                        if (isCheck) {
                            data.setXz(true);
                        } else {
                            data.setXz(false);
                        }
                        datas.set(i, data);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        adapter = new NetworkAdapter(this);
        listView.setAdapter(adapter);
        getDatas(true);
    }

    public void backAction(View view) {
        finish();
    }

    /*查看/隐藏密码*/
    public void passwordAction(View view) {
        // The button's selected state tracks whether the password is shown in plain text.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            newPasswordInputBox.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            newPasswordInputBox.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    //保存
    public void saveAction(View view) {
        String mac = "";
        if (datas != null && datas.size() > 0) {
            for (MactotalData data : datas) {
                String itemMac = data.getMac();
                if (data.isXz()) {
                    // Builds a comma-joined list; for example, ticked devices A and B give "A,B".
                    if (mac.length() < 1) {
                        mac = itemMac;
                    } else {
                        mac += "," + itemMac;
                    }
                }
            }
        }
        // With no device ticked, a toast is shown and no request is sent.
        if (mac != null && mac.length() < 1) {
            Toast.makeText(this, R.string.wb_httext2, Toast.LENGTH_SHORT).show();
        } else {
            if (!check()) {
                return;
            }
            // The dialog stays up until handler message 3 or 4 dismisses it.
            dialog = Tooles.createLoadingDialog(NetworkActivity.this, getString(R.string.dialog_wait_moment));
            dialog.show();
            String ssid = newSSIDInputBox.getText().toString();
            String pwd = newPasswordInputBox.getText().toString();
            RequestParams params = new RequestParams();
            params.put("cmd", "SETWIRELESS");
            params.put("mac", mac);
            // The SSID is sent in both value3 and value4, and the password in both value5 and
            // value6.
            params.put("value3", ssid);
            params.put("value4", ssid);
            params.put("value5", pwd);
            params.put("value6", pwd);
            IntefaceManager.sendNetWork(params, handler);
        }
    }

    /**
     * Checks, in order, the SSID, the password and the network state. The first failure shows its
     * toast and returns false; only when all three pass does it return true.
     */
    private boolean check() {
        String ssid = newSSIDInputBox.getText().toString();
        String password = newPasswordInputBox.getText().toString();

        if (ssid.length() == 0) {
            Toast.makeText(this, R.string.toast_new_ssid, Toast.LENGTH_SHORT).show();
        } else if (password.length() == 0) {
            Toast.makeText(this, R.string.toast_new_password, Toast.LENGTH_SHORT).show();
        } else {
            int netState = Tooles.checkNetState(this);
            if (netState == 0) {// 没有网络
                Toast.makeText(this, R.string.toast_connection_network, Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        }
        return false;
    }

}
