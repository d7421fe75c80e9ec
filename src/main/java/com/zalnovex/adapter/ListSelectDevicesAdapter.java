/*
 * Binds QueryBoxes.Bean devices into rows showing online state, alarm state, device image, MAC and
 * name, plus an address count for equipment types 1 and 2. Items already chosen are dimmed and
 * lose their select button, and the button's selected state mirrors each item's isSelect flag. Row
 * taps go to the RvOnItemClickLitener set through setOnItemClickListener, which receives the
 * clicked view and the bound position. The list given to the constructor is used directly.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemDevicelistBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.QueryBoxes;
import com.zalnovex.toole.Tooles;

import java.util.List;

public class ListSelectDevicesAdapter extends RecyclerView.Adapter<ListSelectDevicesAdapter.ViewHolder> {
	private Context act;
	private List<QueryBoxes.Bean> datas;
	private LayoutInflater inflater;
	private RvOnItemClickLitener onClick;

	public ListSelectDevicesAdapter(Context act, List<QueryBoxes.Bean> datas) {
		this.inflater = LayoutInflater.from(act);
		this.act = act;
		this.datas = datas;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		ItemDevicelistBinding bind = DataBindingUtil.inflate(inflater, R.layout.item_devicelist, viewGroup, false);
		return new ViewHolder(bind);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
		try {
			viewHolder.getBinding().setVariable(1, datas.get(position));

			if (datas != null && datas.size() > 0) {
				final QueryBoxes.Bean r = datas.get(position);
				// When getOthers() is null, the status and alarm labels are not touched, so a
				// recycled row keeps its previous labels.
				if (r.getOthers() != null) {
					// An online value of 1 shows the online text unselected. A value of -1 shows
					// the mac_tuoline text, and any other value shows the offline text; both of
					// those are in selected state.
					if (r.getOthers().getOnline() == 1) {
						viewHolder.getBinding().tvOnline.setSelected(false);
						viewHolder.getBinding().tvOnline.setText(act.getString(R.string.mac_online));
					} else if (r.getOthers().getOnline() == -1) {
						viewHolder.getBinding().tvOnline.setSelected(true);
						viewHolder.getBinding().tvOnline.setText(act.getString(R.string.mac_tuoline));
					} else {
						viewHolder.getBinding().tvOnline.setSelected(true);
						viewHolder.getBinding().tvOnline.setText(act.getString(R.string.mac_offline));
					}

					// The alarm label appears only when the alarm info string is longer than one
					// character, so an empty or single-character value reads as normal.
					if (r.getOthers().getAlarmInfo() != null && r.getOthers().getAlarmInfo().length() > 1) {
						viewHolder.getBinding().tvAlarm.setSelected(true);
						viewHolder.getBinding().tvAlarm.setText(act.getString(R.string.s_alarm));
					} else {
						viewHolder.getBinding().tvAlarm.setSelected(false);
						viewHolder.getBinding().tvAlarm.setText(act.getString(R.string.mac_normal));
					}
				}

				//获取图片
				if (r.getOthers() != null) {
					// The image depends on both equipment type and online value. Without
					// getOthers() the image is cleared, so a recycled row does not show another
					// device's picture.
					int rid = Tooles.getDevicesImg(r.getEquipmentType(), r.getOthers().getOnline());
					viewHolder.getBinding().ivDevices.setImageResource(rid);
				} else {
					viewHolder.getBinding().ivDevices.setImageDrawable(null);
				}

				// The address count shows only for equipment types 1 and 2, and is an empty string
				// when getOthers() is null.
				if (r.getEquipmentType() == 1 || r.getEquipmentType() == 2) {
					viewHolder.getBinding().ivMacAddr.setVisibility(View.VISIBLE);
					viewHolder.getBinding().tvMacAddr.setVisibility(View.VISIBLE);
					viewHolder.getBinding().tvMacAddr.setText(r.getOthers() != null ? "" + r.getOthers().getCountAddr() : "");
				} else {
					viewHolder.getBinding().ivMacAddr.setVisibility(View.GONE);
					viewHolder.getBinding().tvMacAddr.setVisibility(View.GONE);
				}

				// Items with isChoose set render at half opacity with the select button hidden.
				// Every other item is reset to full opacity, because rows are recycled.
				if (r.isChoose()) {
					viewHolder.getBinding().llItem.setAlpha(0.5f);
					viewHolder.getBinding().btnSelect.setVisibility(View.GONE);
				} else {
					viewHolder.getBinding().llItem.setAlpha(1.0f);
					viewHolder.getBinding().btnSelect.setVisibility(View.VISIBLE);
				}

				viewHolder.getBinding().btnSelect.setSelected(r.isSelect());
				viewHolder.getBinding().tvMac.setSelected(true);
				viewHolder.getBinding().tvMacName.setSelected(true);
				viewHolder.getBinding().tvMac.setText(r.getMac());
				viewHolder.getBinding().tvMacName.setText(r.getName());

				viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onClick != null) onClick.rvOnItemClick(v, position);
					}
				});

				// Applies the bound variable immediately, so the row is complete before
				// RecyclerView lays it out.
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
		private ItemDevicelistBinding _Binding;

		public ItemDevicelistBinding getBinding() {
			return _Binding;
		}

		public ViewHolder(ItemDevicelistBinding binding) {
			super(binding.getRoot());
			this._Binding = binding;
		}

	}

	public void setOnItemClickListener(RvOnItemClickLitener onClick) {
		this.onClick = onClick;
	}
}
