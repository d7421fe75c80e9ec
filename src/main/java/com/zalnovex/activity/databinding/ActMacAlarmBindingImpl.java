/*
 * Concrete binding for act_mac_alarm. mapBindings collects the view tree into twenty-one slots,
 * and the private constructor casts them into the parent's final fields. Unlike the list bindings
 * above, it keeps no separate root field: slot 0 becomes llAllView. No data is bound. The only
 * state is mDirtyFlags, guarded by this: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActMacAlarmBindingImpl extends ActMacAlarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 20 in the order the views appear in the layout, and slot 0 is left
        // for the root. The constructor below relies on each of these numbers.
        sViewsWithIds.put(R.id.tvDispose, 1);
        sViewsWithIds.put(R.id.rlSearch, 2);
        sViewsWithIds.put(R.id.edSearch, 3);
        sViewsWithIds.put(R.id.llTop, 4);
        sViewsWithIds.put(R.id.llTag1, 5);
        sViewsWithIds.put(R.id.tvType, 6);
        sViewsWithIds.put(R.id.ivType, 7);
        sViewsWithIds.put(R.id.llTag2, 8);
        sViewsWithIds.put(R.id.tvState, 9);
        sViewsWithIds.put(R.id.ivState, 10);
        sViewsWithIds.put(R.id.llTag3, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.ivTime, 13);
        sViewsWithIds.put(R.id.rlProcessing, 14);
        sViewsWithIds.put(R.id.tvAllSelect, 15);
        sViewsWithIds.put(R.id.tvProcessCode, 16);
        sViewsWithIds.put(R.id.refreshLayout, 17);
        sViewsWithIds.put(R.id.rvList, 18);
        sViewsWithIds.put(R.id.tvNodata, 19);
        sViewsWithIds.put(R.id.rlLoading, 20);
    }
    // views

    public ActMacAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots are the root plus twenty ids. The count must stay one more than the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActMacAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical field order. For example, ivState is slot
        // 10 and ivTime is slot 13, but they are the second and third view arguments. llAllView
        // takes slot 0, the root. The 0 before the views means no observable fields.
        super(bindingComponent, root, 0
            , (com.zalnovex.view.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalnovex.view.XSwipeRefreshLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // The root's tag is cleared through llAllView because that field holds slot 0. setRootTag
        // then stores this binding on root.
        this.llAllView.setTag(null);
        setRootTag(root);
        // mDirtyFlags is still all ones from its initializer here. invalidateAll reduces it to 0x1
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as executeBindings, so marking and clearing never overlap.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending. This holds from construction until executeBindings
            // first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so a field change never makes the binding dirty and
        // this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so an invalidation on another thread is
        // either caught here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
