/*
 * Shows the project's linkage scenes in a two-column grid, with local search, pull-to-refresh,
 * switching a scene on or off, and deleting it. Loads go through IntefaceManager.sendCbSceneList,
 * which gets the shared allDatas list and the handler. Message 1 copies allDatas into datas, the
 * list on screen. Message 2 follows a successful lock, unlock or delete and reloads, message 3
 * reports a failure, and message 4 fetches the AlarmType passed to the edit and detail screens.
 * The public isDelete flag switches the grid into delete mode and back.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.R;
import com.zalnovex.adapter.LinkageAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.model.AlarmType;
import com.zalnovex.model.CbSceneList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class LinkageActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Public like isDelete; the adapter is built with only the activity. datas is the subset
     * currently shown, and allDatas is the full loaded set that search filters from.
     */
    public List<CbSceneList> datas = new ArrayList<>();
    public List<CbSceneList> allDatas = new ArrayList<>();
    private ImageButton ibMore;//更多
    private TextView tvComplete, tvNodata;
    private LinearLayout loadingBgView;
    private HandlerUtil.HandlerMessage handler;
    private RecyclerView rvList;
    private LinkageAdapter adapter;
    /**
     * Loading dialog from the latest confirmed lock or delete, kept so messages 2 and 3 can
     * dismiss it.
     */
    private Dialog dialog = null;
    private ClearableEditText edSearch;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AlarmType alarmData;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Rebuilds datas from the whole of allDatas, so after a load the full set is shown
            // even if search text is still in edSearch.
            case 1:
                if (datas != null)
                    datas.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                if (allDatas != null && allDatas.size() > 0) {
                    datas.addAll(allDatas);
                }

                if (adapter != null)
                    adapter.notifyDataSetChanged();

                swipeRefreshLayout.setRefreshing(false);
                loadingBgView.setVisibility(View.GONE);

                if (datas == null || datas.size() < 1)
                    tvNodata.setVisibility(View.VISIBLE);
                else
                    tvNodata.setVisibility(View.GONE);
                break;
            // The toast and reload happen only when a text comes with the message. Passing false
            // keeps the full-screen overlay hidden, since the dialog has just closed.
            case 2:
                if (dialog != null)
                    dialog.dismiss();
                if (msg.obj != null) {
                    ToastUtils.showCenterViewToast(this, (String) msg.obj, 0);
                    if (datas != null)
                        datas.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();

                    if (allDatas != null)
                        allDatas.clear();
                    getDatas(false);
                }
                break;
            // Failure path: it clears the dialog, the swipe spinner and the overlay, so the screen
            // leaves its loading state however the request started. When no text is attached, the
            // generic network-error string is shown.
            case 3:
                if (dialog != null)
                    dialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                loadingBgView.setVisibility(View.GONE);
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                }
                break;
            case 4:
                // Cached for the intents that open the edit screen and the detail screen.
                alarmData = IntefaceManager.getAlarmType();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_linkage);
        handler = new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, -1);
        init();
    }

    private void init() {
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);//设置刷新圈的颜色变化
        swipeRefreshLayout.setOnRefreshListener(onRefresh);
        loadingBgView = findViewById(R.id.loadingbg);
        ibMore = findViewById(R.id.ibMore);
        tvComplete = findViewById(R.id.tvComplete);

        rvList = findViewById(R.id.rvList);
        tvNodata = findViewById(R.id.tvNodata);
        adapter = new LinkageAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));///设置为两列布局
        rvList.setAdapter(adapter);

        edSearch = findViewById(R.id.edSearch);
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent
                    event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    linkageData(edSearch.getText().toString());//搜索联动名称
                }
                return false;
            }
        });
        edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                linkageData("");
            }
        });

        // Queued before the load starts, so the alarm type is fetched on a later handler pass
        // rather than inline.
        handler.sendEmptyMessage(4);
        getDatas(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shared static flag. Clearing it before reloading means each raise of the flag gives
        // exactly one reload, with the overlay shown.
        if (StaticDatas.isRefresh) {
            StaticDatas.isRefresh = false;
            if (allDatas != null)
                allDatas.clear();
            if (datas != null)
                datas.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            getDatas(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops messages still queued, so replies already posted are not handled after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Empties both lists so the grid is blank until message 1 refills it. The reload
            // passes false because the swipe spinner already shows progress.
            if (allDatas != null)
                allDatas.clear();
            if (datas != null)
                datas.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            getDatas(false);//刷新数据
        }
    };

    //发送请求获取数据
    private void getDatas(boolean isShow) {
        if (isShow)
            loadingBgView.setVisibility(View.VISIBLE);//显示转圈
        // allDatas is handed over by reference, and case 1 of handlerMessage reads it as the
        // loaded result.
        IntefaceManager.sendCbSceneList(allDatas, handler);
    }

    //联动查询
    private void linkageData(String name) {
        datas.clear();
        if (allDatas != null && allDatas.size() > 0) {
            if (name == null || name.length() <= 0) {
                datas.addAll(allDatas);
                adapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < allDatas.size(); i++) {
                    CbSceneList rowItem = allDatas.get(i);
                    // Case-sensitive substring match via indexOf. For example, "door" matches
                    // "Front door" but not "Door lock"; a null or empty name restores the whole
                    // list.
                    if (rowItem.getName().indexOf(name) != -1) {
                        datas.add(rowItem);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            datas.addAll(allDatas);
        }
    }

    /**
     * 更多操作（添加/删除联动）
     */
    public void morelAction(View view) {
        // The popup reports the chosen entry to popupListener by its label text.
        ControlPopupWindow wiondow = new ControlPopupWindow(this, view, 11);
        wiondow.setPopupListener(popupListener);
        wiondow.show();
    }

    /**
     * 完成
     */
    public void completeAction(View view) {
        // Leaves delete mode: the more button comes back, the done label hides, and the grid is
        // redrawn with isDelete false.
        isDelete = false;
        ibMore.setVisibility(View.VISIBLE);
        tvComplete.setVisibility(View.GONE);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public boolean isDelete = false;

    PopupListener popupListener = new PopupListener() {
        @Override
        public void onPopupClick(String chanel, int postion) {
            switch (chanel) {
                // Cases are matched on the exact label string the popup reports, so they must
                // equal the popup's labels.
                case "删除联动"://删除联动
                    // Delete mode swaps the more button for the done label; completeAction
                    // reverses this.
                    isDelete = true;
                    ibMore.setVisibility(View.GONE);
                    tvComplete.setVisibility(View.VISIBLE);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    break;
                case "添加联动":////添加联动
                    Intent intent = new Intent(LinkageActivity.this, LinkageDEditActivity.class);
                    intent.putExtra("AlarmType", alarmData);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * item点击进入联动详情
     */
    public void itemAction(View view) {
        // Grid items carry their CbSceneList as the view tag; items without a tag or an id are
        // ignored.
        CbSceneList rowItem = (CbSceneList) view.getTag();
        if (rowItem != null && rowItem.getId() != null) {
            Intent intent = new Intent(this, LinkageDetailActivity.class);
            intent.putExtra("sceneId", "" + rowItem.getId());
            intent.putExtra("AlarmType", alarmData);
            startActivity(intent);
        }
    }

    /**
     * 开关
     */
    public void startAction(View view) {
        final CbSceneList rowItem = (CbSceneList) view.getTag();
        if (rowItem != null && rowItem.getId() != null) {
            String msg = getString(R.string.dialog_open_linkage);
            // Status 1 counts as on, so the dialog asks to close and the request sends "lock". Any
            // other status asks to open and sends "unlock".
            if (rowItem.getStatus() == 1) {
                msg = getString(R.string.dialog_close_linkage);
            }
            SmallDialog boxView = new SmallDialog();
            boxView.createBoxDialog(this, getString(R.string.dialog_tip), msg);
            boxView.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    // Stored in the field so the handler can dismiss it when message 2 or 3
                    // arrives.
                    dialog = Tooles.createLoadingDialog(LinkageActivity.this, getString(R.string.s_waiting));
                    dialog.show();

                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("sceneId", "" + rowItem.getId());
                    builder.add("projectCode", StaticDatas.ProjectCode);
                    if (rowItem.getStatus() == 1) {
                        builder.add("oper", "lock");
                    } else {
                        builder.add("oper", "unlock");
                    }
                    builder.add("Content-Type", "application/json");
                    IntefaceManager.sendCbSceneLock(builder, handler);
                }

                @Override
                public void qx() {

                }
            });
        }
    }

    /**
     * 删除
     */
    public void deleteAction(View view) {
        final CbSceneList rowItem = (CbSceneList) view.getTag();
        if (rowItem != null && rowItem.getId() != null) {
            SmallDialog boxView = new SmallDialog();
            boxView.createBoxDialog(this, getString(R.string.dialog_tip), getString(R.string.dialog_delete_linkage));
            boxView.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    dialog = Tooles.createLoadingDialog(LinkageActivity.this, getString(R.string.s_waiting));
                    dialog.show();
                    // A successful delete lands in message 2, which shows a toast, clears both
                    // lists and reloads.
                    IntefaceManager.sendCbSceneDel(rowItem.getId() + "", handler);
                }

                @Override
                public void qx() {

                }
            });
        }
    }
}
