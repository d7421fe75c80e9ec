/*
 * Gives typed access to the views of the act_project layout and offers static factories that
 * inflate it or bind an existing tree to it. Besides platform widgets, the fields include a
 * material button, a map view, a recycler view and the custom ClearableEditText and
 * XSwipeRefreshLayout from com.zalnovex.view. ActProjectBindingImpl finds every view once and
 * passes it to the protected constructor, which stores each reference in a final field. The
 * overloads without a component fetch the default binding component and forward to the deprecated
 * overloads that call ViewDataBinding with R.layout.act_project.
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

import com.baidu.mapapi.map.MapView;
import com.google.android.material.button.MaterialButton;
import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;

/**
 * Abstract: ActProjectBindingImpl does the view lookup, and this class only holds the results and
 * the entry points.
 */
public abstract class ActProjectBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnLogout;
    /**
     * Custom clearable input type, read from slot 5 of the mapped array.
     */
    @NonNull
    public final ClearableEditText edSearch;
    @NonNull
    public final LinearLayout itemCell;
    @NonNull
    public final ImageView ivArea;
    @NonNull
    public final ImageView ivTag1;
    @NonNull
    public final ImageView ivTag2;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final RelativeLayout llBottom;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final RelativeLayout llMap;
    /**
     * This binding only stores the reference and forwards no lifecycle calls to the map view.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final Button ngRight;
    /**
     * Custom swipe refresh type, filled from slot 9.
     */
    @NonNull
    public final XSwipeRefreshLayout refreshLayout;
    /**
     * Receives the layout root, slot 0 of the mapped array.
     */
    @NonNull
    public final RelativeLayout rlAllView;
    /**
     * Receives slot 1, which is matched by tag rather than through the id table.
     */
    @NonNull
    public final RelativeLayout rlLoading;
    @NonNull
    public final RelativeLayout rlLocation;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTop;
    /**
     * Filled from slot 10; no adapter or layout manager is set in this binding.
     */
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAlarmTotal;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvDeviceTotal;
    @NonNull
    public final TextView tvPid;
    @NonNull
    public final TextView tvPname;
    @NonNull
    public final TextView tvTaskTotal;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUserTotal;

    /**
     * Takes one argument per field, in the fixed order ActProjectBindingImpl follows;
     * _localFieldCount is 0 from that caller.
     */
    protected ActProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton btnLogout, ClearableEditText edSearch, LinearLayout itemCell,
                                ImageView ivArea, ImageView ivTag1, ImageView ivTag2, LinearLayout llArea,
                                RelativeLayout llBottom, LinearLayout llItem, RelativeLayout llMap, MapView mapView,
                                Button ngRight, XSwipeRefreshLayout refreshLayout, RelativeLayout rlAllView,
                                RelativeLayout rlLoading, RelativeLayout rlLocation, RelativeLayout rlSearch,
                                RelativeLayout rlTop, RecyclerView rvList, TextView tvAddress, TextView tvAlarmTotal,
                                TextView tvArea, TextView tvDeviceTotal, TextView tvPid, TextView tvPname,
                                TextView tvTaskTotal, TextView tvTime, TextView tvUserTotal) {
        // The base class sets up root tracking before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.edSearch = edSearch;
        this.itemCell = itemCell;
        this.ivArea = ivArea;
        this.ivTag1 = ivTag1;
        this.ivTag2 = ivTag2;
        this.llArea = llArea;
        this.llBottom = llBottom;
        this.llItem = llItem;
        this.llMap = llMap;
        this.mapView = mapView;
        this.ngRight = ngRight;
        this.refreshLayout = refreshLayout;
        this.rlAllView = rlAllView;
        this.rlLoading = rlLoading;
        this.rlLocation = rlLocation;
        this.rlSearch = rlSearch;
        this.rlTop = rlTop;
        this.rvList = rvList;
        this.tvAddress = tvAddress;
        this.tvAlarmTotal = tvAlarmTotal;
        this.tvArea = tvArea;
        this.tvDeviceTotal = tvDeviceTotal;
        this.tvPid = tvPid;
        this.tvPname = tvPname;
        this.tvTaskTotal = tvTaskTotal;
        this.tvTime = tvTime;
        this.tvUserTotal = tvUserTotal;
    }

    @NonNull
    public static ActProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and routes through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only provides layout parameters, and the returned
        // root is not yet in the hierarchy.
        return ViewDataBinding.<ActProjectBinding>inflateInternal(inflater, R.layout.act_project, root, attachToRoot, component);
    }

    @NonNull
    public static ActProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is involved, so the caller adds the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean no container layout parameters are applied to
        // the inflated root.
        return ViewDataBinding.<ActProjectBinding>inflateInternal(inflater, R.layout.act_project, null, false, component);
    }

    public static ActProjectBinding bind(@NonNull View view) {
        // Supplies the default component for the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActProjectBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from act_project; the cast assumes the tree came from
        // that layout.
        return (ActProjectBinding)bind(component, view, R.layout.act_project);
    }
}
