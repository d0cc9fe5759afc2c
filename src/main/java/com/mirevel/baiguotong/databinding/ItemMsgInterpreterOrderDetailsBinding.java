/*
 * Binds the views of the item_msg_interpreter_order_details layout to typed fields, including a
 * ConstraintLayout Layer helper and an AppCompatImageView. inflate builds the row unattached,
 * optionally adds it to a parent, and then calls bind on the root. bind resolves twelve children
 * in a fixed order, mixing snake_case and camelCase ids, and casts the root partway through. The
 * first absent id ends binding with a NullPointerException that carries its resource name, so a
 * returned instance has no null fields.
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

public final class ItemMsgInterpreterOrderDetailsBinding implements ViewBinding {
  /**
   * Same object as llItem; both are the root passed to bind, cast once each.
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
   * A Layer is a ConstraintLayout helper, but it is bound like any child, so the layout must
   * declare it under this id.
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
  public final TextView tvMallContent2;

  @NonNull
  public final TextView tvMallPrice;

  @NonNull
  public final TextView tvReceivingGoods;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private ItemMsgInterpreterOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ConstraintLayout csl, @NonNull ImageView imgSelect, @NonNull AppCompatImageView ivMall,
      @NonNull Layer layerDetails, @NonNull ConstraintLayout llItem, @NonNull TextView tvAddress,
      @NonNull TextView tvMallContent, @NonNull TextView tvMallContent2,
      @NonNull TextView tvMallPrice, @NonNull TextView tvReceivingGoods, @NonNull TextView tvSure) {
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
    this.tvMallContent2 = tvMallContent2;
    this.tvMallPrice = tvMallPrice;
    this.tvReceivingGoods = tvReceivingGoods;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInterpreterOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached and its root layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInterpreterOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not handed to the inflater; the view is added manually below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_interpreter_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding immediately means a layout lacking any of these ids fails at creation.
    return bind(root);
  }

  @NonNull
  public static ItemMsgInterpreterOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Ids are checked in field order, and the first failure is the one reported. For example, if
    // both tvMallPrice and tvSure are absent, id holds R.id.tvMallPrice when the block is left.
    missingId: {
      id = R.id.chat_item_date;
      // findChildViewById searches below the root and returns null for an unknown id. A view of
      // another class under the id throws ClassCastException on the implicit cast.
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
      // Typed as AppCompatImageView, so the view with this id must be that class or a subclass for
      // the assignment to succeed.
      AppCompatImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.layerDetails;
      // Looked up like a normal child; a missing Layer ends binding just as a missing text view
      // would.
      Layer layerDetails = ViewBindings.findChildViewById(rootView, id);
      if (layerDetails == null) {
        break missingId;
      }

      // The root is cast rather than looked up. Because this cast sits before the tv lookups, a
      // non-ConstraintLayout root throws ClassCastException before tvAddress and the later views
      // are searched.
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

      id = R.id.tvMallContent2;
      TextView tvMallContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMallContent2 == null) {
        break missingId;
      }

      id = R.id.tvMallPrice;
      TextView tvMallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallPrice == null) {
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

      // Reached only when all twelve lookups succeeded. The cast root is passed as both rootView
      // and llItem.
      return new ItemMsgInterpreterOrderDetailsBinding((ConstraintLayout) rootView, chatItemDate,
          chatItemHeader, csl, imgSelect, ivMall, layerDetails, llItem, tvAddress, tvMallContent,
          tvMallContent2, tvMallPrice, tvReceivingGoods, tvSure);
    }
    // Gives the full resource name of the failing id, of the form package:id/entry, so the message
    // names the view, such as one ending in id/tvReceivingGoods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
