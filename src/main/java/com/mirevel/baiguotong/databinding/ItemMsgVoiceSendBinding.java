/*
 * Exposes the views of one inflated row layout as typed, non-null fields: a failure image, a
 * header image, a standard ProgressBar, a time text, a voice image with its own time text,
 * background, country and selection images, a SpinKitView and a translated-text view. The two
 * inflate overloads inflate this layout and call bind, which also works on a view already inflated
 * from it. bind resolves the children one at a time in a fixed order and returns the holder only
 * if all are found; otherwise it throws a NullPointerException naming the first absent id.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

/**
 * The private constructor leaves bind as the only factory, and final fields mean the bound
 * references stay fixed.
 */
public final class ItemMsgVoiceSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  /**
   * Typed as the platform ProgressBar, so bind needs the view under this id to be a ProgressBar.
   */
  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView chatItemVoice;

  @NonNull
  public final TextView chatItemVoiceTime;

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
  public final TextView tvTranslateText;

  private ItemMsgVoiceSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatItemFail, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ProgressBar chatItemProgress, @NonNull TextView chatItemTime,
      @NonNull ImageView chatItemVoice, @NonNull TextView chatItemVoiceTime,
      @NonNull ImageView imgBg, @NonNull ImageView imgCountry, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem, @NonNull SpinKitView skv,
      @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTime = chatItemTime;
    this.chatItemVoice = chatItemVoice;
    this.chatItemVoiceTime = chatItemVoiceTime;
    this.imgBg = imgBg;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.skv = skv;
    this.tvTranslateText = tvTranslateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgVoiceSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgVoiceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching, if requested, happens through addView below, which
    // needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.item_msg_voice_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgVoiceSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the search, so chat_item_fail is
      // reported ahead of any other absent view.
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

      // The cast comes before the skv and tv_translate_text lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the named error.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.skv;
      SpinKitView skv = ViewBindings.findChildViewById(rootView, id);
      if (skv == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // All eleven looked-up views were found by this point; the root is cast once more for
      // rootView.
      return new ItemMsgVoiceSendBinding((ConstraintLayout) rootView, chatItemFail, chatItemHeader,
          chatItemProgress, chatItemTime, chatItemVoice, chatItemVoiceTime, imgBg, imgCountry,
          imgSelect, llItem, skv, tvTranslateText);
    }
    // id keeps the value of the failed lookup; for example, if only img_bg is absent, the message
    // names R.id.img_bg in its package:id/img_bg form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever named per failure, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
