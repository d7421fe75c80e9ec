/*
 * Declares the binding type for the item_compare_detail layout. It has no variables and instead
 * exposes its three TextViews as public final fields, so callers write the texts directly. The
 * static factories inflate the layout or attach to a view that already exists. The overloads
 * without a component use the default binding component and forward to those that take one, which
 * pass R.layout.item_compare_detail to ViewDataBinding. A subclass finds the three views and hands
 * them to the constructor.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemCompareDetailBinding extends ViewDataBinding {
    /**
     * The view with id tvTime. The subclass places it at bindings index 1.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * The view with id tvValue1, taken from bindings index 2.
     */
    @NonNull
    public final TextView tvValue1;

    /**
     * The view with id tvValue2, taken from bindings index 3.
     */
    @NonNull
    public final TextView tvValue2;

    /**
     * The views are fixed for the life of the binding. Since nothing is bound from data, their
     * contents come only from caller code.
     */
    protected ItemCompareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime, TextView tvValue1, TextView tvValue2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
    }

    @NonNull
    public static ItemCompareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every overload inflates item_compare_detail. attachToRoot decides whether the view is
        // added to root.
        return ViewDataBinding.<ItemCompareDetailBinding>inflateInternal(inflater, R.layout.item_compare_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCompareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false inflate the view detached, without parent layout params.
        return ViewDataBinding.<ItemCompareDetailBinding>inflateInternal(inflater, R.layout.item_compare_detail, null, false, component);
    }

    public static ItemCompareDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCompareDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library bind call for item_compare_detail is cast to this type.
        return (ItemCompareDetailBinding)bind(component, view, R.layout.item_compare_detail);
    }
}
