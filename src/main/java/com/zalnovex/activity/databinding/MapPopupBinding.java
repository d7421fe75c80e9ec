/*
 * Exposes the views of the map_popup layout as public final fields, so callers reach them directly
 * instead of looking them up by id. The layout declares no variables, so nothing is bound. The
 * constructor only stores the thirteen views that its subclass finds by id and passes in. The
 * static inflate and bind methods route to the data binding library with R.layout.map_popup, and
 * they use the default component when none is given.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class MapPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibTzmap;

    @NonNull
    public final ImageView ivDiss;

    /**
     * This is a nested layout with its own id, not the popup's root view. The subclass keeps the
     * root privately.
     */
    @NonNull
    public final LinearLayout llMapPopup;

    @NonNull
    public final LinearLayout loadingbg;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tvAlarm;

    @NonNull
    public final TextView tvContacts;

    @NonNull
    public final TextView tvFloor;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvNodata;

    @NonNull
    public final TextView tvPCode;

    @NonNull
    public final TextView tvPName;

    @NonNull
    public final TextView tvTel;

    /**
     * Parameters are declared in field order. The subclass must pass its slots in exactly this
     * order, because swapping two TextView arguments still compiles but puts the wrong view in a
     * field.
     */
    protected MapPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibTzmap, ImageView ivDiss, LinearLayout llMapPopup, LinearLayout loadingbg, TextView name, TextView tvAlarm, TextView tvContacts, TextView tvFloor, TextView tvLine, TextView tvNodata, TextView tvPCode, TextView tvPName, TextView tvTel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibTzmap = ibTzmap;
        this.ivDiss = ivDiss;
        this.llMapPopup = llMapPopup;
        this.loadingbg = loadingbg;
        this.name = name;
        this.tvAlarm = tvAlarm;
        this.tvContacts = tvContacts;
        this.tvFloor = tvFloor;
        this.tvLine = tvLine;
        this.tvNodata = tvNodata;
        this.tvPCode = tvPCode;
        this.tvPName = tvPName;
        this.tvTel = tvTel;
    }

    @NonNull
    public static MapPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MapPopupBinding>inflateInternal(inflater, R.layout.map_popup, root, attachToRoot, component);
    }

    @NonNull
    public static MapPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the popup's
        // root view itself.
        return ViewDataBinding.<MapPopupBinding>inflateInternal(inflater, R.layout.map_popup, null, false, component);
    }

    public static MapPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from map_popup and casts the library result to this
        // type.
        return (MapPopupBinding)bind(component, view, R.layout.map_popup);
    }
}
