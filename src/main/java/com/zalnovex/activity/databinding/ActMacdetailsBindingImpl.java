/*
 * Concrete binding for act_macdetails. A static table maps twenty-seven view ids to slots 2
 * through 28 of an array that mapBindings fills while walking the inflated tree. The private
 * constructor casts each slot to its view type for the base class fields and also keeps the root,
 * slot 0, in a private field. Because the layout binds no variables and observes nothing, the only
 * state is mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it under the same lock.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActMacdetailsBindingImpl extends ActMacdetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, there are no nested bindings to build.
        sIncludes = null;
        // Slots 0 and 1 are left out, and mapBindings locates the root and rlLoading without an
        // id. The constructor later clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnRefresh, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.tvMacType, 4);
        sViewsWithIds.put(R.id.tvMacState, 5);
        sViewsWithIds.put(R.id.ivMac, 6);
        sViewsWithIds.put(R.id.tvMacName, 7);
        sViewsWithIds.put(R.id.tvAlarmState, 8);
        sViewsWithIds.put(R.id.tvMac, 9);
        sViewsWithIds.put(R.id.llMacAddr, 10);
        sViewsWithIds.put(R.id.tvMacAddr, 11);
        sViewsWithIds.put(R.id.tvProject, 12);
        sViewsWithIds.put(R.id.llMacVersion, 13);
        sViewsWithIds.put(R.id.tvMacVersion, 14);
        sViewsWithIds.put(R.id.llMacTel, 15);
        sViewsWithIds.put(R.id.tvTel, 16);
        sViewsWithIds.put(R.id.tvAddress, 17);
        sViewsWithIds.put(R.id.llImsi, 18);
        sViewsWithIds.put(R.id.tvImsi, 19);
        sViewsWithIds.put(R.id.llIccid, 20);
        sViewsWithIds.put(R.id.tvIccid, 21);
        sViewsWithIds.put(R.id.llExpire, 22);
        sViewsWithIds.put(R.id.tvExpire, 23);
        sViewsWithIds.put(R.id.tvCareful, 24);
        sViewsWithIds.put(R.id.llRealtime, 25);
        sViewsWithIds.put(R.id.realList, 26);
        sViewsWithIds.put(R.id.lvList, 27);
        sViewsWithIds.put(R.id.llNoneMac, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActMacdetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 29 entries because slot 28 (llNoneMac) is the highest index in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActMacdetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.refreshLayout maps to 3, so bindings[3] is cast to SwipeRefreshLayout
        // and becomes refreshLayout. A layout whose view type differs from a cast here fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.zalnovex.view.CustomListView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // The root is not among the public fields, so it is kept privately as slot 0. Callers
        // reach it through getRoot().
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags used to locate slots 0 and 1, so those views are left with no tag.
        this.mboundView0.setTag(null);
        this.rlLoading.setTag(null);
        // setRootTag stores this binding on root, where DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty right away, so the first pending-binding pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the bit 0x1 is used. Any nonzero value, including the all-ones starting
                // value, means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock that executeBindings uses when it clears the flags.
            // Without it, another thread could read a stale nonzero value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a binding pass only resets the flags to 0. It
        // stays that way until invalidateAll sets them again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
