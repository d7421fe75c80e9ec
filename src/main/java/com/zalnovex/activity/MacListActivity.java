/*
 * Shows the current project's devices as a paged list of 15 per request. The list can be filtered
 * by search text, group node, building and unit, device type and online state, and a summary shows
 * total, online and offline counts. Every pull-to-refresh, search, clear or filter change empties
 * the shared datas list, resets pageNo to 1 and calls getDatas; scrolling to load more raises
 * pageNo only while isLoad is true. Each reply is appended to datas and then signalled to
 * handlerMessage as what 1, which refreshes the adapter and the loading views; requestSeq drops
 * replies that belong to a list that has since been restarted.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.zalnovex.activity.databinding.ActMaclistBinding;
import com.zalnovex.adapter.MacListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupFourListener;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.ListPopupThreeListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.model.QueryBoxes;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.GroupPopupWindow;
import com.zalnovex.view.LocationPopupWindow;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * The handler is built with this activity as its receiver in onCreate, so messages sent from
 * getDatas and its callbacks arrive in handlerMessage.
 */
public class MacListActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActMaclistBinding _Binding;

    private HandlerUtil.HandlerMessage handler;
    /**
     * The 1-based page to request next. It is reset to 1 on every fresh query and incremented by
     * load-more, and it keeps the incremented value after a failed page until the next reset.
     */
    private int pageNo = 1;
    /**
     * Whether another page may exist. It is cleared when a page comes back empty, shorter than 15
     * items or failed, and it gates onLoad.
     */
    private boolean isLoad = true;
    /**
     * The query filters sent by getDatas; an empty string sends no filter for that field.
     */
    private String searchMac = "";
    private String onlineStats = "";
    private String onlineName = "";
    private String type = "";
    private String typeName = "";
    private String groupId = "";
    private String nodeId = "";
    /**
     * Handed to GroupPopupWindow as the current selection and replaced by gType when a group is
     * picked; only nodeId reaches the query.
     */
    private String selectGroupId = "-100";
    /**
     * Advanced whenever the list restarts from page 1, so replies to earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * The same list instance is handed to MacListAdapter, so every clear or addAll must be
     * followed by notifyDataSetChanged.
     */
    private List<QueryBoxes.Bean> datas = new ArrayList<>();
    private MacListAdapter adapter;
    private boolean isZNKK = false;
    /**
     * The same placeholder that getDatas maps to an empty building or unit, so the initial state
     * applies no location filter.
     */
    private String build = "全部";
    private String unit = "全部";


    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Sent after each page reply, on success or failure. It stops both spinners, hides the
            // overlay and shows the no-data text only when datas is empty.
            case 1:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.refreshLayout.setLoading(false);
                _Binding.rlLoading.setVisibility(View.GONE);
                if (datas != null && datas.size() >= 1) {
                    _Binding.tvNodata.setVisibility(View.GONE);
                } else {
                    _Binding.tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            // Expects an IsticallNumber.Bean in obj; a message without one leaves the counters
            // untouched.
            case 8:
                if (msg.obj != null) {
                    IsticallNumber.Bean s = (IsticallNumber.Bean) msg.obj;
                    if (s != null) {
                        _Binding.tvTotal.setText(s.getTotalMac());
                        _Binding.tvOnlineTotal.setText(s.getTotalOnline());
                        _Binding.tvOfflineTotal.setText(s.getTotalOffline());
                    }
                }
                break;
        }
    }

    RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            // Any exception here, such as a position that is no longer in datas after a clear, is
            // ignored and nothing is opened.
            try {
                if (isZNKK) {
                    // Stored in the shared StaticDatas before Switch1Activity starts, alongside
                    // the mac and online extras.
                    StaticDatas.macName = datas.get(position).getName();
                    Intent intent = new Intent(MacListActivity.this, Switch1Activity.class);
                    intent.putExtra("mac", datas.get(position).getMac());
                    intent.putExtra("online", datas.get(position).getOthers().getOnline());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MacListActivity.this, MacDetailsActivity.class);
                    intent.putExtra("mac", datas.get(position).getMac());
                    intent.putExtra("equipmentType", datas.get(position).getEquipmentType());
                    startActivity(intent);
                }

            } catch (Exception e) {
            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Restarts from page 1 without the full-screen overlay, because the swipe spinner
            // already shows progress.
            isLoad = true;
            pageNo = 1;
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getDatas(false);
        }
    };
    XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // When no further page is expected, the loading indicator has to be stopped here,
            // because no request is made and so no what 1 message will arrive to stop it.
            if (isLoad) {
                pageNo++;
                getDatas(false);
            } else {
                _Binding.refreshLayout.setLoading(false);
            }
        }
    };

    /**
     * Sends the counts request and then the page query; tag only decides whether the full-screen
     * loading overlay is shown first.
     */
    private void getDatas(boolean tag) {
        if (tag) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        String build = this.build;
        String unit = this.unit;
        // An empty value or the "all" placeholder becomes an empty string, so the query sends no
        // building or unit filter.
        if (build == null || build.length() < 1 || build.equals("全部")) {
            build = "";
        }
        if (unit == null || unit.length() < 1 || unit.equals("全部")) {
            unit = "";
        }
        String projectCode = StaticDatas.ProjectCode;
        // Without a project code nothing is requested and no what 1 message is sent.
        if (projectCode == null || projectCode.length() < 1) {
            return;
        }
        String times = Tooles.getday();
        //获取警报数量
        FormBody.Builder body = new FormBody.Builder();
        // The counts request is repeated on every call, load-more pages included, with today's
        // date from Tooles.getday() when one is available.
        body.add("projectCode", projectCode);
        if (times != null && times.length() > 0) {
            body.add("date", times);
        }
        body.add("Content-Type", "application/json");
        IntefaceManager.sendAlarmsNumber(body, handler);

        // Only page 1 starts a new sequence, so later pages share their run's number. For example,
        // the first load takes seq 1 and a refresh takes seq 2; a late reply tagged 1 is then
        // dropped instead of being appended to the refreshed list.
        if (pageNo == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;

        ((PostRequest) EasyHttp.post(this).api(new QueryBoxes().setProjectCode(StaticDatas.ProjectCode).setPageNo(pageNo)
                .setPageSize("15").setEquipmentTypes(type).setKey(searchMac).setStatus(onlineStats)
                .setBuild(build).setUnit(unit).setNodeId(nodeId))).request(new HttpCallback<HttpData<QueryBoxes.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<QueryBoxes.Bean> data) {
                // Replies from a superseded run return before touching datas or isLoad.
                if (seq != requestSeq) {
                    return;
                }
                try {
                    // isLoad is true only when this page came back full. With 15 items it stays
                    // true, while 9 items or none end paging.
                    isLoad = false;
                    if (data != null && data.getDatas() != null && data.getDatas().size() > 0) {
                        datas.addAll(data.getDatas());
                        isLoad = true;
                        // This threshold has to match the "15" page size sent with the request, or
                        // paging stops early or keeps asking.
                        if (data.getDatas().size() < 15) {
                            isLoad = false;
                        }
                    }
                } catch (Exception e) {
                }
                // Sent even if reading the reply threw, so the spinners and overlay are always
                // released for the current run.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFail(Exception e) {
                // The library's own failure handling runs before the stale check, so it also runs
                // for superseded requests.
                super.onFail(e);
                if (seq != requestSeq) {
                    return;
                }
                // Stops load-more after a failure; a refresh or filter change resets isLoad to
                // true.
                isLoad = false;
                handler.sendEmptyMessage(1);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_maclist);

        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        // Must exist before init, because init's first getDatas passes it to IntefaceManager.
        handler = new HandlerUtil.HandlerMessage(this);

        // Chooses which screen a row tap opens: Switch1Activity when true, MacDetailsActivity
        // otherwise.
        isZNKK = getIntent().getBooleanExtra("ZNKK", false);
        init();
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that handlerMessage does not update views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    private void init() {
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        _Binding.refreshLayout.setOnLoadListener(onLoad);
        // Shows the swipe spinner for the first load; the what 1 message clears it.
        _Binding.refreshLayout.setRefreshing(true);
        // These labels are passed to the popups as the current selection; the popup listeners
        // replace them.
        onlineName = getString(R.string.mac_all);
        typeName = getString(R.string.mac_all);
        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the keyboard's search action starts a query; returning false leaves the
                    // editor's default handling in place.
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchMac = _Binding.edSearch.getText().toString();
                        datas.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        pageNo = 1;
                        isLoad = true;
                        getDatas(false);
                        break;
                }
                return false;
            }
        });
        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                searchMac = "";
                datas.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;
                isLoad = true;
                getDatas(true);
            }
        });

        adapter = new MacListAdapter(this, datas);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        _Binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickLitener);
        // The first load shows the overlay as well as the swipe spinner.
        getDatas(true);
    }

    public void limitAction(View view) {
        startActivity(new Intent(this, LimitActivity.class));
    }

    //分组弹窗
    private int[] location = new int[2];
    ListPopupFourListener listPopupGroup = new ListPopupFourListener() {
        // Keeps all three ids so that the popup can show them as the current selection next time,
        // but only nodeid filters the query. Like every filter listener here, it also empties the
        // search box.
        @Override
        public void onPopupListener(String gType, String gId, String nodeid, int position) {
            L.i("gId===>" + gId + "======gType===" + gType + "---nodeId===>" + nodeid);
            groupId = gId;
            selectGroupId = gType;
            nodeId = nodeid;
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

    public void groupAction(View view) {
        _Binding.llTag1.getLocationOnScreen(location);
        // Computes the height left below the tag row. For example, 1800 total minus a screen top
        // of 300, minus a 10 px margin, minus a row height of 120 gives 1370 for the popup. The
        // location array is reused by all four popups.
        int h = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag1.getHeight();
        GroupPopupWindow popup = new GroupPopupWindow(this, view, h, selectGroupId, groupId, nodeId, _Binding.tvGroup, _Binding.ivGroup);
        popup.setListPopupListener(listPopupGroup);
        popup.show();
    }

    //楼栋弹窗
    private LocationPopupWindow locationPopup = null;
    ListPopupThreeListener listPopupThree = new ListPopupThreeListener() {
        @Override
        public void onPopupListener(String buildName, String unitName, int position) {
            // The names are stored as picked; getDatas turns an empty value or the "all"
            // placeholder into no filter.
            build = buildName;
            unit = unitName;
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

    public void locationAction(View view) {
        _Binding.llTag2.getLocationOnScreen(location);
        int h = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag2.getHeight();
        // Kept in a field, unlike the other popups, which live only for the call.
        locationPopup = new LocationPopupWindow(this, view, h, build, unit, _Binding.tvLocation, _Binding.ivLocation);
        locationPopup.setListPopupListener(listPopupThree);
        locationPopup.show();
    }

    ListPopupListener typePopup = new ListPopupListener() {
        @Override
        public void onPopupListener(String typeName, int position) {
            onlineStats = "";
            // Maps the popup position, an index into R.array.devicesTitle, to the equipmentTypes
            // codes. Some rows send several codes, e.g. position 2 sends "2,3". Positions beyond 8
            // leave the previous type in place.
            switch (position) {
                case 0:
                    type = "";
                    break;
                case 1:
                    type = "1";
                    break;
                case 2:
                    type = "2,3";
                    break;
                case 3:
                    type = "4,5";
                    break;
                case 4:
                    type = "6,7,10,13";
                    break;
                case 5:
                    type = "11";
                    break;
                case 6:
                    type = "12";
                    break;
                case 7:
                    type = "14";
                    break;
                case 8:
                    type = "15";
                    break;

            }
            // Stored so that the popup opens with this entry preselected next time.
            MacListActivity.this.typeName = typeName;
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

    public void typeAction(View view) {
        _Binding.llTag3.getLocationOnScreen(location);
        int h = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag3.getHeight();
        CheckListPopupWindow popup = new CheckListPopupWindow(this, view, h,
                _Binding.tvType, _Binding.ivType, typeName, getResources().getStringArray(R.array.devicesTitle));
        popup.setListPopupListener(typePopup);
        popup.show();
    }

    ListPopupListener statePopup = new ListPopupListener() {
        @Override
        public void onPopupListener(String stateName, int position) {
            onlineStats = "";
            // Position 0 sends no state, 1 sends "1", 2 sends "-1" and any other position sends
            // "0"; positions index R.array.onlineStatus.
            switch (position) {
                case 0:
                    onlineStats = "";
                    break;
                case 1:
                    onlineStats = "1";
                    break;
                case 2:
                    onlineStats = "-1";
                    break;
                default:
                    onlineStats = "0";
                    break;
            }
            // Stored so that the popup opens with this state preselected next time.
            MacListActivity.this.onlineName = stateName;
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

    public void stateAction(View view) {
        _Binding.llTag4.getLocationOnScreen(location);
        // Uses the same height calculation as the other tag rows, based on llTag4.
        int h = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag4.getHeight();
        CheckListPopupWindow popup = new CheckListPopupWindow(this, view, h, _Binding.tvState, _Binding.ivState, onlineName, getResources().getStringArray(R.array.onlineStatus));
        popup.setListPopupListener(statePopup);
        popup.show();
    }


}
