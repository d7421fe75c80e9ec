/*
 * Typed handle for the item_mac_list layout, with no data variable: it only exposes eight views of
 * that layout as final public fields, which the subclass constructor fills in. Callers get an
 * instance from the inflate overloads, which build the view tree, or from bind, which wraps a view
 * already inflated from that layout. Overloads without a component pass the library's default
 * component to the deprecated forms. No binding expression feeds these views, so any text or image
 * in them must be set by the caller through the fields.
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

public abstract class ItemMacListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDevices;

    @NonNull
    public final LinearLayout llMacAddr;

    @NonNull
    public final TextView tvAlarm;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvMacAddr;

    @NonNull
    public final TextView tvMacName;

    @NonNull
    public final TextView tvMacType;

    @NonNull
    public final TextView tvOnline;

    /**
     * Parameters arrive in alphabetical field order. Six of them are TextViews, so a subclass that
     * passes them in another order would still compile and would silently mix up the fields.
     */
    protected ItemMacListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDevices, LinearLayout llMacAddr, TextView tvAlarm, TextView tvMac, TextView tvMacAddr, TextView tvMacName, TextView tvMacType, TextView tvOnline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDevices = ivDevices;
        this.llMacAddr = llMacAddr;
        this.tvAlarm = tvAlarm;
        this.tvMac = tvMac;
        this.tvMacAddr = tvMacAddr;
        this.tvMacName = tvMacName;
        this.tvMacType = tvMacType;
        this.tvOnline = tvOnline;
    }

    @NonNull
    public static ItemMacListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMacListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root or whether root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemMacListBinding>inflateInternal(inflater, R.layout.item_mac_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMacListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMacListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with no attach returns a detached tree for the caller to place.
        return ViewDataBinding.<ItemMacListBinding>inflateInternal(inflater, R.layout.item_mac_list, null, false, component);
    }

    public static ItemMacListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMacListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_mac_list.
        return (ItemMacListBinding)bind(component, view, R.layout.item_mac_list);
    }
}
