/*
 * Lists device attributes as label-value rows: row i shows the string resource names[i] next to
 * datas[i]. The caller's value list is kept by reference and sets the row count, while the labels
 * come from a fixed seven-entry array, so at most seven values can be shown. A ViewHolder tag
 * caches the two TextViews of each inflated row.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;

    /**
     * Seven label resource ids, matched to values by position; a position of seven or more has no
     * label, and indexing it throws.
     */
    private int[] names = new int[]{R.string.str_equipment_tag1, R.string.str_equipment_tag2,
            R.string.str_equipment_tag3, R.string.str_equipment_tag4,
            R.string.str_equipment_tag5, R.string.str_equipment_tag6,R.string.str_equipment_tag7};
    private List<String> datas = new ArrayList<String>();
    private String equipmentType = "1";

    public DeviceInfoAdapter(Context context, String equipmentType,
                             List<String> datas2) {
        this.layoutInflater = LayoutInflater.from(context);
        this.equipmentType = equipmentType;
        this.datas = datas2;
    }

    public int getCount() {
        // Only type "1" guards against a null list; any other type calls size() directly.
        if (equipmentType != null && equipmentType.equals("1")) {
            if (datas != null && datas.size() > 0)
                return datas.size();
            else
                return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * Rows expose no item object, so callers work from the position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.lv_item_deviceinfo,
                    null);
            holder.tvData = (TextView) convertView.findViewById(R.id.tvData);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setText with an int resolves the id as a string resource.
        holder.tvName.setText(names[position]);
        holder.tvData.setText(datas.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView tvData;
        private TextView tvName;
    }

}
