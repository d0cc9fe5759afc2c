/*
 * Abstract data-binding type for the fragment_live_blogger layout that exposes an ImageView, a
 * RecyclerView and a SmartRefreshLayout. Instances are not built here. Every factory method goes
 * through ViewDataBinding's inflation or bind helpers keyed by R.layout.fragment_live_blogger and
 * casts the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;

public abstract class FragmentLiveBloggerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Passes the binding component, root view and observable-field count up to ViewDataBinding, then
   * stores the three child views.
   */
  protected FragmentLiveBloggerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAd, RecyclerView rcv, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.rcv = rcv;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static FragmentLiveBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_live_blogger and builds the matching binding. The attach flag is handled
    // by this helper, not by an explicit addView.
    return ViewDataBinding.<FragmentLiveBloggerBinding>inflateInternal(inflater, R.layout.fragment_live_blogger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attach false, so the result is not placed in any parent.
    return ViewDataBinding.<FragmentLiveBloggerBinding>inflateInternal(inflater, R.layout.fragment_live_blogger, null, false, component);
  }

  @NonNull
  public static FragmentLiveBloggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBloggerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the layout resolves to a subclass of this
    // type.
    return (FragmentLiveBloggerBinding)bind(component, view, R.layout.fragment_live_blogger);
  }
}
