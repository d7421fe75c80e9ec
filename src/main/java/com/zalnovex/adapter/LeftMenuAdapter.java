/*
 * Backs a side menu with four fixed entries, each a string resource and an icon at the same index.
 * getView writes the row position into the row cell's tag so code holding that view can tell which
 * entry it is.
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

import com.zalnovex.activity.R;

/**
 * 左侧菜单的适配器
 *
 */

public class LeftMenuAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * datas and icons are parallel: index i of one goes with index i of the other, so both need
     * the same length.
     */
    private int[] datas = new int[]{
            R.string.menu4_item1,
            R.string.menu4_item2,
            R.string.menu4_item3,
            R.string.menu4_item4
    };
    /**
     * getView reads this array by the same position used for datas.
     */
    private int[] icons = new int[]{
            R.mipmap.menu4_icon1,
            R.mipmap.menu4_icon2,
            R.mipmap.menu4_icon3,
            R.mipmap.menu4_icon4
    };

    public LeftMenuAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Always 4, taken from the datas array.
        return datas.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the string resource id, boxed as an Integer, not the resolved text.
        return datas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates a new row only when no recycled view is given, then caches its three child
        // views in the tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.lv_memenu, null);

            holder.itemView = (RelativeLayout) convertView.findViewById(R.id.menu_cell);
            holder.iconView = (ImageView) convertView.findViewById(R.id.menu_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.menu_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.iconView.setImageResource(icons[position]);
        holder.nameView.setText(datas[position]);
        // The tag is set again on every bind, so a recycled cell always holds its current
        // position.
        holder.itemView.setTag(position);

        return convertView;
    }

    class ViewHolder {
        private RelativeLayout itemView;
        private ImageView iconView;
        private TextView nameView;
    }
}
