/*
 * Fills a list widget with one row per room, showing the room name with its mac in brackets and
 * marking the row selected when the room's check flag is set. Rows are recycled through a
 * ViewHolder stored in each view's tag.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.BaseActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.BuildData;

import java.util.List;

public class RoomAdapter extends BaseAdapter{
	private LayoutInflater layoutInflater;
	private BaseActivity activity;
	private List<BuildData.Bean.Unit.Room> datas;
	public int selePosition=0;

	public RoomAdapter(Context context, List<BuildData.Bean.Unit.Room> datas) {
		// The context must be a BaseActivity; any other context throws ClassCastException here.
		activity=(BaseActivity)context;
		this.datas=datas;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		if(datas!=null&&datas.size()>0){
			return datas.size();
		}
		return 0;
	}

	@Override

	public Object getItem(int position) {
		// Returns null for every position, so callers cannot get a room from this method.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		private TextView tvName;
		private ImageView btnCheck,ivName;
		private LinearLayout llItem;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A row is inflated only when no recycled view is given; otherwise the holder in its tag
		// is reused, so every field below must be set on each call.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_limit_room,null);
			holder.tvName =(TextView)convertView.findViewById(R.id.tvName);
			holder.btnCheck =(ImageView)convertView.findViewById(R.id.btnCheck);
			holder.ivName =(ImageView)convertView.findViewById(R.id.ivName);
			holder.llItem =(LinearLayout)convertView.findViewById(R.id.llItem);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		if(datas!=null&&datas.size()>0){
			BuildData.Bean.Unit.Room data=datas.get(position);
			String name=data.getRoom()+"("+data.getMac()+")";;
			holder.tvName.setText(name);
			holder.ivName.setVisibility(View.GONE);
			holder.llItem.setSelected(data.isCheck());
			holder.llItem.setTag(position);
		}

		return convertView;
	}

}
