/*
 * Shared base for the alarm tiles: it builds a swipe-refresh list under a subclass chart header
 * and loads that tile's alarm records page by page, while the subclass loads and draws the chart.
 * The screen drives it through updateData, which resets to page 1 and asks for both chart and
 * records. All replies arrive at handlerMessage. Message 2 ends a record page and is kept only
 * from the newest page handler; every other code goes to onChartMessage. createHeader runs inside
 * this constructor, before subclass field initializers and constructor bodies.
 */
package com.zalnovex.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemSecurityAlarmBinding;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmsToProject;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Security content made of a chart header (from the subclass) over the alarm records of one
 * hazard type, 20 per page from alarmDetailOfProject, filtered by the screen's date, handled
 * state and alarm filters. Tapping a record opens AlarmProjectDialog. When the header scrolls out
 * of sight, "isHeader" is posted so the screen can float its filter bar.
 */
abstract class SecurityAlarmView extends SecurityView implements HandlerUtil.OnReceiveMessage {
    /**
     * Chart requests of the subclasses reply through this handler; page requests use pageHandler
     * instead.
     */
    protected final HandlerUtil.HandlerMessage handler;
    /** Hazard tile position of the security screen; the records are asked for by it. */
    protected final int position;
    private final FragmentManager fragmentManager;
    private SwipeRefreshLayout refreshLayout;
    private AutoListView alvList;
    private LinearLayout loadingbg;
    private AlarmAdapter adapter;
    private List<AlarmsToProject> datas = new ArrayList<>();
    /**
     * List the newest page request fills; it is merged into datas when its message 2 arrives.
     */
    private List<AlarmsToProject> pageDatas = new ArrayList<>();
    /** Handler of the latest record page request; replies from earlier requests are ignored. */
    private HandlerUtil.HandlerMessage pageHandler;
    /**
     * Page number sent as "page", starting at 1; a reload resets it.
     */
    private int currentPage = 1;
    /**
     * Last header visibility posted, so onScroll posts only on a change.
     */
    private boolean headerHidden = false;

    SecurityAlarmView(Context context, FragmentManager fragmentManager, int position) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.position = position;
        handler = new HandlerUtil.HandlerMessage(this);
        View view = LayoutInflater.from(context).inflate(R.layout.security_view, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        alvList = (AutoListView) view.findViewById(R.id.alvList);
        loadingbg = (LinearLayout) view.findViewById(R.id.loadingbg);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads without the full-screen loading cover.
                reload(false);
            }
        });
        // Subclass hook called from this constructor, so it must not rely on its own class's
        // fields being initialised yet, apart from the header it assigns.
        alvList.addHeaderView(createHeader(LayoutInflater.from(context)), null, false);
        adapter = new AlarmAdapter();
        alvList.setAdapter(adapter);
        alvList.setOnLoadListener(new AutoListView.OnLoadListener() {
            @Override
            public void onLoad(View v) {
                // Load-more asks for the next page; the list footer stays busy until message 2
                // calls onLoadComplete.
                currentPage++;
                getAlarmDatas(false);
            }
        });
        alvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // getItemAtPosition counts the header; the header was added with null data, so it
                // fails the instanceof check.
                Object item = parent.getItemAtPosition(pos);
                if (item instanceof AlarmsToProject && fragmentManager != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("alarms", (AlarmsToProject) item);
                    final AlarmProjectDialog dialog = AlarmProjectDialog.newInstance(args);
                    // Both dialog buttons only dismiss it.
                    AlarmProjectDialog.BtnHandlerListener close = new AlarmProjectDialog.BtnHandlerListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    };
                    dialog.setBtn1Click(close);
                    dialog.setBtn2Click(close);
                    dialog.show(fragmentManager, "alarms");
                }
            }
        });
        alvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The header is list item 0, so any first visible item above 0 means it has
                // scrolled away.
                boolean hidden = firstVisibleItem > 0;
                if (hidden != headerHidden) {
                    headerHidden = hidden;
                    LiveDataBus.get().with("isHeader", Boolean.class).setValue(hidden);
                }
            }
        });
    }

    /**
     * The chart header shown above the records.
     */
    protected abstract View createHeader(LayoutInflater inflater);

    /**
     * Requests the header's chart data for the current date.
     */
    protected abstract void getChartDatas(boolean showDialog);

    /**
     * Handles the chart replies (every message but 2, which ends a record page).
     */
    protected abstract void onChartMessage(Message msg);

    @Override
    public void updateData(int dateType, String dateTime, boolean showDialog) {
        super.updateData(dateType, dateTime, showDialog);
        reload(showDialog);
    }

    private void reload(boolean showDialog) {
        currentPage = 1;
        datas.clear();
        // Notifying at once empties the list on screen instead of showing old rows until the new
        // page arrives.
        adapter.notifyDataSetChanged();
        getChartDatas(showDialog);
        getAlarmDatas(showDialog);
    }

    /**
     * Form with the project and the screen's date; the chart requests start from it too.
     */
    protected FormBody.Builder dateForm() {
        FormBody.Builder builder = new FormBody.Builder();
        // A missing project code is sent as an empty value rather than left out.
        builder.add("projectCode", StaticDatas.ProjectCode != null ? StaticDatas.ProjectCode : "");
        builder.add("dateType", dateType + "");
        builder.add("date", dateTime);
        return builder;
    }

    /** 各安全项目的报警类型（位置0按报警/预警筛选） */
    private static final String[] TYPES = {"", "", "", "2,12", "7,1009,55", "9,10", "1", "5,6,1007,14,15", "3,4,1008,13",
            "11,2002", "17,18,19", "1003,1004,1005"};

    /**
     * Position 0 uses the screen's alarm filter, and positions in the table use its type list; for
     * example, 3 gives "2,12". A position past the table sends an empty list.
     */
    protected String typeNumbers() {
        return position == 0 ? getAlarms() : position < TYPES.length ? TYPES[position] : "";
    }

    private void getAlarmDatas(boolean showDialog) {
        // Only a first page with showDialog covers the screen; load-more pages use the list
        // footer.
        if (currentPage == 1 && showDialog) {
            loadingbg.setVisibility(View.VISIBLE);
        }
        FormBody.Builder builder = dateForm();
        builder.add("typeNumbers", typeNumbers());
        builder.add("processStatus", getStatus() == null ? "" : getStatus());
        builder.add("page", currentPage + "");
        builder.add("rows", "20");
        // Each page is collected apart and merged on the main thread when message 2 arrives.
        pageDatas = new ArrayList<>();
        pageHandler = new HandlerUtil.HandlerMessage(this);
        IntefaceManager.sendAlarmProject1(builder, pageDatas, pageHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Chart replies skip the stale check; a subclass with a per-request handler checks the
        // target itself.
        if (msg.what != 2) {
            onChartMessage(msg);
            return;
        }
        if (msg.getTarget() != pageHandler) {
            return;
        }
        // After merging, the spinner, loading cover and load-more footer are all reset, whichever
        // of them started the request.
        datas.addAll(pageDatas);
        refreshLayout.setRefreshing(false);
        loadingbg.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        alvList.onLoadComplete();
        // A full page of 20 rows means another page may follow.
        alvList.setLoadEnable(pageDatas.size() >= 20, true);
    }

    /**
     * Adapter over datas; rows are recycled through the binding stored in the view tag.
     */
    private class AlarmAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int pos) {
            return datas.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            ItemSecurityAlarmBinding binding;
            if (convertView == null) {
                binding = ItemSecurityAlarmBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemSecurityAlarmBinding) convertView.getTag();
            }
            // Missing address, info, time or value parts show as empty text instead of "null". For
            // example, value 30 with unit mA shows "30mA".
            AlarmsToProject data = datas.get(pos);
            String address = data.getAddress() != null ? data.getAddress() : "";
            binding.tvName.setText(address + " " + (data.getInfo() != null ? data.getInfo() : ""));
            binding.tvTime.setText(data.getTime() != null ? data.getTime() : "");
            String value = "";
            if (data.getValueDescribe() != null && data.getValueDescribe().getValue() != null) {
                value = data.getValueDescribe().getValue()
                        + (data.getValueDescribe().getUnit() != null ? data.getValueDescribe().getUnit() : "");
            }
            binding.tvValue.setText(value);
            return convertView;
        }
    }
}
