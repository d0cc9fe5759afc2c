/*
 * Binds the item_msg_text_receive layout to typed final fields for its texts, images, container
 * and root. The inflate overloads create the tree, attach it only on request, and pass the root to
 * bind. bind runs nine id lookups in a fixed order, then creates the binding through the private
 * constructor. The first missing view ends the process with a NullPointerException naming it.
 * Every field in a returned binding is therefore non-null, and llItem is the root itself.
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

public final class ItemMsgTextReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView chatItemTime;

  /**
   * This is a separate required view from chatItemContentText. A layout lacking it makes bind
   * throw even if the content text exists.
   */
  @NonNull
  public final TextView chatItemTranslateText;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  /**
   * This is the same object as rootView, so getRoot() and llItem are interchangeable.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvNickName;

  /**
   * This field is declared as a TextView, so the view with id view_line must be a TextView.
   * Otherwise assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final TextView viewLine;

  private ItemMsgTextReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ShapeableImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull TextView chatItemTime,
      @NonNull TextView chatItemTranslateText, @NonNull ImageView imgCountry,
      @NonNull ImageView imgSelect, @NonNull ConstraintLayout llItem, @NonNull TextView tvNickName,
      @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemTime = chatItemTime;
    this.chatItemTranslateText = chatItemTranslateText;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.tvNickName = tvNickName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root gets no layout params from a parent; callers must size or attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout_ attributes resolve against it. Attaching
    // separately keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.item_msg_text_receive, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTextReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow declaration order, and the first failure skips the rest. id then still holds
    // that view's id for the message below.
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

      id = R.id.chat_item_translate_text;
      TextView chatItemTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTranslateText == null) {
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

      // The root is used directly because the lookup never returns the root view. This step sits
      // between img_select and tv_nick_name but cannot fail except by ClassCastException.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // findChildViewById is generic, so the expected type comes from this declaration. A
      // view_line of another type fails the cast instead of returning null.
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMsgTextReceiveBinding((ConstraintLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemLayoutContent, chatItemTime, chatItemTranslateText, imgCountry,
          imgSelect, llItem, tvNickName, viewLine);
    }
    // Example: if tv_nick_name is missing, seven lookups and the root cast succeed. The exception
    // then names tv_nick_name, and view_line is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
