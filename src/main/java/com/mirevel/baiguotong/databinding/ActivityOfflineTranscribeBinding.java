/*
 * Gives typed access to the root and eleven child views of R.layout.activity_offline_transcribe,
 * including two ShapeableImageViews, a RecyclerView and the app's own SpeakView. inflate always
 * finishes in bind, which fetches each child by id in a fixed order and builds the holder only
 * when all eleven exist. Otherwise bind throws a NullPointerException that names the first missing
 * id. The fields are final and assigned once, so a binding keeps pointing at the views it found.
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

public final class ActivityOfflineTranscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomTag;

  @NonNull
  public final ImageView ivHeadsetTag;

  /**
   * Declared as ShapeableImageView instead of ImageView, so the view at this id must be that class
   * or a subclass, or bind throws ClassCastException. The same applies to ivStartImg.
   */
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

  private ActivityOfflineTranscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBottomTag, @NonNull ImageView ivHeadsetTag,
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
  public static ActivityOfflineTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself while still using parent for
    // layout params. Attaching happens below only when requested, and a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_offline_transcribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineTranscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only route to the error lines after it. When every lookup
    // succeeds, the return inside the block ends the method.
    missingId: {
      // Lookups stop at the first null. If both ivTips and tv_title were absent, only ivTips would
      // be reported, because it comes earlier.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Resource ids here mix styles, such as iv_back, ivBottomTag and tv_asrFrom, while every
      // field is camelCase. Use the R.id name, not the field name, when tracing a view back to the
      // layout.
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
      // SpeakView is a custom view type. Like the other children it is only required to exist with
      // the right class, and no setup is done on it here.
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all eleven children were found.
      return new ActivityOfflineTranscribeBinding((ConstraintLayout) rootView, ivBack, ivBottomTag,
          ivHeadsetTag, ivOpenTranslate, ivSettings, ivStartImg, ivTips, rcv, speakViewCir,
          tvAsrFrom, tvTitle);
    }
    // id still holds the failed lookup. If speakViewCir were missing, getResourceName would return
    // a name of the form package:id/speakViewCir, and that becomes the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
