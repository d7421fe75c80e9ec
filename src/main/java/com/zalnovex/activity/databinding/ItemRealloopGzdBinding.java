/*
 * Exposes the nine text views and the nullable RealLoopData record of the item_realloop_gzd
 * layout, plus static factories that inflate or bind that layout. Each factory that takes no
 * component fetches DataBindingUtil's default component and forwards to the overload that takes
 * one. That overload hands the layout id to ViewDataBinding.inflateInternal or bind and casts the
 * result to this type. A subclass supplies the views through the constructor and implements
 * setItem; getItem returns whatever mItem holds.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.model.RealLoopData;

public abstract class ItemRealloopGzdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tag1;
    @NonNull
    public final android.widget.TextView tag2;
    @NonNull
    public final android.widget.TextView tag3;
    @NonNull
    public final android.widget.TextView tvLowerUnit;
    @NonNull
    public final android.widget.TextView tvLowerValue;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvUpperUnit;
    @NonNull
    public final android.widget.TextView tvUpperValue;
    @NonNull
    public final android.widget.TextView tvValue;
    @Bindable
    protected RealLoopData mItem;

    /**
     * Views arrive positionally, so a caller must keep this parameter order exactly;
     * _localFieldCount goes to the base as the number of observable fields it tracks.
     */
    protected ItemRealloopGzdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tag1
        , android.widget.TextView tag2
        , android.widget.TextView tag3
        , android.widget.TextView tvLowerUnit
        , android.widget.TextView tvLowerValue
        , android.widget.TextView tvUnit
        , android.widget.TextView tvUpperUnit
        , android.widget.TextView tvUpperValue
        , android.widget.TextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tvLowerUnit = tvLowerUnit;
        this.tvLowerValue = tvLowerValue;
        this.tvUnit = tvUnit;
        this.tvUpperUnit = tvUpperUnit;
        this.tvUpperValue = tvUpperValue;
        this.tvValue = tvValue;
    }
    public abstract void setItem(@Nullable RealLoopData Item);
    /**
     * Returns the record last stored in mItem, or null if none was stored.
     */
    @Nullable
    public RealLoopData getItem() {
        return mItem;
    }
    @NonNull
    public static ItemRealloopGzdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
     */
    @NonNull
    @Deprecated
    public static ItemRealloopGzdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRealloopGzdBinding) ViewDataBinding.inflateInternal(inflater, com.zalnovex.activity.R.layout.item_realloop_gzd, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRealloopGzdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
     */
    @NonNull
    @Deprecated
    public static ItemRealloopGzdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemRealloopGzdBinding) ViewDataBinding.inflateInternal(inflater, com.zalnovex.activity.R.layout.item_realloop_gzd, null, false, component);
    }
    @NonNull
    public static ItemRealloopGzdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
     */
    @NonNull
    @Deprecated
    public static ItemRealloopGzdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRealloopGzdBinding)bind(component, view, com.zalnovex.activity.R.layout.item_realloop_gzd);
    }
}
