/*
 * Abstract binding type for the act_scan layout that holds fifteen of its views as public final
 * fields: nine ClearableEditText inputs, one plain EditText, two RelativeLayouts and three
 * TextViews. The protected constructor is the only place they are assigned, with views a subclass
 * takes from the inflated tree. Every static inflate and bind overload routes to ViewDataBinding
 * with R.layout.act_scan, and the component-free ones substitute
 * DataBindingUtil.getDefaultComponent(), so callers reach the concrete binding through this type
 * alone.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;
import com.zalnovex.view.ClearableEditText;

public abstract class ActScanBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etBuild;

  @NonNull
  public final ClearableEditText etContact;

  @NonNull
  public final ClearableEditText etContact1;

  @NonNull
  public final ClearableEditText etMac;

  @NonNull
  public final ClearableEditText etMacName;

  /**
   * The only input typed as a plain EditText rather than ClearableEditText, so code written
   * against ClearableEditText cannot take it without a cast.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ClearableEditText etRoom;

  @NonNull
  public final ClearableEditText etTel;

  @NonNull
  public final ClearableEditText etTel1;

  @NonNull
  public final ClearableEditText etUnit;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvMacType;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTag1;

  /**
   * Parameters are in alphabetical order of field name, not layout order. Nine share the
   * ClearableEditText type, so passing, say, etTel and etTel1 swapped would still compile but
   * would bind the wrong views.
   */
  protected ActScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etBuild, ClearableEditText etContact, ClearableEditText etContact1,
      ClearableEditText etMac, ClearableEditText etMacName, EditText etRemark,
      ClearableEditText etRoom, ClearableEditText etTel, ClearableEditText etTel1,
      ClearableEditText etUnit, RelativeLayout rlAdd, RelativeLayout rlLoading, TextView tvMacType,
      TextView tvProjectName, TextView tvTag1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBuild = etBuild;
    this.etContact = etContact;
    this.etContact1 = etContact1;
    this.etMac = etMac;
    this.etMacName = etMacName;
    this.etRemark = etRemark;
    this.etRoom = etRoom;
    this.etTel = etTel;
    this.etTel1 = etTel1;
    this.etUnit = etUnit;
    this.rlAdd = rlAdd;
    this.rlLoading = rlLoading;
    this.tvMacType = tvMacType;
    this.tvProjectName = tvProjectName;
    this.tvTag1 = tvTag1;
  }

  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new tree is added to root or
    // root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The mapper registered for R.layout.act_scan creates the instance; the type argument only
    // sets the return type.
    return ViewDataBinding.<ActScanBinding>inflateInternal(inflater, R.layout.act_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActScanBinding>inflateInternal(inflater, R.layout.act_scan, null, false, component);
  }

  public static ActScanBinding bind(@NonNull View view) {
    // The view must be a root inflated from act_scan; its existing children are bound rather than
    // recreated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; the runtime object is the subclass the mapper chooses for
    // the layout.
    return (ActScanBinding)bind(component, view, R.layout.act_scan);
  }
}
