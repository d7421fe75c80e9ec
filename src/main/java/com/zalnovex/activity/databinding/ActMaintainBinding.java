/*
 * Holds typed references to the views of the act_maintain layout and offers static factories that
 * either inflate that layout or bind an existing view tree to it. The overloads without a
 * component argument fetch the default binding component and forward to the deprecated overloads,
 * which hand R.layout.act_maintain to ViewDataBinding. The concrete subclass then finds each view
 * and passes it to the protected constructor. Every field is final and set once there, so callers
 * read views directly instead of looking them up by id.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Abstract: the view lookup lives in ActMaintainBindingImpl, and this class only declares the view
 * fields and the entry points.
 */
public abstract class ActMaintainBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final ImageView ivType;
    /**
     * Receives the layout root, slot 0 of the mapped binding array in ActMaintainBindingImpl.
     */
    @NonNull
    public final RelativeLayout llAllView;
    @NonNull
    public final LinearLayout llTag1;
    @NonNull
    public final LinearLayout llTag2;
    @NonNull
    public final LinearLayout llTag3;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final AutoListView lvList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Receives slot 1 of the mapped binding array, which is not reached through the id table.
     */
    @NonNull
    public final RelativeLayout rlLoading;
    @NonNull
    public final TextView tvNodata;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final View vHeight;
    @NonNull
    public final View vTopLine;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActMaintainBindingImpl passes 0.
     */
    protected ActMaintainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button btnAdd, ImageView ivState, ImageView ivTime, ImageView ivType,
                                 RelativeLayout llAllView, LinearLayout llTag1, LinearLayout llTag2,
                                 LinearLayout llTag3, LinearLayout llTop, AutoListView lvList,
                                 SwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, TextView tvNodata,
                                 TextView tvState, TextView tvTime, TextView tvTitle, TextView tvType,
                                 View vHeight, View vTopLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.ivState = ivState;
        this.ivTime = ivTime;
        this.ivType = ivType;
        this.llAllView = llAllView;
        this.llTag1 = llTag1;
        this.llTag2 = llTag2;
        this.llTag3 = llTag3;
        this.llTop = llTop;
        this.lvList = lvList;
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
        this.tvNodata = tvNodata;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.vHeight = vHeight;
        this.vTopLine = vTopLine;
    }

    @NonNull
    public static ActMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then goes through the four-argument overload so both
        // paths share one inflate call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the inflated
        // tree is returned unattached.
        return ViewDataBinding.<ActMaintainBinding>inflateInternal(inflater, R.layout.act_maintain, root, attachToRoot, component);
    }

    @NonNull
    public static ActMaintainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent at all.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root gets no layout parameters from a container
        // until the caller adds it somewhere.
        return ViewDataBinding.<ActMaintainBinding>inflateInternal(inflater, R.layout.act_maintain, null, false, component);
    }

    public static ActMaintainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActMaintainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from act_maintain instead of inflating a new one; the
        // cast assumes the view came from that layout.
        return (ActMaintainBinding)bind(component, view, R.layout.act_maintain);
    }
}
