/*
 * Shows the detail screen for one security category: the position from the launching intent
 * selects which SecurityView subclass is placed in the content container and which title is shown,
 * and every later filter change is pushed to that view through updateData. The day/month
 * granularity and the date string live in this activity, while the status and alarm filters live
 * in static StaticDatas fields that showSecurityView resets, the list popup listeners set, and the
 * static isShowSHeader reads back to relabel the header. A handler message queued in onCreate
 * stores the header's screen y in StaticDatas.y. Each popup is placed using the on-screen position
 * of the view that opened it.
 */
package com.zalnovex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.R;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.ListPopupWindow;
import com.zalnovex.view.ScreeningPopupWindow;
import com.zalnovex.view.Security1View;
import com.zalnovex.view.Security2View;
import com.zalnovex.view.Security3View;
import com.zalnovex.view.Security4View;
import com.zalnovex.view.Security5View;
import com.zalnovex.view.Security6View;
import com.zalnovex.view.Security7View;
import com.zalnovex.view.SecurityTypePopupWindow;
import com.zalnovex.view.SecurityView;
import com.zalnovex.view.SmallDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives three callbacks: a new security category from SecurityTypePopupWindow, a new date
 * granularity from ScreeningPopupWindow, and delayed messages from its own HandlerUtil handler.
 */
public class SecurityDetailsActivity extends BaseActivity implements SecurityTypePopupWindow.SecurityTypePopupListener,
        ScreeningPopupWindow.ScreeningPopupListener ,HandlerUtil.OnReceiveMessage{
    private Context context;
    private int position;
    private ImageView iconView;
    private TextView nameView;
    /**
     * Granularity code: 1 formats dateTime as yyyy-MM-dd and 2 as yyyy-MM. It starts at 1 to match
     * the day label and today's date set in onCreate.
     */
    private int dateType = 1;
    private String dateTime;
    private TextView dateTypeView;
    private TextView timeTypeView;
    private RelativeLayout contentBgView;
    private Typeface mTfLight;
    private SecurityView contentView;
    /**
     * Static so the static isShowSHeader can reach it, along with viewLing, tvState and tvAlarm.
     * All four stay null until onCreate assigns them, so isShowSHeader must not run before that.
     */
    private static LinearLayout llSvHeader;
    private static View viewLing;
    /**
     * Shared buffer that every getLocationOnScreen call here fills; index 1 holds the view's top y
     * in screen pixels.
     */
    private int [] location = new int[2];
    private static TextView tvState;
    private ImageView ivState;

    private LinearLayout llAlarm;
    private static TextView tvAlarm;
    private ImageView ivAlarm;
    /**
     * The order of these three labels fixes the positions that popupListener receives: 0 all, 1
     * untreated, 2 processed.
     */
    private List<String> popupDatas = new ArrayList<String>();
    /**
     * Maps the chosen status row to StaticDatas.status ("" for all, "0", "1") and refreshes the
     * current view, passing false as the third argument where date changes pass true.
     */
    ListPopupWindow.ListPopupListener popupListener = new ListPopupWindow.ListPopupListener() {
        @Override
        public void onSecurityTypeClick(TextView textView, int position) {
            // Choosing "all" puts the header label back to the generic state text instead of
            // leaving the chosen row's text in it.
            if(textView.getText().equals(getString(R.string.mac_all))){
                tvState.setText(getString(R.string.text_state));
            }
            switch (position){
                case 0:
                    StaticDatas.status="";
                    break;
                case 1:
                    StaticDatas.status="0";
                    break;
                case 2:
                    StaticDatas.status="1";
                    break;
            }
            if(contentView != null){
                contentView.updateData( dateType, dateTime,false);
            }
        }
    };

    /**
     * Maps the alarm row to StaticDatas.alarms: position 0 (security_legend7) gives "1" and
     * position 1 (security_legend6) gives "2", following the order of alarmDatas built in
     * onCreate.
     */
    ListPopupWindow.ListPopupListener alarmListener = new ListPopupWindow.ListPopupListener() {
        @Override
        public void onSecurityTypeClick(TextView textView, int position) {

            switch (position){
                case 0:
                    StaticDatas.alarms="1";
                    break;
                case 1:
                    StaticDatas.alarms="2";
                    break;
            }
            if(contentView != null){
                contentView.updateData( dateType, dateTime,false);
            }
        }
    };
    @Override
    public void handlerMessage(Message msg) {
        // Only what == 1 is handled. onCreate queues it 150 ms ahead, so the header is measured
        // some time after setContentView rather than inside onCreate.
        switch (msg.what){
            case 1:
                // Remember the header's screen position for the content views
                try {
                    if(llSvHeader != null){
                        llSvHeader.getLocationOnScreen(location);
                        if(location.length > 1){
                            // Stores the header top plus one pixel; a header whose top is at 240
                            // px gives StaticDatas.y = 241.
                            StaticDatas.y=(location[1]+1);
                        }
                    }
                }catch (Exception e){}
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = SecurityDetailsActivity.this;
        Intent intent = getIntent();
        // With no extra, position is 0, which selects Security1View and the first title.
        position = intent.getIntExtra("position", 0);
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        setContentView(R.layout.security_details);
        handler = new HandlerUtil.HandlerMessage(this);
        popupDatas.add(context.getString(R.string.mac_all));
        popupDatas.add(context.getString(R.string.mac_untreated));
        popupDatas.add(context.getString(R.string.mac_processed));
        iconView = (ImageView)findViewById(R.id.icon);
        nameView = (TextView)findViewById(R.id.name);
        dateTypeView = (TextView)findViewById(R.id.dateType);
        timeTypeView = (TextView)findViewById(R.id.dateTime);
        contentBgView=(RelativeLayout)findViewById(R.id.content);
        llSvHeader = (LinearLayout) findViewById(R.id.ll_sv_header);
        viewLing = findViewById(R.id.view_ling);
        handler.sendEmptyMessageDelayed(1,150);
        tvState = findViewById(R.id.tvState);
        ivState = findViewById(R.id.ivState);
        llAlarm = findViewById(R.id.llAlarm);
        tvAlarm = findViewById(R.id.tvAlarm);
        ivAlarm = findViewById(R.id.ivAlarm);
        // This list's order decides the positions that alarmListener maps to "1" and "2".
        List<String> alarmDatas = new ArrayList<String>();
        alarmDatas.add(context.getString(R.string.security_legend7));
        alarmDatas.add(context.getString(R.string.security_legend6));
        llAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    llAlarm.getLocationOnScreen(location);
                    if(location.length > 1){
                        int y=location[1];
                        // The cast applies before the division, so the division is on integers: a
                        // dp_30 of 90 px gives 22, and the popup opens at y + 22.
                        int statusHeight =(int)getResources().getDimension(R.dimen.dp_30)/4;

                        ListPopupWindow popup = new ListPopupWindow(context, llAlarm,y+statusHeight,tvAlarm,ivAlarm,alarmDatas,3);
                        popup.setListPopupListener(alarmListener);
                        popup.show();
                    }
                }catch (Exception e){}
            }
        });
        // The title comes from the same position that showSecurityView uses to choose the content
        // view.
        String type = getSecurityType(position);
        nameView.setText(type);

        // Today's date in day format, consistent with the initial dateType of 1.
        SimpleDateFormat dateTimeSdf=new SimpleDateFormat("yyyy-MM-dd");
        dateTime = dateTimeSdf.format(new Date());
        dateTypeView.setText(R.string.str_day);
        timeTypeView.setText(dateTime);
        showSecurityView();
        // Registers with SysApplication; onDestroy removes it again.
        SysApplication.getInstance().addActivity(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a message 1 that is still pending, so the header is not measured after destroy.
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }


    public void stateAction(View v){
        tvState.getLocationOnScreen(location);
        if(location.length > 1){
            int y=location[1];
            // Same offset as the alarm popup minus one pixel: a dp_30 of 90 px gives 90/4 - 1 =
            // 21.
            int statusHeight =(int)getResources().getDimension(R.dimen.dp_30)/4-1;

            ListPopupWindow popup = new ListPopupWindow(context, v,y+statusHeight,tvState,ivState,popupDatas,3);
            popup.setListPopupListener(popupListener);
            popup.show();
        }

    }
    public void backAction(View v){
        finish();
    }
    public void optionAction(View v){
        // Clears the status filter before the category popup opens; showSecurityView clears it
        // again if the category actually changes.
        StaticDatas.status="";
        SecurityTypePopupWindow popup = new SecurityTypePopupWindow(this, v, nameView, iconView);
        popup.setPopupListener(this);
        popup.show();
    }
    public void itemAction(View v){
        // The view's tag must be a String holding an integer; otherwise the cast or parseInt
        // throws. Tag 2 opens the date dialog, and any other value opens the granularity popup.
        int type = Integer.parseInt((String) v.getTag());
        if(type == 2){
            SmallDialog smallDialog = new SmallDialog();
            smallDialog.setActivityTimeChoose(this, getString(R.string.dialog_selection_date), dateTime, dateType );
            smallDialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                @Override
                public void confirm(String str) {
                    // The confirmed string becomes dateTime unchanged and the view reloads with
                    // true.
                    dateTime = str;
                    timeTypeView.setText(dateTime);
                    if(contentView != null){
                        contentView.updateData( dateType, dateTime, true);
                    }
                }
            });
        }else{
            v.getLocationOnScreen(location);

            if(location.length > 1){

                int y=location[1];
                // Offset is dp_50 divided by 2.6 as a double, truncated, plus 10: a dp_50 of 130
                // px gives 50, so the popup opens at y + 60.
                double statusHeight =getResources().getDimension(R.dimen.dp_50)/2.6;
                ScreeningPopupWindow popup = new ScreeningPopupWindow(this, v,y+(int)statusHeight+10, dateTypeView,3);
                popup.setPopupListener(this);
                popup.show();
            }

        }
    }
    private HandlerUtil.HandlerMessage handler;
    /**
     * Shows or hides the header row and its companion view. When showing, it relabels the status
     * text from StaticDatas.status, falling back to realtime_state for anything other than "0" or
     * "1". The alarm text changes only for "1" or "2"; any other value leaves it as it was.
     */
    public static void isShowSHeader(boolean isShow){
        if(isShow){
            llSvHeader.setVisibility(View.VISIBLE);
            viewLing.setVisibility(View.VISIBLE);
            switch (StaticDatas.status){
                case "0":
                    tvState.setText(R.string.mac_untreated);
                    break;
                case "1":
                    tvState.setText(R.string.mac_processed);
                    break;
                default:
                    tvState.setText(R.string.realtime_state);
            }

            switch (StaticDatas.alarms){
                case "1":
                    tvAlarm.setText(R.string.security_legend7);
                    break;
                case "2":
                    tvAlarm.setText(R.string.security_legend6);
                    break;
            }
        }else{
            llSvHeader.setVisibility(View.GONE);
            viewLing.setVisibility(View.GONE);
        }


    }
    @Override
    public void onSecurityTypeClick(TextView nameView, int position) {
        // Rebuilds only when a different category is picked; picking the current one keeps the
        // view and its filters.
        if(this.position != position){
            this.position = position;
            showSecurityView();
        }
    }
    @Override
    public void onScreeningClick(TextView v, int type) {
        // The popup index is 0-based and dateType is 1-based, so index 1 gives dateType 2 and a
        // yyyy-MM string. For any dateType above 2, dateTime keeps its previous value.
        dateType = type + 1;
        SimpleDateFormat dateTimeSdf;
        if(dateType == 1){
            dateTimeSdf=new SimpleDateFormat("yyyy-MM-dd");
            dateTime = dateTimeSdf.format(new Date());
        }else if(dateType ==2){
            dateTimeSdf=new SimpleDateFormat("yyyy-MM");
            dateTime = dateTimeSdf.format(new Date());
        }
        timeTypeView.setText(dateTime);
        if(contentView != null){
            contentView.updateData( dateType, dateTime,true);
        }
    }
    private void showSecurityView(){
        // Resets the filters to all statuses and alarm code "1" before the new view's first
        // updateData, so a new category never inherits the previous filters.
        StaticDatas.status="";
        StaticDatas.alarms="1";
        contentBgView.removeAllViews();
        contentView = null;
        // Only position 0 (Security1View) enables the alarm selector. Positions 1, 2, 3, 7 and 8
        // map to Security3View, Security4View, Security7View, Security5View and Security6View.
        // Every other position, such as 4, 5, 6 or 9, goes to Security2View, which also receives
        // the position.
        if (position == 0) {
            llAlarm.setClickable(true);
            tvAlarm.setVisibility(View.VISIBLE);
            ivAlarm.setVisibility(View.VISIBLE);
            contentView = new Security1View(this, getSupportFragmentManager(), mTfLight);
            contentView.updateData( dateType, dateTime,true);
            contentBgView.addView(contentView);
        } else if (position == 1) {
            llAlarm.setClickable(false);
            tvAlarm.setVisibility(View.GONE);
            ivAlarm.setVisibility(View.GONE);
            contentView = new Security3View(this, mTfLight);
            contentView.updateData( dateType, dateTime,true);
            contentBgView.addView(contentView);
        } else if (position == 2) {
            llAlarm.setClickable(false);
            tvAlarm.setVisibility(View.GONE);
            ivAlarm.setVisibility(View.GONE);
            contentView = new Security4View(this, mTfLight);
            contentView.updateData( dateType, dateTime,true);
            contentBgView.addView(contentView);
        } else if (position == 3) {
            llAlarm.setClickable(false);
            tvAlarm.setVisibility(View.GONE);
            ivAlarm.setVisibility(View.GONE);
            contentView = new Security7View(this, getSupportFragmentManager(), mTfLight);
            contentView.updateData( dateType, dateTime,true);
            contentBgView.addView(contentView);
        }
        else if (position == 7) {
            llAlarm.setClickable(false);
            tvAlarm.setVisibility(View.GONE);
            ivAlarm.setVisibility(View.GONE);
            contentView = new Security5View(this, getSupportFragmentManager(), mTfLight);
            contentView.updateData( dateType, dateTime,true);
            contentBgView.addView(contentView);
        }
        else if (position == 8) {
            llAlarm.setClickable(false);
            tvAlarm.setVisibility(View.GONE);
            ivAlarm.setVisibility(View.GONE);
            contentView = new Security6View(this, getSupportFragmentManager(), mTfLight);
            contentView.updateData( dateType, dateTime,true);
            contentBgView.addView(contentView);
        }
        else{
            llAlarm.setClickable(false);
            tvAlarm.setVisibility(View.GONE);
            ivAlarm.setVisibility(View.GONE);
            contentView = new Security2View(this, getSupportFragmentManager(), mTfLight, position);
            contentView.updateData( dateType, dateTime,true);
            contentBgView.addView(contentView);
        }
    }
    /**
     * Returns the title for a position by indexing twelve strings (0 to 11). Position 12 repeats
     * the open/close warning title at index 11, and any position above 12 returns an empty string.
     */
    public String getSecurityType(int position) {
        String[] types = {
                context.getString(R.string.alarm_all),
                context.getString(R.string.alarm_leakage_current_monitor),
                context.getString(R.string.alarm_leakage_ure),
                context.getString(R.string.alarm_leakage_alarm),
                context.getString(R.string.alarm_temperature_alarm),
                context.getString(R.string.alarm_leakage_self_check),
                context.getString(R.string.alarm_short_circuit_alarm),
                context.getString(R.string.alarm_overvoltage),
                context.getString(R.string.alarm_overcurrent_overload),
                context.getString(R.string.alarm_fire_alarm),
                context.getString(R.string.alarm_three_phase_alarm),
                context.getString(R.string.alarm_open_close_warning)
        };
        String type = "";
        if (position < 12) {
            type = types[position];
        } else if (position == 12) {
            type = context.getString(R.string.alarm_open_close_warning);
        }
        return type;
    }
}
