/*
 * Exposes the item_personal layout's one id'd view, the ImageView tag1, together with a bindable
 * CommonData item. setItem is left to a subclass, and getItem returns the stored value. All the
 * static inflate overloads reach inflateInternal with R.layout.item_personal. The bind overloads
 * wrap a view that already exists. The forms without a component use DataBindingUtil's default
 * component.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.CommonData;

public abstract class ItemPersonalBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never replaced.
     */
    @NonNull
    public final ImageView tag1;

    @Bindable
    protected CommonData mItem;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The subclass also
     * supplies tag1.
     */
    protected ItemPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tag1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tag1 = tag1;
    }

    /**
     * Implementations are expected to store the item and schedule a rebind so the layout reflects
     * it.
     */
    public abstract void setItem(@Nullable CommonData item);

    @Nullable
    public CommonData getItem() {
        // Returns the last item set, or null.
        return mItem;
    }

    @NonNull
    public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root contributes only layout parameters.
        return ViewDataBinding.<ItemPersonalBinding>inflateInternal(inflater, R.layout.item_personal, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root with false, so the view returns detached.
        return ViewDataBinding.<ItemPersonalBinding>inflateInternal(inflater, R.layout.item_personal, null, false, component);
    }

    public static ItemPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for item_personal on this view.
        return (ItemPersonalBinding)bind(component, view, R.layout.item_personal);
    }
}
