/*
 * Binds each RealLoopData to an item_realloop row: name, address, a composed value line, and an
 * alarm icon, label and value colour chosen by alarm state. Every string passes through text(),
 * which turns null or the literal "null" into empty. Missing fields therefore drop out of the
 * value line rather than printing "null".
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemRealloopBinding;
import com.zalnovex.model.RealLoopData;

import java.util.List;

/**
 * 回路实时数据网格：名称、地址、检测值(上限/下限)及报警状态
 */
public class RealLoopAdapter extends RecyclerView.Adapter<RealLoopAdapter.ViewHolder> {
    /**
     * Kept for the string lookups in onBindViewHolder; the inflater is built from it once.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<RealLoopData> datas;

    public RealLoopAdapter(Context context, List<RealLoopData> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRealloopBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RealLoopData data = datas.get(position);
        ItemRealloopBinding b = holder.binding;
        b.tvTypeName.setText(text(data.getLoopName()));
        b.tvLoopType.setText(text(data.getLoopAddr()));
        // Example value line: detect "25", unit "A", hum "60", upper "80" and lower "10" give "25A
        // / 60% (80 / 10)".
        String value = text(data.getDetectValue()) + text(data.getUnit());
        // The raw humidity is appended only after text() found it non-empty, so "null" never
        // shows.
        if (text(data.getHumValue()).length() > 0) value += " / " + data.getHumValue() + "%";
        // The bracket appears if either limit is present, and the absent side prints empty. For
        // example, upper "80" with no lower gives " (80 / )".
        if (text(data.getAlarmUpper()).length() > 0 || text(data.getAlarmLower()).length() > 0)
            value += " (" + text(data.getAlarmUpper()) + " / " + text(data.getAlarmLower()) + ")";
        b.tvLoopValue.setText(value);
        // Any non-zero alarm value counts as alarm; 0 is the only normal value.
        boolean alarm = data.getAlarmValue() != 0;
        b.ivState.setImageResource(alarm ? R.drawable.ic_state_bj : R.drawable.ic_state_aq);
        b.tvLoopAlarm.setText(context.getString(alarm ? R.string.s_alarm : R.string.mac_normal));
        // Opaque ARGB literals: the first is used for alarm, the second for normal.
        b.tvLoopValue.setTextColor(alarm ? 0xffd66969 : 0xff4cbd8b);
    }

    // null and "null" show as empty
    private static String text(String s) {
        return s == null || s.equals("null") ? "" : s;
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemRealloopBinding binding;

        ViewHolder(ItemRealloopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
