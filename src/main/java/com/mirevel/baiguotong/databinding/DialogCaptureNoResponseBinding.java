/*
 * Declares the data-binding type for the dialog_capture_no_response layout, exposing five
 * TextViews and a background View. Unlike the ViewBinding classes in this package, it extends
 * ViewDataBinding and does no per-view null check itself. Every inflate and bind overload funnels
 * into ViewDataBinding's inflateInternal or bind with this layout id. The non-deprecated overloads
 * supply DataBindingUtil.getDefaultComponent() as the binding component.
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

/**
 * Abstract, so instances come from ViewDataBinding's inflateInternal and bind rather than from a
 * constructor call here.
 */
public abstract class DialogCaptureNoResponseBinding extends ViewDataBinding {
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
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the six views
   * are stored as given.
   */
  protected DialogCaptureNoResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DialogCaptureNoResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the deprecated overload below takes
    // it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCaptureNoResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns it typed as this class; root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<DialogCaptureNoResponseBinding>inflateInternal(inflater, R.layout.dialog_capture_no_response, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCaptureNoResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCaptureNoResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the result stands alone until the caller adds it.
    return ViewDataBinding.<DialogCaptureNoResponseBinding>inflateInternal(inflater, R.layout.dialog_capture_no_response, null, false, component);
  }

  @NonNull
  public static DialogCaptureNoResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCaptureNoResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind is typed more broadly, so its result is cast to this class.
    return (DialogCaptureNoResponseBinding)bind(component, view, R.layout.dialog_capture_no_response);
  }
}
