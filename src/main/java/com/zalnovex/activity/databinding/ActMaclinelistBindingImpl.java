/*
 * Concrete binding for the maclinelist screen. mapBindings gathers the view tree into twenty-six
 * slots, and the private constructor casts them into the fields of ActMaclinelistBinding. Those
 * fields include three SleTextButton-typed views, the tag groups, tvOfflineAddr, tvOnlineAddr and
 * tvTotalAddr, and the list area. No data is bound. The only state is mDirtyFlags, synchronized on
 * this: invalidateAll marks it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActMaclinelistBindingImpl extends ActMaclinelistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the twenty-five ids run from 1. rlTitle and tvName
        // come first, ahead of edSearch.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.edSearch, 3);
        sViewsWithIds.put(R.id.llTop, 4);
        sViewsWithIds.put(R.id.llTag1, 5);
        sViewsWithIds.put(R.id.ivMac, 6);
        sViewsWithIds.put(R.id.tvMac, 7);
        sViewsWithIds.put(R.id.llTag2, 8);
        sViewsWithIds.put(R.id.ivMacState, 9);
        sViewsWithIds.put(R.id.tvMacState, 10);
        sViewsWithIds.put(R.id.llTag3, 11);
        sViewsWithIds.put(R.id.ivState, 12);
        sViewsWithIds.put(R.id.tvState, 13);
        sViewsWithIds.put(R.id.rlLimit, 14);
        sViewsWithIds.put(R.id.tvOfflineAddr, 15);
        sViewsWithIds.put(R.id.tvOnlineAddr, 16);
        sViewsWithIds.put(R.id.tvTotalAddr, 17);
        sViewsWithIds.put(R.id.refreshLayout, 18);
        sViewsWithIds.put(R.id.rvList, 19);
        sViewsWithIds.put(R.id.tvNodata, 20);
        sViewsWithIds.put(R.id.rlLoading, 21);
        // llBottom, stbFz, stbHz and tvAllSelect take the last four slots, 22 to 25. The
        // constructor passes llBottom's slot, 22, as a RelativeLayout.
        sViewsWithIds.put(R.id.llBottom, 22);
        sViewsWithIds.put(R.id.stbFz, 23);
        sViewsWithIds.put(R.id.stbHz, 24);
        sViewsWithIds.put(R.id.tvAllSelect, 25);
    }
    // views

    public ActMaclinelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots are the root plus twenty-five ids. The count has to track the highest
        // index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActMaclinelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are rearranged into the parent constructor's parameter order. Slot 0, the
        // root, is the eleventh view argument, as a LinearLayout. Slot 22 is fifth, and slots 23
        // and 24 are cast to SleTextButton. Each cast must match the type the parent declares at
        // that position.
        super(bindingComponent, root, 0
            , (com.zalnovex.view.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalnovex.view.XSwipeRefreshLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[23]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // rlAllView is a field of the parent type, and its tag is cleared here before setRootTag
        // records this binding on root.
        this.rlAllView.setTag(null);
        setRootTag(root);
        // Before this call, mDirtyFlags holds all ones from its initializer. invalidateAll sets it
        // to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this, like the reset in executeBindings, so the two writes cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, which includes the whole time between
            // construction and the first executeBindings.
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
        // The constructor registered zero local fields, so no field change is ever reported and
        // this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so an invalidateAll on another thread is
        // not dropped between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
