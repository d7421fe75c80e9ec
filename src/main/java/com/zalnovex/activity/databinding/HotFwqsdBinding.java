/*
 * Declares typed, final references to the nineteen views of the hot_fwqsd layout: a
 * MaterialButton, ten EditText fields, four LinearLayout containers, a RelativeLayout and three
 * TextViews. It also provides static factories that create the binding. inflate builds the views
 * from R.layout.hot_fwqsd, while bind wraps an existing tree. Both go through ViewDataBinding,
 * which returns the generated subclass that fills the protected constructor. The overloads without
 * a component argument forward to the deprecated ones using DataBindingUtil's default component.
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

import com.google.android.material.button.MaterialButton;
import com.zalnovex.activity.R;

public abstract class HotFwqsdBinding extends ViewDataBinding {
  /**
   * Held as a MaterialButton rather than a plain Button, so the subclass must cast its view to
   * this type.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etFwqApidk;

  @NonNull
  public final EditText etFwqCpid;

  @NonNull
  public final EditText etFwqDk;

  @NonNull
  public final EditText etFwqIp;

  @NonNull
  public final EditText etFwqSbid;

  @NonNull
  public final EditText etFwqSsxx;

  @NonNull
  public final EditText etFwqUrlwz;

  @NonNull
  public final EditText etFwqXtbc;

  @NonNull
  public final EditText etFwqYm;

  @NonNull
  public final EditText etFwqZcm;

  @NonNull
  public final LinearLayout llFwqsd;

  @NonNull
  public final LinearLayout llUdp;

  @NonNull
  public final LinearLayout llUrlwz;

  @NonNull
  public final LinearLayout llZcm;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvFwqBdjk;

  @NonNull
  public final TextView tvFwqTxxy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored unchanged in the field of the same name, and the subclass must pass
   * them in exactly this order.
   */
  protected HotFwqsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, EditText etFwqApidk, EditText etFwqCpid, EditText etFwqDk,
      EditText etFwqIp, EditText etFwqSbid, EditText etFwqSsxx, EditText etFwqUrlwz,
      EditText etFwqXtbc, EditText etFwqYm, EditText etFwqZcm, LinearLayout llFwqsd,
      LinearLayout llUdp, LinearLayout llUrlwz, LinearLayout llZcm, RelativeLayout rlLoading,
      TextView tvFwqBdjk, TextView tvFwqTxxy, TextView tvTitle) {
    // Registers the component, root and observed-field count with ViewDataBinding before any field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etFwqApidk = etFwqApidk;
    this.etFwqCpid = etFwqCpid;
    this.etFwqDk = etFwqDk;
    this.etFwqIp = etFwqIp;
    this.etFwqSbid = etFwqSbid;
    this.etFwqSsxx = etFwqSsxx;
    this.etFwqUrlwz = etFwqUrlwz;
    this.etFwqXtbc = etFwqXtbc;
    this.etFwqYm = etFwqYm;
    this.etFwqZcm = etFwqZcm;
    this.llFwqsd = llFwqsd;
    this.llUdp = llUdp;
    this.llUrlwz = llUrlwz;
    this.llZcm = llZcm;
    this.rlLoading = rlLoading;
    this.tvFwqBdjk = tvFwqBdjk;
    this.tvFwqTxxy = tvFwqTxxy;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HotFwqsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, and attachToRoot decides whether the result
    // joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotFwqsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.hot_fwqsd and returns the binding the library builds for it.
    return ViewDataBinding.<HotFwqsdBinding>inflateInternal(inflater, R.layout.hot_fwqsd, root, attachToRoot, component);
  }

  @NonNull
  public static HotFwqsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotFwqsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotFwqsdBinding>inflateInternal(inflater, R.layout.hot_fwqsd, null, false, component);
  }

  @NonNull
  public static HotFwqsdBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from hot_fwqsd.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotFwqsdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type.
    return (HotFwqsdBinding)bind(component, view, R.layout.hot_fwqsd);
  }
}
