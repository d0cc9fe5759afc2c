/*
 * Binds the item_msg_video_call_receive layout, holding its ConstraintLayout root with content,
 * time and nick-name texts, a header image, two image views and a plain View named click. inflate
 * builds the tree and passes it to bind, which resolves the seven child ids in order. The first id
 * that is absent ends the search and is reported in a NullPointerException.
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

public final class ItemMsgVideoCallReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final TextView chatItemTime;

  /**
   * click is held only as a View, so callers can attach listeners or change visibility but get no
   * widget-specific API.
   */
  @NonNull
  public final View click;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind after all seven children have been found.
   */
  private ItemMsgVideoCallReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ShapeableImageView chatItemHeader,
      @NonNull TextView chatItemTime, @NonNull View click, @NonNull ImageView imgCountry,
      @NonNull ImageView imgSelect, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemTime = chatItemTime;
    this.click = click;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgVideoCallReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgVideoCallReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, layout params are taken from it. Attaching depends only on the flag,
    // and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_msg_video_call_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgVideoCallReceiveBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      // The checks run in declaration order. For example, a layout missing both click and
      // tv_nick_name reports click, since it is checked fourth and tv_nick_name last.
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

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.click;
      View click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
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

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root cast happens only once all children are found, so a missing child is reported
      // even when the root type is also wrong.
      return new ItemMsgVideoCallReceiveBinding((ConstraintLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemTime, click, imgCountry, imgSelect, tvNickName);
    }
    // The message carries the resource name for whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
