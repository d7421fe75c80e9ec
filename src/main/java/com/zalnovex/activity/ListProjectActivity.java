/*
 * Shows a paged, searchable list of projects and, on a tap, returns that project's code and name
 * to the caller with result code 100. First open, search, clearing the search and pull-to-refresh
 * reset pageNo to 1, empty datas and call getDatas; load-more calls it with the next page while
 * isLoad is true. Each getDatas call posts a ProjectTotalData request for 20 rows filtered by
 * searchProject and takes a new requestSeq value, so only the reply to the latest request is
 * applied. Replies append to datas and send message 1, which handlerMessage uses to refresh the
 * adapter, stop the spinners and toggle tvNodata.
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
import com.zalnovex.activity.databinding.ActListprojectBinding;
import com.zalnovex.adapter.BaseRecyclerAdapter;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.ProjectTotalData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListProjectActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActListprojectBinding _Binding;
    private BaseRecyclerAdapter adapter;
    /**
     * Allows onLoad to fetch another page. The search paths and onRefresh clear it until a reply
     * arrives, and a reply sets it true only for a full page of 20.
     */
    private boolean isLoad = true;
    private int pageNo = 1;
    private String searchProject = "";
    /**
     * Shared with the adapter and cleared in place; onDestroy sets it to null, which the null
     * checks in the reset paths and handlerMessage allow for.
     */
    private List<ProjectTotalData.Bean> datas = new ArrayList<ProjectTotalData.Bean>();
    private String projectName = "";
    private HandlerUtil.HandlerMessage handler;
    /**
     * Advanced on every request, load-more included, so any newer request makes an in-flight reply
     * stale.
     */
    private int requestSeq = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this,R.layout.act_listproject);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        projectName = getIntent().getStringExtra("projectName");
        // Falls back to an empty title when the extra is absent or empty.
        if(projectName == null || projectName.length() < 1){
            projectName = "";
        }
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties and drops the list on destroy; the pending message 1 is removed too, so
        // handlerMessage does not run on destroyed views.
        if(datas != null){
            datas.clear();
        }
        datas = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlerMessage(Message msg) {
        if (msg.what == 1) {
            if(adapter!=null) {adapter.notifyDataSetChanged();}
            _Binding.refreshLayout.setRefreshing(false);
            _Binding.refreshLayout.setLoading(false);
            _Binding.rlLoading.setVisibility(View.GONE);
            if(datas!=null&&datas.size()>=1){
                _Binding.tvNodata.setVisibility(View.GONE);
            }else{
                _Binding.tvNodata.setVisibility(View.VISIBLE);
            }
        }
    }

    private void init() {
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        _Binding.refreshLayout.setOnLoadListener(onLoad);
        _Binding.refreshLayout.setRefreshing(true);
        // The project name passed in is shown as the header text.
        _Binding.tvProject.setText(projectName);
        Map<Integer, Integer> m = new HashMap<Integer, Integer>();
        m.put(R.layout.item_projectlist, 1);
        adapter = new BaseRecyclerAdapter(this,datas,m);
        _Binding.rvList.setAdapter(adapter);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickLitenter(itemClickLitener);
        _Binding.rvList.setFocusable(false);
        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the search key reloads; returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchProject = _Binding.edSearch.getText().toString();
                    pageNo = 1;
                    if (datas != null) {
                        datas.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Blocks load-more until the first page's reply sets isLoad again.
                    isLoad = false;
                    getDatas(true);
                }
                return false;
            }

        });
        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                // Clearing drops the filter and reloads all projects from page 1 with the overlay.
                searchProject = "";
                pageNo = 1;
                if (datas != null) {
                    datas.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                isLoad = false;
                getDatas(true);
            }
        });
        getDatas(true);
    }

    RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            // Any exception, such as a position no longer in datas, is swallowed and the activity
            // stays open.
            try {
                Intent intent = new Intent();
                intent.putExtra("projectCode",datas.get(position).getCode());
                intent.putExtra("projectName",datas.get(position).getName());
                setResult(100, intent);
                finish();
            }catch (Exception e){

            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The adapter is notified of the cleared list here; rows are shown once message 1 arrives.
            isLoad = false;
            pageNo = 1;
            if(datas!=null){
                datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getDatas(false);
        }
    };
    XSwipeRefreshLayout.OnLoadListener onLoad= new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // Example: after a reply of 20 rows isLoad is true, so a pull-up asks for page 2;
            // after a shorter reply the indicator is just stopped.
            if (isLoad) {
                pageNo++;
                getDatas(false);
            } else {
                _Binding.refreshLayout.setLoading(false);
            }
        }
    };

    private void getDatas(boolean s) {
        if(s){
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        // Pre-increment gives this request a fresh number. Example: pulling up for page 3 (seq 7)
        // and then searching (seq 8) makes the page-3 reply stale, so its rows never join the
        // search results.
        final int seq = ++requestSeq;
        EasyHttp.post(this)
                .api(new ProjectTotalData()
                        .setPageNo(pageNo)
                        .setPageSize("20").setCodeOrName(searchProject))
                .request(new HttpCallback<HttpData<ProjectTotalData.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ProjectTotalData.Bean> data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        try {
                            // Starts false so an empty reply or an exception ends paging; 20 rows
                            // set it true, and 1 to 19 rows set it back to false.
                            isLoad = false;
                            if (data != null && data.getDatas()!=null && data.getDatas().size() > 0) {
                                datas.addAll(data.getDatas());
                                isLoad = true;
                                if(data.getDatas().size()<20){
                                    isLoad=false;
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Sent even when the try threw, so the spinners and overlay are cleared.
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
}
