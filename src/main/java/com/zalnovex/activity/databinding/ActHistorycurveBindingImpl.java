/*
 * Concrete binding for act_historycurve that joins the outer layout with four nested inc_curve_1
 * bindings. Static tables tell mapBindings which slots of a 20-slot array hold included bindings
 * and which hold views found by id. The constructor casts those slots into the superclass fields,
 * registers the nested bindings as contained and schedules a rebind. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * inCat1 through inCat4. onFieldChange maps a change in a nested binding to one bit of
 * mDirtyFlags.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalnovex.activity.R;

public class ActHistorycurveBindingImpl extends ActHistorycurveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 20 matches the slot count later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view in slot 1 (rlChart1) contains one include of inc_curve_1, whose binding goes to
        // slot 6. Slots 2, 3 and 4 likewise contain the includes bound to slots 7, 8 and 9.
        sIncludes.setIncludes(1, 
            new String[] {"inc_curve_1"},
            new int[] {6},
            new int[] {R.layout.inc_curve_1});
        sIncludes.setIncludes(2, 
            new String[] {"inc_curve_1"},
            new int[] {7},
            new int[] {R.layout.inc_curve_1});
        sIncludes.setIncludes(3, 
            new String[] {"inc_curve_1"},
            new int[] {8},
            new int[] {R.layout.inc_curve_1});
        sIncludes.setIncludes(4, 
            new String[] {"inc_curve_1"},
            new int[] {9},
            new int[] {R.layout.inc_curve_1});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 10 through 19, after the include slots. Slots 0 through 5
        // (the root, the four chart containers and rlLoading) are found by their binding tags.
        sViewsWithIds.put(R.id.llPop, 10);
        sViewsWithIds.put(R.id.rlLine, 11);
        sViewsWithIds.put(R.id.tvLine, 12);
        sViewsWithIds.put(R.id.ivLine, 13);
        sViewsWithIds.put(R.id.tvDate, 14);
        sViewsWithIds.put(R.id.scroll, 15);
        sViewsWithIds.put(R.id.llLoading1, 16);
        sViewsWithIds.put(R.id.llLoading2, 17);
        sViewsWithIds.put(R.id.llLoading3, 18);
        sViewsWithIds.put(R.id.llLoading4, 19);
    }

    public ActHistorycurveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActHistorycurveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observed local field per nested binding, with local field ids 0
        // through 3.
        super(bindingComponent, root, 4
            , (com.zalnovex.activity.databinding.IncCurve1Binding) bindings[6]
            , (com.zalnovex.activity.databinding.IncCurve1Binding) bindings[7]
            , (com.zalnovex.activity.databinding.IncCurve1Binding) bindings[8]
            , (com.zalnovex.activity.databinding.IncCurve1Binding) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Makes this binding the container of each nested one, so a rebind that a nested binding
        // requests goes through this binding.
        setContainedBinding(this.inCat1);
        setContainedBinding(this.inCat2);
        setContainedBinding(this.inCat3);
        setContainedBinding(this.inCat4);
        // Clears the binding tags the layout put on the root and on slots 1 through 5.
        this.llAllView.setTag(null);
        this.rlChart1.setTag(null);
        this.rlChart2.setTag(null);
        this.rlChart3.setTag(null);
        this.rlChart4.setTag(null);
        this.rlLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit reserved for whole-binding invalidation, apart from the
                // per-include bits 0x1 through 0x8.
                mDirtyFlags = 0x10L;
        }
        // Each nested binding is invalidated as well, so the coming pass rebinds it along with
        // this one.
        inCat1.invalidateAll();
        inCat2.invalidateAll();
        inCat3.invalidateAll();
        inCat4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding can be dirty while this one is clean, so each is checked after the
        // local flags; the first dirty one ends the search.
        if (inCat1.hasPendingBindings()) {
            return true;
        }
        if (inCat2.hasPendingBindings()) {
            return true;
        }
        if (inCat3.hasPendingBindings()) {
            return true;
        }
        if (inCat4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to every nested binding so that all five share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        inCat1.setLifecycleOwner(lifecycleOwner);
        inCat2.setLifecycleOwner(lifecycleOwner);
        inCat3.setLifecycleOwner(lifecycleOwner);
        inCat4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids run in reverse include order: 0 is inCat4 and 3 is inCat1. Any other id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInCat4((com.zalnovex.activity.databinding.IncCurve1Binding) object, fieldId);
            case 1 :
                return onChangeInCat3((com.zalnovex.activity.databinding.IncCurve1Binding) object, fieldId);
            case 2 :
                return onChangeInCat2((com.zalnovex.activity.databinding.IncCurve1Binding) object, fieldId);
            case 3 :
                return onChangeInCat1((com.zalnovex.activity.databinding.IncCurve1Binding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeInCat4(com.zalnovex.activity.databinding.IncCurve1Binding InCat4, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a change reported for inCat4 with fieldId 0 sets bit 0x1, so
                    // hasPendingBindings then returns true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInCat3(com.zalnovex.activity.databinding.IncCurve1Binding InCat3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInCat2(com.zalnovex.activity.databinding.IncCurve1Binding InCat2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInCat1(com.zalnovex.activity.databinding.IncCurve1Binding InCat1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // inCat1 owns the highest per-include bit, 0x8, matching local field id 3.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the nested bindings run, so a change
            // reported during the pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work within this pass, in order
        // inCat1 to inCat4.
        executeBindingsOn(inCat1);
        executeBindingsOn(inCat2);
        executeBindingsOn(inCat3);
        executeBindingsOn(inCat4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): InCat4
        flag 1 (0x2L): InCat3
        flag 2 (0x4L): InCat2
        flag 3 (0x8L): InCat1
        flag 4 (0x10L): null
    flag mapping end*/
}
