/*
 * Wraps one inflated item_custom_interpreter_order_details layout: a ConstraintLayout root with
 * fourteen child references, including an avatar, a nested ConstraintLayout, a Layer and several
 * text views. inflate creates the views and passes the root to bind. bind looks up each child by
 * ID in a fixed order, stopping at the first that cannot be found and reporting its resource name.
 * One field, llItem, is not searched for at all: it is the root itself.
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

/**
 * Instances come only from bind, which finds every field before the private constructor runs, so
 * no public field is ever null.
 */
public final class ItemCustomInterpreterOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  /**
   * csl is a ConstraintLayout nested below the root and found by its own ID; it is a different
   * object from rootView and llItem.
   */
  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final AppCompatImageView ivMall;

  @NonNull
  public final Layer layerDetails;

  /**
   * Holds the same object as rootView, because the root element carries this ID; getRoot and
   * llItem return one view.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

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

  private ItemCustomInterpreterOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ConstraintLayout csl, @NonNull ImageView imgSelect,
      @NonNull AppCompatImageView ivMall, @NonNull Layer layerDetails,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvAddress, @NonNull TextView tvCopy,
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
    this.tvCopy = tvCopy;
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
  public static ItemCustomInterpreterOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomInterpreterOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent contributes layout params only, and when attachToParent
    // is true a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.item_custom_interpreter_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomInterpreterOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id takes each child's ID just before its search, in field order from chat_item_date through
    // tvSure, so a break leaves id naming the first missing view. If chat_item_header were absent,
    // the lookups for csl and the rest would never run.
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

      // The root itself is llItem, so it is taken by cast instead of by a child search and can
      // never cause a break. The id check is skipped here, and id still holds layerDetails until
      // tvAddress replaces it.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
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

      // The root is passed twice, as rootView and inside llItem, so both fields refer to the same
      // ConstraintLayout.
      return new ItemCustomInterpreterOrderDetailsBinding((ConstraintLayout) rootView, chatItemDate,
          chatItemHeader, csl, imgSelect, ivMall, layerDetails, llItem, tvAddress, tvCopy,
          tvMallContent, tvMallContent2, tvMallPrice, tvReceivingGoods, tvSure);
    }
    // Only reached after a break, so id here is always one of the thirteen searched IDs and never
    // the root's own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
