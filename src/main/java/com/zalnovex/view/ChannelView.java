/*
 * Builds a full-size horizontal layout with one cyclic wheel picker, sized from the screen, and
 * maps the wheel position to a label. initView runs once from the constructor. Both getters then
 * look the wheel up by id 100.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.ChannelWheelAdapter;

public class ChannelView extends LinearLayout {
    private Context context;

    public ChannelView(Context context, int curIndex) {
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
			// The height is floored to hundreds and then scaled, so 1280 pixels gives 12*3 = 36,
			// with no extra offset added.
			int textSize = ((wm.heightPixels/100)*3);
			 int widthth = wm.widthPixels;
			 WheelView wheelLevelOne = new WheelView(context);
			 wheelLevelOne.setId(100);
			 wheelLevelOne.TEXT_SIZE = textSize;
			 // The adapter is built with bounds 0 and 28.
			 wheelLevelOne.setAdapter(new ChannelWheelAdapter(0,28,context));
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
    	String[] typeStatus = {context.getString(R.string.str_main_road),context.getString(R.string.str_line)};
    	int index = ((WheelView)findViewById(100)).getCurrentItem();
    	// Position 0 gives the first label. Any other position n gives the second label with n
    	// appended directly, so 3 yields the label plus "3". There is no minus-one offset here.
    	if(index==0)return "" + typeStatus[0];
    	else return typeStatus[1] + index;
    }
    
}
