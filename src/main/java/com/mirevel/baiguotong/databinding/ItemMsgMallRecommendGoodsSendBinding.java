/*
 * Binds the views of the item_msg_mall_recommend_goods_send layout to typed final fields, so
 * callers skip their own id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order, then calls the private
 * constructor. A binding is created only when every lookup succeeds, so each public field is
 * non-null.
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

public final class ItemMsgMallRecommendGoodsSendBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as llSend, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ConstraintLayout llSend;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvReceivingGoods;

  private ItemMsgMallRecommendGoodsSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatItemHeader, @NonNull TextView chatItemTime,
      @NonNull ConstraintLayout csl, @NonNull ImageView imgSelect, @NonNull ConstraintLayout llSend,
      @NonNull RecyclerView rcv, @NonNull TextView tvReceivingGoods) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.chatItemTime = chatItemTime;
    this.csl = csl;
    this.imgSelect = imgSelect;
    this.llSend = llSend;
    this.rcv = rcv;
    this.tvReceivingGoods = tvReceivingGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMallRecommendGoodsSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallRecommendGoodsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means parent only supplies layout
    // parameters during inflation; attachToParent alone decides attachment.
    View root = inflater.inflate(R.layout.item_msg_mall_recommend_goods_send, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallRecommendGoodsSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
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

      // llSend is the root itself, not a child lookup, so it needs no null check; a root that is
      // not a ConstraintLayout fails this cast before the later lookups run.
      ConstraintLayout llSend = (ConstraintLayout) rootView;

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

      return new ItemMsgMallRecommendGoodsSendBinding((ConstraintLayout) rootView, chatItemHeader,
          chatItemTime, csl, imgSelect, llSend, rcv, tvReceivingGoods);
    }
    // For example, if chat_item_header, chat_item_time, csl and img_select are found but rcv is
    // not, id still holds R.id.rcv, and the exception message ends with the full resource name of
    // rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
