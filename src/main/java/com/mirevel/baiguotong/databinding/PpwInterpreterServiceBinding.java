/*
 * Binds the ppw_interpreter_service layout, keeping references to a Button, a nested
 * ConstraintLayout and a RecyclerView under a ConstraintLayout root. Each inflate overload
 * inflates the layout, adds it to a parent only when asked, then calls bind. bind resolves the
 * three children in a fixed order and returns a new instance only when all are found. Otherwise it
 * throws a NullPointerException with the first missing ID's resource name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwInterpreterServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  /**
   * This ConstraintLayout field is a child found by ID, distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout csl;

  /**
   * The RecyclerView is only referenced here; any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  private PpwInterpreterServiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ConstraintLayout csl, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.btn = btn;
    this.csl = csl;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwInterpreterServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwInterpreterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppw_interpreter_service, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwInterpreterServiceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first null, with id holding that view's ID: if csl is
    // absent, id is R.id.csl and mRecyclerView is never searched.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.csl;
      ConstraintLayout csl = ViewBindings.findChildViewById(rootView, id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Both the root and csl must be ConstraintLayouts; a root of another type fails this cast
      // with ClassCastException.
      return new PpwInterpreterServiceBinding((ConstraintLayout) rootView, btn, csl, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
