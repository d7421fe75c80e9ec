/*
 * Declares the typed view fields for the act_linkage_detail layout and the inflate and bind
 * overloads that produce a binding for it. The plain overloads forward the default component to
 * deprecated ones that take it explicitly, and those hand the layout id to the base class. The
 * view fields are final and are filled once by a subclass constructor.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.view.CustomListView;

public abstract class ActLinkageDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomListView lvCondition;

  @NonNull
  public final CustomListView lvTask;

  @NonNull
  public final RelativeLayout rlCondition;

  /**
   * rlLoading is declared like the other views, but in the concrete binding it reaches its slot
   * through its view tag rather than the id map.
   */
  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTime;

  /**
   * Views follow alphabetical field order, and a subclass must match that order when passing them.
   * lvCondition and lvTask share a type, so swapping them would still compile.
   */
  protected ActLinkageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomListView lvCondition, CustomListView lvTask, RelativeLayout rlCondition,
      RelativeLayout rlLoading, TextView tag1, TextView tag2, TextView tag3, TextView tvCondition,
      TextView tvName, TextView tvTask, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvCondition = lvCondition;
    this.lvTask = lvTask;
    this.rlCondition = rlCondition;
    this.rlLoading = rlLoading;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tvCondition = tvCondition;
    this.tvName = tvName;
    this.tvTask = tvTask;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActLinkageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLinkageDetailBinding>inflateInternal(inflater, R.layout.act_linkage_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActLinkageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActLinkageDetailBinding>inflateInternal(inflater, R.layout.act_linkage_detail, null, false, component);
  }

  @NonNull
  public static ActLinkageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from act_linkage_detail and casts it to
    // this type.
    return (ActLinkageDetailBinding)bind(component, view, R.layout.act_linkage_detail);
  }
}
