/*
 * Binds the item_msg_transfer_receive layout to typed fields: a header image, a
 * CircularProgressView, time, content and nick-name texts, several image views, and nested
 * layouts. inflate builds the tree and passes it to bind, which resolves each child by id in a
 * fixed order. The first id that has no match ends the lookup and is reported in a
 * NullPointerException, so callers get either a fully populated binding or none at all.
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

public final class ItemMsgTransferReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final CircularProgressView chatItemProgress;

  @NonNull
  public final TextView chatItemTime;

  /**
   * csl is a descendant found by its own id, unlike llItem, which is the root itself.
   */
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
   * llItem is the same object as the one getRoot returns, assigned in bind without any id lookup.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  /**
   * Each reference is resolved by bind before this runs. Being private, the constructor can only
   * be reached through bind, which guarantees the non-null annotations hold.
   */
  private ItemMsgTransferReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatItemHeader, @NonNull CircularProgressView chatItemProgress,
      @NonNull TextView chatItemTime, @NonNull ConstraintLayout csl, @NonNull View divider,
      @NonNull ImageView imgCountry, @NonNull ImageView imgSelect, @NonNull ImageView iv,
      @NonNull ConstraintLayout llItem, @NonNull TextView tv2, @NonNull TextView tvContent,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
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
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTransferReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTransferReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent supply layout params. When the
    // flag is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_msg_transfer_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTransferReceiveBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      // Lookups search the descendants of rootView in the order listed. If, for example, both
      // chat_item_time and tv_content were absent, only chat_item_time would be reported, because
      // it is checked first.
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

      // llItem is not searched for, so there is no id to check or report for it. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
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

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so getRoot and llItem refer to the same
      // view.
      return new ItemMsgTransferReceiveBinding((ConstraintLayout) rootView, chatItemHeader,
          chatItemProgress, chatItemTime, csl, divider, imgCountry, imgSelect, iv, llItem, tv2,
          tvContent, tvNickName);
    }
    // id still holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
