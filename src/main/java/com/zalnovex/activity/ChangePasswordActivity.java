/*
 * Lists a project's devices twenty per page with pull-to-refresh and load-more, lets the user tick
 * devices one by one or all at once, and sends one new login password to every ticked device.
 * getDatas sends each paging query with the shared handler and the datas list, and handlerMessage
 * then updates the list, footer and spinners on message 1 or 2. Ticks live in each item's isXz
 * flag inside datas. saveAction joins the ticked items into a comma-separated mac string, then
 * check() validates the two password boxes and the network. Messages 3 and 4 close the save dialog
 * and report success or failure.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.MacAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.MactotalData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Select-all box; it is cleared whenever the list reloads or a single item is unticked, so it
     * does not stay checked in those cases.
     */
    private CheckBox allCheckView;
    private EditText newPawordInputBox1, newPawordInputBox2;
    private Dialog dialog;
    private LinearLayout loadingBgView;
    private HandlerUtil.HandlerMessage handler;

    private AutoListView listView;
    private MacAdapter adapter;
    /**
     * isMore decides whether the load-more footer stays enabled; page is the 1-based page last
     * requested, with a fixed page size of 20.
     */
    private boolean isMore = true;
    /**
     * This class clears it only on pull-to-refresh, so entries from earlier pages stay in it while
     * load-more requests the next page.
     */
    public List<MactotalData> datas = new ArrayList<>();
    private int page = 1;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 消息处理
     */
    @Override
    public void handlerMessage(Message msg) {
        // Message 1 follows a page load, 2 ends loading and turns load-more off, and 3 and 4 give
        // the outcome of a password save.
        switch (msg.what) {
            case 1:
                try {
                    // More pages are assumed only when the list holds at least page*20 items: on
                    // page 2, 40 items keep load-more enabled while 35 turn it off, since a short
                    // page means the end was reached.
                    if (datas.size() > page * 20 - 1) {
                        isMore = true;
                    } else {
                        isMore = false;
                    }
                    listView.onLoadComplete();
                    listView.setLoadEnable(isMore, true);
                    loadingBgView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {}
                break;
            case 2:
                listView.onLoadComplete();
                listView.setLoadEnable(false, true);
                loadingBgView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 3:
                // The dialog exists only once saveAction has passed its checks, hence the null
                // test.
                if (dialog != null)
                    dialog.dismiss();
                ToastUtils.showCenterViewToast(ChangePasswordActivity.this, getString(R.string.toast_save_success), Toast.LENGTH_SHORT);
                break;
            case 4:
                if (dialog != null)
                    dialog.dismiss();
                ToastUtils.showCenterViewToast(ChangePasswordActivity.this, getString(R.string.toast_save_failure), Toast.LENGTH_LONG);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the query for the current page and asks for equipment types 1 and 2; isDialog shows
     * the full-screen loading overlay, used for the first load, while refresh and load-more rely
     * on their own indicators.
     */
    private void getDatas(boolean isDialog) {
        if (isDialog)
            loadingBgView.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("projectCode", StaticDatas.ProjectCode);
        params.put("pageNo", page);
        params.put("pageSize", 20);
        params.put("equipmentTypes", "1,2");
        params.put("Content-Type", "application/json");
        IntefaceManager.sendQueryProjectMacDetail(params, handler, datas);
    }

    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Refresh starts over: drop all items, go back to page 1 and clear select-all, since
            // the ticks held in the old items are discarded with them.
            datas.clear();
            page = 1;
            allCheckView.setChecked(false);
            getDatas(false);
        }
    };

    AutoListView.OnLoadListener onLoad = new AutoListView.OnLoadListener() {

        @Override
        public void onLoad(View view) {
            // Load-more advances the page without clearing datas; select-all is cleared because
            // the coming page's items were not covered by it.
            page++;
            allCheckView.setChecked(false);
            getDatas(false);
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            L.i("position=" + position);
            try {
                if (datas != null && datas.size() > 0) {
                    // The click position less the list's header rows is the index in datas.
                    MactotalData data = datas.get(position - listView.getHeaderViewsCount());
                    // Clicking toggles the item's tick; unticking also clears select-all, while
                    // ticking leaves the box as is even if every item is now ticked.
                    if (data.isXz()) {
                        allCheckView.setChecked(false);
                        data.setXz(false);
                    } else {
                        data.setXz(true);
                    }
                    datas.set(position - listView.getHeaderViewsCount(), data);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {}
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);

        // The handler is created before initView and initData because initData issues the first
        // query with it straight away.
        handler = new HandlerUtil.HandlerMessage(this);

        TextView passWordView1 = (TextView) findViewById(R.id.password1);
        TextView passWordView2 = (TextView) findViewById(R.id.password2);
        ImageView iv_tishi = (ImageView) findViewById(R.id.iv_tishi);
        // Chinese (language code zh) keeps the default sizes and the tishi image; every other
        // language gets 12sp password labels and the tishi_yin image.
        if (StaticDatas.language.length() > 0 && StaticDatas.language.equals("zh")) {
            iv_tishi.setBackgroundResource(R.drawable.tishi);
        } else {
            passWordView1.setTextSize(12);
            passWordView2.setTextSize(12);
            iv_tishi.setBackgroundResource(R.drawable.tishi_yin);
        }

        initView();
        initData();

        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped so a late reply does not touch the views or dialog
        // of a finished activity.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(onRefresh);

        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        listView = (AutoListView) findViewById(R.id.list);
        listView.setOnLoadListener(onLoad);
        listView.setOnItemClickListener(onItemClickListener);
        newPawordInputBox1 = (EditText) findViewById(R.id.changepassword_newpwd1);
        newPawordInputBox2 = (EditText) findViewById(R.id.changepassword_newpwd2);

        allCheckView = (CheckBox) findViewById(R.id.allCheck);
        allCheckView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the box after the click has already toggled it, then copies that state to
                // every item's tick.
                boolean isChecked = allCheckView.isChecked();
                if (datas != null && datas.size() > 0) {
                    MactotalData data;
                    for (int i = 0; i < datas.size(); i++) {
                        data = datas.get(i);
                        if (isChecked) {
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
        adapter = new MacAdapter(this);
        // The adapter must be attached before getDatas(true), since message 1 calls
        // adapter.notifyDataSetChanged.
        listView.setAdapter(adapter);
        getDatas(true);
    }

    /**
     * Same effect as the select-all click listener: every item's tick is set to the box's current
     * state, then the list redraws.
     */
    public void allCheckAction(View view) {
        boolean isChecked = allCheckView.isChecked();
        if (datas != null && datas.size() > 0) {
            MactotalData data;
            for (int i = 0; i < datas.size(); i++) {
                data = datas.get(i);
                if (isChecked) {
                    data.setXz(true);
                } else {
                    data.setXz(false);
                }
                datas.set(i, data);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 返回
     *
     * @param view view
     */
    public void backAction(View view) {
        finish();
    }

    /**
     * 保存功能
     *
     * @param view
     */
    public void saveAction(View view) {
        // Joins the macs of ticked items in list order, comma-separated without spaces: with A, B
        // and C loaded and A and C ticked, mac becomes A,C.
        List<MactotalData> list = datas;
        String mac = "";
        if (list != null && list.size() > 0) {
            for (MactotalData data : list) {
                String str = data.getMac();
                if (data.isXz()) {
                    if (mac.length() < 1) {
                        mac = str;
                    } else {
                        mac += "," + str;
                    }
                }
            }
        }
        // With nothing ticked the save stops here with a hint, before the password boxes are even
        // checked.
        if (mac != null && mac.length() < 1) {
            Toast.makeText(ChangePasswordActivity.this, R.string.wb_httext2, Toast.LENGTH_SHORT).show();
            return;
        }
        if (check()) {
            // The dialog is kept in the field so messages 3 and 4 can dismiss it.
            dialog = Tooles.createLoadingDialog(ChangePasswordActivity.this, getString(R.string.dialog_wait_moment));
            dialog.show();
            String newPawword = newPawordInputBox1.getText().toString();
            RequestParams params = new RequestParams();
            params.put("cmd", "SETLOGINPWD");
            params.put("mac", mac);
            // The same new password is sent as both value2 and value3.
            params.put("value2", newPawword);
            params.put("value3", newPawword);
            // 不记录密码
            L.i("修改密码参数==mac=" + mac);
            IntefaceManager.sendChangePassword(params, handler);
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with its own toast: empty new
     * password, empty confirmation, mismatch, then no network (checkNetState returning 0).
     */
    private boolean check() {
        String newPawword1 = newPawordInputBox1.getText().toString();
        String newPawword2 = newPawordInputBox2.getText().toString();

        if (newPawword1.length() == 0) {
            Toast.makeText(ChangePasswordActivity.this, R.string.toast_new_password, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (newPawword2.length() == 0) {
            Toast.makeText(ChangePasswordActivity.this, R.string.toast_confirm_new_password, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!newPawword1.equals(newPawword2)) {
            Toast.makeText(ChangePasswordActivity.this, R.string.toast_confirm_new_password_input_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Tooles.checkNetState(ChangePasswordActivity.this) == 0x00) {
            Toast.makeText(ChangePasswordActivity.this, R.string.toast_connection_network, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
