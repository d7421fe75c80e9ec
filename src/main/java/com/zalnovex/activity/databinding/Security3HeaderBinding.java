/*
 * Gives typed access to the BarChart, loading RelativeLayout, HorizontalScrollView and TextView of
 * the security3_header layout. The inflate overloads create a view tree from that layout, and the
 * bind overloads wrap a view tree that was inflated earlier. Every path goes through
 * ViewDataBinding, which builds the concrete subclass and hands the located views to the protected
 * constructor. Overloads without a component argument use DataBindingUtil's default binding
 * component.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.zalnovex.activity.R;

public abstract class Security3HeaderBinding extends ViewDataBinding {
    @NonNull
    public final BarChart chart;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final HorizontalScrollView scroll;

    @NonNull
    public final TextView tigView;

    /**
     * The four views come in the order chart, rlLoading, scroll, tigView. Because the fields are
     * final, one instance always refers to the same view tree.
     */
    protected Security3HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart chart, RelativeLayout rlLoading, HorizontalScrollView scroll, TextView tigView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.rlLoading = rlLoading;
        this.scroll = scroll;
        this.tigView = tigView;
    }

    /**
     * When attachToRoot is false, root only provides layout parameters, and the caller adds the
     * returned root to a parent.
     */
    @NonNull
    public static Security3HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Security3HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Security3HeaderBinding>inflateInternal(inflater, R.layout.security3_header, root, attachToRoot, component);
    }

    @NonNull
    public static Security3HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Security3HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so root layout parameters are not resolved at this point.
        return ViewDataBinding.<Security3HeaderBinding>inflateInternal(inflater, R.layout.security3_header, null, false, component);
    }

    /**
     * The view passed in should be the root of a tree inflated from security3_header.
     */
    public static Security3HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Security3HeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (Security3HeaderBinding)bind(component, view, R.layout.security3_header);
    }
}
