/*
 * Binds the item_msg_transfer_send layout into typed fields: a fail icon, a header image, a
 * CircularProgressView, time and content texts, image views, and nested layouts. The inflate
 * overloads build the view tree and pass it to bind, which checks every child id in order and
 * stops at the first that is absent. Unlike the receive layout, this one has no nick-name text but
 * adds chat_item_fail.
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
import com.mirevel.baiguotong.modules.customview.CircularProgressView;

public final class ItemMsgTransferSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chatItemFail is the first id bind checks, so a layout lacking it is reported under that id
   * regardless of which other views are also missing.
   */
  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final CircularProgressView chatItemProgress;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView iv;

  /**
   * llItem is not a separate child; bind assigns the root view to it, so it always matches
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument can be null.
   */
  private ItemMsgTransferSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatItemFail, @NonNull ShapeableImageView chatItemHeader,
      @NonNull CircularProgressView chatItemProgress, @NonNull TextView chatItemTime,
      @NonNull ConstraintLayout csl, @NonNull View divider, @NonNull ImageView imgCountry,
      @NonNull ImageView imgSelect, @NonNull ImageView iv, @NonNull ConstraintLayout llItem,
      @NonNull TextView tv2, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTime = chatItemTime;
    this.csl = csl;
    this.divider = divider;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.iv = iv;
    this.llItem = llItem;
    this.tv2 = tv2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTransferSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTransferSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at this point. Attaching happens below, and only
    // when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_transfer_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTransferSendBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      // Each find searches the whole subtree of rootView, not just its direct children, so a view
      // nested inside csl is still found.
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
      CircularProgressView chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.csl;
      ConstraintLayout csl = ViewBindings.findChildViewById(rootView, id);
      if (csl == null) {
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

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This step performs no lookup and does not change id, so a failure at tv_2 reports tv_2 and
      // never a stale id for llItem. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llItem, so the two fields refer to one object.
      return new ItemMsgTransferSendBinding((ConstraintLayout) rootView, chatItemFail,
          chatItemHeader, chatItemProgress, chatItemTime, csl, divider, imgCountry, imgSelect, iv,
          llItem, tv2, tvContent);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
