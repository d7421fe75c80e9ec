/*
 * Concrete binding for the linkage-execution layout. mapBindings places the root and twenty views
 * with ids into a 21-slot array, and the private constructor casts each slot to its widget type
 * and passes it to ActLinkageExecutionBinding. A dirty-flag long records whether a rebind is
 * pending. The binding holds no variables or observable fields, so executeBindings has nothing to
 * write and only clears the flags.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActLinkageExecutionBindingImpl extends ActLinkageExecutionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the bindings array; slot 0 is kept for the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.llAllView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llExecution, 3);
        sViewsWithIds.put(R.id.rlAction, 4);
        sViewsWithIds.put(R.id.btnMacFen, 5);
        sViewsWithIds.put(R.id.btnMacHe, 6);
        sViewsWithIds.put(R.id.btnMacNo, 7);
        sViewsWithIds.put(R.id.rlAddr, 8);
        sViewsWithIds.put(R.id.ivJt, 9);
        sViewsWithIds.put(R.id.tag2, 10);
        sViewsWithIds.put(R.id.tvAddr, 11);
        sViewsWithIds.put(R.id.tvMac, 12);
        sViewsWithIds.put(R.id.rlAlarm, 13);
        sViewsWithIds.put(R.id.btnNo, 14);
        sViewsWithIds.put(R.id.btnYes, 15);
        sViewsWithIds.put(R.id.rlAlarmType, 16);
        sViewsWithIds.put(R.id.tag8, 17);
        sViewsWithIds.put(R.id.tvAlarmType, 18);
        sViewsWithIds.put(R.id.tvExecution, 19);
        sViewsWithIds.put(R.id.rlAdd, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActLinkageExecutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: the root plus the twenty ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActLinkageExecutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The five
        // SleTextButtons from slots 5, 6, 7, 14 and 15 come first, and tvTitle from slot 2 comes
        // last. Each cast must match the widget type in the layout.
        super(bindingComponent, root, 0
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[5]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[6]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[7]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[14]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags makes hasPendingBindings return false: the constructor sets 1, and
            // this sets 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
