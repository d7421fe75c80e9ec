/*
 * Lists a device's switch channels and lets the user toggle or unlock them remotely. The list
 * starts from the RealTimeData passed by the caller. It is replaced whenever a realChannel event
 * arrives on LiveDataBus, keeping only channels whose isVisibility is true, and a noRealChannel
 * event shows the empty state. Toggle and unlock taps must pass check, then ask for confirmation
 * in a SmallDialog, show loadingDialog and send the request with the handler, whose cases 5 to 9
 * close that dialog and report the outcome. Row taps open SwitchDetailActivity with the channel,
 * mac and latest realData.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnovex.activity.databinding.ActMacswitchBinding;
import com.zalnovex.adapter.MacRealSwitchAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.interfaces.RvOnMultItemClickLitener;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

//开关控制列表
public class MacSwitchActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActMacswitchBinding _Binding;
    private HandlerUtil.HandlerMessage handler;
    private MacRealSwitchAdapter adapter = null;
    /**
     * Shared with the adapter, whose positions index into it, so it is rebuilt in place and then
     * redrawn through message 1.
     */
    public List<ChannelData> datas = new ArrayList<>();
    private String mac = "";
    /**
     * Latest snapshot, forwarded to SwitchDetailActivity on row taps.
     */
    private RealTimeData realData = null;//最新回显数据
    /**
     * Set just before each control request, so the handler can dismiss it when the reply or error
     * arrives.
     */
    private Dialog loadingDialog = null;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 hides the loading overlay and the empty text, then redraws the rows.
                if (_Binding.rlLoading.getVisibility() == View.VISIBLE) {
                    _Binding.rlLoading.setVisibility(View.GONE);
                }
                _Binding.tvNodata.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Message 2 is the empty state, sent when a snapshot has no channels or a
            // noRealChannel event arrives.
            case 2:
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.tvNodata.setVisibility(View.VISIBLE);
                break;
            // Replies to control requests: the dialog is closed and msg.obj, when present, must be
            // a String and is shown as a toast.
            case 5: case 6: case 7:
            case 8:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (msg.obj != null) {
                    String error = (String) msg.obj;
                    ToastUtils.showTextToast(this, error);
                }
                break;
            // Network failure of a control request.
            case 9:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_macswitch);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void init() {
        adapter = new MacRealSwitchAdapter(this, datas);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        _Binding.rvList.setAdapter(adapter);

        // If the extra is missing or has no channels, no message is sent and the loading overlay
        // stays until a realChannel or noRealChannel event arrives.
        realData = (RealTimeData) getIntent().getSerializableExtra("RealTimeData");//列表页推送最新实时数据（通道信息）
        if (realData != null) {
            //只添加需要展示的通道，然后更新页面
            if (realData.getDatas() != null && realData.getDatas().size() > 0) {
                for (ChannelData item : realData.getDatas()) {
                    boolean islook = true;
                    // A failure while reading isVisibility leaves the channel shown.
                    try {
                        islook = item.isVisibility();
                    } catch (Exception e) {
                    }
                    if (!islook) {//是否展示
                        continue;
                    }
                    datas.add(item);
                }
                handler.sendEmptyMessage(1);
            }
        }

        // Each realChannel event replaces the whole list rather than merging into it.
        LiveDataBus.get().with("realChannel", RealTimeData.class)//在此处监听广播数据
                .observe(this, new Observer<RealTimeData>() {
                    @Override
                    public void onChanged(@Nullable RealTimeData data) {
                        try {
                            if (datas != null) {
                                // The list is cleared first, so a snapshot without channels leaves
                                // it empty under the message 2 empty state.
                                datas.clear();
                            }
                            if (data == null || data.getDatas() == null || data.getDatas().size() < 1) {
                                handler.sendEmptyMessage(2);
                                return;
                            }
                            realData = data;
                            for (ChannelData item : data.getDatas()) {
                                boolean islook = item.isVisibility();//是否展示
                                if (islook) {
                                    datas.add(item);
                                }
                            }
                            handler.sendEmptyMessage(1);
                        } catch (Exception e) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                });

        LiveDataBus.get().with("noRealChannel", String.class)//在此处监听广播数据
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String macid) {
                        handler.sendEmptyMessage(2);
                    }
                });

        adapter.setOnItemClickListener(new RvOnMultItemClickLitener() {

            @Override
            public void rvOnItemClick(View v, int position) {
                try {
                    Intent intent = new Intent(MacSwitchActivity.this, SwitchDetailActivity.class);
                    intent.putExtra("addr", datas.get(position).getAddr());
                    intent.putExtra("ChannelData", datas.get(position));
                    intent.putExtra("mac", mac);
                    intent.putExtra("RealTimeData", realData);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void rvOnSwitchClick(boolean ischeck, int position) {
                try {
                    final ChannelData channel = datas.get(position);
                    // Nothing is sent unless check passes, and check shows its own reason when it
                    // fails.
                    if (check(channel)) {
                        String title = channel.getTitle();
                        String openstr = getString(R.string.dialog_open) + title + "？";
                        // isOc true means the channel is on, so the prompt asks to switch it off;
                        // the request sends !isOc, the opposite of the current state.
                        if (channel.isOc()) {
                            openstr = getString(R.string.dialog_shutoff) + title + "？";
                        }
                        SmallDialog smallDialog = new SmallDialog();
                        smallDialog.createBoxDialog(MacSwitchActivity.this, getString(R.string.dialog_tip), openstr);
                        smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                            @Override
                            public void qr() {
                                loadingDialog = Tooles.createLoadingDialog(MacSwitchActivity.this,getString(R.string.s_waiting));
                                loadingDialog.show();
                                // The address is sent as a string, and the reply comes back
                                // through the handler, which closes loadingDialog.
                                IntefaceManager.sendOpenClose(mac, channel.getAddr() + "" , !channel.isOc(), handler);
                            }

                            @Override
                            public void qx() {
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void rvOnLockClick(View v, int position) {
                try {
                    final ChannelData channel = datas.get(position);
                    // The same check as a toggle runs first, so its lock and permission rules also
                    // gate unlocking.
                    if (check(channel)) {
                        // The warning text is fixed in code rather than taken from a string
                        // resource.
                        String str = channel.getTitle()+"可能由于现场人为手动分闸或短路、漏电保护等故障锁定，需要确认现场可以安全合闸后才能解锁。" +
                                "此解锁操作后远程合闸不受限制，解锁、合闸造成的风险自行承担。";
                        SmallDialog smallDialog = new SmallDialog();
                        smallDialog.createBoxDialog(MacSwitchActivity.this, getString(R.string.dialog_tip), str);
                        smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                            @Override
                            public void qr() {
                                loadingDialog = Tooles.createLoadingDialog(MacSwitchActivity.this, "请稍等...");
                                loadingDialog.show();
                                IntefaceManager.sendSwitchUnlock(mac, channel.getAddr() + "", handler);
                            }

                            @Override
                            public void qx() {
                            }
                        });
                    }
                } catch (Exception e){}
            }
        });
    }

    /**
     * Gates control actions in order and stops at the first failure with a toast or tip dialog: no
     * network, a null channel, a local lock, neither enablenetctrl nor lockFlag set, isControl
     * false, and finally a channel that is off with a remote lock. It returns true only when all
     * of these pass.
     */
    private boolean check(ChannelData channel) {
        if (Tooles.checkNetState(this) == 0) {
            ToastUtils.showTextToast(this, getString(R.string.http_no_network));
            return false;
        }
        if (channel == null) {
            ToastUtils.showTextToast(this, getString(R.string.s_mac_toast2));
            return false;
        }
        if (channel != null) {
            String title = channel.getTitle();
            if (channel.isLocalLock()) {
                SmallDialog.createTipDialog(this, title + getString(R.string.s_mac_lock2));
                return false;
            }
            if (channel.isEnablenetctrl() || channel.isLockFlag()) {
            } else {
                // An empty title falls back to a generic switch name so the message still reads as
                // a sentence.
                if (title == null || title.length() == 0) {
                    title = getString(R.string.s_this_switch);
                }
                SmallDialog.createTipDialog(this, title + getString(R.string.s_mac_lock1));
                return false;
            }
            if (channel != null && !channel.isControl()) {
                if (title == null || title.length() == 0) {
                    title = getString(R.string.s_this_switch);
                }
                ToastUtils.showTextToast(this, title + getString(R.string.s_mac_lock3));
                return false;
            }
            // A remote lock blocks only a channel that is currently off (isOc false), that is, a
            // request to switch it on.
            if (!channel.isOc() && channel.isRemoteLock()) {
                SmallDialog.createTipDialog(this, getString(R.string.s_mac_lock4));
                return false;
            }
        }
        return true;
    }

    public void detailClickAction(View view) {
    }

}
