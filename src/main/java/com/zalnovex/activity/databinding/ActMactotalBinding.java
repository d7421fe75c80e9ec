/*
 * Gives typed access to fourteen views of the act_mactotal layout. They include the root
 * LinearLayout llAllView, a search group (edSearch, ivSearch, tvSearch, llSearchTag, rlSearch), an
 * XSwipeRefreshLayout, a RecyclerView and several RelativeLayouts and TextViews. The inflate
 * overloads call ViewDataBinding.inflateInternal with R.layout.act_mactotal, and bind attaches to
 * a tree that is already inflated. ActMactotalBindingImpl resolves each view from its array slot
 * and passes all fourteen to the protected constructor in its parameter order. The two project
 * views, edSearch and refreshLayout, are typed as ClearableEditText and XSwipeRefreshLayout, so
 * those layout elements must be those classes.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ActMactotalBinding extends ViewDataBinding {
    /**
     * Typed as the project's ClearableEditText rather than a plain EditText, so code holding the
     * binding can use that class's own methods without casting.
     */
    @NonNull
    public final ClearableEditText edSearch;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView ivSearch;

    /**
     * The layout's root view. The subclass takes it from slot 0 of the mapped array.
     */
    @NonNull
    public final LinearLayout llAllView;

    @NonNull
    public final LinearLayout llSearchTag;

    @NonNull
    public final TextView name;

    /**
     * Typed as XSwipeRefreshLayout, so the matching layout element must be that class or the
     * subclass's cast fails.
     */
    @NonNull
    public final XSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlLine;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RelativeLayout rlPopup;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvProjectName;

    @NonNull
    public final TextView tvSearch;

    /**
     * Stores each view once in a final field. The parameters are in alphabetical field order, not
     * layout order, so the subclass passes array slots out of sequence; edSearch, for example,
     * comes from slot 9. _localFieldCount sizes the observed-field table and is 0 here.
     */
    protected ActMactotalBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearableEditText edSearch, ImageView icon, ImageView ivSearch, LinearLayout llAllView, LinearLayout llSearchTag, TextView name, XSwipeRefreshLayout refreshLayout, RelativeLayout rlLine, RelativeLayout rlLoading, RelativeLayout rlPopup, RelativeLayout rlSearch, RecyclerView rvList, TextView tvProjectName, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edSearch = edSearch;
        this.icon = icon;
        this.ivSearch = ivSearch;
        this.llAllView = llAllView;
        this.llSearchTag = llSearchTag;
        this.name = name;
        this.refreshLayout = refreshLayout;
        this.rlLine = rlLine;
        this.rlLoading = rlLoading;
        this.rlPopup = rlPopup;
        this.rlSearch = rlSearch;
        this.rvList = rvList;
        this.tvProjectName = tvProjectName;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActMactotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMactotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is non-null, its layout parameters are applied to the inflated root element.
        // The tree is added to root only when attachToRoot is true.
        return ViewDataBinding.<ActMactotalBinding>inflateInternal(inflater, R.layout.act_mactotal, root, attachToRoot, component);
    }

    @NonNull
    public static ActMactotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMactotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root LinearLayout has no parent layout parameters until
        // it is added to a container.
        return ViewDataBinding.<ActMactotalBinding>inflateInternal(inflater, R.layout.act_mactotal, null, false, component);
    }

    public static ActMactotalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActMactotalBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from act_mactotal. The cast only
        // succeeds for views from that layout.
        return (ActMactotalBinding)bind(component, view, R.layout.act_mactotal);
    }
}
