/*
 * Exposes the views of the act_maintain_edit layout as final typed fields and provides static
 * factories that inflate or bind that layout. The fields cover four text inputs, three image
 * buttons, two image views, four relative layouts and ten text views. The overloads without a
 * component fetch the default binding component and delegate to the deprecated overloads, which
 * pass R.layout.act_maintain_edit to ViewDataBinding. Unlike ActMaintainBinding, no field here
 * holds the layout root; ActMaintainEditBindingImpl keeps the root in a private field.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

/**
 * Abstract: the view lookup lives in ActMaintainEditBindingImpl, which supplies every field
 * through the protected constructor.
 */
public abstract class ActMaintainEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCljg;
    @NonNull
    public final EditText etGznr;
    @NonNull
    public final EditText etWbnr;
    @NonNull
    public final EditText etYjjy;
    @NonNull
    public final ImageButton ibMac;
    @NonNull
    public final ImageButton ibProject;
    @NonNull
    public final ImageButton ibTime;
    @NonNull
    public final ImageView ivWbAfter;
    @NonNull
    public final ImageView ivWbFront;
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final RelativeLayout rlGdh;
    /**
     * Receives slot 1 of the mapped array, the only exposed view not matched through the id table.
     */
    @NonNull
    public final RelativeLayout rlLoading;
    @NonNull
    public final RelativeLayout rlProject;
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvAlarmId;
    @NonNull
    public final TextView tvMac;
    @NonNull
    public final TextView tvMacName;
    @NonNull
    public final TextView tvProjectName;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters are grouped by widget type rather than by screen position, and each one is stored
     * as is. _localFieldCount is 0 when called from ActMaintainEditBindingImpl.
     */
    protected ActMaintainEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     EditText etCljg, EditText etGznr, EditText etWbnr, EditText etYjjy,
                                     ImageButton ibMac, ImageButton ibProject, ImageButton ibTime, ImageView ivWbAfter,
                                     ImageView ivWbFront, RelativeLayout rlAdd, RelativeLayout rlGdh,
                                     RelativeLayout rlLoading, RelativeLayout rlProject, TextView tv0, TextView tv1,
                                     TextView tv2, TextView tv3, TextView tv4, TextView tvAlarmId,
                                     TextView tvMac, TextView tvMacName, TextView tvProjectName, TextView tvTime) {
        // The base class records the root and the field count before any view reference is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCljg = etCljg;
        this.etGznr = etGznr;
        this.etWbnr = etWbnr;
        this.etYjjy = etYjjy;
        this.ibMac = ibMac;
        this.ibProject = ibProject;
        this.ibTime = ibTime;
        this.ivWbAfter = ivWbAfter;
        this.ivWbFront = ivWbFront;
        this.rlAdd = rlAdd;
        this.rlGdh = rlGdh;
        this.rlLoading = rlLoading;
        this.rlProject = rlProject;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvAlarmId = tvAlarmId;
        this.tvMac = tvMac;
        this.tvMacName = tvMacName;
        this.tvProjectName = tvProjectName;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActMaintainEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and reuses the four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMaintainEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the inflated tree is
        // returned unattached.
        return ViewDataBinding.<ActMaintainEditBinding>inflateInternal(inflater, R.layout.act_maintain_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActMaintainEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMaintainEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false means no container layout parameters are
        // applied to the root.
        return ViewDataBinding.<ActMaintainEditBinding>inflateInternal(inflater, R.layout.act_maintain_edit, null, false, component);
    }

    public static ActMaintainEditBinding bind(@NonNull View view) {
        // Fills in the default component for the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActMaintainEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree instead of inflating one; the cast assumes the tree came
        // from act_maintain_edit.
        return (ActMaintainEditBinding)bind(component, view, R.layout.act_maintain_edit);
    }
}
