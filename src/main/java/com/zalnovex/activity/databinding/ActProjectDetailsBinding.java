/*
 * Holds typed references to the views of the act_project_details layout, so callers reach each
 * view through a field instead of a lookup by id. The static inflate overloads build the view tree
 * from R.layout.act_project_details through ViewDataBinding.inflateInternal, and bind wraps a tree
 * that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. ActProjectDetailsBindingImpl
 * finds each view and passes it to the protected constructor, which stores it in the matching
 * final field. Because every field is final and set once, a binding keeps pointing at the views of
 * the tree it was built from.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.zalnovex.activity.R;
import com.zalnovex.view.ConflictScrollView;
import com.zalnovex.view.CustomGridView;

public abstract class ActProjectDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView dotBelow1;

  @NonNull
  public final ImageView dotBelow2;

  @NonNull
  public final ImageView dotBelow3;

  @NonNull
  public final ImageView dotBelow4;

  @NonNull
  public final CustomGridView gvList;

  @NonNull
  public final LinearLayout llAddr;

  @NonNull
  public final LinearLayout llAddrTotal;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final CardView llMap;

  @NonNull
  public final LinearLayout llOfflineAddr;

  @NonNull
  public final LinearLayout llOnlineAddr;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar pbLine;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rvTag1;

  @NonNull
  public final ConflictScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddrTotal;

  @NonNull
  public final TextView tvAddres;

  @NonNull
  public final TextView tvDeviceNumber1;

  @NonNull
  public final TextView tvDeviceTotal1;

  @NonNull
  public final TextView tvFmTitle;

  @NonNull
  public final TextView tvLines;

  @NonNull
  public final TextView tvOfflineAddr;

  @NonNull
  public final TextView tvOnlineAddr;

  @NonNull
  public final TextView tvOnlineRate1;

  @NonNull
  public final TextView tvSbgk;

  @NonNull
  public final TextView tvTig1;

  @NonNull
  public final TextView tvTig2;

  @NonNull
  public final TextView tvTig3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpBelow;

  /**
   * Takes the views in the alphabetical order of the field names, not in layout order. Many
   * arguments share a type, such as the twenty TextViews, so swapping two of them still compiles
   * but puts the wrong view in a field.
   */
  protected ActProjectDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, ImageView dotBelow1, ImageView dotBelow2, ImageView dotBelow3,
      ImageView dotBelow4, CustomGridView gvList, LinearLayout llAddr, LinearLayout llAddrTotal,
      LinearLayout llAlarm, CardView llMap, LinearLayout llOfflineAddr, LinearLayout llOnlineAddr,
      MapView mapView, ProgressBar pbLine, SwipeRefreshLayout refreshLayout, RelativeLayout rlLoading,
      RelativeLayout rvTag1, ConflictScrollView scrollView, TextView title, TextView tvAddrTotal,
      TextView tvAddres, TextView tvDeviceNumber1, TextView tvDeviceTotal1, TextView tvFmTitle,
      TextView tvLines, TextView tvOfflineAddr, TextView tvOnlineAddr, TextView tvOnlineRate1,
      TextView tvSbgk, TextView tvTig1, TextView tvTig2, TextView tvTig3, TextView tvTime,
      TextView tvTitle, ViewPager vpBelow) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    // ActProjectDetailsBindingImpl passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.dotBelow1 = dotBelow1;
    this.dotBelow2 = dotBelow2;
    this.dotBelow3 = dotBelow3;
    this.dotBelow4 = dotBelow4;
    this.gvList = gvList;
    this.llAddr = llAddr;
    this.llAddrTotal = llAddrTotal;
    this.llAlarm = llAlarm;
    this.llMap = llMap;
    this.llOfflineAddr = llOfflineAddr;
    this.llOnlineAddr = llOnlineAddr;
    this.mapView = mapView;
    this.pbLine = pbLine;
    this.refreshLayout = refreshLayout;
    this.rlLoading = rlLoading;
    this.rvTag1 = rvTag1;
    this.scrollView = scrollView;
    this.title = title;
    this.tvAddrTotal = tvAddrTotal;
    this.tvAddres = tvAddres;
    this.tvDeviceNumber1 = tvDeviceNumber1;
    this.tvDeviceTotal1 = tvDeviceTotal1;
    this.tvFmTitle = tvFmTitle;
    this.tvLines = tvLines;
    this.tvOfflineAddr = tvOfflineAddr;
    this.tvOnlineAddr = tvOnlineAddr;
    this.tvOnlineRate1 = tvOnlineRate1;
    this.tvSbgk = tvSbgk;
    this.tvTig1 = tvTig1;
    this.tvTig2 = tvTig2;
    this.tvTig3 = tvTig3;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vpBelow = vpBelow;
  }

  /**
   * When attachToRoot is true, the new tree is added to root. When it is false, root only supplies
   * layout parameters and may be null. Forwards to the four-argument overload with the default
   * component.
   */
  @NonNull
  public static ActProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal creates the views for R.layout.act_project_details and returns their binding,
   * which is cast back to this type. component may be null.
   */
  @NonNull
  @Deprecated
  public static ActProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActProjectDetailsBinding)ViewDataBinding.<ActProjectDetailsBinding>inflateInternal(inflater, R.layout.act_project_details, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false. The returned tree is detached, and the caller must add
   * it to a parent or set it as content.
   */
  @NonNull
  public static ActProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so no parent is involved and the caller decides where the tree
   * goes.
   */
  @NonNull
  @Deprecated
  public static ActProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActProjectDetailsBinding)ViewDataBinding.<ActProjectDetailsBinding>inflateInternal(inflater, R.layout.act_project_details, null, false, component);
  }

  /**
   * Wraps an already inflated act_project_details tree, using the default component.
   */
  public static ActProjectDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind is given R.layout.act_project_details so the right binding class is built for
   * the view. The result is then narrowed to this type.
   */
  @Deprecated
  public static ActProjectDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActProjectDetailsBinding)bind(component, view, R.layout.act_project_details);
  }
}
