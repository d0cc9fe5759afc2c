/*
 * Binds the activity_menu_details layout, whose root must be a ConstraintLayout, to two typed
 * child views. inflate builds the tree and hands its root to bind. bind looks up img_enlarge and
 * then menu_details. The first one missing is named in a NullPointerException, and no binding is
 * made.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityMenuDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEnlarge;

  @NonNull
  public final TextView menuDetails;

  private ActivityMenuDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEnlarge, @NonNull TextView menuDetails) {
    this.rootView = rootView;
    this.imgEnlarge = imgEnlarge;
    this.menuDetails = menuDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind gets the inflated root and not the parent; the
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the constructor call, so no binding is built when either view is missing.
    missingId: {
      id = R.id.img_enlarge;
      ImageView imgEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (imgEnlarge == null) {
        break missingId;
      }

      id = R.id.menu_details;
      TextView menuDetails = ViewBindings.findChildViewById(rootView, id);
      if (menuDetails == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a wrong root type surfaces as
      // ClassCastException.
      return new ActivityMenuDetailsBinding((ConstraintLayout) rootView, imgEnlarge, menuDetails);
    }
    // If only menu_details is absent, id still equals R.id.menu_details here, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
