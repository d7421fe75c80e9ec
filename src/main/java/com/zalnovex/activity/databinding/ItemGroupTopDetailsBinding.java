/*
 * Abstract binding for the item_group_top_details layout, holding one GroupIdData variable. The
 * concrete subclass implements setItem and shows the data's name. Static inflate and bind helpers
 * create or attach instances; the overloads without a component pass DataBindingUtil's default
 * into the deprecated overloads that take one.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.GroupIdData;

public abstract class ItemGroupTopDetailsBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setItem and returned as-is by getItem, null before any item is
     * set.
     */
    @Bindable
    protected GroupIdData mItem;

    protected ItemGroupTopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable GroupIdData item);

    @Nullable
    public GroupIdData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGroupTopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component; root and attachToRoot keep their LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupTopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the result always matches item_group_top_details.
        return ViewDataBinding.<ItemGroupTopDetailsBinding>inflateInternal(inflater, R.layout.item_group_top_details, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupTopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupTopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is returned unattached.
        return ViewDataBinding.<ItemGroupTopDetailsBinding>inflateInternal(inflater, R.layout.item_group_top_details, null, false, component);
    }

    public static ItemGroupTopDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupTopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_group_top_details layout for this cast to match.
        return (ItemGroupTopDetailsBinding)bind(component, view, R.layout.item_group_top_details);
    }
}
