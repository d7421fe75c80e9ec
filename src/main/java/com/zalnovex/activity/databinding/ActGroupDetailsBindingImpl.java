/*
 * Concrete binding for act_group_details in which every referenced view is found by id. The static
 * table maps 22 ids to slots 1 through 22. mapBindings fills a 23-slot array with those views plus
 * the root LinearLayout in slot 0, and the private constructor casts each slot into the matching
 * superclass field. With no variables or expressions, the only state after construction is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * all under this object's monitor.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActGroupDetailsBindingImpl extends ActGroupDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the index cast in the private constructor; for example,
        // R.id.btnType maps to 9, and bindings[9] becomes btnType.
        sViewsWithIds.put(R.id.tvFacts, 1);
        sViewsWithIds.put(R.id.vLine1, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.vLine2, 4);
        sViewsWithIds.put(R.id.llTag1, 5);
        sViewsWithIds.put(R.id.tag1, 6);
        sViewsWithIds.put(R.id.tvTypeName, 7);
        sViewsWithIds.put(R.id.tag2, 8);
        sViewsWithIds.put(R.id.btnType, 9);
        sViewsWithIds.put(R.id.tvFzms, 10);
        sViewsWithIds.put(R.id.rvGroupList, 11);
        sViewsWithIds.put(R.id.rvOneGroupList, 12);
        sViewsWithIds.put(R.id.stvContent, 13);
        sViewsWithIds.put(R.id.tvGroupName, 14);
        sViewsWithIds.put(R.id.tvArea, 15);
        sViewsWithIds.put(R.id.tvNumber, 16);
        sViewsWithIds.put(R.id.tvLongitude, 17);
        sViewsWithIds.put(R.id.tvLatitude, 18);
        sViewsWithIds.put(R.id.tvAreaList, 19);
        sViewsWithIds.put(R.id.rvArea, 20);
        sViewsWithIds.put(R.id.tvDeviceList, 21);
        sViewsWithIds.put(R.id.rvDevice, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActGroupDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 covers slot 0 for the root plus slots up to 22, used by rvDevice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActGroupDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The other arguments follow the superclass parameter order, not
        // slot order: bindings[9] (btnType) comes first and bindings[1] (tvFacts) much later.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zalnovex.view.TopScrollView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear, since every other view is located by its
        // id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests a rebind, so hasPendingBindings returns true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts any variable id without storing anything, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
