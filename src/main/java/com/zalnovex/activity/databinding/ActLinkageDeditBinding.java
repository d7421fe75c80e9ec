/*
 * Declares the typed view fields for the act_linkage_dedit layout and the static ways to get a
 * binding for it. The inflate overloads build the view tree from that layout, and the bind
 * overloads attach to a tree already inflated from it. The three-argument inflate and the
 * one-argument inflate and bind each pass the default component to a deprecated overload that
 * takes it explicitly. The views themselves come from a subclass constructor that casts them from
 * the mapped bindings array.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;
import com.zalnovex.view.CustomListView;

public abstract class ActLinkageDeditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCondition;

  @NonNull
  public final Button btnAddTask;

  @NonNull
  public final SleTextButton btnAllTask;

  @NonNull
  public final SleTextButton btnOneTask;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CustomListView lvCondition;

  @NonNull
  public final CustomListView lvTask;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlCondition;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  /**
   * Unlike tag1 to tag3, which are TextViews, tag4 is an ImageView.
   */
  @NonNull
  public final ImageView tag4;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run alphabetically by field name, not in layout order, and a subclass must pass
   * each view in exactly this sequence. Same-typed neighbours such as lvCondition and lvTask would
   * compile if swapped but wire the wrong lists.
   */
  protected ActLinkageDeditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCondition, Button btnAddTask, SleTextButton btnAllTask,
      SleTextButton btnOneTask, EditText etName, CustomListView lvCondition,
      CustomListView lvTask, RelativeLayout rlAdd, RelativeLayout rlCondition, TextView tag1,
      TextView tag2, TextView tag3, ImageView tag4, TextView tvTask, TextView tvTime,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCondition = btnAddCondition;
    this.btnAddTask = btnAddTask;
    this.btnAllTask = btnAllTask;
    this.btnOneTask = btnOneTask;
    this.etName = etName;
    this.lvCondition = lvCondition;
    this.lvTask = lvTask;
    this.rlAdd = rlAdd;
    this.rlCondition = rlCondition;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tvTask = tvTask;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActLinkageDeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageDeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLinkageDeditBinding>inflateInternal(inflater, R.layout.act_linkage_dedit, root, attachToRoot, component);
  }

  @NonNull
  public static ActLinkageDeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageDeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back unattached to any
    // container.
    return ViewDataBinding.<ActLinkageDeditBinding>inflateInternal(inflater, R.layout.act_linkage_dedit, null, false, component);
  }

  @NonNull
  public static ActLinkageDeditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLinkageDeditBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from act_linkage_dedit and casts it to this
    // type.
    return (ActLinkageDeditBinding)bind(component, view, R.layout.act_linkage_dedit);
  }
}
