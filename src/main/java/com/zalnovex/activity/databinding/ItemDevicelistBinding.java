/*
 * Binding for item_devicelist that exposes nine views as public final fields: a button, two
 * images, a container and five labels. It also accepts one QueryBoxes.Bean item, which the
 * subclass stores in setItem and getItem returns. Static factories inflate the layout or bind an
 * existing view through ViewDataBinding helpers keyed on R.layout.item_devicelist.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.QueryBoxes;

public abstract class ItemDevicelistBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSelect;

    @NonNull
    public final ImageView ivDevices;

    @NonNull
    public final ImageView ivMacAddr;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvAlarm;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvMacAddr;

    @NonNull
    public final TextView tvMacName;

    @NonNull
    public final TextView tvOnline;

    /**
     * Last item given to setItem, possibly null.
     */
    @Bindable
    protected QueryBoxes.Bean mItem;

    /**
     * Parameters are in alphabetical order of field name. Five of them are TextView and two are
     * ImageView, so passing views in the wrong order still compiles but puts views in the wrong
     * fields.
     */
    protected ItemDevicelistBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSelect, ImageView ivDevices, ImageView ivMacAddr, LinearLayout llItem, TextView tvAlarm, TextView tvMac, TextView tvMacAddr, TextView tvMacName, TextView tvOnline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelect = btnSelect;
        this.ivDevices = ivDevices;
        this.ivMacAddr = ivMacAddr;
        this.llItem = llItem;
        this.tvAlarm = tvAlarm;
        this.tvMac = tvMac;
        this.tvMacAddr = tvMacAddr;
        this.tvMacName = tvMacName;
        this.tvOnline = tvOnline;
    }

    /**
     * Implementations store the item and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable QueryBoxes.Bean item);

    @Nullable
    public QueryBoxes.Bean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDevicelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevicelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDevicelistBinding>inflateInternal(inflater, R.layout.item_devicelist, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDevicelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevicelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is never attached, so the caller must add it to a container.
        return ViewDataBinding.<ItemDevicelistBinding>inflateInternal(inflater, R.layout.item_devicelist, null, false, component);
    }

    public static ItemDevicelistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDevicelistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an inflated item_devicelist layout.
        return (ItemDevicelistBinding)bind(component, view, R.layout.item_devicelist);
    }
}
