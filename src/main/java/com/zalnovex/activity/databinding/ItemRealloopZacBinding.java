/*
 * Declares the binding type for the item_realloop_zac layout: public TextView fields tag1, tvUnit
 * and tvValue, filled through the protected constructor, and a bindable RealLoopData item held in
 * mItem. The static inflate and bind overloads hand the layout resource to ViewDataBinding, which
 * creates the concrete binding, and cast the result to this type.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.RealLoopData;

public abstract class ItemRealloopZacBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Set by the subclass's setItem; getItem returns it unchanged, null until an item is set.
   */
  @Bindable
  protected RealLoopData mItem;

  protected ItemRealloopZacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tag1, TextView tvUnit, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag1 = tag1;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  public abstract void setItem(@Nullable RealLoopData item);

  @Nullable
  public RealLoopData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRealloopZacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil and delegates to the overload
    // that takes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopZacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRealloopZacBinding>inflateInternal(inflater, R.layout.item_realloop_zac, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealloopZacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopZacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemRealloopZacBinding>inflateInternal(inflater, R.layout.item_realloop_zac, null, false, component);
  }

  public static ItemRealloopZacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealloopZacBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_realloop_zac.
    return (ItemRealloopZacBinding)bind(component, view, R.layout.item_realloop_zac);
  }
}
