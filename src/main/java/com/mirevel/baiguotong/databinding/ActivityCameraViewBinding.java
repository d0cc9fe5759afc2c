/*
 * Wraps the camera-view layout, a ConstraintLayout root holding one JCameraView from the camera
 * library. inflate builds R.layout.activity_camera_view, and bind looks up that single view. If it
 * is absent, bind throws a NullPointerException carrying its resource name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cjt2325.cameralibrary.JCameraView;
import com.mirevel.baiguotong.R;

public final class ActivityCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JCameraView jCameraView;

  private ActivityCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull JCameraView jCameraView) {
    this.rootView = rootView;
    this.jCameraView = jCameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the layout root;
    // attachment happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // With only one lookup, a failure here always reports the jCameraView id.
    missingId: {
      id = R.id.jCameraView;
      JCameraView jCameraView = ViewBindings.findChildViewById(rootView, id);
      if (jCameraView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new ActivityCameraViewBinding((ConstraintLayout) rootView, jCameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
