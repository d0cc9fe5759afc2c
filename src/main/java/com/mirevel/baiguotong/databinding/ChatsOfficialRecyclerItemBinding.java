/*
 * Binds chats_official_recycler_item, a ConstraintLayout row, and exposes eleven looked-up child
 * views plus the root itself. The root appears twice, as the private rootView returned by getRoot
 * and as the public field root. Both are the same object, because bind gets root by casting rather
 * than by searching. bind walks the ids in a fixed order and fails with the first missing id's
 * resource name, so a returned binding holds no null field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.NineGridImageView;

public final class ChatsOfficialRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgDisturb;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final NineGridImageView nineGiv;

  /**
   * Same object as rootView, reachable as a public field in addition to getRoot.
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

  @NonNull
  public final View unRead;

  /**
   * Adjacent parameters share types (two ImageViews, then four TextViews at the end), so the
   * argument order in bind must match this list exactly; a swap would still compile.
   */
  private ChatsOfficialRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull ImageView imgCountry,
      @NonNull ImageView imgDisturb, @NonNull ShapeableImageView ivAvatar,
      @NonNull NineGridImageView nineGiv, @NonNull ConstraintLayout root,
      @NonNull TextView tvLastMessage, @NonNull TextView tvMessageTime, @NonNull TextView tvName,
      @NonNull TextView tvUnread, @NonNull View unRead) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.imgCountry = imgCountry;
    this.imgDisturb = imgDisturb;
    this.ivAvatar = ivAvatar;
    this.nineGiv = nineGiv;
    this.root = root;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
    this.unRead = unRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsOfficialRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsOfficialRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params; the addView below attaches, and it throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.chats_official_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsOfficialRecyclerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup skips straight to the throw after the block, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_disturb;
      ImageView imgDisturb = ViewBindings.findChildViewById(rootView, id);
      if (imgDisturb == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The typed assignment casts, so a view under iv_avatar that is not a ShapeableImageView
      // throws ClassCastException instead of reaching the missing-view message.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nine_giv;
      NineGridImageView nineGiv = ViewBindings.findChildViewById(rootView, id);
      if (nineGiv == null) {
        break missingId;
      }

      // The root is not searched for, since findChildViewById skips the root view itself. The cast
      // sits between lookups, so a wrong root type throws ClassCastException only after the first
      // six lookups have passed.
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

      id = R.id.un_read;
      View unRead = ViewBindings.findChildViewById(rootView, id);
      if (unRead == null) {
        break missingId;
      }

      return new ChatsOfficialRecyclerItemBinding((ConstraintLayout) rootView, barrier, divider,
          imgCountry, imgDisturb, ivAvatar, nineGiv, root, tvLastMessage, tvMessageTime, tvName,
          tvUnread, unRead);
    }
    // Example: if un_read is absent while the ten lookups before it succeed, id still equals
    // R.id.un_read and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
