/*
 * Locates the seven views of R.layout.act_topology into a 7-slot array and passes them, cast to
 * their types, to ActTopologyBinding's constructor. Only slot 0, the SlidingUpPanelLayout root, is
 * found through its tag; the other six come from the id table. The layout binds nothing, so
 * mDirtyFlags is the only state. invalidateAll sets it and executeBindings clears it, both under
 * synchronized(this).
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActTopologyBindingImpl extends ActTopologyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices run from 1 to 6, which fits the array size 7 passed to mapBindings. For example,
        // R.id.ivImg lands in slot 1 and becomes ivImg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.stbUpload, 2);
        sViewsWithIds.put(R.id.sllBottom, 3);
        sViewsWithIds.put(R.id.vExpand, 4);
        sViewsWithIds.put(R.id.edSearch, 5);
        sViewsWithIds.put(R.id.rvList, 6);
    }

    public ActTopologyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActTopologyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalnovex.view.ClearableEditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.zalnovex.view.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clears the root's tag once the view has been found, then links the binding to root and
        // requests the first rebind.
        this.mLayout.setTag(null);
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
        // No variables exist in this layout; every id is reported as handled and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
