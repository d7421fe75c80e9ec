/*
 * Edits one of two settings of the device given by the "mac" extra: its name, or, when the "type"
 * extra is anything other than "name", its time cycle in hours. initview shows the matching panel,
 * and saveAction then either sends a name update or a FORSAFE_SET_PERIOD command through
 * IntefaceManager. Replies arrive in handlerMessage. On success StaticDatas.isRefresh is set and
 * the activity finishes, returning result 100 with the new name or result 200 with the chosen
 * cycle.
 */
package com.zalnovex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.TimeCycleView;

/**
 * 页面：名称修改
 */
public class ConfigNameActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private String name = "";
    private String mac = "";
    /**
     * Starts as "0" and changes only when a cycle is confirmed in the picker, so saving without
     * picking sends "0".
     */
    private String timeCycle = "0";
    private EditText etName;
    private Dialog dialog = null;
    private HandlerUtil.HandlerMessage handler;

    private LinearLayout llSbbm;
    private RelativeLayout rlSbzq;
    private TextView tvSave;
    private TextView tvCycle;
    /**
     * Overwritten in onCreate by the "type" extra; "name" selects the name panel, any other value
     * the cycle panel.
     */
    private String type = "name";
    private String equipmentType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_configname);
        handler = new HandlerUtil.HandlerMessage(this);
        type = getIntent().getStringExtra("type");
        // In cycle mode this extra carries the current cycle value, which initview shows with the
        // hour suffix.
        name = getIntent().getStringExtra("name");
        mac = getIntent().getStringExtra("mac");
        equipmentType = getIntent().getStringExtra("equipmentType");
        initview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages stops handlerMessage from finishing or showing toasts after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }

    private void initview() {
        llSbbm = (LinearLayout) findViewById(R.id.ll_Sbbm);
        rlSbzq = (RelativeLayout) findViewById(R.id.rl_Sbzq);

        TextView title = (TextView) findViewById(R.id.tvTitle);
        //type为name表示修改名称，否则表示修改时间周期
        if (type.equals("name")) {
            llSbbm.setVisibility(View.VISIBLE);
            rlSbzq.setVisibility(View.GONE);
            // etName is bound only in name mode; saveAction and the what-1 result read it only on
            // that path.
            etName = (EditText) findViewById(R.id.etName);
            etName.setText(name);
            title.setText(getString(R.string.configname_title));
        } else {
            llSbbm.setVisibility(View.GONE);
            title.setText(getString(R.string.configname_title1));
            rlSbzq.setVisibility(View.VISIBLE);
            tvCycle = (TextView) findViewById(R.id.tvCycle);
            // Label only; timeCycle is not taken from this value, so it keeps its default until
            // the picker is used.
            tvCycle.setText(name+getString(R.string.config_hour));
        }

    }

    public void saveAction(View view) {
        if (type.equals("name")) {
            // This local shadows the name field, which keeps the value passed in the intent.
            final String name = etName.getText().toString();
            // An empty name is rejected with a toast and the page stays open.
            if (name.length() < 1) {
                Toast.makeText(ConfigNameActivity.this, getString(R.string.toast_name), Toast.LENGTH_SHORT).show();
                return;
            }
            // Without a mac there is no device to update, so the page reports the problem and
            // closes.
            if (mac.length() < 1) {
                Toast.makeText(ConfigNameActivity.this, getString(R.string.config_abnormal), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
            dialog.show();
            RequestParams params = new RequestParams();
            params.put("mac", mac);
            params.put("name", name);
            // Content-Type rides along as an ordinary parameter and goes through
            // IntefaceManager.form with the rest.
            params.put("Content-Type", "application/json");
            IntefaceManager.sendBoxUpdateMacName(IntefaceManager.form(params), handler);
        } else {
            postDatas67();
        }

    }

    public void backAction(View view) {
        finish();
    }

    //设置
    private int tig = 0;

    /**
     * tig remembers the last picked index, so the picker reopens at the previous choice.
     */
    public void showCycleAction(View view) {
        final TimeCycleView view1 = new TimeCycleView(ConfigNameActivity.this, tig);
        AlertDialog.Builder d1 = new AlertDialog.Builder(ConfigNameActivity.this)
                .setTitle(R.string.dialog_time_cycle)
                .setView(view1)
                .setPositiveButton(R.string.dialog_preservation, new DialogInterface.OnClickListener() {// 添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {// 确定按钮的响应事件

                        tig = view1.getIndex();
                        // The cycle value is the picker's label with the hour suffix stripped;
                        // e.g. a label of "12" plus the suffix gives "12".
                        timeCycle = view1.getName().replace(getString(R.string.config_hour),"");
                        // Only the label changes here; nothing is sent until saveAction.
                        tvCycle.setText(view1.getName());
                    }
                }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {// 取消按钮的响应事件

                    }
                });
        d1.show();    //创建并显示对话框
    }

    @Override
    public void handlerMessage(Message msg) {
        // what 1 means the name was saved, 2 a failure with its text in msg.obj, 3 the cycle
        // command was submitted, and 4 only closes the loading dialog.
        switch (msg.what) {
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                StaticDatas.isRefresh = true;
                ToastUtils.showCenterViewToast(this, getString(R.string.toast_success), 0);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("name", etName.getText().toString());
                // Result code 100 is what ConfigureActivity checks, together with request code
                // 100, before reading the "name" extra.
                this.setResult(100, resultIntent);
                finish();
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(this, (String) msg.obj, 1);
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                StaticDatas.isRefresh = true;
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.toast_submitted), 0);
                Intent intent = new Intent();
                intent.putExtra("time", timeCycle);
                // Result 200 returns the cycle value under "time"; the name path uses 100 instead.
                this.setResult(200, intent);
                finish();
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * 提交内容
     */
    private void postDatas67() {

        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        // The device command name and equipment type are sent with the cycle value as "data".
        params.put("cmd", "FORSAFE_SET_PERIOD");
        params.put("equipmentType", equipmentType);
        params.put("data", timeCycle);
        params.put("Content-Type", "application/json");

        IntefaceManager.sendForsafeCommand(IntefaceManager.form(params), handler);
    }

}
