/*
 * Holds typed, non-null references to the views of one inflated row layout: a failure image, a
 * header image, a media image, a circular progress view, time and duration texts, a country image
 * and a selection image. The inflate overloads inflate that layout and pass the result to bind,
 * which can also be called on an existing view from the same layout. bind finds each child by id
 * in declaration order, then builds the holder, or throws naming the first id it could not find.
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
 * Built only by bind through the private constructor; all fields are final, so the references
 * never change after binding.
 */
public final class ItemMsgVideoSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatItemFail;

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

  @NonNull
  public final ConstraintLayout llItem;

  private ItemMsgVideoSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatItemFail, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ImageView chatItemImg, @NonNull CircularProgressView chatItemProgress,
      @NonNull TextView chatItemTime, @NonNull TextView chatVideoDuration,
      @NonNull ImageView imgCountry, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemImg = chatItemImg;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTime = chatItemTime;
    this.chatVideoDuration = chatVideoDuration;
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
  public static ItemMsgVideoSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgVideoSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; if attachToParent is true, parent must be non-null for the
    // addView below, or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.item_msg_video_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgVideoSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The failure image is checked first, so if it and any later view are both absent, the
      // exception names chat_item_fail.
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

      // Here the cast comes after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException only once all required children were found.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      return new ItemMsgVideoSendBinding((ConstraintLayout) rootView, chatItemFail, chatItemHeader,
          chatItemImg, chatItemProgress, chatItemTime, chatVideoDuration, imgCountry, imgSelect,
          llItem);
    }
    // id is left at the lookup that returned null; for example, a row lacking only img_country
    // reports R.id.img_country, given as package:id/img_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
