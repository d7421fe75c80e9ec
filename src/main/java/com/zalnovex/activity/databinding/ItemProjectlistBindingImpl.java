/*
 * Shows a ProjectTotalData.Bean's name in the one text view of the item_projectlist layout. The
 * tag1 and ivCheck image views are located by id via sViewsWithIds, while the root and the text
 * view come from binding tags. All of them go to the superclass once mapBindings fills the array.
 * Setting the item or invalidating sets a dirty bit and requests a rebind. executeBindings clears
 * the bits under the lock and writes the name, or null if no item is held.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnovex.activity.R;
import com.zalnovex.model.ProjectTotalData;

public class ItemProjectlistBindingImpl extends ItemProjectlistBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tag1 becomes index 2 and ivCheck index 3; the private constructor reads them back by
        // these positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag1, 2);
        sViewsWithIds.put(R.id.ivCheck, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // this is scratch pad location to hold the flag dataBindings use to determine refresh
    private long mDirtyFlags_0 = -1L;
    public ItemProjectlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3: root layout, item text, tag1 and ivCheck.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProjectlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so index 3 (ivCheck) is passed before
        // index 2 (tag1).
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
        // Bit 0x2 forces a first pass, which writes null text until an item is set.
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
            // Casts to ProjectTotalData.Bean: a wrong non-null type throws ClassCastException,
            // while null clears the item.
            setItem((ProjectTotalData.Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProjectTotalData.Bean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR preserves a pending 0x2; either bit satisfies the 0x3 mask in executeBindings.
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
            // Reading and zeroing inside the lock means a concurrent setItem sets a new bit and
            // schedules its own pass.
            dirtyFlags = mDirtyFlags_0;
            mDirtyFlags_0 = 0;
        }
        java.lang.String Name = null;
        com.zalnovex.model.ProjectTotalData.Bean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // Without an item Name stays null and the text view is emptied.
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
