/*
 * Gives typed access to the item_work_addr layout and to its single bound variable, a
 * MaclineData.Bean. Every static inflate and bind overload ends in a data binding library call
 * that carries R.layout.item_work_addr. The overloads without a component pass DataBindingUtil's
 * default component. A concrete subclass implements setItem, and that method is what fills mItem
 * for getItem to return.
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
import com.zalnovex.model.MaclineData;

public abstract class ItemWorkAddrBinding extends ViewDataBinding {
    /**
     * Holds the bean last passed to setItem. It is null until then, and getItem returns it
     * unchanged.
     */
    @Bindable
    protected MaclineData.Bean mItem;

    protected ItemWorkAddrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable MaclineData.Bean item);

    @Nullable
    public MaclineData.Bean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemWorkAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component, so this call gives the same result as the
        // four-argument form called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWorkAddrBinding>inflateInternal(inflater, R.layout.item_work_addr, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWorkAddrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemWorkAddrBinding>inflateInternal(inflater, R.layout.item_work_addr, null, false, component);
    }

    public static ItemWorkAddrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkAddrBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from item_work_addr rather than inflating a new one,
        // and casts the library result to this type.
        return (ItemWorkAddrBinding)bind(component, view, R.layout.item_work_addr);
    }
}
