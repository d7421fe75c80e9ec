/*
 * Gives typed, final access to the ten views of layout inc_curve_2 and builds instances by
 * inflating that layout or by binding an existing view tree inflated from it. Among the views,
 * lvSlist2 is a plain ListView and lvHlist2 is a CustomHorizontalListView. The overloads without a
 * component look up DataBindingUtil's default component and defer to the deprecated overloads.
 * Those overloads alone pass R.layout.inc_curve_2 to ViewDataBinding.inflateInternal or bind.
 * IncCurve2BindingImpl locates the views and supplies them through the protected constructor.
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

public abstract class IncCurve2Binding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart2;

  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final LinearLayout llDate2;

  @NonNull
  public final CustomHorizontalListView lvHlist2;

  @NonNull
  public final ListView lvSlist2;

  @NonNull
  public final RadioButton rbBar2;

  @NonNull
  public final RadioButton rbLine2;

  @NonNull
  public final RadioButton rbLv2;

  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final TextView tvType2;

  /**
   * The final fields are set only here, so the set of views cannot change after construction.
   * _localFieldCount goes straight to ViewDataBinding, and IncCurve2BindingImpl passes 0.
   */
  protected IncCurve2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart2, LineChart lineChart2, LinearLayout llDate2,
      CustomHorizontalListView lvHlist2, ListView lvSlist2, RadioButton rbBar2,
      RadioButton rbLine2, RadioButton rbLv2, RadioGroup rg2, TextView tvType2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart2 = barChart2;
    this.lineChart2 = lineChart2;
    this.llDate2 = llDate2;
    this.lvHlist2 = lvHlist2;
    this.lvSlist2 = lvSlist2;
    this.rbBar2 = rbBar2;
    this.rbLine2 = rbLine2;
    this.rbLv2 = rbLv2;
    this.rg2 = rg2;
    this.tvType2 = tvType2;
  }

  @NonNull
  public static IncCurve2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. If it is false, root is used
    // only to build layout parameters for the inflated root.
    return ViewDataBinding.<IncCurve2Binding>inflateInternal(inflater, R.layout.inc_curve_2, root, attachToRoot, component);
  }

  @NonNull
  public static IncCurve2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree without parent-derived layout parameters, so it
    // must be added to a container before it can appear.
    return ViewDataBinding.<IncCurve2Binding>inflateInternal(inflater, R.layout.inc_curve_2, null, false, component);
  }

  @NonNull
  public static IncCurve2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve2Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved through the layout id passed here and then cast down from
    // ViewDataBinding to IncCurve2Binding.
    return (IncCurve2Binding)bind(component, view, R.layout.inc_curve_2);
  }
}
