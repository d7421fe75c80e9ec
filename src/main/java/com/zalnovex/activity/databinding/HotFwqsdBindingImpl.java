/*
 * Maps the views of an inflated layout without data variables onto the HotFwqsdBinding fields. The
 * public constructor has mapBindings collect views into 20 slots, guided by the static id table.
 * The private constructor casts slots 1 to 19 into the superclass and keeps slot 0, the root
 * RelativeLayout, as mboundView0. invalidateAll raises a single dirty flag guarded by this
 * object's lock, and executeBindings clears it without updating any view.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class HotFwqsdBindingImpl extends HotFwqsdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the private constructor; swapping two
        // entries would hand the wrong view to a field or fail a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.llFwqsd, 2);
        sViewsWithIds.put(R.id.etFwqDk, 3);
        sViewsWithIds.put(R.id.etFwqIp, 4);
        sViewsWithIds.put(R.id.etFwqYm, 5);
        sViewsWithIds.put(R.id.llUdp, 6);
        sViewsWithIds.put(R.id.etFwqApidk, 7);
        sViewsWithIds.put(R.id.etFwqCpid, 8);
        sViewsWithIds.put(R.id.etFwqSbid, 9);
        sViewsWithIds.put(R.id.etFwqSsxx, 10);
        sViewsWithIds.put(R.id.etFwqXtbc, 11);
        sViewsWithIds.put(R.id.llUrlwz, 12);
        sViewsWithIds.put(R.id.etFwqUrlwz, 13);
        sViewsWithIds.put(R.id.llZcm, 14);
        sViewsWithIds.put(R.id.etFwqZcm, 15);
        sViewsWithIds.put(R.id.tvFwqBdjk, 16);
        sViewsWithIds.put(R.id.tvFwqTxxy, 17);
        sViewsWithIds.put(R.id.btnSave, 18);
        sViewsWithIds.put(R.id.rlLoading, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HotFwqsdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HotFwqsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The HotFwqsdBinding parameter order sets the argument order: the MaterialButton comes
        // first from slot 18 (btnSave), then the EditTexts from slots 7, 8, 3 and 4, and so on.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding with flag 0x1 pending and a rebind requested.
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
        // Reports true for any set bit, checked under the same lock the writers use; because the
        // field starts with all bits set, it is true even before the constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and true is returned regardless.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count given to super is 0), so a
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
