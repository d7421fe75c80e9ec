/*
 * Edits one scene: its name, the devices and addresses it switches, and its timers, all held in
 * the shared sceneData model. Sub-screens are launched with request code 800. onActivityResult
 * merges what they return into sceneData and refreshes the two list adapters. Rows read sceneData
 * directly, and their delete icons change it in place. Network calls receive the handler, and
 * their replies reach handlerMessage, which closes the loading dialog and then reports the result
 * or finishes. Saving checks the inputs, turns devices and timers into JSON form fields and posts
 * them.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.zalnovex.R;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.DeviceData;
import com.zalnovex.model.SceneData;
import com.zalnovex.model.TimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Acts as its own swipe-refresh listener and as the receiver for the HandlerMessage it creates, so
 * network replies arrive in handlerMessage.
 */
public class SceneEditActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, HandlerUtil.OnReceiveMessage {

    /**
     * Loading dialog created fresh before each network request; handlerMessage dismisses whichever
     * one is current when any reply arrives.
     */
    private Dialog _dialog;
    private EditText etName;
    private ListView lvCondition;
    private ListView lvTimer;
    private ConditionAdapter adapter1;
    private TimerAdapter adapter2;
    /**
     * Passed to every IntefaceManager request so replies are delivered to handlerMessage;
     * onDestroy clears its queue.
     */
    private HandlerUtil.HandlerMessage handler;
    /**
     * When non-empty at destroy time, it is sent through IntefaceManager.sendBoxesRate with false.
     */
    private String macs="";
    /**
     * Single model shared by all three adapters. Its device list feeds the condition rows, and its
     * device map supplies the save payload. Row delete handlers remove map entries by mac.
     */
    public SceneData sceneData=new SceneData();
    /**
     * Indexed by the position tag in deleteAction, which only proceeds when that tag falls inside
     * this list's bounds.
     */
    public List<ChannelData> channelDatas=new ArrayList<ChannelData>();

    /**
     * Opens the timer editor for the tapped row, passing the whole scene and that row's TimeData.
     * TimerAdapter only shows rows while the timer list is non-empty, so the position is a valid
     * index. The result comes back through onActivityResult under request code 800.
     */
    AdapterView.OnItemClickListener timerClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long l) {
                Intent intent = new Intent(SceneEditActivity.this, SceneTimerActivity.class);
                intent.putExtra("type", 1);
                if (sceneData != null) {
                    if (sceneData.getSceneId() != null)
                        intent.putExtra("sceneId", sceneData.getSceneId());
                    intent.putExtra("SceneData", sceneData);
                    intent.putExtra("TimerData", (Serializable) sceneData.getTimeDatas().get(position));
                }
                startActivityForResult(intent, 800);
        }
    };

    /**
     * Dismisses the dialog before branching, so it closes even for unexpected message codes. Code
     * 1 means the request succeeded. Code 2 shows the message's text, or a generic network error
     * when obj is null; saveAction sends it that way when no device qualifies.
     */
    @Override
    public void handlerMessage(Message msg) {
        if (_dialog != null) {
            _dialog.dismiss();
        }
        switch (msg.what) {
            case 1:
                ToastUtils.showCenterViewToast(SceneEditActivity.this, getResources().getString(R.string.s_save_succes),0);
                // Static flag raised before finishing, so code that reads StaticDatas.isRefresh
                // can tell that a save happened.
                StaticDatas.isRefresh = true;
                finish();
                break;
            case 2:
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                }
                break;

            default:
                break;
        }

    }

    /**
     * The handler is created before initData so any request started there has a receiver. Both
     * adapters read sceneData, which starts empty, so the condition list starts with no rows and
     * TimerAdapter hides lvTimer until timers exist. The activity registers with SysApplication
     * here and is removed again in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scene_edit);
        handler=new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, -1);
        etName = findViewById(R.id.etName);
        lvCondition = findViewById(R.id.lvCondition);
        lvTimer=findViewById(R.id.lvTimer);
        adapter1=new ConditionAdapter(this);
        lvCondition.setAdapter(adapter1);
        adapter2=new TimerAdapter(this);
        lvTimer.setAdapter(adapter2);
        lvTimer.setOnItemClickListener(timerClick);
        initData(true);
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (macs!=null && macs.length()>0){
            IntefaceManager.sendBoxesRate(false,macs);
        }
        // Drops queued replies so handlerMessage cannot touch views or call finish after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     * Every sub-screen uses request code 800, so the result code picks the branch. Codes 400 and
     * 500 replace the timers only when the returned list is non-empty; an empty result keeps the
     * old timers. Codes 400 and 500 then set result 600 for this activity's caller. Code 600
     * replaces the device list and map, and code 700 reloads. Codes 400, 500 and 600 read an extra
     * from data, so they expect data to be present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==800 && resultCode==400){
            SceneData sceneData2= (SceneData) data.getSerializableExtra("SceneData");
            if (sceneData2!=null && sceneData2.getTimeDatas()!=null && sceneData2.getTimeDatas().size()>0){
                sceneData.setTimeDatas(sceneData2.getTimeDatas());
                if (adapter2!=null)
                    adapter2.notifyDataSetChanged();
            }
            // Records 600 as this activity's own result so the screen that opened it sees a change
            // when it closes.
            setResult(600,new Intent());
        }else if (requestCode==800 && resultCode==500){
            SceneData sceneData2= (SceneData) data.getSerializableExtra("SceneData");
            if (sceneData2!=null && sceneData2.getTimeDatas()!=null && sceneData2.getTimeDatas().size()>0){
                sceneData.setTimeDatas(sceneData2.getTimeDatas());
                if (adapter2!=null)
                    adapter2.notifyDataSetChanged();
            }
            setResult(600,new Intent());
        }else if (requestCode==800 && resultCode==600){
            SceneData sceneData2= (SceneData) data.getSerializableExtra("SceneData");
            if (sceneData2==null || sceneData2.getDeviceDataList()==null){

            }else{
                // List and map are replaced together so the rows and the save payload stay built
                // from the same selection.
                sceneData.setDeviceDataList(sceneData2.getDeviceDataList());
                sceneData.setDeviceDatas(sceneData2.getDeviceDatas());
            }
            if (adapter1!=null)
                adapter1.notifyDataSetChanged();
        }else if (requestCode==800 && resultCode==700){
            initData(false);
        }
    }

    /**
     * Stops at the first failing check and shows its toast: an empty name, then no selected
     * devices, then no network (checkNetState returning 0).
     */
    private boolean check(){
        if (etName.length()==0){
            ToastUtils.showTextToast(this,getString(R.string.add_scene_name));
            return false;
        }

        if (sceneData==null || sceneData.getDeviceDataList()==null ||sceneData.getDeviceDataList().size()==0){
            ToastUtils.showTextToast(this,(getString(R.string.add_scene_select_route1)));
            return false;
        }

        if (Tooles.checkNetState(this)==0){
            ToastUtils.showTextToast(this, getString(R.string.http_no_network));
            return false;
        }
        return true;
    }

    /**
     * The current scene is passed only when it already has devices, so the selector starts blank
     * for a new scene and pre-filled otherwise.
     */
    public void addObjectAction(View view){
        Intent intent = new Intent(SceneEditActivity.this, SceneLineActivity.class);
        if (sceneData!=null && sceneData.getDeviceDataList()!=null && sceneData.getDeviceDataList().size()>0)
            intent.putExtra("SceneData", sceneData);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 800);
    }

    /**
     * Same launch as a timer-row tap, but with no TimerData extra.
     */
    public void addTimerAction(View view){
        Intent intent = new Intent(SceneEditActivity.this, SceneTimerActivity.class);
        intent.putExtra("type", 1);
        if (sceneData!=null){
            if (sceneData.getSceneId()!=null)
                intent.putExtra("sceneId",sceneData.getSceneId());
            intent.putExtra("SceneData",sceneData);
        }
        startActivityForResult(intent, 800);
    }

    /**
     * Only for a scene that already has an id. The first dialog button sends "open" and the second
     * sends "close" for the scene; the cancel button does nothing. Both requests show the loading
     * dialog, which handlerMessage closes.
     */
    public void switchAction(View view){
        if (sceneData!=null && sceneData.getSceneId()!=null){
            SmallDialog smallDialog=new SmallDialog();
            smallDialog.createThreeBoxDialog(this,
                    getString(R.string.dialog_tip),
                    getString(R.string.dialog_button_control));
            smallDialog.setMultipleOnClickLitenter(new SmallDialog.multipleOnClick() {
                @Override
                public void qr1() {
                    _dialog= Tooles.createLoadingDialog(SceneEditActivity.this,getString(R.string.s_waiting));
                    _dialog.show();
                    String str=sceneData.getSceneId();
                    IntefaceManager.sendSceneOc(str==null?"":str,"open",handler);
                }

                @Override
                public void qr2() {
                    _dialog=Tooles.createLoadingDialog(SceneEditActivity.this,getString(R.string.s_waiting));
                    _dialog.show();
                    String str=sceneData.getSceneId();
                    IntefaceManager.sendSceneOc(str==null?"":str,"close",handler);
                }

                @Override
                public void qx() {

                }
            });
        }
    }

    /**
     * Hands the scene's devices to ChannelActivity through its static deviceDatas field. A new map
     * is built each time, but it holds the same DeviceData objects as sceneData. It expects
     * getDeviceDatas to be non-null.
     */
    public void addAction(View view){
        if (sceneData!=null && sceneData.getSceneId()!=null) {
            ChannelActivity.deviceDatas=new HashMap<String, DeviceData>();
            if (sceneData!=null && sceneData.getDeviceDatas().size()>0){
                for (String key:sceneData.getDeviceDatas().keySet()){
                    DeviceData deviceData=sceneData.getDeviceDatas().get(key);
                    ChannelActivity.deviceDatas.put(key,deviceData);
                }
            }
            Intent intent = new Intent(this, ChannelActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("sceneId",sceneData.getSceneId());
            startActivityForResult(intent, 800);
        }
    }

    /**
     * Builds two JSON arrays. devices holds one object per DeviceData with a non-empty mac and a
     * non-null address list. For example, mac "A1" with addresses 3 and 5 becomes
     * [{"mac":"A1","addrs":[3,5]}], and key order may vary because HashMap is used. The timers
     * field is added only when at least one timer survives filtering.
     */
    public void saveAction(View view){
        try{
            if (!check())
                return;
            if (sceneData!=null){
                List<Map<String,Object>> konkaao=new ArrayList<Map<String,Object>>();
                Collection<DeviceData> akako=sceneData.getDeviceDatas().values();
                for (DeviceData deviceData:akako){
                    String mac=deviceData.getMac();
                    L.i("toString==》"+deviceData.toString());
                    // Devices with no mac or no address list are skipped rather than sent
                    // half-filled.
                    if (mac==null || mac.length()<=0 || deviceData.getAddrs()==null){

                    }else{
                        Map<String,Object> map=new HashMap<String, Object>();
                        map.put("mac",mac);
                        List<Integer> addrs=new ArrayList<Integer>();
                        List<DeviceData.Addrs> bs=deviceData.getAddrs();
                        for (DeviceData.Addrs addrs1:bs){
                            addrs.add(addrs1.getAddr());
                        }
                        map.put("addrs",addrs);
                        konkaao.add(map);
                    }
                }
                String sa="";
                if (konkaao.size()>0)
                    sa=new Gson().toJson(konkaao);
                String timers="";
                // The device array is already serialized into sa, so the same variable is reused
                // to collect the timer maps.
                konkaao=new ArrayList<Map<String, Object>>();
                if (sceneData.getTimeDatas().size()>0){
                    for (TimeData timeData:sceneData.getTimeDatas()){
                        String status=timeData.getStatus();
                        String time=timeData.getTime();
                        String weekday=timeData.getWeekday();

                        // Turns a null weekday into "", so every timer map carries a weekday key.
                        weekday=weekday==null?"":weekday;

                        // Pads a time that has fewer than three colon-separated parts, so "08:30"
                        // becomes "08:30:00"; "08:30:00" is left as is.
                        if (time!=null &&time.length()>0){
                            if (time.split(":").length<3){
                                time=time+":00";
                            }
                        }

                        // Timers missing a time or a status are left out of the payload.
                        if (time==null || time.length()<=0 || status==null ||status.length()<=0){

                        }else{
                            Map<String,Object> map=new HashMap<String, Object>();
                            map.put("status",status);
                            map.put("time",time);
                            map.put("weekday",weekday);
                            konkaao.add(map);
                        }
                    }
                    if (konkaao.size()>0){
                        timers=new Gson().toJson(konkaao);
                    }
                }

                // With no usable device, this path posts code 2 with no text, so handlerMessage
                // shows the generic network error and nothing is sent.
                if (sa==null || sa.length()<=0){
                    handler.sendEmptyMessage(2);
                }else{
                    FormBody.Builder body = new FormBody.Builder();
                    body.add("projectCode", StaticDatas.ProjectCode);
                    body.add("sceneName",etName.getText().toString());
                    body.add("devices",sa);
                    if (timers!=null && timers.length()>0)
                        body.add("timers",timers);
                    _dialog= Tooles.createLoadingDialog(SceneEditActivity.this,getString(R.string.s_waiting));
                    _dialog.show();
                    IntefaceManager.sendAddScene(body,handler);
                }
            }
        }catch (Exception e){}
    }

    /**
     * Started without a result, so nothing on this screen is refreshed when the sync screen
     * closes.
     */
    public void syncAction(View view){
        Intent intent=new Intent(SceneEditActivity.this,SyncTimerActivity.class);
        intent.putExtra("sceneId",sceneData.getSceneId());
        startActivity(intent);
    }


    /**
     * Only for a saved scene; the view's integer tag picks the target. Tag 1 edits the name. Tag 2
     * gives TimerActivity deep clones of the timers through its static list, so edits there leave
     * sceneData untouched until a result returns. Any other tag does nothing.
     */
    public void itemAction(View view){
        if (sceneData!=null && sceneData.getSceneId()!=null){
            int i= (int) view.getTag();
            if (i==1){
                String name=sceneData.getSceneName();
                name=name==null?"":name;
                Intent intent=new Intent(SceneEditActivity.this,SceneNameActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("name",name);
                intent.putExtra("sceneId",sceneData.getSceneId());
                startActivityForResult(intent,800);
            }else if (i==2){
                TimerActivity.timeDatas=new ArrayList<>();
                if (sceneData.getTimeDatas().size()>0){
                    for (TimeData timeData:sceneData.getTimeDatas()){
                        TimerActivity.timeDatas.add(timeData.deepClone());
                    }
                }
                Intent intent=new Intent(SceneEditActivity.this, TimerActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("sceneId",sceneData.getSceneId());
                startActivityForResult(intent, 800);
            }
        }
    }

    /**
     * The position comes from the view tag and must index channelDatas. After the user confirms,
     * the request sends scene id, mac, channel address and position as strings, with "" replacing
     * a null id or mac.
     */
    public void deleteAction(final View view){
        final int position= (int) view.getTag();
        if (position<channelDatas.size() && position>-1 && sceneData!=null){
            SmallDialog delDiolog=new SmallDialog();
            delDiolog.createBoxDialog(this, getString(R.string.dialog_tip),getString(R.string.dialog_delete_road));
            delDiolog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    _dialog= Tooles.createLoadingDialog(SceneEditActivity.this, getString(R.string.s_waiting));
                    _dialog.show();
                    ChannelData channelData=channelDatas.get(position);
                    String sceneId=sceneData.getSceneId();
                    String mac=channelData.getMac();
                    String channel=""+channelData.getAddr();
                    IntefaceManager.sendDeleteSceneChannel(new String[]{sceneId==null?"":sceneId,mac==null?"":mac,channel==null?"":channel,""+position},handler);
                }
                @Override
                public void qx() {

                }
            });
        }
    }



    /**
     * One row per entry in the scene's device list. Each row holds a nested ListView whose adapter
     * is rebuilt on every bind with that row's mac, index and address list, so a nested delete
     * knows which outer entry it belongs to.
     */
    public class ConditionAdapter extends BaseAdapter{

        private LayoutInflater layoutInflater;
        private Context context;

        public ConditionAdapter(Context context){
            layoutInflater=LayoutInflater.from(context);
            this.context=context;
        }

        @Override
        public int getCount() {
            // Reports zero rows when there is no device list; getItem below has no such guard.
            if (sceneData!=null && sceneData.getDeviceDataList()!=null){
                return sceneData.getDeviceDataList().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return sceneData.getDeviceDataList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView==null){
                holder=new ViewHolder();
                convertView=layoutInflater.inflate(R.layout.item_scenedetai_mac,null);
                holder.tvName=convertView.findViewById(R.id.tvName);
                holder.lvList=convertView.findViewById(R.id.lvList);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            try{
                if (sceneData!=null && sceneData.getDeviceDataList()!=null){
                    DeviceData deviceData=sceneData.getDeviceDataList().get(position);

                    holder.tvName.setText(deviceData.getMac());

                    if (deviceData.getAddrs()==null ||deviceData.getAddrs().size()<=0){

                    }else{
                        ConditionListAdapter adapter=new ConditionListAdapter(context,deviceData.getMac(),position,deviceData.getAddrs());
                        holder.lvList.setAdapter(adapter);
                    }
                }
            }catch (Exception e){}

            return convertView;
        }

        class ViewHolder{
            private TextView tvName;
            private ListView lvList;
        }
    }

    /**
     * Lists the addresses of one device. datas is the device's own address list, so removals here
     * change the model directly. mac is the key into the scene's device map, and lastPosition is
     * the device's index in the device list.
     */
    public class ConditionListAdapter extends BaseAdapter{

        private List<DeviceData.Addrs> datas;
        private LayoutInflater layoutInflater;
        private String mac="";
        private int lastPosition=0;

        public ConditionListAdapter(Context context,String mac,int lastPosition,List<DeviceData.Addrs> addrses){
            this.lastPosition=lastPosition;
            this.datas=addrses;
            this.mac=mac;
            layoutInflater=LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (datas==null || datas==null)
                return 0;
            else
                return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView==null){
                holder=new ViewHolder();
                convertView=layoutInflater.inflate(R.layout.item_scenedetai_addr,null);
                holder.tvOc=convertView.findViewById(R.id.tvOc);
                holder.tvName=convertView.findViewById(R.id.tvName);
                holder.ivDelete=convertView.findViewById(R.id.ivDelete);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            try{
                if (datas!=null && datas.size()>0){
                    DeviceData.Addrs addrs=datas.get(position);

                    // The address's isOc flag picks one of two labels, each with its own text
                    // color and background.
                    if (addrs.isOc()){
                        holder.tvOc.setText("合闸");
                        holder.tvOc.setTextColor(0xFF0DD667);
                        holder.tvOc.setBackgroundResource(R.drawable.alarm_ycl);
                    }else{
                        holder.tvOc.setText("分闸");
                        holder.tvOc.setTextColor(0xFFE03C3A);
                        holder.tvOc.setBackgroundResource(R.drawable.alarm_wcl);
                    }
                    holder.tvName.setText(addrs.getTitle());
                    holder.ivDelete.setVisibility(View.VISIBLE);
                    // Removing a device's last address removes the whole device: its mac from the
                    // map, its index from the list, then a refresh of the outer adapter, which
                    // rebuilds nested adapters with the new indexes. For example, with addresses
                    // [a,b], tapping b leaves [a]; tapping a then drops the device entirely.
                    holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (datas==null || datas.size()<=0)
                                return;
                            if (datas.size()==1) {
                                sceneData.getDeviceDatas().remove(mac);
                                sceneData.getDeviceDataList().remove(lastPosition);
                                if (adapter1!=null)
                                    adapter1.notifyDataSetChanged();
                            }
                            else {
                                datas.remove(position);
                                sceneData.getDeviceDataList().get(lastPosition).setAddrs(datas);
                            }
                            // Refreshes this nested list after either branch.
                            notifyDataSetChanged();
                        }
                    });
                }
            }catch (Exception e){}
            return convertView;
        }

        class ViewHolder{
            private TextView tvOc;
            private TextView tvName;
            private ImageView ivDelete;
        }

    }


    /**
     * Shows the scene's timers as rows. A delete icon removes the timer from sceneData directly,
     * so the next save sends only the timers left here.
     */
    public class TimerAdapter extends BaseAdapter{

        private LayoutInflater layoutInflater;
        private Context context;

        public TimerAdapter(Context context){
            layoutInflater=LayoutInflater.from(context);
            this.context=context;
        }

        /**
         * Besides counting, this shows lvTimer when timers exist and hides it otherwise. Every
         * notifyDataSetChanged that asks for the count therefore also updates its visibility.
         */
        @Override
        public int getCount() {
            if (sceneData!=null && sceneData.getTimeDatas()!=null && sceneData.getTimeDatas().size()>0){
                lvTimer.setVisibility(View.VISIBLE);
                return sceneData.getTimeDatas().size();
            }
            lvTimer.setVisibility(View.GONE);
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return sceneData.getTimeDatas().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView==null){
                holder=new ViewHolder();
                convertView=layoutInflater.inflate(R.layout.item_scenedetai_timer,null);
                holder.tvOc=convertView.findViewById(R.id.tvOc);
                holder.tvTime=convertView.findViewById(R.id.tvTime);
                holder.tvCycle=convertView.findViewById(R.id.tvCycle);
                holder.ivDelete=convertView.findViewById(R.id.ivDelete);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            try{
                if (sceneData!=null && sceneData.getTimeDatas()!=null){
                    TimeData timeData=sceneData.getTimeDatas().get(position);
                    // The status string "true" selects the first label and style; any other value
                    // selects the second.
                    if (timeData.getStatus().equals("true") || timeData.getStatus()=="true") {
                        holder.tvOc.setText("合闸");
                        holder.tvOc.setTextColor(0xFF0DD667);
                        holder.tvOc.setBackgroundResource(R.drawable.alarm_ycl);
                    } else {
                        holder.tvOc.setText("分闸");
                        holder.tvOc.setTextColor(0xFFE03C3A);
                        holder.tvOc.setBackgroundResource(R.drawable.alarm_wcl);
                    }
                    holder.tvTime.setText("定时时间："+timeData.getTime());

                    // Commas are removed before the length checks. Empty or "-1" shows the
                    // single-run text. In Chinese, more than 6 characters show the every-day text.
                    // In other languages the threshold is more than 18 characters. Otherwise
                    // Chinese gets the week prefix with days joined by "、", so "1,3,5" becomes
                    // prefix+"1、3、5". Other languages show the raw weekday string, commas kept.
                    String week=timeData.getWeekday();
                    if (week!=null && week.length()>0)
                        week=week.replace(",","");
                    if (week==null || week.length()==0 || week.equals("-1")) {
                        week=context.getString(R.string.timer_single);
                    } else {
                        if (week.length() > 6 && StaticDatas.language.equals("zh")) {
                            week=context.getString(R.string.timer_every_day);
                        } else if (week.length() > 18 && !StaticDatas.language.equals("zh")) {
                            week=context.getString(R.string.timer_every_day);
                        } else if (week.length() > 0 && StaticDatas.language.equals("zh")) {
                            String bb=null;
                            for (int i=0;i<week.length();i++) {
                                if (bb==null)
                                    bb=context.getString(R.string.timer_week) + week.charAt(i);
                                else
                                    bb+="、"+week.charAt(i);
                            }
                            if (bb!=null)
                                week=bb;
                        } else if (week.length() > 0 && !StaticDatas.language.equals("zh")) {
                            week=timeData.getWeekday();
                        }
                    }
                    holder.tvCycle.setText(week);

                    holder.ivDelete.setVisibility(View.VISIBLE);
                    // The position was captured at bind time, so it is checked against the current
                    // list size before the removal.
                    holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (sceneData==null || sceneData.getTimeDatas()==null ||sceneData.getTimeDatas().size()<=position)
                                return;
                            sceneData.getTimeDatas().remove(position);
                            if (adapter2!=null)
                                adapter2.notifyDataSetChanged();
                        }
                    });
                }
            }catch (Exception e){}
            return convertView;
        }

        class ViewHolder{
            private TextView tvOc;
            private TextView tvTime;
            private TextView tvCycle;
            private ImageView ivDelete;
        }

    }

    /**
     * A swipe refresh reloads through initData(false), as result code 700 does.
     */
    @Override
    public void onRefresh() {
        initData(false);
    }

    private void initData(boolean isRefresh){
    }
}
