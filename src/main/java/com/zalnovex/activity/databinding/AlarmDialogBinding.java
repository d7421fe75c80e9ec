/*
 * Holds typed references to the views of the alarm_dialog layout and offers static factories that
 * either inflate that layout or attach to a view already built from it. Every factory ends in the
 * ViewDataBinding base class, which creates the concrete binding. That binding's constructor
 * passes the views in, and they are stored once in final fields. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * so all paths share one route.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class AlarmDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView btn2;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnTel;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView tvGdh;

    @NonNull
    public final TextView tvMac;

    /**
     * Each view argument is stored without a check, so the caller must pass the views in exactly
     * this order; swapping two TextViews here would still compile but would put them in the wrong
     * fields.
     */
    protected AlarmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn1, TextView btn2, Button btnCancel, Button btnTel, LinearLayout llBtn, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView tvGdh, TextView tvMac) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btnCancel = btnCancel;
        this.btnTel = btnTel;
        this.llBtn = llBtn;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.tvGdh = tvGdh;
        this.tvMac = tvMac;
    }

    @NonNull
    public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass attachToRoot as true only with a root to attach to; with false, root only supplies
     * layout parameters, and the returned binding's root stays detached.
     */
    @NonNull
    @Deprecated
    public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlarmDialogBinding>inflateInternal(inflater, R.layout.alarm_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the root view gets no layout parameters from a
     * container until the caller adds it somewhere.
     */
    @NonNull
    @Deprecated
    public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AlarmDialogBinding>inflateInternal(inflater, R.layout.alarm_dialog, null, false, component);
    }

    public static AlarmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlarmDialogBinding)bind(component, view, R.layout.alarm_dialog);
    }
}
