/*
 * Exposes eight views of the act_limit layout as non-null final fields, among them an EditText,
 * three ListViews and llAllView. Static factories either inflate act_limit or bind to a tree
 * already inflated from it. Overloads without a component fill in DataBindingUtil's default one
 * and forward to the deprecated variants. Those variants call inflateInternal or the superclass
 * bind with R.layout.act_limit.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ActLimitBinding extends ViewDataBinding {
  @NonNull
  public final Button buildAllCheck;

  @NonNull
  public final TextView limitChannel;

  @NonNull
  public final TextView limitMaxOower;

  @NonNull
  public final EditText limitName;

  @NonNull
  public final ListView list1;

  @NonNull
  public final ListView list2;

  @NonNull
  public final ListView list3;

  @NonNull
  public final LinearLayout llAllView;

  /**
   * Views are assigned in this parameter order. list1, list2 and list3 share a type, as do the two
   * TextViews, so a subclass that swaps them still compiles but binds the wrong view.
   */
  protected ActLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buildAllCheck, TextView limitChannel, TextView limitMaxOower, EditText limitName,
      ListView list1, ListView list2, ListView list3, LinearLayout llAllView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildAllCheck = buildAllCheck;
    this.limitChannel = limitChannel;
    this.limitMaxOower = limitMaxOower;
    this.limitName = limitName;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.llAllView = llAllView;
  }

  @NonNull
  public static ActLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false yield a detached tree that the caller must attach.
    return (ActLimitBinding)ViewDataBinding.<ActLimitBinding>inflateInternal(inflater, R.layout.act_limit, null, false, bindingComponent);
  }

  @NonNull
  public static ActLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params, and it receives the inflated tree only when attachToRoot is
    // true.
    return (ActLimitBinding)ViewDataBinding.<ActLimitBinding>inflateInternal(inflater, R.layout.act_limit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLimitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from act_limit rather than creating new views.
    return (ActLimitBinding)bind(bindingComponent, view, R.layout.act_limit);
  }
}
