/*
 * Declares typed view fields for the dialog_text_tips layout: a title, content, cancel and confirm
 * TextViews, a Layer, and three plain Views under a ConstraintLayout. Instances come only from the
 * data-binding library, since each inflate and bind overload hands R.layout.dialog_text_tips to
 * ViewDataBinding and the class itself is abstract. DialogTextTipsBindingImpl extends it and calls
 * the protected constructor with views taken out of its mapped array.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public abstract class DialogTextTipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Layer is a ConstraintLayout helper view that groups other views of the layout so they can be
   * transformed together.
   */
  @NonNull
  public final Layer layerSure;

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

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTop;

  /**
   * Arguments come in field order, not layout order; DialogTextTipsBindingImpl picks each one from
   * its mapped array by index.
   */
  protected DialogTextTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, Layer layerSure, TextView tvCancel, TextView tvContent,
      TextView tvSure, TextView tvTipsTitle, View viewBg, View viewDivider, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.layerSure = layerSure;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTipsTitle = tvTipsTitle;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
    this.viewTop = viewTop;
  }

  @NonNull
  public static DialogTextTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_text_tips through the library, which returns the binding mapped to
    // that layout; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<DialogTextTipsBinding>inflateInternal(inflater, R.layout.dialog_text_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTextTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned unattached and without a parent's layout
    // params.
    return ViewDataBinding.<DialogTextTipsBinding>inflateInternal(inflater, R.layout.dialog_text_tips, null, false, component);
  }

  public static DialogTextTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTextTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast narrows the library's ViewDataBinding
    // result.
    return (DialogTextTipsBinding)bind(component, view, R.layout.dialog_text_tips);
  }
}
