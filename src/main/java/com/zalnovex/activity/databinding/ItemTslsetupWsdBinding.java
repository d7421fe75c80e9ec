/*
 * Abstract binding type for the item_tslsetup_wsd layout, exposing a CheckBox, two EditTexts and
 * two TextViews as final fields. The constructor only stores views its subclass has located. The
 * static inflate and bind overloads all pass the layout id item_tslsetup_wsd to ViewDataBinding,
 * using DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemTslsetupWsdBinding extends ViewDataBinding {
    /**
     * The binding does not observe the checked state; read isChecked() or attach a listener to the
     * view.
     */
    @NonNull
    public final CheckBox cbLoopOnOff;

    /**
     * Entered text is not bound back into any variable; callers read it with getText().
     */
    @NonNull
    public final EditText etAlarmBvalue;

    @NonNull
    public final EditText etAlarmTvalue;

    @NonNull
    public final TextView tvLoopName;

    @NonNull
    public final TextView tvLoopUnit1;

    /**
     * etAlarmBvalue and etAlarmTvalue are both EditText, so swapping them would compile and
     * silently exchange the two fields.
     */
    protected ItemTslsetupWsdBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbLoopOnOff, EditText etAlarmBvalue, EditText etAlarmTvalue, TextView tvLoopName, TextView tvLoopUnit1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLoopOnOff = cbLoopOnOff;
        this.etAlarmBvalue = etAlarmBvalue;
        this.etAlarmTvalue = etAlarmTvalue;
        this.tvLoopName = tvLoopName;
        this.tvLoopUnit1 = tvLoopUnit1;
    }

    @NonNull
    public static ItemTslsetupWsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTslsetupWsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument form, with the layout id
        // item_tslsetup_wsd.
        return ViewDataBinding.<ItemTslsetupWsdBinding>inflateInternal(inflater, R.layout.item_tslsetup_wsd, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTslsetupWsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTslsetupWsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTslsetupWsdBinding>inflateInternal(inflater, R.layout.item_tslsetup_wsd, null, false, component);
    }

    public static ItemTslsetupWsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTslsetupWsdBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_tslsetup_wsd layout, as this id selects the binding
        // that is built.
        return (ItemTslsetupWsdBinding)bind(component, view, R.layout.item_tslsetup_wsd);
    }
}
