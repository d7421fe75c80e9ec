/*
 * Describes the views of the item_configure104 layout as public final fields: two check boxes, two
 * text fields and one label. Its static factories either inflate that layout or attach to a view
 * that is already inflated. Every factory ends in a ViewDataBinding helper keyed on
 * R.layout.item_configure104, and the concrete subclass fills the fields from the views it finds.
 * No binding variables are declared, so callers read and write these views directly.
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

public abstract class ItemConfigure104Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbLoopOnOff;

    @NonNull
    public final CheckBox cbTuokouOnOff;

    @NonNull
    public final EditText etAlarmBvalue;

    @NonNull
    public final EditText etAlarmTvalue;

    @NonNull
    public final TextView tvLoopName;

    /**
     * The subclass passes each view already cast, and gives 0 as the count of observed fields. The
     * fields are final, so the views stay the same for the binding's whole life.
     */
    protected ItemConfigure104Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbLoopOnOff, CheckBox cbTuokouOnOff, EditText etAlarmBvalue, EditText etAlarmTvalue, TextView tvLoopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLoopOnOff = cbLoopOnOff;
        this.cbTuokouOnOff = cbTuokouOnOff;
        this.etAlarmBvalue = etAlarmBvalue;
        this.etAlarmTvalue = etAlarmTvalue;
        this.tvLoopName = tvLoopName;
    }

    @NonNull
    public static ItemConfigure104Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil, which is null unless
        // one has been set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemConfigure104Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemConfigure104Binding>inflateInternal(inflater, R.layout.item_configure104, root, attachToRoot, component);
    }

    @NonNull
    public static ItemConfigure104Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemConfigure104Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<ItemConfigure104Binding>inflateInternal(inflater, R.layout.item_configure104, null, false, component);
    }

    public static ItemConfigure104Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemConfigure104Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an inflated item_configure104 layout.
        return (ItemConfigure104Binding)bind(component, view, R.layout.item_configure104);
    }
}
