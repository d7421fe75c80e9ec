/*
 * Exposes the item_linkage_lalarm layout as a typed binding that makes no views public and holds
 * an AlarmType.AlarmList item. setItem is abstract, so how the item reaches the views depends on
 * the subclass that inflate or bind returns.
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
import com.zalnovex.model.AlarmType;

public abstract class ItemLinkageLalarmBinding extends ViewDataBinding {
    /**
     * getItem returns this field unchanged. It is null until an item is set.
     */
    @Bindable
    protected AlarmType.AlarmList mItem;

    protected ItemLinkageLalarmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The views follow the item only after the rebind that the implementing class performs.
     */
    public abstract void setItem(@Nullable AlarmType.AlarmList item);

    @Nullable
    public AlarmType.AlarmList getItem() {
        return mItem;
    }

    @NonNull
    public static ItemLinkageLalarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, the parent only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkageLalarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to item_linkage_lalarm, and the component is passed through
        // unchanged.
        return ViewDataBinding.<ItemLinkageLalarmBinding>inflateInternal(inflater, R.layout.item_linkage_lalarm, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLinkageLalarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkageLalarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached.
        return ViewDataBinding.<ItemLinkageLalarmBinding>inflateInternal(inflater, R.layout.item_linkage_lalarm, null, false, component);
    }

    public static ItemLinkageLalarmBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLinkageLalarmBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_linkage_lalarm for this cast to succeed.
        return (ItemLinkageLalarmBinding)bind(component, view, R.layout.item_linkage_lalarm);
    }
}
