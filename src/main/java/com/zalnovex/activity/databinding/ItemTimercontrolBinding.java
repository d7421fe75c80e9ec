/*
 * Abstract binding type for the item_timercontrol layout, holding nine final view references: two
 * CheckBoxes, one ImageView and six TextViews. The protected constructor only stores views its
 * subclass has already found, taking them in alphabetical order. Instances come from the static
 * inflate overloads or bind, all of which pass the layout id item_timercontrol to ViewDataBinding.
 * They substitute DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ItemTimercontrolBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAction;

    @NonNull
    public final CheckBox cbChoice;

    @NonNull
    public final ImageView ivJwIcon;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCycle;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvTime;

    /**
     * Stores views the subclass already located, in alphabetical order; a swapped CheckBox or
     * TextView argument would still compile.
     */
    protected ItemTimercontrolBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAction, CheckBox cbChoice, ImageView ivJwIcon, TextView tvAction, TextView tvAddress, TextView tvCycle, TextView tvLine, TextView tvMac, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAction = cbAction;
        this.cbChoice = cbChoice;
        this.ivJwIcon = ivJwIcon;
        this.tvAction = tvAction;
        this.tvAddress = tvAddress;
        this.tvCycle = tvCycle;
        this.tvLine = tvLine;
        this.tvMac = tvMac;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemTimercontrolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component; attachToRoot true also adds the new root to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTimercontrolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTimercontrolBinding>inflateInternal(inflater, R.layout.item_timercontrol, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTimercontrolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTimercontrolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root comes back detached and with no parent-derived layout params.
        return ViewDataBinding.<ItemTimercontrolBinding>inflateInternal(inflater, R.layout.item_timercontrol, null, false, component);
    }

    public static ItemTimercontrolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimercontrolBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_timercontrol layout, as that id selects the binding
        // that is built.
        return (ItemTimercontrolBinding)bind(component, view, R.layout.item_timercontrol);
    }
}
