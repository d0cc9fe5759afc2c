/*
 * Wraps the layout R.layout.activity_record_ardetail, a ConstraintLayout root with ten required
 * children: an ImageButton, an ImageView, a Layer, a RecyclerView, a SeekBar and five TextViews.
 * inflate builds the tree and calls bind. bind resolves the ten IDs in a fixed order and
 * constructs the binding only if every one is found. The root and all ten references are final and
 * set once; the root is reached through getRoot and the children through public fields.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ActivityRecordArdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageView ivBack;

  /**
   * Layer is a ConstraintLayout helper; bind looks it up like any other child, so the layout must
   * give it the ID layer_bottom.
   */
  @NonNull
  public final Layer layerBottom;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and every argument has already been null-checked there.
   */
  private ActivityRecordArdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibPlay, @NonNull ImageView ivBack, @NonNull Layer layerBottom,
      @NonNull RecyclerView mRcv, @NonNull SeekBar seek, @NonNull TextView tvDown,
      @NonNull TextView tvDuration, @NonNull TextView tvEdit, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibPlay = ibPlay;
    this.ivBack = ivBack;
    this.layerBottom = layerBottom;
    this.mRcv = mRcv;
    this.seek = seek;
    this.tvDown = tvDown;
    this.tvDuration = tvDuration;
    this.tvEdit = tvEdit;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordArdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordArdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind then casts.
    // Attaching is done afterwards only when asked, and in that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_ardetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordArdetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing ID is reported.
    int id;
    // Lookups stop at the first absence. For example, if seek is missing, ib_play through mRcv
    // have been found, id holds R.id.seek, and tvDown onward are never searched.
    missingId: {
      id = R.id.ib_play;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvDown;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every field of the new binding is
      // non-null.
      return new ActivityRecordArdetailBinding((ConstraintLayout) rootView, ibPlay, ivBack,
          layerBottom, mRcv, seek, tvDown, tvDuration, tvEdit, tvProgress, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // view ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
