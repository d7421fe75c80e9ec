/*
 * Shows a maintenance dashboard with four summary counts, a list of task rows and a line chart of
 * per-date handled counts whose width depends on the number of points. getDatas clears the shared
 * lists and sends three IntefaceManager requests carrying the fragment's handler. handlerMessage
 * reacts to messages on that handler: it refreshes the list (what 1), fills the counts (what 2) or
 * rebuilds the chart (what 3). init must run first, since it creates the handler, views, adapter
 * and chart styling, then registers LiveDataBus observers that call getDatas when a project is
 * chosen or a refresh is posted. Tapping a row opens a screen chosen by the row's task type.
 */
package com.zalnovex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zalnovex.activity.AddBuiltTimerActivity;
import com.zalnovex.activity.AddLatitudeTimerActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.SceneDetailsActivity;
import com.zalnovex.adapter.HomeManageAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmChart;
import com.zalnovex.model.TaskColStatData;
import com.zalnovex.model.TaskColStatListData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.view.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class HomeManage extends BaseFragment implements HandlerUtil.OnReceiveMessage {
    private LineChart chartView;
    private LinearLayout loadingbg;
    /**
     * Created in init and passed to every request in getDatas, so getDatas must not run before
     * init.
     */
    private HandlerUtil.HandlerMessage handler;
    private TextView tvTaskTotal, tvTaskDzx, tvTaskXjzs, tvTaskWbzs;                //维保概览
    private ListView lvList;                                                        //日常运营

    /**
     * Trend points for the chart; the X-axis formatter also reads this list, turning an axis
     * position into an index.
     */
    private List<AlarmChart> alarmDatas = new ArrayList<>();
    /**
     * Chart entries rebuilt from alarmDatas on each chart refresh; the list is cleared in place
     * and handed to a new LineDataSet each time.
     */
    private List<Entry> entry = new ArrayList<>();
    private HomeManageAdapter adapter = null;
    /**
     * Task rows shown by lvList; the click listener indexes this same list with the tapped
     * position.
     */
    private List<TaskColStatListData> datas = new ArrayList<>();

    public static HomeManage newInstance() {
        return new HomeManage();
    }

    @Override
    public void handlerMessage(Message msg) {
        // Message codes other than 1, 2 and 3 are ignored.
        switch (msg.what) {
            case 1:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // The counts are blanked first, so a message with no payload leaves them empty
                // instead of showing earlier figures.
                tvTaskTotal.setText(""); tvTaskDzx.setText("");
                tvTaskXjzs.setText(""); tvTaskWbzs.setText("");
                if (msg.obj != null) {
                    TaskColStatData data = (TaskColStatData) msg.obj;
                    if (data != null) {
                        tvTaskTotal.setText("" + data.getTotalTask());                //任务总数
                        tvTaskDzx.setText( "" + data.getTotalTaskWaitExec());         //待执行


                        tvTaskXjzs.setText("" + data.getTotalInspection());           //巡检总数
                        tvTaskWbzs.setText("" + data.getTotalMaintenance());          //维保总数
                    }
                }
                // Hides the loading overlay that getDatas(true) made visible.
                loadingbg.setVisibility(View.GONE);
                break;
            case 3:
                updateChartData();
                loadingbg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * isshow only controls the loading overlay; the requests are sent either way.
     */
    private void getDatas(boolean isshow){
        if(isshow){
            loadingbg.setVisibility(View.VISIBLE);
        }
        String projectCode = StaticDatas.ProjectCode;
        if (StaticDatas.ProjectCode==null&&StaticDatas.ProjectCode.length()<1) return;
        // Lists are cleared in place rather than reassigned, so the instance given to the adapter
        // in init and to the requests below stays the same.
        if (datas != null) datas.clear();
        if (alarmDatas != null) alarmDatas.clear();
        // Each request gets the project code and the handler; the two list requests also get the
        // lists cleared above.
        IntefaceManager.sendTaskColStat(projectCode, handler);
        IntefaceManager.sendTaskColStatList(projectCode, datas, handler);
        IntefaceManager.sendMaintenanceTrand(projectCode, alarmDatas, handler);
    }

    @Override
    protected void init() {
        handler=new HandlerUtil.HandlerMessage(this);
        chartView = (LineChart) findViewById(R.id.lineChart);
        loadingbg=(LinearLayout) findViewById(R.id.loadingbg);
        tvTaskTotal = (TextView) findViewById(R.id.tvTaskTotal);
        tvTaskDzx = (TextView) findViewById(R.id.tvTaskDzx);
        tvTaskXjzs = (TextView) findViewById(R.id.tvTaskXjzs);
        tvTaskWbzs = (TextView) findViewById(R.id.tvTaskWbzs);
        lvList = (ListView) findViewById(R.id.lvList);
        adapter = new HomeManageAdapter(getActivity(),datas);
        lvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lvList.setOnItemClickListener(itemClickListener);

        chartView.getLegend().setEnabled(false);
        chartView.getDescription().setEnabled(false);
        chartView.getAxisRight().setEnabled(false);     //右侧Y轴是否可见
        chartView.setDrawGridBackground(false);
        chartView.setDragEnabled(false);                //拖拽
        chartView.setPinchZoom(false);
        chartView.setDoubleTapToZoomEnabled(false);     //禁止双击缩放
        chartView.setNoDataText("");                    //无数据时提示文字
         /*******************************X轴样式****************************/
        double w = StaticDatas.widthPixels - 20;
        double s = alarmDatas.size();
        ViewGroup.LayoutParams param = chartView.getLayoutParams();
        param.width = (int) ((w-0.17) / 8.0 * s);
        chartView.setLayoutParams(param);
        XAxis xAxis = chartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setAxisLineWidth(3f);
        xAxis.setGranularity(1f);                         //轴显示的粒度
        xAxis.setTextSize(8);                             //字体尺寸
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setDrawGridLines(false);                    //是否画网格线
        xAxis.setValueFormatter(new MyCustomXAxisValueFormatter());     //字符串的格式
        // Padding b past the last index keeps the last point off the edge: 0.17 for nine or more
        // points, scaled down for fewer. Example: 5 points give b = 4*0.17/8 = 0.085, so the
        // maximum is 4.085; 12 points give 11.17.
        if(alarmDatas.size()>0){
            float b= 0.17f;
            if(alarmDatas.size()<9) b= (float) ((alarmDatas.size() - 1)*0.17/8f);
            xAxis.setAxisMaximum(alarmDatas.size()-1+b);    //动态设定x轴最大值
            xAxis.setLabelCount(alarmDatas.size()-1);
        }else
            xAxis.setLabelCount(0);
        /*******************************Y轴样式****************************/
        YAxis leftAxis = chartView.getAxisLeft();
        leftAxis.setTextSize(8);                                   //字体尺寸
        leftAxis.setTextColor(Color.LTGRAY);                     //字体颜色
        // Overwritten by a small negative minimum in setChatData once chart data arrives.
        leftAxis.setAxisMinimum(0f);                             //设置Y轴的最小值
        leftAxis.setAxisLineWidth(3f);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setLabelCount(5,true);                          //显示个数
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);                        //是否画网格线
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{10,10},0));

        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.chart_marker);
        mv.setChartView(chartView);  // For bounds control
        chartView.setMarker(mv);  // Set the marker to the chart

        // Reloads when the project changes. Observers follow the fragment view's lifecycle.
        LiveDataBus.get().with("newProject",String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StaticDatas.ProjectCode!=null&&StaticDatas.ProjectCode.length()>0){
                    getDatas(true);
                }
            }
        });
        // Same reload as the project observer, but only while the fragment is added to its
        // activity.
        LiveDataBus.get().with("homeRefresh",String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StaticDatas.ProjectCode!=null&&StaticDatas.ProjectCode.length()>0&&isAdded()){
                    getDatas(true);
                }
            }
        });
        //页面晚于项目数据创建时（项目已选）直接加载
        if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0) getDatas(true);
    }
    /**
     * 加载新数据并刷新
     */
    private void updateChartData() {
        // Entries are rebuilt from scratch; with no trend points nothing more happens and the
        // chart is not given new data.
        entry.clear();
        if (alarmDatas != null && alarmDatas.size() > 0) {
            float maxNum = 0;
            for (int i = 0; i < alarmDatas.size(); i++) {
                AlarmChart rl = alarmDatas.get(i);
                // maxNum keeps the largest count, later used to set the Y axis minimum just below
                // zero.
                if (maxNum < rl.getNumber())
                    maxNum = rl.getNumber();
                String date = alarmDatas.get(i).getTime();
                try {
                    // Times shorter than six characters get "-" replaced by 月 and 日 appended,
                    // written back into the AlarmChart so axis labels and markers match. Example:
                    // "03-15" becomes "03月15日", which has six characters, so a later refresh
                    // leaves it alone. Failures here are swallowed and the time stays unchanged.
                    if (date.length() < 6) {
                        date = date.replace("-", "月") + "日";
                        alarmDatas.get(i).setTime(date);
                    }
                } catch (Exception e) {}
                // The X value is the list index, which the axis formatter relies on; the marker
                // text carries the date plus a label.
                Entry e1 = new Entry(i, rl.getNumber());
                e1.setData(date + "\n处理数");
                entry.add(e1);
            }
            // Same width rule as in init, now with the real point count.
            double w = StaticDatas.widthPixels - 20;
            double s = alarmDatas.size();
            ViewGroup.LayoutParams param = chartView.getLayoutParams();
            param.width = (int) ((w-0.17) / 8.0 * s);
            chartView.setLayoutParams(param);
            // Unlike init, a single point also gets no labels or axis maximum, because the size
            // must exceed 1 here.
            if (alarmDatas.size() > 1){
                float c= 0.17f;
                if(alarmDatas.size()<9) c= (float) ((alarmDatas.size() - 1)*0.17/8f);
                chartView.getXAxis().setAxisMaximum(alarmDatas.size() - 1+c);    //动态设定x轴最大值
                chartView.getXAxis().setLabelCount(alarmDatas.size() - 1);
            } else {
                chartView.getXAxis().setLabelCount(0);
            }
            setChatData(maxNum);
        }
    }

    /**
     * Builds a filled bezier line from the current entry list and applies maxNum to the Y axis, so
     * it must run after updateChartData has filled entry.
     */
    public void setChatData(float maxNum) {
        LineDataSet set = new LineDataSet(entry, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(0xFF1C57FF);
        set.setCircleColor(0xFF1C57FF);
        set.setFillColor(0xFF1C57FF);
        set.setFillAlpha(70);
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setDrawCircleHole(false);
        set.setDrawFilled(true);
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineData data = new LineData(set);
        data.setValueTextColor(Color.DKGRAY);
        data.setValueTextSize(8f);
        data.setValueFormatter(new ValueFormatter() {                  //单点要显示的文本
            @Override
            public String getFormattedValue(float value) {
                // Truncates to an integer, e.g. 3.7 shows as "3"; values are hidden by
                // setDrawValues(false), so this only shows if that changes.
                return (int) value + "";
            }
        });
        YAxis leftAxis = chartView.getAxisLeft();
        // The minimum is -0.044 times the largest count, e.g. maxNum 100 gives -4.4, leaving a gap
        // below zero-valued points; maxNum 0 gives 0.
        leftAxis.setAxisMinimum((float)(-2.2*maxNum/50));      //设置Y轴的最小值
        chartView.setData(data);
        // do a nice animation
        chartView.animateX(1400);
        chartView.invalidate();
    }
    /**
     * Maps an axis position to the time of the point at that index by truncation, so 2.0 and 2.9
     * both read index 2; positions past the last index throw inside the try and give an empty
     * label.
     */
    private class MyCustomXAxisValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            String result = "";
            try{
                if (alarmDatas.size() < 1) return result;
                result = alarmDatas.get((int) value).getTime();
            } catch (Exception e) {}
            return result;
        }
    }
    AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Any exception during lookup or launch is caught, and the tap then does nothing.
            try{
                // position indexes datas directly; rows without a task id are ignored.
                if(datas==null||datas.size()<1) return;
                TaskColStatListData data = datas.get(position);
                String taskId = data.getTaskId();
                int taskType = data.getTaskType();
                if (taskId == null || taskId.length() < 1) return;
                Intent in = null;
                // Type 1 and type 2 open timer screens, and type 10 opens scene details with the
                // id also passed as SceneId; any other type opens nothing. Each launched screen
                // gets taskId and type 2.
                if (taskType == 1) {
                    in = new Intent(getActivity(), AddBuiltTimerActivity.class);
                } else if (taskType == 2) {
                    in = new Intent(getActivity(), AddLatitudeTimerActivity.class);
                } else if (taskType == 10) {
                    in = new Intent(getActivity(), SceneDetailsActivity.class);
                    in.putExtra("SceneId", taskId);
                }
                if (in != null) {
                    in.putExtra("taskId", taskId);
                    in.putExtra("type", 2);
                    startActivity(in);
                }
            } catch (Exception e){}
        }
    };
    @Override
    protected int getLayoutId() {
        // Layout for this fragment's view; init finds all its views by id in this layout.
        return R.layout.home_manage;
    }
}
