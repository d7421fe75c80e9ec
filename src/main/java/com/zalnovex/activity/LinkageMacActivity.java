/*
 * Lists devices page by page so the user can pick one, and returns that choice to the calling
 * screen. getDatas posts a query for the current page, category filter and search key. Its
 * callback appends rows to datas, which the adapter displays, then posts message 1 so that
 * handlerMessage refreshes the list and stops the spinners. Search, clearing the search,
 * pull-to-refresh and the category popup each clear datas and restart at page 1. Load-more moves
 * to the next page only while isLoad shows the last page was full, and tapping a row returns that
 * device under result code 200.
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
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.QueryBoxes;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LinkageMacActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    /**
     * Backing list shared with the adapter. It is only changed in place, never reassigned, so
     * notifyDataSetChanged sees every change.
     */
    private List<QueryBoxes.Bean> datas = new ArrayList<>();
    private ClearableEditText edSearch;
    private XSwipeRefreshLayout refreshLayout;
    private RecyclerView rvList;
    private LinearLayout loadingbg,llAllView;
    private RelativeLayout tag1;
    private TextView tvNodata,nameView;
    private int page = 1;
    /**
     * Comma-separated category filter sent with each query. It defaults to "1,2" when the caller
     * passes none, and the popup choice replaces it.
     */
    private String equipmentType = "";
    private CommonDevicesAdapter adapter = null;
    private String searchmac = "";
    private ImageView iconView;
    /**
     * Label of the current category. It is passed to the category popup and replaced by the label
     * the popup reports.
     */
    private String selectType = "";
    private  boolean isAllDevice = false;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Sent after every request, whether it succeeds or fails. It refreshes the list, ends
            // both spinners, hides the loading overlay, and shows the empty note only when no rows
            // are held.
            case 1:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                loadingbg.setVisibility(View.GONE);
                if (datas != null && datas.size() >= 1) {
                    tvNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_linkage_mac);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        equipmentType = getIntent().getStringExtra("equipmentType");
        isAllDevice=getIntent().getBooleanExtra("isAllDevice", false);
        try {
            if(equipmentType==null||equipmentType.length()<0){
                equipmentType="1,2";
            }
        } catch (Exception e) {
            equipmentType = "";
        }
        initView();
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending messages so that handlerMessage cannot run against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    private void initView() {
        loadingbg = (LinearLayout) findViewById(R.id.loadingbg);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(onRefresh);
        refreshLayout.setOnLoadListener(onLoad);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        tag1 = (RelativeLayout) findViewById(R.id.tag1);
        tvNodata = (TextView) findViewById(R.id.tvNodata);
        adapter = new CommonDevicesAdapter(this, datas);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickLitener);
        llAllView=(LinearLayout)findViewById(R.id.llAllView);
        // The refresh spinner stays visible until the first query returns and message 1 turns it
        // off.
        refreshLayout.setRefreshing(true);
        iconView=(ImageView)findViewById(R.id.icon);
        nameView=(TextView)findViewById(R.id.name);
        // Picks the label for the current category. "1,2" and any value not listed here get the
        // general label.
        if(equipmentType.equals("11")){
            selectType = getString(R.string.mac_type11);
        }else if(equipmentType.equals("6")){
            selectType=getString(R.string.mac_type6);
        }else if(equipmentType.equals("7")){
            selectType=getString(R.string.mac_type7);
        }else if(equipmentType.equals("10")){
            selectType=getString(R.string.mac_type10);
        }else if(equipmentType.equals("13")){
            selectType=getString(R.string.mac_type13);
        }else if(equipmentType.equals("14")){
            selectType=getString(R.string.mac_type14);
        }else {
            selectType = getString(R.string.mac_type);
        }
        // Without isAllDevice, the category selector is hidden and optionAction does nothing, so
        // the list stays on the caller's categories.
        if(!isAllDevice){
            iconView.setVisibility(View.GONE);
            tag1.setVisibility(View.GONE);
        }
        edSearch = (ClearableEditText) findViewById(R.id.edSearch);
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search restarts from page 1 with the typed key and skips the full-screen
                // overlay. Returning false leaves the editor action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchmac = edSearch.getText().toString();
                    if (datas != null) {
                        datas.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    page = 1;
                    getDatas(false);
                }
                return false;
            }
        });
        edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                // Clearing the search reloads page 1 with no key and shows the loading overlay.
                searchmac = "";
                if (datas != null) {
                    datas.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                getDatas(true);
            }
        });
        getDatas(true);
    }

    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // isLoad stays true until the new response sets it from its row count.
            isLoad = true;
            page = 1;
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getDatas(false);
        }
    };

    /**
     * True only when the last page came back full with 15 rows, which is the one case where
     * load-more requests another page.
     */
    private boolean isLoad = false;
    XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // After a short or failed page, the load-more spinner is simply stopped and no request
            // is made.
            if (isLoad) {
                page++;
                getDatas(false);
            } else {
                refreshLayout.setLoading(false);
            }
        }
    };

    /**
     * isShow turns on the full-screen overlay, which handlerMessage later hides. Pages are 1-based
     * and 15 rows long, which matches the size check in the callback.
     */
    private void getDatas(boolean isShow) {
        if (isShow) {
            loadingbg.setVisibility(View.VISIBLE);
        }
        EasyHttp.post(this).api(new QueryBoxes()
                .setProjectCode(StaticDatas.ProjectCode).setPageNo(page).setPageSize("15")
                .setEquipmentTypes(equipmentType)
                .setKey(searchmac))
                .request(new HttpCallback<HttpData<QueryBoxes.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<QueryBoxes.Bean> result) {
                        try {
                            isLoad = false;
                            // A full page of 15 rows leaves isLoad true, while fewer rows or none
                            // mark the end. For example, 15 rows on page 2 allow page 3, but 9
                            // rows stop further loading.
                            if (result != null && result.getDatas() != null&&result.getDatas().size()>0) {
                                datas.addAll(result.getDatas());
                                isLoad = true;
                                if(result.getDatas().size()<15){
                                    isLoad=false;
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Posted even after an exception, so the spinners always stop.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isLoad = false;
                        handler.sendEmptyMessage(1);
                    }
                });
    }


    RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View v, int position) {
            try {
                // Reads the tapped row from the same list the adapter shows. Any exception while
                // building the result is ignored, and the screen stays open.
                QueryBoxes.Bean bean = datas.get(position);
                String mac = bean.getMac();
                String macName=bean.getName();
                String equipmentType=""+bean.getEquipmentType();
                Intent intent = new Intent();
                intent.putExtra("mac", mac);
                intent.putExtra("macName", macName);
                intent.putExtra("online", bean.getOthers().getOnline());
                intent.putExtra("equipmentType", equipmentType);
                L.i("getOnline===>"+bean.getOnline());
                // LinkageExecutionActivity acts on this result only when both the request and
                // result codes are 200.
                setResult(200, intent);
                finish();
            } catch (Exception e) {
            }
        }
    };

    public void optionAction(View v){
        if (isAllDevice) {
            // Fills location with tag1's on-screen position. The popup height is llAllView's
            // height minus tag1's top, tag1's height and a 10 px margin, so 1800 - 300 - 120 - 10
            // gives 1370.
            tag1.getLocationOnScreen(location);
            int h = llAllView.getHeight() - location[1] - tag1.getHeight() - 10;
            CheckListPopupWindow popupWindow = new CheckListPopupWindow(this, v, h, nameView,iconView, selectType, getResources().getStringArray(R.array.linkageDevicesType));
            popupWindow.setListPopupListener(onPopupListener);
            popupWindow.show();
        }
    }

    /**
     * Buffer reused by getLocationOnScreen in optionAction.
     */
    private int[] location = new int[2];
    ListPopupListener onPopupListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String Types, int position) {
            selectType = Types;
            // Maps the popup row to a category filter. Row 0 gives "1,2", rows 1 to 5 give "11",
            // "6", "7", "10" and "13", and any later row gives "14". The list then reloads from
            // page 1.
            switch (position){
                case 0:
                    equipmentType="1,2";
                    break;
                case 1:
                    equipmentType="11";
                    break;
                case 2:
                    equipmentType="6";
                    break;
                case 3:
                    equipmentType="7";
                    break;
                case 4:
                    equipmentType="10";
                    break;
                case 5:
                    equipmentType="13";
                    break;
                default:
                    equipmentType="14";
                    break;
            }
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            page = 1;
            getDatas(false);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only while the filter is exactly "1". A returned address longer than two
        // characters is shown as the selector label along with its icon.
        if (requestCode == 400 && resultCode == 400) {
            if (equipmentType.equals("1")) {
                String mac = data.getStringExtra("mac");
                if (mac != null && mac.length() > 2) {
                    nameView.setText(mac);
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.drawable.ic_black_lower);
                }
            }
        }
    }

}
