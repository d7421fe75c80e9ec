/*
 * Feeds a list of history rows, one row per time point. The first series in the list supplies the
 * timestamps and decides the row count. Up to six further series fill the value columns at the
 * same index, and each value gets the unit given at construction. Every series array is read at
 * the same position, so each must be at least as long as the timestamp array. A read that throws
 * is swallowed, and the rest of that row is left unset.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemHistoryBinding;
import com.zalnovex.model.CurveData;
import com.zalnovex.toole.L;

import java.util.ArrayList;
import java.util.List;

public class MacHistoryAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context activity;
    /**
     * Index 0 holds timestamp strings, and indexes 1 to 6 hold the value series for columns 1 to
     * 6. Entries past index 6 are never displayed.
     */
    private List<CurveData> datas = new ArrayList<>();
    /**
     * Appended to every displayed value, including the "0" shown for a missing entry.
     */
    private String unit = "";

    public MacHistoryAdapter(Context context, List<CurveData> data, String unit) {
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = data;
        this.unit = unit;
    }

    /**
     * The row count follows the timestamp array's length, but only when at least one value series
     * exists beside it. A list holding only timestamps, a null list or a failed read all give 0
     * rows.
     */
    public int getCount() {
        int count = 0;
        try {
            if (datas != null && datas.size() > 1) {
                //因为长度是取决于时间
                count = datas.get(0).getLsts().length;
            }
        } catch (Exception e) {

        }
        return count;
    }

    /**
     * Reads the raw timestamp at the position with no guard, so callers must stay below getCount.
     */
    public Object getItem(int position) {
        return datas.get(0).getLsts()[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ItemHistoryBinding binding;
        // A new view is inflated and its binding stored in the view's tag. A recycled view hands
        // its binding back through the tag, so nothing is inflated twice.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_history, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (ItemHistoryBinding) view.getTag();
        }
        try {
            if (datas != null && datas.size() > 0) {
                L.i("======getView======");
                //时间
                String time = "";
                try {
                    // Keeps the token after the first space, so a "<date> <time>" value shows only
                    // the time. With no space the index throws, and the catch leaves the time
                    // empty.
                    time = datas.get(0).getLsts()[position].split(" ")[1];
                } catch (Exception e) {

                }
                binding.tvTime.setText(time);
                if (datas.size() > 1) {
                    // Concatenating with "" turns a null array element into the text "null", which
                    // the next check catches. With unit "V", a null entry shows "0V" and 3.5 shows
                    // "3.5V".
                    String s = datas.get(1).getLsts()[position] + "";
                    if (s == null || s.equals("null")) {
                        binding.tvValue1.setText("0" + unit);
                    } else {
                        binding.tvValue1.setText(s + unit);
                    }
                    binding.tvValue1.setVisibility(View.VISIBLE);
                }
                if (datas.size() > 2) {
                    String s = datas.get(2).getLsts()[position] + "";
                    if (s == null || s.equals("null")) {
                        binding.tvValue2.setText("0" + unit);
                    } else {
                        binding.tvValue2.setText(s + unit);
                    }
                    binding.tvValue2.setVisibility(View.VISIBLE);
                }
                if (datas.size() > 3) {
                    String s = datas.get(3).getLsts()[position] + "";
                    if (s == null || s.equals("null")) {
                        binding.tvValue3.setText("0" + unit);
                    } else {
                        binding.tvValue3.setText(s + unit);
                    }
                    binding.tvValue3.setVisibility(View.VISIBLE);
                }
                if (datas.size() > 4) {
                    String s = datas.get(4).getLsts()[position] + "";
                    if (s == null || s.equals("null")) {
                        binding.tvValue4.setText("0" + unit);
                    } else {
                        binding.tvValue4.setText(s + unit);
                    }
                    binding.tvValue4.setVisibility(View.VISIBLE);
                }
                if (datas.size() > 5) {
                    String s = datas.get(5).getLsts()[position] + "";
                    if (s == null || s.equals("null")) {
                        binding.tvValue5.setText("0" + unit);
                    } else {
                        binding.tvValue5.setText(s + unit);
                    }
                    binding.tvValue5.setVisibility(View.VISIBLE);
                }
                if (datas.size() > 6) {
                    String s = datas.get(6).getLsts()[position] + "";
                    if (s == null || s.equals("null")) {
                        binding.tvValue6.setText("0" + unit);
                    } else {
                        binding.tvValue6.setText(s + unit);
                    }
                    binding.tvValue6.setVisibility(View.VISIBLE);
                }
                // Applies the binding's pending changes now, so the row holds current values
                // before the list draws it.
                binding.executePendingBindings();
            }
        } catch (Exception e) {

        }
        return view;
    }
}
