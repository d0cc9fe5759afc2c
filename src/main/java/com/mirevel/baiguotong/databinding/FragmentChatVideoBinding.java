/*
 * Holds a reference to the single RecyclerView of the fragment_chat_video layout. The inflate
 * overloads go through ViewDataBinding.inflateInternal with that layout and substitute
 * DataBindingUtil.getDefaultComponent() when no component is given. bind(View) casts what the
 * library returns for an existing view of the same layout. Instances come from these factories
 * rather than from the protected constructor.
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

public abstract class FragmentChatVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRc;

  /**
   * Receives the list already found by a subclass; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected FragmentChatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRc = mRc;
  }

  @NonNull
  public static FragmentChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatVideoBinding>inflateInternal(inflater, R.layout.fragment_chat_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is left detached for the caller to add.
    return ViewDataBinding.<FragmentChatVideoBinding>inflateInternal(inflater, R.layout.fragment_chat_video, null, false, component);
  }

  public static FragmentChatVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to fragment_chat_video.
    return (FragmentChatVideoBinding)bind(component, view, R.layout.fragment_chat_video);
  }
}
