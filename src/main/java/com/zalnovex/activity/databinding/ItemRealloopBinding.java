/*
 * Holds five views of the item_realloop layout, one image and four text views, and provides the
 * inflate and bind entry points that create a binding for it. It declares no bindable variable, so
 * the class itself writes nothing into these views; their content has to be set through the public
 * fields. Each inflate overload without a component passes the default DataBindingComponent to a
 * deprecated overload. The deprecated overloads call the ViewDataBinding runtime with
 * R.layout.item_realloop.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemRealloopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvLoopAlarm;

  @NonNull
  public final TextView tvLoopType;

  @NonNull
  public final TextView tvLoopValue;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Stores each view as given; _localFieldCount goes to ViewDataBinding as the number of
   * observable fields.
   */
  protected ItemRealloopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState, TextView tvLoopAlarm, TextView tvLoopType, TextView tvLoopValue,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.tvLoopAlarm = tvLoopAlarm;
    this.tvLoopType = tvLoopType;
    this.tvLoopValue = tvLoopValue;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ItemRealloopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRealloopBinding>inflateInternal(inflater, R.layout.item_realloop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealloopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the layout is inflated unattached, without parent layout params.
    return ViewDataBinding.<ItemRealloopBinding>inflateInternal(inflater, R.layout.item_realloop, null, false, component);
  }

  public static ItemRealloopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealloopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_realloop.
    return (ItemRealloopBinding)bind(component, view, R.layout.item_realloop);
  }
}
