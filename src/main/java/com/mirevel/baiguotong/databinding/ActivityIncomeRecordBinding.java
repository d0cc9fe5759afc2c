/*
 * Binds the fourteen required child views of activity_income_record to final fields: eleven
 * TextViews and three plain Views. Each inflate method inflates the layout and passes its root to
 * bind. bind alone calls the private constructor, and only after every lookup has returned a view,
 * so no field of a returned instance is null. A missing child ends bind with a
 * NullPointerException naming that child's id.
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

public final class ActivityIncomeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * serviceCharge and tvServiceCharge are separate views, found under ids serviceCharge and
   * tv_ServiceCharge. The same holds for status and tv_status, timeStamp and tv_time, and
   * withdrawalNumber and tv_WithdrawalNumber.
   */
  @NonNull
  public final TextView serviceCharge;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointTips;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWithdrawalNumber;

  @NonNull
  public final TextView tvWithdrawalTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSj;

  @NonNull
  public final View viewSx;

  @NonNull
  public final TextView withdrawalNumber;

  /**
   * Private, so only bind, after its null checks, can build an instance; it stores the references
   * and does no checks of its own.
   */
  private ActivityIncomeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serviceCharge, @NonNull TextView status, @NonNull TextView timeStamp,
      @NonNull TextView tvPoint, @NonNull TextView tvPointTips, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvWithdrawalNumber,
      @NonNull TextView tvWithdrawalTitle, @NonNull View viewBg, @NonNull View viewSj,
      @NonNull View viewSx, @NonNull TextView withdrawalNumber) {
    this.rootView = rootView;
    this.serviceCharge = serviceCharge;
    this.status = status;
    this.timeStamp = timeStamp;
    this.tvPoint = tvPoint;
    this.tvPointTips = tvPointTips;
    this.tvServiceCharge = tvServiceCharge;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWithdrawalNumber = tvWithdrawalNumber;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.viewBg = viewBg;
    this.viewSj = viewSj;
    this.viewSx = viewSx;
    this.withdrawalNumber = withdrawalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and addView below does the attaching, so parent only shapes layout
    // params. A true attachToParent needs a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_income_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Lookups run in field order, and the first null breaks out. For example, with status and
    // viewSx both missing, the message names status, and viewSx only shows up once status is
    // present.
    missingId: {
      id = R.id.serviceCharge;
      TextView serviceCharge = ViewBindings.findChildViewById(rootView, id);
      if (serviceCharge == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_tips;
      TextView tvPointTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTips == null) {
        break missingId;
      }

      // Resource ids mix casing, as in tv_ServiceCharge here and tv_status above. Each R.id name
      // must match the layout's id exactly, or the reference does not compile.
      id = R.id.tv_ServiceCharge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_WithdrawalNumber;
      TextView tvWithdrawalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalNumber == null) {
        break missingId;
      }

      id = R.id.tv_WithdrawalTitle;
      TextView tvWithdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // viewSj and viewSx are typed as plain View, so a view of any class under these ids is
      // accepted.
      id = R.id.viewSj;
      View viewSj = ViewBindings.findChildViewById(rootView, id);
      if (viewSj == null) {
        break missingId;
      }

      id = R.id.viewSx;
      View viewSx = ViewBindings.findChildViewById(rootView, id);
      if (viewSx == null) {
        break missingId;
      }

      id = R.id.withdrawalNumber;
      // Like every lookup here, a view of the wrong class under this id throws ClassCastException
      // on assignment instead of taking the break.
      TextView withdrawalNumber = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalNumber == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all fourteen lookups; a root of
      // another type throws ClassCastException.
      return new ActivityIncomeRecordBinding((ConstraintLayout) rootView, serviceCharge, status,
          timeStamp, tvPoint, tvPointTips, tvServiceCharge, tvStatus, tvTime, tvWithdrawalNumber,
          tvWithdrawalTitle, viewBg, viewSj, viewSx, withdrawalNumber);
    }
    // Turns the failed int id back into its full resource name for the message, for example one
    // ending in id/status. An id unknown to the resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
