/*
 * Declares the binding type for the item_realloop_znsb layout, with public TextView fields tag1,
 * tvUnit and tvValue and a bindable RealLoopData item held in mItem. Its inflate and bind
 * overloads pass the layout resource to ViewDataBinding, which builds the concrete binding, and
 * return it cast to this type.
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

public abstract class ItemRealloopZnsbBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Written only by the subclass's setItem; getItem returns it as stored, null until an item is
   * set.
   */
  @Bindable
  protected RealLoopData mItem;

  protected ItemRealloopZnsbBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemRealloopZnsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopZnsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRealloopZnsbBinding>inflateInternal(inflater, R.layout.item_realloop_znsb, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealloopZnsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopZnsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the root is null and attachToRoot is false, so the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ItemRealloopZnsbBinding>inflateInternal(inflater, R.layout.item_realloop_znsb, null, false, component);
  }

  public static ItemRealloopZnsbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealloopZnsbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from item_realloop_znsb.
    return (ItemRealloopZnsbBinding)bind(component, view, R.layout.item_realloop_znsb);
  }
}
