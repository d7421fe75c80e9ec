/*
 * Gives typed access to the item_maintain layout: a LinearLayout and six TextViews, exposed as
 * final fields. The static inflate overloads all reach inflateInternal with
 * R.layout.item_maintain. The forms without a component use DataBindingUtil's default component.
 * The bind forms wrap a view that already exists. The protected constructor is the only place the
 * fields are set, and a subclass must pass the views in its parameter order.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemMaintainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvHandler;

    @NonNull
    public final TextView tvMacName;

    @NonNull
    public final TextView tvProcessTime;

    @NonNull
    public final TextView tvSingleType;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvWbId;

    /**
     * The parameters are ordered llItem, then the TextViews alphabetically, and subclasses must
     * match this order. _localFieldCount is how many observable fields the subclass will track.
     */
    protected ItemMaintainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItem, TextView tvHandler, TextView tvMacName, TextView tvProcessTime, TextView tvSingleType, TextView tvState, TextView tvWbId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
        this.tvHandler = tvHandler;
        this.tvMacName = tvMacName;
        this.tvProcessTime = tvProcessTime;
        this.tvSingleType = tvSingleType;
        this.tvState = tvState;
        this.tvWbId = tvWbId;
    }

    @NonNull
    public static ItemMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, so this and the deprecated form produce the same
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the view stays
        // detached.
        return ViewDataBinding.<ItemMaintainBinding>inflateInternal(inflater, R.layout.item_maintain, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMaintainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false returns a detached view that the caller must place.
        return ViewDataBinding.<ItemMaintainBinding>inflateInternal(inflater, R.layout.item_maintain, null, false, component);
    }

    public static ItemMaintainBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMaintainBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for item_maintain on this view, then casts it to this type.
        return (ItemMaintainBinding)bind(component, view, R.layout.item_maintain);
    }
}
