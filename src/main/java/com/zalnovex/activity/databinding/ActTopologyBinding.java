/*
 * Holds typed references to the views of R.layout.act_topology, among them a SlidingUpPanelLayout
 * root, a search field, a list and an upload button. Static inflate and bind factories create the
 * binding and end in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete
 * subclass sets every field once through the protected constructor, as ActTopologyBindingImpl
 * shows.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActTopologyBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText edSearch;

  @NonNull
  public final ImageView ivImg;

  /**
   * Root of the layout; ActTopologyBindingImpl fills it from slot 0 and clears its tag.
   */
  @NonNull
  public final SlidingUpPanelLayout mLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout sllBottom;

  @NonNull
  public final SleTextButton stbUpload;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vExpand;

  /**
   * Parameter order must match the subclass call, which passes bindings[5] for edSearch through
   * bindings[4] for vExpand.
   */
  protected ActTopologyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText edSearch, ImageView ivImg, SlidingUpPanelLayout mLayout,
      RecyclerView rvList, LinearLayout sllBottom, SleTextButton stbUpload, View vExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.ivImg = ivImg;
    this.mLayout = mLayout;
    this.rvList = rvList;
    this.sllBottom = sllBottom;
    this.stbUpload = stbUpload;
    this.vExpand = vExpand;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new layout is added to root.
   */
  @NonNull
  public static ActTopologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTopologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActTopologyBinding>inflateInternal(inflater, R.layout.act_topology, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any hierarchy.
   */
  @NonNull
  public static ActTopologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTopologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActTopologyBinding>inflateInternal(inflater, R.layout.act_topology, null, false, component);
  }

  /**
   * Wraps an existing view inflated from act_topology rather than inflating again.
   */
  public static ActTopologyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTopologyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTopologyBinding)bind(component, view, R.layout.act_topology);
  }
}
