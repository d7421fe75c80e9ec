/*
 * Shows a string array as single-line text rows for a popup list, reusing recycled rows through a
 * ViewHolder kept in the view tag.
 */
package com.zalnovex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;

public class ListPopupAdapter extends BaseAdapter {
	private String[] datas;
	private Context context;
	private LayoutInflater layoutInflater;

	public ListPopupAdapter(Context context, String[] datas) {
		this.layoutInflater = LayoutInflater.from(context);
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// A null or empty array yields zero rows.
		if (datas != null && datas.length > 0) {
			return datas.length;
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return datas[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_listpopup, null);
			holder.textView = (TextView) convertView.findViewById(R.id.item_text);
			// 动态调整TextSize
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The context must be an Activity for the cast above. On screens under 900 pixels tall
			// and 500 wide the row text drops to 13sp, applied only when a row is first inflated.
			if (dm.heightPixels < 900 && dm.widthPixels < 500) {
				holder.textView.setTextSize(13);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final String item = datas[position];
		// A null entry leaves the recycled row's previous text in place.
		if (item != null) {
			holder.textView.setText(item);
		}
		return convertView;
	}

	class ViewHolder {
		private TextView textView;
	}
}
