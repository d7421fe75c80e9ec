/*
 * Gives typed access to every view in the act_hot_configure layout. The view set is six check
 * boxes, thirty-eight text inputs, six linear layouts, a loading container, a title and a save
 * button. A subclass finds the views and hands them to the protected constructor, which stores
 * each in a final field. The static inflate and bind methods are the entry points. Each either
 * inflates R.layout.act_hot_configure or wraps a view that already exists, passing the default
 * binding component when the caller gives none. No variables or expressions are declared here, so
 * callers read and write the views directly through the fields.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalnovex.activity.R;

/**
 * Abstract because the work of finding the views and tracking dirty state lives in a concrete
 * subclass. This type only fixes the field set and the factory methods.
 */
public abstract class ActHotConfigureBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor. Its declared type is what the subclass
   * casts the found view to, so a view of another type in the layout fails with a
   * ClassCastException when the binding is built.
   */
  @NonNull
  public final MaterialButton btnSave;

  /**
   * The six CheckBox fields sit before the EditText fields in both the field list and the
   * constructor parameter list. The subclass relies on that order when it passes views by
   * position.
   */
  @NonNull
  public final CheckBox cbDhcp;

  @NonNull
  public final CheckBox cbFwtx;

  @NonNull
  public final CheckBox cbWifiDhcp;

  @NonNull
  public final CheckBox cbWifiWf;

  @NonNull
  public final CheckBox cbWk;

  /**
   * Thirty-eight EditText fields follow, and all of them share one type. Two swapped constructor
   * arguments would still compile but would bind the wrong inputs, so any reordering must be
   * matched in the subclass call.
   */
  @NonNull
  public final EditText etFwApn;

  @NonNull
  public final EditText etFwIccid;

  @NonNull
  public final EditText etFwImei;

  @NonNull
  public final EditText etFwImsi;

  @NonNull
  public final EditText etFwMm;

  @NonNull
  public final EditText etFwYhm;

  @NonNull
  public final EditText etFwq1Apidk;

  @NonNull
  public final EditText etFwq1Bdjk;

  @NonNull
  public final EditText etFwq1Cpid;

  @NonNull
  public final EditText etFwq1Dk;

  @NonNull
  public final EditText etFwq1Ip;

  @NonNull
  public final EditText etFwq1Sbid;

  @NonNull
  public final EditText etFwq1Ssxx;

  @NonNull
  public final EditText etFwq1Txxy;

  @NonNull
  public final EditText etFwq1Xtbc;

  @NonNull
  public final EditText etFwq1Ym;

  @NonNull
  public final EditText etFwq1Zcm;

  @NonNull
  public final EditText etFwqBdjk;

  @NonNull
  public final EditText etFwqDk;

  @NonNull
  public final EditText etFwqIp;

  @NonNull
  public final EditText etFwqSsxx;

  @NonNull
  public final EditText etFwqTxxy;

  @NonNull
  public final EditText etFwqUrlwz;

  @NonNull
  public final EditText etFwqXtbc;

  @NonNull
  public final EditText etFwqYm;

  @NonNull
  public final EditText etHttpMm;

  @NonNull
  public final EditText etHttpSsid;

  @NonNull
  public final EditText etWifiDnsfwg;

  @NonNull
  public final EditText etWifiIp;

  @NonNull
  public final EditText etWifiSsid;

  @NonNull
  public final EditText etWifiWgdz;

  @NonNull
  public final EditText etWifiZwym;

  @NonNull
  public final EditText etWififMm;

  @NonNull
  public final EditText etWkDnsfwg;

  @NonNull
  public final EditText etWkIp;

  @NonNull
  public final EditText etWkWgdz;

  @NonNull
  public final EditText etWkZwym;

  /**
   * Six LinearLayout containers, stored the same way as the inputs.
   */
  @NonNull
  public final LinearLayout llFwq1sd;

  @NonNull
  public final LinearLayout llFwqsd;

  @NonNull
  public final LinearLayout llFwsd;

  @NonNull
  public final LinearLayout llHttp;

  @NonNull
  public final LinearLayout llWifics;

  @NonNull
  public final LinearLayout llWk;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive strictly by position. For example, the first view parameter is btnSave, and the
   * subclass fills it from its own mapped slot. _localFieldCount is the number of observed fields
   * the base class tracks.
   */
  protected ActHotConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, CheckBox cbDhcp, CheckBox cbFwtx, CheckBox cbWifiDhcp,
      CheckBox cbWifiWf, CheckBox cbWk, EditText etFwApn, EditText etFwIccid, EditText etFwImei,
      EditText etFwImsi, EditText etFwMm, EditText etFwYhm, EditText etFwq1Apidk,
      EditText etFwq1Bdjk, EditText etFwq1Cpid, EditText etFwq1Dk, EditText etFwq1Ip,
      EditText etFwq1Sbid, EditText etFwq1Ssxx, EditText etFwq1Txxy, EditText etFwq1Xtbc,
      EditText etFwq1Ym, EditText etFwq1Zcm, EditText etFwqBdjk, EditText etFwqDk,
      EditText etFwqIp, EditText etFwqSsxx, EditText etFwqTxxy, EditText etFwqUrlwz,
      EditText etFwqXtbc, EditText etFwqYm, EditText etHttpMm, EditText etHttpSsid,
      EditText etWifiDnsfwg, EditText etWifiIp, EditText etWifiSsid, EditText etWifiWgdz,
      EditText etWifiZwym, EditText etWififMm, EditText etWkDnsfwg, EditText etWkIp,
      EditText etWkWgdz, EditText etWkZwym, LinearLayout llFwq1sd, LinearLayout llFwqsd,
      LinearLayout llFwsd, LinearLayout llHttp, LinearLayout llWifics, LinearLayout llWk,
      RelativeLayout rlLoading, TextView tvTitle) {
    // super must run first. The base constructor takes the binding component, root view and
    // observed-field count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cbDhcp = cbDhcp;
    this.cbFwtx = cbFwtx;
    this.cbWifiDhcp = cbWifiDhcp;
    this.cbWifiWf = cbWifiWf;
    this.cbWk = cbWk;
    this.etFwApn = etFwApn;
    this.etFwIccid = etFwIccid;
    this.etFwImei = etFwImei;
    this.etFwImsi = etFwImsi;
    this.etFwMm = etFwMm;
    this.etFwYhm = etFwYhm;
    this.etFwq1Apidk = etFwq1Apidk;
    this.etFwq1Bdjk = etFwq1Bdjk;
    this.etFwq1Cpid = etFwq1Cpid;
    this.etFwq1Dk = etFwq1Dk;
    this.etFwq1Ip = etFwq1Ip;
    this.etFwq1Sbid = etFwq1Sbid;
    this.etFwq1Ssxx = etFwq1Ssxx;
    this.etFwq1Txxy = etFwq1Txxy;
    this.etFwq1Xtbc = etFwq1Xtbc;
    this.etFwq1Ym = etFwq1Ym;
    this.etFwq1Zcm = etFwq1Zcm;
    this.etFwqBdjk = etFwqBdjk;
    this.etFwqDk = etFwqDk;
    this.etFwqIp = etFwqIp;
    this.etFwqSsxx = etFwqSsxx;
    this.etFwqTxxy = etFwqTxxy;
    this.etFwqUrlwz = etFwqUrlwz;
    this.etFwqXtbc = etFwqXtbc;
    this.etFwqYm = etFwqYm;
    this.etHttpMm = etHttpMm;
    this.etHttpSsid = etHttpSsid;
    this.etWifiDnsfwg = etWifiDnsfwg;
    this.etWifiIp = etWifiIp;
    this.etWifiSsid = etWifiSsid;
    this.etWifiWgdz = etWifiWgdz;
    this.etWifiZwym = etWifiZwym;
    this.etWififMm = etWififMm;
    this.etWkDnsfwg = etWkDnsfwg;
    this.etWkIp = etWkIp;
    this.etWkWgdz = etWkWgdz;
    this.etWkZwym = etWkZwym;
    this.llFwq1sd = llFwq1sd;
    this.llFwqsd = llFwqsd;
    this.llFwsd = llFwsd;
    this.llHttp = llHttp;
    this.llWifics = llWifics;
    this.llWk = llWk;
    this.rlLoading = rlLoading;
    this.tvTitle = tvTitle;
  }

  /**
   * Convenience form that supplies DataBindingUtil's default component, then defers to the
   * four-argument overload.
   */
  @NonNull
  public static ActHotConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.act_hot_configure through inflateInternal under the given parent. When
   * attachToRoot is true, the inflated layout is added to root as part of the call.
   */
  @Deprecated
  @NonNull
  public static ActHotConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActHotConfigureBinding>inflateInternal(inflater, R.layout.act_hot_configure, root, attachToRoot, component);
  }

  /**
   * For callers with no parent, such as setContentView flows. It fills in the default component
   * and moves on to the two-argument overload.
   */
  @NonNull
  public static ActHotConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActHotConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated hierarchy stands alone. The
    // caller must add it to a container itself.
    return ViewDataBinding.<ActHotConfigureBinding>inflateInternal(inflater, R.layout.act_hot_configure, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActHotConfigureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActHotConfigureBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding keyed on the layout id. The cast narrows it
    // to this type, which holds as long as the view really came from act_hot_configure.
    return (ActHotConfigureBinding)bind(component, view, R.layout.act_hot_configure);
  }
}
