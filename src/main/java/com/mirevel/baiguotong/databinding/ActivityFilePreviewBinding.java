/*
 * Wraps the activity_file_preview layout, exposing only its ConstraintLayout root through getRoot.
 * Both inflate overloads create the view and hand it to bind. bind validates and casts the root,
 * since there are no child views to look up.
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

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFilePreviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added to it afterwards, and only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // The only validation in bind, since no child lookups follow. A null root fails here with the
    // argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root view is any type other than
    // ConstraintLayout.
    return new ActivityFilePreviewBinding((ConstraintLayout) rootView);
  }
}
