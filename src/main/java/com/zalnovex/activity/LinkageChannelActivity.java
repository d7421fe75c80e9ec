/*
 * Lets the user tick one or more channels of the box given by the "mac" extra and returns the
 * choice to the caller. Channels load through IntefaceManager.sendBoxChannels into datas, the same
 * list the adapter was built on. Message 1 then ticks the channels named in the comma-separated
 * "addrs" extra and refreshes the list. Taps toggle a row's tick, and saveAction joins the ticked
 * addresses and titles and returns them with result code 300.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnovex.R;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.ChannelData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LinkageChannelActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private List<ChannelData> datas = new ArrayList<>();
    private LinearLayout loadingbg;
    private TextView tvNodata;
    private ListView lvList;
    private BaseListAdapter adapter;
    /**
     * Both are read from the intent; addrs holds the preselected addresses, comma-separated.
     */
    private String mac = "";
    private String addrs = "";//回路地址

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                loadingbg.setVisibility(View.GONE);
                // For example, addrs "2,5" ticks every channel whose address text is "2" or "5".
                // Entries are compared exactly, so surrounding spaces prevent a match.
                if (datas != null && datas.size() > 0 && addrs != null && addrs.length() > 0) {
                    String[] addrlist = addrs.split(",");
                    for (int i = 0; i < datas.size(); i++) {
                        String addr = "" + datas.get(i).getAddr();
                        for (int j = 0; j < addrlist.length; j++) {
                            if (addr.equals(addrlist[j])) {
                                datas.get(i).setSelect(true);
                            }
                        }
                    }
                }
                // The adapter holds datas itself, so a notify is enough once the list has been
                // filled.
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                if (datas == null || datas.size() < 1)
                    tvNodata.setVisibility(View.VISIBLE);
                else
                    tvNodata.setVisibility(View.GONE);
                break;
        }
    }

    private void getDatas(boolean isShow) {
        if (isShow)
            loadingbg.setVisibility(View.VISIBLE);//显示转圈
        // datas is passed by reference and is the very list the adapter displays.
        IntefaceManager.sendBoxChannels(mac, datas, handler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_linkage_channel);
        StatusBarUtil.setStatusBarLightMode(this, -1);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        addrs = getIntent().getStringExtra("addrs");

        init();
        // Registered with SysApplication here and removed again in onDestroy.
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    private void init() {
        loadingbg = findViewById(R.id.loadingbg);
        tvNodata = findViewById(R.id.tvNodata);
        lvList = (ListView) findViewById(R.id.lvList);
        adapter = new BaseListAdapter(this, datas, R.layout.item_channel, 1);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        //加监听
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                L.i("position-----------------" + position);
                try {
                    // Toggles the tick on the tapped row; any exception from the lookup is caught
                    // and ignored.
                    ChannelData rowItem = datas.get(position);//获取选中位置的数据
                    L.i("isSelect=1===" + rowItem.isSelect());
                    datas.get(position).setSelect(!rowItem.isSelect());
                    L.i("isSelect=2===" + rowItem.isSelect());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });

        getDatas(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // saveAction closes the screen only when a channel is selected;
        // otherwise it shows a toast. With no channels loaded, nothing happens at all.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//判断是否为拦截按键(返回key)
            saveAction();
        }
        return true;    //此处必须返回true表示已经拦截了事件
    }


    /**
     * 保存并返回
     */
    @Override
    public void backAction(View view) {
        // Unlike the back key, this always finishes, even when saveAction only showed the
        // timer_select_line toast.
        saveAction();
        finish();
    }

    /**
     * 保存
     */
    public void saveAction() {
        if (datas != null && datas.size() > 0) {
            // These locals shadow the addrs field, which keeps the preselection passed in.
            String addrs = "";
            String addrsName = "";
            for (ChannelData rowItem : datas) {
                if (rowItem.isSelect()) {
                    // The first ticked row starts each string and later rows add a comma. For
                    // example, rows with addresses 3 and 7 titled A and B give "3,7" and "A,B".
                    if (addrs == null || addrs.length() < 1) {
                        addrs = "" + rowItem.getAddr();
                        addrsName = "" + rowItem.getTitle();
                    } else {
                        addrs = addrs + "," + rowItem.getAddr();
                        addrsName = addrsName + "," + rowItem.getTitle();
                    }
                }
            }
            if (addrs == null || addrs.length() < 1) {
                ToastUtils.showTextToast(this, getString(R.string.timer_select_line));
                return;
            } else {
                Intent intent = new Intent();
                intent.putExtra("addrs", addrs);
                intent.putExtra("addrsName", addrsName);
                setResult(300, intent);
                finish();
            }
        }
    }
}
