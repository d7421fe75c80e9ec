/*
 * Exposes the widgets of the hot_wk layout as public final fields: two CheckBoxes, four EditTexts
 * and a RelativeLayout. It also supplies the static inflate and bind calls that create a binding
 * for R.layout.hot_wk. Every overload without a component ends in a deprecated one that passes
 * DataBindingUtil's default component to ViewDataBinding.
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

public abstract class HotWkBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbDhcp;

    @NonNull
    public final CheckBox cbWk;

    @NonNull
    public final EditText etWkDnsfwg;

    @NonNull
    public final EditText etWkIp;

    @NonNull
    public final EditText etWkWgdz;

    @NonNull
    public final EditText etWkZwym;

    @NonNull
    public final RelativeLayout rlLoading;

    /**
     * The fields are filled once from views the subclass has already located; _localFieldCount is
     * whatever the subclass passes, which is 0 in HotWkBindingImpl.
     */
    protected HotWkBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbDhcp, CheckBox cbWk, EditText etWkDnsfwg, EditText etWkIp, EditText etWkWgdz, EditText etWkZwym, RelativeLayout rlLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbDhcp = cbDhcp;
        this.cbWk = cbWk;
        this.etWkDnsfwg = etWkDnsfwg;
        this.etWkIp = etWkIp;
        this.etWkWgdz = etWkWgdz;
        this.etWkZwym = etWkZwym;
        this.rlLoading = rlLoading;
    }

    @NonNull
    public static HotWkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotWkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root; with false, root is used only for
        // layout parameters.
        return ViewDataBinding.<HotWkBinding>inflateInternal(inflater, R.layout.hot_wk, root, attachToRoot, component);
    }

    @NonNull
    public static HotWkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotWkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the layout parameters on the XML root are dropped and the view is
        // left detached.
        return ViewDataBinding.<HotWkBinding>inflateInternal(inflater, R.layout.hot_wk, null, false, component);
    }

    public static HotWkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotWkBinding bind(@NonNull View view, @Nullable Object component) {
        // view has to be the root of a hot_wk layout for this cast to hold.
        return (HotWkBinding)bind(component, view, R.layout.hot_wk);
    }
}
