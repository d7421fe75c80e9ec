/*
 * Lets callers refresh both the adapter's rows and the group title decorations with a single call.
 */
package com.zalnovex.view.group;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for a GroupRecyclerAdapter, whose group titles come from GroupItemDecoration.
 */
public class GroupRecyclerView extends RecyclerView {

    public GroupRecyclerView(Context context) {
        super(context);
    }

    public GroupRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reloads the rows and redraws the titles.
     */
    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        // Header rows can change with the data, so offsets from item decorations are recomputed
        // and the titles redrawn.
        invalidateItemDecorations();
    }
}
