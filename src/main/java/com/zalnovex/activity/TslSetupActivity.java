/*
 * Loads the loop list for one device by MAC and picks an editing adapter by the first loop's data
 * category: 112 or any other value. The network reply is moved onto the handler as message 1 or 2,
 * and the list is set up there. For 112 the loop of type 32 is taken out and shown as the rated
 * current. saveAction turns the possibly edited datas into colon-separated strings and sends them
 * in one threshold command. The reply arrives as message 3 or 4.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zalnovex.activity.databinding.ActTslsetupBinding;
import com.zalnovex.adapter.TslSetup104Adapter;
import com.zalnovex.adapter.TslSetup112Adapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.NorChannel;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 电气火灾设备（类型3）的回路限值设置。首个回路的数据分类决定格式：112，其余按 104。
 */
public class TslSetupActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Public and changed in place; the adapters are created with this activity, and saveAction
     * serializes this list after edits.
     */
    public List<NorChannel.Bean> datas = new ArrayList<>();
    private ActTslsetupBinding binding;
    private HandlerUtil.HandlerMessage handler;
    private String mac = "";
    /**
     * Holds the detect value of the type-32 loop, sent as value3 when saving in the 112 format; it
     * stays 0 when no such loop exists.
     */
    private int loopType32 = 0;//额定电流
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_tslsetup);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        binding.tvName.setText(StaticDatas.macName);
        binding.llRatedCurrent.setVisibility(View.GONE);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas() {
        binding.rlLoading.setVisibility(View.VISIBLE);
        ((PostRequest) EasyHttp.post(this).api(new NorChannel().setMac(mac)))
                .request(new HttpCallback<HttpData<List<NorChannel.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<NorChannel.Bean>> result) {
                        // Cleared even when the reply has no data, so a reload never keeps stale
                        // loops.
                        datas.clear();
                        if (result != null && result.getData() != null) {
                            datas.addAll(result.getData());
                        }
                        // Setup moves to handlerMessage by message rather than running here.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        handler.sendEmptyMessage(2);
                    }
                });
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Only the first loop's category decides the format for the whole list.
                if (datas.size() > 0 && datas.get(0).getDataCategory() == 112) {
                    // 类型32的回路是额定电流，单独显示并在保存时放在 value3
                    NorChannel.Bean channel32 = null;
                    for (NorChannel.Bean item : datas) {
                        // If several loops have type 32, the last one found wins.
                        if (item.getLoopType() == 32) channel32 = item;
                    }
                    if (channel32 != null) {
                        // Removing it keeps the rated current out of the list and out of value1.
                        datas.remove(channel32);
                        loopType32 = channel32.getDetectValue();
                        binding.tvRatedCurrent.setText("" + loopType32);
                        binding.llRatedCurrent.setVisibility(View.VISIBLE);
                    }
                    binding.rvList.setAdapter(new TslSetup112Adapter(this));
                } else {
                    binding.rvList.setAdapter(new TslSetup104Adapter(this));
                }
                binding.rlLoading.setVisibility(View.GONE);
                break;
            case 2:
                binding.rlLoading.setVisibility(View.GONE);
                break;
            case 3:
                if (dialog != null) dialog.dismiss();
                StaticDatas.isRefresh = true;
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.toast_submitted), 0);
                break;
            case 4:
                if (dialog != null) dialog.dismiss();
                if (msg.obj != null) ToastUtils.showTextToast(this, (String) msg.obj);
                break;
        }
    }

    public void saveAction(View view) {
        // Nothing is sent for an empty list, which also keeps the trailing-colon trim below from
        // running on an empty string.
        if (datas.size() == 0) return;
        String json = "";
        String json1 = "";
        // Uses the same test as handlerMessage, so the save format always matches the adapter
        // shown.
        boolean is104 = datas.get(0).getDataCategory() != 112;
        for (NorChannel.Bean channel : datas) {
            // 104 格式的上限必须是5的倍数
            if (is104 && channel.getAlarmUpperLimt() % 5 != 0) {
                Toast.makeText(this, getString(R.string.config_5multiple), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!is104 && channel.getLoopType() == 1) {
                // In the 112 format only type-1 loops add their lower limit, as "type,addr,lower:"
                // entries.
                json1 += channel.getLoopType() + "," + channel.getLoopAddr() + "," + channel.getAlarmLowerLimit() + ":";
            }
            // Loops (1,1,80,0,0) and (2,2,60,1,0) give "1,1,80,0,0:2,2,60,1,0:" before the last
            // colon is cut.
            json += channel.getLoopType() + "," + channel.getLoopAddr() + "," + channel.getAlarmUpperLimt()
                    + "," + channel.getLoopStatus() + "," + channel.getTripStatus() + ":";
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mac", mac);
        builder.add("cmd", "STRL_THRESHOLD_SET");
        builder.add("value1", json.substring(0, json.length() - 1));
        if (!is104) {
            // value2 is sent even with no type-1 loops, as an empty string.
            builder.add("value2", json1.length() > 0 ? json1.substring(0, json1.length() - 1) : "");
            builder.add("value3", "" + loopType32);
        }
        builder.add("Content-Type", "application/json");
        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        IntefaceManager.sendModifyThreshold(this, builder, handler);
    }
}
