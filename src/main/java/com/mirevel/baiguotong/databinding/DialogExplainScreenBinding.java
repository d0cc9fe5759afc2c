/*
 * Declares the content text, title text and background view of the dialog_explain_screen layout
 * for the data binding library. The abstract class only holds fields. Its static inflate and bind
 * methods hand the work to ViewDataBinding with this layout's id and return the library's concrete
 * instance under this type. Overloads without a component argument use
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

public abstract class DialogExplainScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Only a subclass calls this, passing the three views it has found. _localFieldCount sizes the
   * base's tracking of observable fields.
   */
  protected DialogExplainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static DialogExplainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExplainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only if attachToRoot is true; otherwise root just supplies layout
    // params.
    return ViewDataBinding.<DialogExplainScreenBinding>inflateInternal(inflater, R.layout.dialog_explain_screen, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExplainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExplainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached view.
    return ViewDataBinding.<DialogExplainScreenBinding>inflateInternal(inflater, R.layout.dialog_explain_screen, null, false, component);
  }

  /**
   * For a view already inflated from dialog_explain_screen.
   */
  public static DialogExplainScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExplainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the cast narrows the result to this
    // type.
    return (DialogExplainScreenBinding)bind(component, view, R.layout.dialog_explain_screen);
  }
}
