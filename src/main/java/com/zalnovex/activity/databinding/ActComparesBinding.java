/*
 * Declares the compare-list screen's views as public final fields: a list, its pull-to-refresh
 * container and a loading overlay. Static inflate and bind factories all resolve to
 * R.layout.act_compares. The overloads without a component parameter fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * inflateInternal or bind.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;
import com.zalnovex.view.AutoListView;

public abstract class ActComparesBinding extends ViewDataBinding {
    @NonNull
    public final AutoListView alvList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlLoading;

    /**
     * Called only by subclasses, with the three views already located in the layout.
     */
    protected ActComparesBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoListView alvList, SwipeRefreshLayout refreshLayout, RelativeLayout rlLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alvList = alvList;
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
    }

    @NonNull
    public static ActComparesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // If attachToRoot is true the view is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActComparesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActComparesBinding>inflateInternal(inflater, R.layout.act_compares, root, attachToRoot, component);
    }

    @NonNull
    public static ActComparesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActComparesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActComparesBinding>inflateInternal(inflater, R.layout.act_compares, null, false, component);
    }

    public static ActComparesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActComparesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, using the act_compares layout id, and casts the result to this
        // type.
        return (ActComparesBinding)bind(component, view, R.layout.act_compares);
    }
}
