/*
 * Holds typed references to the views of the fm_home layout and offers static factories that
 * either inflate that layout or attach to a view tree that already exists. Inflating goes through
 * inflateInternal with R.layout.fm_home, and attaching goes through bind; a concrete subclass does
 * the view lookups and passes the views to the constructor. The public final fields are set once
 * in the constructor, and callers read them directly after that.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;
import com.zalnovex.view.HomeHeightViewPager;

/**
 * Abstract so that the Data Binding runtime can return a concrete subclass from inflate and bind,
 * while callers depend only on these fields.
 */
public abstract class FmHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bntWork;

  @NonNull
  public final ImageView ivEnergy;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivSafety;

  @NonNull
  public final LinearLayout llBjValue;

  @NonNull
  public final LinearLayout llEnergy;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llSafety;

  @NonNull
  public final LinearLayout llYdValue;

  @NonNull
  public final RelativeLayout rlMac;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBjValue;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvNewAlarm;

  @NonNull
  public final TextView tvOfficeMac;

  @NonNull
  public final TextView tvOnlineMac;

  @NonNull
  public final TextView tvSafety;

  @NonNull
  public final TextView tvTopTag1;

  @NonNull
  public final TextView tvYdValue;

  @NonNull
  public final HomeHeightViewPager viewPager;

  /**
   * Receives every view that the subclass has already looked up. Each parameter is stored in the
   * field with the same name by position, so the subclass must pass the views in exactly this
   * order.
   */
  protected FmHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bntWork, ImageView ivEnergy, ImageView ivManage, ImageView ivSafety,
      LinearLayout llBjValue, LinearLayout llEnergy, LinearLayout llManage, LinearLayout llSafety,
      LinearLayout llYdValue, RelativeLayout rlMac, RecyclerView rvList, ScrollView scrollView,
      SwipeRefreshLayout swipeRefresh, TextView tvBjValue, TextView tvEnergy, TextView tvManage,
      TextView tvNewAlarm, TextView tvOfficeMac, TextView tvOnlineMac, TextView tvSafety,
      TextView tvTopTag1, TextView tvYdValue, HomeHeightViewPager viewPager) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bntWork = bntWork;
    this.ivEnergy = ivEnergy;
    this.ivManage = ivManage;
    this.ivSafety = ivSafety;
    this.llBjValue = llBjValue;
    this.llEnergy = llEnergy;
    this.llManage = llManage;
    this.llSafety = llSafety;
    this.llYdValue = llYdValue;
    this.rlMac = rlMac;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvBjValue = tvBjValue;
    this.tvEnergy = tvEnergy;
    this.tvManage = tvManage;
    this.tvNewAlarm = tvNewAlarm;
    this.tvOfficeMac = tvOfficeMac;
    this.tvOnlineMac = tvOnlineMac;
    this.tvSafety = tvSafety;
    this.tvTopTag1 = tvTopTag1;
    this.tvYdValue = tvYdValue;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component held by DataBindingUtil, which may be null when none has been set,
   * so callers need no component of their own.
   */
  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and root may be null.
    return ViewDataBinding.<FmHomeBinding>inflateInternal(inflater, R.layout.fm_home, root, attachToRoot, component);
  }

  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view tree comes back detached, and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<FmHomeBinding>inflateInternal(inflater, R.layout.fm_home, null, false, component);
  }

  public static FmHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an inflated fm_home layout.
    return (FmHomeBinding)bind(component, view, R.layout.fm_home);
  }
}
