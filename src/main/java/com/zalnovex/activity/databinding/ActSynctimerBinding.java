/*
 * Holds final references to the 19 views of the act_synctimer layout and offers static factories
 * that inflate the layout or wrap an already inflated view. Besides platform widgets it refers to
 * the app's own AutoListView and ClearableEditText and to a library text button. The layout's
 * views must be instances of those classes for a subclass to pass them in. Every inflate overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and defers to a
 * deprecated form that passes R.layout.act_synctimer to the base class.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.ClearableEditText;

/**
 * 同步定时器界面
 */
public abstract class ActSynctimerBinding extends ViewDataBinding {
  @NonNull
  public final AutoListView alvList;

  @NonNull
  public final SleTextButton btnSync;

  @NonNull
  public final ClearableEditText edSearch;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivMac;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Despite the ll prefix shared with the LinearLayout fields, this is a RelativeLayout, so it
   * cannot be cast to LinearLayout.
   */
  @NonNull
  public final RelativeLayout llSync;

  @NonNull
  public final LinearLayout llTag1;

  @NonNull
  public final LinearLayout llTag2;

  @NonNull
  public final LinearLayout llTag3;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvSycnCode;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass its views in the same
   * order; several share a type, so a swap would still compile.
   */
  protected ActSynctimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoListView alvList, SleTextButton btnSync, ClearableEditText edSearch, ImageView ivAction,
      ImageView ivMac, ImageView ivType, LinearLayout llAllView, LinearLayout llSearch,
      RelativeLayout llSync, LinearLayout llTag1, LinearLayout llTag2, LinearLayout llTag3,
      SwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, TextView tvAction,
      TextView tvAllSelect, TextView tvMac, TextView tvSycnCode, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alvList = alvList;
    this.btnSync = btnSync;
    this.edSearch = edSearch;
    this.ivAction = ivAction;
    this.ivMac = ivMac;
    this.ivType = ivType;
    this.llAllView = llAllView;
    this.llSearch = llSearch;
    this.llSync = llSync;
    this.llTag1 = llTag1;
    this.llTag2 = llTag2;
    this.llTag3 = llTag3;
    this.refreshLayout = refreshLayout;
    this.rlLoading = rlLoading;
    this.tvAction = tvAction;
    this.tvAllSelect = tvAllSelect;
    this.tvMac = tvMac;
    this.tvSycnCode = tvSycnCode;
    this.tvType = tvType;
  }

  @NonNull
  public static ActSynctimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSynctimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form taking an explicit component, which may be null; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActSynctimerBinding>inflateInternal(inflater, R.layout.act_synctimer, root, attachToRoot, component);
  }

  @NonNull
  public static ActSynctimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSynctimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the result is detached and its root's layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<ActSynctimerBinding>inflateInternal(inflater, R.layout.act_synctimer, null, false, component);
  }

  public static ActSynctimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSynctimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from act_synctimer, casting the base-class result to this
    // type.
    return (ActSynctimerBinding)bind(component, view, R.layout.act_synctimer);
  }
}
