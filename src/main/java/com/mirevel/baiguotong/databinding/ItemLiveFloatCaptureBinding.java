/*
 * Binds the floating capture item, which exposes two text views, tv_source and tv_target, under a
 * ConstraintLayout root. inflate builds the view and passes it to bind. bind finds tv_source and
 * then tv_target, and throws naming whichever is missing first.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemLiveFloatCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTarget;

  private ItemLiveFloatCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSource, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.tvSource = tvSource;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFloatCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the item is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveFloatCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item root. A true flag adds it manually and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_live_float_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveFloatCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are absent, the message names tv_source, because it is checked first.
    missingId: {
      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemLiveFloatCaptureBinding((ConstraintLayout) rootView, tvSource, tvTarget);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
