/*
 * Lays out a main view and a sliding panel, and moves the panel with slideOffset, where 0 is
 * collapsed and 1 is expanded. The panel's top is the padding top plus slideRange times (1 -
 * slideOffset). A HIDDEN panel is placed just below the layout. Touch handling takes a vertical
 * drag only when it starts on the panel's visible strip, and updates slideOffset and the state
 * while dragging. On release it settles through setPanelState, which re-lays out the children and
 * notifies the slide listeners, and then the state listeners if the state changed.
 */
package com.zalnovex.view.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of a main view (first child) and a panel (second child) that slides up over it. The
 * collapsed panel shows its top panelHeight px at the bottom; dragging that strip moves the panel,
 * and on release it settles at the nearest of collapsed, anchored (half way) and expanded. A tap
 * on the strip toggles collapsed and expanded.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    /**
     * slideOffset used for ANCHORED: the panel top sits half way along the slide range.
     */
    private static final float ANCHOR_POINT = 0.5f;
    private int panelHeight;
    /** 0 when collapsed, 1 when expanded. */
    private float slideOffset = 0f;
    private PanelState panelState = PanelState.COLLAPSED;
    private List<PanelSlideListener> listeners = new ArrayList<>();
    private int touchSlop;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default strip height of 68 dp; at density 3 that is 204 px.
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density);
        // Movement below the system touch slop counts as a tap, not a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        // DRAGGING only comes from touch handling and cannot be requested here.
        if (state == PanelState.DRAGGING) {
            return;
        }
        // HIDDEN and COLLAPSED both map to 0; HIDDEN differs only because panelTop places the
        // panel below the layout.
        slideOffset = state == PanelState.EXPANDED ? 1f : state == PanelState.ANCHORED ? ANCHOR_POINT : 0f;
        requestLayout();
        dispatchSlide();
        changeState(state);
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int slideRange() {
        // Distance the panel top can travel; with a 1000 px height, no padding and a 136 px strip
        // the range is 864, and it never goes below 0.
        return Math.max(getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - panelHeight, 0);
    }

    private int panelTop() {
        if (panelState == PanelState.HIDDEN) {
            return getMeasuredHeight();
        }
        // At slideOffset 0.5 and a range of 864 the panel top is 432 px below the padding top; at
        // 1 it reaches the padding top.
        return getPaddingTop() + (int) (slideRange() * (1f - slideOffset));
    }

    private void changeState(PanelState state) {
        // Listeners get state callbacks only on real changes, though onPanelSlide is still sent
        // before this check.
        if (state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(panel(), previous, state);
        }
    }

    private void dispatchSlide() {
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(panel(), slideOffset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The main view ends where the collapsed panel begins; the panel may fill the layout.
            int childHeight = i == 0 ? innerHeight - panelHeight : innerHeight;
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only the second child moves; every other child, including any extra ones, is placed
            // at the padding top with its measured size.
            int top = i == 1 ? panelTop() : getPaddingTop();
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private boolean inDragStrip(float y) {
        int top = panelTop();
        // The strip is the panelHeight band from the panel's current top, wherever the panel is,
        // so an expanded panel is dragged from its top edge.
        return panel() != null && panelState != PanelState.HIDDEN && y >= top && y <= top + panelHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // A drag is stolen from children only if it began in the strip and has gone past
                // the slop, so taps and touches elsewhere still reach the children.
                if (inDragStrip(downY) && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                dragging = false;
                // The gesture is consumed only if it starts on the strip; otherwise later events
                // of it are not delivered here.
                return inDragStrip(downY);
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging && slideRange() > 0) {
                    // Offset follows the finger from its value at touch-down; dragging up 100 px
                    // with a range of 864 from collapsed gives about 0.116.
                    float offset = downOffset + (downY - ev.getY()) / slideRange();
                    slideOffset = Math.max(0f, Math.min(1f, offset));
                    requestLayout();
                    dispatchSlide();
                    // State becomes DRAGGING on the first real move, and stays so until release
                    // sets a resting state.
                    changeState(PanelState.DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The panel settles at the nearest resting point; at 0.3 the distances are
                    // 0.3, 0.2 and 0.7, so it anchors, and ties go to collapsed, then anchored.
                    float toCollapsed = slideOffset, toAnchor = Math.abs(slideOffset - ANCHOR_POINT), toExpanded = 1f - slideOffset;
                    if (toCollapsed <= toAnchor && toCollapsed <= toExpanded) {
                        setPanelState(PanelState.COLLAPSED);
                    } else if (toAnchor <= toExpanded) {
                        setPanelState(PanelState.ANCHORED);
                    } else {
                        setPanelState(PanelState.EXPANDED);
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && inDragStrip(ev.getY())) {
                    // A tap on the strip expands a collapsed panel and collapses it from any other
                    // state, anchored included.
                    setPanelState(panelState == PanelState.COLLAPSED ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
