/*
 * Gives typed access to the activity_offline_listener layout: a ConstraintLayout Barrier, a plain
 * divider View, four ImageViews, a RecyclerView, a LastInputEditText and a TextView, all under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and give its root to bind. bind
 * looks up the nine children in a fixed order and throws naming the first one absent. The private
 * constructor stores the found views in final public fields.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.LastInputEditText;

public final class ActivityOfflineListenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the views it references. It is
   * still found by id and must be present like the rest.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadsetTag;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The declared type is LastInputEditText, so bind throws ClassCastException if the view under
   * tv_showResult is any other class.
   */
  @NonNull
  public final LastInputEditText tvShowResult;

  @NonNull
  public final TextView tvTitle;

  private ActivityOfflineListenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadsetTag, @NonNull ImageView ivSettings, @NonNull ImageView ivTips,
      @NonNull RecyclerView mRecyclerView, @NonNull LastInputEditText tvShowResult,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivHeadsetTag = ivHeadsetTag;
    this.ivSettings = ivSettings;
    this.ivTips = ivTips;
    this.mRecyclerView = mRecyclerView;
    this.tvShowResult = tvShowResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineListenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to produce params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_offline_listener, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineListenerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Nine lookups run in this order. If both divider and tv_title are missing, the error names
      // divider, because the block exits at the first null.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_showResult;
      // Like every lookup here, this searches only below rootView and casts the result to the
      // declared type.
      LastInputEditText tvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityOfflineListenerBinding((ConstraintLayout) rootView, barrier, divider,
          ivBack, ivHeadsetTag, ivSettings, ivTips, mRecyclerView, tvShowResult, tvTitle);
    }
    // Reached only via a break. id holds the failed view's id and is resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
