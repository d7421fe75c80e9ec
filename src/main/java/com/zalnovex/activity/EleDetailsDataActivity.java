/*
 * Shows per-channel power statistics for one device, passed in as "mac", for either a day or a
 * month. Each request sends the project code, mac, dateType and date, and hands
 * sendChnlPowerStatsOfBox the same datas list the adapter holds; the reply is message 1, which
 * only redraws the list and hides the loaders. Every reload clears datas before the request.
 * dateType 1 uses a yyyy-MM-dd date and 2 a yyyy-MM date.
 */
package com.zalnovex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.EleDetailsDataAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChnlPowerStats;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.ScreeningPopupWindow;
import com.zalnovex.view.SmallDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EleDetailsDataActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ScreeningPopupWindow.ScreeningPopupListener, HandlerUtil.OnReceiveMessage{
    
    private ListView lvList;
    private LinearLayout loadingBgView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<ChnlPowerStats> datas = new ArrayList<>();
    private EleDetailsDataAdapter adapter; 
    private String mac = "";
    private String projectCode = "";
    private TextView dateTypeView;
    private String dateTime;
    private TextView timeTypeView;
    private int dateType = 1;
    private HandlerUtil.HandlerMessage handler;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // The rows were already written into datas by the request, so this only redraws and
            // hides the indicators.
            adapter.notifyDataSetInvalidated();
            loadingBgView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_eledetailsdata);
        handler = new HandlerUtil.HandlerMessage(this);
        
        // mac is set by the row tap in EleDetailsActivity; getStringExtra gives null if the extra
        // is absent.
        mac = getIntent().getStringExtra("mac");
        if(StaticDatas.accountData!=null&&StaticDatas.accountData.getProjectCode()!=null)
            projectCode = StaticDatas.accountData.getProjectCode();
        
        // The order matters: initview creates the adapter and setRefresh finds loadingBgView, and
        // initdata's request uses both.
        initview();
        setRefresh();
        initdata();
    }
    
    public void initview(){ 
        lvList = (ListView) findViewById(R.id.lv_List);
        adapter = new EleDetailsDataAdapter(this,datas);
        lvList.setAdapter(adapter);
        dateTypeView = (TextView) findViewById(R.id.dateType);
        timeTypeView = (TextView) findViewById(R.id.dateTime);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        // The screen starts in day mode with today's date, matching the initial dateType of 1.
        dateTime = format1.format(new Date());
        dateTypeView.setText(R.string.str_day);
        timeTypeView.setText(dateTime);
    }
    
    @Override
    public void onResume(){
        super.onResume();
    }
    
    @Override
    public void onPause(){
        super.onPause();
    }
 
    @Override
    public void onDestroy(){
        super.onDestroy();
     }

    private void initdata() {
        // 换日期或日/月时，新结果替换旧行（sendChnlPowerStatsOfBox只追加）
        datas.clear();
        adapter.notifyDataSetChanged();
        getDatas(true);
    }
    
    private void setRefresh(){
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        datas.clear();
        adapter.notifyDataSetChanged();
        // Swipe refresh passes false so the full loading cover stays hidden while the spinner
        // shows.
        getDatas(false);
    }
    
    private void getDatas(boolean isLoading) {
        if(isLoading){
            loadingBgView.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("projectCode", projectCode);
        params.put("mac", mac);
        params.put("dateType", dateType);
        params.put("date", dateTime);
        params.put("Content-Type", "application/json");
        IntefaceManager.sendChnlPowerStatsOfBox(IntefaceManager.form(params), datas, handler);
    }

    public void itemAction(View v) {
        int tag = Integer.parseInt((String) v.getTag());
        // Tag 2 opens the date chooser seeded with the current date and dateType; any other tag
        // opens the day/month popup below the tapped view.
        if(tag==2){
            SmallDialog dialog = new SmallDialog();
            dialog.setActivityTimeChoose(this, getString(R.string.dialog_selection_date), dateTime, dateType);
            dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                
                @Override
                public void confirm(String selectTime) {
                    dateTime = selectTime;
                    timeTypeView.setText(dateTime);
                    initdata();
                }
            });
        }else {
            v.getLocationOnScreen(location);
            if(location.length > 1){
                // The popup's top is the view's screen y plus dp_50 / 2.6 plus 10 px; if dp_50 is
                // 130 px, arrowWidth is 50 and top is y + 60.
                int arrowWidth = (int) (getResources().getDimension(R.dimen.dp_50) / 2.6);
                int top = location[1] + arrowWidth + 10;
                ScreeningPopupWindow popup = new ScreeningPopupWindow(this, v, top, dateTypeView, 3);
                popup.setPopupListener(this);
                popup.show();
            }
        }
    }

    /**
     * This buffer is reused by getLocationOnScreen, which fills x at index 0 and y at index 1.
     */
    private int[] location = new int[2];
    @Override
    public void onScreeningClick(TextView tv, int position) {
        // Popup position 0 selects day (1) and 1 selects month (2); both reset dateTime to now.
        // Any other position changes dateType but keeps the old date.
        dateType=position+1;
        SimpleDateFormat sdf=null;
        if(dateType==1){
            sdf=new SimpleDateFormat("yyyy-MM-dd");
            dateTime = sdf.format(new Date());
        }else if (dateType==2) {
            sdf=new SimpleDateFormat("yyyy-MM");
            dateTime = sdf.format(new Date());
        }
        timeTypeView.setText(dateTime);
        initdata();
    }

    public void backAction(View v) {
        finish();
    }
}
