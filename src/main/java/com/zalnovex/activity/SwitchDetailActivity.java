/*
 * Shows one channel of a device: a live-readings panel built from ChannelData, and a list of
 * configured limits built from channel attributes fetched over the network. Network replies and
 * LiveDataBus updates reach handlerMessage as numbered messages. Message 1 redraws the readings
 * through showData, message 3 stores the attributes and rebuilds the limit list through initDatas,
 * and 1001/1002 close the loading dialog and show a toast. getDatas runs on create, on
 * pull-to-refresh, and on resume when StaticDatas.isRefresh is set. Tapping a limit row opens an
 * editing screen, the remote-lock dialog, or the wiring picker that sends a SETWIRING request.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.databinding.ActSwitchDetailBinding;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.adapter.SwitchDetailAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.RealTimeHttp;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.ChnlAttrMac;
import com.zalnovex.model.CommonData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

/**
 * Implements OnReceiveMessage so that every message sent through the handler field ends up in
 * handlerMessage.
 */
public class SwitchDetailActivity extends  BaseActivity implements HandlerUtil.OnReceiveMessage{
    private ActSwitchDetailBinding binding;

    private Dialog dialog;

    /**
     * Read from the "label" extra with a default of 1; only the value 2 starts the RealTimeHttp
     * poller.
     */
    private int label=1;
    private RealTimeHttp realTimeHttp=null;
    private String mac="";
    private String macName="";
    /**
     * Channel address from the "addr" extra, default 1. It is turned into a string key such as "3"
     * to look this channel up in getTotalChannel(), and this channel is left out of the wiring
     * picker.
     */
    private int addr=0;
    /**
     * Display text for the remote-lock row; each message 1 replaces it with the localized yes or
     * no string.
     */
    private String remoteLock="否";
    /**
     * Decides whether initDatas adds the remote-lock row. It is refreshed on message 1, but the
     * list only picks up the new value on the next rebuild (message 3).
     */
    private boolean lockEnable=false;

    private SwitchDetailAdapter adapter=null;
    /**
     * A new adapter is created on every initDatas call.
     */
    private BaseListAdapter limitAdapter=null;

    private ChannelData channelData=null;
    /**
     * Attributes from the last message 3. It stays null until then, and row clicks are ignored
     * while it is null.
     */
    private ChnlAttrMac.Bean bfc = null;
    private RealTimeData realTimeData=null;

    /**
     * Row order must match what the list shows, because the click listener reads the row name by
     * position.
     */
    private List<CommonData> limitDatas=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    private List<String> totalDatas=new ArrayList<>();
    /**
     * Both maps are replaced on each LiveDataBus update.
     */
    private HashMap<String, ChannelData> totalChannel=new HashMap<>();
    private HashMap<String, ChannelData> totalTitle=new HashMap<>();

    private HandlerUtil.HandlerMessage handler;
    /**
     * Label of the channel this one is wired into. It falls back to the into-line string when
     * there is no gather address or the lookup fails.
     */
    private String totalChannelName = "";
    @Override
    public void handlerMessage(Message msg) {
        // Dispatches on msg.what; unknown codes are ignored.
        switch (msg.what){
            case 1: // real-time channel data changed
                try {
                    // channelData is null when the map has no entry for addr, and then nothing is
                    // redrawn.
                    if(channelData!=null) {
                        lockEnable = channelData.isLockEnable();
                        if(channelData.isRemoteLock()){
                            remoteLock=getString(R.string.dialog_yes);
                        }else{
                            remoteLock=getString(R.string.dialog_no);
                        }
                        showData(channelData, channelData.getUpdateTime());
                    }
                }catch(Exception e){}
                break;
            case 3: // channel attributes loaded
                // Cleared first, so a reply without data rebuilds the list without the device
                // rows.
                bfc = null;
                if(msg.obj!=null){
                    ChnlAttrMac alm = (ChnlAttrMac) msg.obj;
                    if(alm !=null) {
                        bfc = alm.getData();
                        totalChannelName = getString(R.string.limit_intoline);
                        if (bfc != null && bfc.getGatherAddr() != -1) {
                            try {
                                // A missing key makes get() return null, and the
                                // NullPointerException is caught, so the default label stays.
                                totalChannelName = alm.getTotalChannel().get("" + bfc.getGatherAddr()).getTitle();
                            } catch (Exception e) {}
                        }
                    }
                    // The list rebuild, hiding the loading overlay and stopping the refresh
                    // spinner all happen only when the message carries an object.
                    initDatas();
                    binding.rlLoading.setVisibility(View.GONE);
                    binding.refreshLayout.setRefreshing(false);
                }
                break;
            case 1001: // submitted
                // The dialog only exists once a lock or wiring action has created it.
                if(dialog!=null){
                    dialog.dismiss();
                }
                ToastUtils.showCenterViewToast(this, getString(R.string.s_submitted), Toast.LENGTH_SHORT);
                break;
            case 1002: // request failed
                if(dialog!=null){
                    dialog.dismiss();
                }
                if(msg.obj!=null){
                    // A server-supplied message is shown as is; without one, a generic
                    // network-error toast is shown.
                    ToastUtils.showTextToast(this, (String)msg.obj);
                }else{
                    ToastUtils.showCenterViewToast(this, getString(R.string.http_network_error), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * Pull-to-refresh re-requests the attributes; the spinner is stopped in message case 3.
     */
    SwipeRefreshLayout.OnRefreshListener onRefresh =new SwipeRefreshLayout.OnRefreshListener(){
		 @Override
		 public void onRefresh() {
		     getDatas();
     	 }
	};



    /**
     * Asynchronous; the handler's case 3 casts the reply object to ChnlAttrMac.
     */
    private void getDatas(){
        IntefaceManager.sendChnlAttrByMac(mac, addr, handler);
	 }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.act_switch_detail);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        // Must be created before the sendEmptyMessage calls and getDatas below, which all post to
        // it.
        handler=new HandlerUtil.HandlerMessage(this);
        addr=getIntent().getIntExtra("addr", 1);
        // Overridden below when a RealTimeData extra is present.
        channelData=(ChannelData)getIntent().getSerializableExtra("Data");
        mac=getIntent().getStringExtra("mac");
        macName=getIntent().getStringExtra("macName");
        realTimeData=(RealTimeData)getIntent().getSerializableExtra("RealTimeData");
        label=getIntent().getIntExtra("label", 1);
        // A missing or empty name falls back to the shared StaticDatas.macName.
        if(macName==null||macName.length()<1){
            macName=StaticDatas.macName;
        }
        //初始化
        if(realTimeData!=null){
            // Looked up with the string form of addr, e.g. addr 3 uses the key "3"; the result is
            // null if that key is absent.
            channelData=realTimeData.getTotalChannel().get(""+addr);
            // Goes through message 1 rather than calling showData directly, so the lock fields are
            // set on the same path as live updates.
            handler.sendEmptyMessage(1);
        }
        // The poller started here is stopped and released in onDestroy.
        if(label==2){
            realTimeHttp=new RealTimeHttp( this, mac);
            realTimeHttp.start();
        }

        // The observer is tied to this activity's lifecycle. Each non-null update replaces
        // realTimeData, which the wiring picker and confirmation dialog read later.
        LiveDataBus.get().with("realChannel", RealTimeData.class).observe(this, new Observer<RealTimeData>() {
			@Override
			public void onChanged(RealTimeData res){
                if(res!=null){
                    realTimeData=res;
                    channelData=realTimeData.getTotalChannel().get(""+addr);
                    totalChannel=realTimeData.getTotalChannel();
                    totalTitle=realTimeData.getTotalTitle();
                    handler.sendEmptyMessage(1);
                }

            }
        });

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
		binding.refreshLayout.setOnRefreshListener(onRefresh);
		// First load; rlLoading stays visible until message 3 arrives with an object.
		getDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so each time it is set causes one reload, and the
        // shared name is re-read for the name row.
        if(StaticDatas.isRefresh){
            StaticDatas.isRefresh=false;
            macName=StaticDatas.macName;
            getDatas();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(realTimeHttp!=null){
            realTimeHttp.kill();
            realTimeHttp=null;
        }
        // Drops pending messages so no handler case runs against the views after destroy.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     * Rebuild order is: device name, line title and wiring target; then each limit whose high
     * value is non-empty; then the alarm row, trip row and lock row when enabled. Any exception
     * stops the rebuild and leaves the rows added so far.
     */
    private void initDatas(){
        try{
            if(limitDatas!=null){
                limitDatas.clear();
            }
            // The old adapter is told the list is now empty before the rows are added again.
            if(limitAdapter!=null){
                limitAdapter.notifyDataSetChanged();
            }
            // Without attributes, only the lock row can appear.
            if(bfc!=null){
            limitDatas.add(new CommonData(getString(R.string.limit_mac_name), macName, 0));
            limitDatas.add(new CommonData(getString(R.string.limit_mac_line1), bfc.getTitle(), 0));
            limitDatas.add(new CommonData(getString(R.string.limit_text4), totalChannelName, 1));
            if (bfc.getPwrH() != null && bfc.getPwrH().length() > 0) {
                limitDatas.add(new CommonData(getString(R.string.limit_mac_glxe) + "（W）", bfc.getPwrH(), 0));
            }
            if (bfc.getVolH() != null && bfc.getVolH().length() > 0) {
                // Shown as a range, e.g. low "180" and high "260" give "180 - 260"; whether the
                // row appears depends only on the high value.
                limitDatas.add(new CommonData(getString(R.string.limit_mac_dy) + "（V）", bfc.getVolL() + " - " +bfc.getVolH(), 0));
            }
            if (bfc.getCurH() != null && bfc.getCurH().length() > 0) {
                limitDatas.add(new CommonData(getString(R.string.limit_mac_dl) + "（A）", bfc.getCurH(), 0));
            }
            if (bfc.getLkiH() != null && bfc.getLkiH().length() > 0) {
                limitDatas.add(new CommonData(getString(R.string.limit_mac_ldl) + "（mA）", bfc.getLkiH(), 0));
            }
            if (bfc.getTmpH() != null && bfc.getTmpH().length() > 0) {
                limitDatas.add(new CommonData(getString(R.string.limit_mac_wd) + "（℃）", bfc.getTmpH(), 0));
            }

            //是否启用报警使能
            if(bfc.isEnableAlarm()){
                limitDatas.add(new CommonData(getString(R.string.limit_mac_bjsn), "", 0));
            }

            //是否启用跳闸使能
            if(bfc.isEnableTrip()){
                limitDatas.add(new CommonData(getString(R.string.limit_mac_tksn), "", 0));
            }
            }

            // Outside the bfc check, so the lock row can appear even before attributes load.
            if(lockEnable){
            limitDatas.add(new CommonData(getString(R.string.limit_text5), remoteLock, 0));
            }

            // Replaces any earlier adapter on the list.
            limitAdapter = new BaseListAdapter<CommonData>(this, limitDatas, R.layout.item_switchlimit, 1);
            binding.limitList.setAdapter(limitAdapter);
            limitAdapter.notifyDataSetChanged();

            binding.limitList.setOnItemClickListener(itemListener);
        }catch(Exception e){}
    }

    /**
     * Rows are identified by their display text, so each comparison below must match the label
     * built in initDatas exactly, including the unit suffix. The code extra from 0 to 6 tells
     * SwitchLimitUpdateActivity which field to edit; data1 and data2 carry the current values.
     */
    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (bfc != null && limitDatas != null && limitDatas.size() > 0) {
                // position indexes limitDatas, which holds the same rows the list shows.
                String name = limitDatas.get(position).getName();
                L.i("name ===>"+name);
                Intent intent = new Intent(SwitchDetailActivity.this, SwitchLimitUpdateActivity.class);
                if (name.equals(getString(R.string.limit_mac_name))) {
                    intent.putExtra("mac", mac);
                    intent.putExtra("code", 0);
                    // Passes the shared StaticDatas.macName, not the macName field.
                    intent.putExtra("data1", StaticDatas.macName);
                    startActivity(intent);
                } else if (name.equals(getString(R.string.limit_mac_line1))) {
                    intent.putExtra("mac", mac);
                    intent.putExtra("nodeNo", "" + bfc.getNodeNo());
                    intent.putExtra("code", 1);
                    intent.putExtra("data1", bfc.getTitle());
                    startActivity(intent);
                } else if(name.equals(getString(R.string.limit_text4))){
                    channelSettingAction();
                } else if (name.equals(getString(R.string.limit_mac_glxe) + "（W）")) {
                    intent.putExtra("mac", mac);
                    intent.putExtra("nodeNo", "" + bfc.getNodeNo());
                    intent.putExtra("code", 2);
                    intent.putExtra("data1", bfc.getPwrH());
                    startActivity(intent);
                } else if (name.equals(getString(R.string.limit_mac_dy) + "（V）")) {
                    intent.putExtra("mac", mac);
                    intent.putExtra("nodeNo", "" + bfc.getNodeNo());
                    intent.putExtra("code", 3);
                    intent.putExtra("data1", bfc.getVolH());
                    // Voltage is the only limit that sends both bounds.
                    intent.putExtra("data2", bfc.getVolL());
                    startActivity(intent);
                } else if (name.equals(getString(R.string.limit_mac_dl) + "（A）")) {
                    intent.putExtra("mac", mac);
                    intent.putExtra("nodeNo", "" + bfc.getNodeNo());
                    intent.putExtra("code", 4);
                    intent.putExtra("data1", bfc.getCurH());
                    startActivity(intent);
                } else if (name.equals(getString(R.string.limit_mac_ldl) + "（mA）")) {
                    intent.putExtra("mac", mac);
                    intent.putExtra("nodeNo", "" + bfc.getNodeNo());
                    intent.putExtra("code", 5);
                    intent.putExtra("data1", bfc.getLkiH());
                    startActivity(intent);
                } else if (name.equals(getString(R.string.limit_mac_wd) + "（℃）")) {
                    intent.putExtra("mac", mac);
                    intent.putExtra("nodeNo", "" + bfc.getNodeNo());
                    intent.putExtra("code", 6);
                    intent.putExtra("data1", bfc.getTmpH());
                    startActivity(intent);
                } else if (name.equals(getString(R.string.limit_mac_bjsn))) {
                    // The alarm and trip rows open their own screens with the current flag value
                    // instead of the generic edit screen.
                    Intent s_intent = new Intent(SwitchDetailActivity.this, SwitchAlarmActivity.class);
                    s_intent.putExtra("mac", mac);
                    s_intent.putExtra("nodeNo", "" + bfc.getNodeNo());
                    s_intent.putExtra("enableAlarm", bfc.getEnableAlarm());
                    s_intent.putExtra("title", getString(R.string.limit_mac_bjsn));
                    startActivity(s_intent);
                } else if (name.equals(getString(R.string.limit_mac_tksn))) {
                    Intent s_intent = new Intent(SwitchDetailActivity.this, SwitchTripEnableActivity.class);
                    s_intent.putExtra("mac", mac);
                    s_intent.putExtra("nodeNo", "" + bfc.getNodeNo());
                    s_intent.putExtra("enableTrip", bfc.getEnableTrip());
                    s_intent.putExtra("title", getString(R.string.limit_mac_tksn));
                    startActivity(s_intent);
                }else if(name.equals(getString(R.string.limit_text5))){
                    remoteLockAction();
                }
            }
        }
    };

    /**
     * Turns the string readings into display rows. Most values are parsed as float and truncated
     * to int, while the A values are passed through unchanged. The rows are grouped into named
     * sections in totalMap for SwitchDetailAdapter. A value that fails to parse jumps to the outer
     * catch and leaves the screen unchanged.
     */
    private void showData(ChannelData res, String time){
        if(res!=null){
            try{
                String lineType=res.getLineType();
                String title=res.getTitle();
                boolean oc=res.isOc();
                binding.nameView.setText(title);
                binding.timeView.setText(time);

                String gAValue=res.getgA();
                String gVValue=res.getgV();
                String gWValue=res.getgW();
                String gLdValue=res.getgLd();
                if(gLdValue!=null&&gLdValue.length()>0){
                    // Truncates toward zero, e.g. "12.9" becomes "12".
                    gLdValue=""+(int) Float.parseFloat(gLdValue);
                }
                String gTValue=res.getgT();
                if(gTValue!=null&&gTValue.length()>0){
                    gTValue=""+(int) Float.parseFloat(gTValue);
                }

                if(gVValue!=null&&gVValue.length()>0){
                    gVValue=""+(int) Float.parseFloat(gVValue);
                }
                if(gWValue!=null&&gWValue.length()>0){
                    gWValue=""+(int) Float.parseFloat(gWValue);
                }

                // "###.000" prints a value below 1 without a leading zero, e.g. 0.856 becomes
                // ".856", which is why "0" is prepended below to give "0.856".
                DecimalFormat df =  new DecimalFormat( "###.000" );
                // About 1.732, used for the three-phase formula.
                float sqrt=Float.parseFloat(""+ Math.sqrt(3));
                // ratio of power to voltage times current, capped at 1
                String leakageRate="0";
                try{
                    float gW=Float.parseFloat(res.getgW());
                    if(gW>0){
                        float gV=Float.parseFloat(res.getgV());
                        float gA=Float.parseFloat(res.getgA());
                        if(gV>0&&gA>0){
                            float temp=0;
                            // For "380" or "180", the ratio is gW/(√3·gV·gA). For example, 1000 W,
                            // 380 V and 2 A give 1000/1316.3 ≈ 0.760. Other line types use
                            // gW/(gV·gA); for example, 1000 W, 220 V and 5 A give 0.909.
                            if(lineType!=null&&(lineType.equals("380")||lineType.equals("180"))) {
                                temp=gW/(sqrt * gV * gA);
                            }else{
                                temp=gW/(gV * gA);
                            }
                            // A ratio above 1 is shown as "1". A missing or non-numeric input is
                            // caught by the inner try and leaves "0".
                            if(temp>1){
                                leakageRate="1";
                            }else{
                                leakageRate="0"+df.format(temp);
                            }
                        }
                    }
                }catch(Exception e){
                }

                String aAValue=res.getaA();
                String aVValue=res.getaV();
                String aWValue=res.getaW();
                String aPFValue=res.getaPF();
                if(aVValue!=null&&aVValue.length()>0){
                    aVValue=""+(int) Float.parseFloat(aVValue);
                }
                if(aWValue!=null&&aWValue.length()>0){
                    aWValue=""+(int) Float.parseFloat(aWValue);
                }
                if(aPFValue!=null&&aPFValue.length()>0){
                    float bb=Float.parseFloat(aPFValue)*100;
                    // Scaled to a percentage, capped at 100 and rounded to one decimal. For
                    // example, "0.8567" gives 85.67, then 857/10 = 85.7, shown as "85.7"; "0.9"
                    // gives "90.0", which the replace shortens to "90".
                    aPFValue=""+ Math.round((bb>100?100:bb)*10)/10f;
                    aPFValue=aPFValue.replace(".0", "");
                }
                String aTValue=res.getaT();
                if(aTValue!=null&&aTValue.length()>0){
                    aTValue=""+(int) Float.parseFloat(aTValue);
                }
                String bAValue=res.getbA();
                String bVValue=res.getbV();
                String bWValue=res.getbW();
                String bPFValue=res.getbPF();
                if(bVValue!=null&&bVValue.length()>0){
                    bVValue=""+(int) Float.parseFloat(bVValue);
                }
                if(bWValue!=null&&bWValue.length()>0){
                    bWValue=""+(int) Float.parseFloat(bWValue);
                }
                if(bPFValue!=null&&bPFValue.length()>0){
                    float bb=Float.parseFloat(bPFValue)*100;
                    bPFValue=""+ Math.round((bb>100?100:bb)*10)/10f;
                    bPFValue=bPFValue.replace(".0", "");
                }
                String bTValue=res.getbT();
                if(bTValue!=null&&bTValue.length()>0){
                    bTValue=""+(int) Float.parseFloat(bTValue);
                }
                String cAValue=res.getcA();
                String cVValue=res.getcV();
                String cWValue=res.getcW();
                String cPFValue=res.getcPF();
                if(cVValue!=null&&cVValue.length()>0){
                    cVValue=""+(int) Float.parseFloat(cVValue);
                }
                if(cWValue!=null&&cWValue.length()>0){
                    cWValue=""+(int) Float.parseFloat(cWValue);
                }
                if(cPFValue!=null&&cPFValue.length()>0) {
                    float cc = Float.parseFloat(cPFValue) * 100;
                    cPFValue=""+ Math.round((cc>100?100:cc)*10)/10f;
                    cPFValue=cPFValue.replace(".0", "");
                }
                String cTValue=res.getcT();
                if(cTValue!=null&&cTValue.length()>0){
                    cTValue=""+(int) Float.parseFloat(cTValue);
                }
                String nAValue=res.getnA();
                String nTValue=res.getnT();
                if(nTValue!=null&&nTValue.length()>0){
                    nTValue=""+(int) Float.parseFloat(nTValue);
                }
                // Section name mapped to rows of {label, value, unit}.
                HashMap<String, ArrayList<String[]>> totalMap=new HashMap<String, ArrayList<String[]>>();
                ArrayList<String[]> listData;

                // Three-phase types get a line section plus A, B, C and neutral sections; all
                // other types get only the line section.
                if(lineType!=null&&(lineType.equals("380")||lineType.equals("180"))) {
                    String tags[]=new String[]{getString(R.string.realtime_tag3), getString(R.string.realtime_tag4), getString(R.string.realtime_tag5),
                            getString(R.string.realtime_tag6), getString(R.string.realtime_tag2), getString(R.string.realtime_tag7)};
                    // Parallel arrays: index i of tags, tags2 and units forms one row, and
                    // leakageRate goes last with an empty unit.
                    String tags2[]=new String[]{ gLdValue, gTValue, gAValue, gVValue, gWValue, leakageRate};
                    String units[]=new String[]{getString(R.string.realtime_unit3), getString(R.string.realtime_unit4),
                           getString(R.string.realtime_unit5), getString(R.string.realtime_unit6), getString(R.string.realtime_unit2), ""};
                    listData=new ArrayList<>();
                    for(int i=0;i< tags.length;i++){
                        listData.add(new String[]{tags[i], tags2[i], units[i]});
                    }

                    // With leakage flag 0, the first row (the gLd value) is dropped, leaving five
                    // rows.
                    if(res.getLeakageFlag()==0&&listData.size()>4){
                        listData.remove(0);
                    }
                    totalMap.put("线路数据", listData);

                    // A项
                    String[] tagsA=new String[]{getString(R.string.realtime_tag4), getString(R.string.realtime_tag5),
                            getString(R.string.realtime_tag6),getString(R.string.realtime_tag2), getString(R.string.realtime_tag7)};
                    // tags2 must follow the order of tagsA: the T, A, V, W and PF values.
                    tags2=new String[]{aTValue, aAValue, aVValue, aWValue, aPFValue};
                    String[] unitsA=new String[]{getString(R.string.realtime_unit4),  getString(R.string.realtime_unit5),
                            getString(R.string.realtime_unit6), getString(R.string.realtime_unit2), ""};
                    listData=new ArrayList<>();
                    // the last (power factor) entry of each phase is not listed
                    for(int i=0;i< tagsA.length-1;i++){
                        listData.add(new String[]{tagsA[i], tags2[i], unitsA[i]});
                    }
                    totalMap.put("A相数据", listData);

                    //B项
                    tags2=new String[]{bTValue, bAValue, bVValue, bWValue, bPFValue};
                    listData=new ArrayList<>();
                    // Phases B and C reuse tagsA and unitsA, so their value arrays must keep the
                    // same order.
                    for(int i=0;i< tagsA.length-1;i++){
                        listData.add(new String[]{tagsA[i], tags2[i], unitsA[i]});
                    }
                    totalMap.put("B相数据", listData);

                    //C项
                    tags2=new String[]{cTValue, cAValue, cVValue, cWValue, cPFValue};
                    listData=new ArrayList<>();
                    for(int i=0;i< tagsA.length-1;i++){
                        listData.add(new String[]{tagsA[i], tags2[i], unitsA[i]});
                    }
                    totalMap.put("C相数据", listData);

                    //零线
                    tags2=new String[]{nTValue, nAValue};
                    listData=new ArrayList<>();
                    // The neutral section reuses the first two labels and units of tagsA, the same
                    // ones paired with the T and A values of each phase.
                    for(int i=0;i< tags2.length;i++){
                        listData.add(new String[]{tagsA[i], tags2[i], unitsA[i]});
                    }
                    totalMap.put("零线数据", listData);
                }else{
                    String tags[]=new String[]{getString(R.string.realtime_tag3), getString(R.string.realtime_tag4), getString(R.string.realtime_tag5),
                            getString(R.string.realtime_tag6), getString(R.string.realtime_tag2), getString(R.string.realtime_tag7)};
                    String tags2[]=new String[]{ gLdValue, gTValue, gAValue, gVValue, gWValue, leakageRate};
                    String units[]=new String[]{getString(R.string.realtime_unit3), getString(R.string.realtime_unit4), getString(R.string.realtime_unit5),
                            getString(R.string.realtime_unit6), getString(R.string.realtime_unit2), ""};
                    listData=new ArrayList<>();
                    for(int i=0;i< tags.length;i++){
                        listData.add(new String[]{tags[i], tags2[i], units[i]});
                    }
                    if(res.getLeakageFlag()==0&&listData.size()>4){
                        listData.remove(0);
                    }
                    totalMap.put("线路数据", listData);
                }

                // The adapter is created once; later calls swap its datas, oc and addrName fields
                // and notify.
                if(adapter==null){
                    adapter=new SwitchDetailAdapter(this);
                    adapter.datas=totalMap;
                    adapter.oc=oc;
                    adapter.addrName=title;
                    binding.listView.setAdapter(adapter);
                }else{
                    adapter.datas=totalMap;
                    adapter.oc=oc;
                    adapter.addrName=title;
                    adapter.notifyDataSetChanged();
                }
            }catch(Exception e){}
        }
    }



    //远程锁操作
    public void remoteLockAction(){
        // Yes/no choice: option 0 sends "true", any other option sends "false". The loading dialog
        // opened here is closed by handler case 1001 or 1002.
        SmallDialog tpdialog= new SmallDialog();
        tpdialog.dialog(SwitchDetailActivity.this, getString(R.string.dialog_open_lock),
                getResources().getStringArray(R.array.yesAndNo));
        tpdialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick(){
            @Override
            public void ItemClick(int which, String name) {
                try{
                    dialog= Tooles.createLoadingDialog(SwitchDetailActivity.this, getString(R.string.s_waiting));
                    dialog.show();
                    IntefaceManager.sendRemoteSwitchLock(mac, ""+ addr, (which==0)?"true":"false", handler);
                }catch(Exception e){}
            }
        });
    }

    //通道联接设置
    public void channelSettingAction(){
        // When checkNetState returns 0, only a no-network toast is shown and the picker does not
        // open.
        if(Tooles.checkNetState(this)==0){
            ToastUtils.showTextToast(SwitchDetailActivity.this, getString(R.string.http_no_network));
            return;
        }
        showSelectTotalChannel();
    }

    private void showSelectTotalChannel(){
        // This local list shadows the field of the same name; the field is not changed.
        List<String> totalDatas=new ArrayList<>();
        if(realTimeData!=null&&realTimeData.getDatas()!=null&&realTimeData.getDatas().size()>0){
            for(int i=0;i<realTimeData.getDatas().size();i++){
                ChannelData rd=realTimeData.getDatas().get(i);
                // Channels with address -1 and this channel itself are not offered. The "into line"
                // option is always appended last, so the picker is never empty.
                if(rd.getAddr()!=-1&&addr!=rd.getAddr()){
                    totalDatas.add(rd.getTitle());
                }
            }
        }
        totalDatas.add(getString(R.string.limit_intoline));
        String[] dialogItem=totalDatas.toArray(new String[totalDatas.size()]);
        SmallDialog dd = new SmallDialog();
        dd.dialog(SwitchDetailActivity.this, getString(R.string.dialog_access_lines),
                dialogItem);
        dd.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick(){
            @Override
            public void ItemClick(int which, String name) {
                // Any loading dialog still open from an earlier action is closed once a choice is
                // made.
                showtotalChannelDialog(name);
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });
    }

    private void showtotalChannelDialog(final String title){
        // bfc is non-null here, because the picker is reached only through a row click, which
        // requires bfc.
        String nameTitle=bfc.getTitle();
        // Built as the selection text, this channel's title, the yes string, the chosen title and
        // "？".
        String message=getString(R.string.dialog_selection)+nameTitle+getString(R.string.dialog_yes)+
                title+"？";
        SmallDialog dd = new SmallDialog();
        dd.createBoxDialog(SwitchDetailActivity.this,getString(R.string.dialog_tip), message);
        dd.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick(){
            @Override
            public void qr() {
                dialog= Tooles.createLoadingDialog(SwitchDetailActivity.this, getString(R.string.s_waiting));
                dialog.show();

                // Stays -1 when "into line" is chosen. Otherwise the address comes from the
                // channel list the picker was built from (totalTitle is keyed by title plus address).
                int gatherAddr = -1;
                try {
                    if(realTimeData!=null&&!title.equals(getString(R.string.limit_intoline))) {
                        for(ChannelData rd:realTimeData.getDatas()){
                            // Uses the same filter as the picker; if two channels share a title,
                            // the first in the list is used.
                            if(rd.getAddr()!=-1&&addr!=rd.getAddr()&&title.equals(rd.getTitle())){
                                gatherAddr = rd.getAddr();
                                break;
                            }
                        }
                    }
                }catch (Exception e){}

                // For example, wiring channel 3 into channel 5 sends value1=3 and value2=5;
                // choosing into-line sends value2=-1.
                FormBody.Builder  formbulider = new FormBody.Builder();
                formbulider.add("Content-Type", "application/json");
                formbulider.add("cmd", "SETWIRING");
                formbulider.add("mac", mac);
                formbulider.add("value1", ""+addr);
                formbulider.add("value2", ""+gatherAddr);

                // The reply arrives as message 1001 or 1002, which closes the loading dialog.
                IntefaceManager.sendLimit(formbulider, handler);
            }

            @Override
            public void qx() {
            }

        });
    }



}
