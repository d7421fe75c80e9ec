/*
 * Shows one switch for each named alarm bit of a device line and sends the edited bit string back.
 * onCreate reads mac, nodeNo, enableAlarm and title from the Intent. initView binds the adapter to
 * newDatas, and initData then fills it, so each row holds a name and a "0" or "1" value. Toggling
 * a switch changes that value in place. saveAction rebuilds the full bit string from datas and
 * hands it, with the handler, to IntefaceManager, whose replies arrive in handlerMessage as what
 * codes 1 to 3.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnovex.adapter.SwitchAlarmAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.CommonData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 设备开关报警的开启与关闭
 */
public class SwitchAlarmActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private HandlerUtil.HandlerMessage handler;
    private LinearLayout loadingbg;
    private ListView lvList;
    /**
     * Indexed by bit position counted from the right end of enableAlarm; an empty entry marks a
     * position that gets no switch.
     */
    private String[] names = new String[]{
            "短路报警", "浪涌报警", "过载报警", "温度预警", "漏电报警", "过流报警", "过压报警", "", "", "缺相报警", "电弧报警",
            "欠压报警", "过压预警", "欠压预警", "漏电预警", "电流预警", "", "本地检修", "恶性负载", "远程锁定", "", "温度报警",
            "不平衡报警", "错相报警", "", "", "", "", "", "", "", ""};
    /**
     * Holds one entry per character of enableAlarm, including unnamed ones, so the whole string
     * can be rebuilt; newDatas keeps only the named entries that the adapter shows.
     */
    private List<CommonData> datas = new ArrayList<>();
    private List<CommonData> newDatas = new ArrayList<>();
    private String enableAlarm = "";
    private String nodeNos = "";
    private String title = "";
    private String mac = "";
    private SwitchAlarmAdapter adapter = null;
    private Dialog dialog = null;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Success dismisses the loading dialog opened by saveAction and closes the screen.
            case 1:
                if (dialog != null)
                    dialog.dismiss();

                ToastUtils.showCenterViewToast(SwitchAlarmActivity.this, getString(R.string.s_save_succes), 0);

                this.finish();
                break;
            case 2:
                if (dialog != null)
                    dialog.dismiss();

                // Shows the text carried in obj if there is one, otherwise a generic network
                // error.
                if (msg.obj != null)
                    ToastUtils.showTextToast(SwitchAlarmActivity.this, (String) msg.obj);
                else
                    ToastUtils.showTextToast(SwitchAlarmActivity.this, getString(R.string.http_network_error));
                break;
            case 3:
                if (dialog != null)
                    dialog.dismiss();

                ToastUtils.showLeftBottomViewToast(SwitchAlarmActivity.this, getString(R.string.s_save_fail), 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_switchalarm);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        // HandlerUtil routes incoming messages to handlerMessage.
        handler = new HandlerUtil.HandlerMessage(this);

        mac = getIntent().getStringExtra("mac");
        nodeNos = getIntent().getStringExtra("nodeNo");
        // Must not be null, because initData and saveAction both call length() on it.
        enableAlarm = getIntent().getStringExtra("enableAlarm");
        title = getIntent().getStringExtra("title");

        TextView name = (TextView) findViewById(R.id.name);
        name.setText(title);

        // initView has to run first: it binds the adapter to newDatas, which initData then fills
        // and announces through notifyDataSetChanged.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        datas.clear();
        newDatas.clear();
        datas = null;
        newDatas = null;

        // Dropping pending messages stops a late reply from dismissing the dialog or finishing
        // after the lists have been nulled.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        lvList = (ListView) findViewById(R.id.lvList);

        adapter = new SwitchAlarmAdapter(SwitchAlarmActivity.this, newDatas);
        lvList.setAdapter(adapter);

        adapter.setOnItemClickSeeListener(new ItemCheckListener() {
            @Override
            public void itemCheck(boolean isChecked, int pos) {
                // pos indexes the filtered newDatas, not the bit position; the value is changed on
                // the entry object itself.
                if (newDatas != null && newDatas.size() > 0) {
                    CommonData data = newDatas.get(pos);
                    if (isChecked) {
                        data.setValue("1");
                    } else {
                        data.setValue("0");
                    }

                    newDatas.set(pos, data);
                }
            }
        });
    }

    private void initData() {
        if (enableAlarm.length() > 0) {
            // Walks from the last character to the first, so datas[0] holds the rightmost
            // character. With 32 characters, i=31 pairs names[0] with charAt(31), and i=0 pairs
            // names[31] with charAt(0). A string longer than 32 would make 31 - i negative.
            for (int i = enableAlarm.length() - 1; i < enableAlarm.length() && i >= 0; i--) {
                CommonData data = new CommonData(names[31 - i], "" + enableAlarm.charAt(i));
                datas.add(data);
            }

            //数据去除没有的
            for (CommonData data : datas) {
                if (data.getName().length() > 0) {
                    newDatas.add(data);
                }
            }

            // When enableAlarm is empty, this is skipped and the loading background stays visible.
            loadingbg = (LinearLayout) findViewById(R.id.loadingbg);
            loadingbg.setVisibility(View.GONE);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void saveAction(View v) {
        // An empty string means the line has no alarm bits, so nothing is sent.
        if (enableAlarm.length() < 1) {
            ToastUtils.showTextToast(SwitchAlarmActivity.this, "该线路无数据");
            return;
        }

        dialog = Tooles.createLoadingDialog(SwitchAlarmActivity.this, getString(R.string.s_waiting));
        dialog.show();

        //现有的数据更改有的
        for (CommonData data : newDatas) {
            String name = data.getName();
            for (CommonData data1 : datas) {
                if (name.equals(data1.getName())) {
                    data1.setValue(data.getValue());
                }
            }
        }

        String newEnables = "";

        // Prepending reverses datas back into the original order: datas[0] ends up as the last
        // character, so newEnables matches the length and layout of enableAlarm.
        for (CommonData data : datas) {
            newEnables = data.getValue() + newEnables;
        }

        IntefaceManager.sendModifyAlarmEbable(mac, nodeNos, newEnables, handler);
    }
}
