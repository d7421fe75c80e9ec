/*
 * Connects the views of its layout to the typed fields of ActSynctimerBinding. The public
 * constructor has mapBindings fill a 19-slot array, using sViewsWithIds to place the views that
 * carry ids. The private constructor then casts each slot into the superclass constructor, clears
 * two view tags, registers itself on the root and schedules a first rebind. mDirtyFlags is the
 * only mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under synchronized(this).
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActSynctimerBindingImpl extends ActSynctimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each R.id to its slot in the bindings array; for example R.id.btnSync goes to slot
        // 18. Slots 0 and 1 are not listed because those two views are found by their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.edSearch, 3);
        sViewsWithIds.put(R.id.llTag1, 4);
        sViewsWithIds.put(R.id.tvMac, 5);
        sViewsWithIds.put(R.id.ivMac, 6);
        sViewsWithIds.put(R.id.llTag2, 7);
        sViewsWithIds.put(R.id.tvType, 8);
        sViewsWithIds.put(R.id.ivType, 9);
        sViewsWithIds.put(R.id.llTag3, 10);
        sViewsWithIds.put(R.id.tvAction, 11);
        sViewsWithIds.put(R.id.ivAction, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.alvList, 14);
        sViewsWithIds.put(R.id.llSync, 15);
        sViewsWithIds.put(R.id.tvAllSelect, 16);
        sViewsWithIds.put(R.id.tvSycnCode, 17);
        sViewsWithIds.put(R.id.btnSync, 18);
    }

    public ActSynctimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 19 must be larger than the biggest slot in sViewsWithIds, which is 18, or
        // mapBindings would write past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActSynctimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked. Each cast must match the view's real
        // class in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.zalnovex.view.AutoListView) bindings[14]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[18]
            , (com.zalnovex.view.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags by which these two views were found. setRootTag then links this binding
        // to root, and invalidateAll marks everything dirty, so hasPendingBindings is true until
        // executeBindings runs.
        this.llAllView.setTag(null);
        this.rlLoading.setTag(null);
        setRootTag(root);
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
        // No variable is stored; every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions write into the views, so a rebind only resets the flags to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
