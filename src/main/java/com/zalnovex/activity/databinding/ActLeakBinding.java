/*
 * Holds ten views of the act_leak layout as non-null final fields. Static factories either inflate
 * that layout or return the binding of a tree already inflated from it. Overloads without a
 * component supply DataBindingUtil's default one and forward to the deprecated variants. Those
 * variants call inflateInternal or the superclass bind with R.layout.act_leak.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ActLeakBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAutoCheck;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llMac;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlSelfTest;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Fields are assigned once, in alphabetical parameter order. Four LinearLayouts and four
   * TextViews share types, so swapping two of them still compiles but wires the wrong views.
   */
  protected ActLeakBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAutoCheck,
      LinearLayout llDate, LinearLayout llMac, LinearLayout llTag, LinearLayout llTime,
      RelativeLayout rlSelfTest, TextView tvDate, TextView tvMac, TextView tvTime, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoCheck = btnAutoCheck;
    this.llDate = llDate;
    this.llMac = llMac;
    this.llTag = llTag;
    this.llTime = llTime;
    this.rlSelfTest = rlSelfTest;
    this.tvDate = tvDate;
    this.tvMac = tvMac;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActLeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false give a detached tree with no parent layout params, and the caller
    // must attach the root itself.
    return (ActLeakBinding)ViewDataBinding.<ActLeakBinding>inflateInternal(inflater, R.layout.act_leak, null, false, bindingComponent);
  }

  @NonNull
  public static ActLeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params.
    return (ActLeakBinding)ViewDataBinding.<ActLeakBinding>inflateInternal(inflater, R.layout.act_leak, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActLeakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLeakBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for a view already inflated from act_leak instead of inflating a new
    // tree.
    return (ActLeakBinding)bind(bindingComponent, view, R.layout.act_leak);
  }
}
