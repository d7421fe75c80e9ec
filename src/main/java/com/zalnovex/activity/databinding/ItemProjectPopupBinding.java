/*
 * Declares the views and the bindable item of the item_project_popup layout, plus the static ways
 * to obtain a binding for it. Callers either inflate a new layout through an inflate overload or
 * wrap an already inflated view with bind. Every path ends in the ViewDataBinding runtime with
 * R.layout.item_project_popup, which builds the concrete subclass. The item field holds the
 * ProjectListData.Bean that the subclass renders after setItem.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.ProjectListData;

public abstract class ItemProjectPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView tag1;

  @Bindable
  protected ProjectListData.Bean mItem;

  protected ItemProjectPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText, ImageView ivCheck, ImageView tag1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.ivCheck = ivCheck;
    this.tag1 = tag1;
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable ProjectListData.Bean Item);

  @Nullable
  public ProjectListData.Bean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProjectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectPopupBinding>inflateInternal(inflater, R.layout.item_project_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is created unattached and gets no layout params from a parent.
    return ViewDataBinding.<ItemProjectPopupBinding>inflateInternal(inflater, R.layout.item_project_popup, null, false, component);
  }

  public static ItemProjectPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view; the cast assumes the view was inflated from
    // item_project_popup.
    return (ItemProjectPopupBinding)bind(component, view, R.layout.item_project_popup);
  }
}
