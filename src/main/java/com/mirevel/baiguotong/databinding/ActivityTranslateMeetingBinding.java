/*
 * Resolves each view of the activity_translate_meeting layout by resource ID and keeps them in
 * final fields for direct access. Either inflate overload inflates the layout and passes the root
 * to bind. bind checks twenty-eight IDs in a fixed order and, only when all are present, builds
 * the instance through the private constructor. The first absent ID aborts the lookup with a
 * NullPointerException naming that ID. The root must be a ConstraintLayout, which is cast only
 * after every lookup has succeeded.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.mirevel.baiguotong.modules.customview.LastInputEditText;

/**
 * getRoot returns the ConstraintLayout under which all other fields were found, as the ViewBinding
 * contract requires.
 */
public final class ActivityTranslateMeetingBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot. No public field duplicates it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LastInputEditText editSend;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final FrameLayout fltLargeRender;

  @NonNull
  public final FrameLayout fltSmallRender;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPhrase;

  @NonNull
  public final ImageView imgScale;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView ivCallEdit;

  @NonNull
  public final ImageView ivCallHandsFree;

  @NonNull
  public final ImageView ivCallHangup;

  @NonNull
  public final ImageView ivCallMute;

  @NonNull
  public final ImageView ivCallReceive;

  @NonNull
  public final ImageView ivCallRefuse;

  @NonNull
  public final ImageView ivCallSwitchCamera;

  @NonNull
  public final ImageView ivCallSwitchTranslate;

  @NonNull
  public final ImageView ivCallZoom;

  /**
   * ShapeableImageView is a Material Components ImageView subclass, so the layout must declare
   * that class or a subclass at this ID for the implicit cast in bind to pass.
   */
  @NonNull
  public final ShapeableImageView ivLargeHead;

  @NonNull
  public final ImageView ivLiveQuit;

  @NonNull
  public final ImageView ivLiveShare;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ShapeableImageView ivSmallHead;

  /**
   * Layer is a ConstraintLayout helper that is itself a View, which is why it can be found by ID
   * like the other children; it must sit under the ConstraintLayout root.
   */
  @NonNull
  public final Layer layerInput;

  @NonNull
  public final RecyclerView rcvContent;

  /**
   * Declared as plain View, so whatever class the layout uses at this ID is accepted without risk
   * of a cast failure.
   */
  @NonNull
  public final View space;

  @NonNull
  public final ImageView switchVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaitTips;

  /**
   * Private so that only bind, after confirming each view is non-null, can create an instance;
   * arguments are stored as given.
   */
  private ActivityTranslateMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LastInputEditText editSend, @NonNull TextView elapsedTime,
      @NonNull FrameLayout fltLargeRender, @NonNull FrameLayout fltSmallRender,
      @NonNull ImageView imgDelete, @NonNull ImageView imgPhrase, @NonNull ImageView imgScale,
      @NonNull ImageView imgSend, @NonNull ImageView ivCallEdit,
      @NonNull ImageView ivCallHandsFree, @NonNull ImageView ivCallHangup,
      @NonNull ImageView ivCallMute, @NonNull ImageView ivCallReceive,
      @NonNull ImageView ivCallRefuse, @NonNull ImageView ivCallSwitchCamera,
      @NonNull ImageView ivCallSwitchTranslate, @NonNull ImageView ivCallZoom,
      @NonNull ShapeableImageView ivLargeHead, @NonNull ImageView ivLiveQuit,
      @NonNull ImageView ivLiveShare, @NonNull ImageView ivRefresh,
      @NonNull ShapeableImageView ivSmallHead, @NonNull Layer layerInput,
      @NonNull RecyclerView rcvContent, @NonNull View space, @NonNull ImageView switchVideo,
      @NonNull TextView tvTitle, @NonNull TextView tvWaitTips) {
    this.rootView = rootView;
    this.editSend = editSend;
    this.elapsedTime = elapsedTime;
    this.fltLargeRender = fltLargeRender;
    this.fltSmallRender = fltSmallRender;
    this.imgDelete = imgDelete;
    this.imgPhrase = imgPhrase;
    this.imgScale = imgScale;
    this.imgSend = imgSend;
    this.ivCallEdit = ivCallEdit;
    this.ivCallHandsFree = ivCallHandsFree;
    this.ivCallHangup = ivCallHangup;
    this.ivCallMute = ivCallMute;
    this.ivCallReceive = ivCallReceive;
    this.ivCallRefuse = ivCallRefuse;
    this.ivCallSwitchCamera = ivCallSwitchCamera;
    this.ivCallSwitchTranslate = ivCallSwitchTranslate;
    this.ivCallZoom = ivCallZoom;
    this.ivLargeHead = ivLargeHead;
    this.ivLiveQuit = ivLiveQuit;
    this.ivLiveShare = ivLiveShare;
    this.ivRefresh = ivRefresh;
    this.ivSmallHead = ivSmallHead;
    this.layerInput = layerInput;
    this.rcvContent = rcvContent;
    this.space = space;
    this.switchVideo = switchVideo;
    this.tvTitle = tvTitle;
    this.tvWaitTips = tvWaitTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from any container and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, not the parent; the parent
    // only shapes LayoutParams. Attaching by addView below keeps bind working on that same root
    // either way.
    View root = inflater.inflate(R.layout.activity_translate_meeting, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a parent must then be supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateMeetingBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that, after a break, the error below can name the
    // view that was missing.
    int id;
    // Each break leaves this block and skips the return, landing on the throw. Example: if
    // edit_send, elapsedTime and flt_large_render are found but flt_small_render is not, id equals
    // R.id.flt_small_render when the throw runs.
    missingId: {
      id = R.id.edit_send;
      // findChildViewById looks through the descendants of rootView and returns null if none
      // carries this ID; its generic result is cast to LastInputEditText on assignment, so a view
      // of another class here throws ClassCastException rather than taking the break.
      LastInputEditText editSend = ViewBindings.findChildViewById(rootView, id);
      if (editSend == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.flt_large_render;
      FrameLayout fltLargeRender = ViewBindings.findChildViewById(rootView, id);
      if (fltLargeRender == null) {
        break missingId;
      }

      id = R.id.flt_small_render;
      FrameLayout fltSmallRender = ViewBindings.findChildViewById(rootView, id);
      if (fltSmallRender == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_phrase;
      ImageView imgPhrase = ViewBindings.findChildViewById(rootView, id);
      if (imgPhrase == null) {
        break missingId;
      }

      id = R.id.img_scale;
      ImageView imgScale = ViewBindings.findChildViewById(rootView, id);
      if (imgScale == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.iv_call_edit;
      ImageView ivCallEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCallEdit == null) {
        break missingId;
      }

      id = R.id.iv_call_hands_free;
      ImageView ivCallHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHandsFree == null) {
        break missingId;
      }

      id = R.id.iv_call_hangup;
      ImageView ivCallHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHangup == null) {
        break missingId;
      }

      id = R.id.iv_call_mute;
      ImageView ivCallMute = ViewBindings.findChildViewById(rootView, id);
      if (ivCallMute == null) {
        break missingId;
      }

      id = R.id.iv_call_receive;
      ImageView ivCallReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivCallReceive == null) {
        break missingId;
      }

      id = R.id.iv_call_refuse;
      ImageView ivCallRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivCallRefuse == null) {
        break missingId;
      }

      id = R.id.iv_call_switch_camera;
      ImageView ivCallSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_call_switch_translate;
      ImageView ivCallSwitchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSwitchTranslate == null) {
        break missingId;
      }

      id = R.id.iv_call_zoom;
      ImageView ivCallZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCallZoom == null) {
        break missingId;
      }

      id = R.id.iv_large_head;
      ShapeableImageView ivLargeHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeHead == null) {
        break missingId;
      }

      id = R.id.iv_live_quit;
      ImageView ivLiveQuit = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveQuit == null) {
        break missingId;
      }

      id = R.id.iv_live_share;
      ImageView ivLiveShare = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveShare == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_small_head;
      ShapeableImageView ivSmallHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallHead == null) {
        break missingId;
      }

      id = R.id.layer_input;
      // A Layer placed elsewhere in the hierarchy would still be found, since the search covers
      // all descendants, not only direct children.
      Layer layerInput = ViewBindings.findChildViewById(rootView, id);
      if (layerInput == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switchVideo;
      ImageView switchVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait_tips;
      TextView tvWaitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTips == null) {
        break missingId;
      }

      // Runs only after all twenty-eight views were found; the cast happens here, so a root of
      // another class throws ClassCastException only when no view is missing.
      return new ActivityTranslateMeetingBinding((ConstraintLayout) rootView, editSend,
          elapsedTime, fltLargeRender, fltSmallRender, imgDelete, imgPhrase, imgScale, imgSend,
          ivCallEdit, ivCallHandsFree, ivCallHangup, ivCallMute, ivCallReceive, ivCallRefuse,
          ivCallSwitchCamera, ivCallSwitchTranslate, ivCallZoom, ivLargeHead, ivLiveQuit,
          ivLiveShare, ivRefresh, ivSmallHead, layerInput, rcvContent, space, switchVideo, tvTitle,
          tvWaitTips);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_title yields a message
    // ending in id/tv_title; an ID unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; no partially filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
