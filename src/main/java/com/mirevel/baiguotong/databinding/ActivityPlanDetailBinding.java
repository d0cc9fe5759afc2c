/*
 * Collects the views of the activity_plan_detail layout under a ConstraintLayout root: TextViews
 * agreementGoogle, tvTips and tvTotal, Button btnRecharge, Layer layerPay and RecyclerView rcv.
 * Inflation ends in bind. bind looks up each view by id in the order the fields are declared and
 * builds the binding only if all six exist.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityPlanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementGoogle;

  @NonNull
  public final Button btnRecharge;

  /**
   * layerPay is a ConstraintLayout Layer helper. bind looks it up by id like the other children,
   * so the layout must declare it with id layer_pay.
   */
  @NonNull
  public final Layer layerPay;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotal;

  private ActivityPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementGoogle, @NonNull Button btnRecharge, @NonNull Layer layerPay,
      @NonNull RecyclerView rcv, @NonNull TextView tvTips, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.agreementGoogle = agreementGoogle;
    this.btnRecharge = btnRecharge;
    this.layerPay = layerPay;
    this.rcv = rcv;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDetailBinding bind(@NonNull View rootView) {
    // At each step id holds the id being searched, so the exception after the labeled block names
    // the first view not found. For example, an absent btn_recharge stops the search right after
    // agreementGoogle succeeded.
    int id;
    missingId: {
      id = R.id.agreementGoogle;
      TextView agreementGoogle = ViewBindings.findChildViewById(rootView, id);
      if (agreementGoogle == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.layer_pay;
      Layer layerPay = ViewBindings.findChildViewById(rootView, id);
      if (layerPay == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException after all six lookups.
      return new ActivityPlanDetailBinding((ConstraintLayout) rootView, agreementGoogle,
          btnRecharge, layerPay, rcv, tvTips, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
