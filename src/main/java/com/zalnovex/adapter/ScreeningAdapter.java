/*
 * Shows a list of strings one per row and shrinks the text on small displays. The context must be
 * an Activity, because getView casts it to read the display metrics. getCount and getItem read the
 * list directly, so it must not be null.
 */
package com.zalnovex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;

import java.util.List;

public class ScreeningAdapter extends BaseAdapter {
	private Context context;
	private List<String> datas;
	private LayoutInflater layoutInflater;
	
	public ScreeningAdapter(Context context,List<String> datas){
		layoutInflater = LayoutInflater.from(context);
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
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
	public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
        	viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.screening_cell, null);

            viewHolder.itemView = (RelativeLayout) convertView.findViewById(R.id.item_cell);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_text);

            // Metrics are read only when a new row is inflated, so a recycled row keeps the text
            // size it was built with.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Both limits must hold, for example 854 by 480 pixels; the text size is then set to
            // 13, which setTextSize(float) reads as scaled sp.
            if (dm.heightPixels < 900 && dm.widthPixels < 500){
            	viewHolder.textView.setTextSize(13);
            }
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder ) convertView.getTag();
        }
        
        String value = datas.get(position);
        // A null entry leaves the text that the recycled row showed before.
        if(value != null){
        	viewHolder.textView.setText(value);
        }

		return convertView;
	}

	class ViewHolder {
		private RelativeLayout itemView;
		private TextView textView;
	}
}
