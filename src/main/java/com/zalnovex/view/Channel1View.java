/*
 * Horizontal layout holding a single cyclic WheelView over the given channel list, started at
 * index, whose current position is read back through getIndex.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.zalnovex.adapter.ChannelWheel1Adapter;
import com.zalnovex.model.ChnlAttrByMac;

import java.util.ArrayList;
import java.util.List;

public class Channel1View extends LinearLayout {
	private Context context;
	private List<ChnlAttrByMac> datas = new ArrayList<>();

	public Channel1View(Context context, int index, List<ChnlAttrByMac> datas) {
		super(context);
		this.context = context;
		this.datas = datas;
		setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setOrientation(LinearLayout.HORIZONTAL);
		initView(context, index);
	}

	private void initView(Context context, int index) {
		try {			
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			int listSize = dm.heightPixels;
			int ITEM = 3;
			// Integer division truncates first: a 1920-pixel-high display gives 19 * 3 = 57.
			int TEXT_SIZE = (listSize / 100) * ITEM;  // 字体size 3
            int screen_width = dm.widthPixels;

			WheelView channelView = new WheelView(context);
			// getIndex finds the wheel by this fixed id 100, so the two must stay in step.
			channelView.setId(100);

			channelView.TEXT_SIZE = TEXT_SIZE;
			channelView.setAdapter(new ChannelWheel1Adapter(0, datas.size(), datas, context));
			channelView.setCyclic(true);
			channelView.setCurrentItem(index);
			
			LayoutParams param = new LayoutParams(screen_width - 250, LayoutParams.WRAP_CONTENT, 1);
			addView(channelView, param);
		} catch (Exception e) {

		}
	}

	/**
	 * Requires the wheel added by initView; any exception there is caught and leaves no view with
	 * id 100, for example when context is not an Activity.
	 */
	public int getIndex() {
		WheelView channelView = (WheelView) findViewById(100);
		int index = channelView.getCurrentItem();
		return index;
	}
}
