/*
 * Wraps the select_text_full_screen_windows layout, which exposes no child views, only its
 * ConstraintLayout top view through getRoot. inflate builds the tree and bind wraps it.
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

public final class SelectTextFullScreenWindowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SelectTextFullScreenWindowsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTextFullScreenWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTextFullScreenWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_text_full_screen_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTextFullScreenWindowsBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message rootView instead of failing
    // later. No child lookups follow, because the layout exposes no IDs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
    // ClassCastException is thrown.
    return new SelectTextFullScreenWindowsBinding((ConstraintLayout) rootView);
  }
}
