/*
 * Exposes the item_hot_mode layout as a typed binding that holds a CommonData item and makes no
 * views public. Callers get an instance from inflate or bind and supply the item through setItem.
 * The layout's TextViews can only be reached through that item.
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

public abstract class ItemHotModeBinding extends ViewDataBinding {
    /**
     * getItem returns this field unchanged. It is null before the first setItem and after
     * setItem(null).
     */
    @Bindable
    protected CommonData mItem;

    protected ItemHotModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The view update happens on the rebind the implementation requests, not during this call.
     */
    public abstract void setItem(@Nullable CommonData item);

    @Nullable
    public CommonData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHotModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, the parent only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHotModeBinding>inflateInternal(inflater, R.layout.item_hot_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHotModeBinding>inflateInternal(inflater, R.layout.item_hot_mode, null, false, component);
    }

    public static ItemHotModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_hot_mode for this cast to succeed.
        return (ItemHotModeBinding)bind(component, view, R.layout.item_hot_mode);
    }
}
