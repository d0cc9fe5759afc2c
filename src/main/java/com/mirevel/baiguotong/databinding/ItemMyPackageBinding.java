/*
 * Holds typed references to the four text views of the item_my_package layout, which sit under a
 * ConstraintLayout root. Both inflate overloads load the layout and hand its root to bind. Bind
 * looks up each required child by id and builds the holder only if all four are found. Callers may
 * also call bind directly on a view inflated elsewhere. The fields are final, so one instance
 * stays tied to the view tree it was built from.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemMyPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is a child found under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEffectiveState;

  @NonNull
  public final TextView tvEffectiveTime;

  private ItemMyPackageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvDuration, @NonNull TextView tvEffectiveState,
      @NonNull TextView tvEffectiveTime) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvDuration = tvDuration;
    this.tvEffectiveState = tvEffectiveState;
    this.tvEffectiveTime = tvEffectiveTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below still lets parent supply layout params while
    // the caller decides on attachment; attachToParent true needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_my_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPackageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    // Lookups run in field order, so the first absent view is the one reported: with tv and
    // tvDuration present but tvEffectiveState absent, id holds R.id.tvEffectiveState when the
    // block is left, and the message names that id.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEffectiveState;
      TextView tvEffectiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveState == null) {
        break missingId;
      }

      id = R.id.tvEffectiveTime;
      TextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ItemMyPackageBinding((ConstraintLayout) rootView, tv, tvDuration,
          tvEffectiveState, tvEffectiveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
