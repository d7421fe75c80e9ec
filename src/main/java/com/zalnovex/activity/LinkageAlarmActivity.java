/*
 * Lets the user pick one alarm or warning type and returns it to the caller. The caller passes an
 * AlarmType as "alarmData" and the current type number as "alarmTypeNo". init posts message 1,
 * which marks that type as selected in both lists and shows the alarm list first. The radio group
 * swaps datas between the alarm and warning lists, and tapping an unselected row returns its info
 * and type number with result code 100.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalnovex.R;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.model.AlarmType;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LinkageAlarmActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private HandlerUtil.HandlerMessage handler;
    private AlarmType data;
    private ListView lvRight;
    private BaseListAdapter adapter;
    private RadioButton rbAlarm, rbPreAlarm;
    /**
     * Defaults to 0 when the extra is missing, and is compared as a string against each row's type
     * number.
     */
    private int alarmTypeNo = 0;
    private List<AlarmType.AlarmList> datas = new ArrayList<>();

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Runs only when both lists exist; otherwise the list view is left without an
                // adapter.
                if (data != null && data.getAlarms() != null && data.getWarns() != null) {
                    datas = data.getAlarms();

                    // Only the first match in each list is marked. For example, alarmTypeNo 5
                    // marks the first warning and the first alarm whose type number is "5".
                    for (AlarmType.AlarmList rowItem : data.getWarns()) {
                        if (rowItem.getTypeNumber().equals("" + alarmTypeNo)) {
                            rowItem.setSelect(true);
                            break;
                        }
                    }

                    for (AlarmType.AlarmList rowItem : data.getAlarms()) {
                        if (rowItem.getTypeNumber().equals("" + alarmTypeNo)) {
                            rowItem.setSelect(true);
                            break;
                        }
                    }

                    // Built on the same row objects, so the marks set above show in the list.
                    adapter = new BaseListAdapter(this, datas, R.layout.item_linkage_lalarm, 1);
                    lvRight.setAdapter(adapter);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_linkage_alarm);
        StatusBarUtil.setStatusBarLightMode(this, -1);
        handler = new HandlerUtil.HandlerMessage(this);
        data = (AlarmType) getIntent().getSerializableExtra("alarmData");
        alarmTypeNo = getIntent().getIntExtra("alarmTypeNo", 0);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void init() {
        lvRight = (ListView) findViewById(R.id.lvRight);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg);
        rbAlarm = (RadioButton) findViewById(R.id.rbAlarm);
        rbPreAlarm = (RadioButton) findViewById(R.id.rbPreAlarm);
        radioGroup.setOnCheckedChangeListener(changeListener);
        lvRight.setOnItemClickListener(itemListener);
        handler.sendEmptyMessage(1);
    }

    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                if (datas != null && datas.size() > 0) {
                    // Tapping the type that is already selected does nothing and the screen stays
                    // open; only a different choice is returned.
                    if (!datas.get(position).isSelect()) {
                        Intent intent = new Intent();
                        intent.putExtra("alarmName", datas.get(position).getInfo());
                        intent.putExtra("typeNumber", datas.get(position).getTypeNumber());
                        setResult(100, intent);
                        finish();
                    }
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * Each switch points datas at the chosen list and builds a fresh adapter on it. The checked
     * button and the other get two different fixed text colors. A missing or empty list shows as
     * an empty list.
     */
    RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbAlarm://是报警
                    rbAlarm.setChecked(true);
                    rbAlarm.setTextColor(-35756);
                    rbPreAlarm.setTextColor(-8487298);
                    if (data != null && data.getAlarms() != null && data.getAlarms().size() > 0)
                        datas = data.getAlarms();
                    else if (datas != null)
                        datas = new ArrayList<>();
                    break;
                case R.id.rbPreAlarm://是预警
                    rbPreAlarm.setChecked(true);
                    rbPreAlarm.setTextColor(-35756);
                    rbAlarm.setTextColor(-8487298);
                    if (data != null && data.getWarns() != null && data.getWarns().size() > 0)
                        datas = data.getWarns();
                    else if (datas != null)
                        datas = new ArrayList<>();
                    break;
            }
            adapter = new BaseListAdapter(LinkageAlarmActivity.this, datas, R.layout.item_linkage_lalarm, 1);
            lvRight.setAdapter(adapter);
        }
    };
}
