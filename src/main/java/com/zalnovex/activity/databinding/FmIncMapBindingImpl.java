/*
 * Concrete binding for fm_inc_map. It resolves all 19 identified views plus the root in a single
 * tree walk, using a static table that maps each ID to a slot, and passes the views up to the
 * parent. No variables or expressions are bound, so each rebind only clears the dirty flag.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class FmIncMapBindingImpl extends FmIncMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.llChina1, 2);
        sViewsWithIds.put(R.id.viewTopMapPager, 3);
        sViewsWithIds.put(R.id.llChina, 4);
        sViewsWithIds.put(R.id.llProjectNumber, 5);
        sViewsWithIds.put(R.id.tvTig1, 6);
        sViewsWithIds.put(R.id.llDeviceTotal, 7);
        sViewsWithIds.put(R.id.tvTig2, 8);
        sViewsWithIds.put(R.id.llDeviceNumber, 9);
        sViewsWithIds.put(R.id.tvTig3, 10);
        sViewsWithIds.put(R.id.llAlarmNumber, 11);
        sViewsWithIds.put(R.id.tvTig4, 12);
        sViewsWithIds.put(R.id.llTodayAlarm, 13);
        sViewsWithIds.put(R.id.tvTig5, 14);
        sViewsWithIds.put(R.id.dlDrawer, 15);
        sViewsWithIds.put(R.id.llDrawer, 16);
        sViewsWithIds.put(R.id.lvLeft, 17);
        sViewsWithIds.put(R.id.rlIndustry, 18);
        sViewsWithIds.put(R.id.rlLocation, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FmIncMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the array: the root plus the 19 IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FmIncMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gives for that ID. For example, dlDrawer
        // comes first as bindings[15] because R.id.dlDrawer is mapped to 15.
        super(bindingComponent, root, 0
            , (com.zalnovex.view.MyDrawerLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ListView) bindings[17]
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Slot 0 holds the root, which this cast expects to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's plain tag is cleared, setRootTag links this binding to the root view,
        // and invalidateAll then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every access to mDirtyFlags in this class is under this object's lock, and only
                // bit 0x1 is set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing the bindings only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
