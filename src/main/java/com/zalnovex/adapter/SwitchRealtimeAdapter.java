/*
 * Renders a list of three-string arrays (name, number, unit) as label, value and unit cells, and
 * serves as the child adapter of each SwitchDetailAdapter section. Callers assign the public datas
 * list before attaching the adapter. Temperature units and the watt unit get special formatting.
 * Any exception while binding, such as one from a short array, is swallowed, and the cell keeps
 * whatever it showed before.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;

public class SwitchRealtimeAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Each element is read as [name, number, unit], and a null list means no cells.
     */
    public ArrayList<String[]> datas;

    class ViewHolder {
        private TextView tigView;
        private TextView numberView;
        private TextView unitView;
    }
    public SwitchRealtimeAdapter(Context context) {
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
            view  = layoutInflater.inflate(R.layout.item_realtime,null);
            
            holder.tigView = (TextView) view.findViewById(R.id.tig);
            holder.numberView = (TextView) view.findViewById(R.id.number);
            holder.unitView = (TextView) view.findViewById(R.id.unit);
            
            view.setTag(holder);	
        }else{
        	holder = (ViewHolder)view.getTag();
        }
        try{
        	String[] strings = datas.get(position);
            String name = strings[0];
            String number = strings[1];
            String unit = strings[2];
            // 温度低于 -60 视为未接探头
            int rwdu = unit.indexOf("摄氏度");
            rwdu = rwdu == -1?unit.indexOf("℃"):rwdu;
            if (rwdu != -1){
                // A number that fails to parse stays 0, which is above -60, so its text is shown
                // unchanged. For example, "-70" with "℃" shows the no-probe text and an empty
                // unit, while "25" shows "25" and its unit.
                float numf = 0f;
                try {
                    numf = Float.parseFloat(number);
                }catch (Exception e){}
                if (numf < -60){
                    holder.numberView.setText("未接探头");
                    holder.unitView.setText("");
                }else{
                    holder.numberView.setText(number);
                    holder.unitView.setText(unit);
                }
            }else if (unit.equals(" 瓦")){
                float numf = 0f;
                try {
                    numf = Float.parseFloat(number);
                }catch (Exception e){}
                if (numf >= 10000){
                    String nums = Tooles.mathDouble1000(""+numf);
                    holder.numberView.setText(nums);
                    holder.unitView.setText("千瓦");
                }else {
                    holder.numberView.setText(number);
                    holder.unitView.setText(unit);
                }
            }else {
                holder.numberView.setText(number);
                holder.unitView.setText(unit);
            }
            // A full-width colon is appended to the name for the label.
            holder.tigView.setText(name+"：");
        }catch (Exception e){}
        return view;
    }
}
