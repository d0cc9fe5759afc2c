/*
 * Maps the activity_plan_balance_explain layout to six TextView fields under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind fetches the views in the order tv_content,
 * tv_remaining_duration, tv_remaining_points, tv_remaining_prompt, tv_remaining_time,
 * tv_title_explain and stops at the first absent one. Only a complete set reaches the private
 * constructor, so no field of a returned binding is null.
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

public final class ActivityPlanBalanceExplainBinding implements ViewBinding {
  /**
   * rootView stays private and is reached through getRoot, the method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRemainingDuration;

  @NonNull
  public final TextView tvRemainingPoints;

  @NonNull
  public final TextView tvRemainingPrompt;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTitleExplain;

  /**
   * The constructor is private and called only from bind, so bind's null checks always run before
   * any instance exists.
   */
  private ActivityPlanBalanceExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvRemainingDuration,
      @NonNull TextView tvRemainingPoints, @NonNull TextView tvRemainingPrompt,
      @NonNull TextView tvRemainingTime, @NonNull TextView tvTitleExplain) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvRemainingPoints = tvRemainingPoints;
    this.tvRemainingPrompt = tvRemainingPrompt;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTitleExplain = tvTitleExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBalanceExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBalanceExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view. The manual addView
    // below does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plan_balance_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBalanceExplainBinding bind(@NonNull View rootView) {
    int id;
    // Suppose tv_remaining_points is missing. The first two lookups succeed, then id becomes
    // R.id.tv_remaining_points and the check breaks out. The last three ids are never searched,
    // and the exception names that view.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_remaining_duration;
      TextView tvRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDuration == null) {
        break missingId;
      }

      id = R.id.tv_remaining_points;
      TextView tvRemainingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPoints == null) {
        break missingId;
      }

      id = R.id.tv_remaining_prompt;
      TextView tvRemainingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPrompt == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_title_explain;
      TextView tvTitleExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExplain == null) {
        break missingId;
      }

      return new ActivityPlanBalanceExplainBinding((ConstraintLayout) rootView, tvContent,
          tvRemainingDuration, tvRemainingPoints, tvRemainingPrompt, tvRemainingTime,
          tvTitleExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
