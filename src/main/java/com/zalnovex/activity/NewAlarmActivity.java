/*
 * Shows the latest alarm cached in StaticDatas in a RealtimeDialog fragment, with two actions. One
 * posts an alarm-handling request whose reply comes back through handlerMessage. The other opens
 * the maintenance editor for the alarm's device. A fragment lifecycle callback ties the activity's
 * life to the dialog's, so closing the dialog ends the screen.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.NewAlarmData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.view.RealtimeDialog;

/**
 * 实时告警弹窗：显示 StaticDatas.alarmData（最新一条告警），可立即处理或填写维保单，关闭弹窗即结束。
 */
public class NewAlarmActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private HandlerUtil.HandlerMessage handler;
    private NewAlarmData data;

    @Override
    public void handlerMessage(Message msg) {
        // 222 is a handled reply and closes the screen; 333 is a failure and leaves the dialog up
        // so the user can retry.
        if (msg.what == 222) {
            ToastUtils.showCenterViewToast(this, getString(R.string.successful_treatment), 0);
            finish();
        } else if (msg.what == 333) {
            ToastUtils.showCenterViewToast(this, getString(R.string.processing_failure), 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new HandlerUtil.HandlerMessage(this);
        data = StaticDatas.alarmData;
        // With no cached alarm or no alarm id there is nothing to show, so the screen closes at
        // once.
        if (data == null || data.getId() == null) {
            finish();
            return;
        }
        // The dialog reads its eight text lines and two button labels from these tagged arguments.
        Bundle args = new Bundle();
        args.putString("tag1", data.getProjectName());
        args.putString("tag2", data.getAddress());
        args.putString("tag3", data.getMac());
        args.putString("tag4", data.getChannelTitle());
        args.putString("tag5", data.getInfo());
        args.putString("tag6", data.getTime());
        args.putString("tag7", data.getLinkmanTel());
        args.putString("tag8", getString(R.string.dialog_alarm_contact) + data.getLinkman());
        args.putString("btn1", getString(R.string.dialog_immediately_processing));
        args.putString("btn2", getString(R.string.dialog_edit_maintenance));
        RealtimeDialog dialog = RealtimeDialog.newInstance(args);
        // The alarm id goes to the server as a string; the reply comes back to handlerMessage.
        dialog.setPClick(() -> IntefaceManager.sendAlarmHandling(data.getId() + "", handler));
        dialog.setEClick(() -> {
            Intent intent = new Intent(this, MacMainEditActivity.class);
            // Opens the editor on label 4 with the alarm's device and id, then closes this screen.
            intent.putExtra("label", 4);
            intent.putExtra("mac", data.getMac());
            intent.putExtra("macName", data.getAddress());
            intent.putExtra("alarmId", data.getId() + "");
            startActivity(intent);
            finish();
        });
        // 弹窗关闭时结束本界面
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                finish();
            }
        }, false);
        dialog.show(getSupportFragmentManager(), "NewAlarm");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending replies so none reach a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
