/*
 * Shows a table of curve samples: row n holds the time label from times at n and, in up to eight
 * columns, the n-th value of each of the first eight Curves. The row count comes from the first
 * curve's value list, so every other curve and the times list are indexed with that same position.
 * Missing values are shown as 0, and every value cell gets the unit suffix.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.Curves;

import java.util.ArrayList;
import java.util.List;

public class DataViewAdapter extends BaseAdapter {
    private Context activity;

    private LayoutInflater layoutInflater;

    private List<Curves> datas = new ArrayList<>();
    private List<String> times = new ArrayList<>();
    private String unit = "";

    /**
     * times is read in parallel with the first curve's values. If it is shorter, only the time
     * cell is blanked, since that lookup has its own catch.
     */
    public DataViewAdapter(Context activity, List<Curves> datas,List<String> times,String unit) {
        layoutInflater = LayoutInflater.from(activity);
        this.datas = datas;
        this.times = times;
        this.unit = unit;
    }

    /**
     * Null or empty datas gives 0 rows; otherwise the count is the length of the first curve's
     * values only.
     */
    @Override
    public int getCount() {
        if (datas != null && datas.size() > 0) {
            return datas.get(0).getValues().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return datas.get(0).getValues().get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view==null){
            view = layoutInflater.inflate(R.layout.lv_item_dataview,null);
            holder = new ViewHolder();
            holder.tvTime = view.findViewById(R.id.tv_time);
            holder.tvData1 = view.findViewById(R.id.tv_data1);
            holder.tvData2 = view.findViewById(R.id.tv_data2);
            holder.tvData3 = view.findViewById(R.id.tv_data3);
            holder.tvData4 = view.findViewById(R.id.tv_data4);
            holder.tvData5 = view.findViewById(R.id.tv_data5);
            holder.tvData6 = view.findViewById(R.id.tv_data6);
            holder.tvData7 = view.findViewById(R.id.tv_data7);
            holder.tvData8 = view.findViewById(R.id.tv_data8);

            view.setTag(holder);
        }else{//会随着滑动有多个view填充内容，使用viewHolder使items的内容保持状态
            holder=(ViewHolder)view.getTag();
        }
        // An exception anywhere in binding, such as a curve shorter than the first or a failed
        // cast, is swallowed, and the rest of the row keeps its earlier contents.
        try {
            if (datas != null && datas.size() > 0) {
                String time = "";
                try {
                    // Takes the second space-separated part and cuts it to five characters; e.g. a
                    // value ending in " 08:15:30" shows 08:15. A value with no space throws, and
                    // the time cell is left empty.
                    time = times.get(position).split(" ")[1];
                    if(time.length()>5){
                        time = time.substring(0,5);
                    }
                }catch (Exception e){
                    time = "";
                }
                holder.tvTime.setText(time);

                // Values are cast to String, so a non-String value throws. Both null and the text
                // "null" show as 0 plus the unit; e.g. unit "kW" gives 0kW.
                if(datas.size()>0){
                    String data = (String) datas.get(0).getValues().get(position);
                    if(data==null || data.equals("null")){
                        holder.tvData1.setText(0+unit);
                    }else{
                        holder.tvData1.setText(data+unit);
                    }
                    // Each further column is filled only when another curve exists, nesting one
                    // level per curve up to the eighth. Nothing here sets a column back to GONE,
                    // so unused columns keep the layout's visibility, or that of an earlier bind
                    // on a recycled view.
                    if(datas.size()>1) {
                        holder.tvData2.setVisibility(View.VISIBLE);
                        data = (String) datas.get(1).getValues().get(position);
                        if(data==null || data.equals("null")){
                            holder.tvData2.setText(0+unit);
                        }else{
                            holder.tvData2.setText(data+unit);
                        }

                        if(datas.size()>2) {
                            holder.tvData3.setVisibility(View.VISIBLE);
                            data = (String) datas.get(2).getValues().get(position);
                            if(data==null || data.equals("null")){
                                holder.tvData3.setText(0+unit);
                            }else{
                                holder.tvData3.setText(data+unit);
                            }

                            if(datas.size()>3){
                                holder.tvData4.setVisibility(View.VISIBLE);
                                data = (String) datas.get(3).getValues().get(position);
                                if(data==null || data.equals("null")){
                                    holder.tvData4.setText(0+unit);
                                }else{
                                    holder.tvData4.setText(data+unit);
                                }

                                if(datas.size()>4){
                                    holder.tvData5.setVisibility(View.VISIBLE);
                                    data = (String) datas.get(4).getValues().get(position);
                                    if(data==null || data.equals("null")){
                                        holder.tvData5.setText(0+unit);
                                    }else{
                                        holder.tvData5.setText(data+unit);
                                    }

                                    if(datas.size()>5) {
                                        holder.tvData6.setVisibility(View.VISIBLE);
                                        data = (String) datas.get(5).getValues().get(position);
                                        if(data==null || data.equals("null")){
                                            holder.tvData6.setText(0+unit);
                                        }else{
                                            holder.tvData6.setText(data+unit);
                                        }

                                        if(datas.size()>6){
                                            holder.tvData7.setVisibility(View.VISIBLE);
                                            data = (String) datas.get(6).getValues().get(position);
                                            if(data==null || data.equals("null")){
                                                holder.tvData7.setText(0+unit);
                                            }else{
                                                holder.tvData7.setText(data+unit);
                                            }

                                            if(datas.size()>7) {
                                                holder.tvData8.setVisibility(View.VISIBLE);
                                                data = (String) datas.get(7).getValues().get(position);
                                                if(data==null || data.equals("null")){
                                                    holder.tvData8.setText(0+unit);
                                                }else{
                                                    holder.tvData8.setText(data+unit);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){}
        return view;
    }

    class ViewHolder{
        private TextView tvTime,tvData1,tvData2,tvData3,tvData4,tvData5,tvData6,tvData7,tvData8;

    }
}
