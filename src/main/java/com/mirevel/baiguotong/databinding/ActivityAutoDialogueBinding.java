/*
 * Binds the activity_auto_dialogue layout, exposing twenty-two of its child views as final public
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up every
 * id in a fixed order and builds an instance only after all of them are found, so no field of a
 * returned object is null. The first id whose lookup returns null ends binding with a
 * NullPointerException that names it. Field names follow the ids whether those are written in
 * snake_case, as iv_back becomes ivBack, or in camelCase, as ivBottomTag stays as it is.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.SpeakView;

/**
 * The static inflate and bind methods are the only ways to create an instance, because the
 * constructor is private.
 */
public final class ActivityAutoDialogueBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and otherwise hidden.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomTag;

  @NonNull
  public final ImageView ivChangeMode;

  @NonNull
  public final ImageView ivHeadsetTag;

  /**
   * ivOpenTranslate and ivStartImg are Material ShapeableImageViews, while the other iv fields are
   * plain ImageViews; a layout change that swaps these types must match the declared class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivOpenTranslate;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ShapeableImageView ivStartImg;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final Layer layer;

  /**
   * Three separate lists, rcv, rcvBottom and rcvTop, are bound; each needs its own adapter and
   * layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvBottom;

  @NonNull
  public final RecyclerView rcvTop;

  @NonNull
  public final View shadowMask;

  @NonNull
  public final View spaceView;

  @NonNull
  public final SpeakView speakViewCir;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToTranslateSource;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDivider;

  /**
   * Assigns the twenty-two references unchecked; bind passes only values it has already tested for
   * null.
   */
  private ActivityAutoDialogueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottomTag, @NonNull ImageView ivChangeMode,
      @NonNull ImageView ivHeadsetTag, @NonNull ShapeableImageView ivOpenTranslate,
      @NonNull ImageView ivSettings, @NonNull ShapeableImageView ivStartImg,
      @NonNull ImageView ivSwitch, @NonNull Layer layer, @NonNull RecyclerView rcv,
      @NonNull RecyclerView rcvBottom, @NonNull RecyclerView rcvTop, @NonNull View shadowMask,
      @NonNull View spaceView, @NonNull SpeakView speakViewCir, @NonNull TextView tvFrom,
      @NonNull TextView tvTitle, @NonNull TextView tvTo, @NonNull TextView tvToTranslateSource,
      @NonNull View vLine, @NonNull View viewBg, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBottomTag = ivBottomTag;
    this.ivChangeMode = ivChangeMode;
    this.ivHeadsetTag = ivHeadsetTag;
    this.ivOpenTranslate = ivOpenTranslate;
    this.ivSettings = ivSettings;
    this.ivStartImg = ivStartImg;
    this.ivSwitch = ivSwitch;
    this.layer = layer;
    this.rcv = rcv;
    this.rcvBottom = rcvBottom;
    this.rcvTop = rcvTop;
    this.shadowMask = shadowMask;
    this.spaceView = spaceView;
    this.speakViewCir = speakViewCir;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvToTranslateSource = tvToTranslateSource;
    this.vLine = vLine;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself; parent is passed only so
    // the inflater can create fitting layout params.
    View root = inflater.inflate(R.layout.activity_auto_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAutoDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the id is stored in id, so a break out of this block carries the failing
    // id to the message built below.
    missingId: {
      id = R.id.iv_back;
      // A null result means no view with this id exists under rootView; a view found with the
      // wrong class instead throws ClassCastException at this assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomTag;
      ImageView ivBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTag == null) {
        break missingId;
      }

      id = R.id.ivChangeMode;
      ImageView ivChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeMode == null) {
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

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcvBottom;
      RecyclerView rcvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rcvBottom == null) {
        break missingId;
      }

      id = R.id.rcvTop;
      RecyclerView rcvTop = ViewBindings.findChildViewById(rootView, id);
      if (rcvTop == null) {
        break missingId;
      }

      id = R.id.shadow_mask;
      View shadowMask = ViewBindings.findChildViewById(rootView, id);
      if (shadowMask == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.speakViewCir;
      SpeakView speakViewCir = ViewBindings.findChildViewById(rootView, id);
      if (speakViewCir == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // Checks stop at the first failure: with both iv_settings and tv_title missing, only
      // iv_settings is reported, since it is looked up earlier.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToTranslateSource;
      TextView tvToTranslateSource = ViewBindings.findChildViewById(rootView, id);
      if (tvToTranslateSource == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups have succeeded; the cast needs the layout root
      // to be a ConstraintLayout.
      return new ActivityAutoDialogueBinding((ConstraintLayout) rootView, ivBack, ivBottomTag,
          ivChangeMode, ivHeadsetTag, ivOpenTranslate, ivSettings, ivStartImg, ivSwitch, layer, rcv,
          rcvBottom, rcvTop, shadowMask, spaceView, speakViewCir, tvFrom, tvTitle, tvTo,
          tvToTranslateSource, vLine, viewBg, viewDivider);
    }
    // Reached only by a break; getResourceName renders id as a full resource name, for example
    // com.mirevel.baiguotong:id/view_divider, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
