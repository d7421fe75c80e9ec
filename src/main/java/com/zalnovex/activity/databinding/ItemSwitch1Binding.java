/*
 * Abstract binding type for the item_switch1 layout that exposes its icon, item container and two
 * text views as final fields. Every static inflate and bind overload ends in ViewDataBinding with
 * the layout id item_switch1. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemSwitch1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPower;

    /**
     * Only stores views the subclass has already located; the concrete class passes 0 for
     * _localFieldCount because nothing in this layout is observed.
     */
    protected ItemSwitch1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, LinearLayout llItem, TextView tvName, TextView tvPower) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llItem = llItem;
        this.tvName = tvName;
        this.tvPower = tvPower;
    }

    @NonNull
    public static ItemSwitch1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root supplies layout params for the new view, and attachToRoot true also adds the view
        // to root, as with LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwitch1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSwitch1Binding>inflateInternal(inflater, R.layout.item_switch1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSwitch1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwitch1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the new root gets no parent-derived layout params and stays detached.
        return ViewDataBinding.<ItemSwitch1Binding>inflateInternal(inflater, R.layout.item_switch1, null, false, component);
    }

    public static ItemSwitch1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSwitch1Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_switch1 layout, because this layout id decides
        // which binding is built for it.
        return (ItemSwitch1Binding)bind(component, view, R.layout.item_switch1);
    }
}
