/*
 * Declares the item_realloop_swsy binding type: nine text views fixed at construction and a
 * nullable RealLoopData record behind getItem. Static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the overload that takes one. Those
 * overloads give the layout id to ViewDataBinding.inflateInternal or bind and cast the returned
 * binding to this type. Subclasses implement setItem.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.model.RealLoopData;

public abstract class ItemRealloopSwsyBinding extends ViewDataBinding {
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
     * Views are assigned positionally, so the order here must match what a subclass passes from
     * its bindings array.
     */
    protected ItemRealloopSwsyBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    @Nullable
    public RealLoopData getItem() {
        return mItem;
    }
    @NonNull
    public static ItemRealloopSwsyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
     */
    @NonNull
    @Deprecated
    public static ItemRealloopSwsyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRealloopSwsyBinding) ViewDataBinding.inflateInternal(inflater, com.zalnovex.activity.R.layout.item_realloop_swsy, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRealloopSwsyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
     */
    @NonNull
    @Deprecated
    public static ItemRealloopSwsyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemRealloopSwsyBinding) ViewDataBinding.inflateInternal(inflater, com.zalnovex.activity.R.layout.item_realloop_swsy, null, false, component);
    }
    @NonNull
    public static ItemRealloopSwsyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
     */
    @NonNull
    @Deprecated
    public static ItemRealloopSwsyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRealloopSwsyBinding)bind(component, view, com.zalnovex.activity.R.layout.item_realloop_swsy);
    }
}
