/*
 * Binds the views of the item_msg_mall_urge_shipment_send layout to typed final fields. It mirrors
 * ItemMsgMallUrgeShipmentReceiveBinding except for the layout it inflates. Both inflate overloads
 * build the tree and give its root to bind, which checks five children by id in order and casts
 * the root for llItem. The private constructor runs only after all checks pass, so every public
 * field is non-null.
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

public final class ItemMsgMallUrgeShipmentSendBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object as llItem.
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
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvReceivingGoods;

  private ItemMsgMallUrgeShipmentSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ConstraintLayout csl, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvReceivingGoods) {
    this.rootView = rootView;
    this.chatItemDate = chatItemDate;
    this.chatItemHeader = chatItemHeader;
    this.csl = csl;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.tvReceivingGoods = tvReceivingGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMallUrgeShipmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallUrgeShipmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens only through the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_mall_urge_shipment_send, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallUrgeShipmentSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so breaking out leaves it set to the first child that was
    // not found.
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

      // llItem needs no null check because it is the root. A root of another type throws
      // ClassCastException here, before tvReceivingGoods is looked up.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvReceivingGoods;
      TextView tvReceivingGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingGoods == null) {
        break missingId;
      }

      return new ItemMsgMallUrgeShipmentSendBinding((ConstraintLayout) rootView, chatItemDate,
          chatItemHeader, csl, imgSelect, llItem, tvReceivingGoods);
    }
    // For example, if chat_item_date is found but chat_item_header is not, id still equals
    // R.id.chat_item_header, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
