/*
 * Shows the live loop readings of one device, named by the "mac" extra. The "equipmentType" extra
 * decides which list adapter, item layout, grid or linear arrangement and query call are used.
 * getDatas sends a form request through IntefaceManager, passing the shared datas list and the
 * handler. When handler code 3 arrives, handlerMessage refreshes whichever adapter was built and
 * hides the loading overlay and the refresh spinner. The same handler also takes the replies to
 * valve commands: onOffValve asks for confirmation in a dialog, then postValve sends the command.
 * configureAction opens one of three setup screens, chosen by type.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.adapter.BaseRecyclerAdapter;
import com.zalnovex.adapter.RealLoopDqhzAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.RealLoopData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 说明：实时回路的数据列表页面
 */
public class RealLoopActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private String mac="";
    /**
     * Command string for the next valve request: "0" when the first item reports switched on, "1"
     * otherwise. It is set in onOffValve and read only when the user confirms.
     */
    private String stateValve="0";
    /**
     * Defaults to 0 when the extra is missing. Type 0 takes every fallback path:
     * BaseRecyclerAdapter with an empty layout map, sendQueryNorDqhz for the query, and
     * TslSetupSWYQActivity for setup.
     */
    private int equipmentType=0;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvList;
    private RelativeLayout rlLoading;
    private TextView tvNodata;
    private HandlerUtil.HandlerMessage handler;
    /**
     * Waiting dialog shown while a valve command is pending; handler codes 20 and 21 dismiss it.
     * It is a different object from the local SmallDialog created in onOffValve.
     */
    private Dialog dialog=null;
    /**
     * The same list is given to the adapter and to every IntefaceManager query call, and handler
     * code 3 only notifies the adapter. Keep this one list object rather than assigning a new one.
     */
    private List<RealLoopData> datas=new ArrayList<>();
    /**
     * Only one of adapter and dqhzAdapter is ever created: dqhzAdapter for type 3 and adapter for
     * every other type. The other one stays null, which is why both are null-checked before use.
     */
    private BaseRecyclerAdapter adapter;
    private RealLoopDqhzAdapter dqhzAdapter;
    /**
     * A swipe reloads without the full-screen overlay, because the swipe spinner already shows
     * progress.
     */
    SwipeRefreshLayout.OnRefreshListener onRefresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getDatas(false);
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            // Query result: notify the adapter that exists for this type, then show the
            // empty-state text when the list is empty or null.
            case 3://查询数据的回调
                if(equipmentType==3){
                    if(dqhzAdapter!=null)
                        dqhzAdapter.notifyDataSetChanged();
                }else{
                    if(adapter!=null)
                        adapter.notifyDataSetChanged();
                }
                if(datas==null || datas.size()<1)
                    tvNodata.setVisibility(View.VISIBLE);
                else
                    tvNodata.setVisibility(View.GONE);
                // Both indicators are cleared because a reload may have started from initView or
                // onResume (overlay) or from a swipe (spinner).
                rlLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            // Code 20 closes the waiting dialog and shows the message text if one came with it;
            // with a null obj no toast appears.
            case 20:
                if(dialog!=null)
                    dialog.dismiss();
                if(msg.obj!=null){
                    ToastUtils.showTextToast(this,(String) msg.obj);
                }
                break;
            // Code 21 works like 20, but falls back to the no-network string when no message text
            // arrives.
            case 21:
                if(dialog!=null)
                    dialog.dismiss();
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.http_no_network));
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realloop);
        StatusBarUtil.setStatusBarLightMode(this,Color.WHITE);
        // The handler must exist before initView runs, because initView ends with getDatas, which
        // passes the handler to the request.
        handler=new HandlerUtil.HandlerMessage(this);
        mac=getIntent().getStringExtra("mac");
        equipmentType=getIntent().getIntExtra("equipmentType",0);
        initView();
    }

    protected void initView() {
        swipeRefreshLayout=(SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(onRefresh);
        rvList=(RecyclerView) findViewById(R.id.rvList);
        rlLoading=(RelativeLayout)findViewById(R.id.rlLoading);
        tvNodata=(TextView)findViewById(R.id.tvNodata);
        // Type 3 gets its own adapter in a plain linear list and skips the layout map below.
        if(equipmentType==3){
            dqhzAdapter=new RealLoopDqhzAdapter(this,datas);
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.setAdapter(dqhzAdapter);
        }else{
            //定义布局样式
            final Map<Integer,Integer> layoutIds=new HashMap<>();
            // The map holds a single item layout id mapped to 1. Types 10, 12 and 13 share the
            // same layout, and any type not matched here leaves the map empty.
            if(equipmentType==4 || equipmentType==5)
                layoutIds.put(R.layout.item_realloop_swsy,1);
            else if(equipmentType==6 || equipmentType==7)
                layoutIds.put(R.layout.item_realloop_ywqt,1);
            else if(equipmentType==10 || equipmentType==13)
                layoutIds.put(R.layout.item_realloop_zac,1);
            else if(equipmentType==12)
                layoutIds.put(R.layout.item_realloop_zac,1);
            else if(equipmentType==14)
                layoutIds.put(R.layout.item_realloop_gzd,1);
            else if(equipmentType==11)
                layoutIds.put(R.layout.item_realloop_wsd,1);
            else if(equipmentType==15)
                layoutIds.put(R.layout.item_realloop_znsb,1);
            adapter=new BaseRecyclerAdapter(this,datas,layoutIds);
            rvList.setAdapter(adapter);
            //这些设备类型以两列网格显示
            if(equipmentType==10
                    || equipmentType==13
                    || equipmentType==12)
                rvList.setLayoutManager(new GridLayoutManager(this,2));
            else
                rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.setFocusable(false);
        }
        ImageButton ibConfigure=(ImageButton)findViewById(R.id.ibConfigure);
        L.i("equipmentType："+"："+"："+equipmentType);
        // The button keeps its layout visibility unless account data exists: parameter permission
        // shows it, and its absence hides it. Types 10, 12, 13 and 15 then hide it in any case.
        // Any exception thrown in this block also hides it.
        try{
            if(StaticDatas.accountData!=null) {
                if (StaticDatas.accountData.isParameter())
                    ibConfigure.setVisibility(View.VISIBLE);
                else
                    ibConfigure.setVisibility(View.GONE);
            }
            //这些设备类型不显示配置按钮
            if(equipmentType==10
                    || equipmentType==12
                    || equipmentType==13
                    || equipmentType==15)
                ibConfigure.setVisibility(View.GONE);
        }catch (Exception e){
            ibConfigure.setVisibility(View.GONE);
        }
        // The first load shows the full-screen overlay.
        getDatas(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StaticDatas.isRefresh is a shared flag that is read here but not cleared. Every resume
        // while it is set reloads with the overlay. That includes the resume right after onCreate,
        // so a set flag sends a second query on first open.
        if(StaticDatas.isRefresh)
            getDatas(true);
    }

    /**
     * isLoad true shows the overlay. In this activity only handler code 3 hides it again.
     */
    private void getDatas(boolean isLoad){
        if(isLoad)
            rlLoading.setVisibility(View.VISIBLE);
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("Content-Type","application/json");
        builder.add("mac",mac);
        // Each type branch calls its own IntefaceManager method with the form, datas and handler.
        // Types 10 and 13 also pass the type itself.
        if(equipmentType==4 || equipmentType==5){
            IntefaceManager.sendQueryTlink(builder, datas, handler);
        }else if(equipmentType==6 || equipmentType==7){
            IntefaceManager.sendQueryForsafe(builder,datas,handler);
        }else if(equipmentType==10 || equipmentType==13){
            IntefaceManager.sendFindZac(builder, equipmentType, datas, handler);
        }else if(equipmentType==12){
            //使用：cid
            builder.add("cid",mac);
            // Type 12 also sends mac again as "cid", plus the fixed type list "3,22".
            builder.add("type","3,22");
            IntefaceManager.sendChtqdqMeter(builder,datas,handler);
        }else if(equipmentType==11 || equipmentType==14){
            // Types 11 and 14 always query node "1" here; RealLoopAddrActivity lets the user
            // choose the node.
            builder.add("nodeId","1");
            IntefaceManager.sendFindAndNode(equipmentType,builder,datas,handler);
        }else if(equipmentType==15){
            IntefaceManager.sendHuaxuChannel(builder,datas,handler);
        }else{
            IntefaceManager.sendQueryNorDqhz(this,builder,0,datas,handler);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages, so no callback touches views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public void configureAction(View view){
        // Setup opens only after data has loaded; otherwise a no-device toast appears. Type 3 goes
        // to TslSetupActivity with mac only. Types 11 and 14 go to TslSetupWSDActivity, and all
        // others to TslSetupSWYQActivity; both of these also receive the type.
        if(datas!=null&&datas.size()>0) {
            if(equipmentType==3){
                Intent intent = new Intent(this, TslSetupActivity.class);
                intent.putExtra("mac",mac);
                startActivity(intent);
            }else if(equipmentType==11 || equipmentType==14){
                Intent intent = new Intent(this, TslSetupWSDActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("equipmentType",equipmentType);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, TslSetupSWYQActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("equipmentType",equipmentType);
                startActivity(intent);
            }
        }
        else
            ToastUtils.showTextToast(this,getString(R.string.s_no_device));
    }

    //控制阀门
    public void onOffValve(View view){
        // Only the generic adapter is refreshed here; for type 3 it is null, so nothing is
        // refreshed.
        if(adapter!=null)
            adapter.notifyDataSetChanged();
        String title="";
        if(datas!=null&&datas.size()>0) {
            // Example: if the first item reports switched on, stateValve becomes "0" and the close
            // prompt appears, so confirming sends command "0". With an empty list the method does
            // nothing.
            if(datas.get(0).isSwitch()) {
                stateValve = "0";
                title = "您确定要闭阀?";
            }else {
                stateValve = "1";
                title = "您确定要开阀?";
            }
            // This local SmallDialog hides the dialog field, which is why the confirm callback
            // writes RealLoopActivity.this.dialog.
            SmallDialog dialog = new SmallDialog();
            dialog.createBoxDialog(this, getString(R.string.dialog_tip), title);
            dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    // The waiting dialog is shown before the request is sent, so handler codes 20
                    // and 21 have a dialog to dismiss.
                    RealLoopActivity.this.dialog = Tooles.createLoadingDialog(RealLoopActivity.this, getString(R.string.s_waiting));
                    RealLoopActivity.this.dialog.show();
                    // stateValve is read at confirm time, so it holds the value set when this
                    // prompt opened, unless onOffValve ran again in between.
                    postValve(stateValve);
                }

                @Override
                public void qx() {

                }
            });
        }
    }

    /**
     * 控制阀门
     * @param command 0-关，1-开
     */
    private void postValve(String command){
        // command is "0" or "1" as set in onOffValve; the reply comes back through the handler.
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("Content-Type","application/json");
        builder.add("mac",mac);
        builder.add("command",command);
        IntefaceManager.sendValveControl(builder,handler);
    }

}
