/*
 * Shows a paged list of timers for the current project code, fifteen rows per request, with a
 * search by mac, pull-to-refresh, load-more and a delete mode with multiple selection. Each load
 * goes through getDatas, which hands the shared datas list and the handler to IntefaceManager;
 * replies arrive in handlerMessage as message codes, which update the paging flags and the list
 * widgets. The page, datas, chooseData, allCode and isDelete fields are shared by the search,
 * refresh, click, check and delete paths, so each path resets them together before reloading.
 * Changing the list from another screen only takes effect here when StaticDatas.isRefresh is set
 * before onResume.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.BuiltInTimerAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.TimingList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class BuiltInTimerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoListView.OnLoadListener, HandlerUtil.OnReceiveMessage {

    private LinearLayout loadingbg;
    private TextView tvDelete, tvDeleteCode;
    private ImageView ivDelete;
    private ClearableEditText edSearch;
    private AutoListView listview;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CheckBox allCbMac;
    private RelativeLayout rlAllbox;

    private BuiltInTimerAdapter adapter;
    private List<TimingList> datas = new ArrayList<>();
    private List<TimingList> chooseData = new ArrayList<>();
    /**
     * The page is 1-based and is sent as the "page" parameter; refresh and search reset it to 1,
     * while onLoad advances it.
     */
    private int page = 1;
    private String searchmac = "";
    /**
     * isFrist causes the list to scroll back to the top after the first non-empty load following a
     * reset; isMore controls whether load-more stays enabled.
     */
    private boolean isFrist = true, isMore = true;
    /**
     * isPost blocks a second search while a list request is pending; a search sets it to false,
     * and message codes 1 and 2 set it back to true.
     */
    private boolean isPost = true;
    private HandlerUtil.HandlerMessage handler;
    private Dialog dialog = null;
    private LinearLayout llDelete;
    /**
     * While isDelete is true, item taps and checkbox events change the selection instead of
     * opening the editor.
     */
    public boolean isDelete = false;
    /**
     * allCode is the count shown on the delete button and is kept in step with chooseData by every
     * add, remove, select-all and reset.
     */
    private int allCode = 0;

    @Override
    public void handlerMessage(Message msg) {
        // Code 1 is handled as a finished list load, code 2 as a load that returns nothing more,
        // code 3 as a reply to a delete request that shows a message, and code 4 only closes the
        // wait dialog.
        switch (msg.what) {
            case 1:
                try {
                    int pagesize = 15;
                    // More pages are assumed whenever the list holds at least page times 15 rows.
                    // For example, on page 2 with 30 rows isMore is true, and with 27 rows it is
                    // false. A total that is an exact multiple of 15 therefore leaves load-more on
                    // for one extra, empty request.
                    if (datas.size() > page * pagesize - 1) {
                        isMore = true;
                    } else {
                        isMore = false;
                    }
                } catch (Exception e) {

                }
                isPost = true;
                adapter.notifyDataSetChanged();
                if (isFrist) {
                    if (datas != null) {
                        if (datas.size() > 0) {
                            listview.setSelection(0);
                            isFrist = false;
                        }
                    }
                }
                listview.onLoadComplete();
                listview.setLoadEnable(isMore, true);
                swipeRefreshLayout.setRefreshing(false);
                loadingbg.setVisibility(View.GONE);
                break;
            case 2:
                isPost = true;
                listview.onLoadComplete();
                listview.setLoadEnable(false, true);
                swipeRefreshLayout.setRefreshing(false);
                loadingbg.setVisibility(View.GONE);
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // If the "mesage" text is longer than one character, it is shown in a tip dialog;
                // otherwise a generic "submitted" toast is shown. Either way the list is then
                // reloaded from page 1.
                Bundle data = msg.getData();
                String mesage = data.getString("mesage");
                if (mesage != null && mesage.length() > 1) {
                    Tooles.createTipDialog1(BuiltInTimerActivity.this, mesage);
                } else {
                    ToastUtils.showCenterViewToast(BuiltInTimerActivity.this, getString(R.string.toast_submitted), Toast.LENGTH_SHORT);
                }
                onRefresh();
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_builtintimer);
        // The handler must exist before initdata, because initdata calls getDatas, and getDatas
        // passes the handler to the request.
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initdata();
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is cleared before reloading, so one setting of the flag causes only one
        // reload, even across several resumes.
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
        // Pending messages are dropped so that a reply arriving after the screen is gone does not
        // touch its views.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    private void initView() {
        loadingbg = findViewById(R.id.loadingbg);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        allCbMac = findViewById(R.id.cb_maclinlist);
        edSearch = findViewById(R.id.ed_search);
        ivDelete = findViewById(R.id.iv_delete);
        tvDelete = findViewById(R.id.tv_delete);
        tvDeleteCode = findViewById(R.id.tv_delete_code);
        rlAllbox = findViewById(R.id.rl_allbox);
        llDelete = findViewById(R.id.ll_delete);
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Searches on a real Enter key event, or on the search action, which comes with a
                // null event. Any other action with a null event is passed on.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent == null && i != EditorInfo.IME_ACTION_SEARCH) {
                        return false;
                    }
                    if (keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {// 修改回车键功能
                        if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            // When isPost is false, the key is still consumed, but the search is
                            // skipped until the previous request has answered.
                            if (isPost) {
                                searchmac = edSearch.getText().toString();
                                page = 1;
                                // Both branches reset the same state; an empty search text simply
                                // reloads the unfiltered list.
                                if (searchmac != null && searchmac.length() > 0) {
                                    datas.clear();
                                    allCbMac.setChecked(false);
                                    chooseData.clear();
                                    isFrist = true;
                                    getDatas(false);
                                } else {
                                    datas.clear();
                                    allCbMac.setChecked(false);
                                    chooseData.clear();
                                    isFrist = true;
                                    getDatas(false);
                                }
                                isPost = false;
                            }
                            return true;
                        } else {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                // Clearing the text reloads the unfiltered list with the full-screen loading view.
                // It does not check isPost and does not reset allCode.
                searchmac = "";
                datas.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                allCbMac.setChecked(false);
                chooseData.clear();
                getDatas(true);
            }
        });
        listview = findViewById(R.id.listview);
        listview.setOnLoadListener(this);
        listview.setOnItemClickListener(onItemClickListener);
    }

    /**
     * A row tap in delete mode toggles that row's selection; outside delete mode it opens
     * AddBuiltTimerActivity in edit mode with the tapped timer.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            try {
                if (datas != null && datas.size() > 0) {
                    // The row position is shifted by one before it is used as a list index. A tap
                    // at position 0 asks for index -1, and the exception is absorbed by the catch
                    // block, so nothing happens.
                    TimingList timingList = datas.get(i - 1);
                    if (isDelete) {
                        if (!timingList.isChoose()) {
                            timingList.setChoose(true);
                            datas.set(i - 1, timingList);
                            chooseData.add(datas.get(i - 1));
                            allCode += 1;
                        } else {
                            timingList.setChoose(false);
                            datas.set(i - 1, timingList);
                            // Removal from chooseData uses the list's equality lookup, and any
                            // deselection also unticks the select-all box, since not every row is
                            // chosen any more.
                            chooseData.remove(datas.get(i - 1));
                            allCbMac.setChecked(false);
                            allCode -= 1;
                        }
                        adapter.notifyDataSetChanged();
                        tvDeleteCode.setText(getString(R.string.timer_delete) + "（" + allCode + "）");
                    } else {
                        Intent intent = new Intent(BuiltInTimerActivity.this, AddBuiltTimerActivity.class);
                        intent.putExtra("TimingList", timingList);
                        intent.putExtra("type", 2);//1.是添加，2.是修改
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    private void initdata() {
        adapter = new BuiltInTimerAdapter(this, datas);
        listview.setAdapter(adapter);
        // Handles the adapter's per-row checkbox. Unlike the row click, the position is used as
        // the index with no offset, and nothing happens outside delete mode.
        adapter.setItemCheckListener(new ItemCheckListener() {
            @Override
            public void itemCheck(int position) {
                if (datas != null && datas.size() > 0) {
                    TimingList timingList = datas.get(position);
                    if (isDelete) {
                        if (!timingList.isChoose()) {
                            timingList.setChoose(true);
                            datas.set(position, timingList);
                            chooseData.add(datas.get(position));
                            allCode += 1;
                        } else {
                            timingList.setChoose(false);
                            datas.set(position, timingList);
                            chooseData.remove(datas.get(position));
                            allCbMac.setChecked(false);
                            allCode -= 1;
                        }
                        adapter.notifyDataSetChanged();
                        tvDeleteCode.setText(getString(R.string.timer_delete) + "（" + allCode + "）");
                    }
                }
            }
        });
        // The first load shows the full-screen loading view. Later loads rely on the refresh
        // spinner or on the list footer instead.
        getDatas(true);
    }

    private void getDatas(boolean isLoading) {
        if (isLoading) {
            loadingbg.setVisibility(View.VISIBLE);
        }
        // Search text of two or more characters is uppercased before it is sent and stored back in
        // searchmac. For example, "ab" becomes "AB", while a single "a" is sent as typed.
        if (searchmac != null) {
            if (searchmac.length() > 1) {
                searchmac = searchmac.toUpperCase();
            }
        }
        String code = StaticDatas.ProjectCode;
        RequestParams params = new RequestParams();
        params.put("page", page);
        // The rows value must match the page size of 15 used in handlerMessage; otherwise the
        // isMore test would misjudge whether another page exists.
        params.put("rows", 15);
        params.put("mac", searchmac);
        params.put("projectCode", code);
        params.put("Content-Type", "application/json");
        // The request receives the datas list itself and the handler, and the results are expected
        // to be added to that list before code 1 arrives.
        IntefaceManager.sendTimingList(IntefaceManager.form(params), datas, handler);
    }

    /**
     * Opens the editor in add mode (type 1) without a timer, as opposed to type 2, which the row
     * click uses for editing.
     */
    public void addAction(View view) {
        Intent intent = new Intent(this, AddBuiltTimerActivity.class);
        intent.putExtra("type", 1);//1.是添加，2.是修改
        startActivity(intent);
    }

    public void backAction(View view) {
        finish();
    }

    /**
     * Resets paging, selection, the select-all box and the delete count before reloading page 1.
     * It runs on a pull gesture and also after each code 3 reply.
     */
    @Override
    public void onRefresh() {
        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        allCbMac.setChecked(false);
        chooseData.clear();
        allCode = 0;
        tvDeleteCode.setText(getString(R.string.timer_delete) + "（0）");
        getDatas(false);
    }

    /**
     * Only the page number and the select-all box change. Rows already chosen stay in chooseData
     * and stay counted while the next page is appended.
     */
    @Override
    public void onLoad(View view) {
        page += 1;
        allCbMac.setChecked(false);
        getDatas(false);
    }

    /**
     * 切换删除模式
     */
    public void deleteSwitchAction(View view) {
        // Leaving delete mode clears every row's chosen flag and the selection count. Entering it
        // only shows the delete controls and keeps any existing count.
        if (isDelete) {
            for (int i = 0; i < datas.size(); i++) {
                TimingList timingList = datas.get(i);
                if (timingList.isChoose()) {
                    timingList.setChoose(false);
                    datas.set(i, timingList);
                }
            }
            ivDelete.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            rlAllbox.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);
            tvDeleteCode.setText(getString(R.string.timer_delete) + "（0）");
            isDelete = false;
            allCode = 0;
            chooseData.clear();
            adapter.notifyDataSetChanged();
        } else {
            isDelete = true;
            ivDelete.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            rlAllbox.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.VISIBLE);
            tvDeleteCode.setText(getString(R.string.timer_delete) + "（" + allCode + "）");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除操作
     */
    public void deleteAction(View view) {
        // The confirmation dialog only appears if at least one row is chosen; otherwise a tip
        // dialog asks the user to pick timers.
        if (chooseData != null && chooseData.size() >= 1) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_message));
            builder.setMessage(getString(R.string.dialog_delete_time));
            builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // The loading dialog is stored in the field so that message code 3 or 4 can
                    // dismiss it when the delete reply arrives.
                    dialog = Tooles.createLoadingDialog(BuiltInTimerActivity.this, getString(R.string.dialog_wait_moment));
                    dialog.show();
                    String deleteList = "";
                    // Builds a comma-separated list of mac and autoId pairs joined by "_". For
                    // example, timers with mac M1 and autoId 5 and mac M2 and autoId 9 give
                    // "M1_5,M2_9".
                    for (TimingList timingList : chooseData) {
                        if (deleteList.length() < 1) {
                            deleteList = timingList.getMac() + "_" + timingList.getAutoId();
                        } else {
                            deleteList = deleteList + "," + timingList.getMac() + "_" + timingList.getAutoId();
                        }
                    }
                    deleteDatas(deleteList);
                }
            });
            builder.create().show();
        } else {
            Tooles.createTipDialog1(BuiltInTimerActivity.this, getString(R.string.str_delete_timing));
        }
    }

    private void deleteDatas(String deleteList) {
        RequestParams params = new RequestParams();
        // The entire selection is sent in a single "mac_autoids" parameter, and the reply comes
        // back through the same handler as the list loads.
        params.put("mac_autoids", deleteList);
        params.put("Content-Type", "application/json");
        IntefaceManager.sendTimingDelTiming(IntefaceManager.form(params), handler);
    }

    public void allChooseAction(View view) {
        // The selection is rebuilt from scratch: when the box is ticked, every loaded row is
        // marked and copied into chooseData; when unticked, every row is cleared.
        chooseData.clear();
        if (allCbMac.isChecked()) {
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    TimingList timingList = datas.get(i);
                    timingList.setChoose(true);
                    datas.set(i, timingList);
                }
                chooseData.addAll(datas);
            }
        } else {
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    TimingList timingList = datas.get(i);
                    timingList.setChoose(false);
                    datas.set(i, timingList);
                }
            }
            chooseData.clear();
        }
        // The count is taken from the rebuilt list, so it equals the number of rows loaded so far,
        // not rows on pages that have not been fetched.
        allCode = chooseData.size();
        tvDeleteCode.setText(getString(R.string.timer_delete) + "（" + allCode + "）");
        adapter.notifyDataSetChanged();
    }
}
