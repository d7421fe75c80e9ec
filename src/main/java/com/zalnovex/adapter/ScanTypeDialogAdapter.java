/*
 * Shows the label of each ScanType as a single text row in a dialog list. The count is zero when
 * the list is null or empty, and getView binds text only when entries exist. Item ids are
 * positions and getItem always returns null, so callers must index the list they passed in.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.ScanType;

import java.util.ArrayList;
import java.util.List;

public class ScanTypeDialogAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<ScanType> datas = new ArrayList<ScanType>();    // 集合

    public ScanTypeDialogAdapter(Context context, List<ScanType> datas) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Ids are the plain positions, so they change whenever the list order changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.lv_item_smalldialog, null);

            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Guards the lookup with the same checks getCount uses, leaving the row text untouched
        // when there is no data.
        if (datas != null && datas.size() > 0) {
            ScanType scanType = datas.get(position);
            String name = scanType.getLabel();
            viewHolder.tvName.setText(name);
        }

        return view;
    }

    class ViewHolder {
        private TextView tvName;
    }
}
