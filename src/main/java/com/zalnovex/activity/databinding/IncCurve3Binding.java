/*
 * Gives typed, final access to the ten views of layout inc_curve_3, and creates instances by
 * inflating that layout or by binding a view tree already inflated from it. Here lvSlist3 is a
 * plain ListView and lvHlist3 is a CustomHorizontalListView. Overloads without a component take
 * DataBindingUtil's default component and forward it to the deprecated overloads. Only those
 * overloads pass R.layout.inc_curve_3 to ViewDataBinding.inflateInternal or bind.
 * IncCurve3BindingImpl finds the views by id and hands them to the protected constructor.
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

public abstract class IncCurve3Binding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart3;

  @NonNull
  public final LineChart lineChart3;

  @NonNull
  public final LinearLayout llDate3;

  @NonNull
  public final CustomHorizontalListView lvHlist3;

  @NonNull
  public final ListView lvSlist3;

  @NonNull
  public final RadioButton rbBar3;

  @NonNull
  public final RadioButton rbLine3;

  @NonNull
  public final RadioButton rbLv3;

  @NonNull
  public final RadioGroup rg3;

  @NonNull
  public final TextView tvType3;

  /**
   * Assigning every view once to a final field fixes the view set for the binding's lifetime.
   * _localFieldCount is forwarded to ViewDataBinding, and IncCurve3BindingImpl gives 0.
   */
  protected IncCurve3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart3, LineChart lineChart3, LinearLayout llDate3,
      CustomHorizontalListView lvHlist3, ListView lvSlist3, RadioButton rbBar3,
      RadioButton rbLine3, RadioButton rbLv3, RadioGroup rg3, TextView tvType3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart3 = barChart3;
    this.lineChart3 = lineChart3;
    this.llDate3 = llDate3;
    this.lvHlist3 = lvHlist3;
    this.lvSlist3 = lvSlist3;
    this.rbBar3 = rbBar3;
    this.rbLine3 = rbLine3;
    this.rbLv3 = rbLv3;
    this.rg3 = rg3;
    this.tvType3 = tvType3;
  }

  @NonNull
  public static IncCurve3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root serves only to produce layout parameters for the inflated root
    // element. With true, the tree is also added to root.
    return ViewDataBinding.<IncCurve3Binding>inflateInternal(inflater, R.layout.inc_curve_3, root, attachToRoot, component);
  }

  @NonNull
  public static IncCurve3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and false leaves the tree detached and without parent-derived
    // layout parameters, so the caller has to insert it into a container.
    return ViewDataBinding.<IncCurve3Binding>inflateInternal(inflater, R.layout.inc_curve_3, null, false, component);
  }

  @NonNull
  public static IncCurve3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncCurve3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here drives the lookup, and the cast turns the ViewDataBinding result
    // into IncCurve3Binding.
    return (IncCurve3Binding)bind(component, view, R.layout.inc_curve_3);
  }
}
