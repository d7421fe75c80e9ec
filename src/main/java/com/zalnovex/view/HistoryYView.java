/*
 * Draws the Y-axis labels right-aligned at this view's right edge, one per horizontal line, from
 * the bottom up. number sets how many rows split the height between the TOP and BOTTOM margins.
 * setInfo supplies the labels and redraws.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Y axis of HistoryChartView: the labels from the bottom row up, on the same rows as the chart.
 */
public class HistoryYView extends View {
    /**
     * Pixels left clear above the top line and below the bottom line.
     */
    private static final int TOP = 40;
    private static final int BOTTOM = 30;
    public int number = 1;
    private String[] yLabel;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HistoryYView(Context context) {
        super(context);
        init();
    }

    public HistoryYView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setInfo(String[] yLabel) {
        this.yLabel = yLabel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (yLabel == null) {
            return;
        }
        // There are rows+1 lines: a height of 370 with number 3 gives rowHeight (370-70)/3 = 100,
        // so labels sit at y 340, 240, 140 and 40.
        int rows = Math.max(number, 1);
        float rowHeight = (getHeight() - TOP - BOTTOM) / (float) rows;
        // Ascent is negative, so this moves the baseline down by half the text height and centres
        // each label on its line.
        float offset = -(textPaint.ascent() + textPaint.descent()) / 2;
        // Labels beyond rows+1 are not drawn.
        for (int i = 0; i < yLabel.length && i <= rows; i++) {
            float y = getHeight() - BOTTOM - i * rowHeight;
            canvas.drawText(yLabel[i], getWidth() - 8, y + offset, textPaint);
        }
    }
}
