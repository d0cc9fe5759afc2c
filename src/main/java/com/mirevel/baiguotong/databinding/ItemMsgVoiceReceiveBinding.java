/*
 * Binds one inflated row layout to typed fields: a header image, a time text, a voice image with
 * its own time text, a plain click view, a background image, country and selection images, a
 * spinner view of type SpinKitView, a nickname text and a translated-text view. Inflating through
 * either overload ends in bind, and bind also accepts a view already inflated from this layout.
 * Children are resolved one by one in a fixed order; the holder is built only when all are
 * present, otherwise the first absent id is named in a NullPointerException.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
public final class ItemMsgVoiceReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView chatItemVoice;

  @NonNull
  public final TextView chatItemVoiceTime;

  @NonNull
  public final View click;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final SpinKitView skv;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTranslateText;

  private ItemMsgVoiceReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatItemHeader, @NonNull TextView chatItemTime,
      @NonNull ImageView chatItemVoice, @NonNull TextView chatItemVoiceTime, @NonNull View click,
      @NonNull ImageView imgBg, @NonNull ImageView imgCountry, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem, @NonNull SpinKitView skv, @NonNull TextView tvNickName,
      @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.chatItemTime = chatItemTime;
    this.chatItemVoice = chatItemVoice;
    this.chatItemVoiceTime = chatItemVoiceTime;
    this.click = click;
    this.imgBg = imgBg;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.skv = skv;
    this.tvNickName = tvNickName;
    this.tvTranslateText = tvTranslateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the explicit addView attaches instead,
    // and parent must then be non-null or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.item_msg_voice_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgVoiceReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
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

      id = R.id.chat_item_voice;
      ImageView chatItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatItemVoice == null) {
        break missingId;
      }

      id = R.id.chat_item_voice_time;
      TextView chatItemVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemVoiceTime == null) {
        break missingId;
      }

      id = R.id.click;
      // Because this lookup is typed as View, any view found with this id passes the null check.
      View click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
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

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before skv, tv_nick_name and tv_translate_text are checked.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.skv;
      SpinKitView skv = ViewBindings.findChildViewById(rootView, id);
      if (skv == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the
      // private rootView field.
      return new ItemMsgVoiceReceiveBinding((ConstraintLayout) rootView, chatItemHeader,
          chatItemTime, chatItemVoice, chatItemVoiceTime, click, imgBg, imgCountry, imgSelect,
          llItem, skv, tvNickName, tvTranslateText);
    }
    // id still names the failed lookup: with everything present except skv, id is R.id.skv and the
    // message ends with its package:id/skv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
