/*
 * Declares the data-binding type for the fragment_redemption_list layout, whose only exposed child
 * is the RecyclerView rcv. As an abstract class, it is instantiated only through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which pick the concrete class by layout
 * id. The short overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated versions that accept a component explicitly.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;

public abstract class FragmentRedemptionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  /**
   * Invoked from the concrete subclass once rcv has been found. The other three arguments go to
   * ViewDataBinding untouched.
   */
  protected FragmentRedemptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
  }

  @NonNull
  public static FragmentRedemptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedemptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A single call inflates fragment_redemption_list and binds it. With attachToRoot true, the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentRedemptionListBinding>inflateInternal(inflater, R.layout.fragment_redemption_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedemptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedemptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root is detached.
    return ViewDataBinding.<FragmentRedemptionListBinding>inflateInternal(inflater, R.layout.fragment_redemption_list, null, false, component);
  }

  /**
   * Unlike inflate, the result is not annotated NonNull.
   */
  public static FragmentRedemptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedemptionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which concrete binding the superclass builds. That is why
    // the downcast to FragmentRedemptionListBinding holds.
    return (FragmentRedemptionListBinding)bind(component, view, R.layout.fragment_redemption_list);
  }
}
