/*
 * Holds the widgets of the hot_wifics layout as public final fields and offers the static calls
 * that create them. inflate routes through ViewDataBinding.inflateInternal with
 * R.layout.hot_wifics, and bind attaches to an existing root view. The returned object is the
 * subclass the library registers for that layout, such as HotWificsBindingImpl. The overloads
 * without a component fetch DataBindingUtil's default one and call the deprecated variants.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class HotWificsBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbWifiDhcp;

    @NonNull
    public final CheckBox cbWifiWf;

    @NonNull
    public final EditText etHttpMm;

    @NonNull
    public final EditText etHttpSsid;

    @NonNull
    public final EditText etWifiDnsfwg;

    @NonNull
    public final EditText etWifiIp;

    @NonNull
    public final EditText etWifiSsid;

    @NonNull
    public final EditText etWifiWgdz;

    @NonNull
    public final EditText etWifiZwym;

    @NonNull
    public final EditText etWififMm;

    @NonNull
    public final LinearLayout llHttp;

    @NonNull
    public final LinearLayout llWifics;

    @NonNull
    public final LinearLayout llWifics2;

    @NonNull
    public final RelativeLayout rlLoading;

    /**
     * A subclass supplies every view, already located and cast, in the order of the field names:
     * the two CheckBoxes, the eight EditTexts, the three LinearLayouts and the RelativeLayout.
     */
    protected HotWificsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbWifiDhcp, CheckBox cbWifiWf, EditText etHttpMm, EditText etHttpSsid, EditText etWifiDnsfwg, EditText etWifiIp, EditText etWifiSsid, EditText etWifiWgdz, EditText etWifiZwym, EditText etWififMm, LinearLayout llHttp, LinearLayout llWifics, LinearLayout llWifics2, RelativeLayout rlLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbWifiDhcp = cbWifiDhcp;
        this.cbWifiWf = cbWifiWf;
        this.etHttpMm = etHttpMm;
        this.etHttpSsid = etHttpSsid;
        this.etWifiDnsfwg = etWifiDnsfwg;
        this.etWifiIp = etWifiIp;
        this.etWifiSsid = etWifiSsid;
        this.etWifiWgdz = etWifiWgdz;
        this.etWifiZwym = etWifiZwym;
        this.etWififMm = etWififMm;
        this.llHttp = llHttp;
        this.llWifics = llWifics;
        this.llWifics2 = llWifics2;
        this.rlLoading = rlLoading;
    }

    @NonNull
    public static HotWificsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component; the four-argument form shows how root and
        // attachToRoot act.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotWificsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<HotWificsBinding>inflateInternal(inflater, R.layout.hot_wifics, root, attachToRoot, component);
    }

    @NonNull
    public static HotWificsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotWificsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller must add the view to a parent
        // itself.
        return ViewDataBinding.<HotWificsBinding>inflateInternal(inflater, R.layout.hot_wifics, null, false, component);
    }

    public static HotWificsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotWificsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a hot_wifics layout; the result is cast to this type.
        return (HotWificsBinding)bind(component, view, R.layout.hot_wifics);
    }
}
