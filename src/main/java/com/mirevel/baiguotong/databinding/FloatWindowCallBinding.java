/*
 * Wraps the float_window_call layout: a ConstraintLayout root holding a call-window
 * ConstraintLayout and a time TextView. inflate inflates detached, adds the view to the parent
 * only on request, and then calls bind. bind looks up each required child by id and throws when
 * any is absent.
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

public final class FloatWindowCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csltCallWindow;

  @NonNull
  public final TextView tvFloatTime;

  private FloatWindowCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csltCallWindow, @NonNull TextView tvFloatTime) {
    this.rootView = rootView;
    this.csltCallWindow = csltCallWindow;
    this.tvFloatTime = tvFloatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches, so attaching is done by hand. A null parent with attachToParent
    // true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.float_window_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowCallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A break leaves that id behind for the error
    // message below.
    missingId: {
      id = R.id.cslt_call_window;
      // Looked up first, so if both children are absent, the exception names cslt_call_window.
      ConstraintLayout csltCallWindow = ViewBindings.findChildViewById(rootView, id);
      if (csltCallWindow == null) {
        break missingId;
      }

      id = R.id.tv_float_time;
      TextView tvFloatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is of
      // another type.
      return new FloatWindowCallBinding((ConstraintLayout) rootView, csltCallWindow, tvFloatTime);
    }
    // The id left by the failed lookup becomes a resource name, and that name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
