/*
 * ListView adapter that shows one string per row for an options picker. It reuses rows through a
 * ViewHolder kept in the row's tag. It shrinks the text on small screens when a row is first
 * created.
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

/**
 * 选择器options 适配器
 */
public class OptionsAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
	private Context context;
	/**
	 * Must be non-null; getCount calls size without a check.
	 */
	private List<String> datas;

	public OptionsAdapter(Context context, List<String> datas) {
        this.layoutInflater = LayoutInflater.from(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means layout_ attributes on the cell's root are not
			// applied.
			convertView = layoutInflater.inflate(R.layout.option_cell, null);

			holder.itemView = (RelativeLayout) convertView.findViewById(R.id.item_cell);
			holder.textView = (TextView) convertView.findViewById(R.id.item_text);

            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);

            // Checked only when a row is created. For example, 480x854 portrait (width 480 < 500,
            // height 854 < 900) gets 13sp. The same screen in landscape reports width 854, so the
            // text is not shrunk.
            if (displayMetrics.heightPixels < 900 && displayMetrics.widthPixels < 500) {
                holder.textView.setTextSize(13);
            }
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String text = datas.get(position);
		// A null entry leaves the text from whatever row this view showed before.
		if (text != null) {
			holder.textView.setText(text);
		}
		return convertView;
	}

    class ViewHolder {
        private RelativeLayout itemView;
        private TextView textView;
    }
}
