/*
 * Shows a paged list of work orders, filtered by work order type, status, date range, search
 * keyword and an optional device mac passed in by the caller. Filter changes, searches,
 * pull-to-refresh and the shared refresh flag in onResume all reset pageNo to 1, clear the shared
 * datas list and call getDatas. getDatas posts the filters to IntefaceManager.sendWoList together
 * with datas and the handler. handlerMessage case 1 then redraws the list and decides whether more
 * pages exist. Load-more only advances pageNo while isLoad is true, and item taps open an edit
 * screen chosen by the order's type.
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

import com.zalnovex.activity.databinding.ActMacMaintainBinding;
import com.zalnovex.adapter.MacMaintainAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.interfaces.TimePopupListener;
import com.zalnovex.model.WorkList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.TimePopupWindow;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

//维保工单
public class MacMaintainActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActMacMaintainBinding _Binding;
    private HandlerUtil.HandlerMessage handler;
    /**
     * List shared with the adapter and filled by sendWoList; rows accumulate across pages, so it
     * is cleared before reloading page 1, otherwise old rows stay and the page-end check in
     * handlerMessage counts them.
     */
    private List<WorkList> datas = new ArrayList<>();
    private MacMaintainAdapter adapter;
    /**
     * True when the last reply filled a whole page of 10, which lets onLoad request the next page.
     */
    private boolean isLoad = true;
    /**
     * One-based page number sent as pageNo; with pageSize 10, the loaded row count reaches pageNo
     * * 10 only when every page so far came back full.
     */
    private int pageNo = 1;
    /**
     * Filter values sent as form fields; an empty string means no filter, and none may be null
     * because each one goes into FormBody.Builder.add.
     */
    private String keyword = "";
    private String mac = "";
    private String macName = "";
    private String workType = "";
    /**
     * workTypeName and statuName hold the label handed to CheckListPopupWindow as the current
     * choice, kept alongside the codes in workType and status.
     */
    private String workTypeName = "";
    private String status = "";
    private String statuName = "";
    private String startTime = "";
    private String endTime = "";

    public boolean isProject = true;
    /**
     * Read from the intent; 1 means new work orders created from the more menu are prefilled with
     * this screen's mac and macName.
     */
    private int label = 0;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Reply to sendWoList: more pages are assumed only when datas holds at least pageNo *
            // 10 rows; for example, on page 2, 20 rows gives 20 > 19 so isLoad is true, while 15
            // rows stops further loads.
            case 1:
                isLoad = false;
                if (datas != null && datas.size() > pageNo * 10 - 1) {
                    isLoad = true;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Both the pull spinner and the load-more footer are stopped, whichever one
                // started this request, along with the full-screen loading overlay from the first
                // load.
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.refreshLayout.setLoading(false);
                _Binding.rlLoading.setVisibility(View.GONE);
                // The no-data text shows only when the whole accumulated list is empty, not when a
                // later page returns nothing.
                if (datas != null && datas.size() >= 1) {
                    _Binding.tvNodata.setVisibility(View.GONE);
                } else {
                    _Binding.tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Title: getDatas
     * @Description:加载数据
     */
    private void getDatas(boolean isfrist) {
        // The overlay is shown only for the first load from init; refreshes rely on the swipe
        // layout's own indicators.
        if (isfrist) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("workOrderType", workType);
        builder.add("status", status);
        builder.add("mac", mac);
        builder.add("keyword", keyword);
        builder.add("startTime", startTime);
        builder.add("endTime", endTime);
        // pageSize must stay 10 to match the pageNo * 10 page-end check in handlerMessage.
        builder.add("pageNo", pageNo+"");
        builder.add("pageSize", "10");
        // Rows are delivered into datas and completion is signalled through the handler rather
        // than returned here.
        IntefaceManager.sendWoList(builder, datas, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_mac_maintain);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        isProject=getIntent().getBooleanExtra("isProject",true);
        mac = getIntent().getStringExtra("mac");
        macName = getIntent().getStringExtra("macName");
        label=getIntent().getIntExtra("label",0);
        // A missing mac becomes an empty string, so it can be posted as a form field meaning no
        // device filter.
        if (mac ==null||mac.length()<1) {
            mac="";
        }
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StaticDatas.isRefresh is a static flag; clearing it before reloading means one raise of
        // the flag triggers one reload here.
        if (StaticDatas.isRefresh) {
            StaticDatas.isRefresh = false;
            // The keyword filter is dropped and the list restarts at page 1 with the other filters
            // kept.
            keyword = "";
            if (datas != null) {
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageNo = 1;
            isLoad = false;
            getDatas(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and the delayed click re-enable posted from item taps, so neither
        // runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void init() {
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        _Binding.refreshLayout.setOnLoadListener(onLoad);
        // The refresh indicator starts on; handlerMessage turns it off when the first reply
        // arrives.
        _Binding.refreshLayout.setRefreshing(true);
        // Both popup labels start from s_state_tag1, the string statuListener also uses for its
        // no-filter choice.
        workTypeName =getString(R.string.s_state_tag1);
        statuName = getString(R.string.s_state_tag1);
        // The default date range ends today; its start comes from Tooles.getdaysBefore with one
        // less than the number from Tooles.getDayTime, which must parse as an integer or init
        // throws.
        startTime =Tooles.getdaysBefore(Integer.parseInt(Tooles.getDayTime())-1);
        endTime =Tooles.getday();
        // The adapter gets the same datas instance, so every clear or fill below is followed by
        // notifyDataSetChanged.
        adapter = new MacMaintainAdapter(this, datas);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        _Binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickLitener);
        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // 修改回车键功能
                switch (actionId) {
                    // Only the keyboard's search action runs a query; the typed text becomes the
                    // keyword and paging restarts at 1.
                    case EditorInfo.IME_ACTION_SEARCH:
                        keyword= _Binding.edSearch.getText().toString();
                        if( datas!= null){
                             datas.clear();
                        }
                        if( adapter != null){
                             adapter.notifyDataSetChanged();
                        }
                         pageNo = 1;
                         isLoad = false;
                         getDatas(false);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the editor's default handling as well.
                return false;
            }
        });
        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                // Clearing the box removes the keyword filter and reloads from page 1 with the
                // other filters kept.
                keyword="";
                if( datas!= null){
                    datas.clear();
                }
                if( adapter != null){
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;
                isLoad = false;
                getDatas(false);
            }
        });
        // First load, the only one that shows the full-screen overlay.
        getDatas(true);
    }
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // isLoad is cleared so a load-more fired during the refresh cannot advance pageNo
            // before the reply recomputes it.
            isLoad = false;
            pageNo = 1;
            if( datas!= null){
                 datas.clear();
            }
            if( adapter != null){
                 adapter.notifyDataSetChanged();
            }
            getDatas(false);
        }
    };
    XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {

        @Override
        public void onLoad() {
            // Without a full last page there is nothing further to fetch, so the footer is just
            // stopped; for example, pageNo 1 with 10 rows lets this request page 2.
            if (isLoad) {
                pageNo++;
                getDatas(false);
            } else {
                _Binding.refreshLayout.setLoading(false);
            }

        }
    };
    RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {

        @Override
        public void rvOnItemClick(View v, int position) {
            // The tapped row is made unclickable for 500 ms through the handler, so a double tap
            // cannot open two edit screens.
            v.setClickable(false);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    v.setClickable(true);
                }
            }, 500);
            WorkList work = datas.get(position);
            Intent intent ;
            // workOrderType 0 opens the inspection editor and any other value the maintenance
            // editor; both receive the WorkList and label 2.
            if(work.getWorkOrderType()==0){//巡检工单
                intent = new Intent(MacMaintainActivity.this, InspectionEditActivity.class);
                intent.putExtra("label", 2);
                intent.putExtra("WorkList", work);
                startActivity(intent);
            }else{//维保工单
                intent = new Intent(MacMaintainActivity.this, MainEditActivity.class);
                intent.putExtra("label", 2);
                intent.putExtra("WorkList", work);
                startActivity(intent);
            }
        }
    };

    public void moreAction(View view) {
        ControlPopupWindow popup = new ControlPopupWindow(MacMaintainActivity.this, view, 9);
        popup.setPopupListener(popupListener);
        popup.show();
    }

    PopupListener popupListener = new PopupListener() {

        @Override
        public void onPopupClick(String str, int mes) {
            // Index 0 creates an inspection order and 1 a maintenance order; with label 1 the new
            // order gets this screen's mac, macName and label 1, otherwise label 0.
            switch (mes) {
                case 0://巡检
                    Intent intent = new Intent(MacMaintainActivity.this, InspectionEditActivity.class);
                    intent.putExtra("label", 0);
                    if(label==1){
                        intent.putExtra("mac", mac);
                        intent.putExtra("macName", macName);
                        intent.putExtra("label", 1);
                    }else{
                        intent.putExtra("label", 0);
                    }
                    startActivity(intent);
                    break;
                case 1://维保
                    Intent mIntent = new Intent(MacMaintainActivity.this, MainEditActivity.class);
                    mIntent.putExtra("label", 0);
                    if(label==1){
                        mIntent.putExtra("mac", mac);
                        mIntent.putExtra("macName", macName);
                        mIntent.putExtra("label", 1);
                    }else{
                        mIntent.putExtra("label", 0);
                    }
                    startActivity(mIntent);
                    break;
                default:
                    break;
            }
        }
    };

    public void typeAction(View view) {
        // Popup height is the room below the tag bar: a 2000 px root, tag top at 300 and tag
        // height 100 give 2000 - 300 - 10 - 100 = 1590. location is a shared buffer that
        // statuAction and timeAction reuse.
        _Binding.llTag1.getLocationOnScreen(location);
        int h = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag1.getHeight();
        CheckListPopupWindow typePopup = new CheckListPopupWindow(MacMaintainActivity.this, view, h, _Binding.tvType, _Binding.ivType, workTypeName, getResources().getStringArray(R.array.woType));
        typePopup.setListPopupListener(typeListener);
        typePopup.show();
    }
    private int[] location = new int[2];
    ListPopupListener typeListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String str, int mes) {
                // Index 0 clears the type filter, while 1 and 2 send codes 0 and 1, the
                // workOrderType values that item taps check. Any other index keeps the old filter
                // but still reloads.
                switch (mes) {
                    case 0:
                        workType = "";
                        workTypeName = getString(R.string.s_type);
                        break;
                    case 1:
                        workType = "0";
                        workTypeName =getString(R.string.s_type_tag5);
                        break;
                    case 2:
                        workType = "1";
                        workTypeName =getString(R.string.s_type_tag6);
                        break;
                }
            initdata();
        }
    };

    public void statuAction(View view) {
        _Binding.llTag2.getLocationOnScreen(location);
        int h = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag2.getHeight();
        CheckListPopupWindow staPopup = new CheckListPopupWindow(MacMaintainActivity.this, view, h, _Binding.tvState, _Binding.ivState, statuName, getResources().getStringArray(R.array.alarmStatus));
        staPopup.setListPopupListener(statuListener);
        staPopup.show();

    }
    ListPopupListener statuListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String str, int mes) {
            // Index 0 clears the status filter, while 1 and 2 send status 0 and 1; other indexes
            // keep the old values and still reload.
            switch (mes) {
                case 0:
                    status = "";
                    statuName = getString(R.string.s_state_tag1);
                    break;
                case 1:
                    status = "0";
                    statuName = getString(R.string.s_state_tag2);
                    break;
                case 2:
                    status = "1";
                    statuName =  getString(R.string.s_state_tag3);
                    break;
            }
            initdata();
        }
    };

    public void timeAction(View view) {
        _Binding.llTag3.getLocationOnScreen(location);
        int h = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag3.getHeight();
        // The popup is seeded with the current range and returns the new one through timeListener.
        TimePopupWindow timePopup = new TimePopupWindow(MacMaintainActivity.this, view, h, _Binding.tvTime, _Binding.ivTime, startTime, endTime);
        timePopup.setTimePopupListener(timeListener);
        timePopup.show();
    }
    TimePopupListener timeListener = new TimePopupListener() {

        @Override
        public void onPopupListener(String startValue,
                                    String endValue) {
            // Both bounds are replaced together and the list reloads from page 1.
            startTime = startValue;
            endTime = endValue;
            initdata();
        }
    };

    /**
     *  条件数据重置
     */
    private void initdata(){
        // isLoad starts true here, unlike the other resets, and handlerMessage recomputes it when
        // the reply arrives.
        isLoad = true;
        pageNo = 1;
        if( datas!= null){
            datas.clear();
        }
        if( adapter != null){
            adapter.notifyDataSetChanged();
        }
        getDatas(false);
    }
}
