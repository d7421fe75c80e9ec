/*
 * Shows a paged list of maintenance records fetched from the server, filtered by project code,
 * device mac, a day-or-month date type and a date. Every load goes through getDatas, which passes
 * the shared datas list and the handler to IntefaceManager.sendListMaintenance. The handler's
 * message 1 then decides whether more pages exist and refreshes the list. initdata, onRefresh and
 * the search box reset page to 1 and clear datas before loading, while onLoad only advances page
 * and leaves datas uncleared. The update extra from the launching intent decides whether the add
 * button or the search bar is shown, and which update value the edit screen receives.
 */
package com.zalnovex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.R;
import com.zalnovex.adapter.MaintenanceAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.MaintenanceRecord;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.ScreeningPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.zxing.CaptureActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MaintenanceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoListView.OnLoadListener,
        ScreeningPopupWindow.ScreeningPopupListener, HandlerUtil.OnReceiveMessage {

    /**
     * Handed both to the adapter and to every request, so it is cleared in place and never
     * reassigned.
     */
    private List<MaintenanceRecord> datas = new ArrayList<>();
    private MaintenanceAdapter adapter = null;
    private AutoListView lvList;
    private Dialog dialog = null;
    private LinearLayout loadingBgView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button btnAdd;
    private TextView dateTypeView, timeTypeView;
    private ClearableEditText edSearch;
    /**
     * One-based page number; each page holds 15 rows, matching the rows parameter.
     */
    private int page = 1;
    private String mac = "", projectCode = "", projectName = "";
    private int dateType = 1;            //时间类型：1-日，2-月
    private String dateTime;            //时间
    private int[] location = new int[2];//屏幕上的x、y坐标
    private boolean isMore = true;        //是否有分页
    private boolean isLoadRefresh = true;
    /**
     * Launch mode from the intent. 0 shows the add button and any other value shows the search
     * bar. 5, 6 and 7 drop the project and mac filters, 6 makes the add button open the scanner,
     * and 9 is passed on as 8.
     */
    private int update = 0;                //跳转标识
    private HandlerUtil.HandlerMessage handler;

    AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                long arg3) {
            try {
                if (datas != null && datas.size() > 0) {
                    Intent intent = new Intent(MaintenanceActivity.this, MaintenanceEditActivity.class);
                    // List positions are one ahead of datas indexes, so position 1 opens
                    // datas.get(0); position 0 would give index -1, and the resulting exception is
                    // swallowed below.
                    intent.putExtra("MaintenanceRecord", (Serializable) datas.get(position - 1));
                    intent.putExtra("update", update);
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (datas.size() > 0) {
                    // A full page lifts datas to page*15 rows. For example, on page 2 the
                    // threshold is 29: 30 rows keep isMore true, while 25 rows mean the last page
                    // was short.
                    if (datas.size() > (page * 15 - 1)) {
                        isMore = true;
                    } else {
                        isMore = false;
                    }
                    lvList.setVisibility(View.VISIBLE);
                } else {
                    isMore = false;
                }
                adapter.notifyDataSetChanged();
                // onLoad sets this flag to false, and it is restored here once the page arrives.
                if (!isLoadRefresh) {
                    isLoadRefresh = true;
                }
                lvList.onLoadComplete();
                // Turns off further load-more once a short page shows there is nothing left.
                lvList.setLoadEnable(isMore, true);
                loadingBgView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // Only a first-page load jumps to the top, so appending a later page keeps the
                // scroll position.
                if (datas != null && datas.size() > 0 && page == 1) {
                    lvList.setSelection(0);
                }
                break;
            // Cases 22 and 33 report the outcome of a processing request; the failure toast stays
            // up longer.
            case 22:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showCenterViewToast(MaintenanceActivity.this, getResources().getString(R.string.successful_treatment), Toast.LENGTH_SHORT);
                break;
            case 33:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showCenterViewToast(MaintenanceActivity.this, getResources().getString(R.string.processing_failure), Toast.LENGTH_LONG);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_maintenance);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        // A mac shorter than five characters is treated the same as none.
        if (mac == null) {
            mac = "";
        } else if (mac.length() < 5) {
            mac = "";
        }
        projectCode = getIntent().getStringExtra("projectCode");
        projectName = getIntent().getStringExtra("projectName");
        update = getIntent().getIntExtra("update", 0);
        // These launch modes start without project or mac filters.
        if (update == 5 || update == 6 || update == 7) {
            projectCode = "";
            mac = "";
        }
        // Order matters: initview creates the list and adapter, and setRefresh binds
        // loadingBgView, which initdata's getDatas(true) makes visible.
        initview();
        setRefresh();
        initdata();
    }

    @SuppressLint("SimpleDateFormat")
    public void initview() {
        lvList = (AutoListView) findViewById(R.id.lv_List);
        lvList.setOnItemClickListener(itemClick);
        lvList.setOnLoadListener(this);
        btnAdd = (Button) findViewById(R.id.btn_Add);
        dateTypeView = (TextView) findViewById(R.id.dateType);
        timeTypeView = (TextView) findViewById(R.id.dateTime);
        // Today in day format, which matches the initial dateType of 1.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        dateTime = format.format(new Date());
        dateTypeView.setText(R.string.str_day);
        timeTypeView.setText(dateTime);
        adapter = new MaintenanceAdapter(this, datas);
        lvList.setAdapter(adapter);
        if (update == 0) {//当前为运维页面
            btnAdd.setVisibility(View.VISIBLE);
        } else {//其他页面为搜索
            findViewById(R.id.llSearch).setVisibility(View.VISIBLE);
            edSearch = (ClearableEditText) findViewById(R.id.edSearch);
            edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Search replaces the mac filter with the typed text and restarts from page 1
                    // without the overlay. Returning false leaves the editor's default action
                    // handling in place.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {//回车
                        mac = v.getText().toString();
                        datas.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        isMore = true;
                        page = 1;
                        getDatas(false);
                    }
                    return false;
                }
            });
            // Clearing the field restores the unfiltered list and shows the loading overlay.
            edSearch.setClearText(new ClearableEditText.ClearTextListener() {
                @Override
                public void clearText() {
                    datas.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    mac = "";
                    isMore = true;
                    page = 1;
                    getDatas(true);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed once here, so the list reloads only after something set it.
        if (StaticDatas.isRefresh) {
            StaticDatas.isRefresh = false;
            initdata();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so no reply touches views after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    private void initdata() {
        datas.clear();
        isMore = true;
        page = 1;
        getDatas(true);
    }

    private void setRefresh() {
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLoad(View v) {//加载更多
        // Advances the page without clearing datas, so the earlier rows remain.
        page = page + 1;
        isLoadRefresh = false;
        getDatas(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh already shows its own spinner, so getDatas is called without the
        // overlay.
        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        isMore = true;
        page = 1;
        getDatas(false);
    }

    //获取运维记录
    private void getDatas(boolean isload) {
        if (isload) {
            loadingBgView.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("projectCode", projectCode);
        params.put("mac", mac);
        params.put("dateType", dateType);
        params.put("date", dateTime);
        params.put("page", page);
        // Must stay in step with the 15 used in handlerMessage's more-pages test.
        params.put("rows", "15");
        params.put("Content-Type", "application/json");
        IntefaceManager.sendListMaintenance(params, datas, handler);
    }

    public void itemAction(View view) {
        // The view tag must be a numeric string, otherwise parseInt throws. Tag 2 opens the date
        // picker, and any other tag opens the day/month popup.
        int tag = Integer.parseInt((String) view.getTag());
        if (tag == 2) {
            SmallDialog dialog = new SmallDialog();
            dialog.setActivityTimeChoose(this, this.getString(R.string.dialog_selection_date), dateTime, dateType);
            dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                @Override
                public void confirm(String arg) {//确定
                    dateTime = arg;
                    timeTypeView.setText(dateTime);
                    initdata();
                }

            });
        } else {
            view.getLocationOnScreen(location);
            if (location.length > 1) {
                int top = location[1];
                // Popup y position. For example, a dimension of 130px and a top of 200 give
                // 130/2.6 + 200 + 10 = 260.
                int px = (int) (getResources().getDimension(R.dimen.dp_50) / 2.6) + top + 10;
                ScreeningPopupWindow sc = new ScreeningPopupWindow(this, view, px, dateTypeView, 3);
                sc.setPopupListener(this);
                sc.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is the scanner started by addAction. Clearing isRefresh stops onResume from
        // reloading behind the tip dialog.
        if (requestCode == 100) {
            if (resultCode == 100 || StaticDatas.showMapCode == 22) {
                StaticDatas.isRefresh = false;
                Tooles.createTipDialog1(MaintenanceActivity.this, MaintenanceActivity.this.getString(R.string.str_maintenance_msg));
            }
        }
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void onScreeningClick(TextView tvName, int index) {
        // Index 0 means day and index 1 means month, each reset to today. Any other index changes
        // dateType but keeps the previous dateTime.
        dateType = index + 1;
        if (dateType == 1) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            dateTime = format.format(new Date());
        } else if (dateType == 2) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            dateTime = format.format(new Date());
        }
        timeTypeView.setText(dateTime);
        initdata();
    }

    public void addAction(View view) {
        // In mode 6 adding starts by scanning a code, and the result returns through
        // onActivityResult with request 100.
        if (update == 6) {
            Intent intent = new Intent(this, CaptureActivity.class);
            StaticDatas.showMapCode = 330;
            startActivityForResult(intent, 100);
        } else {
            Intent intent = new Intent(this, MaintenanceEditActivity.class);
            intent.putExtra("mac", mac);
            intent.putExtra("projectCode", projectCode);
            intent.putExtra("projectName", projectName);
            // Maps the mode for the edit screen: 9 becomes 8, 0 becomes 1, and others pass through
            // unchanged.
            if (update == 9) {
                intent.putExtra("update", 8);
            } else if (update == 0) {
                intent.putExtra("update", 1);
            } else {
                intent.putExtra("update", update);
            }
            startActivity(intent);
        }
    }

    public void backAction(View view) {
        finish();
    }

}
