/*
 * Binds the item_search_friend layout: a ConstraintLayout root holding a separator View, a
 * ShapeableImageView avatar, an ImageView and a TextView name. inflate creates the tree and passes
 * the root to bind. bind requires all four children, in a fixed order, before it constructs the
 * binding, and otherwise throws with the first missing id.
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

public final class ItemSearchFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivChooseFriend;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances come only from bind, after each child has been found.
   */
  private ItemSearchFriendBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivChooseFriend,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivChooseFriend = ivChooseFriend;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does, which keeps the
    // returned view equal to the layout's root.
    View root = inflater.inflate(R.layout.item_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFriendBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Order: divider, iv_avatar, iv_choose_friend, tv_name. If both iv_avatar and tv_name are
    // absent, only iv_avatar is named.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups have succeeded.
      return new ItemSearchFriendBinding((ConstraintLayout) rootView, divider, ivAvatar,
          ivChooseFriend, tvName);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
