/*
 * Holds final references to the 19 views of the act_switch layout, among them buttons, a
 * RecyclerView, a loading RelativeLayout and a set of TextViews. It also offers static factories
 * to inflate that layout or wrap a view already inflated from it. The inflate and bind overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms, which pass R.layout.act_switch to the base class. The constructor just stores
 * views located by the concrete subclass.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;

/**
 * 开关界面
 */
public abstract class ActSwitchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnOnOff;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton ibLimit;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llAld;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNoneMac;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Filled from slot 1, which has no entry in the implementation's id table.
   */
  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAa;

  @NonNull
  public final TextView tvAld;

  @NonNull
  public final TextView tvAp;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvAtUnit;

  @NonNull
  public final TextView tvAv;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Parameters arrive in alphabetical order of field name, and the implementation must pass its
   * mapped slots in this same order; several share a type, so a swap would still compile.
   */
  protected ActSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLock, Button btnOnOff, ImageButton btnRefresh, ImageButton ibLimit, View lineView,
      LinearLayout llAld, LinearLayout llBottom, LinearLayout llNoneMac, LinearLayout llRefresh,
      RelativeLayout rlLoading, RecyclerView rvList, TextView tvAa, TextView tvAld, TextView tvAp,
      TextView tvAt, TextView tvAtUnit, TextView tvAv, TextView tvLineName, TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLock = btnLock;
    this.btnOnOff = btnOnOff;
    this.btnRefresh = btnRefresh;
    this.ibLimit = ibLimit;
    this.lineView = lineView;
    this.llAld = llAld;
    this.llBottom = llBottom;
    this.llNoneMac = llNoneMac;
    this.llRefresh = llRefresh;
    this.rlLoading = rlLoading;
    this.rvList = rvList;
    this.tvAa = tvAa;
    this.tvAld = tvAld;
    this.tvAp = tvAp;
    this.tvAt = tvAt;
    this.tvAtUnit = tvAtUnit;
    this.tvAv = tvAv;
    this.tvLineName = tvLineName;
    this.tvSwitch = tvSwitch;
  }

  @NonNull
  public static ActSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form: component may be null, and root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActSwitchBinding>inflateInternal(inflater, R.layout.act_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ActSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActSwitchBinding>inflateInternal(inflater, R.layout.act_switch, null, false, component);
  }

  public static ActSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from act_switch; the cast narrows the base-class result.
    return (ActSwitchBinding)bind(component, view, R.layout.act_switch);
  }
}
