/*
 * Binds the activity_line layout, resolving three required children under a ConstraintLayout root:
 * the plain View d0 and the TextViews tv1 and tv2. inflate builds the tree, and bind checks each
 * id in turn before constructing the binding.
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

public final class ActivityLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View d0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ActivityLineBinding(@NonNull ConstraintLayout rootView, @NonNull View d0,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.d0 = d0;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // d0 is requested as a plain View, so any widget carrying that id passes this check.
      id = R.id.d0;
      View d0 = ViewBindings.findChildViewById(rootView, id);
      if (d0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      // tv1 and tv2 must resolve to TextView or a subclass; any other type makes this assignment
      // throw ClassCastException.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root, and other root types fail at this cast.
      return new ActivityLineBinding((ConstraintLayout) rootView, d0, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
