/*
 * Binds the activity_withdrawal layout to typed fields for ten children: two Buttons, an
 * ImageView, a RecyclerView, a SmartRefreshLayout, four TextViews and a plain View, alongside the
 * root ConstraintLayout. Both inflate overloads end in bind. bind checks the ten ids in field
 * order and either builds the binding with every field set or throws a NullPointerException naming
 * the first id not found. All fields are final, so a binding always refers to the one tree it was
 * built from.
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

public final class ActivityWithdrawalBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBalance;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Declared as the SmartRefreshLayout class from the com.scwang library. If the view under
   * smart_layout is of another class, the assignment in bind throws ClassCastException instead of
   * the missing-id exception.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final View viewBg;

  private ActivityWithdrawalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBalance,
      @NonNull Button btnCash, @NonNull ImageView ivCustomer, @NonNull RecyclerView rcv,
      @NonNull SmartRefreshLayout smartLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvCurrent, @NonNull TextView tvMyAccount, @NonNull TextView tvPoint1,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnBalance = btnBalance;
    this.btnCash = btnCash;
    this.ivCustomer = ivCustomer;
    this.rcv = rcv;
    this.smartLayout = smartLayout;
    this.tvBalance = tvBalance;
    this.tvCurrent = tvCurrent;
    this.tvMyAccount = tvMyAccount;
    this.tvPoint1 = tvPoint1;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params. The
    // explicit addView below does the attaching, which makes attachToParent true with a null
    // parent fail there.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id naming the view
    // that was not found.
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

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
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

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so no public field of the new binding
      // is null.
      return new ActivityWithdrawalBinding((ConstraintLayout) rootView, btnBalance, btnCash,
          ivCustomer, rcv, smartLayout, tvBalance, tvCurrent, tvMyAccount, tvPoint1, viewBg);
    }
    // Example: if tv_my_account is missing, the seven lookups before it succeed, id holds
    // R.id.tv_my_account, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
