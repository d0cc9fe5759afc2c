/*
 * Inflates the activity_interpreter_call layout and gathers sixteen of its views into typed final
 * fields, so callers never look them up by id. Either inflate overload leads to bind, which
 * searches the tree for each required id in a fixed order. Only when every id is found does bind
 * pass the views to the private constructor. A missing id stops the search at once and throws a
 * NullPointerException naming that id, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

/**
 * Each field is assigned once in the constructor, and no field is ever null because bind refuses
 * to build the object otherwise.
 */
public final class ActivityInterpreterCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fltLargeRender;

  @NonNull
  public final FrameLayout fltSmallRender;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView ivCallHandsFree;

  @NonNull
  public final ImageView ivCallHangup;

  @NonNull
  public final ImageView ivCallMute;

  @NonNull
  public final ImageView ivCallSwitchCamera;

  @NonNull
  public final ImageView ivCallZoom;

  @NonNull
  public final ShapeableImageView ivLargeHead;

  @NonNull
  public final ShapeableImageView ivSmallHead;

  @NonNull
  public final RecyclerView rcvCallTxt;

  @NonNull
  public final ImageView switchVideo;

  @NonNull
  public final TextView tvCallLanguage;

  @NonNull
  public final TextView tvCallLanguageTo;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvMe;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private ActivityInterpreterCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fltLargeRender, @NonNull FrameLayout fltSmallRender,
      @NonNull Guideline glCenter, @NonNull ImageView ivCallHandsFree,
      @NonNull ImageView ivCallHangup, @NonNull ImageView ivCallMute,
      @NonNull ImageView ivCallSwitchCamera, @NonNull ImageView ivCallZoom,
      @NonNull ShapeableImageView ivLargeHead, @NonNull ShapeableImageView ivSmallHead,
      @NonNull RecyclerView rcvCallTxt, @NonNull ImageView switchVideo,
      @NonNull TextView tvCallLanguage, @NonNull TextView tvCallLanguageTo,
      @NonNull TextView tvCallTime, @NonNull TextView tvMe) {
    this.rootView = rootView;
    this.fltLargeRender = fltLargeRender;
    this.fltSmallRender = fltSmallRender;
    this.glCenter = glCenter;
    this.ivCallHandsFree = ivCallHandsFree;
    this.ivCallHangup = ivCallHangup;
    this.ivCallMute = ivCallMute;
    this.ivCallSwitchCamera = ivCallSwitchCamera;
    this.ivCallZoom = ivCallZoom;
    this.ivLargeHead = ivLargeHead;
    this.ivSmallHead = ivSmallHead;
    this.rcvCallTxt = rcvCallTxt;
    this.switchVideo = switchVideo;
    this.tvCallLanguage = tvCallLanguage;
    this.tvCallLanguageTo = tvCallLanguageTo;
    this.tvCallTime = tvCallTime;
    this.tvMe = tvMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored view object itself, so changes made through it affect the displayed
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityInterpreterCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityInterpreterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view. The explicit addView below does the attaching, so bind always
    // receives the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.activity_interpreter_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityInterpreterCallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after an early break it still holds the id
      // that failed.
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

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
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

      id = R.id.iv_call_switch_camera;
      ImageView ivCallSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSwitchCamera == null) {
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

      id = R.id.iv_small_head;
      ShapeableImageView ivSmallHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallHead == null) {
        break missingId;
      }

      id = R.id.rcv_call_txt;
      RecyclerView rcvCallTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcvCallTxt == null) {
        break missingId;
      }

      id = R.id.switchVideo;
      ImageView switchVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchVideo == null) {
        break missingId;
      }

      id = R.id.tv_call_language;
      TextView tvCallLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLanguage == null) {
        break missingId;
      }

      id = R.id.tv_call_language_to;
      TextView tvCallLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. Several arguments share a type, so a
      // swapped order would still compile; the order must match the constructor's parameters.
      return new ActivityInterpreterCallBinding((ConstraintLayout) rootView, fltLargeRender,
          fltSmallRender, glCenter, ivCallHandsFree, ivCallHangup, ivCallMute, ivCallSwitchCamera,
          ivCallZoom, ivLargeHead, ivSmallHead, rcvCallTxt, switchVideo, tvCallLanguage,
          tvCallLanguageTo, tvCallTime, tvMe);
    }
    // For example, if tv_me is absent, id still holds R.id.tv_me and the message ends with its
    // full name in package:id/tv_me form. Only the first missing id in lookup order is reported,
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
