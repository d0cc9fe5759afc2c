/*
 * Binds the views of the item_msg_mall_urge_shipment_receive layout to typed final fields. It has
 * the same fields as ItemMsgMallUrgeShipmentSendBinding but inflates a different layout. The
 * inflate overloads create the tree and pass its root to bind, which requires five children by id
 * in a fixed order before building the binding. Each public field is therefore non-null, and a
 * missing child ends bind with an exception naming it.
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

public final class ItemMsgMallUrgeShipmentReceiveBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as llItem, so both refer to the same view.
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

  private ItemMsgMallUrgeShipmentReceiveBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMsgMallUrgeShipmentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallUrgeShipmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means only the addView below can attach the root; parent just supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_msg_mall_urge_shipment_receive, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallUrgeShipmentReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view.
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

      // The root is reused as llItem without a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than reaching the missing-view message.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvReceivingGoods;
      TextView tvReceivingGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingGoods == null) {
        break missingId;
      }

      return new ItemMsgMallUrgeShipmentReceiveBinding((ConstraintLayout) rootView, chatItemDate,
          chatItemHeader, csl, imgSelect, llItem, tvReceivingGoods);
    }
    // For example, if the first four lookups succeed but tvReceivingGoods is absent, id equals
    // R.id.tvReceivingGoods, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
