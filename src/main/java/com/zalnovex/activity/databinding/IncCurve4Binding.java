/*
 * Gives typed, final access to the ten views of layout inc_curve_4, and builds instances by
 * inflating that layout or by binding a view tree already inflated from it. In this layout
 * lvSlist4 is a plain ListView and lvHlist4 is a CustomHorizontalListView. Every overload lacking
 * a component supplies DataBindingUtil's default component to a deprecated overload. Those
 * deprecated overloads are the only callers that pass R.layout.inc_curve_4 to
 * ViewDataBinding.inflateInternal or bind. IncCurve4BindingImpl resolves the views and passes them
 * in through the protected constructor.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public abstract class IncCurve4Binding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart4;

  @NonNull
  public final LineChart lineChart4;

  @NonNull
  public final LinearLayout llDate4;

  @NonNull
  public final CustomHorizontalListView lvHlist4;

  @NonNull
  public final ListView lvSlist4;

  @NonNull
  public final RadioButton rbBar4;

  @NonNull
  public final RadioButton rbLine4;

  @NonNull
  public final RadioButton rbLv4;

  @NonNull
  public final RadioGroup rg4;

  @NonNull
  public final TextView tvType4;

  /**
   * Each view lands in a final field exactly once, so the references never change after
   * construction. _localFieldCount reaches ViewDataBinding unchanged, and IncCurve4BindingImpl
   * passes 0.
   */
  protected IncCurve4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart4, LineChart lineChart4, LinearLayout llDate4,
      CustomHorizontalListView lvHlist4, ListView lvSlist4, RadioButton rbBar4,
      RadioButton rbLine4, RadioButton rbLv4, RadioGroup rg4, TextView tvType4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart4 = barChart4;
    this.lineChart4 = lineChart4;
    this.llDate4 = llDate4;
    this.lvHlist4 = lvHlist4;
    this.lvSlist4 = lvSlist4;
    this.rbBar4 = rbBar4;
    this.rbLine4 = rbLine4;
    this.rbLv4 = rbLv4;
    this.rg4 = rg4;
    this.tvType4 = tvType4;
  }

  @NonNull
  public static IncCurve4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only provides layout parameters for the inflated root element unless attachToRoot is
    // true, in which case the tree is also attached to root.
    return ViewDataBinding.<IncCurve4Binding>inflateInternal(inflater, R.layout.inc_curve_4, root, attachToRoot, component);
  }

  @NonNull
  public static IncCurve4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Using a null root and false produces a detached tree with no parent-derived layout
    // parameters, so it must be placed in a container before it can be seen.
    return ViewDataBinding.<IncCurve4Binding>inflateInternal(inflater, R.layout.inc_curve_4, null, false, component);
  }

  @NonNull
  public static IncCurve4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve4Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id passed here, and the result is narrowed from
    // ViewDataBinding to IncCurve4Binding.
    return (IncCurve4Binding)bind(component, view, R.layout.inc_curve_4);
  }
}
