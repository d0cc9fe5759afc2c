/*
 * Holds the ConstraintLayout root of the empty_discount layout and binds no children. inflate
 * builds the tree, attaches it to parent only on request, and delegates to bind, which validates
 * and casts the root.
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

public final class EmptyDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyDiscountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps inflate's return value equal to the layout root. Attaching
    // then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDiscountBinding bind(@NonNull View rootView) {
    // The check rejects null before the cast, because casting null does not throw. A root that is
    // not a ConstraintLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyDiscountBinding((ConstraintLayout) rootView);
  }
}
