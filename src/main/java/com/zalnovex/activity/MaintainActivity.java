/*
 * Shows a paged list of inspection and maintenance work orders, with a scrolling header that holds
 * work-order totals and a pie chart of the processed alarm ratio. Requests go out through
 * IntefaceManager with a shared handler, and results come back to handlerMessage keyed by
 * msg.what. The type, status, date-range and keyword filters live in fields. Most filter changes
 * reset pageNo to 1, clear the adapter and fetch the first page again; later pages are fetched on
 * scroll or on the list's load callback. A copy of the filter bar is pinned at the top once the
 * header's filter row scrolls above a threshold measured shortly after layout.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zalnovex.activity.databinding.ActMaintainBinding;
import com.zalnovex.activity.databinding.HeadMaintainBinding;
import com.zalnovex.adapter.MaintainAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.interfaces.TimePopupListener;
import com.zalnovex.model.AlarmClassified;
import com.zalnovex.model.InspectStat;
import com.zalnovex.model.WorkList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.TimePopupWindow;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class MaintainActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActMaintainBinding _Binding;
    private HeadMaintainBinding _HeadBinding;
    private MaintainAdapter adapter;
    private HandlerUtil.HandlerMessage handler;
    /**
     * True only after the last returned page held more than 9 rows, meaning another page may
     * exist. Each paging trigger clears it before requesting, so repeated scroll events cannot
     * send the same page twice.
     */
    private boolean isLoad = false;
    /**
     * One-based page index sent as pageNo. Filter changes and refreshes reset it to 1; paging
     * increments it.
     */
    private int pageNo = 1;
    /**
     * The filter fields hold request values, where an empty string sends no filter. The matching
     * *Name fields hold the labels shown in the filter popups.
     */
    private String keyword = "";
    private String mac = "";
    private String macName = "";
    private String workType = "";
    private String workTypeName = "";
    private String status = "";
    private String statuName = "";
    private String startTime = "";
    private String endTime = "";
    public boolean isProject = true;
    /**
     * True while the pinned filter bar is visible. The popup actions use it to decide which copy
     * of the filter row to anchor to.
     */
    private boolean isTop = false;
    /**
     * Screen Y threshold for pinning the filter bar, set by message 4. It stays 0 until that
     * message runs.
     */
    private int topHeight = 0;
    private PieChart chart;

    private ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * Processed percentage, clamped to the range 0 to 100 before use.
     */
    private Float processNumber = 0.0f;
    private Highlight highlight1;
    private Highlight[] highlights;
    /**
     * Comes from the launching intent. Only 0 also requests inspection stats, and 1 passes the
     * device fields on to the editors.
     */
    private int label = 0;//0：全部 1：单个 2:预览

    @Override
    public void handlerMessage(Message msg) {
        // Dispatches results by code: 1 is a work-order page, 2 the header totals, 3 the alarm
        // handling ratio, and 4 the delayed layout measurement.
        switch (msg.what) {
            case 1:
                isLoad = false;
                if (msg.obj != null) {
                    List<WorkList> lists = (List<WorkList>) msg.obj;
                    if (lists != null && lists.size() > 0) {
                        // pageSize is 10, so a full page means more rows may follow. With 10 rows
                        // paging stays enabled; with 7 it stops.
                        if (lists.size() > 9) {
                            isLoad = true;
                        }
                        adapter.datas.addAll(lists);
                    }
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                // Clears every loading indicator, including the overlay that getDatas(true) shows,
                // whatever the outcome of the page request.
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.lvList.onLoadComplete();
                _Binding.lvList.setLoadEnable(isLoad, true);
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.lvList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

                if (chart != null)
                    chart.animateY(1000, Easing.EaseInOutQuad);
                // The empty-state text depends on the whole accumulated list, not only this page.
                if (adapter.datas == null || adapter.datas.size() < 1) {
                    _Binding.tvNodata.setVisibility(View.VISIBLE);
                } else {
                    _Binding.tvNodata.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Blanks the totals first, so a null result leaves them empty instead of showing
                // stale counts.
                _HeadBinding.tvAlarmTotal.setText("");
                _HeadBinding.tvWbTotal.setText("");
                _HeadBinding.tvXjTotal.setText("");
                InspectStat inspectStat = null;
                if (msg.obj != null)
                    inspectStat = (InspectStat) msg.obj;
                if (inspectStat != null) {
                    int wbtotal = inspectStat.getTotalMaintenance();
                    int xjtotal = inspectStat.getTotalInspection();
                    // Java evaluates this left to right: the two ints are added before the string
                    // join. For example, 3 + 4 + "" gives "7", not "34".
                    _HeadBinding.tvAlarmTotal.setText(xjtotal + wbtotal + "");
                    _HeadBinding.tvWbTotal.setText(wbtotal + "");
                    _HeadBinding.tvXjTotal.setText(xjtotal + "");
                }

                break;
            case 3:
                if (msg.obj != null) {
                    AlarmClassified.Bean.PoliceHandling policeO = (AlarmClassified.Bean.PoliceHandling) msg.obj;
                    processNumber = 0.0f;

                    // Resets to zero values first, so a missing or short alarm array still leaves
                    // consistent text.
                    _HeadBinding.tvAlarm1.setText("0");
                    _HeadBinding.tvAlarm2.setText("0   0%");
                    _HeadBinding.tvAlarm3.setText("0   0%");
                    if (policeO != null) {
                        processNumber = Float.valueOf(policeO.getProcessRatio());//已处理数量与全部数量的比（百分比值）
                        if (processNumber < 0) {
                            processNumber = 0.f;
                        }
                        if (processNumber > 100) {
                            processNumber = 100f;
                        }
                        // The two slices always add up to 100. For example, a ratio of 135 clamps
                        // to 100, leaving an unprocessed share of 0.
                        Float unprocessNumber = 100.0f - processNumber;
                        _HeadBinding.tvValue.setText(processNumber + "%");
                        updateChartData(unprocessNumber, processNumber);
                        String[] number = policeO.getAlarmProcess();
                        // The first element is shown alone, the second next to the processed
                        // percentage and the third next to the unprocessed percentage. Each is
                        // shown only if the array is long enough.
                        if (number != null && number.length > 0) {
                            _HeadBinding.tvAlarm1.setText(number[0] + "");
                            if (number.length > 1)
                                _HeadBinding.tvAlarm2.setText(number[1] + "   " + processNumber + "%");
                            if (number.length > 2)
                                _HeadBinding.tvAlarm3.setText(number[2] + "   " + unprocessNumber + "%");
                        }
                    }
                }

                break;
            case 4:
                // Sent with a 200 ms delay from init, so the view has a screen position. The 5 px
                // is added to vHeight's Y to give the threshold that onScroll compares the
                // header's filter row against.
                if (_Binding.vHeight != null) {
                    _Binding.vHeight.getLocationOnScreen(location);
                    if (location.length > 1) {
                        topHeight = location[1] + 5;
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 刷新数据
     */
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {

        // A full pull-to-refresh: resets paging, reloads the header figures, then requests the
        // first page.
        @Override
        public void onRefresh() {
            isLoad = false;
            pageNo = 1;
            if (adapter.datas != null)
                adapter.datas.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            getDatas(false);
            getListDatas();
        }
    };

    /**
     * 加载更多
     */
    AutoListView.OnLoadListener onLoad = new AutoListView.OnLoadListener() {

        // Load-more callback from AutoListView; it asks for the next page using the current
        // filters.
        @Override
        public void onLoad(View listView) {
            isLoad = false;
            pageNo++;
            getListDatas();
        }
    };

    /**
     * The flag only controls the full-screen loading overlay, which handler message 1 hides again.
     * Stats are requested only when label is 0, while the alarm ratio is always requested.
     */
    private void getDatas(boolean is) {
        if (is) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        if (label == 0) {
            IntefaceManager.sendInspectStat("", handler);

        }
        IntefaceManager.sendHandlingAlarm("", handler);

    }

    /**
     * Builds the form for one page from the current filter fields. Empty values are still sent as
     * empty parameters, and pageSize must stay in step with the more-than-9 check in
     * handlerMessage.
     */
    private void getListDatas() {
        FormBody.Builder m = new FormBody.Builder();
        m.add("workOrderType", workType);
        m.add("status", status);
        m.add("keyword", keyword);
        m.add("startTime", startTime);
        m.add("endTime", endTime);
        m.add("pageNo", pageNo + "");
        m.add("pageSize", "10");

        IntefaceManager.sendWoMainList(m, handler);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_maintain);
        StatusBarUtil.setStatusBarLightMode(this, 0xFFFFFFFF);
        // The handler must exist before init, because init posts message 4 and starts the requests
        // through it.
        handler = new HandlerUtil.HandlerMessage(this);
        isProject = getIntent().getBooleanExtra("isProject", true);
        mac = getIntent().getStringExtra("mac");
        macName = getIntent().getStringExtra("macName");
        label = getIntent().getIntExtra("label", 0);

        // Normalises a missing device extra to an empty string; macName is not normalised.
        if (mac == null || mac.length() < 1) {
            mac = "";
        }
        init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 4 and the delayed click re-enable runnables, so they do not
        // touch views after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shared scratch array for getLocationOnScreen. onScroll, message 4 and the popup actions each
     * overwrite it before reading.
     */
    private int[] location = new int[2];

    private void init() {
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        _Binding.lvList.setOnLoadListener(onLoad);


        handler.sendEmptyMessageDelayed(4, 200);
        workTypeName = getString(R.string.s_state_tag1);
        statuName = getString(R.string.s_state_tag1);
        // The default date range comes from Tooles helpers and is sent as the first request's
        // startTime and endTime.
        startTime = Tooles.getdaysBefore(Integer.parseInt(Tooles.getDayTime()) - 1);
        endTime = Tooles.getday();

        adapter = new MaintainAdapter(this);

        _Binding.lvList.setAdapter(adapter);
        _HeadBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.head_maintain, null, false);
        // The header scrolls with the list and is added as a non-selectable row, so the totals,
        // chart and filter row move with the content.
        _Binding.lvList.addHeaderView(_HeadBinding.getRoot(), null, false);

        chart = _HeadBinding.getRoot().findViewById(R.id.piechart);
        initChart();

        _HeadBinding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads. Returning false leaves the editor's default
                // handling in place.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        keyword = _HeadBinding.edSearch.getText().toString();
                        if (adapter.datas != null) {
                            adapter.datas.clear();
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        pageNo = 1;
                        isLoad = false;
                        getListDatas();
                        break;
                }
                return false;
            }
        });

        // Clearing the field removes the keyword filter and reloads from page 1.
        _HeadBinding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                keyword = "";
                if (adapter.datas != null) {
                    adapter.datas.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;
                isLoad = false;
                getListDatas();
            }
        });
        _Binding.lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Auto-paging fires when the last item is visible and another page may exist. A
                // zero total is excluded so an empty list does not request page 2.
                if (isLoad) {
                    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                        isLoad = false;
                        pageNo++;
                        getListDatas();
                    }
                }

                //top
                _HeadBinding.llTag1.getLocationOnScreen(location);
                // Pins the filter bar once the header's filter row reaches or passes topHeight,
                // and hides it while the row is still below.
                int tag1top = location[1];
                if (topHeight < tag1top) {
                    isTop = false;
                    _Binding.llTop.setVisibility(View.GONE);
                    _Binding.vTopLine.setVisibility(View.GONE);
                } else {
                    isTop = true;
                    _Binding.llTop.setVisibility(View.VISIBLE);
                    _Binding.vTopLine.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setOnItemClickListener(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View v, int position) {

                // Disables the row for 800 ms so a double tap cannot open two editors. The
                // re-enable runs on the handler, which onDestroy clears.
                v.setClickable(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 800);
                WorkList workList = adapter.datas.get(position);
                // Type 0 opens the inspection editor and any other value opens the maintenance
                // editor. Both receive label 2 and the chosen WorkList.
                if (workList.getWorkOrderType() == 0) {
                    //巡检
                    Intent in = new Intent(MaintainActivity.this, InspectionEditActivity.class);
                    in.putExtra("label", 2);
                    in.putExtra("WorkList", workList);
                    startActivity(in);
                } else {
                    //维保
                    Intent in = new Intent(MaintainActivity.this, MainEditActivity.class);
                    in.putExtra("label", 2);
                    in.putExtra("WorkList", workList);
                    startActivity(in);
                }
            }
        });
        getDatas(true);
        getListDatas();
    }


    /**
     * Shared reset for the filter popups. Unlike onRefresh, it reloads only the list and leaves
     * the header figures untouched.
     */
    private void initdata() {

        isLoad = false;
        pageNo = 1;
        if (adapter.datas != null) {
            adapter.datas.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getListDatas();
    }

    private void initChart() {
        // Slices are drawn as percentages. Tap highlighting is off, so only setData's programmatic
        // highlight selects a slice.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);

        chart.setDragDecelerationFrictionCoef(0.8f);
        chart.setHoleColor(Color.WHITE);//中间内染色
        chart.setHoleRadius(60f);//中间孔半径比例
        chart.setDrawCenterText(true);//显示中心文字
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(false);

        chart.setNoDataText("");//没有数据时  显示文字
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is configured but then disabled, so it is never drawn.
        l.setEnabled(false);

    }

    /**
     * Entry order matters: index 0 is unprocessed and index 1 is processed, matching the color
     * order and highlight index in setData.
     */
    private void updateChartData(float unprocessNumber, float processNumber) {
        entries.clear();
        entries.add(new PieEntry(unprocessNumber));
        entries.add(new PieEntry(processNumber));
        setData(processNumber);
    }

    private void setData(float processNumber) {
        // Targets entry index 1 in data set 0, the processed slice, which the selection shift of 6
        // pushes outward.
        highlight1 = new Highlight(1, 0, 0);

        if (processNumber > 0) {
            // With a ratio of 0, highlights is not reassigned; the array from an earlier positive
            // update, or null before any, is applied below.
            highlights = new Highlight[]{highlight1};
        }


        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSelectionShift(6f);
        dataSet.setDrawValues(false);
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors map by entry index: grey for unprocessed and green for processed.
        colors.add(0xFFE0E0E0);
        colors.add(0xFF0DD667);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        chart.setData(data);

        //设置点击显示：
        chart.highlightValues(highlights);

        chart.animateY(1000, Easing.EaseInOutQuad);

        chart.invalidate();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A static flag set elsewhere asks this screen to reload when it returns to the
        // foreground. It is cleared here so the reload happens once. The keyword is reset and the
        // other filters are kept.
        if (StaticDatas.isRefresh) {
            //刷新数据
            StaticDatas.isRefresh = false;
            keyword = "";
            if (adapter.datas != null) {
                adapter.datas.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageNo = 1;
            isLoad = false;
            getListDatas();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tip dialog appears only for request 100 when the result code is 100 or
        // StaticDatas.showMapCode equals 22.
        if (requestCode == 100 && (resultCode == 100 || StaticDatas.showMapCode == 22)) {
            SmallDialog.createTipDialog(this, getString(R.string.wb_maintenance_msg));
        }
    }

    /**
     * Opens the create-menu popup; its choice is handled by popupListener.
     */
    public void moreAction(View v) {
        ControlPopupWindow popup = new ControlPopupWindow(this, v, 9);
        popup.setPopupListener(popupListener);
        popup.show();
    }

    PopupListener popupListener = new PopupListener() {
        @Override
        public void onPopupClick(String tag, int pos) {
            // Item 0 creates an inspection and item 1 a maintenance record. With label 1, the
            // device fields and label 1 are forwarded; otherwise label 0 is sent.
            if (pos == 0) {
                //巡检
                Intent in = new Intent(MaintainActivity.this, InspectionEditActivity.class);
                in.putExtra("label", 0);
                if (label == 1) {
                    in.putExtra("mac", mac);
                    in.putExtra("macName", macName);
                    in.putExtra("label", 1);
                } else {
                    in.putExtra("label", 0);
                }
                startActivity(in);
            } else if (pos == 1) {
                //维保
                Intent in = new Intent(MaintainActivity.this, MainEditActivity.class);
                in.putExtra("label", 0);
                if (label == 1) {
                    in.putExtra("mac", mac);
                    in.putExtra("macName", macName);
                    in.putExtra("label", 1);
                } else {
                    in.putExtra("label", 0);
                }
                startActivity(in);
            }
        }
    };

    /**
     * 选择记录类型
     */
    public void typeAction(View v) {
        // Anchors the popup to whichever filter row is visible, the pinned one or the header one.
        // The height is the space below that row minus 10 px. For example, a view height of 1800,
        // row Y of 400 and row height of 100 give 1290.
        if (isTop) {
            _Binding.llTag1.getLocationOnScreen(location);
            int height = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag1.getHeight();
            CheckListPopupWindow popup = new CheckListPopupWindow(this, v, height, _Binding.tvType, _Binding.ivType,
                    workTypeName, getResources().getStringArray(R.array.woType));
            popup.setListPopupListener(typeListener);
            popup.show();
        } else {
            _HeadBinding.llTag1.getLocationOnScreen(location);
            int height = _Binding.llAllView.getHeight() - location[1] - 10 - _HeadBinding.llTag1.getHeight();
            CheckListPopupWindow popup = new CheckListPopupWindow(this, v, height, _HeadBinding.tvType,
                    _HeadBinding.ivType, workTypeName, getResources().getStringArray(R.array.woType));
            popup.setListPopupListener(typeListener);
            popup.show();
        }

    }

    /**
     * Position 0 clears the type filter, 1 sends type "0" and 2 sends type "1"; the list is then
     * reloaded from page 1.
     */
    ListPopupListener typeListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String tag, int pos) {
            switch (pos) {
                case 0:
                    workType = "";
                    workTypeName = getString(R.string.s_type);
                    break;
                case 1:
                    workType = "0";
                    workTypeName = getString(R.string.s_type_tag5);
                    break;
                case 2:
                    workType = "1";
                    workTypeName = getString(R.string.s_type_tag6);
                    break;
            }
            initdata();
        }
    };

    /**
     * 选择状态
     *
     * @param v
     */
    public void statuAction(View v) {
        // Same anchoring and height rule as typeAction, but using the second filter row and the
        // status choices.
        if (isTop) {
            _Binding.llTag2.getLocationOnScreen(location);
            int height = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag2.getHeight();
            CheckListPopupWindow popup = new CheckListPopupWindow(this, v, height, _Binding.tvState, _Binding.ivState,
                    statuName, getResources().getStringArray(R.array.alarmStatus));
            popup.setListPopupListener(statuListener);
            popup.show();
        } else {
            _HeadBinding.llTag2.getLocationOnScreen(location);
            int height = _Binding.llAllView.getHeight() - location[1] - 10 - _HeadBinding.llTag2.getHeight();
            CheckListPopupWindow popup = new CheckListPopupWindow(this, v, height, _HeadBinding.tvState,
                    _HeadBinding.ivState, statuName, getResources().getStringArray(R.array.alarmStatus));
            popup.setListPopupListener(statuListener);
            popup.show();
        }

    }

    /**
     * Position 0 clears the status filter, 1 sends "0" and 2 sends "1", followed by a reload from
     * page 1.
     */
    ListPopupListener statuListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String tag, int pos) {
            switch (pos) {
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
                    statuName = getString(R.string.s_state_tag3);
                    break;
            }
            initdata();
        }
    };

    /**
     * 选择时间
     *
     * @param v
     */
    public void timeAction(View v) {
        // Same anchoring rule as the other filters. The popup starts from the current startTime
        // and endTime.
        if (isTop) {
            _Binding.llTag3.getLocationOnScreen(location);

            int height = _Binding.llAllView.getHeight() - location[1] - 10 - _Binding.llTag3.getHeight();
            TimePopupWindow popup = new TimePopupWindow(this, v, height, _Binding.tvTime, _Binding.ivTime, startTime,
                    endTime);
            popup.setTimePopupListener(timeListener);
            popup.show();
        } else {
            _HeadBinding.llTag3.getLocationOnScreen(location);
            int height = _Binding.llAllView.getHeight() - location[1] - 10 - _HeadBinding.llTag3.getHeight();
            TimePopupWindow popup = new TimePopupWindow(this, v, height, _HeadBinding.tvTime, _HeadBinding.ivTime,
                    startTime, endTime);
            popup.setTimePopupListener(timeListener);
            popup.show();
        }

    }

    /**
     * Stores the chosen range as the new request bounds and reloads from page 1.
     */
    TimePopupListener timeListener = new TimePopupListener() {
        @Override
        public void onPopupListener(String start, String end) {
            startTime = start;
            endTime = end;
            initdata();
        }
    };
}
