/*
 * Builds its whole layout in code: a two-button bar above a centred row of cyclic 0–9 wheels that
 * share one static adapter. The constructor splits the starting value into digits across the
 * wheels, and getMaxPower reads them back into a number. The bar buttons carry the ids tvQx and
 * tvQr, so a host can find them with findViewById and attach handlers.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.WheelAdapter;

/**
 * Bottom-sheet picker for a maximum power: a cancel (tvQx) and confirm (tvQr) bar above one digit
 * wheel per place. flag is the number of places (4 when not positive); power is the starting
 * value, right-aligned into the places.
 */
public class MaxPowerView extends LinearLayout {
    private WheelView[] wheels;

    public MaxPowerView(Context context, int flag, String power) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        // Equal weights give each button half of the bar.
        bar.addView(barButton(context, R.id.tvQx, R.string.dialog_cancel, 0xFF999999), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(barButton(context, R.id.tvQr, R.string.dialog_confirm, 0xFF1C57FF), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int places = flag > 0 ? flag : 4;
        // Non-digits are dropped, so "1,200 W" yields "1200".
        String digits = power == null ? "" : power.replaceAll("[^0-9]", "");
        wheels = new WheelView[places];
        for (int i = 0; i < places; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setAdapter(DIGITS);
            wheel.setCyclic(true);
            // Place i from the left takes the digit at the same distance from the right of power.
            int pos = digits.length() - (places - i);
            // With 4 places and "120", pos runs -1, 0, 1, 2 and the wheels get 0, 1, 2, 0. A value
            // longer than the places loses its leftmost digits, so "12345" becomes 2, 3, 4, 5.
            wheel.setCurrentItem(pos >= 0 ? digits.charAt(pos) - '0' : 0);
            wheels[i] = wheel;
            row.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private static TextView barButton(Context context, int id, int text, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        // Converts 14 dp to pixels.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * The chosen value without leading zeros, e.g. wheels 0,1,2,0 give "120".
     */
    public String getMaxPower() {
        // A long holds up to 18 places without overflowing.
        long value = 0;
        for (WheelView wheel : wheels) {
            value = value * 10 + wheel.getCurrentItem();
        }
        return String.valueOf(value);
    }

    /**
     * Shared by every wheel of every instance. Indexes outside 0–9 give null.
     */
    private static final WheelAdapter DIGITS = new WheelAdapter() {
        @Override
        public String getItem(int index) {
            return index >= 0 && index < 10 ? String.valueOf(index) : null;
        }

        @Override
        public int getItemsCount() {
            return 10;
        }

        @Override
        public int getMaximumLength() {
            return 1;
        }
    };
}
