/*
 * Fills a three-column grid of channel tiles for ChannelActivity, reading the channel list from
 * the activity so that a replaced list is picked up. Tile sizes are worked out from the screen
 * width when a cell is first inflated and stay in the recycled holder. Each bind sets the tile's
 * on/off background, text colour and label from the channel state. A tile is marked selected when
 * its infoId is a key in the DeviceData stored under the activity's MAC in the static deviceDatas
 * map. Top and bottom spacers appear only on the first and last grid rows.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.ChannelActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.DeviceData;
import com.zalnovex.toole.Tooles;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {
    private ChannelActivity activity;
    private List<ChannelData> datas;
    private LayoutInflater layoutInflater;

    public ChannelAdapter(Context context) {
        this.activity = (ChannelActivity) context;
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = this.activity.datas;

        return;
    }

    public int getCount() {
        // Re-read on every count because the activity may point datas at a new list; getView then
        // binds from whatever was last picked up here.
        this.datas = this.activity.datas;
        if (this.datas != null) {
            return this.datas.size();
        } else {
            return 0;
        }
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelAdapter.ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ChannelAdapter.ViewHolder();
            view = this.layoutInflater.inflate(R.layout.channel_cell, null);
            holder.topView = view.findViewById(R.id.switchcell_top);
            holder.bottomView = view.findViewById(R.id.switchcell_bottom);
            holder.bgView = ((LinearLayout) view.findViewById(R.id.switchcell_bg));
            holder.itemView = ((LinearLayout) view.findViewById(R.id.switchcell_item));
            holder.nameView = ((TextView) view.findViewById(R.id.switchcell_name));
            holder.powerView = ((TextView) view.findViewById(R.id.switchcell_power));
            holder.iconView = ((ImageView) view.findViewById(R.id.switchcell_icon));

            DisplayMetrics dm = new DisplayMetrics();

            this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Sizes scale from a 480-pixel reference width. At 480 pixels the margin is 15, each
            // tile is 130 square inside a 147-tall background, the text is 110 wide, and the icon
            // is 48 square (1300/27, truncated).
            int margin = dm.widthPixels * 15 / 480;
            int bgW = (dm.widthPixels - margin * 6) / 3;
            int bgH = bgW + dm.widthPixels * 17 / 480;

            holder.bgView.getLayoutParams().height = bgH;
            holder.itemView.getLayoutParams().width = bgW;
            holder.itemView.getLayoutParams().height = bgW;
            holder.nameView.getLayoutParams().width = (bgW - dm.widthPixels * 20 / 480);
            holder.powerView.getLayoutParams().width = holder.nameView.getLayoutParams().width;
            holder.iconView.getLayoutParams().width = (bgW * 10 / 27);
            holder.iconView.getLayoutParams().height = holder.iconView.getLayoutParams().width;
            view.setTag(holder);
        } else {
            holder = (ChannelAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }

        // A position beyond the current list leaves the recycled cell's earlier content in place.
        if ((this.datas != null) && (position < this.datas.size())) {
            ChannelData item = this.datas.get(position);

            String infoId = item.getInfoId();
            String name = item.getName();
            boolean oc = item.isOc();
            String power = "";

            power = this.activity.getString(oc ? R.string.str_connected : R.string.str_break_off);

            int resId = oc ? R.drawable.switch_on_bg : R.drawable.switch_off_bg;

            holder.itemView.setBackgroundResource(resId);

            boolean isSelect = false;
            // Each link of the lookup is checked first, so a missing map, MAC, device entry or
            // infoId just leaves the tile unselected.
            if ((ChannelActivity.deviceDatas != null) &&
                (this.activity.mac != null) &&
                (ChannelActivity.deviceDatas.containsKey(this.activity.mac)) &&
                (ChannelActivity.deviceDatas.get(this.activity.mac) != null) &&
                (infoId != null) &&
                (((DeviceData) ChannelActivity.deviceDatas.get(this.activity.mac)).getDatas().containsKey(infoId))) {
                isSelect = true;
            }

            holder.itemView.setSelected(isSelect);

            // The name is only rewritten when it differs from the text the cell already shows; if
            // it is unchanged, name keeps its raw value for the icon lookup below.
            String name1 = holder.nameView.getText().toString();
            if (name == null) {
                holder.nameView.setText("");
            } else if ((name1 == null) || (!name1.equals(name))) {
                String name2 = name.replace("线路", "");
                String title = Tooles.InterceptName(name);

                // The exact name "总路" uses the home main-road string. Names longer than two
                // characters whose InterceptName result is "线路" become the line label followed by
                // the name with "线路" removed.
                if (name.equals("总路")) {
                    holder.nameView.setText(R.string.home_main_road);
                } else {
                    if ((name.length() > 2) && (title.equals("线路"))) {
                        name = this.activity.getString(R.string.str_line) + name2;
                    } else if (name.equals("总路")) {
                        name = this.activity.getString(R.string.str_main_road);
                    }

                    holder.nameView.setText(name);
                }
            }

            int color = oc ? this.activity.getResources().getColor(R.color.switch_on) : this.activity.getResources().getColor(R.color.switch_off);

            holder.nameView.setTextColor(color);
            holder.powerView.setText(power);

            // The icon is chosen from name as it stands after the rewrite above.
            int iconId = Tooles.getChannelIcon(name);

            holder.iconView.setImageResource(iconId);

            // The row count is the channel count divided by three, rounded up. For example, 7
            // channels give 2 rows plus 1 for the remainder, so 3 rows, and position 6 falls on
            // row 6/3+1 = 3.
            int count = this.datas.size();
            int total = count % 3;

            total = count / 3 + (total != 0 ? 1 : 0);

            int top = position / 3 + 1;

            // A single-row grid shows both spacers. Otherwise the first row gets only the top
            // spacer, the last row only the bottom one, and middle rows neither.
            if ((top == 1) && (top == total)) {
                holder.topView.setVisibility(View.VISIBLE);
                holder.bottomView.setVisibility(View.VISIBLE);
            } else if (top == 1) {
                holder.topView.setVisibility(View.VISIBLE);
                holder.bottomView.setVisibility(View.GONE);
            } else if (top == total) {
                holder.topView.setVisibility(View.GONE);
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.topView.setVisibility(View.GONE);
                holder.bottomView.setVisibility(View.GONE);
            }
        }

        // Stores the row position on the tile view so it can be read back from that view.
        holder.itemView.setTag(Integer.valueOf(position));

        return view;
    }

    class ViewHolder {
        private LinearLayout bgView;
        private View bottomView;
        private ImageView iconView;
        private LinearLayout itemView;
        private TextView nameView;
        private TextView powerView;
        private View topView;

        ViewHolder() {
        }
    }
}
