/*
 * Declares the data-binding holder for fragment_all_blogger, exposing an ad ImageView, a
 * RecyclerView and a SmartRefreshLayout. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and those calls create the concrete subclass
 * instance. The overloads that take no component fill in DataBindingUtil's default component.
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

public abstract class FragmentAllBloggerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it;
   * the view arguments are stored as given.
   */
  protected FragmentAllBloggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd, RecyclerView rcv, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.rcv = rcv;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static FragmentAllBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllBloggerBinding>inflateInternal(inflater, R.layout.fragment_all_blogger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the returned root is detached and gets no parent
    // layout params.
    return ViewDataBinding.<FragmentAllBloggerBinding>inflateInternal(inflater, R.layout.fragment_all_blogger, null, false, component);
  }

  public static FragmentAllBloggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllBloggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of a fragment_all_blogger
    // inflation.
    return (FragmentAllBloggerBinding)bind(component, view, R.layout.fragment_all_blogger);
  }
}
