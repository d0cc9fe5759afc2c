/*
 * Binds the activity_asr_listener layout to typed fields for eight views under a ConstraintLayout
 * root, including a constraint Barrier and a Space named divider alongside the images, list and
 * title. The two inflate overloads build the tree and pass it to bind. bind resolves all eight in
 * a fixed order and throws on the first one absent, before the private constructor ever runs.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * ASR监听页面
 */
public final class ActivityAsrListenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper that positions other views. It is still a View, so it is looked
   * up and required like the rest.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as android.widget.Space, which takes up room but draws nothing.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadsetTag;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvTitle;

  private ActivityAsrListenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Space divider, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadsetTag, @NonNull ImageView ivSettings,
      @NonNull ImageView ivTips, @NonNull RecyclerView rcv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivHeadsetTag = ivHeadsetTag;
    this.ivSettings = ivSettings;
    this.ivTips = ivTips;
    this.rcv = rcv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsrListenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsrListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs for its
    // cast. With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_asr_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsrListenerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow field order, barrier first and tv_title last, and id is reassigned before
    // each one. So if ivTips and rcv were both absent, the exception names ivTips.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeadsetTag;
      ImageView ivHeadsetTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadsetTag == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all eight views resolve, and the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityAsrListenerBinding((ConstraintLayout) rootView, barrier, divider, ivBack,
          ivHeadsetTag, ivSettings, ivTips, rcv, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
