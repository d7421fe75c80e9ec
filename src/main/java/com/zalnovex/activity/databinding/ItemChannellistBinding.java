/*
 * Declares the binding type for the item_channellist layout. It carries one EffectAddr variable
 * and offers static factories that inflate the layout or attach to a view that already exists. The
 * overloads without a component supply the default binding component and forward to the ones that
 * take one, which pass R.layout.item_channellist to ViewDataBinding. Storing the variable is left
 * to a subclass through setItem, which must write mItem so that getItem can return it.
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
import com.zalnovex.model.EffectAddr;

public abstract class ItemChannellistBinding extends ViewDataBinding {
    /**
     * Holds the value last given to setItem. getItem returns it as is, so it is null until an item
     * is set.
     */
    @Bindable
    protected EffectAddr mItem;

    protected ItemChannellistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable EffectAddr item);

    @Nullable
    public EffectAddr getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChannellistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannellistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every overload ends here or in the two-argument variant with the layout fixed to
        // item_channellist. attachToRoot controls whether the view is added to root.
        return ViewDataBinding.<ItemChannellistBinding>inflateInternal(inflater, R.layout.item_channellist, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChannellistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannellistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is inflated detached and without parent layout
        // params.
        return ViewDataBinding.<ItemChannellistBinding>inflateInternal(inflater, R.layout.item_channellist, null, false, component);
    }

    public static ItemChannellistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannellistBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library bind call for item_channellist is cast to this type.
        return (ItemChannellistBinding)bind(component, view, R.layout.item_channellist);
    }
}
