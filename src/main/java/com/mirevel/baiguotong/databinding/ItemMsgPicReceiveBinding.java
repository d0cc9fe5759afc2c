/*
 * Wraps the item_msg_pic_receive layout in an object of typed, final view references, so callers
 * can reach its views without searching the tree again. Both inflate overloads build the view tree
 * and pass its root to bind, and bind also accepts a tree inflated elsewhere. bind looks up each
 * required child by id in a fixed order. It either returns a complete binding or throws, naming
 * the first id it could not find. No instance can hold a null field, because the private
 * constructor is reached only after every lookup succeeds.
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
import com.mirevel.baiguotong.modules.im.widget.BubbleImageView;

public final class ItemMsgPicReceiveBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot. It is the same object as llItem, so both
   * references reach one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleImageView chatItemContentImage;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  /**
   * This view is not found by id. bind assigns the root itself here, because the child lookup
   * searches only below the root and would never return it.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvNickName;

  private ItemMsgPicReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleImageView chatItemContentImage, @NonNull ShapeableImageView chatItemHeader,
      @NonNull TextView chatItemTime, @NonNull ImageView imgCountry, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.chatItemContentImage = chatItemContentImage;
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
  public static ItemMsgPicReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgPicReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes can become layout params for it.
    // Attach stays false so the call returns the inflated root, not the parent that attach-true
    // inflation would return.
    View root = inflater.inflate(R.layout.item_msg_pic_receive, parent, false);
    // parent is dereferenced here, so a caller that asks to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgPicReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding the failed lookup. Falling
    // through to the return means every view was found.
    missingId: {
      id = R.id.chat_item_content_image;
      BubbleImageView chatItemContentImage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentImage == null) {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemMsgPicReceiveBinding((ConstraintLayout) rootView, chatItemContentImage,
          chatItemHeader, chatItemTime, imgCountry, imgSelect, llItem, tvNickName);
    }
    // Example: if chat_item_time is absent, the two earlier lookups succeed and id holds
    // R.id.chat_item_time. The message then ends with that id's full resource name, and later
    // views such as img_country are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
