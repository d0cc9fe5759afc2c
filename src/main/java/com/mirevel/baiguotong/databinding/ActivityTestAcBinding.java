/*
 * Binds the activity_test_ac layout, whose root is the only view exposed. inflate builds the tree
 * without attaching it, optionally adds it to the parent, and hands the root to bind, which wraps
 * it in a new instance.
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

public final class ActivityTestAcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTestAcBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_ac, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAcBinding bind(@NonNull View rootView) {
    // No child lookups happen, so this explicit null check and the ConstraintLayout cast below are
    // the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTestAcBinding((ConstraintLayout) rootView);
  }
}
