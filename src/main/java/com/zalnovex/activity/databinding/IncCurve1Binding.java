/*
 * Gives typed, final access to the fourteen views of layout inc_curve_1, and creates instances
 * either by inflating that layout or by binding a view tree that was already inflated from it.
 * Each public overload without a component argument fetches DataBindingUtil's default component
 * and forwards it to a deprecated overload that takes the component explicitly. Those deprecated
 * overloads are the only place where ViewDataBinding.inflateInternal or bind receives
 * R.layout.inc_curve_1. The abstract class never looks views up itself: IncCurve1BindingImpl finds
 * them by id and hands them to the protected constructor.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalnovex.activity.R;
import com.zalnovex.view.CustomHorizontalListView;
import com.zalnovex.view.CustomListView;

public abstract class IncCurve1Binding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llListData;

  @NonNull
  public final LinearLayout llLists;

  @NonNull
  public final CustomHorizontalListView lvHlist;

  @NonNull
  public final CustomListView lvSlist;

  @NonNull
  public final RadioButton rbBar;

  @NonNull
  public final RadioButton rbLine;

  @NonNull
  public final RadioButton rbLv;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vBar;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vList;

  /**
   * The constructor stores each view exactly once and the fields are final, so callers get the
   * same view objects for the binding's whole life. _localFieldCount is passed on to
   * ViewDataBinding, and IncCurve1BindingImpl supplies 0 because it observes no fields.
   */
  protected IncCurve1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, LineChart lineChart, LinearLayout llListData, LinearLayout llLists,
      CustomHorizontalListView lvHlist, CustomListView lvSlist, RadioButton rbBar,
      RadioButton rbLine, RadioButton rbLv, RadioGroup rg, TextView tvType, View vBar, View vLine,
      View vList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.lineChart = lineChart;
    this.llListData = llListData;
    this.llLists = llLists;
    this.lvHlist = lvHlist;
    this.lvSlist = lvSlist;
    this.rbBar = rbBar;
    this.rbLine = rbLine;
    this.rbLv = rbLv;
    this.rg = rg;
    this.tvType = tvType;
    this.vBar = vBar;
    this.vLine = vLine;
    this.vList = vList;
  }

  @NonNull
  public static IncCurve1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters for the inflated root element.
    return ViewDataBinding.<IncCurve1Binding>inflateInternal(inflater, R.layout.inc_curve_1, root, attachToRoot, component);
  }

  @NonNull
  public static IncCurve1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached tree whose root element gets no layout parameters
    // from a parent, so nothing shows until the caller adds it to a container.
    return ViewDataBinding.<IncCurve1Binding>inflateInternal(inflater, R.layout.inc_curve_1, null, false, component);
  }

  @NonNull
  public static IncCurve1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve1Binding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by the layout id given here, and the cast narrows its
    // ViewDataBinding result to IncCurve1Binding.
    return (IncCurve1Binding)bind(component, view, R.layout.inc_curve_1);
  }
}
