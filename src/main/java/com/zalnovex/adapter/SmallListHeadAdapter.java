/*
 * Draws a vertical step list from ScanDialog.selectDefaultList, each row holding a dot, a label
 * and connector line pieces. The row's position picks which piece shows: the first row gets only
 * vLine3Bottom, the last only vLine2Top, middle rows vLine1, and a lone row none, so the pieces
 * join into one line. Empty entries show a fixed placeholder with the second dot style. The row
 * whose text equals the dialog's select value is highlighted.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.view.ScanDialog;

public class SmallListHeadAdapter extends BaseAdapter{
	private LayoutInflater layoutInflater;
	private ScanDialog activity;

	public SmallListHeadAdapter(ScanDialog activity,Context context) {
		this.activity = activity;
		
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Reads the dialog's list on every call, so it must be non-null whenever the list is laid
		// out.
		return activity.selectDefaultList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.lv_item_smallheaddialog, null);
            
            viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
            viewHolder.vLine1 = view.findViewById(R.id.vLine1);
            viewHolder.vLine2Top = view.findViewById(R.id.vLine2_top);
            viewHolder.vLine3Bottom = view.findViewById(R.id.vLine3_bottom);
            viewHolder.vDot = view.findViewById(R.id.vDot);
            
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder ) view.getTag();
        }
        
        if(activity.selectDefaultList != null && activity.selectDefaultList.size() > 0){
        	// Each branch sets all three lines because a recycled row keeps the visibility of its
        	// previous position. With 3 entries, position 0 shows vLine3Bottom, position 2 shows
        	// vLine2Top and position 1 shows vLine1.
        	if(activity.selectDefaultList.size() > 1){
        		if(position == 0){  // [第一点]
        			viewHolder.vLine3Bottom.setVisibility(View.VISIBLE);  // 3
        			viewHolder.vLine1.setVisibility(View.GONE);
        			viewHolder.vLine2Top.setVisibility(View.GONE);
        		}else if(position == activity.selectDefaultList.size() - 1){  // [最后一点]
        			viewHolder.vLine2Top.setVisibility(View.VISIBLE);  // 2
        			viewHolder.vLine1.setVisibility(View.GONE);
        			viewHolder.vLine3Bottom.setVisibility(View.GONE);
        			
        		}else{ // [中间]
        			viewHolder.vLine1.setVisibility(View.VISIBLE);  // 1
        			viewHolder.vLine2Top.setVisibility(View.GONE);
        			viewHolder.vLine3Bottom.setVisibility(View.GONE);
        		}
        	}else{  // 只有一个时，线条都不显示
    			viewHolder.vLine1.setVisibility(View.GONE);
    			viewHolder.vLine2Top.setVisibility(View.GONE);
    			viewHolder.vLine3Bottom.setVisibility(View.GONE);
    		}

        	// 选项
        	String nameTx = activity.selectDefaultList.get(position);
        	// Null or empty entries count as steps not yet chosen.
        	if(nameTx != null && nameTx.length() >0){
        		viewHolder.tvName.setText(activity.selectDefaultList.get(position));
            	// A default colour that the select check below may override.
            	viewHolder.tvName.setTextColor(0xFF191919);
        		viewHolder.vDot.setBackgroundResource(R.drawable.scan_dot_1);
        	}else{
        		// The placeholder branch sets no colour, so the select check below supplies it.
        		viewHolder.tvName.setText("\u8bf7\u9009\u62e9");
        		viewHolder.vDot.setBackgroundResource(R.drawable.scan_dot_2);
        	}
        	
            try{
            	// When select is null, equals throws; the empty catch then keeps the colour chosen
            	// earlier for this row.
            	if(activity.select.equals(nameTx) || activity.select == nameTx){
            		viewHolder.tvName.setTextColor(0xFFFC3B04);
            	}else{
            		viewHolder.tvName.setTextColor(0xFF191919);
            	}
            }catch(Exception e){
            }
        }
        
		return view;
	}
	
	class ViewHolder {
		// 名称
		private TextView tvName;
		private View vLine1;
		private View vLine2Top;
		private View vLine3Bottom;
		
		private View vDot;  // 连接点
	}
}
