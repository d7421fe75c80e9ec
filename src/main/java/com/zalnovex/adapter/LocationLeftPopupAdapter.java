/*
 * Fills the left column of a location popup with building names and highlights the one equal to
 * the popup's build field. The highlight is recomputed on every getView, so after build changes,
 * only a list refresh is needed to move it.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.view.LocationPopupWindow;

import java.util.List;

public class LocationLeftPopupAdapter extends BaseAdapter {
	private List<String> datas;
	private Context context;
	private LayoutInflater layoutInflater;
	private LocationPopupWindow popup;

	public LocationLeftPopupAdapter(LocationPopupWindow popup, Context context, List<String> datas) {
		this.layoutInflater = LayoutInflater.from(context);
		this.context = context;
		this.datas = datas;
		this.popup = popup;
	}

	@Override
	public int getCount() {
		if (datas != null && datas.size() > 0) {
			return datas.size();
		}
		return 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_leftlocation, null);
			holder.textView = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final String item = datas.get(position);
		if (item != null) {
			holder.textView.setText(item);
			// popup.build must be non-null here. The matching row gets blue text on white and
			// every other row grey text on light grey. Both colors are set each time because rows
			// are recycled.
			if (popup.build.equals(item)) {
				holder.textView.setTextColor(0xff1C57FF);
				holder.textView.setBackgroundColor(0xffffffff);
			} else {
				holder.textView.setBackgroundColor(0xffF3F4F6);
				holder.textView.setTextColor(0xff999999);
			}
		}
		return convertView;
	}

	class ViewHolder {
		private TextView textView;
	}
}
