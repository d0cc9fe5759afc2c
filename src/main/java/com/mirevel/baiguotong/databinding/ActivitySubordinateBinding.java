/*
 * Binds the activity_subordinate layout to typed references. inflate builds the view tree from the
 * layout resource and passes its root to bind, which looks up the one required RecyclerView and
 * wraps it with the root in an immutable holder. A missing child makes bind throw rather than
 * return a partial binding.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivitySubordinateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSubordinate;

  private ActivitySubordinateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvSubordinate) {
    this.rootView = rootView;
    this.rcvSubordinate = rcvSubordinate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive matching layout params, while attaching
    // is done by hand below. As a result, attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_subordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubordinateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.rcv_subordinate;
      RecyclerView rcvSubordinate = ViewBindings.findChildViewById(rootView, id);
      if (rcvSubordinate == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; a root of any other
      // class throws ClassCastException here.
      return new ActivitySubordinateBinding((ConstraintLayout) rootView, rcvSubordinate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
