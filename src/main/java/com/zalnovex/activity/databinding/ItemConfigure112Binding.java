/*
 * Exposes the nine views of item_configure112 as public final fields: two check boxes, two text
 * fields, three linear layouts and two labels. Static factories either inflate the layout or bind
 * a view that already exists. All of them route to ViewDataBinding helpers keyed on
 * R.layout.item_configure112, and the concrete subclass supplies the view references. With no
 * binding variables, callers set the content and visibility of these views themselves.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemConfigure112Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbLoopOnOff;

    @NonNull
    public final CheckBox cbTuokouOnOff;

    @NonNull
    public final EditText etAlarmTvalue;

    @NonNull
    public final EditText etEddlvalue;

    @NonNull
    public final LinearLayout llAlarmTvalue;

    @NonNull
    public final LinearLayout llData1;

    @NonNull
    public final LinearLayout llData2;

    @NonNull
    public final TextView tvLoopName;

    @NonNull
    public final TextView tvLoopUnit1;

    /**
     * Parameters are in alphabetical order of field name, and the subclass must pass its views in
     * exactly this order. The two EditText and the three LinearLayout parameters share a type, so
     * a swapped argument still compiles but fills the wrong field.
     */
    protected ItemConfigure112Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbLoopOnOff, CheckBox cbTuokouOnOff, EditText etAlarmTvalue, EditText etEddlvalue, LinearLayout llAlarmTvalue, LinearLayout llData1, LinearLayout llData2, TextView tvLoopName, TextView tvLoopUnit1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLoopOnOff = cbLoopOnOff;
        this.cbTuokouOnOff = cbTuokouOnOff;
        this.etAlarmTvalue = etAlarmTvalue;
        this.etEddlvalue = etEddlvalue;
        this.llAlarmTvalue = llAlarmTvalue;
        this.llData1 = llData1;
        this.llData2 = llData2;
        this.tvLoopName = tvLoopName;
        this.tvLoopUnit1 = tvLoopUnit1;
    }

    @NonNull
    public static ItemConfigure112Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemConfigure112Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned view itself.
        return ViewDataBinding.<ItemConfigure112Binding>inflateInternal(inflater, R.layout.item_configure112, root, attachToRoot, component);
    }

    @NonNull
    public static ItemConfigure112Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemConfigure112Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout params of the XML root are not applied until the
        // caller adds the view to a container.
        return ViewDataBinding.<ItemConfigure112Binding>inflateInternal(inflater, R.layout.item_configure112, null, false, component);
    }

    public static ItemConfigure112Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemConfigure112Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an inflated item_configure112 layout.
        return (ItemConfigure112Binding)bind(component, view, R.layout.item_configure112);
    }
}
