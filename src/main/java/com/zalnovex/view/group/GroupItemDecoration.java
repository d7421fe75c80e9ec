/*
 * Gives every group's first row a title band above it and draws the titles over the list.
 * getItemOffsets reserves a 32 dp gap above each row for which the adapter's isGroupHeader is
 * true. onDrawOver fills those gaps with a background and the group title. It also draws a title
 * for the topmost visible row at the top of the list, which the next group's title pushes up as it
 * arrives. Nothing is drawn or reserved unless the adapter is a GroupRecyclerAdapter.
 */
package com.zalnovex.view.group;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the group title of a GroupRecyclerAdapter above the first row of each group, and keeps
 * the title of the topmost group pinned at the top of the list.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private Paint backgroundPaint = new Paint();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GroupItemDecoration() {
        backgroundPaint.setColor(0xFFF3F4F6);
        textPaint.setColor(0xFF666666);
    }

    private int titleHeight(RecyclerView parent) {
        // 32 dp converted to px; at density 2 the title band is 64 px.
        return (int) (32 * parent.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() instanceof GroupRecyclerAdapter && position != RecyclerView.NO_POSITION
                && ((GroupRecyclerAdapter) parent.getAdapter()).isGroupHeader(position)) {
            // Only header rows get top space; all other rows get a zero offset, since the recycled
            // Rect may hold earlier values.
            outRect.set(0, titleHeight(parent), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof GroupRecyclerAdapter) || parent.getChildCount() == 0) {
            return;
        }
        GroupRecyclerAdapter adapter = (GroupRecyclerAdapter) parent.getAdapter();
        int height = titleHeight(parent);
        // Title text is 45% of the band height, and it starts half a band height from the left
        // edge.
        textPaint.setTextSize(height * 0.45f);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int pad = height / 2;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips children being removed or animated, whose position no longer matches the
            // adapter.
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                continue;
            }
            int top;
            // The first laid-out child holds the pinned title, whether or not it is a header row
            // itself.
            if (i == 0) {
                // The top group's title stays pinned, pushed up by the next group's title.
                top = 0;
                if (position + 1 < adapter.getItemCount() && adapter.isGroupHeader(position + 1)) {
                    // With a 64 px band and the top row's bottom at 50 px, the pinned band starts
                    // at -14 and slides up as the next group's header comes closer; min(0, ...)
                    // keeps it from moving down.
                    top = Math.min(0, child.getBottom() - height);
                }
            } else if (adapter.isGroupHeader(position)) {
                // Other header rows get their title in the gap reserved by getItemOffsets,
                // directly above the row.
                top = child.getTop() - height;
            } else {
                continue;
            }
            c.drawRect(left, top, right, top + height, backgroundPaint);
            Object title = adapter.getGroupTitle(position);
            // The baseline is shifted by half of ascent plus descent so the text is vertically
            // centred in the band.
            c.drawText(String.valueOf(title), left + pad, top + height / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
