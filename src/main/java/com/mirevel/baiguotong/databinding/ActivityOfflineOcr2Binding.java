/*
 * Wraps the activity_offline_ocr2 layout without exposing any child view. bind only checks the
 * root for null and casts it, so an instance holds just the ConstraintLayout root returned by
 * getRoot.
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

public final class ActivityOfflineOcr2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOfflineOcr2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineOcr2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOcr2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_offline_ocr2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineOcr2Binding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null root would yield a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityOfflineOcr2Binding((ConstraintLayout) rootView);
  }
}
