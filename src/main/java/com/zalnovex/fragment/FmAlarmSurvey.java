/*
 * Shows a grid of alarm summary tiles for the current project and opens alarm or maintenance
 * detail screens when a tile is tapped. A LiveDataBus observer on the key FmAlarmSurvey stores
 * each pushed summary in data and sends message 1 to the handler. handlerMessage then builds a new
 * adapter from data and hides the loading overlay. The tap targets read the project code and name
 * from StaticDatas, so taps do nothing until a project code is set.
 */
package com.zalnovex.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.zalnovex.activity.MacAlarmActivity;
import com.zalnovex.activity.MacMaintainActivity;
import com.zalnovex.activity.R;
import com.zalnovex.adapter.FmAlarmSurveyAdapter;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ProjectListData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;

public class FmAlarmSurvey extends BaseFragment implements HandlerUtil.OnReceiveMessage {
    private GridView gvList;
    private LinearLayout loadingBgView;
    private HandlerUtil.HandlerMessage handler;
    /**
     * Written only by the observer, with a non-null value, and read when message 1 is handled; it
     * stays null until the first update arrives.
     */
    private ProjectListData.Bean.Other data=null;
    @Override
    protected int getLayoutId() {
        return R.layout.fm_alarm_survey;
    }
    public static FmAlarmSurvey newInstance(){
        return new FmAlarmSurvey();
    }
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            // Each message 1 replaces the grid adapter with one built from the latest data, so
            // every update rebuilds the whole grid.
            case 1:
                FmAlarmSurveyAdapter fm=new FmAlarmSurveyAdapter(getContext(),data);
                gvList.setAdapter(fm);
                loadingBgView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        handler = new HandlerUtil.HandlerMessage(this);
        loadingBgView = findViewById(R.id.loadingbg);
        gvList = findViewById(R.id.gvList);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null or one-character project code counts as no project, so the tap is
                // ignored.
                if(StaticDatas.ProjectCode==null||StaticDatas.ProjectCode.length()<=1)return;
                Intent intent=null;
                int interval=0;
                switch (position){
                    case 0:
                        // Parses Tooles.getDayTime and subtracts one, so "15" gives 14; any parse
                        // failure falls back to 0.
                        try {interval= Integer.parseInt(Tooles.getDayTime())-1;}catch (Exception ex){interval=0;}
                        intent = new Intent(getContext(), MacAlarmActivity.class);
                        intent.putExtra("interval",interval);
                        intent.putExtra("label",3);
                        intent.putExtra("projectCode", StaticDatas.ProjectCode);
                        intent.putExtra("interval",interval);
                        break;
                    case 1:
                        try {interval=Integer.parseInt(Tooles.getDayTime())-1;}catch (Exception ex){interval=0;}
                        intent = new Intent(getContext(), MacAlarmActivity.class);
                        intent.putExtra("projectCode", StaticDatas.ProjectCode);
                        intent.putExtra("interval",interval);
                        // Position 1 differs from position 0 only in adding state "2".
                        intent.putExtra("state","2");
                        intent.putExtra("label",3);
                        break;
                    // Position 2 leaves intent null, so that tile opens nothing.
                    case 2:
                        break;
                    case 3:
                        try {interval= Integer.parseInt(Tooles.getDayTime())-1;}catch (Exception ex){interval=0;}
                        intent = new Intent(getContext(), MacAlarmActivity.class);
                        intent.putExtra("projectCode", StaticDatas.ProjectCode);
                        intent.putExtra("interval",interval);
                        intent.putExtra("state","0");
                        intent.putExtra("label",3);
                        break;//待处理告警
                    case 4:
                        intent = new Intent(getContext(), MacMaintainActivity.class);
                        intent.putExtra("projectName", StaticDatas.ProjectName);
                        intent.putExtra("projectCode", StaticDatas.ProjectCode);
                        intent.putExtra("isProject",true);
                        intent.putExtra("label",3);
                        break;//运维明细
                    case 5:
                        intent = new Intent(getContext(), MacAlarmActivity.class);
                        intent.putExtra("projectCode", StaticDatas.ProjectCode);
                        // This detail tile passes a fixed interval of 0 and an empty state, unlike
                        // the other alarm tiles.
                        intent.putExtra("interval",0);
                        intent.putExtra("state","");
                        intent.putExtra("label",3);
                        break;//告警明细
                }
                // Positions outside 0 to 5 also leave intent null and start nothing.
                if(intent!=null) startActivity(intent);
            }
        });
        // The view is the lifecycle owner, so this observer is removed when this view is gone;
        // the isAdded check drops updates while detached.
        LiveDataBus.get().with("FmAlarmSurvey", ProjectListData.Bean.Other.class).observe(getViewLifecycleOwner(), new Observer<ProjectListData.Bean.Other>() {
            @Override
            public void onChanged(ProjectListData.Bean.Other other) {
                if(!isAdded())return;
                // Null values are dropped, so data keeps its last non-null summary and the grid is
                // not rebuilt.
                if(other!=null){
                    data=other;
                    handler.sendEmptyMessage(1);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
