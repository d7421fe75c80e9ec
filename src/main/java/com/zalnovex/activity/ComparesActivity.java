/*
 * Shows a paged list of compare configurations fetched from a server, with pull-to-refresh,
 * load-more, add, open and delete actions. Every request goes through IntefaceManager with the
 * HandlerUtil handler, and replies come back to handlerMessage keyed by msg.what: 1 carries a page
 * of data, 2 a successful delete, 3 a failed delete. currentPage is the shared state. Refresh, a
 * successful delete and the "nupdate.compare.setting" broadcast reset it to 1 so the next reply
 * replaces the list, while load-more increments it so the reply is appended. The receiver is
 * registered in onCreate and unregistered in onDestroy, where queued handler messages are also
 * dropped.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.adapter.ComparesAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.CompareData;
import com.zalnovex.model.UptownCompareData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.CustomDialog;

public class ComparesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoListView.OnLoadListener, HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private ComparesAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AutoListView listView;
    /**
     * Page counter sent with each request; a reply while it is 1 replaces the list, any later page
     * is appended.
     */
    private int currentPage=1;
    private LinearLayout loadingView;

    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compares);
        // The handler must exist before getDatas runs below, because it is the target for the
        // reply.
        handler =new HandlerUtil.HandlerMessage(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        listView = (AutoListView) findViewById(R.id.list);
        loadingView=(LinearLayout) findViewById(R.id.loadingbg);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        adapter = new ComparesAdapter(this);
        listView.setAdapter(adapter);
        // The first load passes true, so with currentPage at 1 the full-screen loading view is
        // shown.
        getDatas(true);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("nupdate.compare.setting");
        myBroadcastRecive = new MyBroadcastReciver();
        // The receiver reloads page 1 whenever the "nupdate.compare.setting" broadcast arrives
        // while this activity is alive.
        registerReceiver(myBroadcastRecive, intentFilter);

        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(myBroadcastRecive!=null){
            unregisterReceiver(myBroadcastRecive);
        }
        // Dropping queued messages keeps handlerMessage from touching views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onLoad(View view) {
        // The counter is advanced before the request, so from page 2 the next call asks for page
        // "3".
        currentPage++;
        getDatas(false);
    }

    @Override
    public void onRefresh() {
        currentPage=1;
        // Refresh passes false because the swipe spinner already shows progress instead of the
        // overlay.
        getDatas(false);
    }

    private void getDatas(boolean showLoading){
        // The overlay appears only for a first-page load that asks for it; later pages rely on the
        // list footer.
        if(currentPage==1&&showLoading){
            loadingView.setVisibility(View.VISIBLE);
        }
        // The page number goes out as a string, and the result arrives later as message what 1.
        IntefaceManager.sendCompareConfig(currentPage+"",handler);
    }

    public void backAction(View view){
        finish();
    }

    public void addAction(View view){
        Intent intent = new Intent(this, CompareSettingActivity.class);
        startActivity(intent);
    }

    public void itemClickAction(View view){
        // The row's tag is expected to hold its CompareData; a view without one does nothing.
        CompareData data= (CompareData) view.getTag();
        if(data!=null){
            Intent intent = new Intent(this, CompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Data", data);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void deleteAction(View view){
        // The tag holds the record id as a string; a null or empty id skips the confirmation
        // dialog.
        final String autoid= (String) view.getTag();
        if(autoid!=null&&autoid.length()>0){
            CustomDialog.Builder builder=new CustomDialog.Builder(this);
            builder.setTitle(R.string.dialog_message);
            builder.setMessage(R.string.dialog_delete_power_theft_configuration);
            builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The outer class's dialog field is set explicitly because the listener's
                    // dialog parameter shadows it; handlerMessage dismisses this field on results
                    // 2 and 3.
                    ComparesActivity.this.dialog = Tooles.createLoadingDialog(ComparesActivity.this, getString(R.string.dialog_wait_moment));
                    ComparesActivity.this.dialog.show();
                    IntefaceManager.sendDeleteCompare(autoid, handler);
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // On page 1 the list scrolls to the top and is cleared first so a reload does not
                // duplicate rows.
                if(currentPage==1){
                    listView.smoothScrollToPosition(0);//滚动到顶部
                    adapter.datas.clear();
                }
                boolean isHaveDatas=false;
                UptownCompareData uptownCompareData= (UptownCompareData) msg.getData().getSerializable("Data");
                if(uptownCompareData!=null
                        &&uptownCompareData.getDatas().size()>0){
                    adapter.datas.addAll(uptownCompareData.getDatas());
                    // More pages are enabled while the loaded count differs from a nonzero total;
                    // e.g. total 25 with 10 loaded enables load-more, at 25 it is disabled, and an
                    // empty page leaves it false.
                    if(adapter.datas.size()!=uptownCompareData.getTotal()&&uptownCompareData.getTotal() !=0){
                        isHaveDatas=true;
                    }
                }
                // Ending the footer's loading state before setLoadEnable lets the list accept the
                // next load-more.
                listView.onLoadComplete();
                listView.setLoadEnable(isHaveDatas, true);
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 2:
                if(this.dialog!=null){
                    this.dialog.dismiss();
                }
                ToastUtils.showCenterViewToast(this,getString(R.string.toast_delete_success),0);
                // After a delete the list reloads from page 1 with the overlay, so the removed row
                // disappears.
                currentPage =1;
                getDatas(true);
                break;
            case 3:
                if(this.dialog!=null){
                    this.dialog.dismiss();
                }
                ToastUtils.showCenterViewToast(this,getString(R.string.toast_delete_failure),1);
                break;
        }
    }

    private MyBroadcastReciver myBroadcastRecive;
    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("nupdate.compare.setting")){
                currentPage=1;
                getDatas(true);
            }
        }
    }
}
