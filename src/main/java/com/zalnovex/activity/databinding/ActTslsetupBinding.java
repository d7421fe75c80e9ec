/*
 * Holds typed references to the six views of R.layout.act_tslsetup: title, tvName, llRatedCurrent
 * with tvRatedCurrent, the list rvList and the RelativeLayout rlLoading. Static inflate and bind
 * factories build the binding from that layout. ActTslsetupBindingImpl sets every field once
 * through the protected constructor.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;

public abstract class ActTslsetupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRatedCurrent;

  /**
   * Not the root: ActTslsetupBindingImpl fills it from slot 1 and keeps the root in a field of its
   * own.
   */
  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRatedCurrent;

  /**
   * Parameter order must match the subclass call. title, tvName and tvRatedCurrent are all
   * TextView, so a swap would still compile.
   */
  protected ActTslsetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRatedCurrent, RelativeLayout rlLoading, RecyclerView rvList, TextView title,
      TextView tvName, TextView tvRatedCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRatedCurrent = llRatedCurrent;
    this.rlLoading = rlLoading;
    this.rvList = rvList;
    this.title = title;
    this.tvName = tvName;
    this.tvRatedCurrent = tvRatedCurrent;
  }

  /**
   * Uses the default component; with attachToRoot true the layout is added to root.
   */
  @NonNull
  public static ActTslsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTslsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActTslsetupBinding>inflateInternal(inflater, R.layout.act_tslsetup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActTslsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTslsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActTslsetupBinding>inflateInternal(inflater, R.layout.act_tslsetup, null, false, component);
  }

  /**
   * Creates the binding for a view already inflated from act_tslsetup.
   */
  public static ActTslsetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTslsetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTslsetupBinding)bind(component, view, R.layout.act_tslsetup);
  }
}
