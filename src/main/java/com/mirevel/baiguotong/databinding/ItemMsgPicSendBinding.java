/*
 * Gives typed access to the views of the item_msg_pic_send layout. Callers either inflate a new
 * tree or hand an existing root to bind, which both paths use. bind requires seven children, found
 * by id at any depth below the root, and treats the root itself as llItem. The result is
 * all-or-nothing: a binding with every field set, or a NullPointerException naming the first id
 * that was absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.BubbleImageView;

public final class ItemMsgPicSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleImageView chatItemContentImage;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  /**
   * Like every field here, this is assigned once in the private constructor and never reassigned,
   * so a binding stays tied to the one tree it was built from.
   */
  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  /**
   * This holds the same object as the private rootView; getRoot and llItem return one view.
   */
  @NonNull
  public final ConstraintLayout llItem;

  private ItemMsgPicSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleImageView chatItemContentImage, @NonNull ImageView chatItemFail,
      @NonNull ShapeableImageView chatItemHeader, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView chatItemTime, @NonNull ImageView imgCountry, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem) {
    this.rootView = rootView;
    this.chatItemContentImage = chatItemContentImage;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTime = chatItemTime;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgPicSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to turn them into layout
    // params, so the caller sizes or attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgPicSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned value is the inflated root. The parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.item_msg_pic_send, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgPicSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, and the first null one stops the rest. id keeps that
    // failed id for the message built after the block.
    missingId: {
      id = R.id.chat_item_content_image;
      BubbleImageView chatItemContentImage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentImage == null) {
        break missingId;
      }

      id = R.id.chat_item_fail;
      ImageView chatItemFail = ViewBindings.findChildViewById(rootView, id);
      if (chatItemFail == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      // This view must exist even when no send is in progress. Its absence makes bind throw, not
      // return a binding without it.
      ProgressBar chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // This is the only view taken without a lookup, because it is the root. It cannot be
      // missing, but a root of another type throws ClassCastException here.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      return new ItemMsgPicSendBinding((ConstraintLayout) rootView, chatItemContentImage,
          chatItemFail, chatItemHeader, chatItemProgress, chatItemTime, imgCountry, imgSelect,
          llItem);
    }
    // Example: if chat_item_progress is missing, the content image, fail and header lookups
    // succeed first. The message then names chat_item_progress by its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
