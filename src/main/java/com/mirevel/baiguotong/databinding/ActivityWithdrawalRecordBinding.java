/*
 * Binds the activity_withdrawal_record layout to sixteen typed child fields: thirteen TextViews, a
 * Group and two plain Views, alongside the root ConstraintLayout. Both inflate overloads create
 * the tree and delegate to bind. bind resolves each id in field order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first id it could
 * not find, so callers either get every field set or get no binding at all.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityWithdrawalRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, so that view must be a ConstraintLayout or
   * the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * examineTime and tvExamineTime are two separate views, found under the distinct ids examineTime
   * and tv_examineTime. The same holds for serviceCharge/tvServiceCharge, status/tvStatus and
   * withdrawalNumber/tvWithdrawalNumber.
   */
  @NonNull
  public final TextView examineTime;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupDivider;

  @NonNull
  public final TextView serviceCharge;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView tvExamineTime;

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

  /**
   * viewBg and viewExamineTime are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewExamineTime;

  @NonNull
  public final TextView withdrawalNumber;

  private ActivityWithdrawalRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView examineTime, @NonNull Group groupDivider, @NonNull TextView serviceCharge,
      @NonNull TextView status, @NonNull TextView timeStamp, @NonNull TextView tvExamineTime,
      @NonNull TextView tvPoint, @NonNull TextView tvPointTips, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvWithdrawalNumber,
      @NonNull TextView tvWithdrawalTitle, @NonNull View viewBg, @NonNull View viewExamineTime,
      @NonNull TextView withdrawalNumber) {
    this.rootView = rootView;
    this.examineTime = examineTime;
    this.groupDivider = groupDivider;
    this.serviceCharge = serviceCharge;
    this.status = status;
    this.timeStamp = timeStamp;
    this.tvExamineTime = tvExamineTime;
    this.tvPoint = tvPoint;
    this.tvPointTips = tvPointTips;
    this.tvServiceCharge = tvServiceCharge;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWithdrawalNumber = tvWithdrawalNumber;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.viewBg = viewBg;
    this.viewExamineTime = viewExamineTime;
    this.withdrawalNumber = withdrawalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached and must
    // be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params. The explicit addView
    // below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdrawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Every lookup writes its id before searching, so after a break id is exactly the id of the
    // view that was not found.
    missingId: {
      id = R.id.examineTime;
      TextView examineTime = ViewBindings.findChildViewById(rootView, id);
      if (examineTime == null) {
        break missingId;
      }

      id = R.id.group_divider;
      Group groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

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

      id = R.id.tv_examineTime;
      TextView tvExamineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineTime == null) {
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

      // tv_ServiceCharge is a different id from serviceCharge above. Resource ids are
      // case-sensitive and must match the layout exactly.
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

      id = R.id.view_examineTime;
      View viewExamineTime = ViewBindings.findChildViewById(rootView, id);
      if (viewExamineTime == null) {
        break missingId;
      }

      id = R.id.withdrawalNumber;
      TextView withdrawalNumber = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalNumber == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so every public field of the returned
      // binding is non-null.
      return new ActivityWithdrawalRecordBinding((ConstraintLayout) rootView, examineTime,
          groupDivider, serviceCharge, status, timeStamp, tvExamineTime, tvPoint, tvPointTips,
          tvServiceCharge, tvStatus, tvTime, tvWithdrawalNumber, tvWithdrawalTitle, viewBg,
          viewExamineTime, withdrawalNumber);
    }
    // Example: if withdrawalNumber is the only id missing, all fifteen earlier lookups succeed
    // before the last one breaks, and the message names withdrawalNumber's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
