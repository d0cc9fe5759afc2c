/*
 * Binds the commission-inquiry layout to a RecyclerView, three TextViews and a background View.
 * inflate creates the view tree and hands it to bind. bind checks the five ids in order and throws
 * NullPointerException naming the first id it cannot find; otherwise it builds the binding around
 * the ConstraintLayout root.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityCommissionInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Plain View type, so any widget under view_bg is accepted by the lookup.
   */
  @NonNull
  public final View viewBg;

  private ActivityCommissionInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcv, @NonNull TextView tvBalance, @NonNull TextView tvCurrent,
      @NonNull TextView tvWithdrawal, @NonNull View viewBg) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tvBalance = tvBalance;
    this.tvCurrent = tvCurrent;
    this.tvWithdrawal = tvWithdrawal;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_commission_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionInquiryBinding bind(@NonNull View rootView) {
    // Each missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Checks run in the order rcv, tv_balance, tv_current, tv_Withdrawal, view_bg, so the first
      // absent id in that order is the one reported.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, R.id.rcv);
      if (rcv == null) {
        id = R.id.rcv;
        break missingId;
      }
      TextView tvBalance = ViewBindings.findChildViewById(rootView, R.id.tv_balance);
      if (tvBalance == null) {
        id = R.id.tv_balance;
        break missingId;
      }
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_current);
      if (tvCurrent == null) {
        id = R.id.tv_current;
        break missingId;
      }
      // Resource ids are case-sensitive: this lookup uses tv_Withdrawal with a capital W, unlike
      // tv_balance and tv_current, and the layout must declare it with exactly that spelling.
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, R.id.tv_Withdrawal);
      if (tvWithdrawal == null) {
        id = R.id.tv_Withdrawal;
        break missingId;
      }
      View viewBg = ViewBindings.findChildViewById(rootView, R.id.view_bg);
      if (viewBg == null) {
        id = R.id.view_bg;
        break missingId;
      }
      // Reached only when all five views were found; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityCommissionInquiryBinding((ConstraintLayout) rootView, rcv, tvBalance,
          tvCurrent, tvWithdrawal, viewBg);
    }
    // Turns the recorded int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
