/*
 * Binds the views of the item_msg_mall_sure layout to typed final fields. It has the same fields
 * as ItemMsgMallSendBackReceiveBinding plus six more TextViews. Either inflate overload builds the
 * tree and passes its root to bind. bind checks eighteen children by id in a fixed order and takes
 * llItem from the root, then builds the binding. Since the private constructor runs only after all
 * checks pass, every public field is non-null. A missing child stops bind with an exception naming
 * its id.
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

public final class ItemMsgMallSureBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed again as llItem, so the two fields hold the same view.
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
   * A ConstraintLayout helper view, looked up and required like the other children.
   */
  @NonNull
  public final Layer layerDetails;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvConsigneeName;

  @NonNull
  public final TextView tvGoodsAddress;

  @NonNull
  public final TextView tvGoodsPhone;

  @NonNull
  public final TextView tvMallContent;

  @NonNull
  public final TextView tvMallPrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvReceivingGoods;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private ItemMsgMallSureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ConstraintLayout csl, @NonNull ImageView imgSelect,
      @NonNull AppCompatImageView ivMall, @NonNull Layer layerDetails,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvAddress,
      @NonNull TextView tvChangeAddress, @NonNull TextView tvConsignee,
      @NonNull TextView tvConsigneeName, @NonNull TextView tvGoodsAddress,
      @NonNull TextView tvGoodsPhone, @NonNull TextView tvMallContent,
      @NonNull TextView tvMallPrice, @NonNull TextView tvNumber, @NonNull TextView tvPhoneNumber,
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
    this.tvChangeAddress = tvChangeAddress;
    this.tvConsignee = tvConsignee;
    this.tvConsigneeName = tvConsigneeName;
    this.tvGoodsAddress = tvGoodsAddress;
    this.tvGoodsPhone = tvGoodsPhone;
    this.tvMallContent = tvMallContent;
    this.tvMallPrice = tvMallPrice;
    this.tvNumber = tvNumber;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvReceivingGoods = tvReceivingGoods;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMallSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below is the only place the
    // root joins parent.
    View root = inflater.inflate(R.layout.item_msg_mall_sure, parent, false);
    // parent must be non-null whenever attachToParent is true, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallSureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup. The first null result breaks out with id still holding
    // that view's id, and the views found before it are discarded.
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

      // Taken from the root itself, not from a lookup, so llItem never triggers the missing-view
      // path. A root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChangeAddress;
      TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tvConsignee;
      TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tvConsigneeName;
      TextView tvConsigneeName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsigneeName == null) {
        break missingId;
      }

      id = R.id.tvGoodsAddress;
      TextView tvGoodsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAddress == null) {
        break missingId;
      }

      id = R.id.tvGoodsPhone;
      TextView tvGoodsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPhone == null) {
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

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvReceivingGoods;
      TextView tvReceivingGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingGoods == null) {
        break missingId;
      }

      // tvSure is the eighteenth and last lookup, so reaching the constructor means all eighteen
      // children exist.
      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly, because many are TextViews
      // and a swap would still compile.
      return new ItemMsgMallSureBinding((ConstraintLayout) rootView, chatItemDate, chatItemHeader,
          csl, imgSelect, ivMall, layerDetails, llItem, tvAddress, tvChangeAddress, tvConsignee,
          tvConsigneeName, tvGoodsAddress, tvGoodsPhone, tvMallContent, tvMallPrice, tvNumber,
          tvPhoneNumber, tvReceivingGoods, tvSure);
    }
    // For example, if every lookup through tvGoodsAddress succeeds but tvGoodsPhone is absent, id
    // equals R.id.tvGoodsPhone, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
