/*
 * Binds the views of the item_msg_mall_send_back_receive layout to typed final fields. The inflate
 * overloads create the view tree and hand its root to bind. bind runs twelve child lookups by id
 * in a fixed order, plus one cast of the root, before calling the private constructor. Because the
 * constructor is only reached once all lookups succeed, every public field is non-null. The first
 * missing view ends bind with an exception that names it.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemMsgMallSendBackReceiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for llItem too, so both refer to one
   * view.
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
   * Layer is a ConstraintLayout helper, yet bind requires it like any other child and fails if it
   * is absent.
   */
  @NonNull
  public final Layer layerDetails;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMallContent;

  @NonNull
  public final TextView tvMallPrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReceivingGoods;

  @NonNull
  public final TextView tvSure;

  private ItemMsgMallSendBackReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ConstraintLayout csl, @NonNull ImageView imgSelect,
      @NonNull AppCompatImageView ivMall, @NonNull Layer layerDetails,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvAddress,
      @NonNull TextView tvMallContent, @NonNull TextView tvMallPrice, @NonNull TextView tvNumber,
      @NonNull TextView tvReceivingGoods, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.chatItemDate = chatItemDate;
    this.chatItemHeader = chatItemHeader;
    this.csl = csl;
    this.imgSelect = imgSelect;
    this.ivMall = ivMall;
    this.layerDetails = layerDetails;
    this.llItem = llItem;
    this.tvAddress = tvAddress;
    this.tvMallContent = tvMallContent;
    this.tvMallPrice = tvMallPrice;
    this.tvNumber = tvNumber;
    this.tvReceivingGoods = tvReceivingGoods;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMallSendBackReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallSendBackReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so attachment happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_msg_mall_send_back_receive, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallSendBackReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step assigns id before its lookup, so breaking out of this block leaves id holding the
    // first view that returned null.
    missingId: {
      id = R.id.chat_item_date;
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

      id = R.id.layerDetails;
      Layer layerDetails = ViewBindings.findChildViewById(rootView, id);
      if (layerDetails == null) {
        break missingId;
      }

      // llItem is the root view cast, not a searched child, so it has no null check. A root of
      // another type throws ClassCastException at this point, before tvAddress and the later
      // lookups.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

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

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvReceivingGoods;
      TextView tvReceivingGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingGoods == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two TextViews would
      // compile but bind each field to the wrong view.
      return new ItemMsgMallSendBackReceiveBinding((ConstraintLayout) rootView, chatItemDate,
          chatItemHeader, csl, imgSelect, ivMall, layerDetails, llItem, tvAddress, tvMallContent,
          tvMallPrice, tvNumber, tvReceivingGoods, tvSure);
    }
    // For example, if the first six lookups succeed but tvAddress is absent, id still equals
    // R.id.tvAddress, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
