/*
 * Holds final references to the six views of the act_switch_detail layout: two CustomListView
 * lists, two TextViews, a SwipeRefreshLayout and a loading RelativeLayout. Static inflate and bind
 * factories resolve the layout id and the default component and return this type. The constructor
 * only stores views located by the concrete subclass.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;
import com.zalnovex.view.CustomListView;

/**
 * 开关详情界面
 */
public abstract class ActSwitchDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomListView limitList;

  @NonNull
  public final CustomListView listView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Read by the implementation from slot 1, which has no entry in its id table.
   */
  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView timeView;

  /**
   * Parameters follow alphabetical field order, which the implementation mirrors when it passes
   * the mapped slots.
   */
  protected ActSwitchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomListView limitList, CustomListView listView, TextView nameView,
      SwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitList = limitList;
    this.listView = listView;
    this.nameView = nameView;
    this.refreshLayout = refreshLayout;
    this.rlLoading = rlLoading;
    this.timeView = timeView;
  }

  @NonNull
  public static ActSwitchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSwitchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSwitchDetailBinding>inflateInternal(inflater, R.layout.act_switch_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActSwitchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSwitchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSwitchDetailBinding>inflateInternal(inflater, R.layout.act_switch_detail, null, false, component);
  }

  /**
   * For a view already inflated from act_switch_detail; the default component is supplied.
   */
  public static ActSwitchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSwitchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this layout's binding type.
    return (ActSwitchDetailBinding)bind(component, view, R.layout.act_switch_detail);
  }
}
