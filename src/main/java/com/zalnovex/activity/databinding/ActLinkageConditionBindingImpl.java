/*
 * Gives ActLinkageConditionBinding its concrete views. mapBindings walks the inflated tree and
 * fills a 32-slot array: slot 0 holds the root RelativeLayout, and slots 1 to 31 hold the views
 * listed in sViewsWithIds. The constructor casts each slot and passes it to the superclass. The
 * binding has no variables and observes no fields, so its rebind cycle only tracks a dirty flag:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActLinkageConditionBindingImpl extends ActLinkageConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and the constructor's bindings[n] reads
     * depend on these numbers. A new view needs an entry here, a larger array size and a matching
     * cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMac, 2);
        sViewsWithIds.put(R.id.ivJt, 3);
        sViewsWithIds.put(R.id.rlAddr, 4);
        sViewsWithIds.put(R.id.tvLine, 5);
        sViewsWithIds.put(R.id.tag2, 6);
        sViewsWithIds.put(R.id.tvExecution, 7);
        sViewsWithIds.put(R.id.llExecution, 8);
        sViewsWithIds.put(R.id.rlType, 9);
        sViewsWithIds.put(R.id.tvType, 10);
        sViewsWithIds.put(R.id.tag1, 11);
        sViewsWithIds.put(R.id.rlEvaluate, 12);
        sViewsWithIds.put(R.id.tvEvaluate, 13);
        sViewsWithIds.put(R.id.tag3, 14);
        sViewsWithIds.put(R.id.rlContrast, 15);
        // Slots 16 to 18 are the three SleTextButtons. They reach the superclass in the order 18,
        // 16, 17, which follows its parameter order rather than slot order.
        sViewsWithIds.put(R.id.btnSmall, 16);
        sViewsWithIds.put(R.id.btnWait, 17);
        sViewsWithIds.put(R.id.btnBig, 18);
        sViewsWithIds.put(R.id.rlZxAddr, 19);
        sViewsWithIds.put(R.id.tvZxAddr, 20);
        sViewsWithIds.put(R.id.tag7, 21);
        sViewsWithIds.put(R.id.rlAction, 22);
        sViewsWithIds.put(R.id.tvAction, 23);
        sViewsWithIds.put(R.id.tag6, 24);
        sViewsWithIds.put(R.id.rlValue, 25);
        sViewsWithIds.put(R.id.tvValueTag, 26);
        sViewsWithIds.put(R.id.etValue, 27);
        sViewsWithIds.put(R.id.rlAlarmType, 28);
        sViewsWithIds.put(R.id.tvAlarmType, 29);
        sViewsWithIds.put(R.id.tag8, 30);
        sViewsWithIds.put(R.id.rlAdd, 31);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActLinkageConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the highest slot, 31, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActLinkageConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[18]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[16]
            , (com.freddy.silhouette.widget.button.SleTextButton) bindings[17]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root so
        // it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so the constructor
        // leaves it at 1 and requests the first rebind.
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
            // Any nonzero value counts as pending. After construction the flag is 1 until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, so every id, known or not, is reported as set and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever schedules a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind. There are no binding expressions, so the views
        // keep whatever the layout and callers gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
