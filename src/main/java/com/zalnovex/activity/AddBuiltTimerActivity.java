/*
 * Creates or edits a timed switching task for one device channel. Rows are kept as an ordered
 * label list (tigs) plus a label-to-value map (datas), and AddBuildTimerAdapter is built over this
 * activity after initData fills them. Row taps launch pickers or dialogs, whose results write back
 * into datas and refresh the adapter. saveAction validates the form, converts the values into form
 * fields and sends them. Replies come back on the handler as message 1 (saved), 2 (failed) or 3
 * (task loaded by id).
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.adapter.AddBuildTimerAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

/**
 * 创建定时
 * <p>
 * <p>
 * type   能够看到当前的值，type = 1 表示的是新增定时的页面，type  = 0  表示的编辑定时的页面
 */
public class AddBuiltTimerActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private TextView tvName;
    private RelativeLayout rlLoading;
    private ListView listView;
    private SleTextButton tvFenAction, tvHeAction;

    /**
     * A value of 1 sends autoid "0" on save. Any other value sends the autoid taken from the
     * loaded record, if there is one.
     */
    private int type = 1;
    private String autoid = "";
    private String mac = "";    //  选择传入的mac  --
    /**
     * Sent as the "channel" form field. channelName is only shown in the line row and passed to
     * the channel picker.
     */
    private String channelAddr = "";
    private String channelName = "";
    private AddBuildTimerAdapter adapter;
    private HandlerUtil.HandlerMessage handler;

    // mac  channel  --  "提交参数中" channelAddr 这个值才是
    public List<String> tigs = new ArrayList<>();
    /**
     * Keyed by the localized label strings. Every read and write must use the same getString
     * resource as the key, or it will miss the row.
     */
    public HashMap<String, Object> datas = new HashMap<>();

    private TimingList data;
    /**
     * Starts true, which matches initData selecting tvHeAction for a new timer.
     */
    private boolean openClose = true;
    /**
     * Loading dialog shown while a save is in flight. It is null until the first save.
     */
    private Dialog dialog;

    /**
     * Every message dismisses the loading dialog first, including the load reply (3), when no save
     * is running.
     */
    @Override
    public void handlerMessage(Message msg) {
        if (dialog != null) {
            dialog.dismiss();
        }

        switch (msg.what) {
            case 1:
                ToastUtils.showCenterViewToast(this, getString(R.string.s_submitted), 0);
                StaticDatas.isRefresh = true;
                finish();
                break;
            case 2:
                // A server message is shown in a tip dialog. A null payload falls back to the
                // generic network error toast.
                if (msg.obj != null) {
                    SmallDialog.createTipDialog(this, (String) msg.obj);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                }
                break;
            case 3: {   // 获取定时数据
                // A null payload keeps the TimingList from the intent. If that is also absent,
                // initData builds the blank new-timer form.
                if (msg.obj != null) {
                    data = (TimingList) msg.obj;
                }

                initData();
            }
            break;
        }
    }

    private void getDatas(String taskId) {
        IntefaceManager.sendTimingFindById(taskId, handler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_built_timer);

        StatusBarUtil.setStatusBarLightMode(this, -1);
        handler = new HandlerUtil.HandlerMessage(this);

        tvName = (TextView) findViewById(R.id.tv_name);
        rlLoading = (RelativeLayout) findViewById(R.id.rlLoading);
        listView = (ListView) findViewById(R.id.list);
        tvFenAction = (SleTextButton) findViewById(R.id.btnMacFen);
        tvHeAction = (SleTextButton) findViewById(R.id.btnMacHe);

        // Defaults to 1, the new-timer mode, when the caller passes no type.
        type = getIntent().getIntExtra("type", 1);
        data = (TimingList) getIntent().getSerializableExtra("TimingList");
        String taskId = getIntent().getStringExtra("taskId");

        // With a task id, nothing is built until reply 3 arrives. The rows stay empty and the
        // loading overlay stays up until then.
        if (taskId != null && taskId.length() >= 1) {
            getDatas(taskId);
        } else {
            initData();
        }

        // Registered with the application so it can be tracked; onDestroy removes it again.
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        tigs.clear();
        datas.clear();

        // Drops any queued reply, so a late save or load result does not run dialogs or finish()
        // on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch pairs a request code with the result code its picker returns. The result
        // Intent must be non-null for these pairs, because extras are read from it directly.
        if (requestCode == 800 && resultCode == 500) {
            String cycles = data.getStringExtra("cycles");

            datas.put(getString(R.string.timer_repeat), cycles);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 200 && resultCode == 200) {
            // Picking a device clears the channel and blanks the line row. check() then refuses to
            // save until a channel is picked for the new device.
            mac = data.getStringExtra("Mac");
            channelAddr = "";
            channelName = "";
            datas.put(getString(R.string.timer_line), channelName);
            datas.put(getString(R.string.timer_device), mac);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 100 && resultCode == 100) {
            channelAddr = data.getStringExtra("channelAddr");
            channelName = data.getStringExtra("channelName");
            datas.put(getString(R.string.timer_line), channelName);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
        // Resets the switch buttons to the closing side. The edit branch below may flip them from
        // the record's status.
        tvHeAction.setSelected(true);
        tvFenAction.setSelected(false);

        if (data == null) {
            rlLoading.setVisibility(View.GONE);

            tvName.setText(getString(R.string.timer_addtimer));

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
            String date = df.format(new Date());// new Date()为获取当前系统时间

            // Cleared first so a second call, such as from reply 3, does not duplicate rows.
            tigs.clear();
            tigs.add(getString(R.string.timer_device));
            tigs.add(getString(R.string.timer_line));
            tigs.add(getString(R.string.timer_type));
            tigs.add(getString(R.string.timer_time));

            datas.put(getString(R.string.timer_device), "");
            datas.put(getString(R.string.timer_line), "");
            // A new timer starts as single timing with four rows and no repeat entry, so its time
            // is a full "yyyy-MM-dd HH:mm" string.
            datas.put(getString(R.string.timer_type), getString(R.string.timer_single_timing));
            datas.put(getString(R.string.timer_time), date);
        } else {
            tvName.setText(getString(R.string.timer_edittimer));

            autoid = data.getAutoId() + "";
            mac = data.getMac();
            channelAddr = data.getChannelAddrs();
            channelName = data.getTitles();

            String weeks = data.getWeekday();

            // Strips separators so each remaining character is one weekday: "1,3,5" becomes "135".
            if (weeks != null && weeks.length() > 0) {
                weeks = weeks.replace(",", "");
            }

            String timeName;

            L.i("weekday:" + weeks);

            // 区分是该状态下那种定时任务
            if (weeks == null || weeks.length() == 0
                    || weeks.equals("-1") || weeks.equals("单次")) {    //  说明是单次定时任务
                timeName = getString(R.string.timer_single_timing);
                tigs.clear();
                tigs.add(getString(R.string.timer_device));
                tigs.add(getString(R.string.timer_line));
                tigs.add(getString(R.string.timer_type));
                tigs.add(getString(R.string.timer_time));
            } else { // 说明是循环定时任务
                timeName = getString(R.string.timer_cycle_timing);
                tigs.clear();
                tigs.add(getString(R.string.timer_device));
                tigs.add(getString(R.string.timer_line));
                tigs.add(getString(R.string.timer_type));
                tigs.add(getString(R.string.timer_time));
                tigs.add(getString(R.string.timer_repeat));

                // Fewer than seven characters are listed as separate days, so "135" shows as
                // "周1,周3,周5". Seven or more are shown with the every-day label instead.
                if (weeks.length() < 7) {
                    String new_weeks = "";
                    for (int i = 0; i < weeks.length(); i++) {
                        char c = weeks.charAt(i);
                        if (new_weeks.length() == 0) {
                            new_weeks = "周" + c;
                        } else {
                            new_weeks = new_weeks + ",周" + c;
                        }
                    }

                    datas.put(getString(R.string.timer_repeat), new_weeks);
                } else {
                    datas.put(getString(R.string.timer_repeat), getString(R.string.timer_every_day));
                }
            }

            String date = data.getTime();

            // Drops the seconds by splitting on colons. "08:30:00" becomes "08:30", and
            // "yyyy-MM-dd HH:mm:ss" also yields three parts, giving "yyyy-MM-dd HH:mm".
            if (date != null && date.length() > 0) {
                String[] datear = date.split(":");

                if (datear.length == 3) {
                    date = datear[0] + ":" + datear[1];
                }
            }

            String status = data.getStatus();
            // The status must be non-null. "true" or "合闸" selects the closing side; any other
            // value selects the opening side.
            if (status.equals("true") || status.equals("合闸")) {
                openClose = true;
                tvHeAction.setSelected(true);
                tvFenAction.setSelected(false);
            } else {
                openClose = false;
                tvHeAction.setSelected(false);
                tvFenAction.setSelected(true);
            }

            datas.put(getString(R.string.timer_device), mac);
            datas.put(getString(R.string.timer_line), channelName);
            datas.put(getString(R.string.timer_type), timeName);
            datas.put(getString(R.string.timer_time), date);

            rlLoading.setVisibility(View.GONE);
        }

        // Built only after tigs and datas are filled, so the first layout already has every row.
        adapter = new AddBuildTimerAdapter(this);

        listView.setAdapter(adapter);
    }

    /*    加载完成后提交内容  */
    public void saveAction(View view) {
        // check() shows its own tip when it fails, so this returns without a message.
        if (!check()) {
            return;
        }

        // 获取循环周期
        String cycles = (String) datas.get(getString(R.string.timer_repeat));
        // 获取执行时间
        String executeTime = (String) datas.get(getString(R.string.timer_time));

        // Adds seconds to short values. "yyyy-MM-dd HH:mm" (16 characters) and "HH:mm" (5) both
        // get ":00", while a 19-character value that already has seconds is left as is.
        if (executeTime.length() < 18) {
            executeTime = executeTime + ":00";
        }

        // Removes the "周" prefixes, so "周1,周3,周5" becomes "1,3,5". The every-day label is replaced
        // by the timer_weeks string, and a missing repeat (single timing) is sent as an empty
        // weekday.
        if (cycles != null) {
            cycles = cycles.replace("周", "");

            if (cycles.equals(getString(R.string.timer_every_day))) {
                cycles = getString(R.string.timer_weeks);
            }
        } else {
            cycles = "";
        }

        String status = "false";
        if (openClose) {
            status = "true";
        }

        // Dismissed in handlerMessage when reply 1 or 2 arrives.
        dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
        dialog.show();

        FormBody.Builder builder = new FormBody.Builder();

        // New timers send autoid "0". In edit mode the field is left out entirely when no autoid
        // was loaded.
        if (type == 1) {
            builder.add("autoid", "0");
        } else {
            if (autoid != null && autoid.length() > 0) {
                builder.add("autoid", autoid);
            }
        }

        builder.add("mac", mac);
        builder.add("channel", channelAddr);
        builder.add("weekday", cycles);
        builder.add("time", executeTime);
        builder.add("status", status);
        builder.add("Content-Type", "application/json");

        L.i("mac：" + mac + "channelAddr：：" + channelAddr + "---channelName：：" + channelName + "---status：：" + status);

        // The result comes back on handler as message 1 on success or 2 on failure.
        IntefaceManager.sendTimingModifyTiming(builder, handler);
    }

    //  修改定时任务的点击项
    public void itemAction(View view) {
        // The tag must be an Integer. Its values follow the row order built in tigs: device, line,
        // type, time, repeat.
        int tag = (int) view.getTag();

        if (tag == 0) {     //  选择不同的 mac
            // Without a project code, the device picker is not opened and no message is shown.
            if (StaticDatas.ProjectCode == null || StaticDatas.ProjectCode.length() <= 0) {
                return;
            }

            Intent intent = new Intent(this, ListDeviceActivity.class);
            startActivityForResult(intent, 200);
        } else if (tag == 1) {

            // A channel can only be chosen for a selected device, because the picker receives the
            // mac.
            if (mac == null || mac.length() <= 0) {
                SmallDialog.createTipDialog(this, this.getString(R.string.timer_select_mac));
                return;
            }

            Intent intent = new Intent(this, ListChannelActivity.class);
            intent.putExtra("mac", mac);
            intent.putExtra("channelAddr", channelAddr);
            intent.putExtra("channelName", channelName);
            startActivityForResult(intent, 100);
        } else if (tag == 2) {
            SmallDialog cd = new SmallDialog();
            cd.dialog(this, getString(R.string.timer_selection_type),
                    new String[]{getString(R.string.timer_single_timing),
                            getString(R.string.timer_cycle_timing)});

            cd.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
                @Override
                public void ItemClick(int position, String str) {

                    datas.put(getString(R.string.timer_type), str);

                    // Switching to single timing resets the time to the current full date-time and
                    // removes the repeat value, so a save sends an empty weekday. Switching to
                    // cycle timing uses the current HH:mm and defaults the repeat to every day.
                    if (position == 0) {
                        tigs.clear();
                        tigs.add(getString(R.string.timer_device));
                        tigs.add(getString(R.string.timer_line));
                        tigs.add(getString(R.string.timer_type));
                        tigs.add(getString(R.string.timer_time));

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
                        String date = df.format(new Date());// new Date()为获取当前系统时间

                        datas.put(getString(R.string.timer_time), date);

                        datas.remove(getString(R.string.timer_repeat));
                    } else {
                        tigs.clear();
                        tigs.add(getString(R.string.timer_device));
                        tigs.add(getString(R.string.timer_line));
                        tigs.add(getString(R.string.timer_type));
                        tigs.add(getString(R.string.timer_time));
                        tigs.add(getString(R.string.timer_repeat));

                        SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
                        String date = df.format(new Date());// new Date()为获取当前系统时间

                        datas.put(getString(R.string.timer_time), date);
                        datas.put(getString(R.string.timer_repeat), getString(R.string.timer_every_day));
                    }

                    adapter.notifyDataSetChanged();
                }
            });
        } else if (tag == 3) {
            // The picker mode depends only on whether the type row currently reads as cycle
            // timing. Any other value, including null, keeps the default.
            String type = (String) datas.get(getString(R.string.timer_type));
            String time = (String) datas.get(getString(R.string.timer_time));

            int poin = 10;

            if (type != null && type.equals(getString(R.string.timer_cycle_timing))) {  // 循环定时
                poin = 4;
            }

            SmallDialog cd = new SmallDialog();
            cd.setActivityTimeChoose(this, time, poin);
            cd.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                @Override
                public void confirm(String date) {
                    datas.put(getString(R.string.timer_time), date);
                    adapter.notifyDataSetChanged();
                }
            });
        } else if (tag == 4) {  // 循环周期
            // The repeat row exists only in cycle mode, when tigs holds five rows.
            if (tigs.size() != 5) {
                return;
            }

            String cycles = (String) datas.get(getString(R.string.timer_repeat));

            Intent intent = new Intent(this, CycleActivity.class);
            intent.putExtra("cycles", cycles);
            startActivityForResult(intent, 800);
        }
    }

    //  true 合闸     false 分闸
    public void openCloseAction(View view) {
        // The tag must be a String. Only "1" selects closing (openClose true); any other tag
        // selects opening.
        String tag = (String) view.getTag();

        if (tag.equals("1")) {
            openClose = true;
            tvHeAction.setSelected(true);
            tvFenAction.setSelected(false);
        } else {
            openClose = false;
            tvHeAction.setSelected(false);
            tvFenAction.setSelected(true);
        }
    }

    /**
     * Checks run in a fixed order: device, channel, time, repeat in cycle mode only, then network.
     * The first failure shows its tip and stops the rest.
     */
    private boolean check() {
        String time = (String) datas.get(getString(R.string.timer_time));

        if (mac == null || mac.length() == 0) {
            SmallDialog.createTipDialog(this, this.getString(R.string.timer_select_mac));
            return false;
        }

        if (channelAddr == null || channelAddr.length() == 0) {
            SmallDialog.createTipDialog(this, this.getString(R.string.timer_select_line));
            return false;
        }

        if (time == null || time.length() == 0) {
            SmallDialog.createTipDialog(this, this.getString(R.string.timer_select_time));
            return false;
        }

        if (tigs.size() == 5) {
            String repeat = (String) datas.get(getString(R.string.timer_repeat));

            if (repeat == null || repeat.length() == 0) {
                SmallDialog.createTipDialog(this, this.getString(R.string.timer_select_repeat));
                return false;
            }
        }

        // The network is checked last, so field errors are reported even when offline.
        if (Tooles.checkNetState(this) == 0) {
            ToastUtils.showTextToast(this, getString(R.string.http_no_network));
            return false;
        }

        return true;
    }
}
