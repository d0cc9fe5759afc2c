/*
 * Binds the call record detail layout. Its children are a play ImageButton, a Layer, a
 * RecyclerView, a SeekBar, and two text views from tv_duration and tv_progress. inflate builds
 * R.layout.layout_call_record_detail and passes it to bind. bind looks up the six children under
 * the root and returns a binding whose fields are all non-null. If a child is absent, it throws
 * with the name of the first missing id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class LayoutCallRecordDetailBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to ConstraintLayout only after all six lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final Layer layerBottom;

  /**
   * mRcv keeps the id's own spelling, R.id.mRcv, rather than a snake-case id.
   */
  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  private LayoutCallRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibPlay, @NonNull Layer layerBottom, @NonNull RecyclerView mRcv,
      @NonNull SeekBar seek, @NonNull TextView tvDuration, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ibPlay = ibPlay;
    this.layerBottom = layerBottom;
    this.mRcv = mRcv;
    this.seek = seek;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Adding the view to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_call_record_detail, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallRecordDetailBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is updated before each lookup so that the code after the block can name the failed one.
      // For example, a missing seek leaves id at R.id.seek.
      id = R.id.ib_play;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      Layer layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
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

      // The root cast comes last here, so a missing child is reported before a root of the wrong
      // type.
      return new LayoutCallRecordDetailBinding((ConstraintLayout) rootView, ibPlay, layerBottom,
          mRcv, seek, tvDuration, tvProgress);
    }
    // Only a break reaches this point. getResourceName throws Resources.NotFoundException if the
    // id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
