/*
 * Lists CommonData entries as rows of a name and a value, reusing each inflated row through a
 * ViewHolder kept in the view's tag. An entry whose name equals either of two localized limit
 * labels gets an empty value cell; every other entry shows its value unchanged.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.CommonData;

import java.util.ArrayList;
import java.util.List;

public class SwitchLimitAdapter extends BaseAdapter {
	private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The constructor argument replaces this initial list and may be null. getCount and getView
     * both treat null as empty.
     */
    private List<CommonData> datas = new ArrayList<>();

    class ViewHolder {
        private TextView tvName;
        private TextView tvData;
    }

    public SwitchLimitAdapter(Context context, List<CommonData> datas) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.context = context;
    }

    public int getCount() {
    	if (datas != null && datas.size() > 0){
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
            view  = layoutInflater.inflate(R.layout.item_switchlimit1,null);
            
            holder.tvData = (TextView) view.findViewById(R.id.tvData);
            holder.tvName = (TextView) view.findViewById(R.id.tvName);
            
            view.setTag(holder);	
        }else{
        	holder = (ViewHolder)view.getTag();
        }
        
        // If the position is past the end of the list, the guard skips binding and leaves the
        // recycled row's earlier text in place.
        if(datas != null && datas.size() > position){
        	holder.tvName.setText(datas.get(position).getName());
        	// Names are compared with resource strings at bind time, so matching follows the
        	// current locale. For example, a row named with limit_mac_tksn shows its name beside
        	// an empty value.
        	if (datas.get(position).getName().equals(context.getString(R.string.limit_mac_bjsn))
                ||datas.get(position).getName().equals(context.getString(R.string.limit_mac_tksn))){
                holder.tvData.setText("");
            }else{
                holder.tvData.setText(datas.get(position).getValue());
            }
        }
        return view;
    }
}
