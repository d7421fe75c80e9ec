/*
 * Shows the channel addresses available for the device given by the "mac" extra and lets the user
 * tick any number of them, returning the ticked set to the caller. initview wires a swipe-refresh
 * list over the shared datas list and starts a fetch; IntefaceManager.sendEffectAddr is given that
 * list and the handler. handlerMessage, for message 4, ticks rows named in the intent's
 * channelAddr, then refreshes the adapter and the loading and empty views. Every tap toggles one
 * row and rewrites the activity result, so the caller gets the latest selection whenever the
 * screen closes.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.databinding.ActChannelBinding;
import com.zalnovex.adapter.BaseRecyclerAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.EffectAddr;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListChannelActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActChannelBinding _Binding;
    private BaseRecyclerAdapter adapter=null;
    /**
     * The same list object goes to the adapter and to sendEffectAddr, so it is cleared and changed
     * in place rather than reassigned.
     */
    private List<EffectAddr> datas= new ArrayList<>();
    private String mac="";
    /**
     * Addresses from the launching intent; used only to pre-tick rows, and taps on rows never
     * change this field.
     */
    private String channelAddr="";

    private HandlerUtil.HandlerMessage handler;
    @Override
    public void handlerMessage(Message msg) {
        // Message 4 is the only message this screen acts on.
        if(msg.what==4) {
            try {
                if(datas!=null&&datas.size()>0){
                    if(channelAddr!=null&&channelAddr.length()>0){
                        // Tooles.StringToList turns channelAddr into the addresses to match; any
                        // row whose getAddr equals one of them is ticked. Ticks are only ever set
                        // here, never cleared.
                        List<String> checkAddr=Tooles.StringToList(channelAddr);
                        for(int p=0;p<datas.size();p++){
                            String iiAddr=datas.get(p).getAddr();
                            for (int i=0;i<checkAddr.size();i++){
                                if(iiAddr.equals(checkAddr.get(i))){
                                    datas.get(p).setCheck(true);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
            // Runs whether or not the marking above threw, so the overlay and refresh spinner stop
            // whenever message 4 arrives.
            _Binding.rlLoading.setVisibility(View.GONE);
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
            _Binding.refreshLayout.setRefreshing(false);
            // The empty-state text is toggled on the list size after the reply, including when the
            // fetch produced no rows.
            if (datas==null||datas.size() < 1){
                _Binding.tvNodata.setVisibility(View.VISIBLE);
            }else {
                _Binding.tvNodata.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding= DataBindingUtil.setContentView(this,R.layout.act_channel);
        StatusBarUtil.setStatusBarLightMode(this,Color.WHITE);
        handler=new HandlerUtil.HandlerMessage(this);

        mac=getIntent().getStringExtra("mac");
        channelAddr=getIntent().getStringExtra("channelAddr");

        initview();
        // Registered with SysApplication here and removed again in onDestroy; the two calls stay
        // paired.
        SysApplication.getInstance().addActivity(this);
    }

    private void initview(){
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        // The spinner stays visible until handlerMessage calls setRefreshing(false).
        _Binding.refreshLayout.setRefreshing(true);
        _Binding.refreshLayout.setLoading(false);
        Map<Integer,Integer> layoutIds= new HashMap<>();
        layoutIds.put(R.layout.item_channellist,1);
        adapter=new BaseRecyclerAdapter(ListChannelActivity.this,datas,layoutIds);
        _Binding.rvList.setAdapter(adapter);
        _Binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickLitenter(itemClickLitener);
        _Binding.rvList.setFocusable(false);
        // The first fetch shows the full loading overlay; refreshes later skip it because the
        // spinner is already showing.
        getDatas(true);
    }

    private void getDatas(boolean isShowLoading){
        if(isShowLoading){
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        IntefaceManager.sendEffectAddr(mac,datas,handler);
    }

    RvOnItemClickLitener itemClickLitener=new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int pos) {
            try {
                if(datas!=null&&datas.size()>0) {
                    // pos indexes datas directly; an exception from a bad index is swallowed by
                    // the catch, leaving ticks and the result unchanged.
                    EffectAddr model=datas.get(pos);
                    if (model.isCheck()) {
                        model.setCheck(false);
                        datas.set(pos, model);
                    } else {
                        model.setCheck(true);
                        datas.set(pos, model);
                    }
                    adapter.notifyDataSetChanged();
                    // This local shadows the field, so the field keeps the value from the intent.
                    String channelAddr="";
                    String channelName="";
                    // Rebuilt in list order from every ticked row: rows with addr "2"/title "Hall"
                    // and addr "7"/title "Lobby" give "2,7" and "Hall,Lobby"; with nothing ticked
                    // both stay empty strings.
                    for(EffectAddr addr:datas){
                        if(addr.isCheck()){
                            if(channelAddr.length()<1){
                                channelAddr=addr.getAddr();
                                channelName=addr.getTitle();
                            }else {
                                channelAddr+=","+addr.getAddr();
                                channelName+=","+addr.getTitle();
                            }
                        }
                    }
                    L.i("channelAddr===>"+channelAddr+"------channelName===>"+channelName);
                    Intent intent = new Intent();
                    intent.putExtra("channelAddr", channelAddr);
                    intent.putExtra("channelName", channelName);
                    // Result code 100 is set without finishing, so each tap overwrites the
                    // previous result and closing the screen delivers the last one.
                    setResult(100, intent);
                }
            } catch (Exception e) {
            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The list is emptied and the adapter told before fetching, so the RecyclerView never
            // binds rows that were removed.
            datas.clear();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
            getDatas(false);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so handlerMessage does not touch this activity's views after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }
}
