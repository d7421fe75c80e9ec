/*
 * Abstract binding for the item_group_one_details layout, holding one GroupList.Node variable. The
 * concrete subclass implements setItem and pushes the node's name into the view. The static
 * inflate and bind helpers create an instance or attach one to an existing view. The shorter
 * overloads pass DataBindingUtil's default component into the deprecated overloads that take it
 * explicitly.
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

public abstract class ItemGroupOneDetailsBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setItem; getItem returns it unchanged, null until an item is
     * set.
     */
    @Bindable
    protected GroupList.Node mItem;

    protected ItemGroupOneDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable GroupList.Node item);

    @Nullable
    public GroupList.Node getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGroupOneDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater: with attachToRoot true, the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupOneDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id, so the returned binding always matches
        // item_group_one_details.
        return ViewDataBinding.<ItemGroupOneDetailsBinding>inflateInternal(inflater, R.layout.item_group_one_details, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupOneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupOneDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root layout_ attributes are not resolved against a
        // container.
        return ViewDataBinding.<ItemGroupOneDetailsBinding>inflateInternal(inflater, R.layout.item_group_one_details, null, false, component);
    }

    public static ItemGroupOneDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupOneDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_group_one_details.
        return (ItemGroupOneDetailsBinding)bind(component, view, R.layout.item_group_one_details);
    }
}
