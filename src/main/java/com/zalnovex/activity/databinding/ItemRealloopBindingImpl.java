/*
 * Wraps the item_realloop layout without binding any data into it. Every child view comes from the
 * id table sViewsWithIds, in slots 1 to 5, with the root in slot 0, and is passed to the
 * superclass. The dirty word only records that a pass is pending, and executeBindings just clears
 * it.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnovex.activity.R;

public class ItemRealloopBindingImpl extends ItemRealloopBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots: ivState 1, tvTypeName 2, tvLoopType 3, tvLoopAlarm 4, tvLoopValue 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivState, 1);
        sViewsWithIds.put(R.id.tvTypeName, 2);
        sViewsWithIds.put(R.id.tvLoopType, 3);
        sViewsWithIds.put(R.id.tvLoopAlarm, 4);
        sViewsWithIds.put(R.id.tvLoopValue, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // this is scratch pad location to hold the flag dataBindings use to determine refresh
    private long mDirtyFlags_0 = -1L;
    public ItemRealloopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRealloopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots are read as 1, 4, 3, 5, 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // inflate views
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // set root
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The only flag is 0x1, so this marks the whole binding pending.
                mDirtyFlags_0 = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags_0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the class declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views need updating; clearing the word makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags_0 = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
