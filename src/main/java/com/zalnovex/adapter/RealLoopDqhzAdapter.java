/*
 * Binds each RealLoopData row of a RecyclerView to its data-binding item, choosing which one of
 * four panels (llLoop0 to llLoop3) is visible from the row's loop type. For alarm-style types,
 * onBindViewHolder passes the alarm value to stateImg. stateImg turns it into a string with
 * Tooles.getBinaryByDecimal and sets one status label from the character at the index tied to that
 * type. Types 32 to 35 show the detect value instead. The list is the caller's own, held from the
 * constructor.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemRealloopDqhzBinding;
import com.zalnovex.model.RealLoopData;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

public class RealLoopDqhzAdapter extends RecyclerView.Adapter<RealLoopDqhzAdapter.ViewHolder>   {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * The constructor replaces this with the caller's list, so rows follow that list directly and
	 * show its changes once the adapter is notified.
	 */
	private List<RealLoopData> datas = new ArrayList<>();

	public RealLoopDqhzAdapter(Context context,List<RealLoopData> datas) {
		this.context = context;
		this.datas = datas;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToParent is false because RecyclerView attaches the row view itself; the binding
		// is kept in the ViewHolder so recycled rows reuse it.
		final ItemRealloopDqhzBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_realloop_dqhz, parent,false);
		return new ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// Any exception while binding is caught and ignored, so a failing row keeps whatever its
		// recycled views last showed.
		try {
			holder.getBinding().setVariable(1, datas.get(position));
			if (datas == null || datas.size() <= 0) return;
			RealLoopData file = datas.get(position);
			int dicType = file.getLoopType();
			// Type 0 shows llLoop2 only, and stateImg with type 0 reads index 6 of the bit string
			// into tvState1.
			if (dicType == 0) {
				holder.getBinding().llLoop0.setVisibility(View.GONE);
				holder.getBinding().llLoop1.setVisibility(View.GONE);
				holder.getBinding().llLoop2.setVisibility(View.VISIBLE);
				holder.getBinding().llLoop3.setVisibility(View.GONE);
				int nam = file.getAlarmValue();
				stateImg(holder, 0,nam);
			}else if (dicType == 1) {//单个回路
					// Type 1 shows llLoop0, and stateImg with type 1 reads index 1 into tvState0.
					holder.getBinding().llLoop0.setVisibility(View.VISIBLE);
					holder.getBinding().llLoop1.setVisibility(View.GONE);
					holder.getBinding().llLoop2.setVisibility(View.GONE);
					holder.getBinding().llLoop3.setVisibility(View.GONE);
					int nam = file.getAlarmValue();
					stateImg(holder, 1,nam);
			}else if (dicType == 32 || dicType == 33 || dicType == 34|| dicType == 35) {//量值
				// Types 32 to 35 show llLoop3 with the detect value as text and never look at the
				// alarm value.
				holder.getBinding().llLoop0.setVisibility(View.GONE);
				holder.getBinding().llLoop1.setVisibility(View.GONE);
				holder.getBinding().llLoop2.setVisibility(View.GONE);
				holder.getBinding().llLoop3.setVisibility(View.VISIBLE);
				holder.getBinding().tvValue.setText(file.getDetectValue() + "");
			} else {//多个回路
					holder.getBinding().llLoop0.setVisibility(View.GONE);
					holder.getBinding().llLoop1.setVisibility(View.VISIBLE);
					holder.getBinding().llLoop2.setVisibility(View.GONE);
					holder.getBinding().llLoop3.setVisibility(View.GONE);
					int nam = file.getAlarmValue();
				// tvState is reset to the normal look before stateImg runs, because the holder may
				// come from a recycled row that showed an alarm.
				holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_ycl);
				holder.getBinding().tvState.setTextColor(0xFF4CBD8B);
				holder.getBinding().tvState.setText(context.getString(R.string.mac_normal));
				// In the bit loop only types 2, 4 and 8 touch tvState. For any other type, a
				// seven-character string leaves tvState in the normal state set above.
				stateImg(holder, dicType, nam);

			}
            // Applies pending binding changes now instead of on the next frame, so the row is
            // complete when RecyclerView lays it out.
            holder.getBinding().executePendingBindings();
		}catch (Exception e){

		}
		}

	// Each of the 7 bits of the alarm value is the state shown for the loop type matching that bit position
	private void stateImg(final ViewHolder holder,int type,int val){
		// The type picks one character: type 1 reads index 1, type 8 index 3, type 4 index 4, type
		// 2 index 5, type 0 index 6; indexes 0 and 2 are read for no type.
		String str = Tooles.getBinaryByDecimal(val,7);
		int lenth = str.length();

		if(lenth>6) {
			// Example: with str "0001000" and type 8, i = 3 finds '1' and tvState gets the alarm
			// look; with type 4, i = 4 finds '0' and tvState shows normal.
			for (int i = 0; i < 7; i++) {
				if (i == 0) {//巡检
				} else if (i == 1) {//线路监控
					if(type==1){
						String s = "" + str.charAt(i);
						// Only the character '1' means alarm; any other character gives the normal
						// look.
						boolean bl = s.equals("1") ? true : false;
						if (bl) {
							holder.getBinding().tvState0.setBackgroundResource(R.drawable.alarm_wcl);
							holder.getBinding().tvState0.setTextColor(0xFFD66969);
							holder.getBinding().tvState0.setText(context.getString(R.string.s_alarm));
						} else {
							holder.getBinding().tvState0.setBackgroundResource(R.drawable.alarm_ycl);
							holder.getBinding().tvState0.setTextColor(0xFF4CBD8B);
							holder.getBinding().tvState0.setText(context.getString(R.string.mac_normal));
						}
					}
				} else if (i == 2) {
				} else if (i == 3) {//漏电
					if(type==8){
						String s = "" + str.charAt(i);
						boolean bl = s.equals("1") ? true : false;
						if (bl) {
							holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_wcl);
							holder.getBinding().tvState.setTextColor(0xFFD66969);
							holder.getBinding().tvState.setText(context.getString(R.string.s_alarm));
						} else {
							holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_ycl);
							holder.getBinding().tvState.setTextColor(0xFF4CBD8B);
							holder.getBinding().tvState.setText(context.getString(R.string.mac_normal));
						}
					}
				} else if (i == 4) {//温感
					if (type==4) {
						String s = "" + str.charAt(i);
						boolean bl = s.equals("1") ? true : false;
						if (bl) {
							holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_wcl);
							holder.getBinding().tvState.setTextColor(0xFFD66969);
							holder.getBinding().tvState.setText(context.getString(R.string.s_alarm));
						} else {
							holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_ycl);
							holder.getBinding().tvState.setTextColor(0xFF4CBD8B);
							holder.getBinding().tvState.setText(context.getString(R.string.mac_normal));
						}
					}
				} else if (i == 5) {//烟感
					if (type==2) {
						String s = "" + str.charAt(i);
						boolean bl = s.equals("1") ? true : false;
						if (bl) {
							holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_wcl);
							holder.getBinding().tvState.setTextColor(0xFFD66969);
							holder.getBinding().tvState.setText(context.getString(R.string.s_alarm));
						} else {
							holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_ycl);
							holder.getBinding().tvState.setTextColor(0xFF4CBD8B);
							holder.getBinding().tvState.setText(context.getString(R.string.mac_normal));
						}
					}
				} else if (i == 6) {//火警
					// Type 0 writes to tvState1, using its own pair of alarm and normal colours
					// that differ from the other labels.
					if (type==0) {
						String s = "" + str.charAt(i);
						boolean bl = s.equals("1") ? true : false;
						if (bl) {
							holder.getBinding().tvState1.setBackgroundResource(R.drawable.alarm_wcl);
							holder.getBinding().tvState1.setTextColor(0xFFFF5733);
							holder.getBinding().tvState1.setText(context.getString(R.string.s_alarm));
						} else {
							holder.getBinding().tvState1.setBackgroundResource(R.drawable.alarm_ycl);
							holder.getBinding().tvState1.setTextColor(0xFF0DD667);
							holder.getBinding().tvState1.setText(context.getString(R.string.mac_normal));
						}
					}
				}
			}
		}else {
			// With six or fewer characters no bit is read: tvState gets the normal background and
			// colour, and its text is set to normal only for type 0.
			holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_ycl);
			holder.getBinding().tvState.setTextColor(0xFF4CBD8B);
			if(type==0){
				holder.getBinding().tvState.setBackgroundResource(R.drawable.alarm_ycl);
				holder.getBinding().tvState.setTextColor(0xFF4CBD8B);
				holder.getBinding().tvState.setText(context.getString(R.string.mac_normal));
			}
		}
	}

	@Override
	public int getItemCount() {
		try {
			if (datas != null && datas.size() > 0) {
				L.i("datas.size===>" + datas.size());
				return datas.size();
			} else {
				return 0;
			}
		}catch (Exception e){
			return 0;
		}
	}

	/**
	 * Holds the generated binding so each bind reaches the row's views through its fields.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		private ItemRealloopDqhzBinding _Binding;
		public ItemRealloopDqhzBinding getBinding() {
			return _Binding;
		}
		public ViewHolder(ItemRealloopDqhzBinding Binding) {
			super(Binding.getRoot());
			this._Binding = Binding;
		}
	}

}
