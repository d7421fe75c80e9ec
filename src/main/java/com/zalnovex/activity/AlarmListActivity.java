/*
 * Lists alarm records for a date range, grouped under one heading per day. onCreate reads the
 * intent extras and sets the range from interval days back through today. getDatas then checks the
 * range and passes the parameters, alarmDatas and the handler to IntefaceManager.sendDateAlarms.
 * When message 1 arrives, handlerMessage sorts the date keys newest first and turns each into a
 * display title. It fills mapDatas and titleDatas and gives a new adapter this activity. Picking a
 * date or pulling to refresh clears the four collections and queries again.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.AlarmListAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmListData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.group.GroupItemDecoration;
import com.zalnovex.view.group.GroupRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class AlarmListActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, HandlerUtil.OnReceiveMessage
{
    private HandlerUtil.HandlerMessage handler;
    private GroupRecyclerView lvRealtime;
    private LinearLayout loadingBgView;
    /**
     * Rows are looked up here by position in itemClick, and only AlarmListData entries open a
     * record screen.
     */
    public List<Object> datas = new ArrayList<>();
    /**
     * Raw results keyed by a yyyy-MM-dd date string; this map object is handed to sendDateAlarms
     * and read back in handlerMessage.
     */
    private HashMap<String, List<AlarmListData>> alarmDatas = new HashMap<>();
    /**
     * LinkedHashMap keeps the insertion order from handlerMessage, so the day groups stay newest
     * first under their display titles.
     */
    public LinkedHashMap<String, List<AlarmListData>> mapDatas = new LinkedHashMap<>();
    public List<String> titleDatas = new ArrayList<>();
    private AlarmListAdapter adapter = null;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView startTime, endTime;
    private String startDate = "", endDate = "";
    /**
     * Number of days before today used as the default start date; the intent can override it.
     */
    private int interval = 31;
    public boolean isProject = false;
    /**
     * Not used here except to pass it on unchanged to AlarmRecordActivity.
     */
    private int update = 0;
    private String projectCode = "", mac = "";
    public String macName = "";
    private String typeNumbers = "";
    /**
     * Any position that does not hold an AlarmListData is ignored, and any exception during the
     * lookup or launch is swallowed.
     */
    AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            try
            {
                if (datas.get(position) instanceof AlarmListData)
                {
                    AlarmListData alarmListData = (AlarmListData) datas.get(position);
                    Intent i = new Intent(AlarmListActivity.this, AlarmRecordActivity.class);
                    // Start and end are both the record's own date, so the record screen covers
                    // that single day.
                    i.putExtra("startDate", alarmListData.getDate());
                    i.putExtra("endDate", alarmListData.getDate());
                    i.putExtra("mac", mac);
                    i.putExtra("alarmListData", alarmListData);
                    i.putExtra("isProject", isProject);
                    i.putExtra("update", update);
                    startActivity(i);
                }
            }
            catch (Exception e)
            {

            }
        }
    };

    @Override
    public void handlerMessage(Message msg)
    {
        // Only message 1 is handled; it marks the point when alarmDatas can be turned into the
        // grouped list.
        if (msg.what == 1)
        {
            if (alarmDatas != null && alarmDatas.size() > 0)
            {
                Set<String> keys = alarmDatas.keySet();
                List<String> list = new ArrayList<>(keys);
                // A single key needs no sorting.
                if (list.size() > 1)
                {
                    Collections.sort(list, new Comparator<Object>()
                    {
                        @Override
                        public int compare(Object o1, Object o2)
                        {
                            try
                            {
                                String start = (String) o1;
                                String end = (String) o2;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date sd = sdf.parse(start);
                                Date ed = sdf.parse(end);
                                // Comparing the second date to the first reverses the natural
                                // order, so a later day sorts ahead of an earlier one; keys that
                                // fail to parse compare as equal and keep their relative place.
                                return ed.compareTo(sd);
                            }
                            catch (Exception e)
                            {
                                return 0;
                            }
                        }
                    });
                }
                // The lookup uses the raw key before it is replaced with the display title, which
                // then becomes both the map key and the group heading.
                for (String key : list)
                {
                    List<AlarmListData> listDatas = alarmDatas.get(key);
                    key = getTime(key);
                    mapDatas.put(key, listDatas);
                    titleDatas.add(key);
                }
            }
            // A fresh adapter is built for every result, constructed with this activity.
            adapter = new AlarmListAdapter(this);
            lvRealtime.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            lvRealtime.notifyDataSetChanged();
            adapter.setOnItemClickSeeListener(new AlarmListAdapter.ItemCheckListener()
            {
                @Override
                public void itemCheck(int posi, AlarmListData alarmListData)
                {
                    try
                    {
                        Intent i = new Intent(AlarmListActivity.this, AlarmRecordActivity.class);
                        i.putExtra("startDate", alarmListData.getDate());
                        i.putExtra("endDate", alarmListData.getDate());
                        i.putExtra("mac", mac);
                        i.putExtra("alarmListData", alarmListData);
                        i.putExtra("isProject", isProject);
                        i.putExtra("update", update);
                        startActivity(i);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            // Hides both the first-load overlay and the swipe spinner, whichever started the load.
            loadingBgView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_alarmlist);
        // Interval and update fall back to 31 and 0 when the extras are absent.
        interval = getIntent().getIntExtra("interval", 31);
        update = getIntent().getIntExtra("update", 0);
        isProject = getIntent().getBooleanExtra("isProject", false);
        // In project mode these four stay empty strings; otherwise a missing extra makes
        // getStringExtra return null, which the typeNumbers check below allows for.
        if (!isProject)
        {
            projectCode = getIntent().getStringExtra("projectCode");
            mac = getIntent().getStringExtra("mac");
            typeNumbers = getIntent().getStringExtra("typeNumbers");
            macName = getIntent().getStringExtra("macName");
        }
        if (typeNumbers != null && typeNumbers.length() > 0)
        {
            // Only this exact list of three type numbers changes the screen title.
            if (typeNumbers.equals("1003,1004,1005"))
            {
                TextView tvTitle = findViewById(R.id.tvTitle);
                tvTitle.setText(getString(R.string.str_equipment_name5));
            }
        }
        // The handler must exist before initdata, because getDatas passes it to the request.
        handler = new HandlerUtil.HandlerMessage(this);
        initview();
        setRefresh();
        initdata();
    }

    public void initview()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The end date is today as yyyy-MM-dd, and the start date is interval days earlier, from
        // Tooles.
        startDate = Tooles.getdaysBefore(interval);
        endDate = sdf.format(new java.util.Date());
        startTime = findViewById(R.id.startTime);
        endTime = findViewById(R.id.endTime);
        startTime.setText(startDate);
        endTime.setText(endDate);
        lvRealtime = findViewById(R.id.lvRealtime);
        lvRealtime.setLayoutManager(new LinearLayoutManager(this));
        lvRealtime.addItemDecoration(new GroupItemDecoration());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A global flag asks for a reload when the screen comes back; it is reset after use so the
        // reload happens once.
        if (StaticDatas.isRefresh)
        {
            initdata();
            StaticDatas.isRefresh = false;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops pending messages so handlerMessage does not touch views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void initdata()
    {
        getDatas(true);
    }

    private void setRefresh()
    {
        loadingBgView = findViewById(R.id.loadingbg);
        swipeRefreshLayout = findViewById(R.id.refreshLayout); // 获取SwipeRefreshLayout实例
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light); // 设置进度条颜色样式
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Clears all four collections before querying, so the new results replace the old ones instead
     * of adding to them. It passes false because the swipe spinner is already showing and the
     * loading overlay is not needed.
     */
    @Override
    public void onRefresh()
    {
        swipeRefreshLayout.isRefreshing();
        if (datas != null)
        {
            datas.clear();
        }
        if (titleDatas != null)
        {
            titleDatas.clear();
        }
        if (mapDatas != null)
        {
            mapDatas.clear();
        }
        if (alarmDatas != null)
        {
            alarmDatas.clear();
        }
        getDatas(false);
    }

    private void getDatas(boolean isClear)
    {
        try
        {
            // A range over 150 days, or an end before the start, shows a toast and ends the
            // refresh without a request. If either date fails to parse, the exception is ignored
            // and the request is still sent.
            if (Tooles.getdaysInterval(startDate, endDate) > 150)
            {
                Toast.makeText(this, getString(R.string.alarm_interval), Toast.LENGTH_SHORT).show();
                finishRefresh();
                return;
            }
            else if (Tooles.getdaysInterval(startDate, endDate) < 0)
            {
                Toast.makeText(this, getString(R.string.alarm_start_end), Toast.LENGTH_SHORT).show();
                finishRefresh();
                return;
            }
        }
        catch (ParseException e)
        {
        }
        // A load started from onCreate, onResume or a date pick shows the overlay and clears the
        // old results itself.
        if (isClear)
        {
            loadingBgView.setVisibility(View.VISIBLE);
            if (datas != null)
            {
                datas.clear();
            }
            if (titleDatas != null)
            {
                titleDatas.clear();
            }
            if (mapDatas != null)
            {
                mapDatas.clear();
            }
            if (alarmDatas != null)
            {
                alarmDatas.clear();
            }
        }
        RequestParams params = new RequestParams();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // Project mode sends only the two dates; device mode adds the project code and mac.
        if (!isProject)
        {
            params.put("project_code", projectCode);
            params.put("mac", mac);
            // The alarm_type filter is sent only when type numbers were given.
            if (typeNumbers != null && typeNumbers.length() > 0)
            {
                params.put("alarm_type", typeNumbers);
            }
        }
        params.put("Content-Type", "application/json");
        IntefaceManager.sendDateAlarms(isProject, params, alarmDatas, handler);
    }

    /**
     * Stops the spinner and, if data was shown before, refreshes the list so it matches the
     * collections as they now stand.
     */
    private void finishRefresh()
    {
        swipeRefreshLayout.setRefreshing(false);
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
            lvRealtime.notifyDataSetChanged();
        }
    }

    /**
     * A tag of "1" opens the start-date picker, and any other numeric tag opens the end-date
     * picker; a tag that is not a number makes parseInt throw.
     */
    public void itemAction(View v)
    {
        if (Integer.parseInt((String) v.getTag()) == 1)
        {
            SmallDialog dialog = new SmallDialog();
            dialog.setActivityTimeChoose(AlarmListActivity.this, getString(R.string.dialog_selection_date1),
                    startTime.getText().toString(), 1);
            dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick()
            {
                @Override
                public void confirm(String date)
                {
                    startTime.setText(date);
                    startDate = date;
                    // Each confirmed date reloads at once; the range check in getDatas rejects a
                    // bad pairing.
                    initdata();
                }
            });
        }
        else
        {
            SmallDialog dialog = new SmallDialog();
            dialog.setActivityTimeChoose(AlarmListActivity.this, getString(R.string.dialog_selection_date2),
                    endTime.getText().toString(), 1);
            dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick()
            {
                @Override
                public void confirm(String date)
                {
                    // Storing the picked value in both the label and endDate keeps what is shown
                    // and what is queried the same.
                    endTime.setText(date);
                    endDate = date;
                    initdata();
                }
            });
        }
    }

    public void backAction(View v)
    {
        finish();
    }

    /**
     * Turns a yyyy-MM-dd string into the yyyy年MM月dd日 form, followed by a space and the weekday
     * from getWeek. Null or empty input gives an empty string, and input that cannot be parsed is
     * returned unchanged.
     */
    private String getTime(String date)
    {
        if (date == null || date.length() == 0)
        {
            return "";
        }
        try
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date growTime = simpleDateFormat.parse(date);
            simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            date = simpleDateFormat.format(growTime);
            date += " " + getWeek(growTime);
        }
        catch (Exception e)
        {
        }
        return date;
    }

    /**
     * Adds one weekday character to the "星期" prefix. The seven checks are independent, and exactly
     * one matches a given day.
     */
    private String getWeek(Date growTime)
    {
        String week = "星期";
        try
        {
            Calendar cal = Calendar.getInstance();
            cal.setTime(growTime);
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            {
                week += "日";
            }
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
            {
                week += "一";
            }
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
            {
                week += "二";
            }
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
            {
                week += "三";
            }
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
            {
                week += "四";
            }
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
            {
                week += "五";
            }
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
            {
                week += "六";
            }
        }
        catch (Exception e)
        {
            return week;
        }
        return week;
    }
}
