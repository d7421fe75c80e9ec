/*
 * Renders a ProjectListData.Bean's name into the single text view of the item_project_popup
 * layout. Two of the four views, tag1 and ivCheck, are found by id through sViewsWithIds rather
 * than by binding tags. All four are handed to the superclass after mapBindings fills the array.
 * setItem and invalidateAll set bits in the dirty word and request a rebind. executeBindings takes
 * and clears those bits under the lock, then writes the name, or null when no item is set.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnovex.activity.R;
import com.zalnovex.model.ProjectListData;

public class ItemProjectPopupBindingImpl extends ItemProjectPopupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tag1 is mapped to index 2 and ivCheck to index 3; the private constructor reads them
        // back by those positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag1, 2);
        sViewsWithIds.put(R.id.ivCheck, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // this is scratch pad location to hold the flag dataBindings use to determine refresh
    private long mDirtyFlags_0 = -1L;
    public ItemProjectPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3: root layout, item text, tag1 and ivCheck.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProjectPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so index 3 (ivCheck)
        // comes before index 2 (tag1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // inflate views
        this.itemText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // set root
        setRootTag(root);
        // Bit 0x2 schedules a first pass that sets the text to null before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags_0 = 0x2L;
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
        boolean variableSet = true;
        // variable id 1 is "item"
        if (1 == variableId) {
            // Casts to ProjectListData.Bean: any other non-null type throws ClassCastException,
            // while null clears the item.
            setItem((ProjectListData.Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProjectListData.Bean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit; either bit passes the 0x3 mask in executeBindings.
            mDirtyFlags_0 |= 0x1L;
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
            // Taking and zeroing the flags under the lock means a setItem arriving mid-pass sets a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags_0;
            mDirtyFlags_0 = 0;
        }
        java.lang.String Name = null;
        com.zalnovex.model.ProjectListData.Bean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves Name null, so the text view is cleared.
                if (item != null) {
                    // read item.name
                    Name = item.getName();
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, Name);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
