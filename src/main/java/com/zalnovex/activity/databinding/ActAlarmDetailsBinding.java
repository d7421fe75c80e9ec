/*
 * Makes the views of layout act_alarm_details available as public final fields. It also supplies
 * static factories that inflate that layout or bind to a view already inflated from it. Every
 * factory goes through a ViewDataBinding call keyed by R.layout.act_alarm_details, using
 * DataBindingUtil's default component unless a deprecated overload supplies one. A subclass fills
 * the protected constructor, and each field keeps its view for the binding's lifetime.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;

/**
 * Abstract; only a subclass can construct it and provide the concrete views.
 */
public abstract class ActAlarmDetailsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never replaced.
     */
    @NonNull
    public final SleTextButton btnLjcl;
    @NonNull
    public final SleTextButton btnTxwb;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final TextView tvAddr;
    @NonNull
    public final TextView tvAlarmTime;
    @NonNull
    public final TextView tvAlarmType;
    @NonNull
    public final TextView tvGdh;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvLxr;
    @NonNull
    public final TextView tvLxrTel;
    @NonNull
    public final TextView tvMac;
    @NonNull
    public final TextView tvMacName;
    @NonNull
    public final TextView tvProject;
    /**
     * Views must be passed in field order. btnLjcl and btnTxwb share a type, as do the ten
     * TextViews, so a swap among them compiles and binds the wrong view.
     */
    protected ActAlarmDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SleTextButton btnLjcl, SleTextButton btnTxwb, LinearLayout llBottom, TextView tvAddr,
        TextView tvAlarmTime, TextView tvAlarmType, TextView tvGdh, TextView tvLocation,
        TextView tvLxr, TextView tvLxrTel, TextView tvMac, TextView tvMacName,
        TextView tvProject) {
        // Base initialisation runs before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLjcl = btnLjcl;
        this.btnTxwb = btnTxwb;
        this.llBottom = llBottom;
        this.tvAddr = tvAddr;
        this.tvAlarmTime = tvAlarmTime;
        this.tvAlarmType = tvAlarmType;
        this.tvGdh = tvGdh;
        this.tvLocation = tvLocation;
        this.tvLxr = tvLxr;
        this.tvLxrTel = tvLxrTel;
        this.tvMac = tvMac;
        this.tvMacName = tvMacName;
        this.tvProject = tvProject;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and does not get the view added.
     */
    public static ActAlarmDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload for passing an explicit binding component.
     */
    @Deprecated
    public static ActAlarmDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The type argument returns this binding type without a cast.
        return ViewDataBinding.<ActAlarmDetailsBinding>inflateInternal(inflater, R.layout.act_alarm_details, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent; the overload below passes null and false.
     */
    public static ActAlarmDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAlarmDetailsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActAlarmDetailsBinding>inflateInternal(inflater, R.layout.act_alarm_details, null, false, component);
    }

    /**
     * Wraps an existing act_alarm_details root instead of inflating.
     */
    public static ActAlarmDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAlarmDetailsBinding bind(@NonNull View view, Object component) {
        // The base bind, looked up by layout id, yields a ViewDataBinding, which is cast here.
        return (ActAlarmDetailsBinding)bind(component, view, R.layout.act_alarm_details);
    }
}
