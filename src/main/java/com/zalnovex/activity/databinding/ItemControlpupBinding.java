/*
 * Declares the binding for item_controlpup, whose only input is a CommonData item. It exposes no
 * views, because every view in the layout is driven by that item and held privately by the
 * subclass. Static factories inflate the layout or bind an existing view through ViewDataBinding
 * helpers. setItem is left abstract so that the subclass can schedule a rebind.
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

public abstract class ItemControlpupBinding extends ViewDataBinding {
    /**
     * Last item passed to setItem, which may be null; getItem returns it unchanged.
     */
    @Bindable
    protected CommonData mItem;

    protected ItemControlpupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item and schedule a rebind, and a null item is accepted.
     */
    public abstract void setItem(@Nullable CommonData item);

    @Nullable
    public CommonData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemControlpupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemControlpupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemControlpupBinding>inflateInternal(inflater, R.layout.item_controlpup, root, attachToRoot, component);
    }

    @NonNull
    public static ItemControlpupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemControlpupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root.
        return ViewDataBinding.<ItemControlpupBinding>inflateInternal(inflater, R.layout.item_controlpup, null, false, component);
    }

    public static ItemControlpupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemControlpupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of an inflated item_controlpup layout.
        return (ItemControlpupBinding)bind(component, view, R.layout.item_controlpup);
    }
}
