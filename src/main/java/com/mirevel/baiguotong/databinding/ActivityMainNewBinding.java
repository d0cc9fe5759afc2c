/*
 * Binds the activity_main_new layout, keeping its ConstraintLayout root and the one child
 * LinearLayout that layout must contain. inflate creates the tree, and bind either finds
 * m_linear_layout or throws naming it.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed as a field; other children of the root, if any, are reachable only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout mLinearLayout;

  private ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mLinearLayout) {
    this.rootView = rootView;
    this.mLinearLayout = mLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only ever report m_linear_layout.
      id = R.id.m_linear_layout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, mLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
