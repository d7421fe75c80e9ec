/*
 * Gives typed access to twenty-one views of the security6_header layout. These are two LineCharts,
 * two HorizontalScrollViews, a TabHost with its TabWidget and FrameLayout, five LinearLayouts, two
 * RelativeLayouts, an ImageView, three TextViews and three plain Views. The inflate overloads
 * build a new tree from security6_header, and the bind overloads wrap a tree inflated earlier.
 * Both go through ViewDataBinding, which creates the concrete subclass and passes the located
 * views to the protected constructor. Overloads without a component argument use DataBindingUtil's
 * default binding component.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.zalnovex.activity.R;

public abstract class Security6HeaderBinding extends ViewDataBinding {
    @NonNull
    public final LineChart chart1;

    @NonNull
    public final LineChart chart2;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final LinearLayout llAlarm;

    @NonNull
    public final LinearLayout llLabel;

    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final HorizontalScrollView scroll1;

    @NonNull
    public final HorizontalScrollView scroll2;

    @NonNull
    public final LinearLayout tab1;

    @NonNull
    public final LinearLayout tab2;

    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final TabHost tabhost;

    @NonNull
    public final TabWidget tabs;

    @NonNull
    public final TextView tigView1;

    @NonNull
    public final TextView tigView2;

    @NonNull
    public final TextView tvState;

    /**
     * vHeader, vLine1 and vLine2 are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View vHeader;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    /**
     * Arguments arrive in the same order as the fields, sorted by name, and each is stored once in
     * a final field. Several share a type: two LineCharts, two HorizontalScrollViews, five
     * LinearLayouts, two RelativeLayouts, three TextViews and three Views. Swapping two arguments
     * of the same type still compiles, but it silently wires the wrong views.
     */
    protected Security6HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart chart1, LineChart chart2, ImageView ivState, LinearLayout llAlarm, LinearLayout llLabel, LinearLayout llState, RelativeLayout rlHeader, RelativeLayout rlLoading, HorizontalScrollView scroll1, HorizontalScrollView scroll2, LinearLayout tab1, LinearLayout tab2, FrameLayout tabcontent, TabHost tabhost, TabWidget tabs, TextView tigView1, TextView tigView2, TextView tvState, View vHeader, View vLine1, View vLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart1 = chart1;
        this.chart2 = chart2;
        this.ivState = ivState;
        this.llAlarm = llAlarm;
        this.llLabel = llLabel;
        this.llState = llState;
        this.rlHeader = rlHeader;
        this.rlLoading = rlLoading;
        this.scroll1 = scroll1;
        this.scroll2 = scroll2;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
        this.tigView1 = tigView1;
        this.tigView2 = tigView2;
        this.tvState = tvState;
        this.vHeader = vHeader;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root to a parent.
     */
    @NonNull
    public static Security6HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Security6HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Security6HeaderBinding>inflateInternal(inflater, R.layout.security6_header, root, attachToRoot, component);
    }

    @NonNull
    public static Security6HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Security6HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout parameters are not resolved here.
        return ViewDataBinding.<Security6HeaderBinding>inflateInternal(inflater, R.layout.security6_header, null, false, component);
    }

    /**
     * The view should be the root of a tree inflated from security6_header.
     */
    public static Security6HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Security6HeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (Security6HeaderBinding)bind(component, view, R.layout.security6_header);
    }
}
