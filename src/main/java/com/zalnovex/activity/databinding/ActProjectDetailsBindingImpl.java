/*
 * Concrete binding for act_project_details that finds its views once and has no data variables or
 * expressions. A static table maps each view id to a slot index. mapBindings walks the root view
 * and fills an array of 36 slots, and the private constructor casts each slot to the type the
 * parent constructor expects. The dirty-flag methods follow the rebind protocol of
 * ViewDataBinding, but executeBindings only clears the flag because nothing reads data into the
 * views.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActProjectDetailsBindingImpl extends ActProjectDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the numbering
     * starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts need their own bindings, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.title maps to 1, so mapBindings stores that TextView in bindings[1], and
        // the constructor passes bindings[1] as the title argument.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.llMap, 6);
        sViewsWithIds.put(R.id.tvAddres, 7);
        sViewsWithIds.put(R.id.mapView, 8);
        sViewsWithIds.put(R.id.tv_sbgk, 9);
        sViewsWithIds.put(R.id.gvList, 10);
        sViewsWithIds.put(R.id.tvTig1, 11);
        sViewsWithIds.put(R.id.tv_device_total1, 12);
        sViewsWithIds.put(R.id.tvTig2, 13);
        sViewsWithIds.put(R.id.tv_device_number1, 14);
        sViewsWithIds.put(R.id.tvTig3, 15);
        sViewsWithIds.put(R.id.tv_online_rate1, 16);
        sViewsWithIds.put(R.id.rvTag1, 17);
        sViewsWithIds.put(R.id.tv_lines, 18);
        sViewsWithIds.put(R.id.pbLine, 19);
        sViewsWithIds.put(R.id.llAddr, 20);
        sViewsWithIds.put(R.id.llAddrTotal, 21);
        sViewsWithIds.put(R.id.tvAddrTotal, 22);
        sViewsWithIds.put(R.id.llOnlineAddr, 23);
        sViewsWithIds.put(R.id.tvOnlineAddr, 24);
        sViewsWithIds.put(R.id.llOfflineAddr, 25);
        sViewsWithIds.put(R.id.tvOfflineAddr, 26);
        sViewsWithIds.put(R.id.llAlarm, 27);
        sViewsWithIds.put(R.id.tvFmTitle, 28);
        sViewsWithIds.put(R.id.vpBelow, 29);
        sViewsWithIds.put(R.id.dotBelow1, 30);
        sViewsWithIds.put(R.id.dotBelow2, 31);
        sViewsWithIds.put(R.id.dotBelow3, 32);
        sViewsWithIds.put(R.id.dotBelow4, 33);
        sViewsWithIds.put(R.id.bottom, 34);
        sViewsWithIds.put(R.id.rlLoading, 35);
    }
    /**
     * The root RelativeLayout from slot 0. The parent class has no public field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 36 is the highest index in sViewsWithIds, 35 for rlLoading, plus one for slot 0. Adding an
     * id'd view needs both a new map entry and a count that covers its index.
     */
    public ActProjectDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActProjectDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, bindings[34]
        // is bottom and bindings[30] to bindings[33] are the four dots. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (com.zalnovex.view.CustomGridView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (com.baidu.mapapi.map.MapView) bindings[8]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.zalnovex.view.ConflictScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[29]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is reset to null once the root has been captured. setRootTag then records
        // this binding on the root view so bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag this binding uses. requestRebind then asks ViewDataBinding to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The binding's own lock guards mDirtyFlags, so invalidateAll, hasPendingBindings and
        // executeBindings see a consistent value across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs. The flag starts with every bit
     * set, and invalidateAll leaves bit 0 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no layout variables, so the id and the value are ignored and true is returned for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observed fields, no field change can cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0, which makes hasPendingBindings return false. No view is written.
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
