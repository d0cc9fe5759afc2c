/*
 * Binds the activity_pay_plan layout, exposing a progress bar, a RecyclerView and eight TextViews
 * as final fields next to the ConstraintLayout root. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and then delegates to bind. bind resolves the ten ids one after
 * another and constructs the binding only if every one is present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * The shared ViewBinding contract lets generic screen code obtain the root through getRoot.
 */
public final class ActivityPayPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBought;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Reachable only through bind, so each field is guaranteed non-null once an instance exists.
   */
  private ActivityPayPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcv, @NonNull TextView tvBalance,
      @NonNull TextView tvBought, @NonNull TextView tvCurrent, @NonNull TextView tvMyAccount,
      @NonNull TextView tvPoint1, @NonNull TextView tvTips, @NonNull TextView tvVip,
      @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rcv = rcv;
    this.tvBalance = tvBalance;
    this.tvBought = tvBought;
    this.tvCurrent = tvCurrent;
    this.tvMyAccount = tvMyAccount;
    this.tvPoint1 = tvPoint1;
    this.tvTips = tvTips;
    this.tvVip = tvVip;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deliberately left out here, so that the inflater returns the layout's own root.
    // When attachToParent is true, the parent must be non-null, because the code below calls
    // addView on it.
    View root = inflater.inflate(R.layout.activity_pay_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the declared order. For example, if both tv_tips and tv_vip were absent, only
   * tv_tips would appear in the exception, because the first failure ends the search.
   */
  @NonNull
  public static ActivityPayPlanBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // The block ends in a return, so the statements after it run only after a break, with id set
    // to the failed lookup.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bought;
      TextView tvBought = ViewBindings.findChildViewById(rootView, id);
      if (tvBought == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_Withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a ConstraintLayout
      // fails with ClassCastException, and only after all ten children were found.
      return new ActivityPayPlanBinding((ConstraintLayout) rootView, progressBar, rcv, tvBalance,
          tvBought, tvCurrent, tvMyAccount, tvPoint1, tvTips, tvVip, tvWithdrawal);
    }
    // Reports the full resource name of the missing view so the message identifies it; an id
    // unknown to these resources would make this call throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
