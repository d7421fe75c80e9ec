/*
 * Binds a RealLoopData record to the item_realloop_gzd layout by writing the results of
 * getDetectValue, getAlarmUpper and getAlarmLower into three text views. setItem stores the
 * record, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2 and does the same.
 * executeBindings takes and clears the flags under the lock, calls the three getters when either
 * bit is set and passes the results to TextViewBindingAdapter.setText. The three tag views and
 * three unit views only get id slots and are never written, so they keep the text the layout gives
 * them. A null record clears all three bound views.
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

public class ItemRealloopGzdBindingImpl extends ItemRealloopGzdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4–9 hold the tag and unit views found by id only; slot 0 is the root and slots 1–3 are
     * the three views that expressions write.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag1, 4);
        sViewsWithIds.put(R.id.tvUnit, 5);
        sViewsWithIds.put(R.id.tag2, 6);
        sViewsWithIds.put(R.id.tvUpperUnit, 7);
        sViewsWithIds.put(R.id.tag3, 8);
        sViewsWithIds.put(R.id.tvLowerUnit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRealloopGzdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRealloopGzdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor order: tag1 from slot 4, tag2 6, tag3 8,
        // tvLowerUnit 9, tvLowerValue 3, tvUnit 5, tvUpperUnit 7, tvUpperValue 2, tvValue 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.tvLowerValue.setTag(null);

        this.tvUpperValue.setTag(null);

        this.tvValue.setTag(null);

        setRootTag(root);
        // Ensures the first pass writes the three views even before any record arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so the next pass rewrites all three views.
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
        // Id 1 is the only accepted variable; other ids return false and leave the binding
        // unchanged.
        if (1 == variableId) {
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
        // Several calls before the next frame collapse into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock lets a setItem made during binding set a new bit and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RealLoopData item = mItem;
        String ItemAlarmLower = null;
        String ItemDetectValue = null;
        String ItemAlarmUpper = null;

        // Example: detectValue "5", alarmUpper "9" and alarmLower "1" give tvValue "5",
        // tvUpperValue "9" and tvLowerValue "1"; getUnit and getLoopName are not called here.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read Item.alarmLower
                    ItemAlarmLower = item.getAlarmLower();
                    // read Item.detectValue
                    ItemDetectValue = item.getDetectValue();
                    // read Item.alarmUpper
                    ItemAlarmUpper = item.getAlarmUpper();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvLowerValue, ItemAlarmLower);
            TextViewBindingAdapter.setText(this.tvUpperValue, ItemAlarmUpper);
            TextViewBindingAdapter.setText(this.tvValue, ItemDetectValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
