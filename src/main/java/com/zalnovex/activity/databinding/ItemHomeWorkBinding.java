/*
 * Exposes the item_home_work layout as a typed binding with four public TextViews and a WorkList
 * item. Callers get an instance from inflate or bind and pass the item to setItem. Only tvName and
 * tvTime are filled from the item on rebind; tvSingleType and tvState are left to callers.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.WorkList;

public abstract class ItemHomeWorkBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSingleType;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    /**
     * getItem returns this field as is. It is null until setItem is called and after
     * setItem(null).
     */
    @Bindable
    protected WorkList mItem;

    protected ItemHomeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvSingleType, TextView tvState, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvSingleType = tvSingleType;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    /**
     * The view text follows the new item only after the rebind pass that the implementation
     * requests.
     */
    public abstract void setItem(@Nullable WorkList item);

    @Nullable
    public WorkList getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, the parent only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The component parameter is handed straight to inflateInternal with the layout id fixed
        // to item_home_work.
        return ViewDataBinding.<ItemHomeWorkBinding>inflateInternal(inflater, R.layout.item_home_work, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated with no parent, so it is detached and has no container layout
        // params.
        return ViewDataBinding.<ItemHomeWorkBinding>inflateInternal(inflater, R.layout.item_home_work, null, false, component);
    }

    public static ItemHomeWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_home_work for this cast to hold.
        return (ItemHomeWorkBinding)bind(component, view, R.layout.item_home_work);
    }
}
