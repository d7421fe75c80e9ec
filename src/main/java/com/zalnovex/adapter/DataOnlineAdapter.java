/*
 * Lists HistoricalOnlineRate records, one row each. Each row shows the record's label in the time
 * column and its remark in the first data column of the data-view row layout.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.HistoricalOnlineRate;

import java.util.ArrayList;
import java.util.List;

public class DataOnlineAdapter extends BaseAdapter {
    private Context activity;

    private LayoutInflater layoutInflater;
    private List<HistoricalOnlineRate> datas = new ArrayList<>();


    public DataOnlineAdapter(Context activity, List<HistoricalOnlineRate> datas) {
        layoutInflater = LayoutInflater.from(activity);
        // The list is kept by reference, so changes to it show after notifyDataSetChanged.
        this.datas = datas;
    }

    @Override
    public int getCount() {
        if (datas != null && datas.size() > 0) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null; rows are read by position only.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view==null){
            view = layoutInflater.inflate(R.layout.lv_item_dataview,null);
            holder = new ViewHolder();
            holder.tvTime = view.findViewById(R.id.tv_time);
            holder.tvData1 = view.findViewById(R.id.tv_data1);

            view.setTag(holder);
        }else{//会随着滑动有多个view填充内容，使用viewHolder使items的内容保持状态
            holder=(ViewHolder)view.getTag();
        }
        // Any exception while binding is swallowed, leaving the row with its earlier text.
        try {
            if (datas != null && datas.size() > 0) {
                String label = datas.get(position).getLabel();
                String value = datas.get(position).getRemark();
                holder.tvTime.setText(label);
                holder.tvData1.setText(value);

            }
        }catch (Exception e){}
        return view;
    }

    class ViewHolder{
        private TextView tvTime,tvData1;

    }
}
