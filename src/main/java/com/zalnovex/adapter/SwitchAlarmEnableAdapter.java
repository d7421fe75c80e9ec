/*
 * Lists alarm switches, each row showing a localized name and a checkbox whose state comes from
 * the item's value string. getView translates the stored name through Tooles.csHandover and checks
 * the box only when the value is exactly "1". A tap passes the position and the box's new state to
 * the registered OnItemClickSeeListener. The adapter never writes that state back into the
 * SwitchAlarmEnable list, so the listener must update it, or the box reverts on the next rebind.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.SwitchAlarmEnable;
import com.zalnovex.toole.Tooles;

import java.util.List;

public class SwitchAlarmEnableAdapter extends BaseAdapter {
	private OnItemClickSeeListener onItemClickSeeListener;
	private Context context;
	private List<SwitchAlarmEnable> datas = null;
	private LayoutInflater layoutInflater;
	
	public SwitchAlarmEnableAdapter(Context context, List<SwitchAlarmEnable> datas) {
        this.context = context;
        this.datas = datas;
        
        layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// The item is fetched before the view is resolved; this order matters only in that both
		// come from the same position.
		SwitchAlarmEnable switchAlarmEnable = datas.get(position);
	    String name = switchAlarmEnable.getName();
        
        ViewHolder viewHolder = null;
        if (convertView == null) {
        	viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.alerts_item, null);
            
            // 标题
            viewHolder.alarmName = (TextView) convertView.findViewById(R.id.alarm_name);
            // 开关
            viewHolder.tbSwitch = (CheckBox) convertView.findViewById(R.id.tb_switch);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder ) convertView.getTag();
        }

        // 数据匹配
        String status = switchAlarmEnable.getValue(); // 1 打开、其他数值 关闭
        // 国际化
        String csName = Tooles.csHandover(name, context);
        // A TextView has to be selected for marquee scrolling to run when its layout asks for it.
        viewHolder.alarmName.setSelected(true);
        viewHolder.alarmName.setText(csName);
        
        // Any other value, such as "0", "2" or empty, leaves the box unchecked; the value must be
        // non-null.
        boolean checked = status.equals("1");
        viewHolder.tbSwitch.setChecked(checked);
        
        final ViewHolder holder = viewHolder;
        // 单击事件
        viewHolder.tbSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// By click time the CheckBox has already toggled, so isChecked is the new state.
				boolean checked = holder.tbSwitch.isChecked();
				onItemClickSeeListener.onSeeClick(position, checked);
			}
		});
        
		return convertView;
	}
	
	/**
	 * 设置item点击监听
	 * 
	 * @param listener
	 */
	public void setOnItemClickSeeListener(OnItemClickSeeListener listener) {
	    // Has to be set before any switch is tapped, because the click handler calls it without a
	    // null check.
	    this.onItemClickSeeListener = listener;  
	}
	
	// item点击接口
	public interface OnItemClickSeeListener{
	    public void onSeeClick(int position, boolean isChecked);  
	}
	
	public class ViewHolder{
		public TextView alarmName;
	    public CheckBox tbSwitch;
	}
}
