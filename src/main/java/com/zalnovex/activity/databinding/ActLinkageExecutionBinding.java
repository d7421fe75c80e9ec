/*
 * Declares the typed view fields for the act_linkage_execution layout and the inflate and bind
 * overloads that produce a binding for it. Five of the twenty fields are SleTextButtons. The plain
 * overloads pass the default component to deprecated ones that take it explicitly, and those hand
 * the layout id to the base class. Each view field is final and is set once by a subclass
 * constructor.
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

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;

public abstract class ActLinkageExecutionBinding extends ViewDataBinding {
  @NonNull
  public final SleTextButton btnMacFen;

  @NonNull
  public final SleTextButton btnMacHe;

  @NonNull
  public final SleTextButton btnMacNo;

  @NonNull
  public final SleTextButton btnNo;

  @NonNull
  public final SleTextButton btnYes;

  @NonNull
  public final ImageView ivJt;

  /**
   * Despite its ll prefix, llAllView is a RelativeLayout, while llExecution is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llAllView;

  @NonNull
  public final LinearLayout llExecution;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlAddr;

  @NonNull
  public final RelativeLayout rlAlarm;

  @NonNull
  public final RelativeLayout rlAlarmType;

  @NonNull
  public final ImageView tag2;

  @NonNull
  public final ImageView tag8;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvExecution;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run alphabetically by field name, and the five SleTextButtons lead. They share one
   * type, so a subclass passing them out of order would still compile but wire the wrong buttons.
   */
  protected ActLinkageExecutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SleTextButton btnMacFen, SleTextButton btnMacHe, SleTextButton btnMacNo, SleTextButton btnNo,
      SleTextButton btnYes, ImageView ivJt, RelativeLayout llAllView, LinearLayout llExecution,
      RelativeLayout rlAction, RelativeLayout rlAdd, RelativeLayout rlAddr, RelativeLayout rlAlarm,
      RelativeLayout rlAlarmType, ImageView tag2, ImageView tag8, TextView tvAddr,
      TextView tvAlarmType, TextView tvExecution, TextView tvMac, TextView tvTitle) {
    // _localFieldCount sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMacFen = btnMacFen;
    this.btnMacHe = btnMacHe;
    this.btnMacNo = btnMacNo;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivJt = ivJt;
    this.llAllView = llAllView;
    this.llExecution = llExecution;
    this.rlAction = rlAction;
    this.rlAdd = rlAdd;
    this.rlAddr = rlAddr;
    this.rlAlarm = rlAlarm;
    this.rlAlarmType = rlAlarmType;
    this.tag2 = tag2;
    this.tag8 = tag8;
    this.tvAddr = tvAddr;
    this.tvAlarmType = tvAlarmType;
    this.tvExecution = tvExecution;
    this.tvMac = tvMac;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActLinkageExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the root is returned without being
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLinkageExecutionBinding>inflateInternal(inflater, R.layout.act_linkage_execution, root, attachToRoot, component);
  }

  @NonNull
  public static ActLinkageExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached.
    return ViewDataBinding.<ActLinkageExecutionBinding>inflateInternal(inflater, R.layout.act_linkage_execution, null, false, component);
  }

  @NonNull
  public static ActLinkageExecutionBinding bind(@NonNull View view) {
    // Uses the default component for a view tree that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageExecutionBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from act_linkage_execution and casts it to
    // this type.
    return (ActLinkageExecutionBinding)bind(component, view, R.layout.act_linkage_execution);
  }
}
