/*
 * Backs a fixed three-row list for building a scene: name, selected routes and timings. Each row
 * shows an icon and label from the parallel tigs/icons arrays, plus a summary read live from the
 * AddSceneActivity that owns it. Because the summary is computed in getView, the list reflects the
 * activity's name, deviceDatas and timeDatas whenever it is redrawn.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.AddSceneActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.DeviceData;

/**
 * @Description add
 */
public class AddSceneAdapter extends BaseAdapter {

    /**
     * tigs and icons are parallel by row index, and getCount uses tigs, so both must keep the same
     * length.
     */
    private int[] tigs = new int[]{R.string.add_scene_tig1,
            R.string.add_scene_tig2, R.string.add_scene_tig3};
    private int[] icons = new int[]{R.drawable.scene_icon1,
            R.drawable.scene_icon2, R.drawable.scene_icon3};
    private AddSceneActivity activity;
    private Context context;
    private LayoutInflater layoutInflater;

    public AddSceneAdapter(Context context) {
        // The context must be an AddSceneActivity, since getView reads its public fields; any
        // other context fails this cast.
        activity = (AddSceneActivity) context;
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return tigs.length;
    }

    @Override
    public Object getItem(int position) {
        return tigs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private RelativeLayout itemView;
        private ImageView iconView;
        private TextView tigView;
        private TextView textView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.add_scene_cell, null);
            holder.itemView = (RelativeLayout) convertView
                    .findViewById(R.id.item);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.tigView = (TextView) convertView.findViewById(R.id.tig);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String str = "";
        if (position == 0) {
            // Row 0 shows the entered name, or a prompt when it is null or empty.
            if (activity.name != null && activity.name.length() > 0) {
                str = activity.name;
            } else {
                str = context.getString(R.string.str_please_input_name);
            }
        } else if (position == 1) {
            if (activity.deviceDatas != null && activity.deviceDatas.size() > 0) {
                int total = 0;
                // Row 1 sums the entries across every device. For example, two devices holding 3
                // and 2 entries show "5个".
                for (DeviceData devicedata:activity.deviceDatas.values()) {
                    total = total+devicedata.getDatas().size();
                }
                str = total+"个";
            } else {
                str = context.getString(R.string.str_please_select_route);
            }
        } else if (position == 2) {
            if (activity.timeDatas != null && activity.timeDatas.size() > 0) {
                str = activity.timeDatas.size()+"个";
            } else {
                str = context.getString(R.string.str_add_timing);
            }
        }

        holder.iconView.setImageResource(icons[position]);
        holder.tigView.setText(tigs[position]);
        holder.textView.setText(str);
        // The item view is tagged with a 1-based row number (1 to 3), not the 0-based position.
        holder.itemView.setTag(position+1);
        return convertView;
    }
}
