/*
 * Lists SceneTimerActivity's timer entries. Each row shows a key from the activity's tigs list and
 * the time stored for that key in its datas map, or empty text when the map has no entry.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.SceneTimerActivity;

public class SceneTimerAdapter extends BaseAdapter{
	private LayoutInflater layoutInflater;
	private SceneTimerActivity activity;

	public SceneTimerAdapter(Context context) {
		activity=(SceneTimerActivity)context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// There is no null check, so tigs must be set before the list asks for its count.
		return activity.tigs.size();
	}

	@Override

	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		private RelativeLayout itemView;
		private TextView tigView, textView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.add_timer_cell,null);

			holder.itemView =(RelativeLayout)convertView.findViewById(R.id.item);
			holder.tigView =(TextView)convertView.findViewById(R.id.tig);
			holder.textView =(TextView)convertView.findViewById(R.id.text);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		String ch=activity.tigs.get(position);
		// The stored value is cast to String, so a non-String value in datas throws
		// ClassCastException, which this method does not catch.
		String time = activity.datas.containsKey(ch) ?
				(String) activity.datas.get(ch) : "";

		holder.tigView.setText(ch);
		holder.textView.setText(time);
		holder.itemView.setTag(position);

		return convertView;
	}

}
