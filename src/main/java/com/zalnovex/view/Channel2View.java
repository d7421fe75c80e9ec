/*
 * Builds a full-size horizontal layout with one cyclic wheel picker, sized from the screen, and
 * turns the wheel's position into a label. The constructor runs initView once. getIndex and
 * getChannelName both find the wheel by the fixed id 100, so they rely on initView having added
 * it.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.ChannelWheel2Adapter;

public class Channel2View extends LinearLayout {
    private Context context;

    public Channel2View(Context context, int curIndex) {
        super(context);
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.HORIZONTAL);
        initView(context,curIndex);
    }

    private void initView(Context context,int index) {
    	try{
			DisplayMetrics wm = new DisplayMetrics();
			((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(wm);
			// Integer division floors the height to whole hundreds first; for example, 1280 pixels
			// gives 12*3+10 = 46.
			int textSize = ((wm.heightPixels/100)*3)+10;
			 int widthth = wm.widthPixels;
			 WheelView wheelLevelOne = new WheelView(context);
			 wheelLevelOne.setId(100);
			 wheelLevelOne.TEXT_SIZE = textSize;
			 // The adapter is given the bounds 0 and 29, and the wheel wraps around between its
			 // ends.
			 wheelLevelOne.setAdapter(new ChannelWheel2Adapter(0,29,context));
			 wheelLevelOne.setCyclic(true);
			 wheelLevelOne.setCurrentItem(index);
			 //把wheel添加到现有布局上
			 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthth-250,ViewGroup.LayoutParams.WRAP_CONTENT,1);
			 addView(wheelLevelOne, params);
		 }catch(Exception e){}
    }

    public int getIndex(){
    	return ((WheelView)findViewById(100)).getCurrentItem();
    }
    
    public String getChannelName(){
    	String[] typeStatus = {context.getString(R.string.str_intoline),context.getString(R.string.str_main_road),
				  context.getString(R.string.str_line)};
    	int index = ((WheelView)findViewById(100)).getCurrentItem();
    	// Position 0 gives the first label and 1 gives the second. Any higher position gives the
    	// third label followed by position minus one, so position 5 yields the third label plus
    	// "4".
    	if(index==0)return "" + typeStatus[0];
    	else if(index==1)return "" + typeStatus[1];
    	else return typeStatus[2] + (index - 1);
    }
    
}
