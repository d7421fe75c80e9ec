/*
 * Abstract binding type for the item_switch layout, holding seventeen final view references: four
 * ImageViews, two LinearLayouts, nine TextViews and two plain Views. The protected constructor
 * takes them in one fixed alphabetical parameter order and only stores them; finding them in the
 * view tree is left to the subclass. The static inflate and bind overloads all route to
 * ViewDataBinding with the layout id item_switch. The overloads without a component argument use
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

public abstract class ItemSwitchBinding extends ViewDataBinding {
    /**
     * Located through the id R.id.iv_devices; the concrete class maps underscore ids like this one
     * to camelCase fields.
     */
    @NonNull
    public final ImageView ivDevices;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMacAlarm;

    @NonNull
    public final ImageView ivOnoff;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvLineName;

    @NonNull
    public final TextView tvLineNumber;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvMacAddress;

    @NonNull
    public final TextView tvMacName;

    @NonNull
    public final TextView tvMacOfflinetime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnoff;

    @NonNull
    public final TextView tvPower;

    /**
     * vBottom and vTop are typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View vBottom;

    @NonNull
    public final View vTop;

    /**
     * Most parameters share a type, so a swapped argument compiles silently. Callers must keep
     * this alphabetical order, which differs from the slot order used when the views are mapped.
     */
    protected ItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDevices, ImageView ivIcon, ImageView ivMacAlarm, ImageView ivOnoff, LinearLayout llBg, LinearLayout llItem, TextView tvLineName, TextView tvLineNumber, TextView tvMac, TextView tvMacAddress, TextView tvMacName, TextView tvMacOfflinetime, TextView tvName, TextView tvOnoff, TextView tvPower, View vBottom, View vTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDevices = ivDevices;
        this.ivIcon = ivIcon;
        this.ivMacAlarm = ivMacAlarm;
        this.ivOnoff = ivOnoff;
        this.llBg = llBg;
        this.llItem = llItem;
        this.tvLineName = tvLineName;
        this.tvLineNumber = tvLineNumber;
        this.tvMac = tvMac;
        this.tvMacAddress = tvMacAddress;
        this.tvMacName = tvMacName;
        this.tvMacOfflinetime = tvMacOfflinetime;
        this.tvName = tvName;
        this.tvOnoff = tvOnoff;
        this.tvPower = tvPower;
        this.vBottom = vBottom;
        this.vTop = vTop;
    }

    @NonNull
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true also adds the new root to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSwitchBinding>inflateInternal(inflater, R.layout.item_switch, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is returned detached and without parent-derived layout params.
        return ViewDataBinding.<ItemSwitchBinding>inflateInternal(inflater, R.layout.item_switch, null, false, component);
    }

    public static ItemSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an item_switch layout, since that id picks
        // the binding that is built.
        return (ItemSwitchBinding)bind(component, view, R.layout.item_switch);
    }
}
