/*
 * Wraps the activity_file_help layout, whose binding holds only its ConstraintLayout root and no
 * child views. inflate builds the tree and passes it to bind. bind only checks the root and casts
 * it, because there are no ids to look up.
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

public final class ActivityFileHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFileHelpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. It is attached below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileHelpBinding bind(@NonNull View rootView) {
    // Without children to resolve, this explicit check is the one guard against a null root, and
    // the exception message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
    return new ActivityFileHelpBinding((ConstraintLayout) rootView);
  }
}
