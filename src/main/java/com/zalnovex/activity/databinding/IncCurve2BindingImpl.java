/*
 * Concrete binding for inc_curve_2 that resolves its ten views by id once, passes them to
 * IncCurve2Binding and keeps a dirty-flag word for pending work. sViewsWithIds gives each id a
 * slot in an 11-entry array that mapBindings fills, and slot 0 is the root LinearLayout. With no
 * variables or observed fields, setVariable, onFieldChange and executeBindings do no view work.
 * invalidateAll and the constructor's call to it only set a flag and schedule a pass.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class IncCurve2BindingImpl extends IncCurve2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvType2, 1);
        sViewsWithIds.put(R.id.rg2, 2);
        sViewsWithIds.put(R.id.rbBar2, 3);
        sViewsWithIds.put(R.id.rbLine2, 4);
        sViewsWithIds.put(R.id.rbLv2, 5);
        sViewsWithIds.put(R.id.lineChart2, 6);
        sViewsWithIds.put(R.id.barChart2, 7);
        sViewsWithIds.put(R.id.llDate2, 8);
        sViewsWithIds.put(R.id.lvSlist2, 9);
        sViewsWithIds.put(R.id.lvHlist2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncCurve2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is walked once into 11 slots, which is 10 named views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncCurve2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index matches the static map. For example, lvSlist2 was put at 9, so
        // bindings[9] becomes the ListView argument. An index that drifts from its map entry
        // passes the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalnovex.view.CustomHorizontalListView) bindings[10]
            , (android.widget.ListView) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and then replaced through setRootTag with a reference to this
        // binding, so DataBindingUtil.getBinding can recover it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones value of mDirtyFlags is replaced by 0x1 and a first pass is
        // scheduled, so hasPendingBindings is true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock synchronizes this write with hasPendingBindings and executeBindings,
                // and requestRebind runs after the lock is released.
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
        // No variable is declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset because there are no expressions to evaluate. After this,
            // hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
