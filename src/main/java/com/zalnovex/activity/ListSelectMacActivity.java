/*
 * Shows a paged, searchable list of devices from the server, lets the user tick rows, and returns
 * the ticked MACs to the caller inside a ChildrenData extra. The type filter, search text and page
 * index feed getDatas, which posts a QueryBoxes request. Its callback appends rows to datas, the
 * list the adapter also holds, then sends message 1 so handlerMessage stops the refresh indicators
 * and shows or hides the empty-list text. Pull-to-refresh, a new type from the popup, a search and
 * clearing the search each clear datas and restart at page 1. Load-more advances the page only
 * while isLoad is set.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.adapter.ListSelectDevicesAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.ChildrenData;
import com.zalnovex.model.GroupList;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.QueryBoxes;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备MAC
 */
public class ListSelectMacActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private LinearLayout llAllView, loadingbg;
    private XSwipeRefreshLayout refreshLayout;
    private RecyclerView rvList;
    private RelativeLayout rlTitle, tag1;
    private TextView tvNodata, nameView, tvAllSelect;
    private ImageView iconView;
    private ClearableEditText edSearch;
    private SleTextButton btnBind;
    private HandlerUtil.HandlerMessage handler;
    /**
     * The adapter is built on this same instance in initView, so the list is only cleared and
     * appended in place, never reassigned, and the adapter shows it after notifyDataSetChanged.
     */
    private List<QueryBoxes.Bean> datas = new ArrayList<QueryBoxes.Bean>();
    /**
     * Taken from the intent; its devices mark matching rows as chosen and hide select-all, and
     * bindAction appends to it before returning it.
     */
    private ChildrenData data = null;
    private int page = 1;//分页索引
    /**
     * Sent as the request's equipment types; onCreate replaces a missing or empty extra with
     * "1,2", so later equals calls never see null.
     */
    private String equipmentType = "";//设备类型
    /**
     * Label handed to the type popup as its current choice; the popup listener replaces it with
     * the picked row's text.
     */
    private String selectType = "";//显示选择的type
    private ListSelectDevicesAdapter adapter = null;
    private String searchmac = "";
    /**
     * isAllSelect only mirrors the select-all label and is reset by every reload and every row
     * tap; isAllDevice comes from the intent and gates the type popup and its icon.
     */
    private boolean isAllSelect = false,isAllDevice=false;//是否选择全部
    /**
     * Cleared at the start of each successful reply and set again only when a page came back full,
     * so a short last page stops further load-more requests.
     */
    private boolean isLoad = false;//加载更多不可用
    /**
     * Advanced whenever the list restarts from page 1, so replies to earlier requests are ignored.
     */
    private int requestSeq = 0;

    /**
     * 局部刷新
     */
    @Override
    public void handlerMessage(Message msg) {
        // Only message 1 is handled; any other what value is ignored.
        switch (msg.what) {
            case 1:// 重置列表
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                loadingbg.setVisibility(View.GONE);
                // Decided after the reply is merged, so a reload that returns nothing leaves the
                // empty-list text visible.
                if (datas != null && datas.size() >= 1)
                    tvNodata.setVisibility(View.GONE);
                else
                    tvNodata.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Rows already marked chosen (bound devices) cannot be toggled, but any tap, even on such a
     * row, turns the select-all label back to its off state.
     */
    RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int pos) {
            // pos indexes datas directly, which relies on the adapter showing datas in the same
            // order.
            QueryBoxes.Bean bean = datas.get(pos);
            if(!bean.isChoose()){
                bean.setSelect(!bean.isSelect());
                datas.set(pos, bean);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            isAllSelect=false;
            tvAllSelect.setText(getString(R.string.s_allselect));
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Re-enables load-more for the new list; the reply to this request then sets it to
            // match the page size it actually got.
            isLoad = true;
            page = 1;
            if (datas != null)
                datas.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            getDatas(false);
        }
    };
    XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            if (isLoad) {
                // The page is advanced before the request, and since it is not 1 the request keeps
                // the current requestSeq, so its reply is still accepted unless a restart happens
                // first.
                page++;
                getDatas(false);
            } else {
                refreshLayout.setLoading(false);
            }
        }
    };
    /**
     * Reused buffer that getLocationOnScreen fills with the x and y of tag1.
     */
    private int[] location = new int[2];
    ListPopupListener onPopupListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String string, int pos) {
            selectType = string;
            // The popup row index picks the type string: row 0 sends "1,2", rows 1 to 5 send
            // single types, and any other index falls back to "14".
            switch (pos) {
                case 0:
                    equipmentType = "1,2";
                    break;
                case 1:
                    equipmentType = "11";
                    break;
                case 2:
                    equipmentType = "6";
                    break;
                case 3:
                    equipmentType = "7";
                    break;
                case 4:
                    equipmentType = "10";
                    break;
                case 5:
                    equipmentType = "13";
                    break;
                default:
                    equipmentType = "14";
                    break;
            }
            if (datas != null)
                datas.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            page = 1;
            getDatas(false);
        }
    };// 同步数据

    /**
     * isDialog shows the full-screen loading overlay; reloads started by pull-to-refresh pass
     * false because the swipe spinner already shows progress.
     */
    private void getDatas(boolean isDialog) {
        if (isDialog) loadingbg.setVisibility(View.VISIBLE);
        // A new page of rows makes the previous select-all state stale, so the toggle is reset
        // with every request.
        isAllSelect=false;
        tvAllSelect.setText(getString(R.string.s_allselect));
        // Only restarts advance the sequence. For example, a refresh sends seq 3 and a search then
        // sends seq 4; the late seq 3 reply is dropped instead of being appended to the searched
        // list.
        if (page == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;
        // The page size is sent as "15", which must stay equal to the 15 used below to decide
        // whether more pages exist.
        EasyHttp.post(ListSelectMacActivity.this).api(new QueryBoxes()
                .setProjectCode(StaticDatas.ProjectCode)
                .setPageNo(page)
                .setPageSize("15")
                .setEquipmentTypes(equipmentType)
                .setKey(searchmac)).request(new HttpCallback<HttpData<QueryBoxes.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<QueryBoxes.Bean> result) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    // Cleared first so an empty result, or an exception while merging, leaves
                    // load-more off.
                    isLoad = false;
                    if (result != null && result.getDatas() != null && result.getDatas().size() > 0) {
                        // When the caller passed bound devices, each returned row is compared by
                        // MAC against every bound device and marked chosen on any match, which
                        // locks it in the row click handler.
                        if (data!=null&&data.getDevices()!=null&&data.getDevices().size() > 0) {
                            // 已绑定的设备标记为已选
                            for (int j = 0; j < result.getDatas().size(); j++) {
                                QueryBoxes.Bean datadevices=result.getDatas().get(j);
                                String mac = datadevices.getMac();
                                boolean b=false;
                                for (int i = 0; i < data.getDevices().size(); i++) {
                                    if (mac.equals(data.getDevices().get(i).getMac())) {
                                        b=true;
                                    }
                                }
                                datadevices.setChoose(b);
                                datas.add(datadevices);
                            }
                        } else
                            datas.addAll(result.getDatas());
                        isLoad = true;
                        // A full page of 15 keeps load-more on for page + 1; a page of 7 turns it
                        // off so the next pull-up just hides the loading footer.
                        if (result.getDatas().size() < 15)
                            isLoad = false;
                    }
                } catch (Exception e) {
                }
                // Sent after every accepted reply, including an empty or failed merge, so the
                // spinner and overlay always stop.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFail(Exception exception) {
                // The base failure handling runs for every failure; only the UI update below is
                // skipped for replies from an older sequence.
                super.onFail(exception);
                if (seq != requestSeq) {
                    return;
                }
                isLoad = false;
                handler.sendEmptyMessage(1);
            }
        });
    }


    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_listselect_mac);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Created before initView, because initView starts the first request whose callback posts
        // to this handler.
        handler = new HandlerUtil.HandlerMessage(this);
        equipmentType = getIntent().getStringExtra("equipmentType");
        isAllDevice = getIntent().getBooleanExtra("isAllDevice",false);
        data = (ChildrenData) getIntent().getSerializableExtra("ChildrenData");
        // Extras are read before initView, which calls equals on equipmentType and would throw on
        // null without this default.
        if(equipmentType==null||equipmentType.length()==0) equipmentType = "1,2";
        initView();
        SysApplication.getInstance().addActivity(this);
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending refresh messages so handlerMessage does not update views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     * 控件初始化
     */
    private void initView() {
        loadingbg = (LinearLayout) findViewById(R.id.loadingbg);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(onRefresh);
        refreshLayout.setOnLoadListener(onLoad);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
        tag1 = (RelativeLayout) findViewById(R.id.tag1);
        tvNodata = (TextView) findViewById(R.id.tvNodata);
        adapter = new ListSelectDevicesAdapter(ListSelectMacActivity.this, datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ListSelectMacActivity.this);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickLitener);
        llAllView = (LinearLayout) findViewById(R.id.llAllView);

        // Shows the swipe spinner until the first reply's message 1 turns it off.
        refreshLayout.setRefreshing(true);
        iconView = (ImageView) findViewById(R.id.icon);
        nameView = (TextView) findViewById(R.id.name);
        tvAllSelect = (TextView) findViewById(R.id.tvAllSelect);
        btnBind = (SleTextButton) findViewById(R.id.btnBind);
        // Select-all is hidden when bound devices exist, so bulk selection cannot reach rows that
        // are locked as chosen.
        if (data != null&& data.getDevices()!= null&& data.getDevices().size() > 0) {
            tvAllSelect.setVisibility(View.GONE);
        }
        // Maps the starting type back to its label; any value not listed, including the default
        // "1,2", uses the generic label.
        if (equipmentType.equals("11")) {
            selectType = getString(R.string.mac_type11);
        }else if(equipmentType.equals("6")){
            selectType = getString(R.string.mac_type6);
        }else if(equipmentType.equals("7")){
            selectType = getString(R.string.mac_type7);
        }else if(equipmentType.equals("10")){
            selectType = getString(R.string.mac_type10);
        }else if(equipmentType.equals("13")){
            selectType = getString(R.string.mac_type13);
        }else if(equipmentType.equals("14")){
            selectType = getString(R.string.mac_type14);
        }else {
            selectType = getString(R.string.mac_type);
        }
        // Without isAllDevice the type icon is hidden, and optionAction also ignores taps.
        if(!isAllDevice){
            iconView.setVisibility(View.GONE);
        }
        edSearch = (ClearableEditText) findViewById(R.id.edSearch);
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; returning false lets the editor carry
                // on with its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchmac=edSearch.getText().toString();
                    if (datas != null)
                        datas.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    page = 1;
                    getDatas(false);
                }
                return false;
            }
        });
        edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                // Clearing the box drops the search key and reloads page 1 with the loading
                // overlay.
                searchmac="";
                if (datas != null)
                    datas.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                page = 1;
                getDatas(true);
            }
        });
        getDatas(true);
    }

    /**
     * 全选
     */
    public void allChooseAction(View v) {
        // Flips the toggle and applies it to every row loaded so far; rows on pages not yet
        // fetched arrive later unselected and reset the toggle.
        if (isAllSelect) {
            isAllSelect = false;
            tvAllSelect.setText(getString(R.string.s_allselect));
        } else {
            isAllSelect = true;
            tvAllSelect.setText(getString(R.string.s_unallselect));
        }
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                QueryBoxes.Bean bean = datas.get(i);
                bean.setSelect(isAllSelect);
                datas.set(i, bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 监听绑定按钮
     */
    public void bindAction(View v) {
        // Creates a ChildrenData when the caller passed none, so the result extra is never null.
        if (data == null) data = new ChildrenData();
        List<GroupList.Node.Devices> devieses = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                QueryBoxes.Bean bean = datas.get(i);
                // Each selected row becomes a new device holding only its MAC.
                if (bean.isSelect()) {
                    GroupList.Node.Devices devices = new GroupList.Node.Devices();
                    devices.setMac(bean.getMac());
                    devieses.add(devices);
                }
            }
        }
        if (devieses.size() > 0) {
            // New devices are appended to the caller's list in place, or become the list when
            // there was none; the result is returned with code 100.
            if (data.getDevices() != null)
                data.getDevices().addAll(devieses);
            else
                data.setDevices(devieses);
            Intent intent = new Intent();
            intent.putExtra("ChildrenData", data);
            setResult(100, intent);
            this.finish();
        } else {
            // 未选择设备
            ToastUtils.showTextToast(this, "请选择设备绑定！");
        }
    }

    /**
     * 选择设备类型
     */
    public void optionAction(View v) {
        // Only when isAllDevice is set is the type popup opened.
        if(isAllDevice){
            tag1.getLocationOnScreen(location);
            // Space left under tag1 inside llAllView, minus a 10 pixel margin. For example, a
            // height of 1800, a tag top of 300 and a tag height of 120 give 1800 − 300 − 120 − 10
            // = 1370.
            int location2 = llAllView.getHeight() - location[1] - tag1.getHeight() - 10;
            CheckListPopupWindow slPopupWindow = new CheckListPopupWindow(this, v, location2, nameView,iconView, selectType,getResources().getStringArray(R.array.linkageDevicesType));
            slPopupWindow.setListPopupListener(onPopupListener);
            slPopupWindow.show();
        }
    }
}
