/*
 * Holds typed references to the rebate ratio screen: four TextViews and three plain Views under a
 * ConstraintLayout root. inflate turns R.layout.activity_rebate_ratio into a view tree and calls
 * bind. bind finds each child by ID in a fixed order and either builds the binding with all seven
 * or throws on the first one absent. The fields are final and set only in the private constructor.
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

public final class ActivityRebateRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAr;

  @NonNull
  public final TextView tvHeadphones;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private so that bind is the only way in, which guarantees every view passed here was found
   * non-null.
   */
  private ActivityRebateRatioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAr,
      @NonNull TextView tvHeadphones, @NonNull TextView tvMeal, @NonNull TextView tvPoints,
      @NonNull View vLine, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.tvAr = tvAr;
    this.tvHeadphones = tvHeadphones;
    this.tvMeal = tvMeal;
    this.tvPoints = tvPoints;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebateRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build LayoutParams for,
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebateRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rebate_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebateRatioBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried. For
    // example, if tvAr and tvHeadphones are found but tvMeal is not, the code below reports tvMeal
    // and never checks tvPoints or the three line views.
    missingId: {
      id = R.id.tvAr;
      TextView tvAr = ViewBindings.findChildViewById(rootView, id);
      if (tvAr == null) {
        break missingId;
      }

      id = R.id.tvHeadphones;
      TextView tvHeadphones = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadphones == null) {
        break missingId;
      }

      id = R.id.tvMeal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new ActivityRebateRatioBinding((ConstraintLayout) rootView, tvAr, tvHeadphones,
          tvMeal, tvPoints, vLine, vLine1, vLine2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
