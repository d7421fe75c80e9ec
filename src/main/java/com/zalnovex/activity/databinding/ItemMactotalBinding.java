/*
 * Gives typed access to the item_mactotal layout: two ImageViews and two TextViews, held as final
 * fields so callers reach them without looking up ids. Every inflate overload ends in
 * inflateInternal with R.layout.item_mactotal. The overloads without a component pass
 * DataBindingUtil's default component. The bind overloads wrap a view that is already inflated. A
 * subclass supplies the four views through the protected constructor.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemMactotalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivOnline;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * four views are assigned once here and never change.
     */
    protected ItemMactotalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, ImageView ivOnline, TextView tvMac, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.ivOnline = ivOnline;
        this.tvMac = tvMac;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMactotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards to the four-argument form with the default component, so both paths inflate the
        // same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMactotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ItemMactotalBinding>inflateInternal(inflater, R.layout.item_mactotal, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMactotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMactotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned view is unattached and the caller must add
        // it to a parent.
        return ViewDataBinding.<ItemMactotalBinding>inflateInternal(inflater, R.layout.item_mactotal, null, false, component);
    }

    public static ItemMactotalBinding bind(@NonNull View view) {
        // Uses the default component, matching the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMactotalBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view, then casts the result to this
        // type.
        return (ItemMactotalBinding)bind(component, view, R.layout.item_mactotal);
    }
}
