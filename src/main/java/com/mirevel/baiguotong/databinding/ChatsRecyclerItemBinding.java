/*
 * Holds typed references to the views of the chats_recycler_item layout, so a list row can be
 * filled without repeated id lookups. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind directly when the row view already exists. bind
 * looks up eleven child ids under the root in a fixed order. It either returns a binding with
 * every field set or throws on the first id it cannot find. An instance keeps no state beyond
 * these final view references.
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

public final class ChatsRecyclerItemBinding implements ViewBinding {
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
   * Not a child lookup: bind fills this with the same object as rootView, so root and getRoot()
   * return one view.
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
   * Private, so instances come only from bind, after every lookup there has returned non-null.
   */
  private ChatsRecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull ImageView imgCountry, @NonNull ImageView imgDisturb,
      @NonNull ShapeableImageView ivAvatar, @NonNull NineGridImageView nineGiv,
      @NonNull ConstraintLayout root, @NonNull TextView tvLastMessage,
      @NonNull TextView tvMessageTime, @NonNull TextView tvName, @NonNull TextView tvUnread,
      @NonNull View unRead) {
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
  public static ChatsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root carries no parent-specific layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while still
    // returning the layout's own root rather than parent. The attach is then done by hand, so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.chats_recycler_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that failed.
    // Lookups run in this order: if both divider and tv_name are absent, divider is the one
    // reported.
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
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nine_giv;
      NineGridImageView nineGiv = ViewBindings.findChildViewById(rootView, id);
      if (nineGiv == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-view error.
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

      return new ChatsRecyclerItemBinding((ConstraintLayout) rootView, barrier, divider, imgCountry,
          imgDisturb, ivAvatar, nineGiv, root, tvLastMessage, tvMessageTime, tvName, tvUnread,
          unRead);
    }
    // Reached only through a break. The message carries the resource name of the failed id, not
    // its integer value; a missing tv_unread, for example, gives a message ending in that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
