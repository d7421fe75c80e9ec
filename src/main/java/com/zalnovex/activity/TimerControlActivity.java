/*
 * Lists timers page by page for the current project, filtered by timer kind, enabled status and
 * MAC, and lets the user open, create or delete them. Every search, filter, refresh and load-more
 * handler resets or advances page, clears selection as needed and calls getDatas, which posts a
 * paged form request. The result comes back through handlerMessage, which updates the adapter, the
 * paging flag and the spinners. Delete mode is entered from the more popup; items are toggled into
 * chooseData, and deleteAction sends their mac_autoId pairs, with a successful delete reloading
 * from page one. Because datas is the adapter's backing list, each change to it is followed by
 * notifyDataSetChanged.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.databinding.ActTimerControlBinding;
import com.zalnovex.adapter.TimerControlAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.interfaces.TimerItemListener;
import com.zalnovex.model.TimingList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.DevicesPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 定时器管理页
 */
public class TimerControlActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActTimerControlBinding _Binding;
    private TimerControlAdapter adapter;
    private HandlerUtil.HandlerMessage handler;
    /**
     * True while the last response filled a whole page, so load-more may request another;
     * handlerMessage recomputes it and onLoad checks it.
     */
    private boolean isLoad = true;
    /**
     * MAC filter sent with every request; getDatas upper-cases it when it is longer than one
     * character, and an empty string sends no MAC value.
     */
    private String searchMac = "";
    public int type = 0;//0为常规定时，1为经纬度定时
    private String typeName = "";
    /**
     * Status filter value sent as it stands: empty, "true" or "false", set only from the status
     * popup.
     */
    private String status = "";
    private String statuName = "";
    /**
     * Loading dialog shown while a delete is in flight; handlerMessage dismisses it on what 3 or
     * 4.
     */
    private Dialog dialog = null;
    /**
     * One-based page number; getDatas fixes pageSize at 20, and handlerMessage compares the size
     * of datas against page * 20.
     */
    private int page = 1;//列表页码
    private boolean isSelectTimer = false;//是否全选
    public boolean isSelect = false;//是否显示可选框
    public boolean isDelete = false;//是否删除项目
    /**
     * Backing list shared with the adapter and handed to the list request; every reset clears it,
     * while load-more keeps it.
     */
    private List<TimingList> datas = new ArrayList<>();
    /**
     * Items picked in delete mode; it holds the same objects stored in datas, so a tap that
     * unselects one can remove it directly.
     */
    private List<TimingList> chooseData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(TimerControlActivity.this, R.layout.act_timer_control);
        StatusBarUtil.setStatusBarLightMode(this, -1);

        // Routes request results back to handlerMessage on this activity.
        handler = new HandlerUtil.HandlerMessage(this);

        init();
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shared static flag; it is cleared before reloading so one setting causes one reload,
        // starting again from page one without the full loading overlay.
        if (StaticDatas.isRefresh) {
            StaticDatas.isRefresh = false;
            datas.clear();
            page = 1;
            getDatas(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping queued messages keeps a late response from reaching handlerMessage and touching
        // views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     * 初始化基本数据
     */
    private void init() {

        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);// 刷新监听。
        _Binding.refreshLayout.setOnLoadListener(onLoad);
        // The spinner is shown before the first request and stays until handlerMessage receives
        // what 1.
        _Binding.refreshLayout.setRefreshing(true);
        adapter = new TimerControlAdapter(TimerControlActivity.this, datas);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(TimerControlActivity.this));
        _Binding.rvList.setAdapter(adapter);
        // Initial labels handed to the type and status popups as the current choice.
        typeName = getString(R.string.control_tig5);
        statuName = getString(R.string.mac_all);

        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The Enter key release, or the search action with no key event, starts a
                    // search, so the down and up events of one press fetch only once. Returning
                    // true consumes both.
                    if ((null == event && actionId == EditorInfo.IME_ACTION_SEARCH) || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                        int action = null == event ? KeyEvent.ACTION_UP : event.getAction();
                        if (action == KeyEvent.ACTION_UP) {
                            searchMac = _Binding.edSearch.getText().toString();
                            page = 1;
                            _Binding.btnAllbox.setText("全选");
                            datas.clear();
                            chooseData.clear();
                            getDatas(false);
                        }
                    } else {
                        return false;
                    }

                    return true;
                }
                return false;
            }
        });
        // Clearing the field drops the MAC filter and any selection, then reloads page one with
        // the full loading overlay.
        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                searchMac = "";
                datas.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                isSelectTimer = false;
                _Binding.btnAllbox.setText("全选");
                chooseData.clear();
                getDatas(true);
            }
        });
        adapter.setOnItemClickListener(new TimerItemListener() {
            @Override
            public void itemClick(View view, int position) {
                // In delete mode a tap toggles the item's choose flag and keeps chooseData in
                // step, and unselecting any item also turns off select-all. Outside delete mode it
                // opens the editor that matches the current type, passing the tapped item and type
                // 2.
                try {
                    if (datas != null && datas.size() > 0) {
                        TimingList item = datas.get(position);
                        if (isDelete) {
                            if (!item.isChoose()) {
                                item.setChoose(true);
                                datas.set(position, item);
                                chooseData.add(datas.get(position));
                            } else {
                                item.setChoose(false);
                                datas.set(position, item);
                                chooseData.remove(datas.get(position));
                                isSelectTimer = false;
                                _Binding.btnAllbox.setText("全选");
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if(type == 0) {
                                Intent intent = new Intent(TimerControlActivity.this, AddBuiltTimerActivity.class);
                                intent.putExtra("TimingList", item);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(TimerControlActivity.this, AddLatitudeTimerActivity.class);
                                intent.putExtra("TimingList", item);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void itemDelSelect(boolean isSlect, int position) {
                if (datas != null && datas.size() > 0) {
                    TimingList item = datas.get(position);
                    if (isDelete) {
                        if (!item.isChoose()) {
                            item.setChoose(true);
                            datas.set(position, item);
                            chooseData.add(datas.get(position));
                        } else {
                            item.setChoose(false);
                            datas.set(position, item);
                            chooseData.remove(datas.get(position));
                            isSelectTimer = false;
                            _Binding.btnAllbox.setText("全选");
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void itemAction(boolean isSlect, int position) {

            }
        });

        getDatas(true);
    }

    /**
     * Pull-to-refresh restarts from page one; isLoad is set back to true so load-more works again
     * once the reload returns.
     */
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            isLoad = true;
            page = 1;
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            isSelectTimer = false;
            _Binding.btnAllbox.setText("全选");
            chooseData.clear();
            getDatas(false);
        }
    };

    /**
     * Load-more asks for the next page only while isLoad is true, otherwise it just stops the
     * loading indicator. Unlike refresh, datas is not cleared here.
     */
    XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            if (isLoad) {
                page++;
                isSelectTimer = false;
                _Binding.btnAllbox.setText("全选");
                getDatas(false);
            } else {
                _Binding.refreshLayout.setLoading(false);
            }
        }
    };

    /**
     * Same toggle as the adapter listener, but outside delete mode it opens AddBuiltTimerActivity
     * whatever the type.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            L.i("position=" + position);
            try {
                if (datas != null && datas.size() > 0) {
                    TimingList item = datas.get(position);
                    if (isDelete) {
                        if (!item.isChoose()) {
                            item.setChoose(true);
                            datas.set(position, item);
                            chooseData.add(datas.get(position));
                        } else {
                            item.setChoose(false);
                            datas.set(position, item);
                            chooseData.remove(datas.get(position));
                            isSelectTimer = false;
                            _Binding.btnAllbox.setText("全选");
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        Intent intent = new Intent(TimerControlActivity.this, AddBuiltTimerActivity.class);
                        intent.putExtra("TimingList", item);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Builds the paged form for the current filters; isShow only controls the full-screen loading
     * overlay, not whether the request is sent.
     */
    private void getDatas(boolean isShow) {
        if (isShow) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        // Single-character input is left as typed; anything longer is upper-cased and stored back
        // into searchMac, so the search box text and the filter can differ in case.
        if (searchMac != null && searchMac.length() > 1) {
            searchMac = searchMac.toUpperCase();
        }
        // Without a project code nothing is sent, so no what 1 arrives to stop the spinner or hide
        // the overlay.
        if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() >= 1) {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("pageNo", page + "");
            builder.add("pageSize", "20");
            // Only type 1 adds a type field; type 0 sends none.
            if (type == 1) {
                builder.add("type", "2,3");
            }
            builder.add("status", status);
            builder.add("mac", searchMac);
            builder.add("projectCode", StaticDatas.ProjectCode);
            builder.add("Content-Type", "application/json");
            // datas goes along with the request, and the what 1 branch of handlerMessage reads its
            // size afterwards to decide paging.
            IntefaceManager.sendTimingList(builder, datas, handler);
        }
    }

    /**
     * Reused buffer for the on-screen position of llTag in the three popup actions.
     */
    private int[] location = new int[2];

    /**
     * 选择MAC列表
     *
     * @param view
     */
    public void deviceAction(View view) {

        _Binding.llTag.getLocationOnScreen(location);
        // The popup height is the space below the filter bar: root height minus the bar's screen
        // y, a 10 px margin and the bar's height; e.g. 1920 - 300 - 10 - 120 = 1490.
        int height = (_Binding.llAllView.getHeight() - (location[1]) - 10 - _Binding.llTag.getHeight());
        DevicesPopupWindow devices = new DevicesPopupWindow(this, view, height,searchMac,"1", _Binding.tvMac, _Binding.ivMac);
        devices.setListPopupListener(macListener);
        devices.show();
    }

    ListPopupListener macListener = new ListPopupListener() {

        @Override
        public void onPopupListener(String nickName, int maType) {
            // The picked MAC becomes both the search text and the filter, and the list reloads
            // from page one with the overlay; selection state is left as it was.
            searchMac = nickName;
            _Binding.edSearch.setText(searchMac);
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            datas.clear();
            page = 1;
            getDatas(true);
        }
    };

    public void moreAction(View view) {

        ControlPopupWindow controlPopupWindow = new ControlPopupWindow(TimerControlActivity.this, view, 5);
        controlPopupWindow.setPopupListener(popupListener);
        controlPopupWindow.show();
    }

    PopupListener popupListener = new PopupListener() {

        @Override
        public void onPopupClick(String type, int typeInt) {
            // Index 0 opens a new regular timer and 1 a new latitude timer, both with extra type
            // 1. Index 2 enters delete mode by setting the public flags, swapping the more icon
            // for the done button and showing the delete bar.
            switch (typeInt) {
                case 0:
                    Intent timingAgree = new Intent(TimerControlActivity.this, AddBuiltTimerActivity.class);
                    timingAgree.putExtra("type", 1);
                    startActivity(timingAgree);
                    break;
                case 1:
                    Intent timing = new Intent(TimerControlActivity.this, AddLatitudeTimerActivity.class);
                    timing.putExtra("type", 1);
                    startActivity(timing);
                    break;
                case 2:
                    isDelete = true;
                    isSelect = true;
                    _Binding.ivMore.setVisibility(View.GONE);
                    _Binding.tvComplete.setVisibility(View.VISIBLE);
                    _Binding.rlDelete.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
    /**
     * 完成
     */
    public void completeAction(View view) {
        // Leaving delete mode clears every choose flag and chooseData, so the next entry into
        // delete mode starts with nothing selected.
        _Binding.ivMore.setVisibility(View.VISIBLE);
        _Binding.tvComplete.setVisibility(View.GONE);
        _Binding.rlDelete.setVisibility(View.GONE);
        for(int i = 0; i < this.datas.size(); ++i) {
            TimingList item = this.datas.get(i);
            if(item.isChoose()) {
                item.setChoose(false);
                this.datas.set(i, item);
            }
        }
        this.isDelete = false;
        this.isSelect = false;
        chooseData.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void typeAction(View view) {

        _Binding.llTag.getLocationOnScreen(location);
        int height = (_Binding.llAllView.getHeight() - (location[1]) - 10 - _Binding.llTag.getHeight());
        CheckListPopupWindow popupWindow = new CheckListPopupWindow(this, view, height, _Binding.tvType, _Binding.ivType, typeName,
                new String[]{getString(R.string.control_tig5), getString(R.string.control_tig7)});
        popupWindow.setListPopupListener(typePopup);
        popupWindow.show();
    }

    ListPopupListener typePopup = new ListPopupListener() {
        @Override
        public void onPopupListener(String name, int id) {
            // The popup index becomes type directly, so index 0 is regular and 1 latitude; a
            // change resets search, selection and paging and reloads with the overlay.
            type = id;
            typeName = name;
            chooseData.clear();
            isSelectTimer = false;
            _Binding.btnAllbox.setText("全选");
            isLoad = true;
            searchMac = "";
            _Binding.edSearch.setText(searchMac);
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            page = 1;
            getDatas(true);
        }
    };

    public void stateAction(View view) {

        _Binding.llTag.getLocationOnScreen(location);
        int height = (_Binding.llAllView.getHeight() - (location[1]) - 10 - _Binding.llTag.getHeight());
        CheckListPopupWindow popupWindow = new CheckListPopupWindow(this, view, height, _Binding.tvState, _Binding.ivState, statuName,
                getResources().getStringArray(R.array.deviceStatus));
        popupWindow.setListPopupListener(statePopup);
        popupWindow.show();
    }

    ListPopupListener statePopup = new ListPopupListener() {

        @Override
        public void onPopupListener(String name, int id) {

            // Index order follows R.array.deviceStatus: 0 sends an empty status, 1 sends "true"
            // and 2 sends "false"; any other index keeps the previous status.
            switch (id) {
                case 0:
                    status = "";
                    break;
                case 1:
                    status = "true";
                    break;
                case 2:
                    status = "false";
                    break;
            }
            statuName = name;
            chooseData.clear();
            isSelectTimer = false;
            _Binding.btnAllbox.setText("全选");
            isLoad = true;
            searchMac = "";
            _Binding.edSearch.setText(searchMac);
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            page = 1;
            getDatas(true);
        }
    };

    /**
     * 多选按钮
     */
    public void allChooseAction(View view) {
        // Clearing first keeps items picked one by one from being added twice when select-all adds
        // the whole list.
        chooseData.clear();
        if (this.isSelectTimer) {
            this.isSelectTimer = false;
            this._Binding.btnAllbox.setText("全选");
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    TimingList item = datas.get(i);
                    item.setChoose(false);
                    datas.set(i,item);
                }
            }
            chooseData.clear();
        } else {
            this.isSelectTimer = true;
            this._Binding.btnAllbox.setText("全不选");
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    TimingList item = datas.get(i);
                    item.setChoose(true);
                    datas.set(i,item);
                }
                // Only rows already loaded are selected; a page fetched later by onLoad arrives
                // while the flag and button are reset to select-all.
                chooseData.addAll(datas);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除
     *
     * @param view
     */
    public void deleteAction(View view) {
        // With nothing chosen, only a tip dialog appears; otherwise confirmation shows the waiting
        // dialog, builds the id list and sends the delete.
        if (chooseData != null && chooseData.size() >= 1) {
            SmallDialog dialog = new SmallDialog();
            dialog.createBoxDialog(TimerControlActivity.this, getString(R.string.dialog_tip), getString(R.string.timer_delete_time));
            dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    TimerControlActivity.this.dialog = Tooles.createLoadingDialog(TimerControlActivity.this, getString(R.string.s_waiting));
                    TimerControlActivity.this.dialog.show();
                    String macs_strs = "";
                    // Each chosen item becomes mac_autoId, joined with commas; e.g. AB12 with id 5
                    // and CD34 with id 9 give AB12_5,CD34_9.
                    for (TimingList item : chooseData) {
                        if (macs_strs.length() < 1) {
                            macs_strs = item.getMac() + "_" + item.getAutoId();
                        } else {
                            macs_strs = macs_strs + "," + item.getMac() + "_" + item.getAutoId();
                        }
                    }

                    deleteDatas(macs_strs);
                }

                @Override
                public void qx() {

                }
            });
        } else {
            SmallDialog.createTipDialog(TimerControlActivity.this, getString(R.string.timer_delete_timing));
        }

    }

    /**
     * Sends the joined id list as one form field; the outcome is handled in handlerMessage.
     */
    private void deleteDatas(String macs_strs) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("mac_autoids", macs_strs);
        IntefaceManager.sendTimingDelTiming(builder, handler);
    }

    @Override
    public void handlerMessage(Message msg) {

        switch (msg.what) {
            case 1:
                // A full page means more rows may exist, so the size must reach page * 20. For
                // example, page 2 with 40 rows gives 40 > 39, so load-more stays on, while 35 rows
                // turns it off.
                if (datas != null && datas.size() > page * 20 - 1) {
                    isLoad = true;
                } else {
                    isLoad = false;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.refreshLayout.setLoading(false);
                _Binding.rlLoading.setVisibility(View.GONE);
                // The empty-state text shows only when no rows are loaded at all, not when a later
                // page comes back empty.
                if (datas != null && datas.size() >= 1) {
                    _Binding.tvNodata.setVisibility(View.GONE);
                } else {
                    _Binding.tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            // A non-null obj is an error text shown in a tip dialog, and selection is kept; null
            // means success, which clears selection and reloads page one.
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    SmallDialog.createTipDialog(TimerControlActivity.this, (String) msg.obj);
                } else {
                    ToastUtils.showCenterViewToast(this, getString(R.string.s_submitted), 0);
                    chooseData.clear();
                    isSelectTimer = false;
                    _Binding.btnAllbox.setText("全选");
                    datas.clear();
                    page = 1;
                    getDatas(false);
                }
                break;
            // Only dismisses the loading dialog and shows a network-error toast; paging, the
            // refresh spinner and the overlay are left untouched.
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                break;
        }
    }
}
