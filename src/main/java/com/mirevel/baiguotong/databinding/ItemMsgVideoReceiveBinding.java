/*
 * Gives typed, non-null access to the child views of one inflated list-row layout: a header image,
 * a media image, a circular progress view, two time texts, a country image, a selection image and
 * two more text views. Both inflate overloads inflate the layout and then call bind, and callers
 * can also pass bind a view already inflated from that layout. bind resolves each child in a fixed
 * order and either builds the holder or throws, naming the first id it could not find.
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
import com.mirevel.baiguotong.modules.customview.CircularProgressView;

/**
 * The constructor is private and every field is final, so bind is the only way to get an instance,
 * and an instance keeps the same view references for its whole life.
 */
public final class ItemMsgVideoReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final ImageView chatItemImg;

  @NonNull
  public final CircularProgressView chatItemProgress;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final TextView chatVideoDuration;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvFormContent;

  @NonNull
  public final TextView tvNickName;

  private ItemMsgVideoReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatItemHeader, @NonNull ImageView chatItemImg,
      @NonNull CircularProgressView chatItemProgress, @NonNull TextView chatItemTime,
      @NonNull TextView chatVideoDuration, @NonNull ImageView imgCountry,
      @NonNull ImageView imgSelect, @NonNull ConstraintLayout llItem, @NonNull TextView tvFormContent,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.chatItemImg = chatItemImg;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTime = chatItemTime;
    this.chatVideoDuration = chatVideoDuration;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.tvFormContent = tvFormContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgVideoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the explicit
    // addView below does any attaching, and bind receives the row's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_msg_video_receive, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgVideoReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_img;
      ImageView chatItemImg = ViewBindings.findChildViewById(rootView, id);
      if (chatItemImg == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      CircularProgressView chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.chat_video_duration;
      TextView chatVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoDuration == null) {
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

      // This cast runs before the last two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the named missing-view error.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvFormContent;
      TextView tvFormContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFormContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemMsgVideoReceiveBinding((ConstraintLayout) rootView, chatItemHeader,
          chatItemImg, chatItemProgress, chatItemTime, chatVideoDuration, imgCountry, imgSelect,
          llItem, tvFormContent, tvNickName);
    }
    // id still holds the failed lookup: if the header is found but chat_item_img is not, id is
    // R.id.chat_item_img and getResourceName returns its package:id/chat_item_img form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, even when several are absent, so the lookup order
    // decides which name appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
