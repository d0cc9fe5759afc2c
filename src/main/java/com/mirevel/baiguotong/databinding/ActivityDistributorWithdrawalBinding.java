/*
 * Wraps the activity_distributor_withdrawal layout, holding two Buttons, an ImageView, a
 * RecyclerView, a SmartRefreshLayout, three TextViews and a plain View next to the
 * ConstraintLayout root. An instance comes from inflate, which builds the tree, or from bind,
 * which takes an existing one. bind looks up all nine children by ID in a fixed order and creates
 * the holder only when every lookup succeeds. A missing child stops the search at once, and its
 * resource name goes into the thrown exception.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;

public final class ActivityDistributorWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field here is final and set once by the constructor, and bind guarantees each is
   * non-null, so callers need no null checks.
   */
  @NonNull
  public final Button btnBalance;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPoint1;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private; arguments arrive in the same order in which bind looked them up.
   */
  private ActivityDistributorWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBalance, @NonNull Button btnCash, @NonNull ImageView ivCustomer,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout srl, @NonNull TextView tvBalance,
      @NonNull TextView tvCurrent, @NonNull TextView tvPoint1, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnBalance = btnBalance;
    this.btnCash = btnCash;
    this.ivCustomer = ivCustomer;
    this.rcv = rcv;
    this.srl = srl;
    this.tvBalance = tvBalance;
    this.tvCurrent = tvCurrent;
    this.tvPoint1 = tvPoint1;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent can still supply layout parameters; attachment, if
    // asked for, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_distributor_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With nine lookups, id always holds the ID of the last one attempted, so a break reports that
    // view. If the first seven succeed and tv_point_1 is absent, the message names R.id.tv_point_1
    // and view_bg is never searched.
    missingId: {
      id = R.id.btn_balance;
      Button btnBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btn_cash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast fails with a ClassCastException for any
      // other type.
      return new ActivityDistributorWithdrawalBinding((ConstraintLayout) rootView, btnBalance,
          btnCash, ivCustomer, rcv, srl, tvBalance, tvCurrent, tvPoint1, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
