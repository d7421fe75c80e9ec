/*
 * Shows a community's buildings, units and rooms as an expandable tree in a sliding panel, and
 * lets the user pick a room's device to see its type, its channels and a photo. getBuilds flattens
 * the cached building data in StaticDatas into datas, which the TopologyAdapter displays. A tap on
 * a device node goes through getMacDetails and getMacAddr, and their replies come back as numbered
 * messages to handlerMessage. datas, node, nodePosition, eqType, imgUrl and bitmap are shared by
 * the tap handlers, the message cases and the photo flow, so a node must be selected before a
 * reply or an upload can use them. Photos come from the camera or the gallery, are saved as a
 * compressed file and uploaded for the selected mac; a search replaces the tree with matching
 * rooms, and clearing it rebuilds the tree from oldDatas.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.databinding.ActTopologyBinding;
import com.zalnovex.adapter.TopologyAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.OnTreeNodeClickListener;
import com.zalnovex.model.BuildData;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.MacDetailsData;
import com.zalnovex.model.NodeData;
import com.zalnovex.toole.FileUtils;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.slidinguppanel.SlidingUpPanelLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that also receives HandlerUtil messages; handlerMessage is where network replies change
 * the tree, the image view and the loading dialog.
 */
public class TopologyActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Whether the sliding panel is expanded. expandAction, the search box click and
     * panelSlideListener write it, and expandAction reads it to pick the toggle direction; states
     * other than COLLAPSED and EXPANDED leave it unchanged.
     */
    private boolean isExpand = false;
    private ActTopologyBinding _Binding;//XML 控件
    /**
     * Device node last tapped. Cases 1, 2 and 33 write its type, image address and channels back
     * into it and store it at nodePosition.
     */
    private NodeData node = null;
    /**
     * Image address of the selected device. After a details or upload reply, a value shorter than
     * 10 characters becomes an empty string.
     */
    private String imgUrl = "";
    /**
     * Full path of the local photo file once goCamera or the gallery result has built it: the
     * SaveImages directory plus fileName.
     */
    private String imgPath = "";
    private String fileName = "";
    /**
     * Decoded photo on display. It is recycled before a downloaded image or the type icon replaces
     * it.
     */
    private Bitmap bitmap;//图片
    /**
     * Text of the last submitted search; updateMac matches room names and macs against it.
     */
    private String searchMac = "";
    /**
     * Mac of the selected device. photographAction refuses to open the picker while it is empty,
     * and uploads are sent for it.
     */
    public String mac = "";
    private TopologyAdapter adapter;//适配器
    /**
     * Index in datas of the selected node. Every write-back checks that it is below datas.size()
     * before calling set.
     */
    private int nodePosition = 0;//选中的节点位置
    /**
     * Last device-details reply. Case 1 treats it as missing when it is null or when its mac has
     * two characters or fewer.
     */
    private MacDetailsData.Bean macData = null;//mac设备详情
    /**
     * Flattened tree in display order, parents before their children; the adapter is built with
     * this list.
     */
    public List<NodeData> datas = new ArrayList<>();//树列表所有数据
    /**
     * Snapshot of the full tree, retaken after getBuilds and after each channel load. A cleared or
     * empty search rebuilds datas from it.
     */
    public List<NodeData> oldDatas = new ArrayList<>();//原始完整树列表数据（修改后台请求）
    /**
     * Channel list passed to IntefaceManager.sendMacAddr; case 2 turns each entry into a child
     * node of the selected device.
     */
    private List<ChannelData> addrDatas = new ArrayList<>();//通道地址
    /**
     * Every room collected by getBuilds. The search scans this list rather than datas, so it still
     * works while datas holds only results.
     */
    private List<BuildData.Bean.Unit.Room> listMacs = new ArrayList<>();//所有mac地址
    private List<BuildData.Bean.Unit.Room> listSearchMacs = new ArrayList<>();//搜索mac地址
    /**
     * Type code of the selected device, 0 until its details are loaded; getDevicesImg maps it to
     * an icon.
     */
    private int eqType = 0;//设备类型
    /**
     * Source of ids for channel nodes. getBuilds sets it to the tree size plus one, and case 2
     * increments it before each new node, so with 10 tree nodes it starts at 11 and the first
     * channel gets id "12".
     */
    private int topId = 0;//所有id数量
    /**
     * updateMac sets it to the listMacs index of the last match.
     */
    private int macId = 0;//搜索mac地址id
    /**
     * Loading dialog shared by all requests. Each result case dismisses it and sets it to null,
     * and the next request creates a fresh one.
     */
    private Dialog dialog = null;
    private HandlerUtil.HandlerMessage handler;//接收handler
    /**
     * Any edit in the search box moves the panel to the anchored state.
     */
    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            _Binding.mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_topology);
        // 改变状态栏的颜色，可以改白色或其他颜色 黑色代码：0xFF000000
        StatusBarUtil.setStatusBarLightMode(this, 0xFFFFFFFF);
        // Every request passes this handler for its reply, so it must exist before the first tap
        // or upload.
        handler = new HandlerUtil.HandlerMessage(this);
        init();
    }

    @Override
    public void handlerMessage(Message msg) {
        // The reply codes are routed here. Cases 4, 5, 7 and 8 only dismiss the dialog and show a
        // toast; 5 shows msg.obj when present, and 8 falls back to the network error text.
        switch (msg.what) {
            case 1://mac设备详情返回（获取失败时macData为空）
                imgUrl = "";
                // When the details are valid, the type and image address go into the selected
                // node, the tree is refreshed, and then the channel request starts. The loading
                // dialog stays open across that second request; here it is dismissed only when the
                // details are missing.
                if (macData != null && macData.getMac() != null && macData.getMac().length() > 2) {
                    eqType = macData.getEquipmentType(); //设备类型
                    imgUrl = macData.getImgUrl();//图片地址
                    L.i("getEquipmentType+++》" + macData.getEquipmentType() + "----" + node.getEqtype());
                    if (node != null) {
                        node.setEqtype(eqType);//更新界面设备类型
                        L.i("getEquipmentType+++》" + macData.getEquipmentType() + "----" + node.getEqtype());
                        // Clearing short addresses here means the length check further down only
                        // ever sees addresses of 10 or more characters, or an empty one.
                        if (imgUrl == null || imgUrl.length() < 10) {//无图片地址
                            imgUrl = "";
                        }
                        node.setImgUrl(imgUrl);//更新界面图片地址
                        if (datas != null && nodePosition < datas.size()) {
                            datas.set(nodePosition, node);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();//更新树列表
                            }
                        }
                    }
                    //mac//地址列表
                    getMacAddr(macData.getMac());//mac地址
                    L.i("mac：：" + mac + "---imgUrl：：" + imgUrl);
                    // With an address, the image is downloaded and shown by case 10. Without one,
                    // the old bitmap is released and the icon for eqType is shown.
                    if (imgUrl != null && imgUrl.length() > 5) {//有图片
                        _Binding.stbUpload.setText("重新上传");
                        IntefaceManager.getDeviceImg(imgUrl, handler);
                    } else {//无图片
                        //回收刷新，重新显示
                        if (bitmap != null) {//图片存在
                            bitmap.recycle();//回收
                            bitmap = null;
                        }
                        imgUrl = "";
                        _Binding.ivImg.setImageResource(R.color.app_theme);//颜色恢复
                        _Binding.ivImg.setImageResource(getDevicesImg(eqType));
                        _Binding.stbUpload.setText("上传图片");
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
                break;
            case 2://地址到达
                try {
                    // Each channel becomes a child of the selected node: the parent id is
                    // node.getId(), and the node carries the device's type and mac plus the
                    // channel's title, address and on/off state. It is added both to datas and to
                    // the adapter.
                    if (addrDatas != null && addrDatas.size() > 0) {
                        for (int i = 0; i < addrDatas.size(); i++) {
                            // The counter advances for every entry, even when the node has no
                            // valid mac and nothing is added.
                            topId++;
                            if (node != null && node.getMac() != null && node.getMac().length() > 2) {
                                ChannelData data = addrDatas.get(i);
                                //添加当前通道节点
                                datas.add(new NodeData(topId + "", node.getId() + "",
                                        data.getTitle(), eqType, node.getMac(), data.getAddr(), data.isOc(), -1));
                                adapter.addData(new NodeData(topId + "", node.getId() + "",
                                        data.getTitle(), eqType, node.getMac(), data.getAddr(), data.isOc(), -1));
                            }
                        }
                        if (node != null) {
                            node.setEqtype(eqType);//更新界面设备类型
                            if (datas != null && nodePosition < datas.size()) {
                                // Expands the selected device so its new channels show.
                                adapter.expandOrCollapse(nodePosition);
                                datas.set(nodePosition, node);
                            }
                        }
                    }
                    if (dialog != null) {//小圈圈
                        dialog.dismiss();
                        dialog = null;
                    }
                    //保存原始列表
                    if (oldDatas != null) {
                        oldDatas.clear();
                        oldDatas.addAll(datas);//保留原始完整（网络请求）数据
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
                break;
            case 4://网络请求失败
                if (dialog != null) {//小圈圈
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtils.showTextToast(TopologyActivity.this, this.getString(R.string.http_network_error));
                break;
            case 5://未查询到信息
                if (dialog != null) {//小圈圈
                    dialog.dismiss();
                    dialog = null;
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(TopologyActivity.this, (String) msg.obj);
                }
                break;
            // Only a confirmation toast; the switch state shown in the tree is not changed here.
            case 7://启用、禁用命令已发送(无响应，通道无反馈)
                if (dialog != null) {//小圈圈
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtils.showLeftBottomViewToast(TopologyActivity.this, this.getString(R.string.s_submitted), 0);
                break;
            case 8://系统错误或其他错误
                if (dialog != null) {//小圈圈
                    dialog.dismiss();
                    dialog = null;
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(TopologyActivity.this, (String) msg.obj);
                } else {
                    ToastUtils.showTextToast(TopologyActivity.this, this.getString(R.string.http_network_error));
                }
                break;
            case 10://设备图片数据到达
                // Downloaded image bytes. A null payload or bytes that do not decode fall back to
                // the type icon and the upload label.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                L.i("eqType====>" + eqType);
                if (msg.obj != null) {
                    byte[] data = (byte[]) msg.obj;
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    _Binding.ivImg.setImageBitmap(null);
                    if (bitmap != null) {
                        _Binding.ivImg.setImageResource(R.color.app_theme);
                        _Binding.ivImg.setImageBitmap(bitmap);
                        _Binding.ivImg.setVisibility(View.VISIBLE);
                        _Binding.stbUpload.setText("重新上传");
                    } else {
                        _Binding.ivImg.setImageResource(getDevicesImg(eqType));
                        _Binding.stbUpload.setText("上传图片");
                    }
                } else {
                    _Binding.ivImg.setImageResource(getDevicesImg(eqType));
                    _Binding.stbUpload.setText("上传图片");
                }
                break;
            case 33://保存成功
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // Upload finished. msg.obj is the new image address, and it is stored into the
                // selected node with the same short-address rule as case 1.
                imgUrl = (String) msg.obj;
                if (node != null) {
                    if (imgUrl == null || imgUrl.length() < 10) {//无图片地址
                        imgUrl = "";
                    }
                    node.setImgUrl(imgUrl);//更新界面图片地址
                    if (datas != null && nodePosition < datas.size()) {
                        datas.set(nodePosition, node);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();//更新树列表
                        }
                    }
                }
                _Binding.stbUpload.setText("重新上传");
                ToastUtils.showTextToast(TopologyActivity.this, this.getString(R.string.s_img_success));
                break;
        }
    }

    /**
     * Builds the tree from StaticDatas. builds gives the order of building names, and hashBuilds
     * maps each name to its units and rooms. The result is written in pre-order: a building, then
     * each unit and that unit's rooms. If a lookup fails, the exception ends the loop with a
     * partial list, and the snapshot and refresh are skipped.
     */
    private void getBuilds() {
        String projectCode = StaticDatas.ProjectCode;
        if (projectCode == null || projectCode.length() < 1) {//无项目(社区)
            return;
        }
        if (listMacs != null) {
            listMacs.clear();
        }
        //项目(社区)
        if (projectCode != null && projectCode.length() > 0) {
            try {
                // Resets the channel-id counter before the tree is rebuilt.
                topId = 0;
                if (StaticDatas.hashBuilds != null && StaticDatas.hashBuilds.size() > 0
                        && StaticDatas.builds != null && StaticDatas.builds.size() > 0) {
                    for (int i = 0; i < StaticDatas.builds.size(); i++) {
                        //楼栋：
                        String buildName = StaticDatas.builds.get(i);
                        int buildId = StaticDatas.hashBuilds.get(buildName).getId();//ID
                        // Buildings are roots with parent id "-1". Units use the building id as
                        // parent; rooms use the unit id and also carry the room's mac.
                        datas.add(new NodeData(buildId + "", "-1", buildName));
                        List<String> listUnit = StaticDatas.hashBuilds.get(buildName).getListUnit();//单元
                        if (listUnit != null && listUnit.size() > 0) {
                            for (int i1 = 0; i1 < listUnit.size(); i1++) {
                                String unitName = listUnit.get(i1);
                                int unitId = StaticDatas.hashBuilds.get(buildName).
                                        getHashUnit().get(unitName).getId();//ID
                                datas.add(new NodeData(unitId + "", buildId + "", unitName));
                                List<String> listRoom = StaticDatas.hashBuilds.get(buildName).
                                        getHashUnit().get(unitName).getListRoom();//房间
                                for (int i3 = 0; i3 < listRoom.size(); i3++) {
                                    String roomName = listRoom.get(i3);
                                    BuildData.Bean.Unit.Room room = StaticDatas.hashBuilds.get(buildName).getHashUnit().get(unitName).getHashRoom().get(roomName);
                                    int roomId = room.getId();
                                    String mac = room.getMac();
                                    // Every room goes into listMacs so the search can find it
                                    // later.
                                    listMacs.add(room);
                                    datas.add(new NodeData(roomId + "", unitId + "", roomName, mac));
                                }
                            }
                        }
                    }
                    if (datas != null && datas.size() > 0) {
                        // Channel ids start after the tree size, as described at topId.
                        topId = datas.size() + 1;
                    }
                    //保存原始列表
                    if (oldDatas != null) {
                        oldDatas.clear();
                        oldDatas.addAll(datas);//保留原始完整数据
                    }
                }
                // When called from init, the adapter does not exist yet; it is constructed
                // afterwards with the already filled list.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    }

    OnTreeNodeClickListener threeListener = new OnTreeNodeClickListener() {
        @Override
        public void onClickListener(NodeData nodeData, int position) {
            // Only nodes whose mac is longer than two characters count as devices; all other taps
            // stop here.
            if (nodeData == null || nodeData.getMac() == null || nodeData.getMac().length() <= 2) {
                return;
            }
            node = nodeData;//全局节点
            mac = nodeData.getMac();//mac地址
            eqType = nodeData.getEqtype();//设备类型
            nodePosition = position;//树节点位置
            _Binding.ivImg.setImageResource(R.color.app_theme);
            // Type 0 means details have not been fetched, so the full chain runs: getMacDetails,
            // case 1, getMacAddr, case 2. Otherwise the node's stored type and image address are
            // reused and no channel request is sent, so a device's channels are loaded once.
            if (nodeData.getEqtype() == 0) {//未加载过mac(mac设备类型为0)
                //显示小圈圈
                //获取mac设备类型详情、图片地址
                getMacDetails(nodeData.getMac());
            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                //回收刷新，重新显示
                imgUrl = nodeData.getImgUrl();

                if (imgUrl != null && imgUrl.length() > 5) {//有图片
                    _Binding.stbUpload.setText("重新上传");
                    // The downloaded bytes arrive as case 10.
                    IntefaceManager.getDeviceImg(imgUrl, handler);
                } else {//无图片
                    if (bitmap != null) {//图片存在
                        bitmap.recycle();//回收
                        bitmap = null;
                    }
                    imgUrl = "";
                    _Binding.ivImg.setImageResource(eqType == 0 ? R.mipmap.ic_devices_1 :
                            getDevicesImg(eqType));
                    _Binding.stbUpload.setText("上传图片");
                }
            }
        }

        @Override
        public void onSwitchListener(NodeData nodeData, int position, boolean isSwitch) {
            // Nodes with address 0 are ignored.
            if (nodeData == null || nodeData.getAddr() == 0) return;
            final NodeData node = nodeData;
            String _name = nodeData.getName();
            // isSwitch is the current state: true asks whether to shut off, false whether to open.
            // On confirmation the opposite value, !isSwitch, is sent.
            String _str = getString(R.string.dialog_open) + _name + "？";
            if (isSwitch) {
                _str = getString(R.string.dialog_shutoff) + _name + "？";
            }
            //如果是开，点击切换后，是关
            //如果是关，点击切换后，是开
            final SmallDialog smallDialog = new SmallDialog();
            smallDialog.createBoxDialog(TopologyActivity.this, getString(R.string.dialog_tip), _str);
            smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    //显示圈圈
                    dialog = Tooles.createLoadingDialog(TopologyActivity.this, TopologyActivity.this.getString(R.string.s_waiting));
                    dialog.show();
                    // The command goes to the mac stored on the channel node, which is the mac of
                    // the device the channel belongs to.
                    IntefaceManager.sendOpenClose(node.getMac(), node.getAddr() + "", !isSwitch, handler);
                }

                @Override
                public void qx() {
                }
            });
        }
    };

    /**
     * Shows the loading dialog, then posts the details request. Success and failure both send
     * message 1. A successful reply without a payload leaves macData as it was.
     */
    private void getMacDetails(String mac) {
        //显示圈圈
        dialog = Tooles.createLoadingDialog(TopologyActivity.this, TopologyActivity.this.getString(R.string.s_waiting));
        dialog.show();
        if (mac != null && mac.length() >= 1) {
            //获取mac设备类型详情、图片地址
            EasyHttp.post(TopologyActivity.this)
                    .api(new MacDetailsData().setMac(mac))
                    .request(new HttpCallback<HttpData<MacDetailsData.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<MacDetailsData.Bean> data) {
                            try {
                                if (data != null && data.getData() != null) {
                                    macData = data.getData();
                                }
                            } catch (Exception e) {
                            }
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Clearing macData on failure makes case 1 take the branch that
                            // dismisses the dialog.
                            macData = null;
                            handler.sendEmptyMessage(1);
                        }
                    });
        }
    }

    /**
     * addrDatas is cleared first so a reload does not keep the channels of an earlier device.
     */
    private void getMacAddr(String mac) {
        if (addrDatas != null) {
            addrDatas.clear();
        }
        //加载mac地址
        if (mac != null && mac.length() >= 1) {
            //获取通道地址
            IntefaceManager.sendMacAddr(mac, addrDatas, handler);
        }
    }

    private SlidingUpPanelLayout.PanelSlideListener panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
        @Override
        public void onPanelSlide(View view, float v) {

        }

        @Override
        public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            // Only the two end states update isExpand; anchored and other states leave it as it
            // was.
            if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                isExpand = false;
            } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                isExpand = true;
            }
        }
    };

    private void init() {
        _Binding.mLayout.addPanelSlideListener(panelSlideListener);
        //“上滑推出nav按钮“ 边界值计算
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        int toolbarHeight = 0;
        // Collapsed panel height is the sum of the dp_15 and dp_70 dimensions.
        toolbarHeight = (int) getResources().getDimension(R.dimen.dp_15);
        toolbarHeight += (int) getResources().getDimension(R.dimen.dp_70);

        _Binding.mLayout.setPanelHeight(toolbarHeight);//TopologyView 里面的标题高度
        // Runs before the adapter exists, so the adapter receives the finished list.
        getBuilds();//获取数据
        adapter = new TopologyAdapter(_Binding.rvList, this,
                datas, 0, R.mipmap.ic_shrink, R.mipmap.ic_expand);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        _Binding.rvList.setAdapter(adapter);
        //设置点击事件监听
        adapter.setTreeItemClickListener(threeListener);

        _Binding.edSearch.addTextChangedListener(tw);
        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A non-empty search calls updateMac. An empty search rebuilds datas from the
                // oldDatas snapshot and reloads the adapter from position 0.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchMac = _Binding.edSearch.getText().toString();
                    if (datas != null) {
                        datas.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (searchMac.length() > 0) {
                        updateMac();
                    } else {
                        if (datas != null) {
                            datas.clear();
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (oldDatas != null && oldDatas.size() > 0 && adapter != null) {
                            datas.addAll(oldDatas);
                            adapter.addDataAll(datas, 0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Returning false leaves the action to the editor's default handling.
                return false;
            }
        });
        //清除文本事件(搜索)
        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                searchMac = "";
                if (datas != null) {
                    datas.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (oldDatas != null && oldDatas.size() > 0 && adapter != null) {
                    datas.addAll(oldDatas);
                    adapter.addDataAll(datas, 0);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        _Binding.edSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the search box fully expands the panel.
                if (_Binding.mLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    _Binding.mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    isExpand = true;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending replies so that no message case runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    //mac地址搜索
    private void updateMac() {
        // Replaces the tree with a flat list of rooms from listMacs that match searchMac.
        listSearchMacs.clear();
        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        macId = 0;
        for (int i = 0; i < listMacs.size(); i++) {
            String smac = listMacs.get(i).getMac();
            String srm = listMacs.get(i).getRoom();
            // Substring match on either field; for example, "12" matches room "1203" or any mac
            // containing "12". Each result is a root (parent "-1") whose id is its listMacs index
            // and whose name is "room(mac)".
            if (srm.indexOf(searchMac) != -1 || smac.indexOf(searchMac) != -1) {
                macId = i;
                datas.add(new NodeData(i + "", "-1", srm + "(" + smac + ")", smac));
            }
        }
        if (adapter != null) {
            adapter.addDataAll(datas, 0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isSave = false;
        // The camera result is used only with RESULT_OK. The camera wrote its photo to imgPath,
        // which goCamera set.
        if (resultCode == RESULT_OK && requestCode == 1) {//拍照
            bitmap = getLoacalBitmap(imgPath);
            if (bitmap != null) {
                // saveImage reads the bitmap field, so it must run before that field is replaced
                // by the scaled copy. The file keeps the full-size image and the view shows the
                // scaled one.
                isSave = saveImage(imgPath);
                bitmap = updateBitmapSize(bitmap);
                _Binding.ivImg.setImageBitmap(bitmap);
            }
        } else if (requestCode == 2) {
            // A gallery result is handled whatever the result code, as long as a Uri came back.
            // The picture is written to SaveImages/device.png, the same file the camera uses.
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                imgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
                File File = new File(imgPath);
                if (!File.exists()) {
                    File.mkdirs();
                }
                try {
                    ContentResolver cr = this.getContentResolver();
                    fileName = "device.png";
                    imgPath += fileName;
                    bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                    isSave = saveImage(imgPath);
                    bitmap = updateBitmapSize(bitmap);
                    _Binding.ivImg.setImageBitmap(bitmap);
                } catch (Exception e) {
                }
            }
        }
        // An upload starts only after a successful save and when the path is longer than 10
        // characters. Files of 1000000 bytes or more are refused with a toast, and the dialog is
        // closed.
        if (isSave) {
            if (imgPath.length() > 10) {
                //显示圈圈
                dialog = Tooles.createLoadingDialog(TopologyActivity.this, TopologyActivity.this.getString(R.string.s_waiting));
                dialog.show();
                try {
                    //判断图片大小(小于1000000字节)
                    long size = FileUtils.getFileSize(imgPath);
                    if (size < 1000000) {
                        IntefaceManager.sendDeviceURL(imgPath, mac, fileName,
                                TopologyActivity.this, handler);
                    } else {
                        ToastUtils.showTextToast(TopologyActivity.this, this.getString(R.string.s_wb_toast10));
                        //隐藏圈圈
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                ToastUtils.showTextToast(TopologyActivity.this, this.getString(R.string.s_wb_toast11));
            }
        }
    }

    public void photographAction(View v) {
        // A device must be selected first, because uploads are tied to mac.
        if (mac == null || mac.length() < 1) {
            ToastUtils.showTextToast(TopologyActivity.this, "请先选择设备");
            return;
        }
        SmallDialog dialogs = new SmallDialog();
        dialogs.dialog(TopologyActivity.this, getString(R.string.dialog_get_picture)
                , getResources().getStringArray(R.array.photograph));
        dialogs.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int item, String msg) {
                //点击拍照、相册
                if (item != 0) {
                    getImageFromGallery();
                } else {
                    if (Tooles.getCameraPermission(TopologyActivity.this)) {
                        goCamera();
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            int checkCallPhonePermission = checkSelfPermission(Manifest.permission.CAMERA);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED)
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA},
                                        1);
                        }
                    }
                }
            }
        });
    }

    private void goCamera() {
        // Creates the SaveImages directory if needed and points imgPath at device.png inside it.
        // The FileProvider Uri is passed as EXTRA_OUTPUT so the camera writes the full-size photo
        // into that file, and onActivityResult reads it back through imgPath.
        imgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
        fileName = "device.png";
        File File = new File(imgPath);
        if (!File.exists()) {
            File.mkdirs();
        }
        File file = new File(imgPath, fileName);
        imgPath += fileName;
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
        //参数分别为上下文、授权主机、文件
        Uri photoUri = FileProvider.getUriForFile(this.getApplicationContext(), "com.zalnovex.activity.fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        //对目标应用临时授权该Uri所代表的文件，即可读又可写
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    //从本地选取图片
    private void getImageFromGallery() {
        // Opens a picker for any openable image; the result returns with request code 2.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    public void expandAction(View v) {
        // Toggles the panel between collapsed and expanded, keeping isExpand in step.
        if (isExpand) {
            isExpand = false;
            _Binding.mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            _Binding.mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            isExpand = true;
        }
    }

    public Bitmap getLoacalBitmap(String url) {
        // Decodes the file at the path. A missing file returns null, and onActivityResult then
        // skips saving and upload.
        try {
            //从一个输入流中获取一个解码的位图
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    private boolean saveImage(String imagePath) {
        // Writes the bitmap field over the file as JPEG at quality 50. A file larger than 500000
        // bytes is passed to FileUtils.compressFile. The method returns false only when an
        // exception is thrown.
        boolean isSave = false;
        try {
            if (bitmap != null && imagePath != null) {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(imagePath, false));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bufferedOutputStream);//压缩
                //使内存中的任何缓冲方法写入到实际的文件中
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                long size1 = FileUtils.getFileSize(imagePath);
                if (size1 > 500000) {//大于500K
                    FileUtils.compressFile(imagePath);
                }
            }
            isSave = true;
        } catch (Exception e) {
        }
        return isSave;
    }

    //重新定义bitmap大小
    private Bitmap updateBitmapSize(Bitmap bitmap) {
        //固定最长边，缩放比
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        // Both sides above 550: the longest side becomes 550. For example, 1100x800 gives d = 0.5,
        // so the result is 550x400.
        if (widthOrg > 550 && heightOrg > 550) {
            //压缩到550*550
            int longSide = 550;//最长边长度
            int scaledWidth = widthOrg > heightOrg ? longSide : longSide * widthOrg / heightOrg;
            int scaledHeight = widthOrg > heightOrg ? longSide * heightOrg / widthOrg : longSide;

            double d = widthOrg > heightOrg ? (double) longSide / (double) widthOrg : (double) longSide / (double) heightOrg;//缩放比例
            if (d > 0) {
                scaledWidth = (int) (widthOrg * d);
                scaledHeight = (int) (heightOrg * d);
            }
            try {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                bitmap = scaledBitmap;
            } catch (Exception e) {
            }
        } else if (widthOrg > 150 && heightOrg > 150) {
            //压缩到400*400
            int longSide = 400;//最长边长度
            int scaledWidth = widthOrg > heightOrg ? longSide : longSide * widthOrg / heightOrg;
            int scaledHeight = widthOrg > heightOrg ? longSide * heightOrg / widthOrg : longSide;

            double d = widthOrg > heightOrg ? (double) longSide / (double) widthOrg : (double) longSide / (double) heightOrg;//缩放比例
            if (d > 0) {
                scaledWidth = (int) (widthOrg * d);
                scaledHeight = (int) (heightOrg * d);
            }
            try {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                bitmap = scaledBitmap;
            } catch (Exception e) {
            }
        } else {
            // Both sides under 100 are tripled; for example, 80x60 becomes 240x180.
            if (widthOrg < 100 && heightOrg < 100) {//100*100
                try {
                    //放大3倍
                    int scaledWidth = widthOrg * 3;
                    int scaledHeight = heightOrg * 3;
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                    bitmap = scaledBitmap;
                } catch (Exception e) {
                }
            } else {
                // Remaining sizes: the longest side becomes 200. For example, 160x100 gives d =
                // 1.25, so the result is 200x125. The positive-size check avoids dividing by zero.
                if (widthOrg > 0 && heightOrg > 0) {
                    //压缩到200*200
                    int longSide = 200;//最长边长度
                    int scaledWidth = widthOrg > heightOrg ? longSide : longSide * widthOrg / heightOrg;
                    int scaledHeight = widthOrg > heightOrg ? longSide * heightOrg / widthOrg : longSide;
                    double d = widthOrg > heightOrg ? (double) longSide / (double) widthOrg : (double) longSide / (double) heightOrg;//缩放比例
                    if (d > 0) {
                        scaledWidth = (int) (widthOrg * d);
                        scaledHeight = (int) (heightOrg * d);
                    }
                    try {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                        bitmap = scaledBitmap;
                    } catch (Exception e) {
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Maps a type code to an icon. Types 1 and 2 share one icon, as do 4 and 5, 6, 7, 10 and 13,
     * and 11 and 14; 3, 12 and 15 have their own. Zero, negative and unlisted codes get
     * ic_devices_1.
     */
    private int getDevicesImg(int eqType) {
        if (eqType > 0) {
            switch (eqType) {
                case 3:
                    return R.mipmap.ic_kpt_device3;
                case 1:
                case 2:
                    return R.mipmap.ic_kpt_device1;
                case 4:
                case 5:
                    return R.mipmap.ic_kpt_device4;
                case 6:
                case 7:
                case 10:
                case 13:
                    return R.mipmap.ic_kpt_device5;
                case 12:
                    return R.mipmap.ic_devices_12;
                case 15:
                    return R.mipmap.ic_kpt_device15;
                case 11:
                case 14:
                    return R.mipmap.ic_kpt_device11;
                default:
                    return R.mipmap.ic_devices_1;
            }
        } else {
            return R.mipmap.ic_devices_1;
        }
    }
}
