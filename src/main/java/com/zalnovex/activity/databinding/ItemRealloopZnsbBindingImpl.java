/*
 * Concrete binding for item_realloop_znsb, whose root is a RelativeLayout. It shows a RealLoopData
 * record's loop name, unit and detected value in three TextViews and sets a CheckBox's checked
 * state from isSwitch. mapBindings fills a 5-slot array from binding tags; the TextViews go to the
 * parent, while the root and the CheckBox stay as private fields. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings applies the record's values when
 * either bit is set.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRealloopZnsbBindingImpl extends ItemRealloopZnsbBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView4;

    public ItemRealloopZnsbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the TextViews at 1 to 3 and the CheckBox at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRealloopZnsbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.tag1.setTag(null);
        this.tvUnit.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit so the first pass fills every view before any item is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 1 is handled; other ids return false, and a wrong-typed value throws
        // ClassCastException.
        if (1 == variableId) {
            setItem((com.zalnovex.model.RealLoopData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalnovex.model.RealLoopData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; the views are updated later, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so changes made during this
            // pass schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemUnit = null;
        java.lang.String itemLoopName = null;
        java.lang.String itemDetectValue = null;
        boolean itemSwitch = false;
        com.zalnovex.model.RealLoopData item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings stay null and itemSwitch stays false, so the
                // TextViews are cleared and the CheckBox is unchecked.
                if (item != null) {
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.loopName
                    itemLoopName = item.getLoopName();
                    // read item.detectValue
                    itemDetectValue = item.getDetectValue();
                    // read item.switch
                    itemSwitch = item.isSwitch();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checked state is pushed from the record into the CheckBox only; nothing here
            // writes a user's toggle back to the record.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, itemSwitch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag1, itemLoopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, itemUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, itemDetectValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
