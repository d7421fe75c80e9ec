/*
 * Exposes the views of layout act_add_group as public final fields and provides static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory ends in a
 * ViewDataBinding call keyed by R.layout.act_add_group, and the overloads without a component
 * argument pass DataBindingUtil's default component. The protected constructor is filled in by
 * ActAddGroupBindingImpl, so each field is set once and keeps the same view for the binding's
 * lifetime.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;
import com.zalnovex.view.TopScrollView;

/**
 * Abstract so that only a subclass can build it; the subclass supplies the concrete view
 * references and the rebinding bookkeeping.
 */
public abstract class ActAddGroupBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned only in the constructor, so it cannot be pointed at another
     * view later.
     */
    @NonNull
    public final EditText etArea;
    @NonNull
    public final EditText etGroupName;
    @NonNull
    public final EditText etLatitude;
    @NonNull
    public final EditText etLongitude;
    @NonNull
    public final EditText etNumber;
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RecyclerView rvArea;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final RecyclerView rvGroupList;
    @NonNull
    public final RecyclerView rvOneGroupList;
    @NonNull
    public final SleTextButton stbNextLevel;
    @NonNull
    public final SleTextButton stbOneThisLevel;
    @NonNull
    public final SleTextButton stbThisLevel;
    @NonNull
    public final TopScrollView stvContent;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvDevices;
    @NonNull
    public final TextView tvTag1;
    @NonNull
    public final TextView tvTag2;
    @NonNull
    public final TextView tvTag3;
    @NonNull
    public final TextView tvTag4;
    @NonNull
    public final TextView tvTag5;
    @NonNull
    public final TextView tvTagSb;
    /**
     * Views arrive in field declaration order. Many share a type, so a caller that swaps two of
     * them still compiles; for example, passing etGroupName where etArea goes would quietly bind
     * the wrong EditText.
     */
    protected ActAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etArea, EditText etGroupName, EditText etLatitude, EditText etLongitude,
        EditText etNumber, ImageView ivTag, LinearLayout llBottom, RecyclerView rvArea,
        RecyclerView rvDevice, RecyclerView rvGroupList, RecyclerView rvOneGroupList,
        SleTextButton stbNextLevel, SleTextButton stbOneThisLevel, SleTextButton stbThisLevel,
        TopScrollView stvContent, TextView tvArea, TextView tvDevice, TextView tvDevices,
        TextView tvTag1, TextView tvTag2, TextView tvTag3, TextView tvTag4, TextView tvTag5,
        TextView tvTagSb) {
        // The base class gets the component, root and observed-field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etArea = etArea;
        this.etGroupName = etGroupName;
        this.etLatitude = etLatitude;
        this.etLongitude = etLongitude;
        this.etNumber = etNumber;
        this.ivTag = ivTag;
        this.llBottom = llBottom;
        this.rvArea = rvArea;
        this.rvDevice = rvDevice;
        this.rvGroupList = rvGroupList;
        this.rvOneGroupList = rvOneGroupList;
        this.stbNextLevel = stbNextLevel;
        this.stbOneThisLevel = stbOneThisLevel;
        this.stbThisLevel = stbThisLevel;
        this.stvContent = stvContent;
        this.tvArea = tvArea;
        this.tvDevice = tvDevice;
        this.tvDevices = tvDevices;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTag4 = tvTag4;
        this.tvTag5 = tvTag5;
        this.tvTagSb = tvTagSb;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new hierarchy is not
     * added to it.
     */
    public static ActAddGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the binding component instead of taking the default.
     */
    @Deprecated
    public static ActAddGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The explicit type argument makes inflateInternal return this binding type without a cast
        // here.
        return ViewDataBinding.<ActAddGroupBinding>inflateInternal(inflater, R.layout.act_add_group, root, attachToRoot, component);
    }

    /**
     * Takes no parent; the overload below passes null and false, so the new view is attached
     * nowhere.
     */
    public static ActAddGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAddGroupBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActAddGroupBinding>inflateInternal(inflater, R.layout.act_add_group, null, false, component);
    }

    /**
     * Wraps an existing act_add_group view instead of inflating a new one.
     */
    public static ActAddGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAddGroupBinding bind(@NonNull View view, Object component) {
        // The base bind looks the binding up by layout id and returns a ViewDataBinding, hence the
        // cast. The view is expected to be the root of an act_add_group hierarchy.
        return (ActAddGroupBinding)bind(component, view, R.layout.act_add_group);
    }
}
