/*
 * Offers two configuration modes for the chosen device and opens the matching screen. onCreate
 * needs an EleBoxData extra, because it starts RealTimeHttp with that device's MAC. The latest
 * non-null RealTimeData from the "realChannel" bus is kept and handed to whichever screen is
 * opened. Leaving by the back key, the back action or mbtnBack goes through a confirm dialog. Its
 * confirm stops RealTimeHttp, empties the shared device map and closes the screen, and onDestroy
 * repeats that cleanup.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.RealTimeHttp;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.CommonData;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置模式选择
 */
public class HotModeActivity extends BaseActivity {
    /**
     * Two rows, both labeled from string resources; the click listener matches on these labels,
     * not on positions.
     */
    private List<CommonData> datas = new ArrayList<>();
    private EleBoxData data = null;
    private RealTimeHttp realTimeHttp = null;
    /**
     * Latest real-time reading. It stays null until the first non-null event, and while null the
     * next screen gets no RealTimeData extra.
     */
    private RealTimeData realData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_control);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        data = (EleBoxData) getIntent().getSerializableExtra("EleBoxData");

        ((TextView) findViewById(R.id.tvTitle)).setText("配置模式");
        // Hides the default back control and shows mbtnBack, which routes to dialog.
        findViewById(R.id.btnBack).setVisibility(View.GONE);
        MaterialButton mbtnBack = (MaterialButton) findViewById(R.id.mbtnBack);
        mbtnBack.setVisibility(View.VISIBLE);

        datas.add(new CommonData(getString(R.string.hot_mode_tig1), ""));
        datas.add(new CommonData(getString(R.string.hot_mode_tig2), ""));

        ListView mListView = (ListView) findViewById(R.id.list);
        mListView.setAdapter(new BaseListAdapter(this, datas, R.layout.item_hot_mode, 1));
        mListView.setOnItemClickListener(itemListener);

        // Requires the EleBoxData extra, because getMac is called on data directly.
        realTimeHttp = new RealTimeHttp(this, data.getMac());
        realTimeHttp.start();

        LiveDataBus.get()
                .with("realChannel", RealTimeData.class)
                .observe(this, new Observer<RealTimeData>() {
                    @Override
                    public void onChanged(RealTimeData message) {
                        // Null events are ignored, so the previous reading is kept.
                        if (message != null) {
                            realData = message;
                        }
                    }
                });

        mbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });

        SysApplication.getInstance().addActivity(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        SysApplication.getInstance().removeActivity(this);
        // The dialog's confirm runs the same cleanup; the null check prevents a second kill after
        // that path has cleared realTimeHttp.
        if (realTimeHttp != null) {
            realTimeHttp.kill();
            realTimeHttp = null;
        }
        // Empties the devices that HotDeviceActivity listed.
        if (StaticDatas.deviceDatas != null) {
            StaticDatas.deviceDatas.clear();
        }

    }

    /**
     * 条目点击
     */
    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (datas != null) {
                if (datas.size() > 0) {
                    String name = datas.get(i).getName();
                    Intent intent = null;
                    // Rows are matched by label text; a label matching neither resource leaves
                    // intent null, and nothing opens. This screen stays open underneath, whereas
                    // HotDeviceActivity finishes after opening this one.
                    if (name.equals(getString(R.string.hot_mode_tig1))) {
                        intent = new Intent(HotModeActivity.this, HotSwitchActivity.class);
                    } else if (name.equals(getString(R.string.hot_mode_tig2))) {
                        intent = new Intent(HotModeActivity.this, HotSetupActivity.class);
                    }
                    if (intent != null) {
                        if (data != null) {
                            intent.putExtra("EleBoxData", data);
                        }
                        if (realData != null) {
                            intent.putExtra("RealTimeData", realData);
                        }
                        startActivity(intent);
                    }
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed because true is returned; only the first back press opens the
        // dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            dialog();
        }
        return true;
    }

    private void dialog() {
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.createBoxDialog(this, getString(R.string.dialog_exit_config));
        smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {

            @Override
            public void qr() {
                // Same cleanup as onDestroy, done before finish.
                if (realTimeHttp != null) {
                    realTimeHttp.kill();
                    realTimeHttp = null;
                }
                if (StaticDatas.deviceDatas != null) {
                    StaticDatas.deviceDatas.clear();
                }
                finish();
            }

            @Override
            public void qx() {
            }
        });
    }


    @Override
    public void backAction(View view) {
        dialog();
    }

}
