/*
 * Abstract binding for the item_group_one_edit layout, holding one GroupList.Node variable. The
 * concrete subclass implements setItem and puts the node into the row's text and button tags.
 * Static inflate and bind helpers produce instances, and the short overloads pass the default
 * DataBindingComponent into the deprecated overloads that take one explicitly.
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
import com.zalnovex.model.GroupList;

public abstract class ItemGroupOneEditBinding extends ViewDataBinding {
    /**
     * Protected so the subclass's setItem can assign it; it stays null until a node is set.
     */
    @Bindable
    protected GroupList.Node mItem;

    protected ItemGroupOneEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable GroupList.Node item);

    @Nullable
    public GroupList.Node getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGroupOneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Follows LayoutInflater rules for root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupOneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the cast from inflateInternal matches item_group_one_edit.
        return ViewDataBinding.<ItemGroupOneEditBinding>inflateInternal(inflater, R.layout.item_group_one_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupOneEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupOneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches; the caller adds the root view itself.
        return ViewDataBinding.<ItemGroupOneEditBinding>inflateInternal(inflater, R.layout.item_group_one_edit, null, false, component);
    }

    public static ItemGroupOneEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupOneEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_group_one_edit.
        return (ItemGroupOneEditBinding)bind(component, view, R.layout.item_group_one_edit);
    }
}
