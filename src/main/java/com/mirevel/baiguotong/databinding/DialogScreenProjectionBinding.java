/*
 * Wraps the dialog_screen_projection layout with typed fields for its two text views, btnPair and
 * tvTips1. Instances come only from the static methods: inflate calls
 * ViewDataBinding.inflateInternal with R.layout.dialog_screen_projection, and bind calls
 * ViewDataBinding.bind. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() before delegating. The concrete subclass locates the two
 * views and passes them to the protected constructor, after which the fields never change.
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

public abstract class DialogScreenProjectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPair;

  @NonNull
  public final TextView tvTips1;

  /**
   * Assigns the two views as given. The base class uses _localFieldCount to size its list of
   * watched observables.
   */
  protected DialogScreenProjectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPair, TextView tvTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPair = btnPair;
    this.tvTips1 = tvTips1;
  }

  /**
   * Delegates with the default component. With attachToRoot true the new views are added to root.
   */
  @NonNull
  public static DialogScreenProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScreenProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScreenProjectionBinding>inflateInternal(inflater, R.layout.dialog_screen_projection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root layout parameters from XML do not apply yet.
   */
  @NonNull
  public static DialogScreenProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScreenProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScreenProjectionBinding>inflateInternal(inflater, R.layout.dialog_screen_projection, null, false, component);
  }

  public static DialogScreenProjectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from dialog_screen_projection, because the result is cast directly.
   */
  @Deprecated
  public static DialogScreenProjectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogScreenProjectionBinding)bind(component, view, R.layout.dialog_screen_projection);
  }
}
