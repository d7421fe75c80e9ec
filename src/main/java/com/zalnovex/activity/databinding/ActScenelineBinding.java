/*
 * Abstract binding type for the act_sceneline layout that exposes twenty views as public final
 * fields. Among them are a ClearableEditText, an XSwipeRefreshLayout, a RecyclerView, an
 * SleTextButton, five LinearLayouts, two RelativeLayouts, three ImageViews and six TextViews. The
 * protected constructor assigns each field once from views that a subclass supplies. The static
 * inflate and bind overloads all route to ViewDataBinding with R.layout.act_sceneline, using
 * DataBindingUtil.getDefaultComponent() unless a component is passed to one of the deprecated
 * forms.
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
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;

public abstract class ActScenelineBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, unlike btnConfirm, so only TextView members are available on it.
   */
  @NonNull
  public final TextView btnAllSelect;

  @NonNull
  public final SleTextButton btnConfirm;

  @NonNull
  public final ClearableEditText edSearch;

  @NonNull
  public final ImageView ivAddrState;

  @NonNull
  public final ImageView ivMac;

  @NonNull
  public final ImageView ivMacState;

  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTag1;

  @NonNull
  public final LinearLayout llTag2;

  @NonNull
  public final LinearLayout llTag3;

  /**
   * Declared as XSwipeRefreshLayout, so the view at this id must be that class or a subclass, or
   * the cast in the subclass fails.
   */
  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddrState;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNodata;

  /**
   * Parameters follow alphabetical order of field name, not layout order. The subclass must pass
   * views in exactly this order, because many share a type: five LinearLayouts, three ImageViews
   * and five of the TextViews, so a swap would still compile.
   */
  protected ActScenelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAllSelect, SleTextButton btnConfirm, ClearableEditText edSearch,
      ImageView ivAddrState, ImageView ivMac, ImageView ivMacState, LinearLayout llAllView,
      LinearLayout llSearch, LinearLayout llTag1, LinearLayout llTag2, LinearLayout llTag3,
      XSwipeRefreshLayout refreshLayout, RelativeLayout rlBottom, RelativeLayout rlLoading,
      RecyclerView rvList, TextView tvAddrState, TextView tvMac, TextView tvMacState,
      TextView tvName, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllSelect = btnAllSelect;
    this.btnConfirm = btnConfirm;
    this.edSearch = edSearch;
    this.ivAddrState = ivAddrState;
    this.ivMac = ivMac;
    this.ivMacState = ivMacState;
    this.llAllView = llAllView;
    this.llSearch = llSearch;
    this.llTag1 = llTag1;
    this.llTag2 = llTag2;
    this.llTag3 = llTag3;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlLoading = rlLoading;
    this.rvList = rvList;
    this.tvAddrState = tvAddrState;
    this.tvMac = tvMac;
    this.tvMacState = tvMacState;
    this.tvName = tvName;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static ActScenelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActScenelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_sceneline through the registered mapper, which creates the concrete
    // subclass.
    return ViewDataBinding.<ActScenelineBinding>inflateInternal(inflater, R.layout.act_sceneline, root, attachToRoot, component);
  }

  @NonNull
  public static ActScenelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root without attaching, so the result has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActScenelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attach, using the component given.
    return ViewDataBinding.<ActScenelineBinding>inflateInternal(inflater, R.layout.act_sceneline, null, false, component);
  }

  public static ActScenelineBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from act_sceneline; its existing views are
    // bound, not recreated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActScenelineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the mapper's result to this abstract type; the object is the concrete subclass for the
    // layout.
    return (ActScenelineBinding)bind(component, view, R.layout.act_sceneline);
  }
}
