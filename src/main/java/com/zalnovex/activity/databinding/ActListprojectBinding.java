/*
 * Holds typed references to the views of the act_listproject layout and builds them by inflating
 * that layout or by binding a view already inflated from it. It has the same five views as the mac
 * list screen plus tvProject. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which alone name
 * R.layout.act_listproject. Fields are final and are filled once by a subclass through the
 * constructor.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.XSwipeRefreshLayout;

public abstract class ActListprojectBinding extends ViewDataBinding {
    @NonNull
    public final ClearableEditText edSearch;

    @NonNull
    public final XSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNodata;

    @NonNull
    public final TextView tvProject;

    /**
     * The views arrive in field order, ending with tvProject, and not in layout order. A subclass
     * passes them by position, so the order of arguments is the contract.
     */
    protected ActListprojectBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearableEditText edSearch, XSwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, RecyclerView rvList, TextView tvNodata, TextView tvProject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edSearch = edSearch;
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
        this.rvList = rvList;
        this.tvNodata = tvNodata;
        this.tvProject = tvProject;
    }

    @NonNull
    public static ActListprojectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component is filled in here. When attachToRoot is false, root only provides
        // layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActListprojectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // This is the one inflate path that takes a parent. inflateInternal inflates
        // act_listproject and returns its binding.
        return ViewDataBinding.<ActListprojectBinding>inflateInternal(inflater, R.layout.act_listproject, root, attachToRoot, component);
    }

    @NonNull
    public static ActListprojectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActListprojectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach give a detached root view that has no parent layout
        // parameters.
        return ViewDataBinding.<ActListprojectBinding>inflateInternal(inflater, R.layout.act_listproject, null, false, component);
    }

    public static ActListprojectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActListprojectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an act_listproject inflation, because the
        // lookup is keyed by that layout id.
        return (ActListprojectBinding)bind(component, view, R.layout.act_listproject);
    }
}
