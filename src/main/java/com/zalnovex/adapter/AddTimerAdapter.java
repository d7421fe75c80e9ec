/*
 * Fills the rows of a list from the hosting AddTimerActivity. Each label in its tigs list is shown
 * with the matching value from its datas map, or an empty string when the map has no entry. Rows
 * are recycled through a ViewHolder stored in the view tag.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.AddTimerActivity;
import com.zalnovex.activity.R;

public class AddTimerAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	class ViewHolder {
		private TextView tigView;

		private TextView textView;
		
		private RelativeLayout itemView;
	}
	
	private AddTimerActivity activity;
	
	public AddTimerAdapter(Context context){
		// The context must be an AddTimerActivity, or this cast throws ClassCastException.
		activity = (AddTimerActivity)context;
		 layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// The count is read live from the activity's list, so the list and the adapter must change
		// together.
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
		  // The holder is created only for a newly inflated row, and later calls take it back from
		  // the tag.
		  if(view==null){
			    holder = new ViewHolder(); 
			    view = layoutInflater.inflate(R.layout.add_timer_cell, null);
	            holder.itemView = (RelativeLayout)view.findViewById(R.id.item);
			    holder.tigView = (TextView)view.findViewById(R.id.tig);
			    holder.textView = (TextView)view.findViewById(R.id.text);
			    view.setTag(holder);

		  }else{
			    holder = (ViewHolder) view.getTag();
		  }
		  String tig =  activity.tigs.get(position);
		  String text;
		  // A missing key gives an empty string, and a present value must be a String for the cast
		  // to succeed.
		  if(activity.datas.containsKey(tig)){
			  text =  (String) activity.datas.get(tig);
		  }else{
			  text = "";
		  }
		  holder.tigView.setText(tig);
		  holder.textView.setText(text);
		  // The position tag on the item view lets click code recover the row index.
		  holder.itemView.setTag(position);
		return view;
	}

}
