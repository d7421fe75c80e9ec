/*
 * Draws RatioIndustry1Data items as menu rows, each with a name, an icon and a checked or
 * unchecked look. The name goes through Tooles.csHandoverIndustry with the context before display.
 * The icon comes from a file named by the item's code in a fixed external-storage folder when that
 * file exists and is non-empty. The isCheck flag picks the row background and text colour.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.RatioIndustry1Data;
import com.zalnovex.toole.Tooles;

import java.io.File;
import java.util.List;

public class MapLeftRatioAdapter extends BaseAdapter{
	private LayoutInflater layoutInflater;
	private Context context;
	private List<RatioIndustry1Data> list;
	/**
	 * Folder for icon files; each item's code is appended directly as the file name.
	 */
	private String IMAGE_PATH = Environment.getExternalStorageDirectory()+"/iMCBPro/Map_Image/";

	public MapLeftRatioAdapter(Context c, List<RatioIndustry1Data> list) {
		layoutInflater = LayoutInflater.from(c);
		this.context = c;
		this.list = list;
	}

	@Override
	public int getCount() {

		// Unlike the other list adapters here, the list is not null-checked, so it has to be
		// non-null before a count is asked for.
		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.map_menu_list_item,
					null);
			holder.rl = (RelativeLayout) convertView
					.findViewById(R.id.rl_check);
			holder.tv = (TextView) convertView
					.findViewById(R.id.menu_item_text);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		RatioIndustry1Data data = list.get(position);
		String name1 = data.getName();
		String name = Tooles.csHandoverIndustry(name1, context);
		holder.tv.setText(name);
		String code = data.getCode();
		String file = IMAGE_PATH + code;
		File f = new File(file);
		// A missing or zero-length file falls back to the item's icon resource, which is used only
		// when it is greater than 0. Otherwise the image view is left as it was.
		if(f.exists()){
			if(f.length() > 0) {
				Uri uri = Uri.fromFile(new File(file));
				holder.iv.setImageURI(uri);
			}else{
				if(list.get(position).getIcon()>0) {
					holder.iv.setImageResource(list.get(position).getIcon());
				}
			}
		}else{
			if(list.get(position).getIcon()>0) {
				holder.iv.setImageResource(list.get(position).getIcon());
			}
		}
		if (list.get(position).isCheck() == true) {
			holder.rl.setBackgroundResource(R.drawable.item_down);
			holder.tv
					.setTextColor(context.getResources().getColor(
							R.color.map_leftratio_i));
		} else {
			holder.rl.setBackgroundResource(R.drawable.item_up);
			holder.tv
					.setTextColor(context.getResources().getColor(
							R.color.map_leftratio_w));
		}
		return convertView;
	}

	class ViewHolder {
		private RelativeLayout rl;
		private TextView tv;
		private ImageView iv;

	}

}
