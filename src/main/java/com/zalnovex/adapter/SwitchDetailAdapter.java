/*
 * Shows one section per row for a breaker: the line section first, then A, B and C phase sections
 * and the neutral section. Each section has a title and a nested GridView that a new
 * SwitchRealtimeAdapter fills. Callers set the public fields datas, oc and addrName directly and
 * then refresh the list. Only row 0 shows addrName as its title, together with a status badge
 * driven by oc.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zalnovex.activity.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SwitchDetailAdapter extends BaseAdapter {
	private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Keys are the five group labels that getView uses, and each value is a list of
     * name/number/unit arrays. getCount returns the map size, while getView indexes a fixed
     * five-label array, so the map is expected to hold no more than those five keys.
     */
    public HashMap<String,ArrayList<String[]>> datas;
    public boolean oc = false; // 断路器开关
    public String addrName = "";

    class ViewHolder {
        private TextView tigView;
        private GridView listView;
        private TextView tvState;
    }
    public SwitchDetailAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    
    public int getCount() {
    	if (datas != null){
    		return datas.size();
    	}
        return 0;
    }
    
    public Object getItem(int item) {
        return null;
    }    
    public long getItemId(int id) {
        return id;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (convertView == null) {
            holder = new ViewHolder(); 
            view  = layoutInflater.inflate(R.layout.item_switch_detail,null);

            holder.tigView = (TextView) view.findViewById(R.id.tig);
            holder.tvState = (TextView)view.findViewById(R.id.tvState);
            holder.listView = (GridView) view.findViewById(R.id.list); 
            view.setTag(holder);	
        }else{
        	holder = (ViewHolder)view.getTag();
        }
        // The position picks the label in fixed order, for example position 2 gives the B-phase
        // label. That label is both the lookup key into datas and the default title.
        String[] group = new String[] {"线路数据","A相数据","B相数据","C相数据","零线数据"};
        String key = group[position];
        String name = key;
        // The phase and neutral labels are swapped for localized strings. The line label has no
        // case and keeps its text, but row 0 shows addrName in its place.
        switch (key){
            case "A相数据":
                name = context.getString(R.string.limit_adata);
                break;
            case "B相数据":
                name = context.getString(R.string.limit_bdata);
                break;
            case "C相数据":
                name = context.getString(R.string.limit_cdata);
                break;
            case "零线数据":
                name = context.getString(R.string.limit_0data);
                break;
        }
        if (position == 0){
            holder.tigView.setText(addrName);
        }else{
            holder.tigView.setText(name);
        }
        // When oc is true, row 0's badge uses one text, background and green 0xff0dd667. When oc
        // is false it uses the other text and red 0xffe03c3a. Other rows hide the badge with GONE,
        // so a recycled row 0 view does not carry the badge over.
        if (position == 0){
            holder.tvState.setText(oc?context.getText(R.string.mac_line_yt):context.getText(R.string.mac_line_yd));
            if (oc){
                holder.tvState.setBackgroundResource(R.drawable.alarm_ycl);
                holder.tvState.setTextColor(0xff0dd667);
            }else{
                holder.tvState.setBackgroundResource(R.drawable.alarm_wcl);
                holder.tvState.setTextColor(0xffe03c3a);
            }
            holder.tvState.setVisibility(View.VISIBLE);
        }else{
            holder.tvState.setVisibility(View.GONE);
        }

        // A new child adapter is built on every bind. If the key is missing, pairAL is null and
        // the grid shows no cells, because SwitchRealtimeAdapter counts a null list as empty.
        ArrayList<String[]> pairAL = datas.get(key);
        SwitchRealtimeAdapter mAdapter = new SwitchRealtimeAdapter(context);
        mAdapter.datas = pairAL;
        holder.listView.setAdapter(mAdapter);

        return view;
    }
}
