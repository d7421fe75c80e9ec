/*
 * Feeds a list or grid with eight fixed menu entries, each a string resource paired with an icon
 * at the same index. getCount takes its size from titles, and getView reuses recycled rows through
 * a ViewHolder stored in the view's tag.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.R;

public class HomeTypeAdapter extends BaseAdapter {

    /**
     * Kept in step with icons: getView reads both arrays at the same position, so icons needs at
     * least as many entries as titles.
     */
    private int[] titles = new int[]{
            R.string.home_devices_title1,
            R.string.home_devices_title2,
            R.string.home_devices_title3,
            R.string.home_devices_title4,
            R.string.home_devices_title5,
            R.string.home_devices_title6,
            R.string.home_devices_title7,
            R.string.home_devices_title8
    };

    private int[] icons = new int[]{
            R.mipmap.home_menu_icon1,
            R.mipmap.home_menu_icon2,
            R.mipmap.home_menu_icon3,
            R.mipmap.home_menu_icon4,
            R.mipmap.home_menu_icon5,
            R.mipmap.home_menu_icon6,
            R.mipmap.home_menu_icon7,
            R.mipmap.home_menu_icon8
    };


    private LayoutInflater layoutInflater;
    private Context context;

    public HomeTypeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // titles is set at construction and never reassigned, so this returns 8.
        if (titles != null) {
            return titles.length;
        }
        return 0;
    }

    /**
     * Entries carry no model object or stable id, so callers identify a tapped entry by its
     * position alone.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is no recycled view; a recycled row already holds
        // its ViewHolder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_hometype, null);
            holder.menuIcon = (ImageView) convertView.findViewById(R.id.menu_icon);
            holder.nameName = (TextView) convertView.findViewById(R.id.menu_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // setText with an int looks up the string resource, and the icon goes in as the view's
        // background, not its image source.
        holder.nameName.setText(titles[position]);
        holder.menuIcon.setBackgroundResource(icons[position]);

        return convertView;
    }

    class ViewHolder {
        private ImageView menuIcon;
        private TextView nameName;
    }

}
