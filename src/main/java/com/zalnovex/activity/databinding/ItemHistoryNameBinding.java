/*
 * Abstract binding for the item_history_name layout, holding one CurveData variable. The concrete
 * subclass implements setItem and shows the data's title. Static inflate and bind helpers create
 * or attach instances; the overloads without a component pass DataBindingUtil's default into the
 * deprecated overloads that take one explicitly.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.CurveData;

public abstract class ItemHistoryNameBinding extends ViewDataBinding {
    /**
     * Protected so the subclass's setItem can store it; getItem returns null until an item is set.
     */
    @Bindable
    protected CurveData mItem;

    protected ItemHistoryNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable CurveData item);

    @Nullable
    public CurveData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHistoryNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal uses the fixed layout id, so the cast result matches item_history_name.
        return ViewDataBinding.<ItemHistoryNameBinding>inflateInternal(inflater, R.layout.item_history_name, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHistoryNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent view, leaving the caller to attach it.
        return ViewDataBinding.<ItemHistoryNameBinding>inflateInternal(inflater, R.layout.item_history_name, null, false, component);
    }

    public static ItemHistoryNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_history_name for the cast to match.
        return (ItemHistoryNameBinding)bind(component, view, R.layout.item_history_name);
    }
}
