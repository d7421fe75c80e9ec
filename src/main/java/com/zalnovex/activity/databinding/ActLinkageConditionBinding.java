/*
 * Exposes 31 views of the act_linkage_condition layout as non-null final fields: three
 * SleTextButtons, an EditText, a LinearLayout, nine RelativeLayouts, seven ImageViews and ten
 * TextViews. Static factories inflate that layout or return the binding of a tree already inflated
 * from it. All factories reach inflateInternal or the superclass bind with
 * R.layout.act_linkage_condition. The overloads without a component supply DataBindingUtil's
 * default one. A subclass passes the views to the protected constructor.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActLinkageConditionBinding extends ViewDataBinding {
  /**
   * btnBig, btnSmall and btnWait are typed as SleTextButton from the silhouette widget library, so
   * code that reads them depends on that class.
   */
  @NonNull
  public final SleTextButton btnBig;

  @NonNull
  public final SleTextButton btnSmall;

  @NonNull
  public final SleTextButton btnWait;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivJt;

  @NonNull
  public final LinearLayout llExecution;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlAddr;

  @NonNull
  public final RelativeLayout rlAlarmType;

  @NonNull
  public final RelativeLayout rlContrast;

  @NonNull
  public final RelativeLayout rlEvaluate;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final RelativeLayout rlZxAddr;

  @NonNull
  public final ImageView tag1;

  @NonNull
  public final ImageView tag2;

  @NonNull
  public final ImageView tag3;

  @NonNull
  public final ImageView tag6;

  @NonNull
  public final ImageView tag7;

  @NonNull
  public final ImageView tag8;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvExecution;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValueTag;

  @NonNull
  public final TextView tvZxAddr;

  /**
   * Takes the 31 views in alphabetical field order. Nine RelativeLayouts, seven ImageViews and ten
   * TextViews share types, so the compiler cannot catch two swapped arguments, and a subclass must
   * match this order exactly or fields point at the wrong views.
   */
  protected ActLinkageConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SleTextButton btnBig, SleTextButton btnSmall, SleTextButton btnWait, EditText etValue,
      ImageView ivJt, LinearLayout llExecution, RelativeLayout rlAction, RelativeLayout rlAdd,
      RelativeLayout rlAddr, RelativeLayout rlAlarmType, RelativeLayout rlContrast,
      RelativeLayout rlEvaluate, RelativeLayout rlType, RelativeLayout rlValue,
      RelativeLayout rlZxAddr, ImageView tag1, ImageView tag2, ImageView tag3, ImageView tag6,
      ImageView tag7, ImageView tag8, TextView tvAction, TextView tvAlarmType, TextView tvEvaluate,
      TextView tvExecution, TextView tvLine, TextView tvMac, TextView tvTitle, TextView tvType,
      TextView tvValueTag, TextView tvZxAddr) {
    // The superclass receives the root and the count of observed local fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBig = btnBig;
    this.btnSmall = btnSmall;
    this.btnWait = btnWait;
    this.etValue = etValue;
    this.ivJt = ivJt;
    this.llExecution = llExecution;
    this.rlAction = rlAction;
    this.rlAdd = rlAdd;
    this.rlAddr = rlAddr;
    this.rlAlarmType = rlAlarmType;
    this.rlContrast = rlContrast;
    this.rlEvaluate = rlEvaluate;
    this.rlType = rlType;
    this.rlValue = rlValue;
    this.rlZxAddr = rlZxAddr;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag6 = tag6;
    this.tag7 = tag7;
    this.tag8 = tag8;
    this.tvAction = tvAction;
    this.tvAlarmType = tvAlarmType;
    this.tvEvaluate = tvEvaluate;
    this.tvExecution = tvExecution;
    this.tvLine = tvLine;
    this.tvMac = tvMac;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvValueTag = tvValueTag;
    this.tvZxAddr = tvZxAddr;
  }

  @NonNull
  public static ActLinkageConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false give a detached tree with no parent layout params, and the caller
    // attaches the root.
    return (ActLinkageConditionBinding)ViewDataBinding.<ActLinkageConditionBinding>inflateInternal(inflater, R.layout.act_linkage_condition, null, false, bindingComponent);
  }

  @NonNull
  public static ActLinkageConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the new tree is added to root; when false, root only supplies
    // layout params.
    return (ActLinkageConditionBinding)ViewDataBinding.<ActLinkageConditionBinding>inflateInternal(inflater, R.layout.act_linkage_condition, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActLinkageConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLinkageConditionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view that was inflated from act_linkage_condition, rather than
    // inflating a new tree.
    return (ActLinkageConditionBinding)bind(bindingComponent, view, R.layout.act_linkage_condition);
  }
}
