/*
 * Shows a two-column grid of scenes that can be searched, opened, switched on or off and deleted.
 * initData clears both lists and passes allDatas to IntefaceManager.sendQueryScenes along with the
 * handler. Replies come back to handlerMessage as message codes 1 to 5. On code 1, allDatas is
 * copied into datas, the list the item actions index by view tag, and searchData later rebuilds
 * datas from allDatas. Delete mode is a shared flag turned on from the popup menu and turned off
 * by completeAction.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.adapter.SceneAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.model.SceneData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SceneActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Loading dialog shown while a lock or delete request waits for its reply.
     */
    private Dialog _dialog;
    private ClearableEditText edSearch;
    SwipeRefreshLayout.OnRefreshListener onRefresh;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvList;
    private TextView tvNodata;
    private RelativeLayout rlMore;
    private LinearLayout loadingBgView;
    private SceneAdapter adapter;
    private HandlerUtil.HandlerMessage handler;
    /**
     * allDatas holds every scene from the last query, and datas holds the subset left after a
     * search.
     */
    private List<SceneData> allDatas = new ArrayList<SceneData>();
    public List<SceneData> datas = new ArrayList<SceneData>();
    public boolean isDelete = false;//是否显示删除
    private String searchName = "";
    private ImageButton ibMore;
    private TextView tvComplete;

    @Override
    public void handlerMessage(Message msg) {
        // Dismissing before the switch means any reply, success or failure, closes the waiting
        // dialog.
        if (_dialog != null) _dialog.dismiss();
        switch (msg.what) {
            // Code 1 copies the whole of allDatas into datas; the text still in edSearch is not
            // applied again, so a past search filter is dropped.
            case 1:// 成功
                if (datas != null) {
                    datas.clear();
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                if (allDatas != null && allDatas.size() > 0) {
                    datas.addAll(allDatas);

                }
                if (adapter != null) adapter.notifyDataSetChanged();
                loadingBgView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // An empty result, such as zero scenes, hides the grid content and shows tvNodata.
                if (datas != null && datas.size() >= 1) {
                    tvNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            // Codes 2 and 4 both reload the list before showing their toasts; code 3 only reports
            // the failure.
            case 2:
                initData();
                ToastUtils.showCenterViewToast(this, getString(R.string.s_delete_succes), 0);
                break;
            case 3:
                ToastUtils.showCenterViewToast(this, getString(R.string.s_delete_fail), 1);
                break;
            case 4:
                initData();
                ToastUtils.showCenterViewToast(this, getString(R.string.s_submitted2), 0);
                break;
            case 5:
                String netErrorStr = getString(R.string.http_network_error);
                // A non-null msg.obj is cast to the error text; a null one falls back to the
                // generic network error string.
                String errorStr = msg.obj != null ? (String) msg.obj : netErrorStr;
                ToastUtils.showTextToast(this, errorStr);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scene);
        StatusBarUtil.setStatusBarLightMode(SceneActivity.this, Color.WHITE);
        // The handler must exist before initData runs, since every request posts its reply to it.
        handler = new HandlerUtil.HandlerMessage(this);
        onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                if (allDatas != null) {
                    allDatas.clear();
                }
                if (datas != null) {
                    datas.clear();
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                initData();

            }
        };
        swipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(onRefresh);
        // The spinner starts at once because initData at the end of onCreate begins a load.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setLoading(false);
        tvNodata = (TextView) findViewById(R.id.tvNodata);
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        ibMore = (ImageButton) findViewById(R.id.ibMore);
        tvComplete = (TextView) findViewById(R.id.tvComplete);
        rlMore = (RelativeLayout) findViewById(R.id.rlMore);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        adapter = new SceneAdapter(this);
        // Two columns per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);
        edSearch = (ClearableEditText) findViewById(R.id.edSearch);
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(edSearch.getText().toString());
                }
                // Returning false leaves the event unconsumed, so the default editor action still
                // runs after the search.
                return false;
            }
        });
        edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                // Clearing the box calls searchData with an empty rule, which restores the full
                // list.
                searchData("");
            }
        });
        // Runs only after the views and adapter are set, because initData uses loadingBgView and
        // the adapter.
        initData();
        SysApplication.getInstance().addActivity(this);

    }

    /**
     * 页面恢复
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag is reset before reloading, so one request to refresh causes exactly one
        // reload.
        if (StaticDatas.isRefresh) {//刷新界面
            StaticDatas.isRefresh = false;
            initData();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps handlerMessage from touching views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both result codes 500 and 600 for request 800 lead to the same reload.
        if (requestCode == 800 && resultCode == 500) {// 回传刷新
            initData();
        } else if (requestCode == 800 && resultCode == 600) {
            initData();
        }
    }

    //搜索
    private void searchData(String rule) {
        // Matching is a case-sensitive substring test: for a rule of "Bed", "Bedroom" gives index
        // 0 and is kept, while "Hall" gives -1 and is skipped. A null or empty rule copies every
        // scene.
        datas.clear();
        if (allDatas != null && allDatas.size() > 0 && rule != null && rule.length() > 0) {
            for (int i = 0; i < allDatas.size(); i++) {
                SceneData data = allDatas.get(i);
                String sname = data.getSceneName();
                String index =sname.indexOf(rule) + "";
                if (!index.equals("-1")) {
                    datas.add(data);
                }

            }
            adapter.notifyDataSetChanged();
        } else {
            datas.addAll(allDatas);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both lists are emptied and the grid redrawn before the query, so stale scenes never show
     * while loading.
     */
    private void initData() {
        loadingBgView.setVisibility(View.VISIBLE);
        if (allDatas != null) {
            allDatas.clear();
        }
        if (datas != null) {
            datas.clear();
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        IntefaceManager.sendQueryScenes(allDatas, handler);
    }

    /**
     * 详情
     */
    public void itemClickAction(View view) {
        // The tag carries the item position; a position outside datas, such as -1 or datas.size(),
        // opens AddSceneActivity instead of the details page.
        int position = (int) view.getTag();
        if (datas != null && position > -1 && position < datas.size()) {
            Intent intent1 = new Intent(this, SceneDetailsActivity.class);
            Bundle bundle = new Bundle();
            SceneData data = datas.get(position);
            bundle.putSerializable("SceneId", data.getSceneId());
            intent1.putExtras(bundle);
            // Request code 800 is the one onActivityResult checks to reload.
            startActivityForResult(intent1, 800);
        } else {//添加
            Intent intent1 = new Intent(this, AddSceneActivity.class);
            startActivityForResult(intent1, 800);
        }


    }

    /**
     * 是否需要启用场景
     *
     * @param view
     */
    public void switchAction(View view) {
        // A status of 0 selects the enable prompt, and any other status the stop prompt.
        final int position = (Integer) view.getTag();
        if (datas != null && position > -1 && position < datas.size()) {
            SceneData data = datas.get(position);
            String tipInfo="";
            if(data.getStatus()==0){
                tipInfo="是否启用定时？";
            }else{
                tipInfo="是否停启定时？";
            }
            SmallDialog smallDialog = new SmallDialog();
            smallDialog.createBoxDialog(this, getString(R.string.dialog_tip), tipInfo);
            smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    //启用
                    _dialog = Tooles.createLoadingDialog(SceneActivity.this, getString(R.string.s_waiting));
                    _dialog.show();
                    // datas is read again at position when the user confirms, so the request uses
                    // whatever scene sits there at that moment.
                    IntefaceManager.sendSceneLock(datas.get(position).getSceneId(), handler);
                }

                @Override
                public void qx() {

                }
            });
        }

    }

    /**
     * 是否需要删除场景
     *
     * @param view
     */
    public void deleteAction(View view) {
        // Same bounds check as switchAction; nothing happens for a position outside datas.
        final int position = (Integer) view.getTag();
        if (datas != null && position > -1 && position < datas.size()) {
            SmallDialog smallDialog = new SmallDialog();
            smallDialog.createBoxDialog(this, getString(R.string.dialog_tip), getString(R.string.dialog_delete_road));
            smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    _dialog = Tooles.createLoadingDialog(SceneActivity.this, getString(R.string.s_waiting));
                    _dialog.show();
                    // The reply arrives in handlerMessage, where code 2 reloads and code 3 reports
                    // failure.
                    IntefaceManager.sendDeleteScene(datas.get(position).getSceneId(), handler);
                }

                @Override
                public void qx() {

                }
            });
        }

    }

    /**
     * 完成操作
     *
     * @param view
     */
    public void completeAction(View view) {
        // Leaves delete mode by undoing what the popup's delete choice set: the more button comes
        // back, the done label hides, and the grid redraws.
        isDelete = false;
        ibMore.setVisibility(View.VISIBLE);
        tvComplete.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加号处理
     */
    public void morelAction(View view) {
        // The popup reports the chosen entry through popupListener.
        ControlPopupWindow controlPopupWindow = new ControlPopupWindow(this, view, 6);
        controlPopupWindow.setPopupListener(popupListener);
        controlPopupWindow.show();

    }

    PopupListener popupListener = new PopupListener() {

        @Override
        public void onPopupClick(String str, int type) {
            // The switch compares the label text, so only these two exact strings act and any
            // other choice is ignored.
            switch (str) {
                case "添加场景": //添加场景
                    // Started without a request code, so onActivityResult never sees this return;
                    // a reload then comes only from the StaticDatas.isRefresh check in onResume.
                    startActivity(new Intent(SceneActivity.this, SceneEditActivity.class));
                    break;
                case "删除场景": //删除场景
                    // Enters delete mode: the more button hides, the done label shows, and the
                    // grid redraws with the new flag.
                    isDelete = true;
                    ibMore.setVisibility(View.GONE);
                    tvComplete.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

}
