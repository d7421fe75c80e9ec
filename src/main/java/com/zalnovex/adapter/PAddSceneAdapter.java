/*
 * Fixed three-row menu for the new-scene screen. Each row takes its icon and title from the
 * parallel icons and tigs arrays, plus a summary line computed from the hosting AddSceneActivity's
 * current fields: scene name, selected device count and timing count. Because the summaries are
 * read on every getView, calling notifyDataSetChanged after the activity updates those fields
 * refreshes them. Each row's itemView is tagged with a 1-based index.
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

import java.util.Iterator;

/**
 * 新建场景
 */
public class PAddSceneAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private AddSceneActivity activity;
    private Context context;
    /**
     * tigs and icons are indexed together and getCount uses tigs.length, so both arrays must stay
     * the same length.
     */
    private int[] tigs = new int[] {
            R.string.add_scene_tig1, R.string.add_scene_tig2, R.string.add_scene_tig3
    };
    private int[] icons = new int[] {
            R.mipmap.scene_icon1, R.mipmap.scene_icon2, R.mipmap.scene_icon3
    };

    public PAddSceneAdapter(Context context) {
        // The context must be an AddSceneActivity; any other context makes this cast throw.
        this.activity = (AddSceneActivity) context;
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return tigs.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the string resource id, autoboxed to Integer, not the text itself.
        return tigs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.addscene_cell, null);

            holder.itemView = (RelativeLayout) convertView.findViewById(R.id.item);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.tigView = (TextView) convertView.findViewById(R.id.tig);
            holder.textView = (TextView) convertView.findViewById(R.id.text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String text = "";
        if (position == 0) {
            // A null or empty name falls back to the input-name prompt.
            if (activity.name != null && activity.name.length() > 0) {
                text = activity.name;
            } else {
                text = context.getString(R.string.add_scene_input_name);
            }
        } else if (position == 1) {
            if (activity.deviceDatas != null && activity.deviceDatas.size() > 0) {
                // Sums the sizes of every DeviceData's inner list; for example, two devices
                // holding 2 and 3 entries show "5个".
                int s = 0;
                Iterator<DeviceData> iterator = activity.deviceDatas.values().iterator();
                while(iterator.hasNext()) {
                    DeviceData d = iterator.next();
                    s += d.getDatas().size();
                }
                text = s + "个";
            } else {
                text = context.getString(R.string.add_scene_select_route1);
            }
        } else if (position == 2) {
            if (activity.timeDatas != null && activity.timeDatas.size() > 0) {
                // Counts timing entries directly; for example, 2 entries show "2个".
                text = activity.timeDatas.size() + "个";
            } else {
                text = context.getString(R.string.add_scene_add_timing);
            }
        }
        holder.iconView.setImageResource(icons[position]);
        holder.tigView.setText(tigs[position]);
        holder.textView.setText(text);
        // The tag is 1-based: the third row gets 3, so whoever reads it must not treat it as the
        // adapter position.
        holder.itemView.setTag(position+1);
        return convertView;
    }

    class ViewHolder {
        private RelativeLayout itemView;
        private ImageView iconView;
        private TextView tigView;
        private TextView textView;
    }
}
