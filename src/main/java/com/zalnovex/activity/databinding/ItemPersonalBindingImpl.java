/*
 * Pushes a CommonData item's fields into a list-row layout through the androidx data binding
 * runtime. The constructor collects five views from the inflated layout. Then invalidateAll marks
 * everything dirty and schedules a rebind, and setItem stores the item, sets its own dirty bit and
 * schedules another. executeBindings later takes and clears the bits under the object's lock. If
 * either bit was set, it copies name and value into the two text views and uses visib and icon as
 * visibility values. The dirty word is the only state shared between the setters and the binding
 * pass.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnovex.model.CommonData;

public class ItemPersonalBindingImpl extends ItemPersonalBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView4;

    // this is scratch pad location to hold the flag dataBindings use to determine refresh
    private long mDirtyFlags_0 = -1L;
    public ItemPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: mapBindings fills indices 0 to 4 from the layout, with no included layouts
        // and no id lookup table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; slot 3 becomes the superclass's tag1 image view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        // inflate views
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // bind tag
        this.tag1.setTag(null);
        // set root
        setRootTag(root);
        // Sets bit 0x2 so a first pass runs even before any item is set, binding null text and
        // default visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs; 0x2 alone still falls inside the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags_0 = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is waiting for a pass.
            if (mDirtyFlags_0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is "item"
        if (1 == variableId) {
            setItem((CommonData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CommonData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item changed: flags 0 become 1, and 1 & 0x3 is nonzero, so the
            // next pass rebinds.
            mDirtyFlags_0 |= 0x1L;
        }
        // Property id 1 is the same id setVariable maps to item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a setItem that runs after this point sets its bit
            // again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags_0;
            mDirtyFlags_0 = 0;
        }
        java.lang.String itemName = null;
        int itemVisib = 0;
        int itemIcon = 0;
        java.lang.String itemValue = null;
        com.zalnovex.model.CommonData item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the defaults stay: null text and visibility 0, which is
                // View.VISIBLE.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.name
                    itemName = item.getName();
                    // read item.visib
                    itemVisib = item.getVisib();
                    // read item.icon
                    itemIcon = item.getIcon();
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemValue);
            this.mboundView4.setVisibility(itemVisib);
            // The icon value is passed to setVisibility, not used as an image.
            this.tag1.setVisibility(itemIcon);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
