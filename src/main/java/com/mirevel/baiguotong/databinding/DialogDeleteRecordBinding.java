/*
 * Declares the view fields of the dialog_delete_record layout for the data binding library, whose
 * ViewDataBinding base owns the root view and the rebind cycle. The class is abstract. Its static
 * inflate and bind methods delegate to ViewDataBinding, which returns an instance of a concrete
 * subclass under this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogDeleteRecordBinding extends ViewDataBinding {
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
   * Only a subclass calls this, passing views it has already found. _localFieldCount tells the
   * base how many observable fields it must watch.
   */
  protected DialogDeleteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params but the view is not added to it.
    return ViewDataBinding.<DialogDeleteRecordBinding>inflateInternal(inflater, R.layout.dialog_delete_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view with no parent layout params.
    return ViewDataBinding.<DialogDeleteRecordBinding>inflateInternal(inflater, R.layout.dialog_delete_record, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static DialogDeleteRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to create; the cast narrows its result to this
    // type.
    return (DialogDeleteRecordBinding)bind(component, view, R.layout.dialog_delete_record);
  }
}
