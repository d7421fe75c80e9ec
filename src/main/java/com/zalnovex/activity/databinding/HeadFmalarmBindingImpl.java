/*
 * Concrete binding whose constructor locates every view of the layout once, hands the views to the
 * parent as typed fields, and afterwards tracks only whether a rebind is pending. The static ID
 * table gives each view ID a slot in the array that mapBindings fills, with slot 0 reserved for
 * the root. The private constructor reads those slots in the parent's parameter order. With no
 * layout variables or observed fields, the dirty flag is the only state: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class HeadFmalarmBindingImpl extends HeadFmalarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the Object array built by mapBindings; slot 0 is left for the root,
        // so IDs start at 1, and the highest slot, 25, sets the array length of 26 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAlarmTotal, 1);
        sViewsWithIds.put(R.id.tvUnprocessed, 2);
        sViewsWithIds.put(R.id.tvProcessed, 3);
        sViewsWithIds.put(R.id.tvWbTotal, 4);
        sViewsWithIds.put(R.id.btnDay, 5);
        sViewsWithIds.put(R.id.btnMonth, 6);
        sViewsWithIds.put(R.id.llChartTime, 7);
        sViewsWithIds.put(R.id.tvChartTime, 8);
        sViewsWithIds.put(R.id.barChart, 9);
        sViewsWithIds.put(R.id.tvTip, 10);
        sViewsWithIds.put(R.id.edSearch, 11);
        sViewsWithIds.put(R.id.ivDelete, 12);
        sViewsWithIds.put(R.id.ivSearch, 13);
        sViewsWithIds.put(R.id.llTag1, 14);
        sViewsWithIds.put(R.id.tvType, 15);
        sViewsWithIds.put(R.id.ivType, 16);
        sViewsWithIds.put(R.id.llTag2, 17);
        sViewsWithIds.put(R.id.tvMac, 18);
        sViewsWithIds.put(R.id.ivMac, 19);
        sViewsWithIds.put(R.id.llTag3, 20);
        sViewsWithIds.put(R.id.tvState, 21);
        sViewsWithIds.put(R.id.ivState, 22);
        sViewsWithIds.put(R.id.llTag4, 23);
        sViewsWithIds.put(R.id.tvTime, 24);
        sViewsWithIds.put(R.id.ivTime, 25);
    }

    public HeadFmalarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass over the view tree fills all 26 slots before the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private HeadFmalarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the slot registered for that view above, for example barChart at
        // slot 9, so renumbering the table without updating these indexes hands over the wrong
        // view or fails the cast; the 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[9]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[5]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on
        // the root so it can be looked up from the view.
        this.llAllView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used; during construction this overwrites the all-ones initial value of
        // mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable IDs are declared, so nothing is stored, yet true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, running the bindings only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
