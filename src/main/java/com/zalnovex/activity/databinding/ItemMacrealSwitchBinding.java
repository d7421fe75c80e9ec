/*
 * Typed handle for the item_macreal_switch layout. It exposes two Buttons, btnLock and btnSwitch,
 * and eight TextViews as final public fields, and it declares no data variable. A subclass
 * constructor fills the views in once. Instances come from the inflate overloads, which build a
 * new view tree, or from bind, which wraps a view already inflated from that layout. Forms without
 * a component pass the library's default component to the deprecated forms that take one.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemMacrealSwitchBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLock;

    @NonNull
    public final Button btnSwitch;

    @NonNull
    public final TextView tvGate;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvValueDl;

    @NonNull
    public final TextView tvValueDy;

    @NonNull
    public final TextView tvValueGl;

    @NonNull
    public final TextView tvValueLdl;

    @NonNull
    public final TextView tvValueWd;

    /**
     * Parameters are in alphabetical field order. Eight of them are TextViews, so passing them in
     * another order would compile and silently swap the views behind the fields.
     */
    protected ItemMacrealSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLock, Button btnSwitch, TextView tvGate, TextView tvLine, TextView tvState, TextView tvValueDl, TextView tvValueDy, TextView tvValueGl, TextView tvValueLdl, TextView tvValueWd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLock = btnLock;
        this.btnSwitch = btnSwitch;
        this.tvGate = tvGate;
        this.tvLine = tvLine;
        this.tvState = tvState;
        this.tvValueDl = tvValueDl;
        this.tvValueDy = tvValueDy;
        this.tvValueGl = tvValueGl;
        this.tvValueLdl = tvValueLdl;
        this.tvValueWd = tvValueWd;
    }

    @NonNull
    public static ItemMacrealSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMacrealSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root or whether root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemMacrealSwitchBinding>inflateInternal(inflater, R.layout.item_macreal_switch, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMacrealSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMacrealSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller places the returned root.
        return ViewDataBinding.<ItemMacrealSwitchBinding>inflateInternal(inflater, R.layout.item_macreal_switch, null, false, component);
    }

    public static ItemMacrealSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMacrealSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_macreal_switch.
        return (ItemMacrealSwitchBinding)bind(component, view, R.layout.item_macreal_switch);
    }
}
