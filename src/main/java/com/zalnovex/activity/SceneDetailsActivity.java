/*
 * Shows one scene's devices, each device's channel rows and the scene's timers, and opens the
 * screens that rename the scene, add devices and edit timers. The scene arrives as a SceneData,
 * first from the launching intent and then through IntefaceManager requests whose results are
 * handled in handlerMessage by msg.what. Three adapters read the shared sceneData field when they
 * bind, so each change to it is followed by notifyDataSetChanged on the affected adapter. Deletes
 * take two steps: a row click stores which list and index it targets in adapter fields, and the
 * matching handler case later removes that entry locally. The isEdit flag decides which actions
 * respond and whether delete icons show.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.DeviceData;
import com.zalnovex.model.SceneData;
import com.zalnovex.model.TimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SceneDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HandlerUtil.OnReceiveMessage {
    /**
     * Given to every IntefaceManager request so that results reach handlerMessage; its queue is
     * cleared in onDestroy.
     */
    private HandlerUtil.HandlerMessage handler;
    private TextView tvTitle;
    private TextView tvName;
    private RelativeLayout rlLoading;
    private ListView lvCondition;
    private ListView lvTimer;
    private ConditionAdapter adapter1;
    private TimerAdapter adapter2;
    /**
     * Not fixed to one view: it points at whichever per-device channel list was bound last or last
     * had a delete tapped, and handlerMessage case 2 reads its mac, lastPosition, position and
     * datas.
     */
    private ConditionListAdapter adapter3;
    /**
     * True while edit mode from the popup menu is on; it shows the delete icons and add buttons
     * and enables renaming and timer-row editing.
     */
    private boolean isEdit = false;
    private ImageButton ibMore;
    private TextView tvComplete;
    private Button btnAddObject;
    private Button btnAddTimer;
    /**
     * Comma-separated MACs of every device in the last loaded scene; for example, devices with
     * MACs A and B give "A,B". It is rebuilt on each load and used in onDestroy.
     */
    private String macs = "";
    /**
     * Starts as the intent's "Data" extra, which may be null, and is replaced by each load result;
     * all adapters index into its lists.
     */
    public SceneData sceneData = null;
    private String sceneId = "";//场景id
    private Dialog _dialog;
    /**
     * Flattened channels of all devices, ordered within each device by numeric key; cleared and
     * refilled on each load.
     */
    public List<ChannelData> channelDatas = new ArrayList<ChannelData>();//灯光数据集合
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scene_details);
        StatusBarUtil.setStatusBarLightMode(SceneDetailsActivity.this, Color.WHITE);
        handler = new HandlerUtil.HandlerMessage(this);
        // The intent's SceneData lets the lists show something before the first load; initData
        // requests with sceneId from the intent, not with this object's own id.
        sceneData = ((SceneData)getIntent().getSerializableExtra("Data"));
        sceneId = getIntent().getStringExtra("SceneId");
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvName = (TextView) findViewById(R.id.tvName);
        rlLoading = (RelativeLayout) findViewById(R.id.rlLoading);
        lvCondition = (ListView) findViewById(R.id.lvCondition);
        lvTimer  = (ListView) findViewById(R.id.lvTimer);
        ibMore = findViewById(R.id.ibMore);
        tvComplete = findViewById(R.id.tvComplete);
        btnAddObject = findViewById(R.id.btnAddObject);
        btnAddTimer = findViewById(R.id.btnAddTimer);

        // Both adapters read sceneData at bind time, so they can be attached before any data
        // arrives; they report zero rows while it is null.
        adapter1 = new ConditionAdapter(this);
        lvCondition.setAdapter(adapter1);
        lvCondition.setOnItemClickListener(addrClick);

        adapter2 = new TimerAdapter(this);
        lvTimer.setAdapter(adapter2);
        lvTimer.setOnItemClickListener(timerClick);

        // The overlay shown here stays visible until handlerMessage case 1 hides it.
        this.initData(true);
        // Registered with SysApplication here and removed again in onDestroy.
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StaticDatas.isRefresh is a global flag; clearing it before reloading makes one reload
        // per time it is set, without the loading overlay.
        if(StaticDatas.isRefresh){
            StaticDatas.isRefresh = false;
            initData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only when a load has collected at least one device MAC; the joined list is passed
        // with false.
        if(macs != null && macs.length() > 0){
            IntefaceManager.sendBoxesRate(false, macs);
        }
        // Dropping pending messages stops a delayed code 6, posted 8 seconds after a submit, from
        // calling initData after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    public void handlerMessage(Message msg) {
        //关闭对话框
        if (_dialog != null) {
            _dialog.dismiss();
        }
        // Any loading dialog is dismissed for every message code, so each action that shows
        // _dialog depends on a message arriving here to close it.
        switch(msg.what){
            case 1:
                //加载数据
                if(msg.obj != null){
                    // Replacing sceneData makes all adapters read the new lists; macs and
                    // channelDatas are rebuilt from scratch below, so devices missing from the new
                    // data drop out.
                    sceneData = (SceneData)msg.obj;
                    if(sceneData != null){
                        tvName.setText(sceneData.getSceneName());

                        macs = "";
                        channelDatas.clear();
                        for(DeviceData deviceData: sceneData.getDeviceDataList()) {
                            Set<String> hasKey = deviceData.getDatas().keySet();
                            List<String> allKeys = new ArrayList<String>(hasKey);
                            // Keys are ordered numerically: the comparator returns -1 only when
                            // both keys parse as numbers and the first is smaller, and 1 in every
                            // other case, so "2" comes before "10" where a string sort would put
                            // "10" first. It never returns 0.
                            Collections.sort(allKeys,new Comparator<Object>() {
                                public int compare(Object object1, Object object2) {// 实现接口中的方法
                                    String p1 = (String) object1; // 强制转换
                                    String p2 = (String) object2;
                                    if(p1 != null && p2 != null && Tooles.isNumber(p1) && Tooles.isNumber(p2) && Integer.parseInt(p1) < Integer.parseInt(p2)) {
                                        return -1;
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                            // Each device's channels are appended in that key order, so the list
                            // holds the first device's channels, then the second device's, and so
                            // on.
                            for(String key : allKeys){
                                channelDatas.add(deviceData.getDatas().get(key));
                            }

                            // Null or empty MACs are skipped, and the first MAC kept gets no
                            // leading comma.
                            if(deviceData.getMac() != null && deviceData.getMac().length() > 0){
                                if(macs != null && macs.length() > 0) macs = macs + "," +  deviceData.getMac();
                                else macs = deviceData.getMac();
                            }
                        }

                        if(adapter1 != null) adapter1.notifyDataSetChanged();
                        if(adapter2 != null) adapter2.notifyDataSetChanged();
                    }
                }
                // The overlay is hidden even when msg.obj is null, so a load without data does not
                // leave the spinner showing.
                rlLoading.setVisibility(View.GONE);
                break;
            case 2:
                try{
                    // adapter3 is the channel list whose delete icon was tapped; lastPosition is
                    // that device's index in getDeviceDataList and position is the channel row.
                    if(adapter3 != null){
                        // If the deleted channel was the device's only one, the whole device is
                        // removed from the map by MAC and from the list by index, and the outer
                        // list is redrawn. Otherwise only the row is removed and the shortened
                        // list is set back on the device.
                        if(adapter3.datas.size() == 1){
                            sceneData.getDeviceDatas().remove(adapter3.mac);
                            // lastPosition is an int, so this is List.remove by index and not by
                            // object.
                            sceneData.getDeviceDataList().remove(adapter3.lastPosition);
                            if(adapter1 != null) adapter1.notifyDataSetChanged();
                        }else{
                            adapter3.datas.remove(adapter3.position);
                            sceneData.getDeviceDataList().get(adapter3.lastPosition).setAddrs(adapter3.datas);
                        }
                        adapter3.notifyDataSetChanged();
                    }
                }catch(Exception e){}
                ToastUtils.showCenterViewToast(this, getString(R.string.s_delete_succes), 0);//"删除成功。"
                break;
            case 3:
                try{
                    if(adapter2 != null){
                        // removePosition was set when the timer's delete icon was tapped; this is
                        // List.remove by index.
                        sceneData.getTimeDatas().remove(adapter2.removePosition);
                        adapter2.notifyDataSetChanged();
                    }
                }catch(Exception e){}
                ToastUtils.showCenterViewToast(this, getString(R.string.s_delete_succes), 0);//"删除成功。"
                break;
            case 4:
                //提交成功
                //8秒后刷新
                handler.sendEmptyMessageDelayed(6, 8000);
                ToastUtils.showCenterViewToast(this, getString(R.string.s_submitted), 0);
                break;
            case 5:
                // A message supplied in msg.obj is shown as it is; without one the generic
                // network-error text appears.
                if(msg.obj != null){
                    ToastUtils.showTextToast(SceneDetailsActivity.this, (String)msg.obj);
                }else{
                    ToastUtils.showCenterViewToast(this, getString(R.string.http_network_error), 1);
                }
                break;
            case 6:
                initData(false);
                break;
            case 333:
                if(msg.obj != null){
                    ToastUtils.showTextToast(SceneDetailsActivity.this, (String)msg.obj);
                }else{
                    ToastUtils.showCenterViewToast(this, getString(R.string.s_delete_fail), 0);//"删除失败。"
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here is started with request code 800. Result 400 carries the new
        // name in "name", and 500, 600 and 700 each reload the scene with the overlay showing.
        if (requestCode == 800 && resultCode == 400) {//修改名字
            String name = data.getStringExtra("name");
            if(name != null && sceneData != null){
                sceneData.setSceneName(name);
                tvName.setText(name);
            }
        }else if(requestCode == 800 && resultCode == 500){
            //刷新数据
            initData(true);
        }else if(requestCode == 800 && resultCode == 600){
            //刷新数据
            initData(true);
        }else if(requestCode == 800 && resultCode == 700){
            //刷新数据
            initData(true);
        }
    }

    /**************************** 获取数据s ****************************/

    /**
     * 获取数据
     * @param isDialog
     */
    private void initData(boolean isDialog) {
        // isDialog affects only the overlay; the request is the same either way, and rlLoading is
        // hidden again in handlerMessage case 1.
        if(isDialog) rlLoading.setVisibility(View.VISIBLE);
        IntefaceManager.sendSceneInfo(sceneId, handler);
    }
    /**************************** 获取数据e ****************************/

    public void nameAction(View v){
        // Renaming works only in edit mode and needs a scene id, because SceneNameActivity is
        // given that id along with type 2.
        if(!isEdit) return;
        if(sceneData == null || sceneData.getSceneId() == null) return;
        String sceneName = sceneData.getSceneName();
        if(sceneName == null) sceneName = "";
        Intent intent = new Intent(this, SceneNameActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("name", sceneName);
        intent.putExtra("sceneId", sceneData.getSceneId());

        startActivityForResult(intent, 800);
    }

    public void addObjectAction(View v){
        Intent intent = new Intent(this, SceneLineActivity.class);
        // The whole SceneData is passed as an extra; edits made in the child reach this screen
        // only through the result codes handled in onActivityResult.
        if(sceneData != null) intent.putExtra("SceneData", sceneData);
        intent.putExtra("type", 2);

        startActivityForResult(intent, 800);
    }

    public void addTimerAction(View v){
        Intent intent = new Intent(this, SceneTimerActivity.class);
        intent.putExtra("type", 2);
        if(sceneData != null){
            if(sceneData.getSceneId() != null) intent.putExtra("sceneId", sceneData.getSceneId());
            intent.putExtra("SceneData", sceneData);
        }
        startActivityForResult(intent, 800);
    }

    public void completeAction(View v){
        // Leaving edit mode hides the add buttons and brings back the menu button; redrawing both
        // adapters hides the delete icons in their rows.
        isEdit = false;
        ibMore.setVisibility(View.VISIBLE);
        tvComplete.setVisibility(View.GONE);
        btnAddObject.setVisibility(View.GONE);
        btnAddTimer.setVisibility(View.GONE);

        if(adapter1 != null) adapter1.notifyDataSetChanged();
        if(adapter2 != null) adapter2.notifyDataSetChanged();
    }

    public void switchAction(View v){
        if(sceneData == null || sceneData.getSceneId() == null) return;
        // qr1 sends "open" and qr2 sends "close" for this scene, each behind a loading dialog that
        // handlerMessage dismisses; a null scene id is sent as "".
        SmallDialog smallDialog=new SmallDialog();
        smallDialog.createThreeBoxDialog(SceneDetailsActivity.this, getString(R.string.dialog_tip), getString(R.string.dialog_button_control));
        smallDialog.setMultipleOnClickLitenter(new SmallDialog.multipleOnClick() {
            @Override
            public void qr1() {
                //开启
                _dialog = Tooles.createLoadingDialog(SceneDetailsActivity.this, getString(R.string.s_waiting));
                _dialog.show();
                String sceneId = sceneData.getSceneId();
                if(sceneId == null) sceneId = "";
                IntefaceManager.sendSceneOc(sceneId, "open", handler);
            }

            @Override
            public void qr2() {
                //关闭
                _dialog = Tooles.createLoadingDialog(SceneDetailsActivity.this, getString(R.string.s_waiting));
                _dialog.show();
                String sceneId = sceneData.getSceneId();
                if(sceneId == null) sceneId = "";
                IntefaceManager.sendSceneOc(sceneId, "close", handler);
            }

            @Override
            public void qx() {
                //取消
            }
        });
    }

    public void addAction(View v) {
        if(sceneData == null || sceneData.getSceneId() == null) return;
        // ChannelActivity.deviceDatas is a static map rebuilt here from the same DeviceData
        // objects keyed by MAC, so the channel screen starts with the scene's current devices.
        ChannelActivity.deviceDatas = new HashMap<String, DeviceData>();
        if(sceneData != null && sceneData.getDeviceDatas().size() > 0){
            Set<String> hasKey = sceneData.getDeviceDatas().keySet();
            for(String mac : hasKey){
                DeviceData deviceData = sceneData.getDeviceDatas().get(mac);
                ChannelActivity.deviceDatas.put(mac, deviceData);
            }
        }

        Intent intent = new Intent(this, ChannelActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("sceneId", sceneData.getSceneId());
        startActivityForResult(intent, 800);
    }

    public void itemAction(View v) {
        if(sceneData == null || sceneData.getSceneId() == null) return;
        // The clicked view's tag picks the action: 1 opens renaming and 2 opens the timer list,
        // while any other tag does nothing.
        int tag = (int) v.getTag();
        if(tag == 1){
            String sceneName = sceneData.getSceneName();
            if(sceneName == null) sceneName = "";
            Intent intent = new Intent(this, SceneNameActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("name", sceneName);
            intent.putExtra("sceneId", sceneData.getSceneId());

            startActivityForResult(intent, 800);
        }else if(tag == 2){
            // The static TimerActivity.timeDatas gets a new list filled with one deepClone result
            // per timer, not the scene's own list.
            TimerActivity.timeDatas = new ArrayList<TimeData>();
            if(sceneData.getTimeDatas().size() > 0){
                for(TimeData timeData : sceneData.getTimeDatas()){
                    TimerActivity.timeDatas.add(timeData.deepClone());
                }
            }

            Intent intent = new Intent(this, TimerActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("sceneId", sceneData.getSceneId());
            startActivityForResult(intent, 800);
        }
    }

    public void moreAction(View v) {
        // The popup is created with type 7, and item clicks come back through popupListener with
        // the item text.
        ControlPopupWindow window  = new ControlPopupWindow(this, v, 7);
        window.setPopupListener(popupListener);
        window.show();
    }

    @Override
    public void onRefresh() {
        initData(false);
    }

    PopupListener popupListener = new PopupListener() {
        @Override
        public void onPopupClick(String content, int position) {
            // Items are matched on their exact text, so these case labels must equal the content
            // strings passed to onPopupClick.
            switch (content){
                case "场景推送":
                    Intent intent = new Intent(SceneDetailsActivity.this, SyncTimerActivity.class);
                    intent.putExtra("sceneId", sceneData != null && sceneData.getSceneId() != null ? sceneData.getSceneId() :"");
                    startActivity(intent);
                    break;
                case "编辑场景":
                    // The edit item toggles isEdit; turning it off makes the same visibility
                    // changes as completeAction.
                    if(isEdit){
                        isEdit = false;
                        tvComplete.setVisibility(View.GONE);
                        ibMore.setVisibility(View.VISIBLE);
                        btnAddObject.setVisibility(View.GONE);
                        btnAddTimer.setVisibility(View.GONE);
                    }else{
                        isEdit = true;
                        tvComplete.setVisibility(View.VISIBLE);
                        ibMore.setVisibility(View.GONE);
                        btnAddObject.setVisibility(View.VISIBLE);
                        btnAddTimer.setVisibility(View.VISIBLE);
                    }
                    if(adapter1 != null) adapter1.notifyDataSetChanged();
                    if(adapter2 != null) adapter2.notifyDataSetChanged();
                    break;
            }
        }
    };

    AdapterView.OnItemClickListener addrClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int lastPosition, long l) {
            // Device rows have no click action
        }
    };

    AdapterView.OnItemClickListener timerClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int lastPosition, long l) {
            // Timer rows open the timer editor only in edit mode; the tapped timer is sent as
            // "TimerData" together with the whole scene, and lastPosition is its index in
            // getTimeDatas.
            if(!isEdit) return;
            Intent intent = new Intent(SceneDetailsActivity.this, SceneTimerActivity.class);
            intent.putExtra("type", 2);
            if(sceneData != null){
                if(sceneData.getSceneId() != null) intent.putExtra("sceneId", sceneData.getSceneId());
                intent.putExtra("SceneData", sceneData);
                intent.putExtra("TimerData", (Serializable) sceneData.getTimeDatas().get(lastPosition));
            }
            startActivityForResult(intent, 800);
        }
    };

    /**
     * One row per device in getDeviceDataList; each row holds a nested ListView of that device's
     * channels.
     */
    public class ConditionAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private Context context;
        public ConditionAdapter(Context context) {
            this.layoutInflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            // Returns 0 while sceneData or its device list is null, so the list stays empty before
            // the first load.
            if(sceneData != null && sceneData.getDeviceDataList() != null) return sceneData.getDeviceDataList().size();
            else return 0;
        }

        @Override
        public Object getItem(int i) {
            return sceneData.getDeviceDataList().get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.item_scenedetai_mac, null);
                holder.tvName = view.findViewById(R.id.tvName);
                holder.lvList = view.findViewById(R.id.lvList);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            try{
                if(sceneData != null && sceneData.getDeviceDataList() != null){
                    DeviceData deviceData = sceneData.getDeviceDataList().get(i);
                    // The row title is the device's MAC.
                    holder.tvName.setText(deviceData.getMac());

                    if(deviceData.getAddrs() != null && deviceData.getAddrs().size() > 0){
                        // A new ConditionListAdapter is built on each bind and also stored in
                        // adapter3, so adapter3 points at the device bound last until a delete
                        // click reassigns it.
                        adapter3 = new ConditionListAdapter(context, deviceData.getMac(), i, deviceData.getAddrs());
                        holder.lvList.setAdapter(adapter3);
                    }
                }
            } catch (Exception e) {}
            return view;
        }

        class ViewHolder {
            private TextView tvName;
            private ListView lvList;
        }
    }

    /**
     * Asks for confirmation, then sends the scene id, the device MAC and the channel address as
     * text. The row is removed locally only when handlerMessage case 2 runs, using the indexes the
     * click stored in adapter3.
     */
    public void deleteAction(String mac, DeviceData.Addrs addr){
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.createBoxDialog(SceneDetailsActivity.this, getString(R.string.dialog_tip), getString(R.string.dialog_delete_road));//提示//删除通道？
        smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
            @Override
            public void qr() {
                _dialog = Tooles.createLoadingDialog(SceneDetailsActivity.this, getString(R.string.s_waiting));
                _dialog.show();

                String sceneId = sceneData.getSceneId();
                if(sceneId == null) sceneId = "";
                String address = addr.getAddr() + "";
                if(address == null) address = "";
                IntefaceManager.sendDeleteSceneChannel(new String[]{sceneId, mac, address}, handler);
            }

            @Override
            public void qx() {
                //取消
            }
        });
    }

    /**
     * One row per timer in sceneData; removePosition holds the index of the timer whose delete was
     * last tapped and is read by handlerMessage case 3.
     */
    public class TimerAdapter extends BaseAdapter {
        public int removePosition = 0;
        private LayoutInflater layoutInflater;
        private Context context;
        public TimerAdapter(Context context) {
            this.layoutInflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            // getCount also shows or hides the whole timer ListView, so its visibility follows
            // every notifyDataSetChanged call.
            if(sceneData != null && sceneData.getTimeDatas() != null && sceneData.getTimeDatas().size() > 0){
                lvTimer.setVisibility(View.VISIBLE);
                return sceneData.getTimeDatas().size();
            }else{
                lvTimer.setVisibility(View.GONE);
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            return sceneData.getTimeDatas().get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.item_scenedetai_timer, null);
                holder.tvOc = view.findViewById(R.id.tvOc);
                holder.tvTime = view.findViewById(R.id.tvTime);
                holder.tvCycle = view.findViewById(R.id.tvCycle);
                holder.ivDelete = view.findViewById(R.id.ivDelete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            try{
                if(sceneData != null && sceneData.getTimeDatas() != null){
                    // i is copied into a final variable so the click listener and the confirm
                    // callback can use it.
                    final int position = i;
                    final TimeData timeData = sceneData.getTimeDatas().get(i);
                    // The status is a string: only "true" shows the on label in green, and any
                    // other value shows the off label in red. A null status throws and falls into
                    // the catch.
                    if(timeData.getStatus().equals("true") || timeData.getStatus() == "true"){
                        holder.tvOc.setText(context.getString(R.string.mac_he));
                        holder.tvOc.setTextColor(0xFF0DD667);
                    }else{
                        holder.tvOc.setText(context.getString(R.string.mac_fen));
                        holder.tvOc.setTextColor(0xFFE03C3A);
                    }

                    holder.tvTime.setText("定时时间：" + timeData.getTime());

                    // Weekdays are stored comma-separated, and the commas are removed before the
                    // length checks. Null, empty or "-1" means a one-off timer. In Chinese, more
                    // than 6 remaining characters means every day; in other languages the limit is
                    // more than 18.
                    String str =  timeData.getWeekday();
                    if(str != null && str.length() > 0) str = str.replace(",", "");
                    if(str == null || str.length() == 0 || str.equals("-1")) str = context.getString(R.string.timer_single);//单次
                    else if(str.length() > 6 && StaticDatas.language.equals("zh")) str = context.getString(R.string.timer_every_day);//"每日"
                    else if(str.length() > 18 && !StaticDatas.language.equals("zh")) str = context.getString(R.string.timer_every_day);//"每日"
                    else if(str.length() > 0 && StaticDatas.language.equals("zh")){
                        String weekDay = null;
                        // The first character gets the timer_week prefix and later ones are joined
                        // with "、"; for example, "1,3,5" becomes "135" and then the timer_week
                        // text followed by 1、3、5.
                        for(int j=0; j<str.length(); j++){
                            if(weekDay == null){
                                weekDay = context.getString(R.string.timer_week) + str.charAt(j);//"周"
                            }else{
                                weekDay = weekDay + "、" + str.charAt(j);
                            }
                        }

                        if(weekDay != null) str = weekDay;
                    }else if(str.length() > 0 && !StaticDatas.language.equals("zh")){
                        // Other languages show the original weekday string with its commas still
                        // in it.
                        str = timeData.getWeekday();
                    }
                    holder.tvCycle.setText(str);

                    // Views are recycled, so the delete icon's visibility is set again on every
                    // bind rather than only when the row is created.
                    if(isEdit) holder.ivDelete.setVisibility(View.VISIBLE);
                    else holder.ivDelete.setVisibility(View.GONE);

                    holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Skips the dialog if the timer list has shrunk since this row was
                            // bound, so position still points at an existing timer.
                            if(sceneData == null || sceneData.getTimeDatas() == null || sceneData.getTimeDatas().size() <= position) return;
                            // Recorded before the dialog so handlerMessage case 3 knows which
                            // entry to remove once the delete completes.
                            removePosition = position;
                            SmallDialog smallDialog = new SmallDialog();
                            smallDialog.createBoxDialog(SceneDetailsActivity.this, getString(R.string.dialog_tip), getString(R.string.timer_delete_time));//提示//删除定时？
                            smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                                @Override
                                public void qr() {
                                    _dialog = Tooles.createLoadingDialog(SceneDetailsActivity.this, getString(R.string.s_waiting));
                                    _dialog.show();

                                    String timeId = timeData.getTimeId();
                                    if(timeId == null) timeId = "";
                                    // Sends the scene id, the timer id (empty if null) and the row
                                    // index as text.
                                    IntefaceManager.sendDeleteSceneTimer(new String[]{sceneData.getSceneId(), timeId, position + ""}, handler);
                                }

                                @Override
                                public void qx() {
                                    //取消
                                }
                            });
                        }
                    });
                }
            } catch (Exception e) {}
            return view;
        }

        class ViewHolder {
            private TextView tvOc;//开关
            private TextView tvTime;//定时时间
            private TextView tvCycle;//循环
            private ImageView ivDelete;//删除
        }
    }

    /**
     * Lists the channels of one device: mac and lastPosition identify the device by its MAC and
     * its index in getDeviceDataList, and datas is the list returned by that device's getAddrs.
     */
    public class ConditionListAdapter extends BaseAdapter {
        public String mac = "";
        /**
         * Row index of the channel whose delete icon was tapped last; handlerMessage case 2
         * removes it from datas.
         */
        public int position = 0;
        public int lastPosition = 0;
        public List<DeviceData.Addrs> datas;
        private LayoutInflater layoutInflater;
        private Context context;
        public ConditionListAdapter(Context context, String mac, int lastPosition, List<DeviceData.Addrs> addrs) {
            this.lastPosition = lastPosition;
            this.datas = addrs;
            this.mac = mac;
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if(datas == null || datas == null) return 0;
            else return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.item_scenedetai_addr, null);
                holder.tvOc = view.findViewById(R.id.tvOc);
                holder.tvName = view.findViewById(R.id.tvName);
                holder.ivDelete = view.findViewById(R.id.ivDelete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            try{
                // When there are no channels, the view is returned without being filled in.
                if(datas == null || datas.size() <= 0) return view;
                final DeviceData.Addrs addr = datas.get(i);

                if(isEdit) holder.ivDelete.setVisibility(View.VISIBLE);
                else holder.ivDelete.setVisibility(View.GONE);

                // isOc picks either the on label with green text and the alarm_ycl background, or
                // the off label with red text and the alarm_wcl background.
                if(addr.isOc()){
                    holder.tvOc.setText(context.getString(R.string.mac_he));
                    holder.tvOc.setTextColor(0xFF0DD667);
                    holder.tvOc.setBackgroundResource(R.drawable.alarm_ycl);
                }else{
                    holder.tvOc.setText(context.getString(R.string.mac_fen));
                    holder.tvOc.setTextColor(0xFFE03C3A);
                    holder.tvOc.setBackgroundResource(R.drawable.alarm_wcl);
                }
                holder.tvName.setText(addr.getTitle());

                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(datas == null || datas.size() <= 0) return;
                        // remember which list and row the pending delete refers to
                        position = i;
                        // Setting adapter3 here replaces whichever adapter the last bind stored,
                        // so handlerMessage case 2 edits this device's list and not the one drawn
                        // last.
                        adapter3 = ConditionListAdapter.this;
                        deleteAction(mac, addr);
                    }
                });
            } catch (Exception e) {}
            return view;
        }

        class ViewHolder {
            private TextView tvOc;//开关
            private TextView tvName;//名字
            private ImageView ivDelete;//删除
        }
    }
}
