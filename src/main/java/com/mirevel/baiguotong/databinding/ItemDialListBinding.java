/*
 * Binds the item_dial_list layout: a ConstraintLayout row with a Barrier, a divider view, a
 * ShapeableImageView and four TextViews. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up seven children by id in a fixed order and builds the binding only
 * if all are present. The root appears twice, as the private rootView behind getRoot and as the
 * public root field; both point to the same object.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemDialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, yet bind still requires it under the root like any
   * other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Same object as rootView, exposed as a public field; changing attributes through either
   * reference changes the one root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnread;

  private ItemDialListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull ShapeableImageView ivAvatar,
      @NonNull ConstraintLayout root, @NonNull TextView tvLastMessage,
      @NonNull TextView tvMessageTime, @NonNull TextView tvName, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.root = root;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.barrier;
      // Lookup order decides which id the exception names: if both divider and tv_unread are
      // missing, divider is reported because its check runs first.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      // The cast sits between lookups, not at the end. A root that is not a ConstraintLayout
      // throws ClassCastException here, after barrier, divider and ivAvatar are found but before
      // the four text views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_last_message;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ItemDialListBinding((ConstraintLayout) rootView, barrier, divider, ivAvatar, root,
          tvLastMessage, tvMessageTime, tvName, tvUnread);
    }
    // Example: if every view is present except tv_unread, the six earlier checks pass and id is
    // left at R.id.tv_unread. The message then ends with its resource name, of the form
    // package:id/tv_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
