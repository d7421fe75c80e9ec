/*
 * Holds the views of the item_fm_alarm layout together with the AlarmData.Bean they show. Every
 * static inflate and bind overload ends in ViewDataBinding with this layout id, which yields the
 * concrete ItemFmAlarmBindingImpl. That subclass implements setItem and turns the stored item into
 * text. Call setItem after inflating; getItem returns whatever setItem last stored, and null
 * before that.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmData;

public abstract class ItemFmAlarmBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvState;

    /**
     * Shared with the subclass: its setItem writes this field and its executeBindings reads it on
     * the next rebind.
     */
    @Bindable
    protected AlarmData.Bean mItem;

    protected ItemFmAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvState = tvState;
    }

    public abstract void setItem(@Nullable AlarmData.Bean item);

    @Nullable
    public AlarmData.Bean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFmAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Falls back to the process-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFmAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the inflated views; when attachToRoot is true they are
        // also added to it.
        return ViewDataBinding.<ItemFmAlarmBinding>inflateInternal(inflater, R.layout.item_fm_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFmAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFmAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so nothing is attached and the root's XML layout params are not
        // resolved against a container.
        return ViewDataBinding.<ItemFmAlarmBinding>inflateInternal(inflater, R.layout.item_fm_alarm, null, false, component);
    }

    public static ItemFmAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFmAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view, which must be the root of an item_fm_alarm layout for
        // the cast to hold.
        return (ItemFmAlarmBinding)bind(component, view, R.layout.item_fm_alarm);
    }
}
