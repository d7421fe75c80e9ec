/*
 * Declares the binding for item_devices_popup, driven by one MactotalData.Bean item. It exposes no
 * views, because its views are filled from the item by the subclass. Static factories inflate the
 * layout or bind an existing view through ViewDataBinding helpers keyed on
 * R.layout.item_devices_popup.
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
import com.zalnovex.model.MactotalData;

public abstract class ItemDevicesPopupBinding extends ViewDataBinding {
    /**
     * Holds the last item passed to setItem, which may be null; getItem returns it as stored.
     */
    @Bindable
    protected MactotalData.Bean mItem;

    protected ItemDevicesPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item and schedule a rebind, and a null item is allowed.
     */
    public abstract void setItem(@Nullable MactotalData.Bean item);

    @Nullable
    public MactotalData.Bean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDevicesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevicesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDevicesPopupBinding>inflateInternal(inflater, R.layout.item_devices_popup, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDevicesPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevicesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated with no parent and not attached, so adding it to a container is
        // left to the caller.
        return ViewDataBinding.<ItemDevicesPopupBinding>inflateInternal(inflater, R.layout.item_devices_popup, null, false, component);
    }

    public static ItemDevicesPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDevicesPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an inflated item_devices_popup layout.
        return (ItemDevicesPopupBinding)bind(component, view, R.layout.item_devices_popup);
    }
}
