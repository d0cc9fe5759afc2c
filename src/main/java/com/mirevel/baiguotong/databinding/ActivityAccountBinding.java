/*
 * Gives the account screen typed access to nineteen required child views: a recharge button, three
 * plain views, a nested scroll view, two recycler views, a tab layout and eleven text views.
 * Callers get an instance through inflate or bind. bind is the only path to the private
 * constructor, so every field of a returned object refers to a view that was found in the tree. A
 * layout that lacks any of these ids makes bind throw instead of returning a partly filled holder.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mirevel.baiguotong.R;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecharge;

  /**
   * Typed as plain View, so only View methods are available without a cast; d1, d11 and d2 share
   * this type.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final View d11;

  @NonNull
  public final View d2;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final RecyclerView rcvMethod;

  @NonNull
  public final RecyclerView rcvPoint;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyRight;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectPoint;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVip;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRecharge,
      @NonNull View d1, @NonNull View d11, @NonNull View d2, @NonNull NestedScrollView ns,
      @NonNull RecyclerView rcvMethod, @NonNull RecyclerView rcvPoint, @NonNull TabLayout tab,
      @NonNull TextView tvBalance, @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyRight,
      @NonNull TextView tvCurrent, @NonNull TextView tvLookDetail, @NonNull TextView tvMyAccount,
      @NonNull TextView tvPoint1, @NonNull TextView tvSelect, @NonNull TextView tvSelectPoint,
      @NonNull TextView tvTotal, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.d1 = d1;
    this.d11 = d11;
    this.d2 = d2;
    this.ns = ns;
    this.rcvMethod = rcvMethod;
    this.rcvPoint = rcvPoint;
    this.tab = tab;
    this.tvBalance = tvBalance;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyRight = tvCurrencyRight;
    this.tvCurrent = tvCurrent;
    this.tvLookDetail = tvLookDetail;
    this.tvMyAccount = tvMyAccount;
    this.tvPoint1 = tvPoint1;
    this.tvSelect = tvSelect;
    this.tvSelectPoint = tvSelectPoint;
    this.tvTotal = tvTotal;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so root layout attributes that need a parent to resolve them
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, when asked for, is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true, and parent must then be non-null despite its Nullable
      // mark.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name it in the error.
    int id;
    // Lookups run in field order and stop at the first null. For example, if tv_current is absent,
    // btn_recharge through tv_currency_right have already succeeded, the break leaves id equal to
    // R.id.tv_current, and the exception names that resource.
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d11;
      View d11 = ViewBindings.findChildViewById(rootView, id);
      if (d11 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.ns;
      // findChildViewById searches the descendants of rootView, so this view may be nested at any
      // depth, not only a direct child.
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.rcv_method;
      RecyclerView rcvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rcvMethod == null) {
        break missingId;
      }

      id = R.id.rcv_point;
      RecyclerView rcvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rcvPoint == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_right;
      TextView tvCurrencyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyRight == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_look_detail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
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

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_point;
      TextView tvSelectPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPoint == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here even after
      // every lookup has succeeded.
      return new ActivityAccountBinding((ConstraintLayout) rootView, btnRecharge, d1, d11, d2, ns,
          rcvMethod, rcvPoint, tab, tvBalance, tvCurrency, tvCurrencyRight, tvCurrent, tvLookDetail,
          tvMyAccount, tvPoint1, tvSelect, tvSelectPoint, tvTotal, tvVip);
    }
    // Reached only through a break. getResourceName turns the failed integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a layout missing a required view; the views already
    // found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
