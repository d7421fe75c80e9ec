/*
 * Gives typed access to sixteen views of the add_latitude_timer layout. There are six buttons
 * (btnSunrise, btnSunset, btnAdvance, btnPostpone, btnHe, btnFen), the EditText etTriggerTimer,
 * the ImageView ivSetLatitude, three LinearLayouts (llTrigger, llTime, llAction), the loading
 * RelativeLayout and four TextViews. The inflate overloads call ViewDataBinding.inflateInternal
 * with R.layout.add_latitude_timer. bind attaches to a tree that is already inflated.
 * AddLatitudeTimerBindingImpl finds each view in an array slot and hands all sixteen to the
 * protected constructor in its parameter order.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class AddLatitudeTimerBinding extends ViewDataBinding {
    /**
     * This field and the five Button fields after it are in alphabetical order. That order, not
     * the layout order, sets which slot each constructor argument must read.
     */
    @NonNull
    public final Button btnAdvance;

    @NonNull
    public final Button btnFen;

    @NonNull
    public final Button btnHe;

    @NonNull
    public final Button btnPostpone;

    @NonNull
    public final Button btnSunrise;

    @NonNull
    public final Button btnSunset;

    /**
     * The only EditText in the binding. It is filled from slot 11 of the mapped array.
     */
    @NonNull
    public final EditText etTriggerTimer;

    @NonNull
    public final ImageView ivSetLatitude;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llTrigger;

    /**
     * Filled from slot 16, the last view in the layout order.
     */
    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final TextView tvAddr;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvRepeat;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns each view to a final field, so the references never change after construction. The
     * subclass passes its array slots in this alphabetical parameter order; btnAdvance, the first
     * parameter, comes from slot 9. _localFieldCount is the observed-field count, and the subclass
     * passes 0.
     */
    protected AddLatitudeTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAdvance, Button btnFen, Button btnHe, Button btnPostpone, Button btnSunrise, Button btnSunset, EditText etTriggerTimer, ImageView ivSetLatitude, LinearLayout llAction, LinearLayout llTime, LinearLayout llTrigger, RelativeLayout rlLoading, TextView tvAddr, TextView tvMac, TextView tvRepeat, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdvance = btnAdvance;
        this.btnFen = btnFen;
        this.btnHe = btnHe;
        this.btnPostpone = btnPostpone;
        this.btnSunrise = btnSunrise;
        this.btnSunset = btnSunset;
        this.etTriggerTimer = etTriggerTimer;
        this.ivSetLatitude = ivSetLatitude;
        this.llAction = llAction;
        this.llTime = llTime;
        this.llTrigger = llTrigger;
        this.rlLoading = rlLoading;
        this.tvAddr = tvAddr;
        this.tvMac = tvMac;
        this.tvRepeat = tvRepeat;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AddLatitudeTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddLatitudeTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is non-null, its layout parameters are applied to the inflated root. The tree
        // is added to root only when attachToRoot is true.
        return ViewDataBinding.<AddLatitudeTimerBinding>inflateInternal(inflater, R.layout.add_latitude_timer, root, attachToRoot, component);
    }

    @NonNull
    public static AddLatitudeTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddLatitudeTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root element has no parent layout parameters until it is
        // added somewhere.
        return ViewDataBinding.<AddLatitudeTimerBinding>inflateInternal(inflater, R.layout.add_latitude_timer, null, false, component);
    }

    public static AddLatitudeTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddLatitudeTimerBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from add_latitude_timer. The cast only
        // succeeds for views from that layout.
        return (AddLatitudeTimerBinding)bind(component, view, R.layout.add_latitude_timer);
    }
}
