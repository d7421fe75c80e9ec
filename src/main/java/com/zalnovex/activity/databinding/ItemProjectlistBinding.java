/*
 * Declares the views and the bindable item of the item_projectlist layout, plus the static ways to
 * obtain a binding for it. Callers either inflate a new layout through an inflate overload or wrap
 * an existing view with bind. Each path reaches the ViewDataBinding runtime with
 * R.layout.item_projectlist, which builds the concrete subclass. The item field holds the
 * ProjectTotalData.Bean that the subclass renders after setItem.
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
import com.zalnovex.model.ProjectTotalData;

public abstract class ItemProjectlistBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView tag1;

  @Bindable
  protected ProjectTotalData.Bean mItem;

  protected ItemProjectlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText, ImageView ivCheck, ImageView tag1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.ivCheck = ivCheck;
    this.tag1 = tag1;
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable ProjectTotalData.Bean Item);

  @Nullable
  public ProjectTotalData.Bean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProjectlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was set process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectlistBinding>inflateInternal(inflater, R.layout.item_projectlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is unattached and gets no parent layout params.
    return ViewDataBinding.<ItemProjectlistBinding>inflateInternal(inflater, R.layout.item_projectlist, null, false, component);
  }

  public static ItemProjectlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes that view came from item_projectlist.
    return (ItemProjectlistBinding)bind(component, view, R.layout.item_projectlist);
  }
}
