/*
 * Declares the binding type for the item_compares layout. It carries one CompareData variable and
 * offers static factories that inflate the layout or bind to a view that already exists. The
 * overloads without a component fill in the default binding component and forward to those that
 * take one, which pass R.layout.item_compares to ViewDataBinding. A subclass writes the variable
 * through setItem and must keep it in mItem for getItem to return it.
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
import com.zalnovex.model.CompareData;

public abstract class ItemComparesBinding extends ViewDataBinding {
    /**
     * Holds the value last passed to setItem. getItem returns it unchanged, so it is null until an
     * item is set.
     */
    @Bindable
    protected CompareData mItem;

    protected ItemComparesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable CompareData item);

    @Nullable
    public CompareData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemComparesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemComparesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every overload inflates item_compares. attachToRoot decides whether the view is added to
        // root.
        return ViewDataBinding.<ItemComparesBinding>inflateInternal(inflater, R.layout.item_compares, root, attachToRoot, component);
    }

    @NonNull
    public static ItemComparesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemComparesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false inflate the view on its own, with no parent layout params.
        return ViewDataBinding.<ItemComparesBinding>inflateInternal(inflater, R.layout.item_compares, null, false, component);
    }

    public static ItemComparesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemComparesBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library bind call for item_compares is cast to this type.
        return (ItemComparesBinding)bind(component, view, R.layout.item_compares);
    }
}
