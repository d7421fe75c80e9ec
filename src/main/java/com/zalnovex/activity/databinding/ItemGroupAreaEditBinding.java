/*
 * Holds the item_group_area_edit layout together with its ChildrenData item. The static inflate
 * and bind methods pass this layout id to ViewDataBinding, which yields
 * ItemGroupAreaEditBindingImpl. That subclass shows the item's name and attaches the item to the
 * layout's two buttons. Set the item after inflating; getItem returns the last value set, and null
 * before that.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.ChildrenData;

public abstract class ItemGroupAreaEditBinding extends ViewDataBinding {
    /**
     * The subclass's setItem writes this field, and its executeBindings reads it when rebinding.
     */
    @Bindable
    protected ChildrenData mItem;

    /**
     * Takes no view parameters because no view in the layout has an id.
     */
    protected ItemGroupAreaEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ChildrenData item);

    @Nullable
    public ChildrenData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGroupAreaEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupAreaEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ItemGroupAreaEditBinding>inflateInternal(inflater, R.layout.item_group_area_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupAreaEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupAreaEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent, so nothing is attached and the root's XML layout params are not resolved
        // against a container.
        return ViewDataBinding.<ItemGroupAreaEditBinding>inflateInternal(inflater, R.layout.item_group_area_edit, null, false, component);
    }

    public static ItemGroupAreaEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupAreaEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_group_area_edit layout for the cast to hold.
        return (ItemGroupAreaEditBinding)bind(component, view, R.layout.item_group_area_edit);
    }
}
