/*
 * Declares typed view fields for the dialog_text_sure_tips layout under the data-binding library,
 * leaving the binding work to a subclass that the library creates. Every inflate and bind overload
 * ends in a ViewDataBinding call that receives the layout id, so the library maps that id to a
 * concrete binding which fills these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public abstract class DialogTextSureTipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final View viewBg;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view arguments are stored exactly as given.
   */
  protected DialogTextSureTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, TextView tvContent, TextView tvSure, TextView tvTipsTitle,
      View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTipsTitle = tvTipsTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static DialogTextSureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextSureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_text_sure_tips and returns the binding the library
    // creates for it, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<DialogTextSureTipsBinding>inflateInternal(inflater, R.layout.dialog_text_sure_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTextSureTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextSureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is neither attached nor given a parent's
    // layout params.
    return ViewDataBinding.<DialogTextSureTipsBinding>inflateInternal(inflater, R.layout.dialog_text_sure_tips, null, false, component);
  }

  public static DialogTextSureTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTextSureTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast is needed because the library call returns a plain
    // ViewDataBinding.
    return (DialogTextSureTipsBinding)bind(component, view, R.layout.dialog_text_sure_tips);
  }
}
