/*
 * Abstract binding for R.layout.act_energy that holds its single ListView, lvList. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view already inflated from that layout. Each short form fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the longer one. A concrete subclass
 * supplies the list view from its mapped view array.
 */
package com.zalnovex.activity.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ActEnergyBinding extends ViewDataBinding {
    @NonNull
    public final ListView lvList;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActEnergyBindingImpl passes 0.
     */
    protected ActEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView lvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvList = lvList;
    }
    @NonNull
    public static ActEnergyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActEnergyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActEnergyBinding>inflateInternal(inflater, R.layout.act_energy, root, attachToRoot, component);
    }
    @NonNull
    public static ActEnergyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActEnergyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the inflated root stays detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ActEnergyBinding>inflateInternal(inflater, R.layout.act_energy, null, false, component);
    }
    public static ActEnergyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActEnergyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from R.layout.act_energy.
        return (ActEnergyBinding)bind(component, view, R.layout.act_energy);
    }
}
