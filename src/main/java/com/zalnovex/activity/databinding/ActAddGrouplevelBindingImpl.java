/*
 * Creates the concrete ActAddGrouplevelBinding by mapping the inflated tree into an array of 17
 * slots. sViewsWithIds assigns each listed id a slot, and the root RelativeLayout occupies slot 0.
 * The private constructor casts the slots into the parent's parameter order. No variables or
 * observed fields exist, so the dirty flag only notes a pending rebind, and executeBindings clears
 * it under the instance lock.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActAddGrouplevelBindingImpl extends ActAddGrouplevelBinding {

    /**
     * Null because the layout pulls in no included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot index; indices begin at 1 since the root sits at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tag1, 2);
        sViewsWithIds.put(R.id.etGroupName, 3);
        sViewsWithIds.put(R.id.tag2, 4);
        sViewsWithIds.put(R.id.tvDevices, 5);
        sViewsWithIds.put(R.id.tag3, 6);
        sViewsWithIds.put(R.id.etArea, 7);
        sViewsWithIds.put(R.id.tag4, 8);
        sViewsWithIds.put(R.id.etNumber, 9);
        sViewsWithIds.put(R.id.tag5, 10);
        sViewsWithIds.put(R.id.etLongitude, 11);
        sViewsWithIds.put(R.id.tag6, 12);
        sViewsWithIds.put(R.id.etLatitude, 13);
        sViewsWithIds.put(R.id.rvDevice, 14);
        sViewsWithIds.put(R.id.llBottom, 15);
        sViewsWithIds.put(R.id.btnSave, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 17 is the root plus 16 ids, so adding an id requires changing this count and the casts
     * together.
     */
    public ActAddGrouplevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActAddGrouplevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in field order, not slot order. btnSave is the first argument yet comes
        // from slot 16, the slot R.id.btnSave received. The leading 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's tag once it has been mapped into slot 0.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view through the base class before requesting the
        // first rebind.
        setRootTag(root);
        // Forces an initial executeBindings pass to be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is meaningful here. Because the field starts as all ones, a pending
                // rebind is reported even before this runs.
                mDirtyFlags = 0x1L;
        }
        // Hands scheduling of executeBindings to the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag, whatever its bits, means a rebind is pending.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
