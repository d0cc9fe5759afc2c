/*
 * Wraps the item_msg_mall_details_reciver_ordering layout's views in final fields, one per
 * required child plus the root. inflate builds the tree from that layout and passes its root to
 * bind. bind also accepts a root inflated by other code. bind looks up fifteen children by id in a
 * fixed order, stores the root itself as llItem, and on the first id it cannot find throws with
 * that id's resource name. The binding keeps only these references; creating it changes nothing in
 * the views.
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

public final class ItemMsgMallDetailsReciverOrderingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in llItem.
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
   * Filled by casting the root in bind instead of searching by id, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvAddress;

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
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvReceivingGoods;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances exist only after bind has found all fifteen children; each argument is
   * stored unchanged.
   */
  private ItemMsgMallDetailsReciverOrderingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ConstraintLayout csl, @NonNull ImageView imgSelect, @NonNull AppCompatImageView ivMall,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvAddress,
      @NonNull TextView tvConsignee, @NonNull TextView tvConsigneeName,
      @NonNull TextView tvGoodsAddress, @NonNull TextView tvGoodsPhone,
      @NonNull TextView tvMallContent, @NonNull TextView tvNumber, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvReceivingGoods, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.chatItemDate = chatItemDate;
    this.chatItemHeader = chatItemHeader;
    this.csl = csl;
    this.imgSelect = imgSelect;
    this.ivMall = ivMall;
    this.llItem = llItem;
    this.tvAddress = tvAddress;
    this.tvConsignee = tvConsignee;
    this.tvConsigneeName = tvConsigneeName;
    this.tvGoodsAddress = tvGoodsAddress;
    this.tvGoodsPhone = tvGoodsPhone;
    this.tvMallContent = tvMallContent;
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
  public static ItemMsgMallDetailsReciverOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallDetailsReciverOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_msg_mall_details_reciver_ordering, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallDetailsReciverOrderingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup writes its id before searching, so when a null result breaks out of this block,
    // id identifies exactly the view that failed and the return below is skipped.
    missingId: {
      id = R.id.chat_item_date;
      // The search covers the root's descendants only; the root's own id is never matched.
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

      // A cast, not a lookup, so a root of another type throws ClassCastException here, once the
      // five lookups above have passed.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      // The ten lookups from here on follow the same pattern; their order decides which id is
      // reported when several views are missing.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ItemMsgMallDetailsReciverOrderingBinding((ConstraintLayout) rootView, chatItemDate,
          chatItemHeader, csl, imgSelect, ivMall, llItem, tvAddress, tvConsignee, tvConsigneeName,
          tvGoodsAddress, tvGoodsPhone, tvMallContent, tvNumber, tvPhoneNumber, tvReceivingGoods,
          tvSure);
    }
    // Example: if tvConsignee and tvGoodsPhone are both missing, the break comes at tvConsignee,
    // since it is looked up first, so id is R.id.tvConsignee and only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
