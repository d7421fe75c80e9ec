/*
 * Gives typed access to the item_work_device layout and to its single bound variable, a
 * QueryBoxes.Bean. Each static inflate and bind overload ends in a data binding library call with
 * R.layout.item_work_device. The overloads without a component use DataBindingUtil's default
 * component. The concrete subclass implements setItem, which fills mItem so that getItem can
 * return it.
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
import com.zalnovex.model.QueryBoxes;

public abstract class ItemWorkDeviceBinding extends ViewDataBinding {
    /**
     * Holds the bean last passed to setItem. It is null until then and is returned unchanged by
     * getItem.
     */
    @Bindable
    protected QueryBoxes.Bean mItem;

    protected ItemWorkDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable QueryBoxes.Bean item);

    @Nullable
    public QueryBoxes.Bean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemWorkDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default binding component, so this and the four-argument form build the same
        // binding when no other component is wanted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWorkDeviceBinding>inflateInternal(inflater, R.layout.item_work_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWorkDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller places the root view itself.
        return ViewDataBinding.<ItemWorkDeviceBinding>inflateInternal(inflater, R.layout.item_work_device, null, false, component);
    }

    public static ItemWorkDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from item_work_device and casts the result to this
        // type.
        return (ItemWorkDeviceBinding)bind(component, view, R.layout.item_work_device);
    }
}
