/*
 * Edits one timer of a scene, either a new one or one passed in as "TimerData", and returns the
 * scene's updated timer list to the caller as a "SceneData" extra with result code 500. initData
 * fills tigs (the row labels) and datas (a label-to-value map) from the intent. itemAction and
 * onActivityResult change them as the user picks the type, time and repeat days, and fenheAction
 * sets status. saveAction validates through check() and then either edits timeDatas locally (type
 * 1) or sends the timer to the server, in which case handlerMessage applies the reply to
 * timeDatas. Every path that finishes stores timeDatas back into sceneData, so the list copied in
 * initData is the one returned.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.adapter.SceneTimerAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.SceneData;
import com.zalnovex.model.TimeData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 场景定时添加、修改
 */
public class SceneTimerActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Defaults to 1 when no "type" extra is given; 1 keeps changes local, and any other value
     * saves through the server.
     */
    private int type=1; // 1.创建二次编辑
    public SceneData sceneData = null;
    private String sceneId; //场景Id
    /**
     * Held as the strings "true" or "false". It is set by fenheAction or from the edited timer and
     * sent as-is.
     */
    private String status="false"; // 状态
    /**
     * The timer being edited, or null when a new one is being added; its position indexes
     * timeDatas.
     */
    private TimeData timeData; // 定时数据
    /**
     * Working copy of the scene's timers, filled in initData. Entries are appended or updated in
     * place, and the list is then stored back into sceneData.
     */
    private List<TimeData> timeDatas=new ArrayList<>();
    private Dialog dialog; // 加载框
    private ListView listView;
    private SleTextButton btnFen,btnHe;
    private SceneTimerAdapter adapter;
    /**
     * Row labels in use: type and time for a single timer, plus repeat for a cyclic one, so a size
     * of 3 means cyclic mode; datas maps those label strings to the values shown.
     */
    public List<String> tigs=new ArrayList<>();
    public HashMap<String,Object> datas=new HashMap<String, Object>();
    private HandlerUtil.HandlerMessage handler;

    @Override
    public void handlerMessage(Message msg) {
        if (dialog!=null)
            dialog.dismiss();

        switch (msg.what){
            case 1:
                // Add reply: the new timer is built from the values in the message bundle, not
                // from the screen, and placed at the end of the list; e.g. with 2 timers already
                // present it gets position 2.
                timeData=new TimeData();
                String status=msg.getData().getString("status");
                String time=msg.getData().getString("time");
                String weekday=msg.getData().getString("weekday");

                timeData.setPosition(timeDatas.size());
                timeData.setTime(time);
                timeData.setWeekday(weekday);
                timeData.setStatus(status);
                ToastUtils.showCenterViewToast(this,getString(R.string.s_save_succes), Toast.LENGTH_SHORT);

                timeDatas.add(timeData);

                if (sceneData==null)
                    sceneData=new SceneData();
                sceneData.setTimeDatas(timeDatas);
                Intent data=new Intent();
                data.putExtra("SceneData",sceneData);
                setResult(500,data);
                finish();
                break;
            case 2:
                String sta=msg.getData().getString("status");
                String tim=msg.getData().getString("time");
                String week=msg.getData().getString("weekday");

                // Update reply: if the edited timer's position is inside the list, the list entry
                // itself is changed; otherwise only the copy received from the intent is changed
                // and the list stays as it was.
                int position=timeData.getPosition();
                if (position>-1 && position<timeDatas.size())
                    timeData=timeDatas.get(position);
                timeData.setTime(tim);
                timeData.setWeekday(week);
                timeData.setStatus(sta);
                ToastUtils.showCenterViewToast(this,getString(R.string.s_save_succes), Toast.LENGTH_SHORT);

                if (sceneData==null)
                    sceneData=new SceneData();
                sceneData.setTimeDatas(timeDatas);
                Intent data1=new Intent();
                data1.putExtra("SceneData",sceneData);
                setResult(500,data1);
                finish();
                break;
            // Error reply: shows msg.obj as text when present, otherwise a fixed failure toast;
            // the screen stays open for another try.
            case 333:
                if (msg.obj!=null){
                    String obj= (String) msg.obj;
                    ToastUtils.showTextToast(this,obj);
                }else {
                    ToastUtils.showCenterViewToast(this,getString(R.string.s_delete_fail), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scene_timer);
        handler=new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        listView=findViewById(R.id.list);
        adapter=new SceneTimerAdapter(SceneTimerActivity.this);
        listView.setAdapter(adapter);
        btnFen=findViewById(R.id.btnFen);
        btnHe=findViewById(R.id.btnHe);

        initData();

        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the row state and drops queued handler messages before the activity is removed
        // from SysApplication.
        tigs.clear();;
        datas.clear();
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Reply from the CycleActivity started in itemAction case 2; only result 500 replaces
            // the repeat value.
            case 800:
                if (resultCode==500){
                    String cycles=data.getStringExtra("cycles");
                    datas.put(getString(R.string.timer_repeat),cycles);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void initData(){
        Intent intent=getIntent();
        sceneData= (SceneData) getIntent().getSerializableExtra("SceneData");
        type=intent.getIntExtra("type",type);

        // Timers are copied only when the passed scene has a non-empty list; a missing scene
        // starts as a fresh one with no timers.
        if(sceneData==null){
            sceneData=new SceneData();
        }  else if (sceneData.getTimeDatas()!=null && sceneData.getTimeDatas().size()>0)
            timeDatas.addAll(sceneData.getTimeDatas()) ;
        sceneId=intent.getStringExtra("sceneId");
        timeData= (TimeData) intent.getSerializableExtra("TimerData");

        if (timeData==null){ // 新增 || 单次定时
            // A new timer defaults to single mode at the current time including the date, the same
            // pattern used when switching to single mode in itemAction.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time=sdf.format(new Date());
            tigs.clear();
            tigs.add(getString(R.string.timer_type));
            tigs.add(getString(R.string.timer_time));

            datas.put(getString(R.string.timer_type),getString(R.string.timer_single_timing));
            datas.put(getString(R.string.timer_time),time);
            btnFen.setSelected(true);
            btnFen.setTextColor(0xff1c57ff);
        }else {
            String weekday=timeData.getWeekday();
            // This local type holds the row text for the timer type and hides the type field.
            String type="",week="";
            // Commas are dropped so that each remaining character is one day, e.g. "1,3,5" becomes
            // "135".
            if (weekday!=null && weekday.length()>0)
                weekday=weekday.replace(",","");
            if (weekday==null || weekday.length()==0 || weekday.equals("-1") || weekday.equals("单次")){
                type=getString(R.string.timer_single_timing);
                tigs.clear();
                tigs.add(getString(R.string.timer_type));
                tigs.add(getString(R.string.timer_time));
            }else {
                type=getString(R.string.timer_cycle_timing);
                tigs.clear();
                tigs.add(getString(R.string.timer_type));
                tigs.add(getString(R.string.timer_time));
                tigs.add(getString(R.string.timer_repeat));
                // Fewer than 7 days are listed one by one, e.g. "135" gives "周1,周3,周5"; 7 or more
                // show the every-day text.
                if (weekday.length()<7){
                    for (int i=0;i<weekday.length();i++){
                        char ch=weekday.charAt(i);
                        if (week.length()==0)
                            week = "周"+ch;
                        else
                            week = week + ",周" + ch;
                    }
                    datas.put(getString(R.string.timer_repeat),week);
                }else {
                    datas.put(getString(R.string.timer_repeat),getString(R.string.timer_every_day));
                }
            }
            String time=timeData.getTime();
            // A stored time with seconds is cut to hours and minutes, e.g. "08:30:00" becomes
            // "08:30"; other formats are kept.
            if (time!=null && time.length()>0){
                String [] strDatas=time.split(":");
                if (strDatas.length==3)
                    time=strDatas[0]+":"+strDatas[1];
            }
            status=timeData.getStatus();
            // Only "true" and "false" change the buttons; any other value leaves their selection
            // unchanged.
            if (status.equals("true")){
                btnFen.setSelected(false);
                btnHe.setSelected(true);
            }else if (status.equals("false")){
                btnFen.setSelected(true);
                btnHe.setSelected(false);
            }
            datas.put(getString(R.string.timer_type),type);
            datas.put(getString(R.string.timer_time),time);
        }
    }

    /**
     * 分与合
     */
    public void fenheAction(View view){
        // The view tag "0" selects btnFen and stores "false"; any other tag selects btnHe and
        // stores "true".
        String tag= (String) view.getTag();
        if (tag.equals("0")){ // 分
            btnFen.setSelected(true);
            btnHe.setSelected(false);
            status="false";
        }else { // 合
            btnFen.setSelected(false);
            btnHe.setSelected(true);
            status="true";
        }
    }

    /**
     * 保存
     */
    public void saveAction(View view){
        boolean action=check();
        if (!action)
            return;
        String time= (String) datas.get(getString(R.string.timer_time));
        String repeat = (String) datas.get(getString(R.string.timer_repeat));
        // Turns the displayed repeat text back into its stored form: "周" is stripped, e.g.
        // "周1,周3,周5" becomes "1,3,5", and the every-day text is swapped for R.string.timer_weeks.
        // Without a repeat row the value is an empty string.
        if (repeat!=null){
            repeat=repeat.replace("周","");
            if (repeat.equals(getString(R.string.timer_every_day)))
                repeat=getString(R.string.timer_weeks);
        }else {
            repeat="";
        }
        // Maps the open or close label text to "true" or "false"; any other value passes through
        // unchanged.
        if (status.equals(getString(R.string.timer_open))){
            status="true";
        }else if (status.equals(getString(R.string.timer_close))){
            status="false";
        }
        if (type==1){

            if (timeDatas==null)
                return;

            // A new timer goes at the end of the list with its position equal to the old size. An
            // existing one is updated in the list when its position is in range; otherwise only
            // the intent copy changes.
            if (timeData==null){
                timeData=new TimeData();
                timeData.setPosition(timeDatas.size());
                timeData.setTime(time);
                timeData.setWeekday(repeat);
                timeData.setStatus(status);
                timeDatas.add(timeData);
            }else {
                int position=timeData.getPosition();
                if (position>-1 && position<timeDatas.size())
                    timeData=timeDatas.get(position);
                timeData.setTime(time);
                timeData.setWeekday(repeat);
                timeData.setStatus(status);
            }

            if (sceneData==null)
                sceneData=new SceneData();
            sceneData.setTimeDatas(timeDatas);
            Intent data=new Intent();
            data.putExtra("SceneData",sceneData);
            setResult(500,data);
            finish();
        }else {
            // The server path needs a scene id; without one the method returns before any dialog
            // is shown.
            if (sceneId==null || sceneId.length()==0)
                return;
            if (timeDatas==null)
                return;

            dialog= Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
            dialog.show();
            // The reply comes back in handlerMessage, where case 1 adds a timer and case 2 updates
            // one using the values the reply carries. The time and repeat computed here are only
            // sent, not stored locally.
            if (timeData==null){ // 添加场景定时
                String[] datas=new String[]{this.sceneId,status,time,repeat};
                IntefaceManager.sendAddSceneTimer(datas,handler);
            }else { // 修改场景定时
                String timeId=timeData.getTimeId();
                // A missing timer id is sent as an empty string, so the update array keeps five
                // entries.
                if (timeId==null)
                    timeId="";
                String[] datas=new String[]{this.sceneId,status,time,repeat,timeId};
                IntefaceManager.sendModSceneTimer(datas,handler);
            }
        }
    }

    public void itemAction(View view){
        // The tag is the row index: 0 for type, 1 for time, 2 for repeat.
        int index= (int) view.getTag();
        switch (index){
            case 0: // 类型选择
                SmallDialog timeTypeDialog = new SmallDialog();
                String[] timeArray = new String[]{getString(R.string.timer_single_timing),getString(R.string.timer_cycle_timing)};
                timeTypeDialog.dialog(this, this.getString(R.string.timer_selection_type), timeArray);
                timeTypeDialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
                    @Override
                    public void ItemClick(int position, String text) {
                        datas.put(getString(R.string.timer_type), text);
                        // Switching type resets the rows. Single mode uses two rows and a time
                        // with the date; cyclic mode adds the repeat row, uses a clock time only
                        // and sets the repeat to every day.
                        if (position == 0) {
                            // 单次定时
                            tigs.clear();
                            tigs.add(getString(R.string.timer_type));
                            tigs.add(getString(R.string.timer_time));

                            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String nowlTime=sdf.format(new Date());
                            datas.put(getString(R.string.timer_time),nowlTime);
                            datas.remove(getString(R.string.timer_repeat));
                        }else {
                            tigs.clear();
                            tigs.add(getString(R.string.timer_type));
                            tigs.add(getString(R.string.timer_time));
                            tigs.add(getString(R.string.timer_repeat));

                            SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
                            String nowlTime=sdf.format(new Date());
                            datas.put(getString(R.string.timer_time),nowlTime);
                            datas.put(getString(R.string.timer_repeat),getString(R.string.timer_every_day));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 1: // 时间选择
                String timType= (String) datas.get(getString(R.string.timer_type));
                String time= (String) datas.get(getString(R.string.timer_time));
                // The picker gets 4 for cyclic timers and 10 otherwise, together with the current
                // time text.
                int state=10;
                if (timType!=null && timType.equals(getString(R.string.timer_cycle_timing))){
                    state=4;
                }
                SmallDialog dialog = new SmallDialog();
                dialog.setActivityTimeChoose(this, time,state);
                dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                    @Override
                    public void confirm(String date) {
                        datas.put(getString(R.string.timer_time), date);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 2: // 周期选择
                // The repeat screen opens only when the repeat row is shown; its answer arrives in
                // onActivityResult under request 800.
                if (tigs.size()==3){
                    String cycles= (String) datas.get(getString(R.string.timer_repeat));
                    Intent intent = new Intent(this,CycleActivity.class);
                    intent.putExtra("cycles", cycles);
                    startActivityForResult(intent, 800);
                }
                break;
        }
    }

    /**
     * Requires a time, a repeat value when the repeat row is shown, and a network connection even
     * for type 1, where nothing is sent; each failure shows its own hint.
     */
    private boolean check(){
        String time= (String) datas.get(getString(R.string.timer_time));
        int netState= Tooles.checkNetState(this);

        if (time==null || time.length()==0){
            ToastUtils.showTextToast(this, getString(R.string.timer_select_time));
            return false;
        }
        if (tigs.size()==3){
            String repeat= (String) datas.get(getString(R.string.timer_repeat));
            if (repeat==null || repeat.length()==0){
                ToastUtils.showTextToast(this, getString(R.string.timer_select_repeat));
                return false;
            }
        }
        if (netState==0){
            ToastUtils.showTextToast(this,getString(R.string.http_no_network));
            return false;
        }
        return true;
    }
}
