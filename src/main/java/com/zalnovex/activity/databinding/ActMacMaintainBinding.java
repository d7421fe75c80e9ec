/*
 * Keeps final references to the eighteen views of the act_mac_maintain layout and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in a ViewDataBinding helper keyed by R.layout.act_mac_maintain
 * (inflateInternal or bind), and that helper builds the concrete subclass, which finds the views
 * and passes them up through the protected constructor. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * one. The fields are set once in the constructor, so callers read them directly and they never
 * change for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;

public abstract class ActMacMaintainBinding extends ViewDataBinding {
    public final Button btnAdd;
    public final ClearableEditText edSearch;
    public final ImageView ivState;
    public final ImageView ivTime;
    public final ImageView ivType;
    public final RelativeLayout llAllView;
    public final LinearLayout llTag1;
    public final LinearLayout llTag2;
    public final LinearLayout llTag3;
    public final XSwipeRefreshLayout refreshLayout;
    public final RelativeLayout rlLoading;
    public final RelativeLayout rlSearch;
    public final RecyclerView rvList;
    public final TextView tvNodata;
    public final TextView tvState;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvType;
    /**
     * The view parameters must arrive in the same order as the fields are declared. A subclass
     * that swaps two arguments of the same type, such as ivState and ivTime, still compiles but
     * leaves those fields pointing at each other's views.
     */
    protected ActMacMaintainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAdd
        , ClearableEditText edSearch
        , ImageView ivState
        , ImageView ivTime
        , ImageView ivType
        , RelativeLayout llAllView
        , LinearLayout llTag1
        , LinearLayout llTag2
        , LinearLayout llTag3
        , XSwipeRefreshLayout refreshLayout
        , RelativeLayout rlLoading
        , RelativeLayout rlSearch
        , RecyclerView rvList
        , TextView tvNodata
        , TextView tvState
        , TextView tvTime
        , TextView tvTitle
        , TextView tvType
    ) {
        // _localFieldCount sizes the base class's table of observed fields. A layout with nothing
        // observable passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.edSearch = edSearch;
        this.ivState = ivState;
        this.ivTime = ivTime;
        this.ivType = ivType;
        this.llAllView = llAllView;
        this.llTag1 = llTag1;
        this.llTag2 = llTag2;
        this.llTag3 = llTag3;
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
        this.rlSearch = rlSearch;
        this.rvList = rvList;
        this.tvNodata = tvNodata;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }
    public static ActMacMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. In that case no parent supplies layout params, and attachToRoot has
        // nothing to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMacMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.act_mac_maintain through the binding machinery, so the
        // result is the concrete subclass with every field already set.
        return ViewDataBinding.<ActMacMaintainBinding>inflateInternal(inflater, R.layout.act_mac_maintain, root, attachToRoot, component);
    }
    public static ActMacMaintainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMacMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must still add getRoot() to
        // a window or a parent view.
        return ViewDataBinding.<ActMacMaintainBinding>inflateInternal(inflater, R.layout.act_mac_maintain, null, false, component);
    }
    public static ActMacMaintainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMacMaintainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a tree inflated from act_mac_maintain. The
        // layout id passed here is what selects this binding class.
        return (ActMacMaintainBinding)bind(component, view, R.layout.act_mac_maintain);
    }
}
