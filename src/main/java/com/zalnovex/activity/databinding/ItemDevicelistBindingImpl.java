/*
 * Concrete binding for item_devicelist that writes the item's name into tvMacName and its mac into
 * tvMac. The other seven views are only found and exposed. setItem or setVariable stores the item
 * and sets dirty bit 0, and invalidateAll sets bit 1. The scheduled rebind runs executeBindings,
 * which takes and clears the bits under the lock and refreshes both labels when either bit was
 * set.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.QueryBoxes;

public class ItemDevicelistBindingImpl extends ItemDevicelistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions need ids here, and they use slots 3 to 9. Slots 1 and 2
        // are left for tvMacName and tvMac, which are found through binding tags, so with the root
        // at 0 the array has 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llItem, 3);
        sViewsWithIds.put(R.id.ivDevices, 4);
        sViewsWithIds.put(R.id.tvOnline, 5);
        sViewsWithIds.put(R.id.tvAlarm, 6);
        sViewsWithIds.put(R.id.ivMacAddr, 7);
        sViewsWithIds.put(R.id.tvMacAddr, 8);
        sViewsWithIds.put(R.id.btnSelect, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDevicelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDevicelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order. For example, slot 9 becomes btnSelect, slot 2
        // becomes tvMac and slot 1 becomes tvMacName.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that located the two expression-driven labels once they have been
        // captured.
        this.tvMacName.setTag(null);
        this.tvMac.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full refresh. Because of the 0x3 mask, executeBindings treats
                // it like a new item.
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
        // variable id 1 is "item"
        if (1 == variableId) {
            // A value that is not a QueryBoxes.Bean makes this cast throw ClassCastException.
            setItem((QueryBoxes.Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable QueryBoxes.Bean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing the bit keeps a pending invalidation bit intact.
            mDirtyFlags |= 0x1L;
        }
        // Property 1 listeners are told before the rebind is scheduled.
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
            mDirtyFlags = 0;
        }
        // Both labels receive null when the item is null.
        java.lang.String itemName = null;
        java.lang.String itemMac = null;
        com.zalnovex.model.QueryBoxes.Bean item = mItem;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // name and mac are read from the current item, if there is one, and written to tvMacName
        // and tvMac.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.mac
                    itemMac = item.getMac();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMacName, itemName);
            // tvMac shows the mac string from the item; the value is not formatted first.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMac, itemMac);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
