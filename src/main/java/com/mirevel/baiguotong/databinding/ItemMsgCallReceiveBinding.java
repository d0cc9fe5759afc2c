/*
 * Binds the item_msg_call_receive layout to a holder with seven typed child views and the
 * ConstraintLayout root. Either inflate overload produces the tree and passes it to bind. bind
 * resolves each child by id in a fixed order and builds the instance only when all of them exist;
 * otherwise it throws naming the first absent id. Fields are final and set once, so each instance
 * stays paired with one view tree.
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

public final class ItemMsgCallReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final TextView chatItemTime;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View click;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvNickName;

  private ItemMsgCallReceiveBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMsgCallReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCallReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately so that bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_msg_call_receive, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCallReceiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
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

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      // Any View type satisfies this lookup, so this check fails only when no child carries the id
      // click.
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

      // Runs only after all seven lookups succeed. The cast to ConstraintLayout throws if the root
      // is of another type.
      return new ItemMsgCallReceiveBinding((ConstraintLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemTime, click, imgCountry, imgSelect, tvNickName);
    }
    // The break leaves id at the lookup that failed. For example, a missing img_select puts
    // R.id.img_select into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
