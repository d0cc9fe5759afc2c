/*
 * Wraps one inflated item_customer_top layout: a ConstraintLayout root with an avatar, a
 * NineGridImageView, country and disturb icons, a barrier, divider views and four text views.
 * inflate builds the tree, optionally attaches it to parent, and passes the root to bind. bind
 * searches each child by ID in field order and throws at the first absent one, naming its
 * resource. The root field is the root view itself, so it needs no search.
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

/**
 * Built only through bind, so every public field has been found or cast before the constructor
 * runs.
 */
public final class ItemCustomerTopBinding implements ViewBinding {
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
   * Same object as rootView; the layout's root element carries the ID root.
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

  /**
   * Separate from tvUnread: unRead is a plain View found under its own ID, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final View unRead;

  private ItemCustomerTopBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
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
  public static ItemCustomerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent supplies only layout params; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_customer_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first, so a break leaves the missing view's ID in id. Order:
      // barrier, divider, img_country, img_disturb, iv_avatar, nine_giv, then the text views and
      // un_read.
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

      // Taken directly from the root instead of searched, so it cannot trigger a break. id still
      // holds nine_giv's ID until tv_last_message overwrites it.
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

      // rootView is passed both as the root and within root, so the two fields share one view.
      return new ItemCustomerTopBinding((ConstraintLayout) rootView, barrier, divider, imgCountry,
          imgDisturb, ivAvatar, nineGiv, root, tvLastMessage, tvMessageTime, tvName, tvUnread,
          unRead);
    }
    // Only reached by a break, so id names a searched child, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
