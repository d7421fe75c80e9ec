/*
 * Declares the compare-edit form's views as public final fields: a title, name and threshold
 * inputs, two device labels, effective and invalid date labels, a save button and a loading
 * overlay. Static inflate and bind factories all resolve to R.layout.act_compare_edit. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which do the inflating or binding.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ActCompareEditBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etThreshold;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final TextView tvDevice1;

    @NonNull
    public final TextView tvDevice2;

    @NonNull
    public final TextView tvEffectDate;

    @NonNull
    public final TextView tvInvalidDate;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only subclasses call this, passing the nine views already found in the layout.
     */
    protected ActCompareEditBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, EditText etName, EditText etThreshold, RelativeLayout rlLoading, TextView tvDevice1, TextView tvDevice2, TextView tvEffectDate, TextView tvInvalidDate, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etName = etName;
        this.etThreshold = etThreshold;
        this.rlLoading = rlLoading;
        this.tvDevice1 = tvDevice1;
        this.tvDevice2 = tvDevice2;
        this.tvEffectDate = tvEffectDate;
        this.tvInvalidDate = tvInvalidDate;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActCompareEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActCompareEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActCompareEditBinding>inflateInternal(inflater, R.layout.act_compare_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActCompareEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActCompareEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root receives no layout parameters from a container.
        return ViewDataBinding.<ActCompareEditBinding>inflateInternal(inflater, R.layout.act_compare_edit, null, false, component);
    }

    public static ActCompareEditBinding bind(@NonNull View view) {
        // Uses the default component, the same as the inflate overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActCompareEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, using the act_compare_edit layout id, and casts the result to
        // this type.
        return (ActCompareEditBinding)bind(component, view, R.layout.act_compare_edit);
    }
}
