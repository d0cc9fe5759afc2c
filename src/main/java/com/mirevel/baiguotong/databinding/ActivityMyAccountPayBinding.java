/*
 * Wraps the activity_my_account_pay layout and holds typed references to thirty-one of its child
 * views plus the ConstraintLayout root, so callers can reach them without looking them up again.
 * The two inflate methods turn the layout resource into a view tree and hand it to bind. bind
 * resolves every child by id in a fixed order, then either builds the binding or throws, naming
 * the first id it could not find. Every reference is final and is set once through the private
 * constructor, so these references never change after binding.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * Implements ViewBinding by returning the root kept from bind. There is no public constructor, so
 * inflate or bind is the only way to get an instance.
 */
public final class ActivityMyAccountPayBinding implements ViewBinding {
  /**
   * The same object passed to bind, stored under the narrower ConstraintLayout type once the cast
   * in bind has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton rather than Button, so the view under btn_buy_vip must be an
   * AppCompatButton or a subclass. Otherwise the assignment in bind fails with a
   * ClassCastException before the null check is reached.
   */
  @NonNull
  public final AppCompatButton btnBuyVip;

  @NonNull
  public final Button btnPackage;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CardView carFloat;

  @NonNull
  public final View dividerBottom;

  /**
   * One of three Layer fields. Layer is a ConstraintLayout helper, so group_vip, layPackageDetails
   * and layRecharg must each name such a helper in the layout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final Layer groupVip;

  @NonNull
  public final ImageView ivMorePackage;

  @NonNull
  public final ImageView ivPointsAccount;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final Layer layPackageDetails;

  @NonNull
  public final Layer layRecharg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvPackage;

  @NonNull
  public final RecyclerView rcvPointList;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCheckRechargeDetails;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvMyPackage;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPointsAccount;

  @NonNull
  public final TextView tvSelectLimit;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipHead;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTopBg;

  private ActivityMyAccountPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuyVip, @NonNull Button btnPackage, @NonNull Button btnRegister,
      @NonNull CardView carFloat, @NonNull View dividerBottom, @NonNull Layer groupVip,
      @NonNull ImageView ivMorePackage, @NonNull ImageView ivPointsAccount,
      @NonNull ImageView ivServer, @NonNull ImageView ivVipBg, @NonNull Layer layPackageDetails,
      @NonNull Layer layRecharg, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvPackage, @NonNull RecyclerView rcvPointList,
      @NonNull TextView tvBalance, @NonNull TextView tvCheckRechargeDetails,
      @NonNull TextView tvCurrent, @NonNull TextView tvCustomer, @NonNull TextView tvMyAccount,
      @NonNull TextView tvMyPackage, @NonNull TextView tvPackageTitle, @NonNull TextView tvPoint1,
      @NonNull TextView tvPointsAccount, @NonNull TextView tvSelectLimit, @NonNull TextView tvVip,
      @NonNull TextView tvVipHead, @NonNull TextView tvVipTip, @NonNull TextView tvWithdrawal,
      @NonNull View viewDivider, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.btnPackage = btnPackage;
    this.btnRegister = btnRegister;
    this.carFloat = carFloat;
    this.dividerBottom = dividerBottom;
    this.groupVip = groupVip;
    this.ivMorePackage = ivMorePackage;
    this.ivPointsAccount = ivPointsAccount;
    this.ivServer = ivServer;
    this.ivVipBg = ivVipBg;
    this.layPackageDetails = layPackageDetails;
    this.layRecharg = layRecharg;
    this.progressBar = progressBar;
    this.rcvPackage = rcvPackage;
    this.rcvPointList = rcvPointList;
    this.tvBalance = tvBalance;
    this.tvCheckRechargeDetails = tvCheckRechargeDetails;
    this.tvCurrent = tvCurrent;
    this.tvCustomer = tvCustomer;
    this.tvMyAccount = tvMyAccount;
    this.tvMyPackage = tvMyPackage;
    this.tvPackageTitle = tvPackageTitle;
    this.tvPoint1 = tvPoint1;
    this.tvPointsAccount = tvPointsAccount;
    this.tvSelectLimit = tvSelectLimit;
    this.tvVip = tvVip;
    this.tvVipHead = tvVipHead;
    this.tvVipTip = tvVipTip;
    this.tvWithdrawal = tvWithdrawal;
    this.viewDivider = viewDivider;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Returns the exact view object bind received, not a copy, so changes made through it affect the
   * bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root's own
   * layout_ attributes have no parent to generate layout params from.
   */
  @NonNull
  public static ActivityMyAccountPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it. With a null parent and false, the root is inflated standalone.
   */
  @NonNull
  public static ActivityMyAccountPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent. A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_my_account_pay, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view, which bind
    // needs, while still adding it to the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for under rootView in declaration order, and the first one missing
   * stops the search. A layout lacking several ids therefore reports only the earliest of them in
   * this sequence.
   */
  @NonNull
  public static ActivityMyAccountPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // The block's last statement is a return, so its end can only be reached through a break. The
    // code after the block therefore runs only when a view is missing.
    missingId: {
      // id is reassigned before every lookup, so that at any break it holds the id of the view
      // just found to be null.
      id = R.id.btn_buy_vip;
      AppCompatButton btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.btnPackage;
      Button btnPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnPackage == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.carFloat;
      CardView carFloat = ViewBindings.findChildViewById(rootView, id);
      if (carFloat == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.group_vip;
      Layer groupVip = ViewBindings.findChildViewById(rootView, id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.ivMorePackage;
      ImageView ivMorePackage = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePackage == null) {
        break missingId;
      }

      id = R.id.ivPointsAccount;
      ImageView ivPointsAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsAccount == null) {
        break missingId;
      }

      id = R.id.ivServer;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.layPackageDetails;
      Layer layPackageDetails = ViewBindings.findChildViewById(rootView, id);
      if (layPackageDetails == null) {
        break missingId;
      }

      id = R.id.layRecharg;
      Layer layRecharg = ViewBindings.findChildViewById(rootView, id);
      if (layRecharg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvPackage;
      RecyclerView rcvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rcvPackage == null) {
        break missingId;
      }

      id = R.id.rcvPointList;
      RecyclerView rcvPointList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPointList == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCheckRechargeDetails;
      TextView tvCheckRechargeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRechargeDetails == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tvMyPackage;
      TextView tvMyPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPackage == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tvPointsAccount;
      TextView tvPointsAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAccount == null) {
        break missingId;
      }

      id = R.id.tvSelectLimit;
      TextView tvSelectLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLimit == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_head;
      TextView tvVipHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHead == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.tv_Withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The cast throws a
      // ClassCastException if the layout's top view is not a ConstraintLayout, which happens only
      // after all children were found.
      return new ActivityMyAccountPayBinding((ConstraintLayout) rootView, btnBuyVip, btnPackage,
          btnRegister, carFloat, dividerBottom, groupVip, ivMorePackage, ivPointsAccount, ivServer,
          ivVipBg, layPackageDetails, layRecharg, progressBar, rcvPackage, rcvPointList, tvBalance,
          tvCheckRechargeDetails, tvCurrent, tvCustomer, tvMyAccount, tvMyPackage, tvPackageTitle,
          tvPoint1, tvPointsAccount, tvSelectLimit, tvVip, tvVipHead, tvVipTip, tvWithdrawal,
          viewDivider, viewTopBg);
    }
    // Example: if btn_buy_vip and btnPackage are found but btn_register is not, id still holds
    // R.id.btn_register here. getResourceName turns it into its package-qualified name ending in
    // id/btn_register.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
