/*
 * Binds one item_msg_mall_recommend_goods_receive view tree: a ConstraintLayout root and six
 * descendants found by id, among them a RecyclerView and a nested ConstraintLayout named csl.
 * inflate builds the tree and delegates to bind. bind checks each id in order and throws a
 * NullPointerException naming the first one absent. llItem is the root itself, so it and getRoot()
 * return one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemMsgMallRecommendGoodsReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  /**
   * A descendant found through R.id.csl, not the root, so a tree without that id makes bind fail.
   */
  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ConstraintLayout llItem;

  /**
   * Only the reference is stored; bind attaches no adapter or layout manager, so that setup is
   * left to the caller or the layout.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvReceivingGoods;

  /**
   * Private, so every instance comes from bind after all six lookups succeed.
   */
  private ItemMsgMallRecommendGoodsReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ConstraintLayout csl, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem, @NonNull RecyclerView rcv,
      @NonNull TextView tvReceivingGoods) {
    this.rootView = rootView;
    this.chatItemDate = chatItemDate;
    this.chatItemHeader = chatItemHeader;
    this.csl = csl;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.rcv = rcv;
    this.tvReceivingGoods = tvReceivingGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMallRecommendGoodsReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallRecommendGoodsReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated root itself;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_msg_mall_recommend_goods_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallRecommendGoodsReceiveBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break leaves it naming the view that was not found;
    // with csl absent, the message names R.id.csl.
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

      // This cast runs after four successful lookups, so a root of the wrong type fails here with
      // ClassCastException only when chat_item_date, chat_item_header, csl and img_select were all
      // found.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvReceivingGoods;
      TextView tvReceivingGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingGoods == null) {
        break missingId;
      }

      return new ItemMsgMallRecommendGoodsReceiveBinding((ConstraintLayout) rootView, chatItemDate,
          chatItemHeader, csl, imgSelect, llItem, rcv, tvReceivingGoods);
    }
    // Only reached by a break; getResourceName converts the failing id to its full resource name,
    // or throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
