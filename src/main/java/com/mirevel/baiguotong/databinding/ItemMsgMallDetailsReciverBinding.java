/*
 * Wraps the views of the item_msg_mall_details_reciver layout in final fields, with the same
 * fields and lookup order as ItemMsgMallDetailsBinding but a different layout resource. inflate
 * creates the tree from that resource and calls bind. bind checks seven children by id, one after
 * another, and throws at the first one absent. The root view is kept twice, as rootView and as
 * llItem.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemMsgMallDetailsReciverBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to llItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final AppCompatImageView ivMall;

  /**
   * Set by bind to the root itself, so changes to it affect the whole item.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvMallContent;

  @NonNull
  public final TextView tvMallPrice;

  /**
   * Private; only bind builds instances, and only when every lookup succeeded.
   */
  private ItemMsgMallDetailsReciverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ConstraintLayout csl, @NonNull ImageView imgSelect, @NonNull AppCompatImageView ivMall,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvMallContent,
      @NonNull TextView tvMallPrice) {
    this.rootView = rootView;
    this.chatItemDate = chatItemDate;
    this.chatItemHeader = chatItemHeader;
    this.csl = csl;
    this.imgSelect = imgSelect;
    this.ivMall = ivMall;
    this.llItem = llItem;
    this.tvMallContent = tvMallContent;
    this.tvMallPrice = tvMallPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMallDetailsReciverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallDetailsReciverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent, when non-null, only provides its layout
    // params.
    View root = inflater.inflate(R.layout.item_msg_mall_details_reciver, parent, false);
    // If true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallDetailsReciverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in a fixed order and each null result leaves this block with id still set, so
    // the first missing view is the one reported.
    missingId: {
      id = R.id.chat_item_date;
      // Returns null rather than throwing when no descendant of the root has this id.
      TextView chatItemDate = ViewBindings.findChildViewById(rootView, id);
      if (chatItemDate == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.csl;
      ConstraintLayout csl = ViewBindings.findChildViewById(rootView, id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ivMall;
      AppCompatImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a ConstraintLayout throws ClassCastException here,
      // after five lookups have passed.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvMallContent;
      TextView tvMallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMallContent == null) {
        break missingId;
      }

      id = R.id.tvMallPrice;
      TextView tvMallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallPrice == null) {
        break missingId;
      }

      // Only reached when all seven children were found.
      return new ItemMsgMallDetailsReciverBinding((ConstraintLayout) rootView, chatItemDate,
          chatItemHeader, csl, imgSelect, ivMall, llItem, tvMallContent, tvMallPrice);
    }
    // Example: if chat_item_header is missing, the break happens before csl is tried, so id is
    // R.id.chat_item_header and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
