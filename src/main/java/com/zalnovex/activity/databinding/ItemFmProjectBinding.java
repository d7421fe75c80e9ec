/*
 * Gives typed access to the eight TextViews of the item_fm_project layout and binds no variable.
 * Callers inflate or bind the layout and then fill the views themselves through the public fields.
 * The constructor takes the views in field order, and ItemFmProjectBindingImpl supplies them from
 * its mapBindings array by view id. The static overloads differ only in whether a parent is given
 * and which binding component is used.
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

public abstract class ItemFmProjectBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAlarmTotal;

    @NonNull
    public final TextView tvDeviceTotal;

    @NonNull
    public final TextView tvPid;

    @NonNull
    public final TextView tvPname;

    @NonNull
    public final TextView tvTaskTotal;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserTotal;

    /**
     * The parameter order must match the Impl's super call, which picks array slots by id. All
     * eight parameters share one type, so a swapped pair would compile and put the wrong TextView
     * into a field.
     */
    protected ItemFmProjectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddress, TextView tvAlarmTotal, TextView tvDeviceTotal, TextView tvPid, TextView tvPname, TextView tvTaskTotal, TextView tvTime, TextView tvUserTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvAlarmTotal = tvAlarmTotal;
        this.tvDeviceTotal = tvDeviceTotal;
        this.tvPid = tvPid;
        this.tvPname = tvPname;
        this.tvTaskTotal = tvTaskTotal;
        this.tvTime = tvTime;
        this.tvUserTotal = tvUserTotal;
    }

    @NonNull
    public static ItemFmProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFmProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<ItemFmProjectBinding>inflateInternal(inflater, R.layout.item_fm_project, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFmProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFmProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent, so nothing is attached and the root's XML layout params are not resolved
        // against a container.
        return ViewDataBinding.<ItemFmProjectBinding>inflateInternal(inflater, R.layout.item_fm_project, null, false, component);
    }

    public static ItemFmProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFmProjectBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_fm_project layout for the cast to hold.
        return (ItemFmProjectBinding)bind(component, view, R.layout.item_fm_project);
    }
}
