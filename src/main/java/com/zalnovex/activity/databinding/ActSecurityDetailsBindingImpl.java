/*
 * Concrete binding for the security details layout. Its constructor walks the root view once with
 * mapBindings, collecting 15 views into an array, then passes the array slots to the parent in the
 * parent's parameter order. With no variables and no observed fields, the rebind cycle only moves
 * mDirtyFlags: invalidateAll sets it to 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. The flag's all-ones initializer runs after the
 * super call, and the constructor's final invalidateAll narrows it to 0x1.
 */
package com.zalnovex.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActSecurityDetailsBindingImpl extends ActSecurityDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot; slot 0 is left out because mapBindings fills it with the
    // root, here llAllView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.tvDate, 3);
    sViewsWithIds.put(R.id.ivDate, 4);
    sViewsWithIds.put(R.id.dateTime, 5);
    sViewsWithIds.put(R.id.content, 6);
    sViewsWithIds.put(R.id.listHeader, 7);
    sViewsWithIds.put(R.id.llAlarm, 8);
    sViewsWithIds.put(R.id.tvAlarm, 9);
    sViewsWithIds.put(R.id.ivAlarm, 10);
    sViewsWithIds.put(R.id.tv_linealar, 11);
    sViewsWithIds.put(R.id.llState, 12);
    sViewsWithIds.put(R.id.tvState, 13);
    sViewsWithIds.put(R.id.ivState, 14);
  }

  public ActSecurityDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is one more than the highest slot in sViewsWithIds (14 for ivState), giving slots 0 to
    // 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActSecurityDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must match the parent constructor: content comes first, so it receives
    // bindings[6], the slot mapped from R.id.content.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        );
    this.llAllView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags happens under this object's lock.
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
    // No variable fields exist here, so nothing is stored and every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions write to views, so executing the bindings only marks them clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
