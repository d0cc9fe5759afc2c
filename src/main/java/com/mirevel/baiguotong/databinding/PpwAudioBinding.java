/*
 * Wraps the ppw_audio layout, a ConstraintLayout that holds an AudioView, two ImageViews, a
 * LinearLayout, a ProgressBar and two TextViews. Both inflate overloads create the layout and hand
 * the root to bind. bind resolves the seven ids one at a time inside a labeled block. The first
 * failed lookup ends the block and is reported by resource name. Otherwise all seven views go into
 * a binding whose fields never change afterwards.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.moment.ui.custom.AudioView;

public final class PpwAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  private PpwAudioBinding(@NonNull ConstraintLayout rootView, @NonNull AudioView audioView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSend, @NonNull LinearLayout llMain,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.ivDelete = ivDelete;
    this.ivSend = ivSend;
    this.llMain = llMain;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied to the root without attaching it. The addView below
    // runs only when attachToParent is true and fails if parent is null.
    View root = inflater.inflate(R.layout.ppw_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result is cast to the project's AudioView class. A plain view with this id would throw
      // a ClassCastException instead of reaching the missing-id error.
      id = R.id.audio_view;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // A LinearLayout is looked up by id like the leaf views, so it has to carry ll_main in the
      // layout or binding fails at this step.
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // All seven lookups have succeeded here. The root must be a ConstraintLayout, or the cast
      // throws a ClassCastException.
      return new PpwAudioBinding((ConstraintLayout) rootView, audioView, ivDelete, ivSend, llMain,
          progressBar, tvProgress, tvState);
    }
    // id still holds the last id assigned before the break. For example, if only tv_state is
    // missing, the message names tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
