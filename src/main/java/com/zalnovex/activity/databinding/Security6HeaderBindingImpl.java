/*
 * Implements the data binding for a header layout that declares no variables. The constructor has
 * mapBindings walk the inflated tree into a 22-slot array, using the static id-to-slot table. It
 * then passes each slot, cast to its view type, to the superclass constructor and registers the
 * binding on the root view. A single dirty bit records that a rebind is pending, and
 * executeBindings only clears it because no view takes a bound value.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.zalnovex.activity.R;

public class Security6HeaderBindingImpl extends Security6HeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and slot 0 is the root, so slots 1 to 21
        // must match the casts in the private constructor. The two android.R.id entries are the
        // platform ids a TabHost looks up for its tab strip and its content frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.tabhost, 2);
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(R.id.vLine1, 4);
        sViewsWithIds.put(R.id.vLine2, 5);
        sViewsWithIds.put(android.R.id.tabcontent, 6);
        sViewsWithIds.put(R.id.tab1, 7);
        sViewsWithIds.put(R.id.tigView1, 8);
        sViewsWithIds.put(R.id.scroll1, 9);
        sViewsWithIds.put(R.id.chart1, 10);
        sViewsWithIds.put(R.id.tab2, 11);
        sViewsWithIds.put(R.id.tigView2, 12);
        sViewsWithIds.put(R.id.scroll2, 13);
        sViewsWithIds.put(R.id.chart2, 14);
        sViewsWithIds.put(R.id.llLabel, 15);
        sViewsWithIds.put(R.id.llAlarm, 16);
        sViewsWithIds.put(R.id.llState, 17);
        sViewsWithIds.put(R.id.tvState, 18);
        sViewsWithIds.put(R.id.ivState, 19);
        sViewsWithIds.put(R.id.vHeader, 20);
        sViewsWithIds.put(R.id.rlLoading, 21);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // runtime flags
    private long mDirtyFlags = -1L;

    public Security6HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root plus the 21 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private Security6HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The argument order must match the
        // superclass constructor, for example chart1 comes from slot 10 and chart2 from slot 14.
        super(bindingComponent, root, 0
            , (LineChart) bindings[10]
            , (LineChart) bindings[14]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[21]
            , (HorizontalScrollView) bindings[9]
            , (HorizontalScrollView) bindings[13]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[6]
            , (TabHost) bindings[2]
            , (TabWidget) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (View) bindings[20]
            , (View) bindings[4]
            , (View) bindings[5]
            );
        // Slot 0 is the root layout. Its tag is cleared, and setRootTag stores this binding on the
        // root so the binding can later be found from the view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the invalidate-all bit from the flag mapping below.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so a set flag is the only thing that counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and the call returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is all the work a binding pass does here.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
