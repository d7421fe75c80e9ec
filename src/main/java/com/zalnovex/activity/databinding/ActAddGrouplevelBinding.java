/*
 * Holds the views of layout act_add_grouplevel as public final fields and offers static inflate
 * and bind factories for that layout. Each factory resolves to a ViewDataBinding call keyed by
 * R.layout.act_add_grouplevel. It uses DataBindingUtil's default component unless a deprecated
 * overload passes one in. ActAddGrouplevelBindingImpl fills the protected constructor, which
 * assigns every field exactly once.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;

/**
 * Abstract; ActAddGrouplevelBindingImpl provides the concrete views and dirty-flag handling.
 */
public abstract class ActAddGrouplevelBinding extends ViewDataBinding {
    /**
     * Final fields, assigned only by the constructor, so each one keeps its view for the binding's
     * lifetime.
     */
    @NonNull
    public final SleTextButton btnSave;
    @NonNull
    public final EditText etArea;
    @NonNull
    public final EditText etGroupName;
    @NonNull
    public final EditText etLatitude;
    @NonNull
    public final EditText etLongitude;
    @NonNull
    public final EditText etNumber;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final TextView tag1;
    @NonNull
    public final TextView tag2;
    @NonNull
    public final TextView tag3;
    @NonNull
    public final TextView tag4;
    @NonNull
    public final TextView tag5;
    @NonNull
    public final TextView tag6;
    @NonNull
    public final TextView tvDevices;
    @NonNull
    public final TextView tvTitle;
    /**
     * Parameter order must match the field order. tag1 through tag6 are all TextViews, so passing
     * two of them in swapped order compiles and silently mislabels them.
     */
    protected ActAddGrouplevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SleTextButton btnSave, EditText etArea, EditText etGroupName, EditText etLatitude,
        EditText etLongitude, EditText etNumber, LinearLayout llBottom, RecyclerView rvDevice,
        TextView tag1, TextView tag2, TextView tag3, TextView tag4, TextView tag5, TextView tag6,
        TextView tvDevices, TextView tvTitle) {
        // The base class is set up first with the component, root and observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etArea = etArea;
        this.etGroupName = etGroupName;
        this.etLatitude = etLatitude;
        this.etLongitude = etLongitude;
        this.etNumber = etNumber;
        this.llBottom = llBottom;
        this.rvDevice = rvDevice;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tag4 = tag4;
        this.tag5 = tag5;
        this.tag6 = tag6;
        this.tvDevices = tvDevices;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, root only contributes layout parameters and does not receive the
     * inflated view.
     */
    public static ActAddGrouplevelBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component.
     */
    @Deprecated
    public static ActAddGrouplevelBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The type argument lets inflateInternal hand back this binding type directly.
        return ViewDataBinding.<ActAddGrouplevelBinding>inflateInternal(inflater, R.layout.act_add_grouplevel, root, attachToRoot, component);
    }

    /**
     * No parent is given; the overload below inflates with null and false, leaving the view
     * unattached.
     */
    public static ActAddGrouplevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAddGrouplevelBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActAddGrouplevelBinding>inflateInternal(inflater, R.layout.act_add_grouplevel, null, false, component);
    }

    /**
     * Binds to a view already inflated from act_add_grouplevel instead of creating one.
     */
    public static ActAddGrouplevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAddGrouplevelBinding bind(@NonNull View view, Object component) {
        // The base lookup by layout id returns a ViewDataBinding, which is cast to this type; the
        // view should be the layout's root.
        return (ActAddGrouplevelBinding)bind(component, view, R.layout.act_add_grouplevel);
    }
}
