/*
 * Shows one device's nodes (the device comes from the "mac" intent extra) as a list with an alarm
 * switch on each row, and a panel above it for editing the selected node's temperature and
 * humidity limits. getDatas passes the shared datas list to sendParamByMac. Replies come back
 * through handler into handlerMessage, where message 1 either completes a list load or, when
 * isSave is set, confirms a save and starts a reload. Tapping a row calls showNode, which sets
 * current; saveAction sends the limits for current, and checkbox clicks go through enableAction.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.databinding.ActTslsetupWsdBinding;
import com.zalnovex.activity.databinding.ItemTslsetupWsdBinding;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ParamHumidity;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 温湿度设备（类型11/14，14只测温度）的节点参数设置：每个节点一行，可开关报警；
 * 选中的节点在上方修改温湿度上下限并保存。
 */
public class TslSetupWSDActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActTslsetupWsdBinding binding;
    private HandlerUtil.HandlerMessage handler;
    /**
     * Handed to the request in getDatas and read by the adapter by position. It is cleared before
     * each reload so old rows never mix with new ones.
     */
    private List<ParamHumidity> datas = new ArrayList<>();
    /**
     * The node shown in the edit panel. It stays null until a load returns at least one node, and
     * saveAction does nothing while it is null.
     */
    private ParamHumidity current;
    private String mac = "";
    /**
     * Set only by saveAction, so the next message 1 is treated as a save confirmation rather than
     * a list result.
     */
    private boolean isSave = false;
    /**
     * The latest loading dialog from either saveAction or enableAction; every reply branch
     * dismisses this one.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_tslsetup_wsd);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        // Type 14 only measures temperature, so the humidity fields are hidden. showNode still
        // fills them, so a save sends the node's humidity limits back unchanged.
        if (getIntent().getIntExtra("equipmentType", 0) == 14) {
            binding.etSdTvalue.setVisibility(View.GONE);
            binding.etSdBvalue.setVisibility(View.GONE);
        }
        binding.tvName.setText(StaticDatas.macName);
        binding.llSbzq.setVisibility(View.GONE);
        binding.llData.setVisibility(View.GONE);
        binding.tvSave.setOnClickListener(this::saveAction);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued replies so none reach handlerMessage after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas() {
        binding.rlLoading.setVisibility(View.VISIBLE);
        datas.clear();
        adapter.notifyDataSetChanged();
        IntefaceManager.sendParamByMac(mac, datas, handler);
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The reload's own message 1 arrives with isSave false and takes the path below,
                // which selects the first node again.
                if (isSave) {//保存成功后重新查询
                    isSave = false;
                    if (dialog != null) dialog.dismiss();
                    ToastUtils.showLeftBottomViewToast(this, getString(R.string.toast_submitted), 0);
                    getDatas();
                    break;
                }
                adapter.notifyDataSetChanged();
                // An empty result leaves llData hidden and current unchanged.
                if (datas.size() > 0) showNode(datas.get(0));
                binding.rlLoading.setVisibility(View.GONE);
                break;
            case 2:
            case 6:
                // Clearing isSave keeps a later list load from being mistaken for a save. msg.obj,
                // when present, becomes the toast text; otherwise a generic failure string is
                // shown.
                isSave = false;
                if (dialog != null) dialog.dismiss();
                ToastUtils.showTextToast(this, msg.obj != null ? (String) msg.obj : getString(R.string.toast_save_failure));
                break;
            case 5://报警使能已提交
                if (dialog != null) dialog.dismiss();
                break;
        }
    }

    private void showNode(ParamHumidity node) {
        // Remembered so that saveAction knows which nodeId to send.
        current = node;
        binding.llData.setVisibility(View.VISIBLE);
        binding.tvLoopName.setText(node.getNodeName());
        binding.etWdTvalue.setText(node.getTemUpper());
        binding.etWdBvalue.setText(node.getTemLower());
        binding.etSdTvalue.setText(node.getHumUpper());
        binding.etSdBvalue.setText(node.getHumLower());
    }

    public void saveAction(View view) {
        if (current == null) return;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("mac", mac);
        builder.add("nodeId", "" + current.getNodeId());
        // The limits are sent exactly as typed in the panel fields.
        builder.add("temUpper", binding.etWdTvalue.getText().toString());
        builder.add("temLower", binding.etWdBvalue.getText().toString());
        builder.add("humUpper", binding.etSdTvalue.getText().toString());
        builder.add("humLower", binding.etSdBvalue.getText().toString());
        // Set before sending so the reply is routed to the save branch of handlerMessage.
        isSave = true;
        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        IntefaceManager.sendUpdateParam(builder, handler);
    }

    //节点报警使能
    private void enableAction(ParamHumidity node, boolean enable) {
        // The model changes before the request, so a rebind of this row shows the new switch
        // state.
        node.setAlarmEnable(enable);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("mac", mac);
        builder.add("nodeId", "" + node.getNodeId());
        builder.add("alarmEnable", "" + enable);
        // isSave is left alone here, so the reply closes the dialog without triggering a reload.
        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        IntefaceManager.sendUpdateAlarmEnable(builder, handler);
    }

    private RecyclerView.Adapter<Holder> adapter = new RecyclerView.Adapter<Holder>() {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder((ItemTslsetupWsdBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_tslsetup_wsd, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final ParamHumidity node = datas.get(position);
            ItemTslsetupWsdBinding item = holder.item;
            item.tvLoopName.setText(node.getNodeName());
            // Every row shows only the temperature unit and temperature limits, read-only; editing
            // happens in the panel through showNode.
            item.tvLoopUnit1.setText("℃");
            item.etAlarmTvalue.setText(node.getTemUpper());
            item.etAlarmBvalue.setText(node.getTemLower());
            item.etAlarmTvalue.setEnabled(false);
            item.etAlarmBvalue.setEnabled(false);
            item.cbLoopOnOff.setChecked(node.isAlarmEnable());
            // Listeners are set again on every bind so that a recycled holder acts on the node now
            // at this position. The checkbox state after the click is the value sent.
            item.cbLoopOnOff.setOnClickListener(v -> enableAction(node, item.cbLoopOnOff.isChecked()));
            item.getRoot().setOnClickListener(v -> showNode(node));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    };

    static class Holder extends RecyclerView.ViewHolder {
        ItemTslsetupWsdBinding item;

        Holder(ItemTslsetupWsdBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
