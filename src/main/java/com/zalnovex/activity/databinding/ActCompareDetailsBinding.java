/*
 * Declares the compare-details screen's views as public final fields: a title, a list inside a
 * pull-to-refresh container, a no-data label and a loading overlay. Static inflate and bind
 * factories all resolve to R.layout.act_compare_details. The overloads without a component
 * parameter supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which call inflateInternal or bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;
import com.zalnovex.view.AutoListView;

public abstract class ActCompareDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AutoListView alvList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final TextView tvNodata;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only by subclasses, with views already located in the inflated layout.
     */
    protected ActCompareDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoListView alvList, SwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, TextView tvNodata, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alvList = alvList;
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
        this.tvNodata = tvNodata;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActCompareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // If attachToRoot is false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActCompareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActCompareDetailsBinding>inflateInternal(inflater, R.layout.act_compare_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActCompareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActCompareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout parameters.
        return ViewDataBinding.<ActCompareDetailsBinding>inflateInternal(inflater, R.layout.act_compare_details, null, false, component);
    }

    public static ActCompareDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActCompareDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, using the act_compare_details layout id, and casts the result to
        // this type.
        return (ActCompareDetailsBinding)bind(component, view, R.layout.act_compare_details);
    }
}
