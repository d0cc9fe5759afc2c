/*
 * Holds typed references to the views of the activity_my_team layout: a ConstraintLayout root, a
 * nested ConstraintLayout, thirteen TextViews and four plain Views. Both inflate overloads end in
 * bind, and a caller can also call bind directly on a root that is already inflated. bind finds
 * each of the eighteen children by id and fills the final fields through the private constructor.
 * A binding is built only when every child is found, so each public field is non-null for the life
 * of the object, and getRoot returns the view that bind received.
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

public final class ActivityMyTeamBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.clAmount as a child of the root, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCanWithdraw;

  @NonNull
  public final TextView tvCanWithdrawTitle;

  @NonNull
  public final TextView tvEarningsLastMonth;

  @NonNull
  public final TextView tvEarningsLastMonthTitle;

  @NonNull
  public final TextView tvEarningsMonth;

  @NonNull
  public final TextView tvEarningsMonthTitle;

  @NonNull
  public final TextView tvEarningsToday;

  @NonNull
  public final TextView tvEarningsTodayTitle;

  @NonNull
  public final TextView tvPerformance;

  @NonNull
  public final TextView tvPerformanceTitle;

  @NonNull
  public final TextView tvRebateRatio;

  @NonNull
  public final TextView tvTeamMembers;

  /**
   * vLine through vLine3 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivityMyTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAmount, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvCanWithdraw, @NonNull TextView tvCanWithdrawTitle,
      @NonNull TextView tvEarningsLastMonth, @NonNull TextView tvEarningsLastMonthTitle,
      @NonNull TextView tvEarningsMonth, @NonNull TextView tvEarningsMonthTitle,
      @NonNull TextView tvEarningsToday, @NonNull TextView tvEarningsTodayTitle,
      @NonNull TextView tvPerformance, @NonNull TextView tvPerformanceTitle,
      @NonNull TextView tvRebateRatio, @NonNull TextView tvTeamMembers, @NonNull View vLine,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCanWithdraw = tvCanWithdraw;
    this.tvCanWithdrawTitle = tvCanWithdrawTitle;
    this.tvEarningsLastMonth = tvEarningsLastMonth;
    this.tvEarningsLastMonthTitle = tvEarningsLastMonthTitle;
    this.tvEarningsMonth = tvEarningsMonth;
    this.tvEarningsMonthTitle = tvEarningsMonthTitle;
    this.tvEarningsToday = tvEarningsToday;
    this.tvEarningsTodayTitle = tvEarningsTodayTitle;
    this.tvPerformance = tvPerformance;
    this.tvPerformanceTitle = tvPerformanceTitle;
    this.tvRebateRatio = tvRebateRatio;
    this.tvTeamMembers = tvTeamMembers;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the same instance on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachment is requested, so parent only supplies
   * layout params and the root is then added with addView. With attachToParent true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the eighteen children in a fixed order and stops at the first one that is missing.
   * Later ids are never checked, so a call reports at most one missing view, the earliest in this
   * order.
   */
  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // A break leaves this block without reaching the constructor and falls through to the throw
    // below, with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.clAmount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCanWithdraw;
      TextView tvCanWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdraw == null) {
        break missingId;
      }

      id = R.id.tvCanWithdrawTitle;
      TextView tvCanWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.tvEarningsLastMonth;
      TextView tvEarningsLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsLastMonth == null) {
        break missingId;
      }

      id = R.id.tvEarningsLastMonthTitle;
      TextView tvEarningsLastMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsLastMonthTitle == null) {
        break missingId;
      }

      id = R.id.tvEarningsMonth;
      TextView tvEarningsMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsMonth == null) {
        break missingId;
      }

      id = R.id.tvEarningsMonthTitle;
      TextView tvEarningsMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsMonthTitle == null) {
        break missingId;
      }

      id = R.id.tvEarningsToday;
      TextView tvEarningsToday = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsToday == null) {
        break missingId;
      }

      id = R.id.tvEarningsTodayTitle;
      TextView tvEarningsTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsTodayTitle == null) {
        break missingId;
      }

      id = R.id.tvPerformance;
      TextView tvPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tvPerformanceTitle;
      TextView tvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.tvRebateRatio;
      TextView tvRebateRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateRatio == null) {
        break missingId;
      }

      id = R.id.tvTeamMembers;
      TextView tvTeamMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMembers == null) {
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

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new ActivityMyTeamBinding((ConstraintLayout) rootView, clAmount, tvAmountTitle,
          tvCanWithdraw, tvCanWithdrawTitle, tvEarningsLastMonth, tvEarningsLastMonthTitle,
          tvEarningsMonth, tvEarningsMonthTitle, tvEarningsToday, tvEarningsTodayTitle,
          tvPerformance, tvPerformanceTitle, tvRebateRatio, tvTeamMembers, vLine, vLine1, vLine2,
          vLine3);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, if only tvRebateRatio is absent, the message ends in id/tvRebateRatio.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
