/*
 * Wraps the ConstraintLayout root of R.layout.activity_offline_ocr so callers can reach it through
 * the ViewBinding interface. The layout exposes no child views, so the instance holds only that
 * root. Callers either inflate the layout, which then binds the new root, or bind a root they
 * already have.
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

public final class ActivityOfflineOcrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOfflineOcrBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches the view, while parent still
    // supplies layout params. Attaching happens only below, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_offline_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineOcrBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOfflineOcrBinding((ConstraintLayout) rootView);
  }
}
