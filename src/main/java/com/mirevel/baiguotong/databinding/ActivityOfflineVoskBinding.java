/*
 * Holds typed references to the eleven views of the activity_offline_vosk layout, so callers need
 * no findViewById calls of their own. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required id under the root and either returns a complete instance or
 * throws, naming the first id it could not find. The root must be a ConstraintLayout, because bind
 * casts it and getRoot returns it. Instances come only from bind, so every field is set once and
 * none is null afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.SpeakView;

public final class ActivityOfflineVoskBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomTag;

  @NonNull
  public final ImageView ivHeadsetTag;

  @NonNull
  public final ShapeableImageView ivOpenTranslate;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ShapeableImageView ivStartImg;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SpeakView speakViewCir;

  @NonNull
  public final TextView tvAsrFrom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null.
   */
  private ActivityOfflineVoskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottomTag, @NonNull ImageView ivHeadsetTag,
      @NonNull ShapeableImageView ivOpenTranslate, @NonNull ImageView ivSettings,
      @NonNull ShapeableImageView ivStartImg, @NonNull ImageView ivTips,
      @NonNull RecyclerView rcv, @NonNull SpeakView speakViewCir, @NonNull TextView tvAsrFrom,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBottomTag = ivBottomTag;
    this.ivHeadsetTag = ivHeadsetTag;
    this.ivOpenTranslate = ivOpenTranslate;
    this.ivSettings = ivSettings;
    this.ivStartImg = ivStartImg;
    this.ivTips = ivTips;
    this.rcv = rcv;
    this.speakViewCir = speakViewCir;
    this.tvAsrFrom = tvAsrFrom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineVoskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view receives no layout params from a parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineVoskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks for attachment, so the parent only
    // supplies layout params. Passing true would make inflate return the parent instead of the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_offline_vosk, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineVoskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Falling out of this labeled block is the only path to the throw below; a successful run
    // returns from inside it.
    missingId: {
      // The ids are checked in this fixed order, so with several views missing only the first in
      // the sequence is reported: if ivBottomTag and tv_title are both absent, id ends as
      // ivBottomTag.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomTag;
      ImageView ivBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTag == null) {
        break missingId;
      }

      id = R.id.ivHeadsetTag;
      ImageView ivHeadsetTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadsetTag == null) {
        break missingId;
      }

      id = R.id.ivOpenTranslate;
      ShapeableImageView ivOpenTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenTranslate == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivStartImg;
      ShapeableImageView ivStartImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStartImg == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.speakViewCir;
      SpeakView speakViewCir = ViewBindings.findChildViewById(rootView, id);
      if (speakViewCir == null) {
        break missingId;
      }

      id = R.id.tv_asrFrom;
      TextView tvAsrFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrFrom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ActivityOfflineVoskBinding((ConstraintLayout) rootView, ivBack, ivBottomTag,
          ivHeadsetTag, ivOpenTranslate, ivSettings, ivStartImg, ivTips, rcv, speakViewCir,
          tvAsrFrom, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
