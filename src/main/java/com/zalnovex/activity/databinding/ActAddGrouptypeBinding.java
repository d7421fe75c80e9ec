/*
 * Exposes the views of layout act_add_grouptype as public final fields, along with static
 * factories that inflate the layout or bind an existing view from it. All factories resolve to
 * ViewDataBinding calls keyed by R.layout.act_add_grouptype, defaulting to DataBindingUtil's
 * component. ActAddGrouptypeBindingImpl supplies the views through the protected constructor.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;

/**
 * Abstract; the concrete subclass provides the views and rebinding state.
 */
public abstract class ActAddGrouptypeBinding extends ViewDataBinding {
    @NonNull
    public final SleTextButton btnSave;
    /**
     * A plain Button, unlike btnSave, which is a SleTextButton.
     */
    @NonNull
    public final Button btnType;
    @NonNull
    public final EditText etFzms;
    @NonNull
    public final EditText etTypeName;
    @NonNull
    public final TextView tag1;
    @NonNull
    public final TextView tag2;
    @NonNull
    public final TextView tvTitle;
    /**
     * Parameters follow field order. The three TextViews and two EditTexts can be swapped without
     * a compile error.
     */
    protected ActAddGrouptypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SleTextButton btnSave, Button btnType, EditText etFzms, EditText etTypeName, TextView tag1,
        TextView tag2, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnType = btnType;
        this.etFzms = etFzms;
        this.etTypeName = etTypeName;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tvTitle = tvTitle;
    }

    /**
     * attachToRoot false means root is used only for layout parameters.
     */
    public static ActAddGrouptypeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAddGrouptypeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Inflates act_add_grouptype with the caller's chosen component.
        return ViewDataBinding.<ActAddGrouptypeBinding>inflateInternal(inflater, R.layout.act_add_grouptype, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached to any container.
     */
    public static ActAddGrouptypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAddGrouptypeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActAddGrouptypeBinding>inflateInternal(inflater, R.layout.act_add_grouptype, null, false, component);
    }

    /**
     * Wraps an already inflated act_add_grouptype root.
     */
    public static ActAddGrouptypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAddGrouptypeBinding bind(@NonNull View view, Object component) {
        // Cast needed because the base bind returns ViewDataBinding for the given layout id.
        return (ActAddGrouptypeBinding)bind(component, view, R.layout.act_add_grouptype);
    }
}
