/*
 * Declares the widgets of the item_alarm layout as public final fields, plus one bindable
 * variable, mItem, which is an AlarmData.Bean. setItem is left to the subclass, which stores the
 * bean and schedules the text updates; getItem simply returns what was stored. The static inflate
 * and bind calls create the binding for R.layout.item_alarm through ViewDataBinding. The overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmData;

public abstract class ItemAlarmBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDeal;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvAddres;

    @NonNull
    public final TextView tvAlarmType;

    @NonNull
    public final TextView tvDistrict;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvYmd;

    @NonNull
    public final View v11;

    @NonNull
    public final View v12;

    @NonNull
    public final View v21;

    @NonNull
    public final View v22;

    /**
     * Set only through setItem; it is null until the first call, and null is allowed.
     */
    @Bindable
    protected AlarmData.Bean mItem;

    /**
     * The views arrive in order of field name from a subclass that has already located them.
     */
    protected ItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDeal, ImageView ivImage, ImageView ivType, TextView tvAddres, TextView tvAlarmType, TextView tvDistrict, TextView tvHour, TextView tvId, TextView tvLine, TextView tvState, TextView tvType, TextView tvYmd, View v11, View v12, View v21, View v22) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeal = btnDeal;
        this.ivImage = ivImage;
        this.ivType = ivType;
        this.tvAddres = tvAddres;
        this.tvAlarmType = tvAlarmType;
        this.tvDistrict = tvDistrict;
        this.tvHour = tvHour;
        this.tvId = tvId;
        this.tvLine = tvLine;
        this.tvState = tvState;
        this.tvType = tvType;
        this.tvYmd = tvYmd;
        this.v11 = v11;
        this.v12 = v12;
        this.v21 = v21;
        this.v22 = v22;
    }

    /**
     * ItemAlarmBindingImpl stores item in mItem, marks it dirty and requests a rebind; null is
     * accepted.
     */
    public abstract void setItem(@Nullable AlarmData.Bean item);

    @Nullable
    public AlarmData.Bean getItem() {
        // Returns the last value passed to setItem, or null if setItem has not been called.
        return mItem;
    }

    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the item view is added to root; with false, root is used only
        // for layout parameters.
        return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout parameters on the XML root are dropped and the view stays
        // detached.
        return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, null, false, component);
    }

    public static ItemAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_alarm layout for the cast to hold.
        return (ItemAlarmBinding)bind(component, view, R.layout.item_alarm);
    }
}
