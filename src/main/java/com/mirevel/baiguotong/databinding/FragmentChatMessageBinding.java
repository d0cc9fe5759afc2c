/*
 * Holds typed references to the views of the fragment_chat_message layout: a title block wrapped
 * as a LayoutChatTopBinding, two lists, a spacer and two text views. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout, and bind(View) casts what the library's
 * bind returns for the same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Instances are not built directly: a subclass constructor
 * receives views that have already been found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;

/**
 * Abstract, so a concrete subclass supplies the found views to the constructor, while callers use
 * inflate or bind.
 */
public abstract class FragmentChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutChatTopBinding chatTitle;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final RecyclerView officialRcv;

  @NonNull
  public final TextView tvNetworkStatus;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0, matching its
   * onFieldChange that observes nothing.
   */
  protected FragmentChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutChatTopBinding chatTitle, RecyclerView mRcv, Space marginSpacer,
      RecyclerView officialRcv, TextView tvNetworkStatus, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTitle = chatTitle;
    this.mRcv = mRcv;
    this.marginSpacer = marginSpacer;
    this.officialRcv = officialRcv;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, so root must then be a real
    // container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatMessageBinding>inflateInternal(inflater, R.layout.fragment_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentChatMessageBinding>inflateInternal(inflater, R.layout.fragment_chat_message, null, false, component);
  }

  public static FragmentChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_chat_message.
    return (FragmentChatMessageBinding)bind(component, view, R.layout.fragment_chat_message);
  }
}
