/*
 * Wraps the item_msg_link_card layout's views in final fields. inflate builds the tree and calls
 * bind, which looks up five required children by id in a fixed order and throws at the first one
 * missing. The root fills both rootView and startUrl.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemMsgLinkCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as startUrl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final ConstraintLayout link;

  @NonNull
  public final TextView linkContent;

  @NonNull
  public final TextView linkTitle;

  /**
   * Filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout startUrl;

  @NonNull
  public final TextView tvSubscribeTo;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ItemMsgLinkCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatItemHeader, @NonNull ConstraintLayout link,
      @NonNull TextView linkContent, @NonNull TextView linkTitle,
      @NonNull ConstraintLayout startUrl, @NonNull TextView tvSubscribeTo) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.link = link;
    this.linkContent = linkContent;
    this.linkTitle = linkTitle;
    this.startUrl = startUrl;
    this.tvSubscribeTo = tvSubscribeTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only supplies the root's layout params; the root is
    // added below, and only on request.
    View root = inflater.inflate(R.layout.item_msg_link_card, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgLinkCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any null lookup breaks out here with id left at the id that failed, skipping the return.
    missingId: {
      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.link;
      ConstraintLayout link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.link_content;
      TextView linkContent = ViewBindings.findChildViewById(rootView, id);
      if (linkContent == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      // A cast, so a root that is not a ConstraintLayout throws ClassCastException here, after the
      // four lookups above have passed.
      ConstraintLayout startUrl = (ConstraintLayout) rootView;

      id = R.id.tv_subscribe_to;
      TextView tvSubscribeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTo == null) {
        break missingId;
      }

      return new ItemMsgLinkCardBinding((ConstraintLayout) rootView, chatItemHeader, link,
          linkContent, linkTitle, startUrl, tvSubscribeTo);
    }
    // Example: with chat_item_header and link present but link_content absent, id is
    // R.id.link_content and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
