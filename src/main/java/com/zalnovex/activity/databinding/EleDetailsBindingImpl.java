/*
 * Links the ele_details view tree to EleDetailsBinding by finding each view with an id in one pass
 * and casting it into the field the superclass expects. The static id table, the slot count given
 * to mapBindings and the casts in the private constructor must all agree, and the root
 * RelativeLayout fills slot 0. There are no variables or observable fields, so the dirty-flag
 * cycle only resets a flag and leaves every view as the layout inflated it.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class EleDetailsBindingImpl extends EleDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Some ids use underscores where the field names do not: R.id.sliding_layout fills
        // slidingLayout, R.id.ele_tig3 fills eleTig3 and R.id.tv_tig fills tvTig.
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.llTop, 2);
        sViewsWithIds.put(R.id.build, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.circle, 5);
        sViewsWithIds.put(R.id.cycleProgress, 6);
        sViewsWithIds.put(R.id.number1, 7);
        sViewsWithIds.put(R.id.number2, 8);
        sViewsWithIds.put(R.id.number3, 9);
        sViewsWithIds.put(R.id.number4, 10);
        sViewsWithIds.put(R.id.ele_tig3, 11);
        sViewsWithIds.put(R.id.ele_tig4, 12);
        sViewsWithIds.put(R.id.tv_tig, 13);
        sViewsWithIds.put(R.id.arrow, 14);
        sViewsWithIds.put(R.id.loading1bg, 15);
        sViewsWithIds.put(R.id.refreshLayout, 16);
        sViewsWithIds.put(R.id.list, 17);
        sViewsWithIds.put(R.id.loading2bg, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 is the 18 numbered slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, arrow, is bindings[14] because R.id.arrow was given slot 14; the
        // last, tvTig, is bindings[13], from R.id.tv_tig.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.zalnovex.view.CircleProgressBar) bindings[5]
            , (com.zalnovex.view.CycleProgress) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.zalnovex.view.AutoListView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (com.zalnovex.view.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the fields and root tag are set, so any rebind it requests sees a fully
        // built binding.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is either seen here or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
