/*
 * Holds typed references to the nine views of the act_realloop layout, among them a RecyclerView
 * inside a SwipeRefreshLayout and a no-data TextView. The inflate overloads create the tree from
 * R.layout.act_realloop through ViewDataBinding.inflateInternal, and bind wraps an existing tree.
 * The protected constructor stores each view in its final field exactly once.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public abstract class ActRealloopBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibConfigure;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlLine;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNodata;

  /**
   * Views arrive in the alphabetical order of the field names. The two LinearLayouts, llAllView
   * and rlLine, share a type and must not be swapped.
   */
  protected ActRealloopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibConfigure, ImageView ivLine, LinearLayout llAllView,
      SwipeRefreshLayout refreshLayout, LinearLayout rlLine, RelativeLayout rlLoading,
      RecyclerView rvList, TextView tvLine, TextView tvNodata) {
    // The observed-field count goes to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibConfigure = ibConfigure;
    this.ivLine = ivLine;
    this.llAllView = llAllView;
    this.refreshLayout = refreshLayout;
    this.rlLine = rlLine;
    this.rlLoading = rlLoading;
    this.rvList = rvList;
    this.tvLine = tvLine;
    this.tvNodata = tvNodata;
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   * Forwards with the default component.
   */
  @NonNull
  public static ActRealloopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the views from R.layout.act_realloop with an explicit, possibly null, component and
   * casts the returned binding.
   */
  @NonNull
  @Deprecated
  public static ActRealloopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActRealloopBinding)ViewDataBinding.<ActRealloopBinding>inflateInternal(inflater, R.layout.act_realloop, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by forwarding with the default component.
   */
  @NonNull
  public static ActRealloopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRealloopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned tree detached.
    return (ActRealloopBinding)ViewDataBinding.<ActRealloopBinding>inflateInternal(inflater, R.layout.act_realloop, null, false, component);
  }

  public static ActRealloopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the base bind match the view to the right binding class before the result
   * is cast.
   */
  @Deprecated
  public static ActRealloopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActRealloopBinding)bind(component, view, R.layout.act_realloop);
  }
}
