/*
 * Fills seven of the nine text views of the item_realloop_swsy layout from a RealLoopData record.
 * tag1 shows getLoopName, tvUnit, tvUpperUnit and tvLowerUnit all show getUnit, and tvValue,
 * tvUpperValue and tvLowerValue show getDetectValue, getAlarmUpper and getAlarmLower. tag2 and
 * tag3 only receive id slots and are never written. setItem and invalidateAll set dirty bits and
 * request a rebind, and executeBindings clears the bits under the lock before reading the record.
 * A null record sets all seven views to null text.
 */
package com.zalnovex.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalnovex.activity.R;
import com.zalnovex.model.RealLoopData;

public class ItemRealloopSwsyBindingImpl extends ItemRealloopSwsyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tag2 and tag3 are found by id, at slots 8 and 9; every view in slots 1–7 is written by
     * an expression and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag2, 8);
        sViewsWithIds.put(R.id.tag3, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRealloopSwsyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRealloopSwsyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order: tag1 from slot 1, tag2 8, tag3 9, tvLowerUnit 7, tvLowerValue 6,
        // tvUnit 3, tvUpperUnit 5, tvUpperValue 4, tvValue 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // tag1 is expression-bound here, so its binding tag is cleared like the other six bound
        // views.
        this.tag1.setTag(null);

        this.tvLowerUnit.setTag(null);

        this.tvLowerValue.setTag(null);

        this.tvUnit.setTag(null);

        this.tvUpperUnit.setTag(null);

        this.tvUpperValue.setTag(null);

        this.tvValue.setTag(null);

        setRootTag(root);
        // Ensures the first pass writes all seven bound views, even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so any pending item bit is covered by the full
                // rewrite.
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
        if (1 == variableId) {
            // Id 1 is the only accepted variable; other ids return false.
            setItem((RealLoopData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RealLoopData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules one pass for the next frame instead of binding at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setItem arriving during this pass starts another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RealLoopData item = mItem;
        String itemAlarmLower = null;
        String itemDetectValue = null;
        String itemLoopName = null;
        String itemAlarmUpper = null;
        java.lang.String itemUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.loopName
                    itemLoopName = item.getLoopName();
                    // read item.detectValue
                    itemDetectValue = item.getDetectValue();
                    // read item.alarmUpper
                    itemAlarmUpper = item.getAlarmUpper();
                    // read item.alarmLower
                    itemAlarmLower = item.getAlarmLower();
                }
        }
        // Example: loopName "A", unit "u", detectValue "5" give tag1 "A", "u" in tvUnit,
        // tvUpperUnit and tvLowerUnit, and tvValue "5".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tag1, itemLoopName);
            TextViewBindingAdapter.setText(this.tvLowerUnit, itemUnit);
            TextViewBindingAdapter.setText(this.tvLowerValue, itemAlarmLower);
            TextViewBindingAdapter.setText(this.tvUnit, itemUnit);
            TextViewBindingAdapter.setText(this.tvUpperUnit, itemUnit);
            TextViewBindingAdapter.setText(this.tvUpperValue, itemAlarmUpper);
            TextViewBindingAdapter.setText(this.tvValue, itemDetectValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
