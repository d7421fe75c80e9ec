/*
 * Typed handle for the item_macdetails layout that carries one CommonData item and exposes no
 * views as fields. A subclass supplies setItem. The static inflate overloads build the layout's
 * view tree and the bind overloads wrap one already inflated. The forms without a component pass
 * the library's default component to the deprecated ones.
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

public abstract class ItemMacdetailsBinding extends ViewDataBinding {
    @Bindable
    protected CommonData mItem;

    /**
     * There are no view fields, so the bound views stay private to the subclass.
     */
    protected ItemMacdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable CommonData item);

    @Nullable
    public CommonData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMacdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMacdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root.
        return ViewDataBinding.<ItemMacdetailsBinding>inflateInternal(inflater, R.layout.item_macdetails, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMacdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMacdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree comes back detached, with no parent.
        return ViewDataBinding.<ItemMacdetailsBinding>inflateInternal(inflater, R.layout.item_macdetails, null, false, component);
    }

    public static ItemMacdetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMacdetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_macdetails.
        return (ItemMacdetailsBinding)bind(component, view, R.layout.item_macdetails);
    }
}
