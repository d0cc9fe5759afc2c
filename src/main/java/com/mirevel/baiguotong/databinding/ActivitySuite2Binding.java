/*
 * Binds the activity_suite2 layout, whose root is a RelativeLayout. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind resolves sixteen required children
 * one after another (dividers, a bottom LinearLayout, four RecyclerViews, a TabLayout and nine
 * TextViews) and passes them to the private constructor. If any lookup returns null, nothing is
 * constructed and the resource name of that first missing id is thrown in a NullPointerException
 * message.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mirevel.baiguotong.R;

public final class ActivitySuite2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout lvBottom;

  @NonNull
  public final RecyclerView rcvBalance;

  @NonNull
  public final RecyclerView rcvCard;

  @NonNull
  public final RecyclerView rcvMethod;

  @NonNull
  public final RecyclerView rcvSuite;

  /**
   * TabLayout comes from the Material Components library; bind requires it under the id tab just
   * like the plain widgets.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyRight;

  @NonNull
  public final TextView tvMorePay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRefundDsp;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * therefore non-null for the life of the binding.
   */
  private ActivitySuite2Binding(@NonNull RelativeLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull LinearLayout lvBottom, @NonNull RecyclerView rcvBalance,
      @NonNull RecyclerView rcvCard, @NonNull RecyclerView rcvMethod, @NonNull RecyclerView rcvSuite,
      @NonNull TabLayout tab, @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyRight,
      @NonNull TextView tvMorePay, @NonNull TextView tvPayAmount, @NonNull TextView tvPayment,
      @NonNull TextView tvRecharge, @NonNull TextView tvRefundDsp, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.lvBottom = lvBottom;
    this.rcvBalance = rcvBalance;
    this.rcvCard = rcvCard;
    this.rcvMethod = rcvMethod;
    this.rcvSuite = rcvSuite;
    this.tab = tab;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyRight = tvCurrencyRight;
    this.tvMorePay = tvMorePay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayment = tvPayment;
    this.tvRecharge = tvRecharge;
    this.tvRefundDsp = tvRefundDsp;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuite2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens by hand below, so
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_suite2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuite2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with break instead
    // of nesting sixteen ifs. Control leaves the block normally only through its return, so the
    // code after it runs only on a miss.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.lv_bottom;
      LinearLayout lvBottom = ViewBindings.findChildViewById(rootView, id);
      if (lvBottom == null) {
        break missingId;
      }

      id = R.id.rcv_balance;
      RecyclerView rcvBalance = ViewBindings.findChildViewById(rootView, id);
      if (rcvBalance == null) {
        break missingId;
      }

      id = R.id.rcv_card;
      RecyclerView rcvCard = ViewBindings.findChildViewById(rootView, id);
      if (rcvCard == null) {
        break missingId;
      }

      id = R.id.rcv_method;
      RecyclerView rcvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rcvMethod == null) {
        break missingId;
      }

      id = R.id.rcv_suite;
      RecyclerView rcvSuite = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuite == null) {
        break missingId;
      }

      id = R.id.tab;
      // The generic lookup casts to TabLayout, so a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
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

      id = R.id.tv_more_pay;
      TextView tvMorePay = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_refund_dsp;
      TextView tvRefundDsp = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDsp == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown after all sixteen lookups have passed.
      return new ActivitySuite2Binding((RelativeLayout) rootView, divider1, divider2, lvBottom,
          rcvBalance, rcvCard, rcvMethod, rcvSuite, tab, tvCurrency, tvCurrencyRight, tvMorePay,
          tvPayAmount, tvPayment, tvRecharge, tvRefundDsp, tvSelect);
    }
    // Suppose tv_currency_right is the first id not found: the nine lookups before it passed, the
    // later ones never ran, and the message is the fixed prefix joined with that id's full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
