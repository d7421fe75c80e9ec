/*
 * Shows a paged list of compare configurations for the current project, with pull-to-refresh,
 * load-more on scroll, open and delete actions. Every fetch goes through getDatas, which posts a
 * form request through IntefaceManager.sendCompareList, handing it the shared datas list and the
 * handler; handlerMessage then refreshes the adapter and the list's loading state. Deleting asks
 * for confirmation, sends sendDeleteCompare, and on message 2 resets to page 1 and reloads.
 * Because the adapter and the request share the same datas list, every reset clears it and
 * notifies the adapter before fetching again.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.databinding.ActComparesBinding;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.CompareData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.SmallDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class PComparesActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActComparesBinding _Binding;

    private BaseListAdapter adapter;
    private HandlerUtil.HandlerMessage handler;
    private Dialog dialog;
    private List<CompareData> datas = new ArrayList<CompareData>();
    /**
     * 1-based page number; refresh, resume and a successful delete reset it to 1, and load-more
     * advances it.
     */
    private int currentPage = 1;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Sent after a page of the list has been requested and handled.
            case 1://更新列表数据
                boolean isCanLoadMore = false;
                if(datas != null && datas.size()>0){
                    // Load-more stays on only while the list holds at least currentPage*15-1 rows;
                    // e.g. on page 2 it needs 29 or more, so a short second page of 22 rows turns
                    // it off. The 15 must match pageSize in getDatas.
                    isCanLoadMore = datas.size() >= (currentPage * 15 - 1);
                }
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                _Binding.rlLoading.setVisibility(View.GONE);
                _Binding.refreshLayout.setRefreshing(false);
                _Binding.alvList.onLoadComplete();
                _Binding.alvList.setLoadEnable(isCanLoadMore,true);

                break;
            // Delete succeeded: the list is rebuilt from page 1 with the loading overlay shown.
            case  2:
                if(dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showCenterViewToast(this,getString(R.string.s_delete_succes),Toast.LENGTH_SHORT);
                if(datas != null) {
                    datas.clear();
                }
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                currentPage = 1;
                getDatas(true);
                break;
            // Failure: shows the text carried in msg.obj when present, otherwise a generic network
            // error, after closing any waiting dialog.
            case  3:
                if(dialog != null) {
                    dialog.dismiss();
                }
                if(msg.obj != null){
                    ToastUtils.showTextToast(this,(String)msg.obj);
                }else{
                    ToastUtils.showTextToast(this,getString(R.string.http_network_error));
                }

                break;
        }
    }

    private void getDatas(boolean isShowLoading) {
        // The full-screen overlay is used only for the first page when asked; later pages rely on
        // the list footer.
        if(currentPage == 1){
            if(isShowLoading) {
                _Binding.rlLoading.setVisibility(View.VISIBLE);
            }
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pageNo",""+currentPage);
        builder.add("pageSize","15");
        builder.add("params['projectCode']",StaticDatas.ProjectCode);
        builder.add("Content-Type","application/json");
        IntefaceManager.sendCompareList(builder,datas,handler);
    }

    /**
     * Pull-to-refresh reloads page 1 without the overlay, because the swipe spinner already shows
     * progress.
     */
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if(datas != null) {
                datas.clear();
            }
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
            currentPage = 1;
            getDatas(false);
        }
    };

    AutoListView.OnLoadListener onLoad = new AutoListView.OnLoadListener() {
        @Override
        public void onLoad(View view) {
            // The page is advanced before the fetch, so getDatas requests the next page.
            currentPage++;
            getDatas(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_compares);
        handler = new HandlerUtil.HandlerMessage(this);

        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        // The spinner starts on for the first load; message 1 turns it off.
        _Binding.refreshLayout.setRefreshing(true);

        _Binding.alvList.setOnLoadListener(onLoad);
        // The adapter is bound to this datas instance, so the list must only be cleared, never
        // replaced.
        adapter = new BaseListAdapter<CompareData>(this,datas, R.layout.item_compares,1);
        _Binding.alvList.setAdapter(adapter);

        getDatas(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A global flag consumed once here; clearing it before reloading keeps later resumes from
        // refetching.
        if(StaticDatas.isRefresh) {
            StaticDatas.isRefresh = false;
            currentPage = 1;
            if(datas != null) {
                datas.clear();
            }
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getDatas(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no UI update runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    public void addAction(View view) {
        Intent it = new Intent(this, CompareSettingActivity.class);
        startActivity(it);
    }

    public void itemClickAction(View view) {
        CompareData data = (CompareData)view.getTag();
        if(data != null){
            L.i("id："+data.getId()+"---name："+data.getConfigName());
            Intent it = new Intent(this,CompareActivity.class);
            it.putExtra("Data",data);
            startActivity(it);
        }
    }

    public void deleteAction(View view) {
        // The delete button's tag holds the record id as a String; a null or empty id ignores the
        // click.
        final String autoid = (String)view.getTag();
        if(autoid != null && autoid.length() >0){
            SmallDialog delectDialog = new SmallDialog();
            delectDialog.createBoxDialog(this, getString(R.string.dialog_tip), getString(R.string.dialog_delete_compares));
            delectDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    // The dialog is kept in a field so message 2 or 3 can dismiss it; cancelling
                    // (qx) does nothing.
                    dialog = Tooles.createLoadingDialog(PComparesActivity.this,getString(R.string.s_waiting));
                    dialog.show();
                    IntefaceManager.sendDeleteCompare(autoid,handler);
                }

                @Override
                public void qx() {

                }
            });
        }
    }
}
