/*
 * Draws a history chart by hand. Horizontal grid lines split it into number rows and vertical
 * lines split the width into count columns. Each non-null data array becomes a coloured polyline
 * with a dot at each point. setInfo supplies the labels and the visible window, while Data1 to
 * Data3, min and number are public fields the caller sets directly. onDraw then maps every string
 * to a pixel through YCoord.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Grid and up to three curves of a history chart. Rows follow the Y labels (number rows between
 * the first and last label, with 40 px above and 30 px below the grid); columns are the X labels,
 * and point i sits in the middle of column i. Data values that are not numbers leave a gap.
 */
public class HistoryChartView extends View {
    private static final int TOP = 40;
    private static final int BOTTOM = 30;
    /**
     * Data1, Data2 and Data3 take these colours by index.
     */
    private static final int[] COLORS = {0xFFFFB400, 0xFF10B83B, 0xFFFE4A47};
    public String[] Data1;
    public String[] Data2;
    public String[] Data3;
    /**
     * Value at the bottom of the grid; the last Y label gives the top.
     */
    public int min = 0;
    /**
     * Number of grid rows. If the last Y label is not a number, the top value becomes min + number
     * * 20.
     */
    public int number = 1;
    private String[] yLabel;
    private int start = 0;
    private int count = 0;
    private Paint gridPaint = new Paint();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HistoryChartView(Context context) {
        super(context);
        init();
    }

    public HistoryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        gridPaint.setColor(0xFFE5E5E5);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * yLabel holds the row values from the bottom up, start is the first column drawn, count the
     * number of columns and lineWidth the curve width in dp.
     */
    public void setInfo(String[] yLabel, int start, int count, int lineWidth) {
        this.yLabel = yLabel;
        this.start = start;
        this.count = count;
        linePaint.setStrokeWidth(lineWidth * getResources().getDisplayMetrics().density);
        invalidate();
    }

    private float maxValue() {
        try {
            // The last label is the topmost row value. A null array, an empty one or a label that
            // is not a number all fall back.
            return Float.parseFloat(yLabel[yLabel.length - 1]);
        } catch (Exception e) {
            return min + number * 20;
        }
    }

    /**
     * Y pixel of a value on this chart, or -999 when the value is not a number.
     */
    public float YCoord(String value) {
        float v;
        try {
            v = Float.parseFloat(value);
        } catch (Exception e) {
            return -999.0F;
        }
        float max = maxValue();
        // Prefers a fixed height from the layout params, so points can be placed before layout;
        // otherwise it uses the current height.
        float gridHeight = getLayoutParams() != null && getLayoutParams().height > 0
                ? getLayoutParams().height - TOP - BOTTOM : getHeight() - TOP - BOTTOM;
        if (max == min) {
            return TOP + gridHeight;
        }
        // A linear scale from max at TOP to min at the grid bottom. With min 0, max 100 and a 270
        // px view, the grid is 200 px and 25 lands at 40 + 200 * 75 / 100 = 190.
        return TOP + gridHeight * (max - v) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses at least one row, so a zero number never divides by zero.
        int rows = Math.max(number, 1);
        float rowHeight = (getHeight() - TOP - BOTTOM) / (float) rows;
        for (int i = 0; i <= rows; i++) {
            float y = TOP + i * rowHeight;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        if (count <= 0) {
            return;
        }
        float colWidth = getWidth() / (float) count;
        for (int i = 0; i <= count; i++) {
            canvas.drawLine(i * colWidth, TOP, i * colWidth, getHeight() - BOTTOM, gridPaint);
        }
        String[][] all = {Data1, Data2, Data3};
        for (int d = 0; d < all.length; d++) {
            if (all[d] == null) {
                continue;
            }
            linePaint.setColor(COLORS[d]);
            Path path = new Path();
            // True while the path has a point to continue from. A gap clears it, so the next valid
            // point starts a new segment with moveTo.
            boolean open = false;
            // Only columns start to start + count - 1 are drawn, and never past the end of the
            // array.
            for (int i = start; i < all[d].length && i < start + count; i++) {
                float y = YCoord(all[d][i]);
                if (y == -999.0F) {
                    open = false;
                    continue;
                }
                // Each point sits mid-column: with 100 px columns, the first visible point is at x
                // = 50.
                float x = (i - start + 0.5f) * colWidth;
                if (open) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    open = true;
                }
                // The dot's radius equals the line width.
                canvas.drawCircle(x, y, linePaint.getStrokeWidth(), linePaint);
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
