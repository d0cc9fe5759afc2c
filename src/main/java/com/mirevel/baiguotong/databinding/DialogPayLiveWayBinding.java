/*
 * Gives typed access to the views of the dialog_pay_live_way layout, including a RecyclerView
 * (rcv) that the caller fills with its own adapter. Instances are produced only through the static
 * inflate and bind overloads, which route into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_pay_live_way. The overloads without a component
 * substitute DataBindingUtil.getDefaultComponent(). The view fields are final and set once by the
 * constructor of the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;

public abstract class DialogPayLiveWayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView rcv;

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

  /**
   * Stores the views exactly as the subclass found them, and the order of arguments must match the
   * order of the fields the subclass passes. _localFieldCount sizes the base class's table of
   * watched observables.
   */
  protected DialogPayLiveWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, RecyclerView rcv, TextView tvCancel, TextView tvContent,
      TextView tvSure, TextView tvTipsTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.rcv = rcv;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTipsTitle = tvTipsTitle;
    this.viewBg = viewBg;
  }

  /**
   * Delegates with the default component. attachToRoot decides whether the new views are added to
   * root or only use it for layout parameters.
   */
  @NonNull
  public static DialogPayLiveWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayLiveWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayLiveWayBinding>inflateInternal(inflater, R.layout.dialog_pay_live_way, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent. Size attributes on the layout root are not applied until
   * the view is placed in a parent.
   */
  @NonNull
  public static DialogPayLiveWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayLiveWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayLiveWayBinding>inflateInternal(inflater, R.layout.dialog_pay_live_way, null, false, component);
  }

  public static DialogPayLiveWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from dialog_pay_live_way. A view from a different
   * layout does not produce an instance of this type.
   */
  @Deprecated
  public static DialogPayLiveWayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayLiveWayBinding)bind(component, view, R.layout.dialog_pay_live_way);
  }
}
