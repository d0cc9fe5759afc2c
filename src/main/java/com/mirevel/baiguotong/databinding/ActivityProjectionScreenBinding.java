/*
 * Gives typed access to the projection screen layout: a ConstraintLayout root and one required
 * SurfaceView. Both inflate overloads end in bind. bind finds the SurfaceView by ID or throws
 * NullPointerException with the resource name of the missing ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityProjectionScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SurfaceView surfaceView;

  private ActivityProjectionScreenBinding(ConstraintLayout rootView, SurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so a true value with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_projection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectionScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.surfaceView;
      // The result is cast to SurfaceView, so another view type under this ID throws
      // ClassCastException rather than breaking out.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ActivityProjectionScreenBinding((ConstraintLayout) rootView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
