/*
 * Shows a paged, searchable list of devices for the project passed in the "projectCode" extra, and
 * returns the tapped device to the caller. First open, search, clearing the search,
 * pull-to-refresh and a type picked in the popup each reset page to 1, empty datas and call
 * getDatas. Load-more calls getDatas with the next page instead. getDatas posts a QueryBoxes
 * request whose callback appends rows, sets isLoad and sends message 1, so handlerMessage
 * refreshes the adapter, stops both spinners and toggles the no-data text. The shared fields page,
 * searchmac, equipmentType and requestSeq decide what each request asks for and which replies are
 * kept.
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

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.adapter.CommonDevicesAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.QueryBoxes;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ListMacActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private RecyclerView rvList;
    private ImageView iconView;
    private TextView nameView;
    private LinearLayout llAllView;
    private RelativeLayout tag1;
    private ClearableEditText edSearch;
    /**
     * Backing list shared with CommonDevicesAdapter; it is cleared in place and appended to but
     * never reassigned, so the adapter keeps seeing the same list.
     */
    private List<QueryBoxes.Bean> datas = new ArrayList<QueryBoxes.Bean>();
    /**
     * Page to request next; set back to 1 on every restart and incremented only by onLoad.
     */
    private int page = 1;
    /**
     * Sent as the equipment type filter; starts as "1" and is changed only by onPopupListener.
     */
    private String equipmentType = "1";
    private CommonDevicesAdapter adapter = null;
    private XSwipeRefreshLayout refreshLayout;
    private String searchmac = "";
    private TextView tvNodata;
    private LinearLayout loadingbg;
    private String pCode = "";
    /**
     * Passed to the popup as the current choice; starts as the mac_type string and then takes the
     * type text the popup reports.
     */
    private String selectType = "";
    /**
     * Gates load-more: onLoad requests the next page only while this is true, and a reply sets it
     * true only for a full page of 15 rows.
     */
    private boolean isLoad = false;
    /**
     * Advanced whenever the list restarts from page 1, so replies to earlier requests are ignored.
     */
    private int requestSeq = 0;
    private HandlerUtil.HandlerMessage handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_linkage_mac);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        // Null when the extra is absent; it is passed unchanged to setProjectCode.
        pCode = getIntent().getStringExtra("projectCode");
        initView();
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 1 so handlerMessage does not touch views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }
    @Override
    public void handlerMessage(Message msg) {
        // Message 1 is the only one acted on. Both the success and failure callbacks send it, so
        // the spinners and overlay are cleared whether or not rows arrived, and tvNodata shows
        // when datas is empty.
        if (msg.what == 1) {
            if(adapter!=null) {adapter.notifyDataSetChanged();}
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoading(false);
            loadingbg.setVisibility(View.GONE);
            if(datas!=null&&datas.size()>=1){
                tvNodata.setVisibility(View.GONE);
            }else{
                tvNodata.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        loadingbg = (LinearLayout) findViewById(R.id.loadingbg);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(onRefresh);
        refreshLayout.setOnLoadListener(onLoad);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        tag1 = (RelativeLayout) findViewById(R.id.tag1);
        tvNodata = (TextView) findViewById(R.id.tvNodata);
        adapter = new CommonDevicesAdapter(this, datas);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickLitener);
        llAllView = (LinearLayout) findViewById(R.id.llAllView);
        // Shows the pull spinner for the first load; handlerMessage clears it.
        refreshLayout.setRefreshing(true);
        iconView = (ImageView) findViewById(R.id.icon);
        nameView = (TextView) findViewById(R.id.name);

        selectType = getString(R.string.mac_type);
        edSearch = (ClearableEditText) findViewById(R.id.edSearch);
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the search key reloads; returning false leaves the action unconsumed, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchmac = edSearch.getText().toString();
                    // Restarts from page 1 with the new key. datas is emptied first so old rows do
                    // not mix with the results, and no overlay is shown.
                    page = 1;
                    if (datas != null) {
                        datas.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    getDatas(false);
                }
                return false;
            }

        });
        edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                // Clearing the field drops the key and reloads the unfiltered first page with the
                // loading overlay.
                searchmac = "";
                page = 1;
                if (datas != null) {
                    datas.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getDatas(true);
            }
        });
        getDatas(true);
    }

    RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            try {
                QueryBoxes.Bean item = datas.get(position);
                String mac = item.getMac();
                String macName = item.getName();
                String equipmentType = item.getEquipmentType() + "";
                Intent intent = new Intent();
                intent.putExtra("mac", mac);
                intent.putExtra("macName", macName);
                intent.putExtra("equipmentType", equipmentType);
                setResult(200, intent);
                finish();
            }catch (Exception e){

            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            isLoad = true;
            page = 1;
            if(datas!=null){
                datas.clear();
            }
            if(adapter!=null){adapter.notifyDataSetChanged();}
            getDatas(false);
        }
    };

    XSwipeRefreshLayout.OnLoadListener onLoad=new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // When no further page is expected, the load indicator is stopped at once and no
            // request is made.
            if (isLoad) {
                page++;
                getDatas(false);
            } else {
                refreshLayout.setLoading(false);
            }
        }
    };
    private void getDatas(final boolean show) {
        if (show) {
            loadingbg.setVisibility(View.VISIBLE);
        }
        // Load-more requests keep the current generation because they extend the same list.
        // Example: a search while page 3 is in flight moves requestSeq from 4 to 5, and the page-3
        // reply, carrying 4, is dropped.
        if (page == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;
        EasyHttp.post(this)
                .api(new QueryBoxes()
                        .setProjectCode(pCode)
                        .setPageNo(page)
                        .setPageSize("15")
                        .setEquipmentTypes(equipmentType)
                        .setKey(searchmac))
                .request(new HttpCallback<HttpData<QueryBoxes.Bean>>(ListMacActivity.this) {

                    @Override
                    public void onSucceed(HttpData<QueryBoxes.Bean> data) {
                        // A stale reply returns before touching isLoad or datas.
                        if (seq != requestSeq) {
                            return;
                        }
                        try {
                            // Example: 15 rows appended keep isLoad true, so the next onLoad asks
                            // for page 2; 9 rows or none leave it false and paging ends.
                            isLoad = false;
                            if (data != null &&data.getDatas()!=null &&data.getDatas().size() > 0) {
                                datas.addAll(data.getDatas());
                                isLoad = true;
                                if(data.getDatas().size()<15){
                                    isLoad=false;
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Sent even if appending threw, so the spinners and overlay are still
                        // cleared.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed request ends paging until the list restarts.
                        isLoad = false;
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Reused buffer for tag1's on-screen x and y.
     */
    private int[] location = new int[2];
    ListPopupListener onPopupListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String type,int index) {
            selectType  = type;
            // Maps the popup index to the filter value: indexes 0 to 5 have their own values, and
            // any other index gets "14".
            switch (index){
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
            // A new filter restarts the list from page 1 without the overlay.
            if(datas!=null){
                datas.clear();
            }
            if(adapter!=null){adapter.notifyDataSetChanged();}
            page = 1;
            getDatas(false);
        }
    };

    public void optionAction(View view) {
        tag1.getLocationOnScreen(location);
        // Popup height is llAllView's height minus tag1's on-screen top, tag1's height and a 10 px
        // margin. Example: 1800 − 300 − 120 − 10 = 1370.
        int height =llAllView.getHeight()-location[1]-tag1.getHeight()-10;
        // A new popup is built on each tap with the current selectType and the linkageDevicesType
        // labels, and it reports the choice through onPopupListener.
        CheckListPopupWindow listPopupWindow = new CheckListPopupWindow(this,view,height,nameView,iconView,selectType,getResources().getStringArray(R.array.linkageDevicesType));
        listPopupWindow.setListPopupListener(onPopupListener);
        listPopupWindow.show();
    }

}
