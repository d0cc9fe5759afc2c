/*
 * Declares the data-binding holder for indicate_layout: eight final view fields, three ImageViews
 * and five TextViews, set through a protected constructor. It is abstract, so instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which the static helpers call with this
 * layout's ID. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public abstract class IndicateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvIllustrate;

  @NonNull
  public final TextView tvIllustrate1;

  @NonNull
  public final TextView tvIllustrate2;

  @NonNull
  public final TextView tvIllustrate3;

  protected IndicateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivFinish, ImageView ivIcon, TextView tvGoSetting,
      TextView tvIllustrate, TextView tvIllustrate1, TextView tvIllustrate2,
      TextView tvIllustrate3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivFinish = ivFinish;
    this.ivIcon = ivIcon;
    this.tvGoSetting = tvGoSetting;
    this.tvIllustrate = tvIllustrate;
    this.tvIllustrate1 = tvIllustrate1;
    this.tvIllustrate2 = tvIllustrate2;
    this.tvIllustrate3 = tvIllustrate3;
  }

  @NonNull
  public static IndicateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IndicateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot goes straight to the library inflate, so
    // attaching is left to the inflater here.
    return ViewDataBinding.<IndicateLayoutBinding>inflateInternal(inflater, R.layout.indicate_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IndicateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IndicateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into LayoutParams until it is added to a parent.
    return ViewDataBinding.<IndicateLayoutBinding>inflateInternal(inflater, R.layout.indicate_layout, null, false, component);
  }

  @NonNull
  public static IndicateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IndicateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout ID; the cast assumes the view
    // was laid out from indicate_layout.
    return (IndicateLayoutBinding)bind(component, view, R.layout.indicate_layout);
  }
}
