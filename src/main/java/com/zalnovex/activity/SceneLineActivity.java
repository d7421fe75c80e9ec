/*
 * Shows a paged, filterable list of switch lines from the server so the user can pick which lines
 * a scene controls. Each page request in getDatas ends with message 1 to handlerMessage, which
 * refreshes the list and indicators. Checking a row goes one of two ways. In add mode, or when the
 * scene has no id, it only edits the local hashDevices map, keyed by MAC, which confirmAction
 * returns to the caller. In edit mode it sends an add or delete request through IntefaceManager,
 * and the reply messages update sceneData directly.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.databinding.ActScenelineBinding;
import com.zalnovex.adapter.SceneLineAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.DeviceData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.MaclineData;
import com.zalnovex.model.SceneData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CheckListPopupWindow;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.DevicesPopupWindow;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 新增、编辑场景可控制线路列表页 */
public class SceneLineActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{

    /**
     * Generated binding for act_sceneline, set in onCreate; the listeners and handlerMessage all
     * reach their views through it.
     */
    private ActScenelineBinding _Binding;             //视图控件
    private HandlerUtil.HandlerMessage handler;     //事件接收
    private SceneLineAdapter adapter;
    /**
     * Filled from the "SceneData" intent extra; in edit mode handler cases 2 and 3 change its
     * device map, and confirmAction may create it and send it back as the result.
     */
    public SceneData sceneData = null;             //场景数据，返回上组页面刷新
    private List<MaclineData.Bean> datas = new ArrayList<>();       //数据源
    /**
     * Lines chosen so far, grouped per device MAC; in add mode updateAddrs and allChooseAction
     * build it, and confirmAction turns it into the result.
     */
    private HashMap<String, DeviceData> hashDevices = new HashMap<>(); //设备集合
    /**
     * Whether the load-more gesture may ask for another page; each successful response sets it
     * again from that page's size.
     */
    private boolean isLoad = true;
    private String onOrOff = "";             //开关状态
    private String onlineStats = "";         //网络状态
    private String searchMac = "";           //搜索MAC
    /**
     * channelId and mac hold the row checked last; handler cases 2 and 3 read them, so a reply is
     * applied to whichever row was checked most recently.
     */
    private String channelId = "";           //操作线路编号
    private String mac = "";                 //操作线路MAC
    private int pageNo = 1;
    /**
     * Read from the "type" extra with 1 as the default, so a caller that sends no extra gets add
     * mode.
     */
    private int type = 1;                 //进入的模式：type=1新增；type=2编辑
    private Dialog dialog = null;         //对话框
    private String sceneId = "";          //场景编号

    private boolean isAllSelect = false;
    /**
     * Row clicks only log; selection is handled by the adapter's check listener set in init.
     */
    RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View v, int position) {
            L.i("=======itemClickLitener=============");
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh drops all loaded rows and starts again from page 1 without the
            // full-screen loading view.
            isLoad = false;
            pageNo = 1;
            if(datas != null){
                datas.clear();
            }
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
            getDatas(false);
        }
    };
    XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // When the last page came back short or failed, the load indicator is stopped at once
            // instead of sending a request.
            if (isLoad) {
                pageNo++;
                getDatas(false);
            } else {
                _Binding.refreshLayout.setLoading(false);
            }
        }
    };

    /**
     * Reused buffer for getLocationOnScreen in the three popup actions; index 1 is the on-screen y
     * used for popup placement.
     */
    private int[] location = new int[2];
    private String macStateName = "";
    ListPopupListener macStateListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String select, int position) {
            // The online-status filter maps popup position 0 to "" (no filter) and positions 1 to
            // 3 to the codes "1", "0" and "-1"; any other position keeps the previous filter but
            // still reloads.
            switch (position){
                case 0:
                    onlineStats = "";
                    macStateName = getString(R.string.s_state_tag1);
                    break;
                case 1:
                    onlineStats = "1";
                    macStateName = getString(R.string.mac_online);
                    break;
                case 2:
                    onlineStats = "0";
                    macStateName = getString(R.string.mac_tuoline);
                    break;
                case 3:
                    onlineStats = "-1";
                    macStateName = getString(R.string.mac_offline);
                    break;
            }
            // A filter change clears the current rows and reloads from page 1, so pages from
            // different filters are never mixed.
            if(datas != null){
                datas.clear();
            }
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }

            pageNo = 1;
            getDatas(false);
        }
    };

    private String addrStateName = "";
    ListPopupListener addrStateListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String select, int position) {
            // Position 0 clears the on/off filter; positions 1 and 2 send "true" or "false" as the
            // onOrOff value.
            switch (position){
                case 0:
                    onOrOff = "";
                    addrStateName = getString(R.string.mac_all);
                    break;
                case 1:
                    onOrOff = "true";
                    addrStateName = getString(R.string.mac_he);
                    break;
                case 2:
                    onOrOff = "false";
                    addrStateName = getString(R.string.mac_fen);
                    break;
            }
            if(datas != null){
                datas.clear();
            }
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
            pageNo = 1;
            getDatas(false);
        }
    };

    ListPopupListener macListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String select, int position) {
            // The device popup's choice becomes the search text and the MAC filter, and the reload
            // shows the loading view.
            searchMac = select;
            _Binding.edSearch.setText(searchMac);
            if(datas != null){
                datas.clear();
            }
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
            pageNo = 1;
            getDatas(true);
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        // Every message ends a pending add or delete request, so any loading dialog is closed
        // first.
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        switch (msg.what) {
            case 1:
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
                // Message 1 comes after each page request, success or failure, and stops both the
                // refresh spinner and the load-more indicator.
                if (_Binding.refreshLayout.isRefreshing()) {_Binding.refreshLayout.setRefreshing(false);}
                // Loading a page clears the all-select state, because new rows come in unchecked
                // unless they are already in the scene.
                isAllSelect = false;
                _Binding.btnAllSelect.setText(getText(R.string.s_allselect));
                _Binding.refreshLayout.setLoading(false);
                _Binding.rlLoading.setVisibility(View.GONE);
                // The empty-state text shows only when no rows are loaded at all, counting earlier
                // pages too.
                if(datas != null && datas.size() >= 1){
                    _Binding.tvNodata.setVisibility(View.GONE);
                }else{
                    _Binding.tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            // Add reply: the checked channel is appended to the device stored under mac. If the
            // device is missing, a new DeviceData is made holding only this channel. channelId
            // comes from an int address, so parseInt accepts it.
            case 3:
                if(sceneData != null){
                    DeviceData d = sceneData.getDeviceDatas().get(mac);
                    if(d == null){
                        d = new DeviceData();
                        List<DeviceData.Addrs> addrs = new ArrayList<>();
                        DeviceData.Addrs a = new DeviceData.Addrs();
                        a.setAddr(Integer.parseInt(channelId));
                        addrs.add(a);
                        d.setAddrs(addrs);
                    }else{
                        List<DeviceData.Addrs> addrs = d.getAddrs();
                        if(addrs == null){
                            addrs = new ArrayList<>();
                        }
                        DeviceData.Addrs a = new DeviceData.Addrs();
                        a.setAddr(Integer.parseInt(channelId));
                        addrs.add(a);
                        d.setAddrs(addrs);
                    }
                    sceneData.getDeviceDatas().put(mac, d);
                }

                ToastUtils.showCenterViewToast(SceneLineActivity.this, getString(R.string.s_save_succes), 0);
                StaticDatas.isRefresh = true;
                break;
            // Delete reply: the first address equal to channelId is removed. If the device has
            // none left, its whole entry is dropped from the scene's map.
            case 2:
                if(sceneData != null && sceneData.getDeviceDatas() != null){
                    DeviceData d = sceneData.getDeviceDatas().get(mac);
                    if(d != null){
                        List<DeviceData.Addrs> addrs = d.getAddrs();
                        if(addrs != null && addrs.size() > 0){
                            for(int i = 0; i < addrs.size(); i++){
                                int addr = addrs.get(i).getAddr();
                                if(channelId.equals(addr + "")){
                                    addrs.remove(i);
                                    break;
                                }
                            }
                            if(addrs.size() > 0){
                                d.setAddrs(addrs);
                                sceneData.getDeviceDatas().put(mac, d);
                            }else{
                                sceneData.getDeviceDatas().remove(mac);
                            }
                        }
                    }
                }
                ToastUtils.showCenterViewToast(SceneLineActivity.this, getString(R.string.s_delete_succes), 0);
                StaticDatas.isRefresh = true;
                break;
            // Failure replies show the server text when msg.obj carries one, and a generic message
            // otherwise; 333 follows an add and 222 a delete.
            case 333:
                if(msg.obj != null){
                    ToastUtils.showTextToast(this, (String) msg.obj);
                }else{
                    ToastUtils.showCenterViewToast(SceneLineActivity.this, getString(R.string.s_save_fail), 1);
                }
                break;
            case 222:
                if(msg.obj != null){
                    ToastUtils.showTextToast(this, (String) msg.obj);
                }else{
                    ToastUtils.showCenterViewToast(SceneLineActivity.this, getString(R.string.s_delete_fail), 1);
                }
                break;
        }
    }

    /**
     * refresh only decides whether the full-screen loading view is shown; paging and filters come
     * from the fields. No request is sent when StaticDatas.ProjectCode is null or empty.
     */
    private void getDatas(boolean refresh){
        if(refresh){
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }

        String projectCode = StaticDatas.ProjectCode;
        if (projectCode != null && projectCode.length() >= 1) {
            EasyHttp.post(this)
                    .api(new MaclineData()
                            .setPageNo(pageNo)
                            .setPageSize("12")
                            .setMac(searchMac)
                            .setOnOrOff(onOrOff)
                            .setOnlineStats(onlineStats)
                            .setProjectCode(projectCode))
                    .request(new HttpCallback<HttpData<MaclineData.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<MaclineData.Bean> t) {
                            try {
                                // isLoad starts false for this response, so an empty page or a
                                // parse error stops further paging.
                                isLoad = false;
                                if (t != null && t.getDatas() != null && t.getDatas().size() > 0) {
                                    // When type is 0, rows are appended as they come. In any other
                                    // mode, a row is pre-checked when the scene's map has an
                                    // address equal to its chnlAddr under its MAC.
                                    if(type == 0){
                                        datas.addAll(t.getDatas());
                                    }else{
                                        //判断是否被选中
                                        List<MaclineData.Bean> bs = t.getDatas();
                                        for(MaclineData.Bean b : bs){
                                            String bmac = b.getMac();
                                            int addr = b.getChnlAddr();
                                            //检查编辑状态，是否选中线路
                                            if(sceneData != null && sceneData.getDeviceDatas() != null){
                                                DeviceData d = sceneData.getDeviceDatas().get(bmac);
                                                if(d != null){
                                                    List<DeviceData.Addrs> addrs = d.getAddrs();
                                                    if(addrs != null && addrs.size() > 0){
                                                        for(DeviceData.Addrs a : addrs){
                                                            if(addr == a.getAddr()){
                                                                b.setSelect(true);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            datas.add(b);
                                        }
                                    }
                                    isLoad = true;
                                    // Page size is 12, so a full page of 12 allows another load; a
                                    // page of 7 marks the end.
                                    if (t.getDatas().size() < 12) {
                                        isLoad = false;
                                    }
                                }
                            } catch (Exception e) {}
                            // Sent even when the body was empty or processing threw, so the
                            // indicators always reset after a reply.
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            isLoad = false;
                            handler.sendEmptyMessage(1);
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_sceneline);
        StatusBarUtil.setStatusBarLightMode(this, -1);

        // The handler routes the load and request replies back to handlerMessage.
        handler = new HandlerUtil.HandlerMessage(this);
        type = getIntent().getIntExtra("type", 1);     //1新增；2编辑
        sceneData = (SceneData) this.getIntent().getSerializableExtra("SceneData");
        // A scene id is what allows edit mode to send server requests; without one, checking rows
        // stays local even when type is 2.
        if(sceneData != null && sceneData.getSceneId() != null && sceneData.getSceneId().length() > 0){
            sceneId = sceneData.getSceneId();
        }
        // A scene that already has devices starts hashDevices from its map; otherwise the
        // selection starts empty.
        if(sceneData != null && sceneData.getDeviceDatas() != null && sceneData.getDeviceDatas().size() > 0){
            hashDevices = sceneData.getDeviceDatas();
        }else{
            hashDevices = new HashMap<>();
        }

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so that no reply touches views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /** 初始化数据 */
    private void init() {
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        _Binding.refreshLayout.setOnLoadListener(onLoad);
        // The spinner is shown at once and stays until the first message 1.
        _Binding.refreshLayout.setRefreshing(true);

        macStateName = getString(R.string.mac_all);
        addrStateName = getString(R.string.mac_all);
        // The bottom bar is shown only in add mode.
        if(type == 1){
            _Binding.rlBottom.setVisibility(View.VISIBLE);
        }

        // The adapter gets the same datas list, so clearing or filling datas followed by
        // notifyDataSetChanged is how the list view is updated.
        adapter = new SceneLineAdapter(this, datas);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        _Binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickLitener);
        getDatas(true);

        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the keyboard's default handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    searchMac = _Binding.edSearch.getText().toString();
                    // A search resets the rows, the all-select state and paging, then reloads with
                    // the typed MAC filter.
                    if(datas != null){
                        datas.clear();
                    }
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    _Binding.btnAllSelect.setText(getText(R.string.s_allselect));
                    isAllSelect = false;

                    isLoad = false;
                    pageNo = 1;
                    getDatas(true);
                }
                return false;
            }
        });
        // Clearing the search box removes the MAC filter and reloads the same way as a search.
        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                searchMac = "";
                if(datas != null){
                    datas.clear();
                }
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
                _Binding.btnAllSelect.setText(getText(R.string.s_allselect));
                isAllSelect = false;

                isLoad = false;
                pageNo = 1;
                getDatas(true);
            }
        });
        adapter.setOnItemCheckListener(new ItemCheckListener() {
            @Override
            public void itemCheck(boolean isCheck, int position) {
                try {
                    // The row's checked state is written back first so that it stays correct when
                    // the list is redrawn.
                    MaclineData.Bean d = datas.get(position);
                    d.setSelect(isCheck);
                    datas.set(position, d);
                    channelId = d.getChnlAddr() + "";
                    mac = d.getMac();
                    // Edit mode with a known scene id sends the change to the server and waits on
                    // a loading dialog; every other case only updates the local map.
                    if(type != 1 && sceneId != null && sceneId.length() >= 1){
                        if(isCheck){
                            dialog = Tooles.createLoadingDialog(SceneLineActivity.this, getString(R.string.s_waiting));
                            dialog.show();
                            IntefaceManager.sendAddSceneChannel(new String[]{sceneId, mac, channelId}, handler);
                        }else{
                            dialog = Tooles.createLoadingDialog(SceneLineActivity.this, getString(R.string.s_waiting));
                            dialog.show();
                            IntefaceManager.sendDeleteSceneChannel(new String[]{sceneId, mac, channelId}, handler);
                        }
                    }else{
                        updateAddrs(mac, isCheck, d);
                    }
                } catch (Exception e) {}
            }
        });
    }

    /** 更新集合数据 */
    private void updateAddrs(String mac, boolean isCheck, MaclineData.Bean d) {
        //添加设备线路集合：最后按设备编号存储
        DeviceData device = hashDevices.get(mac);
        // When the device has no saved addresses, a fresh DeviceData with its MAC replaces any
        // entry stored for that key.
        List<DeviceData.Addrs> addrs = new ArrayList<>();
        if (device != null && device.getAddrs() != null && device.getAddrs().size() > 0) {
            addrs = device.getAddrs();
        } else {
            device = new DeviceData();
            device.setMac(mac);
        }

        // The new address copies the row's channel address, on/off state and title; it is used
        // only when isCheck is true.
        DeviceData.Addrs add = new DeviceData.Addrs();
        add.setAddr(d.getChnlAddr());
        add.setOc(d.isStats());
        add.setTitle(d.getChnlTitle());
        if (isCheck) {
            addrs.add(add);
            device.setAddrs(addrs);
            hashDevices.put(mac, device);
        } else {
            //如果集合有值，则查找并删除;如果删除后集合为0，则删除整个设备
            for (int k = 0; k < addrs.size(); k++) {
                if (addrs.get(k).getAddr() == d.getChnlAddr()) {
                    addrs.remove(k);
                }
            }
            // Unchecking any row ends the all-select state, so the button goes back to the
            // select-all label.
            isAllSelect = false;
            _Binding.btnAllSelect.setText(getText(R.string.s_allselect));
            if (addrs != null && addrs.size() == 0) {
                hashDevices.remove(mac);
            } else {
                hashDevices.put(mac, device);
            }
        }
    }

    /** 全选 or 全不选 */
    public void allChooseAction(View v){
        // Toggles the mode and sets the button label to the action the next tap will take.
        if (isAllSelect) {
            isAllSelect = false;
            _Binding.btnAllSelect.setText("全选");
        } else {
            isAllSelect = true;
            _Binding.btnAllSelect.setText("全不选");
        }
        if (datas != null && datas.size() > 0) {
            //清空设备集合
            hashDevices.clear();
            for (int i = 0; i < datas.size(); i++) {
                MaclineData.Bean c = datas.get(i);
                if (isAllSelect) {
                    c.setSelect(true);
                    updateAddrs(c.getMac(), isAllSelect, c);
                } else {
                    c.setSelect(isAllSelect);
                }

                datas.set(i, c);
            }
        }
        //刷新
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void macStatuAction(View v){
        _Binding.llTag2.getLocationOnScreen(location);
        // Popup y is the space below the tag row: root height minus the row's screen y, minus its
        // height, minus 10. For example, 1920 − 200 − 10 − 120 = 1590.
        int y = _Binding.llAllView.getHeight() - location[1] -  10
                - _Binding.llTag2.getHeight();
        CheckListPopupWindow window = new CheckListPopupWindow(SceneLineActivity.this, v, y, _Binding.tvMacState,
                _Binding.ivMacState, macStateName, getResources().getStringArray(R.array.onlineStatus));
        window.setListPopupListener(macStateListener);
        window.show();
    }

    public void addrStatuAction(View v){
        _Binding.llTag3.getLocationOnScreen(location);
        int y = _Binding.llAllView.getHeight() - location[1] -  10
                - _Binding.llTag3.getHeight();
        CheckListPopupWindow window = new CheckListPopupWindow(SceneLineActivity.this, v, y, _Binding.tvAddrState,
                _Binding.ivAddrState, addrStateName, getResources().getStringArray(R.array.deviceStatus));
        window.setListPopupListener(addrStateListener);
        window.show();
    }

    public void deviceAction(View v){
        _Binding.llTag1.getLocationOnScreen(location);
        int y = _Binding.llAllView.getHeight() - location[1] -  10
                - _Binding.llTag1.getHeight();
        // The device popup starts from the current searchMac and reports the chosen MAC through
        // macListener.
        DevicesPopupWindow window = new DevicesPopupWindow(SceneLineActivity.this, v, y, searchMac, "1", _Binding.tvMac,_Binding.ivMac);
        window.setListPopupListener(macListener);
        window.show();
    }

    /** 新增、编辑完成后确定 */
    public void confirmAction(View v){
        // Returning a result applies only in add mode or to a scene without an id; in edit mode
        // the server replies have already updated sceneData.
        if(type == 1 || sceneId == null || sceneId.length() < 1) {
            if(hashDevices != null && hashDevices.size() >= 1){
                if(sceneData == null){
                    sceneData = new SceneData();
                }
                sceneData.setDeviceDatas(hashDevices);
                List<DeviceData> deviceDataList = new ArrayList<>();
                // The map values are copied into a list, so the result carries both the map and
                // the list forms.
                for(String s : hashDevices.keySet()){
                    DeviceData d = hashDevices.get(s);
                    L.i("d.toString()===>" + d.toString());
                    deviceDataList.add(d);
                }
                sceneData.setDeviceDataList(deviceDataList);
                L.i("size===>" + sceneData.getDeviceDataList().size());

                Intent intent = new Intent();
                intent.putExtra("SceneData", sceneData);
                // Result code 600 with the "SceneData" extra is what the caller reads. When the
                // map is empty, a toast asks for a line and the page stays open.
                setResult(600, intent);
                finish();
            }else{
                ToastUtils.showTextToast(this, "请选择线路");
            }
        }
    }

}
