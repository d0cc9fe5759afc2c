/*
 * Holds the ConstraintLayout root of the empty_discount_pm layout and binds no children. inflate
 * creates that root and hands it to bind, whose only work is the null check and the cast.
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

public final class EmptyDiscountPmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyDiscountPmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDiscountPmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDiscountPmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for LayoutParams but never attaches. addView below does that,
    // so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.empty_discount_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDiscountPmBinding bind(@NonNull View rootView) {
    // Catches a null root explicitly, since the cast below would let null through and yield a
    // binding with no root view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyDiscountPmBinding((ConstraintLayout) rootView);
  }
}
