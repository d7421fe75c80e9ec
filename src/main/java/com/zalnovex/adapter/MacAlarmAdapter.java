/*
 * Lists alarm records whose state label and action button depend on processStatus, with 0 treated
 * as pending. When the MacAlarmActivity's isDeal flag is on, pending rows get a selection checkbox
 * and handled rows are dimmed. Toggling a checkbox reports the new state to the ItemCheckListener,
 * while the action button reports to the RvOnItemClickLitener. Both listeners are optional and set
 * after construction.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.MacAlarmActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemMacAlarmBinding;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.AlarmData;

import java.util.List;

public class MacAlarmAdapter extends RecyclerView.Adapter<MacAlarmAdapter.ViewHolder> {
	private MacAlarmActivity act;
	private List<AlarmData.Bean> datas;
	private LayoutInflater inflater;
	private RvOnItemClickLitener onClick;
	private ItemCheckListener onCheck;

	public MacAlarmAdapter(MacAlarmActivity act, List<AlarmData.Bean> datas) {
		this.inflater = LayoutInflater.from(act);
		this.act = act;
		this.datas = datas;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		ItemMacAlarmBinding bind = DataBindingUtil.inflate(inflater, R.layout.item_mac_alarm, viewGroup, false);
		return new ViewHolder(bind);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
		try {
			viewHolder.getBinding().setVariable(1, datas.get(position));

			if (datas != null && datas.size() > 0) {
				// Status 0 gets the s_state_tag2 label in selected state and a blue s_ljcl button.
				// Any other status gets s_state_tag3 and a grey s_ckwb button.
				if (datas.get(position).getProcessStatus() == 0) {
					viewHolder.getBinding().tvState.setText(act.getString(R.string.s_state_tag2));
					viewHolder.getBinding().tvState.setSelected(true);

					viewHolder.getBinding().btnDeal.setBackgroundResource(R.drawable.btn_alarm_ljcl);
					viewHolder.getBinding().btnDeal.setTextColor(0xff1C57FF);
					viewHolder.getBinding().btnDeal.setText(act.getString(R.string.s_ljcl));
				} else {
					viewHolder.getBinding().tvState.setText(act.getString(R.string.s_state_tag3));
					viewHolder.getBinding().tvState.setSelected(false);

					viewHolder.getBinding().btnDeal.setBackgroundResource(R.drawable.btn_alarm_txwb);
					viewHolder.getBinding().btnDeal.setTextColor(0xff999999);
					viewHolder.getBinding().btnDeal.setText(act.getString(R.string.s_ckwb));
				}

				// The order line is the alarm_gdh label, a full-width colon, then the record id.
				viewHolder.getBinding().tvId.setText(act.getString(R.string.alarm_gdh) + "：" + datas.get(position).getId());

				//显示select事件
				if (act.isDeal) {
					viewHolder.getBinding().cbSelect.setVisibility(View.VISIBLE);
					viewHolder.getBinding().cbSelect.setSelected(datas.get(position).isSelect());
					if (datas.get(position).getProcessStatus() == 0) {
						viewHolder.getBinding().cbSelect.setVisibility(View.VISIBLE);
						viewHolder.getBinding().llItem.setAlpha(1.0f);
					} else {
						viewHolder.getBinding().cbSelect.setVisibility(View.GONE);
						viewHolder.getBinding().llItem.setAlpha(0.5f);
					}
				} else {
					viewHolder.getBinding().cbSelect.setVisibility(View.GONE);
					viewHolder.getBinding().llItem.setAlpha(1.0f);
				}

				//事件
				viewHolder.getBinding().btnDeal.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onClick != null) onClick.rvOnItemClick(v, position);
					}
				});

				viewHolder.getBinding().cbSelect.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The new state is the inverse of the checkbox's current view state, not
						// of the model's isSelect. The listener is told first, and the checkbox is
						// redrawn after.
						final boolean isSelect = !viewHolder.getBinding().cbSelect.isSelected();
						if (onCheck != null) onCheck.itemCheck(isSelect, position);
						viewHolder.getBinding().cbSelect.setSelected(isSelect);
					}
				});

				viewHolder.getBinding().executePendingBindings();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public int getItemCount() {
		try {
			if (datas != null && datas.size() > 0) {
				return datas.size();
			}
		} catch (Exception e) {
		}
		return 0;
	}

	class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
		private ItemMacAlarmBinding _Binding;

		public ItemMacAlarmBinding getBinding() {
			return _Binding;
		}

		public ViewHolder(ItemMacAlarmBinding binding) {
			super(binding.getRoot());
			this._Binding = binding;
		}

	}

	public void setOnItemClickListener(RvOnItemClickLitener onClick) {
		this.onClick = onClick;
	}

	/**
	 * Either setter may be called at any time, and a null listener makes the matching click do
	 * nothing.
	 */
	public void setOnItemCheckListener(ItemCheckListener onCheck) {
		this.onCheck = onCheck;
	}
}
