/*
 * Draws the adapter's items as centred text rows, with two grey lines framing the middle row, and
 * lets a vertical drag step the current item. Touch moves build up scrollOffset, and each half
 * item of offset calls turn, which goes through setCurrentItem. setCurrentItem wraps or clamps the
 * index, notifies every changing listener and redraws. Item height and measured size come from the
 * text size, so TEXT_SIZE should be set before layout. On release the offset snaps back to zero
 * and the current item stays where the drag left it.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.zalnovex.adapter.WheelAdapter;
import com.zalnovex.adapter.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It shows five items of its WheelAdapter with the current one in the
 * middle (followed by the label); dragging turns it item by item, and every change of the current
 * item is reported to the changing listeners. A cyclic wheel wraps from the last item to the first.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    /** Item text size in px; 0 keeps the default of 18sp. */
    public int TEXT_SIZE = 0;
    private WheelAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private String label;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float scrollOffset = 0;
    private float lastY;
    private Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
    }

    private float textSize() {
        return TEXT_SIZE > 0 ? TEXT_SIZE
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        // A row is 1.8 times the text size; with TEXT_SIZE 20 each row is 36 px and the measured
        // height is 180 px.
        return textSize() * 1.8f;
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap on a cyclic wheel and are clamped otherwise.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items the call is ignored, so currentItem keeps its old value.
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Double modulo keeps the result non-negative for negative input: with 10 items, -1
            // becomes ((-1 % 10) + 10) % 10 = 9 and 12 becomes 2.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        // Listeners only hear about real changes; setting the current index again, or clamping
        // back to it, notifies nobody.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemPaint.setTextSize(textSize());
        // Room is made for at least two characters plus two extra character widths of margin,
        // measured with the width of "0".
        int maxLength = adapter == null ? 2 : Math.max(adapter.getMaximumLength(), 2);
        float width = itemPaint.measureText("0") * (maxLength + 2);
        if (label != null) {
            width += itemPaint.measureText(label);
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        itemPaint.setTextSize(textSize());
        // Offset from a row's centre to its text baseline, so the text is vertically centred on y.
        float baseline = -(itemPaint.ascent() + itemPaint.descent()) / 2;
        // half is 3, so seven rows are drawn (-3 to 3), one more on each side than are visible, so
        // rows sliding in during a drag are already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // scrollOffset shifts every row together; it stays within half a row, so the middle
            // row never leaves the framed band.
            float y = centerY + i * itemHeight + scrollOffset;
            // Only the row whose centre lies inside the middle band is drawn dark and gets the
            // label appended.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            itemPaint.setColor(center ? 0xFF333333 : 0xFFAAAAAA);
            if (center && label != null) {
                text = text + label;
            }
            canvas.drawText(text, getWidth() / 2f, y + baseline, itemPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as a scroll view from taking the drag away from the wheel
                // once it has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings the previous item to the middle, dragging up the next one.
                while (scrollOffset > itemHeight / 2 && turn(-1)) {
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2 && turn(1)) {
                    scrollOffset += itemHeight;
                }
                // Clamping limits the offset to half a row either way, so at the end of a
                // non-cyclic wheel further dragging has no visible effect.
                scrollOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling drops any partial offset; the item that reached the
                // middle during the drag stays current.
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Moves the current item by step and reports whether it could; on a cyclic wheel it always
     * can, and setCurrentItem does the wrapping.
     */
    private boolean turn(int step) {
        int index = currentItem + step;
        if (!cyclic && (index < 0 || index >= itemsCount())) {
            return false;
        }
        setCurrentItem(index);
        return true;
    }
}
