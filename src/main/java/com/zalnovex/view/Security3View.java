/*
 * Shows the leakage current tile with its own list rather than SecurityAlarmView's: a bar chart of
 * leakage current per slot and, below it, a paged list of live leakage readings. Chart requests go
 * through handler and reply with message 1. Each page request gets its own receiver, which
 * forwards to handlerMessage only while that page is still the newest; message 2 then appends the
 * page. The chart is requested only from updateData and from a refresh, while the constructor
 * loads the first page.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.Security3HeaderBinding;
import com.zalnovex.adapter.LeakAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.toole.HandlerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Leakage current monitoring (tile 1): a bar chart of the leakage current per hour or day
 * (leakageCurrentStats) over the devices' current leakage readings (leakageCurrentRealtime), 20
 * per page.
 */
public class Security3View extends SecurityView implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private SwipeRefreshLayout refreshLayout;
    private AutoListView alvList;
    private LinearLayout loadingbg;
    private Security3HeaderBinding header;
    private LeakAdapter adapter;
    /**
     * Rows shown by LeakAdapter; pages are appended here, and a refresh clears it.
     */
    private List<AlarmOfTime> datas = new ArrayList<>();
    /**
     * List filled by the newest page request; its identity marks which reply is current.
     */
    private List<AlarmOfTime> pageDatas = new ArrayList<>();
    private HandlerUtil.OnReceiveMessage pageReceiver;
    /**
     * One-based page number sent to the server; load-more increments it, and a refresh resets it
     * to 1.
     */
    private int currentPage = 1;

    public Security3View(Context context) {
        this(context, null);
    }

    public Security3View(Context context, Typeface typeface) {
        super(context);
        handler = new HandlerUtil.HandlerMessage(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.security_view, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        alvList = (AutoListView) view.findViewById(R.id.alvList);
        loadingbg = (LinearLayout) view.findViewById(R.id.loadingbg);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and drops old rows, then fetches both chart and
                // list again without the full-screen loading cover.
                currentPage = 1;
                datas.clear();
                getLeakageStats(false);
                getLeakageDatas(false);
            }
        });
        header = Security3HeaderBinding.inflate(inflater, null, false);
        // Added with no data and not selectable, so the chart header never counts as a row.
        alvList.addHeaderView(header.getRoot(), null, false);
        adapter = new LeakAdapter((Activity) context, datas);
        alvList.setAdapter(adapter);
        alvList.setOnLoadListener(new AutoListView.OnLoadListener() {
            @Override
            public void onLoad(View v) {
                currentPage++;
                getLeakageDatas(false);
            }
        });
        initChart(header.chart, typeface);
        getLeakageDatas(true);
    }

    @Override
    public void updateData(int dateType, String dateTime, boolean showDialog) {
        super.updateData(dateType, dateTime, showDialog);
        getLeakageStats(showDialog);
    }

    /**
     * Chart request for tile 1; the reply arrives as message 1 with a map keyed by slot.
     */
    private void getLeakageStats(boolean showDialog) {
        if (showDialog) {
            header.rlLoading.setVisibility(View.VISIBLE);
        }
        header.tigView.setText(chartTitle(1));
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("projectCode", StaticDatas.ProjectCode != null ? StaticDatas.ProjectCode : "");
        builder.add("dateType", dateType + "");
        builder.add("date", dateTime);
        IntefaceManager.sendLeakageCurrentStats(builder, handler);
    }

    private void getLeakageDatas(boolean showDialog) {
        // The loading cover shows only for a first page requested with showDialog; later pages
        // rely on the list's own footer.
        if (currentPage == 1 && showDialog) {
            loadingbg.setVisibility(View.VISIBLE);
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("projectCode", StaticDatas.ProjectCode != null ? StaticDatas.ProjectCode : "");
        builder.add("page", currentPage + "");
        builder.add("rows", "20");
        // Each page is collected apart and merged on the main thread when message 2 arrives.
        final List<AlarmOfTime> page = new ArrayList<>();
        // Replacing pageDatas makes any earlier receiver stale, because its captured list no
        // longer matches. For example, a refresh during a pending page 3 load discards page 3 when
        // it lands.
        pageDatas = page;
        pageReceiver = new HandlerUtil.OnReceiveMessage() {
            @Override
            public void handlerMessage(Message msg) {
                if (page == pageDatas) {
                    Security3View.this.handlerMessage(msg);
                }
            }
        };
        IntefaceManager.sendLeakageCurrentRealtime(builder, page, new HandlerUtil.HandlerMessage(pageReceiver));
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                header.rlLoading.setVisibility(View.GONE);
                setBarData(header.chart, new float[][]{slotValues((Map<?, ?>) msg.obj, 0)}, new int[]{0xFF2589FF});
                break;
            case 2:
                // pageDatas here is the list of the request that passed the identity check.
                datas.addAll(pageDatas);
                refreshLayout.setRefreshing(false);
                loadingbg.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                alvList.onLoadComplete();
                // Fewer than 20 rows means the last page, so load-more is switched off; exactly 20
                // leaves it on even if nothing follows.
                alvList.setLoadEnable(pageDatas.size() >= 20, true);
                break;
            default:
                break;
        }
    }
}
