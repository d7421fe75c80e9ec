/*
 * Concrete binding for act_project_list that finds its views once and carries no variables or
 * expressions. The id table covers slots 3 to 31. mapBindings fills a 32-slot array, with slot 0
 * as the root and slots 1 and 2 as views not listed in the table. The private constructor casts
 * each slot into the parent constructor's order. Dirty-flag handling mirrors ViewDataBinding's
 * rebind protocol, but executeBindings has nothing to write and only clears the flag.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActProjectListBindingImpl extends ActProjectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts have bindings, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slot 0 is the root and slots 1 and 2 hold views that are
        // not in this table. For example, R.id.rlTop lands in bindings[3] and becomes the rlTop
        // argument.
        sViewsWithIds.put(R.id.rlTop, 3);
        sViewsWithIds.put(R.id.ngRight, 4);
        sViewsWithIds.put(R.id.vHeight, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.lvList, 7);
        sViewsWithIds.put(R.id.rlSearch, 8);
        sViewsWithIds.put(R.id.edSearch, 9);
        sViewsWithIds.put(R.id.llArea, 10);
        sViewsWithIds.put(R.id.tvArea, 11);
        sViewsWithIds.put(R.id.ivArea, 12);
        sViewsWithIds.put(R.id.vTopLine, 13);
        sViewsWithIds.put(R.id.llMap, 14);
        sViewsWithIds.put(R.id.mapView, 15);
        sViewsWithIds.put(R.id.rlLocation, 16);
        sViewsWithIds.put(R.id.llItem, 17);
        sViewsWithIds.put(R.id.itemCell, 18);
        sViewsWithIds.put(R.id.tvPname, 19);
        sViewsWithIds.put(R.id.tvPid, 20);
        sViewsWithIds.put(R.id.ivTag1, 21);
        sViewsWithIds.put(R.id.tvAddress, 22);
        sViewsWithIds.put(R.id.ivTag2, 23);
        sViewsWithIds.put(R.id.tvTime, 24);
        sViewsWithIds.put(R.id.tvDeviceTotal, 25);
        sViewsWithIds.put(R.id.tvAlarmTotal, 26);
        sViewsWithIds.put(R.id.tvTaskTotal, 27);
        sViewsWithIds.put(R.id.tvUserTotal, 28);
        sViewsWithIds.put(R.id.llBottom, 29);
        sViewsWithIds.put(R.id.btnLogout, 30);
        sViewsWithIds.put(R.id.tvNodata, 31);
    }

    public ActProjectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the highest index in the table, 31 for tvNodata, plus one. The count must cover
        // any index added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActProjectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, bindings[30] becomes btnLogout
        // first, and bindings[0] to bindings[2] become rlAllView, rlItemLoading and rlLoading. The
        // 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[30]
            , (com.zalnovex.view.ClearableEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.zalnovex.view.AutoListView) bindings[7]
            , (com.baidu.mapapi.map.MapView) bindings[15]
            , (android.widget.Button) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            );
        // Slots 0 to 2 are not in sViewsWithIds, so mapBindings placed them by their binding tags.
        // Those tags are cleared once the views are held. Because slot 0 is the root, rlAllView is
        // the layout's outermost view.
        this.rlAllView.setTag(null);
        this.rlItemLoading.setTag(null);
        this.rlLoading.setTag(null);
        // Records this binding on the root view so a later bind call can retrieve it.
        setRootTag(root);
        // Starts with a pending rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    /**
     * Only bit 0 is used, so invalidating sets exactly that bit and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so threads see the same value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings clears the flag. The field starts with
     * all bits set, and invalidateAll sets bit 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout, so every id is accepted and the value is
     * discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so no change notification leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole rebind. Afterwards hasPendingBindings returns false, and no
     * view is changed.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
