/*
 * Typed handle for the item_mac_alarm layout: it exposes five views as fields and holds an
 * AlarmData.Bean item whose setter a subclass implements. The static inflate overloads build a
 * view tree from that layout through the data binding library. The bind overloads wrap a view that
 * was already inflated from it. The forms that take no component pass the library's default
 * component to the deprecated forms that do take one.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmData;

public abstract class ItemMacAlarmBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDeal;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvState;

    @Bindable
    protected AlarmData.Bean mItem;

    /**
     * Subclasses pass in the views they found in the inflated tree; the fields are final, so the
     * same views are held for the life of the binding.
     */
    protected ItemMacAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDeal, CheckBox cbSelect, LinearLayout llItem, TextView tvId, TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeal = btnDeal;
        this.cbSelect = cbSelect;
        this.llItem = llItem;
        this.tvId = tvId;
        this.tvState = tvState;
    }

    public abstract void setItem(@Nullable AlarmData.Bean item);

    @Nullable
    public AlarmData.Bean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMacAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMacAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root or whether root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemMacAlarmBinding>inflateInternal(inflater, R.layout.item_mac_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMacAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMacAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with no attach gives a detached tree that the caller must add to a parent.
        return ViewDataBinding.<ItemMacAlarmBinding>inflateInternal(inflater, R.layout.item_mac_alarm, null, false, component);
    }

    public static ItemMacAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMacAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for this view and layout id; the cast assumes the
        // view was inflated from item_mac_alarm.
        return (ItemMacAlarmBinding)bind(component, view, R.layout.item_mac_alarm);
    }
}
