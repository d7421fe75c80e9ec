/*
 * Declares the binding for the item_scene layout. It exposes a status Button, a delete
 * ImageButton, the item's RelativeLayout and a name TextView as public fields, all set through the
 * protected constructor. It has no bindable variable, so the views are filled and wired by
 * whatever code holds the binding. The static inflate and bind overloads let ViewDataBinding build
 * the concrete binding for the layout resource and cast it to this type.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemSceneBinding extends ViewDataBinding {
  @NonNull
  public final Button cbStatus;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores the four views after the parent's setup; no data is read here.
   */
  protected ItemSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cbStatus, ImageButton ibDelete, RelativeLayout rlItem, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbStatus = cbStatus;
    this.ibDelete = ibDelete;
    this.rlItem = rlItem;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil to the next overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, null, false, component);
  }

  public static ItemSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_scene; the cast depends on that layout.
    return (ItemSceneBinding)bind(component, view, R.layout.item_scene);
  }
}
