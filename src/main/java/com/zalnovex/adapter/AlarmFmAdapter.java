/*
 * Shows alarm records from the public datas list, inflating a fresh data-bound row on every
 * getView call. Each row gets its bean as variable 1. The row's state label and action button are
 * styled by processStatus, and the work-order id is written into tvId. A tap on the button is
 * forwarded with the row position to the listener set through setOnItemClickListener.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemAlarmBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.AlarmData;

import java.util.ArrayList;
import java.util.List;

public class AlarmFmAdapter extends BaseAdapter {
	/**
	 * Callers fill or replace this list and then refresh the adapter.
	 */
	public List<AlarmData.Bean> datas =new ArrayList<AlarmData.Bean>();
	private Context context;
	/**
	 * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
	 */
	private RvOnItemClickLitener onClick;
	
	public AlarmFmAdapter(Context context){
         this.context = context;
	}
	@Override
	public int getCount() {
		// A null or empty list both give a count of 0.
		if(datas != null && datas.size() > 0){
			return datas.size();
		}else{
		    return 0;
		}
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
		// convertView is not reused, so every call inflates and binds a new row.
		ItemAlarmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_alarm, parent, false);
		try {
			binding.setVariable(1, datas.get(position));
			if(datas != null && datas.size() > 0){

				// Only status 0 gets the first style, and every other value gets the second.
				if(datas.get(position).getProcessStatus() == 0){//未处理
					binding.tvState.setBackgroundResource(R.drawable.alarm_wcl);
					// The colors are ARGB literals with full opacity in the top byte.
					binding.tvState.setTextColor(0xffE03C3A);
					binding.tvState.setText(context.getString(R.string.s_state_tag2));
					binding.btnDeal.setBackgroundResource(R.drawable.btn_alarm_ljcl);
					binding.btnDeal.setTextColor(0xff1C57FF);
					binding.btnDeal.setText(context.getString(R.string.s_ljcl));
				}else{//已处理
					binding.tvState.setBackgroundResource(R.drawable.alarm_ycl);
					binding.tvState.setTextColor(0xff0DD667);
					binding.tvState.setText(context.getString(R.string.s_state_tag3));
					binding.btnDeal.setBackgroundResource(R.drawable.btn_alarm_txwb);
					binding.btnDeal.setTextColor(0xff999999);
					binding.btnDeal.setText(context.getString(R.string.s_ckwb));
				}
				
				// The label is followed by a full-width colon and the bean's id.
				binding.tvId.setText(context.getString(R.string.alarm_gdh)+"："+datas.get(position).getId());
				binding.btnDeal.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(onClick!=null){
							   // Passes the button view, not the whole row, together with the
							   // captured position.
							   onClick.rvOnItemClick(arg0, position);
						   }
					}
				});
				binding.executePendingBindings();
			}

		}catch (Exception e){

		}
		// Also runs when the try block threw, so the row is returned with whatever was set before
		// the failure. Executing now makes the bound values appear before the view is returned.
		binding.executePendingBindings();
		return binding.getRoot();
	}
	
	/**
	 * Replaces any earlier listener, and passing null turns click forwarding off.
	 */
	public void setOnItemClickListener(RvOnItemClickLitener onClick){
		   this.onClick = onClick;
	 }
}
