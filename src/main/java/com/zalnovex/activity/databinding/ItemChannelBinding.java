/*
 * Declares the binding type for the item_channel layout. It holds one ChannelData variable and
 * offers static factories that either inflate the layout or attach to a view that already exists.
 * The overloads without a component fill in the default binding component and forward to the
 * overloads that take one, which pass R.layout.item_channel to ViewDataBinding. Writing the
 * variable is left to a subclass through setItem, which has to store the value in mItem for
 * getItem to return it.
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
import com.zalnovex.model.ChannelData;

public abstract class ItemChannelBinding extends ViewDataBinding {
    /**
     * Holds the value last passed to setItem. getItem returns it as is, so it stays null until an
     * item is set.
     */
    @Bindable
    protected ChannelData mItem;

    protected ItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ChannelData item);

    @Nullable
    public ChannelData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every overload inflates item_channel. attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is inflated on its own, with no parent layout
        // params.
        return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, null, false, component);
    }

    public static ItemChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library bind call for item_channel is cast to this type.
        return (ItemChannelBinding)bind(component, view, R.layout.item_channel);
    }
}
