/*
 * Holds typed references to the views of the act_project_list layout. These include a list, a
 * search field, a map view and a set of summary TextViews, plus project-defined widget types such
 * as AutoListView and ClearableEditText. The inflate overloads create the tree from
 * R.layout.act_project_list through ViewDataBinding.inflateInternal, and bind wraps an existing
 * tree. Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 * ActProjectListBindingImpl resolves every view and hands it to the protected constructor, which
 * fills the final fields once.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.map.MapView;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.ClearableEditText;

public abstract class ActProjectListBinding extends ViewDataBinding {
  /**
   * A text button type from a third-party widget library. Callers use it through this field like
   * any other view.
   */
  @NonNull
  public final SleTextButton btnLogout;

  @NonNull
  public final ClearableEditText edSearch;

  @NonNull
  public final LinearLayout itemCell;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final RelativeLayout llMap;

  @NonNull
  public final AutoListView lvList;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button ngRight;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Filled from slot 0, which is the root of the inflated tree.
   */
  @NonNull
  public final RelativeLayout rlAllView;

  /**
   * Filled from slot 1. This view has no entry in the subclass's id table.
   */
  @NonNull
  public final RelativeLayout rlItemLoading;

  /**
   * Filled from slot 2, which also has no id-table entry.
   */
  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlarmTotal;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDeviceTotal;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvPid;

  @NonNull
  public final TextView tvPname;

  @NonNull
  public final TextView tvTaskTotal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserTotal;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View vHeight;

  @NonNull
  public final View vTopLine;

  /**
   * Parameters follow the alphabetical order of the field names. Several share a type, such as the
   * eleven RelativeLayouts and ten TextViews, so argument order must match exactly or views end up
   * in the wrong fields.
   */
  protected ActProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SleTextButton btnLogout, ClearableEditText edSearch, LinearLayout itemCell, ImageView ivArea,
      ImageView ivTag1, ImageView ivTag2, LinearLayout llArea, RelativeLayout llBottom,
      RelativeLayout llItem, RelativeLayout llMap, AutoListView lvList, MapView mapView,
      Button ngRight, SwipeRefreshLayout refreshLayout, RelativeLayout rlAllView,
      RelativeLayout rlItemLoading, RelativeLayout rlLoading, RelativeLayout rlLocation,
      RelativeLayout rlSearch, RelativeLayout rlTop, TextView tvAddress, TextView tvAlarmTotal,
      TextView tvArea, TextView tvDeviceTotal, TextView tvNodata, TextView tvPid, TextView tvPname,
      TextView tvTaskTotal, TextView tvTime, TextView tvUserTotal, View vHeight, View vTopLine) {
    // The observed-field count is forwarded to ViewDataBinding. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.edSearch = edSearch;
    this.itemCell = itemCell;
    this.ivArea = ivArea;
    this.ivTag1 = ivTag1;
    this.ivTag2 = ivTag2;
    this.llArea = llArea;
    this.llBottom = llBottom;
    this.llItem = llItem;
    this.llMap = llMap;
    this.lvList = lvList;
    this.mapView = mapView;
    this.ngRight = ngRight;
    this.refreshLayout = refreshLayout;
    this.rlAllView = rlAllView;
    this.rlItemLoading = rlItemLoading;
    this.rlLoading = rlLoading;
    this.rlLocation = rlLocation;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.tvAddress = tvAddress;
    this.tvAlarmTotal = tvAlarmTotal;
    this.tvArea = tvArea;
    this.tvDeviceTotal = tvDeviceTotal;
    this.tvNodata = tvNodata;
    this.tvPid = tvPid;
    this.tvPname = tvPname;
    this.tvTaskTotal = tvTaskTotal;
    this.tvTime = tvTime;
    this.tvUserTotal = tvUserTotal;
    this.vHeight = vHeight;
    this.vTopLine = vTopLine;
  }

  /**
   * root provides layout parameters and, if attachToRoot is true, becomes the parent of the new
   * tree. Uses the default component.
   */
  @NonNull
  public static ActProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the views from R.layout.act_project_list with an explicit component, which may be null,
   * and narrows the returned binding.
   */
  @NonNull
  @Deprecated
  public static ActProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActProjectListBinding)ViewDataBinding.<ActProjectListBinding>inflateInternal(inflater, R.layout.act_project_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, forwarding to the component overload with the default component.
   */
  @NonNull
  public static ActProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the tree comes back unattached.
   */
  @NonNull
  @Deprecated
  public static ActProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActProjectListBinding)ViewDataBinding.<ActProjectListBinding>inflateInternal(inflater, R.layout.act_project_list, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from act_project_list, using the default component.
   */
  public static ActProjectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * R.layout.act_project_list tells the base bind which binding class to build before the result
   * is cast to this type.
   */
  @Deprecated
  public static ActProjectListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActProjectListBinding)bind(component, view, R.layout.act_project_list);
  }
}
