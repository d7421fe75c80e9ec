/*
 * Gives typed access to the item_security_alarm layout through three TextViews, tvName, tvTime and
 * tvValue, held as final fields. The static inflate overloads all reach inflateInternal with
 * R.layout.item_security_alarm. The bind overloads cast the binding found on a view that already
 * exists. The forms without a component use DataBindingUtil's default component. A subclass must
 * pass the three views in constructor order.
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

public abstract class ItemSecurityAlarmBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvValue;

    /**
     * The parameters are in alphabetical field order, which a subclass must match.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ItemSecurityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvTime, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
    }

    @NonNull
    public static ItemSecurityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSecurityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<ItemSecurityAlarmBinding>inflateInternal(inflater, R.layout.item_security_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSecurityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSecurityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false returns a detached view for the caller to attach.
        return ViewDataBinding.<ItemSecurityAlarmBinding>inflateInternal(inflater, R.layout.item_security_alarm, null, false, component);
    }

    public static ItemSecurityAlarmBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSecurityAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for item_security_alarm on this view.
        return (ItemSecurityAlarmBinding)bind(component, view, R.layout.item_security_alarm);
    }
}
