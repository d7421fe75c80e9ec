/*
 * Declares nine views of the item_realloop_dqhz layout, four LinearLayout rows and five text
 * views, plus a bindable RealLoopData item. It also provides the inflate and bind entry points for
 * that layout. Inflate overloads without a component pass the default DataBindingComponent on to
 * the deprecated overloads. Those overloads call the ViewDataBinding runtime with
 * R.layout.item_realloop_dqhz, and bind wraps a view already inflated from that layout. getItem
 * returns the mItem field, which is null until it is set.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.RealLoopData;

public abstract class ItemRealloopDqhzBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoop0;

  @NonNull
  public final LinearLayout llLoop1;

  @NonNull
  public final LinearLayout llLoop2;

  @NonNull
  public final LinearLayout llLoop3;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvState0;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected RealLoopData mItem;

  /**
   * Stores each view as given; _localFieldCount tells ViewDataBinding how many observable fields
   * the subclass tracks.
   */
  protected ItemRealloopDqhzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoop0, LinearLayout llLoop1, LinearLayout llLoop2, LinearLayout llLoop3,
      TextView tvLine, TextView tvState, TextView tvState0, TextView tvState1, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoop0 = llLoop0;
    this.llLoop1 = llLoop1;
    this.llLoop2 = llLoop2;
    this.llLoop3 = llLoop3;
    this.tvLine = tvLine;
    this.tvState = tvState;
    this.tvState0 = tvState0;
    this.tvState1 = tvState1;
    this.tvValue = tvValue;
  }

  /**
   * getItem reads mItem, so an implementation has to assign that field for getItem to reflect the
   * value.
   */
  public abstract void setItem(@Nullable RealLoopData Item);

  @Nullable
  public RealLoopData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRealloopDqhzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was set process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopDqhzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRealloopDqhzBinding>inflateInternal(inflater, R.layout.item_realloop_dqhz, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealloopDqhzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealloopDqhzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is unattached and gets no parent layout params.
    return ViewDataBinding.<ItemRealloopDqhzBinding>inflateInternal(inflater, R.layout.item_realloop_dqhz, null, false, component);
  }

  public static ItemRealloopDqhzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealloopDqhzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_realloop_dqhz.
    return (ItemRealloopDqhzBinding)bind(component, view, R.layout.item_realloop_dqhz);
  }
}
