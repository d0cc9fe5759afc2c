/*
 * Binds the views of the distributor_head layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up 29 child views by ID in a fixed order and hands them, with the root, to the private
 * constructor. The resulting object holds only final references, so it reflects the tree as it was
 * at bind time and never queries it again. A missing child stops binding with a
 * NullPointerException that names the first absent ID, and a root that is not a ConstraintLayout
 * fails the cast in bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

/**
 * Instances are created only through bind, which builds one only after every lookup has returned a
 * view, so each public field is non-null for the whole life of the binding.
 */
public final class DistributorHeadBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared class matters. bind assigns the generic lookup result to a local of this
   * type, so a view of an unrelated class at that ID fails with ClassCastException inside bind
   * rather than at first use.
   */
  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCanWithdraw;

  @NonNull
  public final TextView tvCanWithdrawTitle;

  @NonNull
  public final TextView tvChangeArea;

  @NonNull
  public final TextView tvCommissionDetail;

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
  public final TextView tvGoWithdraw;

  @NonNull
  public final TextView tvInviteMembers;

  @NonNull
  public final TextView tvMyTeam;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerformance;

  @NonNull
  public final TextView tvPerformancePerson;

  @NonNull
  public final TextView tvPerformanceTeam;

  @NonNull
  public final TextView tvPerformanceTitle;

  @NonNull
  public final TextView tvRebateRatio;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvWithdrawPerson;

  @NonNull
  public final TextView tvWithdrawTeam;

  /**
   * vLine through vLine3 are typed as plain View, so any view class at those IDs is accepted and
   * only a missing ID fails.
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
   * The constructor is private, so bind is the only way in. Arguments are stored without checks
   * because bind has already rejected nulls. The parameter order must match the call in bind
   * exactly, since most neighbouring parameters share the TextView type and a swap would still
   * compile.
   */
  private DistributorHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAmount, @NonNull ShapeableImageView ivHead,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCanWithdraw,
      @NonNull TextView tvCanWithdrawTitle, @NonNull TextView tvChangeArea,
      @NonNull TextView tvCommissionDetail, @NonNull TextView tvEarningsLastMonth,
      @NonNull TextView tvEarningsLastMonthTitle, @NonNull TextView tvEarningsMonth,
      @NonNull TextView tvEarningsMonthTitle, @NonNull TextView tvEarningsToday,
      @NonNull TextView tvEarningsTodayTitle, @NonNull TextView tvGoWithdraw,
      @NonNull TextView tvInviteMembers, @NonNull TextView tvMyTeam, @NonNull TextView tvName,
      @NonNull TextView tvPerformance, @NonNull TextView tvPerformancePerson,
      @NonNull TextView tvPerformanceTeam, @NonNull TextView tvPerformanceTitle,
      @NonNull TextView tvRebateRatio, @NonNull TextView tvShareLink,
      @NonNull TextView tvWithdrawPerson, @NonNull TextView tvWithdrawTeam, @NonNull View vLine,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.ivHead = ivHead;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCanWithdraw = tvCanWithdraw;
    this.tvCanWithdrawTitle = tvCanWithdrawTitle;
    this.tvChangeArea = tvChangeArea;
    this.tvCommissionDetail = tvCommissionDetail;
    this.tvEarningsLastMonth = tvEarningsLastMonth;
    this.tvEarningsLastMonthTitle = tvEarningsLastMonthTitle;
    this.tvEarningsMonth = tvEarningsMonth;
    this.tvEarningsMonthTitle = tvEarningsMonthTitle;
    this.tvEarningsToday = tvEarningsToday;
    this.tvEarningsTodayTitle = tvEarningsTodayTitle;
    this.tvGoWithdraw = tvGoWithdraw;
    this.tvInviteMembers = tvInviteMembers;
    this.tvMyTeam = tvMyTeam;
    this.tvName = tvName;
    this.tvPerformance = tvPerformance;
    this.tvPerformancePerson = tvPerformancePerson;
    this.tvPerformanceTeam = tvPerformanceTeam;
    this.tvPerformanceTitle = tvPerformanceTitle;
    this.tvRebateRatio = tvRebateRatio;
    this.tvShareLink = tvShareLink;
    this.tvWithdrawPerson = tvWithdrawPerson;
    this.tvWithdrawTeam = tvWithdrawTeam;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind. With the one-argument inflate it belongs to
    // no hierarchy, so the caller must add it to one.
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater has no parent to build LayoutParams from, so the
   * root's layout_ attributes are not applied and the view is left unattached.
   */
  @NonNull
  public static DistributorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that LayoutParams are built for the root, while
   * attaching is always left to addView. With false, inflate returns the layout's own root; with
   * true it would return the parent, and bind needs the ConstraintLayout root.
   */
  @NonNull
  public static DistributorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.distributor_head, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // root is added before bind runs, so if bind then throws, the detached-from-caller root is
    // still left inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose tree carries these IDs, not only one made by inflate, but that
   * root must be the layout's ConstraintLayout.
   */
  @NonNull
  public static DistributorHeadBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Any null lookup breaks out of this block to the error path below, and reaching the return
    // means all 29 views were found. For example, if only tvName is absent, the 16 lookups before
    // it succeed, id holds R.id.tvName at the break, and the 12 lookups after it never run. Only
    // the first missing view is ever reported.
    missingId: {
      // id is set before each lookup. Without that, a failed lookup would leave the previous
      // view's ID in id and the error would name the wrong view.
      id = R.id.clAmount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.tvChangeArea;
      TextView tvChangeArea = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeArea == null) {
        break missingId;
      }

      id = R.id.tvCommissionDetail;
      TextView tvCommissionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionDetail == null) {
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

      id = R.id.tvGoWithdraw;
      TextView tvGoWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWithdraw == null) {
        break missingId;
      }

      id = R.id.tvInviteMembers;
      TextView tvInviteMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMembers == null) {
        break missingId;
      }

      id = R.id.tvMyTeam;
      TextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPerformance;
      TextView tvPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tvPerformancePerson;
      TextView tvPerformancePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformancePerson == null) {
        break missingId;
      }

      id = R.id.tvPerformanceTeam;
      TextView tvPerformanceTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTeam == null) {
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

      id = R.id.tvShareLink;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tvWithdrawPerson;
      TextView tvWithdrawPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawPerson == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTeam;
      TextView tvWithdrawTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTeam == null) {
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

      // The ConstraintLayout cast runs only after every lookup succeeds. So a root of the wrong
      // type that also lacks a child reports the missing ID, not a ClassCastException.
      return new DistributorHeadBinding((ConstraintLayout) rootView, clAmount, ivHead,
          tvAmountTitle, tvCanWithdraw, tvCanWithdrawTitle, tvChangeArea, tvCommissionDetail,
          tvEarningsLastMonth, tvEarningsLastMonthTitle, tvEarningsMonth, tvEarningsMonthTitle,
          tvEarningsToday, tvEarningsTodayTitle, tvGoWithdraw, tvInviteMembers, tvMyTeam, tvName,
          tvPerformance, tvPerformancePerson, tvPerformanceTeam, tvPerformanceTitle, tvRebateRatio,
          tvShareLink, tvWithdrawPerson, tvWithdrawTeam, vLine, vLine1, vLine2, vLine3);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies both the
    // package and the ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
