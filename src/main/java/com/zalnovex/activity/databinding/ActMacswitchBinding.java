/*
 * Gives typed access to the three views of the act_macswitch layout: the RelativeLayout rlLoading,
 * the RecyclerView rvList and the TextView tvNodata. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.act_macswitch. The bind overloads attach to a view
 * tree that has already been inflated. ActMacswitchBindingImpl finds the views and passes them to
 * the protected constructor. Callers should use the overloads without a component argument, which
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;

public abstract class ActMacswitchBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNodata;

    /**
     * Each view is stored once in a final field, so the binding refers to the same views for its
     * whole life. _localFieldCount sizes the superclass's table of observed fields, and the
     * subclass passes 0.
     */
    protected ActMacswitchBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlLoading, RecyclerView rvList, TextView tvNodata) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlLoading = rlLoading;
        this.rvList = rvList;
        this.tvNodata = tvNodata;
    }

    @NonNull
    public static ActMacswitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMacswitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout parameters
        // for the inflated root element. When attachToRoot is true, the tree is also added to
        // root.
        return ViewDataBinding.<ActMacswitchBinding>inflateInternal(inflater, R.layout.act_macswitch, root, attachToRoot, component);
    }

    @NonNull
    public static ActMacswitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMacswitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root element gets no parent layout parameters
        // until it is added to a container.
        return ViewDataBinding.<ActMacswitchBinding>inflateInternal(inflater, R.layout.act_macswitch, null, false, component);
    }

    public static ActMacswitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActMacswitchBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view tree already inflated from act_macswitch. The cast only
        // succeeds for views from that layout.
        return (ActMacswitchBinding)bind(component, view, R.layout.act_macswitch);
    }
}
