/*
 * Wraps the activity_glass layout root and two required TextViews. inflate passes the root to
 * bind, which looks up btn_pair, then tv_tips1. bind builds the binding only if both are found,
 * and otherwise throws NullPointerException naming the first absent id.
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

public final class ActivityGlassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPair;

  @NonNull
  public final TextView tvTips1;

  private ActivityGlassBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPair,
      @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.btnPair = btnPair;
    this.tvTips1 = tvTips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; adding to parent happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_glass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_pair;
      TextView btnPair = ViewBindings.findChildViewById(rootView, id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when both children exist.
      return new ActivityGlassBinding((ConstraintLayout) rootView, btnPair, tvTips1);
    }
    // If btn_pair is present but tv_tips1 is not, id is R.id.tv_tips1 at the break, so the message
    // names tv_tips1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
