/*
 * Collects the eighteen views of the ele_details layout into public final fields. These include a
 * SlidingUpPanelLayout, a SwipeRefreshLayout, an AutoListView, two progress views, and several
 * text and loading views. Static factories either inflate ele_details or attach to an existing
 * view, and all of them end in ViewDataBinding, which creates the concrete binding that fills the
 * fields through the protected constructor. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so both forms behave alike.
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
import com.zalnovex.view.CircleProgressBar;
import com.zalnovex.view.CycleProgress;
import com.zalnovex.view.slidinguppanel.SlidingUpPanelLayout;

public abstract class EleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView build;

    @NonNull
    public final CircleProgressBar circle;

    @NonNull
    public final CycleProgress cycleProgress;

    @NonNull
    public final TextView eleTig3;

    @NonNull
    public final TextView eleTig4;

    @NonNull
    public final AutoListView list;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RelativeLayout loading1bg;

    @NonNull
    public final RelativeLayout loading2bg;

    @NonNull
    public final TextView number1;

    @NonNull
    public final TextView number2;

    @NonNull
    public final TextView number3;

    @NonNull
    public final TextView number4;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final SlidingUpPanelLayout slidingLayout;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tvTig;

    /**
     * Parameters come in alphabetical field order, from arrow to tvTig, not in the order the views
     * appear in the layout. Callers must match this order exactly, because several arguments share
     * the TextView or RelativeLayout type and a swap would still compile.
     */
    protected EleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, TextView build, CircleProgressBar circle, CycleProgress cycleProgress, TextView eleTig3, TextView eleTig4, AutoListView list, LinearLayout llTop, RelativeLayout loading1bg, RelativeLayout loading2bg, TextView number1, TextView number2, TextView number3, TextView number4, SwipeRefreshLayout refreshLayout, SlidingUpPanelLayout slidingLayout, TextView time, TextView tvTig) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.build = build;
        this.circle = circle;
        this.cycleProgress = cycleProgress;
        this.eleTig3 = eleTig3;
        this.eleTig4 = eleTig4;
        this.list = list;
        this.llTop = llTop;
        this.loading1bg = loading1bg;
        this.loading2bg = loading2bg;
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.refreshLayout = refreshLayout;
        this.slidingLayout = slidingLayout;
        this.time = time;
        this.tvTig = tvTig;
    }

    @NonNull
    public static EleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only lends layout parameters
        // to the new top-level view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EleDetailsBinding>inflateInternal(inflater, R.layout.ele_details, root, attachToRoot, component);
    }

    @NonNull
    public static EleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the top-level view gets no layout parameters until the
        // caller adds it to a container.
        return ViewDataBinding.<EleDetailsBinding>inflateInternal(inflater, R.layout.ele_details, null, false, component);
    }

    public static EleDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from ele_details; the cast
        // holds because the layout id passed here selects this binding type.
        return (EleDetailsBinding)bind(component, view, R.layout.ele_details);
    }
}
