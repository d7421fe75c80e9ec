/*
 * Holds typed references to the views of the head_fmalarm layout, among them an MPAndroidChart
 * BarChart, two SleTextButton buttons, an EditText with image views, and rows of LinearLayouts and
 * TextViews. It offers static factories that inflate the layout or attach to an existing view.
 * Inflating goes through inflateInternal with R.layout.head_fmalarm and attaching goes through
 * bind, while a concrete subclass does the view lookups and passes the views to the constructor.
 * All 26 fields are final and are set once there.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.github.mikephil.charting.charts.BarChart;
import com.zalnovex.activity.R;

/**
 * Abstract base, so callers depend on these fields while the Data Binding runtime creates the
 * concrete class.
 */
public abstract class HeadFmalarmBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final SleTextButton btnDay;

  @NonNull
  public final SleTextButton btnMonth;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMac;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final LinearLayout llChartTime;

  @NonNull
  public final LinearLayout llTag1;

  @NonNull
  public final LinearLayout llTag2;

  @NonNull
  public final LinearLayout llTag3;

  @NonNull
  public final LinearLayout llTag4;

  @NonNull
  public final TextView tvAlarmTotal;

  @NonNull
  public final TextView tvChartTime;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvProcessed;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnprocessed;

  @NonNull
  public final TextView tvWbTotal;

  /**
   * Parameters are matched to fields by position. Many share the type ImageView or TextView, so a
   * reordering by the caller would still compile but store views under the wrong names.
   */
  protected HeadFmalarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, SleTextButton btnDay, SleTextButton btnMonth, EditText edSearch,
      ImageView ivDelete, ImageView ivMac, ImageView ivSearch, ImageView ivState, ImageView ivTime,
      ImageView ivType, LinearLayout llAllView, LinearLayout llChartTime, LinearLayout llTag1,
      LinearLayout llTag2, LinearLayout llTag3, LinearLayout llTag4, TextView tvAlarmTotal,
      TextView tvChartTime, TextView tvMac, TextView tvProcessed, TextView tvState, TextView tvTime,
      TextView tvTip, TextView tvType, TextView tvUnprocessed, TextView tvWbTotal) {
    // The subclass supplies the local field count, which sets how many observable fields the base
    // class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.btnDay = btnDay;
    this.btnMonth = btnMonth;
    this.edSearch = edSearch;
    this.ivDelete = ivDelete;
    this.ivMac = ivMac;
    this.ivSearch = ivSearch;
    this.ivState = ivState;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.llAllView = llAllView;
    this.llChartTime = llChartTime;
    this.llTag1 = llTag1;
    this.llTag2 = llTag2;
    this.llTag3 = llTag3;
    this.llTag4 = llTag4;
    this.tvAlarmTotal = tvAlarmTotal;
    this.tvChartTime = tvChartTime;
    this.tvMac = tvMac;
    this.tvProcessed = tvProcessed;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvType = tvType;
    this.tvUnprocessed = tvUnprocessed;
    this.tvWbTotal = tvWbTotal;
  }

  /**
   * Supplies the default component from DataBindingUtil, which may be null if none has been
   * registered.
   */
  @NonNull
  public static HeadFmalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadFmalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the inflated header is
    // returned detached.
    return ViewDataBinding.<HeadFmalarmBinding>inflateInternal(inflater, R.layout.head_fmalarm, root, attachToRoot, component);
  }

  @NonNull
  public static HeadFmalarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadFmalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view has none and the caller must attach it to a
    // hierarchy.
    return ViewDataBinding.<HeadFmalarmBinding>inflateInternal(inflater, R.layout.head_fmalarm, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from head_fmalarm, using the default component.
   */
  public static HeadFmalarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadFmalarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this class, which holds only when view is the root of a
    // head_fmalarm layout.
    return (HeadFmalarmBinding)bind(component, view, R.layout.head_fmalarm);
  }
}
