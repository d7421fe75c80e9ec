/*
 * Exposes the item_linkage layout as a typed binding with a public Button, ImageButton,
 * RelativeLayout and TextView, and no data variable. After inflate or bind, callers set text and
 * listeners through these fields. The binding never fills them itself.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

/**
 * There is no item or setItem, so every view update belongs to callers.
 */
public abstract class ItemLinkageBinding extends ViewDataBinding {
    @NonNull
    public final Button btnStatus;

    @NonNull
    public final ImageButton ibDelete;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvName;

    /**
     * Views arrive in parameter order, which the subclass maps from different slot numbers.
     */
    protected ItemLinkageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStatus, ImageButton ibDelete, RelativeLayout rlItem, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStatus = btnStatus;
        this.ibDelete = ibDelete;
        this.rlItem = rlItem;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemLinkageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, the parent only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to item_linkage, and the component is passed through unchanged.
        return ViewDataBinding.<ItemLinkageBinding>inflateInternal(inflater, R.layout.item_linkage, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLinkageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached.
        return ViewDataBinding.<ItemLinkageBinding>inflateInternal(inflater, R.layout.item_linkage, null, false, component);
    }

    public static ItemLinkageBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLinkageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_linkage for this cast to hold.
        return (ItemLinkageBinding)bind(component, view, R.layout.item_linkage);
    }
}
