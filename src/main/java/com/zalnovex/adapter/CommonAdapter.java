/*
 * Renders a menu of icon-and-name rows from parallel arrays of names, image resources and divider
 * codes passed in at construction. All three arrays are indexed by position, so each must be at
 * least as long as the row count. When equipmentType is "1", every name gets a row; any other
 * type, including null, limits the list to four rows.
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

public class CommonAdapter extends BaseAdapter {
    private String equipmentType = "1";
    private int[] images = new int[0];
    private int[] lineCode = new int[0];
    private String[] names = new String[0];
    private LayoutInflater layoutInflater;

    public CommonAdapter(Context context, String equipmentType, String[] names, int[] images, int[] lineCode) {
        this.layoutInflater = LayoutInflater.from(context);
        this.equipmentType = equipmentType;
        this.names = names;
        this.images = images;
        this.lineCode = lineCode;

        return;
    }

    public int getCount() {
        // A null type or any type other than "1" falls to the fixed count of four, so the arrays
        // then need at least four entries.
        if ((this.equipmentType != null) && (this.equipmentType.equals("1"))) {
            return this.names.length;
        } else {
            return 4;
        }
    }

    /**
     * Returns the name at the position; a position outside the array throws.
     */
    public Object getItem(int position) {
        return this.names[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CommonAdapter.ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new CommonAdapter.ViewHolder();
            view = this.layoutInflater.inflate(R.layout.lv_item_common, null);
            holder.ivCommonImage = ((ImageView) view.findViewById(R.id.iv_CommonImage));
            holder.tvCommonName = ((TextView) view.findViewById(R.id.tv_CommonName));
            holder.lineCommon = view.findViewById(R.id.line_Common);
            view.setTag(holder);
        } else {
            holder = (CommonAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.ivCommonImage.setImageResource(this.images[position]);
        holder.tvCommonName.setText(this.names[position]);

        // A code of 1 hides the divider under that row.
        if (this.lineCode[position] == 1) {
            holder.lineCommon.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {
        private ImageView ivCommonImage;
        private View lineCommon;
        private TextView tvCommonName;

        ViewHolder() {
        }
    }
}
