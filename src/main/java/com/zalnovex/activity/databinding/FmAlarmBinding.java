/*
 * Holds references to the twenty views of the fm_alarm layout. These include ImageView and
 * TextView fields for Mac, State, Time and Type, six LinearLayouts, a SwipeRefreshLayout, an
 * AutoListView, a loading RelativeLayout, a no-data text view and two plain View fields. Static
 * factories inflate fm_alarm or attach to a view already built from it, and all of them pass
 * through ViewDataBinding, which creates the concrete binding that calls the protected
 * constructor. The component-free overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated variants.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;
import com.zalnovex.view.AutoListView;

public abstract class FmAlarmBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMac;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llAllView;

    @NonNull
    public final LinearLayout llTag1;

    @NonNull
    public final LinearLayout llTag2;

    @NonNull
    public final LinearLayout llTag3;

    @NonNull
    public final LinearLayout llTag4;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final AutoListView lvList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvNodata;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View vHeight;

    @NonNull
    public final View vTopLine;

    /**
     * Arguments run in alphabetical field order, from ivMac to vTopLine. vHeight and vTopLine are
     * typed only as View, so any kind of view can be passed for them. The four ImageViews and five
     * TextViews must be passed in exactly this order, since a swap still compiles.
     */
    protected FmAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMac, ImageView ivState, ImageView ivTime, ImageView ivType, LinearLayout llAllView, LinearLayout llTag1, LinearLayout llTag2, LinearLayout llTag3, LinearLayout llTag4, LinearLayout llTop, AutoListView lvList, SwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, TextView tvMac, TextView tvNodata, TextView tvState, TextView tvTime, TextView tvType, View vHeight, View vTopLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMac = ivMac;
        this.ivState = ivState;
        this.ivTime = ivTime;
        this.ivType = ivType;
        this.llAllView = llAllView;
        this.llTag1 = llTag1;
        this.llTag2 = llTag2;
        this.llTag3 = llTag3;
        this.llTag4 = llTag4;
        this.llTop = llTop;
        this.lvList = lvList;
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
        this.tvMac = tvMac;
        this.tvNodata = tvNodata;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.vHeight = vHeight;
        this.vTopLine = vTopLine;
    }

    @NonNull
    public static FmAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default component. With attachToRoot false, root only lends layout
        // parameters to the inflated top-level view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FmAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FmAlarmBinding>inflateInternal(inflater, R.layout.fm_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static FmAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FmAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a container for it to be shown.
        return ViewDataBinding.<FmAlarmBinding>inflateInternal(inflater, R.layout.fm_alarm, null, false, component);
    }

    public static FmAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FmAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is sound because fm_alarm is the layout id passed, and that id selects the
        // FmAlarmBinding type in the base class.
        return (FmAlarmBinding)bind(component, view, R.layout.fm_alarm);
    }
}
