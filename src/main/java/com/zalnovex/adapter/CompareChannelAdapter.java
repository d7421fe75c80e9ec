/*
 * Binds the hosting activity's channel list to grid cells laid out three per row. getCount
 * re-reads activity.datas on each call, and getView reads the copy left in the field, so a list
 * swapped in the activity shows up at the next refresh. A cell is sized from the screen width when
 * it is first inflated. Each bind then sets the on/off background, text and colour from the
 * channel's connection flag, marks the cell selected when its info id matches the activity's
 * channelId1, and shows the top or bottom view only on the first or last row. The isSelect field
 * is shared by getView and changeState.
 */
package com.zalnovex.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.CompareChannelActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.ChannelData;
import com.zalnovex.toole.Tooles;

import java.util.List;

public class CompareChannelAdapter extends BaseAdapter {
	private CompareChannelActivity activity;
	private LayoutInflater layoutInflater;
	private List<ChannelData> datas;
	/**
	 * Shared flag that getView overwrites for every row it binds and changeState sets true; it
	 * holds no per-row state between binds.
	 */
	private boolean isSelect=false;

	public CompareChannelAdapter(CompareChannelActivity context) {
		activity = context;
		layoutInflater = LayoutInflater.from(activity);
		datas= activity.datas;
	}

	@Override
	public int getCount() {
		// Refreshes the field from the activity so getView, which reads only the field, sees the
		// current list.
		datas= activity.datas;
		if (datas != null) {
			return (int) datas.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;;
		if (convertView == null) {
			holder = new ViewHolder();
			view = layoutInflater.inflate(R.layout.channel_cell, null);
			holder.topView = view.findViewById(R.id.switchcell_top);
			holder.bottomView = view.findViewById(R.id.switchcell_bottom);
			holder.bgView = (LinearLayout) view.findViewById(R.id.switchcell_bg);
			holder.itemView = (LinearLayout) view.findViewById(R.id.switchcell_item);
			holder.nameView = (TextView) view.findViewById(R.id.switchcell_name);
			holder.powerView = (TextView) view.findViewById(R.id.switchcell_power);
			holder.iconView = (ImageView) view.findViewById(R.id.switchcell_icon);
			holder.llchannel = (LinearLayout) view.findViewById(R.id.ll_channel);

			// Sizes are computed only when a cell is first inflated; recycled cells keep the sizes
			// set here.
			DisplayMetrics dMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dMetrics);

			// On a 480-pixel-wide screen: padding is 15 and iconSize is (480 - 90) / 3 = 130. The
			// background height is 130 + 17 = 147, the name and power width is 130 - 20 = 110, and
			// the icon side is 130 * 10 / 27 = 48 in integer math.
			int padding = dMetrics.widthPixels * 15 / 480;
			
			int iconSize = (dMetrics.widthPixels - padding * 6) / 3;
			
			padding = dMetrics.widthPixels * 17 / 480;
			holder.bgView.getLayoutParams().height = iconSize + padding;
			
			holder.itemView.getLayoutParams().width = iconSize;
			holder.itemView.getLayoutParams().height = iconSize;
			padding = dMetrics.widthPixels * 20 / 480;
			holder.nameView.getLayoutParams().width = iconSize - padding;
			holder.powerView.getLayoutParams().width = iconSize - padding;
			
			padding = iconSize * 10 / 27;
			holder.iconView.getLayoutParams().width = padding;
			holder.iconView.getLayoutParams().height = padding;

			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		// When the list is null or shorter than position, the row's content is left as it was, so
		// a recycled view keeps what it last showed.
		if (datas != null && position < datas.size()) {
			ChannelData data = datas.get(position);
			
			String infoId = data.getInfoId();
			String name = data.getName();
			boolean connect = data.isOc();
			String powerText = activity.getString(R.string.str_break_off);
			int bgRes = R.drawable.switch_off_bg;

			if (connect) {
				powerText = activity.getString(R.string.str_connected);
				bgRes = R.drawable.switch_on_bg;
			}
			
			holder.itemView.setBackgroundResource(bgRes);
			// A cell is selected only when both channelId1 and settingMac are non-empty and the
			// info id equals channelId1; otherwise the flag is cleared, which also resets recycled
			// cells.
			if (activity.channelId1 != null && activity.channelId1.length() > 0 && activity.settingMac != null && activity.settingMac.length() > 0) {
				if (infoId.equals(activity.channelId1) && activity.settingMac.equals(activity.settingMac)) {
					isSelect = true;
				}else {
					isSelect = false;
				}
			}else {
				isSelect = false;
			}
			holder.itemView.setSelected(isSelect);
			
			// A null name blanks the label; otherwise the label is rewritten only when the text
			// shown differs from the raw name.
			String nameText = holder.nameView.getText().toString();
			if (name == null) {
				holder.nameView.setText("");
			} else if (nameText == null || !nameText.equals(name)) {
				String bname =name.replace("线路", "");
		          String  i_name=Tooles.InterceptName(name);

					if(name.equals("总路")){
						holder.nameView.setText(R.string.home_main_road);
					} else {
						// A name longer than two characters whose Tooles.InterceptName result
						// equals the literal loses that literal and gets the str_line text as a
						// prefix.
						if(name.length()>2&&i_name.equals("线路")){
							name=activity.getString(R.string.str_line)+bname;
						} else if(name.equals("总路")){
							name=activity.getString(R.string.str_main_road);
						}
						holder.nameView.setText(name);
					}
			}

			int fontColor;
			if (connect) {
				fontColor = activity.getResources().getColor(R.color.switch_on);
			} else {
				fontColor = activity.getResources().getColor(R.color.switch_off);
			}

			holder.nameView.setTextColor(fontColor);
			holder.powerView.setText(powerText);

			// The icon lookup uses name after any rewrite above, not necessarily the raw value
			// from the model.
			int iconRes= Tooles.getChannelIcon(name);

			holder.iconView.setImageResource(iconRes);
			
			// The row count rounds up: 7 channels give 7 / 3 = 2 rows plus 1 for the remainder, so
			// 3 rows. Position 6 falls in row 6 / 3 + 1 = 3, the last row.
			int count= datas.size();
			int lastRow= count % 3;
			int rows= count / 3;
			if (lastRow != 0) {
				rows = rows + 1;
			}
			
			int  currentRow=position / 3+1;
			// With three or fewer channels, the only row is both first and last, so both views
			// show.
			if (currentRow == 1 && currentRow == rows) {
				holder.topView.setVisibility(View.VISIBLE);
				holder.bottomView.setVisibility(View.VISIBLE);
			} else if (currentRow == 1) {
				holder.topView.setVisibility(View.VISIBLE);
				holder.bottomView.setVisibility(View.GONE);
			} else if (currentRow == rows) {
				holder.topView.setVisibility(View.GONE);
				holder.bottomView.setVisibility(View.VISIBLE);
			}else {
				holder.topView.setVisibility(View.GONE);
				holder.bottomView.setVisibility(View.GONE);
			}
			
			
		}
		// Stores the row index on the cell view on every bind, including when no data was bound.
		holder.itemView.setTag(Integer.valueOf(position));
		
		return view;
	}
	
	class ViewHolder {
		private LinearLayout llchannel;
		private LinearLayout bgView;

		private View topView;
		private View bottomView;
		private LinearLayout itemView;
		private TextView  nameView;
		private TextView powerView;
        private ImageView iconView;
	}
	
	/**
	 * 改变选中状态,调用该方法刷新整个序列的显示
	 * @param holder
	 */
	public void changeState(ViewHolder holder,int position) {
		isSelect = true;
		holder.itemView.setSelected(this.isSelect);
		this.notifyDataSetChanged();
	}
}
