/*
 * Exposes the views of the dialog_prompt layout, among them two ImageViews (ivClose and ivImg) and
 * a tvNoPrompt text view, as final typed fields. Every creation path passes through a static
 * method: inflate calls ViewDataBinding.inflateInternal with R.layout.dialog_prompt, and bind
 * calls ViewDataBinding.bind. Each shorter overload fills in DataBindingUtil.getDefaultComponent()
 * and delegates to the longer one. A concrete subclass does the view lookup and hands the results
 * to the protected constructor.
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

public abstract class DialogPromptBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvNoPrompt;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Assigns each field from the argument of the same name. The subclass is responsible for passing
   * views in this parameter order.
   */
  protected DialogPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, ImageView ivClose, ImageView ivImg, TextView tvNoPrompt,
      TextView tvText, TextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.tvNoPrompt = tvNoPrompt;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component, possibly null, goes to the library for binding adapters.
   */
  @NonNull
  @Deprecated
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPromptBinding>inflateInternal(inflater, R.layout.dialog_prompt, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's XML layout parameters wait until the caller attaches the
   * view.
   */
  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPromptBinding>inflateInternal(inflater, R.layout.dialog_prompt, null, false, component);
  }

  public static DialogPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result. The view must be the root of a dialog_prompt layout.
   */
  @Deprecated
  public static DialogPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPromptBinding)bind(component, view, R.layout.dialog_prompt);
  }
}
