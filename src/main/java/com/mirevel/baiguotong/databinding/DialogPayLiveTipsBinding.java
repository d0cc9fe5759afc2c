/*
 * Holds typed references to the views of the dialog_pay_live_tips layout and creates them through
 * the data binding library. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_pay_live_tips, and each bind overload ends in ViewDataBinding.bind. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so whatever
 * default was set applies to them. The class is abstract, and the instance handed back is a
 * concrete subclass whose constructor supplies every view.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public abstract class DialogPayLiveTipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final View viewBg;

  /**
   * The subclass calls this once it has located each view, and every field is assigned here and
   * never again. _localFieldCount tells the base class how many observable fields it must watch.
   */
  protected DialogPayLiveTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, ImageView ivClose, TextView tvCancel, TextView tvContent,
      TextView tvSure, TextView tvTipsTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTipsTitle = tvTipsTitle;
    this.viewBg = viewBg;
  }

  /**
   * Same as the four-argument form with the default component. When attachToRoot is true the
   * inflated views are added to root.
   */
  @NonNull
  public static DialogPayLiveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the library, which passes it to binding adapters that need one.
   * Null is accepted.
   */
  @NonNull
  @Deprecated
  public static DialogPayLiveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayLiveTipsBinding>inflateInternal(inflater, R.layout.dialog_pay_live_tips, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root take effect only once
   * the caller adds the view to a parent.
   */
  @NonNull
  public static DialogPayLiveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayLiveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayLiveTipsBinding>inflateInternal(inflater, R.layout.dialog_pay_live_tips, null, false, component);
  }

  public static DialogPayLiveTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the dialog_pay_live_tips layout, because the library's result is cast
   * straight to this type.
   */
  @Deprecated
  public static DialogPayLiveTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayLiveTipsBinding)bind(component, view, R.layout.dialog_pay_live_tips);
  }
}
