/*
 * Supplies rows for an AdapterView such as a ListView from a list of BuildData.Bean.Unit items and
 * reuses inflated rows through a ViewHolder kept in each row's tag. Each row shows the unit text
 * and a check button whose selected state mirrors the item's check flag. An indicator image is
 * visible only on the row whose index equals the public selePosition. Callers change selePosition
 * or the items' check flags and then refresh the adapter to update the rows.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.BaseActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.BuildData;

import java.util.HashMap;
import java.util.List;

public class UnitAdapter extends BaseAdapter {
    private BaseActivity activity;
    private LayoutInflater layoutInflater;
    @Override
    public int getCount() {
        int count = 0;
        if (datas != null && datas.size() > 0) {
            count = datas.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private List<BuildData.Bean.Unit> datas;
    public HashMap<String,BuildData.Bean.Unit> unitDatas;
    /**
     * Index of the marked row; it starts at 0, so the first row shows the indicator until a caller
     * changes it.
     */
    public int selePosition=0;
    public UnitAdapter(Context context, List<BuildData.Bean.Unit> datas) {
        this.datas = datas;
        // The cast requires a BaseActivity; any other context throws ClassCastException here.
        this.activity = (BaseActivity) context;
        this.layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates the row and looks up its views only for a new row; a recycled row gets its
        // holder back from the tag.
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = layoutInflater.inflate(R.layout.item_limit_unit, null);
            holder.tvName = (TextView) contentView.findViewById(R.id.tvName);
            holder.btnCheck = (Button) contentView.findViewById(R.id.btnCheck);
            holder.ivName = (ImageView) contentView.findViewById(R.id.ivName);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        if (datas != null && datas.size() > 0) {
            BuildData.Bean.Unit unit=datas.get(position);
            holder.tvName.setText(unit.getUnit());
            // Exactly one index matches selePosition, so at most one visible row shows the
            // indicator.
            if(selePosition==position){
                holder.ivName.setVisibility(View.VISIBLE);
            }else{
                holder.ivName.setVisibility(View.GONE);
            }
            unit.getBuild();
            unit.getUnit();
            // The button's selected flag, not a checked state, reflects isCheck, and its tag
            // records the row index so a handler can find the item.
            holder.btnCheck.setSelected(unit.isCheck());
            holder.btnCheck.setTag(position);
        }
        return contentView;
    }

    /**
     * Holds the three looked-up views of one row.
     */
    class ViewHolder {
        private TextView tvName;
        private Button btnCheck;
        private ImageView ivName;
    }
}
