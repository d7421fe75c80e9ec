/*
 * Typed handle for the item_macline layout: it exposes the cbChoice CheckBox and the tvGate
 * TextView, and holds a MaclineData.Bean item whose setter a subclass implements. The inflate
 * overloads build the layout's view tree and the bind overloads wrap an existing one. Forms
 * without a component use the library default and forward to the deprecated forms that take one.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.MaclineData;

public abstract class ItemMaclineBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbChoice;

    @NonNull
    public final TextView tvGate;

    @Bindable
    protected MaclineData.Bean mItem;

    /**
     * The subclass passes in cbChoice and tvGate; the binding writes no item value to either, so
     * their state is up to the caller.
     */
    protected ItemMaclineBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbChoice, TextView tvGate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbChoice = cbChoice;
        this.tvGate = tvGate;
    }

    public abstract void setItem(@Nullable MaclineData.Bean item);

    @Nullable
    public MaclineData.Bean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMaclineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMaclineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root.
        return ViewDataBinding.<ItemMaclineBinding>inflateInternal(inflater, R.layout.item_macline, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMaclineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMaclineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree comes back with no parent.
        return ViewDataBinding.<ItemMaclineBinding>inflateInternal(inflater, R.layout.item_macline, null, false, component);
    }

    public static ItemMaclineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMaclineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_macline.
        return (ItemMaclineBinding)bind(component, view, R.layout.item_macline);
    }
}
