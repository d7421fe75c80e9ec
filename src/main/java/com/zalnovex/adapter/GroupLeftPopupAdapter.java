/*
 * Lists the top-level groups in the left column of a GroupPopupWindow and highlights the one whose
 * id equals popup.leftGroupId. The highlight is read from the popup on every getView call, so a
 * new leftGroupId shows once the list redraws. The constructor's list replaces the default empty
 * one and is kept by reference.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.GroupList;
import com.zalnovex.view.GroupPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class GroupLeftPopupAdapter extends BaseAdapter {
    /**
     * The constructor overwrites this empty list. A null argument leaves datas null, which
     * getCount treats as zero rows.
     */
    public List<GroupList> datas = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private GroupPopupWindow popup;
    private Context context;

    public GroupLeftPopupAdapter(GroupPopupWindow popup, Context context, List<GroupList> datas) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = datas;
        this.popup = popup;
    }

    @Override
    public int getCount() {
        if (datas != null && datas.size() > 0) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, there is no null guard here.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_leftlocation, null);
            holder.textView = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            GroupList data = datas.get(position);
            String type = data.getType();
            holder.textView.setText(type);
            // equals is called on leftGroupId. If leftGroupId is null this throws, and the catch
            // leaves the recycled row with its previous text and colors.
            if(popup.leftGroupId.equals(data.getId())){
                // The matching row gets blue text on white; every other row gets grey text on
                // 0xfff3f4f6.
                holder.textView.setTextColor(0xff1c57ff);
                holder.textView.setBackgroundColor(0xffffffff);
            }else {
                holder.textView.setTextColor(0xff999999);
                holder.textView.setBackgroundColor(0xfff3f4f6);
            }

        } catch (Exception e) {
        }

        return convertView;
    }

    class ViewHolder {
        private TextView textView;
    }

}
