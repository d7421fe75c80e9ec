/*
 * Lists the alarm types held in the popup's datas and shows a check mark on the row whose type
 * number matches the selected check value. Rows are recycled through a ViewHolder. When a row is
 * first created, its text is shrunk on small displays.
 */
package com.zalnovex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmTypeData;
import com.zalnovex.view.AlarmPopupWindow;

public class AlarmPopupAdapter extends BaseAdapter {
	/**
	 * The selected type as text, compared against each row's type number turned into a string.
	 */
	private String check="";
	private AlarmPopupWindow popup;
	private LayoutInflater layoutInflater;
	private Context context;
    class ViewHolder {
        private TextView tvText;
        private ImageView ivCheck;
    }

    /**
     * The context must be an Activity because getView casts it to read the display size.
     */
    public AlarmPopupAdapter(Context context,AlarmPopupWindow popup,String check){
    	layoutInflater = LayoutInflater.from(context);
    	this.context=context;
    	this.popup=popup;
    	this.check = check;
    }
    
	@Override
	public int getCount() {
		// A null or empty popup list gives 0 rows.
		if(popup.datas!=null && popup.datas.size()>0){
			return popup.datas.size();
		}else{
		    return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Indexes the list directly, so it assumes datas is not null here.
		return popup.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if(view==null){
        	holder = new ViewHolder(); 
    	    view = layoutInflater.inflate(R.layout.item_checklistpopup, null);
    	    holder.tvText = (TextView)view.findViewById(R.id.tvText);
    	    holder.ivCheck = (ImageView)view.findViewById(R.id.ivCheck);
    	    DisplayMetrics dm = new DisplayMetrics();
    	      ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    	      // Both dimensions must be small, for example 480x854 px gets 13 sp text while
    	      // 480x960 px keeps the layout size. This runs only when a row is inflated.
    	      if(dm.heightPixels < 900 && dm.widthPixels < 500) {
    	          holder.tvText.setTextSize(13);

    	      }
    	    view.setTag(holder);
    	}else {
    	     holder = (ViewHolder) view.getTag();
    	}
        if(popup.datas!=null){
		    AlarmTypeData typeDate = popup.datas.get(position);
		    holder.tvText.setText(typeDate.getInfo());
            // Appending "" turns the type number into text, for example 3 becomes "3", so it can
            // be compared with check.
            String s_check = typeDate.getTypeNumber()+"";
            // Two empty strings count as a match, and otherwise the strings must be equal, for
            // example check "3" marks the row of type 3.
            if(s_check.length()<1 && check.length()<1){
                holder.ivCheck.setVisibility(View.VISIBLE);
			}else  if(s_check.equals(check)){
                holder.ivCheck.setVisibility(View.VISIBLE);
			}else{
            	  // Hiding the mark explicitly matters because a recycled row may still show it.
            	  holder.ivCheck.setVisibility(View.GONE);
			}
			
            
        }
		return view;
	}

}
