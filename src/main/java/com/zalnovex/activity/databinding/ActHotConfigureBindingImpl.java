/*
 * Builds and runs the binding for act_hot_configure. A static table maps view resource ids to
 * slots in a 52-element array. mapBindings fills that array from the inflated tree, and the
 * private constructor casts each slot to the parameter the parent constructor expects at that
 * position. The layout has no variables, no observed fields and no expressions. As a result, the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears a
 * flag. The constructor ends by marking the binding dirty so the first rebind pass still runs.
 */
package com.zalnovex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public class ActHotConfigureBindingImpl extends ActHotConfigureBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings. R.id.tvTitle maps to 2, so the title view is stored in
     * bindings[2]. Slots 2 through 51 come from ids. Slots 0 (the root) and 1 (rlLoading) are not
     * in the table and are matched through their view tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llWk, 3);
        sViewsWithIds.put(R.id.cbWk, 4);
        sViewsWithIds.put(R.id.cbDhcp, 5);
        sViewsWithIds.put(R.id.etWkIp, 6);
        sViewsWithIds.put(R.id.etWkZwym, 7);
        sViewsWithIds.put(R.id.etWkWgdz, 8);
        sViewsWithIds.put(R.id.etWkDnsfwg, 9);
        sViewsWithIds.put(R.id.llHttp, 10);
        sViewsWithIds.put(R.id.etHttpSsid, 11);
        sViewsWithIds.put(R.id.etHttpMm, 12);
        sViewsWithIds.put(R.id.llWifics, 13);
        sViewsWithIds.put(R.id.cbWifiWf, 14);
        sViewsWithIds.put(R.id.etWifiSsid, 15);
        sViewsWithIds.put(R.id.etWififMm, 16);
        sViewsWithIds.put(R.id.cbWifiDhcp, 17);
        sViewsWithIds.put(R.id.etWifiIp, 18);
        sViewsWithIds.put(R.id.etWifiZwym, 19);
        sViewsWithIds.put(R.id.etWifiWgdz, 20);
        sViewsWithIds.put(R.id.etWifiDnsfwg, 21);
        sViewsWithIds.put(R.id.llFwq1sd, 22);
        sViewsWithIds.put(R.id.etFwq1Txxy, 23);
        sViewsWithIds.put(R.id.etFwq1Ym, 24);
        sViewsWithIds.put(R.id.etFwq1Ip, 25);
        sViewsWithIds.put(R.id.etFwq1Dk, 26);
        sViewsWithIds.put(R.id.etFwq1Zcm, 27);
        sViewsWithIds.put(R.id.etFwq1Ssxx, 28);
        sViewsWithIds.put(R.id.etFwq1Xtbc, 29);
        sViewsWithIds.put(R.id.etFwq1Bdjk, 30);
        sViewsWithIds.put(R.id.etFwq1Apidk, 31);
        sViewsWithIds.put(R.id.etFwq1Cpid, 32);
        sViewsWithIds.put(R.id.etFwq1Sbid, 33);
        sViewsWithIds.put(R.id.llFwqsd, 34);
        sViewsWithIds.put(R.id.etFwqTxxy, 35);
        sViewsWithIds.put(R.id.etFwqYm, 36);
        sViewsWithIds.put(R.id.etFwqIp, 37);
        sViewsWithIds.put(R.id.etFwqDk, 38);
        sViewsWithIds.put(R.id.etFwqUrlwz, 39);
        sViewsWithIds.put(R.id.etFwqSsxx, 40);
        sViewsWithIds.put(R.id.etFwqXtbc, 41);
        sViewsWithIds.put(R.id.etFwqBdjk, 42);
        sViewsWithIds.put(R.id.llFwsd, 43);
        sViewsWithIds.put(R.id.cbFwtx, 44);
        sViewsWithIds.put(R.id.etFwIccid, 45);
        sViewsWithIds.put(R.id.etFwImei, 46);
        sViewsWithIds.put(R.id.etFwImsi, 47);
        sViewsWithIds.put(R.id.etFwApn, 48);
        sViewsWithIds.put(R.id.etFwYhm, 49);
        sViewsWithIds.put(R.id.etFwMm, 50);
        sViewsWithIds.put(R.id.btnSave, 51);
    }
    /**
     * The root RelativeLayout from slot 0. It has no public field in the parent type.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 52 is the array length, covering slots 0 through 51. Adding a view to the table means
     * raising this count to the new highest slot plus one.
     */
    public ActHotConfigureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that the static table assigned to that view's id. For example,
     * btnSave is the first view argument and comes from bindings[51], because R.id.btnSave maps to
     * 51. The argument order must track the parent constructor's parameter order exactly.
     */
    private ActHotConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[51]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[48]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[50]
            , (android.widget.EditText) bindings[49]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is never listed in the id table. It always lands in slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to locate the root during mapping, so the tag is free again once the
        // binding exists.
        this.mboundView0.setTag(null);
        // rlLoading was matched by tag rather than by id, so its tag is cleared for the same
        // reason.
        this.rlLoading.setTag(null);
        // Records this binding on the root view, so a later lookup from that view can return this
        // same object instead of binding again.
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes are done under the instance lock, because a rebind may be
        // requested from a different thread than the one that executes it.
        synchronized(this) {
                // Replaces the all-ones start value with a single bit. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the value is ignored and true is returned for
        // every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to write into views, so a rebind consists only of clearing the
        // flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run right after super returns, so the
     * constructor's call to invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
