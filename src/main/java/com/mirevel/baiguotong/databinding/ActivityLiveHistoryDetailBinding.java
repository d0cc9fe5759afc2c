/*
 * Binds the activity_live_history_detail layout, exposing an ImageButton, a Layer, a RecyclerView,
 * a SeekBar and two TextViews under a ConstraintLayout root. Both inflate overloads build the view
 * tree and pass it to bind, which resolves all six ids in order and hands them to the private
 * constructor. An absent child stops binding with an exception naming its id.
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

public final class ActivityLiveHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibPlay;

  /**
   * layerBottom is a ConstraintLayout Layer helper. bind treats it as an ordinary child, so the
   * layout must declare it with id layer_bottom.
   */
  @NonNull
  public final Layer layerBottom;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  /**
   * tvDuration and tvProgress share a type, so their order here must match the call in bind, or
   * each field would point at the other view.
   */
  private ActivityLiveHistoryDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLiveHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attachment, when asked for,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveHistoryDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The checks run in the order ib_play, layer_bottom, mRcv, seek, tv_duration, tv_progress, and
    // the first absent one in this order is reported.
    missingId: {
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

      // This needs a ConstraintLayout root, and another root type throws ClassCastException here.
      return new ActivityLiveHistoryDetailBinding((ConstraintLayout) rootView, ibPlay, layerBottom,
          mRcv, seek, tvDuration, tvProgress);
    }
    // A layout lacking seek, for example, leaves id at R.id.seek, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
