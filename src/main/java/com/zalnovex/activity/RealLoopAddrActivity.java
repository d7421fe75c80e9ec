/*
 * Shows a device's loop readings one node at a time, in a two-column grid. At start only the
 * device's valid addresses are requested. Handler code 4 turns those addresses into popup names,
 * selects the first node and starts the loop query. Code 3 refreshes the grid after loops arrive,
 * and code 2 only clears the indicators. Choosing another popup entry changes nodeId and reloads.
 * The configure button opens the setup screen for the current type once loops exist.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.databinding.ActRealloopBinding;
import com.zalnovex.adapter.RealLoopAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener2;
import com.zalnovex.model.EffectAddr;
import com.zalnovex.model.RealLoopData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class RealLoopAddrActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActRealloopBinding binding;
    private String mac="";
    private HandlerUtil.HandlerMessage handler;
    /**
     * Popup names in the same order as eaDatas. The array stays null until code 4 brings a
     * non-empty list, and until then addrAction shows a no-data toast instead of a popup.
     */
    private String[] popupDatas=null;
    private List<RealLoopData> datas=new ArrayList<>();
    /**
     * Passed to sendEffectAddr and read when handler code 4 arrives.
     */
    private List<EffectAddr> eaDatas=new ArrayList<>();//有效的地址数据
    private RealLoopAdapter adapter;
    /**
     * Node sent by getDatas. It starts at "1" and is replaced by the first valid address in code
     * 4, or by the user's popup choice.
     */
    private String nodeId="1";
    /**
     * Defaults to 11 when the extra is missing; it is passed to sendFindAndNode and to the setup
     * screen.
     */
    private int equipmentType=11;
    SwipeRefreshLayout.OnRefreshListener onRefresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getDatas(false);
        }
    };
    /**
     * Reused buffer for the address row's on-screen position, used to size the popup.
     */
    private int[] location=new int[2];
    ListPopupListener2 popupListener =new ListPopupListener2(){
        @Override
        public void onPopupListener(TextView textView, int pos) {
            // pos indexes eaDatas, which lines up with popupDatas because both were built in the
            // same order.
            nodeId=eaDatas.get(pos).getNodeId();
            getDatas(true);
        }
    };
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 3://查询回路的回调
                // adapter is created in initView before any request is sent, so it is not null
                // here.
                adapter.notifyDataSetChanged();
                binding.rlLoading.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                break;
            case 2:
                binding.rlLoading.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                break;
            case 4://查询有效的地址回调
                // Example: with two addresses, popupDatas gets two names, the label shows the
                // first, and that node's loops are loaded. With none, the label is cleared and no
                // loop query starts, so datas keeps its earlier contents.
                if(eaDatas!=null&&eaDatas.size()>0){
                    popupDatas=new String[eaDatas.size()];
                    for(int i=0;i<eaDatas.size();i++){
                        popupDatas[i]=eaDatas.get(i).getNodeName();
                    }
                    binding.tvLine.setText(eaDatas.get(0).getNodeName());
                    nodeId=eaDatas.get(0).getNodeId();
                    getDatas(true);
                }else{
                    binding.tvLine.setText("");
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding exposes the layout's views as binding fields, which replace findViewById
        // throughout.
        binding=DataBindingUtil.setContentView(this,R.layout.act_realloop);
        handler=new HandlerUtil.HandlerMessage(this);
        mac=getIntent().getStringExtra("mac");
        equipmentType=getIntent().getIntExtra("equipmentType",11);
        initView();
    }

    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        binding.refreshLayout.setOnRefreshListener(onRefresh);
        // The address row is made visible here; the same act_realloop layout is also used by
        // RealLoopActivity.
        binding.rlLine.setVisibility(View.VISIBLE);
        adapter=new RealLoopAdapter(this,datas);
        binding.rvList.setLayoutManager(new GridLayoutManager(this,2));
        binding.rvList.setAdapter(adapter);
        try{
            if(StaticDatas.accountData!=null) {
                if (StaticDatas.accountData.isParameter())
                    binding.ibConfigure.setVisibility(View.VISIBLE);
                else
                    binding.ibConfigure.setVisibility(View.GONE);
            }
        }catch (Exception e){
            binding.ibConfigure.setVisibility(View.GONE);
        }
        // Loops are not queried at start; the first loop query follows from handler code 4.
        getAddrDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the current nodeId, which is still "1" until addresses arrive, and without
        // the overlay.
        if(StaticDatas.isRefresh)
            getDatas(false);
    }

    private void getAddrDatas(){
        //查询有效地址
        IntefaceManager.sendEffectAddr(mac,eaDatas,handler);
    }
    //根据所选地址查询所有的回路
    private void getDatas(boolean isLoad){
        // The overlay shown here is hidden by handler code 3 or code 2.
        if(isLoad)
            binding.rlLoading.setVisibility(View.VISIBLE);
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("Content-Type","application/json");
        builder.add("mac",mac);
        builder.add("nodeId",nodeId);
        IntefaceManager.sendFindAndNode(equipmentType,builder,datas,handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    //点击配置
    public void configureAction(View view){
        // Setup opens only after loops are loaded; otherwise a no-device toast appears.
        if(datas!=null&&datas.size()>0) {
            Intent intent=new Intent(this, TslSetupWSDActivity.class);
            intent.putExtra("mac",mac);
            intent.putExtra("equipmentType",equipmentType);
            startActivity(intent);
        }
        else
            ToastUtils.showTextToast(this,getString(R.string.s_no_device));
    }

    //选择地址
    public void addrAction(View view){
        if(popupDatas!=null&&popupDatas.length>0) {
            binding.rlLine.getLocationOnScreen(location);
            // The popup height is the space below the address row. Example: with view height 1800,
            // row top 300, status bar 60 and row height 100, the height is 1800 - 300 + 60 - 100 =
            // 1460.
            int height=binding.llAllView.getHeight()-location[1]+Tooles.getStatusHeight(this)-binding.rlLine.getHeight();
            ListPopupWindow popupWin=new ListPopupWindow(this,view,height,binding.tvLine,binding.ivLine,popupDatas);
            popupWin.setListPopupListener(popupListener);
            popupWin.show();
        }else
            ToastUtils.showTextToast(this,getString(R.string.s_no_data));
    }
}
