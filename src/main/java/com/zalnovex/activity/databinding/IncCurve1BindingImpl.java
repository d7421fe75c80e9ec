/*
 * Concrete binding for inc_curve_1 that locates its views once by id, passes them to the
 * IncCurve1Binding constructor and tracks pending work in a dirty-flag word. The static
 * sViewsWithIds map assigns each view id a slot in the array that mapBindings fills by walking the
 * view tree. No binding variables or observable fields are declared, so setVariable stores
 * nothing, onFieldChange ignores every change and executeBindings only clears the flags.
 * invalidateAll sets a flag and calls requestRebind, and the constructor runs it once so a first
 * pass is always scheduled.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class IncCurve1BindingImpl extends IncCurve1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rbBar, 3);
        sViewsWithIds.put(R.id.rbLine, 4);
        sViewsWithIds.put(R.id.rbLv, 5);
        sViewsWithIds.put(R.id.vBar, 6);
        sViewsWithIds.put(R.id.vLine, 7);
        sViewsWithIds.put(R.id.vList, 8);
        sViewsWithIds.put(R.id.lineChart, 9);
        sViewsWithIds.put(R.id.barChart, 10);
        sViewsWithIds.put(R.id.llLists, 11);
        sViewsWithIds.put(R.id.llListData, 12);
        sViewsWithIds.put(R.id.lvSlist, 13);
        sViewsWithIds.put(R.id.lvHlist, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncCurve1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 15-slot array. Slot 0 holds the root
        // LinearLayout and slots 1 to 14 hold the views listed in sViewsWithIds; the private
        // constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncCurve1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds. For example, R.id.barChart was put at 10, so
        // bindings[10] is cast to BarChart. If a slot number in the static block changes without
        // the matching cast here, the base constructor receives the wrong view or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[10]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zalnovex.view.CustomHorizontalListView) bindings[14]
            , (com.zalnovex.view.CustomListView) bindings[13]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on root so that
        // DataBindingUtil.getBinding can later return it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the
        // first pass, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock stops this write from interleaving with the read in hasPendingBindings
                // and the clear in executeBindings. requestRebind is called only after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No binding variables exist, so the value is discarded and the method reports true for
        // any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty or triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because with no expressions no view is
            // updated. hasPendingBindings then reads false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
