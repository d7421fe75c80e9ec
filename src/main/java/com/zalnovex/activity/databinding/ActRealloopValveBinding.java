/*
 * Abstract binding type for the act_realloop_valve layout that exposes seven of its views as
 * public final fields, which a subclass supplies once through the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind, so callers get the concrete instance through this type.
 * The forms without a component argument pass DataBindingUtil.getDefaultComponent(); the forms
 * that take one are deprecated.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;

public abstract class ActRealloopValveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgValve;

  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final LinearLayout llValve;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvValve;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields. Each view
   * argument is stored as given, and each field is assigned only here.
   */
  protected ActRealloopValveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgValve, LinearLayout llAllView, LinearLayout llValve,
      SwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, RecyclerView rvList,
      TextView tvValve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgValve = imgValve;
    this.llAllView = llAllView;
    this.llValve = llValve;
    this.refreshLayout = refreshLayout;
    this.rlLoading = rlLoading;
    this.rvList = rvList;
    this.tvValve = tvValve;
  }

  @NonNull
  public static ActRealloopValveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRealloopValveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes only the return type. The object itself comes from the binding
    // mapper registered for R.layout.act_realloop_valve.
    return ViewDataBinding.<ActRealloopValveBinding>inflateInternal(inflater, R.layout.act_realloop_valve, root, attachToRoot, component);
  }

  @NonNull
  public static ActRealloopValveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false, so the result is unattached and has no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRealloopValveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActRealloopValveBinding>inflateInternal(inflater, R.layout.act_realloop_valve, null, false, component);
  }

  public static ActRealloopValveBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from act_realloop_valve. Its existing children
    // are bound instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRealloopValveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this abstract type. The returned object is the concrete subclass that the mapper
    // picks for the layout id.
    return (ActRealloopValveBinding)bind(component, view, R.layout.act_realloop_valve);
  }
}
