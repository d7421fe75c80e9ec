/*
 * Fills EleDetailsCellBinding from an inflated ele_details_cell tree. mapBindings walks the tree
 * once and drops each view listed in the id table into its numbered slot, and the private
 * constructor casts those slots into the superclass fields. The root LinearLayout takes slot 0 and
 * is kept privately. With no variables, executeBindings only clears the dirty flag, so
 * invalidating and rebinding never changes a view.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class EleDetailsCellBindingImpl extends EleDetailsCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers 1 to 14 are slots in the bindings array, not view ids, and the constructor casts
        // below must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvState, 3);
        sViewsWithIds.put(R.id.tvMac, 4);
        sViewsWithIds.put(R.id.tvThisMonth, 5);
        sViewsWithIds.put(R.id.tvLastMonth, 6);
        sViewsWithIds.put(R.id.tvContrast, 7);
        sViewsWithIds.put(R.id.ivContrast, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.device, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.phone, 12);
        sViewsWithIds.put(R.id.number, 13);
        sViewsWithIds.put(R.id.state, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EleDetailsCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 covers the 14 numbered views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EleDetailsCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump around because arguments go in field order: address comes first and
        // sits in slot 11, and device, second, sits in slot 10, matching the table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root before setRootTag ties this binding to the root view, so the
        // binding can be found from that view later.
        this.mboundView0.setTag(null);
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
            // Stays true from construction until executeBindings resets mDirtyFlags to 0, because
            // invalidateAll leaves bit 0 set.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
