/*
 * Shows the detail screen for one device, picked by the mac extra. onCreate reads the intent
 * extras. init then picks a list adapter and layout from equipmentType, and getDatas starts the
 * detail request, an online check and a type-specific real-time query. Every async result comes
 * back as a Message code to handlerMessage through the shared handler, which fills the header and
 * status badges and refreshes adapters over the shared realDatas and switchDatas lists. For type
 * 1, a RealTimeHttp connection pushes RealTimeData on the "realChannel" bus key, and onDestroy
 * stops it. Menu clicks, control popups, valve toggles and photo uploads confirm through a
 * SmallDialog before IntefaceManager sends the command.
 */
package com.zalnovex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.databinding.ActMacdetailsBinding;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.adapter.BaseRecyclerAdapter;
import com.zalnovex.adapter.MacRealSwitchAdapter;
import com.zalnovex.adapter.RealLoopDqhzAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.RealTimeHttp;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.interfaces.RvOnMultItemClickLitener;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.CommonData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.MacDetailsData;
import com.zalnovex.model.RealLoopData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.FileUtils;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.DialogBigImgView;
import com.zalnovex.view.SmallDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
    ====================设备详情====================
 **/
public class MacDetailsActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Binding for act_macdetails, created in onCreate; every view access in this class goes
     * through it, so nothing may touch it before setContentView has run.
     */
    private ActMacdetailsBinding _Binding;
    /**
     * Image view inside the device dialog, reassigned each time deviceAction inflates a new
     * dialog.
     */
    private ImageView ivMacImage;//弹出框的图片
    private BaseListAdapter adapter;//服务导航菜单适配器
    /**
     * Filled only by the realChannel observer with visible channels, at most three; switch click
     * handlers index this list by adapter position, so it must hold exactly what the switch
     * adapter shows.
     */
    private List<ChannelData> switchDatas = new ArrayList<>();//开关数据 只有3个 根据需求只能显示三个
    private MacRealSwitchAdapter switchAdapter = null;
    /**
     * Created only when equipmentType is 1 at init; stays null for other types, which onDestroy
     * checks before stopping it.
     */
    private RealTimeHttp realTimeHttp = null;
    /**
     * Latest snapshot pushed on the bus, forwarded to MacSwitchActivity and SwitchDetailActivity;
     * null until the first push arrives.
     */
    private RealTimeData realTimeData = null;
    private RealLoopDqhzAdapter dqhzAdapter = null;
    private BaseRecyclerAdapter realAdapter = null;
    /**
     * Shared with whichever real-time adapter init chose and handed to the IntefaceManager query
     * calls that fill it; getDatas clears it before each new query.
     */
    private List<RealLoopData> realDatas = new ArrayList<>();//实时回路数据

    /**
     * Null until the detail request succeeds and reset to null when it fails; most click handlers
     * return or skip their extras while it is null.
     */
    private MacDetailsData.Bean data = null;//设备信息
    /**
     * Current device picture, set from downloaded bytes (case 10) or from the camera or gallery;
     * deviceAction and the big image view read it.
     */
    private Bitmap bitmap;//相片
    private List<CommonData> comDatas = new ArrayList<>();//服务菜单数据
    /**
     * -1 means no online result yet; case 2 stores the server value, where 1 is online, 0 offline
     * and anything else the third, dropped-off state.
     */
    private int online = -1;//判断是否在线
    /**
     * Starts from the intent extra (0 when missing) and may be replaced by the server value in
     * case 1; nearly every branch in this class reads it.
     */
    private int equipmentType = 1;//设备类型
    /**
     * Either "0" or "1", chosen by onOffValve from the first real-time item and sent later by the
     * confirm callback through postValve.
     */
    private String stateValve = "0";
    private String mac = "";
    private String picurlUrl = "";//相片上传后的地址
    /**
     * projectCode is filled from the detail response, or from StaticDatas together with the name
     * when no project name came with the intent.
     */
    private String projectName = "", projectCode = "";//当前的项目名称和编号
    /**
     * First holds the save directory, then the full file path after fileName is appended; the
     * camera result in onActivityResult reads the full path goCamera left here.
     */
    private String imgPath = "";
    private String fileName = "";
    /**
     * Loading dialog for valve commands, also reused by deviceAction for the image dialog; cases
     * 20 and 21 dismiss it. loadingDialog is the one for switch, control, unlock and upload
     * commands.
     */
    private Dialog dialog = null;//loading
    private Dialog loadingDialog = null;
    /**
     * Delivers replies to handlerMessage; passed as the reply channel to every IntefaceManager
     * call.
     */
    private HandlerUtil.HandlerMessage handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound here, before init, which reaches every view through _Binding.
        _Binding = DataBindingUtil.setContentView(this,R.layout.act_macdetails);
        Tooles.setWindowStatusBarColor(this, R.color.mac_top1_s);
        // Created before init because getDatas, called from init, hands this handler to the
        // requests.
        handler = new HandlerUtil.HandlerMessage(this);
        projectName = getIntent().getStringExtra("projectName");
        mac = getIntent().getStringExtra("mac");
        // A missing extra gives 0, which takes the generic adapter branch with no layout mapped
        // and the default query, until the server response reports the real type.
        equipmentType = getIntent().getIntExtra("equipmentType", 0);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StaticDatas.macName is a global set before child screens open; if it differs from the
        // loaded name, the header shows the global value without reloading.
        if (StaticDatas.macName != null && StaticDatas.macName.length() > 0) {
            if (data != null) {
                if (!data.getName().equals(StaticDatas.macName)) {
                    _Binding.tvMacName.setText(StaticDatas.macName);
                }
            }
        }
        // One-shot flag set elsewhere; it is cleared before reloading so later resumes do not
        // reload again, and false keeps the full-screen loading overlay hidden.
        if (StaticDatas.isRefresh) {
            StaticDatas.isRefresh = false;
            getDatas(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the type-1 long connection and drops the reference so it is not stopped twice.
        if (realTimeHttp != null) {
            realTimeHttp.kill();
            realTimeHttp = null;
        }
        // A null token removes every pending message and callback, so replies arriving after
        // destroy never reach handlerMessage and its views.
        handler.removeCallbacksAndMessages(null);
    }

    private void init() {
        // Colors cycled by the pull-to-refresh spinner.
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);

        //文字滚动显示
        _Binding.tvMacName.setSelected(true);
        // A TextView only runs its marquee scroll while selected, so these header texts are
        // selected up front.
        _Binding.tvProject.setSelected(true);
        _Binding.tvMac.setSelected(true);
        _Binding.tvAlarmState.setSelected(true);
        _Binding.tvAddress.setSelected(true);

        // Type-based placeholder image shown until a server image arrives in case 10.
        _Binding.ivMac.setImageResource(Tooles.getDevicesImg(equipmentType, 1));

        // The adapter is fixed here from the intent type; if the server later reports a different
        // type, case 1 rebuilds the menu but keeps this adapter.
        if (equipmentType == 1) {//开关
            switchAdapter = new MacRealSwitchAdapter(this, switchDatas);
            _Binding.realList.setLayoutManager(new LinearLayoutManager(this));
            _Binding.realList.setAdapter(switchAdapter);
            switchAdapter.setOnItemClickListener(multItemClickLitener);
            //开启长连接
            realTimeHttp = new RealTimeHttp(this, mac);
            realTimeHttp.start();
            // The observer is bound to this activity as lifecycle owner. Each push replaces
            // realTimeData and rebuilds switchDatas in arrival order from visible channels only.
            LiveDataBus.get().with("realChannel", RealTimeData.class).observe(this, new Observer<RealTimeData>() {
                @Override
                public void onChanged(RealTimeData realTimeData) {
                    if (switchDatas != null) {
                        switchDatas.clear();
                    }
                    MacDetailsActivity.this.realTimeData = realTimeData;
                    if (realTimeData != null && realTimeData.getDatas() != null && realTimeData.getDatas().size() > 0) {
                        for (ChannelData channelData : realTimeData.getDatas()) {
                            if (channelData.isVisibility()) {
                                switchDatas.add(channelData);
                            }
                            // Checked after every channel, so collection stops at three. Example:
                            // five channels with visibility true, false, true, true, true keep the
                            // first, third and fourth.
                            if (switchDatas != null && switchDatas.size() == 3) {
                                break;
                            }
                        }
                    } else {
                        return;
                    }
                    if (switchAdapter != null) {
                        switchAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (equipmentType == 3) {//电气火灾
            dqhzAdapter = new RealLoopDqhzAdapter(this, realDatas);
            _Binding.realList.setLayoutManager(new LinearLayoutManager(this));
            _Binding.realList.setAdapter(dqhzAdapter);
        } else {
            // Maps a layout resource to view type 1 for BaseRecyclerAdapter; types 10, 12 and 13
            // share the zac layout, and a type not listed here (0 or 2, for example) leaves the
            // map empty.
            Map<Integer, Integer> maps = new HashMap<>();
            if (equipmentType == 4 || equipmentType == 5) {
                maps.put(R.layout.item_realloop_swsy, 1);
            } else if (equipmentType == 6 || equipmentType == 7) {
                maps.put(R.layout.item_realloop_ywqt, 1);
            } else if (equipmentType == 10 || equipmentType == 13) {
                maps.put(R.layout.item_realloop_zac, 1);
            } else if (equipmentType == 12) {
                maps.put(R.layout.item_realloop_zac, 1);
            } else if (equipmentType == 14) {
                maps.put(R.layout.item_realloop_gzd, 1);
            } else if (equipmentType == 11) {
                maps.put(R.layout.item_realloop_wsd, 1);
            } else if (equipmentType==15){
                maps.put(R.layout.item_realloop_znsb, 1);
            }

            realAdapter = new BaseRecyclerAdapter(this, realDatas, maps);
            _Binding.realList.setAdapter(realAdapter);
            // The zac-layout types show their items in a two-column grid; all other types use a
            // single column.
            if (equipmentType == 10 || equipmentType == 13 || equipmentType == 12) {
                _Binding.realList.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                _Binding.realList.setLayoutManager(new LinearLayoutManager(this));
            }
            _Binding.realList.setFocusable(false);
        }
        // The list does not start nested scrolling of its own.
        _Binding.realList.setNestedScrollingEnabled(false);
        _Binding.tvCareful.setSelected(true);
        // The menu list is built before its adapter is created, so the adapter starts with the
        // entries.
        getEquipmentType();
        adapter = new BaseListAdapter<CommonData>(this, comDatas, R.layout.item_macdetails, 1);
        _Binding.lvList.setAdapter(adapter);
        _Binding.lvList.setOnItemClickListener(itemListener);
        // The first load shows the loading overlay; refreshes started later pass false.
        getDatas(true);
    }

    /**
     * Pull-to-refresh reloads without the overlay; case 1 stops the spinner when the detail reply
     * arrives.
     */
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getDatas(false);
        }
    };

    /**
     * Starts three independent requests that reply through the handler with no fixed order: device
     * detail (message 1), online state, and the real-time query chosen by equipmentType.
     */
    private void getDatas(boolean isload) {
        if (isload) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);//加载数据
        }
        // The callback is tied to this activity; it stores the detail bean in data and then posts
        // message 1 so handlerMessage updates the views.
        EasyHttp.post(this).api(new MacDetailsData().setMac(mac)).request(new HttpCallback<HttpData<MacDetailsData.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<MacDetailsData.Bean> result) {
                // When result or its data is null, data keeps its previous value, unlike onFail,
                // which clears it.
                try {
                    if (result != null) {
                        if (result.getData() != null) {
                            data = result.getData();
                        }
                    }
                } catch (Exception e) {
                }
                handler.sendEmptyMessage(1);//更新界面
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Clearing data makes case 1 show the no-device panel instead of stale details.
                data = null;
                handler.sendEmptyMessage(1);//更新界面
            }
        });
        // Emptied before the query so the query call refills it from scratch.
        if (realDatas != null) {
            realDatas.clear();
        }
        IntefaceManager.sendMacOnlineURL(mac, handler);//判断在线还是离线
        FormBody.Builder builder = new FormBody.Builder();
        // 获取电量数据请求体
        builder.add("Content-Type", "application/json");
        builder.add("mac", mac);

        // Branches follow the same type grouping as init. Type 12 adds cid equal to mac and the
        // type list "3,22", types 14 and 11 add nodeId "1", and every other type, 1 and 3
        // included, goes to sendQueryNorDqhz with 3.
        if (equipmentType == 4 || equipmentType == 5) {
            IntefaceManager.sendQueryTlink(builder, realDatas, handler);
        } else if (equipmentType == 6 || equipmentType == 7) {
            IntefaceManager.sendQueryForsafe(builder, realDatas, handler);
        } else if (equipmentType == 10 || equipmentType == 13) {
            IntefaceManager.sendFindZac(builder, equipmentType, realDatas, handler);
        } else if (equipmentType == 12) {
            builder.add("cid", mac);
            builder.add("type", "3,22");
            IntefaceManager.sendChtqdqMeter(builder, realDatas, handler);
        } else if (equipmentType == 14 || equipmentType == 11) {
            builder.add("nodeId", "1");
            IntefaceManager.sendFindAndNode(equipmentType, builder, realDatas, handler);
        } else if(equipmentType==15){
            IntefaceManager.sendHuaxuChannel(builder, realDatas, handler);
        } else {
            IntefaceManager.sendQueryNorDqhz(this, builder, 3, realDatas, handler);
        }
    }

    /**
     tab集合点击事件
     **/
    RvOnMultItemClickLitener multItemClickLitener = new RvOnMultItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {//RecyclerView Item点击事件
            try {
                Intent intent = new Intent(MacDetailsActivity.this, SwitchDetailActivity.class);
                intent.putExtra("addr", switchDatas.get(position).getAddr());//子设备地址
                intent.putExtra("ChannelData", (Serializable) switchDatas.get(position));
                intent.putExtra("mac", mac);//父设备mac
                intent.putExtra("RealTimeData", realTimeData);
                // Stored globally so onResume can compare it with the current header name after
                // the child screen returns.
                StaticDatas.macName = data.getName();//保存设备名称
                startActivity(intent);
            } catch (Exception e) {
            }
        }

        @Override
        public void rvOnSwitchClick(boolean switchOnOfF, int position) {//合闸开关点击事件
            try {
                final ChannelData channelData = switchDatas.get(position);
                if (check(channelData)) {//先判断当前开关是不是支持合闸
                    String name = channelData.getTitle();
                    String msg;
                    if (channelData.isOc()) {//闭合为分闸:
                        msg = getString(R.string.dialog_shutoff) + name + "？";
                    } else {//断开为合闸
                        msg = getString(R.string.dialog_open) + name + "？";
                    }
                    SmallDialog dialog = new SmallDialog();
                    dialog.createBoxDialog(MacDetailsActivity.this, getString(R.string.dialog_tip), msg);
                    dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                        @Override
                        public void qr() {
                            //确认分闸或合闸
                            loadingDialog = Tooles.createLoadingDialog(MacDetailsActivity.this, getString(R.string.s_waiting));
                            loadingDialog.show();
                            // The address is turned into a String by concatenation, and the reply
                            // comes back to handlerMessage, whose reply cases dismiss
                            // loadingDialog.
                            IntefaceManager.sendOpenClose(mac, channelData.getAddr() + "", !channelData.isOc(), handler);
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
        public void rvOnLockClick(View view, int position) {//解锁按钮点击事件
            try {
                final ChannelData channelData = switchDatas.get(position);
                if (check(channelData)) {//先判断当前开关是不是支持合闸
                    String name = channelData.getTitle();
                    String msg = name+"可能由于现场人为手动分闸或短路、漏电保护等故障锁定，需要确认现场可以安全合闸后才能解锁。此解锁操作后远程合闸不受限制，解锁、合闸造成的风险自行承担。";
                    //弹框进行确认，是否确认解锁，防止用户误操作
                    SmallDialog dialog = new SmallDialog();
                    dialog.createBoxDialog(MacDetailsActivity.this, getString(R.string.dialog_tip), msg);
                    dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                        @Override
                        public void qr() {
                            //确认解锁
                            loadingDialog = Tooles.createLoadingDialog(MacDetailsActivity.this, "请稍等...");
                            loadingDialog.show();
                            IntefaceManager.sendSwitchUnlock(mac, channelData.getAddr() + "", handler);
                        }

                        @Override
                        public void qx() {

                        }
                    });

                }
            } catch (Exception e) {
            }
        }
    };

    /**
     判断开关是否支持合闸或分闸操作
     **/
    private boolean check(ChannelData channelData) {
        if (Tooles.checkNetState(this) == 0) {
            ToastUtils.showTextToast(this, getString(R.string.http_no_network));
            return false;
        }
        if (channelData == null) {
            ToastUtils.showTextToast(this, getString(R.string.s_mac_toast2));
            return false;
        }
        if (channelData != null) {
            //看是否可控和是否本地锁定
            String name = channelData.getTitle();
            // A local lock rejects the channel before any permission flag is looked at.
            if (channelData.isLocalLock()) {

                SmallDialog.createTipDialog(this, name + getString(R.string.s_mac_lock2));
                return false;
            }
            // Either enablenetctrl or lockFlag is enough to pass this gate; a channel with
            // enablenetctrl false but lockFlag true continues.
            if (channelData.isEnablenetctrl() || channelData.isLockFlag()) {

            } else {
                // An empty title falls back to a generic switch label so the tip still reads as a
                // sentence.
                if (name == null || name.length() == 0) {
                    name = getString(R.string.s_this_switch);
                }
                SmallDialog.createTipDialog(this, name + getString(R.string.s_mac_lock1));
                return false;
            }

            if (channelData != null && !channelData.isControl()) {

                if (name == null || name.length() == 0) {
                    name = getString(R.string.s_this_switch);
                }
                ToastUtils.showTextToast(this,  name + getString(R.string.s_mac_lock3));
                return false;
            }

            // Remote lock only blocks when isOc is false; a channel with isOc true passes even if
            // remotely locked.
            if (!channelData.isOc()) {//如果为合
                if (channelData.isRemoteLock()) {

                    SmallDialog.createTipDialog(this, getString(R.string.s_mac_lock4));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     子设备详情点击事件
     **/
    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (comDatas != null && comDatas.size() > position) {
                if (data == null) {
                    return;
                }
                String name = comDatas.get(position).getName();
                Intent intent = null;
                if (name.equals(getString(R.string.mac_tag1))) {//回路
                    StaticDatas.macName = data.getName();//保存设备名称
                    // Types 1 and 2 open the switch screen with online state and snapshot; every
                    // other type opens RealLoopActivity.
                    if (equipmentType == 1 || equipmentType == 2) {//如果为物联网开关
                        intent = new Intent(MacDetailsActivity.this, MacSwitchActivity.class);//跳转到开关界面
                        intent.putExtra("online", online);
                        intent.putExtra("RealTimeData", realTimeData);
                    } else {
                        intent = new Intent(MacDetailsActivity.this, RealLoopActivity.class);
                    }
                } else if (name.equals(getString(R.string.mac_tag2))) {//报警
                    // The day count is the value from Tooles.getDayTime minus one; "15" gives an
                    // interval of 14.
                    int interval = Integer.parseInt(Tooles.getDayTime()) - 1;
                    intent = new Intent(MacDetailsActivity.this, MacAlarmActivity.class);//故障报警
                    intent.putExtra("interval", interval);//前多少天
                    // The alarm and maintenance entries open the same MacAlarmActivity with label
                    // 3 and differ only in the typeNumbers filter string they pass.
                    intent.putExtra("label", 3);
                    intent.putExtra("typeNumbers", "-100");
                } else if (name.equals(getString(R.string.mac_tag3))) {//曲线
                    if (equipmentType == 1 || equipmentType == 2) {
                        intent = new Intent(MacDetailsActivity.this, MacHistoryActivity.class);//物联网开关历史曲线
                    } else if (equipmentType == 3) {//电气火灾
                        //按照设备类型(deviceCategory) 进行页面跳转
                        intent = new Intent(MacDetailsActivity.this, MacHistoryDQHZActivity.class);
                        // The device category is only added when the response carried the others
                        // block.
                        if (data.getOthers() != null) {
                            intent.putExtra("deviceCategory", data.getOthers().getDeviceCategory());
                        }
                    } else if (equipmentType == 4 || equipmentType == 5) {
                        intent = new Intent(MacDetailsActivity.this, MacHistorySWSYActivity.class);
                    } else if (equipmentType == 6 || equipmentType == 7) {
                        intent = new Intent(MacDetailsActivity.this, MacHistoryFAActivity.class);
                    } else if (equipmentType == 10 || equipmentType == 13) {
                        intent = new Intent(MacDetailsActivity.this, MacHistoryZACActivity.class);
                    } else if (equipmentType == 12) {
                        intent = new Intent(MacDetailsActivity.this, MacHistoryDBActivity.class);
                    } else if (equipmentType == 14 || equipmentType == 11) {
                        intent = new Intent(MacDetailsActivity.this, MacHistoryWSDActivity.class);
                    } else if (equipmentType == 15) {
                        intent = new Intent(MacDetailsActivity.this, MacHistorySBActivity.class);
                    } else {
                        // An unlisted type shows a toast and leaves intent null, so the shared
                        // block below starts nothing.
                        ToastUtils.showTextToast(MacDetailsActivity.this, "暂无该类型的设备曲线信息！");
                    }
                } else if (name.equals(getString(R.string.mac_tag4))) {//维保 上报/历史
                    intent = new Intent(MacDetailsActivity.this, MacMaintainActivity.class);//维保上报
                    intent.putExtra("label", 1);
                } else if (name.equals(getString(R.string.mac_tag5))) {//保养
                    int interval = Integer.parseInt(Tooles.getDayTime()) - 1;
                    intent = new Intent(MacDetailsActivity.this, MacAlarmActivity.class);//设备保养
                    intent.putExtra("interval", interval);//前多少天
                    intent.putExtra("label", 3);
                    intent.putExtra("typeNumbers", "1003,1004");
                }
                // Extras shared by every target are added here, with mac and name taken from the
                // loaded detail rather than the intent.
                if (intent != null && data != null) {
                    intent.putExtra("equipmentType", equipmentType);
                    intent.putExtra("mac", data.getMac());
                    intent.putExtra("macName", data.getName());
                    intent.putExtra("projectName", projectName);
                    intent.putExtra("projectCode", projectCode);
                    startActivity(intent);
                }
            }
        }
    };

    /***
     界面刷新
     **/
    @Override
    public void handlerMessage(Message msg) {
        // Message codes: 1 detail loaded, 2 online state, 3 real-time list filled, 10 image bytes;
        // 4 to 9, 11 and 33 are command and upload replies closing loadingDialog, while 20 and 21
        // are valve replies closing dialog.
        switch (msg.what) {
            case 1://加载数据后更新界面
                if (data != null) {
                    _Binding.llNoneMac.setVisibility(View.GONE);
                    _Binding.tvMacName.setText(data.getName());
                    _Binding.tvMac.setText(data.getMac());
                    if (data.getOthers() != null) {
                        // Version is shown only when longer than one character and address only
                        // when non-empty; otherwise the previous text stays.
                        if (data.getOthers().getVersion() != null && data.getOthers().getVersion().length() > 1) {
                            _Binding.tvMacVersion.setText(data.getOthers().getVersion());//物联网设备版本号
                        }
                        if (data.getOthers().getAddress() != null && data.getOthers().getAddress().length() > 0) {
                            _Binding.tvAddress.setText(data.getOthers().getAddress());//物联网设备安装地址
                        }
                        _Binding.tvMacAddr.setText(data.getOthers().getCountAddr() + "");//设备地址个数
                    }
                    // The server code replaces projectCode on each load, unless no project name
                    // came with the intent, in which case both name and code come from
                    // StaticDatas.
                    projectCode = data.getProjectCode();//获取项目的编号
                    if (projectName != null && projectName.length() > 0) {
                        _Binding.tvProject.setText(projectName);
                    } else {
                        //如果项目名称传递过来的参数为null 就从全局变量拿
                        if (StaticDatas.ProjectName != null) {
                            projectName = StaticDatas.ProjectName;
                            projectCode = StaticDatas.ProjectCode;
                            _Binding.tvProject.setText(projectName);
                        }
                    }
                    picurlUrl = data.getImgUrl();//相片上传后的地址
                    // A URL longer than five characters triggers a download whose bytes come back
                    // as case 10.
                    if (picurlUrl != null && picurlUrl.length() > 5) {
                        IntefaceManager.getDeviceImg(picurlUrl, handler);//获取服务器设置的设备图片
                    }
                    // When the server type differs from the intent type, the menu is rebuilt and
                    // redrawn; the real-time adapter chosen in init stays as it was.
                    if (equipmentType != data.getEquipmentType()) {
                        equipmentType = data.getEquipmentType();
                        getEquipmentType();//获取设备菜单
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();//更新数据
                        }
                    }
                    _Binding.tvTel.setText(data.getLinkmanTel() + "");//联系电话
                    _Binding.tvMacType.setText(Tooles.getType(this, equipmentType + ""));//设备类型名称
                    // The refresh button shows for types 3, 6, 7 and 12 only.
                    if (equipmentType == 3 || equipmentType == 6 || equipmentType == 7 || equipmentType == 12) {
                        _Binding.btnRefresh.setVisibility(View.VISIBLE);
                    } else {
                        _Binding.btnRefresh.setVisibility(View.GONE);
                    }
                    // Alarm state needs alarmInfo longer than three characters: "abc" shows
                    // normal, "abcd" shows alarm.
                    if(data.getOthers()!=null && data.getOthers().getAlarmInfo()!=null && data.getOthers().getAlarmInfo().length()>3){//有故障
                        _Binding.tvAlarmState.setText(getString(R.string.s_alarm));//异常提示
                        _Binding.tvAlarmState.setTextColor(0xFFFF5733);
                        _Binding.tvAlarmState.setBackgroundResource(R.drawable.alarm_wcl);
                    }else{//正常
                        _Binding.tvAlarmState.setText(getString(R.string.s_normal));//正常提示
                        _Binding.tvAlarmState.setTextColor(0xFF0DD667);
                        _Binding.tvAlarmState.setBackgroundResource(R.drawable.alarm_ycl);
                    }
                    if (equipmentType == 1 || equipmentType == 2) {//如果为物联网开关 显示地址个数 版本号
                        _Binding.llMacAddr.setVisibility(View.VISIBLE);
                        _Binding.llMacVersion.setVisibility(View.VISIBLE);
                    } else {
                        _Binding.llMacAddr.setVisibility(View.GONE);
                        _Binding.llMacVersion.setVisibility(View.GONE);
                    }

                    // The IMSI, ICCID and expiry rows are shown or hidden together, keyed only on
                    // the IMSI being longer than one character.
                    String imsi = data.getOthers() != null ? data.getOthers().getImsi() : null;//获取IMSI 如果有数据 则显示出来 否则不显示
                    if (imsi != null && imsi.length() > 1) {
                        _Binding.tvImsi.setText(imsi);
                        _Binding.tvIccid.setText(data.getOthers().getIccid());
                        _Binding.tvExpire.setText(data.getOthers().getExpireDate());
                        _Binding.llImsi.setVisibility(View.VISIBLE);
                        _Binding.llIccid.setVisibility(View.VISIBLE);
                        _Binding.llExpire.setVisibility(View.VISIBLE);
                    } else {
                        _Binding.llImsi.setVisibility(View.GONE);
                        _Binding.llIccid.setVisibility(View.GONE);
                        _Binding.llExpire.setVisibility(View.GONE);
                    }
                } else {
                    _Binding.llNoneMac.setVisibility(View.VISIBLE);
                }
                // The spinner and the overlay are stopped whether or not details loaded, so a
                // failed load never leaves them running.
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.rlLoading.setVisibility(View.GONE);
                break;
            case 2://判断设备是否在线
                if (msg.obj != null) {
                    // The reply object is an Integer unboxed to int; a null object leaves the
                    // previous state shown.
                    online = (int) msg.obj;
                    if (online == 1) {//在线
                        _Binding.tvMacState.setText(getString(R.string.mac_online));//在线
                        _Binding.tvMacState.setTextColor(0xFF0DD667);
                        _Binding.tvMacState.setBackgroundResource(R.drawable.alarm_ycl);
                        _Binding.tvCareful.setVisibility(View.INVISIBLE);
                    } else if (online == 0) {//离线
                        _Binding.tvMacState.setText(getString(R.string.mac_offline));//离线
                        _Binding.tvCareful.setVisibility(View.VISIBLE);
                        _Binding.tvMacState.setTextColor(0xFFFF5733);
                        _Binding.tvMacState.setBackgroundResource(R.drawable.alarm_wcl);
                        _Binding.tvCareful.setText(getString(R.string.s_mac_careful1));//离线消息提示
                    } else {//脱网
                        _Binding.tvMacState.setText(getString(R.string.mac_tuoline));//脱网
                        _Binding.tvCareful.setVisibility(View.VISIBLE);
                        _Binding.tvMacState.setTextColor(0xFFFF5733);
                        _Binding.tvMacState.setBackgroundResource(R.drawable.alarm_wcl);
                        _Binding.tvCareful.setText(getString(R.string.s_mac_careful2));//脱网消息提示
                    }
                }
                break;
            case 3://实时数据刷新
                // Type 3 redraws dqhzAdapter and other types redraw realAdapter; for type 1
                // realAdapter is null, so nothing happens.
                if (equipmentType == 3) {//电气火灾温度刷新
                    if (dqhzAdapter != null) {
                        dqhzAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (realAdapter != null) {
                        realAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 4:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                break;
            // Both codes expect msg.obj to be a String message for the toast.
            case 5: case 6:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                }
                break;
//----------------------图片上传--------------------
            case 7: //上传图片后通知任务
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.s_submitted), 0);
                break;
            case 8:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                }
                break;
            case 9:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                break;
//----------------------图片上传完成--------------------
            case 10://加载设备图片
                if (msg.obj != null) {
                    // This local array shadows the data field only inside this case.
                    byte[] data = (byte[]) msg.obj;
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        // The placeholder is cleared before the scaled server image is set; bytes
                        // that fail to decode leave the placeholder shown.
                        _Binding.ivMac.setImageResource(R.color.white);
                        bitmap = updateBitmapSize(bitmap);
                        _Binding.ivMac.setImageBitmap(bitmap);
                    }
                }
                break;
            case 11://提交读取任务成功 不需要等待
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.s_reading), 0);
                break;
            case 20://提示消息
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                }
                break;
            case 21://操作失败
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.http_no_network));//网络异常
                }
                break;
            case 33:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showTextToast(this, getString(R.string.s_img_success));
                break;
        }
    }

    /**
     显示设备图片
     **/
    public void deviceAction(View v) {
        // A new dialog is built on every click and stored in the same field cases 20 and 21
        // dismiss.
        dialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_devices, null);
        dialog.setContentView(view);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
        // Width is the screen width minus 16dp: at density 3 on a 1080px screen the padding is
        // 48px and the dialog 1032px wide.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f * 2, getResources().getDisplayMetrics());
        int width = getResources().getDisplayMetrics().widthPixels - padding;
        params.width = width;
        dialog.getWindow().setGravity(Gravity.CENTER);//居中显示
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        ivMacImage = view.findViewById(R.id.ivMacImage);
        ImageView ivCancel = view.findViewById(R.id.ivCancel);
        // Without a bitmap the dialog keeps the image from its layout, and tapping it opens no big
        // view.
        if (bitmap != null) {
            ivMacImage.setImageBitmap(bitmap);
        }

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivMacImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap != null) {
                    new DialogBigImgView(MacDetailsActivity.this, bitmap).show();//大图展示
                }
            }
        });
    }

    /**
     实时数据
     **/
    public void realTiemAction(View v) {
        //查看实时数据
        Intent intent = null;
        // Uses the same switch versus loop split as the loop menu entry; the screen opens only
        // once data is loaded, and the mac extra is then replaced by the loaded value.
        if (equipmentType == 1 || equipmentType == 2) {//如果为物联网开关
            intent = new Intent(MacDetailsActivity.this, MacSwitchActivity.class);//跳转到开关界面
            intent.putExtra("online", online);
            intent.putExtra("mac", mac);
            intent.putExtra("RealTimeData", realTimeData);
        } else {
            intent = new Intent(MacDetailsActivity.this, RealLoopActivity.class);
        }
        if (data != null) {
            StaticDatas.macName = data.getName();//保存设备名称
            intent.putExtra("equipmentType", equipmentType);
            intent.putExtra("mac", data.getMac());
            intent.putExtra("projectName", projectName);
            intent.putExtra("projectCode", projectCode);
            startActivity(intent);
        }
    }

    /**
     控制菜单
     **/
    public void controlAction(View v) {
        // Maps the device type to the variant passed to ControlPopupWindow: 2 gives 2, 6 or 7
        // gives 3, 12 gives 4, and anything else 1.
        int type=1;//判断那种设备的
        if (equipmentType==2){
            type=2;
        }else if (equipmentType==6 || equipmentType==7){
            type=3;
        }else if (equipmentType == 12) {
            type=4;
        }

        //画面下拉显示
        ControlPopupWindow controlPopupWindow = new ControlPopupWindow(this, v, type);
        controlPopupWindow.setPopupListener(popupListener);
        controlPopupWindow.show();
    }

    PopupListener popupListener = new PopupListener() {
        @Override
        public void onPopupClick(final String tag, int postion) {
            // tag is the chosen menu label; the switch builds the confirmation text for it, and a
            // tag matching no case leaves the text empty while the dialog still opens.
            String msg = "";
            switch (tag) {
                case "分闸":
                    msg = getString(R.string.dialog_title2) + getString(R.string.s_control5) + "?";
                    break;
                case "复位":
                    msg = getString(R.string.dialog_title2) + getString(R.string.s_control2) + "?";
                    break;
                case "抄表":
                    msg = getString(R.string.dialog_read);
                    break;
                case "查询":
                    msg = getString(R.string.dialog_title2) + getString(R.string.s_control4) + "?";
                    break;
                case "消音":
                    msg = getString(R.string.dialog_title2) + getString(R.string.s_control1) + "?";
                    break;
                case "脱扣":
                    msg = getString(R.string.dialog_title3);
                    break;
            }
            SmallDialog dialog = new SmallDialog();
            dialog.createBoxDialog(MacDetailsActivity.this, getString(R.string.dialog_tip), msg);
            dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    // The command is skipped when mac is null or shorter than two characters.
                    if (mac == null || mac.length() < 2) {
                        return;
                    }
                    loadingDialog = Tooles.createLoadingDialog(MacDetailsActivity.this, getString(R.string.s_waiting));
                    loadingDialog.show();
                    switch (tag) {//tag 为菜单项名称
                        case "消音":
                            IntefaceManager.sendBoxsChnlControl(tag, mac, "REMOTE_MUTE", handler);
                            break;
                        // Reset depends on type: type 2 sends CLEAR_ALARM as a box channel
                        // command, 6 and 7 use sendForsafeCommand with the type as text, and the
                        // rest send STRL_ALARM_RESET.
                        case "复位":
                            //判断设备类型
                            if (equipmentType == 2) {
                                IntefaceManager.sendBoxsChnlControl(tag, mac, "CLEAR_ALARM", handler);
                            } else if (equipmentType == 6 || equipmentType == 7) {
                                IntefaceManager.sendForsafeCommand(mac,equipmentType+"",handler);
                            } else IntefaceManager.sendStrlControl(tag, mac, "STRL_ALARM_RESET", handler);
                            break;
                        case "脱扣":
                            IntefaceManager.sendStrlControl(tag, mac, "STRL_TRIP_OUT", handler);
                            break;
                        case "查询":
                            IntefaceManager.sendStrlControl(tag, mac, "STRL_STATUS_QUERY", handler);
                            break;
                        case "抄表":
                            // Meter reading closes the loading dialog at once and sends only when
                            // the device model is known; case 11 later confirms the read was
                            // submitted.
                            loadingDialog.dismiss();
                            if (data != null && data.getModel() != null && data.getModel().length() > 0) {
                                IntefaceManager.sendleReadURL(mac, data.getModel(), handler);
                            }
                            break;
                    }
                }

                @Override
                public void qx() {
                    //取消
                }
            });
        }
    };

    /**
     图片上传
     **/
    public void photographAction(View v) {
        final SmallDialog dilog = new SmallDialog();
        dilog.dialog(this, getString(R.string.dialog_get_picture), getResources().getStringArray(R.array.photograph));
        dilog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int i, String result) {
                // Index 0 is the camera and any other index the gallery.
                switch (i) {
                    case 0://相机拍摄
                        if (Tooles.getCameraPermission(MacDetailsActivity.this)) {//获取权限
                            goCamera();
                        } else if (android.os.Build.VERSION.SDK_INT >= 23) {
                            int checkCallPhonePermission = checkSelfPermission(Manifest.permission.CAMERA);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA}, 1);
                            }
                        }

                        break;
                    default://从相册选取
                        getImageFromGallery();
                        break;
                }
            }
        });
    }

    private void goCamera() {
        // 跳转到系统照相机，拍照后保存路径
        imgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
        fileName = "device.png";
        File dt = new File(imgPath);
        if (!dt.exists()) {
            dt.mkdirs();
        }
        File f = new File(imgPath, fileName);
        // imgPath becomes the full file path here, which the camera result in onActivityResult
        // reads back.
        imgPath = imgPath + fileName;
        Intent i = new Intent();
        i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match the FileProvider declared for this app, or getUriForFile
        // throws.
        Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.zalnovex.activity.fileprovider", f);
        i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The grant flags let the camera app write into the file behind the content URI; request
        // code 1 marks the camera result.
        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(i, 1);
    }

    /**
     开关阀操作
     **/
    public void onOffValve(View v) {
        // The first real-time item carries the valve state: isSwitch true means open, so "0" is
        // sent to close it, and false sends "1" to open. An empty list shows nothing.
        if (realAdapter != null) {
            realAdapter.notifyDataSetChanged();
        }
        if (realDatas != null && realDatas.size() > 0) {
            String msg;
            if (realDatas.get(0).isSwitch()) {
                stateValve = "0";
                msg = "您确定要闭阀?";
            } else {
                stateValve = "1";
                msg = "您确定要开阀?";
            }
            SmallDialog dialog = new SmallDialog();
            dialog.createBoxDialog(this, getString(R.string.dialog_tip), msg);
            dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    //提交数据开关阀
                    MacDetailsActivity.this.dialog = Tooles.createLoadingDialog(MacDetailsActivity.this, getString(R.string.s_waiting));
                    MacDetailsActivity.this.dialog.show();
                    postValve(stateValve);
                }

                @Override
                public void qx() {
                    //点击取消或空白位置
                }
            });
        }
    }

    /**
     提交数据开关阀
     **/
    private void postValve(String state) {
        //提交数据开关阀
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("mac", mac);
        builder.add("command", state);
        IntefaceManager.sendValveControl(builder, handler);
    }

    /**
     获取设备类型的功能选项
     **/
    private void getEquipmentType() {
        // Rebuilds comDatas in place so the list adapter holding the same list sees the change
        // after notify.
        if (comDatas != null) {
            comDatas.clear();
        }
        // A type of 0 or less leaves the menu empty. Type 12 gets only the curve entry; every
        // other positive type gets alarm, maintenance and curve in that order.
        if (equipmentType > 0) {
            if (equipmentType == 1 || equipmentType == 2) {//如果为物联网开关
                comDatas.add(new CommonData(getString(R.string.mac_tag2), ""));//报警
                comDatas.add(new CommonData(getString(R.string.mac_tag4), ""));//维保
                comDatas.add(new CommonData(getString(R.string.mac_tag3), ""));//曲线
            } else if(equipmentType == 12){
                comDatas.add(new CommonData(getString(R.string.mac_tag3), ""));//曲线
            } else {
                comDatas.add(new CommonData(getString(R.string.mac_tag2), ""));//报警
                comDatas.add(new CommonData(getString(R.string.mac_tag4), ""));//维保
                comDatas.add(new CommonData(getString(R.string.mac_tag3), ""));//曲线
            }
        }
    }

    /**
     从手机相册中获取图片
     **/
    private void getImageFromGallery() {
        // Opens any openable image picker; request code 2 marks the gallery result.
        Intent getImageByalbum = new Intent(Intent.ACTION_GET_CONTENT);
        getImageByalbum.addCategory(Intent.CATEGORY_OPENABLE);
        getImageByalbum.setType("image/*");
        startActivityForResult(getImageByalbum, 2);
    }

    //Activity 系统返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result needs RESULT_OK, while the gallery result proceeds whenever a URI
        // comes back. isTrue only becomes true after saveImage, and only then is an upload tried.
        super.onActivityResult(requestCode, resultCode, data);
        boolean isTrue = false;
        if (resultCode == RESULT_OK && requestCode == 1) {
            //相机拍摄后保存的照片
            bitmap = getLoacalBitmap(imgPath);
            if (bitmap != null) {
                // The file is written before scaling, so the upload keeps the decoded resolution
                // while the screen shows the scaled copy.
                isTrue = saveImage(imgPath);
                bitmap = updateBitmapSize(bitmap);//压缩图片
                _Binding.ivMac.setImageBitmap(bitmap);
            }
        } else if (requestCode == 2 && data != null && data.getData() != null) {//从手机选取相册
            Uri uri = data.getData();
            imgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
            File dt = new File(imgPath);
            if (!dt.exists()) {
                dt.mkdirs();
            }
            try {
                fileName = "device.png";
                // The picked image is copied to the same fixed path used by the camera, so upload
                // always reads device.png.
                imgPath = imgPath + fileName;
                ContentResolver cr = this.getContentResolver();
                bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                isTrue = saveImage(imgPath);
                bitmap = updateBitmapSize(bitmap);
                _Binding.ivMac.setImageBitmap(bitmap);
            } catch (Exception e) {
            }
        }
        if (isTrue) {
            // The path includes baseSaveUrl, so a length of 10 or less means no usable save
            // directory.
            if (imgPath.length() > 10) {
                loadingDialog = Tooles.createLoadingDialog(MacDetailsActivity.this, getString(R.string.s_waiting));//创建Loading文件
                loadingDialog.show();
                try {
                    long size = FileUtils.getFileSize(imgPath);
                    // Files of 1,000,000 bytes or more are refused: a 1,200,000-byte file shows
                    // the toast, closes the loading dialog and sends nothing.
                    if (size >= 1000000) {
                        ToastUtils.showTextToast(this, getString(R.string.s_wb_toast10));
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        return;
                    }
                    // The upload reply comes back through the handler, whose upload cases close
                    // loadingDialog.
                    IntefaceManager.sendDeviceURL(imgPath, mac, fileName, this, handler);//通知服务器更改图片地址

                } catch (Exception e) {
                }
            } else {
                ToastUtils.showTextToast(this, getString(R.string.s_wb_toast11));
            }
        }
    }

    /**
     加载本地图片
     **/
    public Bitmap getLoacalBitmap(String url) {
        // Returns null when the file is missing; decodeStream itself yields null for data it
        // cannot decode.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     保存图片
     **/
    private boolean saveImage(String sFileName) {
        // Writes the bitmap field, not a parameter, as JPEG at quality 50, then runs
        // FileUtils.compressFile when the file exceeds 500,000 bytes. It returns false only when
        // an exception is thrown.
        BufferedOutputStream bos = null;
        try {
            if (bitmap != null && sFileName != null) {
                FileOutputStream fout = new FileOutputStream(sFileName, false);
                bos = new BufferedOutputStream(fout);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                bos.flush();
                bos.close();

                //图片压缩
                if (FileUtils.getFileSize(sFileName) > 500000) {//超过500K
                    FileUtils.compressFile(sFileName);
                }
                return true;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     缩放图片
     **/
    private Bitmap updateBitmapSize(Bitmap btp) {
        // Uses four size bands, checked in order, each scaling by the longer side: both sides over
        // 550 go to 550 on the longer side, for example 1100x800 becomes 550x400.
        int width = btp.getWidth();
        int height = btp.getHeight();
        double scale;
        try {
            if (width > 550 && height > 550) {
                if (width > height) {
                    scale = 550 / (double) width;
                } else {
                    scale = 550 / (double) height;
                }
                if (scale > 0) {
                    width = (int) (width * scale);
                    height = (int) (height * scale);
                }
                btp = Bitmap.createScaledBitmap(btp, width, height, true);
            } else if (width > 150 && height > 150) {
                if (width > height) {
                    scale = 400 / (double) width;
                } else {
                    scale = 400 / (double) height;
                }
                if (scale > 0) {
                    width = (int) (width * scale);
                    height = (int) (height * scale);
                }
                btp = Bitmap.createScaledBitmap(btp, width, height, true);
            } else if (width < 100 && height < 100) {
                btp = Bitmap.createScaledBitmap(btp, width * 3, height * 3, true);//放大
            } else if (width > 0 && height > 0) {
                if (width > height) {
                    scale = 200 / (double) width;
                } else {
                    scale = 200 / (double) height;
                }
                if (scale > 0) {
                    width = (int) (width * scale);
                    height = (int) (height * scale);
                }
                btp = Bitmap.createScaledBitmap(btp, width, height, true);
            }
        } catch (Exception e) {

        }
        // If scaling throws, the input bitmap is returned unchanged.
        return btp;
    }
}
