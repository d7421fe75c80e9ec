/*
 * Shows one real-time electrical alarm, taken from StaticDatas.alarmRealTime, as a dialog-style
 * screen: project, address, device, line, alarm text with value and threshold, time and contact.
 * The alarm's stage sets the buttons. At 0 they allow immediate handling, which sends a request
 * and closes, or maintenance editing with the alarm passed along; at 2 the screen closes at once.
 * Handling results reach handlerMessage as 222 or 333 and show a toast. onDestroy sets
 * StaticDatas.isRealTime back to true.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.RequestParams;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmData;
import com.zalnovex.model.EBusModel;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;

import org.greenrobot.eventbus.EventBus;

/**
 * 实时电气告警
 */
public class RealTimeARTActivity extends AppCompatActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private AlarmData arl = null;
    /**
     * Keeps 5 when no alarm is present. Any stage other than 0 and 2 leaves both buttons visible,
     * but their clicks do nothing.
     */
    private int stage = 5;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 222:// 处理成功
                ToastUtils.showCenterViewToast(this, this.getResources().getString(R.string.successful_treatment), 0);

                // Posts the EBusModel(4) event only when showMapCode is 11. Failure never posts.
                if (StaticDatas.showMapCode == 11) {
                    EventBus.getDefault().post(new EBusModel<>(4));
                }
                break;
            case 333:// 处理失败
                ToastUtils.showCenterViewToast(this, this.getResources().getString(R.string.processing_failure), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The transparent status bar is set before the layout is inflated.
        Tooles.setWindowStatusBarColor(this, R.color.float_transparent);

        setContentView(R.layout.dialog_realtime);
        handler = new HandlerUtil.HandlerMessage(this);
        initview();
        SysApplication.getInstance().addActivity(this);
    }

    private void initview() {
        TextView tv1 = (TextView) this.findViewById(R.id.dialog_project);
        TextView tv2 = (TextView) this.findViewById(R.id.dialog_address);
        TextView tv3 = (TextView) this.findViewById(R.id.dialog_mac);
        TextView tv4 = (TextView) this.findViewById(R.id.dialog_line);
        TextView tv5 = (TextView) this.findViewById(R.id.dialog_type);
        TextView tv6 = (TextView) this.findViewById(R.id.dialog_time);
        TextView tv7 = (TextView) this.findViewById(R.id.tv_text6);
        TextView tv8 = (TextView) this.findViewById(R.id.tv_text7);

        tv1.setSelected(true);
        tv2.setSelected(true);
        tv3.setSelected(true);
        tv4.setSelected(true);
        tv6.setSelected(true);

        Button btn1 = (Button) this.findViewById(R.id.btn_1);
        Button btn2 = (Button) this.findViewById(R.id.btn_2);

        // With no alarm set, the screen closes without showing anything.
        if (StaticDatas.alarmRealTime != null) {
            arl = StaticDatas.alarmRealTime;

            String msg = arl.getInfo();
            String line = arl.getChannelTitle();
            String mac = arl.getMac();

            // A null or empty device id is shown as empty text.
            if (mac == null || mac.length() < 1) {
                mac = "";
            }

            msg = Tooles.csHandover(msg, this);

            String warm = arl.getElecType();
            String str = "";

            // The value and threshold suffix is added only when an electrical type is present. For
            // example, value "12", unit "A" and threshold "10" give "（type：12A，阀值：10A）".
            if (warm != null && warm.length() > 0) {
                String threshold = arl.getThreshold();

                String unit = arl.getUnit();
                String value = arl.getValue();

                warm = Tooles.getAlarmType(warm);

                str = "（" + warm + "：" + value + unit + "，阀值：" + threshold + unit + "）";
            }

            // A title such as "线路3" keeps "3". It becomes the localized line label plus "3" when
            // the title is longer than two characters and Tooles.InterceptName gives "线路". "总路"
            // maps to the localized main-road label, and any other title is shown unchanged.
            String numb = line.replace("线路", "");
            String name = Tooles.InterceptName(line);

            if (line.length() > 2 && name.equals("线路")) {
                line = this.getString(R.string.str_line) + numb;
            } else if (line.equals("总路")) {
                line = this.getString(R.string.str_main_road);
            }

            String pro = arl.getProjectName();
            String add = arl.getAddress();
            msg = msg + str;
            String ti = arl.getTime();

            String talText = getResources().getString(R.string.dialog_alarm_contact);
            talText = talText + arl.getLinkman();

            String telText = getResources().getString(R.string.dialog_alarm_tel);
            telText = telText + arl.getLinkmanTel();

            stage = arl.getStage();

            tv1.setText(pro);
            tv2.setText(add);
            tv3.setText(mac);
            tv4.setText(line);
            tv5.setText(msg);
            tv6.setText(ti);
            tv7.setText(talText);
            tv8.setText(telText);

            if (stage == 0) {
                btn1.setText(this.getString(R.string.dialog_immediately_processing));
                btn2.setText(this.getString(R.string.dialog_edit_maintenance));
            } else if (stage == 2) {
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);

                // Stage 2 closes before any click listener is attached.
                this.finish();
                return;
            }

            findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RealTimeARTActivity.this.finish();
                    RealTimeARTActivity.this.overridePendingTransition(0, 0);
                }
            });

            findViewById(R.id.rl_tel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Uses the call action, which dials directly. Any failure, such as a
                        // SecurityException when calling is not allowed, is swallowed.
                        Intent intent = new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + arl.getLinkmanTel()));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the handling request and closes right away. The result toast comes
                    // from handlerMessage.
                    if (stage == 0) {
                        setAlarmHandling(arl.getId() + "");
                        RealTimeARTActivity.this.finish();
                        RealTimeARTActivity.this.overridePendingTransition(0, 0);
                    }
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stage == 0) {
                        if (arl != null) {
                            Intent intent = new Intent(RealTimeARTActivity.this, MaintenanceEditActivity.class);
                            // Passes mode 2 and the full alarm object to the maintenance editor.
                            intent.putExtra("update", 2);
                            intent.putExtra("AlarmRealTime", arl);
                            startActivity(intent);
                        }

                        RealTimeARTActivity.this.finish();
                        RealTimeARTActivity.this.overridePendingTransition(0, 0);
                    }
                }
            });
        } else {
            this.finish();
        }
    }

    public void onClickART(View v) {
        this.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the real-time alarm screen as free again once it is closed.
        StaticDatas.isRealTime = true;
        arl = null;
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
        overridePendingTransition(0, 0);
    }

    // 处理报警
    private void setAlarmHandling(String id) {
        // Only the id and the handler reach sendAlarmHandling.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("isSolve", "1");
        params.put("Content-Type", "application/json");
        IntefaceManager.sendAlarmHandling(id, handler);
    }
}
