/*
 * Holds final references to the views of the act_security_details layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the layout id. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() in its place. The constructor
 * only stores views that a concrete subclass has already located, so every field is set once and
 * keeps the same view for the life of the binding.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

/**
 * 安防详情界面
 */
public abstract class ActSecurityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final LinearLayout llAlarm;

  /**
   * Root of the layout: the implementation fills it from slot 0 of the mapped views, which holds
   * the root itself.
   */
  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvDate;

  /**
   * Bound from the id tv_linealar; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView tvLinealar;

  @NonNull
  public final TextView tvState;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0.
   */
  protected ActSecurityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, TextView dateTime, ImageView icon, ImageView ivAlarm,
      ImageView ivDate, ImageView ivState, LinearLayout listHeader, LinearLayout llAlarm,
      LinearLayout llAllView, LinearLayout llState, TextView name, TextView tvAlarm, TextView tvDate,
      TextView tvLinealar, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dateTime = dateTime;
    this.icon = icon;
    this.ivAlarm = ivAlarm;
    this.ivDate = ivDate;
    this.ivState = ivState;
    this.listHeader = listHeader;
    this.llAlarm = llAlarm;
    this.llAllView = llAllView;
    this.llState = llState;
    this.name = name;
    this.tvAlarm = tvAlarm;
    this.tvDate = tvDate;
    this.tvLinealar = tvLinealar;
    this.tvState = tvState;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActSecurityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSecurityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSecurityDetailsBinding>inflateInternal(inflater, R.layout.act_security_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller must add the returned root to
   * a view tree itself.
   */
  @NonNull
  public static ActSecurityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSecurityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSecurityDetailsBinding>inflateInternal(inflater, R.layout.act_security_details, null, false, component);
  }

  public static ActSecurityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSecurityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this layout's type.
    return (ActSecurityDetailsBinding)bind(component, view, R.layout.act_security_details);
  }
}
