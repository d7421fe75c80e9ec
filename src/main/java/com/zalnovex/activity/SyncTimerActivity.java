/*
 * Shows a paged, searchable list of timing entries for one scene and lets the user tick entries
 * one by one or all at once. It then submits the ticked entries' ids for syncing. Every request
 * goes through IntefaceManager with this activity's handler, and replies arrive as Message codes
 * in handlerMessage, which updates the list, the loading view and the selection counter. A load
 * starts with refreshDatas, and handler code 0 is what calls getDatas to fetch a 15-row page for
 * the current page number and mac filter.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.databinding.ActSynctimerBinding;
import com.zalnovex.adapter.SyncTimerAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.model.SyncTimeList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.DevicesPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SyncTimerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoListView.OnLoadListener, HandlerUtil.OnReceiveMessage {
    private ActSynctimerBinding _Binding;
    /**
     * Passed by reference to the adapter and to sendSyncTimingList, so clearing or editing it
     * changes what the list shows; notifyDataSetChanged is still needed afterwards for the view to
     * redraw.
     */
    private List<SyncTimeList> datas = new ArrayList<>();//数据源
    /**
     * Holds the same entity objects that sit in datas, so the remove-by-object calls in the toggle
     * handlers drop the exact instance added earlier.
     */
    private List<SyncTimeList> chooseData = new ArrayList<>();//已选数据
    private SyncTimerAdapter adapter;//数据适配器
    /**
     * One-based page number sent as pageNo; handler code 1 also uses it to decide whether another
     * page may exist.
     */
    private int page = 1;//页數
    private String searchmac = "";//查询的关键字
    /**
     * While true, the first load that returns rows scrolls the list to the top once and then
     * clears the flag; a new search sets it again.
     */
    private boolean isFrist = true;//是否首次加载
    private boolean isMore = true;//是否还有更多数据
    private Dialog dialog = null;
    private HandlerUtil.HandlerMessage handler;//Handler 消息返回
    /**
     * Count of ticked entries shown in tvSycnCode; single toggles adjust it by one, while
     * select-all sets it from chooseData's size.
     */
    private int allCode = 0;
    /**
     * Set false when a search starts and back to true on handler code 1 or 2, so further search
     * presses are ignored until a reply arrives.
     */
    private boolean isPost = true;//搜索框是否可以点击搜索
    /**
     * Mirrors the select-all label; any single untick, page load or reset sets it back to false.
     */
    private boolean isAllSelect = false;
    /**
     * Scene id from the launching intent's "sceneId" extra, sent with both the scene request and
     * each list page request.
     */
    private String sceneIds = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_synctimer);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Created before initView and initdata because initdata's first refreshDatas call already
        // hands this handler to the network layer.
        handler = new HandlerUtil.HandlerMessage(this);
        sceneIds = getIntent().getStringExtra("sceneId");
        initView();
        initdata();
        SysApplication.getInstance().addActivity(this);

    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Code 0 fetches the current page without showing the loading view again, since
                // refreshDatas may already have shown it.
                getDatas(false);
                break;

            case 1:
                try {
                    // datas holds every page loaded so far, so a full last page means more may
                    // follow: with page 2, 30 rows gives 30 > 29 and enables load-more, while 27
                    // rows disables it.
                    if (datas.size() > (15 * page) - 1) {
                        isMore = true;
                    } else {
                        isMore = false;
                    }
                } catch (Exception e) {
                }
                isPost = true;
                adapter.notifyDataSetChanged();
                // Scrolling to the top happens only once rows exist, so an empty first reply
                // leaves isFrist set for the next load.
                if (isFrist == true) {
                    if (datas != null && datas.size() > 0) {
                        _Binding.alvList.setSelection(0);
                        isFrist = false;
                    }
                }
                _Binding.alvList.onLoadComplete();
                _Binding.alvList.setLoadEnable(isMore, true);
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.rlLoading.setVisibility(View.GONE);
                break;
            case 2:
                // Code 2 ends any refresh or load-more state and turns load-more off, leaving the
                // rows already shown in place.
                isPost = true;
                _Binding.alvList.onLoadComplete();
                _Binding.alvList.setLoadEnable(false, true);
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.rlLoading.setVisibility(View.GONE);
                break;
            case 4:
                // Code 4 closes the loading dialog opened by the sync confirmation and reports a
                // network error without touching the list.
                if (dialog != null) {//加载dialog
                    dialog.dismiss();
                }
                ToastUtils.showTextToast(SyncTimerActivity.this, getString(R.string.http_network_error));
                break;
            case 3:
                // Code 3 closes the loading dialog, shows msg.obj as a tip when present or a
                // submitted toast otherwise, then clears every selection and reloads from page 1
                // with the loading view.
                if (dialog != null) {//加载dialog
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    SmallDialog.createTipDialog(SyncTimerActivity.this, (String) msg.obj);
                } else {
                    ToastUtils.showCenterViewToast(SyncTimerActivity.this, getString(R.string.s_submitted), Toast.LENGTH_SHORT);
                }
                isAllSelect = false;
                _Binding.tvAllSelect.setText(getString(R.string.s_allselect));
                chooseData.clear();
                allCode = 0;
                _Binding.tvSycnCode.setText(0 + "");
                page = 1;
                datas.clear();
                refreshDatas(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StaticDatas.isRefresh is a static flag read and cleared here, so each time it is set
        // causes exactly one reload on resume.
        if (StaticDatas.isRefresh) {
            StaticDatas.isRefresh = false;
            datas.clear();
            page = 1;
            refreshDatas(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no handler code updates views or starts requests after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this); //从活动列表移除当前activity
    }

    private void initView() {
        //设置刷新进度的颜色变化
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        //设置刷新事件监听
        _Binding.refreshLayout.setOnRefreshListener(this);
        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action counts with or without a key event; IME_NULL only with a real
                // key event. The down event is consumed without searching, so a single press
                // searches once, on the up event.
                if ((actionId == EditorInfo.IME_NULL && event != null) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        if (event != null && event.getAction() != KeyEvent.ACTION_UP)
                            return true;
                        // Both branches below reset the same state; an empty box simply leads to
                        // an empty mac parameter in the page request.
                        if (isPost == true) {
                            searchmac = _Binding.edSearch.getText().toString();
                            page = 1;
                            if (searchmac != null && searchmac.length() > 0) {
                                datas.clear();
                                isAllSelect = false;
                                chooseData.clear();
                                isFrist = true;
                                refreshDatas(false);
                            } else {
                                datas.clear();
                                isAllSelect = false;
                                chooseData.clear();
                                isFrist = true;
                                refreshDatas(false);
                            }
                            _Binding.tvAllSelect.setText(getString(R.string.s_allselect));
                            // Blocks further searches until handler code 1 or 2 sets isPost back
                            // to true.
                            isPost = false;
                        }
                        // Returning true consumes both the key-down and the matched action, so the
                        // editor does not also handle the key itself.
                        return true;
                    }
                }
                return false;
            }
        });
        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                // Clearing the box drops the filter and reloads from page 1 with the loading view,
                // also unticking select-all.
                searchmac = "";
                datas.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                isAllSelect = false;
                _Binding.tvAllSelect.setText(getString(R.string.s_allselect));
                chooseData.clear();
                refreshDatas(true);
            }
        });

        // Scrolling to the end of AutoListView calls onLoad for the next page.
        _Binding.alvList.setOnLoadListener(this);//设置加载更多
        _Binding.alvList.setOnItemClickListener(onItemClickListener);//设置点击事件

    }

    private void initdata() {
        adapter = new SyncTimerAdapter(SyncTimerActivity.this, datas);
        _Binding.alvList.setAdapter(adapter);
        adapter.setItemCheckListener(new ItemCheckListener() {
            @Override
            public void itemCheck(boolean isCheck, int position) {
                // The isCheck argument is not read; the entity's own choose flag decides tick or
                // untick, and position indexes datas directly.
                if (datas != null && datas.size() > 0) {
                    SyncTimeList entity = datas.get(position);
                    if (entity.isChoose() == false) {
                        entity.setChoose(true);
                        datas.set(position, entity);
                        chooseData.add(datas.get(position));
                        allCode = allCode + 1;
                    } else {
                        entity.setChoose(false);
                        datas.set(position, entity);
                        chooseData.remove(datas.get(position));
                        isAllSelect = false;
                        _Binding.tvAllSelect.setText(getString(R.string.s_allselect));
                        allCode = allCode - 1;
                    }
                    adapter.notifyDataSetChanged();
                    _Binding.tvSycnCode.setText(allCode + "");
                }
            }
        });
        refreshDatas(true);
    }

    /**
     * Every full reload goes through sendSyncScene first instead of fetching a page, so refresh,
     * resume, search and code 3 all start here.
     */
    private void refreshDatas(boolean isloading) {
        if (isloading == true) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        IntefaceManager.sendSyncScene(sceneIds, handler);
    }

    private void getDatas(boolean isloading) {
        if (isloading == true) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        if (searchmac != null && searchmac.length() > 0) {
            // Stored back into the field in uppercase, so later pages and the popup keep the
            // uppercased text.
            searchmac = searchmac.toUpperCase();
        }
        FormBody.Builder foembuilder = new FormBody.Builder();
        foembuilder.add("pageNo", page + "");
        // Page size 15 matches the 15 used by handler code 1 when deciding whether more rows
        // exist.
        foembuilder.add("pageSize", 15 + "");
        foembuilder.add("params[sceneId]", sceneIds);
        foembuilder.add("params[mac]", searchmac);
        // FormBody.add puts this in as a form field named Content-Type, not as an HTTP header.
        foembuilder.add("Content-Type", "application/json");
        IntefaceManager.sendSyncTimingList(foembuilder, datas, handler);
    }

    @Override
    public void onRefresh() {
        // Rows, selection and counter are cleared together before reloading, so chooseData never
        // keeps entities that are no longer listed.
        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        isAllSelect = false;
        _Binding.tvAllSelect.setText(getString(R.string.s_allselect));
        chooseData.clear();
        allCode = 0;
        _Binding.tvSycnCode.setText(0 + "");
        refreshDatas(false);
    }

    @Override
    public void onLoad(View v) {
        // Advances the page and calls getDatas directly, skipping the scene request; datas is not
        // cleared, so loaded rows stay and earlier ticks remain in chooseData while the select-all
        // label resets.
        page = page + 1;
        isAllSelect = false;
        _Binding.tvAllSelect.setText(getString(R.string.s_allselect));
        getDatas(false);

    }


    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            L.i("position=" + position);
            try {
                if (datas != null && datas.size() > 0) {
                    // position is reduced by one before indexing datas, unlike the checkbox
                    // callback; the catch ignores any exception, such as an index of -1 when
                    // position is 0.
                    SyncTimeList entity = datas.get(position - 1);
                    if (entity.isChoose() == false) {
                        entity.setChoose(true);
                        datas.set(position - 1, entity);
                        chooseData.add(datas.get(position - 1));
                        allCode = allCode + 1;
                    } else {
                        entity.setChoose(false);
                        datas.set(position - 1, entity);
                        chooseData.remove(datas.get(position - 1));
                        isAllSelect = false;
                        _Binding.tvAllSelect.setText(getString(R.string.s_allselect));
                        allCode = allCode - 1;
                    }
                    adapter.notifyDataSetChanged();
                    _Binding.tvSycnCode.setText(allCode + "");
                }
            } catch (Exception e) {
            }
        }
    };


    /**
     * Reused buffer for getLocationOnScreen, where index 1 is the on-screen y coordinate.
     */
    private int[] location = new int[2];

    public void macAction(View view) {
        _Binding.llTag1.getLocationOnScreen(location);
        // Popup height is the whole layout's height minus the tag row's screen y, its own height
        // and a 10 px gap: 1920 - 300 - 120 - 10 = 1490.
        int hei = _Binding.llAllView.getHeight() - location[1] - 10-_Binding.llTag1.getHeight();
        DevicesPopupWindow pop = new DevicesPopupWindow(this, view, hei,
                searchmac, "1", _Binding.tvMac,_Binding.ivMac);
        pop.setListPopupListener(macListener);
        pop.show();
    }

    ListPopupListener macListener = new ListPopupListener() {

        @Override
        public void onPopupListener(String searchmac, int type) {
            // The popup's chosen text replaces the field here; the parameter of the same name
            // shadows it.
            SyncTimerActivity.this.searchmac = searchmac;
            page = 1;
            chooseData.clear();
            allCode = 0;
            _Binding.tvSycnCode.setText(0 + "");
            // Copies the chosen mac into the search box so both filters show the same text.
            _Binding.edSearch.setText(SyncTimerActivity.this.searchmac);
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Fetches the page directly with the loading view, without the scene request that
            // refreshDatas sends.
            getDatas(true);
        }
    };

    public void syncAction(View view) {
        // With nothing ticked only a hint is shown and no request is made.
        if (chooseData != null && chooseData.size() >= 1) {
            // This local dialog shadows the field, which is why the loading dialog below is
            // reached through SyncTimerActivity.this.
            SmallDialog dialog = new SmallDialog();
            dialog.createBoxDialog(SyncTimerActivity.this, getString(R.string.dialog_tip), getString(R.string.dialog_sync));
            dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    // Stored in the field before the request so handler codes 3 and 4 can dismiss
                    // it.
                    SyncTimerActivity.this.dialog = Tooles.createLoadingDialog(SyncTimerActivity.this, getString(R.string.s_waiting));
                    SyncTimerActivity.this.dialog.show();
                    String ids = "";
                    for (SyncTimeList entity : chooseData) {
                        // Joins ids with commas and no trailing separator: ids 7, 12 and 30 become
                        // "7,12,30".
                        if (ids.length() < 1) {
                            ids = "" + entity.getId();
                        } else {
                            ids = ids + "," + entity.getId();
                        }
                    }
                    syncDatas(ids);
                }

                @Override
                public void qx() {
                }
            });
        } else {
            SmallDialog.createTipDialog(SyncTimerActivity.this, getString(R.string.sync_hint_timing));
        }
    }

    private void syncDatas(String ids) {
        IntefaceManager.sendIssueSyncScene(ids, handler);
    }

    public void allChooseAction(View view) {
        // Cleared first so select-all never adds the same entity twice.
        chooseData.clear();
        if (isAllSelect == true) {
            isAllSelect = false;
            _Binding.tvAllSelect.setText(getString(R.string.s_allselect));
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    SyncTimeList entity = datas.get(i);
                    entity.setChoose(false);
                    datas.set(i, entity);
                }
            }
            chooseData.clear();
        } else {
            isAllSelect = true;
            _Binding.tvAllSelect.setText(getString(R.string.s_unallselect));
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    SyncTimeList entity = datas.get(i);
                    entity.setChoose(true);
                    datas.set(i, entity);
                }
                // Select-all covers only rows loaded so far; pages fetched later are not added.
                chooseData.addAll(datas);
            }
        }
        // Recomputed from the list size rather than adjusted, so the counter matches chooseData
        // after either branch.
        allCode = chooseData.size();
        _Binding.tvSycnCode.setText(allCode + "");
        adapter.notifyDataSetChanged();
    }
}
