/*
 * Shows the alarm records of one device, or of a whole project, within a date range. Users can
 * page through them, pull to refresh, and mark alarms as handled one at a time or in batches.
 * onCreate reads the intent extras, initview binds the views and the adapter callbacks, and
 * initdata resets the paging and calls getDatas. getDatas passes the shared datas list and the
 * handler to IntefaceManager, and the outcome returns through handlerMessage. The page, datas,
 * processingCode and isState fields are shared by the list callbacks, the selection buttons and
 * the message handler, so each reset path sets them back together.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.R;
import com.zalnovex.adapter.AlarmRecordAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmListData;
import com.zalnovex.model.AlarmNewData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.CustomDialog;
import com.zalnovex.view.SmallDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlarmRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoListView.OnLoadListener, HandlerUtil.OnReceiveMessage {
    /**
     * Backing list of the adapter, which is also handed to the request in getDatas, so rows are
     * read from and written into this same instance.
     */
    private List<AlarmNewData> datas = new ArrayList<>();
    private HandlerUtil.HandlerMessage handler;
    private AlarmRecordAdapter adapter = null;
    private Dialog dialog = null;
    /**
     * Page number starting at 1. Only onLoad advances it, and every reset sets it back to 1.
     */
    private int page = 1;
    private String mac = "", addr = "";
    /**
     * Decides whether the list may trigger onLoad for another page. handlerMessage recomputes it
     * after each load.
     */
    private boolean isMore = true;
    private String startDate = "", endDate = "";
    private int dateType = 1;//时间选择器的形式
    private TextView startTime, endTime, tvDispose;
    /**
     * Sent as type_number with every request, and compared in initview to retitle the screen.
     */
    private String stage = "", typeNumbers = "";
    private List<String> popupDatas = new ArrayList<>();
    private List<String> alarmDatas = new ArrayList<>();

    private String projectCode = "", projectName = "";
    private Button btnProcessing;
    private RelativeLayout rlProcessing;
    private View vProcessing;
    private CheckBox cbSelectAll;

    private AutoListView lv_realtime;
    private TextView tvProjectName, tvAddres, tvLineName, tvContact, tvTel;
    private TextView tag2, tag3, tag4;
    /**
     * Set to false by onLoad to mark a load-more; handlerMessage sets it back to true once that
     * load completes.
     */
    private boolean isLoadRefresh = true;
    /**
     * True when the screen covers a project rather than a single device. It changes both the
     * header fields and the request parameters.
     */
    public boolean isProject = false;
    private int update = 0;
    /**
     * True while selection mode is off. disposeAction flips it.
     */
    public boolean isState = true;

    private LinearLayout loadingBgView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Number of rows currently selected, shown in brackets on btnProcessing. processingAction
     * needs at least 1.
     */
    private int processingCode = 0;
    private int position = 0;
    private AlarmListData ald = null;


    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The header contact and device fields are taken from the first row only.
                if (datas != null && datas.size() > 0) {
                    String concat_phone = datas.get(0).getConcat_phone();
                    String concat_user = datas.get(0).getConcat_user();
                    String line_name = datas.get(0).getLine_name();
                    String device_name = datas.get(0).getDevice_name();

                    if (isProject) {
                        tvContact.setText(concat_user);
                        tvTel.setText(concat_phone);
                    } else {
                        tvProjectName.setText(device_name);
                        tvLineName.setText(line_name);
                        tvContact.setText(concat_user);
                        tvTel.setText(concat_phone);
                    }
                    // The test assumes 20 rows per page. For example, on page 2 with 40 rows, 40 >
                    // 39 enables loading more, while 35 rows disables it.
                    if (datas.size() > page * 20 - 1) {
                        isMore = true;
                    } else {
                        isMore = false;
                    }
                } else {
                    lv_realtime.setVisibility(View.GONE);
                    isMore = false;
                }

                lv_realtime.onLoadComplete();
                lv_realtime.setLoadEnable(isMore, true);
                loadingBgView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                // In selection mode the select-all box is unchecked after every load, so it has to
                // be re-applied to the grown list.
                if (!isState) {
                    cbSelectAll.setChecked(false);
                }

                lv_realtime.setVisibility(View.VISIBLE);

                // Both branches refresh the adapter. The else branch also restores isLoadRefresh
                // after a load-more.
                if (isLoadRefresh) {
                    adapter.notifyDataSetChanged();
                } else {
                    isLoadRefresh = true;
                    adapter.notifyDataSetChanged();
                }
                // Jumps to the top only on the first page, so appending a later page keeps the
                // scroll position.
                if (datas != null && datas.size() > 0 && page == 1) {
                    lv_realtime.setSelection(0);
                }
                break;
            case 3:
                // Same reset as initdata but without the full-screen loading overlay.
                page = 1;
                datas.clear();
                processingCode = 0;
                btnProcessing.setText(getString(R.string.str_maintenance_processing) + "(" + processingCode + ")");
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getDatas(false);
                break;
            case 222:
                // The waiting dialog opened before setAlarmHandling is dismissed here. Message 3
                // then reloads so the handled rows come back with their new state.
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(3);
                ToastUtils.showCenterViewToast(this, getResources().getString(R.string.successful_treatment), 0);
                break;

            case 333:
                // On failure the list and the current selection are left unchanged.
                if (dialog != null) {
                    dialog.dismiss();
                }

                ToastUtils.showCenterViewToast(this, getResources().getString(R.string.processing_failure), 1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_alarmrecord);
        handler = new HandlerUtil.HandlerMessage(this);
        isProject = getIntent().getBooleanExtra("isProject",false);
        update = getIntent().getIntExtra("update", 0);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        mac = getIntent().getStringExtra("mac");

        ald = (AlarmListData) getIntent().getSerializableExtra("alarmListData");
        // Project fields are taken from the extra only when it carries a non-empty project code;
        // otherwise they stay "".
        if (ald != null && ald.getProject_code() != null && ald.getProject_code().length() > 0) {
            projectName = ald.getProject_name();
            projectCode = ald.getProject_code();
            typeNumbers = ald.getType_number();
            addr = ald.getAddr();
        }

        if (projectCode == null || projectCode.length() < 1) {
            projectCode = "";
        }
        initview();
        setRefresh();
        initdata();
    }

    public void initview() {
        popupDatas.add(getString(R.string.mac_all));
        popupDatas.add(getString(R.string.mac_untreated));
        popupDatas.add(getString(R.string.mac_processed));

        alarmDatas.add(getString(R.string.security_legend7));
        alarmDatas.add(getString(R.string.security_legend6));
        tvDispose = (TextView) findViewById(R.id.tvDispose);
        cbSelectAll = (CheckBox) findViewById(R.id.cbSelectAll);
        btnProcessing = (Button) findViewById(R.id.btnProcessing);
        rlProcessing = (RelativeLayout) findViewById(R.id.rlProcessing);
        vProcessing = findViewById(R.id.vProcessing);
        tvProjectName = (TextView) findViewById(R.id.tvProjectName);
        tvAddres = (TextView) findViewById(R.id.tvAddres);
        tag2 = (TextView) findViewById(R.id.tag2);
        tvLineName = (TextView) findViewById(R.id.tvLineName);
        tag3 = (TextView) findViewById(R.id.tag3);
        tvContact = (TextView) findViewById(R.id.tvContact);
        tag4 = (TextView) findViewById(R.id.tag4);
        tvTel = (TextView) findViewById(R.id.tvTel);
        // Project mode hides the line row and fills the name and address from the extra. Device
        // mode shows the mac in the address slot until the first load fills the rest.
        if (isProject) {
            tag2.setVisibility(View.GONE);
            tvLineName.setVisibility(View.GONE);
            if (ald != null) {
                tvProjectName.setText(ald.getProject_name());
                tvAddres.setText(ald.getProject_address());
                tvContact.setText("");
                tvTel.setText("");
            }
        } else {
            tag2.setVisibility(View.VISIBLE);
            tvLineName.setVisibility(View.VISIBLE);
            tvLineName.setText("");
            tvProjectName.setText("");
            tvAddres.setText(mac);
            tvContact.setText("");
            tvTel.setText("");

        }
        RelativeLayout rlAlarm= (RelativeLayout) findViewById(R.id.rlAlarm);
        TextView tvAlarmType = (TextView) findViewById(R.id.tvAlarmType);
        // Alarm names longer than 4 characters scroll as a single-line marquee 4 ems wide. Exactly
        // 4 characters are split into two lines of 2, so "ABCD" becomes "AB\nCD". Shorter names
        // are shown as they are.
        if (ald != null) {
            String type_name = ald.getAlarm_name();
            if (type_name.length() > 4) {
                tvAlarmType.setEms(4);
                tvAlarmType.setMaxEms(4);
                tvAlarmType.setSingleLine(true);
                tvAlarmType.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvAlarmType.setFocusable(false);
                tvAlarmType.setSelected(true);
            } else if (type_name.length() == 4) {
                type_name = type_name.substring(0, 2) + "\n" + type_name.substring(2, 4);
                tvAlarmType.setSingleLine(false);
                tvAlarmType.setFocusable(true);
                tvAlarmType.setSelected(false);
                tvAlarmType.setEms(2);
                tvAlarmType.setMaxEms(2);
            } else {
                tvAlarmType.setText(type_name);
            }
            tvAlarmType.setText(type_name);

            String status = ald.getAlarm_status();
            // Only status "1" selects realtime_dot1. Any other value, including null, selects
            // realtime_dot2.
            if(status!=null&&status.equals("1")) {
                rlAlarm.setBackgroundResource(R.drawable.realtime_dot1);
            }else{
                rlAlarm.setBackgroundResource(R.drawable.realtime_dot2);
            }
        }
        lv_realtime = (AutoListView) findViewById(R.id.lv_realtime);
        adapter = new AlarmRecordAdapter(this, datas);
        lv_realtime.setAdapter(adapter);

        // Whole-string match: the same numbers in another order or with spaces do not retitle the
        // screen or disable the llAlarm click.
        if (typeNumbers.equals("1003,1004,1005")) {
            LinearLayout llAlarm = (LinearLayout) findViewById(R.id.llAlarm);
            TextView tvTitle=(TextView) findViewById(R.id.tvTitle);
            tvTitle.setText(getString(R.string.str_equipment_name5));
            llAlarm.setClickable(false);
        }
        lv_realtime.setOnLoadListener(AlarmRecordActivity.this);

        startTime = (TextView) findViewById(R.id.startTime);
        endTime = (TextView) findViewById(R.id.endTime);
        // If either date is missing or empty, both are replaced. The range then runs from
        // Tooles.getdaysBefore(30) to today, formatted as yyyy-MM-dd.
        if (startDate == null || startDate.length() < 1 || endDate == null || endDate.length() < 1) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            startDate = Tooles.getdaysBefore(30);
            endDate = sdf.format(new Date());
        }
        startTime.setText(startDate);
        endTime.setText(endDate);


        // Row callbacks from the adapter. Each receives the row index into datas.
        final  AlarmRecordAdapter.OnAlarmItemClickListener alarmItemListhandlerener = new AlarmRecordAdapter.OnAlarmItemClickListener() {

            @Override
            public void onItemLjclClick(int index) {
                try {
                    if (datas != null && datas.size() > 0) {
                        dialog = Tooles.createLoadingDialog(AlarmRecordActivity.this, getString(R.string.dialog_wait_moment));
                        dialog.show();
                        setAlarmHandling("" + datas.get(index).getAlarm_id());
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onItemCkwbClick(int index) {
                L.i("projectCode====" + projectCode + "----projectName====" + projectName);
                Intent intent = new Intent(AlarmRecordActivity.this, MaintenanceEditActivity.class);
                intent.putExtra("update", update);
                intent.putExtra("AlarmNewData", (Serializable) datas.get(index));
                intent.putExtra("projectName", projectName);
                intent.putExtra("mac", datas.get(index).getMac());
                intent.putExtra("projectCode", projectCode);
                startActivity(intent);
            }

            @Override
            public void onSelectClick(int index, boolean isSelect) {
                try {
                    if (datas != null && datas.size() > 0) {
                        AlarmNewData ald = datas.get(index);
                        ald.setSelect(isSelect);
                        datas.set(index, ald);
                        adapter.notifyDataSetChanged();
                        if (isSelect) {
                            processingCode++;
                        } else {
                            processingCode--;
                            cbSelectAll.setChecked(false);
                        }
                        btnProcessing.setText(getString(R.string.str_maintenance_processing) + "(" + processingCode + ")");
                    }
                } catch (Exception e) {
                }

            }

        };
        adapter.setOnAlarmItemListener(alarmItemListhandlerener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // StaticDatas.isRefresh is a static flag shared across screens. It is cleared after the
        // reload so it fires only once.
        if (StaticDatas.isRefresh) {
            initdata();
            StaticDatas.isRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending messages so none are handled after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void initdata() {
        // Full reset to page 1 with the loading overlay. This is the path used on start, on resume
        // and after a date change.
        isMore = true;
        page = 1;
        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        processingCode = 0;
        btnProcessing.setText(getString(R.string.str_maintenance_processing) + "(" + processingCode + ")");
        getDatas(true);
    }

    /**
     * 初始化下拉刷新
     */
    private void setRefresh() {
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoad(View view) {
        if (isMore) {
            page++;
            isLoadRefresh = false;
            getDatas(false);
        }
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.isRefreshing();
        isMore = true;
        processingCode = 0;
        page = 1;
        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        btnProcessing.setText(getString(R.string.str_maintenance_processing) + "(" + processingCode + ")");
        getDatas(false);
    }


    /**
     * 获取报警记录数据
     */
    private void getDatas(boolean isProgress) {
        if (isProgress) {
            loadingBgView.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // Device mode narrows the query by mac and addr. Project mode sends only the project code.
        if (!isProject) {
            params.put("mac", mac);
            params.put("addr", addr);
        }
        params.put("project_code", projectCode);
        params.put("type_number", typeNumbers);
        params.put("cur_page", page);
        params.put("Content-Type", "application/json");
        L.i("报警日志参数===" + params);
        IntefaceManager.sendDateAlarmsDetail(params, datas, handler);
    }

    /**
     * id may be one alarm id or several ids joined by commas. Only id and the handler are passed
     * on to IntefaceManager.
     */
    private void setAlarmHandling(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("isSolve", "1");
        params.put("Content-Type", "application/json");
        IntefaceManager.sendAlarmHandling(id, handler);
    }

    public void processingAction(View v) {
        // Without a selected row, only a tip dialog is shown.
        if (processingCode < 1) {
            Tooles.createTipDialog(this, getString(R.string.alarm_toast1));
            return;
        }
        if (datas != null && datas.size() > 0) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_message));
            builder.setMessage(getString(R.string.dialog_clbj));
            builder.setNegativeButton(getString(R.string.dialog_cancel),
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            builder.setPositiveButton(getString(R.string.dialog_confirm),
                    new android.content.DialogInterface.OnClickListener() {
                        // The dialog parameter hides the field, so the field is reached through
                        // AlarmRecordActivity.this.
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            AlarmRecordActivity.this.dialog = Tooles.createLoadingDialog(AlarmRecordActivity.this, getString(R.string.dialog_wait_moment));
                            AlarmRecordActivity.this.dialog.show();
                            String id = "";
                            // Joins the selected rows' ids in list order. For example, selected
                            // ids 12 and 15 give "12,15".
                            for (AlarmNewData ald : datas) {
                                if (ald.isSelect()) {
                                    if (id.length() < 1) {
                                        id = ald.getAlarm_id();
                                    } else {
                                        id = id + "," + ald.getAlarm_id();
                                    }
                                }
                            }
                            setAlarmHandling(id);

                        }
                    });

            builder.create().show();
        }
    }

    public void disposeAction(View v) {
        // Toggles selection mode. Entering shows the processing bar and the select-all box.
        // Leaving clears the selection on status "0" rows; other rows keep their flag.
        if (isState) {
            isState = false;
            rlProcessing.setVisibility(View.VISIBLE);
            vProcessing.setVisibility(View.VISIBLE);
            cbSelectAll.setVisibility(View.VISIBLE);
            cbSelectAll.setChecked(false);
            tvDispose.setText(getString(R.string.text_cancel));
        } else {
            isState = true;
            rlProcessing.setVisibility(View.GONE);
            vProcessing.setVisibility(View.GONE);
            cbSelectAll.setVisibility(View.GONE);
            tvDispose.setText(getString(R.string.str_maintenance_dispose));
            for (int i = 0; i < datas.size(); i++) {
                AlarmNewData ald = datas.get(i);
                if (ald.getStatus().equals("0")) {
                    ald.setSelect(false);
                }
                datas.set(i, ald);
            }
        }

        // Both directions reset the counter to 0, even though entering does not clear existing row
        // flags.
        processingCode = 0;
        btnProcessing.setText(getString(R.string.str_maintenance_processing) + "(" + processingCode + ")");
        adapter.notifyDataSetChanged();
    }

    public void allChooseAction(View v) {
        // Only status "0" rows can be selected in bulk. The counter is rebuilt by counting, so 5
        // rows of which 3 have status "0" give 3.
        if (cbSelectAll.isChecked()) {
            processingCode = 0;
            for (int i = 0; i < datas.size(); i++) {
                AlarmNewData ald = datas.get(i);
                if (ald.getStatus().equals("0") && !ald.isSelect()) {
                    ald.setSelect(true);
                    datas.set(i, ald);
                }
                if (ald.getStatus().equals("0") && ald.isSelect()) {
                    processingCode++;
                }
            }
        } else {
            // Unchecking clears only status "0" rows and resets the counter to 0.
            for (int i = 0; i < datas.size(); i++) {
                AlarmNewData ald = datas.get(i);
                if (ald.getStatus().equals("0")) {
                    ald.setSelect(false);
                }
                datas.set(i, ald);
            }
            processingCode = 0;
        }
        btnProcessing.setText(getString(R.string.str_maintenance_processing) + "(" + processingCode + ")");
        adapter.notifyDataSetChanged();
    }

    public void itemAction(View v) {
        // The tapped view's tag must be a numeric string. Tag "1" edits the start date; any other
        // number edits the end date.
        int status = Integer.parseInt((String) v.getTag());
        if (status == 1) {// 开始时间
            SmallDialog t1 = new SmallDialog();
            t1.setActivityTimeChoose(this, getString(R.string.dialog_selection_date1),
                    startTime.getText().toString(), dateType);
            t1.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {

                @Override
                public void confirm(String time) {
                    startTime.setText(time);
                    startDate = time;
                    // Each confirmed date reloads from page 1 with the new range.
                    initdata();
                }
            });
        } else {
            SmallDialog t1 = new SmallDialog();
            t1.setActivityTimeChoose(this, getString(R.string.dialog_selection_date2),
                    endTime.getText().toString(), dateType);
            t1.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {

                @Override
                public void confirm(String time) {
                    endTime.setText(time);
                    endDate = time;
                    // Same as the start date: the end date and the label are updated, then
                    // everything reloads from page 1.
                    initdata();
                }
            });
        }

    }

    public void backAction(View v) {
        // Closes the screen; the pending handler messages are removed in onDestroy.
        this.finish();
    }

}
