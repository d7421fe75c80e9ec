/*
 * Declares the abstract binding base for the temperature_cell layout. It exposes nine view
 * references as final fields and holds the bound AlarmOfTime item. A generated subclass supplies
 * setItem. The static inflate and bind factories all reach ViewDataBinding with
 * R.layout.temperature_cell, and the overloads without a component pass the default component from
 * DataBindingUtil.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmOfTime;

public abstract class TemperatureCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton history;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number1Unit;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number2Unit;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number3Unit;

  @NonNull
  public final View tig;

  @Bindable
  protected AlarmOfTime mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views are
   * assigned once here and never change.
   */
  protected TemperatureCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageButton history, TextView number1, TextView number1Unit,
      TextView number2, TextView number2Unit, TextView number3, TextView number3Unit, View tig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.history = history;
    this.number1 = number1;
    this.number1Unit = number1Unit;
    this.number2 = number2;
    this.number2Unit = number2Unit;
    this.number3 = number3;
    this.number3Unit = number3Unit;
    this.tig = tig;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind.
   */
  public abstract void setItem(@Nullable AlarmOfTime item);

  @Nullable
  public AlarmOfTime getItem() {
    return mItem;
  }

  @NonNull
  public static TemperatureCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent was registered with DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemperatureCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<TemperatureCellBinding>inflateInternal(inflater, R.layout.temperature_cell, root, attachToRoot, component);
  }

  @NonNull
  public static TemperatureCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemperatureCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached, so the caller must add it to a view group.
    return ViewDataBinding.<TemperatureCellBinding>inflateInternal(inflater, R.layout.temperature_cell, null, false, component);
  }

  public static TemperatureCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemperatureCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that was already inflated from temperature_cell rather than
    // inflating a new one.
    return (TemperatureCellBinding)bind(component, view, R.layout.temperature_cell);
  }
}
