/*
 * Declares the channel screen's views as public final fields: a pull-to-refresh container, a
 * recycler list, a no-data label and a loading overlay. It also provides static inflate and bind
 * factories that all resolve to R.layout.act_channel. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which do the work.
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
import com.zalnovex.view.XSwipeRefreshLayout;

public abstract class ActChannelBinding extends ViewDataBinding {
    @NonNull
    public final XSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNodata;

    /**
     * Only subclasses call this, passing views already found in the inflated layout.
     */
    protected ActChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, XSwipeRefreshLayout refreshLayout, RelativeLayout rlLoading, RecyclerView rvList, TextView tvNodata) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rlLoading = rlLoading;
        this.rvList = rvList;
        this.tvNodata = tvNodata;
    }

    @NonNull
    public static ActChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActChannelBinding>inflateInternal(inflater, R.layout.act_channel, root, attachToRoot, component);
    }

    @NonNull
    public static ActChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new root receives no layout parameters from a container.
        return ViewDataBinding.<ActChannelBinding>inflateInternal(inflater, R.layout.act_channel, null, false, component);
    }

    public static ActChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, using the act_channel layout id, and casts the result to
        // this type.
        return (ActChannelBinding)bind(component, view, R.layout.act_channel);
    }
}
