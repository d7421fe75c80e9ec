/*
 * Holds nine views of the act_limitedit layout as non-null final fields, including the custom
 * ClearableEditText etValue1. Static factories inflate act_limitedit or return the binding of an
 * existing tree of it. Overloads without a component use DataBindingUtil's default one and forward
 * to the deprecated variants. Those variants call inflateInternal or the superclass bind with
 * R.layout.act_limitedit.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;

public abstract class ActLimiteditBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etValue1;

  @NonNull
  public final EditText etValue2;

  @NonNull
  public final EditText etValue3;

  @NonNull
  public final LinearLayout tag1;

  @NonNull
  public final LinearLayout tag2;

  @NonNull
  public final LinearLayout tag3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  /**
   * Fields are set once, in parameter order. etValue2 and etValue3, the three LinearLayouts and
   * the three TextViews each share a type, so misordered arguments compile yet bind the wrong
   * views.
   */
  protected ActLimiteditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etValue1, EditText etValue2, EditText etValue3, LinearLayout tag1,
      LinearLayout tag2, LinearLayout tag3, TextView title, TextView tvUnit2, TextView tvUnit3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue1 = etValue1;
    this.etValue2 = etValue2;
    this.etValue3 = etValue3;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.title = title;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
  }

  @NonNull
  public static ActLimiteditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLimiteditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This is detached inflation, with no parent and no attaching, so the caller adds the root to
    // a container.
    return (ActLimiteditBinding)ViewDataBinding.<ActLimiteditBinding>inflateInternal(inflater, R.layout.act_limitedit, null, false, bindingComponent);
  }

  @NonNull
  public static ActLimiteditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLimiteditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot true adds the tree to root; false only borrows root's layout params.
    return (ActLimiteditBinding)ViewDataBinding.<ActLimiteditBinding>inflateInternal(inflater, R.layout.act_limitedit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActLimiteditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLimiteditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds the binding for a view already inflated from act_limitedit.
    return (ActLimiteditBinding)bind(bindingComponent, view, R.layout.act_limitedit);
  }
}
