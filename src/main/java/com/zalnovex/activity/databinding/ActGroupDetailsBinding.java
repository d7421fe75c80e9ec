/*
 * Abstract binding for R.layout.act_group_details. It holds direct references to the layout's
 * views: a Button, a LinearLayout, four RecyclerViews, a TopScrollView, fourteen TextViews and two
 * plain Views. Callers get an instance from the inflate overloads, which inflate the layout
 * through ViewDataBinding.inflateInternal. The bind overloads instead wrap a view already inflated
 * from that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * subclass constructor sets every field once from its mapped view array, and because the fields
 * are final they never change afterwards.
 */
package com.zalnovex.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.view.TopScrollView;

public abstract class ActGroupDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnType;
    @NonNull
    public final LinearLayout llTag1;
    @NonNull
    public final RecyclerView rvArea;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final RecyclerView rvGroupList;
    @NonNull
    public final RecyclerView rvOneGroupList;
    @NonNull
    public final TopScrollView stvContent;
    @NonNull
    public final TextView tag1;
    @NonNull
    public final TextView tag2;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvAreaList;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDeviceList;
    @NonNull
    public final TextView tvFacts;
    @NonNull
    public final TextView tvFzms;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTypeName;
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;

    /**
     * The parameter order must match the casts in ActGroupDetailsBindingImpl, which hands each
     * mapped slot to the parameter in the same position. Swapping two TextView parameters would
     * still compile but would point the fields at the wrong views.
     */
    protected ActGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnType
        , LinearLayout llTag1
        , RecyclerView rvArea
        , RecyclerView rvDevice
        , RecyclerView rvGroupList
        , RecyclerView rvOneGroupList
        , TopScrollView stvContent
        , TextView tag1
        , TextView tag2
        , TextView tvArea
        , TextView tvAreaList
        , TextView tvContent
        , TextView tvDeviceList
        , TextView tvFacts
        , TextView tvFzms
        , TextView tvGroupName
        , TextView tvLatitude
        , TextView tvLongitude
        , TextView tvNumber
        , TextView tvTypeName
        , View vLine1
        , View vLine2
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
        // because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view reference is fixed here for the whole life of the binding.
        this.btnType = btnType;
        this.llTag1 = llTag1;
        this.rvArea = rvArea;
        this.rvDevice = rvDevice;
        this.rvGroupList = rvGroupList;
        this.rvOneGroupList = rvOneGroupList;
        this.stvContent = stvContent;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tvArea = tvArea;
        this.tvAreaList = tvAreaList;
        this.tvContent = tvContent;
        this.tvDeviceList = tvDeviceList;
        this.tvFacts = tvFacts;
        this.tvFzms = tvFzms;
        this.tvGroupName = tvGroupName;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvNumber = tvNumber;
        this.tvTypeName = tvTypeName;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }
    @NonNull
    public static ActGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so callers need no
        // component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActGroupDetailsBinding>inflateInternal(inflater, R.layout.act_group_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component; the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, leaving it to the caller to add the root view
        // somewhere.
        return ViewDataBinding.<ActGroupDetailsBinding>inflateInternal(inflater, R.layout.act_group_details, null, false, component);
    }
    public static ActGroupDetailsBinding bind(@NonNull android.view.View view) {
        // Fills in the default component for the deprecated two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActGroupDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type, so the view must have been inflated from
        // act_group_details.
        return (ActGroupDetailsBinding)bind(component, view, R.layout.act_group_details);
    }
}
