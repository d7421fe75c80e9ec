/*
 * Gives typed access to the item_sceneline layout: a Button and three TextViews, held as final
 * fields. Every inflate overload resolves R.layout.item_sceneline through inflateInternal, and the
 * bind overloads wrap a view that already exists. The forms without a component use
 * DataBindingUtil's default component. Only a subclass can build an instance, passing the views in
 * constructor order.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemScenelineBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChoice;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvMac;

    /**
     * The parameter order is btnChoice, then the TextViews alphabetically, and a subclass must
     * follow it. _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ItemScenelineBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChoice, TextView tvAction, TextView tvLine, TextView tvMac) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChoice = btnChoice;
        this.tvAction = tvAction;
        this.tvLine = tvLine;
        this.tvMac = tvMac;
    }

    @NonNull
    public static ItemScenelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScenelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added.
        return ViewDataBinding.<ItemScenelineBinding>inflateInternal(inflater, R.layout.item_sceneline, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScenelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScenelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a detached view for the caller to place.
        return ViewDataBinding.<ItemScenelineBinding>inflateInternal(inflater, R.layout.item_sceneline, null, false, component);
    }

    public static ItemScenelineBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScenelineBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for item_sceneline on this view.
        return (ItemScenelineBinding)bind(component, view, R.layout.item_sceneline);
    }
}
