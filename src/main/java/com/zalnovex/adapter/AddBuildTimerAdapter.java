/*
 * Fills the rows of a list from the hosting AddBuiltTimerActivity. Its tigs list supplies the row
 * labels and its datas map supplies each label's value. Rows are recycled through a ViewHolder
 * kept in the view tag. Only the second row shows the divider line.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.AddBuiltTimerActivity;
import com.zalnovex.activity.R;

public class AddBuildTimerAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	class ViewHolder {
		private TextView tigView;

		private TextView textView;
		
		private RelativeLayout itemView;
		private View vLine;
	}
	
	private AddBuiltTimerActivity activity;
	
	public AddBuildTimerAdapter(Context context){
		// The context must be an AddBuiltTimerActivity, or this cast throws ClassCastException.
		activity = (AddBuiltTimerActivity)context;
		 layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// The count follows the activity's list directly, so the adapter must be told of changes
		// to it.
		return activity.tigs.size();
	}
	@Override
	public Object getItem(int position) {
		return  null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 View view = convertView;
		 ViewHolder holder;
		  if(view==null){
			    holder = new ViewHolder(); 
			    view = layoutInflater.inflate(R.layout.add_timer_cell, null);
	            holder.itemView = (RelativeLayout)view.findViewById(R.id.item);
			    holder.tigView = (TextView)view.findViewById(R.id.tig);
			    holder.textView = (TextView)view.findViewById(R.id.text);
			    holder.vLine = (View)view.findViewById(R.id.vLine);
			    view.setTag(holder);

		  }else{
			    holder = (ViewHolder) view.getTag();
		  }
		  String tig =  activity.tigs.get(position);
		  String text;
		  // A label with no entry in datas shows an empty string, and a stored value must be a
		  // String or the cast fails.
		  if(activity.datas.containsKey(tig)){
			  text =  (String) activity.datas.get(tig);
		  }else{
			  text = "";
		  }
		  // The divider is set on every call because a recycled row may still have it visible from
		  // position 1.
		  if(position == 1){
			  holder.vLine.setVisibility(View.VISIBLE);
		  }else{
			  holder.vLine.setVisibility(View.GONE);
		  }
		  holder.tigView.setText(tig);
		  holder.textView.setText(text);
		  // The selected state lets the text scroll if the layout gives it marquee ellipsizing.
		  holder.textView.setSelected(true);
		  // The row index is stored on the item view for click handlers to read back.
		  holder.itemView.setTag(position);
		return view;
	}

}
