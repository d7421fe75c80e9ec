/*
 * Declares the item_realloop_wsd binding type, holding thirteen text views set once in the
 * constructor and a nullable RealLoopData record read by getItem. The static inflate and bind
 * overloads that take no component fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass the item_realloop_wsd layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. How the views are
 * filled from the record is left to the subclass through setItem.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.model.RealLoopData;

public abstract class ItemRealloopWsdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tag1;
    @NonNull
    public final android.widget.TextView tag2;
    @NonNull
    public final android.widget.TextView tag3;
    @NonNull
    public final android.widget.TextView tag4;
    @NonNull
    public final android.widget.TextView tag5;
    @NonNull
    public final android.widget.TextView tag6;
    @NonNull
    public final android.widget.TextView tvSdLowerValue;
    @NonNull
    public final android.widget.TextView tvSdUpperValue;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvValue4;
    @NonNull
    public final android.widget.TextView tvWdLowerValue;
    @NonNull
    public final android.widget.TextView tvWdUpperValue;
    @Bindable
    protected RealLoopData mItem;

    /**
     * All thirteen views are assigned by position, so a subclass must pass them in exactly this
     * order; _localFieldCount goes to the base as the number of observable fields it tracks.
     */
    protected ItemRealloopWsdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tag1
        , android.widget.TextView tag2
        , android.widget.TextView tag3
        , android.widget.TextView tag4
        , android.widget.TextView tag5
        , android.widget.TextView tag6
        , android.widget.TextView tvSdLowerValue
        , android.widget.TextView tvSdUpperValue
        , android.widget.TextView tvUnit
        , android.widget.TextView tvValue
        , android.widget.TextView tvValue4
        , android.widget.TextView tvWdLowerValue
        , android.widget.TextView tvWdUpperValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tag4 = tag4;
        this.tag5 = tag5;
        this.tag6 = tag6;
        this.tvSdLowerValue = tvSdLowerValue;
        this.tvSdUpperValue = tvSdUpperValue;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
        this.tvValue4 = tvValue4;
        this.tvWdLowerValue = tvWdLowerValue;
        this.tvWdUpperValue = tvWdUpperValue;
    }
    public abstract void setItem(@Nullable RealLoopData Item);
    /**
     * Returns the stored record unchanged, or null before any is set.
     */
    @Nullable
    public RealLoopData getItem() {
        return mItem;
    }
    @NonNull
    public static ItemRealloopWsdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
     */
    @NonNull
    @Deprecated
    public static ItemRealloopWsdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRealloopWsdBinding) ViewDataBinding.inflateInternal(inflater, com.zalnovex.activity.R.layout.item_realloop_wsd, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRealloopWsdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
     */
    @NonNull
    @Deprecated
    public static ItemRealloopWsdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemRealloopWsdBinding) ViewDataBinding.inflateInternal(inflater, com.zalnovex.activity.R.layout.item_realloop_wsd, null, false, component);
    }
    @NonNull
    public static ItemRealloopWsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
     */
    @NonNull
    @Deprecated
    public static ItemRealloopWsdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view belongs to item_realloop_wsd; the
        // layout id passed alongside identifies it.
        return (ItemRealloopWsdBinding)bind(component, view, com.zalnovex.activity.R.layout.item_realloop_wsd);
    }
}
