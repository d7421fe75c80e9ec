/*
 * Concrete binding for the switch layout. mapBindings walks the root once and fills a 20-slot
 * array, and the constructor hands those slots to the parent in field order while keeping the root
 * RelativeLayout privately as mboundView0. Like its siblings it has no variables or observed
 * fields, so its rebind cycle only moves mDirtyFlags between 0x1, set by invalidateAll, and 0, set
 * by executeBindings. The flag initializer runs after the super call, and the constructor ends
 * with invalidateAll to schedule the first pass.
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

public class ActSwitchBindingImpl extends ActSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The table starts at slot 2: slot 0 is the root and slot 1 is rlLoading, which the
    // constructor reads without an id entry here.
    sViewsWithIds.put(R.id.llRefresh, 2);
    sViewsWithIds.put(R.id.btnRefresh, 3);
    sViewsWithIds.put(R.id.ibLimit, 4);
    sViewsWithIds.put(R.id.llBottom, 5);
    sViewsWithIds.put(R.id.tvLineName, 6);
    sViewsWithIds.put(R.id.lineView, 7);
    sViewsWithIds.put(R.id.btnOnOff, 8);
    sViewsWithIds.put(R.id.btnLock, 9);
    sViewsWithIds.put(R.id.tvSwitch, 10);
    sViewsWithIds.put(R.id.llAld, 11);
    sViewsWithIds.put(R.id.tvAld, 12);
    sViewsWithIds.put(R.id.tvAt, 13);
    sViewsWithIds.put(R.id.tvAtUnit, 14);
    sViewsWithIds.put(R.id.tvAa, 15);
    sViewsWithIds.put(R.id.tvAv, 16);
    sViewsWithIds.put(R.id.tvAp, 17);
    sViewsWithIds.put(R.id.rvList, 18);
    sViewsWithIds.put(R.id.llNoneMac, 19);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActSwitchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 covers slots 0 to 19, the highest being llNoneMac.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[8]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[4]
        , (android.view.View) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // The parent exposes no field for the root, so it is kept here from slot 0.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the plain view tags of the root and rlLoading once mapping is done; setRootTag then
    // records this binding on the root.
    this.mboundView0.setTag(null);
    this.rlLoading.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules the first executeBindings.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor declared 0 local fields, so no field changes are watched and none trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
