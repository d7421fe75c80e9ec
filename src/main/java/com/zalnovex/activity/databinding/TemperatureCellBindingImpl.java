/*
 * Implements the temperature_cell binding. It maps the row into ten slots and binds only the
 * address TextView, to the item's address, while the other views are just exposed. Two dirty bits
 * track the state: 0x1 when the item changes and 0x2 for a full invalidation. executeBindings
 * takes both bits under the lock and then writes the text when either bit is set.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmOfTime;

public class TemperatureCellBindingImpl extends TemperatureCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the address view, has no entry in this table. It is located through its binding
        // tag, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tig, 2);
        sViewsWithIds.put(R.id.history, 3);
        sViewsWithIds.put(R.id.number1, 4);
        sViewsWithIds.put(R.id.number1_unit, 5);
        sViewsWithIds.put(R.id.number2, 6);
        sViewsWithIds.put(R.id.number2_unit, 7);
        sViewsWithIds.put(R.id.number3, 8);
        sViewsWithIds.put(R.id.number3_unit, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // runtime flags
    private long mDirtyFlags = -1L;

    public TemperatureCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine views of the cell.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TemperatureCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageButton) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[2]
            );
        // Clears the binding marker tag that mapBindings used to find the address view.
        this.address.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls inside the 0x3 mask in executeBindings,
                // so the first pass always writes the address.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 is the item variable. Any other id returns false so the caller knows the value was
        // not taken.
        if (1 == variableId) {
            setItem((AlarmOfTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item first, then sets bit 0x1, notifies listeners of property 1 and schedules a
     * rebind. Several calls before a frame therefore collapse into one pass.
     */
    public void setItem(@Nullable AlarmOfTime Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset atomically. A setItem arriving during the pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlarmOfTime item = mItem;
        String itemAddress = null;

        // Runs when the item changed or everything was invalidated. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2 is not 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemAddress null, and that null is what reaches the adapter
                // below.
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.address, itemAddress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
