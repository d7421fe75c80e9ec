/*
 * Concrete binding for the scan form. One mapBindings pass over the root fills a sixteen-slot
 * array; the private constructor hands fifteen slots to the base fields and keeps slot 0, the root
 * RelativeLayout, in its own private field. After construction only the dirty flag changes:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without writing to any view, because the layout declares no variables and observes no
 * fields.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnovex.activity.R;

public class ActScanBindingImpl extends ActScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 15 are resolved by view id. Slot 0 (the root) and slot 1 (rlLoading) come
        // from binding tags, which is why neither appears here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProjectName, 2);
        sViewsWithIds.put(R.id.etMacName, 3);
        sViewsWithIds.put(R.id.tvTag1, 4);
        sViewsWithIds.put(R.id.etMac, 5);
        sViewsWithIds.put(R.id.tvMacType, 6);
        sViewsWithIds.put(R.id.etBuild, 7);
        sViewsWithIds.put(R.id.etUnit, 8);
        sViewsWithIds.put(R.id.etRoom, 9);
        sViewsWithIds.put(R.id.etContact, 10);
        sViewsWithIds.put(R.id.etTel, 11);
        sViewsWithIds.put(R.id.etContact1, 12);
        sViewsWithIds.put(R.id.etTel1, 13);
        sViewsWithIds.put(R.id.etRemark, 14);
        sViewsWithIds.put(R.id.rlAdd, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 through 15. An id not present in the inflated tree leaves a null slot
        // that is passed on unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: for example, slot 7 becomes etBuild, slot 14 the
        // plain EditText etRemark, and slot 1 rlLoading. A view of another class at one of these
        // ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.zalnovex.view.ClearableEditText) bindings[7]
            , (com.zalnovex.view.ClearableEditText) bindings[10]
            , (com.zalnovex.view.ClearableEditText) bindings[12]
            , (com.zalnovex.view.ClearableEditText) bindings[5]
            , (com.zalnovex.view.ClearableEditText) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (com.zalnovex.view.ClearableEditText) bindings[9]
            , (com.zalnovex.view.ClearableEditText) bindings[11]
            , (com.zalnovex.view.ClearableEditText) bindings[13]
            , (com.zalnovex.view.ClearableEditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept here because ActScanBinding has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings read for slots 0 and 1, after both are resolved.
        this.mboundView0.setTag(null);
        this.rlLoading.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Overwrites the initial all-ones flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; resetting to 0 ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
