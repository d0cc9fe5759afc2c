/*
 * Holds the seven required views of activity_income_list as typed final fields, among them a
 * RecyclerView and a SmartRefreshLayout. Both inflate methods end in bind, which looks up each id
 * in turn and throws on the first one that is absent. An instance therefore only exists once all
 * seven views are found.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;

public final class ActivityIncomeListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final View viewBg;

  private ActivityIncomeListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcv,
      @NonNull SmartRefreshLayout smartLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvCurrent, @NonNull TextView tvLive, @NonNull TextView tvPoint1,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.smartLayout = smartLayout;
    this.tvBalance = tvBalance;
    this.tvCurrent = tvCurrent;
    this.tvLive = tvLive;
    this.tvPoint1 = tvPoint1;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView below, so parent only shapes layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Seven lookups in declaration order; a break jumps past the return to the throw, leaving id
    // at the failed one. For example, a missing tv_live is reported even if view_bg is also
    // missing.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      // The type is checked by the cast on assignment, so a plain view under smart_layout throws
      // ClassCastException rather than breaking out.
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

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Kept as a plain View, so a view of any class under view_bg passes.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every lookup has succeeded.
      return new ActivityIncomeListBinding((ConstraintLayout) rootView, rcv, smartLayout, tvBalance,
          tvCurrent, tvLive, tvPoint1, viewBg);
    }
    // The message carries the full resource name, for example one ending in id/tv_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
