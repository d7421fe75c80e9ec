/*
 * Fixed 13-cell adapter for security alarm types. Cells 0 to 11 take their names from the
 * securityAlarm string array, and cell 12 uses the alarm_qdbj string. Icons come from a fixed
 * array indexed by position. Each cell's container is tagged with its 0-based position so a click
 * can identify the alarm type. getItem returns null, so the position or the tag is the only item
 * identity.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;

public class PSecurityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private String[] names = null;
    /**
     * Order is not numeric: security_icon4 sits at index 11 and security_icon12 at index 12, and
     * index i pairs with names[i].
     */
    private int[] icons = new int[] { R.mipmap.security_icon0, R.mipmap.security_icon1, R.mipmap.security_icon2,
            R.mipmap.security_icon3, R.mipmap.security_icon5, R.mipmap.security_icon6, R.mipmap.security_icon7,
            R.mipmap.security_icon8, R.mipmap.security_icon9, R.mipmap.security_icon10, R.mipmap.security_icon11,
            R.mipmap.security_icon4, R.mipmap.security_icon12};

    public PSecurityAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // Must hold at least 12 entries, because positions 0 to 11 read from it.
        names = context.getResources().getStringArray(R.array.securityAlarm);
    }

    @Override
    public int getCount() {
        // Hard-coded to match the 13 entries in icons; changing one without the other breaks the
        // lookup in getView.
        return 13;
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_security_cell, null);
            holder.itemView = (LinearLayout) convertView.findViewById(R.id.cell_item);
            holder.iconView = (ImageView) convertView.findViewById(R.id.cell_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.cell_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position 12 ignores names, so any entry the array has at index 12 or beyond is never
        // shown.
        String text = position == 12 ? context.getString(R.string.alarm_qdbj) : names[position];
        holder.iconView.setImageResource(icons[position]);
        holder.nameView.setText(text);
        holder.itemView.setTag(position);
        return convertView;
    }

    class ViewHolder {
        private LinearLayout itemView;
        private ImageView iconView;
        private TextView nameView;
    }

}
