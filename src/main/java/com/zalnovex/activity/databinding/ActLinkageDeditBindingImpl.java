/*
 * Gives ActLinkageDeditBinding its concrete views. mapBindings fills a 17-slot array with the root
 * RelativeLayout at slot 0 and the 16 id-mapped views at slots 1 to 16. The constructor casts each
 * slot into the superclass's alphabetical parameter order. With no variables or observed fields,
 * the rebind cycle only sets and clears a dirty flag.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActLinkageDeditBindingImpl extends ActLinkageDeditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers are what the constructor's bindings[n] reads refer to. Adding a view
     * needs an entry here, a larger array size and a matching cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tag1, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.tvTask, 4);
        sViewsWithIds.put(R.id.rlCondition, 5);
        sViewsWithIds.put(R.id.tag2, 6);
        sViewsWithIds.put(R.id.btnAllTask, 7);
        sViewsWithIds.put(R.id.btnOneTask, 8);
        sViewsWithIds.put(R.id.lvCondition, 9);
        sViewsWithIds.put(R.id.btnAddCondition, 10);
        sViewsWithIds.put(R.id.lvTask, 11);
        sViewsWithIds.put(R.id.btnAddTask, 12);
        sViewsWithIds.put(R.id.tag3, 13);
        sViewsWithIds.put(R.id.tvTime, 14);
        sViewsWithIds.put(R.id.tag4, 15);
        sViewsWithIds.put(R.id.rlAdd, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActLinkageDeditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActLinkageDeditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[7]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (com.zalnovex.view.CustomListView) bindings[9]
            , (com.zalnovex.view.CustomListView) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag records this binding on the root view so it
        // can be found from that view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the field initializer has set all bits, so the constructor leaves the
                // flag at 1 until the first executeBindings.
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
        // Nothing is stored; every id is reported as set.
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
            // With no expressions to evaluate, clearing the flag is the whole rebind, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
