/*
 * Holds the twenty views of the act_inspection_edit layout as final fields, set once by a subclass
 * through the protected constructor. The views are two text inputs, three image buttons, one
 * image, four RelativeLayout containers and ten TextViews. The static inflate overloads inflate
 * R.layout.act_inspection_edit, optionally under a parent. The bind overloads wrap a view that was
 * already inflated from that layout, and either path falls back to DataBindingUtil's default
 * component when none is passed.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.R;

public abstract class ActInspectionEditBinding extends ViewDataBinding {
  /**
   * Each field's declared type is the type the subclass casts the found view to. A view of a
   * different type in the layout fails with a ClassCastException when the binding is built.
   */
  @NonNull
  public final EditText etXhjg;

  @NonNull
  public final EditText etXjnr;

  @NonNull
  public final ImageButton ibMac;

  @NonNull
  public final ImageButton ibProject;

  @NonNull
  public final ImageButton ibTime;

  @NonNull
  public final ImageView ivXhimg;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlGdh;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlProject;

  /**
   * tv0 through tv4 share one type and sit next to each other in the parameter list, so a change
   * in their order must be matched wherever the constructor is called.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvXjId;

  /**
   * Views are passed strictly by position in this order: two EditTexts, three ImageButtons, an
   * ImageView, four RelativeLayouts and ten TextViews. Arguments of the same type can be swapped
   * without any compile error.
   */
  protected ActInspectionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etXhjg, EditText etXjnr, ImageButton ibMac, ImageButton ibProject,
      ImageButton ibTime, ImageView ivXhimg, RelativeLayout rlAdd, RelativeLayout rlGdh,
      RelativeLayout rlLoading, RelativeLayout rlProject, TextView tv0, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tvMac, TextView tvMacName, TextView tvProjectName,
      TextView tvTime, TextView tvXjId) {
    // The base constructor must run before any field is assigned. It receives the component, root
    // and observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.etXhjg = etXhjg;
    this.etXjnr = etXjnr;
    this.ibMac = ibMac;
    this.ibProject = ibProject;
    this.ibTime = ibTime;
    this.ivXhimg = ivXhimg;
    this.rlAdd = rlAdd;
    this.rlGdh = rlGdh;
    this.rlLoading = rlLoading;
    this.rlProject = rlProject;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvMac = tvMac;
    this.tvMacName = tvMacName;
    this.tvProjectName = tvProjectName;
    this.tvTime = tvTime;
    this.tvXjId = tvXjId;
  }

  @NonNull
  public static ActInspectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActInspectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_inspection_edit under root and returns the matching
    // binding. When attachToRoot is true, the layout is also added to root.
    return ViewDataBinding.<ActInspectionEditBinding>inflateInternal(inflater, R.layout.act_inspection_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActInspectionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActInspectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the hierarchy is returned detached, and the caller must add it
    // to a container.
    return ViewDataBinding.<ActInspectionEditBinding>inflateInternal(inflater, R.layout.act_inspection_edit, null, false, component);
  }

  @NonNull
  public static ActInspectionEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActInspectionEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout id. The cast to this type holds only
    // when the view came from act_inspection_edit.
    return (ActInspectionEditBinding)bind(component, view, R.layout.act_inspection_edit);
  }
}
