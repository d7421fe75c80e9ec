/*
 * Concrete binding for item_realloop_ywqt, whose root is a RelativeLayout; it shows a RealLoopData
 * record's loop name, unit and detected value in three TextViews. mapBindings fills a 4-slot array
 * from the layout's binding tags. The constructor passes slots 1 to 3 to the parent and clears
 * their tags. setItem and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later writes the record's strings into the views if either bit is set.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRealloopYwqtBindingImpl extends ItemRealloopYwqtBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemRealloopYwqtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRealloopYwqtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag1.setTag(null);
        this.tvUnit.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit so the first pass fills the views before any item is given.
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
        // Only id 1, the item, is accepted; other ids return false, and a wrong-typed value throws
        // ClassCastException from the cast.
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 1 before the rebind request.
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
            // The snapshot and the reset happen together, so a change made during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUnit = null;
        java.lang.String itemLoopName = null;
        java.lang.String itemDetectValue = null;
        com.zalnovex.model.RealLoopData item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the three strings null, which clears the TextViews.
                if (item != null) {
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.loopName
                    itemLoopName = item.getLoopName();
                    // read item.detectValue
                    itemDetectValue = item.getDetectValue();
                }
        }
        // Mask 0x3 joins the item bit 0x1 and the rebind-all bit 0x2; either one refreshes all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {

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
