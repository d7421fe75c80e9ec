/*
 * Holds typed references to the twenty-one views of the act_mac_alarm layout and builds them
 * either by inflating that layout or by binding a view already inflated from it. The views include
 * a search field, three tag groups that each pair a TextView with an ImageView, a processing bar
 * with tvAllSelect and tvProcessCode, the swipe container with its RecyclerView, and tvNodata and
 * rlLoading. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which alone name R.layout.act_mac_alarm. Every field is final
 * and set once through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;

/**
 * No data variables are declared, so this type only exposes views and the factory methods below.
 */
public abstract class ActMacAlarmBinding extends ViewDataBinding {
    @NonNull
    public final ClearableEditText edSearch;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final ImageView ivType;

    /**
     * llAllView is filled from slot 0 by the subclass shown, which makes it the layout's root
     * view.
     */
    @NonNull
    public final LinearLayout llAllView;

    /**
     * llTag1, llTag2 and llTag3 are the containers for the type, state and time pairs. They are
     * held apart from the TextView and ImageView inside each one.
     */
    @NonNull
    public final LinearLayout llTag1;

    @NonNull
    public final LinearLayout llTag2;

    @NonNull
    public final LinearLayout llTag3;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final XSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RelativeLayout rlProcessing;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvAllSelect;

    @NonNull
    public final TextView tvDispose;

    @NonNull
    public final TextView tvNodata;

    @NonNull
    public final TextView tvProcessCode;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    /**
     * The constructor takes the base-class arguments followed by twenty-one views in alphabetical
     * field order. A subclass must pass them by position, because many share a type, such as the
     * three ImageViews and seven TextViews, so swapping two would still compile.
     */
    protected ActMacAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearableEditText edSearch, ImageView ivState, ImageView ivTime, ImageView ivType, LinearLayout llAllView, LinearLayout llTag1, LinearLayout llTag2, LinearLayout llTag3, LinearLayout llTop, XSwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, RelativeLayout rlProcessing, RelativeLayout rlSearch, RecyclerView rvList, TextView tvAllSelect, TextView tvDispose, TextView tvNodata, TextView tvProcessCode, TextView tvState, TextView tvTime, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edSearch = edSearch;
        this.ivState = ivState;
        this.ivTime = ivTime;
        this.ivType = ivType;
        this.llAllView = llAllView;
        this.llTag1 = llTag1;
        this.llTag2 = llTag2;
        this.llTag3 = llTag3;
        this.llTop = llTop;
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
        this.rlProcessing = rlProcessing;
        this.rlSearch = rlSearch;
        this.rvList = rvList;
        this.tvAllSelect = tvAllSelect;
        this.tvDispose = tvDispose;
        this.tvNodata = tvNodata;
        this.tvProcessCode = tvProcessCode;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @NonNull
    public static ActMacAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMacAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates act_mac_alarm. This and the parent-less overload below are the
        // only places that name the layout.
        return ViewDataBinding.<ActMacAlarmBinding>inflateInternal(inflater, R.layout.act_mac_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static ActMacAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMacAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<ActMacAlarmBinding>inflateInternal(inflater, R.layout.act_mac_alarm, null, false, component);
    }

    public static ActMacAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActMacAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an act_mac_alarm inflation, because the binding is
        // looked up by that layout id.
        return (ActMacAlarmBinding)bind(component, view, R.layout.act_mac_alarm);
    }
}
