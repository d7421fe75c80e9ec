/*
 * Concrete binding for fm_home. It maps the whole view tree once into an array, using slot
 * positions fixed in a static table, and hands those views to the parent constructor. The layout
 * binds no variables or expressions, so the rebind cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a single dirty flag.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class FmHomeBindingImpl extends FmHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.rlMac, 3);
        sViewsWithIds.put(R.id.tvTopTag1, 4);
        sViewsWithIds.put(R.id.tvOnlineMac, 5);
        sViewsWithIds.put(R.id.tvOfficeMac, 6);
        sViewsWithIds.put(R.id.llYdValue, 7);
        sViewsWithIds.put(R.id.tvYdValue, 8);
        sViewsWithIds.put(R.id.llBjValue, 9);
        sViewsWithIds.put(R.id.tvBjValue, 10);
        sViewsWithIds.put(R.id.tvNewAlarm, 11);
        sViewsWithIds.put(R.id.bntWork, 12);
        sViewsWithIds.put(R.id.rvList, 13);
        sViewsWithIds.put(R.id.llSafety, 14);
        sViewsWithIds.put(R.id.tvSafety, 15);
        sViewsWithIds.put(R.id.ivSafety, 16);
        sViewsWithIds.put(R.id.llEnergy, 17);
        sViewsWithIds.put(R.id.tvEnergy, 18);
        sViewsWithIds.put(R.id.ivEnergy, 19);
        sViewsWithIds.put(R.id.llManage, 20);
        sViewsWithIds.put(R.id.tvManage, 21);
        sViewsWithIds.put(R.id.ivManage, 22);
        sViewsWithIds.put(R.id.viewPager, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FmHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 24 entries, the root plus the 23 IDs
        // listed above, which the private constructor then casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FmHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match sViewsWithIds. For example, R.id.bntWork is stored at
        // 12, so bindings[12] is passed first, as bntWork.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.zalnovex.view.HomeHeightViewPager) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping has read it, and setRootTag then stores
        // this binding on the root so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this object's lock, and
        // 0x1 is the only bit set after construction.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every variableId is reported as set and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
