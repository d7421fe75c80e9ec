/*
 * Declares the binding type for the item_common layout. It holds one CommonData variable plus
 * static factories that inflate the layout or bind to a view that already exists. The overloads
 * without a component fill in the default binding component and forward to those that take one,
 * which pass R.layout.item_common to ViewDataBinding. A subclass writes the variable through
 * setItem and must store it in mItem for getItem to return it.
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
import com.zalnovex.model.CommonData;

public abstract class ItemCommonBinding extends ViewDataBinding {
    /**
     * Holds the value last passed to setItem. getItem returns it unchanged, so it is null until an
     * item is set.
     */
    @Bindable
    protected CommonData mItem;

    protected ItemCommonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable CommonData item);

    @Nullable
    public CommonData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to item_common for every overload. attachToRoot decides whether
        // the view joins root.
        return ViewDataBinding.<ItemCommonBinding>inflateInternal(inflater, R.layout.item_common, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false inflate the view on its own, with no parent layout params.
        return ViewDataBinding.<ItemCommonBinding>inflateInternal(inflater, R.layout.item_common, null, false, component);
    }

    public static ItemCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library bind call for item_common is cast to this type.
        return (ItemCommonBinding)bind(component, view, R.layout.item_common);
    }
}
