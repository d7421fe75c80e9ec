/*
 * Shows each channel of ChannelListActivity as a row with its name and a check image whose
 * selected state mirrors the channel's select flag. The list is read from the activity on every
 * call, and rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.ChannelListActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.ChannelData;

public class ChannelListAdapter extends BaseAdapter {
    private ChannelListActivity activity;
    private LayoutInflater layoutInflater;

    public ChannelListAdapter(ChannelListActivity activity) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(this.activity);
    }

    /**
     * Counts the activity's current list, or zero when it is null.
     */
    public int getCount() {
        if (this.activity.datas != null) {
            return this.activity.datas.size();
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
        ChannelListAdapter.ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ChannelListAdapter.ViewHolder();
            view = this.layoutInflater.inflate(R.layout.channellist_cell, null);
            holder.textView = ((TextView) view.findViewById(R.id.text));
            holder.checkView = ((ImageView) view.findViewById(R.id.check));
            view.setTag(holder);
        } else {
            holder = (ChannelListAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Exceptions from a bad position or lookup are swallowed, and the view is returned as it
        // was last bound.
        try {
            ChannelData channelData = this.activity.datas.get(position);
            String name = channelData.getName();

            // A null name skips the update, so a recycled row keeps the text and check state it
            // showed before.
            if (name != null) {
                holder.textView.setText(name);

                if (channelData.isSelect())
                    holder.checkView.setSelected(true);
                else
                    holder.checkView.setSelected(false);
            }
        } catch (Exception ex) {
        }

        return view;
    }

    class ViewHolder {
        private ImageView checkView;
        private TextView textView;

        ViewHolder() {
        }
    }
}
