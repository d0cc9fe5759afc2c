/*
 * Holds typed references to the views of the layout_audio_content layout, whose root is a
 * RelativeLayout. Its ten child views are a ConstraintLayout, two plain dividers, two ImageViews,
 * a ProgressBar and four TextViews. Callers use inflate to build the layout and optionally attach
 * it to a parent, or call bind on an existing root. bind resolves all ten children by ID in
 * declaration order and throws on the first one missing, so a constructed binding never holds a
 * null field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class LayoutAudioContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  /**
   * Typed as plain View, so the layout may use any widget class for this ID without breaking the
   * lookup.
   */
  @NonNull
  public final View divider00;

  @NonNull
  public final View divider11;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed as ProgressBar, so the view with ID pb must be a ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvAudioContent;

  @NonNull
  public final TextView tvAudioTranslation;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private; bind is the only caller, after each lookup has returned a non-null view.
   */
  private LayoutAudioContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull View divider00, @NonNull View divider11,
      @NonNull ImageView ivCollapse, @NonNull ImageView ivPlay, @NonNull ProgressBar pb,
      @NonNull TextView tvAudioContent, @NonNull TextView tvAudioTranslation,
      @NonNull TextView tvDuration, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.divider00 = divider00;
    this.divider11 = divider11;
    this.ivCollapse = ivCollapse;
    this.ivPlay = ivPlay;
    this.pb = pb;
    this.tvAudioContent = tvAudioContent;
    this.tvAudioTranslation = tvAudioTranslation;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and sized without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the layout root, not the parent LayoutInflater would return on
    // attach, is what bind receives.
    View root = inflater.inflate(R.layout.layout_audio_content, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and the first failure wins. If both
    // iv_play and tv_duration are missing, id is left at R.id.iv_play and only that name is
    // reported.
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.divider00;
      View divider00 = ViewBindings.findChildViewById(rootView, id);
      if (divider00 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.iv_collapse;
      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb;
      // The found view is assigned to a ProgressBar variable, so a view of an unrelated class
      // under this ID fails with ClassCastException rather than the missing-view message.
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_audio_content;
      TextView tvAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioContent == null) {
        break missingId;
      }

      id = R.id.tv_audio_translation;
      TextView tvAudioTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTranslation == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutAudioContentBinding((RelativeLayout) rootView, clLeft, divider00, divider11,
          ivCollapse, ivPlay, pb, tvAudioContent, tvAudioTranslation, tvDuration, tvProgress);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
