/*
 * Binds the views of the item_msg_card_send layout to typed fields so callers can reach them
 * without their own lookups. A caller gets an instance from inflate, which builds the layout and
 * then hands its root to bind, or from bind directly on a root inflated elsewhere. bind looks up
 * each required child by id in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find, so every field of a returned instance refers to a view that exists.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemMsgCardSendBinding implements ViewBinding {
  /**
   * Same object as llItem: bind fills both from one cast of the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardId;

  @NonNull
  public final ShapeableImageView cardImg;

  @NonNull
  public final View cardLine;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final ConstraintLayout chatItemContent;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  /**
   * This is the root itself, not a child, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llItem;

  /**
   * Private, so the only way to build an instance is through bind, after every lookup has
   * succeeded.
   */
  private ItemMsgCardSendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardId,
      @NonNull ShapeableImageView cardImg, @NonNull View cardLine, @NonNull TextView cardName,
      @NonNull ConstraintLayout chatItemContent, @NonNull ImageView chatItemFail,
      @NonNull ShapeableImageView chatItemHeader, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView chatItemTime, @NonNull ImageView imgCountry, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem) {
    this.rootView = rootView;
    this.cardId = cardId;
    this.cardImg = cardImg;
    this.cardLine = cardLine;
    this.cardName = cardName;
    this.chatItemContent = chatItemContent;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTime = chatItemTime;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCardSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and the root's layout_ attributes have no container
    // to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses parent only to give the root fitting layout params.
    // Attaching happens next through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_card_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout without a required id fails here rather than
    // when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ItemMsgCardSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each step stores its id before searching, so after a break id holds the one that failed. For
    // example, if card_name is absent, card_id, card_img and card_line have already passed and id
    // equals R.id.card_name.
    missingId: {
      id = R.id.card_id;
      // findChildViewById searches below the root and returns null when no view has the id. The
      // generic return is cast on assignment, so a view of another class under this id throws
      // ClassCastException rather than yielding null.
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
      ConstraintLayout chatItemContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContent == null) {
        break missingId;
      }

      id = R.id.chat_item_fail;
      ImageView chatItemFail = ViewBindings.findChildViewById(rootView, id);
      if (chatItemFail == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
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

      // Not looked up: the root is the item container and is cast directly. This throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      // Reached only when all eleven lookups returned non-null. The same cast root fills both
      // rootView and llItem.
      return new ItemMsgCardSendBinding((ConstraintLayout) rootView, cardId, cardImg, cardLine,
          cardName, chatItemContent, chatItemFail, chatItemHeader, chatItemProgress, chatItemTime,
          imgCountry, imgSelect, llItem);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view. For example, it ends in id/chat_item_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
