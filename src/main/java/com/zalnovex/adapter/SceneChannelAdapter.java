/*
 * Reads sceneData and channelDatas directly from the activity. Each row shows an icon chosen from
 * the channel name. The name is coloured by the channel's open/closed flag, and the same flag
 * picks a status text. Below them the build, unit and room are joined by spaces. The delete button
 * and the row carry the position as tag.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.SceneEditActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.ChannelData;
import com.zalnovex.toole.Tooles;

/**
 * This lists the channels of the scene being edited in SceneEditActivity.
 */
public class SceneChannelAdapter extends BaseAdapter{
	private LayoutInflater layoutInflater;
	private SceneEditActivity activity;

	public SceneChannelAdapter(Context context) {
		// The context must be an SceneEditActivity, or this cast throws ClassCastException.
		activity=(SceneEditActivity)context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Zero until the activity has a sceneData; once it does, channelDatas must be non-null or
		// size() throws.
		if(activity.sceneData!= null){
			return activity.channelDatas.size();
		}else {
			return 0;
		}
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
		private ImageView iconView;
		private TextView nameView,ocView,infoView;
		private Button deleteView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.scene_channel_cell,null);

			holder.itemView =(RelativeLayout)convertView.findViewById(R.id.item);
			holder.iconView =(ImageView)convertView.findViewById(R.id.icon);
			holder.nameView =(TextView)convertView.findViewById(R.id.name);
			holder.ocView =(TextView)convertView.findViewById(R.id.oc);
			holder.infoView =(TextView)convertView.findViewById(R.id.info);
			holder.deleteView=(Button)convertView.findViewById(R.id.delete);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		ChannelData data=activity.channelDatas.get(position);
		String build=data.getBuild();
		String unit=data.getUnit();
		String room=data.getRoom();
		String name=data.getName();
		// The oc flag drives both the status string and the name colour, so the two always agree
		// within a row.
		boolean battings=data.isOc();

		String edt = activity.getString(battings?R.string.mac_line_yt:R.string.mac_line_yd);
		// String concatenation turns a null build, unit or room into the text "null", e.g. "A null
		// 101".
		String info = build + " " + unit + " " + room;
		// The icon is looked up from the name exactly as getName returned it.
		int img=Tooles.getChannelIcon(name);
		holder.iconView.setImageResource(img);

		int color=battings?activity.getResources().getColor(R.color.switch_on):
				activity.getResources().getColor(R.color.switch_off);
		holder.nameView.setTextColor(color);

		name.replace("线路","");
		Tooles.InterceptName(name);
		holder.nameView.setText(name);
		holder.ocView.setText(edt);
		holder.infoView.setText(info);
		// Tags are set on every call so a recycled row reports its current position.
		holder.deleteView.setTag(position);
		holder.itemView.setTag(position);
		return convertView;
	}

}
