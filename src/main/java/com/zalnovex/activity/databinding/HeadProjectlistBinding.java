/*
 * Declares typed, final references to the fourteen views of the head_projectlist layout, together
 * with static factories that inflate or bind it. The factories pass R.layout.head_projectlist to
 * ViewDataBinding, which yields the generated subclass. That subclass fills the protected
 * constructor, whose arguments are stored unchanged in the public fields. The overloads without a
 * component argument forward to the deprecated ones using DataBindingUtil's default component.
 */
package com.zalnovex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.github.mikephil.charting.charts.BarChart;
import com.zalnovex.activity.R;

public abstract class HeadProjectlistBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final SleTextButton btnAlarm;

  @NonNull
  public final SleTextButton btnPreAlarm;

  @NonNull
  public final EditText edSearch1;

  @NonNull
  public final ImageView ivArea1;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llArea1;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * The root view, supplied from slot 0 of the implementation's binding array.
   */
  @NonNull
  public final RelativeLayout rlAllView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvArea1;

  /**
   * Typed as an ImageView despite its prefix; the implementation casts slot 2 to ImageView to
   * match.
   */
  @NonNull
  public final ImageView tvDot1;

  /**
   * Also an ImageView, taken from slot 3.
   */
  @NonNull
  public final ImageView tvDot2;

  /**
   * The argument order here is the order that the implementation's casts must follow.
   */
  protected HeadProjectlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, SleTextButton btnAlarm, SleTextButton btnPreAlarm, EditText edSearch1,
      ImageView ivArea1, ImageView ivDelete, ImageView ivSearch, LinearLayout llArea1,
      ViewPager mViewPager, RelativeLayout rlAllView, RelativeLayout rlSearch, TextView tvArea1,
      ImageView tvDot1, ImageView tvDot2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.btnAlarm = btnAlarm;
    this.btnPreAlarm = btnPreAlarm;
    this.edSearch1 = edSearch1;
    this.ivArea1 = ivArea1;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.llArea1 = llArea1;
    this.mViewPager = mViewPager;
    this.rlAllView = rlAllView;
    this.rlSearch = rlSearch;
    this.tvArea1 = tvArea1;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
  }

  @NonNull
  public static HeadProjectlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadProjectlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadProjectlistBinding>inflateInternal(inflater, R.layout.head_projectlist, root, attachToRoot, component);
  }

  @NonNull
  public static HeadProjectlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadProjectlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadProjectlistBinding>inflateInternal(inflater, R.layout.head_projectlist, null, false, component);
  }

  @NonNull
  public static HeadProjectlistBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadProjectlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type for R.layout.head_projectlist.
    return (HeadProjectlistBinding)bind(component, view, R.layout.head_projectlist);
  }
}
