/*
 * Declares the views of the dialog_edit_record_title layout for the data binding library: an
 * EditText for the title, text views for the labels and actions, and background, divider and d0
 * views. The class is abstract. Its inflate and bind methods go through ViewDataBinding with this
 * layout's id, and the library returns a concrete subclass typed as this class. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public abstract class DialogEditRecordTitleBinding extends ViewDataBinding {
  @NonNull
  public final View d0;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Called only by a subclass, which passes views already mapped from the inflated layout.
   * _localFieldCount is the number of observable fields the base must watch.
   */
  protected DialogEditRecordTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View d0, EditText edTitle, TextView tvCancel, TextView tvLent, TextView tvSure,
      TextView tvTipsTitle, View viewBg, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d0 = d0;
    this.edTitle = edTitle;
    this.tvCancel = tvCancel;
    this.tvLent = tvLent;
    this.tvSure = tvSure;
    this.tvTipsTitle = tvTipsTitle;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogEditRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<DialogEditRecordTitleBinding>inflateInternal(inflater, R.layout.dialog_edit_record_title, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is inflated detached.
    return ViewDataBinding.<DialogEditRecordTitleBinding>inflateInternal(inflater, R.layout.dialog_edit_record_title, null, false, component);
  }

  /**
   * For a view already inflated from dialog_edit_record_title, using the default component.
   */
  public static DialogEditRecordTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditRecordTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create for the view; the result is cast to this type.
    return (DialogEditRecordTitleBinding)bind(component, view, R.layout.dialog_edit_record_title);
  }
}
