/*
 * Gives typed access to the fourteen views of the ele_details_cell layout: a RelativeLayout named
 * top, an ImageView named ivContrast and twelve text views. The static inflate and bind factories
 * hand the layout id to ViewDataBinding, which returns the concrete binding whose constructor
 * fills these final fields. Overloads without a component argument insert
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated versions.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class EleDetailsCellBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;

    @NonNull
    public final TextView device;

    @NonNull
    public final ImageView ivContrast;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView state;

    @NonNull
    public final RelativeLayout top;

    @NonNull
    public final TextView tvContrast;

    @NonNull
    public final TextView tvLastMonth;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvThisMonth;

    /**
     * Arguments follow alphabetical field order, from address to tvThisMonth. With twelve TextView
     * parameters, a misordered call still compiles and puts text in the wrong view, so the casts
     * that feed this constructor must follow this list.
     */
    protected EleDetailsCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, TextView device, ImageView ivContrast, TextView name, TextView number, TextView phone, TextView state, RelativeLayout top, TextView tvContrast, TextView tvLastMonth, TextView tvMac, TextView tvName, TextView tvState, TextView tvThisMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.device = device;
        this.ivContrast = ivContrast;
        this.name = name;
        this.number = number;
        this.phone = phone;
        this.state = state;
        this.top = top;
        this.tvContrast = tvContrast;
        this.tvLastMonth = tvLastMonth;
        this.tvMac = tvMac;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvThisMonth = tvThisMonth;
    }

    @NonNull
    public static EleDetailsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only provides layout
        // parameters for the cell's top-level view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EleDetailsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EleDetailsCellBinding>inflateInternal(inflater, R.layout.ele_details_cell, root, attachToRoot, component);
    }

    @NonNull
    public static EleDetailsCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EleDetailsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated cell gets no layout parameters from a container, which
        // matters when it is later added to a list or group.
        return ViewDataBinding.<EleDetailsCellBinding>inflateInternal(inflater, R.layout.ele_details_cell, null, false, component);
    }

    public static EleDetailsCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EleDetailsCellBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding tied to a view built from ele_details_cell, creating one if needed;
        // the cast depends on the layout id selecting this type.
        return (EleDetailsCellBinding)bind(component, view, R.layout.ele_details_cell);
    }
}
