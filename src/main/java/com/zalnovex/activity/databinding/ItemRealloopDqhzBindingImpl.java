/*
 * Shows one RealLoopData record in a RelativeLayout row by copying five of its string properties
 * into sixteen text views. setItem stores the record, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll replaces the flags with 0x2 and also requests one. executeBindings later takes and
 * clears the flags under the object lock, reads each property once and writes it to every view
 * that shows it whenever either bit is set. A null record leaves every local null, so each bound
 * view gets null text; mDirtyFlags is the state that setItem, invalidateAll, hasPendingBindings
 * and executeBindings share.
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

public class ItemRealloopDqhzBindingImpl extends ItemRealloopDqhzBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 17–24 of the bindings array, for views the base class exposes but no
     * expression writes; slots 0–16 hold the root and the views that expressions write.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llLoop0, 17);
        sViewsWithIds.put(R.id.tvState0, 18);
        sViewsWithIds.put(R.id.llLoop1, 19);
        sViewsWithIds.put(R.id.tvState, 20);
        sViewsWithIds.put(R.id.llLoop2, 21);
        sViewsWithIds.put(R.id.tvState1, 22);
        sViewsWithIds.put(R.id.llLoop3, 23);
        sViewsWithIds.put(R.id.tvValue, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;

    public ItemRealloopDqhzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 25 must cover the highest slot read below, which is 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemRealloopDqhzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: the four layouts from slots 17,
        // 19, 21 and 23, tvLine from slot 8, then the views at 20, 18, 22 and 24. The 0 means no
        // observable fields are tracked, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            );

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag drops the binding tag that mapBindings used to find this view, so the
        // plain view tag is free again.
        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);

        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);

        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);

        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);

        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);

        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);

        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);

        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);

        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);

        this.tvLine.setTag(null);

        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first pass to write every bound view, even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing still works because 0x2 alone passes the 0x3 test in
                // executeBindings; a pending 0x1 becomes 0x2 and all views are still rewritten.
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
        // Only id 1 is accepted; any other id returns false so the caller knows this layout has no
        // such variable. A non-null value that is not a RealLoopData throws ClassCastException.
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
        // Only the reference is kept; later changes inside the record appear only after another
        // setItem or invalidateAll, since nothing observes its fields.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several calls before the next
        // frame lead to a single pass.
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
            // Reading and clearing inside the lock means a setItem arriving during this pass sets
            // a new bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RealLoopData item = mItem;
        String itemAlarmLower = null;
        String itemDetectValue = null;
        java.lang.String itemUnit = null;
        String itemLoopName = null;
        String itemAlarmUpper = null;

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
        // Example: loopName "A" and unit "u" put "A" in views 1, 15, 16 and tvLine, and "u" in
        // views 3, 5, 7, 10, 12 and 14; detectValue goes to 2 and 9, alarmUpper to 4 and 11,
        // alarmLower to 6 and 13.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemLoopName);
            TextViewBindingAdapter.setText(this.mboundView10, itemUnit);
            TextViewBindingAdapter.setText(this.mboundView11, itemAlarmUpper);
            TextViewBindingAdapter.setText(this.mboundView12, itemUnit);
            TextViewBindingAdapter.setText(this.mboundView13, itemAlarmLower);
            TextViewBindingAdapter.setText(this.mboundView14, itemUnit);
            TextViewBindingAdapter.setText(this.mboundView15, itemLoopName);
            TextViewBindingAdapter.setText(this.mboundView16, itemLoopName);
            TextViewBindingAdapter.setText(this.mboundView2, itemDetectValue);
            TextViewBindingAdapter.setText(this.mboundView3, itemUnit);
            TextViewBindingAdapter.setText(this.mboundView4, itemAlarmUpper);
            TextViewBindingAdapter.setText(this.mboundView5, itemUnit);
            TextViewBindingAdapter.setText(this.mboundView6, itemAlarmLower);
            TextViewBindingAdapter.setText(this.mboundView7, itemUnit);
            TextViewBindingAdapter.setText(this.mboundView9, itemDetectValue);
            TextViewBindingAdapter.setText(this.tvLine, itemLoopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
