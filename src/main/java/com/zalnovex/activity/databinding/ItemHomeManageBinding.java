/*
 * Exposes the item_home_manage layout as a typed binding that holds a TaskColStatListData item and
 * makes one TextView public as tvData. Callers get an instance from inflate or bind, then call
 * setItem. The subclass copies the item's fields into the views on its next rebind pass.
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
import com.zalnovex.model.TaskColStatListData;

public abstract class ItemHomeManageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvData;

    /**
     * Only setItem writes this field, and getItem returns it unchanged. It is null until the first
     * setItem and after setItem(null).
     */
    @Bindable
    protected TaskColStatListData mItem;

    protected ItemHomeManageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvData = tvData;
    }

    /**
     * Views do not change during this call. Their text follows the item only after the rebind that
     * the implementation schedules.
     */
    public abstract void setItem(@Nullable TaskColStatListData item);

    @Nullable
    public TaskColStatListData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHomeManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, the parent only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeManageBinding>inflateInternal(inflater, R.layout.item_home_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and has no container layout params.
        return ViewDataBinding.<ItemHomeManageBinding>inflateInternal(inflater, R.layout.item_home_manage, null, false, component);
    }

    public static ItemHomeManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_home_manage, because the result is cast to this type.
        return (ItemHomeManageBinding)bind(component, view, R.layout.item_home_manage);
    }
}
