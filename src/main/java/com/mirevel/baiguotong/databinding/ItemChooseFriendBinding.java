/*
 * Binds layout item_choose_friend to five required views as public final fields next to the
 * ConstraintLayout root: a divider View, a ShapeableImageView, an ImageView and two TextViews.
 * inflate creates the tree and passes the root to bind. bind finds every child by id before
 * calling the private constructor, so callers can use any field without null checks. The first
 * missing id aborts binding with a NullPointerException.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemChooseFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivChooseFriend;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemChooseFriendBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivChooseFriend,
      @NonNull TextView tvIndex, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivChooseFriend = ivChooseFriend;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is returned detached and its XML layout params are not
    // applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the layout params without attaching. The
    // explicit addView below then attaches only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.item_choose_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is divider, iv_avatar, iv_choose_friend, tv_index, tv_name. The first null ends
    // the block, so a layout missing both iv_avatar and tv_name reports iv_avatar.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_choose_friend;
      ImageView ivChooseFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseFriend == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChooseFriendBinding((ConstraintLayout) rootView, divider, ivAvatar,
          ivChooseFriend, tvIndex, tvName);
    }
    // getResourceName maps the id back to its name, for example text ending in ":id/tv_index" for
    // a missing tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
