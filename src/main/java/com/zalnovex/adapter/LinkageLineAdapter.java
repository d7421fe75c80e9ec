/*
 * Renders the activity's channel list as a three-column grid of switch tiles. Each tile is colored
 * by its on/off state and marked when its address is in the activity's current selection. The
 * adapter reads channelDatas and curSelectDatas straight from the LinkageExecutionActivity it was
 * given, so the activity must fill both before notifying the adapter. Tile sizes are fixed once
 * per ViewHolder from the screen width. Taps go to the ItemCheckListener set through
 * setOnItemClickListener.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.LinkageExecutionActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemSwitchBinding;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.ChannelData;
import com.zalnovex.toole.Tooles;

import java.util.List;

public class LinkageLineAdapter extends RecyclerView.Adapter<LinkageLineAdapter.ViewHolder> {
	private LinkageExecutionActivity activity;
	private List<ChannelData> datas;
	private LayoutInflater inflater;
	private ItemCheckListener onClick;

	public LinkageLineAdapter(LinkageExecutionActivity activity) {
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.datas = activity.channelDatas;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		ItemSwitchBinding bind = DataBindingUtil.inflate(inflater, R.layout.item_switch, viewGroup, false);
		return new ViewHolder(bind);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
		try {
			viewHolder.getBinding().setVariable(1, datas.get(position));

			if (datas != null && datas.size() > 0) {
				ChannelData data = datas.get(position);
				//功率
				int gFAdd = 0;
				// The power label keeps only the integer part of getgW(). For example, "12.7"
				// becomes 12, and a null or unparsable value leaves 0, so the label then reads 0
				// followed by the unit string.
				try {
					float v = Float.parseFloat(data.getgW());
					gFAdd = (int) v;
				} catch (Exception e) {
				}
				String gF = gFAdd + activity.getString(R.string.realtime_unit22);

				boolean isOn = data.isOc();
				//从设备
				boolean isFromDevice = data.getTotalChannelId() == -1;

				final String addrTemp = "" + data.getAddr();
				// A tile counts as selected when curSelectDatas has an entry for its address as a
				// string. This value is captured at bind time and passed to the listener on tap.
				final boolean isSelect = activity.curSelectDatas != null && activity.curSelectDatas.get(addrTemp) != null;
				// There are four backgrounds: the on or off state crossed with whether the total
				// channel id is -1.
				int bgResId = isOn ? (isFromDevice ? R.drawable.limit_deadline_on_bg : R.drawable.limit_on_bg) : (isFromDevice ? R.drawable.limit_deadline_off_bg : R.drawable.limit_off_bg);
				viewHolder.getBinding().llItem.setTag(data);
				viewHolder.getBinding().llItem.setBackgroundResource(bgResId);
				viewHolder.getBinding().llItem.setSelected(isSelect);

				viewHolder.getBinding().tvName.setText(data.getTitle());
				int textColor = isOn ? activity.getResources().getColor(R.color.switch_on) : activity.getResources().getColor(R.color.switch_off);
				viewHolder.getBinding().tvName.setTextColor(textColor);
				viewHolder.getBinding().tvPower.setText(gF);

				int iconId = Tooles.getChannelIcon(data.getTitle());
				viewHolder.getBinding().ivIcon.setImageResource(iconId);

				//判断第n行，算出总行数
				int size = datas.size();
				// The line count is the ceiling of size/3, and row is 1-based. With 7 items, lines
				// is 3, position 0 is row 1 and position 6 is row 3. With 3 or fewer items the
				// single row is both first and last, so both spacers show.
				int lines = size % 3 == 0 ? (size / 3) : (size / 3 + 1);
				int row = (position / 3 + 1);
				// Both spacers are set on every bind because holders are recycled. Only the first
				// row keeps vTop, only the last row keeps vBottom, and middle rows hide both.
				if (row == 1 && row == lines) {
					viewHolder.getBinding().vTop.setVisibility(View.VISIBLE);
					viewHolder.getBinding().vBottom.setVisibility(View.VISIBLE);
				} else if (row == 1) {
					viewHolder.getBinding().vTop.setVisibility(View.VISIBLE);
					viewHolder.getBinding().vBottom.setVisibility(View.GONE);
				} else if (row == lines) {
					viewHolder.getBinding().vTop.setVisibility(View.GONE);
					viewHolder.getBinding().vBottom.setVisibility(View.VISIBLE);
				} else {
					viewHolder.getBinding().vTop.setVisibility(View.GONE);
					viewHolder.getBinding().vBottom.setVisibility(View.GONE);
				}

				//add event
				viewHolder.getBinding().llItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (onClick != null) onClick.itemCheck(isSelect, position);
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
		private ItemSwitchBinding _Binding;

		public ItemSwitchBinding getBinding() {
			return _Binding;
		}

		public ViewHolder(ItemSwitchBinding binding) {
			super(binding.getRoot());
			this._Binding = binding;

			// Sizes scale from a 480-pixel reference width. At widthPixels 480, m is 15 and each
			// tile is (480 - 90) / 3 = 130. The background height is 130 + 17 = 147, the text
			// width is 110, and the icon is 1300 / 27 = 48 pixels square.
			int m = 15 * StaticDatas.widthPixels / 480;
			int w = (StaticDatas.widthPixels - m * 6) / 3;
			int m2 = 17 * StaticDatas.widthPixels / 480;
			_Binding.llBg.getLayoutParams().height = w + m2;
			_Binding.llItem.getLayoutParams().width = w;
			_Binding.llItem.getLayoutParams().height = w;

			int m3 = 20 * StaticDatas.widthPixels / 480;
			_Binding.tvName.getLayoutParams().width = w - m3;
			_Binding.tvPower.getLayoutParams().width = w - m3;

			int imgWH = (w * 10 / 27);
			_Binding.ivIcon.getLayoutParams().width = imgWH;
			_Binding.ivIcon.getLayoutParams().height = imgWH;
		}

	}

	/**
	 * Only one listener is held, so a later call replaces it, and null turns tile taps into
	 * no-ops.
	 */
	public void setOnItemClickListener(ItemCheckListener onClick) {
		this.onClick = onClick;
	}
}
