/*
 * Holds typed references to the views of the fm_inc_map layout and offers static factories that
 * inflate that layout or attach to an existing view. Among these views are a Baidu MapView, a
 * drawer with a side ListView, and a ViewPager. Inflating ends in inflateInternal with
 * R.layout.fm_inc_map and attaching ends in bind, while a concrete subclass does the view lookups.
 * The fields are assigned once in the constructor and read directly afterwards.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.zalnovex.activity.R;
import com.zalnovex.view.MyDrawerLayout;

/**
 * Abstract so that callers use these fields while the Data Binding runtime supplies the concrete
 * subclass.
 */
public abstract class FmIncMapBinding extends ViewDataBinding {
  @NonNull
  public final MyDrawerLayout dlDrawer;

  @NonNull
  public final LinearLayout llAlarmNumber;

  @NonNull
  public final LinearLayout llChina;

  @NonNull
  public final LinearLayout llChina1;

  @NonNull
  public final LinearLayout llDeviceNumber;

  @NonNull
  public final LinearLayout llDeviceTotal;

  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final LinearLayout llProjectNumber;

  @NonNull
  public final LinearLayout llTodayAlarm;

  @NonNull
  public final ListView lvLeft;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlIndustry;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final TextView tvTig1;

  @NonNull
  public final TextView tvTig2;

  @NonNull
  public final TextView tvTig3;

  @NonNull
  public final TextView tvTig4;

  @NonNull
  public final TextView tvTig5;

  @NonNull
  public final ViewPager viewTopMapPager;

  /**
   * Assigns parameters to the fields with the same names by position, so the subclass must pass
   * views in this exact order. If two arguments of the same type, such as two TextViews, were
   * swapped, the code would still compile but bind the wrong view.
   */
  protected FmIncMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyDrawerLayout dlDrawer, LinearLayout llAlarmNumber, LinearLayout llChina,
      LinearLayout llChina1, LinearLayout llDeviceNumber, LinearLayout llDeviceTotal,
      LinearLayout llDrawer, LinearLayout llProjectNumber, LinearLayout llTodayAlarm, ListView lvLeft,
      MapView mapView, RelativeLayout rlIndustry, RelativeLayout rlLocation, TextView tvTig1,
      TextView tvTig2, TextView tvTig3, TextView tvTig4, TextView tvTig5, ViewPager viewTopMapPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlDrawer = dlDrawer;
    this.llAlarmNumber = llAlarmNumber;
    this.llChina = llChina;
    this.llChina1 = llChina1;
    this.llDeviceNumber = llDeviceNumber;
    this.llDeviceTotal = llDeviceTotal;
    this.llDrawer = llDrawer;
    this.llProjectNumber = llProjectNumber;
    this.llTodayAlarm = llTodayAlarm;
    this.lvLeft = lvLeft;
    this.mapView = mapView;
    this.rlIndustry = rlIndustry;
    this.rlLocation = rlLocation;
    this.tvTig1 = tvTig1;
    this.tvTig2 = tvTig2;
    this.tvTig3 = tvTig3;
    this.tvTig4 = tvTig4;
    this.tvTig5 = tvTig5;
    this.viewTopMapPager = viewTopMapPager;
  }

  /**
   * Fills in the default component from DataBindingUtil, so callers supply only the inflater and
   * the parent.
   */
  @NonNull
  public static FmIncMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmIncMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. It becomes the parent when attachToRoot is true; otherwise it is used only
    // for layout parameters.
    return ViewDataBinding.<FmIncMapBinding>inflateInternal(inflater, R.layout.fm_inc_map, root, attachToRoot, component);
  }

  @NonNull
  public static FmIncMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmIncMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FmIncMapBinding>inflateInternal(inflater, R.layout.fm_inc_map, null, false, component);
  }

  public static FmIncMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmIncMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fm_inc_map layout; the result is cast to this
    // class.
    return (FmIncMapBinding)bind(component, view, R.layout.fm_inc_map);
  }
}
