/*
 * Fills the right column of a location popup with unit names, each row carrying a check mark icon.
 * A row is checked only when the popup's selectBuild equals its build and the row text equals its
 * unit. Browsing a different building therefore shows no check. All state is read from the popup
 * on each getView.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.toole.L;
import com.zalnovex.view.LocationPopupWindow;

import java.util.List;

public class LocationRightPopupAdapter extends BaseAdapter {
	private List<String> datas;
	private Context context;
	private LayoutInflater layoutInflater;
	private LocationPopupWindow popup;

	public LocationRightPopupAdapter(LocationPopupWindow popup, Context context, List<String> datas) {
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
			convertView = layoutInflater.inflate(R.layout.item_checklistpopup, null);
			holder.tvText = (TextView) convertView.findViewById(R.id.tvText);
			holder.ivCheck = (ImageView) convertView.findViewById(R.id.ivCheck);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final String item = datas.get(position);
		if (item != null) {
			try {
				holder.tvText.setText(item);
				L.i("1111===selectBuild===" + popup.selectBuild + "===build===" + popup.build + "====unit==" + popup.unit);

				//默认不勾选，仅当前楼栋下所选单元勾选
				holder.ivCheck.setVisibility(View.GONE);
				if (popup.selectBuild.equals(popup.build)) {
					L.i("2222===selectBuild===" + popup.selectBuild + "===build===" + popup.build + "====unit==" + popup.unit);
					if (item.equals(popup.unit)) {
						L.i("3333===selectBuild===" + popup.selectBuild + "===build===" + popup.build + "====unit==" + popup.unit);
						holder.ivCheck.setVisibility(View.VISIBLE);
					}
				}
			} catch (Exception e) {
			}

		}
		return convertView;
	}

	class ViewHolder {
		private TextView tvText;
		private ImageView ivCheck;
	}
}
