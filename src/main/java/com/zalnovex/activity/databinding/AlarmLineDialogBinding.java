/*
 * Exposes the cancel button and seven text views of the alarm_line_dialog layout as final fields,
 * and provides static factories that inflate that layout or bind a view already built from it. All
 * factories reach ViewDataBinding, which picks the concrete binding class. The factories without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to their deprecated
 * counterparts.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class AlarmLineDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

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

    /**
     * Stores each view as given, so the caller must keep this parameter order: btnCancel first,
     * then text1 to text7.
     */
    protected AlarmLineDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    @NonNull
    public static AlarmLineDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlarmLineDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlarmLineDialogBinding>inflateInternal(inflater, R.layout.alarm_line_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AlarmLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlarmLineDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attaching, so the returned root carries no container layout
        // parameters until it is added to one.
        return ViewDataBinding.<AlarmLineDialogBinding>inflateInternal(inflater, R.layout.alarm_line_dialog, null, false, component);
    }

    public static AlarmLineDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmLineDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class returning a binding made for alarm_line_dialog, which
        // is the layout id passed here.
        return (AlarmLineDialogBinding)bind(component, view, R.layout.alarm_line_dialog);
    }
}
