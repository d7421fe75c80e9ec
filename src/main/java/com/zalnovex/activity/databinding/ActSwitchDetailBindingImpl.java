/*
 * Concrete binding for the switch detail layout. mapBindings fills a 7-slot array from the root;
 * the constructor passes slots 1 to 6 to the parent and keeps slot 0, the root RelativeLayout, as
 * mboundView0. With no variables or observed fields, the rebind cycle only sets mDirtyFlags to 0x1
 * in invalidateAll and back to 0 in executeBindings, and hasPendingBindings reports whether it is
 * nonzero.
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

public class ActSwitchDetailBindingImpl extends ActSwitchDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Starts at slot 2; slot 0 is the root and slot 1 is rlLoading, and neither is listed here.
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.limitList, 3);
    sViewsWithIds.put(R.id.timeView, 4);
    sViewsWithIds.put(R.id.listView, 5);
    sViewsWithIds.put(R.id.nameView, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActSwitchDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 covers slots 0 to 6, the highest being nameView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActSwitchDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zalnovex.view.CustomListView) bindings[3]
        , (com.zalnovex.view.CustomListView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the plain tags on the root and rlLoading; setRootTag then records this binding on the
    // root.
    this.mboundView0.setTag(null);
    this.rlLoading.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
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
