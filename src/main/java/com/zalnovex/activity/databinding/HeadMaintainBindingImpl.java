/*
 * Concrete binding for head_maintain whose constructor locates the layout's views once through
 * mapBindings and casts them to the types HeadMaintainBinding declares. After that it tracks only
 * a pending-rebind flag. The ID table maps each view ID to a slot in the array that mapBindings
 * fills; slot 0 holds the root, and slot 1 holds a view with no ID entry. With no variables or
 * observed fields, invalidateAll sets the flag, requestRebind schedules executeBindings, and
 * executeBindings clears the flag.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class HeadMaintainBindingImpl extends HeadMaintainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs start at slot 2 because slots 0 and 1 are taken by the root and the tagged loading
        // view; the top slot, 26, gives the array length of 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 2);
        sViewsWithIds.put(R.id.tvAlarmTotal, 3);
        sViewsWithIds.put(R.id.tvWbTotal, 4);
        sViewsWithIds.put(R.id.tvXjTotal, 5);
        sViewsWithIds.put(R.id.llView, 6);
        sViewsWithIds.put(R.id.piechart, 7);
        sViewsWithIds.put(R.id.circleProgress, 8);
        sViewsWithIds.put(R.id.tvValue, 9);
        sViewsWithIds.put(R.id.llAlarmTotal, 10);
        sViewsWithIds.put(R.id.tvAlarm1, 11);
        sViewsWithIds.put(R.id.llProcessed, 12);
        sViewsWithIds.put(R.id.tvAlarm2, 13);
        sViewsWithIds.put(R.id.llUntreated, 14);
        sViewsWithIds.put(R.id.tvAlarm3, 15);
        sViewsWithIds.put(R.id.rlSearch, 16);
        sViewsWithIds.put(R.id.edSearch, 17);
        sViewsWithIds.put(R.id.llTag1, 18);
        sViewsWithIds.put(R.id.tvType, 19);
        sViewsWithIds.put(R.id.ivType, 20);
        sViewsWithIds.put(R.id.llTag2, 21);
        sViewsWithIds.put(R.id.tvState, 22);
        sViewsWithIds.put(R.id.ivState, 23);
        sViewsWithIds.put(R.id.llTag3, 24);
        sViewsWithIds.put(R.id.tvTime, 25);
        sViewsWithIds.put(R.id.ivTime, 26);
    }

    public HeadMaintainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 slots cover the root, the tagged view and the 25 ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HeadMaintainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order, so circleProgress
        // comes first from slot 8 and llAllView comes from slot 0; any slot index changed above
        // must also change here.
        super(bindingComponent, root, 0
            , (com.zalnovex.view.CircleProgress) bindings[8]
            , (com.zalnovex.view.ClearableEditText) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Both views found by tag rather than by ID have that tag cleared before setRootTag stores
        // this binding on the root.
        this.llAllView.setTag(null);
        this.rlLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
