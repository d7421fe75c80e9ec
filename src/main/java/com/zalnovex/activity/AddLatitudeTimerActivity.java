/*
 * Screen for creating or editing a timer that switches a device channel relative to sunrise or
 * sunset, optionally offset earlier or later. onCreate either fills the form at once or, when a
 * taskId extra is given, asks IntefaceManager for the task and fills the form when handlerMessage
 * receives case 3. Device, channel and repeat cycle come back from child screens through
 * onActivityResult. The trigger, on/off and advance/delay choices are held only as the selected
 * state of paired buttons. saveAction validates with check, turns the form back into server fields
 * and submits them, and a success reply (case 1) sets StaticDatas.isRefresh and closes the screen.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.AddLatitudeTimerBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.TimingList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import okhttp3.FormBody;

public class AddLatitudeTimerActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private AddLatitudeTimerBinding _Binding;
    private HandlerUtil.HandlerMessage handler;
    private Dialog dialog;

    /**
     * 1 means a new timer, and saveAction then sends autoid "0" whatever task was loaded.
     */
    private int type = 1;
    /**
     * Server id of the edited task as text; it stays empty for a new timer.
     */
    private String autoid = "";
    private String mac = "", channelAddr = "", channelName = "";
    /**
     * Display form of the repeat days, such as "周1,周3" or the every-day label; saveAction strips
     * it back to the digits sent as weekday.
     */
    private String cycles = "";
    /**
     * Task being edited; null means the add form.
     */
    private TimingList data;


    @Override
    public void handlerMessage(Message msg) {
        // The null test covers replies that arrive before saveAction has created a dialog, such as
        // the lookup reply.
        if (dialog != null) dialog.dismiss();

        switch (msg.what) {
            case 1://修改或添加定时任务
                ToastUtils.showCenterViewToast(this, getString(R.string.s_submitted), 0);
                StaticDatas.isRefresh = true;
                finish();
                break;
            case 2://失败信息
                // A server message is shown in a dialog; a null obj falls back to the generic
                // network-error toast.
                if (msg.obj != null) SmallDialog.createTipDialog(this, (String) msg.obj);
                else ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                break;
            case 3://根据id查寻
                // A null result keeps whatever TimingList came in the intent, which may be null
                // and then gives the add form.
                if (msg.obj != null) data = (TimingList) msg.obj;
                initData();
                break;
        }
    }

    /**
     * Only starts the lookup; the form stays behind the loading view until initData hides
     * rlLoading.
     */
    private void getDatas(String taskId) {
        IntefaceManager.sendTimingFindById(taskId, handler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.add_latitude_timer);
        StatusBarUtil.setStatusBarLightMode(this, 0xFFFFFFFF);
        handler = new HandlerUtil.HandlerMessage(this);

        // Extras are type (default 1, add), a serialized TimingList to edit, and an optional
        // taskId that, when non-empty, starts a lookup whose result replaces data.
        type = getIntent().getIntExtra("type", 1);
        data = (TimingList) getIntent().getSerializableExtra("TimingList");
        String taskId = getIntent().getStringExtra("taskId");

        if (taskId == null || taskId.length() < 1) {
            initData();
        } else {
            getDatas(taskId);
        }
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued replies so handlerMessage does not run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 800 is the repeat-cycle screen, which answers 500 with the new display string.
        if (requestCode == 800 && resultCode == 500) {//周
            cycles = data.getStringExtra("cycles");
            _Binding.tvRepeat.setText(cycles);

        } else if (requestCode == 200 && resultCode == 200) {
            // Picking a device (request 200) clears the channel, because a channel chosen for the
            // previous device no longer applies; check then asks for a new one.
            mac = data.getStringExtra("Mac");
            channelAddr = "";
            channelName = "";
            _Binding.tvMac.setText(mac);
            _Binding.tvAddr.setText("");

        } else if (requestCode == 100 && resultCode == 100) {
            // Request 100 returns the chosen channel's address, which is submitted, and its name,
            // which is only displayed.
            channelAddr = data.getStringExtra("channelAddr");
            channelName = data.getStringExtra("channelName");
            _Binding.tvAddr.setText(channelName);
        }
    }

    /**
     * Fills the form from data, or sets add-mode defaults when data is null: sunrise trigger,
     * switch on, delay, offset 0 and every day.
     */
    private void initData() {
        if (data == null) {
            _Binding.rlLoading.setVisibility(View.GONE);
            _Binding.tvTitle.setText(getString(R.string.timer_addtimer1));
            _Binding.ivSetLatitude.setVisibility(View.GONE);
            _Binding.btnSunrise.setSelected(true);
            _Binding.tvRepeat.setText(getString(R.string.timer_every_day));
            cycles = getString(R.string.timer_every_day);
            _Binding.btnHe.setSelected(true);
            _Binding.btnPostpone.setSelected(true);
            _Binding.etTriggerTimer.setText("0");

        } else {
            _Binding.tvTitle.setText(getString(R.string.timer_edittimer1));
            _Binding.ivSetLatitude.setVisibility(View.VISIBLE);

            autoid = data.getAutoId() + "";
            mac = data.getMac();
            channelAddr = data.getChannelAddrs();
            channelName = data.getTitles();
            _Binding.tvMac.setText(mac);
            _Binding.tvAddr.setText(channelName);

            String repeat = data.getWeekday();
            // Weekday arrives comma separated, such as "1,3,5", and is reduced to "135", one
            // character per day.
            if (repeat != null && repeat.length() > 0) {
                repeat = repeat.replace(",", "");
            }
            // Null, or seven or more days, shows the every-day label, while "135" becomes
            // "周1,周3,周5"; an empty string takes the else branch and leaves cycles empty, which
            // check later rejects.
            if (repeat == null || repeat.length() >= 7) {
                _Binding.tvRepeat.setText(getString(R.string.timer_every_day));
                cycles = getString(R.string.timer_every_day);

            } else {
                String cycle = "";
                for (int i = 0; i < repeat.length(); i++) {
                    char a = repeat.charAt(i);
                    if (cycle.length() == 0) cycle = "周" + a;
                    else cycle = cycle + ",周" + a;
                }
                _Binding.tvRepeat.setText(cycle);
                cycles = cycle;
            }
            // Type 2 is sunrise and any other value is sunset, matching the 2 and 3 codes that
            // saveAction sends.
            if (data.getType() == 2) {
                _Binding.btnSunrise.setSelected(true);
                _Binding.btnSunset.setSelected(false);
            } else {
                _Binding.btnSunrise.setSelected(false);
                _Binding.btnSunset.setSelected(true);
            }
            String status = data.getStatus();
            // Status "true" or "合闸" selects on and "false" selects off; any other value leaves
            // both unselected, so check blocks saving until one is chosen.
            if (status.equals("true") || status.equals("合闸")) {
                _Binding.btnHe.setSelected(true);
                _Binding.btnFen.setSelected(false);
            } else if (status.equals("false")) {
                _Binding.btnHe.setSelected(false);
                _Binding.btnFen.setSelected(true);
            }
            String time = data.getTime();
            // A minus anywhere marks an advance and is removed for display, so "-30" selects
            // advance and shows "30"; saveAction puts the minus back.
            if (time.indexOf("-") != -1) {
                _Binding.btnAdvance.setSelected(true);
                _Binding.btnPostpone.setSelected(false);
                time = time.replace("-", "");
            } else {
                _Binding.btnAdvance.setSelected(false);
                _Binding.btnPostpone.setSelected(true);
            }
            _Binding.etTriggerTimer.setText(time);
            _Binding.rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when check passes, then converts the form into the fields that IntefaceManager
     * submits, with handler passed for the reply.
     */
    public void saveAction(View v) {
        if (check()) {
            String myRepeat = cycles;
            String triggerTimer = _Binding.etTriggerTimer.getText().toString();//时间
            int sunrise = 2;
            if (_Binding.btnSunset.isSelected()) sunrise = 3;

            // Example: cycles "周1,周3" becomes "13"; if the stripped text equals the every-day
            // label, the weeks label string is sent instead.
            String repeat = "";
            if (myRepeat != null) {
                repeat = myRepeat.replace("周", "");
                repeat = repeat.replace(",", "");
                if (repeat.equals(getString(R.string.timer_every_day))) repeat = getString(R.string.timer_weeks);
            }
            String openClase = "";
            if (_Binding.btnFen.isSelected()) openClase = "false";
            else openClase = "true";

            // Reverses initData: with advance selected, "30" is sent as "-30".
            if (_Binding.btnAdvance.isSelected()) triggerTimer = "-" + triggerTimer;

            // Stored in the field so handlerMessage can dismiss it when the reply comes.
            dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
            dialog.show();
            FormBody.Builder parameter = new FormBody.Builder();
            // Type 1 always sends autoid "0", even when a task was loaded; otherwise the loaded
            // autoid is sent, or no autoid at all when it is empty.
            if (type == 1) parameter.add("autoid", "0");
            else if (autoid != null && autoid.length() > 0) parameter.add("autoid", autoid);
            parameter.add("mac", mac);
            parameter.add("channel", channelAddr);
            parameter.add("weekday", repeat);
            parameter.add("time", triggerTimer);
            parameter.add("type", sunrise + "");//类型：2日出，3日落，
            parameter.add("status", openClase);
            parameter.add("Content-Type", "application/json");

            L.i("autoid：" + autoid + "---channel：" + channelAddr + "---weekday：" + repeat);
            L.i("time：" + triggerTimer + "---type：" + sunrise + "---status：" + openClase);
            IntefaceManager.sendTimingModifyTiming(parameter, handler);
        }
    }

    public void addAction(View v) {
        // Opens a fresh instance in add mode on top of this one, which stays open underneath.
        Intent intent = new Intent(this, AddLatitudeTimerActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    //经纬度设置
    public void latitudeAction(View v) {
        // The latitude screen needs a device, so without mac only a toast is shown.
        if (mac == null || mac.length() < 1)
            ToastUtils.showTextToast(this, getString(R.string.timer_select_mac));
        else {
            Intent intent = new Intent(this, AddLatitudeActivity.class);
            intent.putExtra("mac", mac);
            startActivity(intent);
        }
    }

    //选择设备
    public void selectMacAction(View v) {
        Intent intent = new Intent(this, ListDeviceActivity.class);
        // Asks the device list for type "1" devices with the enableAdvancedTiming flag; the choice
        // returns as request 200.
        intent.putExtra("equipmentType", "1");
        intent.putExtra("attrFlag", "enableAdvancedTiming");
        startActivityForResult(intent, 200);
    }

    //选择通道地址
    public void selectAddrAction(View v) {
        // Channels belong to a device, so a device must be chosen first; the current address and
        // name are passed along.
        if (mac != null && mac.length() > 0) {
            Intent intent = new Intent(this, ListChannelActivity.class);
            intent.putExtra("mac", mac);
            intent.putExtra("channelAddr", channelAddr);
            intent.putExtra("channelName", channelName);
            startActivityForResult(intent, 100);
        } else SmallDialog.createTipDialog(this, getString(R.string.timer_select_mac));
    }

    //选择触发方式
    public void triggerAction(View v) {
        // Tag "1" is sunrise and anything else sunset; the two buttons are kept mutually
        // exclusive, and saveAction reads only btnSunset.
        String type = (String) v.getTag();
        if (type.equals("1")) {
            _Binding.btnSunrise.setSelected(true);
            _Binding.btnSunset.setSelected(false);
        } else {
            _Binding.btnSunrise.setSelected(false);
            _Binding.btnSunset.setSelected(true);
        }
    }

    //重复周期
    public void repeatAction(View v) {
        Intent intent = new Intent(this, CycleActivity.class);
        intent.putExtra("cycles", cycles);
        startActivityForResult(intent, 800);
    }

    //打开/关闭
    public void openClaseAction(View v) {
        // Tag "1" selects off (btnFen) and anything else on (btnHe).
        String type = (String) v.getTag();
        if (type.equals("1")) {
            _Binding.btnFen.setSelected(true);
            _Binding.btnHe.setSelected(false);
        } else {
            _Binding.btnFen.setSelected(false);
            _Binding.btnHe.setSelected(true);
        }
    }

    //提前或延时
    public void triggerTimeAction(View v) {
        // Tag "1" selects advance and anything else delay.
        String type = (String) v.getTag();
        if (type.equals("1")) {
            _Binding.btnAdvance.setSelected(true);
            _Binding.btnPostpone.setSelected(false);
        } else {
            _Binding.btnAdvance.setSelected(false);
            _Binding.btnPostpone.setSelected(true);
        }
    }

    /**
     * Checks in a fixed order and reports only the first problem: device, channel, offset text,
     * on/off choice, repeat cycle, then network. Each tip-dialog branch falls through to the final
     * return false, and only the last branch returns true.
     */
    private boolean check() {
        String triggerTimer = _Binding.etTriggerTimer.getText().toString();
        if (mac == null || mac.length() == 0)
            SmallDialog.createTipDialog(AddLatitudeTimerActivity.this, getString(R.string.timer_select_mac));
        else if (channelAddr == null || channelAddr.length() == 0)
            SmallDialog.createTipDialog(AddLatitudeTimerActivity.this, getString(R.string.timer_select_line));
        else if (triggerTimer == null || triggerTimer.length() == 0)
            SmallDialog.createTipDialog(AddLatitudeTimerActivity.this, getString(R.string.timer_input_delay));
        else if (!_Binding.btnFen.isSelected() && !_Binding.btnHe.isSelected())
            SmallDialog.createTipDialog(AddLatitudeTimerActivity.this, getString(R.string.timer_select_state));
        else if (cycles == null || cycles.length() == 0)
            SmallDialog.createTipDialog(AddLatitudeTimerActivity.this, getString(R.string.timer_select_repeat));
        else if (Tooles.checkNetState(this) == 0) {
            ToastUtils.showTextToast(AddLatitudeTimerActivity.this, getString(R.string.http_no_network));
            return false;
        } else return true;
        return false;
    }

}
