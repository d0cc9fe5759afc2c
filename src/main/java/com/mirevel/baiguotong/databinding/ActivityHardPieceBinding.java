/*
 * Binds the hard piece layout, whose root is itself the only bound view: bind checks the root for
 * null, casts it to FrameLayout and stores that one object as both rootView and hardPiece. No
 * child lookup runs, so bind never reports a missing ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class ActivityHardPieceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, so getRoot() and hardPiece can be used interchangeably.
   */
  @NonNull
  public final FrameLayout hardPiece;

  private ActivityHardPieceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout hardPiece) {
    this.rootView = rootView;
    this.hardPiece = hardPiece;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hard_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardPieceBinding bind(@NonNull View rootView) {
    // Explicit check because casting null succeeds, and with no lookups nothing else would stop a
    // binding from being built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout hardPiece = (FrameLayout) rootView;

    return new ActivityHardPieceBinding((FrameLayout) rootView, hardPiece);
  }
}
