/*
 * Holds typed references to the views of R.layout.act_tslsetup_swyq. These are five EditText
 * inputs, the labels title, tvName, tvLoopName and tvCycle, the LinearLayout sections llData and
 * llSbzq, the tvSave text and the RelativeLayout rlLoading. Static factories either inflate the
 * layout or wrap a view already inflated from it, and return the binding. Fields are set once
 * through the protected constructor and never change afterwards.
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

import com.zalnovex.activity.R;

public abstract class ActTslsetupSwyqBinding extends ViewDataBinding {
  /**
   * Nothing here binds the EditText contents, so any value must be read from or written to the
   * view itself.
   */
  @NonNull
  public final EditText etTimeValue;

  @NonNull
  public final EditText etWdBvalue;

  @NonNull
  public final EditText etWdTvalue;

  @NonNull
  public final EditText etYYBvalue;

  @NonNull
  public final EditText etYYTvalue;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSbzq;

  @NonNull
  public final RelativeLayout rlLoading;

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
   * Thirteen views arrive in one call. etWdBvalue, etWdTvalue, etYYBvalue and etYYTvalue share a
   * type, so only the caller's argument order decides which field gets which view.
   */
  protected ActTslsetupSwyqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTimeValue, EditText etWdBvalue, EditText etWdTvalue, EditText etYYBvalue,
      EditText etYYTvalue, LinearLayout llData, LinearLayout llSbzq, RelativeLayout rlLoading,
      TextView title, TextView tvCycle, TextView tvLoopName, TextView tvName, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTimeValue = etTimeValue;
    this.etWdBvalue = etWdBvalue;
    this.etWdTvalue = etWdTvalue;
    this.etYYBvalue = etYYBvalue;
    this.etYYTvalue = etYYTvalue;
    this.llData = llData;
    this.llSbzq = llSbzq;
    this.rlLoading = rlLoading;
    this.title = title;
    this.tvCycle = tvCycle;
    this.tvLoopName = tvLoopName;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  /**
   * Uses the default component; attachToRoot decides whether the layout is added to root.
   */
  @NonNull
  public static ActTslsetupSwyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTslsetupSwyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActTslsetupSwyqBinding>inflateInternal(inflater, R.layout.act_tslsetup_swyq, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActTslsetupSwyqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTslsetupSwyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActTslsetupSwyqBinding>inflateInternal(inflater, R.layout.act_tslsetup_swyq, null, false, component);
  }

  /**
   * Wraps an existing act_tslsetup_swyq view; the cast in the two-argument overload assumes it
   * came from that layout.
   */
  public static ActTslsetupSwyqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTslsetupSwyqBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTslsetupSwyqBinding)bind(component, view, R.layout.act_tslsetup_swyq);
  }
}
