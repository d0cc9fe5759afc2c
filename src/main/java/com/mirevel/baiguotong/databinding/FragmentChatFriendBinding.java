/*
 * Declares the abstract data-binding type for fragment_chat_friend, exposing nine views: a search
 * EditText, a delete ImageView, a RecyclerView, a QuickIndexBar, four TextViews and a plain View
 * d0. All static factories end in ViewDataBinding's inflateInternal or bind with the
 * fragment_chat_friend layout id. Those calls produce a concrete subclass instance, such as
 * FragmentChatFriendBindingImpl, which fills these fields from its mapped view slots.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;

public abstract class FragmentChatFriendBinding extends ViewDataBinding {
  @NonNull
  public final View d0;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNewFriend;

  @NonNull
  public final TextView tvNewFriendNum;

  /**
   * The subclass passes in the views and a local field count; the super constructor records the
   * component and root before these fields are set.
   */
  protected FragmentChatFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View d0, EditText editSearch, ImageView ivDelete, RecyclerView mRcv,
      QuickIndexBar quickIndexBar, TextView tvDisplay, TextView tvGroup, TextView tvNewFriend,
      TextView tvNewFriendNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d0 = d0;
    this.editSearch = editSearch;
    this.ivDelete = ivDelete;
    this.mRcv = mRcv;
    this.quickIndexBar = quickIndexBar;
    this.tvDisplay = tvDisplay;
    this.tvGroup = tvGroup;
    this.tvNewFriend = tvNewFriend;
    this.tvNewFriendNum = tvNewFriendNum;
  }

  @NonNull
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app sets
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside inflateInternal, keyed by
    // R.layout.fragment_chat_friend; attachToRoot true adds the result to root.
    return ViewDataBinding.<FragmentChatFriendBinding>inflateInternal(inflater, R.layout.fragment_chat_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatFriendBinding>inflateInternal(inflater, R.layout.fragment_chat_friend, null, false, component);
  }

  public static FragmentChatFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of a fragment_chat_friend
    // inflation.
    return (FragmentChatFriendBinding)bind(component, view, R.layout.fragment_chat_friend);
  }
}
