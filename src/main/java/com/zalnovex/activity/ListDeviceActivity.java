/*
 * Pages through device records from the server, 15 per page, with keyword search, pull-to-refresh
 * and load-more, and returns the tapped device to the caller. Every fetch goes through getDatas,
 * which posts a QueryBoxes request with the current pageNo and searchMac; the callback appends
 * rows to datas and posts message 1, whose handler refreshes the adapter and clears every loading
 * indicator. Search, clearing the search box and refresh all reset pageNo to 1 and empty datas
 * first, while load-more only advances pageNo. isLoad records whether another page may exist, and
 * requestSeq lets a newer request discard the reply of an older one.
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
import com.zalnovex.activity.databinding.ActListmacBinding;
import com.zalnovex.adapter.CommonDevicesAdapter;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.QueryBoxes;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListDeviceActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActListmacBinding _Binding;
    /**
     * True only after a reply that held at least 15 rows; onLoad fetches the next page only while
     * it is true.
     */
    private boolean isLoad=true;
    /**
     * Page number sent with each request, starting at 1.
     */
    private int pageNo=1;
    /**
     * Sent as the request key; empty after the search box is cleared.
     */
    private String searchMac="";
    private List<QueryBoxes.Bean> datas=new ArrayList<>();

    private CommonDevicesAdapter adapter =null;

    private HandlerUtil.HandlerMessage handler;
    /**
     * Raised by every getDatas call; each callback compares it with the value it captured.
     */
    private int requestSeq=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding= DataBindingUtil.setContentView(this,R.layout.act_listmac);
        StatusBarUtil.setStatusBarLightMode(this,Color.WHITE);
        handler=new HandlerUtil.HandlerMessage(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
      if(datas!=null){
          datas.clear();
      }
      // After this datas is null, which is why the other handlers check it before use.
      datas=null;
      handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Message 1 follows every current success or failure, so both spinners and the overlay are
        // stopped in this one place.
        if (msg.what == 1) {
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
            _Binding.refreshLayout.setRefreshing(false);
            _Binding.refreshLayout.setLoading(false);
            _Binding.rlLoading.setVisibility(View.GONE);
            if (datas==null||datas.size() < 1){
                _Binding.tvNodata.setVisibility(View.VISIBLE);
            }else {
                _Binding.tvNodata.setVisibility(View.GONE);
            }
        }
    }

    private void init() {
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        _Binding.refreshLayout.setOnLoadListener(onLoad);
        _Binding.refreshLayout.setRefreshing(true);
        Map<Integer,Integer> layoutIds= new HashMap<>();
        layoutIds.put(R.layout.item_devicelist,1);
        adapter=new CommonDevicesAdapter(ListDeviceActivity.this,datas);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        _Binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickLitener);


        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search starts again from page 1 with an empty list, and isLoad is
                    // false so load-more cannot fire before the reply arrives.
                    searchMac=_Binding.edSearch.getText().toString();
                    pageNo=1;
                    if (datas!=null){
                        datas.clear();
                    }
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                    isLoad=false;
                    getDatas(true);
                }
                // Returning false lets the editor go on with its default handling of the action.
                return false;
            }
        });

        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                searchMac="";
                pageNo=1;
                if (datas!=null){
                    datas.clear();
                }
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                isLoad=false;
                getDatas(true);
            }
        });

        getDatas(true);
    }


    RvOnItemClickLitener itemClickLitener=new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int pos) {
            try {
                    Intent intent = new Intent();
                    // Any exception from reading pos is swallowed, and the screen stays open with
                    // no result set.
                    intent.putExtra("Mac", datas.get(pos).getMac());
                    intent.putExtra("MacName", datas.get(pos).getName());
                    // Result code 200 carries the "Mac" and "MacName" extras; the screen closes
                    // right after.
                    setResult(200, intent);
                    finish();

            } catch (Exception e) {
            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            isLoad=false;
            pageNo=1;
            if (datas!=null){
                datas.clear();
            }
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
            getDatas(false);
        }
    };

    XSwipeRefreshLayout.OnLoadListener onLoad=new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // Example: page 1 returns 15 rows, so isLoad is true and a swipe up asks for page 2;
            // if page 2 returns 9 rows, isLoad turns false and the next swipe only stops the
            // indicator.
            if(isLoad){
                pageNo++;
                getDatas(false);
            }else {
                // Without this the load-more indicator would stay on, since no request is made and
                // no message 1 follows.
                _Binding.refreshLayout.setLoading(false);
            }
        }
    };

    private void getDatas(final boolean isShowLoading){
        if(isShowLoading){
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        // Example: a refresh sends seq 3, then a search before its reply sends seq 4; when the
        // reply for 3 arrives, 3 != 4, so its rows are not added to the search results. Discarded
        // replies post no message, so the latest reply is the one that clears the indicators.
        final int seq=++requestSeq;
        EasyHttp.post(this)
                .api(new QueryBoxes()
                    .setProjectCode(StaticDatas.ProjectCode)
                    .setPageNo(pageNo)
                    .setPageSize("15")
                    .setEquipmentTypes("1")
                    .setKey(searchMac)
                )
                .request(new HttpCallback<HttpData<QueryBoxes.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<QueryBoxes.Bean> data) {
                        if(seq!=requestSeq){
                            return;
                        }
                        try {
                            // Reset first, so a null, empty or throwing reply ends paging.
                            isLoad=false;
                            if(data!=null&&data.getDatas()!=null&&data.getDatas().size()>0){
                                datas.addAll(data.getDatas());
                                isLoad=true;
                                // A page with fewer than 15 rows is treated as the last one.
                                if(data.getDatas().size()<15){
                                    isLoad=false;
                                }
                            }
                        } catch (Exception e) {

                        }
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failure from an outdated request is ignored the same way as an
                        // outdated success.
                        if(seq!=requestSeq){
                            return;
                        }
                        isLoad=false;
                        handler.sendEmptyMessage(1);
                    }
                });
    }
}
