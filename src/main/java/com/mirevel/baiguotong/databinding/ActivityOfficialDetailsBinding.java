/*
 * Wraps the activity_official_details layout, whose root is itself the only view exposed. bind
 * performs no child lookups: it checks for null, casts the root, and stores that same
 * ConstraintLayout as both rootView and mLinearLayout.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class ActivityOfficialDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout mLinearLayout;

  private ActivityOfficialDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mLinearLayout) {
    this.rootView = rootView;
    this.mLinearLayout = mLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_official_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialDetailsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null root would produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityOfficialDetailsBinding((ConstraintLayout) rootView,
        (ConstraintLayout) rootView);
  }
}
