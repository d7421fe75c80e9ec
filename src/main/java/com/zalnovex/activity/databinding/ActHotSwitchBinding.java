/*
 * Exposes three views of the act_hot_switch layout: a loading container, a RecyclerView list and
 * an empty-state LinearLayout. It does this through final fields that a subclass fills in by
 * position. The static inflate and bind methods either inflate R.layout.act_hot_switch or wrap a
 * view that already exists, with the default component supplied when none is given.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;

public abstract class ActHotSwitchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoneMac;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Argument order is llNoneMac, rlLoading, rvList, and the subclass passes its mapped slots in
   * exactly that order.
   */
  protected ActHotSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoneMac, RelativeLayout rlLoading, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoneMac = llNoneMac;
    this.rlLoading = rlLoading;
    this.rvList = rvList;
  }

  @NonNull
  public static ActHotSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActHotSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_hot_switch under root. When attachToRoot is true, the result is added
    // to root as part of the call.
    return ViewDataBinding.<ActHotSwitchBinding>inflateInternal(inflater, R.layout.act_hot_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ActHotSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActHotSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActHotSwitchBinding>inflateInternal(inflater, R.layout.act_hot_switch, null, false, component);
  }

  @NonNull
  public static ActHotSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActHotSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from act_hot_switch.
    return (ActHotSwitchBinding)bind(component, view, R.layout.act_hot_switch);
  }
}
