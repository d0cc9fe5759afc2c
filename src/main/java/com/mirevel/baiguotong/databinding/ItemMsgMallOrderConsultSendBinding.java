/*
 * Binds one item_msg_mall_order_consult_send view tree: a ConstraintLayout root and fourteen
 * descendants found by id. The inflate overloads create the tree from that layout and pass it to
 * bind; bind also accepts a tree inflated elsewhere. Lookups run one after another, and the first
 * id not found ends bind with a NullPointerException naming that resource, so no partly filled
 * binding is ever returned. llItem is the root itself rather than a child, and it is the same view
 * getRoot() returns.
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

public final class ItemMsgMallOrderConsultSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bclMallOrderConsult;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final AppCompatImageView ivMallOrderConsult;

  /**
   * Not looked up by id: bind assigns the cast root here, making it identical to rootView.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvMallOrderConsultContent;

  @NonNull
  public final TextView tvMallOrderConsultCount;

  /**
   * Looked up between tvMallOrderConsultCount and tvMallOrderConsultOrder, so a tree lacking it is
   * reported before any later view is checked.
   */
  @NonNull
  public final TextView tvMallOrderConsultLook;

  @NonNull
  public final TextView tvMallOrderConsultOrder;

  @NonNull
  public final TextView tvMallOrderConsultOrderTitle;

  @NonNull
  public final TextView tvMallOrderConsultPrice;

  @NonNull
  public final TextView tvMallOrderConsultTime;

  @NonNull
  public final TextView tvMallOrderConsultTimeTitle;

  @NonNull
  public final TextView tvMallOrderConsultTitle1;

  /**
   * Private; the only caller is bind, which passes fifteen views after all fourteen lookups
   * succeed.
   */
  private ItemMsgMallOrderConsultSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bclMallOrderConsult, @NonNull TextView chatItemDate,
      @NonNull ShapeableImageView chatItemHeader, @NonNull ImageView imgSelect,
      @NonNull AppCompatImageView ivMallOrderConsult, @NonNull ConstraintLayout llItem,
      @NonNull TextView tvMallOrderConsultContent, @NonNull TextView tvMallOrderConsultCount,
      @NonNull TextView tvMallOrderConsultLook, @NonNull TextView tvMallOrderConsultOrder,
      @NonNull TextView tvMallOrderConsultOrderTitle, @NonNull TextView tvMallOrderConsultPrice,
      @NonNull TextView tvMallOrderConsultTime, @NonNull TextView tvMallOrderConsultTimeTitle,
      @NonNull TextView tvMallOrderConsultTitle1) {
    this.rootView = rootView;
    this.bclMallOrderConsult = bclMallOrderConsult;
    this.chatItemDate = chatItemDate;
    this.chatItemHeader = chatItemHeader;
    this.imgSelect = imgSelect;
    this.ivMallOrderConsult = ivMallOrderConsult;
    this.llItem = llItem;
    this.tvMallOrderConsultContent = tvMallOrderConsultContent;
    this.tvMallOrderConsultCount = tvMallOrderConsultCount;
    this.tvMallOrderConsultLook = tvMallOrderConsultLook;
    this.tvMallOrderConsultOrder = tvMallOrderConsultOrder;
    this.tvMallOrderConsultOrderTitle = tvMallOrderConsultOrderTitle;
    this.tvMallOrderConsultPrice = tvMallOrderConsultPrice;
    this.tvMallOrderConsultTime = tvMallOrderConsultTime;
    this.tvMallOrderConsultTimeTitle = tvMallOrderConsultTimeTitle;
    this.tvMallOrderConsultTitle1 = tvMallOrderConsultTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no parent and no layout
   * params taken from one.
   */
  @NonNull
  public static ItemMsgMallOrderConsultSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallOrderConsultSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the binding is built from a detached root.
    // When attachToParent is true the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_msg_mall_order_consult_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallOrderConsultSendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When tvMallOrderConsultLook is the first view
    // missing, id equals R.id.tvMallOrderConsultLook at the break, and the message reports that
    // name, not a view checked later.
    missingId: {
      id = R.id.bclMallOrderConsult;
      ConstraintLayout bclMallOrderConsult = ViewBindings.findChildViewById(rootView, id);
      if (bclMallOrderConsult == null) {
        break missingId;
      }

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

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ivMallOrderConsult;
      AppCompatImageView ivMallOrderConsult = ViewBindings.findChildViewById(rootView, id);
      if (ivMallOrderConsult == null) {
        break missingId;
      }

      // Reached only after the first five lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of a missing-view error.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvMallOrderConsultContent;
      TextView tvMallOrderConsultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultContent == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultCount;
      TextView tvMallOrderConsultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultCount == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultLook;
      TextView tvMallOrderConsultLook = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultLook == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultOrder;
      TextView tvMallOrderConsultOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultOrder == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultOrderTitle;
      TextView tvMallOrderConsultOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultPrice;
      TextView tvMallOrderConsultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultPrice == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultTime;
      TextView tvMallOrderConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultTime == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultTimeTitle;
      TextView tvMallOrderConsultTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvMallOrderConsultTitle1;
      TextView tvMallOrderConsultTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderConsultTitle1 == null) {
        break missingId;
      }

      // The root is cast again for rootView, so llItem and rootView hold the same instance.
      return new ItemMsgMallOrderConsultSendBinding((ConstraintLayout) rootView, bclMallOrderConsult,
          chatItemDate, chatItemHeader, imgSelect, ivMallOrderConsult, llItem,
          tvMallOrderConsultContent, tvMallOrderConsultCount, tvMallOrderConsultLook,
          tvMallOrderConsultOrder, tvMallOrderConsultOrderTitle, tvMallOrderConsultPrice,
          tvMallOrderConsultTime, tvMallOrderConsultTimeTitle, tvMallOrderConsultTitle1);
    }
    // Runs only after a break; getResourceName supplies the readable name of id, and an id these
    // resources do not know throws Resources.NotFoundException before the NullPointerException is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
