/*
 * Exposes the item_hot_switch layout as a typed binding with eight public TextViews and no data
 * variable. After inflate or bind, callers write every text directly through these fields. The
 * binding itself never updates them.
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

/**
 * No item field and no setItem exist, so this layout has no variables to bind.
 */
public abstract class ItemHotSwitchBinding extends ViewDataBinding {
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
     * Parameters come in alphabetical order, which differs from the subclass's slot order, so each
     * argument must be matched to its field by name.
     */
    protected ItemHotSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGate, TextView tvLine, TextView tvState, TextView tvValueDl, TextView tvValueDy, TextView tvValueGl, TextView tvValueLdl, TextView tvValueWd) {
        super(_bindingComponent, _root, _localFieldCount);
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
    public static ItemHotSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, the parent only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to item_hot_switch, and the component is passed through
        // unchanged.
        return ViewDataBinding.<ItemHotSwitchBinding>inflateInternal(inflater, R.layout.item_hot_switch, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated with a null parent and attachToRoot false.
        return ViewDataBinding.<ItemHotSwitchBinding>inflateInternal(inflater, R.layout.item_hot_switch, null, false, component);
    }

    public static ItemHotSwitchBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_hot_switch for this cast to hold.
        return (ItemHotSwitchBinding)bind(component, view, R.layout.item_hot_switch);
    }
}
