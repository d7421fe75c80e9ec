/*
 * Shows a device's channel values in a two-column grid. Above the grid, a valve panel shows the
 * state taken from the first item's detect value, with a button to send an open or close command.
 * getDatas always calls sendHuaxuChannel, which fills the shared datas list. Handler code 1
 * refreshes the list and sets the panel, code 2 only clears the loading indicators, and code 3
 * closes the waiting dialog after a valve command. valveAction asks for confirmation, then shows a
 * loading dialog and calls postValve.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.adapter.RealLoopAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.RealLoopData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 说明：实时回路数据列表页面，并显示阀门的状态以及控制阀门的按钮
 */
public class RealLoopValveActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private String mac="";
    /**
     * Command for the next valve request, "0" or "1". It is set in valveAction and read on
     * confirm.
     */
    private String state="0";
    private int equipmentType=0;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvList;
    private RelativeLayout rlLoading;
    private TextView tvValve;
    private LinearLayout llValve;
    private ImageView imgValve;
    private HandlerUtil.HandlerMessage handler;
    /**
     * Waiting dialog created in the confirm callback and dismissed by handler code 3.
     */
    private Dialog dialog=null;
    /**
     * Shared with the adapter and sendHuaxuChannel; item 0's detect value drives both the valve
     * panel and the command.
     */
    private List<RealLoopData> datas=new ArrayList<>();
    private RealLoopAdapter adapter;
    /**
     * A swipe reloads without the full-screen overlay.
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
            case 1://查询通道值的回调
                // adapter is created in initView before the first query, so it is not null here.
                adapter.notifyDataSetChanged();
                rlLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                //显示控制阀门的状态
                if(datas!=null&&datas.size()>0){
                    // Only the first item is checked. Example: "0" shows the closed text and icon,
                    // and "1" shows the open ones. Any other value, such as "2", hides the panel,
                    // and so does an empty list.
                    String value=datas.get(0).getDetectValue();
                    L.i("阀门状态：："+value);
                    //当阀门状态为0 时显示为闭阀状态
                    if (value.equals("0")) {
                        llValve.setVisibility(View.VISIBLE);
                        tvValve.setText(getString(R.string.mac_bf));
                        imgValve.setBackgroundResource(R.mipmap.ic_close_valve);
                    }else if(value.equals("1")){
                        llValve.setVisibility(View.VISIBLE);
                        tvValve.setText(getString(R.string.mac_kf));
                        imgValve.setBackgroundResource(R.mipmap.ic_open_valve);
                    }
                    else {
                        llValve.setVisibility(View.GONE);
                    }
                }else{
                    llValve.setVisibility(View.GONE);
                }
                break;
            // Code 2 only clears the indicators; the list and the valve panel keep their previous
            // state.
            case 2:
                rlLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            // Code 3 closes the waiting dialog and shows the reply text if one came with it.
            case 3:
                if(dialog!=null)
                    dialog.dismiss();
                if(msg.obj!=null){
                    ToastUtils.showTextToast(this,(String) msg.obj);
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realloop_valve);
        // The handler is created before initView because initView starts the first query.
        handler=new HandlerUtil.HandlerMessage(this);
        mac=getIntent().getStringExtra("mac");
        equipmentType=getIntent().getIntExtra("equipmentType",15);
        initView();
    }

    protected void initView() {
        swipeRefreshLayout=(SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(onRefresh);
        rvList=(RecyclerView) findViewById(R.id.rvList);
        rlLoading=(RelativeLayout)findViewById(R.id.rlLoading);
        imgValve=(ImageView)findViewById(R.id.imgValve);
        tvValve=(TextView)findViewById(R.id.tvValve);
        llValve=(LinearLayout)findViewById(R.id.llValve);
        //定义布局样式
        adapter=new RealLoopAdapter(this,datas);
        rvList.setLayoutManager(new GridLayoutManager(this,2));
        rvList.setAdapter(adapter);
        // The first load shows the overlay, which codes 1 and 2 hide.
        getDatas(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag is not cleared here. Each resume while it is set reloads with the
        // overlay, including the first resume after onCreate.
        if(StaticDatas.isRefresh)
            getDatas(true);
    }

    private void getDatas(boolean isLoad){
        if(isLoad)
            rlLoading.setVisibility(View.VISIBLE);
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("Content-Type","application/json");
        builder.add("mac",mac);
        IntefaceManager.sendHuaxuChannel(builder,datas,handler);
    }

    /**
     * 控制阀门
     * @param command 0-关，1-开
     */
    private void postValve(String command){
        // The form carries mac and command; the reply arrives through the handler as code 3.
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("Content-Type","application/json");
        builder.add("mac",mac);
        builder.add("command",command);
        IntefaceManager.sendValveControl(builder,handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages, so no callback touches views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    //控制阀门
    public void valveAction(View view){
        // With no data the button does nothing, and no toast appears.
        if(datas!=null&&datas.size()>0) {
            String title="";
            // Example: detect value "0" sets state "0" with the close prompt; any other value sets
            // "1" with the open prompt.
            if(datas.get(0).getDetectValue().equals("0")) {
                state = "0";
                title = "您确定要闭阀?";
            }else {
                state = "1";
                title = "您确定要开阀?";
            }
            // This local SmallDialog hides the dialog field, so the callback writes
            // RealLoopValveActivity.this.dialog.
            SmallDialog dialog = new SmallDialog();
            dialog.createBoxDialog(this, getString(R.string.dialog_tip), title);
            dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    // The waiting dialog is shown before the request is sent, so handler code 3
                    // has a dialog to dismiss.
                    RealLoopValveActivity.this.dialog = Tooles.createLoadingDialog(RealLoopValveActivity.this, getString(R.string.s_waiting));
                    RealLoopValveActivity.this.dialog.show();
                    postValve(state);
                }

                // Cancel sends nothing and leaves state unchanged.
                @Override
                public void qx() {

                }
            });
        }
    }
}
