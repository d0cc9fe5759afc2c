/*
 * Wraps the activity_bilingual layout in a holder that keeps 23 typed references to views inside a
 * root ConstraintLayout, among them three RecyclerViews, image buttons, text labels, a Layer and a
 * SpeakView. Both inflate overloads end in bind, which finds every view in a fixed order before
 * the private constructor runs. Callers then reach the views through the public final fields
 * without further lookups.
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

public final class ActivityBilingualBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.iv_back. Some IDs in this layout are snake_case (iv_back, iv_settings,
   * iv_switch, tv_from, tv_title, tv_to, v_line, view_divider), while others match the field name.
   * Renaming an ID means updating the matching line in bind.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomTag;

  @NonNull
  public final ImageView ivChangeMode;

  /**
   * Declared as ShapeableImageView, so the view with this ID must be that type or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivOpenTranslate;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final ShapeableImageView ivStartImg;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * A ConstraintLayout Layer helper. It is found by ID like the other views and needs no special
   * handling here.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvBottom;

  @NonNull
  public final RecyclerView rcvTop;

  @NonNull
  public final View spaceView;

  @NonNull
  public final SpeakView speakViewCir;

  @NonNull
  public final TextView tvFrom;

  /**
   * Bound to R.id.tv_fromLine, an ID that mixes an underscore with camelCase.
   */
  @NonNull
  public final TextView tvFromLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  /**
   * Bound to R.id.tv_ToLine, with a capital T. Its casing differs from tv_fromLine, so copying one
   * spelling to the other breaks the lookup.
   */
  @NonNull
  public final TextView tvToLine;

  @NonNull
  public final TextView tvToTranslateSource;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDivider;

  private ActivityBilingualBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottomTag, @NonNull ImageView ivChangeMode,
      @NonNull ShapeableImageView ivOpenTranslate, @NonNull ImageView ivSettings,
      @NonNull ImageView ivSpeak, @NonNull ShapeableImageView ivStartImg, @NonNull ImageView ivSwitch,
      @NonNull Layer layer, @NonNull RecyclerView rcv, @NonNull RecyclerView rcvBottom,
      @NonNull RecyclerView rcvTop, @NonNull View spaceView, @NonNull SpeakView speakViewCir,
      @NonNull TextView tvFrom, @NonNull TextView tvFromLine, @NonNull TextView tvTitle,
      @NonNull TextView tvTo, @NonNull TextView tvToLine, @NonNull TextView tvToTranslateSource,
      @NonNull View vLine, @NonNull View viewBg, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBottomTag = ivBottomTag;
    this.ivChangeMode = ivChangeMode;
    this.ivOpenTranslate = ivOpenTranslate;
    this.ivSettings = ivSettings;
    this.ivSpeak = ivSpeak;
    this.ivStartImg = ivStartImg;
    this.ivSwitch = ivSwitch;
    this.layer = layer;
    this.rcv = rcv;
    this.rcvBottom = rcvBottom;
    this.rcvTop = rcvTop;
    this.spaceView = spaceView;
    this.speakViewCir = speakViewCir;
    this.tvFrom = tvFrom;
    this.tvFromLine = tvFromLine;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvToLine = tvToLine;
    this.tvToTranslateSource = tvToTranslateSource;
    this.vLine = vLine;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call. It is the view that was inflated or passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityBilingualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBilingualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind. Attaching, if
    // requested, is done by hand on the next lines, and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bilingual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBilingualBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The 23 lookups run in the order below, and the first null ends the search. For example, if
    // both ivSpeak and rcv are absent, id is left at R.id.ivSpeak, so only ivSpeak is named and
    // rcv is never looked up.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns null when no view under rootView carries this ID. That is the
      // only case that jumps to the error path.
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

      id = R.id.ivSpeak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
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

      id = R.id.tv_fromLine;
      TextView tvFromLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLine == null) {
        break missingId;
      }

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

      id = R.id.tv_ToLine;
      TextView tvToLine = ViewBindings.findChildViewById(rootView, id);
      if (tvToLine == null) {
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

      // The cast can still fail after every child was found, if the root is not a
      // ConstraintLayout.
      return new ActivityBilingualBinding((ConstraintLayout) rootView, ivBack, ivBottomTag,
          ivChangeMode, ivOpenTranslate, ivSettings, ivSpeak, ivStartImg, ivSwitch, layer, rcv,
          rcvBottom, rcvTop, spaceView, speakViewCir, tvFrom, tvFromLine, tvTitle, tvTo, tvToLine,
          tvToTranslateSource, vLine, viewBg, viewDivider);
    }
    // The message names the ID as package:id/entry, for example ending in id/ivSpeak in the case
    // above. An ID that the resources cannot resolve throws from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
