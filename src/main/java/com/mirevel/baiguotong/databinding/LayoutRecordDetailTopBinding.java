/*
 * Wraps the layout_record_detail_top layout, which has a ConstraintLayout root and no referenced
 * children. inflate creates the view, attaches it to the parent only on request, and passes it to
 * bind, which checks and casts it.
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

public final class LayoutRecordDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutRecordDetailTopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply to the root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_record_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordDetailTopBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRecordDetailTopBinding((ConstraintLayout) rootView);
  }
}
