/*
 * Abstract binding for R.layout.act_historycurve. It holds four nested IncCurve1Binding objects,
 * one per included curve layout, alongside the layout's own views: RelativeLayout containers,
 * several LinearLayouts, a ScrollView, an ImageView and two TextViews. The inflate and bind
 * overloads create or wrap an instance for that layout; the shorter ones supply
 * DataBindingUtil.getDefaultComponent(). The subclass constructor passes each nested binding and
 * view in parameter order, then ties the nested bindings to this one for rebinds and lifecycle.
 */
package com.zalnovex.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ActHistorycurveBinding extends ViewDataBinding {
    /**
     * Holds the nested binding created for one included inc_curve_1 layout, not a view.
     */
    @NonNull
    public final IncCurve1Binding inCat1;
    @NonNull
    public final IncCurve1Binding inCat2;
    @NonNull
    public final IncCurve1Binding inCat3;
    @NonNull
    public final IncCurve1Binding inCat4;
    @NonNull
    public final ImageView ivLine;
    /**
     * Receives the layout's root, slot 0 in the subclass's mapped array, so it is the same view
     * that getRoot() returns.
     */
    @NonNull
    public final RelativeLayout llAllView;
    @NonNull
    public final LinearLayout llLoading1;
    @NonNull
    public final LinearLayout llLoading2;
    @NonNull
    public final LinearLayout llLoading3;
    @NonNull
    public final LinearLayout llLoading4;
    @NonNull
    public final LinearLayout llPop;
    @NonNull
    public final RelativeLayout rlChart1;
    @NonNull
    public final RelativeLayout rlChart2;
    @NonNull
    public final RelativeLayout rlChart3;
    @NonNull
    public final RelativeLayout rlChart4;
    @NonNull
    public final LinearLayout rlLine;
    @NonNull
    public final RelativeLayout rlLoading;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLine;

    /**
     * The subclass passes a _localFieldCount of 4, one observed slot per nested binding.
     */
    protected ActHistorycurveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncCurve1Binding inCat1
        , IncCurve1Binding inCat2
        , IncCurve1Binding inCat3
        , IncCurve1Binding inCat4
        , ImageView ivLine
        , RelativeLayout llAllView
        , LinearLayout llLoading1
        , LinearLayout llLoading2
        , LinearLayout llLoading3
        , LinearLayout llLoading4
        , LinearLayout llPop
        , RelativeLayout rlChart1
        , RelativeLayout rlChart2
        , RelativeLayout rlChart3
        , RelativeLayout rlChart4
        , LinearLayout rlLine
        , RelativeLayout rlLoading
        , ScrollView scroll
        , TextView tvDate
        , TextView tvLine
    ) {
        // Assignment order is free here; only the parameter order must match the subclass casts.
        super(_bindingComponent, _root, _localFieldCount);
        this.inCat1 = inCat1;
        this.inCat2 = inCat2;
        this.inCat3 = inCat3;
        this.inCat4 = inCat4;
        this.ivLine = ivLine;
        this.llAllView = llAllView;
        this.llLoading1 = llLoading1;
        this.llLoading2 = llLoading2;
        this.llLoading3 = llLoading3;
        this.llLoading4 = llLoading4;
        this.llPop = llPop;
        this.rlChart1 = rlChart1;
        this.rlChart2 = rlChart2;
        this.rlChart3 = rlChart3;
        this.rlChart4 = rlChart4;
        this.rlLine = rlLine;
        this.rlLoading = rlLoading;
        this.scroll = scroll;
        this.tvDate = tvDate;
        this.tvLine = tvLine;
    }
    @NonNull
    public static ActHistorycurveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActHistorycurveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.act_historycurve; the four nested inc_curve_1 bindings come from the
        // included-layout table the subclass gives to mapBindings.
        return ViewDataBinding.<ActHistorycurveBinding>inflateInternal(inflater, R.layout.act_historycurve, root, attachToRoot, component);
    }
    @NonNull
    public static ActHistorycurveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActHistorycurveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller must place the root view.
        return ViewDataBinding.<ActHistorycurveBinding>inflateInternal(inflater, R.layout.act_historycurve, null, false, component);
    }
    public static ActHistorycurveBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActHistorycurveBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from act_historycurve.
        return (ActHistorycurveBinding)bind(component, view, R.layout.act_historycurve);
    }
}
