/*
 * Declares the view fields for the hot_fwsd layout and the static entry points that produce them.
 * inflate builds the layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * already holds it. Both return whatever subclass the library creates for R.layout.hot_fwsd, such
 * as HotFwsdBindingImpl. The overloads without a component argument delegate to the deprecated
 * ones, using DataBindingUtil's default component.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class HotFwsdBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbFwtx;

    @NonNull
    public final EditText etFwApn;

    @NonNull
    public final EditText etFwIccid;

    @NonNull
    public final EditText etFwImei;

    @NonNull
    public final EditText etFwImsi;

    @NonNull
    public final EditText etFwMm;

    @NonNull
    public final EditText etFwYhm;

    @NonNull
    public final RelativeLayout rlLoading;

    /**
     * Only a subclass calls this, after mapBindings has located each view; the fields are then
     * fixed for the life of the binding.
     */
    protected HotFwsdBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbFwtx, EditText etFwApn, EditText etFwIccid, EditText etFwImei, EditText etFwImsi, EditText etFwMm, EditText etFwYhm, RelativeLayout rlLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFwtx = cbFwtx;
        this.etFwApn = etFwApn;
        this.etFwIccid = etFwIccid;
        this.etFwImei = etFwImei;
        this.etFwImsi = etFwImsi;
        this.etFwMm = etFwMm;
        this.etFwYhm = etFwYhm;
        this.rlLoading = rlLoading;
    }

    @NonNull
    public static HotFwsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotFwsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root, if given,
        // only supplies layout parameters and the caller attaches the view.
        return ViewDataBinding.<HotFwsdBinding>inflateInternal(inflater, R.layout.hot_fwsd, root, attachToRoot, component);
    }

    @NonNull
    public static HotFwsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotFwsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout parameters of the XML root are ignored and the view is
        // not attached to anything.
        return ViewDataBinding.<HotFwsdBinding>inflateInternal(inflater, R.layout.hot_fwsd, null, false, component);
    }

    public static HotFwsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotFwsdBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a hot_fwsd layout; the cast assumes the library returns this
        // binding type for it.
        return (HotFwsdBinding)bind(component, view, R.layout.hot_fwsd);
    }
}
