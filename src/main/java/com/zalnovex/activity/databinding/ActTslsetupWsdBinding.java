/*
 * Gives typed access to fourteen views of the act_tslsetup_wsd layout. They are five EditTexts
 * (etSdBvalue, etSdTvalue, etTimeValue, etWdBvalue, etWdTvalue), two LinearLayouts, the loading
 * RelativeLayout, a RecyclerView and five TextViews. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.act_tslsetup_wsd. The bind overloads attach to an
 * already inflated tree. ActTslsetupWsdBindingImpl finds each view in an array slot and passes it
 * to the protected constructor. Some layout ids contain underscores (et_WdTvalue, et_TimeValue,
 * ll_Sbzq), but the fields here use the same names without them.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;

public abstract class ActTslsetupWsdBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSdBvalue;

    @NonNull
    public final EditText etSdTvalue;

    /**
     * Filled from the layout id et_TimeValue. The field name drops the underscore, so a search for
     * the field name alone does not find the id.
     */
    @NonNull
    public final EditText etTimeValue;

    /**
     * Filled from the layout id et_WdBvalue, and etWdTvalue below is filled from et_WdTvalue.
     */
    @NonNull
    public final EditText etWdBvalue;

    @NonNull
    public final EditText etWdTvalue;

    @NonNull
    public final LinearLayout llData;

    /**
     * Filled from the layout id ll_Sbzq.
     */
    @NonNull
    public final LinearLayout llSbzq;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCycle;

    @NonNull
    public final TextView tvLoopName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSave;

    /**
     * Stores every view once in a final field. The parameter order is alphabetical by field name,
     * and the subclass must pass its slots in exactly this order. _localFieldCount sizes the
     * observed-field table and is 0 for this layout.
     */
    protected ActTslsetupWsdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSdBvalue, EditText etSdTvalue, EditText etTimeValue, EditText etWdBvalue, EditText etWdTvalue, LinearLayout llData, LinearLayout llSbzq, RelativeLayout rlLoading, RecyclerView rvList, TextView title, TextView tvCycle, TextView tvLoopName, TextView tvName, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSdBvalue = etSdBvalue;
        this.etSdTvalue = etSdTvalue;
        this.etTimeValue = etTimeValue;
        this.etWdBvalue = etWdBvalue;
        this.etWdTvalue = etWdTvalue;
        this.llData = llData;
        this.llSbzq = llSbzq;
        this.rlLoading = rlLoading;
        this.rvList = rvList;
        this.title = title;
        this.tvCycle = tvCycle;
        this.tvLoopName = tvLoopName;
        this.tvName = tvName;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ActTslsetupWsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActTslsetupWsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is non-null, it supplies layout parameters, and the tree is also added to root
        // if attachToRoot is true.
        return ViewDataBinding.<ActTslsetupWsdBinding>inflateInternal(inflater, R.layout.act_tslsetup_wsd, root, attachToRoot, component);
    }

    @NonNull
    public static ActTslsetupWsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActTslsetupWsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root element has no parent layout parameters yet.
        return ViewDataBinding.<ActTslsetupWsdBinding>inflateInternal(inflater, R.layout.act_tslsetup_wsd, null, false, component);
    }

    public static ActTslsetupWsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActTslsetupWsdBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from act_tslsetup_wsd. The cast only
        // succeeds for views from that layout.
        return (ActTslsetupWsdBinding)bind(component, view, R.layout.act_tslsetup_wsd);
    }
}
