/*
 * Binds one RealLoopData record to a list-row layout whose root is a LinearLayout, writing six
 * string values from the record into six TextViews. The public constructor has
 * ViewDataBinding.mapBindings collect the layout's views into a 14-slot array. The private
 * constructor hands that array to the parent class and clears the views' tags. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and, if either bit was set, copies the record's values
 * into the views.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnovex.activity.R;

public class ItemRealloopWsdBindingImpl extends ItemRealloopWsdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that carry an id but no binding expression get fixed slots 7 to 13 of the bindings
        // array; slots 1 to 6 are located through the layout's binding tags, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tag1, 7);
        sViewsWithIds.put(R.id.tvUnit, 8);
        sViewsWithIds.put(R.id.tag2, 9);
        sViewsWithIds.put(R.id.tag3, 10);
        sViewsWithIds.put(R.id.tag4, 11);
        sViewsWithIds.put(R.id.tag5, 12);
        sViewsWithIds.put(R.id.tag6, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRealloopWsdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root, the six bound TextViews and the seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemRealloopWsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; only the root and the six
        // bound TextViews had such tags, so the id-only views are not touched.
        this.mboundView0.setTag(null);
        this.tvSdLowerValue.setTag(null);
        this.tvSdUpperValue.setTag(null);
        this.tvValue.setTag(null);
        this.tvValue4.setTag(null);
        this.tvWdLowerValue.setTag(null);
        this.tvWdUpperValue.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first executeBindings pass fills every view even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; assigning it rather than OR-ing it also
                // replaces the all-ones value the field starts with.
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
        // Id 1 is the only variable this layout takes. A value of the wrong type throws
        // ClassCastException from the cast. Any other id returns false and changes nothing.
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
            // Bit 0x1 records that the item changed; the views are only updated later, in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable fields are tracked and
        // no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setItem that runs
            // during this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHumUpper = null;
        java.lang.String itemDetectValue = null;
        java.lang.String itemAlarmUpper = null;
        java.lang.String itemHumValue = null;
        com.zalnovex.model.RealLoopData item = mItem;
        java.lang.String itemHumLower = null;
        java.lang.String itemAlarmLower = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, so all six TextViews are cleared.
                if (item != null) {
                    // read item.detectValue
                    itemDetectValue = item.getDetectValue();
                    // read item.alarmUpper
                    itemAlarmUpper = item.getAlarmUpper();
                    // read item.humUpper
                    itemHumUpper = item.getHumUpper();
                    // read item.humValue
                    itemHumValue = item.getHumValue();
                    // read item.alarmLower
                    itemAlarmLower = item.getAlarmLower();
                    // read item.humLower
                    itemHumLower = item.getHumLower();
                }
        }
        // Mask 0x3 covers both the item bit 0x1 and the rebind-all bit 0x2; either one refreshes
        // all six views at once.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSdLowerValue, itemHumLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSdUpperValue, itemHumUpper);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, itemDetectValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue4, itemHumValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWdLowerValue, itemAlarmLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWdUpperValue, itemAlarmUpper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
