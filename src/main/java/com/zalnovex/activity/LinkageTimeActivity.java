/*
 * Lets the user pick a start and an end time and hands them back to the caller as one string. init
 * fills both text views from the launching intent, falling back to generated defaults; startAction
 * and endAction open a SmallDialog and write the confirmed value back into their view; saveAction
 * reads both views, sets the result and finishes.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

public class LinkageTimeActivity extends BaseActivity {
    /**
     * The two views are the only place the chosen times are kept; saveAction reads them back as
     * text.
     */
    private TextView tvStart,tvEnd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_linkage_time);
        StatusBarUtil.setStatusBarLightMode(this,Color.WHITE);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init (){
        String startTime=getIntent().getStringExtra("startTime");
        String endTime=getIntent().getStringExtra("endTime");
        // An absent or empty extra falls back to Tooles.getDateTime(), so the start view never
        // begins blank.
        if(startTime==null||startTime.length()<1){
            startTime= Tooles.getDateTime();
        }

        if(endTime==null||endTime.length()<1){
            // The default end is whatever Tooles.getdaysAfter(1) returns, with " 00:00" appended.
            endTime= Tooles.getdaysAfter(1)+" 00:00";
        }

        tvStart=findViewById(R.id.tvStart);
        tvEnd=findViewById(R.id.tvEnd);

        tvStart.setText(startTime);
        tvEnd.setText(endTime);
    }

    /**
     * 开始时间
     * @param view
     */
    public void startAction(View view){
        String oldTime=tvStart.getText().toString();
        SmallDialog dialog=new SmallDialog();
        // The view's current text goes into the dialog, and only the confirm callback below writes
        // to tvStart.
        dialog.setActivityTimeChoose(LinkageTimeActivity.this,oldTime,10);
        dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String s) {
                tvStart.setText(s);
            }
        });
    }

    public void endAction(View view){
        String oldTime=tvEnd.getText().toString();
        SmallDialog dialog=new SmallDialog();
        dialog.setActivityTimeChoose(LinkageTimeActivity.this,oldTime,10);
        dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String s) {
                tvEnd.setText(s);
            }
        });
    }

    public void saveAction(View view){
        String startTime=tvStart.getText().toString();
        String endTime=tvEnd.getText().toString();
        Intent intent=new Intent();
        // The caller receives a single "time" extra built as start + " 至 " + end (for example "A 至
        // B") and must split on that separator to recover both parts.
        intent.putExtra("time",startTime+" 至 "+endTime);
        // Result code 400 is the value the caller has to match when the result comes back.
        setResult(400,intent);
        finish();
    }
}
