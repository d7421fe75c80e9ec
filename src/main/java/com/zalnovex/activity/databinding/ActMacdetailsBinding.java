/*
 * Keeps final references to the twenty-eight views of the act_macdetails layout and offers static
 * factories that either inflate that layout or bind to an existing view tree. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.act_macdetails, and that
 * helper creates the concrete subclass, which locates the views and passes them to the protected
 * constructor in declaration order. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one. The
 * layout's root view has no field here; only the named child views are exposed.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;
import com.zalnovex.view.CustomListView;

/**
 * Abstract because it declares no bindings of its own. The instance returned by the static
 * factories is always a concrete subclass built for this layout.
 */
public abstract class ActMacdetailsBinding extends ViewDataBinding {
    public final ImageButton btnRefresh;
    public final ImageView ivMac;
    public final LinearLayout llExpire;
    public final LinearLayout llIccid;
    public final LinearLayout llImsi;
    public final LinearLayout llMacAddr;
    public final LinearLayout llMacTel;
    public final LinearLayout llMacVersion;
    public final LinearLayout llNoneMac;
    public final RelativeLayout llRealtime;
    public final CustomListView lvList;
    public final RecyclerView realList;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout rlLoading;
    public final TextView tvAddress;
    public final TextView tvAlarmState;
    public final TextView tvCareful;
    public final TextView tvExpire;
    public final TextView tvIccid;
    public final TextView tvImsi;
    public final TextView tvMac;
    public final TextView tvMacAddr;
    public final TextView tvMacName;
    public final TextView tvMacState;
    public final TextView tvMacType;
    public final TextView tvMacVersion;
    public final TextView tvProject;
    public final TextView tvTel;
    /**
     * Assignment is purely positional, so the 28 view arguments must follow the field order
     * exactly. For instance, the fourteen TextViews from tvAddress to tvTel are interchangeable to
     * the compiler, and a reordered call would silently cross them.
     */
    protected ActMacdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnRefresh
        , ImageView ivMac
        , LinearLayout llExpire
        , LinearLayout llIccid
        , LinearLayout llImsi
        , LinearLayout llMacAddr
        , LinearLayout llMacTel
        , LinearLayout llMacVersion
        , LinearLayout llNoneMac
        , RelativeLayout llRealtime
        , CustomListView lvList
        , RecyclerView realList
        , SwipeRefreshLayout refreshLayout
        , RelativeLayout rlLoading
        , TextView tvAddress
        , TextView tvAlarmState
        , TextView tvCareful
        , TextView tvExpire
        , TextView tvIccid
        , TextView tvImsi
        , TextView tvMac
        , TextView tvMacAddr
        , TextView tvMacName
        , TextView tvMacState
        , TextView tvMacType
        , TextView tvMacVersion
        , TextView tvProject
        , TextView tvTel
    ) {
        // _localFieldCount sizes the base class's table of observed fields. A layout with no
        // observable data passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = btnRefresh;
        this.ivMac = ivMac;
        this.llExpire = llExpire;
        this.llIccid = llIccid;
        this.llImsi = llImsi;
        this.llMacAddr = llMacAddr;
        this.llMacTel = llMacTel;
        this.llMacVersion = llMacVersion;
        this.llNoneMac = llNoneMac;
        this.llRealtime = llRealtime;
        this.lvList = lvList;
        this.realList = realList;
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
        this.tvAddress = tvAddress;
        this.tvAlarmState = tvAlarmState;
        this.tvCareful = tvCareful;
        this.tvExpire = tvExpire;
        this.tvIccid = tvIccid;
        this.tvImsi = tvImsi;
        this.tvMac = tvMac;
        this.tvMacAddr = tvMacAddr;
        this.tvMacName = tvMacName;
        this.tvMacState = tvMacState;
        this.tvMacType = tvMacType;
        this.tvMacVersion = tvMacVersion;
        this.tvProject = tvProject;
        this.tvTel = tvTel;
    }
    public static ActMacdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a non-null root lets the inflater build layout params from that parent even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMacdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for R.layout.act_macdetails, so every field is set by
        // the time this returns.
        return ViewDataBinding.<ActMacdetailsBinding>inflateInternal(inflater, R.layout.act_macdetails, root, attachToRoot, component);
    }
    public static ActMacdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component. The inflated tree has no parent until the caller
        // adds getRoot() somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMacdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root's XML layout params are not applied
        // until the view is added to a container.
        return ViewDataBinding.<ActMacdetailsBinding>inflateInternal(inflater, R.layout.act_macdetails, null, false, component);
    }
    public static ActMacdetailsBinding bind(@NonNull View view) {
        // Use this when the view tree already exists, such as one inflated without the binding
        // factories.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMacdetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from act_macdetails. The layout id
        // passed here is what selects this binding class.
        return (ActMacdetailsBinding)bind(component, view, R.layout.act_macdetails);
    }
}
