/*
 * Declares the binding type for the item_realloop_ywqt row layout: three public TextView fields
 * that the subclass constructor fills, and a bindable RealLoopData item that subclasses store in
 * mItem. Its static inflate and bind methods go through ViewDataBinding, which builds the concrete
 * binding for that layout resource and returns it cast to this type.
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

public abstract class ItemRealloopYwqtBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Written only by a subclass's setItem; getItem returns it as stored, null until an item is set.
   */
  @Bindable
  protected RealLoopData mItem;

  protected ItemRealloopYwqtBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemRealloopYwqtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopYwqtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRealloopYwqtBinding>inflateInternal(inflater, R.layout.item_realloop_ywqt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealloopYwqtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopYwqtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: the root is null and attachToRoot is false, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ItemRealloopYwqtBinding>inflateInternal(inflater, R.layout.item_realloop_ywqt, null, false, component);
  }

  public static ItemRealloopYwqtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealloopYwqtBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_realloop_ywqt; the cast depends on the view
    // coming from that layout.
    return (ItemRealloopYwqtBinding)bind(component, view, R.layout.item_realloop_ywqt);
  }
}
