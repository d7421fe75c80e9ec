/*
 * Shows a paged list of controller channels (mac lines) with filters for online status, switch
 * state and mac, and lets the user switch the selected channels on or off in one batch. Every
 * filter, search, refresh or resume reload resets pageNo to 1, clears datas and calls getDatas.
 * getDatas posts a 20-item page request, and its callback appends results, decides isLoad and
 * sends message 1 so handlerMessage can redraw the list. The batch actions join the selected items
 * into a "mac-chnlAddr" string, ask for confirmation, and pass it to IntefaceManager together with
 * the handler. Replies 3 and 4 then close the loading dialog and show a toast.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zalnovex.activity.databinding.ActMaclinelistBinding;
import com.zalnovex.adapter.MacLineAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.model.MaclineData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.DevicesPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Implements HandlerUtil.OnReceiveMessage so the handler built in onCreate passes its messages to
 * handlerMessage below.
 */
public class MacLineActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActMaclinelistBinding _Binding;
    /**
     * Must exist before init() runs, because getDatas hands it to IntefaceManager and its HTTP
     * callback posts to it.
     */
    private HandlerUtil.HandlerMessage handler;
    /**
     * Holds every page loaded so far, in the same order the adapter shows, so click and check
     * positions index straight into it.
     */
    private List<MaclineData.Bean> datas = new ArrayList<>();
    private MacLineAdapter adapter = null;
    /**
     * Checked by onLoad before it fetches another page; getDatas' callback sets it true only after
     * a full page.
     */
    private boolean isLoad = true;//是否允许上拉刷新
    private boolean isAllSelect = false;//是否全选
    private String stateName = "";//检索条件（合分闸状态名称）
    private String onOrOff = "";//合分闸状态，true：合闸，false:分闸，“”：不查询
    private String onlineStats = "";//在线状态，""-全部，1在线，0离线，-1脱线
    private String macStateName = "";//控制器在线状态检索(全部，在线、离线、脱线)
    private String searchMac = "";//检索条件（mac）
    /**
     * 1-based page index; reset to 1 whenever datas is cleared and raised only by onLoad.
     */
    private int pageNo = 1;
    /**
     * Loading dialog shown after a batch command is confirmed; messages 3 and 4 dismiss it.
     */
    private Dialog dialog = null;

    //列表项点击处理事件
    RvOnItemClickLitener addrClickListener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            // StaticDatas.macName is set as a shared value before the detail screen is started
            // with this item's address, mac and name.
            if (datas != null && datas.size() > 0) {
                StaticDatas.macName = datas.get(position).getName();
                Intent intent = new Intent(MacLineActivity.this, SwitchDetailActivity.class);
                intent.putExtra("addr", datas.get(position).getChnlAddr());
                intent.putExtra("mac", datas.get(position).getMac());
                intent.putExtra("macName", datas.get(position).getName());
                intent.putExtra("label", 2);
                startActivity(intent);
            }
        }
    };
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stops pull-up loading while the list is empty; the callback of the getDatas call
            // below sets it again.
            isLoad = false;
            pageNo = 1;
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Passes false because the swipe spinner is already showing, so the rlLoading overlay
            // is not needed.
            getDatas(false);
        }
    };
    XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // Example: page 1 returned 20 items, so isLoad is true and page 2 is fetched; had it
            // returned 13, only the load indicator would be turned off.
            if (isLoad) {
                //加载下一页
                pageNo++;
                getDatas(false);
            } else {
                _Binding.refreshLayout.setLoading(false);
            }
        }
    };
    /**
     * Reused buffer for getLocationOnScreen in the popup actions.
     */
    private int[] location = new int[2];
    ListPopupListener macStatePopup = new ListPopupListener() {
        @Override
        public void onPopupListener(String name, int action) {
            // Action indexes follow the row order built in macStateAction: 0 all, 1 online, 2
            // offline, 3 the fourth state; any other index leaves onlineStats unchanged.
            switch (action) {
                case 0:
                    onlineStats = "";//""-全部，1在线，0离线，-1脱线
                    break;
                case 1:
                    onlineStats = "1";
                    break;
                case 2:
                    onlineStats = "0";
                    break;
                case 3:
                    onlineStats = "-1";
                    break;
            }
            // Kept so the next popup opens with this row marked, since macStateAction passes it
            // back in.
            macStateName = name;
            isLoad = true;
            // Picking a status drops any mac search but keeps the switch-state filter.
            searchMac = "";
            _Binding.edSearch.setText(searchMac);
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageNo = 1;
            getDatas(true);
        }
    };
    ListPopupListener statePopup = new ListPopupListener() {
        @Override
        public void onPopupListener(String name, int action) {
            // Indexes follow stateAction's rows: 0 all, 1 on (he), 2 off (fen).
            switch (action) {
                case 0:
                    onOrOff = "";//true：合闸，false:分闸，“”：不查询
                    break;
                case 1:
                    onOrOff = "true";
                    break;
                case 2:
                    onOrOff = "false";
                    break;
            }
            stateName = name;
            isLoad = true;
            searchMac = "";
            _Binding.edSearch.setText(searchMac);
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageNo = 1;
            getDatas(true);
        }
    };
    ListPopupListener macListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String addr, int mun) {
            // The selected address becomes the mac filter; the second argument is ignored.
            searchMac = addr;
            _Binding.edSearch.setText(searchMac);
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageNo = 1;
            getDatas(true);
        }
    };
    /**
     * 用来存储要控制的mac和地址
     */
    private String macAddr = "";
    /**
     * Set in the confirm callback and read by message 3 to choose the success text; any value
     * other than 11 shows the off message.
     */
    private int isFenHe = 0;//11-合闸，1-分闸

    @Override
    public void handlerMessage(android.os.Message msg) {
        // Message 1 is sent by getDatas' callback; 3 means batch success, 4 an error, 8 carries
        // the address totals.
        switch (msg.what) {
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A string payload is shown as the error; with no payload a generic network-error
                // toast is used.
                if (msg.obj != null) {
                    ToastUtils.showTextToast(MacLineActivity.this, (String) msg.obj);
                } else {
                    ToastUtils.showLeftBottomViewToast(MacLineActivity.this, getString(R.string.http_network_error), 0);
                }
                break;
            case 1:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (_Binding.refreshLayout.isRefreshing()) {
                    _Binding.refreshLayout.setRefreshing(false);
                }
                // Ends the spinner, the pull-up indicator and the overlay together, whatever
                // started the load.
                _Binding.refreshLayout.setLoading(false);
                _Binding.rlLoading.setVisibility(View.GONE);
                // Shows the no-data text when nothing is loaded, for example after a search with
                // no matches.
                if (datas == null || datas.size() < 1) {
                    _Binding.tvNodata.setVisibility(View.VISIBLE);
                } else {
                    _Binding.tvNodata.setVisibility(View.GONE);
                }
                break;
            case 8:
                if (msg.obj != null) {
                    IsticallNumber.Bean obj = (IsticallNumber.Bean) msg.obj;
                    if (obj != null) {
                        _Binding.tvTotalAddr.setText(obj.getTotalAddr());
                        _Binding.tvOnlineAddr.setText(obj.getTotalOnlineAddr());
                        _Binding.tvOfflineAddr.setText(obj.getTotalOfflineAddr());
                    }
                }
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // 11 is the value the power-on confirm sets.
                if (isFenHe == 11) {
                    ToastUtils.showLeftBottomViewToast(MacLineActivity.this, getString(R.string.mac_batchhe_success), 0);
                } else {
                    ToastUtils.showLeftBottomViewToast(MacLineActivity.this, getString(R.string.mac_batchfen_success), 0);
                }
                break;
        }
    }

    /**
     * isLoading true shows the full overlay; it is used by filter and search, while refresh and
     * paging pass false.
     */
    private void getDatas(boolean isLoading) {
        if (isLoading) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        String date = null;
        String projectCode = StaticDatas.ProjectCode;
        // Returns before any request when no project code is set, so no message 1 follows and the
        // indicators turned on earlier are not cleared here.
        if (projectCode == null || projectCode.length() < 1) {
            return;
        }
        date = Tooles.getday();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("projectCode", projectCode);
        // The date from Tooles.getday is sent only when it is non-empty.
        if (date != null && date.length() > 0) {
            builder.add("date", date);
        }
        builder.add("Content-Type", "application/json");
        // The totals request goes out with every list fetch, page loads included.
        IntefaceManager.sendAlarmsNumber(builder, handler);
        // The page size "20" must match the 20 checked in onSucceed, or paging would stop early or
        // never stop.
        PostRequest post = (PostRequest) EasyHttp.post(this).api(new MaclineData()
                .setPageNo(pageNo).setPageSize("20").setMac(searchMac).setOnOrOff(onOrOff)
                .setProjectCode(projectCode).setOnlineStats(onlineStats));
        post.request(new HttpCallback<HttpData<MaclineData.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<MaclineData.Bean> result) {
                try {
                    // Starts false so an empty result or an exception ends paging; examples: 20
                    // items gives true, 7 gives false, 0 gives false.
                    isLoad = false;
                    if (result != null && result.getDatas() != null && result.getDatas().size() > 0) {
                        datas.addAll(result.getDatas());
                        isLoad = true;
                        if (result.getDatas().size() < 20) {
                            isLoad = false;
                        }
                    }
                } catch (Exception e) {

                }
                // Sent even after a caught exception, so the indicators are always reset.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed page also stops paging; the UI is reset through message 1 as on
                // success.
                isLoad = false;
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_maclinelist);
        // Created before init(), because init's first getDatas call uses it.
        handler = new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, 0xffffffff);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shared flag; it is cleared when read, so one set triggers one reload from page 1.
        if (StaticDatas.isRefresh) {
            StaticDatas.isRefresh = false;
            isLoad = false;
            pageNo = 1;
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getDatas(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no late reply touches views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void init() {
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        _Binding.refreshLayout.setOnLoadListener(onLoad);
        // The spinner shows at once; the first getDatas call at the end of init loads page 1.
        _Binding.refreshLayout.setRefreshing(true);
        // Both popups start with the "all" row marked, which matches the empty filter fields.
        macStateName = getString(R.string.mac_all);
        stateName = getString(R.string.mac_all);
        // The adapter gets the same datas list that the callbacks later clear and fill.
        adapter = new MacLineAdapter(this, datas);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        _Binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(addrClickListener);

        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a search; returning false lets the editor keep
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchMac = _Binding.edSearch.getText().toString();
                    if (datas != null) {
                        datas.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    isLoad = false;
                    pageNo = 1;
                    getDatas(true);
                }
                return false;
            }
        });
        // The clear button empties the mac filter and reloads the unfiltered first page.
        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                searchMac = "";
                if (datas != null) {
                    datas.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                isLoad = false;
                pageNo = 1;
                getDatas(true);
            }
        });
        adapter.setOnItemCheckListener(new ItemCheckListener() {
            @Override
            public void itemCheck(boolean isCheck, int i) {
                // Saves the row's checkbox state on its Bean; an invalid index is caught and
                // ignored.
                try {
                    MaclineData.Bean Bean = datas.get(i);
                    Bean.setSelect(isCheck);
                    // Puts the same object back; the flag is already set on it.
                    datas.set(i, Bean);
                } catch (Exception e) {

                }
            }
        });
        //获取mac列表数据
        getDatas(true);
    }

    public void allChooseAction(View view) {
        // Flips the state and the label, then applies it only to rows already loaded; pages loaded
        // later keep their own flags.
        if (isAllSelect) {
            isAllSelect = false;
            _Binding.tvAllSelect.setText("全选");
        } else {
            isAllSelect = true;
            _Binding.tvAllSelect.setText("全不选");
        }
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                MaclineData.Bean Bean = datas.get(i);
                Bean.setSelect(isAllSelect);
                datas.set(i, Bean);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void macStateAction(View view) {
        _Binding.llTag3.getLocationOnScreen(location);
        // Popup height is the space below llTag3 minus a 10 px margin; example: 1800 − 300 − 10 −
        // 120 (llTag2) = 1370.
        int height = _Binding.rlAllView.getHeight() - location[1] - 10 - _Binding.llTag2.getHeight();
        CheckListPopupWindow pop = new CheckListPopupWindow(this, view, height, _Binding.tvMacState, _Binding.ivMacState,
                macStateName, new String[]{getString(R.string.mac_all), getString(R.string.mac_online),
                getString(R.string.mac_offline), getString(R.string.mac_tuoline)});
        pop.setListPopupListener(macStatePopup);
        pop.show();
    }

    public void stateAction(View view) {
        _Binding.llTag3.getLocationOnScreen(location);
        // Same sizing, but subtracts llTag3's own height.
        int height = _Binding.rlAllView.getHeight() - location[1] - 10 - _Binding.llTag3.getHeight();
        CheckListPopupWindow pop = new CheckListPopupWindow(this, view, height, _Binding.tvState, _Binding.ivState,
                stateName, new String[]{getString(R.string.mac_all), getString(R.string.mac_he), getString(R.string.mac_fen)});
        pop.setListPopupListener(statePopup);
        pop.show();
    }

    public void deviceAction(View view) {
        _Binding.llTag1.getLocationOnScreen(location);
        // Measured from llTag1, the device filter row.
        int height = _Binding.rlAllView.getHeight() - location[1] - 10 - _Binding.llTag1.getHeight();
        // The current searchMac is passed so the popup can mark the address now in use.
        DevicesPopupWindow pop = new DevicesPopupWindow(this, view, height, searchMac, "1", _Binding.tvMac, _Binding.ivMac);
        pop.setListPopupListener(macListener);
        pop.show();
    }

    /**
     * 批量合闸
     *
     * @param view
     */
    public void powerOnAction(View view) {
        // Joins selected items as "mac-chnlAddr" pairs, e.g. "A1-3,B2-5"; macAddr stays empty when
        // none is selected.
        macAddr = "";
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isSelect()) {
                    // Only the first match goes without a leading comma; macAddr is never null
                    // here since it starts as "".
                    if (macAddr != null && macAddr.length() >= 1) {
                        macAddr = macAddr + "," + datas.get(i).getMac() + "-" + datas.get(i).getChnlAddr();
                    } else {
                        macAddr = macAddr + datas.get(i).getMac() + "-" + datas.get(i).getChnlAddr();
                    }
                }
            }
            SmallDialog b = new SmallDialog();
            b.createBoxDialog(this, getString(R.string.dialog_tip), getString(R.string.dialog_he_operation));
            b.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qx() {
                }

                @Override
                public void qr() {
                    // Set before sending, so message 3 can pick the power-on text.
                    isFenHe = 11;
                    L.i("macAddr==" + macAddr);
                    //合闸
                    IntefaceManager.sendBatchRemotectrl(macAddr, "true", handler);
                    // The loading dialog is stored in the field so message 3 or 4 can dismiss it.
                    dialog = Tooles.createLoadingDialog(MacLineActivity.this, getString(R.string.s_implementing));
                    dialog.show();
                }
            });
        } else {
            // Shown only when no rows are loaded at all.
            ToastUtils.showTextToast(this, getString(R.string.mac_toast2));
        }
    }

    /**
     * 批量分闸
     *
     * @param view
     */
    public void powerOffAction(View view) {
        // Same joining as powerOnAction; only the "false" command and the value 1 in isFenHe
        // differ.
        macAddr = "";
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isSelect()) {
                    if (macAddr != null && macAddr.length() >= 1) {
                        macAddr = macAddr + "," + datas.get(i).getMac() + "-" + datas.get(i).getChnlAddr();
                    } else {
                        macAddr = macAddr + datas.get(i).getMac() + "-" + datas.get(i).getChnlAddr();
                    }
                }
            }
            SmallDialog b = new SmallDialog();
            b.createBoxDialog(this, getString(R.string.dialog_tip), getString(R.string.dialog_fen_operation));
            b.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qx() {
                }

                @Override
                public void qr() {
                    // 1 makes message 3 show the power-off success text.
                    isFenHe = 1;
                    L.i("macAddr==" + macAddr);
                    //分闸
                    IntefaceManager.sendBatchRemotectrl(macAddr, "false", handler);
                    // Same dialog handling as the power-on path.
                    dialog = Tooles.createLoadingDialog(MacLineActivity.this, getString(R.string.s_implementing));
                    dialog.show();
                }
            });
        } else {
            ToastUtils.showTextToast(this, getString(R.string.mac_toast2));
        }
    }
}
