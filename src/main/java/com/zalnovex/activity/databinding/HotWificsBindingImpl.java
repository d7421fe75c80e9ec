/*
 * Produces the HotWificsBinding for an inflated layout with no data variables. The static table
 * assigns slots 1 to 14, and mapBindings fills a 15-slot array from the root. The private
 * constructor casts each slot into the superclass fields and keeps slot 0, the root
 * RelativeLayout, as mboundView0. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under this object's lock and never change a view.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class HotWificsBindingImpl extends HotWificsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llWifics, 1);
        sViewsWithIds.put(R.id.cbWifiWf, 2);
        sViewsWithIds.put(R.id.etWifiSsid, 3);
        sViewsWithIds.put(R.id.etWififMm, 4);
        sViewsWithIds.put(R.id.llWifics2, 5);
        sViewsWithIds.put(R.id.cbWifiDhcp, 6);
        sViewsWithIds.put(R.id.etWifiIp, 7);
        sViewsWithIds.put(R.id.etWifiZwym, 8);
        sViewsWithIds.put(R.id.etWifiWgdz, 9);
        sViewsWithIds.put(R.id.etWifiDnsfwg, 10);
        sViewsWithIds.put(R.id.llHttp, 11);
        sViewsWithIds.put(R.id.etHttpSsid, 12);
        sViewsWithIds.put(R.id.etHttpMm, 13);
        sViewsWithIds.put(R.id.rlLoading, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HotWificsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 is the highest slot in the table (14) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HotWificsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slots: cbWifiDhcp comes
        // first from slot 6, and cbWifiWf second from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag on the root is cleared, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is used rather than OR because 0x1 is the only bit this class uses;
                // it also replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports success, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared atomically with respect to invalidateAll, so a
            // concurrent request is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
