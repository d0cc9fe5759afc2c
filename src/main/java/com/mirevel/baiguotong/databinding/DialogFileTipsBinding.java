/*
 * Declares the views of the dialog_file_tips layout for the data binding library: four text views
 * for cancel, check, translate and the tips title and content, plus a background view. The
 * abstract class keeps only these fields. Inflation and binding go through ViewDataBinding with
 * this layout's id, and the library returns a concrete instance typed as this class. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public abstract class DialogFileTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoCheck;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final View viewBg;

  /**
   * Only a subclass calls this, passing views already found in the inflated layout.
   * _localFieldCount tells the base how many observable fields to watch.
   */
  protected DialogFileTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvGoCheck, TextView tvTipsContent, TextView tvTipsTitle,
      TextView tvTranslate, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvGoCheck = tvGoCheck;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTranslate = tvTranslate;
    this.viewBg = viewBg;
  }

  @NonNull
  public static DialogFileTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root shapes the layout params; attaching happens only when attachToRoot is true.
    return ViewDataBinding.<DialogFileTipsBinding>inflateInternal(inflater, R.layout.dialog_file_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFileTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is inflated detached, with no parent layout params.
    return ViewDataBinding.<DialogFileTipsBinding>inflateInternal(inflater, R.layout.dialog_file_tips, null, false, component);
  }

  /**
   * For a view already inflated from dialog_file_tips, using the default component.
   */
  public static DialogFileTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build; the result is cast to this abstract
    // type.
    return (DialogFileTipsBinding)bind(component, view, R.layout.dialog_file_tips);
  }
}
