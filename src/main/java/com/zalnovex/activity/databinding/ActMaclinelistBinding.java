/*
 * Keeps final references to the twenty-six views of the act_maclinelist layout and offers static
 * factories that inflate that layout or bind a view already inflated from it. The factories route
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.act_maclinelist,
 * and that helper creates the concrete subclass, which finds the views and passes them to the
 * protected constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Besides platform
 * views, the fields include two SleTextButton views, a ClearableEditText and an
 * XSwipeRefreshLayout. Each field keeps the exact type its view has in the layout.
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

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;

/**
 * Instances come only from the static factories or from a subclass, since the class is abstract
 * and its constructor is protected.
 */
public abstract class ActMaclinelistBinding extends ViewDataBinding {
    public final ClearableEditText edSearch;
    public final ImageView ivMac;
    public final ImageView ivMacState;
    public final ImageView ivState;
    public final RelativeLayout llBottom;
    public final LinearLayout llTag1;
    public final LinearLayout llTag2;
    public final LinearLayout llTag3;
    public final LinearLayout llTop;
    public final XSwipeRefreshLayout refreshLayout;
    public final LinearLayout rlAllView;
    public final RelativeLayout rlLimit;
    public final RelativeLayout rlLoading;
    public final RelativeLayout rlTitle;
    public final RecyclerView rvList;
    public final SleTextButton stbFz;
    public final SleTextButton stbHz;
    public final TextView tvAllSelect;
    public final TextView tvMac;
    public final TextView tvMacState;
    public final TextView tvName;
    public final TextView tvNodata;
    public final TextView tvOfflineAddr;
    public final TextView tvOnlineAddr;
    public final TextView tvState;
    public final TextView tvTotalAddr;
    /**
     * Parameters map to fields by position only. Same-typed neighbours such as stbFz and stbHz, or
     * the nine TextViews, would compile unchanged if swapped, yet bind the wrong views.
     */
    protected ActMaclinelistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearableEditText edSearch
        , ImageView ivMac
        , ImageView ivMacState
        , ImageView ivState
        , RelativeLayout llBottom
        , LinearLayout llTag1
        , LinearLayout llTag2
        , LinearLayout llTag3
        , LinearLayout llTop
        , XSwipeRefreshLayout refreshLayout
        , LinearLayout rlAllView
        , RelativeLayout rlLimit
        , RelativeLayout rlLoading
        , RelativeLayout rlTitle
        , RecyclerView rvList
        , SleTextButton stbFz
        , SleTextButton stbHz
        , TextView tvAllSelect
        , TextView tvMac
        , TextView tvMacState
        , TextView tvName
        , TextView tvNodata
        , TextView tvOfflineAddr
        , TextView tvOnlineAddr
        , TextView tvState
        , TextView tvTotalAddr
    ) {
        // The local field count comes from the subclass. It sizes the base class's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.edSearch = edSearch;
        this.ivMac = ivMac;
        this.ivMacState = ivMacState;
        this.ivState = ivState;
        this.llBottom = llBottom;
        this.llTag1 = llTag1;
        this.llTag2 = llTag2;
        this.llTag3 = llTag3;
        this.llTop = llTop;
        this.refreshLayout = refreshLayout;
        this.rlAllView = rlAllView;
        this.rlLimit = rlLimit;
        this.rlLoading = rlLoading;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.stbFz = stbFz;
        this.stbHz = stbHz;
        this.tvAllSelect = tvAllSelect;
        this.tvMac = tvMac;
        this.tvMacState = tvMacState;
        this.tvName = tvName;
        this.tvNodata = tvNodata;
        this.tvOfflineAddr = tvOfflineAddr;
        this.tvOnlineAddr = tvOnlineAddr;
        this.tvState = tvState;
        this.tvTotalAddr = tvTotalAddr;
    }
    public static ActMaclinelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root's layout params come from that
        // parent but the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMaclinelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The R.layout.act_maclinelist id both selects the layout to inflate and determines which
        // binding class inflateInternal returns.
        return ViewDataBinding.<ActMaclinelistBinding>inflateInternal(inflater, R.layout.act_maclinelist, root, attachToRoot, component);
    }
    public static ActMaclinelistBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMaclinelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Nothing is attached because root is null and attachToRoot is false. The caller must
        // place getRoot() in a window or container.
        return ViewDataBinding.<ActMaclinelistBinding>inflateInternal(inflater, R.layout.act_maclinelist, null, false, component);
    }
    public static ActMaclinelistBinding bind(@NonNull View view) {
        // Binds an existing tree with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMaclinelistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a tree inflated from act_maclinelist,
        // because the layout id passed here decides which binding class is built.
        return (ActMaclinelistBinding)bind(component, view, R.layout.act_maclinelist);
    }
}
