/*
 * Builds the concrete ActAddGroupBinding by walking the inflated view tree once and placing each
 * view with a listed id into a slot of an array. The static table sViewsWithIds decides which slot
 * each id lands in. The private constructor then casts those slots back into the parent's field
 * order, and the root RelativeLayout takes slot 0. No variables or observed fields exist, so
 * mDirtyFlags only records that a rebind was requested, and executeBindings just clears it under
 * the instance lock.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActAddGroupBindingImpl extends ActAddGroupBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots; slots start at 1 because slot 0 holds the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvGroupList, 1);
        sViewsWithIds.put(R.id.rvOneGroupList, 2);
        sViewsWithIds.put(R.id.stvContent, 3);
        sViewsWithIds.put(R.id.tvTag1, 4);
        sViewsWithIds.put(R.id.etGroupName, 5);
        sViewsWithIds.put(R.id.tvTagSb, 6);
        sViewsWithIds.put(R.id.tvDevices, 7);
        sViewsWithIds.put(R.id.ivTag, 8);
        sViewsWithIds.put(R.id.tvTag2, 9);
        sViewsWithIds.put(R.id.etArea, 10);
        sViewsWithIds.put(R.id.tvTag3, 11);
        sViewsWithIds.put(R.id.etNumber, 12);
        sViewsWithIds.put(R.id.tvTag4, 13);
        sViewsWithIds.put(R.id.etLongitude, 14);
        sViewsWithIds.put(R.id.tvTag5, 15);
        sViewsWithIds.put(R.id.etLatitude, 16);
        sViewsWithIds.put(R.id.tvArea, 17);
        sViewsWithIds.put(R.id.rvArea, 18);
        sViewsWithIds.put(R.id.tvDevice, 19);
        sViewsWithIds.put(R.id.rvDevice, 20);
        sViewsWithIds.put(R.id.llBottom, 21);
        sViewsWithIds.put(R.id.stbOneThisLevel, 22);
        sViewsWithIds.put(R.id.stbThisLevel, 23);
        sViewsWithIds.put(R.id.stbNextLevel, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The 25 slots are the root plus the 24 ids above. Adding an id to the table means raising
     * this count and extending the casts below to match.
     */
    public ActAddGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActAddGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: etArea comes first and is
        // read from slot 10, the slot R.id.etArea was given. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[24]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[22]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[23]
            , (com.zalnovex.view.TopScrollView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag now that the view has been mapped into slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view through the base class before the first rebind is
        // requested.
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts with every bit set, so hasPendingBindings
                // already reports true before this call.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id, yet there is no field to store the value in, so it is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * The observed-field count is 0, so no change notification ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to evaluate, the only work is resetting the flag so hasPendingBindings turns
     * false.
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
