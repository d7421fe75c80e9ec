/*
 * Concrete binding for the sceneline screen. One mapBindings pass over the root fills a
 * twenty-slot array, and the private constructor distributes the slots to the base fields in the
 * base constructor's parameter order. After that only mDirtyFlags changes: invalidateAll sets it
 * to 1 and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching views, since the layout has no variables or observed fields.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnovex.activity.R;

public class ActScenelineBindingImpl extends ActScenelineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 19 are resolved by id. Slots 0 (llAllView) and 1 (rlLoading) are filled from
        // binding tags. The id ll_search feeds the field llSearch through slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.edSearch, 4);
        sViewsWithIds.put(R.id.llTag1, 5);
        sViewsWithIds.put(R.id.tvMac, 6);
        sViewsWithIds.put(R.id.ivMac, 7);
        sViewsWithIds.put(R.id.llTag2, 8);
        sViewsWithIds.put(R.id.tvMacState, 9);
        sViewsWithIds.put(R.id.ivMacState, 10);
        sViewsWithIds.put(R.id.llTag3, 11);
        sViewsWithIds.put(R.id.tvAddrState, 12);
        sViewsWithIds.put(R.id.ivAddrState, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.rvList, 15);
        sViewsWithIds.put(R.id.rlBottom, 16);
        sViewsWithIds.put(R.id.btnAllSelect, 17);
        sViewsWithIds.put(R.id.btnConfirm, 18);
        sViewsWithIds.put(R.id.tvNodata, 19);
    }

    public ActScenelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActScenelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 17 becomes btnAllSelect, slot 18 btnConfirm and slot 14 the
        // XSwipeRefreshLayout. A view of another class at one of those ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[18]
            , (com.zalnovex.view.ClearableEditText) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zalnovex.view.XSwipeRefreshLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags used to find slots 0 and 1 after they are resolved.
        this.llAllView.setTag(null);
        this.rlLoading.setTag(null);
        // Records this binding on the root so it can be found from that view later.
        setRootTag(root);
        // Replaces the initial all-ones flag with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronised so the write cannot interleave with the read in hasPendingBindings or the
        // clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
