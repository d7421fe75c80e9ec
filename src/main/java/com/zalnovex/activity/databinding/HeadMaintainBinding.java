/*
 * Declares typed, final references to the views of the head_maintain layout, along with the static
 * factories that produce them. inflate builds the view tree, while bind wraps a tree that was
 * already inflated. Both pass the layout resource to ViewDataBinding, which returns the generated
 * implementation. That subclass finds each view and passes it into the protected constructor,
 * which stores the views in fields that callers read directly. The overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil's default component.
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

import com.github.mikephil.charting.charts.PieChart;
import com.zalnovex.activity.R;
import com.zalnovex.view.CircleProgress;
import com.zalnovex.view.ClearableEditText;

public abstract class HeadMaintainBinding extends ViewDataBinding {
  /**
   * Field types are fixed by the constructor's parameters, and the implementation casts its found
   * views to these same types, so a view whose class changes in the layout must change in both
   * places.
   */
  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final ClearableEditText edSearch;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llAlarmTotal;

  /**
   * The layout's root, which the implementation fills from slot 0 of its binding array.
   */
  @NonNull
  public final RelativeLayout llAllView;

  @NonNull
  public final LinearLayout llProcessed;

  @NonNull
  public final LinearLayout llTag1;

  @NonNull
  public final LinearLayout llTag2;

  @NonNull
  public final LinearLayout llTag3;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUntreated;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final PieChart piechart;

  /**
   * Slot 1 in the implementation has no ID entry, so this view is located through its binding tag
   * rather than by ID.
   */
  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvAlarm1;

  @NonNull
  public final TextView tvAlarm2;

  @NonNull
  public final TextView tvAlarm3;

  @NonNull
  public final TextView tvAlarmTotal;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvWbTotal;

  @NonNull
  public final TextView tvXjTotal;

  /**
   * Parameters arrive in the implementation's cast order and each is stored unchanged;
   * _localFieldCount is 0 from that caller.
   */
  protected HeadMaintainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgress circleProgress, ClearableEditText edSearch, ImageView ivState,
      ImageView ivTime, ImageView ivType, LinearLayout llAlarmTotal,
      RelativeLayout llAllView, LinearLayout llProcessed, LinearLayout llTag1,
      LinearLayout llTag2, LinearLayout llTag3, LinearLayout llTop, LinearLayout llUntreated,
      LinearLayout llView, PieChart piechart, RelativeLayout rlLoading, RelativeLayout rlSearch,
      TextView tvAlarm1, TextView tvAlarm2, TextView tvAlarm3, TextView tvAlarmTotal,
      TextView tvState, TextView tvTime, TextView tvType, TextView tvValue, TextView tvWbTotal,
      TextView tvXjTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.edSearch = edSearch;
    this.ivState = ivState;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.llAlarmTotal = llAlarmTotal;
    this.llAllView = llAllView;
    this.llProcessed = llProcessed;
    this.llTag1 = llTag1;
    this.llTag2 = llTag2;
    this.llTag3 = llTag3;
    this.llTop = llTop;
    this.llUntreated = llUntreated;
    this.llView = llView;
    this.piechart = piechart;
    this.rlLoading = rlLoading;
    this.rlSearch = rlSearch;
    this.tvAlarm1 = tvAlarm1;
    this.tvAlarm2 = tvAlarm2;
    this.tvAlarm3 = tvAlarm3;
    this.tvAlarmTotal = tvAlarmTotal;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvValue = tvValue;
    this.tvWbTotal = tvWbTotal;
    this.tvXjTotal = tvXjTotal;
  }

  @NonNull
  public static HeadMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.head_maintain and returns the binding the library creates for it.
    return ViewDataBinding.<HeadMaintainBinding>inflateInternal(inflater, R.layout.head_maintain, root, attachToRoot, component);
  }

  @NonNull
  public static HeadMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadMaintainBinding>inflateInternal(inflater, R.layout.head_maintain, null, false, component);
  }

  @NonNull
  public static HeadMaintainBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadMaintainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for R.layout.head_maintain is of this type.
    return (HeadMaintainBinding)bind(component, view, R.layout.head_maintain);
  }
}
