/*
 * Binds the activity_modify_call layout to typed fields for 35 child views, among them ImageViews,
 * TextViews, two FrameLayouts, two Layers, a Guideline, a RecyclerView, a LastInputEditText and a
 * CallingView. Both inflate methods build the tree from R.layout.activity_modify_call and pass its
 * root to bind. bind looks up each child by id in a fixed order, stops at the first one missing,
 * and throws a NullPointerException that names it. The root must be a ConstraintLayout. It is cast
 * partway through bind and stored twice, as rootView for getRoot and as the public field root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.LastInputEditText;
import com.mirevel.baiguotong.modules.im.amin.CallingView;

/**
 * Every public field is final and assigned once in the constructor, so the views a binding holds
 * never change after bind returns.
 */
public final class ActivityModifyCallBinding implements ViewBinding {
  /**
   * Same instance as the public field root; both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ctivCallUserMg;

  @NonNull
  public final LastInputEditText editSend;

  @NonNull
  public final FrameLayout fltLargeRender;

  @NonNull
  public final FrameLayout fltSmallRender;

  /**
   * The Guideline and the two Layer fields are looked up like the other children and are required
   * just the same.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPhrase;

  @NonNull
  public final ImageView imgRefresh;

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

  @NonNull
  public final ImageView ivCallZoomVideo;

  @NonNull
  public final ShapeableImageView ivLargeHead;

  @NonNull
  public final ShapeableImageView ivSmallHead;

  @NonNull
  public final Layer layerInput;

  @NonNull
  public final Layer layerVideo;

  @NonNull
  public final RecyclerView rcvCallTxt;

  /**
   * Not found by id: bind fills it by casting rootView itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View space;

  @NonNull
  public final ImageView switchVideo;

  @NonNull
  public final TextView tvCallLanguage;

  @NonNull
  public final TextView tvCallLanguageTo;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallTint;

  @NonNull
  public final TextView tvCallUsername;

  @NonNull
  public final TextView tvCallVideoTxt;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final CallingView wvCall;

  /**
   * Private; only bind calls it, after every lookup, and it passes the same ConstraintLayout as
   * both rootView and root.
   */
  private ActivityModifyCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ctivCallUserMg, @NonNull LastInputEditText editSend,
      @NonNull FrameLayout fltLargeRender, @NonNull FrameLayout fltSmallRender,
      @NonNull Guideline glCenter, @NonNull ImageView imgDelete, @NonNull ImageView imgPhrase,
      @NonNull ImageView imgRefresh, @NonNull ImageView imgScale, @NonNull ImageView imgSend,
      @NonNull ImageView ivCallEdit, @NonNull ImageView ivCallHandsFree,
      @NonNull ImageView ivCallHangup, @NonNull ImageView ivCallMute,
      @NonNull ImageView ivCallReceive, @NonNull ImageView ivCallRefuse,
      @NonNull ImageView ivCallSwitchCamera, @NonNull ImageView ivCallSwitchTranslate,
      @NonNull ImageView ivCallZoom, @NonNull ImageView ivCallZoomVideo,
      @NonNull ShapeableImageView ivLargeHead, @NonNull ShapeableImageView ivSmallHead,
      @NonNull Layer layerInput, @NonNull Layer layerVideo, @NonNull RecyclerView rcvCallTxt,
      @NonNull ConstraintLayout root, @NonNull View space, @NonNull ImageView switchVideo,
      @NonNull TextView tvCallLanguage, @NonNull TextView tvCallLanguageTo,
      @NonNull TextView tvCallTime, @NonNull TextView tvCallTint, @NonNull TextView tvCallUsername,
      @NonNull TextView tvCallVideoTxt, @NonNull TextView tvMe, @NonNull CallingView wvCall) {
    this.rootView = rootView;
    this.ctivCallUserMg = ctivCallUserMg;
    this.editSend = editSend;
    this.fltLargeRender = fltLargeRender;
    this.fltSmallRender = fltSmallRender;
    this.glCenter = glCenter;
    this.imgDelete = imgDelete;
    this.imgPhrase = imgPhrase;
    this.imgRefresh = imgRefresh;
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
    this.ivCallZoomVideo = ivCallZoomVideo;
    this.ivLargeHead = ivLargeHead;
    this.ivSmallHead = ivSmallHead;
    this.layerInput = layerInput;
    this.layerVideo = layerVideo;
    this.rcvCallTxt = rcvCallTxt;
    this.root = root;
    this.space = space;
    this.switchVideo = switchVideo;
    this.tvCallLanguage = tvCallLanguage;
    this.tvCallLanguageTo = tvCallLanguageTo;
    this.tvCallTime = tvCallTime;
    this.tvCallTint = tvCallTint;
    this.tvCallUsername = tvCallUsername;
    this.tvCallVideoTxt = tvCallVideoTxt;
    this.tvMe = tvMe;
    this.wvCall = wvCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent;
    // attaching happens below by hand.
    View root = inflater.inflate(R.layout.activity_modify_call, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor call and jumps to the code after this block;
    // the return inside runs only when every lookup found its view.
    missingId: {
      id = R.id.ctiv_call_user_mg;
      // findChildViewById is typed by the variable it is assigned to, so a view found with this id
      // but of another class throws ClassCastException at this assignment instead of being
      // reported as missing.
      ShapeableImageView ctivCallUserMg = ViewBindings.findChildViewById(rootView, id);
      if (ctivCallUserMg == null) {
        break missingId;
      }

      id = R.id.edit_send;
      // The field type is LastInputEditText, so the view with id edit_send must be of that class
      // or a subclass for the assignment to pass.
      LastInputEditText editSend = ViewBindings.findChildViewById(rootView, id);
      if (editSend == null) {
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

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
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

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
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

      // The ten iv_call_ lookups follow the same order rule: when several are absent, the first in
      // this sequence is the one named.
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

      id = R.id.iv_call_zoom_video;
      ImageView ivCallZoomVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallZoomVideo == null) {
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

      id = R.id.layer_input;
      // Layer lookups work like view lookups, so a missing layer_input or layerVideo fails bind
      // the same way.
      Layer layerInput = ViewBindings.findChildViewById(rootView, id);
      if (layerInput == null) {
        break missingId;
      }

      id = R.id.layerVideo;
      Layer layerVideo = ViewBindings.findChildViewById(rootView, id);
      if (layerVideo == null) {
        break missingId;
      }

      id = R.id.rcv_call_txt;
      RecyclerView rcvCallTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcvCallTxt == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups: if rootView is not a ConstraintLayout,
      // ClassCastException is thrown here, before space and the views after it are checked, and it
      // takes precedence over any of them being missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.space;
      // Typed as plain View, so a view of any class with this id passes; only its absence fails.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tv_call_tint;
      TextView tvCallTint = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTint == null) {
        break missingId;
      }

      id = R.id.tv_call_username;
      TextView tvCallUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUsername == null) {
        break missingId;
      }

      id = R.id.tv_call_video_txt;
      TextView tvCallVideoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideoTxt == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.wv_call;
      // This is the last lookup; reaching the return below means all 35 views were found.
      CallingView wvCall = ViewBindings.findChildViewById(rootView, id);
      if (wvCall == null) {
        break missingId;
      }

      // Casts rootView a second time; it already passed the same cast above, so this one yields
      // the object stored in root.
      return new ActivityModifyCallBinding((ConstraintLayout) rootView, ctivCallUserMg, editSend,
          fltLargeRender, fltSmallRender, glCenter, imgDelete, imgPhrase, imgRefresh, imgScale,
          imgSend, ivCallEdit, ivCallHandsFree, ivCallHangup, ivCallMute, ivCallReceive,
          ivCallRefuse, ivCallSwitchCamera, ivCallSwitchTranslate, ivCallZoom, ivCallZoomVideo,
          ivLargeHead, ivSmallHead, layerInput, layerVideo, rcvCallTxt, root, space, switchVideo,
          tvCallLanguage, tvCallLanguageTo, tvCallTime, tvCallTint, tvCallUsername, tvCallVideoTxt,
          tvMe, wvCall);
    }
    // Example: if tv_me is the first absent view, id still holds R.id.tv_me, and the message reads
    // "Missing required view with ID: " followed by its name in the form package:id/tv_me.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is constructed, so a binding with only some of its fields filled
    // cannot escape bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
