/*
 * Lets the user toggle weekdays in a list of seven rows, with the checked state kept in a parallel
 * boolean array. The incoming "cycles" extra seeds that array in onCreate. Each row click flips
 * one entry, redraws the list and at once replaces the activity result with a string rebuilt by
 * getCycles. The screen never finishes itself, so the caller gets whatever the last click produced
 * when the user leaves.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 重复周期选择：周一到周日多选。结果以 "周1,周3,周5" 的形式（七天全选为每天）放在 "cycles" 中，
 * 每次勾选都以 500 回传。
 */
public class CycleActivity extends BaseActivity {

    /**
     * String resources for the weekday labels; index i is weekday i+1 and lines up with checks[i].
     */
    private int[] weeks = {R.string.s_week1, R.string.s_week2, R.string.s_week3, R.string.s_week4,
            R.string.s_week5, R.string.s_week6, R.string.s_week7};
    private boolean[] checks = new boolean[7];
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cycles);
        String cycles = getIntent().getStringExtra("cycles");
        for (int i = 0; i < 7; i++) {
            // A null extra leaves every day unchecked, and the every-day string checks all seven.
            // Otherwise day i+1 is checked when its digit appears anywhere in the text, so "周1,周3"
            // checks indices 0 and 2.
            checks[i] = cycles != null && (cycles.equals(getString(R.string.timer_every_day)) || cycles.contains("" + (i + 1)));
        }
        ListView list = (ListView) findViewById(R.id.list);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return weeks.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Inflates only when the list offers no recycled row; reused rows get their text
                // and check state reset below.
                if (view == null) view = getLayoutInflater().inflate(R.layout.cycle_cell, null);
                ((TextView) view.findViewById(R.id.text)).setText(weeks[position]);
                // The check mark is drawn through the selected state rather than a checkable
                // widget.
                view.findViewById(R.id.check).setSelected(checks[position]);
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checks[position] = !checks[position];
                adapter.notifyDataSetChanged();
                // The result is rewritten on every toggle, so no separate confirm step is needed
                // before the screen closes.
                setResult(500, new Intent().putExtra("cycles", getCycles()));
            }
        });
    }

    //选中的周期，全选为每天
    private String getCycles() {
        String cycles = "";
        int n = 0;
        for (int i = 0; i < 7; i++) {
            if (checks[i]) {
                // A comma goes in only before the second and later entries, so checks at indices
                // 0, 2 and 4 give "周1,周3,周5".
                cycles += (cycles.length() == 0 ? "周" : ",周") + (i + 1);
                n++;
            }
        }
        // All seven checked collapses to the every-day string, which onCreate reads back as all
        // checked. With nothing checked the result is an empty string.
        return n == 7 ? getString(R.string.timer_every_day) : cycles;
    }
}
