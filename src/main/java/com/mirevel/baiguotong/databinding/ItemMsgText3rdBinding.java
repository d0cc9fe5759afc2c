/*
 * Binds the item_msg_text_3rd layout to final references for its text, avatar image, content
 * container, time and country image. Each inflate overload produces the tree and ends in bind.
 * bind searches for five children by id in a fixed order and uses the root itself as llItem. It
 * returns a binding only when all five are present and otherwise throws with the first missing
 * id's resource name. Unlike the sibling message rows, it asks for no selection image or nickname.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemMsgText3rdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chatItemContentText is found separately from chatItemLayoutContent. Lookups search all depths
   * below the root, so their nesting in the layout does not matter to bind.
   */
  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView imgCountry;

  /**
   * This is the same view as rootView, assigned from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout llItem;

  private ItemMsgText3rdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ShapeableImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull TextView chatItemTime,
      @NonNull ImageView imgCountry, @NonNull ConstraintLayout llItem) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemTime = chatItemTime;
    this.imgCountry = imgCountry;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgText3rdBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root without layout params from a parent; the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgText3rdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_text_3rd, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgText3rdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the view that failed.
    // Views declared after it are not searched.
    missingId: {
      id = R.id.chat_item_content_text;
      TextView chatItemContentText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentText == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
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

      // A non-ConstraintLayout root throws ClassCastException here, after all five lookups have
      // already succeeded.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      return new ItemMsgText3rdBinding((ConstraintLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemLayoutContent, chatItemTime, imgCountry, llItem);
    }
    // Example: if chat_item_layout_content is absent, the content text and header lookups succeed
    // first. The message then ends with the resource name of chat_item_layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
