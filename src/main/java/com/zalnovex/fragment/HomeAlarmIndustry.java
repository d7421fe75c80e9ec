/*
 * Draws a donut pie chart of alarm counts by industry from the AlarmClassified summary pushed on
 * the LiveDataBus key AlarmSpread. The observer stores the industry list and sends message 1.
 * handlerMessage calls updateChartData, which turns the counts into pie entries with a parallel
 * name list. setData then builds the styled data set, the highlights and the label formatter. The
 * formatter reads nameList in step with the slices, so entries and nameList must be filled
 * together, and both must be complete before the formatter is created.
 */
package com.zalnovex.fragment;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmClassified;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeAlarmIndustry extends BaseFragment implements HandlerUtil.OnReceiveMessage{
  private TextView tvNodata;
  private PieChart chart;
  private LinearLayout loadingbg;
  /**
   * Fixed highlights at entry indices 2, 5, 8, 11 and 14; they are built only when there are more
   * than two entries, and otherwise the earlier array is kept between refreshes.
   */
  private Highlight highlight1,highlight2,highlight3,highlight4,highlight5;
  private HandlerUtil.HandlerMessage handler;
  private Highlight[] highlights;
  /**
   * entries and nameList are index-aligned: entry i is the slice for name i.
   */
  private ArrayList<PieEntry> entries = new ArrayList<>();
  private List<String> nameList = new ArrayList<>();
  private List<AlarmClassified.Bean.AlarmIndustry> datas=null;
  @Override
  protected int getLayoutId() {
      return R.layout.home_alarm_industry;
  }
  public static HomeAlarmIndustry newInstance(){return new HomeAlarmIndustry();}
  @Override
  public void handlerMessage(Message msg) {
     switch (msg.what){
         case 1:
             updateChartData();
             loadingbg.setVisibility(View.GONE);
             break;
         default:
             break;
     }
  }
  @Override
  protected void init() {
      handler = new HandlerUtil.HandlerMessage(this);
      loadingbg=findViewById(R.id.loadingbg);
      tvNodata=findViewById(R.id.tvNodata);
      // The loading overlay is hidden right away, so the chart area shows before any data arrives.
      loadingbg.setVisibility(View.GONE);
      chart=findViewById(R.id.piechart);
      // Percent mode makes the formatter receive each slice's share of the total, not its raw
      // count.
      chart.setUsePercentValues(true);
      Description description = chart.getDescription();
      description.setEnabled(false);
      chart.setDragDecelerationFrictionCoef(0.8f);//设置滚动的时候，手指离开屏幕后减速的多少，0~1，0为立即停止。
      chart.setHoleColor(Color.WHITE);//设置PieChart内部圆的颜色
      chart.setHoleRadius(58f);
      chart.setExtraOffsets(10f,5f,10f,5f);//饼状图控件内容四周的距离，默认有一定的偏移值，设置后可以改变上下左右偏移值
      chart.setDrawCenterText(true);
      chart.setRotationEnabled(true);
      chart.setHighlightPerTapEnabled(false);
      chart.setNoDataText("");
      //设置最下面的文字说明的各种属性，可以隐藏，文字颜色，形状
      Legend l = chart.getLegend();
      l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
      l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
      l.setOrientation(Legend.LegendOrientation.VERTICAL);
      l.setDrawInside(false);
      l.setEnabled(false);
      LiveDataBus.get().with("AlarmSpread", AlarmClassified.Bean.class).observe(getViewLifecycleOwner(), new Observer<AlarmClassified.Bean>() {
          @Override
          public void onChanged(AlarmClassified.Bean bean) {
              // A null bean keeps the previous list, so the chart is redrawn from the last data.
              if(bean!=null) datas=bean.getRatioOfIndustry();
              handler.sendEmptyMessage(1);
          }
      });
  }
  @Override
  public void onDestroyView() {
      super.onDestroyView();
  }
    private void updateChartData() {
        entries.clear();
        nameList.clear();
        // Zero, negative or unparsable counts are skipped together with their names, which keeps
        // the two lists aligned; for example, counts "4", "0" and "x" give a single entry of 4.
        if(datas!=null&&datas.size()>0) {
            for(int index=0;index<datas.size();index++){
                AlarmClassified.Bean.AlarmIndustry da=datas.get(index);
                float number=0;
                try {number=Float.parseFloat(da.getOthers().getNumber());}catch (Exception ex){number=0;}
                if (number > 0) {
                    entries.add(new PieEntry(number));
                    nameList.add(da.getName());
                }
            }
            // The no-data text is hidden here even if every count was skipped; setData shows it
            // again when entries end up empty.
            tvNodata.setVisibility(View.GONE);
            setData();
        } else {
           // With an empty or missing list, the chart keeps whatever it last drew and only the
           // no-data text appears.
           tvNodata.setVisibility(View.VISIBLE);
        }
    }
    private void setData() {
        // Clearing the chart and returning early also means MyPercentFormatter is never built with
        // an empty nameList.
        if(entries==null||entries.size()<=0){chart.clear();tvNodata.setVisibility(View.VISIBLE);return;}
        tvNodata.setVisibility(View.GONE);
      // Starting at index 2 and stepping by 3, the highlights pull every third slice out by the
      // selection shift; with 9 entries, slices 2, 5 and 8 stand out.
      if(entries.size()>2){
          highlight1=new Highlight(2,0,0);
          highlight2=new Highlight(2+3,0,0);
          highlight3=new Highlight(2+3+3,0,0);
          highlight4=new Highlight(2+3+3+3,0,0);
          highlight5=new Highlight(2+3+3+3+3,0,0);
          highlights= new Highlight[]{highlight1, highlight2, highlight3,highlight4,highlight5};
      }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSelectionShift(15f);//设置被选中时的间距
        dataSet.setDrawValues(false);//是否显示标签数据值
        // Nine fixed colours, ten from the two ColorTemplate palettes and the holo blue make
        // twenty in all; the data set reuses them in order when there are more slices.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(0xff43daf9);
        colors.add(0xff604d3f);
        colors.add(0xffc99f63);
        colors.add(0xff172a88);
        colors.add(0xffd81a60);
        colors.add(0xff99d37f);
        colors.add(0xff9b51a0);
        colors.add(0xfff39801);
        colors.add(0xffeb4644);
        for (int i = 0; i < 5; i++){
            colors.add(ColorTemplate.JOYFUL_COLORS[i]);
            colors.add(ColorTemplate.LIBERTY_COLORS[i]);
        }
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
          dataSet.setValueLinePart1OffsetPercentage(80.f);
          dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.6f);//线基于值部分2的长度
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置Y轴显示的位置，是外部还是内部
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyPercentFormatter());
        data.setValueTextSize(8f);
        // The value labels use the same colour list, so each label matches its slice.
        data.setValueTextColors(colors);
        data.setDrawValues(true);
        chart.setData(data);
        if (entries.size() > 0) {
            chart.setTransparentCircleRadius(70f);//圆圈的半径
            chart.setTransparentCircleColor(Color.rgb(202, 202, 204));//圆圈的颜色
            chart.setTransparentCircleAlpha(255);//圆圈的透明度
        }
        chart.animateY(1000, Easing.EaseInOutQuad);//设置动画
        chart.highlightValues(highlights);
        chart.invalidate();
    }
    /**
     * Labels each value with the industry name for its slice by walking nameList with a counter,
     * which relies on the chart asking for labels once per slice in entry order.
     */
    public class MyPercentFormatter extends ValueFormatter {
        private int code=0;
        public DecimalFormat mFormat;
        private PieChart pieChart;
        public MyPercentFormatter() {
            mFormat = new DecimalFormat("###,###,##0.0");
            // Starting one below the size makes the first call wrap to index 0; with three names
            // the calls yield 0, 1, 2, 0 and so on.
            code=nameList.size()-1;
        }
        public MyPercentFormatter(PieChart pieChart) {
            this();
            this.pieChart = pieChart;
        }
        @Override
        public String getFormattedValue(float value) {
            String title="";
            code+=1;
            if(code<nameList.size()) {
                title = nameList.get(code).trim();
            }else if(code==nameList.size()){
                code=0;
                title=nameList.get(code).trim();
            }
            // The name goes through Tooles.csHandoverIndustry with the context, followed by a tab
            // and the percent with one decimal, so a value of 25 is shown as 25.0 %.
            title= Tooles.csHandoverIndustry(title,getContext())+"\t"+mFormat.format(value) + " %";
            return title;
        }
    }
}
