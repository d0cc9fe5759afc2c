/*
 * Wraps the item_msg_mall_details layout's views in final fields so their content can be set
 * directly. inflate builds the tree from that layout and hands its root to bind; bind alone can
 * also wrap a root created elsewhere. bind looks up seven children by id in a fixed order, stores
 * the root itself as llItem, and throws at the first id it cannot find.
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

public final class ItemMsgMallDetailsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the same object is exposed publicly as llItem.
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
   * The root view itself, cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvMallContent;

  @NonNull
  public final TextView tvMallPrice;

  /**
   * Private; bind is its only caller, after all seven lookups have returned views.
   */
  private ItemMsgMallDetailsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMsgMallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached while still using the parent, if one is given,
    // for its layout params.
    View root = inflater.inflate(R.layout.item_msg_mall_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // One shared exit for all failures: a null lookup breaks here, and the code after the block
    // reports the last id written.
    missingId: {
      id = R.id.chat_item_date;
      // Only the root's descendants are searched, so the root's own id would not match.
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

      // A cast, not a lookup; a root of another type throws ClassCastException here once the first
      // five lookups have passed.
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

      // Reached only when none of the seven lookups returned null.
      return new ItemMsgMallDetailsBinding((ConstraintLayout) rootView, chatItemDate, chatItemHeader,
          csl, imgSelect, ivMall, llItem, tvMallContent, tvMallPrice);
    }
    // Example: if every view up to ivMall is found but tvMallContent is not, id holds
    // R.id.tvMallContent and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
