/*
 * Fills the views of an ItemAlarmBinding from an AlarmData.Bean. The constructor locates the views
 * into 17 slots and passes them to ItemAlarmBinding. setItem or setVariable stores a bean, raises
 * flag 0x1 and asks for a rebind. executeBindings later copies the bean's name, mac, address and
 * time into four TextViews. invalidateAll uses a separate flag, 0x2, so a full refresh reruns the
 * same text assignments even when no bean has changed.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmData;

public class ItemAlarmBindingImpl extends ItemAlarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 5 to 16 come from ids. Slots 1 to 4 are the TextViews whose text is bound,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvState, 5);
        sViewsWithIds.put(R.id.tvId, 6);
        sViewsWithIds.put(R.id.tv_hour, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.tv_district, 9);
        sViewsWithIds.put(R.id.iv_image, 10);
        sViewsWithIds.put(R.id.iv_type, 11);
        sViewsWithIds.put(R.id.v11, 12);
        sViewsWithIds.put(R.id.v12, 13);
        sViewsWithIds.put(R.id.v21, 14);
        sViewsWithIds.put(R.id.v22, 15);
        sViewsWithIds.put(R.id.btnDeal, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 covers the root, the four bound TextViews and the twelve id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass, not the slots: tvAddres comes from slot 3, tvAlarmType
        // from slot 1, tvLine from slot 2 and tvYmd from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the root and on the four TextViews that executeBindings fills, which
        // are the views not found through the id table.
        this.tvAlarmType.setTag(null);
        this.tvLine.setTag(null);
        this.tvAddres.setTag(null);
        this.tvYmd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh flag and leaves bit 0x1 for item changes; either bit makes
                // executeBindings write all four texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the start, because the field begins with all bits set; after the first
            // executeBindings, it is true only while a flag from setItem or invalidateAll is
            // waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is "item"
        if (1 == variableId) {
            // Id 1 is item. A value that is not an AlarmData.Bean throws ClassCastException here,
            // while null is passed through.
            setItem((AlarmData.Bean) variable);
        }
        else {
            // Unknown ids are rejected with false, and nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AlarmData.Bean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending refresh bit 0x2 instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of property 1 that item changed before the views are rebound.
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
            // Because copying and clearing happen under the lock, a setItem that arrives during
            // this pass sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemMac = null;
        java.lang.String itemAddress = null;
        java.lang.String itemTime = null;
        // Reading mItem once keeps all four texts from the same bean, even if setItem runs
        // meanwhile.
        com.zalnovex.model.AlarmData.Bean item = mItem;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and after setItem alone
        // they are 0x1; since 0x2&0x3 and 0x1&0x3 are both non-zero, the texts are written either
        // way. The identical second check below guards the writes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, all four strings stay null, so the TextViews are cleared
                // rather than skipped.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.mac
                    itemMac = item.getMac();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.time
                    itemTime = item.getTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmType, itemName);
            // The name goes to tvAlarmType, mac to tvLine, address to tvAddres and time to tvYmd;
            // no other TextView is set here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLine, itemMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddres, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYmd, itemTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
