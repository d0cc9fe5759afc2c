/*
 * Base data binding for the dialog_language_choose_tips layout, holding an exchange ImageView and
 * four TextViews that the protected constructor sets once. Static inflate and bind overloads
 * either inflate the layout or wrap an existing view. The shorter overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones that take an explicit
 * component. The concrete object comes from ViewDataBinding's inflate and bind support and is cast
 * to this type.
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

public abstract class DialogLanguageChooseTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFromLanguage;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvToLanguage;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected DialogLanguageChooseTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExchange, TextView tvCancel, TextView tvFromLanguage,
      TextView tvSure, TextView tvToLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExchange = ivExchange;
    this.tvCancel = tvCancel;
    this.tvFromLanguage = tvFromLanguage;
    this.tvSure = tvSure;
    this.tvToLanguage = tvToLanguage;
  }

  @NonNull
  public static DialogLanguageChooseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageChooseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_language_choose_tips and, when attachToRoot is
    // true, adds it to root before returning its binding.
    return ViewDataBinding.<DialogLanguageChooseTipsBinding>inflateInternal(inflater, R.layout.dialog_language_choose_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLanguageChooseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageChooseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no container layout params.
    return ViewDataBinding.<DialogLanguageChooseTipsBinding>inflateInternal(inflater, R.layout.dialog_language_choose_tips, null, false, component);
  }

  public static DialogLanguageChooseTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLanguageChooseTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to create for the view. The cast assumes
    // the view was inflated from dialog_language_choose_tips.
    return (DialogLanguageChooseTipsBinding)bind(component, view, R.layout.dialog_language_choose_tips);
  }
}
