/*
 * Loads and edits the settings of one sensor, chosen by the "mac" and "equipmentType" extras.
 * Types 4 and 5 get five editable limit fields and a save button; every other type gets only a
 * reporting-period row. onCreate picks the branch and calls getDatas, whose replies arrive through
 * HandlerMessage and are dispatched by handlerMessage on msg.what. saveAction and showCycleAction
 * each show a loading dialog and send one command, and the same handler closes that dialog on
 * success, on a server message or on network failure. The loaded TlinkConfig is kept so its FT
 * value goes back with the next save.
 */
package com.zalnovex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.ActTslsetupSwyqBinding;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.TlinkConfig;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.TimeCycleView;

import okhttp3.FormBody;

/**
 * 液位水压（类型4/5，Tlink）的温压限值设置，其余类型（烟气等）只设置上报周期。
 */
public class TslSetupSWYQActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActTslsetupSwyqBinding binding;
    private HandlerUtil.HandlerMessage handler;
    private String mac = "";
    private int equipmentType = 0;
    /**
     * True for types 4 and 5; it decides both which views show and which request getDatas sends.
     */
    private boolean isTlink = false;
    /**
     * Last configuration delivered by message 1. It is null until then, or if the reply carried
     * none, and in that case saves go out without FT.
     */
    private TlinkConfig config;
    /**
     * Wheel index last confirmed in the period dialog, so reopening the dialog starts there; it
     * starts at 0 and is not taken from the loaded period.
     */
    private int tig = 0;
    /**
     * The confirmed period with the hour suffix stripped, e.g. "24", sent as the data field.
     */
    private String timeCycle = "0";
    /**
     * Loading dialog of the command in flight; messages 3, 4 and 5 dismiss it, and the null checks
     * cover a failure of getDatas, which shows no dialog.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_tslsetup_swyq);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        equipmentType = getIntent().getIntExtra("equipmentType", 0);
        // Types 4 and 5 share the Tlink path; all others, type 6 included, take the period path.
        isTlink = equipmentType == 4 || equipmentType == 5;
        binding.tvName.setText(StaticDatas.macName);
        // Limit fields and save button appear only for Tlink types and the period row only
        // otherwise, so a screen never shows both.
        binding.llData.setVisibility(isTlink ? View.VISIBLE : View.GONE);
        binding.tvSave.setVisibility(isTlink ? View.VISIBLE : View.GONE);
        binding.llSbzq.setVisibility(isTlink ? View.GONE : View.VISIBLE);
        binding.tvSave.setOnClickListener(this::saveAction);
        binding.llSbzq.setOnClickListener(this::showCycleAction);
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops replies still queued, so none updates views after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas() {
        // rlLoading stays visible until message 1, 2 or 5 hides it.
        binding.rlLoading.setVisibility(View.VISIBLE);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("mac", mac);
        if (isTlink) {
            IntefaceManager.sendTlinkConfig(builder, handler);
        } else {
            builder.add("msgType", "DevInfo");
            // Type 6 asks as FS3022; every other non-Tlink type asks as FS3031.
            builder.add("devType", equipmentType == 6 ? "FS3022" : "FS3031");
            IntefaceManager.sendForsafeConfig(builder, handler);
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1://温压配置
                config = (TlinkConfig) msg.obj;
                if (config != null) {
                    // Each field takes the config value under the key that saveAction later sends
                    // it as, so a loaded value saved unchanged goes back under the same key, e.g.
                    // FH into etYYTvalue and out again as values[0].
                    binding.etTimeValue.setText(config.getAT());
                    binding.etYYTvalue.setText(config.getFH());
                    binding.etYYBvalue.setText(config.getFL());
                    binding.etWdTvalue.setText(config.getTH());
                    binding.etWdBvalue.setText(config.getTL());
                }
                // Loading is hidden even when the reply held no config, which leaves the fields
                // empty.
                binding.rlLoading.setVisibility(View.GONE);
                break;
            case 2://上报周期
                // The period arrives as a bare number and is shown with the hour suffix, the same
                // form that showCycleAction strips again.
                binding.tvCycle.setText(msg.obj + getString(R.string.config_hour));
                binding.rlLoading.setVisibility(View.GONE);
                break;
            case 3:
                if (dialog != null) dialog.dismiss();
                // Raises the shared refresh flag before the toast.
                StaticDatas.isRefresh = true;
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.toast_submitted), 0);
                break;
            case 4:
                if (dialog != null) dialog.dismiss();
                // The dialog closes either way; a toast appears only for a non-null message.
                if (msg.obj != null) ToastUtils.showTextToast(this, (String) msg.obj);
                break;
            case 5:
                if (dialog != null) dialog.dismiss();
                binding.rlLoading.setVisibility(View.GONE);
                ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                break;
        }
    }

    public void saveAction(View view) {
        String[] values = {binding.etYYTvalue.getText().toString(), binding.etYYBvalue.getText().toString(),
                binding.etWdTvalue.getText().toString(), binding.etWdBvalue.getText().toString(),
                binding.etTimeValue.getText().toString()};
        int[] tips = {R.string.config_toast_ylylsx, R.string.config_toast_ylylxx, R.string.config_toast_wdsx,
                R.string.config_toast_wdxx, R.string.config_toast_sbzq};
        // Checks in array order and stops at the first empty field. With values[0] and values[4]
        // both empty, only tips[0] is shown and nothing is sent.
        for (int i = 0; i < values.length; i++) {
            if (values[i].length() < 1) {
                Toast.makeText(this, getString(tips[i]), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        FormBody.Builder builder = new FormBody.Builder();
        // Type 5 sends TLINK_PRESSURE and type 4 TLINK_WATER; the save button is visible only for
        // these two.
        builder.add("cmd", equipmentType == 5 ? "TLINK_PRESSURE" : "TLINK_WATER");
        builder.add("mac", mac);
        builder.add("FH", values[0]);
        builder.add("FL", values[1]);
        builder.add("TH", values[2]);
        builder.add("TL", values[3]);
        builder.add("AT", values[4]);
        // FT has no field here; it is echoed from the loaded config and left out if none was
        // loaded.
        if (config != null && config.getFT() != null) builder.add("FT", config.getFT());
        builder.add("Content-Type", "application/json");
        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        IntefaceManager.sendTlinkCommand(builder, handler);
    }

    //选择上报周期，选定即提交
    public void showCycleAction(View view) {
        // Opens at tig so the wheel shows the last confirmed choice.
        final TimeCycleView cycleView = new TimeCycleView(this, tig);
        new AlertDialog.Builder(this).setTitle(R.string.dialog_time_cycle).setView(cycleView)
                .setPositiveButton(R.string.dialog_preservation, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        tig = cycleView.getIndex();
                        // A name such as "24" followed by the hour suffix becomes "24"; the label
                        // is updated before the server answers.
                        timeCycle = cycleView.getName().replace(getString(R.string.config_hour), "");
                        binding.tvCycle.setText(cycleView.getName());
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("mac", mac);
                        builder.add("cmd", "FORSAFE_SET_PERIOD");
                        builder.add("equipmentType", "" + equipmentType);
                        builder.add("data", timeCycle);
                        builder.add("Content-Type", "application/json");
                        dialog = Tooles.createLoadingDialog(TslSetupSWYQActivity.this, getString(R.string.dialog_wait_moment));
                        dialog.show();
                        // The reply lands in handlerMessage as case 3, 4 or 5.
                        IntefaceManager.sendForsafeCommand(builder, handler);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null).show();
    }
}
