/*
 * Builds the HotFwsdBinding for an existing view tree with no data variables. mapBindings fills a
 * 9-slot array using the static id table. The private constructor passes slots 1 to 8 to the
 * superclass and keeps slot 0, the root RelativeLayout, as mboundView0. The dirty-flag methods
 * only raise and clear bit 0x1 under this object's lock.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class HotFwsdBindingImpl extends HotFwsdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids use slots 1 to 8; slot 0 is the root, hence the count of 9 given to mapBindings.
        sViewsWithIds.put(R.id.cbFwtx, 1);
        sViewsWithIds.put(R.id.etFwApn, 2);
        sViewsWithIds.put(R.id.etFwYhm, 3);
        sViewsWithIds.put(R.id.etFwMm, 4);
        sViewsWithIds.put(R.id.etFwIccid, 5);
        sViewsWithIds.put(R.id.etFwImei, 6);
        sViewsWithIds.put(R.id.etFwImsi, 7);
        sViewsWithIds.put(R.id.rlLoading, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HotFwsdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HotFwsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its fields sorted by name, while the slots follow the table, so
        // etFwApn comes from slot 2 but the next argument, etFwIccid, comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled rebind sees a complete object.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
