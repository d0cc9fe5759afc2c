/*
 * Binds the activity_subscription_monthly layout. inflate turns the layout resource into a view
 * tree and passes its root to bind, which resolves eleven required children in a fixed order and
 * stores them in final public fields. The included empty-view section is wrapped in its own
 * EmptyViewBinding rather than kept as a raw View. bind returns only after every lookup succeeds;
 * otherwise it throws with the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivitySubscriptionMonthlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final View d2;

  /**
   * Holds the nested binding built from the included view in bind, not the included view itself.
   */
  @NonNull
  public final EmptyViewBinding includeEmptyView;

  /**
   * Layer is a ConstraintLayout helper that groups referenced views; both layer fields are
   * required by bind like any other child.
   */
  @NonNull
  public final Layer layerPay;

  @NonNull
  public final Layer layerViewBg;

  @NonNull
  public final TextView tvStsBuyNumber;

  @NonNull
  public final TextView tvStsContent;

  @NonNull
  public final TextView tvStsDec;

  @NonNull
  public final TextView tvStsTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewSts;

  private ActivitySubscriptionMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecharge, @NonNull View d2, @NonNull EmptyViewBinding includeEmptyView,
      @NonNull Layer layerPay, @NonNull Layer layerViewBg, @NonNull TextView tvStsBuyNumber,
      @NonNull TextView tvStsContent, @NonNull TextView tvStsDec, @NonNull TextView tvStsTime,
      @NonNull TextView tvTotal, @NonNull View viewSts) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.d2 = d2;
    this.includeEmptyView = includeEmptyView;
    this.layerPay = layerPay;
    this.layerViewBg = layerViewBg;
    this.tvStsBuyNumber = tvStsBuyNumber;
    this.tvStsContent = tvStsContent;
    this.tvStsDec = tvStsDec;
    this.tvStsTime = tvStsTime;
    this.tvTotal = tvTotal;
    this.viewSts = viewSts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes take effect only once a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. When attachToParent is true the root is added below
    // instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_subscription_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionMonthlyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_recharge;
      // findChildViewById is generic and the result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException instead of yielding null.
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.includeEmptyView;
      View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so an exception from
      // EmptyViewBinding.bind surfaces ahead of any later missing id in this method.
      EmptyViewBinding binding_includeEmptyView = EmptyViewBinding.bind(includeEmptyView);

      id = R.id.layer_pay;
      Layer layerPay = ViewBindings.findChildViewById(rootView, id);
      if (layerPay == null) {
        break missingId;
      }

      id = R.id.layer_viewBg;
      Layer layerViewBg = ViewBindings.findChildViewById(rootView, id);
      if (layerViewBg == null) {
        break missingId;
      }

      id = R.id.tvStsBuyNumber;
      TextView tvStsBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStsBuyNumber == null) {
        break missingId;
      }

      id = R.id.tvStsContent;
      TextView tvStsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStsContent == null) {
        break missingId;
      }

      id = R.id.tvStsDec;
      TextView tvStsDec = ViewBindings.findChildViewById(rootView, id);
      if (tvStsDec == null) {
        break missingId;
      }

      id = R.id.tvStsTime;
      TextView tvStsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStsTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewSts;
      View viewSts = ViewBindings.findChildViewById(rootView, id);
      if (viewSts == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding fits only a layout whose top-level
      // element is one.
      return new ActivitySubscriptionMonthlyBinding((ConstraintLayout) rootView, btnRecharge, d2,
          binding_includeEmptyView, layerPay, layerViewBg, tvStsBuyNumber, tvStsContent,
          tvStsDec, tvStsTime, tvTotal, viewSts);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // tvStsDec is missing, the seven lookups before it have passed and the message names the
    // tvStsDec resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
