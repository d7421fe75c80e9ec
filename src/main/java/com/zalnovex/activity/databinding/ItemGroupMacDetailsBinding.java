/*
 * Holds the item_group_mac_details layout together with the GroupList.Node.Devices it shows. The
 * static inflate and bind methods pass this layout id to ViewDataBinding, which yields
 * ItemGroupMacDetailsBindingImpl. That subclass implements setItem and writes the device's mac
 * into the layout. Call setItem after inflating; getItem returns the last value set, and null
 * until then.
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

public abstract class ItemGroupMacDetailsBinding extends ViewDataBinding {
    /**
     * The subclass's setItem writes this field, and its executeBindings reads it on each rebind.
     */
    @Bindable
    protected GroupList.Node.Devices mItem;

    /**
     * Takes no view parameters because no view in the layout has an id.
     */
    protected ItemGroupMacDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable GroupList.Node.Devices item);

    @Nullable
    public GroupList.Node.Devices getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGroupMacDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupMacDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ItemGroupMacDetailsBinding>inflateInternal(inflater, R.layout.item_group_mac_details, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupMacDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupMacDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent, so nothing is attached and the root's XML layout params are not resolved
        // against a container.
        return ViewDataBinding.<ItemGroupMacDetailsBinding>inflateInternal(inflater, R.layout.item_group_mac_details, null, false, component);
    }

    public static ItemGroupMacDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupMacDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an item_group_mac_details layout; the cast depends on that.
        return (ItemGroupMacDetailsBinding)bind(component, view, R.layout.item_group_mac_details);
    }
}
