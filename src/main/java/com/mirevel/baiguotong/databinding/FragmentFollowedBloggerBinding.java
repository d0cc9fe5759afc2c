/*
 * Exposes the image, list and refresh-layout views of the followed-blogger layout through the data
 * binding library rather than through plain view lookups. Every static factory funnels into
 * ViewDataBinding's internal inflate or bind with the same layout id. Each one passes either an
 * explicit component or the library's default one, and returns the result as this abstract type.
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

public abstract class FragmentFollowedBloggerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Protected, so instances only come through a subclass; the child views arrive already resolved
   * and are stored once here.
   */
  protected FragmentFollowedBloggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd, RecyclerView rcv, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.rcv = rcv;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static FragmentFollowedBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so this call behaves like the deprecated overload
    // given DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowedBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowedBloggerBinding>inflateInternal(inflater, R.layout.fragment_followed_blogger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowedBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowedBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is inflated without container layout params and left
    // unattached.
    return ViewDataBinding.<FragmentFollowedBloggerBinding>inflateInternal(inflater, R.layout.fragment_followed_blogger, null, false, component);
  }

  public static FragmentFollowedBloggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowedBloggerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library lookup is keyed by the followed-blogger layout id, and its result is cast to
    // this type.
    return (FragmentFollowedBloggerBinding)bind(component, view, R.layout.fragment_followed_blogger);
  }
}
