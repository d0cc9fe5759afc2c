/*
 * Wraps the activity_yd_capture layout so callers get its ten required child views as typed,
 * non-null fields instead of repeated findViewById calls. Callers either pass an already-inflated
 * root straight to bind, or use an inflate overload, which inflates the layout and then calls
 * bind. bind checks the ids in a fixed order and either builds the binding or throws naming the
 * first id it could not find, so a returned instance never holds a null field.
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

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.SpeakButton;

public final class ActivityYdCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SpeakButton sb;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLiveNum;

  private ActivityYdCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView elapsedTime, @NonNull ImageView ivBack, @NonNull ImageView ivBottom,
      @NonNull ImageView ivRight, @NonNull RecyclerView rcv, @NonNull SpeakButton sb,
      @NonNull TextView tvFontSize, @NonNull TextView tvLiveStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleLiveNum) {
    this.rootView = rootView;
    this.elapsedTime = elapsedTime;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivRight = ivRight;
    this.rcv = rcv;
    this.sb = sb;
    this.tvFontSize = tvFontSize;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTitle = tvTitle;
    this.tvTitleLiveNum = tvTitleLiveNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYdCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so parent only supplies layout params for the
    // root; attaching is done by addView below, which throws NullPointerException if the flag is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_yd_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYdCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the throw below, with id still holding the
    // failing view's id; a binding is built only when every lookup succeeds.
    missingId: {
      id = R.id.elapsedTime;
      // findChildViewById searches the root's descendants, not the root itself; the typed
      // assignment casts, so a view with this id but another type throws ClassCastException
      // instead of taking the missing-view path.
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_Bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.sb;
      SpeakButton sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_live_num;
      TextView tvTitleLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiveNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all ten lookups have succeeded.
      return new ActivityYdCaptureBinding((ConstraintLayout) rootView, elapsedTime, ivBack,
          ivBottom, ivRight, rcv, sb, tvFontSize, tvLiveStatus, tvTitle, tvTitleLiveNum);
    }
    // Example: if iv_right is absent, the first three lookups pass, id is left at R.id.iv_right,
    // and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
