/*
 * Concrete item_tslsetup_wsd binding. A single mapBindings pass fills a six-slot array with the
 * LinearLayout root at slot 0 and the five ids of sViewsWithIds at slots 1 to 5, which are handed
 * to ItemTslsetupWsdBinding. Nothing is bound by expression, so mDirtyFlags only tracks whether a
 * pass is pending.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ItemTslsetupWsdBindingImpl extends ItemTslsetupWsdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Underscore ids such as R.id.tv_LoopName feed camelCase fields like tvLoopName; slots 1
        // to 5 plus the root give the size 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_LoopName, 1);
        sViewsWithIds.put(R.id.cb_LoopOnOff, 2);
        sViewsWithIds.put(R.id.et_AlarmTvalue, 3);
        sViewsWithIds.put(R.id.et_AlarmBvalue, 4);
        sViewsWithIds.put(R.id.tvLoopUnit1, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTslsetupWsdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTslsetupWsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to etAlarmBvalue and slot 3 to etAlarmTvalue because arguments follow
        // superclass order; swapping them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for every id without storing anything, since no variable exists.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
