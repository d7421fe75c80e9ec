/*
 * Holds typed, non-null references to the views of R.layout.act_timer_control. Static factories
 * create the binding either by inflating that layout or by wrapping a view already inflated from
 * it. Every factory path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * concrete instance fills each field once through the protected constructor, as
 * ActTimerControlBindingImpl does.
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

import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;

public abstract class ActTimerControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllbox;

  @NonNull
  public final ClearableEditText edSearch;

  @NonNull
  public final ImageView ivMac;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivType;

  /**
   * Root of the layout; ActTimerControlBindingImpl passes slot 0 here and clears its tag.
   */
  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * ActTimerControlBindingImpl fills this from slot 1, one of the two views found by tag rather
   * than by id.
   */
  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The fields are final, so the views stay fixed for the binding's lifetime. The parameter order
   * must match the subclass call: many parameters share a type, so a swap would still compile but
   * put views in the wrong fields.
   */
  protected ActTimerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAllbox, ClearableEditText edSearch, ImageView ivMac, ImageView ivMore,
      ImageView ivState, ImageView ivType, LinearLayout llAllView, LinearLayout llSearch,
      LinearLayout llTag, XSwipeRefreshLayout refreshLayout, RelativeLayout rlDelete,
      RelativeLayout rlLoading, RecyclerView rvList, TextView tvComplete, TextView tvMac,
      TextView tvNodata, TextView tvState, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllbox = btnAllbox;
    this.edSearch = edSearch;
    this.ivMac = ivMac;
    this.ivMore = ivMore;
    this.ivState = ivState;
    this.ivType = ivType;
    this.llAllView = llAllView;
    this.llSearch = llSearch;
    this.llTag = llTag;
    this.refreshLayout = refreshLayout;
    this.rlDelete = rlDelete;
    this.rlLoading = rlLoading;
    this.rvList = rvList;
    this.tvComplete = tvComplete;
    this.tvMac = tvMac;
    this.tvNodata = tvNodata;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActTimerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.act_timer_control and creates the binding for it in one step, using the
   * given component.
   */
  @NonNull
  @Deprecated
  public static ActTimerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActTimerControlBinding>inflateInternal(inflater, R.layout.act_timer_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActTimerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTimerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActTimerControlBinding>inflateInternal(inflater, R.layout.act_timer_control, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.act_timer_control instead of inflating a new one.
   */
  public static ActTimerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view belongs to act_timer_control.
   */
  @Deprecated
  public static ActTimerControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTimerControlBinding)bind(component, view, R.layout.act_timer_control);
  }
}
