/*
 * Binds the hard message layout: a ConstraintLayout root holding one required RecyclerView, mRcv.
 * Both inflate overloads lead into bind, which finds mRcv by ID and builds the binding, or raises
 * NullPointerException carrying the resource name of mRcv.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityHardMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRcv;

  private ActivityHardMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRcv) {
    this.rootView = rootView;
    this.mRcv = mRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment; the caller places
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hard_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // With a single lookup, the ID reported after a break can only be mRcv.
    missingId: {
      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      return new ActivityHardMessageBinding((ConstraintLayout) rootView, mRcv);
    }
    // Binding fails here instead of returning null, so a caller gets either a complete binding or
    // an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
