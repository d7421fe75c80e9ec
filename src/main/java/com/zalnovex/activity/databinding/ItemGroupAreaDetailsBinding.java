/*
 * Holds the item_group_area_details layout together with the ChildrenData it shows. The static
 * inflate and bind methods pass this layout id to ViewDataBinding, which yields
 * ItemGroupAreaDetailsBindingImpl. That subclass implements setItem and writes the item's name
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
import com.zalnovex.model.ChildrenData;

public abstract class ItemGroupAreaDetailsBinding extends ViewDataBinding {
    /**
     * The subclass's setItem writes this field, and its executeBindings reads it on each rebind.
     */
    @Bindable
    protected ChildrenData mItem;

    /**
     * Takes no view parameters because the layout has no views with ids to expose.
     */
    protected ItemGroupAreaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ChildrenData item);

    @Nullable
    public ChildrenData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGroupAreaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupAreaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ItemGroupAreaDetailsBinding>inflateInternal(inflater, R.layout.item_group_area_details, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupAreaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupAreaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent, so nothing is attached and the root's XML layout params are not resolved
        // against a container.
        return ViewDataBinding.<ItemGroupAreaDetailsBinding>inflateInternal(inflater, R.layout.item_group_area_details, null, false, component);
    }

    public static ItemGroupAreaDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupAreaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an item_group_area_details layout; the cast depends on that.
        return (ItemGroupAreaDetailsBinding)bind(component, view, R.layout.item_group_area_details);
    }
}
