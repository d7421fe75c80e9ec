/*
 * Holds typed references to the twenty-three views of the act_maclist layout and builds them
 * either by inflating that layout or by binding a view already inflated from it. The views cover a
 * search field, four tag groups that each pair a TextView with an ImageView, a totals row with
 * tvTotal, tvOnlineTotal and tvOfflineTotal, and the swipe container with its RecyclerView,
 * tvNodata and rlLoading. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which alone name R.layout.act_maclist. Fields are final and are set
 * once through the constructor.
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
 * No data variables are declared, so the type is only a holder of views plus its factory methods.
 */
public abstract class ActMaclistBinding extends ViewDataBinding {
    @NonNull
    public final ClearableEditText edSearch;

    @NonNull
    public final ImageView ivGroup;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final ImageView ivType;

    /**
     * llAllView is filled from slot 0 by the concrete subclass shown, so it is the layout root.
     */
    @NonNull
    public final LinearLayout llAllView;

    /**
     * llTag1 to llTag4 wrap the group, location, type and state pairs. Code that toggles a whole
     * tag can use the container instead of its two children.
     */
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

    /**
     * llTotal wraps the three total TextViews, so the row can be handled as one view.
     */
    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final XSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNodata;

    @NonNull
    public final TextView tvOfflineTotal;

    @NonNull
    public final TextView tvOnlineTotal;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvType;

    /**
     * Views are passed in alphabetical field order after the base-class arguments. Four
     * ImageViews, seven LinearLayouts and eight TextViews share types, so a misordered argument
     * would still compile but would point a field at the wrong view.
     */
    protected ActMaclistBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearableEditText edSearch, ImageView ivGroup, ImageView ivLocation, ImageView ivState, ImageView ivType, LinearLayout llAllView, LinearLayout llTag1, LinearLayout llTag2, LinearLayout llTag3, LinearLayout llTag4, LinearLayout llTop, LinearLayout llTotal, XSwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, RecyclerView rvList, TextView tvGroup, TextView tvLocation, TextView tvNodata, TextView tvOfflineTotal, TextView tvOnlineTotal, TextView tvState, TextView tvTotal, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edSearch = edSearch;
        this.ivGroup = ivGroup;
        this.ivLocation = ivLocation;
        this.ivState = ivState;
        this.ivType = ivType;
        this.llAllView = llAllView;
        this.llTag1 = llTag1;
        this.llTag2 = llTag2;
        this.llTag3 = llTag3;
        this.llTag4 = llTag4;
        this.llTop = llTop;
        this.llTotal = llTotal;
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
        this.rvList = rvList;
        this.tvGroup = tvGroup;
        this.tvLocation = tvLocation;
        this.tvNodata = tvNodata;
        this.tvOfflineTotal = tvOfflineTotal;
        this.tvOnlineTotal = tvOnlineTotal;
        this.tvState = tvState;
        this.tvTotal = tvTotal;
        this.tvType = tvType;
    }

    @NonNull
    public static ActMaclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root supplies only layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMaclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates act_maclist. This and the parent-less overload are the only
        // places the layout id appears.
        return ViewDataBinding.<ActMaclistBinding>inflateInternal(inflater, R.layout.act_maclist, root, attachToRoot, component);
    }

    @NonNull
    public static ActMaclistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMaclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the inflated root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ActMaclistBinding>inflateInternal(inflater, R.layout.act_maclist, null, false, component);
    }

    public static ActMaclistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActMaclistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of an act_maclist inflation, since the lookup is
        // keyed on that layout id.
        return (ActMaclistBinding)bind(component, view, R.layout.act_maclist);
    }
}
