/*
 * Connects the act_tslsetup_swyq view tree to the views stored by ActTslsetupSwyqBinding. The
 * static table assigns thirteen ids to slots 1 to 13. The public constructor has mapBindings fill
 * a 14-slot array, and the private constructor casts the slots and passes them up in the parent
 * constructor's parameter order. The root RelativeLayout in slot 0 is kept privately as
 * mboundView0. No variables or expressions are bound, so the rebind methods only set and clear
 * mDirtyFlags.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActTslsetupSwyqBindingImpl extends ActTslsetupSwyqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot follows its position in the layout: title is 1, tvSave 2 and llData 3.
        // The four limit fields follow as 4 to 7, then llSbzq, etTimeValue, tvCycle, tvLoopName
        // and tvName, with rlLoading last at 13.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.llData, 3);
        sViewsWithIds.put(R.id.etWdBvalue, 4);
        sViewsWithIds.put(R.id.etWdTvalue, 5);
        sViewsWithIds.put(R.id.etYYBvalue, 6);
        sViewsWithIds.put(R.id.etYYTvalue, 7);
        sViewsWithIds.put(R.id.llSbzq, 8);
        sViewsWithIds.put(R.id.etTimeValue, 9);
        sViewsWithIds.put(R.id.tvCycle, 10);
        sViewsWithIds.put(R.id.tvLoopName, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.rlLoading, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActTslsetupSwyqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Creates 14 slots: slot 0 for the root plus the thirteen ids in the table. sIncludes is
        // null because no other layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActTslsetupSwyqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers. The five EditTexts come
        // first as slots 9, 4, 5, 6 and 7, so etTimeValue is the first argument, and tvSave in
        // slot 2 is the last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // The root RelativeLayout has no id in the table, so it is held only in this private
        // field. Its tag is cleared, and setRootTag then stores this binding on root for later
        // lookup by bind.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a rebind is pending as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole layout as dirty. requestRebind schedules executeBindings
                // rather than running it immediately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. The method accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this method never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes the flags under the lock, which ends the pending state. There are no view
            // updates to perform.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
