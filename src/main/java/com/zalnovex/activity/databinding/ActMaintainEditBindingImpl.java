/*
 * Creates the concrete binding for act_maintain_edit: one walk over the inflated tree fills a
 * 24-slot array, and the private constructor hands those slots to the parent in its parameter
 * order. Slots 2 to 23 are located through the static id table. Slot 1 becomes the loading layout,
 * and slot 0, the root, is kept in a private field because the parent exposes none for it. With no
 * variables or expressions in the layout, the dirty flag only tracks whether a rebind is pending
 * between invalidateAll and executeBindings.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActMaintainEditBindingImpl extends ActMaintainEditBinding {

    /**
     * Null because no included binding layouts exist here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; any change here must be matched in the casts of the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlGdh, 2);
        sViewsWithIds.put(R.id.tv0, 3);
        sViewsWithIds.put(R.id.tvAlarmId, 4);
        sViewsWithIds.put(R.id.rlProject, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tvProjectName, 7);
        sViewsWithIds.put(R.id.ibProject, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.ibMac, 10);
        sViewsWithIds.put(R.id.tvMac, 11);
        sViewsWithIds.put(R.id.tv4, 12);
        sViewsWithIds.put(R.id.tvMacName, 13);
        sViewsWithIds.put(R.id.tv3, 14);
        sViewsWithIds.put(R.id.tvTime, 15);
        sViewsWithIds.put(R.id.ibTime, 16);
        sViewsWithIds.put(R.id.etGznr, 17);
        sViewsWithIds.put(R.id.etWbnr, 18);
        sViewsWithIds.put(R.id.etCljg, 19);
        sViewsWithIds.put(R.id.etYjjy, 20);
        sViewsWithIds.put(R.id.ivWbAfter, 21);
        sViewsWithIds.put(R.id.ivWbFront, 22);
        sViewsWithIds.put(R.id.rlAdd, 23);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActMaintainEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, one past the highest slot, 23, which holds rlAdd.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActMaintainEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's parameter order. For example, etCljg comes first and is
        // read from slot 19 because R.id.etCljg maps to 19. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // The root sits in slot 0 but has no public field in the parent, so it is kept here so its
        // tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and the loading layout are matched by tag, not by id, so both tags are reset
        // after lookup.
        this.mboundView0.setTag(null);
        this.rlLoading.setTag(null);
        // Records this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // Overrides the all-ones field initializer with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is touched only under this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, for example 1 right after construction, means a rebind has been requested
            // but executeBindings has not cleared it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so each change notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
