/*
 * Binds the item_msg_card_receive layout to a holder of typed views. The holder has ten children
 * found by id and two references to the ConstraintLayout root: the private rootView and the public
 * llItem. inflate builds the tree and delegates to bind. bind checks each child in order, reports
 * the first missing id, and otherwise constructs the instance. Both root references point at the
 * same object, so changes through llItem affect the view returned by getRoot.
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

public final class ItemMsgCardReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardId;

  @NonNull
  public final ShapeableImageView cardImg;

  /**
   * Bound as a plain View, so the lookup for card_line accepts any view type.
   */
  @NonNull
  public final View cardLine;

  @NonNull
  public final TextView cardName;

  /**
   * A nested ConstraintLayout found by id, distinct from the root and from llItem.
   */
  @NonNull
  public final ConstraintLayout chatItemContent;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Holds the root view itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvNickName;

  private ItemMsgCardReceiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardId,
      @NonNull ShapeableImageView cardImg, @NonNull View cardLine, @NonNull TextView cardName,
      @NonNull ConstraintLayout chatItemContent, @NonNull ShapeableImageView chatItemHeader,
      @NonNull TextView chatItemTime, @NonNull ImageView imgCountry, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.cardId = cardId;
    this.cardImg = cardImg;
    this.cardLine = cardLine;
    this.cardName = cardName;
    this.chatItemContent = chatItemContent;
    this.chatItemHeader = chatItemHeader;
    this.chatItemTime = chatItemTime;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCardReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCardReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; addView below attaches it when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_msg_card_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCardReceiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.card_id;
      TextView cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.card_img;
      ShapeableImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.card_line;
      View cardLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLine == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.chat_item_content;
      // The assignment casts the lookup result to ConstraintLayout, so another view type under
      // chat_item_content throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout chatItemContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContent == null) {
        break missingId;
      }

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

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup. There is no id check and no break here,
      // and the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      // The last lookup. If it is the one that fails, id holds R.id.tv_nick_name and the message
      // names it.
      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // rootView is cast a second time here. It gives the same object as llItem, so both fields
      // refer to one view.
      return new ItemMsgCardReceiveBinding((ConstraintLayout) rootView, cardId, cardImg, cardLine,
          cardName, chatItemContent, chatItemHeader, chatItemTime, imgCountry, imgSelect, llItem,
          tvNickName);
    }
    // Reached only by a break. id names the child whose lookup returned null, and getResourceName
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
