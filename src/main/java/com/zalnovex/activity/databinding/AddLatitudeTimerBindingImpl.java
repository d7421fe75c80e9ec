/*
 * Connects the add_latitude_timer view tree to the fields of AddLatitudeTimerBinding. The static
 * table places sixteen view ids in slots 1 to 16. mapBindings fills a 17-slot array with the root
 * in slot 0, and the private constructor casts the slots into the parent constructor's arguments.
 * The root RelativeLayout is kept privately as mboundView0. No variables or expressions are bound,
 * so the rebind methods only set and clear mDirtyFlags and never touch a view.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class AddLatitudeTimerBindingImpl extends AddLatitudeTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of views in the layout. The trigger group (llTrigger, btnSunrise,
        // btnSunset, ivSetLatitude) takes 4 to 7, the time group takes 8 to 11, the action group
        // 12 to 14, and tvRepeat and rlLoading take 15 and 16.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMac, 2);
        sViewsWithIds.put(R.id.tvAddr, 3);
        sViewsWithIds.put(R.id.llTrigger, 4);
        sViewsWithIds.put(R.id.btnSunrise, 5);
        sViewsWithIds.put(R.id.btnSunset, 6);
        sViewsWithIds.put(R.id.ivSetLatitude, 7);
        sViewsWithIds.put(R.id.llTime, 8);
        sViewsWithIds.put(R.id.btnAdvance, 9);
        sViewsWithIds.put(R.id.btnPostpone, 10);
        sViewsWithIds.put(R.id.etTriggerTimer, 11);
        sViewsWithIds.put(R.id.llAction, 12);
        sViewsWithIds.put(R.id.btnHe, 13);
        sViewsWithIds.put(R.id.btnFen, 14);
        sViewsWithIds.put(R.id.tvRepeat, 15);
        sViewsWithIds.put(R.id.rlLoading, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AddLatitudeTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Creates 17 slots: the root plus sixteen ids. This count has to grow if a view is added
        // to the table. sIncludes is null because no other layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AddLatitudeTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameters. btnAdvance reads slot 9,
        // btnFen 14 and btnHe 13, and tvTitle, the last argument, reads slot 1. Each cast must
        // match the view's class in the layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        // The root RelativeLayout has no id in the table, so it is kept only here. Its tag is
        // cleared, and setRootTag stores this binding on root so bind(root) can find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending once construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole layout as dirty. requestRebind schedules executeBindings
                // instead of running it immediately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock. The result is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. The method returns true for every id and stores
        // nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this method never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes the flags under the same lock invalidateAll uses, so hasPendingBindings
            // returns false afterwards. No view is bound to an expression, so there is nothing
            // else to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
